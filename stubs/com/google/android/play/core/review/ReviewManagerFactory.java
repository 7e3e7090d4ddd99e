// Stand-in for Play in-app review's factory and the Play Store behind it: no review screen shows here.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import review.ReviewClient;
import task.PendingResult;

public class ReviewManagerFactory {
    public static ReviewClient create(Context context) {
        return new ReviewClient() {
            @Override
            public PendingResult requestFlow() {
                return new PendingResult(true, new ReviewInfo());
            }

            @Override
            public PendingResult launchFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewClient", "launchFlow " + activity.getClass().getSimpleName());
                return new PendingResult(true, null);
            }
        };
    }
}
