/*
 * Supplies a ViewPager with one MounthFragment per entry of a month-name string array, choosing
 * that array once from the stored "KH-EN" preference. getItem pairs the name and sound entries at
 * the same position into the fragment's arguments, while getCount and getPageTitle read the name
 * array, so the sound array must be at least as long.
 */
package com.valvirel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvirel.fragment.MounthFragment;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.SharedPreferenceSave;

public class MounthPagerAdapter extends FragmentPagerAdapter {

    private SharedPreferenceSave sharedPreferenceSave = new SharedPreferenceSave();
    private int checklangaugeNumber;

    String [] mounthname;
    String [] mounthsound;
    private SharedPreferences prefs;

    /**
     * A value of exactly 2 picks mounth_name_en and any other, including the default 0 when the
     * key is absent, picks mounth_name; mounth_name_sound is loaded in both branches.
     */
    public MounthPagerAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        prefs = mContext.getSharedPreferences("MyPrefsFileKorKhor", Context.MODE_PRIVATE);
        checklangaugeNumber = prefs.getInt("KH-EN", 0);
        if(checklangaugeNumber == 2){
            mounthname = mContext.getResources().getStringArray(R.array.mounth_name_en);
            mounthsound = mContext.getResources().getStringArray(R.array.mounth_name_sound);
        }else {
            mounthname = mContext.getResources().getStringArray(R.array.mounth_name);
            mounthsound = mContext.getResources().getStringArray(R.array.mounth_name_sound);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("mounthname", new KhmerRender().renderKhmer(mounthname[position]));
        bundle.putString("mounth sound", new KhmerRender().renderKhmer(mounthsound[position]));
        MounthFragment mounthFragment = new MounthFragment();
        mounthFragment.setArguments(bundle);
        return mounthFragment;
    }

    @Override
    public int getCount() {
        return mounthname.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the stored entry as is, without the renderKhmer step used in getItem.
        return mounthname[position];
    }
}
