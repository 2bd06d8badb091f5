/*
 * The URLSpan drawing runs first and sets the link colour and underline, then the underline is
 * turned off and bold is faked on the same paint.
 */
package com.zenvevia.amp.aeg_library.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link drawn bold instead of underlined.
 */
public class URLSpanBold extends URLSpan {

    public URLSpanBold(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
    }
}
