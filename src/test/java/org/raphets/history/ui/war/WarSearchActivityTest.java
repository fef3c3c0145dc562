/*
 * Exercises WarSearchActivity by typing into its EditText and firing the IME search action. An
 * empty keyword shows a toast, and a keyword fills the result list and is saved as a
 * WarSearchHistory row that appears as a chip. History keeps one row per keyword, newest first,
 * and a new activity reads it back through LitePal. A chip repeats its search, and the delete icon
 * clears the history and hides its block. The search and results helpers share the wait for the
 * result list to turn VISIBLE, so results also serves after a chip click.
 */
package org.raphets.history.ui.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.ui.war.model.WarSearchHistory;

@RunWith(RobolectricTestRunner.class)
public class WarSearchActivityTest extends AppTest {

    /** Types the keyword, presses the keyboard's search key and waits for the result rows. */
    private static BaseQuickAdapter<WarBean, ?> search(WarSearchActivity activity, String key) {
        EditText editText = activity.findViewById(R.id.et_search);
        editText.setText(key);
        // onEditorAction with IME_ACTION_SEARCH reaches the field's editor-action listener just as
        // the keyboard's search key would, so no soft keyboard is needed.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return results(activity);
    }

    private static BaseQuickAdapter<WarBean, ?> results(WarSearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getVisibility() == View.VISIBLE);
        return (BaseQuickAdapter<WarBean, ?>) list.getAdapter();
    }

    private static List<String> chips(WarSearchActivity activity) {
        RecyclerView chips = activity.findViewById(R.id.recyclerview_search_history);
        List<String> keys = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) chips.getAdapter()).getData()) {
            keys.add(((WarSearchHistory) item).getSearch_history());
        }
        return keys;
    }

    @Test
    public void searchesByKeywordAndRowOpensDetail() {
        WarSearchActivity activity = Robolectric.setupActivity(WarSearchActivity.class);
        ((EditText) activity.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The field is still empty here, so this first action takes the empty-keyword path, and
        // only its toast is checked.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        BaseQuickAdapter<WarBean, ?> found = search(activity, "火攻");
        // Two wars match; row 0 is war 5, whose id the click below carries.
        assertEquals(2, found.getData().size());
        assertEquals("赤壁之战", found.getItem(0).getWar_name());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("id", 0));
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestFirstAndDeletesAll() {
        WarSearchActivity activity = Robolectric.setupActivity(WarSearchActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search).getVisibility());
        search(activity, "赤壁");
        search(activity, "安史");
        search(activity, "赤壁");
        // The repeated keyword moves to the front and is not stored twice: three searches leave
        // two chips and two rows.
        assertEquals(List.of("安史", "赤壁"), chips(activity));
        assertEquals(2, LitePal.findAll(WarSearchHistory.class).size());

        // Opened again, the stored keywords show newest first; a chip searches again.
        WarSearchActivity again = Robolectric.setupActivity(WarSearchActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search).getVisibility());
        assertEquals(List.of("安史", "赤壁"), chips(again));
        RecyclerView chipList = again.findViewById(R.id.recyclerview_search_history);
        // Chip 1 is the older keyword, and clicking it runs its search again without any typing.
        chipList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("赤壁之战", results(again).getItem(0).getWar_name());

        // One click on the delete icon empties the chips and the table and hides the history
        // block.
        again.findViewById(R.id.iv_delete).performClick();
        assertTrue(chips(again).isEmpty());
        assertTrue(LitePal.findAll(WarSearchHistory.class).isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.ll_search).getVisibility());
    }
}
