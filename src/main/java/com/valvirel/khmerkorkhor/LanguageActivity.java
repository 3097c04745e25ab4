/*
 * Lets the user choose Khmer or English for the app, saves the choice as an int under "KH-EN" in
 * the "MyPrefsFileKorKhor" preferences, then opens MainActivity and closes itself. Khmer is stored
 * as 1 and English as 2. MainActivity treats only 2 as English, so 1 and the unset default 0 both
 * give Khmer.
 */
package com.valvirel.khmerkorkhor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valvirel.object.SharedPreferenceSave;

public class LanguageActivity extends AppCompatActivity {
    private SharedPreferences prefs;
    private SharedPreferenceSave sharedPreferenceSave;
    /**
     * Holds the code of the last button tapped; it stays 0 until a tap sets it.
     */
    private int language = 0;
    private Button materialButtonKhmer, materialButtonEnglish;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        sharedPreferenceSave = new SharedPreferenceSave();
        prefs = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE);
        // The editor writes to the same preferences file that MainActivity reads the language code
        // from.
        editor = getSharedPreferences("MyPrefsFileKorKhor", MODE_PRIVATE).edit();

        initiatlMaterialButton();
    }

    private void initiatlMaterialButton() {
        materialButtonKhmer = findViewById(R.id.btnKhmer);

        materialButtonEnglish = findViewById(R.id.btnEnglish);

        materialButtonKhmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language = 1;
                editor.putInt("KH-EN", language);
                // commit() writes synchronously, so the new code is stored before MainActivity is
                // created and reads it.
                editor.commit();
                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so Back from the new
                // MainActivity does not return here.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
            }
        });
        materialButtonEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 is the only code MainActivity checks to show English text and images.
                language = 2;
                editor.putInt("KH-EN", language);
                editor.commit();
                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_in);

            }
        });
    }
}
