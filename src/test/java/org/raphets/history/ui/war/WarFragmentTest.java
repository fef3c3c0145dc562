/*
 * Hosts WarFragment in a bare FragmentActivity with a type argument and checks its paged war list.
 * Each type loads its own first page, and a row click starts WarDetailActivity with id, title and
 * describe extras. Scrolling to the end appends the next page until the load-more end view shows.
 * mHost keeps the latest host, so the started intent is read from the activity that holds the
 * clicked list.
 */
package org.raphets.history.ui.war;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarBean;

@RunWith(RobolectricTestRunner.class)
public class WarFragmentTest extends AppTest {

    private FragmentActivity mHost;

    /** Shows a WarFragment of this type in a plain activity and waits for its first page. */
    private RecyclerView show(int type, int rows) {
        mHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WarFragment fragment = new WarFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = mHost.findViewById(R.id.recyclerview_war);
        // The row count is passed in because the first page differs by type: 6 rows for type 1 and
        // 10 for type 0 in these tests.
        idleUntil(() -> adapter(list).getData().size() == rows);
        return list;
    }

    private static BaseQuickAdapter<WarBean, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<WarBean, ?>) list.getAdapter();
    }

    @Test
    public void firstPageOfTheTypeShowsAndRowOpensDetail() {
        assertEquals("城濮之战", adapter(show(1, 6)).getItem(1).getWar_name());

        // show replaces mHost, so the started intent below is read from this type-0 host.
        RecyclerView list = show(0, 10);
        assertEquals("牧野之战", adapter(list).getItem(0).getWar_name());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        assertEquals(WarDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("id", 0));
        assertEquals("长平之战", intent.getStringExtra("title"));
        assertEquals("秦将白起大破赵军，赵国从此一蹶不振。", intent.getStringExtra("describe"));
    }

    @Test
    public void loadMoreAppendsAndLastPageEnds() {
        RecyclerView list = show(0, 10);
        list.scrollToPosition(adapter(list).getItemCount() - 1);
        // Scrolling to the last row loads the next page: 10 rows become 14, so that page adds 4.
        idleUntil(() -> adapter(list).getData().size() == 14);
        assertEquals("雅克萨之战", adapter(list).getItem(13).getWar_name());

        // Scroll and check repeat inside the wait so that the end view gets laid out and shown;
        // the size still being 14 afterwards shows that reaching the end added no rows.
        idleUntil(() -> {
            list.scrollToPosition(adapter(list).getItemCount() - 1);
            View end = list.findViewById(R.id.load_more_load_end_view);
            return end != null && end.getVisibility() == View.VISIBLE;
        });
        assertEquals(14, adapter(list).getData().size());
    }
}
