/*
 * Sets one typeface on the paint both when text is measured and when it is drawn.
 */
package com.valvirel.object;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Measures and draws the spanned text in the given typeface.
 */
public class TypefaceSpanToast extends MetricAffectingSpan {
	private final Typeface typeface;

	public TypefaceSpanToast(Typeface typeface) {
		this.typeface = typeface;
	}

	/**
	 * Setting the typeface here as well keeps measured widths and line breaks in step with the
	 * glyphs drawn.
	 */
	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(typeface);
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(typeface);
	}
}
