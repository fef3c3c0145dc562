/*
 * Presents an app update prompt with a title and release notes, in either an optional or a forced
 * form chosen by the force flag. onCreate inflates and binds the layout, initUI picks the form and
 * fills the text, and addListener wires the buttons. Each button either calls the single
 * OnOkClickListener or dismisses the dialog and records the time.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;
import org.raphets.history.utils.SPUtil;

public class VersionUpdateDialog extends BaseDialog {

    private String mTitle;
    private String mMessage;

    @BindView(R.id.tv_version_title)
    AppCompatTextView mTvVersionTitle;
    @BindView(R.id.tv_version_remark)
    AppCompatTextView mTvVersionRemark;
    @BindView(R.id.tv_cancle_common_dialog)
    TextView mTvCancleCommonDialog;
    @BindView(R.id.tv_ok_common_dialog)
    TextView mTvOkCommonDialog;
    @BindView(R.id.tv_force_update)
    TextView mTvForceUpdate;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    private OnOkClickListener mListener;
    private int mForce;

    public VersionUpdateDialog(@NonNull Context context, String title, String message, int force, OnOkClickListener listener) {
        super(context);
        this.mListener = listener;
        this.mTitle = title;
        this.mMessage = message;
        this.mForce = force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        ButterKnife.bind(this);
        initUI();
        addListener();

    }
    private void addListener() {
        // In forced mode this is the only visible button, and it calls the listener without
        // cancelling, so the non-cancelable dialog stays open.
        mTvForceUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        mTvOkCommonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick();
                }
                cancel();
            }
        });
        mTvCancleCommonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the dismissal time in epoch milliseconds under last_check_version_time
                // before closing.
                SPUtil.put("last_check_version_time", System.currentTimeMillis());
                cancel();
            }
        });
    }

    private void initUI() {
        // Only force == 1 selects the forced form; any other value keeps the default two-button
        // row and leaves the dialog cancelable.
        if (mForce == 1) {
            // 强制更新
            mLlUpdate.setVisibility(View.GONE);
            mTvForceUpdate.setVisibility(View.VISIBLE);
            setCancelable(false);
        }
        mTvVersionTitle.setText(mTitle);
        // Turns each literal backslash followed by n into a real line break, so text arriving as
        // a\nb shows as two lines. A null message throws NullPointerException here.
        mMessage = mMessage.replace("\\n", "\n");
        mTvVersionRemark.setText(mMessage);
    }

    public interface OnOkClickListener {
        void onClick();
    }
}
