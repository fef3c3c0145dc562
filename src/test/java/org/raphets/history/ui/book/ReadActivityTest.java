/*
 * Drives ReadActivity for book "1", whose three chapters appear as rows of rv_content, through the
 * settings dialog that a tap on a row opens. The tests cover turning chapters, saving and
 * restoring the reading place, downloading every chapter, auto scroll, script and style settings,
 * and a late chapter fetch landing on a reused row. Every test starts from empty tables. Two tests
 * swap the RxJava io scheduler for a TestScheduler so fetches answer only when triggerActions
 * runs, and RxJavaPlugins.reset in finally gives the next test the usual scheduler back.
 */
package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.database.AppDatabase;
import org.raphets.history.database.entity.Book;
import org.raphets.history.ui.book.adapter.ReadContentAdapter;
import org.raphets.history.ui.book.model.Chapter;
import org.raphets.history.ui.book.model.Setting;
import org.raphets.history.utils.SysManager;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest extends AppTest {
    private static AppDatabase db() {
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Empties all tables before each test, so a saved place or download mark from one test cannot
     * reach the next.
     */
    @Before
    public void clearBooks() {
        db().clearAllTables();
    }

    /**
     * Starts ReadActivity for book 1, waits until the first row shows text, then lets delayed
     * jumps run. It returns the controller, so a test can pause, stop and destroy the activity to
     * make it store its state.
     */
    private static ActivityController<ReadActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("id", "1");
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv_content);
        idleUntil(() -> rv.getChildCount() > 0 && content(rv, 0).length() > 0);
        settle();
        return controller;
    }

    /** Lets the 100 ms jumps to a chapter run. */
    private static void settle() {
        // Advances the main looper 300 ms, well past the 100 ms delay, so posted jumps have run
        // before positions are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The index is a child index on screen, not an adapter position; with a reused row the two
     * differ.
     */
    private static String content(RecyclerView rv, int child) {
        return ((TextView) rv.getChildAt(child).findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * A tap on the first visible row opens the settings dialog, and the latest dialog Robolectric
     * saw is that one.
     */
    private static Dialog settingDialog(ReadActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Treats the last visible adapter position as the chapter on screen; positions 0 to 2 are the
     * three chapters.
     */
    private static int chapterOnScreen(ReadActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        return ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
    }

    @Test
    public void chaptersTurnBothWaysAndThePlaceIsKept() {
        ActivityController<ReadActivity> controller = open();
        ReadActivity activity = controller.get();
        assertTrue(content(activity.findViewById(R.id.rv_content), 0).contains("学而时习之"));

        Dialog dialog = settingDialog(activity);
        // At chapter 0 the previous control leaves the list where it is.
        dialog.findViewById(R.id.tv_last_chapter).performClick();
        settle();
        assertEquals(0, chapterOnScreen(activity));
        dialog.findViewById(R.id.tv_next_chapter).performClick();
        settle();
        // Two next clicks reach chapter 2; a third is refused and the position stays 2.
        dialog.findViewById(R.id.tv_next_chapter).performClick();
        settle();
        assertEquals(2, chapterOnScreen(activity));
        dialog.findViewById(R.id.tv_next_chapter).performClick();
        settle();
        assertEquals(2, chapterOnScreen(activity));
        dialog.findViewById(R.id.tv_last_chapter).performClick();
        settle();
        assertEquals(1, chapterOnScreen(activity));
        // The progress line reads title, position out of count, then mode: after stepping back
        // from 2 to 1 it shows 为政篇 as 2 of 3 in 正文 mode.
        assertEquals("【为政篇】• 2/3 • 正文", ((TextView) activity.findViewById(R.id.tvReadProgress)).getText().toString());
        // Tearing the activity down makes it write the book row that the asserts below read.
        controller.pause().stop().destroy();

        Book book = db().bookDao().getBook("1");
        assertEquals(1, book.getHistoryChapterNum());
        assertEquals("论语", book.getName());
        // A new activity for the same book opens at the saved chapter, 1.
        assertEquals(1, chapterOnScreen(open().get()));
    }

    @Test
    public void downloadAllCountsEveryChapterAndMarksTheBook() {
        ReadActivity activity = open().get();
        // The rows on screen and their neighbours are fetched already; the last one is made unread.
        ((ReadContentAdapter) ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter()).getItem(2).setContent(null);
        // The dialog is opened only after the row is changed, so the download sees one chapter
        // without text.
        Dialog dialog = settingDialog(activity);
        TextView download = dialog.findViewById(R.id.tv_download_all);
        download.performClick();
        // No toast on the first click: the download starts instead of reporting that it is
        // complete.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The button shows progress as a percentage; 100 % means all three chapters were stored.
        idleUntil(() -> download.getText().toString().equals("100 %"));
        assertEquals(3, db().chapterDao().getAllChapters("1").size());
        assertTrue(db().bookDao().getBook("1").isDownloaded());

        // Once everything is stored, another click only toasts that caching is done.
        download.performClick();
        assertEquals("缓存完成", ShadowToast.getTextOfLatestToast());
        // A new activity builds both the content list and the chapter drawer from the stored rows,
        // three each.
        ReadActivity again = Robolectric.buildActivity(ReadActivity.class,
                new Intent(activity, ReadActivity.class).putExtra("id", "1")).setup().get();
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.recyclerview_chapter_list)).getAdapter().getItemCount());
    }

    @Test
    public void autoScrollMovesTheTextUntilTheSettingsOpen() {
        ReadActivity activity = open().get();
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        // The detail dialog opens from the settings dialog, and its auto scroll entry moves the
        // list on the main looper.
        settingDialog(activity).findViewById(R.id.tv_read_detail_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_scroll).performClick();
        int start = rv.computeVerticalScrollOffset();
        // One second of looper time must move the list down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int moved = rv.computeVerticalScrollOffset();
        assertTrue(moved > start);

        // Opening the settings dialog again stops auto scroll, so another second leaves the offset
        // unchanged.
        settingDialog(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(moved, rv.computeVerticalScrollOffset());
    }

    @Test
    public void traditionalScriptAndStylesAreSaved() {
        ReadActivity activity = open().get();
        Dialog dialog = settingDialog(activity);
        // Day/night flips the stored setting to night; choosing a reading style afterwards sets it
        // back to day, as checked below.
        dialog.findViewById(R.id.tv_day_night).performClick();
        assertFalse(SysManager.getSetting().isDayStyle());
        dialog.findViewById(R.id.tv_read_detail_setting).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // Language becomes 2, which a reopened activity shows as the traditional title 學而篇.
        detail.findViewById(R.id.tv_language).performClick();
        detail.findViewById(R.id.tv_read_style_3).performClick();
        // One font step gives 21, and both the size text and the stored float read 21.
        detail.findViewById(R.id.tv_font_increase).performClick();
        assertEquals("21", ((TextView) detail.findViewById(R.id.tv_font_size)).getText().toString());

        Setting setting = SysManager.getSetting();
        assertEquals(2, setting.getLanguage());
        assertTrue(setting.isDayStyle());
        assertEquals(R.color.sys_blue_deep_bg, setting.getReadBgColor());
        assertEquals(21f, setting.getReadWordSize(), 0f);
        // The settings live in SysManager, so a reopened activity applies them to the first row's
        // title.
        RecyclerView rv = open().get().findViewById(R.id.rv_content);
        assertEquals("【學而篇】", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theReadingPlaceInsideAChapterIsKeptOverAReopen() {
        ActivityController<ReadActivity> controller = open();
        // Moving to chapter 1 and scrolling it by 50 px leaves a place inside the chapter for the
        // teardown to store.
        settingDialog(controller.get()).findViewById(R.id.tv_next_chapter).performClick();
        settle();
        // 为政篇 is taller than the screen.
        ((RecyclerView) controller.get().findViewById(R.id.rv_content)).scrollBy(0, 50);
        controller.pause().stop().destroy();

        // The catalogue answers after the first jump has run against an empty list.
        TestScheduler io = new TestScheduler();
        // Every io scheduler request now gets the TestScheduler, so the catalogue fetch stays
        // pending until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RecyclerView rv;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("id", "1");
            rv = Robolectric.buildActivity(ReadActivity.class, intent).setup().get().findViewById(R.id.rv_content);
            // This settle runs the first jump against the still empty list; triggerActions then
            // answers the catalogue, and the second settle lets the place be restored.
            settle();
            io.triggerActions();
            settle();
        } finally {
            RxJavaPlugins.reset();
        }
        // A top of -50 for row 1 means the 50 px inside 为政篇 came back. Scrolling 30 more stores 80
        // without any teardown, so the place is written on scroll too.
        assertEquals(-50, rv.getLayoutManager().findViewByPosition(1).getTop());
        rv.scrollBy(0, 30);
        assertEquals(80, db().bookDao().getBook("1").getLastReadPosition());
    }

    @Test
    public void downloadAllLeavesTheBookUnmarkedWhileAChapterIsMissing() {
        ActivityController<ReadActivity> controller = open();
        ReadContentAdapter adapter = (ReadContentAdapter) ((RecyclerView) controller.get().findViewById(R.id.rv_content)).getAdapter();
        // Row 1 gets an id with no chapter behind it, and both rows 1 and 2 lose their text, so
        // the download must fetch both and one fetch fails.
        adapter.getItem(1).setId("999");
        adapter.getItem(1).setContent(null);
        adapter.getItem(2).setContent(null);
        TextView download = settingDialog(controller.get()).findViewById(R.id.tv_download_all);
        download.performClick();
        // Two of three chapters stored gives 2 × 100 / 3, cut to 66, so the progress stops at 66
        // %.
        idleUntil(() -> download.getText().toString().equals("66 %"));
        settle();
        controller.pause().stop().destroy();
        // With one chapter missing, the book keeps downloaded false even after the activity is
        // destroyed.
        assertFalse(db().bookDao().getBook("1").isDownloaded());
    }

    @Test
    public void aLateChapterLeavesTheRowThatNowShowsAnother() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            // Only chapter 103 is stored beforehand, giving the third row known text to compare
            // against.
            Chapter stored = new Chapter();
            stored.setId("103");
            stored.setBookId("1");
            stored.setContent("<p>八佾篇的正文</p>");
            db().chapterDao().saveChapter(stored);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("id", "1");
            RecyclerView rv = Robolectric.buildActivity(ReadActivity.class, intent).setup().get().findViewById(R.id.rv_content);
            scrollOnBeforeTheFirstChapterArrives(rv, io);
            // The one child on screen now shows chapter 103, and the late answer for the first
            // chapter must not overwrite it.
            assertEquals("八佾篇的正文", content(rv, 0).trim());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * With one row on screen, and a row that leaves it reused at once, scrolls on to the third
     * chapter before the first one's fetch answers, so the first row is reused for the third; then
     * lets that fetch answer.
     */
    static void scrollOnBeforeTheFirstChapterArrives(RecyclerView rv, TestScheduler io) {
        // A 1 px tall list holds just one row, and a view cache of 0 sends a row that leaves the
        // screen straight to reuse.
        rv.getLayoutParams().height = 1;
        rv.setItemViewCacheSize(0);
        // Lets the queued io work answer and the looper settle, so exactly one row is laid out.
        io.triggerActions();
        settle();
        assertEquals(1, rv.getChildCount());
        // Scrolls 5 px at a time until position 2 is first visible, so the single row now shows
        // the third chapter.
        while (((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() < 2) {
            rv.scrollBy(0, 5);
        }
        // Only now does the pending fetch for the first chapter answer, after its row has moved
        // on.
        io.triggerActions();
        settle();
    }
}
