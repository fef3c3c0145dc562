package org.raphets.history.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class AttentionWechatActivityTest extends AppTest {

    @Test
    public void accountIsCopiedAndQrCodeSavedAndShared() {
        AttentionWechatActivity activity = Robolectric.setupActivity(AttentionWechatActivity.class);

        activity.findViewById(R.id.tvCopy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample-account", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Save does nothing until Picasso has delivered the QR bitmap.
        File pictures = activity.getExternalFilesDir("pictures");
        idleUntil(() -> {
            activity.findViewById(R.id.tvSave).performClick();
            return pictures.list() != null && pictures.list().length > 0;
        });

        activity.findViewById(R.id.tvShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
