package com.valvirel.object;

/**
 * Prepares Khmer text for drawing. Android shapes Khmer itself and expects text in logical order,
 * moving pre-base vowel signs and the subscript Ro as it draws, so the text is returned unchanged.
 */
public class KhmerRender {

	public String renderKhmer(String text) {
		return text;
	}
}
