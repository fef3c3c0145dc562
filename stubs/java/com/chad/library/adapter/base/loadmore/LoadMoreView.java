/*
 * Small stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base),
 * written for this project. It holds only the members the app's code calls.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The footer shown under the rows while load-more is on. A subclass names the footer layout and
 * the three child views inside it; the adapter sets the status and this class shows the child
 * that matches it.
 */
public abstract class LoadMoreView {

    /** Idle. Nothing is shown; binding the footer in this state starts a load. */
    public static final int STATUS_DEFAULT = 1;
    /** A load was requested and has not finished. */
    public static final int STATUS_LOADING = 2;
    /** The last load failed. A tap on the footer tries again. */
    public static final int STATUS_FAIL = 3;
    /** There is nothing more to load. */
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * The library's isLoadEndGone also returns true when getLoadEndViewId() is 0; this stub
     * returns only the flag stored here.
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        mLoadMoreEndGone = loadMoreEndGone;
    }

    /**
     * When true, the end state hides the whole footer instead of showing the end view.
     */
    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    /**
     * Shows the child view that matches the current status and hides the other two.
     */
    public void convert(BaseViewHolder holder) {
        int status = mLoadMoreStatus;
        show(holder, getLoadingViewId(), status == STATUS_LOADING);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        // The end view hides when the end-gone flag is set, but a 0 end id does not count as gone
        // here, unlike the library.
        show(holder, getLoadEndViewId(), status == STATUS_END && !isLoadEndGone());
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId == 0) {
            return;
        }
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The footer layout. */
    @LayoutRes
    public abstract int getLayoutId();

    /** The child shown while loading. */
    @IdRes
    protected abstract int getLoadingViewId();

    /** The child shown after a failed load. */
    @IdRes
    protected abstract int getLoadFailViewId();

    /** The child shown when there is nothing more to load. */
    @IdRes
    protected abstract int getLoadEndViewId();
}
