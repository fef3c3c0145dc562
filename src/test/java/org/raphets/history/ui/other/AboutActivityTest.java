/*
 * Checks AboutActivity's version row, its update dialog, and the email row. checkVersion taps the
 * version row and waits until the latest dialog is a VersionUpdateDialog, which the other tests
 * then cancel or confirm. Cancelling must make CheckVersionUtil stop offering the update, and
 * confirming shows the start-of-download toast. The email row copies the account name to the
 * clipboard.
 */
package org.raphets.history.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.utils.CheckVersionUtil;
import org.raphets.history.widget.VersionUpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTest {

    /**
     * The wait ends only when the newest dialog is a VersionUpdateDialog, so any other dialog
     * shown first is skipped.
     */
    private static Dialog checkVersion(AboutActivity activity) {
        activity.findViewById(R.id.llVersionUpdate).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void versionRowOffersTheServersNewerVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // The installed version, v5.4, is shown on the row; the server then offers v5.5.
        assertEquals("v5.4", ((TextView) activity.findViewById(R.id.tv_version_about)).getText().toString());

        Dialog dialog = checkVersion(activity);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 v5.5", ((TextView) dialog.findViewById(R.id.tv_version_title)).getText().toString());
        assertEquals("1. 新增历史上的今天\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.tv_version_remark)).getText().toString());
    }

    @Test
    public void cancelledUpdateIsNotOfferedAgainTheSameDay() {
        // Before any cancel, the update offer is allowed.
        assertTrue(CheckVersionUtil.getInstance().showVersionUpdate());
        Dialog dialog = checkVersion(Robolectric.setupActivity(AboutActivity.class));
        dialog.findViewById(R.id.tv_cancle_common_dialog).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling turns the offer off, so a later check on the same day would not show the
        // dialog.
        assertFalse(CheckVersionUtil.getInstance().showVersionUpdate());
    }

    @Test
    public void updateStartsTheDownload() {
        Dialog dialog = checkVersion(Robolectric.setupActivity(AboutActivity.class));
        dialog.findViewById(R.id.tv_ok_common_dialog).performClick();
        // Confirming the update reports the start of the download with a toast.
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailRowCopiesTheAccount() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        activity.findViewById(R.id.llEmail).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample-account", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
