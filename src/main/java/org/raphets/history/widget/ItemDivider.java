/*
 * Passes the context and orientation straight to DividerItemDecoration, which draws the theme's
 * list divider drawable between items.
 */
package org.raphets.history.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between list items, in the given orientation.
 */
public class ItemDivider extends DividerItemDecoration {
    public ItemDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
