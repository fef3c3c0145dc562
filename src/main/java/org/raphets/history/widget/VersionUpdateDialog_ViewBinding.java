/*
 * Finds the views of the version-update dialog and stores them in a VersionUpdateDialog's fields:
 * the title and remark text, the cancel and ok buttons, the force-update text and the update
 * layout. unbind sets all six back to null and throws if called twice.
 */
package org.raphets.history.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target, View source) {
    this.target = target;

    // All six ids are required; if any is missing or has the wrong view type, construction fails
    // with the quoted field name.
    target.mTvVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_version_title, "field 'mTvVersionTitle'", AppCompatTextView.class);
    target.mTvVersionRemark = Utils.findRequiredViewAsType(source, R.id.tv_version_remark, "field 'mTvVersionRemark'", AppCompatTextView.class);
    // Uses the same cancel and ok ids that CommonDialog looks up in its own layout.
    target.mTvCancleCommonDialog = Utils.findRequiredViewAsType(source, R.id.tv_cancle_common_dialog, "field 'mTvCancleCommonDialog'", TextView.class);
    target.mTvOkCommonDialog = Utils.findRequiredViewAsType(source, R.id.tv_ok_common_dialog, "field 'mTvOkCommonDialog'", TextView.class);
    target.mTvForceUpdate = Utils.findRequiredViewAsType(source, R.id.tv_force_update, "field 'mTvForceUpdate'", TextView.class);
    target.mLlUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.mTvVersionTitle = null;
    target.mTvVersionRemark = null;
    target.mTvCancleCommonDialog = null;
    target.mTvOkCommonDialog = null;
    target.mTvForceUpdate = null;
    target.mLlUpdate = null;
  }
}
