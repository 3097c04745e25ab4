package com.valvirel.itemscroll;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valvirel.adapter.MounthPagerAdapter;
import com.valvirel.khmerkorkhor.R;
import com.valvirel.object.SoundManager;
import com.valvirel.object.ZoomOutPageTransformer;

import java.util.Timer;

/**
 * Swipeable pager of month names. Selecting a page plays the matching sound from the
 * mounth_name_sound array.
 */
public class KhmerMounth extends FragmentActivity {
	
	MounthPagerAdapter mPagerAdapter;
	
	ViewPager mViewPager;
		// delay time for page 
		private static final int WAIT_TIME = 1000; 
		
		//timer
		private Timer waitTimer;
		
		// declair current page
		private int currentpage;

		// declair sound manager 
		private SoundManager soundManager;
		
		// set sound 
		private String[] txtmounthsound;

		int page = 1;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must run before init(), which finds the pager with findViewById.
			setContentView(R.layout.gallery_item_scroll);

			init();
		}

		private void init() {
			// Initialize the sound manager
			soundManager = new SoundManager(KhmerMounth.this);
			
			// Read the start page from the intent
			currentpage = getIntent().getIntExtra("currentindex", 0);
			
			// Instantiate view pager adapter
			mPagerAdapter = new MounthPagerAdapter(getSupportFragmentManager(),getApplicationContext());
			
			// load sound in res/raw/ and set for txtmounthsound
			txtmounthsound = getResources().getStringArray(R.array.mounth_name_sound);

			for (String sound : txtmounthsound) {
				// Each name must match a file in res/raw. getIdentifier returns 0 when no file
				// matches.
				int resourceId = getResources().getIdentifier(sound, "raw",
						getPackageName());
				soundManager.addSound(sound, resourceId);
			}

			// Obtain an instance of image loader view pager from XML layout.
			mViewPager = findViewById(R.id.pager);

			mViewPager.setAdapter(mPagerAdapter);
			
			// Needs the adapter set first, and out-of-range indexes are clamped to its pages. No
			// sound plays for this start page because the listener is attached later.
			mViewPager.setCurrentItem(currentpage);

			// zoom out transition between pages
			mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());

			// add sound when view pager scroll
			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageSelected(int position) {
					// Page n plays txtmounthsound[n], so the array must be in page order and have
					// an entry for every adapter page.
					soundManager.playSound(txtmounthsound[position]);
				}

			});

		}
		 @Override
			public void onBackPressed() {
				super.onBackPressed();
				// Only takes effect right after the activity finishes, so it must follow
				// super.onBackPressed().
				overridePendingTransition(R.anim.scale_enter_out, R.anim.scale_enter_out);
				finish();
		    }
}
