/*
 * Connects FairyTaleFragment's two @BindView fields to views in an inflated layout and clears them
 * again on unbind. The constructor needs the fragment's root view as the source, since lookups by
 * id run from there, and each lookup requires the view to exist and to have the field's type.
 */
package org.raphets.history.ui.chinese_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class FairyTaleFragment_ViewBinding implements Unbinder {
  private FairyTaleFragment target;

  @UiThread
  public FairyTaleFragment_ViewBinding(FairyTaleFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_fairy_tale, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fairy_tale, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FairyTaleFragment target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
