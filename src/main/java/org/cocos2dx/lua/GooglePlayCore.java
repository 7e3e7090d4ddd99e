package org.cocos2dx.lua;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class GooglePlayCore {
    // Static variable reference of single_instance
    // of type Singleton
    private static volatile GooglePlayCore instance = null;

    // Static method to create instance of Singleton class
    public static GooglePlayCore getInstance()
    {
        // Double-checked locking. The volatile field makes sure other threads only ever see a
        // fully constructed instance.
        if (instance == null)
        {
            synchronized (GooglePlayCore.class)
            {
                if (instance == null)
                    instance = new GooglePlayCore();
            }
            // instantiate Singleton only when requested
        }
        return instance;
    }

    /**
     * Requests review info first, then launches the flow with it. The listener may be null.
     * OnErrorListener fires only when the request fails; OnCompleteListener fires once a launched
     * flow ends, whatever its result.
     */
    public static void launchGooglePlay(Activity activity, final GooglePlayFlowListener listener)
    {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    // The review flow has finished; completion is reported whatever its outcome.
                    if (listener!=null)
                        listener.OnCompleteListener();
                });
            }else {
                if (listener!=null)
                    listener.OnErrorListener();
            }
        });
    }
    // private constructor restricted to this class itself
    private GooglePlayCore()
    {
    }


    public interface GooglePlayFlowListener {
        void OnErrorListener();
        void OnCompleteListener();
    }
}
