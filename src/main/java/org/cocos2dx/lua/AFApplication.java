/*
 * Initialises the AppsFlyer SDK once per process from the Application's onCreate, registering a
 * conversion listener and then starting the SDK with this application context.
 */
package org.cocos2dx.lua;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AFApplication extends Application
{

    static final String AF_DEV_KEY ="YOUR_APPSFLYER_DEV_KEY";
    @Override
    public void onCreate() {
        super.onCreate();

        // Covers all four listener callbacks: conversion data success and failure, and app-open
        // attribution success and failure.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };

        // Init registers the key and listener before start begins the session; both calls use the
        // shared AppsFlyerLib singleton.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    public static void appsflyerEvent(String type, String name, String uuid, String eventIn)
    {
    }
}
