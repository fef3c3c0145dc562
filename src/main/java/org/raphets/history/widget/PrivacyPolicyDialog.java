/*
 * Shows a privacy policy prompt that the user must answer with agree or disagree, forwarding the
 * choice to an OnClickListener. onCreate inflates and binds the layout and disables back-button
 * and outside-touch dismissal. initUI then turns part of the notice into a link that opens the
 * policy in CommonWebActivity and wires both buttons to the listener. Neither button dismisses the
 * dialog itself, so closing it is left to the listener.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;
import org.raphets.history.ui.CommonWebActivity;

/**
 * @desc: 隐私政策弹窗
 */
public class PrivacyPolicyDialog extends BaseDialog {

    @BindView(R.id.tv_agreement_link)
    AppCompatTextView mTvAgreementLink;
    @BindView(R.id.tv_agree)
    AppCompatTextView mTvAgree;
    @BindView(R.id.tv_no_agree)
    AppCompatTextView mTvNoAgree;
    private OnClickListener mListener;

    public PrivacyPolicyDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_privacy_agreement);
        ButterKnife.bind(this);
        // With both cancel paths off, the buttons' listener is the only way out of the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initUI();
        addListener();
    }

    private void addListener() {
    }

    private void initUI() {
        try {
            // The notice text and the span offsets are coupled: characters 9 to 15, end exclusive,
            // are 《隐私政策》 including both brackets, so editing the text means recomputing them.
            SpannableString ss = new SpannableString("您可通过阅读完整版《隐私政策》了解全部的条款内容。");
            ClickableSpan secondClickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("web_url", "https://app.example/h5/privacy_policy");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FF73A4"));
                    ds.clearShadowLayer();
                }
            };
            ss.setSpan(secondClickSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAgreementLink.setText(ss);
            // A transparent highlight stops the tapped link from flashing a background colour.
            mTvAgreementLink.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            // LinkMovementMethod routes touches to the ClickableSpan, and without it the link text
            // does not respond to taps.
            mTvAgreementLink.setMovementMethod(LinkMovementMethod.getInstance());
            mTvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onOkClick();
                    }
                }
            });
            mTvNoAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onCancelClick();
                    }
                }
            });
        } catch (Exception e) {
            // If any step of the setup throws, the listener's onOkClick is invoked, the same path
            // as pressing agree.
            if (mListener != null) {
                mListener.onOkClick();
            }
            e.printStackTrace();
        }

    }

    public interface OnClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
