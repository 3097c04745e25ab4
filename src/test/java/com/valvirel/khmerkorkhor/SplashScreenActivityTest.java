/*
 * Runs the splash screen in real time until it finishes. It checks the animated seek bar thumb,
 * the screen the splash opens, and how the openapp and blater preferences change between launches.
 */
package com.valvirel.khmerkorkhor;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);

    /**
     * Runs the splash until it closes, idling the main looper as the bars move, and returns the
     * screen it started.
     */
    private Intent runSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        SeekBar seekBar = splash.findViewById(R.id.seekbar);
        // The thumb is expected to be a five frame AnimationDrawable that is already running when
        // setup ends.
        AnimationDrawable train = (AnimationDrawable) seekBar.getThumb();
        assertEquals(5, train.getNumberOfFrames());
        assertTrue(train.isRunning());
        // The splash's timer thread starts the next screen, then finishes the splash.
        while (!splash.isFinishing()) {
            // Sleeping lets the timer thread move on in real time, and each idle runs what it
            // posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted just before the splash finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seekBar.getProgress() > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void withoutLanguageOpensLanguageScreen() throws Exception {
        Intent next = runSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The counter only runs once Later was chosen.
        assertEquals(0, prefs.getInt("openapp", 0));
    }

    @Test
    public void withLanguageOpensHomeAndFifthLaunchAfterLaterAsksAgain() throws Exception {
        // Seeds a stored language, Later already chosen and a count of three launches.
        prefs.edit().putInt("KH-EN", 1).putBoolean("blater", false).putInt("openapp", 3).commit();
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This launch raises openapp from 3 to 4 and leaves blater as false.
        assertEquals(4, prefs.getInt("openapp", 0));
        assertEquals(false, prefs.getBoolean("blater", true));

        // The next launch, at a count of 4, is expected to reset openapp to 0 and set blater back
        // to true, so the rating is asked for again.
        runSplash();
        assertEquals(0, prefs.getInt("openapp", -1));
        assertEquals(true, prefs.getBoolean("blater", false));
    }
}
