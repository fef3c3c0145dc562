/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves, written for this
 * project with only the members the app calls: the HTML is shown through Html.fromHtml.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String mHtml;

    private RichText(String html) {
        mHtml = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Links are never made clickable here. */
    public RichText clickable(boolean clickable) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(mHtml == null ? "" : mHtml));
    }
}
