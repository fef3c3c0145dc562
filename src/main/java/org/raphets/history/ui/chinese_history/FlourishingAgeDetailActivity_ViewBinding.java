/*
 * Assigns FlourishingAgeDetailActivity's toolbar and content text view from the views under
 * toolbar and tv_content_flourishing_age_detail, and resets both to null on unbind. Each lookup
 * requires the view to be present and to have the field's type.
 */
package org.raphets.history.ui.chinese_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class FlourishingAgeDetailActivity_ViewBinding implements Unbinder {
  private FlourishingAgeDetailActivity target;

  @UiThread
  public FlourishingAgeDetailActivity_ViewBinding(FlourishingAgeDetailActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlourishingAgeDetailActivity_ViewBinding(FlourishingAgeDetailActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_flourishing_age_detail, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlourishingAgeDetailActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvContent = null;
  }
}
