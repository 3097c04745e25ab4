/*
 * Shows one consonant entry built from the fragment's argument bundle: two text views and an
 * image, each of which plays its own raw sound when tapped. onCreateView inflates the layout,
 * keeps the host activity and calls setViews only when arguments exist. setViews fills the three
 * views and attaches three listeners. The listeners share the same resolve, play and release steps
 * and differ only in which bundle key names the sound.
 */
package com.valvirel.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.MyTextView;

public class KorKhorFragment extends Fragment {
	private Activity activity;
	/**
	 * Text keys hold strings, and KORKHOR_IMAGE holds a drawable resource id read with getInt.
	 * KORKHOR_SOUND, KORKHOR_LEG and KORKHOR_ANIMAL hold raw resource names. KORKHOR_SOUND_INDEX
	 * is not read in this class.
	 */
	public static final String KORKHOR_CONSONANT = "korkhor name";
	public static final String KORKHOR_LEG_CONSONANT = "legkorkhor name";
	public static final String KORKHOR_IMAGE = "korkhor image";
	public static final String KORKHOR_SOUND = "korkhor sound";
	public static final String KORKHOR_LEG = "korkhor leg";
	public static final String KORKHOR_ANIMAL = "korkhor animal";
	public static final String KORKHOR_SOUND_INDEX = "korkhor sound index";
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.fragment_korkhor, container, false);	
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
		MyTextView txtleg_consonant =rootView.findViewById(R.id.leg_consonant);
		MyTextView korkhorSound =rootView.findViewById(R.id.btn_play_scroll);
		ImageView korkhorImage = rootView.findViewById(R.id.btn_image_show);
		// An absent text key gives null text, and an absent KORKHOR_IMAGE makes getInt return its
		// default of 0.
		txtleg_consonant.setText(args.getString(KORKHOR_LEG_CONSONANT));
		korkhorSound.setText(args.getString(KORKHOR_CONSONANT));
		korkhorImage.setImageResource(args.getInt(KORKHOR_IMAGE));
		korkhorSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The main letter plays KORKHOR_SOUND. The name is resolved to a raw id on every
				// tap, then a fresh player starts and is reset and released once playback
				// completes.
				int resID = getResources().getIdentifier(args.getString(KORKHOR_SOUND), "raw",  activity.getPackageName());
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
		txtleg_consonant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The leg text plays the sound named by KORKHOR_LEG, while KORKHOR_LEG_CONSONANT
				// only supplies its label.
				int resID = getResources().getIdentifier(args.getString(KORKHOR_LEG), "raw",  activity.getPackageName());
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
		korkhorImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the image plays KORKHOR_ANIMAL. As with the other two views, every tap
				// makes its own player, so quick repeated taps can play over each other.
				int resID = getResources().getIdentifier(args.getString(KORKHOR_ANIMAL), "raw",  activity.getPackageName());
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
