/*
 * Shows a splash screen: a frame animation built from five drawables serves as the seekbar thumb
 * while a progress bar fills, and then the next screen opens. On start it reads stored
 * preferences. While brateapp is true and blater is false, each launch adds one to openapp; the
 * fifth launch resets the count to 0 and sets blater back to true. A background thread sends a
 * message every 50 ms, and progressHandler moves both bars forward by one step per message. A
 * Timer fires after about the time the seekbar needs to fill, then opens MainActivity if a
 * language was stored, or LanguageActivity if the stored value is 0.
 */
package com.valvirel.khmerkorkhor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.object.VideoAnimation;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {
    private SeekBar sb;
    private Integer increasment=1;
    private ProgressBar pg ;
    private AnimationDrawable animation ;
    private final int animationSpeed = 100 ;
    private SharedPreferences prefs ;
    private boolean booleanRateApp,booleanLater;
    private int numberOPenApp,checklangaugeNumber;
    private SharedPreferenceSave sharedPreferenceSave;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        sharedPreferenceSave = new SharedPreferenceSave();
        prefs = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);
        booleanRateApp =prefs.getBoolean("brateapp", true);
        booleanLater =prefs.getBoolean("blater", true);
        numberOPenApp =prefs.getInt("openapp", 0);
        checklangaugeNumber =prefs.getInt("KH-EN", 0);
        SharedPreferences.Editor editors = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE).edit();
        // count app launches; reset after the fifth one
        if(booleanRateApp==true && booleanLater==false){
            numberOPenApp +=1;
            editors.putInt("openapp", numberOPenApp );
            editors.commit();
            // Worked case: counts 1 to 4 are stored as they are; the fifth launch stores 5 and
            // then overwrites it with 0 in the second commit.
            if(numberOPenApp ==5){
                editors.putInt("openapp", 0);
                editors.putBoolean("blater", true); //by default is true
                editors.commit();
            }
        }
        pg = this.findViewById(R.id.pgBar);
        sb = this.findViewById(R.id.seekbar);
        animation = VideoAnimation.buildAnimationDrawable(
                getBaseContext(),
                animationSpeed,
                R.drawable.train_0,
                R.drawable.train_1,
                R.drawable.train_2,
                R.drawable.train_3,
                R.drawable.train_4);
        animation.setOneShot(false);
        sb.setThumb(animation);
        // Posted so that the frame animation starts only once the seekbar is attached and its
        // message queue is running.
        sb.post(new Starter());
        sb.setThumbOffset(35);
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The loop ends when pg is full; each message advances both bars by
                    // increasment, so sb fills at the same pace.
                    while (pg.getProgress() < pg.getMax()) {
                        Thread.sleep(50);
                        progressHandler.sendMessage(progressHandler.obtainMessage());
                    }
                } catch (InterruptedException e) {

                }
            }
        }).start();

        timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Any stored language value other than 0 means a choice was saved on an
                    // earlier run.
                    if(checklangaugeNumber !=0) {
                        Intent myIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        startActivity(myIntent);
                    }else{
                        Intent myIntent = new Intent(SplashScreenActivity.this, LanguageActivity.class);
                        startActivity(myIntent);
                    }
                    finish();
                    overridePendingTransition ( R.anim.fade_in, R.anim.fade_in);
                } catch (Exception e) {
                }
                finally {
                    finish();
                }
            }
        };
        /* -- run time ----*/
        timer.schedule(task, sb.getMax()*50-50);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before its time opens no next screen, and the timer thread ends.
        timer.cancel();
    }
    class Starter implements Runnable {
        @Override
        public void run() {
            animation.start();
        }
    }
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pg.incrementProgressBy(increasment);
            sb.incrementProgressBy(increasment);
        }
    };
}
