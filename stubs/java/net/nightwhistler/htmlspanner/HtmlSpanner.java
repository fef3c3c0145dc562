/*
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner), which no registry serves, written for
 * this project with only the member the app calls, handing the work to Html.fromHtml.
 */
package net.nightwhistler.htmlspanner;

import android.text.Html;
import android.text.Spanned;

public class HtmlSpanner {
    public Spanned fromHtml(String html) {
        // Tables, which HtmlSpanner draws, are not rendered by Html.fromHtml.
        return Html.fromHtml(html == null ? "" : html);
    }
}
