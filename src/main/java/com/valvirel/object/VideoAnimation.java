/*
 * Builds an AnimationDrawable with one frame per drawable id, in argument order, each shown for
 * frameMillis, and returns it without starting it.
 */
package com.valvirel.object;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

/**
 * Builds frame animations from drawable resources.
 */
public class VideoAnimation {
	public static AnimationDrawable buildAnimationDrawable(Context context, int frameMillis, int... drawableIds) {
		AnimationDrawable animation = new AnimationDrawable();
		for (int id : drawableIds) {
			animation.addFrame(context.getResources().getDrawable(id), frameMillis);
		}
		return animation;
	}
}
