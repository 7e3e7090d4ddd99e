/*
 * Exercises AppActivity's Play Billing path against a_2, whose catalog, owned purchases and next
 * flow outcome are static and shared by every client. The @Before stocks fourteen products and
 * launches; tests then call the JNI-facing statics and read the Lua bridge log. Purchase outcomes
 * land on the main looper, so each step is followed by runLooperFor.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a_2;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class BillingTest extends AppActivityFixture {
    private static final String[] PRODUCTS = {"pack1", "pack2", "pack3", "pack4", "pack5", "noad",
            "coin1", "coin2", "coin3", "coin4", "coin5", "coin6", "pack101", "pack202"};

    @Before
    public void stockTheStore() {
        // Added in reverse, so matching the code's list order in the price test shows that the
        // order comes from the product ids AppActivity asks for, not from the catalog.
        for (int i = PRODUCTS.length - 1; i >= 0; i--) {
            a_2.addProduct(PRODUCTS[i], "$" + i + ".99");
        }
        launch();
    }

    /** Lua reaches the private payWares through JNI. */
    private static void payWares(String sku) throws Exception {
        // Reflection is needed because payWares is private; invoke takes null as the target
        // because the method is static.
        Method payWares = AppActivity.class.getDeclaredMethod("payWares", String.class);
        payWares.setAccessible(true);
        payWares.invoke(null, sku);
    }

    /** Buys sku with the flow ending in purchaseState, the outcome going to Lua callback payCallFunc. */
    private static void buy(String sku, int purchaseState, int payCallFunc) throws Exception {
        a_2.endNextFlowWith(purchaseState);
        AppActivity.setPayCallFunc(payCallFunc);
        payWares(sku);
        runLooperFor(1);
    }

    @Test
    public void pricesReachLuaInTheCodesOrderOnceAllFourteenAnswer() {
        AppActivity.setProductInfoCallFunc(7);
        // Launch has already connected the client, so it reports ready at once; the prices reach
        // Lua one looper second later as a single string, after which the callback is released.
        assertEquals("1", AppActivity.billingClientIsReady());
        runLooperFor(1);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < PRODUCTS.length; i++) {
            expected.append(PRODUCTS[i]).append(":$").append(i).append(".99;");
        }
        assertEquals(Arrays.asList("callLuaFunctionWithString 7 " + expected, "releaseLuaFunction 7"), luaCalls());
    }

    @Test
    public void billingStartedWithOneSkipsThePriceList() {
        // Passing 1 reconnects without asking for prices, so no Lua call is made even with a price
        // callback set.
        AppActivity.dispatchInitBilling(1);
        AppActivity.setProductInfoCallFunc(7);
        runLooperFor(1);
        assertEquals("1", AppActivity.billingClientIsReady());
        assertTrue(luaCalls().isEmpty());
    }

    @Test
    public void purchaseLaunchesAndTheStoreAnswersUnpaid() throws Exception {
        AppActivity.dispatchInitBilling(0);
        AppActivity.setPayCallFunc(1);
        AppActivity.setStartGoogleCallFunc(2);
        payWares("coin1");
        // The flow-start result is set synchronously; the canceled outcome, a_2's default, reaches
        // callback 1 only after the looper runs.
        assertEquals("0", AppActivity.getStarGoogleResult());
        runLooperFor(1);
        assertEquals(Arrays.asList("callLuaFunctionWithString 2 0", "releaseLuaFunction 2",
                "callLuaFunctionWithString 1 1", "releaseLuaFunction 1"), luaCalls());

        AppActivity.setStartGoogleCallFunc(3);
        // A sku missing from the catalog has no details, so no flow launches and callback 3 gets 2
        // right away.
        payWares("coin99");
        assertEquals("2", AppActivity.getStarGoogleResult());
        assertEquals(Arrays.asList("callLuaFunctionWithString 3 2", "releaseLuaFunction 3"), luaCalls().subList(4, 6));
    }

    @Test
    public void paidPurchaseIsConsumedTwoSecondsLaterAndPendingIsReported() throws Exception {
        AppActivity.dispatchInitBilling(0);
        buy("coin2", 1, 1);
        assertEquals(Arrays.asList("callLuaFunctionWithString 1 0", "releaseLuaFunction 1"), luaCalls());
        // buy already ran one looper second and the consume has not logged; it logs during the
        // next second.
        assertFalse(logs("AppActivity:").contains("onConsumeResponse,code=BillingResponseCode.OK"));
        runLooperFor(1);
        assertTrue(logs("AppActivity:").contains("onConsumeResponse,code=BillingResponseCode.OK"));

        // State 2 ends the flow pending, which a_2 does not keep as owned; Lua callback 4 receives
        // 3.
        buy("coin2", 2, 4);
        assertEquals(Arrays.asList("callLuaFunctionWithString 4 3", "releaseLuaFunction 4"), luaCalls().subList(2, 4));
    }

    @Test
    public void purchaseStillOwnedOnConnectingIsConsumedAndReportedAsMakeUpOrder() throws Exception {
        AppActivity.dispatchInitBilling(0);
        buy("coin3", 1, 1);

        AppActivity.setGoogleBuDanCallFunc(5);
        // Reconnecting reads the purchase history, finds coin3 still owned because its consume has
        // not run yet, hands its id to callback 5 and resets the stored id to -1.
        AppActivity.dispatchInitBilling(0);
        assertEquals(Arrays.asList("callLuaFunctionWithString 5 coin3", "releaseLuaFunction 5"), luaCalls().subList(2, 4));
        assertEquals(-1, AppActivity.m_nBuDanCallFunC);
        runLooperFor(2);
        // Two consumes of the same token are now due; a_2 removes the token on the first, so the
        // second gets code 8 and logs this message.
        assertTrue(logs("AppActivity:").contains("onConsumeResponse getDebugMessage not continue!!!"));
    }
}
