package com.valvirel.object;

/**
 * Reorders Khmer text into the order that a font without Khmer shaping draws it: in each syllable
 * a pre-base vowel sign (U+17C1 to U+17C3) and a subscript Ro (U+17D2 U+179A) move in front of the
 * consonant cluster, vowel first, then the Ro. All other characters pass through unchanged.
 */
public class KhmerRender {
	private static final char COENG = '\u17D2';
	private static final char RO = '\u179A';

	public String renderKhmer(String text) {
		StringBuilder out = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c < '\u1780' || c > '\u17B3') {
				out.append(c);
				i++;
				continue;
			}
			// The cluster: the base consonant, its coeng pairs and register shifters.
			StringBuilder cluster = new StringBuilder().append(c);
			boolean subscriptRo = false;
			i++;
			while (i < text.length()) {
				char next = text.charAt(i);
				if (next == COENG && i + 1 < text.length()) {
					if (text.charAt(i + 1) == RO) {
						subscriptRo = true;
					} else {
						cluster.append(next).append(text.charAt(i + 1));
					}
					i += 2;
				} else if (next == '\u17C9' || next == '\u17CA') {
					cluster.append(next);
					i++;
				} else {
					break;
				}
			}
			if (i < text.length() && text.charAt(i) >= '\u17C1' && text.charAt(i) <= '\u17C3') {
				out.append(text.charAt(i));
				i++;
			}
			if (subscriptRo) {
				out.append(COENG).append(RO);
			}
			out.append(cluster);
		}
		return out.toString();
	}
}
