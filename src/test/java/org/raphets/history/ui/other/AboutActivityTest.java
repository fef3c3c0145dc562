package org.raphets.history.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.widget.VersionUpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTest {

    @Test
    public void versionRowOffersTheServersNewerVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("v5.4", ((TextView) activity.findViewById(R.id.tv_version_about)).getText().toString());

        activity.findViewById(R.id.llVersionUpdate).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 v5.5", ((TextView) dialog.findViewById(R.id.tv_version_title)).getText().toString());
    }
}
