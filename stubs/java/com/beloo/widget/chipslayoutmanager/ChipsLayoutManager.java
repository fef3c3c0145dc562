/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which no registry serves,
 * written for this project with only the members the app calls. The chips are laid out in
 * wrapping rows by Flexbox's FlexboxLayoutManager.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    private boolean mScrollingEnabled = true;

    private ChipsLayoutManager(Context context) {
        super(context);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled && super.canScrollVertically();
    }

    public static class Builder {
        private final ChipsLayoutManager mManager;

        private Builder(Context context) {
            mManager = new ChipsLayoutManager(context);
        }

        /** With false, the chips do not scroll: the list shows at its full height. */
        public Builder setScrollingEnabled(boolean enabled) {
            mManager.mScrollingEnabled = enabled;
            return this;
        }

        public ChipsLayoutManager build() {
            return mManager;
        }
    }
}
