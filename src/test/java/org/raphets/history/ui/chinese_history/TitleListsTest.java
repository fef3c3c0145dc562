/*
 * Checks the paged title lists for golden ages, fairy tales and proverbs against the stub server.
 * firstPage waits for a screen's first page of rows, and rowOpensHtmlPage then taps a row and
 * builds the HtmlDataActivity from the intent that tap recorded. The fairy-tale test scrolls to
 * drive load-more until the list reports its end. The failure test points RetrofitHelper at a
 * closed port and checks that each list shows its empty view and stops refreshing, then restores
 * the stub server address.
 */
package org.raphets.history.ui.chinese_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.sinology.ProverbActivity;

/**
 * The paged title lists (历史盛世, 童话故事, 谚语) and the HTML page their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleListsTest extends AppTest {
    /** Starts the screen and waits for its first page of rows. */
    private static RecyclerView firstPage(Activity activity, int listId, int rows) {
        // The adapter's data reaching exactly rows items is the sign that the first page has
        // arrived; a larger or smaller page never satisfies the wait.
        RecyclerView list = activity.findViewById(listId);
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows);
        return list;
    }

    /** Taps the row and opens the HTML page it asks for; checks that page's title and text. */
    private static void rowOpensHtmlPage(Activity activity, RecyclerView list, int position, String title, String text) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must lie within the rows already on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity hands back the intent the click recorded and removes it, so each
        // call sees only the newest start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlDataActivity.class.getName(), intent.getComponent().getClassName());
        // Building the page from that same intent proves the row's extras alone are enough for
        // HtmlDataActivity to show its content.
        HtmlDataActivity page = Robolectric.buildActivity(HtmlDataActivity.class, intent).setup().get();
        assertEquals(title, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
        // The text is trimmed so whitespace around the rendered body does not fail the comparison.
        assertEquals(text, ((TextView) page.findViewById(R.id.tv_content_history_event_detail)).getText().toString().trim());
    }

    @Test
    public void heyDayRowOpensItsHtmlPage() {
        HeyDayListActivity activity = Robolectric.buildActivity(HeyDayListActivity.class).setup().get();
        RecyclerView list = firstPage(activity, R.id.recyclerview_heyday, 10);
        // Position 4 of the ten-row first page is expected to open 贞观之治, whose body repeats the
        // title, a blank line, then the story.
        rowOpensHtmlPage(activity, list, 4, "贞观之治", "贞观之治\n\n贞观之治的故事。");
    }

    @Test
    public void proverbRowOpensItsHtmlPage() {
        ProverbActivity activity = Robolectric.buildActivity(ProverbActivity.class).setup().get();
        assertEquals("谚语", ((Toolbar) activity.findViewById(R.id.toolbar_proverb)).getTitle());
        RecyclerView list = firstPage(activity, R.id.recyclerview_proverb, 10);
        rowOpensHtmlPage(activity, list, 0, "一年之计在于春", "一年之计在于春\n\n一年之计在于春的故事。");
    }

    @Test
    public void fairyTalesLoadMoreUntilTheEnd() {
        FairyTaleListActivity activity = Robolectric.buildActivity(FairyTaleListActivity.class).setup().get();
        RecyclerView list = firstPage(activity, R.id.recyclerview_fairy_tale, 10);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();

        // Scrolling to the last row triggers load-more; the second page adds one row, so the data
        // grows from 10 to 11.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> adapter.getData().size() == 11);
        // A second scroll asks for a third page, which brings nothing, so the adapter must switch
        // its footer to the load-end view.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> {
            View end = activity.findViewById(R.id.load_more_load_end_view);
            return end != null && end.isShown();
        });
        // The count is still 11 after the end view shows, so the empty page added no rows.
        assertEquals(11, adapter.getData().size());
    }

    @Test
    public void aFailedFirstPageEndsTheLoadingAndShowsNoData() throws Exception {
        // Binding port 0 takes a free port and closing it leaves nothing listening there, so every
        // request fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            Activity heyDay = failedFirstPage(HeyDayListActivity.class, R.id.recyclerview_heyday, R.id.srl_heyday);
            // Its full-screen loading cover is the content's last child.
            ViewGroup content = heyDay.findViewById(android.R.id.content);
            assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
            failedFirstPage(FairyTaleListActivity.class, R.id.recyclerview_fairy_tale, R.id.srl_fairy_tale);
        } finally {
            // This runs in finally so later tests talk to the stub server again even if an
            // assertion above fails.
            System.setProperty(RetrofitHelper.SERVER_PROPERTY, SERVER.url());
        }
    }

    private static Activity failedFirstPage(Class<? extends Activity> screen, int listId, int refreshId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(listId);
        // With no data the list holds exactly one child, the empty view, which has no
        // tv_title_item; a real row would have one.
        idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title_item) == null);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText());
        // The pull-to-refresh spinner must also stop after the failure, not just the list fall
        // back to its empty view.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(refreshId)).isRefreshing());
        return activity;
    }
}
