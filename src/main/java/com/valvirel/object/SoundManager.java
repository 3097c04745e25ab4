package com.valvirel.object;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads raw sounds into a SoundPool under a name and plays them by that name.
 */
public class SoundManager {
	private final Context context;
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	private final HashMap<String, Integer> sounds = new HashMap<String, Integer>();

	public SoundManager(Context context) {
		this.context = context;
	}

	public void addSound(String name, int rawResId) {
		sounds.put(name, soundPool.load(context, rawResId, 1));
	}

	public void playSound(String name) {
		soundPool.play(sounds.get(name), 1f, 1f, 1, 0, 1f);
	}
}
