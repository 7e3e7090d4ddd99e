/*
 * Connects a Cocos2d-x Lua game to Android services: Google Mobile Ads (a banner, a rewarded slot
 * and three interstitial slots), Google Play billing, Firebase Analytics and Crashlytics, sharing,
 * and a few device queries. Almost all state is static. Lua calls static methods that either
 * return status strings at once or start asynchronous work. That work writes its progress into
 * static string fields, which Lua later polls through videoResult, getShowAdChayeResult,
 * isLoadBannerAd and getStarGoogleResult. Billing results are instead pushed back through stored
 * Lua function handles, each of which can be called only once. onCreate must run first, because it
 * fills the static activity and context references every other method relies on.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;

import d1.c_2;
import d1.d_2;
import d1.g_2;
import d1.i_2;
import d1.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;

/**
 * The game's single activity. onCreate stores it in several static fields so that static methods
 * called from Lua can reach a Context, post to the UI thread and post to the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Four static references to the same activity, all set in onCreate. mActivity is used for
     * UI-thread posting and showing ads, mainActive as the Context for loads, and instance for
     * GL-thread callbacks and billing.
     */
    public static Activity mActivity;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static Context mainActive;
    public static AppActivity instance;
    public static String TAG = "AppActivity:";
    /**
     * Used as the Crashlytics user id in crashlytics(); nothing in this class assigns it again.
     */
    public static String android_id = "123";
    public static LinearLayout bannerLayout;
    public static AdView mAdView;
    /**
     * Banner load state, polled by Lua through isLoadBannerAd. "4" means a request is in flight,
     * "1" a successful load and "2" a failure; "0" means no banner has been built yet.
     */
    public static String bannerIsLoadSuccess = "0";

    /**
     * Chooses which set of ad identifiers onCreate writes into the fields below; the initial
     * values here only hold until onCreate runs.
     */
    public boolean isBug = false;
    public static String APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static String AD_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    public static String AD_VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";
    public static RewardedAd rewardedVideoAd;

    public static String AD_CHAYESHI_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String AD_CHAYESHI_ID2 = "ca-app-pub-3940256099942544/1033173712";
    public static String AD_CHAYESHI_ID3 = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Handlers used only to delay work: consume retries and post-purchase consumption, the product
     * query after connecting, the ads start-up, and the installed-package check.
     */
    public static Handler handler = new Handler();
    public static Handler getInfoHandler = new Handler();
    public static Handler addBannerAdd = new Handler();
    public static Handler appIsInstallHandler = new Handler();

    private static AppActivity mShareActivity;

    /**
     * Lua function handles for pending callbacks, where -1 means none. toLuaFunCStatic ignores -1
     * and releases a handle after calling it once, so each caller sets the field back to -1 right
     * after use.
     */
    public static int m_nThirdPayCallFunC = -1;
    public static int m_nWareListCallFunC = -1;

    /**
     * Outcome of the last purchase-flow launch, polled through getStarGoogleResult. It stays "-1"
     * until payWares reports "0" to "3".
     */
    public static String m_nStartGooglePayCode = "-1";

    public static int m_nStartGoogleFunc = -1;

    public static int m_nBuDanCallFunC = -1;

    /**
     * Modes for consumePurchase. Only consumeDelay allows a delayed retry when consumption fails
     * with a server error.
     */
    public static int consumeImmediately = 0;
    public static int consumeDelay = 1;

    /**
     * Progress of the sequential product query in getProductInfo. m_nAddProductCount is the next
     * index, m_nProductTotalNum the product count (14, the length of productArray), and
     * m_sProductInfo the accumulated "id:price;" list.
     */
    public static int m_nAddProductCount = 0;
    public static int m_nProductTotalNum = 14;
    public static String m_sProductInfo = "";
    public static int m_nGetProductState = 0;
    /**
     * When above 0, getProductInfo returns at once. dispatchInitBilling sets it to 1, and nothing
     * here clears it.
     */
    public static int m_nIsGetProduct = 0;

    /**
     * Stores the Lua handle that the purchase listener built in initBillingClient reports to.
     */
    public static void setPayCallFunc(int paycallFunc) {
        final Cocos2dxActivity cocos2dxActivity = instance;
        m_nThirdPayCallFunC = paycallFunc;
        if (-1 == paycallFunc && null != cocos2dxActivity) {
            cocos2dxActivity.runOnGLThread(new Runnable() {
                public void run() {
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(paycallFunc);
                }
            });
        }
    }

    /**
     * Stores the handle that receives the product price list, then starts billing setup. The
     * connection callback of that setup triggers the product query; with isTest set, only the
     * handle is stored.
     */
    public static void setProductInfoCallFunc(int productInfoCallFunc) {
        m_nWareListCallFunC = productInfoCallFunc;
        if (!isTest) {
            initBillingData();
        }
    }

    /**
     * Resets the polled launch result to "-1" before storing the handle, so a poll made before
     * payWares answers does not see the previous purchase's outcome.
     */
    public static void setStartGoogleCallFunc(int startGoogleCallFunc) {
        m_nStartGooglePayCode = "-1";
        final Cocos2dxActivity cocos2dxActivity = instance;
        m_nStartGoogleFunc = startGoogleCallFunc;
        if (-1 == startGoogleCallFunc && null != cocos2dxActivity) {
            cocos2dxActivity.runOnGLThread(new Runnable() {
                public void run() {
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(startGoogleCallFunc);
                }
            });
        }
    }

    /**
     * Stores the handle that queryAndConsumePurchase calls with the product id of an unconsumed
     * purchase it finds.
     */
    public static void setGoogleBuDanCallFunc(int buDanCallFunc) {
        m_nBuDanCallFunC = buDanCallFunc;
    }

    public static String TAG2 = "rewardVideo:";

    /**
     * Rewarded outcome polled via videoResult. videoIsFinish becomes "1" once the attempt is over.
     * videoAdState is "1" while a show is requested, "3" when the reward was earned, "4" when
     * dismissed without reward, and "2" when no ad was ready or showing failed.
     */
    public static String videoIsFinish = "0";
    public static String videoAdState = "0";

    /**
     * Interstitial outcome polled via getShowAdChayeResult. "1" in videoAdChayeIsFnh marks the
     * attempt as over; videoAdChayeState is "3" after dismissal and "2" when no ad was ready or
     * showing failed.
     */
    public static String videoAdChayeIsFnh = "0";
    public static String videoAdChayeState = "0";

    /**
     * Per-slot load states for the rewarded and three interstitial loaders: "1" loading, "2"
     * loaded, "3" failed. A "1" blocks a second request for the same slot.
     */
    public static String videoRewardLoad = "0";
    public static String videoAdChayeLoad1 = "0";
    public static String videoAdChayeLoad2 = "0";
    public static String videoAdChayeLoad3 = "0";


    /**
     * Show and dismiss flags read by onKeyDown, so the back key is not forwarded to Lua while a
     * full-screen ad covers the game.
     */
    public static boolean m_bIsShowRewardVideo = false;
    public static boolean m_bIsDismissedRewardVideo = false;


    public static boolean m_bIsShowInterstitialAd = false;
    public static boolean m_bIsDismissedInterstitialAd = false;

    /**
     * Holds the interstitial chosen by InterstitialAdShow between the call and the UI-thread
     * runnable that shows it.
     */
    public static InterstitialAd mTempInterstitialAd;
    public static InterstitialAd mInterstitialAd1;
    public static InterstitialAd mInterstitialAd2;
    public static InterstitialAd mInterstitialAd3;

    /**
     * When true, queryAndConsumePurchase also reports each purchase it consumes to the
     * m_nBuDanCallFunC handle.
     */
    public static boolean isOpenResumeAd = true;
    /**
     * When true, setProductInfoCallFunc and dispatchInitBilling skip billing setup entirely.
     */
    public static boolean isTest = false;

    /**
     * Names of global Lua functions called through toLuaGlobalFunC: this one on the back key,
     * g_NativeGlobalShareFunc with share results.
     */
    public static String g_NativeGlobalFunc = "g_NativeGlobalFunc";

    /**
     * Set by the delayed package check in onCreate. Until that check runs, phoneShare uses the
     * system share sheet and getFBIsInstall reports "0".
     */
    public static boolean m_bIsInstallFB = false;

    public static String g_NativeGlobalShareFunc = "g_NativeGlobalShareFunc";

    /**
     * Built by initBillingClient. Every billing method returns early while it is null or while its
     * b() returns false.
     */
    public static a_2 billingClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the setting is already in place while the base activity
        // sets up its window.
        setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        if (getGLSurfaceView() != null) {
            getGLSurfaceView().setMultipleTouchEnabled(false);
        }
        // A launch on top of an existing task skips all setup below. The static fields then keep
        // whatever an earlier instance stored.
        if (!isTaskRoot()) {
            return; //结束重复启动
        }

        // With isBug at its initial false value, the second identifier set is the one used.
        if (isBug) {
            APP_ID = "ca-app-pub-3940256099942544~3347511713";
            AD_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

            AD_VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";

            AD_CHAYESHI_ID = "ca-app-pub-3940256099942544/1033173712";
            AD_CHAYESHI_ID2 = "ca-app-pub-3940256099942544/1033173712";
            AD_CHAYESHI_ID3 = "ca-app-pub-3940256099942544/1033173712";
        } else {
            APP_ID = "YOUR_ADMOB_APP_ID";
            AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

            AD_VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
            AD_CHAYESHI_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
            AD_CHAYESHI_ID2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
            AD_CHAYESHI_ID3 = "YOUR_INTERSTITIAL_AD_UNIT_ID_3";
        }
        // These references must be set before any Lua call reaches the static ad, billing or share
        // methods, which either return early on null or use them directly.
        mActivity = this;
        mainActive = this;
        instance = this;
        mShareActivity = this;

        // Ads start-up is deferred by 20 seconds (1000 * 20 ms), and the banner is built only in
        // the initialization callback. Until then isLoadBannerAd reports "0" and showBannerAd and
        // hideBannerAd do nothing.
        addBannerAdd.postDelayed(new Runnable() {
            public void run() {
                MobileAds.initialize(mainActive, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadBannerAd();
                    }
                });
            }
        }, 1000 * 20);

        // Stored for MeasureAdRevenue and analytics, which return silently while it is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        com.google.firebase.crashlytics.a_2 firebaseCrashlytics = com.google.firebase.crashlytics.a_2.b();
        if (firebaseCrashlytics != null) {
            firebaseCrashlytics.f(true);
            firebaseCrashlytics.a();
            firebaseCrashlytics.d("Crash");
        }

        // The package check runs 10 seconds after start. Once it has found the package, later runs
        // skip the lookup.
        appIsInstallHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!m_bIsInstallFB) {
                    m_bIsInstallFB = appInstalledOrNot("com.facebook.katana");
                }
                Log.i(TAG, "m_bIsInstallFB = " + m_bIsInstallFB);
            }
        }, 1000 * 10);
    }

    /**
     * Builds the GL surface with 5/6/5 red/green/blue bits, no alpha, a 16-bit depth buffer and an
     * 8-bit stencil buffer, in the order setEGLConfigChooser takes them.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false. A
     * package that is found counts only when its versionCode is above 0.
     */
    public boolean appInstalledOrNot(String str) {
        PackageManager packageManager = getPackageManager();
        try {
            return packageManager.getPackageInfo(str, PackageManager.GET_CONFIGURATIONS).versionCode > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Polls the rewarded slot without starting a load: "3" when an ad is cached, otherwise "4".
     * hadRewardedVideoAd does the same but also starts a load.
     */
    public static String hadRewardedVideoAd1() {
        String resultS = "4";
        if (rewardedVideoAd != null) {
            resultS = "3";
        }
        return resultS;
    }

    /**
     * Sets the polled state to "1" and "0" on the caller's thread, so Lua sees a pending attempt
     * before the UI runnable runs. With no cached ad the runnable reports "2" at once and starts a
     * load unless one is already running.
     */
    public static void showRewardedVideo() {
        videoAdState = "1";
        videoIsFinish = "0";

        mActivity.runOnUiThread(() -> {
            if (rewardedVideoAd != null) {
                OnUserEarnedRewardListener reward = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Earning the reward sets state "3" and already starts loading the next
                        // ad.
                        videoIsFinish = "1";
                        videoAdState = "3";
                        loadRewardedVideoAdNew();
                    }
                };
                rewardedVideoAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Converts micros to currency units, e.g. 1500 micros becomes 0.0015, and
                        // tags the revenue "Reward".
                        double value = adValue.getValueMicros() / 1000000.0;
                        Log.i("Activity onPaidEvent：", "InterstitialAdValue_" + adValue.getValueMicros() + "_" + adValue.getCurrencyCode());
                        MeasureAdRevenue(value, adValue.getCurrencyCode(), "Reward");
                    }
                });
                rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The check keeps a rewarded dismissal at "3". Only a dismissal without
                        // the reward becomes "4" and triggers a reload here, because the reward
                        // path has already started one.
                        if (!videoAdState.equals("3")) {
                            videoAdState = "4";
                            loadRewardedVideoAdNew();
                        }
                        videoIsFinish = "1";
                        m_bIsShowRewardVideo = false;
                        m_bIsDismissedRewardVideo = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        videoIsFinish = "1";
                        videoAdState = "2";
                        m_bIsShowRewardVideo = false;
                        m_bIsDismissedRewardVideo = true;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the slot as soon as the ad shows means it is never shown twice.
                        // It also lets hadRewardedVideoAd report "4" and a new load fill the slot.
                        rewardedVideoAd = null;
                        m_bIsShowRewardVideo = true;
                        m_bIsDismissedRewardVideo = false;
                    }
                });
                rewardedVideoAd.show(mActivity, reward);
            } else {
                if (!videoRewardLoad.equals("1")) {
                    loadRewardedVideoAdNew();
                }
                videoAdState = "2";
                videoIsFinish = "1";
            }
        });
    }


    /**
     * Resets the polled result, then picks slot 1 to 3 on the caller's thread. Any other adType
     * keeps whatever mTempInterstitialAd already holds.
     */
    public static void InterstitialAdShow(int adType) {
        videoAdChayeState = "0";
        videoAdChayeIsFnh = "0";
        // Without an activity nothing can be shown, so the attempt ends at once with state "2".
        if (mActivity == null) {
            videoAdChayeState = "2";
            videoAdChayeIsFnh = "1";
            return;
        }

        if (adType == 1) {
            mTempInterstitialAd = mInterstitialAd1;
        } else if (adType == 2) {
            mTempInterstitialAd = mInterstitialAd2;
        } else if (adType == 3) {
            mTempInterstitialAd = mInterstitialAd3;
        }


        mActivity.runOnUiThread(() -> {
            if (mTempInterstitialAd != null) {


                mTempInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Same micros-to-units conversion as the rewarded path, tagged "Insert".
                        double value = adValue.getValueMicros() / 1000000.0;
                        Log.i("Activity onPaidEvent：", "InterstitialAdValue_" + adValue.getValueMicros() + "_" + adValue.getCurrencyCode());
                        MeasureAdRevenue(value, adValue.getCurrencyCode(), "Insert");
                    }
                });
                mTempInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        videoAdChayeState = "3";
                        videoAdChayeIsFnh = "1";

                        m_bIsShowInterstitialAd = false;
                        m_bIsDismissedInterstitialAd = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        videoAdChayeState = "2";
                        videoAdChayeIsFnh = "1";

                        m_bIsShowInterstitialAd = false;
                        m_bIsDismissedInterstitialAd = true;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Empties the slot that was shown, using the adType captured from the
                        // call, so hadChayeVideoAdN reports "4". The slot's load state stays "2",
                        // which does not block the next loadInterstitialAdN call.
                        if (adType == 1) {
                            mInterstitialAd1 = null;
                        } else if (adType == 2) {
                            mInterstitialAd2 = null;
                        } else if (adType == 3) {
                            mInterstitialAd3 = null;
                        }
                        mTempInterstitialAd = null;

                        m_bIsShowInterstitialAd = true;
                        m_bIsDismissedInterstitialAd = false;
                    }
                });
                mTempInterstitialAd.show(mActivity);
            } else {
                videoAdChayeState = "2";
                videoAdChayeIsFnh = "1";
            }

        });
    }

    /**
     * Runs the slot loader on the UI thread, whereas loadInterstitialAd runs it on the caller's
     * thread. Values other than 1 to 3 do nothing.
     */
    public static void loadInterstitialAdByType(int adType) {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            if (adType == 1) {
                loadInterstitialAd1();
            } else if (adType == 2) {
                loadInterstitialAd2();
            } else if (adType == 3) {
                loadInterstitialAd3();
            }
        });
    }

    public static void loadInterstitialAd(int adType) {
        if (adType == 1) {
            loadInterstitialAd1();
        } else if (adType == 2) {
            loadInterstitialAd2();
        } else if (adType == 3) {
            loadInterstitialAd3();
        }
    }

    /**
     * Skips the request when the slot already holds an ad, no context exists, or a request is in
     * flight. The "1" mark is set before load, so repeated calls during the request are ignored; a
     * failure leaves "3", and the next call retries.
     */
    public static void loadInterstitialAd1() {
        if (mInterstitialAd1 != null || mainActive == null) {
            return;
        }
        if (videoAdChayeLoad1.equals("1")) {
            return;
        }
        videoAdChayeLoad1 = "1";

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mainActive, AD_CHAYESHI_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd1 = interstitialAd;
                        videoAdChayeLoad1 = "2";
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd1 = null;
                        videoAdChayeLoad1 = "3";
                    }
                });
    }

    /**
     * Same rules as loadInterstitialAd1, applied to the second slot and its identifier.
     */
    public static void loadInterstitialAd2() {
        if (mInterstitialAd2 != null || mainActive == null) {
            return;
        }
        if (videoAdChayeLoad2.equals("1")) {
            return;
        }
        videoAdChayeLoad2 = "1";

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mainActive, AD_CHAYESHI_ID2, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                        videoAdChayeLoad2 = "2";
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd2 = null;
                        videoAdChayeLoad2 = "3";
                    }
                });
    }

    /**
     * Same rules as loadInterstitialAd1, applied to the third slot and its identifier.
     */
    public static void loadInterstitialAd3() {
        if (mInterstitialAd3 != null || mainActive == null) {
            return;
        }
        if (videoAdChayeLoad3.equals("1")) {
            return;
        }
        videoAdChayeLoad3 = "1";
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mainActive, AD_CHAYESHI_ID3, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd3 = interstitialAd;
                        videoAdChayeLoad3 = "2";
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd3 = null;
                        videoAdChayeLoad3 = "3";
                    }
                });
    }


    /**
     * Returns "3" when slot 1 holds a loaded ad and "4" otherwise; unlike hadRewardedVideoAd, no
     * load is started.
     */
    public static String hadChayeVideoAd1() {
        String resultS = "4";
        if (mInterstitialAd1 != null) {
            resultS = "3";
        }
        return resultS;
    }

    public static String hadChayeVideoAd2() {
        String resultS = "4";
        if (mInterstitialAd2 != null) {
            resultS = "3";
        }
        return resultS;
    }

    public static String hadChayeVideoAd3() {
        String resultS = "4";
        if (mInterstitialAd3 != null) {
            resultS = "3";
        }
        return resultS;
    }

    /**
     * Returns "1" only when billingClient exists and its b() returns true, otherwise "0".
     */
    public static String billingClientIsReady() {
        boolean isOK = false;
        if (billingClient != null) {
            isOK = billingClient.b();
        }
        if (isOK) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Calls the Lua function behind FunCID with one string on the GL thread, then releases the
     * handle, so each handle serves exactly one call. Nothing is posted for -1 or when no instance
     * exists.
     */
    public void toLuaFunC(int FunCID, String s) {
        final Cocos2dxActivity cocos2dxActivity = instance;
        if (-1 != FunCID && null != cocos2dxActivity) {
            cocos2dxActivity.runOnGLThread(new Runnable() {
                public void run() {
                    // Lua脚本Cocos2dx回调函数注册
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FunCID, s);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(FunCID);
                }
            });
        }
    }

    /**
     * Like hadRewardedVideoAd1, but also starts a load when the slot is empty and no load is
     * running, so repeated polls end up filling the slot.
     */
    public static String hadRewardedVideoAd() {
        String resultS = "4";
        if (rewardedVideoAd != null) {
            resultS = "3";
        } else {
            if (!videoRewardLoad.equals("1")) {
                loadRewardedVideoAdNew();
            }
        }
        return resultS;
    }

    /**
     * Marks "1" before posting to the UI thread, so a second call made before the runnable runs
     * returns at the first check.
     */
    public static void loadRewardedVideoAdNew() {
        if (videoRewardLoad.equals("1")) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        videoRewardLoad = "1";
        mActivity.runOnUiThread(() -> {
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // Ad was loaded.
                    rewardedVideoAd = ad;
                    videoRewardLoad = "2";
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Ad failed to load.
                    rewardedVideoAd = null;
                    videoRewardLoad = "3";
                }
            };

            videoRewardLoad = "1";

            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mainActive, AD_VIDEO_ID, adRequest, adLoadCallback);
        });
    }

    /**
     * Only toggles visibility. The layout exists only after loadBannerAd has run, so earlier calls
     * return without effect.
     */
    public static void showBannerAd() {
        if (mActivity == null || bannerLayout == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            bannerLayout.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Requests a new banner for the existing view unless one is already in flight ("4"). The state
     * is set on the UI thread right before loadAd.
     */
    public static void loadBannerAd1() {
        if (mActivity == null || mAdView == null) {
            return;
        }
        if (bannerIsLoadSuccess.equals("4")) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            bannerIsLoadSuccess = "4";
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        });
    }

    public static String isLoadBannerAd() {
        return bannerIsLoadSuccess;
    }

    public static void hideBannerAd() {
        if (mActivity == null || bannerLayout == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            bannerLayout.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Builds the banner once: a vertical LinearLayout holding an AdView, added at the bottom of
     * the content view and left invisible until showBannerAd. It sends the first request itself,
     * after setting "4", which the listener then replaces with "1" or "2".
     */
    public void loadBannerAd() {
        bannerLayout = new LinearLayout(mainActive);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);

        mAdView = new AdView(mainActive);

        AdSize size = getAdSize();

        // Only the adaptive width is used; the height follows a 375:58 ratio. For example, a 392
        // dp width gives 392 / 375 * 58 = 60.6, truncated to 60.
        mAdView.setAdSize(new AdSize(size.getWidth(), (int) (size.getWidth() / 375.0 * 58.0)));


        mAdView.setAdUnitId(AD_BANNER_UNIT_ID);
        bannerLayout.addView(mAdView);

        //解决Banner广告会抢占焦点的问题
        mAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerIsLoadSuccess = "1";
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                bannerIsLoadSuccess = "2";
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        mAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                double value = adValue.getValueMicros() / 1000000.0;
                Log.i("Activity onPaidEvent：", "InterstitialAdValue_" + adValue.getValueMicros() + "_" + adValue.getCurrencyCode());
                // Revenue from the banner goes through the same conversion, tagged "Banner".
                MeasureAdRevenue(value, adValue.getCurrencyCode(), "Banner");
            }
        });


        bannerIsLoadSuccess = "4";
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // MATCH_PARENT width and WRAP_CONTENT height with bottom gravity pin the layout to the
        // bottom edge, over the GL view.
        FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        adlp.gravity = Gravity.BOTTOM;
        mActivity.addContentView(bannerLayout, adlp);

        bannerLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Converts the display width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.75 gives 392.7, truncated to 392 dp.
     */
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts the GooglePlayCore flow only when an activity and a GooglePlayCore instance exist.
     * Both listener outcomes are only logged; nothing is reported to Lua.
     */
    public static void Share() {
        if (mActivity == null) return;
        GooglePlayCore googlePlayCore = GooglePlayCore.getInstance();
        if (googlePlayCore == null) return;


        GooglePlayCore.launchGooglePlay(mActivity, new GooglePlayCore.GooglePlayFlowListener() {
            @Override
            public void OnCompleteListener() {
                Log.i(TAG, "launchGooglePlay is OnCompleteListener");
            }

            @Override
            public void OnErrorListener() {
                Log.i(TAG, "launchGooglePlay is OnErrorListener");
            }
        });
    }

    /**
     * Maps the default locale to the numeric string the Lua side uses, with "0" for any language
     * not listed. Portuguese splits on country: "4" for BR, "3" otherwise.
     */
    public static String getLanguage() {
        String webLan = "0";
        //设置语言
        String languageNow = Locale.getDefault().getLanguage();
        if (languageNow.equals("ms")) {
            webLan = "13";
        } else if (languageNow.equals("vi")) {
            webLan = "11";
        } else if (languageNow.equals("in")) {
            webLan = "12";
        } else if (languageNow.equals("th")) {
            webLan = "14";
        } else if (languageNow.equals("pt")) {
            String geoLocation = Locale.getDefault().getCountry();
            if (geoLocation.equals("BR")) {
                webLan = "4";
            } else {
                webLan = "3";
            }
        } else if (languageNow.equals("zh")) {
            // For Chinese, the display name, rendered in the default locale, is searched for the
            // simplified markers, or for the country name when the country is CN. A match gives
            // "16" and anything else "15", e.g. a TW locale whose name has none of these strings.
            String geoLocation = Locale.getDefault().getCountry();
            String deviceLan = Locale.getDefault().getDisplayName();

            int simplifiedPos = deviceLan.indexOf("简体");
            int simplifiedCharPos = deviceLan.indexOf("简");
            if (simplifiedPos > -1 || simplifiedCharPos > -1 || (geoLocation.equals("CN") && deviceLan.indexOf("中国") > -1)) {
                webLan = "16";
            } else {
                webLan = "15";
            }
        }
        return webLan;
    }

    /**
     * Packs value, currency and the format tag into a Bundle and passes it to mFirebaseAnalytics.a
     * under the name "ad_impression". Returns silently until onCreate has set mFirebaseAnalytics.
     */
    public static void MeasureAdRevenue(double value, String currency, String measurementName) {
        if (mFirebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", currency);
        bundle.putString("ad_format", measurementName);
        mFirebaseAnalytics.a("ad_impression", bundle);
    }

    /**
     * Sends the caller's event type with four strings under fixed keys that differ from the
     * parameter names; for example, eventName goes under "value" and gn under "end_date".
     */
    public static void analytics(String eventType, String eventName, String type, String angle_name, String gn) {
        if (mFirebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", eventName);
        bundle.putString("score", type);
        bundle.putString("Ad", angle_name);
        bundle.putString("end_date", gn);

        mFirebaseAnalytics.a(eventType, bundle);
    }

    /**
     * Builds a Throwable whose message is key and whose cause's message is value, and passes it to
     * e(). The user id falls back to a fixed string when android_id is null.
     */
    public static void crashlytics(String key, String value) {
        com.google.firebase.crashlytics.a_2 firebaseCrashlytics = com.google.firebase.crashlytics.a_2.b();
        if (firebaseCrashlytics == null) {
            return;
        }
        // Crashlytics is now collecting data.
        firebaseCrashlytics.f(true);

        // Add some custom logging.
        firebaseCrashlytics.d("onCreate");

        // Add custom keys and values.
        firebaseCrashlytics.g("MeaningOfLife", 42);
        firebaseCrashlytics.h("LastUIAction", "Test value");

        // Set the user ID.
        if (android_id == null) {
            firebaseCrashlytics.i("123456789");
        } else {
            firebaseCrashlytics.i(android_id);
        }

        Throwable ex = new Throwable(key, new Throwable(value));
        firebaseCrashlytics.e(ex);
    }

    /**
     * Builds consume params from purchase.c() and passes them to billingClient.a. A non-zero
     * result is retried only when the debug text contains the server-error phrase and mode is
     * consumeDelay. The retry runs queryAndConsumePurchase 5 seconds later, which consumes with
     * consumeImmediately, so each delayed consume gets at most one retry.
     */
    private static void consumePurchase(Purchase purchase, int mode) {
        if (billingClient == null) {
            return;
        }
        boolean isOK = billingClient.b();

        if (!isOK) {
            return;
        }
        c_2 consumeParams =
                c_2.b()
                        .b(purchase.c())
                        .a();

        billingClient.a(consumeParams,
                new d_2() {
                    @Override
                    public void a(com.android.billingclient.api.d_2 billingResult,
                                  String outToken) {
                        Log.i(TAG, "onConsumeResponse, code=" + billingResult.b());
                        if (billingResult.b() == 0) {
                            Log.i(TAG, "onConsumeResponse,code=BillingResponseCode.OK");
                        } else {
                            Log.i(TAG, "onConsumeResponse getDebugMessage==" + billingResult.a());

                            String debugMess = billingResult.a();

                            int deSize = debugMess.indexOf("Server error, please try again");

                            if (deSize <= -1) {
                                Log.i(TAG, "onConsumeResponse getDebugMessage not continue!!!");
                                return;
                            }

                            if (mode == consumeDelay) {
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        queryAndConsumePurchase();
                                    }
                                }, 5000);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches "inapp" records through billingClient.f and rebuilds a Purchase from each record's
     * a() and d(); a JSONException skips only that record. Each record in state 1 is consumed
     * without retry.
     */
    private static void queryAndConsumePurchase() {
        if (billingClient == null) {
            return;
        }
        boolean isOK = billingClient.b();

        if (!isOK) {
            return;
        }

        Log.i(TAG, "queryAndConsumePurchase ****");

        billingClient.f(j_2.a().b("inapp").a(), new g_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List<PurchaseHistoryRecord> list) {
                if (billingResult.b() != 0 || list == null) {
                    return;
                }
                for (PurchaseHistoryRecord purchaseHistoryRecord : list) {
                    List<String> skuList = purchaseHistoryRecord.b();
                    try {
                        final Purchase purchase = new Purchase(purchaseHistoryRecord.a(), purchaseHistoryRecord.d());
                        // 1 = purchased
                        if (purchase.b() == 1) {
                            consumePurchase(purchase, consumeImmediately);
                            if (isOpenResumeAd) {
                                // With isOpenResumeAd set, the record's first product id goes to
                                // m_nBuDanCallFunC. Because the handle is then reset to -1, only
                                // the first such record reaches Lua.
                                toLuaFunCStatic(m_nBuDanCallFunC, skuList.get(0));
                                m_nBuDanCallFunC = -1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Creates billingClient with a listener that reports to m_nThirdPayCallFunC. It sends "0" for
     * a purchase in state 1, "3" for state 2, "1" for result code 1 and "2" for any other result.
     * The handle is cleared after the first report, so later purchases in the same list are still
     * consumed but not reported.
     */
    public static void initBillingClient() {
        if (instance == null) {
            return;
        }
        billingClient = a_2.d(instance).b().c(new i_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> list) {
                if (billingResult.b() == 0 && list != null) {
                    for (final Purchase purchase : list) {
                        // 1 = purchased, 2 = pending
                        if (purchase.b() == 1) {
                            // Consumption waits 2 seconds in delay mode, while Lua is told about
                            // the purchase at once.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    consumePurchase(purchase, consumeDelay);
                                }
                            }, 2000);
                            toLuaFunCStatic(m_nThirdPayCallFunC, "0");
                            m_nThirdPayCallFunC = -1;
                        } else if (purchase.b() == 2) {
                            toLuaFunCStatic(m_nThirdPayCallFunC, "3");
                            m_nThirdPayCallFunC = -1;
                        }
                    }
                } else if (billingResult.b() == 1) {
                    // user canceled
                    toLuaFunCStatic(m_nThirdPayCallFunC, "1");
                    m_nThirdPayCallFunC = -1;
                } else {
                    toLuaFunCStatic(m_nThirdPayCallFunC, "2");
                    m_nThirdPayCallFunC = -1;
                }
            }
        }).a();
    }

    private static d1.b_2 mBillingUpdatesListener = null;

    /**
     * Creates a new client and connects it. Both the product query and the sweep of unconsumed
     * purchases start from the connection callback in startConnectGooglePlay.
     */
    public static void initBillingData() {
        initBillingClient();
        startConnectGooglePlay(true);
    }

    /**
     * Queries one product per call and chains the queries: each successful answer appends
     * "id:price;" and calls getProductInfo for the next index. A failed or empty answer stops the
     * chain without ever calling Lua.
     */
    public static void getProductInfo() {
        if (m_nIsGetProduct > 0) {
            return;
        }
        if (instance == null) {
            return;
        }
        if (billingClient == null) {
            return;
        }
        boolean isOK = billingClient.b();
        if (!isOK) {
            return;
        }

        String[] productArray = new String[]{"pack1", "pack2", "pack3", "pack4", "pack5", "noad",
                "coin1", "coin2", "coin3", "coin4", "coin5", "coin6", "pack101", "pack202"};
        if (m_nAddProductCount >= m_nProductTotalNum) {
            return;
        }

        // productId is captured by the listener, so each price is attached to the id that was
        // actually queried.
        final String productId = productArray[m_nAddProductCount];

        ArrayList<f_2.b_2> products = new ArrayList<>();
        products.add(f_2.b_2.a()
                .b(productId)
                .c("inapp")
                .a());

        f_2 queryProductDetailsParams =
                f_2.a()
                        .b(products)
                        .a();

        d1.f_2 listener = new d1.f_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List<e_2> productDetailsList) {
                if (billingResult.b() != 0) {
                    return;
                }
                for (e_2 productDetails : productDetailsList) {
                    String dataPrice = productDetails.a().a();

                    if (m_nAddProductCount <= m_nProductTotalNum) {
                        m_sProductInfo = m_sProductInfo + productId + ":" + dataPrice + ";";
                    }

                    boolean isDoneNext = true;
                    // Only the answer for the last index (13 of 14) sends the whole string, e.g.
                    // "pack1:<price>;...;pack202:<price>;". The count is incremented after this
                    // check, ending at 14, so any further call stops at the bounds check.
                    if (m_nAddProductCount == m_nProductTotalNum - 1) {
                        isDoneNext = false;
                        toLuaFunCStatic(m_nWareListCallFunC, m_sProductInfo);
                        m_nWareListCallFunC = -1;
                    }

                    m_nAddProductCount += 1;

                    if (isDoneNext) {
                        getProductInfo();
                    }

                }
            }
        };

        billingClient.e(queryProductDetailsParams, listener);
    }

    /**
     * Passes a connection listener to billingClient.g. On result 0 it sweeps unconsumed purchases
     * at once and, 120 ms later, restarts the product chain from index 0.
     */
    public static void startConnectGooglePlay(boolean isQueryproduct) {
        if (billingClient == null) return;

        mBillingUpdatesListener = new d1.b_2() {
            public void a(com.android.billingclient.api.d_2 billingResult) {
                if (billingResult.b() == 0) {
                    getInfoHandler.postDelayed(new Runnable() {
                        public void run() {
                            resetProductData();
                            getProductInfo();
                        }
                    }, 120);
                    queryAndConsumePurchase();
                }
            }

            public void onBillingServiceDisconnected() {

            }
        };

        billingClient.g(mBillingUpdatesListener);
    }

    /**
     * Returns the chain to its start so a reconnect rebuilds the price list from scratch.
     * m_nIsGetProduct is left untouched, so it can still block the query.
     */
    public static void resetProductData() {

        m_nAddProductCount = 0;
        m_nProductTotalNum = 14;
        m_sProductInfo = "";
        m_nGetProductState = 0;
    }

    /**
     * Queries details for one sku and launches the purchase flow through billingClient.c on
     * instance. The outcome is written both to m_nStartGooglePayCode and to m_nStartGoogleFunc:
     * "0" when the launch returns code 0, "1" for another launch code, "2" when no details came
     * back, "3" when the query failed.
     */
    private static void payWares(String sku) {
        ArrayList<f_2.b_2> products = new ArrayList<>();
        products.add(f_2.b_2.a()
                .b(sku)
                .c("inapp")
                .a());

        f_2 queryProductDetailsParams =
                f_2.a()
                        .b(products)
                        .a();

        d1.f_2 listener = new d1.f_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult,
                          List<e_2> productDetailsList) {
                if (billingResult.b() == 0) {
                    if (productDetailsList.size() > 0) {
                        for (e_2 productDetails : productDetailsList) {
                            List<com.android.billingclient.api.c_2.b_2> productDetailsParamsList = new ArrayList<>();

                            productDetailsParamsList.add(com.android.billingclient.api.c_2.b_2.a().b(productDetails).a());
                            com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2.a().b(productDetailsParamsList).a();
                            // Launch the billing flow
                            com.android.billingclient.api.d_2 tempBillingResult = billingClient.c(instance, billingFlowParams);
                            // Since the handle is reset after the first report, only the first
                            // launch outcome reaches Lua if several detail entries arrive.
                            if (tempBillingResult.b() == 0) {
                                m_nStartGooglePayCode = "0";
                                toLuaFunCStatic(m_nStartGoogleFunc, "0");
                                m_nStartGoogleFunc = -1;
                            } else {
                                m_nStartGooglePayCode = "1";
                                toLuaFunCStatic(m_nStartGoogleFunc, "1");
                                m_nStartGoogleFunc = -1;
                            }
                        }
                    } else {
                        m_nStartGooglePayCode = "2";
                        toLuaFunCStatic(m_nStartGoogleFunc, "2");
                        m_nStartGoogleFunc = -1;
                    }
                } else {
                    m_nStartGooglePayCode = "3";
                    toLuaFunCStatic(m_nStartGoogleFunc, "3");
                    m_nStartGoogleFunc = -1;
                }
            }
        };

        billingClient.e(queryProductDetailsParams, listener);
    }

    /**
     * Static form of toLuaFunC, used by the billing callbacks. Releasing the handle after the call
     * is why every caller sets its handle field to -1.
     */
    public static void toLuaFunCStatic(int FunCID, String s) {
        final Cocos2dxActivity cocos2dxActivity = instance;
        if (-1 != FunCID && null != cocos2dxActivity) {
            cocos2dxActivity.runOnGLThread(new Runnable() {
                public void run() {
                    // Lua脚本Cocos2dx回调函数注册
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FunCID, s);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(FunCID);
                }
            });
        }
    }

    public static String getStarGoogleResult() {
        return m_nStartGooglePayCode;
    }

    /**
     * Formats the height with Locale.US so the decimal separator is always a dot, e.g. 80.0
     * becomes "80.000000". Without a MyGameUI instance it returns "0".
     */
    public static String getNotchInScreen() {
        if (MyGameUI.getInstance() != null) {
            MyGameUI.setMyGameUIResource(mActivity);
            double notchHeight = MyGameUI.getNotchHeight(mActivity);
            return String.format(Locale.US, "%f", (float) notchHeight);
        } else {
            return "0";
        }
    }

    public static String videoResult() {
        return videoIsFinish + "@@" + videoAdState;
    }

    public static void getCurVersion() {

    }

    public static void setVideoResult() {
        videoIsFinish = "0";
        videoAdState = "0";
    }

    /**
     * Forwards a share result to the global Lua function named in g_NativeGlobalShareFunc.
     */
    public static void shareCallBack(String result) {
        toLuaGlobalFunC(g_NativeGlobalShareFunc, result);

    }

    public static String getShowAdChayeResult() {
        return videoAdChayeIsFnh + "@@" + videoAdChayeState;
    }

    public static void setShowAdChayeResult() {
        videoAdChayeIsFnh = "0";
        videoAdChayeState = "0";
    }

    /**
     * When the package check found the app, uses FBSdk, initializing it with mShareActivity before
     * each share. Otherwise it opens the system chooser with a fixed text/plain message.
     */
    public static void phoneShare(String sMsg, int typeFlag) {
        if (mShareActivity == null) return;
        if (m_bIsInstallFB) {
            FBSdk share = FBSdk.getInstance();
            if (share == null) {
                return;
            } else {
                share.initSdk(mShareActivity);
                share.share(sMsg);
            }
        } else {
            if (mainActive == null) return;

            Intent intent1 = new Intent(Intent.ACTION_SEND);
            intent1.setType("text/plain");
            intent1.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=merge.number.puzzle.mania");
            mainActive.startActivity(Intent.createChooser(intent1, "share"));
        }
    }

    public static String getVersionInfo() {
        return "";
    }

    public static String getFBIsInstall() {
        if (m_bIsInstallFB) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * A positive isInitData sets m_nIsGetProduct, which keeps getProductInfo from running. Billing
     * then connects and sweeps unconsumed purchases without fetching prices.
     */
    public static void dispatchInitBilling(int isInitData) {
        if (isInitData > 0) {
            m_nIsGetProduct = 1;
        }

        if (!isTest) {
            initBillingData();
        }
    }

    public static void toStorUpdateApp() {

    }

    /**
     * Calls a global Lua function by name on the GL thread. Unlike the handle-based calls there is
     * nothing to release, so the same name can be called repeatedly.
     */
    public static void toLuaGlobalFunC(String FunCID, String s) {
        final Cocos2dxActivity cocos2dxActivity = instance;
        cocos2dxActivity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(FunCID, s);
            }
        });
    }

    @Override
    protected void onResume() {
        // Resumes the base class first, then the banner and IronSource. onPause mirrors this,
        // pausing them before super.onPause.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner AdView is destroyed before the base class tears down the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as not handled and is never passed to super. While a
        // rewarded or interstitial ad is shown and not yet dismissed it is dropped; otherwise the
        // Lua global g_NativeGlobalFunc receives "ok". Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (m_bIsShowRewardVideo && !m_bIsDismissedRewardVideo) {
                return false;
            }

            if (m_bIsShowInterstitialAd && !m_bIsDismissedInterstitialAd) {
                return false;
            }
            Log.d("tag", "onKeyDown");
            toLuaGlobalFunC(g_NativeGlobalFunc, "ok");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
