/*
 * Runs the app's home screen. It reads the saved language code and rating flags, switches the
 * button images to English when the code is 2, and wires each button to open its learning screen.
 * It also requests a banner ad. Back is handled in two presses: the first shows either a rating
 * dialog or an exit toast, and the second finishes the activity. Setup order matters, because
 * titleMenuBar() must load the language code before init() reads it.
 */
package com.valvirel.khmerkorkhor;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.SoundManager;
import com.valvirel.object.TypefaceSpanToast;

public class MainActivity extends AppCompatActivity {
    private SharedPreferences prefs;
    private Button btnHomeImage;
    private MyTextView btnConsonant, btnVowel, btnNumber, btnDay, btnMounth, btnDraw, btnLanguage, customTitle;
    private SharedPreferenceSave sharedPreferenceSave;
    private AdView mAdView;
    /**
     * Language code from "KH-EN": 2 means English, and any other value, including the default 0,
     * means Khmer.
     */
    private int checklangaugeNumber;
    private AlertDialog.Builder alertDialog;
    SharedPreferences.Editor editor;
    /**
     * Both default to true, and the rating dialog appears on Back only while both are still true.
     * Tapping Rate clears the first flag and Later clears the second, so either choice stops the
     * dialog on later launches.
     */
    private boolean booleanRateApp, booleanLater;
    /**
     * This is an instance field that is never saved, so it goes back to false whenever the
     * activity is recreated.
     */
    boolean exitPromptShown = false;

    private int click1 = 0;
    private SoundManager soundManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initialize();

        // The completion callback does nothing, and the ad request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded() {
                MainActivity.this.showBannerAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    private void initialize() {
        // AsyncTask runs onPreExecute synchronously inside execute(), so all view setup is done
        // before onCreate returns.
        AsyncTask task = new AsyncTask<Object, Object, Object>() {

            @Override
            protected void onPreExecute() {
                // These touch views, and Back reads the flags, so they run here on the main thread
                // before the screen shows.
                // This has to run before init(), because it loads checklangaugeNumber, which
                // init() reads to pick the English images.
                titleMenuBar();
                soundManager = new SoundManager(MainActivity.this);
                init();
                setEvenlistener();
            }

            @Override
            protected Object doInBackground(Object... pParams) {
                // No background work is done; the task exists only to run onPreExecute.
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
            }
        };
        task.execute();
    }

