/*
 * Hosts the two joke lists in swipeable tabs, with the text-joke fragment on the first tab and the
 * picture-joke fragment on the second. initData fills the title and fragment lists in matching
 * order and hands them to a FragmentPagerAdapter. It then links the TabLayout to the ViewPager, so
 * the tab labels come from getPageTitle.
 */
package org.raphets.history.ui.joke;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;

public class JokeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager_joke)
    ViewPager mViewpager;
    @BindView(R.id.tab_joke)
    TabLayout mTabLayout;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment>  mFragmentList = new ArrayList<>();


    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "开心一刻");
        initData();

    }

    /**
     * Titles and fragments are added in parallel, so index i of mTitleList labels index i of
     * mFragmentList; both lists must stay the same length.
     */
    private void initData() {
        mTitleList.add("文字");
        mTitleList.add("图片");
        TextJokeFragment textJokeFragment = new TextJokeFragment();
        ImageJokeFragment  imageJokeFragment = new ImageJokeFragment();
        mFragmentList.add(textJokeFragment);
        mFragmentList.add(imageJokeFragment);


        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }

            // Leaving this empty skips the base class's detach, so a page's fragment keeps its
            // view and loaded list after it scrolls out of range.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        // Passing false means the tabs are not rebuilt automatically if the adapter's data changes
        // later.
        mTabLayout.setupWithViewPager(mViewpager, false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joke;
    }

    @Override
    public void initPresenter() {

    }
}
