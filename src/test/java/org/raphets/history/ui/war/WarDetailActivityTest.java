/*
 * Checks the war detail screen and the liked-wars collection, with LitePal as the store they
 * share. Clicking the like icon toggles its selected state and inserts or deletes a WarBean row. A
 * second detail activity for the same id reads that row and starts selected. The collection
 * fragment lists the stored rows, and a click on one starts the detail with that row's id and
 * title extras.
 */
package org.raphets.history.ui.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.collection.WarCollectionFragment;
import org.raphets.history.ui.war.model.WarBean;

@RunWith(RobolectricTestRunner.class)
public class WarDetailActivityTest extends AppTest {

    private static WarDetailActivity open(int id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarDetailActivity.class)
                .putExtra("id", id).putExtra("title", title);
        // open only runs setup and does not wait for content; callers that read loaded text wait
        // for it themselves, as the first test does on the content view.
        return Robolectric.buildActivity(WarDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheWarAndLikeAddsOrRemovesIt() {
        WarDetailActivity activity = open(3, "长平之战");
        TextView content = activity.findViewById(R.id.tv_content_war);
        idleUntil(() -> content.getText().toString().contains("白起诱敌深入"));
        assertEquals("秦将白起大破赵军，赵国从此一蹶不振。", ((TextView) activity.findViewById(R.id.tv_describe_war)).getText().toString());

        assertFalse(activity.findViewById(R.id.iv_like_war).isSelected());
        activity.findViewById(R.id.iv_like_war).performClick();
        assertTrue(activity.findViewById(R.id.iv_like_war).isSelected());
        // Index 0 is read because the test expects this click to have stored the only WarBean row,
        // holding the war's id and name.
        WarBean liked = LitePal.findAll(WarBean.class).get(0);
        assertEquals(3, liked.getWar_id());
        assertEquals("长平之战", liked.getWar_name());
        // A second visit shows it liked; the icon then removes it.
        WarDetailActivity again = open(3, "长平之战");
        assertTrue(again.findViewById(R.id.iv_like_war).isSelected());
        again.findViewById(R.id.iv_like_war).performClick();
        assertFalse(again.findViewById(R.id.iv_like_war).isSelected());
        // The empty table proves that the second click deletes the stored row and does not only
        // clear the icon's selected state.
        assertTrue(LitePal.findAll(WarBean.class).isEmpty());
    }

    @Test
    public void collectionListsLikedWarsAndOpensTheirDetail() {
        open(5, "赤壁之战").findViewById(R.id.iv_like_war).performClick();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's RecyclerView exists for the
        // lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WarCollectionFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview_war_collection);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WarDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("id", 0));
        assertEquals("赤壁之战", intent.getStringExtra("title"));
    }
}
