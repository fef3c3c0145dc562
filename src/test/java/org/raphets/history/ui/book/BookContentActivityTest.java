/*
 * Drives BookContentActivity for book "1" through Robolectric. It checks that the previous and
 * next controls turn chapters, that a toast appears at either end, that the reading record is
 * saved, and that the translation toggle works. It also checks that font, background and
 * line-space choices made on one screen are read back by a newly opened one. Every test reaches
 * the activity through open, which waits for a chapter title before handing it over.
 */
package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class BookContentActivityTest extends AppTest {

    /**
     * Sets up the activity with book id "1" and the given catalog_id, then waits until tv_catelog
     * has text, so callers always see a loaded chapter rather than an empty layout.
     */
    private static BookContentActivity open(String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookContentActivity.class)
                .putExtra("id", "1").putExtra("catalog_id", chapterId);
        BookContentActivity activity = Robolectric.buildActivity(BookContentActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.tv_catelog).length() > 0);
        return activity;
    }

    /**
     * Reads a view's current text as a String; an id naming a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(BookContentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chapterTurnsToItsNeighboursAndStopsAtTheEnds() {
        BookContentActivity activity = open("101");
        assertEquals("学而篇", text(activity, R.id.tv_catelog));
        assertTrue(text(activity, R.id.tv_html).contains("学而时习之"));

        // Chapter 101 is the first, so the previous control only shows the toast and the title
        // stays.
        activity.findViewById(R.id.tv_pre_book_read).performClick();
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_next_book_read).performClick();
        // Each next click loads asynchronously, so the test waits for the new title before
        // clicking again: 101 gives 为政篇, then 八佾篇.
        idleUntil(() -> text(activity, R.id.tv_catelog).equals("为政篇"));
        activity.findViewById(R.id.tv_next_book_read).performClick();
        idleUntil(() -> text(activity, R.id.tv_catelog).equals("八佾篇"));
        // On 八佾篇 the translation control is GONE; the test checks this only for that chapter.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_translation).getVisibility());
        activity.findViewById(R.id.tv_next_book_read).performClick();
        assertEquals("已经最后一章了", ShadowToast.getTextOfLatestToast());
        // The key is book_read_record_one followed by the book id 1, and it holds 103, the last
        // chapter reached, even after the refused next click.
        assertEquals("103", SPUtil.get(activity, "book_read_record_one1", ""));
    }

    @Test
    public void translationTogglesAndPageSettingsAreKept() {
        BookContentActivity activity = open("101");
        // The first click swaps tv_html to the translation and relabels the control 正文; the second
        // click swaps back to the original text.
        activity.findViewById(R.id.tv_translation).performClick();
        assertTrue(text(activity, R.id.tv_html).contains("孔子说"));
        assertEquals("正文", text(activity, R.id.tv_translation));
        activity.findViewById(R.id.tv_translation).performClick();
        assertTrue(text(activity, R.id.tv_html).contains("学而时习之"));

        // One font step up, the green background and the third line spacing are stored settings,
        // so they outlive this activity instance.
        activity.findViewById(R.id.read_setting_tv_font_plus).performClick();
        activity.findViewById(R.id.rb_setting_green).performClick();
        activity.findViewById(R.id.iv_line_space_three).performClick();

        // A new activity on chapter 102 reads them back: the font text 17, green checked and a
        // line space of 10 against the default 5.
        BookContentActivity again = open("102");
        assertEquals("17", text(again, R.id.read_setting_tv_font));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_setting_green)).isChecked());
        assertEquals(10, SPUtil.get(again, "default_page_line_space", 5));
    }
}
