package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for RichText: the text is read as HTML (Html.fromHtml, line breaks kept) and set on
 * the TextView. Links are shown but not opened.
 */
public class RichText {
    private final String mSource;

    private RichText(String source) {
        mSource = source;
    }

    public static RichText from(String source) {
        return fromHtml(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /**
     * Ignores its argument; in RichText it decides whether links and images take clicks.
     */
    public RichText clickable(boolean clickable) {
        return this;
    }

    public RichText into(TextView textView) {
        String html = mSource == null ? "" : mSource.replace("\n", "<br>");
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
