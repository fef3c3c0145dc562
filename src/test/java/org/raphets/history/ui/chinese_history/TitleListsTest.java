package org.raphets.history.ui.chinese_history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.stub.StubServer;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.sinology.ProverbActivity;

/**
 * The paged title lists (历史盛世, 童话故事, 谚语) and the HTML page their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleListsTest extends AppTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /** Starts the screen and waits for its first page of rows. */
    private static RecyclerView firstPage(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows);
        return list;
    }

    /** Taps the row and opens the HTML page it asks for; checks that page's title and text. */
    private static void rowOpensHtmlPage(Activity activity, RecyclerView list, int position, String title, String text) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlDataActivity.class.getName(), intent.getComponent().getClassName());
        HtmlDataActivity page = Robolectric.buildActivity(HtmlDataActivity.class, intent).setup().get();
        assertEquals(title, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
        assertEquals(text, ((TextView) page.findViewById(R.id.tv_content_history_event_detail)).getText().toString().trim());
    }

    @Test
    public void heyDayRowOpensItsHtmlPage() {
        HeyDayListActivity activity = Robolectric.buildActivity(HeyDayListActivity.class).setup().get();
        RecyclerView list = firstPage(activity, R.id.recyclerview_heyday, 10);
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

        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> adapter.getData().size() == 11);
        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> {
            View end = activity.findViewById(R.id.load_more_load_end_view);
            return end != null && end.isShown();
        });
        assertEquals(11, adapter.getData().size());
    }

    @Test
    public void anEmptyFirstPageShowsNoData() throws Exception {
        File dir = mFolder.newFolder();
        Files.writeString(new File(dir, "fairy_tale.json").toPath(), "[]");
        Files.writeString(new File(dir, "leancloud.json").toPath(), "{}");
        StubServer empty = new StubServer(dir).start();
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, empty.url());
        try {
            FairyTaleListActivity activity = Robolectric.buildActivity(FairyTaleListActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerview_fairy_tale);
            idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title_item) == null);
            assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText());
        } finally {
            System.setProperty(RetrofitHelper.SERVER_PROPERTY, SERVER.url());
            empty.stop();
        }
    }
}
