// Stand-in for Play Billing (called by its obfuscated names): a billing result.
package com.android.billingclient.api;

public class d_2 {
    private final int responseCode;
    private final String debugMessage;

    public d_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** The response code: 0 OK, 1 user canceled, 8 item not owned. */
    public int b() {
        return responseCode;
    }

    /** The debug message. */
    public String a() {
        return debugMessage;
    }
}
