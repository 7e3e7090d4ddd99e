// Stand-in for Play Billing (called by its obfuscated names): the connection listener.
package d1;

import com.android.billingclient.api.d_2;

public interface b_2 {
    /** The set-up finished. */
    void a(d_2 billingResult);

    void onBillingServiceDisconnected();
}
