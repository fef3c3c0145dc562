/*
 * Shows the user's saved items in a ViewPager with two tabs, 书籍 and 战争史. Each tab is backed by its
 * own fragment instance, created once in initTab. The titles and fragments live in two lists that
 * must stay index-aligned, because the pager adapter reads position N from both. The TabLayout
 * takes its labels from the adapter's getPageTitle.
 */
package org.raphets.history.ui.collection;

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

/**
 * @description: 我的收藏
 */

public class CollectionActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.collection_tab)
  TabLayout mTabLayout;
  @BindView(R.id.collection_viewpager)
  ViewPager mViewpager;

  /**
   * Must have the same length and order as mFragmentList. getPageTitle(position) indexes into this
   * list.
   */
  private List<String> mTitleList = new ArrayList<>();
  private List<Fragment> mFragmentList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_collection;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  protected void onCreate() {
    // The toolbar is set up first, then the tabs and pager are built.
    initData();
    initTab();
  }

  private void initTab() {
    mTitleList.add("书籍");
    mTitleList.add("战争史");

    mFragmentList.add(new BookCollectionFragment());
    mFragmentList.add(new WarCollectionFragment());

    // getItem hands back the fragment instances already built above, and does not create new ones
    // per position.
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

      // The empty body skips the base adapter's detach, so a fragment stays attached when its page
      // scrolls out of range.
      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

      }
    });


    // With false, the tabs are built once from the adapter and are not rebuilt when the adapter's
    // content changes later.
    mTabLayout.setupWithViewPager(mViewpager, false);
  }

  private void initData() {
    setToolbar(mToolbar, "我的收藏");
  }
}
