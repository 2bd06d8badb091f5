/*
 * Turns an HTML string into styled text for a TextView and makes its links report clicks to a
 * caller-supplied listener. setTextViewHTML parses the HTML, hands each URLSpan the parser
 * produced to makeLinkClickable, then sets the text, link color and movement method on the view.
 * makeLinkClickable swaps each original span for a ClickableSpan plus a fresh link span that
 * carries the styling. A null or empty HTML string leaves the view untouched.
 */
package com.zenvevia.amp.aeg_library.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvevia.amp.aeg_library.R;

public class TextHtmlUtils
{
    public interface OnLinkClicked<LINK>
    {
        void onLinkClicked(LINK link);
    }

    /**
     * Reads the span's start, end and flags before removing it, so the replacement spans cover
     * exactly the same characters with the same flags.
     */
    protected static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final OnLinkClicked<String> listener, boolean useUnderline, boolean bold)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan()
        {
            @Override
            public void onClick(View view) {
                if (span != null && span.getURL() != null && !span.getURL().equals(""))
                {
                    if (span.getURL().contains("tel")){}
                    if (span.getURL().contains("www") || span.getURL().contains("http") || span.getURL().contains("https") || span.getURL().contains("html")){
                        if (listener != null) {
                            listener.onLinkClicked(span.getURL());
                        }
                    }
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Underline wins over bold when both flags are true; with neither set, a plain URLSpan
        // with the same URL is re-added.
        if(useUnderline)
            strBuilder.setSpan(new URLSpanUnderline(span.getURL()), start, end, flags);
        else if (bold)
            strBuilder.setSpan(new URLSpanBold(span.getURL()), start, end, flags);
        else
            strBuilder.setSpan(new URLSpan(span.getURL()), start, end, flags);
        // The original span is dropped only after its range has been copied, leaving just the
        // replacement spans on that text.
        strBuilder.removeSpan(span);
    }

    public static void setTextViewHTML(Context context, TextView text, String html, OnLinkClicked<String> listener, boolean useUnderline)
    {
        // Uses no bold and the btn_blue color resource by default.
        setTextViewHTML(context, text, html, listener, useUnderline, false, R.color.btn_blue);
    }
    public static void setTextViewHTML(Context context, TextView text, String html, OnLinkClicked<String> listener, boolean useUnderline, boolean bold, int linkColor)
    {
        if(html != null && !html.equals(""))
        {
            CharSequence sequence = Html.fromHtml(html);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // The sequence length equals the builder's length, so this collects every link span in
            // the whole text.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for(URLSpan span : urls) {
                makeLinkClickable(strBuilder, span, listener, useUnderline, bold);
            }
            text.setText(strBuilder);
            // linkColor must be a color resource id, not a color int, because it is resolved
            // through getResources().getColor.
            text.setLinkTextColor(context.getResources().getColor(linkColor));
            // Without LinkMovementMethod, taps on the text would never reach the ClickableSpan's
            // onClick.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
