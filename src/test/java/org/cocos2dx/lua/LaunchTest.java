/*
 * Checks AppActivity's start-up and lifecycle: what starts at launch, when the timed Facebook
 * check and banner load fire, what the lifecycle forwards to the ad SDKs, how the back key reaches
 * Lua and how a -1 callback is released. Moments are pinned by asserting on the simulated looper
 * just before and just after a step.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class LaunchTest extends AppActivityFixture {

    @Test
    public void launchStartsServicesThenFacebookCheckThenBanner() {
        launch();
        assertEquals(Collections.singletonList("start tracking, dev key YOUR_APPSFLYER_DEV_KEY"), logs("AppsFlyerLib"));
        Cocos2dxGLSurfaceView view = activity.getGLSurfaceView();
        assertTrue(view.isAttachedToWindow());
        assertEquals(false, ReflectionHelpers.getField(view, "multipleTouchEnabled"));
        assertEquals("YOUR_BANNER_AD_UNIT_ID", AppActivity.AD_BANNER_UNIT_ID);
        assertEquals("YOUR_REWARDED_AD_UNIT_ID", AppActivity.AD_VIDEO_ID);
        assertNotNull(AppActivity.mFirebaseAnalytics);
        assertTrue(logs("FirebaseCrashlytics").containsAll(Arrays.asList("setCrashlyticsCollectionEnabled true", "log Crash")));

        // Nothing is logged at nine seconds and the Facebook check's line appears by ten, which
        // places its delay between the two.
        runLooperFor(9);
        assertTrue(logs("AppActivity:").isEmpty());
        runLooperFor(1);
        assertEquals(Collections.singletonList("m_bIsInstallFB = false"), logs("AppActivity:"));
        assertEquals("0", AppActivity.getFBIsInstall());
        assertEquals("0", AppActivity.isLoadBannerAd());

        // The banner loads during the next ten seconds and sits at the bottom, attached but
        // invisible until showBannerAd.
        runLooperFor(10);
        assertEquals("1", AppActivity.isLoadBannerAd());
        assertEquals(View.INVISIBLE, AppActivity.bannerLayout.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) AppActivity.bannerLayout.getLayoutParams()).gravity);
        assertTrue(AppActivity.bannerLayout.isAttachedToWindow());
    }

    @Test
    public void activityThatIsNotTaskRootStopsEarly() {
        // Cleared first because this static is not reset by the fixture and could hold an activity
        // from an earlier test.
        AppActivity.mActivity = null;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // An activity that is not the task root leaves onCreate early, so even after 21 seconds
        // nothing is stored, nothing is logged and no banner loads.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        runLooperFor(21);
        assertNull(AppActivity.mActivity);
        assertTrue(logs("AppActivity:").isEmpty());
        assertEquals("0", AppActivity.isLoadBannerAd());
    }

    @Test
    public void lifecycleReachesBannerAndIronSource() {
        launch();
        runLooperFor(20);
        // AdView misses the launch resume because the banner is created twenty seconds later and
        // gets nothing on stop; IronSource also sees that first resume, so each list has four
        // entries.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), logs("AdView"));
        assertEquals(Arrays.asList("onResume AppActivity", "onPause AppActivity", "onResume AppActivity", "onPause AppActivity"),
                logs("IronSource"));
    }

    @Test
    public void backKeyTellsLuaUnlessAFullScreenAdIsUp() {
        launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Returning false leaves the event unhandled while Lua's global still receives ok.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(Collections.singletonList("callLuaGlobalFunctionWithString g_NativeGlobalFunc ok"), luaCalls());

        AppActivity.loadInterstitialAd(1);
        AppActivity.InterstitialAdShow(1);
        // While an interstitial and then a rewarded video are showing, the back key sends nothing
        // to Lua; after one looper second it reaches Lua again.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AppActivity.hadRewardedVideoAd();
        AppActivity.showRewardedVideo();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, luaCalls().size());

        runLooperFor(1);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, luaCalls().size());
    }

    @Test
    public void minusOneReleasesTheCallbackInLua() {
        launch();
        // -1 is still passed to Lua as a release, and both stored ids read -1 afterwards.
        AppActivity.setPayCallFunc(-1);
        AppActivity.setStartGoogleCallFunc(-1);
        assertEquals(Arrays.asList("releaseLuaFunction -1", "releaseLuaFunction -1"), luaCalls());
        assertEquals(-1, AppActivity.m_nThirdPayCallFunC);
        assertEquals("-1", AppActivity.getStarGoogleResult());
    }
}
