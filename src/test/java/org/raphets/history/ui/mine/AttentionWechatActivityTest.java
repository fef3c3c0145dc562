/*
 * Checks the follow-account screen's three actions: copying the account name, saving the QR image,
 * and sharing it. The first test drives the normal path against the device's media store. The
 * second registers RefusingMediaStore under the media authority and clears Picasso's memory cache
 * so each screen loads the QR image afresh. It then checks that both AttentionWechatActivity and
 * MineInfoActivity show 图片分享失败 and start nothing.
 */
package org.raphets.history.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class AttentionWechatActivityTest extends AppTest {

    @Test
    public void accountIsCopiedAndQrCodeSavedAndShared() {
        AttentionWechatActivity activity = Robolectric.setupActivity(AttentionWechatActivity.class);

        // The copy action puts the account name on the clipboard as the first item of its primary
        // clip.
        activity.findViewById(R.id.tvCopy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample-account", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Save does nothing until Picasso has delivered the QR bitmap.
        File pictures = activity.getExternalFilesDir("pictures");
        // The click is inside the poll so that it is retried until a file appears.
        idleUntil(() -> {
            activity.findViewById(R.id.tvSave).performClick();
            // list() returns null while the pictures directory does not exist, hence the null
            // check before the length.
            return pictures.list() != null && pictures.list().length > 0;
        });

        // Share wraps its real intent in an ACTION_CHOOSER intent; the inner intent, which must
        // carry a stream, is read from EXTRA_INTENT.
        activity.findViewById(R.id.tvShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A media store that refuses every image, as it does without the storage permission. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returning null from insert means no URI is given for the stored image, which is the
            // refusal the screens must report.
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void shareSaysSoWhenTheImageCannotBeStored() throws Exception {
        // Registering under MediaStore.AUTHORITY sends the screens' image inserts to the refusing
        // provider instead of the normal one.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        // Picasso's cache field is private, so reflection opens it for clearing.
        Field memory = Picasso.class.getDeclaredField("cache");
        memory.setAccessible(true);
        // Both screens are run through the same check, one after the other.
        for (Class<? extends Activity> screen : new Class[]{AttentionWechatActivity.class, MineInfoActivity.class}) {
            // Each screen loads the QR image afresh, not from the image loader's memory.
            ((Cache) memory.get(Picasso.with(RuntimeEnvironment.getApplication()))).clear();
            Activity activity = Robolectric.setupActivity(screen);
            idleUntil(() -> {
                // The screen itself must keep the image loader's target until the bitmap arrives.
                System.gc();
                // The tap is retried inside the poll until the failure toast appears, since
                // sharing needs the bitmap to have arrived.
                activity.findViewById(R.id.tvShare).performClick();
                return "图片分享失败".equals(ShadowToast.getTextOfLatestToast());
            });
            // After the failure no chooser or other activity has been started.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Clearing the toast record stops the next screen's poll from passing on this screen's
            // toast.
            ShadowToast.reset();
        }
    }
}
