// Stand-in for Play Billing (called by its obfuscated names): a purchase, read from the store's json.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final int purchaseState;
    private final String purchaseToken;

    public Purchase(String json, String signature) throws JSONException {
        JSONObject fields = new JSONObject(json);
        purchaseState = fields.getInt("purchaseState");
        purchaseToken = fields.getString("purchaseToken");
    }

    /** The state: 1 purchased, 2 pending. */
    public int b() {
        // Unmapped here; Play Billing maps the raw json state onto these.
        return purchaseState;
    }

    /** The purchase token. */
    public String c() {
        return purchaseToken;
    }
}
