/*
 * Finds the agreement-link, agree and disagree text views and stores them in a
 * PrivacyPolicyDialog's fields. unbind clears those fields and the binder's own reference, and
 * throws if it is called a second time.
 */
package org.raphets.history.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class PrivacyPolicyDialog_ViewBinding implements Unbinder {
  private PrivacyPolicyDialog target;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be set when
   * this runs.
   */
  @UiThread
  public PrivacyPolicyDialog_ViewBinding(PrivacyPolicyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyDialog_ViewBinding(PrivacyPolicyDialog target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view is not an
    // AppCompatTextView.
    target.mTvAgreementLink = Utils.findRequiredViewAsType(source, R.id.tv_agreement_link, "field 'mTvAgreementLink'", AppCompatTextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", AppCompatTextView.class);
    target.mTvNoAgree = Utils.findRequiredViewAsType(source, R.id.tv_no_agree, "field 'mTvNoAgree'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mTvAgreementLink = null;
    target.mTvAgree = null;
    target.mTvNoAgree = null;
  }
}
