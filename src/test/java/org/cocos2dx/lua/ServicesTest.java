/*
 * Checks the analytics, ad-revenue, crash-report and messaging paths: events and revenue are read
 * back from the FirebaseAnalytics log, a crash report from the FirebaseCrashlytics log, and the
 * messaging service's entry from the manifest file itself.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.w3c.dom.Element;

public class ServicesTest extends AppActivityFixture {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void analyticsEventsReachFirebase() {
        launch();
        AppActivity.analytics("level_end", "3", "120", "banner", "2026-12-16");
        AppActivity.MeasureAdRevenue(1500.0, "EUR", "Banner");
        // Parameters are logged sorted by key, capitals first, not in argument order, and
        // MeasureAdRevenue passes its value through unchanged.
        assertEquals(Arrays.asList("logEvent level_end Ad=banner end_date=2026-12-16 score=120 value=3",
                "logEvent ad_impression ad_format=Banner currency=EUR value=1500.0"), logs("FirebaseAnalytics"));
    }

    @Test
    public void paidBannerReportsRevenueInCurrencyUnits() throws Exception {
        launch();
        runLooperFor(20);
        // The listener has no getter, so it is read from AdView's private field once the banner
        // has loaded at twenty seconds.
        Field listener = AdView.class.getDeclaredField("onPaidEventListener");
        listener.setAccessible(true);
        ((OnPaidEventListener) listener.get(AppActivity.mAdView)).onPaidEvent(new AdValue(1_500_000, "EUR"));
        List<String> lines = logs("FirebaseAnalytics");
        // AdValue is in micros: 1,500,000 becomes 1.5 EUR, so the banner path divides by a million
        // before logging.
        assertEquals("logEvent ad_impression ad_format=Banner currency=EUR value=1.5", lines.get(lines.size() - 1));
    }

    @Test
    public void crashReportCarriesKeyValueAndUserId() {
        // Runs without launching the activity; the report is a Throwable named by the key whose
        // cause carries the value, plus a user id and custom keys.
        AppActivity.crashlytics("bad_state", "level 7");
        List<String> lines = logs("FirebaseCrashlytics");
        assertEquals("recordException java.lang.Throwable: bad_state caused by java.lang.Throwable: level 7"
                + " user 123 keys {LastUIAction=Test value, MeaningOfLife=42}", lines.get(lines.size() - 1));
    }

    @Test
    public void messagingServiceIsRegisteredAndCreated() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets getAttributeNS find the android: attributes.
        factory.setNamespaceAware(true);
        Element service = (Element) factory.newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"))
                .getElementsByTagName("service").item(0);
        assertEquals(".MyFirebaseMessagingService", service.getAttributeNS(ANDROID, "name"));
        assertEquals("false", service.getAttributeNS(ANDROID, "exported"));
        Element action = (Element) service.getElementsByTagName("action").item(0);
        assertEquals("com.google.firebase.MESSAGING_EVENT", action.getAttributeNS(ANDROID, "name"));
        // Creating the service must succeed, and onBind answers null for the messaging action.
        assertNull(Robolectric.setupService(MyFirebaseMessagingService.class).onBind(new Intent(action.getAttributeNS(ANDROID, "name"))));
    }
}
