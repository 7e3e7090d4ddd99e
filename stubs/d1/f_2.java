// Stand-in for Play Billing (called by its obfuscated names): the product details listener.
package d1;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;

import java.util.List;

public interface f_2 {
    void a(d_2 billingResult, List<e_2> productDetailsList);
}
