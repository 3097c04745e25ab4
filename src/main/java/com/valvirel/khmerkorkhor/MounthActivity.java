/*
 * Shows twelve month buttons with Khmer-rendered labels under a title bar whose text depends on a
 * stored language choice, plus a banner ad and a preloaded interstitial. Startup runs in a fixed
 * order: the title bar is built, the month sounds are registered with soundManager and the labels
 * are set, then a title clip plays. Only when that clip finishes are the button handlers attached.
 * A tap plays that month's sound and opens KhmerMounth with the month's zero-based index. Leaving
 * by back or by the home arrow requests the interstitial before the activity closes.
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
import com.valvirel.itemscroll.KhmerMounth;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.SoundManager;

public class MounthActivity extends AppCompatActivity{
    private MyTextView btnMounth1,btnMounth2,btnMounth3,btnMounth4,btnMounth5,btnMounth6,btnMounth7,btnMounth8,btnMounth9,btnMounth10,btnMounth11,btnMounth12;
    /**
     * Loop counters kept as fields; i drives the label loop in setKhmerFont and j the handler loop
     * in setEventClick.
     */
    int i,j;
    /**
     * Parallel arrays loaded from resources and indexed 0 to 11 by button: txtmounth holds label
     * text and txtmounthsound holds raw sound names, which are also the keys used with
     * soundManager.
     */
    private String[] txtmounth,txtmounthsound;
    /**
     * Holds the title clip player; titleSound replaces it and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    private SoundManager soundManager;
    private SharedPreferences prefs ;
    private SharedPreferenceSave sharedPreferenceSave;
    /**
     * Language flag read from preferences; 2 selects the English title and any other value selects
     * the Khmer one.
     */
    private int checklangaugeNumber;
    MyTextView customTitle;
    /* ----- for ads ----------*/
    private InterstitialAd mInterstitialAd;
    /**
     * Banner view taken from the layout; it is the view that receives the ad request in onCreate.
     */
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mounth);
        // The player must exist before initData runs, because titleSound releases the current
        // player before it creates the clip player.
        mediaPlayer = new MediaPlayer();
        titleMenuBar();
        // soundManager must be built before initData, because execute runs onPreExecute at once on
        // this thread and setKhmerFont registers sounds with it there.
        soundManager =  new SoundManager(this);
        initData();
        // Initialization is started without waiting for it; the listener is empty and loadAd below
        // is issued straight after.
        MobileAds.initialize(MounthActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdLoaded does any work; the other callbacks are left empty.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                showBannerAd();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });
        // Starts the interstitial preload so that displayInterstitial can find a ready ad when the
        // user goes back.
        loadInterstitialAd();
    }

    /**
     * Runs each time the banner reports a load, and creates a new AdView with the standard banner
     * size and the unit id from string resources.
     */
    private void showBannerAd() {
        AdView adView = new AdView(MounthActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.adUnitid));
    }
    /* ---------- set action on menu ----------------*/

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // The home item is the up arrow enabled in titleMenuBar; it goes through onBackPressed, so
        // it requests the same interstitial and finishes the same way as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void titleMenuBar(){
        // getSupportActionBar is used without a null check, so the activity theme must supply an
        // action bar.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_menubar));
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The custom title view is inflated without a parent and is attached by setCustomView at
        // the end of this method.
        customTitle = (MyTextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
        sharedPreferenceSave = new SharedPreferenceSave();
        prefs = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);
        checklangaugeNumber =prefs.getInt("KH-EN", 0); // 2 means English title
        // Any stored value other than 2, including the default 0 when nothing has been saved,
        // gives the Khmer title; both strings go through KhmerRender.
        if(checklangaugeNumber !=2){
            customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_mounth_title)));
        }else{
            customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_mounth_title_en)));
        }
        getSupportActionBar().setCustomView(customTitle);
    }
    /* -- play the title sound, then enable the month buttons ---*/
    private void titleSound(){
        // getIdentifier returns 0 when no raw resource has this name; create then returns null and
        // start would throw.
        final int mounth_title = getResources().getIdentifier("mounth_title", "raw", getPackageName());
        // Releases the player made in onCreate, or a previous clip player, before the field points
        // at a new one.
        mediaPlayer.release();
        mediaPlayer =MediaPlayer.create(getApplicationContext(), mounth_title);
        // create() has already prepared the player.
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // mp is the same object as the mediaPlayer field, so after this line the field
                // holds a released player until onDestroy.
                mp.reset();
                mp.release();
                // The buttons do nothing until the clip ends; if it never completes, no month can
                // be opened.
                setEventClick();
            }
        });
    }
    private void initData(){
        // execute calls onPreExecute on this thread before it returns, so the views, labels and
        // sounds are set up before onCreate moves on to the ad code; doInBackground and
        // onPostExecute do nothing.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute(){
                // These touch views, so they run here on the main thread. Order matters: the
                // views are looked up first, then setKhmerFont writes to them and fills
                // txtmounthsound, then titleSound runs. Its completion attaches the click
                // handlers, which read txtmounthsound.
                intitMyTextView();
                setKhmerFont();
                titleSound();
            }
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
            @Override
            protected void onPostExecute(Void result){

            }
        }.execute();
    }
    /* -- Create Object Khmer TextView ---*/
    private void intitMyTextView(){
        // Each id must exist in activity_mounth, otherwise findViewById returns null and the
        // setText calls in setKhmerFont throw.
        btnMounth1 = findViewById(R.id.mounth1);
        btnMounth2 = findViewById(R.id.mounth2);
        btnMounth3 = findViewById(R.id.mounth3);
        btnMounth4 = findViewById(R.id.mounth4);
        btnMounth5 = findViewById(R.id.mounth5);
        btnMounth6 = findViewById(R.id.mounth6);
        btnMounth7 = findViewById(R.id.mounth7);
        btnMounth8 = findViewById(R.id.mounth8);
        btnMounth9 = findViewById(R.id.mounth9);
        btnMounth10 = findViewById(R.id.mounth10);
        btnMounth11 = findViewById(R.id.mounth11);
        btnMounth12 = findViewById(R.id.mounth12);
    }
    /* ---------- set month names in Khmer script ---*/
    private void setKhmerFont(){
        //month names
        txtmounth = getResources().getStringArray(R.array.mounth_name);
        //month sound file names
        txtmounthsound = getResources().getStringArray(R.array.mounth_name_sound);
        // add sound 
        for(String soundmounth : txtmounthsound){
            // A name with no matching raw file resolves to id 0 and is still registered under that
            // name.
            final int id = getResources().getIdentifier(soundmounth, "raw", getPackageName());
            soundManager.addSound(soundmounth, id);
        }
        // The body uses fixed indexes 0 to 11, so txtmounth needs at least twelve entries or it
        // throws ArrayIndexOutOfBoundsException; if txtmounth is empty the body never runs and the
        // buttons keep their layout text.
        for(i=0;i<txtmounth.length;i++){
            btnMounth1.setText(new KhmerRender().renderKhmer(txtmounth[0]));
            btnMounth2.setText(new KhmerRender().renderKhmer(txtmounth[1]));
            btnMounth3.setText(new KhmerRender().renderKhmer(txtmounth[2]));
            btnMounth4.setText(new KhmerRender().renderKhmer(txtmounth[3]));
            btnMounth5.setText(new KhmerRender().renderKhmer(txtmounth[4]));
            btnMounth6.setText(new KhmerRender().renderKhmer(txtmounth[5]));
            btnMounth7.setText(new KhmerRender().renderKhmer(txtmounth[6]));
            btnMounth8.setText(new KhmerRender().renderKhmer(txtmounth[7]));
            btnMounth9.setText(new KhmerRender().renderKhmer(txtmounth[8]));
            btnMounth10.setText(new KhmerRender().renderKhmer(txtmounth[9]));
            btnMounth11.setText(new KhmerRender().renderKhmer(txtmounth[10]));
            btnMounth12.setText(new KhmerRender().renderKhmer(txtmounth[11]));
        }
    }
    /* ------- set event to click one each mounth.------*/
    private void setEventClick() {
        // One Intent is shared by all twelve handlers, and each tap overwrites the "currentindex"
        // extra before startActivity; for example, tapping the fifth button sends 4.
        final Intent intent = new Intent(getApplicationContext(),KhmerMounth.class);
        // Handlers are attached only if txtmounthsound is non-empty; each listener reads its entry
        // at tap time, so the array needs at least twelve entries.
        for(j=0;j<txtmounthsound.length;j++){
            btnMounth1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /// play sound
                    soundManager.playSound(txtmounthsound[0]);
                    intent.putExtra("currentindex", 0);
                    startActivity(intent);
                    // The same animation is used for both the entering and the exiting screen.
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[1]);
                    intent.putExtra("currentindex", 1);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[2]);
                    intent.putExtra("currentindex", 2);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[3]);
                    intent.putExtra("currentindex", 3);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[4]);
                    intent.putExtra("currentindex", 4);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[5]);
                    intent.putExtra("currentindex", 5);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[6]);
                    intent.putExtra("currentindex", 6);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[7]);
                    intent.putExtra("currentindex", 7);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[8]);
                    intent.putExtra("currentindex", 8);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[9]);
                    intent.putExtra("currentindex", 9);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[10]);
                    intent.putExtra("currentindex", 10);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
            btnMounth12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /// play sound
                    soundManager.playSound(txtmounthsound[11]);
                    intent.putExtra("currentindex", 11);
                    startActivity(intent);
                    overridePendingTransition (R.anim.scale_enter_in, R.anim.scale_enter_in);
                }
            });
        }
    }
    /**
     * mInterstitialAd is filled asynchronously: it stays null until the load succeeds and is set
     * back to null if the load fails.
     */
    private void loadInterstitialAd(){
        // -- Initial advertise ---
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // preload the interstitial using the AdRequest
        InterstitialAd.load(this, getString(R.string.interstitial_adm), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // We received an InterstitialAd
                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }
    /* ---------- Call to display Interstitial ---*/
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (mInterstitialAd != null) {
            // show needs this activity as its host; it is called from onBackPressed just before
            // the activity finishes.
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
    @Override
    public void onBackPressed() {
        // The interstitial is requested before the default back handling, and finish runs last.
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
