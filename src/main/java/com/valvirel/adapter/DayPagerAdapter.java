/*
 * Supplies a ViewPager with one DayFragment per entry of a day-name string array, choosing that
 * array once in the constructor from the stored "KH-EN" preference. getItem builds each page's
 * arguments from the same position in the name and sound arrays, while getCount and getPageTitle
 * read the name array directly, so the sound array must be at least as long.
 */
package com.valvirel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvirel.fragment.DayFragment;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.SharedPreferenceSave;

public class DayPagerAdapter extends FragmentPagerAdapter {

    private SharedPreferenceSave sharedPreferenceSave = new SharedPreferenceSave();
    private int checklangaugeNumber;

    String [] dayname;
    String [] daysound;
    private SharedPreferences prefs;

    /**
     * A stored value of exactly 2 selects day_name_en; any other value, including the default 0
     * when the key is absent, selects day_name. The sound array is day_sound_name in both
     * branches.
     */
    public DayPagerAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        prefs = mContext.getSharedPreferences("MyPrefsFileKorKhor", Context.MODE_PRIVATE);
        checklangaugeNumber = prefs.getInt("KH-EN", 0);
        if(checklangaugeNumber == 2){
            dayname = mContext.getResources().getStringArray(R.array.day_name_en);
            daysound = mContext.getResources().getStringArray(R.array.day_sound_name);
        }else {
            dayname = mContext.getResources().getStringArray(R.array.day_name);
            daysound = mContext.getResources().getStringArray(R.array.day_sound_name);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("dayname", new KhmerRender().renderKhmer(dayname[position]));
        bundle.putString("day sound", new KhmerRender().renderKhmer(daysound[position]));
        DayFragment dayFragment = new DayFragment();
        dayFragment.setArguments(bundle);
        return dayFragment;
    }

    @Override
    public int getCount() {
        return dayname.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the raw array entries, not passed through renderKhmer as the bundle strings
        // are.
        return dayname[position];
    }
}
