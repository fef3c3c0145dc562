/*
 * A confirmation dialog built on BaseDialog. The constructor only stores the title, message and
 * listener. onCreate, which runs when the dialog is first shown, sets the layout, then fills and
 * wires the views from those stored values.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;

/**
 * A title, a message, and cancel / ok buttons; ok calls the listener, both close the dialog.
 */
public class CommonDialog extends BaseDialog {
    private final String mTitle;
    private final String mMessage;
    private final OnOkClickListener mListener;

    public CommonDialog(@NonNull Context context, String title, String message, OnOkClickListener listener) {
        super(context);
        this.mTitle = title;
        this.mMessage = message;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so every findViewById below must come after it.
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_title_common_dialog)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_message_common_dialog)).setText(mMessage);
        findViewById(R.id.tv_cancle_common_dialog).setOnClickListener(v -> cancel());
        findViewById(R.id.tv_ok_common_dialog).setOnClickListener(v -> {
            // The listener may be null, in which case ok just closes the dialog.
            if (mListener != null) {
                mListener.onClick();
            }
            // cancel comes after the listener, so the listener runs while the dialog is still
            // showing. cancel also calls any cancel listener set on the dialog.
            cancel();
        });
    }

    public interface OnOkClickListener {
        void onClick();
    }
}
