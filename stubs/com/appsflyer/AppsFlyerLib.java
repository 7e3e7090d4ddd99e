// Stand-in for the AppsFlyer SDK: it sends nothing, it logs that tracking started.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        // The listener is kept but never called, unlike AppsFlyer, which hands conversion data to
        // it.
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context) {
        Log.i("AppsFlyerLib", "start tracking, dev key " + devKey);
    }
}
