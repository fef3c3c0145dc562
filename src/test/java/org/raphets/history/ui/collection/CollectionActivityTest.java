/*
 * Checks that CollectionActivity titles its two tabs 书籍 and 战争史. It also checks that the pager
 * backs them with BookCollectionFragment and WarCollectionFragment. The second fragment is created
 * only after the pager is moved to page 1, so the test waits for the fragment count to reach two.
 */
package org.raphets.history.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends AppTest {

    @Test
    public void tabsHoldTheBookAndWarCollections() {
        CollectionActivity activity = Robolectric.setupActivity(CollectionActivity.class);
        TabLayout tabs = activity.findViewById(R.id.collection_tab);
        assertEquals("书籍", tabs.getTabAt(0).getText());
        assertEquals("战争史", tabs.getTabAt(1).getText());

        ViewPager pager = activity.findViewById(R.id.collection_viewpager);
        // Right after setup, the fragment manager's first fragment is the book list.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof BookCollectionFragment);
        pager.setCurrentItem(1);
        // Waiting for exactly two fragments means the pager has added the war page after its
        // current item changed.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof WarCollectionFragment);
    }
}
