/*
 * Opens each lesson list screen and taps one of its buttons before and after the title sound ends.
 * It follows the intent into the pager screen at that index and checks the page's text, images,
 * transition and sounds. Sounds are checked two ways: SoundPool plays read from the screen's sound
 * manager, and MediaPlayers recorded as they are created. Months also get a display size check,
 * and some lessons run in English by storing KH-EN as 2.
 */
package com.valvirel.khmerkorkhor;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valvirel.itemscroll.KhmerDay;
import com.valvirel.itemscroll.KhmerMounth;
import com.valvirel.itemscroll.KhmerNumber;
import com.valvirel.itemscroll.KhmerVoWel;
import com.valvirel.itemscroll.KorKhor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each lesson screen, its pager and the pages. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    /**
     * Filled by the create listener in setUp in creation order, so the last entry is the newest
     * player.
     */
    private final List<ShadowMediaPlayer> playersCreated = new ArrayList<>();

    @Before
    public void setUp() {
        // The background pool never runs the screens' tasks here: each list must be ready and
        // its title sound playing without them.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // Every media source reports a 500 ms length, so idling the looper for one second lets a
        // started sound finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> playersCreated.add(shadow));
    }

    /**
     * Looks up a raw resource id by file name; getIdentifier returns 0 when no such resource
     * exists.
     */
    private static int raw(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "raw", "com.valvirel.khmerkorkhor");
    }

    private static void assertPlayed(Activity activity, String sound) {
        // Reaches the activity's SoundManager and its SoundPool by reflection, so both field names
        // must stay as they are.
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "soundManager"), "soundPool");
        assertTrue(sound, shadowOf(pool).wasResourcePlayed(raw(sound)));
    }

    /** A tap on a page view plays that view's own sound through a new MediaPlayer. */
    private void assertTapPlays(View view, String sound) {
        view.performClick();
        ShadowMediaPlayer player = playersCreated.get(playersCreated.size() - 1);
        // The tap must load the raw resource through its android.resource URI and leave the player
        // started.
        assertEquals(DataSource.toDataSource("android.resource://com.valvirel.khmerkorkhor/" + raw(sound)),
                player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /**
     * Taps the list button before and after the title sound completes, checks the sound and the
     * pager it opens at that index, closes the list with Up, then returns the pager's page view.
     */
    private View openPage(Class<? extends Activity> list, int buttonId, String sound,
                          Class<? extends FragmentActivity> pager, int index) {
        Activity activity = Robolectric.buildActivity(list).setup().get();
        activity.findViewById(buttonId).performClick();
        // The first tap comes while the title sound is still playing, and it is expected to start
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // One second outlasts the 500 ms length set in setUp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(buttonId).performClick();
        assertPlayed(activity, sound);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(pager.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing currentindex extra fail the check.
        assertEquals(index, intent.getIntExtra("currentindex", -1));
        // Up on the list screen is expected to finish it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        FragmentActivity pages = Robolectric.buildActivity(pager, intent).setup().get();
        ViewPager viewPager = pages.findViewById(R.id.pager);
        assertEquals(index, viewPager.getCurrentItem());
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // which is how the page at index is found.
        View page = pages.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
        // Without smooth scrolling the move is immediate, and the idle runs the layout that gives
        // the old page its new position.
        viewPager.setCurrentItem(index + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The page left behind is zoomed out and faded by the pager's transformer.
        assertEquals(0.85f, page.getScaleX(), 0.01f);
        assertEquals(0.5f, page.getAlpha(), 0.01f);
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void english() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE)
                .edit().putInt("KH-EN", 2).commit();
    }

    @Test
    public void consonants() {
        // Button consonant5 maps to index 4 and sound kor_5, so sound names count from 1 here.
        View page = openPage(ConsonantActivity.class, R.id.consonant5, "kor_5", KorKhor.class, 4);
        assertEquals("ង", text(page, R.id.btn_play_scroll));
        assertEquals("្ង", text(page, R.id.leg_consonant));
        ImageView picture = page.findViewById(R.id.btn_image_show);
        assertEquals(R.drawable.button_shell, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // openPage moved the pager on to index 5, whose sound kor_6 is expected to have played.
        assertPlayed((Activity) page.getContext(), "kor_6");
        assertTapPlays(page.findViewById(R.id.btn_play_scroll), "kor_5");
        assertTapPlays(page.findViewById(R.id.leg_consonant), "leg_5");
        assertTapPlays(picture, "animal_shell");
    }

    @Test
    @Config(qualifiers = "w600dp-h1100dp-mdpi")
    public void khmerMonthPageTextSizeFollowsDisplayHeight() {
        // The intent has no currentindex extra, so the pager is expected to open at the first
        // month.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KhmerMounth.class);
        FragmentActivity pages = Robolectric.buildActivity(KhmerMounth.class, intent).setup().get();
        TextView month = pages.findViewById(R.id.btn_mounth_scroll);
        assertEquals("មករា", month.getText().toString());
        // At mdpi one pixel equals one dp, so 20 px is the size expected for this display, 1100 dp
        // tall.
        assertEquals(20f, month.getTextSize(), 0f);
    }

    @Test
    public void vowelsWithEnglishImages() {
        english();
        View page = openPage(VoWelActivity.class, R.id.vowel3, "vowel_3", KhmerVoWel.class, 2);
        assertEquals(R.drawable.button_v3_en, shadowOf(page.getBackground()).getCreatedFromResId());
        assertPlayed((Activity) page.getContext(), "vowel_4");
        assertTapPlays(page, "vowel_3");
    }

    @Test
    public void numbers() {
        // Button number11 opens index 10. Unlike the consonants, the sound number here equals the
        // index.
        View page = openPage(NumberActivity.class, R.id.number11, "num_10", KhmerNumber.class, 10);
        assertEquals("១០", text(page, R.id.btn_number_scroll));
        assertPlayed((Activity) page.getContext(), "num_11");
        assertTapPlays(page, "num_10");
    }

    @Test
    public void daysInEnglish() {
        english();
        View page = openPage(DayActivity.class, R.id.day2, "day_monday", KhmerDay.class, 1);
        assertEquals("Monday", text(page, R.id.btn_day_scroll));
        assertPlayed((Activity) page.getContext(), "day_tuesday");
        assertTapPlays(page, "day_monday");
    }

    @Test
    public void monthsInEnglish() {
        english();
        View page = openPage(MounthActivity.class, R.id.mounth5, "mounth_may", KhmerMounth.class, 4);
        assertEquals("May", text(page, R.id.btn_mounth_scroll));
        assertPlayed((Activity) page.getContext(), "mounth_june");
        assertTapPlays(page, "mounth_may");
    }
}
