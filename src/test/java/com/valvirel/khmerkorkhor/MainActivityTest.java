/*
 * Checks the home screen. Each of its seven buttons must be on screen and start its screen, and
 * English stored under KH-EN switches the button images. Back asks for a rating until Rate or
 * Later is chosen, and after that it needs two presses to close. The options menu opens the about
 * screen, and Up closes it.
 */
package com.valvirel.khmerkorkhor;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);

    /** The menu and its Back flags must be ready before the background pool runs any task. */
    @Before
    public void holdBackgroundTasks() {
        // With a no-op executor, tasks handed to the background pool never run in these tests.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void back(Activity activity) {
        // Only the down event is sent, and the tests rely on the screen reacting to it alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = start();
        int[] buttons = {R.id.click_korkhor, R.id.click_vowel, R.id.click_number, R.id.click_day,
                R.id.click_mounth, R.id.click_draw, R.id.click_change_language};
        Class<?>[] screens = {ConsonantActivity.class, VoWelActivity.class, NumberActivity.class,
                DayActivity.class, MounthActivity.class, KorKhorFingerPaint.class, LanguageActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getGlobalVisibleRect is false when no part of the button is visible, so each button
            // must be laid out on screen.
            assertTrue(activity.findViewById(buttons[i]).getGlobalVisibleRect(new Rect()));
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // Only the language button closes the home menu, so the new choice is read on return.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishSetsTheEnglishButtonImages() {
        // With no language stored, the consonant button is expected to have no background at all.
        assertNull(start().findViewById(R.id.click_korkhor).getBackground());
        prefs.edit().putInt("KH-EN", 2).commit();
        // Built after the write, so this screen is created with English stored.
        MainActivity activity = start();
        assertEquals(R.drawable.button_consonant_en,
                shadowOf(activity.findViewById(R.id.click_korkhor).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.khmer_alphabet_number_kh,
                shadowOf(activity.findViewById(R.id.btn_consonant_home).getBackground()).getCreatedFromResId());
    }

    @Test
    public void backAsksForARatingAndRateOpensTheStore() {
        MainActivity activity = start();
        back(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rating_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks reach their listeners through a posted message, so the looper
        // must run before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // brateapp defaults to true here, so false shows that Rate wrote it.
        assertFalse(prefs.getBoolean("brateapp", true));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link's id query parameter must be this app's package name.
        assertEquals("com.valvirel.khmerkorkhor", store.getData().getQueryParameter("id"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterStopsTheRatingAndCloses() {
        MainActivity activity = start();
        back(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Later is expected to store blater as false and close the home screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("blater", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutRatingBackShowsExitToastThenSecondBackCloses() {
        // Seeding blater as false, the state Later leaves behind, makes Back skip the rating
        // dialog.
        prefs.edit().putBoolean("blater", false).commit();
        MainActivity activity = start();
        back(activity);
        assertEquals(activity.getString(R.string.exit_app),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second Back, after the toast, is expected to close the screen.
        back(activity);
        assertTrue(activity.isFinishing());

        // A new screen started with English stored shows the English exit text on its first Back.
        prefs.edit().putInt("KH-EN", 2).commit();
        back(start());
        assertEquals(activity.getString(R.string.exit_app_en), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemOpensAboutWithItsTextAndUpCloses() {
        MainActivity activity = start();
        // The options menu is built by hand so its first item can be read and performed directly.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(activity.getString(R.string.info), menu.getItem(0).getTitle().toString());
        menu.performItemAction(menu.getItem(0), 0);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());

        // The intent from the menu is reused, so the about screen gets whatever extras it carried.
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        assertEquals(aboutUs.getString(R.string.about_us),
                ((TextView) aboutUs.findViewById(R.id.txt_about)).getText().toString());
        shadowOf(aboutUs).clickMenuItem(android.R.id.home);
        assertTrue(aboutUs.isFinishing());
    }
}
