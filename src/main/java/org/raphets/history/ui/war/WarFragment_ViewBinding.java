/*
 * Looks up the war list's RecyclerView and SwipeRefreshLayout inside a root view and stores them
 * in a WarFragment's fields, then sets those fields back to null on unbind. The binder keeps its
 * fragment only until unbind, so a second unbind fails instead of doing nothing.
 */
package org.raphets.history.ui.war;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class WarFragment_ViewBinding implements Unbinder {
  private WarFragment target;

  @UiThread
  public WarFragment_ViewBinding(WarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that failure.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_war, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_war, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
