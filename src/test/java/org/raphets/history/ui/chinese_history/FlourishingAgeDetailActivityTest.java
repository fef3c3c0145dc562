/*
 * Starts FlourishingAgeDetailActivity with record id 2 and title 开元之治, waits for the loaded text,
 * then checks it and the action bar title.
 */
package org.raphets.history.ui.chinese_history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class FlourishingAgeDetailActivityTest extends AppTest {

    @Test
    public void showsTheRecordWithTheGivenId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlourishingAgeDetailActivity.class)
                .putExtra("id", 2).putExtra("title", "开元之治");
        FlourishingAgeDetailActivity activity = Robolectric.buildActivity(FlourishingAgeDetailActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_content_flourishing_age_detail);
        // The content arrives after setup, while the title comes straight from the extra.
        idleUntil(() -> content.length() > 0);
        assertEquals("唐玄宗开元年间，政治清明，经济繁荣，史称开元之治。", content.getText().toString().trim());
        assertEquals("开元之治", activity.getSupportActionBar().getTitle());
    }
}
