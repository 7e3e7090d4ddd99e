/*
 * Runs AppActivity's full start under Robolectric, lets 21 simulated seconds pass so the timed
 * Facebook check (at ten) and banner load (at twenty) both fire, prints the two resulting statuses
 * and tears the activity down.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric, run by the README's start command only (its name keeps it out of plain
 * mvn test). Robolectric starts AFApplication from the manifest, then AppActivity; the log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        System.out.println("getFBIsInstall() = " + AppActivity.getFBIsInstall());
        System.out.println("isLoadBannerAd() = " + AppActivity.isLoadBannerAd());
        // Going through pause, stop and destroy in order runs the activity's shutdown callbacks
        // too.
        controller.pause().stop().destroy();
    }
}
