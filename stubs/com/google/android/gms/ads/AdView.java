// Stand-in for Google Mobile Ads: a banner view; the network fills every request with a unit id, and its ads earn nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final String TAG = "AdView";
    private AdSize adSize;
    private String adUnitId = "";
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Both callbacks run before loadAd returns, and both listeners must be set; the SDK calls
        // them later on the main thread and lets either be left unset.
        if (TextUtils.isEmpty(adUnitId)) {
            adListener.onAdFailedToLoad(new LoadAdError());
            return;
        }
        adListener.onAdLoaded();
        onPaidEventListener.onPaidEvent(new AdValue(0, "USD"));
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
