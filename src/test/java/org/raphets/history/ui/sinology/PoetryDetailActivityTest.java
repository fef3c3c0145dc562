/*
 * Checks that PoetryDetailActivity shows a poem from its "id" and "title" extras and switches its
 * body to the translation. It also checks that the page-settings sheet stores font size, line
 * spacing and theme, and that a newly opened page applies them. open builds the page from those
 * extras and waits until the author field shows 李白, which is the sign that the poem has loaded.
 */
package org.raphets.history.ui.sinology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.utils.DanweiUtil;
import org.raphets.history.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PoetryDetailActivityTest extends AppTest {

    /**
     * Both extras are set on the intent; the page is built from it, and open returns only after
     * the loaded author appears.
     */
    private static PoetryDetailActivity open(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoetryDetailActivity.class)
                .putExtra("id", id).putExtra("title", title);
        PoetryDetailActivity activity = Robolectric.buildActivity(PoetryDetailActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.tv_author_poetry).equals("李白"));
        return activity;
    }

    private static String text(PoetryDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePoemAndSwitchesToItsTranslation() {
        PoetryDetailActivity activity = open("1", "静夜思");
        assertEquals("静夜思", text(activity, R.id.tv_title_poetry));
        assertEquals("唐代", text(activity, R.id.tv_dynasty_poetry));
        assertTrue(text(activity, R.id.tv_content_poetry).startsWith("床前明月光"));

        // Tapping the translation tab replaces the body with the 译文 text and moves the selected
        // state from the main tab to this one.
        activity.findViewById(R.id.tv_poem_translation).performClick();
        assertEquals("译文\n明亮的月光洒在床前，好像地上泛起了一层霜。", text(activity, R.id.tv_content_poetry).trim());
        assertTrue(activity.findViewById(R.id.tv_poem_translation).isSelected());
        assertTrue(!activity.findViewById(R.id.tv_poem_main).isSelected());
    }

    @Test
    public void pageSettingsAreSavedAndReadByTheNextPage() {
        PoetryDetailActivity activity = open("1", "静夜思");
        // The menu item opens the settings sheet as a dialog; getRootView reaches the sheet's
        // whole tree from one of its views.
        shadowOf(activity).clickMenuItem(R.id.page_setting);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rg_page_settings).getRootView();
        // One tap raises the font from 16 to 17, the fourth line space stores 15, and the green
        // option stores theme 200 in place of 100.
        sheet.findViewById(R.id.tv_font_add).performClick();
        sheet.findViewById(R.id.iv_four_line_space).performClick();
        ((RadioGroup) sheet.findViewById(R.id.rg_page_settings)).check(R.id.rb_green);
        assertEquals(17, SPUtil.get(activity, "default_page_text_size", 16));
        assertEquals(15, SPUtil.get(activity, "default_page_line_space", 5));
        assertEquals(200, SPUtil.get(activity, "default_page_theme", 100));

        // A fresh page reads the stored values, so its body must be 17 dp text with 15 dp extra
        // line spacing on a green background.
        PoetryDetailActivity next = open("1", "静夜思");
        TextView content = next.findViewById(R.id.tv_content_poetry);
        // Sizes are compared in pixels after dp2px, allowing 0.5 for rounding.
        assertEquals(DanweiUtil.dp2px(next, 17), content.getTextSize(), 0.5f);
        assertEquals(DanweiUtil.dp2px(next, 15), content.getLineSpacingExtra(), 0.5f);
        assertEquals(next.getColor(R.color.green_bg),
                ((ColorDrawable) next.findViewById(R.id.scrollView_poetry_detail).getBackground()).getColor());
    }
}
