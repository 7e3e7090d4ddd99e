// Stand-in for Play Billing (called by its obfuscated names): the parameters of a consume.
package d1;

public class c_2 {
    private final String purchaseToken;

    private c_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public c_2 a() {
            // A missing token builds here, while Play Billing's builder throws.
            return new c_2(purchaseToken);
        }
    }
}
