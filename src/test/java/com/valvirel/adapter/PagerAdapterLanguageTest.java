/*
 * Checks that the pager adapters build their first page from the stored KH-EN value. With 1, the
 * consonant, vowel, day and month pages carry Khmer data; with 2, the consonant page carries its
 * English name.
 */
package com.valvirel.adapter;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.valvirel.itemscroll.KorKhor;
import com.valvirel.khmerkorkhor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerAdapterLanguageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The activity is created but never moved through its lifecycle; only its fragment manager is
     * used.
     */
    private final FragmentManager fm = Robolectric.buildActivity(KorKhor.class).get().getSupportFragmentManager();

    private void language(int value) {
        // commit writes synchronously, so an adapter built on the next line already sees the new
        // value.
        context.getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE).edit().putInt("KH-EN", value).commit();
    }

    @Test
    public void khmerUnlessTheStoredValueIsTwo() {
        language(1);
        assertEquals("ក", new KorKhorPagerAdapter(fm, context).getItem(0).getArguments().getString("korkhor name"));
        assertEquals(R.drawable.button_v1, new VoWelPagerAdapter(fm, context).getItem(0).getArguments().getInt("vowel image"));
        assertEquals("ថ្ងៃអាទិត្យ", new DayPagerAdapter(fm, context).getItem(0).getArguments().getString("dayname"));
        assertEquals("មករា", new MounthPagerAdapter(fm, context).getItem(0).getArguments().getString("mounthname"));

        language(2);
        assertEquals("Ka", new KorKhorPagerAdapter(fm, context).getItem(0).getArguments().getString("korkhor name"));
    }
}
