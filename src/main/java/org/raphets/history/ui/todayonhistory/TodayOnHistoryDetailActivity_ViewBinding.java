/*
 * Binds the detail screen's toolbar, image and text views by id and clears them on unbind.
 */
package org.raphets.history.ui.todayonhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class TodayOnHistoryDetailActivity_ViewBinding implements Unbinder {
  private TodayOnHistoryDetailActivity target;

  @UiThread
  public TodayOnHistoryDetailActivity_ViewBinding(TodayOnHistoryDetailActivity target) {
    // Without a given root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayOnHistoryDetailActivity_ViewBinding(TodayOnHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_todayonhistory_detail, "field 'mIvImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_todayonhistory_detail, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayOnHistoryDetailActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvImg = null;
    target.mTvContent = null;
  }
}
