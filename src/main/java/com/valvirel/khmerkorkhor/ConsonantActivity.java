/*
 * Shows 33 text views filled from the kor_khor string array and plays a title sound. When a view
 * is tapped, it plays that entry's sound and opens the KorKhor screen at the tapped position.
 * onCreate sets the action bar title from a stored language flag. Then initData finds the views,
 * sets their text, registers one sound per kor_khor_sound entry and starts the title sound. Click
 * handlers are attached only when the title sound completes. Until then, taps do nothing. A banner
 * and an interstitial ad are requested at creation, and leaving by back or by the up arrow first
 * tries to show the interstitial.
 */
package com.valvirel.khmerkorkhor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvirel.itemscroll.KorKhor;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.SoundManager;

/**
 * The activity owns the title MediaPlayer and releases it in onDestroy, while the ad objects are
 * created in onCreate and only read again when the user leaves.
 */
public class ConsonantActivity extends AppCompatActivity{
	/**
	 * Button N (1 to 33) shows txtkorkhor[N-1], plays txtkorkhorsound[N-1] and sends currentindex
	 * N-1; for example btnKorKhor10 uses index 9. All stay null until intitMyTextView runs inside
	 * initData.
	 */
	private MyTextView btnKorKhor1,btnKorKhor2,btnKorKhor3,btnKorKhor4,btnKorKhor5,btnKorKhor6,
	btnKorKhor7,btnKorKhor8, btnKorKhor9,btnKorKhor10,btnKorKhor11,btnKorKhor12,
	btnKorKhor13,btnKorKhor14,btnKorKhor15,btnKorKhor16,btnKorKhor17,btnKorKhor18,
	btnKorKhor19,btnKorKhor20,btnKorKhor21,btnKorKhor22,btnKorKhor23,btnKorKhor24,
	btnKorKhor25,btnKorKhor26,btnKorKhor27,btnKorKhor28,btnKorKhor29,btnKorKhor30,
	btnKorKhor31,btnKorKhor32,btnKorKhor33;
	/**
	 * Created in onCreate before initData, because setKhmerFont registers sounds into it and every
	 * click handler plays through it.
	 */
	private SoundManager soundManager;
	/**
	 * Private preferences file MyPrefsFileKorKhor, read once in titleMenuBar to choose the title
	 * language.
	 */
	private SharedPreferences prefs;
	/**
	 * Holds the title-sound player; titleSound replaces it and onDestroy releases it.
	 */
	private MediaPlayer mMediaPlayer;
	private SharedPreferenceSave sharedPreferenceSave;
	/**
	 * Stored under KH-EN with default 0; only the value 2 selects the English title.
	 */
	private int checklangaugeNumber;
	/**
	 * Entry i is the text for button i+1; setKhmerFont reads indexes 0 to 32, so the array needs
	 * at least 33 entries.
	 */
	private String[] txtkorkhor;
	/**
	 * Entry i is both a raw resource name and the key played for button i+1, so it must line up
	 * with txtkorkhor and also hold at least 33 entries.
	 */
	private String[] txtkorkhorsound;
	/**
	 * Loop counter for setKhmerFont, kept as a field; the body uses fixed indexes, not this value.
	 */
	int khmerIndex;
	/**
	 * Loop counter for setEventClick; the listeners use fixed indexes, not this value.
	 */
	int eventIndex;
	private AdView mAdView;
	TextView mTitleView;
	MyTextView customTitle;
	/**
	 * Null until the load callback delivers an ad, and set back to null when loading fails;
	 * displayInterstitial checks it before showing.
	 */
	private InterstitialAd mInterstitialAd;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, before intitMyTextView and the adView lookup call
        // findViewById, or those lookups would return null.
        setContentView(R.layout.activity_korkhor);
		// titleSound releases this instance and replaces it with a player created from the title
		// resource.
		mMediaPlayer = new MediaPlayer();
		// The language preference is read inside titleMenuBar, so the title is chosen before any
		// content is filled.
		titleMenuBar();
       // Must exist before initData, since setKhmerFont calls addSound on it during onPreExecute.
       soundManager = new SoundManager(this ) ;
		// onPreExecute runs synchronously inside execute, so by the time this returns the texts
		// are set and the title sound has started.
		initData();
		// Starts SDK initialization; the empty callback means nothing here waits for it to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}

		});
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The request is sent before the listener below is attached.
		mAdView.loadAd(adRequest);
		// When the banner finishes loading, showBannerAd runs.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showBannerAd();
			}
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// Code to be executed when an ad request fails.
			}

			@Override
			public void onAdOpened() {
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
			}

			@Override
			public void onAdClicked() {
				// Code to be executed when the user clicks on an ad.
			}

			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
			}
		});
		// Requests the interstitial that onBackPressed later tries to show.
		loadInterstitialAd();
    }
    /**
     * Builds a new AdView with the BANNER size and the adUnitid string; mAdView keeps the view
     * found in the layout.
     */
    private void showBannerAd(){
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.adUnitid));
	}
	/**
	 * Requests one interstitial asynchronously and lets the callback fill or clear
	 * mInterstitialAd. It is called only from onCreate, so each activity instance holds at most
	 * one loaded ad.
	 */
	private void loadInterstitialAd(){
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		// The ad unit id comes from the interstitial_adm string resource.
		InterstitialAd.load(this, getString(R.string.interstitial_adm), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						 mInterstitialAd = interstitialAd;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd = null;
					}
				});
	}

	/**
	 * Shows the interstitial only when one has loaded, and otherwise just logs. Either way it
	 * returns, so the caller goes on with its own work.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the up arrow enabled in titleMenuBar, and it is routed to
		// onBackPressed so that up and back behave alike, including the interstitial attempt;
		// every other item goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
    /**
     * Sets up the support action bar to show the up arrow and a custom title view instead of the
     * default title, and loads the language flag along the way.
     */
    private void titleMenuBar(){
    	//Drawable background
		// The theme must provide a support action bar, since every call below goes through
		// getSupportActionBar.
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_menubar));
		getSupportActionBar().setDisplayUseLogoEnabled(true);
	    getSupportActionBar().setDisplayShowTitleEnabled(false);
	    getSupportActionBar().setDisplayShowHomeEnabled(true);
	    getSupportActionBar().setDisplayShowCustomEnabled(true);
	    // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The root of actionbar_layout_text must be a MyTextView, or this cast throws
        // ClassCastException.
        customTitle = (MyTextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
        sharedPreferenceSave = new SharedPreferenceSave();
        prefs =getSharedPreferences("MyPrefsFileKorKhor" ,MODE_PRIVATE);
		// A missing key yields 0, which falls into the first branch below.
		checklangaugeNumber = prefs.getInt("KH-EN",0);
		// Example: a stored 1 or the default 0 shows korkor_consonant_title, and only 2 shows
		// korkor_consonant_title_en; both are passed through renderKhmer.
		if(checklangaugeNumber != 2){
	        customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkor_consonant_title)));
		}else{
			customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkor_consonant_title_en)));
		}
	    // Takes effect because setDisplayShowCustomEnabled(true) was set above.
	    getSupportActionBar().setCustomView(customTitle);
    }
    /**
     * Replaces the placeholder player with one loaded from raw/k_title and starts it. Its
     * completion callback is the only caller of setEventClick, so the views become tappable only
     * after the sound finishes.
     */
    private void titleSound(){
		// getIdentifier returns 0 when no raw resource named k_title exists, so that file must be
		// present.
		int id = getResources().getIdentifier("k_title", "raw", getPackageName());
		// Releases the player created in onCreate before the field is overwritten.
		mMediaPlayer.release();
    	mMediaPlayer = MediaPlayer.create(getApplicationContext(), id);

    	//Play sound on Start: create() has already prepared the player
		mMediaPlayer.start();

    	//Stop sound on Completion
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
                   mp.reset();
			       mp.release();
			       // Because the handlers are attached here, a tap during the title sound does
			       // nothing. If the sound never completes, for example because the activity is
			       // left first, no handlers are set.
			       setEventClick();
			}
		});
    }
    /**
     * Wraps setup in an AsyncTask whose doInBackground is empty, so all the work runs in
     * onPreExecute on the main thread that calls execute, before execute returns.
     */
    private void initData() {
        new AsyncTask<Void, Void, Void>(){
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// These touch views, so they run here on the main thread, not in doInBackground.
				// The order matters. The views must be found before setKhmerFont writes to them.
				// setKhmerFont must fill txtkorkhorsound before titleSound runs, because the
				// completion callback calls setEventClick, which reads that array.
				intitMyTextView();
				setKhmerFont();
				titleSound();
			}
			@Override
			protected Void doInBackground(Void... params) {
				// Returns at once, so no work runs off the main thread.
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			}
        }.execute();
	}
    /**
     * Binds the 33 fields to ids consonant1 through consonant33. Each id must exist in
     * activity_korkhor, or its field stays null and setKhmerFont fails on it.
     */
    private void intitMyTextView() {
    	btnKorKhor1 = findViewById(R.id.consonant1);
    	btnKorKhor2 = findViewById(R.id.consonant2);
    	btnKorKhor3 = findViewById(R.id.consonant3);
    	btnKorKhor4 = findViewById(R.id.consonant4);
    	btnKorKhor5 = findViewById(R.id.consonant5);
    	btnKorKhor6 = findViewById(R.id.consonant6);
    	btnKorKhor7 = findViewById(R.id.consonant7);
    	btnKorKhor8 = findViewById(R.id.consonant8);
    	btnKorKhor9 = findViewById(R.id.consonant9);
    	btnKorKhor10 = findViewById(R.id.consonant10);
    	btnKorKhor11 = findViewById(R.id.consonant11);
    	btnKorKhor12 = findViewById(R.id.consonant12);
    	btnKorKhor13 = findViewById(R.id.consonant13);
    	btnKorKhor14 = findViewById(R.id.consonant14);
    	btnKorKhor15 = findViewById(R.id.consonant15);
    	btnKorKhor16 = findViewById(R.id.consonant16);
    	btnKorKhor17 = findViewById(R.id.consonant17);
    	btnKorKhor18 = findViewById(R.id.consonant18);
    	btnKorKhor19 = findViewById(R.id.consonant19);
    	btnKorKhor20 = findViewById(R.id.consonant20);
    	btnKorKhor21 = findViewById(R.id.consonant21);
    	btnKorKhor22 = findViewById(R.id.consonant22);
    	btnKorKhor23 = findViewById(R.id.consonant23);
    	btnKorKhor24 = findViewById(R.id.consonant24);
    	btnKorKhor25 = findViewById(R.id.consonant25);
    	btnKorKhor26 = findViewById(R.id.consonant26);
    	btnKorKhor27 = findViewById(R.id.consonant27);
    	btnKorKhor28 = findViewById(R.id.consonant28);
    	btnKorKhor29 = findViewById(R.id.consonant29);
    	btnKorKhor30 = findViewById(R.id.consonant30);
    	btnKorKhor31 = findViewById(R.id.consonant31);
    	btnKorKhor32 = findViewById(R.id.consonant32);
    	btnKorKhor33 = findViewById(R.id.consonant33);
	}
    //Set Khmer Font to MyTextView
	private void setKhmerFont(){
		// Loads both arrays, then registers each sound name with its raw resource id, so that
		// playSound can later be called with the same string.
		txtkorkhor = getResources().getStringArray(R.array.kor_khor);
		txtkorkhorsound = getResources().getStringArray(R.array.kor_khor_sound);
		for(String soundname: txtkorkhorsound){
			// For a name with no matching raw resource, getIdentifier yields 0.
			int id = getResources().getIdentifier(soundname, "raw", getPackageName());
			soundManager.addSound(soundname, id );
		}
		// Each pass writes the same 33 texts, so any array of 33 or more entries gives the same
		// result. With 1 to 32 entries the first pass throws ArrayIndexOutOfBoundsException, and
		// with an empty array no text is set.
		for (khmerIndex = 0; khmerIndex < txtkorkhor.length; khmerIndex++)
		{
			// Button n takes entry n-1: btnKorKhor1 gets txtkorkhor[0], and so on down to
			// btnKorKhor33, which gets txtkorkhor[32].
			btnKorKhor1.setText(new KhmerRender().renderKhmer(txtkorkhor[0]));
			btnKorKhor2.setText(new KhmerRender().renderKhmer(txtkorkhor[1]));
			btnKorKhor3.setText(new KhmerRender().renderKhmer(txtkorkhor[2]));
			btnKorKhor4.setText(new KhmerRender().renderKhmer(txtkorkhor[3]));
			btnKorKhor5.setText(new KhmerRender().renderKhmer(txtkorkhor[4]));
			btnKorKhor6.setText(new KhmerRender().renderKhmer(txtkorkhor[5]));
			btnKorKhor7.setText(new KhmerRender().renderKhmer(txtkorkhor[6]));
			btnKorKhor8.setText(new KhmerRender().renderKhmer(txtkorkhor[7]));
			btnKorKhor9.setText(new KhmerRender().renderKhmer(txtkorkhor[8]));
			btnKorKhor10.setText(new KhmerRender().renderKhmer(txtkorkhor[9]));
			btnKorKhor11.setText(new KhmerRender().renderKhmer(txtkorkhor[10]));
			btnKorKhor12.setText(new KhmerRender().renderKhmer(txtkorkhor[11]));
			btnKorKhor13.setText(new KhmerRender().renderKhmer(txtkorkhor[12]));
			btnKorKhor14.setText(new KhmerRender().renderKhmer(txtkorkhor[13]));
			btnKorKhor15.setText(new KhmerRender().renderKhmer(txtkorkhor[14]));
			btnKorKhor16.setText(new KhmerRender().renderKhmer(txtkorkhor[15]));
			btnKorKhor17.setText(new KhmerRender().renderKhmer(txtkorkhor[16]));
			btnKorKhor18.setText(new KhmerRender().renderKhmer(txtkorkhor[17]));
			btnKorKhor19.setText(new KhmerRender().renderKhmer(txtkorkhor[18]));
			btnKorKhor20.setText(new KhmerRender().renderKhmer(txtkorkhor[19]));
			btnKorKhor21.setText(new KhmerRender().renderKhmer(txtkorkhor[20]));
			btnKorKhor22.setText(new KhmerRender().renderKhmer(txtkorkhor[21]));
			btnKorKhor23.setText(new KhmerRender().renderKhmer(txtkorkhor[22]));
			btnKorKhor24.setText(new KhmerRender().renderKhmer(txtkorkhor[23]));
			btnKorKhor25.setText(new KhmerRender().renderKhmer(txtkorkhor[24]));
			btnKorKhor26.setText(new KhmerRender().renderKhmer(txtkorkhor[25]));
			btnKorKhor27.setText(new KhmerRender().renderKhmer(txtkorkhor[26]));
			btnKorKhor28.setText(new KhmerRender().renderKhmer(txtkorkhor[27]));
			btnKorKhor29.setText(new KhmerRender().renderKhmer(txtkorkhor[28]));
			btnKorKhor30.setText(new KhmerRender().renderKhmer(txtkorkhor[29]));
			btnKorKhor31.setText(new KhmerRender().renderKhmer(txtkorkhor[30]));
			btnKorKhor32.setText(new KhmerRender().renderKhmer(txtkorkhor[31]));
			btnKorKhor33.setText(new KhmerRender().renderKhmer(txtkorkhor[32]));
		}
	}
	/**
	 * Builds one Intent to KorKhor that all 33 listeners share. Each tap overwrites its
	 * currentindex extra before starting, so the extra always matches the tapped view.
	 */
	private void setEventClick(){
		/***********************Action On Event Click*********************/
		final Intent intent = new Intent(getApplicationContext(),KorKhor.class);
		// Each pass attaches the same listeners again and replaces the earlier ones. An empty
		// sound array leaves every view without a handler.
		for(eventIndex=0; eventIndex < txtkorkhorsound.length; eventIndex++){
			// Example that holds for every listener: tapping btnKorKhor1 plays txtkorkhorsound[0],
			// puts currentindex 0 and starts KorKhor, and btnKorKhor33 does the same with 32.
			btnKorKhor1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[0]);
					intent.putExtra("currentindex", 0);
					startActivity(intent);
					// Must be called right after startActivity to apply to this launch; the same
					// animation is passed as both the enter and the exit animation.
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnKorKhor2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[1]);
					intent.putExtra("currentindex", 1);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnKorKhor3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[2]);
					intent.putExtra("currentindex", 2);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[3]);
					intent.putExtra("currentindex", 3);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[4]);
					intent.putExtra("currentindex", 4);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor6.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[5]);
					intent.putExtra("currentindex", 5);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor7.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[6]);
					intent.putExtra("currentindex", 6);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor8.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[7]);
					intent.putExtra("currentindex", 7);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor9.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[8]);
					intent.putExtra("currentindex", 8);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor10.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[9]);
					intent.putExtra("currentindex", 9);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor11.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[10]);
					intent.putExtra("currentindex", 10);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor12.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[11]);
					intent.putExtra("currentindex", 11);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor13.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[12]);
					intent.putExtra("currentindex", 12);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor14.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[13]);
					intent.putExtra("currentindex", 13);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor15.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[14]);
					intent.putExtra("currentindex", 14);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor16.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[15]);
					intent.putExtra("currentindex", 15);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor17.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[16]);
					intent.putExtra("currentindex", 16);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor18.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[17]);
					intent.putExtra("currentindex", 17);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor19.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[18]);
					intent.putExtra("currentindex", 18);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor20.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[19]);
					intent.putExtra("currentindex", 19);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor21.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[20]);
					intent.putExtra("currentindex", 20);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor22.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[21]);
					intent.putExtra("currentindex", 21);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor23.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[22]);
					intent.putExtra("currentindex", 22);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor24.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[23]);
					intent.putExtra("currentindex", 23);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor25.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[24]);
					intent.putExtra("currentindex", 24);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor26.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[25]);
					intent.putExtra("currentindex", 25);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor27.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[26]);
					intent.putExtra("currentindex", 26);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor28.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[27]);
					intent.putExtra("currentindex", 27);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor29.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[28]);
					intent.putExtra("currentindex", 28);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor30.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[29]);
					intent.putExtra("currentindex", 29);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor31.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[30]);
					intent.putExtra("currentindex", 30);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			btnKorKhor32.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[31]);
					intent.putExtra("currentindex", 31);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			
			// This last view, at index 32, is why both arrays need at least 33 entries.
			btnKorKhor33.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound(txtkorkhorsound[32]);
					intent.putExtra("currentindex", 32);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			/***********************Action On Event Click*********************/
		}
	}
	/**
	 * Tries the interstitial first. If none has loaded it only logs, and back handling continues
	 * in both cases.
	 */
	@Override
	public void onBackPressed() {
		displayInterstitial();
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the title player if the screen closes before the title sound completes.
		mMediaPlayer.release();
	}
}
