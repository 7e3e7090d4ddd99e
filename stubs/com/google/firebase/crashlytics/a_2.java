// Stand-in for Firebase Crashlytics (called by its obfuscated names): reports are logged, not sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class a_2 {
    private static final String TAG = "FirebaseCrashlytics";
    private static final a_2 instance = new a_2();
    private final Map<String, String> customKeys = new TreeMap<>();
    private String userId;

    /** The one instance. */
    public static a_2 b() {
        return instance;
    }

    /** Turns collection on or off. */
    public void f(boolean enabled) {
        // The flag is only logged; nothing stops later reports, unlike Crashlytics with collection
        // off.
        Log.i(TAG, "setCrashlyticsCollectionEnabled " + enabled);
    }

    /** Sends the unsent reports. */
    public void a() {
        Log.i(TAG, "sendUnsentReports");
    }

    /** Adds a log line to the next report. */
    public void d(String message) {
        Log.i(TAG, "log " + message);
    }

    /** Sets a custom key. */
    public void g(String key, int value) {
        h(key, String.valueOf(value));
    }

    /** Sets a custom key. */
    public void h(String key, String value) {
        customKeys.put(key, value);
        Log.i(TAG, "setCustomKey " + key + "=" + value);
    }

    /** Sets the user id. */
    public void i(String id) {
        userId = id;
        Log.i(TAG, "setUserId " + id);
    }

    /** Records a non-fatal exception with the user id and custom keys. */
    public void e(Throwable throwable) {
        // A null throwable throws here, while Crashlytics logs and ignores it.
        Log.i(TAG, "recordException " + throwable + " caused by " + throwable.getCause()
                + " user " + userId + " keys " + customKeys);
    }
}
