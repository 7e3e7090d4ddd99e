// Stand-in for Play in-app review's factory and the Play Store behind it: no review screen shows here.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // This always succeeds here; in Play in-app review the request can fail.
                return new Task<>(true, new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "launchReviewFlow " + activity.getClass().getSimpleName());
                return new Task<>(true, null);
            }
        };
    }
}
