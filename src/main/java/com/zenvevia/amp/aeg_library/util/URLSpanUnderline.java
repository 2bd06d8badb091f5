/*
 * The link keeps the URLSpan link colour from the super call, and the underline is then forced on
 * for the same paint.
 */
package com.zenvevia.amp.aeg_library.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link drawn underlined.
 */
public class URLSpanUnderline extends URLSpan {

    public URLSpanUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
