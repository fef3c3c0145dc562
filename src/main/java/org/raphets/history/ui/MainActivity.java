/*
 * Starts the app: builds the three tabs, wires them to a ViewPager and TabLayout, then shows
 * either the privacy-policy dialog or an ad dialog. It is registered with EventBus from onCreate
 * until onDestroy, and rebuilds itself when a MessageEvent arrives. The two lists hold fragments
 * and titles in the same order, and the pager adapter reads both by position.
 */
package org.raphets.history.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.Constants.MessageEvent;
import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.chinese_history.MainTabFragment;
import org.raphets.history.ui.mine.MineTabFragment;
import org.raphets.history.ui.other.presenter.EmptyPresenter;
import org.raphets.history.ui.war.WarFragment;
import org.raphets.history.utils.SPUtil;
import org.raphets.history.widget.AdDialog;
import org.raphets.history.widget.PrivacyPolicyDialog;

/**
 * The launcher: the app's tabs at the bottom. The first start asks for the privacy policy.
 */
public class MainActivity extends BaseActivity<EmptyPresenter> {
    public static final String AGREE_PRIVACY = "agree_privacy_policy";

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private PrivacyPolicyDialog mPrivacyPolicyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate() {
        // Registered before anything else, so an event posted while set-up is running is not
        // missed.
        EventBus.getDefault().register(this);
        addTab(new MainTabFragment(), "首页");
        WarFragment warFragment = new WarFragment();
        Bundle args = new Bundle();
        // type 0 selects every kind of war.
        args.putInt("type", 0);
        warFragment.setArguments(args);
        addTab(warFragment, "战争");
        addTab(new MineTabFragment(), "我的");

        ViewPager viewPager = findViewById(R.id.viewpager_main);
        // All pages stay alive, so switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Only the page on screen is resumed, so a ViewPagerFragment's lazyLoad runs only when its
        // tab is first shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tab_main)).setupWithViewPager(viewPager);

        // 首次启动显示隐私政策，之后启动显示插屏广告
        if (!(Boolean) SPUtil.get(AGREE_PRIVACY, false)) {
            showPrivacyPolicyDialog();
        } else {
            new AdDialog(this).show();
        }
    }

    private void addTab(Fragment fragment, String title) {
        // Fragment and title go in together, so position n of both lists is the same tab.
        mFragments.add(fragment);
        mTitles.add(title);
    }

    private void showPrivacyPolicyDialog() {
        mPrivacyPolicyDialog = new PrivacyPolicyDialog(this, new PrivacyPolicyDialog.OnClickListener() {
            @Override
            public void onOkClick() {
                // Stored before dismissing, so the dialog is not shown at the next start.
                SPUtil.put(AGREE_PRIVACY, true);
                mPrivacyPolicyDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                // Declining closes the launcher, so the app cannot be used without agreeing.
                finish();
            }
        });
        mPrivacyPolicyDialog.show();
    }

    /**
     * 夜间模式切换后重建页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // recreate rebuilds the screen in the night mode that was just set; it runs on the main
        // thread.
        recreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so no event reaches the screen once it is gone.
        EventBus.getDefault().unregister(this);
    }
}
