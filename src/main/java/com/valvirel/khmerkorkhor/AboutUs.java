/*
 * Shows an about screen: onCreate sets the layout, styles the action bar through titleMenuBar,
 * then fills the about text, with both strings passed through KhmerRender.renderKhmer before
 * display. The Up arrow and the back key both end in onBackPressed.
 */
package com.valvirel.khmerkorkhor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.MyTextViewAbout;

public class AboutUs extends AppCompatActivity{
	
	private MyTextViewAbout myTextView;
	MyTextView customTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		titleMenuBar();
		
		myTextView   = findViewById(R.id.txt_about);
        myTextView.setText(new KhmerRender().renderKhmer(getString(R.string.about_us)));
		
	}
	 @Override
	    public boolean onOptionsItemSelected (MenuItem item) {
	        switch (item.getItemId()) {
	            case android.R.id.home:
	                // Up reuses the back handling, so both paths close the screen the same way.
	                onBackPressed();
	                return true;
	        }
	        return super.onOptionsItemSelected(item);
	    }
	
	
	//method for title menu bar
	 private void titleMenuBar(){
	    	
	    	// set background for bar and replace the default title
			this.getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(
					R.drawable.action_menubar));
	        this.getSupportActionBar().setDisplayUseLogoEnabled(true);
	        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
	        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
	        // Custom display must be on for the view set by setCustomView below to show; the
	        // default title is hidden so this view takes its place.
	        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
	        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        
			// set custom title view for actionbar
			customTitle = (MyTextView) LayoutInflater.from(this).inflate(
					R.layout.actionbar_layout_text, null);
			customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.info)));
			this.getSupportActionBar().setCustomView(customTitle);
	    }
	 @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	        finish();
	    }
}
