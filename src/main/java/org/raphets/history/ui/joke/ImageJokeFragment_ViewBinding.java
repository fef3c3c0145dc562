/*
 * Binds and releases the two views of ImageJokeFragment. The constructor finds the RecyclerView
 * and SwipeRefreshLayout in the given root view and writes them into the fragment's fields; a
 * lookup fails with an exception if an id is missing. unbind clears those fields and the target.
 */
package org.raphets.history.ui.joke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class ImageJokeFragment_ViewBinding implements Unbinder {
  private ImageJokeFragment target;

  @UiThread
  public ImageJokeFragment_ViewBinding(ImageJokeFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_image_joke, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_image_joke, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageJokeFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
