/*
 * Presents the Khmer vowel screen. On creation it styles the action bar with a title chosen by a
 * saved language setting. It then registers every vowel sound named in a string array with a
 * SoundManager and plays a title clip. Click handlers are attached only when that clip finishes;
 * each of the 23 vowel views then plays its sound by array position and opens KhmerVoWel with that
 * position as "currentindex". A banner ad and an interstitial ad are requested alongside, and the
 * interstitial, if one has loaded, is shown when the user leaves through back or the Up arrow.
 */
package com.valvirel.khmerkorkhor;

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
import com.valvirel.itemscroll.KhmerVoWel;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.MyTextViewlimon;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.SoundManager;

public class VoWelActivity extends AppCompatActivity {

    int i;
    int j;
    /**
     * The vowel views. btnVoWelN is bound to layout id vowelN and, once setEventClick has run,
     * plays txtvowelsound[N-1] and opens the detail screen at index N-1; for example btnVoWel5
     * plays entry 4 and sends currentindex 4.
     */
    private MyTextViewlimon btnVoWel1;
    private MyTextViewlimon btnVoWel2;
    private MyTextViewlimon btnVoWel3;
    private MyTextViewlimon btnVoWel4;
    private MyTextViewlimon btnVoWel5;
    private MyTextViewlimon btnVoWel6;
    private MyTextViewlimon btnVoWel7;
    private MyTextViewlimon btnVoWel8;
    private MyTextViewlimon btnVoWel9;
    private MyTextViewlimon btnVoWel10;
    private MyTextViewlimon btnVoWel11;
    private MyTextViewlimon btnVoWel12;
    private MyTextViewlimon btnVoWel13;
    private MyTextViewlimon btnVoWel14;
    private MyTextViewlimon btnVoWel15;
    private MyTextViewlimon btnVoWel16;
    private MyTextViewlimon btnVoWel17;
    private MyTextViewlimon btnVoWel18;
    private MyTextViewlimon btnVoWel19;
    private MyTextViewlimon btnVoWel20;
    private MyTextViewlimon btnVoWel21;
    private MyTextViewlimon btnVoWel22;
    private MyTextViewlimon btnVoWel23;
    private SoundManager soundManager;
    private String[] txtvowel;
    /**
     * Raw resource names read from R.array.khmer_vowel_sound. Each entry is both the SoundManager
     * key and the raw file name, so array entries and file names must match. The click handlers
     * index it from 0 to 22, so it needs at least 23 entries.
     */
    private String[] txtvowelsound;
    MyTextView customTitle;
    /**
     * Value of the KH-EN preference. 2 selects the English title and any other value, including
     * the default 0, selects the Khmer title.
     */
    private int checklangaugeNumber;
    private SharedPreferenceSave sharedPreferenceSave;
    private SharedPreferences prefs;
    /**
     * Shared by onCreate, titleSound and onDestroy: the placeholder made in onCreate is released
     * and swapped for the real title player in titleSound, and onDestroy releases whichever object
     * the field holds at that point.
     */
    private MediaPlayer mediaPlayer;
    private AdView mAdView;
    /**
     * Assigned only by the interstitial load callback, which stores the ad on success and null on
     * failure; displayInterstitial reads it when the user navigates back.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before titleMenuBar and initData look up
        // views, and soundManager must exist before initData runs. The ad setup comes last and
        // feeds nothing back into the vowel logic.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vowel);

        // titleSound later releases it and replaces this reference with the player it creates.
        mediaPlayer = new MediaPlayer();
        titleMenuBar();
        // soundManager must exist before initData, because its task registers every vowel sound
        // with it.
        soundManager = new SoundManager(this);
        initData();

        // Starts the Mobile Ads SDK with an empty completion callback; the banner and interstitial
        // requests below are issued without waiting for that callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The adView id must exist in activity_vowel. The listener is attached after loadAd has
        // been called, and of its callbacks only onAdLoaded does any work.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Builds a new banner-sized AdView with the adUnitid string. mAdView still
                // refers to the view found in the layout.
                showBannerAd();

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });
        // interstitial ad
        loadInterstitialAd();

    }

    /**
     * Each call builds a fresh AdView. The adUnitid string resource must exist or getString throws
     * Resources.NotFoundException.
     */
    private void showBannerAd() {

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.adUnitid));

    }

    /**
     * Initializes the SDK a second time, then requests an interstitial for the interstitial_adm
     * unit. The result arrives later through the callback, which sets or clears mInterstitialAd,
     * so an early back press may find no ad yet.
     */
    private void loadInterstitialAd() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_adm), adRequestInterstitial,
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
     * With no loaded ad this only writes a debug log under the tag TAG, so leaving the screen
     * never waits on ad loading.
     */
    public void displayInterstitial() {
        // If the ad is loaded, show the interstitial, else log it.
        if (mInterstitialAd != null) {

            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The home case is the Up arrow enabled in titleMenuBar. Routing it through onBackPressed
     * gives Up the same path as the back key: interstitial if loaded, then finish. Any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Replaces the default action bar title with a custom MyTextView and enables the logo, home
     * and Up arrow. Its body runs before initData, so the title is in place before any vowel view
     * is looked up.
     */
    private void titleMenuBar() {
        // Set Actionbar
        // getSupportActionBar must not be null here, which needs a theme that provides an action
        // bar.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(
                R.drawable.action_menubar));
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Inflated with a null parent, so layout params on the root of actionbar_layout_text are
        // not applied; the view is attached only by setCustomView at the end of this method.
        customTitle = (MyTextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);

        sharedPreferenceSave = new SharedPreferenceSave();
        // A private preferences file; if KH-EN has never been stored, getInt returns the default 0
        // and the Khmer title is used.
        prefs = getSharedPreferences("MyPrefsFileKorKhor", Context.MODE_PRIVATE);
        // checking language
        checklangaugeNumber = prefs.getInt("KH-EN", 0);
        // Example: a stored 2 gives korkhor_vowel_title_en, while a stored 0 or 1, or no stored
        // value, gives korkhor_vowel_title. Either text is passed through KhmerRender before
        // display.
        if (checklangaugeNumber != 2) {
            customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_vowel_title)));
        } else {
            customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_vowel_title_en)));
        }
        getSupportActionBar().setCustomView(customTitle);
    }

    /**
     * Plays the vowel_title raw clip, and only when it completes calls setEventClick. Until then
     * this class has set no click listeners on the vowel views.
     */
    private void titleSound() {

        // getIdentifier returns 0 when no raw resource named vowel_title exists;
        // MediaPlayer.create then returns null and the start call below throws
        // NullPointerException.
        int id = getResources().getIdentifier("vowel_title", "raw", getPackageName());
        // Releases the placeholder player from onCreate before the field is overwritten, so that
        // object is not left holding resources.
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), id);
        // create() has already prepared the player.
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished player is reset and released as soon as the clip ends, so it cannot
                // be started again; the mediaPlayer field still refers to this same object
                // afterward.
                mp.reset();
                mp.release();
                setEventClick();
            }
        });

    }

    /**
     * onPreExecute runs its three steps in this order, on the main thread since they touch views.
     * titleSound comes last because its completion handler reads both the button fields and
     * txtvowelsound, which the earlier steps fill.
     */
    private void initData() {
        // execute() calls onPreExecute on the calling thread before it returns, so all three setup
        // steps finish inside onCreate. doInBackground and onPostExecute do no work.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                intitMyTextViewlimon();
                setKhmerFont();
                titleSound();
            }

            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

            }
        }.execute();
    }

    /**
     * Each view id must exist in activity_vowel and be a MyTextViewlimon, or the field is null or
     * the assignment throws ClassCastException.
     */
    private void intitMyTextViewlimon() {

        btnVoWel1 = findViewById(R.id.vowel1);
        btnVoWel2 = findViewById(R.id.vowel2);
        btnVoWel3 = findViewById(R.id.vowel3);
        btnVoWel4 = findViewById(R.id.vowel4);
        btnVoWel5 = findViewById(R.id.vowel5);
        btnVoWel6 = findViewById(R.id.vowel6);
        btnVoWel7 = findViewById(R.id.vowel7);
        btnVoWel8 = findViewById(R.id.vowel8);
        btnVoWel9 = findViewById(R.id.vowel9);
        btnVoWel10 = findViewById(R.id.vowel10);
        btnVoWel11 = findViewById(R.id.vowel11);
        btnVoWel12 = findViewById(R.id.vowel12);
        btnVoWel13 = findViewById(R.id.vowel13);
        btnVoWel14 = findViewById(R.id.vowel14);
        btnVoWel15 = findViewById(R.id.vowel15);
        btnVoWel16 = findViewById(R.id.vowel16);
        btnVoWel17 = findViewById(R.id.vowel17);
        btnVoWel18 = findViewById(R.id.vowel18);
        btnVoWel19 = findViewById(R.id.vowel19);
        btnVoWel20 = findViewById(R.id.vowel20);
        btnVoWel21 = findViewById(R.id.vowel21);
        btnVoWel22 = findViewById(R.id.vowel22);
        btnVoWel23 = findViewById(R.id.vowel23);


    }

    /**
     * Must run before setEventClick, because the click handlers index the txtvowelsound array
     * filled here.
     */
    private void setKhmerFont() {

        // Register every vowel sound from the raw resources with the sound manager
        txtvowelsound = getResources().getStringArray(R.array.khmer_vowel_sound);
        for (String sound : txtvowelsound) {
            // A name with no matching raw file resolves to id 0, and that id is passed to addSound
            // unchecked.
            int id = getResources().getIdentifier(sound, "raw", getPackageName());
            soundManager.addSound(sound, id);
        }

    }

    /**
     * Attaches one listener to each vowel view. View N plays txtvowelsound[N-1] through
     * soundManager and opens KhmerVoWel with currentindex N-1; for example, tapping btnVoWel10
     * plays entry 9 and sends currentindex 9.
     */
    private void setEventClick() {

        // All listeners share this one Intent. Each tap overwrites the currentindex extra before
        // startActivity, so the detail screen receives the index of the latest tap.
        final Intent intent = new Intent(getApplicationContext(), KhmerVoWel.class);
        // The loop body does not read j, so every pass sets the same 23 listeners again and the
        // end state equals a single pass; if the array is empty, no listener is set at all.
        for (j = 0; j < txtvowelsound.length; j++) {

            btnVoWel1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The sound is looked up in soundManager by its array name. If the array has
                    // fewer entries than a handler's fixed index, that tap throws
                    // ArrayIndexOutOfBoundsException.
                    soundManager.playSound(txtvowelsound[0]);
                    intent.putExtra("currentindex", 0);
                    startActivity(intent);
                    // scale_enter_in is passed as both the enter and the exit animation, so the
                    // new screen and the one being left animate the same way.
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[1]);
                    intent.putExtra("currentindex", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[2]);
                    intent.putExtra("currentindex", 2);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[3]);
                    intent.putExtra("currentindex", 3);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[4]);
                    intent.putExtra("currentindex", 4);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[5]);
                    intent.putExtra("currentindex", 5);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel7.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[6]);
                    intent.putExtra("currentindex", 6);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel8.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[7]);
                    intent.putExtra("currentindex", 7);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel9.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[8]);
                    intent.putExtra("currentindex", 8);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel10.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[9]);
                    intent.putExtra("currentindex", 9);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel11.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[10]);
                    intent.putExtra("currentindex", 10);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel12.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[11]);
                    intent.putExtra("currentindex", 11);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel13.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[12]);
                    intent.putExtra("currentindex", 12);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel14.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[13]);
                    intent.putExtra("currentindex", 13);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel15.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[14]);
                    intent.putExtra("currentindex", 14);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel16.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[15]);
                    intent.putExtra("currentindex", 15);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel17.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[16]);
                    intent.putExtra("currentindex", 16);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel18.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[17]);
                    intent.putExtra("currentindex", 17);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel19.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[18]);
                    intent.putExtra("currentindex", 18);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel20.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[19]);
                    intent.putExtra("currentindex", 19);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel21.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[20]);
                    intent.putExtra("currentindex", 20);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel22.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    soundManager.playSound(txtvowelsound[21]);
                    intent.putExtra("currentindex", 21);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
            btnVoWel23.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Index 22 is the highest used, which sets the 23-entry minimum for
                    // khmer_vowel_sound.
                    soundManager.playSound(txtvowelsound[22]);
                    intent.putExtra("currentindex", 22);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter_in, R.anim.scale_enter_in);

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown first, only if one has loaded. Default back handling runs
        // next, and finish() ends the screen either way.
        displayInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the release after it touches only the player and needs no
        // views.
        super.onDestroy();
        // Frees the title player if the screen closes before the title sound completes.
        mediaPlayer.release();
    }


}
