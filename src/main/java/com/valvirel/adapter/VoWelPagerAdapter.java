/*
 * Supplies a ViewPager with one VoWelFragment per entry of the khmer_vowel array, passing the
 * vowel text, its sound text and a picture id for the same position. The text arrays are fixed,
 * but the picture depends on the "KH-EN" preference, which the constructor reads once and
 * adaptImage consults on every call. Because the setting is cached in a field, changing it has no
 * effect on an existing adapter; a new one must be built.
 */
package com.valvirel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvirel.fragment.VoWelFragment;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.SharedPreferenceSave;

public class VoWelPagerAdapter extends FragmentPagerAdapter {

    private SharedPreferenceSave sharedPreferenceSave = new SharedPreferenceSave();
    /**
     * Holds the "KH-EN" value read in the constructor; 2 is the only value the code tests for.
     */
    private int checklangaugeNumber;

    /**
     * vowelname drives the page count and titles; vowelsoundname is indexed by the same position
     * and must be at least as long.
     */
    String [] vowelname;
    String [] vowelsoundname;
    private SharedPreferences prefs;

    /**
     * checklangaugeNumber is read here but used only by adaptImage; the vowel and sound arrays are
     * the same for every language value. The default 0 applies when the key is absent.
     */
    public VoWelPagerAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        prefs = mContext.getSharedPreferences("MyPrefsFileKorKhor", Context.MODE_PRIVATE);
        checklangaugeNumber = prefs.getInt("KH-EN", 0);
        vowelname = mContext.getResources().getStringArray(R.array.khmer_vowel);
        vowelsoundname = mContext.getResources().getStringArray(R.array.khmer_vowel_sound);

    }

    /**
     * Called by FragmentPagerAdapter for a position from 0 to getCount() - 1 when that page has no
     * fragment yet; a vowelsoundname shorter than vowelname makes this throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Both strings go through a fresh KhmerRender before being stored, while getPageTitle
        // returns the raw entry.
        bundle.putString("vowel", new KhmerRender().renderKhmer(vowelname[position]));
        bundle.putString("vowel sound", new KhmerRender().renderKhmer(vowelsoundname[position]));
        // The picture is chosen by position and by the cached language value, not by the vowel
        // text, so the drawable order has to match the order of khmer_vowel.
        bundle.putInt("vowel image", adaptImage(position));
        VoWelFragment voWelFragment = new VoWelFragment();
        voWelFragment.setArguments(bundle);
        return voWelFragment;
    }

    /**
     * Maps a page position from 0 to 22 to one of 23 numbered vowel drawables, whose number is one
     * higher than the position. Within each case a stored value of exactly 2 picks the variant
     * whose name ends in _en and any other value picks the plain one; for example position 4 with
     * value 2 returns button_v5_en, and with value 0 returns button_v5. Every case returns from
     * both branches, so none falls through to the next.
     */
    private int adaptImage(int position) {
        int icon = 0 ;
        switch (position) {
            case 0:
                // The comparison uses the field cached at construction, so every call on one
                // adapter picks the same variant.
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v1_en;
                    return icon;
                }else {
                    icon = R.drawable.button_v1;
                    return icon;
                }
            case 1:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v2_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v2;
                    return icon;
                }
            case 2:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v3_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v3;
                    return icon;
                }
            case 3:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v4_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v4;
                    return icon;
                }
            case 4:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v5_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v5;
                    return icon;
                }
            case 5:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v6_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v6;
                    return icon;
                }
            case 6:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v7_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v7;
                    return icon;
                }
            case 7:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v8_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v8;
                    return icon;
                }
            case 8:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v9_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v9;
                    return icon;
                }
            case 9:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v10_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v10;
                    return icon;
                }
            case 10:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v11_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v11;
                    return icon;
                }
            case 11:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v12_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v12;
                    return icon;
                }
            case 12:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v13_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v13;
                    return icon;
                }
            case 13:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v14_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v14;
                    return icon;
                }
            case 14:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v15_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v15;
                    return icon;
                }
            case 15:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v16_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v16;
                    return icon;
                }
            case 16:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v17_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v17;
                    return icon;
                }
            case 17:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v18_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v18;
                    return icon;
                }
            case 18:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v19_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v19;
                    return icon;
                }
            case 19:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v20_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v20;
                    return icon;
                }
            case 20:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v21_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v21;
                    return icon;
                }
            case 21:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v22_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v22;
                    return icon;
                }
            case 22:
                if (checklangaugeNumber == 2) {
                    icon = R.drawable.button_v23_en;
                    return icon;
                }else{
                    icon = R.drawable.button_v23;
                    return icon;
                }
        }
        // Reached only when position is outside 0 to 22; icon still holds its initial 0.
        return icon;
    }

    /**
     * Page count follows vowelname alone: with 23 entries each page has a picture, and any extra
     * page gets id 0 from adaptImage.
     */
    @Override
    public int getCount() {
        return vowelname.length;
    }

    /**
     * Titles are the raw array entries, not the rendered text placed in the fragment bundle.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return vowelname[position];
    }
}