    private void showBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.adUnitid));
    }

    private void titleMenuBar() {
        sharedPreferenceSave = new SharedPreferenceSave();
        prefs = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);
        // Missing keys fall back to true, so a first launch shows the rating dialog on Back.
        booleanRateApp = prefs.getBoolean("brateapp", true);
        booleanLater = prefs.getBoolean("blater", true);
        checklangaugeNumber = prefs.getInt("KH-EN", 0);
        // This editor is used later by the Rate and Later buttons of the rating dialog.
        editor = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE).edit();
    }

    private void init() {
        // initialize button of content
        btnConsonant = findViewById(R.id.click_korkhor);
        btnVowel = findViewById(R.id.click_vowel);
        btnNumber = findViewById(R.id.click_number);
        btnDay = findViewById(R.id.click_day);
        btnMounth = findViewById(R.id.click_mounth);
        btnDraw = findViewById(R.id.click_draw);
        btnLanguage = findViewById(R.id.click_change_language);
        btnHomeImage = findViewById(R.id.btn_consonant_home);

        //check langauge
        if (checklangaugeNumber == 2) {
            btnHomeImage.setBackgroundResource(R.drawable.khmer_alphabet_number_kh);
            btnConsonant.setBackgroundResource(R.drawable.button_consonant_en);
            btnVowel.setBackgroundResource(R.drawable.button_vowel_en);
            btnDay.setBackgroundResource(R.drawable.button_day_en);
            btnMounth.setBackgroundResource(R.drawable.button_mounth_en);
            btnNumber.setBackgroundResource(R.drawable.button_number_en);
        }
    }

    private void setEvenlistener() {

        // set even listener here
        btnConsonant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only names the target class. startActivity is the
                // activity's own method, so the new screen opens above this one and Back returns
                // here.
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), ConsonantActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });
        btnVowel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), VoWelActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);

            }
        });


        btnNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), NumberActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });

        btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), DayActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });
        btnMounth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), MounthActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });
        btnDraw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), KorKhorFingerPaint.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });

        btnLanguage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), LanguageActivity.class);
                startActivity(intent);
                // Unlike the other buttons, this one finishes the home screen. LanguageActivity
                // then starts a fresh MainActivity, which reads the new code again and redraws the
                // images.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });
    }

    /**
     * The first Back press shows the rating prompt or an exit toast and sets exitPromptShown. The
     * second Back press finishes the activity. Other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Second Back press: no dialog or toast is shown, and the activity simply closes.
            if (exitPromptShown) {
               exitApp();
                return true;
            }
            // Example: once Later has been tapped, blater is false, so every later launch shows
            // the exit toast here instead of the dialog.
            if (booleanRateApp && booleanLater) {
                ratedialog();
            } else {
                if (checklangaugeNumber != 2) {
                    // Khmer text is shaped by KhmerRender, and the DroidSans asset font is applied
                    // to the whole string so the toast can draw it.
                    Typeface tfold = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
                    CharSequence spannableTitle = new KhmerRender().renderKhmer(getString(R.string.exit_app));
                    SpannableString messageExitApp = new SpannableString(spannableTitle);
                    messageExitApp.setSpan(new TypefaceSpanToast(tfold), 0, messageExitApp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Toast.makeText(this, messageExitApp, Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(this, R.string.exit_app_en, Toast.LENGTH_LONG).show();
                }
            }
            // The flag is set even when the dialog opens, so dismissing the dialog without a
            // choice still lets the next Back exit.
            exitPromptShown = true;
            // Returning true consumes the event, so the default Back handling that would finish
            // the activity does not run on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item carries an intent, so selecting it starts AboutUs without any handler code
        // here.
        menu.add(R.string.info).setIntent(new Intent(this, AboutUs.class));
        return true;
    }

    private void exitApp(){
        MainActivity.this.finish();
    }

    /**
     * Builds the rating dialog with Khmer or English text according to checklangaugeNumber. The
     * Khmer text goes through the same shaping and font span as the exit toast.
     */
    private void ratedialog() {
        alertDialog = new AlertDialog.Builder(this);
        if (checklangaugeNumber != 2) {
            Typeface tfold = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            CharSequence spannableTitle = new KhmerRender().renderKhmer(getString(R.string.rating_title));
            SpannableString rating_title = new SpannableString(spannableTitle);
            rating_title.setSpan(new TypefaceSpanToast(tfold), 0, rating_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CharSequence spannableMessage = new KhmerRender().renderKhmer(getString(R.string.rating_des));
            SpannableString rating_des = new SpannableString(spannableMessage);
            rating_des.setSpan(new TypefaceSpanToast(tfold), 0, rating_des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            alertDialog.setTitle(rating_title);
            alertDialog.setMessage(rating_des);
        } else {
            alertDialog.setTitle(R.string.rating_title_en);
            alertDialog.setMessage(R.string.rating_des_en);
        }
        // Rate clears "brateapp" for good, then opens the store listing for this app's package.
        alertDialog.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                editor.putBoolean("brateapp", false);
                editor.commit();

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.valvirel.khmerkorkhor");
                final Intent intentStore = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    MainActivity.this.startActivity(intentStore);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Later clears "blater" and closes the home screen straight away, so this button also ends
        // the exit.
        alertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                editor.putBoolean("blater", false);
                editor.commit();

                finish();

            }
        });
        // The button labels "Rate" and "Later" stay in English whichever language is chosen.
        alertDialog.show();
    }
}
