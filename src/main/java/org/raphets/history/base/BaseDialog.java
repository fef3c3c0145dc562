/*
 * Base of the app's dialogs, each themed with the shared CommonDialog style and keeping the
 * context it was opened from.
 */
package org.raphets.history.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import org.raphets.history.R;

/**
 * Base of the app's dialogs: a plain window without a title; subclasses set their layout.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        // The CommonDialog style is what gives every subclass the same window look.
        super(context, R.style.CommonDialog);
        this.mContext = context;
    }
}
