/*
 * Builds styled text piece by piece; append returns this for chaining.
 */
package com.xn.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

/**
 * A SpannableStringBuilder whose append(text, span) spans just the appended text. A span drawn in place of its text (an
 * image) given with text that begins with a space, as the callers write a tag before a title (" " + title), takes that
 * space's place only, so the text after it still shows.
 */
public class XNSpan extends SpannableStringBuilder {

    public XNSpan append(CharSequence text, Object span) {
        int start = length();
        append(text);
        // With start 5 and the text " title", an image span covers 5..6 and the title stays plain
        // text, while any other span covers 5..11.
        boolean tag = span instanceof ReplacementSpan && text.length() > 1 && text.charAt(0) == ' ';
        // Exclusive at both ends, so text appended later is not drawn into this span.
        setSpan(span, start, tag ? start + 1 : length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
