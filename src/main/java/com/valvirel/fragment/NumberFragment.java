/*
 * Shows one number label from the argument bundle in a plain TextView and plays the matching raw
 * sound when it is tapped. onCreateView inflates the English number layout and keeps the host
 * activity for the click handler. It calls setViews only when arguments exist.
 */
package com.valvirel.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valvirel.khmerkorkhor.R;

public class NumberFragment extends Fragment
{
	private Activity activity;
	/**
	 * These keys have the same string values as VoWelFragment's VOWEL_NAME and VOWEL_SOUND, so a
	 * bundle built with either pair is read identically here.
	 */
	public static final String NUMBER_NAME = "vowel";
	public static final String NUMBER_SOUND = "vowel sound";
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_number_en, container, false);
		activity = getActivity();
		Bundle args = getArguments();
		
		// the banner is configured but never added to the layout
		AdView mAdView = new AdView(activity);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(getString(R.string.adUnitid));
		
		if (args != null)
		{
			setViews(rootView, args);
		}
		return rootView;
	}
	
	private void setViews(View rootView, final Bundle args)
	{
		TextView txtNumber = rootView.findViewById(R.id.btn_number_scroll);
		txtNumber.setText(args.getString(NUMBER_NAME));
		txtNumber.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				
				// The name is resolved on every tap, and each player made here is reset and
				// released in its own completion callback.
				int resID = getResources().getIdentifier(args.getString(NUMBER_SOUND), "raw", activity.getPackageName());
				MediaPlayer mp = MediaPlayer.create(activity.getApplicationContext(), resID);
				mp.start();
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
						
					}
				});
				
			}
		});
		
	}
}
