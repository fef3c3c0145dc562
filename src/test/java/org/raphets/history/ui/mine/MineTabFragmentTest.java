/*
 * Hosts MineTabFragment in a plain FragmentActivity and checks two rows. The share row starts a
 * chooser around a text/plain intent whose text names 中华历史 App. The collection row starts
 * CollectionActivity.
 */
package org.raphets.history.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.collection.CollectionActivity;

@RunWith(RobolectricTestRunner.class)
public class MineTabFragmentTest extends AppTest {

    @Test
    public void rowsShareTheAppAndOpenTheirScreens() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineTabFragment()).commitNow();

        activity.findViewById(R.id.llShareMine).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share row starts a chooser, and the real share intent is read from its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("中华历史 App"));

        // The next started activity is read again, so it is the one recorded by this click, not
        // the share chooser.
        activity.findViewById(R.id.llCollectionMine).performClick();
        Intent collection = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
    }
}
