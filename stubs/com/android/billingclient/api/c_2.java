// Stand-in for Play Billing (called by its obfuscated names): the parameters of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public class c_2 {
    final List<b_2> products;

    private c_2(List<b_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private List<b_2> products;

        public Builder b(List<b_2> products) {
            this.products = products;
            return this;
        }

        public c_2 a() {
            // No check here; Play Billing's build throws when no product is given.
            return new c_2(products);
        }
    }

    /** One product to buy. */
    public static class b_2 {
        final e_2 productDetails;

        private b_2(e_2 productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private e_2 productDetails;

            public Builder b(e_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public b_2 a() {
                return new b_2(productDetails);
            }
        }
    }
}
