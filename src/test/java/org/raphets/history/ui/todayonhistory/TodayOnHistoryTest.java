/*
 * Drives the today-in-history list and detail activities under Robolectric: selecting a calendar
 * day fills the header and the list, clicking a row starts the detail activity with the event id,
 * and the detail shows a title, text and an image that is hidden when the event has none. The
 * detail helper turns any intent into a set-up activity and returns only once its content text is
 * non-empty, so both tests assert on a loaded screen.
 */
package org.raphets.history.ui.todayonhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class TodayOnHistoryTest extends AppTest {

    private static TodayOnHistoryDetailActivity detail(Intent intent) {
        TodayOnHistoryDetailActivity activity = Robolectric.buildActivity(TodayOnHistoryDetailActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_content_todayonhistory_detail);
        idleUntil(() -> content.length() > 0);
        return activity;
    }

    @Test
    public void aChosenDayListsItsEventsAndARowOpensTheDetail() {
        TodayOnHistoryListActivity activity = Robolectric.buildActivity(TodayOnHistoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_todayonhistory);
        Calendar day = new Calendar();
        day.setMonth(10);
        day.setDay(1);
        // onCalendarSelect is called directly with the click flag true; month 10 and day 1 pick
        // October 1, the day whose header and three rows are expected below.
        activity.onCalendarSelect(day, true);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("历史上的10月1日都发生了什么", ((TextView) activity.findViewById(R.id.tv_title_todayonhistory_header)).getText());
        assertEquals("1960年10月1日 尼日利亚独立", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText());

        // Row 2 may not be laid out yet, and findViewHolderForAdapterPosition gives null for such
        // a row, so the list scrolls and waits before the click.
        list.scrollToPosition(2);
        idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1001", intent.getStringExtra("e_id"));
        TodayOnHistoryDetailActivity detail = detail(intent);
        assertEquals("中华人民共和国成立", detail.getSupportActionBar().getTitle());
        assertEquals("1949年10月1日，开国大典在北京天安门广场举行。",
                ((TextView) detail.findViewById(R.id.tv_content_todayonhistory_detail)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_todayonhistory_detail).getVisibility());
    }

    @Test
    public void anEventWithoutPicturesHidesTheImage() {
        TodayOnHistoryDetailActivity detail = detail(new Intent().putExtra("e_id", "1002").putExtra("title", "尼日利亚独立"));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_todayonhistory_detail).getVisibility());
    }
}
