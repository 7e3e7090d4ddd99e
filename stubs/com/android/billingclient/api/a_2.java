// Stand-in for Play Billing (called by its obfuscated names): the client and the store behind it, which answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d1.b_2;
import d1.g_2;
import d1.i_2;
import d1.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static final int CANCELED = 0;
    // The store's state: every client sees it.
    private static final Map<String, String> catalog = new LinkedHashMap<>();
    private static final Map<String, String> ownedPurchases = new LinkedHashMap<>();
    private static int nextFlowState = CANCELED;

    private final i_2 purchasesListener;
    private boolean ready = false;

    private a_2(i_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Puts a product and its formatted price in the store's catalog (tests and the start example only). */
    public static void addProduct(String productId, String formattedPrice) {
        catalog.put(productId, formattedPrice);
    }

    /** Makes the next flow end paid (1) or pending (2) instead of canceled (tests only). */
    public static void endNextFlowWith(int purchaseState) {
        nextFlowState = purchaseState;
    }

    /** The client's builder. */
    public static Builder d(Context context) {
        return new Builder();
    }

    /** Is the client connected. */
    public boolean b() {
        return ready;
    }

    /** Connects to the store. */
    public void g(b_2 listener) {
        ready = true;
        // Answers at once on the calling thread, whereas Play Billing connects in the background
        // and answers later.
        listener.a(new d_2(0, ""));
    }

    /** Queries the details of the asked products that the catalog holds. */
    public void e(f_2 params, d1.f_2 listener) {
        List<e_2> productDetailsList = new ArrayList<>();
        for (f_2.b_2 product : params.products) {
            String price = catalog.get(product.productId);
            if (price != null) {
                productDetailsList.add(new e_2(product.productId, price));
            }
        }
        // Answered synchronously, unlike Play Billing's asynchronous product query.
        listener.a(new d_2(0, ""), productDetailsList);
    }

    /** Launches the purchase flow; its outcome reaches the purchases listener once the main looper runs. */
    public d_2 c(Activity activity, c_2 params) {
        String productId = params.products.get(0).productDetails.productId;
        int state = nextFlowState;
        nextFlowState = CANCELED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == CANCELED) {
                purchasesListener.a(new d_2(1, "User canceled"), null);
                return;
            }
            String token = UUID.randomUUID().toString();
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("productId", productId);
            fields.put("purchaseToken", token);
            fields.put("purchaseState", state);
            String json = new JSONObject(fields).toString();
            if (state == 1) {
                ownedPurchases.put(token, json);
            }
            try {
                purchasesListener.a(new d_2(0, ""), Collections.singletonList(new Purchase(json, "")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return new d_2(0, "");
    }

    /** Consumes an owned purchase. */
    public void a(d1.c_2 params, d1.d_2 listener) {
        String token = params.getPurchaseToken();
        if (ownedPurchases.remove(token) != null) {
            // Also answered synchronously, whereas Play Billing's consume answers asynchronously.
            listener.a(new d_2(0, ""), token);
        } else {
            listener.a(new d_2(8, "Item not owned"), token);
        }
    }

    /** Answers a record for each owned purchase. */
    public void f(j_2 params, g_2 listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (String json : ownedPurchases.values()) {
                records.add(new PurchaseHistoryRecord(json, ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Lists only unconsumed paid purchases; Play Billing's history also keeps consumed ones.
        listener.a(new d_2(0, ""), records);
    }

    public static class Builder {
        private i_2 purchasesListener;

        /** Enables pending purchases. */
        public Builder b() {
            // Does nothing here; in Play Billing this turns on pending purchases.
            return this;
        }

        /** Sets the purchases listener. */
        public Builder c(i_2 purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesListener);
        }
    }
}
