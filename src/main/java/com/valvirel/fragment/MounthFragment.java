/*
 * Shows one month name from the argument bundle and plays its raw sound on tap, sizing the text by
 * screen height unless a stored language value says otherwise. onCreateView reads an int from the
 * "MyPrefsFileKorKhor" preferences and measures the screen before it calls setViews, because
 * setViews branches on both values. The bundle is applied only when it is non-null.
 */
package com.valvirel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.MyTextView;
import com.valvirel.object.SharedPreferenceSave;

public class MounthFragment extends Fragment {
	private Activity activity;
	public static final String MOUNTH_NAME = "mounthname";
	public static final String MOUNTH_SOUND = "mounth sound";
	private MyTextView txtMounth;
	private int width;
	/**
	 * This is the full display height in pixels. screenchecked sets it before setViews reads it.
	 */
	private int height;
	/**
	 * Holds the stored "KH-EN" value. A value of 2 keeps the layout's own text size, and any other
	 * value picks a size from height.
	 */
	private int checklangaugeNumber;
	private SharedPreferences prefs;
	
	private SharedPreferenceSave sharedPreferenceSave;
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.fragment_mounth, container, false);	
		activity = getActivity();		
		Bundle args = getArguments();
		// the banner is configured but never added to the layout
		AdView mAdView = new AdView(activity);
         mAdView.setAdSize(AdSize.BANNER);
         mAdView.setAdUnitId( getString(R.string.adUnitid));
        sharedPreferenceSave = new SharedPreferenceSave();
		// "KH-EN" reads as 0 until something stores a value under that key in this same file.
		prefs = activity.getSharedPreferences(
				"MyPrefsFileKorKhor", Context.MODE_PRIVATE);
		checklangaugeNumber = prefs.getInt("KH-EN", 0);
        screenchecked();
        if (args != null) {
	        setViews(rootView,args);
	    } 
		return rootView;		
	}
	private void screenchecked() {
		// Resources.getSystem() reports the metrics of the whole device display in pixels, not the
		// metrics of this fragment's own resources.
		width = Resources.getSystem().getDisplayMetrics().widthPixels;
		 height = Resources.getSystem().getDisplayMetrics().heightPixels;
	}
	private void setViews(View rootView,final Bundle args)
	{
		txtMounth = rootView.findViewById(R.id.btn_mounth_scroll);
		// Both branches set the same text from MOUNTH_NAME and differ only in whether the size is
		// changed.
		if(checklangaugeNumber==2)
		{
		txtMounth .setText(args.getString(MOUNTH_NAME));
		
		}
		else
		{
			// The checks run in order. Height 800 or less gives 15, and 1200 or more gives 25.
			// Height 1100 fails the first two tests and gets 20, while 1000 fails all three and
			// falls to the else with 30. setTextSize(float) takes scaled pixels.
			if(height<=800)
			{
			txtMounth .setText(args.getString(MOUNTH_NAME));
			txtMounth .setTextSize(15);
			}
			else if(height>=1200)
			{
			txtMounth .setText(args.getString(MOUNTH_NAME));
			txtMounth .setTextSize(25);
			}
			else if(height>=1080)
			{
			txtMounth .setText(args.getString(MOUNTH_NAME));
			txtMounth .setTextSize(20);
			}
			else
			{
				txtMounth .setText(args.getString(MOUNTH_NAME));
				txtMounth .setTextSize(30);
			}
		}
		txtMounth .setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// Tap handling resolves the sound name to a raw id, starts a new player and
				// releases it in the completion callback.
				int resID = getResources().getIdentifier(args.getString(MOUNTH_SOUND), "raw", activity.getPackageName());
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
