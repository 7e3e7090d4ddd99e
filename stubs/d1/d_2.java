// Stand-in for Play Billing (called by its obfuscated names): the consume listener.
package d1;

public interface d_2 {
    void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken);
}
