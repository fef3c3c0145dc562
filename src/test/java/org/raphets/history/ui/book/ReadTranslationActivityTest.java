package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.database.AppDatabase;
import org.raphets.history.database.entity.Book;

@RunWith(RobolectricTestRunner.class)
public class ReadTranslationActivityTest extends AppTest {

    @Test
    public void translationsAreReadAndTheDrawerTurnsToAChapter() {
        // A user's taps leave the screen in touch mode, where a tapped row takes no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        Book book = new Book();
        book.setBookId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadTranslationActivity.class).putExtra("data", book);
        ReadTranslationActivity activity = Robolectric.buildActivity(ReadTranslationActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        idleUntil(() -> rv.getChildCount() > 0
                && ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().length() > 0);
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().startsWith("孔子说"));

        rv.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_read_detail_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_scroll).performClick();
        int start = rv.computeVerticalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rv.computeVerticalScrollOffset() > start);

        rv.getChildAt(0).performClick();
        assertEquals("重新加载", ((TextView) dialog.findViewById(R.id.tv_read_translation)).getText().toString());
        dialog.findViewById(R.id.tv_chapter_list).performClick();
        RecyclerView chapters = activity.findViewById(R.id.recyclerview_chapter_list);
        shadowOf(Looper.getMainLooper()).idle();
        chapters.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> !activity.findViewById(R.id.pb_loading).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
        assertEquals("【八佾篇】• 3/3 • 译注", ((TextView) activity.findViewById(R.id.tvReadProgress)).getText().toString());

        // 重新加载 keeps the place and the tap that opens the settings.
        dialog.findViewById(R.id.tv_read_translation).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
        dialog.dismiss();
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        assertTrue(dialog.isShowing());
    }
}
