/*
 * Checks the rating flow, the Facebook or chooser share, the share result reaching Lua, the
 * language code per locale and the notch and status-bar readings. Tests that change the default
 * Locale restore it in finally, since that default is process-wide and would leak into later
 * tests.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

public class ShareAndDeviceTest extends AppActivityFixture {

    @Test
    public void rateTheAppRunsTheReviewFlowToItsEnd() {
        launch();
        // Share starts the in-app review flow rather than a share, and AppActivity logs when that
        // flow completes.
        AppActivity.Share();
        assertEquals(Collections.singletonList("launchReviewFlow AppActivity"), logs("ReviewManager"));
        assertTrue(logs("AppActivity:").contains("launchGooglePlay is OnCompleteListener"));
    }

    @Test
    public void shareGoesToTheFacebookAppWhenItIsInstalled() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 1;
        // The package is installed before launch so the Facebook check at ten seconds finds it and
        // sets the status to 1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        launch();
        runLooperFor(10);
        assertEquals("1", AppActivity.getFBIsInstall());

        AppActivity.phoneShare("my score", 0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals("text/plain", sent.getType());
        assertEquals("my score", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutFacebookOffersTheStoreLinkInAChooser() {
        launch();
        runLooperFor(10);
        // Without that app, the text is a Play Store link for the game and the send is wrapped in
        // a chooser.
        AppActivity.phoneShare("my score", 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void shareResultReachesTheLuaGlobal() {
        launch();
        AppActivity.shareCallBack("1");
        assertEquals(Collections.singletonList("callLuaGlobalFunctionWithString g_NativeGlobalShareFunc 1"), luaCalls());
    }

    @Test
    public void languageCodeFollowsTheDefaultLocale() {
        Locale before = Locale.getDefault();
        try {
            // Each row is language, country and expected code; Portuguese and Chinese need the
            // country to choose between two codes, and French gives 0.
            String[][] cases = {{"ms", "", "13"}, {"vi", "", "11"}, {"in", "", "12"}, {"th", "", "14"},
                    {"pt", "BR", "4"}, {"pt", "PT", "3"}, {"zh", "CN", "16"}, {"zh", "TW", "15"}, {"fr", "FR", "0"}};
            for (String[] c : cases) {
                Locale.setDefault(new Locale(c[0], c[1]));
                assertEquals(c[0] + "_" + c[1], c[2], AppActivity.getLanguage());
            }
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void notchAndStatusBar() {
        launch();
        // With the cached Resources cleared the first height is 0; getNotchInScreen fills the
        // cache again, so the next call gives 24.
        MyGameUI.mResource = null;
        assertEquals(0, MyGameUI.getSysStatusBarHeight(activity));
        assertEquals("0.000000", AppActivity.getNotchInScreen());
        assertEquals(24, MyGameUI.getSysStatusBarHeight(activity));
        Locale before = Locale.getDefault();
        // German writes decimals with a comma, yet the result keeps a point, so the formatting
        // does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.000000", AppActivity.getNotchInScreen());
        } finally {
            Locale.setDefault(before);
        }

        // On an oppo device the answer comes from that system feature: absent gives false, present
        // gives true.
        ShadowBuild.setManufacturer("oppo");
        assertFalse(MyGameUI.hasNotchInScreen(activity));
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(MyGameUI.hasNotchInScreen(activity));
    }
}
