/*
 * Shows a grid of 29 number buttons. Each button is labelled from the khmer_number string array
 * and tied to a raw sound named in khmer_number_sound, and the title text's language comes from
 * the KH-EN preference. Setup runs in a fixed order: onCreate builds the action bar, creates the
 * SoundManager, then initData binds the buttons, loads labels and sounds and plays a title clip.
 * Click listeners are attached only when that clip finishes; a click plays that number's sound and
 * opens KhmerNumber with the number's zero-based index. A banner and an interstitial ad are
 * requested alongside, and the interstitial is offered when the user leaves by back or the up
 * arrow.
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
import com.valvirel.itemscroll.KhmerNumber;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.MyTextViewlimon;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.SoundManager;

public class NumberActivity extends AppCompatActivity {
	/**
	 * intitMyTextViewlimon fills these from ids number1 to number29, and they stay null until
	 * then; btnNumberN shows txtnumbername[N-1] and, once listeners are set, plays
	 * txtnumbersound[N-1] and sends index N-1.
	 */
	private MyTextViewlimon btnNumber1,btnNumber2,btnNumber3,btnNumber4, btnNumber5, btnNumber6,btnNumber7,btnNumber8,btnNumber9,btnNumber10;
	private MyTextViewlimon btnNumber11, btnNumber12, btnNumber13,btnNumber14,btnNumber15,btnNumber16,btnNumber17,btnNumber18,btnNumber19,btnNumber20;
	private MyTextViewlimon btnNumber21, btnNumber22,btnNumber23,btnNumber24,btnNumber25,btnNumber26,btnNumber27,btnNumber28,btnNumber29;
	
	/**
	 * Loop counters for setKhmerFont and setEventClick; each is set to 0 before its loop and ends
	 * equal to the length of the array it walks.
	 */
	int index,current;
	/**
	 * Both arrays are filled in setKhmerFont; each sound entry is used as a raw resource name and
	 * as the SoundManager key, and the buttons read slots 0 to 28 of both, so each array needs at
	 * least 29 entries.
	 */
	private String [] txtnumbername,txtnumbersound;
	/**
	 * Created in onCreate before initData, because setKhmerFont registers every number sound into
	 * it; the click listeners later play from it by name.
	 */
	private SoundManager soundManager;
	private SharedPreferences prefs;
	/**
	 * The empty player made in onCreate is released and replaced in titleSound, and the
	 * replacement releases itself when the title clip completes.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Holds the stored KH-EN value; 2 selects the English title, and any other value, including
	 * the default 0 when the key is absent, selects the Khmer title.
	 */
	private int checklangaugeNumber;
	MyTextView customTitle;
	private SharedPreferenceSave sharedPreferenceSave;
	
	
	private AdView mAdView;
	/**
	 * Null until an interstitial finishes loading and set back to null when a load fails;
	 * displayInterstitial checks it before showing.
	 */
	private InterstitialAd mInterstitialAd;

	/**
	 * setContentView must come before initData, whose findViewById calls look up the number
	 * buttons in activity_number and return null before a layout is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

        // titleSound calls release on this field before creating its own player, so the field must
        // be non-null by the time initData runs.
        mediaPlayer = new MediaPlayer();
	    titleMenuBar();
        //soundManager
        soundManager = new SoundManager(this);
        // soundManager must already exist here, because the work started by initData registers
        // every number sound into it.
        initData();


		// Add 1: init
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			// The initialization result is ignored; the banner and interstitial requests below are
			// issued without waiting for this callback.
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// Add 2: ads banner
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// loadAd starts an asynchronous request into the banner view from the layout; success or
		// failure is reported through the listener attached next.
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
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
		//Add 3 : Instritial
		loadInterstitialAd();
	}
	//call bannerview
	private void showBannerAd(){
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.adUnitid));
	}
	//call intital ad
	private void loadInterstitialAd(){
		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdRequest adrequest = new AdRequest.Builder().build();
		// The request is asynchronous and its unit id comes from the interstitial_adm string;
		// until one of the callbacks runs, mInterstitialAd keeps its earlier value, which is null
		// on a fresh activity.
		InterstitialAd.load(this,getString(R.string.interstitial_adm), adrequest,
				new InterstitialAdLoadCallback(){
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// Stored so displayInterstitial can show it later on back navigation.
						mInterstitialAd = interstitialAd;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd = null;
					}
				});
	}

	//NOTE intitial AD
	public void displayInterstitial(){
		//display interstitial on back press
		if(mInterstitialAd!=null){
			// The activity is passed as the host for the full-screen ad; the call returns without
			// waiting for the ad to close.
			mInterstitialAd.show(this);
		}else{
			// Reached when the load has not finished yet or has failed; nothing is shown and only
			// a debug log line is written.
			Log.d("TAG","The interstitial ad wasn't ready yet.");
		}

	}

	/**
	 * The up arrow enabled in titleMenuBar arrives as android.R.id.home and goes through
	 * onBackPressed, so it also offers the interstitial and closes the screen; all other items get
	 * the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch (item.getItemId())
	    {
	        case android.R.id.home:
	            onBackPressed();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@SuppressWarnings("deprecation")
	private void titleMenuBar(){
		// getSupportActionBar returns null when the theme supplies no action bar, and this first
		// call would then throw.
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_menubar));
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		// The built-in title is hidden and the inflated MyTextView below is shown as the custom
		// view instead, so the visible title comes only from the language branch.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		customTitle = (MyTextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		// SharedPreferences
		sharedPreferenceSave = new SharedPreferenceSave();
		// Private preferences file MyPrefsFileKorKhor; its KH-EN key decides which title string is
		// shown.
		prefs = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);
		// Retrieve the language setting from SharedPreferences
		checklangaugeNumber = prefs.getInt("KH-EN", 0);
		// Worked cases: a stored 2 shows korkhor_number_title_en; a stored 0 or 1, or no stored
		// value, shows korkhor_number_title. Both strings pass through renderKhmer.
		if(checklangaugeNumber !=2){
			customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_number_title)));
		}else{
			customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_number_title_en)));		 
		}
		getSupportActionBar().setCustomView(customTitle);
	}
	/**
	 * Plays the num_title clip and defers setEventClick to its completion, so the number buttons
	 * do nothing on tap until the clip has played through.
	 */
	private void titleSound(){
		// getIdentifier returns 0 when there is no raw resource named num_title.
		// MediaPlayer.create then returns null, and the start below throws a
		// NullPointerException.
		int idtitle=getResources().getIdentifier("num_title", "raw",getPackageName());
		// Releases the empty player from onCreate before the field is overwritten, so that
		// instance does not keep its native resources.
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(getApplicationContext(), idtitle);

		// Start playing the audio: create() has already prepared the player
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Release MediaPlayer resources
				mp.reset();
				// mp is the object held in the mediaPlayer field, so after this the field refers
				// to a released player.
				mp.release();
				// Click
				setEventClick();
			}
		});
	}
	/**
	 * The background step does nothing; all the setup runs in onPreExecute on the main thread,
	 * before the background step.
	 */
	private void initData(){
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
				// These touch views, so they run here on the main thread.
				intitMyTextViewlimon();
				// Must follow intitMyTextViewlimon, because it writes labels into the button
				// fields that call assigns.
				setKhmerFont();
				// Must come last: its completion runs setEventClick, which needs the bound buttons
				// and the txtnumbersound array that setKhmerFont loads.
				titleSound();
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Returns at once; onPostExecute then receives a null result and does nothing with
				// it.
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// will run nothing
			}
		}.execute();
	}
 //set setMyTextViewlimon
	private void intitMyTextViewlimon(){
		
		// Each id must exist in activity_number and be a MyTextViewlimon. A missing id leaves the
		// field null and fails later in setKhmerFont; a different view type fails here.
		btnNumber1=findViewById(R.id.number1);
		btnNumber2=findViewById(R.id.number2);
		btnNumber3=findViewById(R.id.number3);
		btnNumber4=findViewById(R.id.number4);
		btnNumber5=findViewById(R.id.number5);
		btnNumber6=findViewById(R.id.number6);
		btnNumber7=findViewById(R.id.number7);
		btnNumber8=findViewById(R.id.number8);
		btnNumber9=findViewById(R.id.number9);
		btnNumber10=findViewById(R.id.number10);
		btnNumber11=findViewById(R.id.number11);
		btnNumber12=findViewById(R.id.number12);
		btnNumber13=findViewById(R.id.number13);
		btnNumber14=findViewById(R.id.number14);
		btnNumber15=findViewById(R.id.number15);
		btnNumber16=findViewById(R.id.number16);
		btnNumber17=findViewById(R.id.number17);
		btnNumber18=findViewById(R.id.number18);
		btnNumber19=findViewById(R.id.number19);
		btnNumber20=findViewById(R.id.number20);
		btnNumber21=findViewById(R.id.number21);
		btnNumber22=findViewById(R.id.number22);
		btnNumber23=findViewById(R.id.number23);
		btnNumber24=findViewById(R.id.number24);
		btnNumber25=findViewById(R.id.number25);
		btnNumber26=findViewById(R.id.number26);
		btnNumber27=findViewById(R.id.number27);
		btnNumber28=findViewById(R.id.number28);
		btnNumber29=findViewById(R.id.number29);
		
		
	}
	
	//load khmerfont and set on myTextviewlimon
	private void setKhmerFont(){
		//number
		txtnumbername =getResources().getStringArray(R.array.khmer_number);
		// The two arrays are separate resources, and nothing checks their lengths against each
		// other or against the 29 buttons.
		txtnumbersound =getResources().getStringArray(R.array.khmer_number_sound);

		for (String  number: txtnumbersound ){
			// getIdentifier looks up a raw resource by the entry's exact text, so each entry must
			// match a file name in res/raw without its extension; an unmatched name yields 0,
			// which is passed to addSound unchanged.
			int soundResourceId = getResources().getIdentifier(
					number, "raw", getPackageName());
			// The entry text is also the lookup key, so the click listeners pass the same
			// txtnumbersound[i] to playSound.
			soundManager.addSound(number,soundResourceId);
		}

		index = 0;
		// Each pass writes the same 29 labels, so one pass or many give the same result. With an
		// empty khmer_number array the body never runs and the buttons keep their layout text;
		// with 1 to 28 entries the first pass throws ArrayIndexOutOfBoundsException.
		while(index< txtnumbername.length){
			// Button numbers are one-based and array slots zero-based: btnNumber1 shows entry 0
			// and btnNumber29 shows entry 28.
			btnNumber1.setText(new KhmerRender().renderKhmer(txtnumbername[0]));
			btnNumber2.setText(new KhmerRender().renderKhmer(txtnumbername[1]));
			btnNumber3.setText(new KhmerRender().renderKhmer(txtnumbername[2]));
			btnNumber4.setText(new KhmerRender().renderKhmer(txtnumbername[3]));
			btnNumber5.setText(new KhmerRender().renderKhmer(txtnumbername[4]));
			btnNumber6.setText(new KhmerRender().renderKhmer(txtnumbername[5]));
			btnNumber7.setText(new KhmerRender().renderKhmer(txtnumbername[6]));
			btnNumber8.setText(new KhmerRender().renderKhmer(txtnumbername[7]));
			btnNumber9.setText(new KhmerRender().renderKhmer(txtnumbername[8]));
			btnNumber10.setText(new KhmerRender().renderKhmer(txtnumbername[9]));
			btnNumber11.setText(new KhmerRender().renderKhmer(txtnumbername[10]));
			btnNumber12.setText(new KhmerRender().renderKhmer(txtnumbername[11]));
			btnNumber13.setText(new KhmerRender().renderKhmer(txtnumbername[12]));
			btnNumber14.setText(new KhmerRender().renderKhmer(txtnumbername[13]));
			btnNumber15.setText(new KhmerRender().renderKhmer(txtnumbername[14]));
			btnNumber16.setText(new KhmerRender().renderKhmer(txtnumbername[15]));
			btnNumber17.setText(new KhmerRender().renderKhmer(txtnumbername[16]));
			btnNumber18.setText(new KhmerRender().renderKhmer(txtnumbername[17]));
			btnNumber19.setText(new KhmerRender().renderKhmer(txtnumbername[18]));
			btnNumber20.setText(new KhmerRender().renderKhmer(txtnumbername[19]));
			btnNumber21.setText(new KhmerRender().renderKhmer(txtnumbername[20]));
			btnNumber22.setText(new KhmerRender().renderKhmer(txtnumbername[21]));
			btnNumber23.setText(new KhmerRender().renderKhmer(txtnumbername[22]));
			btnNumber24.setText(new KhmerRender().renderKhmer(txtnumbername[23]));
			btnNumber25.setText(new KhmerRender().renderKhmer(txtnumbername[24]));
			btnNumber26.setText(new KhmerRender().renderKhmer(txtnumbername[25]));
			btnNumber27.setText(new KhmerRender().renderKhmer(txtnumbername[26]));
			btnNumber28.setText(new KhmerRender().renderKhmer(txtnumbername[27]));
			btnNumber29.setText(new KhmerRender().renderKhmer(txtnumbername[28]));
			index+=1;
		}
	}
	
	//set event on mytextviewlimon
	private void setEventClick(){
		//create intent
		final Intent intent = new Intent(getApplicationContext(), KhmerNumber.class);
		// All 29 listeners share the Intent built above. Each click overwrites its currentindex
		// extra just before startActivity, so the value sent always belongs to the button tapped.
		current = 0;
		// Each pass replaces the listeners from the previous pass with identical ones, and an
		// empty sound array sets no listener at all. The array is read only when a button is
		// tapped, so an array shorter than 29 fails at the first tap on a button past its end.
		while(current < txtnumbersound.length){
				// Worked example: tapping btnNumber1 plays the sound keyed by txtnumbersound[0]
				// and opens KhmerNumber with currentindex 0; btnNumber29 uses slot 28 and sends
				// 28.
				btnNumber1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[0]);
								intent.putExtra("currentindex", 0);
								startActivity(intent);
								// The same scale_enter_in animation is given for both the entering
								// and the leaving screen; overridePendingTransition takes effect
								// only when called right after startActivity.
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[1]);
								intent.putExtra("currentindex", 1);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[2]);
								intent.putExtra("currentindex", 2);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber4.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[3]);
								intent.putExtra("currentindex", 3);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber5.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[4]);
								intent.putExtra("currentindex", 4);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber6.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[5]);
								intent.putExtra("currentindex", 5);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber7.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[6]);
								intent.putExtra("currentindex", 6);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber8.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[7]);
								intent.putExtra("currentindex", 7);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber9.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[8]);
								intent.putExtra("currentindex", 8);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber10.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[9]);
								intent.putExtra("currentindex", 9);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber11.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[10]);
								intent.putExtra("currentindex", 10);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber12.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[11]);
								intent.putExtra("currentindex", 11);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber13.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[12]);
								intent.putExtra("currentindex", 12);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber14.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[13]);
								intent.putExtra("currentindex", 13);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber15.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[14]);
								intent.putExtra("currentindex", 14);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber16.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[15]);
								intent.putExtra("currentindex", 15);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber17.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[16]);
								intent.putExtra("currentindex", 16);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber18.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[17]);
								intent.putExtra("currentindex", 17);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber19.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[18]);
								intent.putExtra("currentindex", 18);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber20.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[19]);
								intent.putExtra("currentindex", 19);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber21.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[20]);
								intent.putExtra("currentindex", 20);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber22.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[21]);
								intent.putExtra("currentindex", 21);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber23.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[22]);
								intent.putExtra("currentindex", 22);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber24.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[23]);
								intent.putExtra("currentindex", 23);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber25.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[24]);
								intent.putExtra("currentindex", 24);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber26.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[25]);
								intent.putExtra("currentindex", 25);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber27.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[26]);
								intent.putExtra("currentindex", 26);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber28.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[27]);
								intent.putExtra("currentindex", 27);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});
				btnNumber29.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								soundManager.playSound(txtnumbersound[28]);
								intent.putExtra("currentindex", 28);
								startActivity(intent);
								overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);
								}
				});

			// None of the listeners reads current, so every pass registers the same handlers.
			current +=1;
		}
	}

	@Override
	public void onBackPressed() {
		// The interstitial is requested before the default back handling and finish, in that
		// order.
		// show inital
		displayInterstitial();
		// The default back handling does not wait for the interstitial to be dismissed; for this
		// activity it closes the screen straight after the ad is asked to show.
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
