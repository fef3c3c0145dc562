/*
 * Checks that FairyTaleFragment and SinologyFragment, each hosted in a bare FragmentActivity, ask
 * again for a later page after it fails. The server address is read from a system property, which
 * the test points at a closed port for the second page and then puts back.
 */
package org.raphets.history.ui.chinese_history;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.http.RetrofitHelper;

/**
 * The older version's LeanCloud lists (童话故事, 国学书籍), paged from the LeanCloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LeanCloudListsTest extends AppTest {

    @Test
    public void aFailedLaterPageIsAskedAgain() throws Exception {
        // Binding port 0 takes a free port, and closing it leaves a port that refuses connections,
        // so requests there fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        String down = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        // First pages of 15 and 10 items with totals of 16 and 11 mean each list has exactly one
        // item on its second page.
        laterPageFailsThenLoads(new FairyTaleFragment(), R.id.recyclerview_fairy_tale, 15, 16, down);
        laterPageFailsThenLoads(new SinologyFragment(), R.id.recyclerview_sinology, 10, 11, down);
    }

    private static void laterPageFailsThenLoads(Fragment fragment, int listId, int firstPage, int all, String down) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(listId);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Waiting for the first page before the address changes ensures that only the later page
        // fails.
        idleUntil(() -> adapter.getData().size() == firstPage);

        System.setProperty(RetrofitHelper.SERVER_PROPERTY, down);
        try {
            // Scrolling to the last row makes the adapter ask for the next page, which fails and
            // shows the load-fail footer.
            list.scrollToPosition(adapter.getItemCount() - 1);
            idleUntil(() -> {
                View fail = activity.findViewById(R.id.load_more_load_fail_view);
                return fail != null && fail.isShown();
            });
        } finally {
            // finally puts back SERVER's url even when the wait fails, so later requests reach the
            // server again.
            System.setProperty(RetrofitHelper.SERVER_PROPERTY, SERVER.url());
        }
        // A tap on the footer asks for the same page again.
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        // The repeated request brings the data up to the full count.
        idleUntil(() -> adapter.getData().size() == all);
    }
}
