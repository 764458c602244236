/*
 * Checks that the splash screen starts nothing for the first 2900 ms of looper time, starts the
 * next screen by 3000 ms, and opens the dashboard when Paper holds a bhCode and login otherwise.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.login.ActivityLogin;

import io.paperdb.Paper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends ScreenTestBase {

    private MainActivity splashAfterThreeSeconds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 2900 then 100 ms pins the start between those two times on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void withoutStoredLoginOpensLogin() {
        MainActivity splash = splashAfterThreeSeconds();
        next(splash, ActivityLogin.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredLoginOpensDashboard() {
        // Any stored bhCode counts as a stored login; clearStorage left none for the other test.
        Paper.book().write("bhCode", "BH-07");
        next(splashAfterThreeSeconds(), ActivityDashboard.class);
    }
}
