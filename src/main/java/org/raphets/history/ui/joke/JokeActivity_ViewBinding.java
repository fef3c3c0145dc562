/*
 * Links JokeActivity's toolbar, tab strip and pager fields to the views with matching ids, and
 * sets them back to null on unbind. When only the activity is given, lookups start from its
 * window's decor view, and each lookup throws if a view is missing or has the wrong type. unbind
 * can run once; a second call finds no target and throws IllegalStateException.
 */
package org.raphets.history.ui.joke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import org.raphets.history.R;

public class JokeActivity_ViewBinding implements Unbinder {
  private JokeActivity target;

  @UiThread
  public JokeActivity_ViewBinding(JokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JokeActivity_ViewBinding(JokeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_joke, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_joke, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
