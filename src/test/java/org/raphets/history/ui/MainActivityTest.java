/*
 * Exercises MainActivity's start-up paths, which depend on the saved privacy consent. Without
 * consent, a privacy dialog appears over three tabs, its link opens the web page, agreeing stores
 * the flag and refusing finishes the activity. With consent, an ad dialog appears and closes when
 * no ad comes, and a posted event makes the screen be recreated.
 */
package org.raphets.history.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.raphets.history.AppTest;
import org.raphets.history.Constants.MessageEvent;
import org.raphets.history.R;
import org.raphets.history.utils.SPUtil;
import org.raphets.history.widget.AdDialog;
import org.raphets.history.widget.PrivacyPolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void firstStartAsksForThePrivacyPolicyUnderTheTabs() {
        // No consent is stored before launch, so this runs as a first start.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("战争", tabs.getTabAt(1).getText());
        assertEquals("我的", tabs.getTabAt(2).getText());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        TextView link = dialog.findViewById(R.id.tv_agreement_link);
        // The agreement text is a Spanned, and calling the first clickable span's onClick acts as
        // a tap on the link.
        ClickableSpan[] spans = ((android.text.Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[0].onClick(link);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // SPUtil.get returns an Object, so the value is cast; false is the default when nothing
        // was saved.
        assertTrue((Boolean) SPUtil.get(MainActivity.AGREE_PRIVACY, false));
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_agree).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartsShowTheAdDialogWhichCancelsWithoutAnAd() {
        // Storing consent before launch sends MainActivity down the later-start path.
        SPUtil.put(MainActivity.AGREE_PRIVACY, true);
        Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDialog);
        // The dialog closes asynchronously after the ad request ends, hence the wait instead of an
        // immediate check.
        idleUntil(() -> !dialog.isShowing());
    }

    @Test
    public void nightModeSwitchRecreatesTheScreen() {
        SPUtil.put(MainActivity.AGREE_PRIVACY, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = controller.get();
        // Recreation happens after the event is delivered, so the test waits until the controller
        // returns a different instance.
        EventBus.getDefault().post(new MessageEvent(1));
        idleUntil(() -> controller.get() != before);
        assertNotSame(before, controller.get());
    }
}
