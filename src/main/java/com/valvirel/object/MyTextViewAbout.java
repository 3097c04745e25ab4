package com.valvirel.object;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used by the layouts for Khmer labels.
 */
public class MyTextViewAbout extends TextView {
	public MyTextViewAbout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
