// Stand-in for Play Billing (called by its obfuscated names): the purchase history listener.
package d1;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface g_2 {
    void a(d_2 billingResult, List<PurchaseHistoryRecord> records);
}
