/*
 * Holds one shared instance whose Activity, set by initSdk, is used to send text shares straight
 * to the Facebook app, so initSdk must run before share.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares through the Facebook app: the Facebook SDK is not used here.
 */
public class FBSdk {
    // Static variable reference of single_instance
    // of type Singleton
    private static volatile FBSdk instance = null;

    private Activity mActivity = null;

    // Static method to create instance of Singleton class
    public static FBSdk getInstance()
    {
        if (instance == null)
        {
            // The recheck under the lock stops two threads that both saw null from each building
            // an instance.
            synchronized (FBSdk.class)
            {
                if (instance == null)
                    instance = new FBSdk();
            }
        }
        return instance;
    }

    // private constructor restricted to this class itself
    private FBSdk()
    {
    }

    public void initSdk(Activity activity)
    {
        mActivity = activity;
    }

    /**
     * Sends the message as plain text to the Facebook app.
     */
    public void share(String msg)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        // Tying the intent to this package skips the chooser; when that app is absent,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.facebook.katana");
        mActivity.startActivity(intent);
    }
}
