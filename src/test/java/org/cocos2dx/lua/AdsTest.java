/*
 * Drives AppActivity's static ad entry points as Lua calls them and checks the string status codes
 * they return for the banner, rewarded video and three interstitial slots. Load and show outcomes
 * arrive on the main looper, so each test advances it before reading them.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Collections;

import org.junit.Test;

public class AdsTest extends AppActivityFixture {

    @Test
    public void bannerShowsHidesAndReloadsOnlyWhenNoLoadIsUnderWay() {
        launch();
        runLooperFor(20);
        assertEquals("1", AppActivity.isLoadBannerAd());
        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, AppActivity.bannerLayout.getVisibility());
        AppActivity.hideBannerAd();
        assertEquals(View.INVISIBLE, AppActivity.bannerLayout.getVisibility());

        // loadBannerAd1 looks at the current status first: with 4 it does nothing, with 2 it loads
        // again and the status goes back to 1.
        AppActivity.bannerIsLoadSuccess = "4";
        AppActivity.loadBannerAd1();
        assertEquals("4", AppActivity.isLoadBannerAd());
        AppActivity.bannerIsLoadSuccess = "2";
        AppActivity.loadBannerAd1();
        assertEquals("1", AppActivity.isLoadBannerAd());
    }

    @Test
    public void rewardedVideoPaysTheRewardAfterItIsWatched() {
        launch();
        assertEquals("4", AppActivity.hadRewardedVideoAd());
        assertEquals("3", AppActivity.hadRewardedVideoAd1());

        // The reward comes through a posted callback, so the result moves from 0@@1 to 1@@3 only
        // after a looper pass, not when showRewardedVideo returns.
        AppActivity.showRewardedVideo();
        assertEquals("0@@1", AppActivity.videoResult());
        runLooperFor(1);
        assertEquals("1@@3", AppActivity.videoResult());
        assertEquals("3", AppActivity.hadRewardedVideoAd());
        AppActivity.setVideoResult();
        assertEquals("0@@0", AppActivity.videoResult());
    }

    @Test
    public void rewardedVideoWithNoAdReportsItAndLoadsAgain() {
        launch();
        // An empty unit id makes this load fail, and that failure is what sets the status to 4.
        AppActivity.AD_VIDEO_ID = "";
        AppActivity.loadRewardedVideoAdNew();
        assertEquals("4", AppActivity.hadRewardedVideoAd1());

        AppActivity.AD_VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
        // Showing with no ad ready answers 1@@2 at once, with no looper pass, and starts a new
        // load.
        AppActivity.showRewardedVideo();
        assertEquals("1@@2", AppActivity.videoResult());
        assertEquals("3", AppActivity.hadRewardedVideoAd1());
    }

    @Test
    public void interstitialsLoadShowAndReportTheirRevenue() {
        launch();
        AppActivity.loadInterstitialAd(1);
        AppActivity.loadInterstitialAdByType(2);
        AppActivity.loadInterstitialAd3();
        assertEquals("3", AppActivity.hadChayeVideoAd1());
        assertEquals("3", AppActivity.hadChayeVideoAd2());
        assertEquals("3", AppActivity.hadChayeVideoAd3());

        AppActivity.InterstitialAdShow(2);
        assertEquals("0@@0", AppActivity.getShowAdChayeResult());
        // The impression is logged when the show starts, with format Insert and value 0.0, before
        // any looper pass.
        assertEquals(Collections.singletonList("logEvent ad_impression ad_format=Insert currency=USD value=0.0"), logs("FirebaseAnalytics"));
        runLooperFor(1);
        assertEquals("1@@3", AppActivity.getShowAdChayeResult());
        assertEquals("4", AppActivity.hadChayeVideoAd2());
        AppActivity.setShowAdChayeResult();
        assertEquals("0@@0", AppActivity.getShowAdChayeResult());

        // Slot 2 was spent by the first show and not loaded again, so this show fails at once.
        AppActivity.InterstitialAdShow(2);
        assertEquals("1@@2", AppActivity.getShowAdChayeResult());
    }
}
