/*
 * Checks that each language button on a freshly built language screen stores its code under KH-EN,
 * starts the home screen and finishes itself.
 */
package com.valvirel.khmerkorkhor;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private void choose(int buttonId, int stored) {
        Activity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.findViewById(buttonId).performClick();
        // getInt falls back to 0, so a button that stored nothing fails against 1 or 2.
        assertEquals(stored, activity.getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE).getInt("KH-EN", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachButtonStoresItsLanguageAndOpensHome() {
        // Khmer is stored as 1 and English as 2, and each call builds its own activity.
        choose(R.id.btnKhmer, 1);
        choose(R.id.btnEnglish, 2);
    }
}
