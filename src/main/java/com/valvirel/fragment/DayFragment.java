/*
 * Shows one day name from the fragment's argument bundle on a tappable text view, and plays a
 * matching raw sound when the view is tapped. onCreateView inflates the layout and keeps the host
 * activity for the click handler. It passes the bundle to setViews only when arguments exist. The
 * sound name is turned into a resource id at tap time, not when the view is built.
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
import com.valvirel.object.MyTextView;

public class DayFragment extends Fragment {
	private Activity activity;
	/**
	 * These are the bundle keys callers must use when building this fragment's arguments.
	 * DAY_SOUND holds a raw resource name that getIdentifier resolves.
	 */
	public static final String DAY_NAME = "dayname";
	public static final String DAY_SOUND = "day sound";
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.fragment_day, container, false);	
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
	private void setViews(View rootView, final Bundle args)
	{
		MyTextView txtDayscroll = rootView.findViewById(R.id.btn_day_scroll);
		txtDayscroll.setText(args.getString(DAY_NAME));
		txtDayscroll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new player from the application context, and its completion
				// listener resets and releases it. A player therefore lives only until its sound
				// finishes.
				int resID = getResources().getIdentifier(args.getString(DAY_SOUND), "raw",  activity.getPackageName());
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
