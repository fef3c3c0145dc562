/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout by id in an inflated root, stores
 * them in the fragment's fields, and sets them back to null on unbind.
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

public class SinologyFragment_ViewBinding implements Unbinder {
  private SinologyFragment target;

  @UiThread
  public SinologyFragment_ViewBinding(SinologyFragment target, View source) {
    this.target = target;

    // Required lookups fail at bind time if an id is missing or its view has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_sinology, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_sinology_fragment, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinologyFragment target = this.target;
    // A second unbind throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
