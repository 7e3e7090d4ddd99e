// Stand-in for Play Billing (called by its obfuscated names): a purchase history record, read from the store's json.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String json;
    private final String signature;
    private final List<String> productIds;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        // Only the single productId key is read; Play Billing also reads a productIds array.
        productIds = Collections.singletonList(new JSONObject(json).getString("productId"));
    }

    /** The original json. */
    public String a() {
        return json;
    }

    /** The product ids. */
    public List<String> b() {
        return productIds;
    }

    /** The signature. */
    public String d() {
        return signature;
    }
}
