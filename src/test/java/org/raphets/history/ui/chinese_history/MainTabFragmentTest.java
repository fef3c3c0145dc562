/*
 * Hosts MainTabFragment in a bare FragmentActivity and checks that a dynasty row and both banner
 * pages start the right activities with the right extras. showTab runs before each test and waits
 * for six dynasty rows, so every test starts with the list loaded.
 */
package org.raphets.history.ui.chinese_history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.CommonWebActivity;
import org.raphets.history.ui.mine.AttentionWechatActivity;

@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentTest extends AppTest {
    /**
     * Host activity and dynasty list, set anew by showTab for every test.
     */
    private FragmentActivity mActivity;
    private RecyclerView mList;

    @Before
    public void showTab() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainTabFragment()).commitNow();
        mList = mActivity.findViewById(R.id.recyclerview_dynasty_list);
        idleUntil(() -> mList.getAdapter().getItemCount() == 6);
    }

    @Test
    public void dynastyRowOpensItsDetail() {
        // Row 4 is the dynasty with id 4, 秦朝, matching the extras checked below.
        mList.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DynastyDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("dynasty_id", 0));
        assertEquals("秦朝", intent.getStringExtra("dynasty_name"));
    }

    @Test
    public void bannerPagesOpenTheWebPageOrTheWechatPage() {
        BGABanner banner = mActivity.findViewById(R.id.banner_home_fragment);
        // The banner pages load asynchronously; the test waits until both exist.
        idleUntil(() -> banner.getItemCount() == 2);

        // Page 0 opens CommonWebActivity with its title and web_url extras.
        banner.getItemImageView(0).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("中华历史网站", intent.getStringExtra("title"));
        assertEquals("https://history-app.example/", intent.getStringExtra("web_url"));

        // A click acts on the page on screen.
        banner.setCurrentItem(1);
        // Page 1 opens AttentionWechatActivity instead of the web page.
        banner.getItemImageView(1).performClick();
        assertEquals(AttentionWechatActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
