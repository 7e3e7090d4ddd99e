// Stand-in for Play Billing (called by its obfuscated names): the parameters of a purchase history query.
package d1;

public class j_2 {
    private final String productType;

    private j_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public j_2 a() {
            // A missing product type builds here, while Play Billing's builder throws.
            return new j_2(productType);
        }
    }
}
