package com.zenvevia.amp.lib.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most the given count of digits after the decimal point; with a
 * count of zero or less, no decimal point at all.
 */
public class DecimalDigitsInputFilter implements InputFilter {

	private final int maxDecimals;

	public DecimalDigitsInputFilter(int maxDecimals) {
		this.maxDecimals = maxDecimals;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString()
				+ source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		int point = result.indexOf('.');
		if (point < 0) {
			return null;
		}
		if (maxDecimals <= 0 || result.indexOf('.', point + 1) >= 0
				|| result.length() - point - 1 > maxDecimals) {
			// Keeps the field as it was.
			return dest.subSequence(dstart, dend);
		}
		return null;
	}
}
