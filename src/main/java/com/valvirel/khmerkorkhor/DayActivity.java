/*
 * Shows seven day-name buttons, each of which plays a day sound and opens KhmerDay at that day's
 * position, with banner and interstitial ads around them. onCreate sets up the title bar, then
 * initData finds the buttons, fills their text and the sound table, and plays a title clip. Only
 * when that clip completes does setEventClick attach the click listeners, so taps made before then
 * do nothing. The MediaPlayer field is shared by titleSound and onDestroy. mInterstitialAd is
 * filled later by the ad load callback and read on the way out, so leaving by the back key or the
 * up arrow tries to show the interstitial first.
 */
package com.valvirel.khmerkorkhor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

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
import com.valvirel.itemscroll.KhmerDay;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.SoundManager;

@SuppressLint("NewApi") public class DayActivity extends AppCompatActivity {

	MyTextView customTitle; int i;
	private MyTextView btnDay1, btnDay2, btnDay3, btnDay4, btnDay5, btnDay6, btnDay7;
	private String [] txtdayname;
	private String [] txtdaysound; 
	/**
	 * Created empty in onCreate so that titleSound can release it without a check before replacing
	 * it with the clip player; onDestroy releases whatever it holds last.
	 */
	private MediaPlayer mediaPlayer;
	private SoundManager soundManager;
	int j;
	private SharedPreferenceSave sharedPreferenceSave;
	private SharedPreferences prefs; private int checklangaugeNumber;
	private AdView mAdView;
	/**
	 * Stays null until the load callback delivers an ad and is set back to null when loading
	 * fails, so displayInterstitial can use a null check as its readiness test.
	 */
	private InterstitialAd mInterstitialAd;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day);

		mediaPlayer = new MediaPlayer();

		this.titleMenuBar();
		this.soundManager = new SoundManager(this);


		initData();
		// Loading Admob
		// Initialize the Google Mobile Ads SDK
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		//Banner Ad
		this.mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdClicked() {
			}
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
			}
			@Override
			public void onAdLoaded() {
				DayActivity.this.showBannerAd();
			}
			@Override
			public void onAdOpened() {
			}
		});
		loadInterstitialAd();
	}

	/**
	 * Builds a standalone AdView with the standard banner size and the unit id from the adUnitid
	 * string resource; the banner on screen is the adView from the layout, loaded in onCreate.
	 */
	private void showBannerAd () {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.adUnitid));

	}

	private void loadInterstitialAd() {

		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		// The result arrives only through the callback below, so mInterstitialAd may still be null
		// when the user leaves the screen.
		InterstitialAd.load(this,getString(R.string.interstitial_adm), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;

					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						mInterstitialAd = null;
					}
				});

	}
	/**
	 * If no interstitial has loaded yet, this only logs and the caller carries on, so a slow ad
	 * load never holds up leaving the screen.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd != null) {
			mInterstitialAd.show(DayActivity.this);
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");

		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in titleMenuBar arrives as android.R.id.home and is routed through
		// onBackPressed, so it gets the same interstitial attempt as the back key.
		case android.R.id.home:
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);

	}

	private void titleMenuBar() {
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_menubar));
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.customTitle = (MyTextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		sharedPreferenceSave = new SharedPreferenceSave();
		prefs = getSharedPreferences("MyPrefsFileKorKhor", Context.MODE_PRIVATE);
		// A stored KH-EN value of 2 picks the _en title string; 0, which is the default when
		// nothing is stored, or any other value picks the other title string. Both go through
		// KhmerRender before display.
		checklangaugeNumber = prefs.getInt("KH-EN", 0);

		if(checklangaugeNumber == 2) {
			customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_day_title_en)));
		}else {
			customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_day_title)));
		}
		getSupportActionBar().setCustomView(customTitle);
	}

	private void titleSound(){

		// Looks up the raw resource named day_title by name at run time; the completion listener
		// set below is what later enables the day buttons.
		int soundID = getResources().getIdentifier("day_title", "raw", getPackageName());
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(getApplicationContext(), soundID);
		// create() has already prepared the player.
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				// Frees the finished clip player and only then wires the buttons, so the day
				// buttons respond only after the title clip has played to its end.
				player.reset();
				player.release();
				DayActivity.this.setEventClick();
			}
		});
	}

	private void initData() {

		// The three steps keep their order. The views must be found before setKhmerFont writes
		// their text, and txtdaysound must be filled before setEventClick reads it. They touch
		// views, so they run in onPreExecute on the main thread.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

				return null;
			}

			@Override
			protected void onPreExecute() {

				DayActivity.this.intitMyTextView();
				DayActivity.this.setKhmerFont();
				DayActivity.this.titleSound();
			}

			@Override
			protected void onPostExecute(Void result) {

			}
		}.execute();

	}
	private void intitMyTextView() {

		btnDay1 = findViewById(R.id.day1);
		btnDay2 = findViewById(R.id.day2);
		btnDay3 = findViewById(R.id.day3);
		btnDay4 = findViewById(R.id.day4);
		btnDay5 = findViewById(R.id.day5);
		btnDay6 = findViewById(R.id.day6);
		btnDay7 = findViewById(R.id.day7);

	}


	private void setKhmerFont() {

		// Both arrays are indexed 0 to 6 below and in setEventClick, so each resource needs at
		// least seven entries or an ArrayIndexOutOfBoundsException follows. Each sound name is
		// used both as a raw resource name and as the SoundManager key: an entry x is registered
		// under key x with the id of raw/x.
		this.txtdayname = getResources().getStringArray(R.array.day_name);
		this.txtdaysound = getResources().getStringArray(R.array.day_sound_name);	

		for (String sound : txtdaysound) {
			int id = getResources().getIdentifier(sound, "raw", getPackageName());
			soundManager.addSound(sound, id);
		}

		// Every pass writes the same seven texts, so the outcome is the same as one pass; an empty
		// day_name array would leave the buttons without text.
		for (i=0; i<txtdayname.length; i++){
			this.btnDay1.setText(new KhmerRender().renderKhmer(txtdayname[0]));
			this.btnDay2.setText(new KhmerRender().renderKhmer(txtdayname[1]));
			this.btnDay3.setText(new KhmerRender().renderKhmer(txtdayname[2]));
			this.btnDay4.setText(new KhmerRender().renderKhmer(txtdayname[3]));
			this.btnDay5.setText(new KhmerRender().renderKhmer(txtdayname[4]));
			this.btnDay6.setText(new KhmerRender().renderKhmer(txtdayname[5]));
			this.btnDay7.setText(new KhmerRender().renderKhmer(txtdayname[6]));
		}
	}
	private void setEventClick() {

		// One Intent is shared by all seven listeners; each click overwrites currentindex before
		// startActivity, so KhmerDay receives the index of the button just tapped, for example 3
		// for the fourth button.
		final Intent intent = new Intent(getApplicationContext(), KhmerDay.class);
		// Each pass replaces the listeners set by the pass before, so one or more passes leave the
		// same seven listeners; an empty day_sound_name array would leave the buttons with no
		// listeners at all.
		for (j=0; j<txtdaysound.length; j++){
			btnDay1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					soundManager.playSound(txtdaysound[0]);
					intent.putExtra("currentindex", 0);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnDay2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					soundManager.playSound(txtdaysound[1]);
					intent.putExtra("currentindex",1);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnDay3.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					soundManager.playSound(txtdaysound[2]);
					intent.putExtra("currentindex",2);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnDay4.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					soundManager.playSound(txtdaysound[3]);
					intent.putExtra("currentindex",3);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnDay5.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					soundManager.playSound(txtdaysound[4]);
					intent.putExtra("currentindex",4);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnDay6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					soundManager.playSound(txtdaysound[5]);
					intent.putExtra("currentindex",5);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
			btnDay7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					soundManager.playSound(txtdaysound[6]);
					intent.putExtra("currentindex",6);
					startActivity(intent);
					overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
				}
			});
		}	
	}

	@Override
	public void onBackPressed() {
		// The interstitial is tried before super.onBackPressed closes the activity; if no ad has
		// loaded, the screen simply closes.
		displayInterstitial();
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the title player if the screen closes before the title sound completes.
		mediaPlayer.release();
	}
}
