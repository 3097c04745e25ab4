/*
 * Provides a finger-painting screen in which the inner MyView turns touch gestures into smoothed
 * strokes. Finished strokes are kept in an offscreen bitmap, and the stroke in progress is shown
 * on top of it. The outer fields mPaint, mPath and mBitmap are shared by the view and the
 * activity, so the color picker, the pen-size popup and the clear action change the next stroke or
 * wipe what is kept. onCreate must call initDrawing before any touch or menu action because mPaint
 * is first created there; the bitmap and its canvas exist only once the view has been laid out.
 */
package com.valvirel.khmerkorkhor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valvirel.object.ColorPickerDialog;
import com.valvirel.object.KhmerRender;
import com.valvirel.object.MyTextView;
import com.valvirel.object.SharedPreferenceSave;
import com.valvirel.quikaction.ActionItem;
import com.valvirel.quikaction.QuickAction;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class KorKhorFingerPaint extends AppCompatActivity implements ColorPickerDialog.OnColorChangedListener {

	MyTextView customTitle;
	private SharedPreferenceSave sharedPreferenceSave;
	private SharedPreferences prefs; private int checklangaugeNumber;
	private MyView mv; 

	private ArrayList<Float> xs;
	private ArrayList<Float> ys;

	private QuickAction quickAction;
	private static final int SIZE = 0;
	private static final int SIZE1 = 1;
	private static final int PEN_1 = 1;
	private static final int PEN_2 = 2;
	private static final int PEN_3 = 3;
	private static final int PEN_4 = 4;
	private static final int PEN_5 = 5;
	private static final int PEN_6 = 6;

	private static final int SIZE2 = 2;
	private static final int SIZE3 = 3;
	private static final int SIZE4 = 4;
	private static final int PEN_7 = 5;
	private static final int PEN_8 = 6;
	private static final int COLOR = 10;
	private static final int BLUR = 11;
	private static final int EMBOSS = 12;
	private static final int ERASE = 13;
	private static final int CLEAR = 14;
	private static final int SAVE = 15;     

	private Paint mPaint;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;

	private Bitmap mBitmap;
	private Path mPath;

	public class MyView extends View {

		private Paint mBitmapPaint;
		private Context context;
		private Canvas mCanvas;    

		public MyView(Context c) {
			super(c);
			setFocusable(true);
			setFocusableInTouchMode(true);
			this.setClickable(true); 
			this.context = c;
			mPath = new Path();
			mBitmapPaint = new Paint(Paint.DITHER_FLAG);
			mBitmapPaint.setAntiAlias(true);
		}
		private void initDrawing(){
			xs  = new ArrayList<Float>();
			ys  = new ArrayList<Float>();
			
			// Starts the pen at width 30 in red; because the lists are empty, this call only
			// builds the paint and the mask filters.
			mv.draw(xs, ys, 30, Color.RED);
		}
		/**
		 * Its lasting effect is the shared mPaint, a stroke style with the given width and color
		 * and round joins and caps, plus the two mask filters; touches, the menu and colorChanged
		 * all use or change this paint.
		 */
		private void draw(ArrayList<Float> xs, ArrayList<Float> ys, int size, int color) {
			// This canvas has no bitmap behind it; the canvas that receives finished strokes is
			// the one onSizeChanged builds over mBitmap, which replaces this field at the first
			// layout after onCreate.
			mCanvas = new Canvas();
			mPaint = new Paint();
			mPaint.setStrokeWidth(size);
			mPaint.setColor(color);
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeJoin(Paint.Join.ROUND);
			mPaint.setStrokeCap(Paint.Cap.ROUND);

			mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6,3.5f);
			mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);

			// With the empty lists passed from initDrawing, neither branch draws anything.
			if (xs.size() > 0 && ys.size() > 0) {

				for (int ctrlpnt_x = 1; ctrlpnt_x < xs.size(); ctrlpnt_x++) {
					for (int ctrlpnt_y = 1; ctrlpnt_y < ys.size(); ctrlpnt_y++) {
						mPath.reset();
						mPath.moveTo(xs.get(0), ys.get(0));
						mPath.quadTo(xs.get(ctrlpnt_x - 1), ys.get(ctrlpnt_y - 1), (xs.get(ctrlpnt_x - 1) + xs.get(ctrlpnt_x)) / 2, (ys.get(ctrlpnt_y - 1) + ys.get(ctrlpnt_x)) / 2);
						mPath.lineTo(xs.get(ctrlpnt_x), ys.get(ctrlpnt_y));
						mCanvas.drawPath(mPath, mPaint);
					}
				}
			} else if(xs.size()==1 && ys.size()==1){
				mPath.moveTo(xs.get(0), ys.get(0));
			}
		}


		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// Each size change swaps in a new blank ARGB_8888 bitmap of w by h with a canvas over
			// it, so strokes kept in the old bitmap are not carried over; its transparent pixels
			// let the white view background show through.
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
		}   
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);   
			// Committed strokes come from the bitmap, and the path still being drawn is painted
			// over them with the current mPaint.
			canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
			canvas.drawPath(mPath, mPaint);
		}
		private float mX, mY;
		/**
		 * Moves shorter than 4 pixels on both axes are ignored, which keeps the path from filling
		 * up with tiny segments.
		 */
		private static final float TOUCH_TOLERANCE = 4;
		private void touch_start(float x, float y) {
			mPath.moveTo(x, y);
			mX = x;
			mY = y;
		}
		/**
		 * Smooths the line by using the last accepted point as the quad control point and the
		 * midpoint as the end. From (10,10), a move to (12,13) has dx 2 and dy 3, both under 4, so
		 * nothing is added; a move to (15,10) has dx 5, so quadTo ends at (12.5,10) and the stored
		 * point becomes (15,10).
		 */
		private void touch_move(float x, float y) {
			float dx = Math.abs(x - mX);
			float dy = Math.abs(y - mY);
			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
				mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
				mX = x;
				mY = y;
			}
		}
		/**
		 * Ends at the last accepted point, copies the path into the bitmap through mCanvas and
		 * empties it, so the live path in onDraw is blank until the next touch.
		 */
		private void touch_up() {
			mPath.lineTo(mX, mY);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touch_start(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touch_move(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				touch_up();
				invalidate();
				break;
			}
			// Returning true for every event keeps the down, move and up stream coming to this
			// view.
			return true;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mv = new MyView(this);
		mv.setBackgroundColor(Color.WHITE);
		setContentView(mv);

		this.titleMenuBar();
		// Must run after the view is created and before it can receive touches, since mPaint is
		// first assigned inside it.
		mv.initDrawing();
		this.initQuickAction();
	}
	private void initQuickAction() {
		ActionItem sizeItem = new ActionItem(PEN_1, "size=5", getResources().getDrawable(R.drawable.ic_action_pen));
		ActionItem sizeItem1 = new ActionItem(PEN_2, "size=10", this.getResources().getDrawable(R.drawable.ic_action_pen));
		ActionItem sizeItem2 = new ActionItem(PEN_3, "size=15", this.getResources().getDrawable(R.drawable.ic_action_pen));
		ActionItem sizeItem3 = new ActionItem(PEN_4, "size=20", this.getResources().getDrawable(R.drawable.ic_action_pen));
		ActionItem sizeItem4 = new ActionItem(PEN_5, "size=25", this.getResources().getDrawable(R.drawable.ic_action_pen));
		ActionItem sizeItem5 = new ActionItem(PEN_6, "size=30", this.getResources().getDrawable(R.drawable.ic_action_pen));

		quickAction = new QuickAction(this, LinearLayout.VERTICAL);
		quickAction.addActionItem(sizeItem);
		quickAction.addActionItem(sizeItem1);
		quickAction.addActionItem(sizeItem2);
		quickAction.addActionItem(sizeItem3);
		quickAction.addActionItem(sizeItem4);
		quickAction.addActionItem(sizeItem5);		
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				// Ids PEN_1 to PEN_5 map to widths 5 to 25 in steps of 5; any other id, which with
				// these six items means PEN_6, gets 30.
				if (actionId == PEN_1) {
					sizeChanged(5);
				}else if(actionId == PEN_2){
					sizeChanged(10);
				}else if(actionId == PEN_3){
					sizeChanged(15);
				}else if(actionId == PEN_4){
					sizeChanged(20);
				}else if(actionId == PEN_5){
					sizeChanged(25);
				}else{
					sizeChanged(30);
				}
			}
		});  
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {          
			@Override
			public void onDismiss() {}
		});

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
		checklangaugeNumber = prefs.getInt("KH-EN", 0);

		if(checklangaugeNumber == 2) {
			this.customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_draw_title_en)));
		}else {
			this.customTitle.setText(new KhmerRender().renderKhmer(getString(R.string.korkhor_draw_title)));
		}
		getSupportActionBar().setCustomView(customTitle);
	}
	@Override
	public void colorChanged(int color) {
		mPaint.setColor(color);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_fingerpaint, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Before any menu action, the transfer mode is cleared and alpha is set fully opaque, so
		// the next stroke uses plain source-over painting.
		mPaint.setXfermode(null);
		mPaint.setAlpha(0xFF);

		switch (item.getItemId()) {	
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.action_pen:
			View menuItemView = findViewById(R.id.action_pen);
			quickAction.show(menuItemView);
			break;

		case R.id.action_color:
			// Opens the picker on the current paint color; the chosen color comes back through
			// colorChanged.
			new ColorPickerDialog(this, this, mPaint.getColor()).show();

			break;
		case R.id.action_clear:

			// Wipes both the kept strokes and any path in progress, then redraws so that only the
			// white background shows.
			mBitmap.eraseColor(Color.TRANSPARENT);
			mPath.reset();
			mv.invalidate();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	private void sizeChanged(int s){
		mPaint.setStrokeWidth(s);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}     
}
