/*
 * Builds one KorKhorFragment page per entry of a consonant-name array, packing six strings and a
 * drawable id taken from parallel arrays at the same index. The constructor loads every array
 * once, picking the name array from the "KH-EN" preference, so a later change to that preference
 * only shows up in a newly built adapter. getItem looks up the picture through adaptImage, and
 * getCount follows the name array, so every other array must be at least that long.
 */
package com.valvirel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvirel.fragment.KorKhorFragment;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.SharedPreferenceSave;

public class KorKhorPagerAdapter extends FragmentPagerAdapter {

    private SharedPreferenceSave sharedPreferenceSave = new SharedPreferenceSave();
    private int checklangaugeNumber;

    String [] korkhorname;
    String [] legkorkhor;
    String [] korkhorsound;
    String [] korkhorsoundindex;
    String [] korkhorleg;
    String [] korkhoranimal;
    private SharedPreferences prefs;

    /**
     * Only the name array depends on the language setting: 2 picks kor_khor_en, and anything else,
     * including the default 0, picks kor_khor.
     */
    public KorKhorPagerAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        prefs = mContext.getSharedPreferences("MyPrefsFileKorKhor", Context.MODE_PRIVATE);
        checklangaugeNumber = prefs.getInt("KH-EN", 0);
        if(checklangaugeNumber == 2){
            korkhorname = mContext.getResources().getStringArray(R.array.kor_khor_en);
        }else {
            korkhorname = mContext.getResources().getStringArray(R.array.kor_khor);
        }
        legkorkhor = mContext.getResources().getStringArray(R.array.leg_consonant);
        // korkhorsoundindex and korkhorsound are both loaded from the kor_khor_sound array, so the
        // two fields hold equal entries at every position.
        korkhorsoundindex = mContext.getResources().getStringArray(R.array.kor_khor_sound);
        korkhorsound = mContext.getResources().getStringArray(R.array.kor_khor_sound);
        korkhorleg = mContext.getResources().getStringArray(R.array.consonant_leg);
        korkhoranimal = mContext.getResources().getStringArray(R.array.consonant_animal);
    }

    /**
     * Called by FragmentPagerAdapter when the page at this position has no fragment yet; position
     * runs from 0 to getCount() - 1, and any array shorter than korkhorname makes this throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The four name and sound strings each go through a fresh KhmerRender instance before
        // being stored.
        bundle.putString("korkhor name", new KhmerRender().renderKhmer(korkhorname[position]));
        bundle.putString("legkorkhor name", new KhmerRender().renderKhmer(legkorkhor[position]));
        bundle.putString("korkhor sound", new KhmerRender().renderKhmer(korkhorsound[position]));
        bundle.putString("korkhor sound index", new KhmerRender().renderKhmer(korkhorsoundindex[position]));
        // The leg and animal entries go into the bundle as stored, without the renderKhmer step.
        bundle.putString("korkhor leg", korkhorleg[position]);
        bundle.putString("korkhor animal", korkhoranimal[position]);
        // The image is a drawable resource id; for example position 3 gives button_bee.
        bundle.putInt("korkhor image",  adaptImage(position));
        KorKhorFragment korKhorFragment = new KorKhorFragment();
        korKhorFragment.setArguments(bundle);
        return korKhorFragment;
    }

    @Override
    public int getCount() {
        // The count follows korkhorname, but adaptImage has images only for positions 0 to 32.
        // With 33 entries every page gets a picture; any extra page gets id 0.
        return korkhorname.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the sound-index array rather than the name array, and are returned
        // unrendered.
        return korkhorsoundindex[position];
    }

    /**
     * Maps a page position to a fixed consonant picture by a switch over 0 to 32; the order must
     * match the order of the string arrays, because the shared index is the only link between a
     * picture and its text. Any other position matches no case and returns 0.
     */
    private int adaptImage(int postion){
        int icon = 0;
        switch (postion){
            case 0 :
                icon = R.drawable.button_kok;
                break;
            case 1 :
                icon = R.drawable.button_klar;
                break;
            case 2 :
                icon = R.drawable.button_kou;
                break;
            case 3 :
                icon = R.drawable.button_bee;
                break;
            case 4 :
                icon = R.drawable.button_shell;
                break;
            case 5 :
                icon = R.drawable.button_sparrow;
                break;
            case 6 :
                icon = R.drawable.button_cat;
                break;
            case 7 :
                icon = R.drawable.button_pig;
                break;
            case 8 :
                icon = R.drawable.button_antelope;
                break;
            case 9 :
                icon = R.drawable.button_hammer;
                break;
            case 10 :
                icon = R.drawable.button_elephant;
                break;
            case 11 :
                icon = R.drawable.button_station;
                break;
            case 12 :
                icon = R.drawable.button_dokder;
                break;
            case 13 :
                icon = R.drawable.button_teamrea;
                break;
            case 14 :
                icon = R.drawable.button_turtle;
                break;
            case 15 :
                icon = R.drawable.button_fish;
                break;
            case 16 :
                icon = R.drawable.button_rabit;
                break;
            case 17 :
                icon = R.drawable.button_duck;
                break;
            case 18 :
                icon = R.drawable.button_thida;
                break;
            case 19 :
                icon = R.drawable.button_dragon;
                break;
            case 20 :
                icon = R.drawable.button_borbel;
                break;
            case 21 :
                icon = R.drawable.button_psort;
                break;
            case 22 :
                icon = R.drawable.button_goat;
                break;
            case 23 :
                icon = R.drawable.button_phe;
                break;
            case 24 :
                icon = R.drawable.button_chicken;
                break;
            case 25 :
                icon = R.drawable.button_yeay;
                break;
            case 26 :
                icon = R.drawable.button_fly;
                break;
            case 27 :
                icon = R.drawable.button_donkey;
                break;
            case 28 :
                icon = R.drawable.button_monkey;
                break;
            case 29 :
                icon = R.drawable.button_horse;
                break;
            case 30 :
                icon = R.drawable.button_hang;
                break;
            case 31 :
                icon = R.drawable.button_car;
                break;
            case 32 :
                icon = R.drawable.button_camel;
                break;

        }
        // Reaching here with no matched case leaves icon at its initial 0.
        return  icon;
    }


}
