/*
 * Connects the search activity's six view fields and three click targets to its layout. The
 * constructor looks each view up by id under the root and stores it in the activity. It routes
 * clicks on the clear, back and delete views to onViewClicked through debouncing listeners. It
 * keeps those three views so that unbind, after nulling the fields, can detach their listeners.
 * unbind may run only once.
 */
package org.raphets.history.ui.war;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class WarSearchActivity_ViewBinding implements Unbinder {
    private WarSearchActivity target;

    private View mClearView;
    private View mBackView;
    private View mDeleteView;

    @UiThread
    public WarSearchActivity_ViewBinding(WarSearchActivity target) {
        // With no root view given, views are searched for across the whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarSearchActivity_ViewBinding(final WarSearchActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", AppCompatEditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler; the view is kept in mClearView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", AppCompatImageView.class);
        mClearView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_book_search, "field 'mIvBackBookSearch' and method 'onViewClicked'");
        target.mIvBackBookSearch = Utils.castView(view, R.id.iv_back_book_search, "field 'mIvBackBookSearch'", AppCompatImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerviewSearchHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_history, "field 'mRecyclerviewSearchHistory'", RecyclerView.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayoutCompat.class);
        // The delete button has no field in the activity; the view is kept here only so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        mDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WarSearchActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRecyclerview = null;
        target.mIvClear = null;
        target.mIvBackBookSearch = null;
        target.mRecyclerviewSearchHistory = null;
        target.mLlSearch = null;

        // Detaching the listeners drops the handlers that hold the activity, and then the stored
        // views are released.
        mClearView.setOnClickListener(null);
        mClearView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mDeleteView.setOnClickListener(null);
        mDeleteView = null;
    }
}
