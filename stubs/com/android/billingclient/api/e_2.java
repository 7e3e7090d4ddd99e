// Stand-in for Play Billing (called by its obfuscated names): a product's details.
package com.android.billingclient.api;

/**
 * a() here never gives null, unlike Play Billing, where a product without a one-time offer has
 * none.
 */
public class e_2 {
    final String productId;
    private final OneTimeOffer offer;

    e_2(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new OneTimeOffer(formattedPrice);
    }

    /** The one-time purchase offer. */
    public OneTimeOffer a() {
        return offer;
    }

    public static class OneTimeOffer {
        private final String formattedPrice;

        OneTimeOffer(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        /** The formatted price. */
        public String a() {
            return formattedPrice;
        }
    }
}
