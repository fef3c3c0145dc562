/*
 * Checks SettingActivity's reading settings, night mode and navigation. The test class itself
 * subscribes to EventBus during the night-mode click, so onMessageEvent records the event the
 * screen posts. Because the default night mode is process-wide, dayMode resets it after every
 * test. Font size is clamped to 10–30 and stored with the line spacing through SPUtil. The
 * night-mode flag stored there is applied again when the application's onCreate runs.
 */
package org.raphets.history.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.AppTest;
import org.raphets.history.Constants.MessageEvent;
import org.raphets.history.R;
import org.raphets.history.ui.MainActivity;
import org.raphets.history.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTest {
    /**
     * Set only while this test object is registered with EventBus; it stays null in tests that
     * never register.
     */
    private MessageEvent mEvent;

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        mEvent = event;
    }

    /**
     * Night mode is static, app-wide state, so each test sets it back to day mode to keep the
     * others independent.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void fontSizeStaysBetweenTenAndThirty() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView size = activity.findViewById(R.id.read_setting_tv_font);
        assertEquals("16", size.getText().toString());
        // Twenty taps from 16 would reach 36, but the size stops at 30.
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.read_setting_tv_font_plus).performClick();
        }
        assertEquals("30", size.getText().toString());
        // Thirty taps from 30 would reach 0, but the size stops at 10, and 10 is what gets stored.
        for (int i = 0; i < 30; i++) {
            activity.findViewById(R.id.read_setting_tv_font_minus).performClick();
        }
        assertEquals("10", size.getText().toString());
        assertEquals(10, SPUtil.get("default_page_text_size", 16));

        // The fourth line-space option stores 15 in place of the default 5.
        activity.findViewById(R.id.iv_line_space_four).performClick();
        assertEquals(15, SPUtil.get("default_page_line_space", 5));
    }

    @Test
    public void nightModeIsStoredAnnouncedAndThePageRestarted() {
        // Registration covers only setup and the click, so only events from this screen reach
        // mEvent.
        EventBus.getDefault().register(this);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.ll_nighte_mode_setting).performClick();
        EventBus.getDefault().unregister(this);

        assertEquals(true, SPUtil.get("night_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The screen announces the switch with a MessageEvent of type 1.
        assertEquals(1, mEvent.type);
        // The screen restarts itself by starting a new SettingActivity and finishing the current
        // one.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nightModeIsKeptOverARestart() {
        // The flag is stored first; the mode is then reset and the application's onCreate rerun,
        // which must read the flag back.
        SPUtil.put(RuntimeEnvironment.getApplication(), "night_mode", true);
        // A new start of the app applies the stored mode before any screen shows.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void backOpensTheMainScreen() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Back from settings starts MainActivity rather than only closing the screen.
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void feedbackRowOpensFeedback() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.ll_feedback_setting).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
