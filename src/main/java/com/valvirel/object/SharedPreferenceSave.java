package com.valvirel.object;

/**
 * Created by every screen that reads the shared preferences; it holds no state of its own.
 */
public class SharedPreferenceSave {
}
