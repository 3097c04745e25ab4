/*
 * Supplies a ViewPager with one NumberFragment per entry of the khmer_number array, pairing each
 * with the khmer_number_sound entry at the same index. Unlike the other pagers it reads no
 * language preference, so the content is the same for every setting.
 */
package com.valvirel.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvirel.fragment.NumberFragment;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.KhmerRender;

public class NumberPagerAdapter extends FragmentPagerAdapter {

    String [] numbername;
    String [] numbersound;

    public NumberPagerAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        numbername = mContext.getResources().getStringArray(R.array.khmer_number);
        numbersound = mContext.getResources().getStringArray(R.array.khmer_number_sound);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The bundle keys are "vowel" and "vowel sound", the same keys VoWelPagerAdapter uses for
        // its pages.
        bundle.putString("vowel", new KhmerRender().renderKhmer(numbername[position]));
        bundle.putString("vowel sound", new KhmerRender().renderKhmer(numbersound[position]));
        NumberFragment numberFragment = new NumberFragment();
        numberFragment.setArguments(bundle);
        return numberFragment;
    }

    @Override
    public int getCount() {
        return numbername.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return numbername[position];
    }
}
