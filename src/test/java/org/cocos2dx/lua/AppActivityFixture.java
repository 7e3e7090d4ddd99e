/*
 * Base class for the AppActivity tests: before each test it puts AppActivity's statics back to
 * their launch values, launch runs the activity through its start-up, and the helpers advance the
 * main looper and read back the messages logged under a tag. Each tag's list keeps call order,
 * which is what the tests assert on.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches AppActivity as Android does and reads what reached the stand-ins' logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppActivityFixture {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    /** AppActivity keeps its state in statics, which outlive one test: start each from the launch values. */
    @Before
    public void resetAppActivityState() {
        AppActivity.mAdView = null;
        AppActivity.bannerIsLoadSuccess = "0";
        AppActivity.videoRewardLoad = "0";
        AppActivity.rewardedVideoAd = null;
        AppActivity.videoAdChayeLoad1 = AppActivity.videoAdChayeLoad2 = AppActivity.videoAdChayeLoad3 = "0";
        AppActivity.mInterstitialAd1 = AppActivity.mInterstitialAd2 = AppActivity.mInterstitialAd3 = null;
        AppActivity.m_bIsShowRewardVideo = AppActivity.m_bIsShowInterstitialAd = false;
        AppActivity.m_bIsInstallFB = false;
        AppActivity.m_nIsGetProduct = 0;
        // -1 means no Lua callback is held; LaunchTest shows setPayCallFunc(-1) leaving this same
        // value.
        AppActivity.m_nWareListCallFunC = AppActivity.m_nThirdPayCallFunC = AppActivity.m_nStartGoogleFunc = -1;
        AppActivity.m_nBuDanCallFunC = -1;
    }

    protected AppActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the activity is attached to
        // a window when launch returns.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected static void runLooperFor(int seconds) {
        // Runs every task that falls due within that span of the simulated clock, so delayed posts
        // fire with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the Lua side received through the bridge. */
    protected static List<String> luaCalls() {
        return logs("Cocos2dxLuaJavaBridge");
    }
}
