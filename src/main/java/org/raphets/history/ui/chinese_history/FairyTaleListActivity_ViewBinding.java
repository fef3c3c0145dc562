/*
 * Fills FairyTaleListActivity's toolbar, list and refresh-layout fields from its layout and sets
 * them to null again on unbind. It uses the same list and refresh-layout ids as the fairy-tale
 * fragment, so the activity's layout must declare recyclerview_fairy_tale and srl_fairy_tale as
 * well as toolbar.
 */
package org.raphets.history.ui.chinese_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class FairyTaleListActivity_ViewBinding implements Unbinder {
  private FairyTaleListActivity target;

  @UiThread
  public FairyTaleListActivity_ViewBinding(FairyTaleListActivity target) {
    // An activity binds against its window's decor view, which holds the content set from its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FairyTaleListActivity_ViewBinding(FairyTaleListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_fairy_tale, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fairy_tale, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FairyTaleListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
