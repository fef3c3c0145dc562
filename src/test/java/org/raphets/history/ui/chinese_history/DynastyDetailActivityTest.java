/*
 * Opens DynastyDetailActivity with dynasty id 4 and name 秦朝, then checks the toolbar title, the
 * dynasty text and its two events. It taps the first event and builds HistoryEventDetailActivity
 * from the recorded intent to check that event's title and content.
 */
package org.raphets.history.ui.chinese_history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class DynastyDetailActivityTest extends AppTest {

    @Test
    public void showsTheDynastyAndOpensAnEventWithItsContent() {
        // The name extra becomes the toolbar title, and the id decides which dynasty's text and
        // events load.
        Intent start = new Intent().putExtra("dynasty_id", 4).putExtra("dynasty_name", "秦朝");
        DynastyDetailActivity activity = Robolectric.buildActivity(DynastyDetailActivity.class, start).setup().get();
        RecyclerView events = activity.findViewById(R.id.rv_event_dynasty_detail);
        // The event list fills asynchronously, so the test waits for both rows before any assert.
        idleUntil(() -> events.getAdapter().getItemCount() == 2);
        assertEquals("秦朝", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("秦始皇统一六国，建立中国历史上第一个大一统王朝。",
                ((TextView) activity.findViewById(R.id.tv_content_dynasty_detail)).getText().toString().trim());

        events.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap may start the detail only after an asynchronous step, so the test waits until an
        // intent is recorded.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryEventDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Building the detail from the recorded intent means it renders exactly the extras that
        // the list passed.
        HistoryEventDetailActivity detail = Robolectric.buildActivity(HistoryEventDetailActivity.class, intent).setup().get();
        assertEquals("统一六国", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        assertEquals("公元前221年，秦灭齐，完成统一。",
                ((TextView) detail.findViewById(R.id.tv_content_history_event_detail)).getText().toString().trim());
    }
}
