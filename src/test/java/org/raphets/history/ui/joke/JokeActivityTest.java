/*
 * Checks that JokeActivity has a 文字 tab and a 图片 tab, each with its own paged list. The text tab
 * loads 30 jokes at first and 30 more when scrolled to the end. Tapping a text joke opens
 * HtmlDataActivity titled 开心一刻, with that joke's text as the content extra. The adapter helper
 * reads each tab's list by its view id.
 */
package org.raphets.history.ui.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.joke.model.result.JokeBean;

@RunWith(RobolectricTestRunner.class)
public class JokeActivityTest extends AppTest {

    /**
     * The cast assumes the list's adapter is a BaseQuickAdapter of JokeBean; any other adapter
     * fails with a ClassCastException.
     */
    private static BaseQuickAdapter<JokeBean, ?> adapter(JokeActivity activity, int listId) {
        return (BaseQuickAdapter<JokeBean, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    @Test
    public void tabsShowTextAndImageJokes() {
        JokeActivity activity = Robolectric.buildActivity(JokeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_joke);
        assertEquals(2, tabs.getTabCount());
        assertEquals("文字", tabs.getTabAt(0).getText().toString());
        assertEquals("图片", tabs.getTabAt(1).getText().toString());
        // The text tab's first page holds 30 jokes.
        idleUntil(() -> adapter(activity, R.id.recyclerview_text_joke).getData().size() == 30);

        // Selecting the second tab is followed by waiting for the image list's 20-row first page.
        tabs.getTabAt(1).select();
        idleUntil(() -> adapter(activity, R.id.recyclerview_image_joke).getData().size() == 20);
    }

    @Test
    public void textJokesPageAndRowOpensTheHtmlPage() {
        JokeActivity activity = Robolectric.buildActivity(JokeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_text_joke);
        BaseQuickAdapter<JokeBean, ?> adapter = adapter(activity, R.id.recyclerview_text_joke);
        idleUntil(() -> adapter.getData().size() == 30);
        // Scrolling to the last row triggers load-more, so the data grows from 30 to 60 with the
        // second page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> adapter.getData().size() == 60);
        // The next page holds the other 30 jokes.
        assertNotEquals(adapter.getItem(0).getText(), adapter.getItem(30).getText());

        // Row 1 scrolled out of view while the list was at its end, so the test scrolls back and
        // waits for it to be bound before clicking it.
        list.scrollToPosition(0);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("开心一刻", intent.getStringExtra("title"));
        // The content extra is the raw text of the tapped joke, row 1, not of the first one.
        assertEquals(adapter.getItem(1).getText(), intent.getStringExtra("content"));
    }
}
