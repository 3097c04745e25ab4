/*
 * Shows one vowel as a background image on a tappable view and plays its raw sound when tapped,
 * with all data taken from the argument bundle. onCreateView inflates the vowel layout and keeps
 * the host activity for the click handler. It calls setViews only when arguments are present.
 */
package com.valvirel.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.MyTextViewlimon;

public class VoWelFragment extends Fragment {
	private Activity activity;
	public static final String VOWEL_NAME = "vowel";
	/**
	 * VOWEL_SOUND holds a raw resource name that is resolved only when the view is tapped.
	 */
	public static final String VOWEL_SOUND = "vowel sound";
	public static final String VOWEL_IMAGE = "vowel image";
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.fragment_vowel, container, false);	
		activity = getActivity();		
		Bundle args = getArguments();
		// the banner is configured but never added to the layout
		AdView mAdView = new AdView(activity);
         mAdView.setAdSize(AdSize.BANNER);
         mAdView.setAdUnitId( getString(R.string.adUnitid));
         
        if (args != null) {
	        setViews(rootView,args);
	    } 		
		return rootView;		
	}
	private void setViews(View rootView,final Bundle args)
	{
		MyTextViewlimon khmervowel = rootView.findViewById(R.id.btn_vowel_scroll);
		// VOWEL_IMAGE holds a drawable resource id. VOWEL_NAME is not read here, so no
		// text from the arguments is shown.
		khmervowel.setBackgroundResource(args.getInt(VOWEL_IMAGE));
		khmervowel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				// args is declared final so the listener can still read the sound name after
				// setViews returns. Each tap starts a separate player, which is reset and released
				// when its sound finishes.
				int resID = getResources().getIdentifier(args.getString(VOWEL_SOUND), "raw",  activity.getPackageName());
				MediaPlayer	mp = MediaPlayer.create(activity.getApplicationContext(),resID);		    			
 				mp.start();
 				 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();
							
						}
					});
			}
		});
		
	}
}
