/*
 * Builds a dialog whose content is one row of 96 by 96 pixel swatches. Each swatch's click handler
 * passes its own colour to the listener and then closes the dialog.
 */
package com.valvirel.object;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows a row of colours, the current one first; picking one reports it and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	public ColorPickerDialog(Context context, final OnColorChangedListener listener, int color) {
		super(context);
		LinearLayout palette = new LinearLayout(context);
		// Index 0 repeats the colour passed in, so black sits at index 1 and blue at index 4.
		int[] colors = {color, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
		for (final int swatchColor : colors) {
			View swatch = new View(context);
			swatch.setBackgroundColor(swatchColor);
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// listener must be non-null, and it is called before dismiss, while the dialog
					// is still open.
					listener.colorChanged(swatchColor);
					dismiss();
				}
			});
			palette.addView(swatch, new LinearLayout.LayoutParams(96, 96));
		}
		setContentView(palette);
	}
}
