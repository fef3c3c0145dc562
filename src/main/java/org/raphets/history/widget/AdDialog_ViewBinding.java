/*
 * Binds AdDialog's two view fields by id and clears them on unbind. The one-argument constructor
 * searches the dialog window's decor view, and a missing or wrongly typed view throws during
 * binding. unbind may run only once; a second call throws IllegalStateException.
 */
package org.raphets.history.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.flContainer = null;
    target.ivClose = null;
  }
}
