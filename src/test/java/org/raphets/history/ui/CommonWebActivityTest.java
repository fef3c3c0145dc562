/*
 * Checks that CommonWebActivity takes its toolbar title and the page to load from the title and
 * web_url extras of its starting intent, and that its web view uses a text zoom of 180 percent.
 */
package org.raphets.history.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void showsThePageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("title", "隐私政策")
                .putExtra("web_url", "https://history-app.example/history_v2/h5/privacy_policy");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();

        assertEquals("隐私政策", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview_common);
        // The shadow records loadUrl calls without fetching anything, so this checks the URL that
        // was asked for, not page content.
        assertEquals("https://history-app.example/history_v2/h5/privacy_policy", shadowOf(webView).getLastLoadedUrl());
        assertEquals(180, webView.getSettings().getTextZoom());
    }
}
