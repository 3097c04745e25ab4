/*
 * Drives the drawing screen with native graphics. It dispatches touch events to the drawing view,
 * reads the private bitmap, paint and path by reflection, and checks strokes, the pen size popup,
 * the colour dialog and clearing. It also checks that a move of less than 4 pixels on both axes
 * leaves the path empty.
 */
package com.valvirel.khmerkorkhor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KorKhorFingerPaintTest {
    private final KorKhorFingerPaint activity =
            Robolectric.buildActivity(KorKhorFingerPaint.class).setup().visible().get();
    /**
     * The names mv, mBitmap, mPaint and mPath must match the activity's fields, or reflection
     * fails.
     */
    private final View pad = ReflectionHelpers.getField(activity, "mv");

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and metaState 0 means no modifier keys
        // are held.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private boolean painted() {
        Bitmap bitmap = ReflectionHelpers.getField(activity, "mBitmap");
        // Samples every second pixel in each direction; any pixel other than fully transparent
        // black counts as paint.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private Paint paint() {
        return ReflectionHelpers.getField(activity, "mPaint");
    }

    @Test
    public void strokePenSizeColourAndClear() {
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_MOVE, 80, 90);
        touch(MotionEvent.ACTION_UP, 80, 90);
        assertTrue(painted());

        shadowOf(activity).clickMenuItem(R.id.action_pen);
        // The pen item is expected to show a popup window, read here as the latest one the
        // application created.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(3).performClick();
        // Child 3, the fourth item of the popup's content, is expected to set a 20 pixel stroke
        // and close the popup.
        assertEquals(20f, paint().getStrokeWidth(), 0f);
        assertFalse(popup.isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_color);
        // Child 0 of the content frame is the palette row. In ColorPickerDialog's order (current
        // colour, black, red, green, blue) child 4 is blue.
        ViewGroup palette = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) palette.getChildAt(0)).getChildAt(4).performClick();
        assertEquals(Color.BLUE, paint().getColor());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_clear);
        assertFalse(painted());
    }

    @Test
    public void movesUnderFourPixelsAreIgnored() {
        Path path = ReflectionHelpers.getField(activity, "mPath");
        RectF bounds = new RectF();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Each axis moved only 3 pixels, so the path must still be empty.
        touch(MotionEvent.ACTION_MOVE, 13, 13);
        path.computeBounds(bounds, true);
        assertEquals(0f, bounds.width() + bounds.height(), 0f);
        // An x move of exactly 4 pixels is enough to extend the path.
        touch(MotionEvent.ACTION_MOVE, 14, 10);
        path.computeBounds(bounds, true);
        // The expected width of 2 is half the 4 pixel step from (10,10) to (14,10).
        assertEquals(2f, bounds.width(), 0f);
    }
}
