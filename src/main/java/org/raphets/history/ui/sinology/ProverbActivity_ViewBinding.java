/*
 * Binds the proverb screen's toolbar, list and refresh layout to the activity's fields by id, and
 * clears them again. The constructor stores each found view in the activity, and unbind nulls the
 * same three fields, so unbind must come after construction and run only once.
 */
package org.raphets.history.ui.sinology;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class ProverbActivity_ViewBinding implements Unbinder {
    private ProverbActivity target;

    @UiThread
    public ProverbActivity_ViewBinding(ProverbActivity target) {
        // With no root view given, the lookup searches the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProverbActivity_ViewBinding(ProverbActivity target, View source) {
        this.target = target;

        // The lookup throws when the id is missing or the view has another type, naming the field
        // in its message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_proverb, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_proverb, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_proverb, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProverbActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
    }
}
