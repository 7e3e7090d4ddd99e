// Stand-in for Play in-app review's manager: asks for and launches the review flow.
package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import task.PendingResult;

public interface ReviewClient {
    PendingResult requestFlow();

    PendingResult launchFlow(Activity activity, ReviewInfo reviewInfo);
}
