/*
 * Checks that FeedBackActivity refuses an empty submission with a toast and stays open. With text
 * entered, it sends the feedback to the stub server and closes. The count taken beforehand lets
 * the check find the new entry even if the server has kept earlier feedback.
 */
package org.raphets.history.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.raphets.history.AppTest;
import org.raphets.history.R;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends AppTest {

    @Test
    public void feedbackReachesTheServerAndClosesTheScreen() {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        // The server's list may already hold entries, so the new one is expected at index before.
        int before = SERVER.feedback().size();

        // Submitting with nothing typed shows 请输入反馈内容 and leaves the screen open.
        activity.findViewById(R.id.tv_submit_feedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_content_feedback)).setText("希望增加宋朝的内容");
        activity.findViewById(R.id.tv_submit_feedback).performClick();
        // The screen finishes only once the submission goes through, so waiting for isFinishing
        // also waits for the request.
        idleUntil(activity::isFinishing);
        assertEquals(before + 1, SERVER.feedback().size());
        // The server stores the typed text under "content".
        assertEquals("希望增加宋朝的内容", SERVER.feedback().get(before).get("content"));
        assertTrue(activity.isFinishing());
    }
}
