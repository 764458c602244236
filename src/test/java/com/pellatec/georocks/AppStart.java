package com.pellatec.georocks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app on its host: Robolectric creates the manifest's launcher activity and, after the
 * splash, reports the screen it opened. Run by the README's start command, not by the test suite.
 */
public class AppStart extends ScreenTestBase {

    @Test
    public void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("GeoRocks started: " + launch.getComponent().getShortClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        System.out.println("GeoRocks opened: " + opened.getComponent().getShortClassName());
    }
}
