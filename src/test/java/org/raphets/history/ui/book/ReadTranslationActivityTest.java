/*
 * Drives ReadTranslationActivity, started with a Book that carries only id "1", whose rows show
 * the chapters' translations. It works through the settings dialog: auto scroll, the chapter
 * drawer, reloading, downloading all, and a late translation landing on a reused row. The last
 * test shares ReadActivityTest's scrolling helper with its own TestScheduler and restores
 * RxJavaPlugins in finally.
 */
package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.database.AppDatabase;
import org.raphets.history.database.entity.Book;
import org.raphets.history.ui.book.adapter.ReadTranslationAdapter;
import org.raphets.history.ui.book.model.Chapter;

@RunWith(RobolectricTestRunner.class)
public class ReadTranslationActivityTest extends AppTest {
    private static AppDatabase db() {
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The Book itself goes in the data extra, so Book must be Parcelable or Serializable for
     * putExtra to accept it.
     */
    private static ActivityController<ReadTranslationActivity> start() {
        Book book = new Book();
        book.setBookId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadTranslationActivity.class).putExtra("data", book);
        return Robolectric.buildActivity(ReadTranslationActivity.class, intent).setup();
    }

    /**
     * The index is a child index on screen, not an adapter position.
     */
    private static String translation(RecyclerView rv, int child) {
        return ((TextView) rv.getChildAt(child).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void translationsAreReadAndTheDrawerTurnsToAChapter() {
        // A user's taps leave the screen in touch mode, where a tapped row takes no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Empty tables mean every translation comes from a fetch rather than from stored chapters.
        db().clearAllTables();
        ReadTranslationActivity activity = start().get();
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        idleUntil(() -> rv.getChildCount() > 0 && translation(rv, 0).length() > 0);
        // The first row shows the translation, which opens with 孔子说, rather than the original
        // text.
        assertTrue(translation(rv, 0).startsWith("孔子说"));

        rv.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_read_detail_setting).performClick();
        // Auto scroll from the detail dialog must move the list within one second of looper time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_scroll).performClick();
        int start = rv.computeVerticalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rv.computeVerticalScrollOffset() > start);

        rv.getChildAt(0).performClick();
        // Once a translation is loaded, the dialog's translation entry reads 重新加载.
        assertEquals("重新加载", ((TextView) dialog.findViewById(R.id.tv_read_translation)).getText().toString());
        dialog.findViewById(R.id.tv_chapter_list).performClick();
        RecyclerView chapters = activity.findViewById(R.id.recyclerview_chapter_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking drawer position 2 jumps to 八佾篇; the test waits for the loading bar to hide and
        // then for the 100 ms jump.
        chapters.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> !activity.findViewById(R.id.pb_loading).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
        // The progress line shows 3 of 3 and the 译注 mode for the last chapter.
        assertEquals("【八佾篇】• 3/3 • 译注", ((TextView) activity.findViewById(R.id.tvReadProgress)).getText().toString());

        // 重新加载 keeps the place and the tap that opens the settings.
        dialog.findViewById(R.id.tv_read_translation).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The reload keeps the last visible position at 2.
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
        dialog.dismiss();
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void downloadAllLeavesTheBookUnmarkedWhileAChapterIsMissing() {
        db().clearAllTables();
        ActivityController<ReadTranslationActivity> controller = start();
        RecyclerView rv = controller.get().findViewById(R.id.rv_content);
        idleUntil(() -> rv.getChildCount() > 0 && translation(rv, 0).length() > 0);
        ReadTranslationAdapter adapter = (ReadTranslationAdapter) rv.getAdapter();
        // Same setup as in ReadActivityTest: one id with no chapter behind it and two rows without
        // text, so the download stops at 2 of 3, which is 66 %.
        adapter.getItem(1).setId("999");
        adapter.getItem(1).setContent(null);
        adapter.getItem(2).setContent(null);
        rv.getChildAt(0).performClick();
        TextView download = ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_all);
        download.performClick();
        idleUntil(() -> download.getText().toString().equals("66 %"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller.pause().stop().destroy();
        // The book stays unmarked even after the activity is destroyed.
        assertFalse(db().bookDao().getBook("1").isDownloaded());
    }

    @Test
    public void aLateTranslationLeavesTheRowThatNowShowsAnother() {
        db().clearAllTables();
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            Chapter stored = new Chapter();
            stored.setId("103");
            stored.setBookId("1");
            // Only the translation of 103 is stored, and the reused row must keep showing it.
            stored.setTranslation("<p>八佾篇的译文</p>");
            db().chapterDao().saveChapter(stored);
            RecyclerView rv = start().get().findViewById(R.id.rv_content);
            ReadActivityTest.scrollOnBeforeTheFirstChapterArrives(rv, io);
            // trim removes whitespace left around the text of the paragraph markup.
            assertEquals("八佾篇的译文", translation(rv, 0).trim());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
