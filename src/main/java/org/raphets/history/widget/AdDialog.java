/*
 * Shows a template interstitial ad inside a dialog that spans the full screen width, with a close
 * button that cancels it. onCreate sizes the window, inflates and binds the layout, then asks the
 * ad SDK manager to render into flContainer. The callback reveals the close button once the ad
 * shows, or reveals it and cancels the dialog when loading fails.
 */
package org.raphets.history.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.OnInteractionAdCallback;
import com.welvaria.show.size.InsertAdvertSize;

import org.raphets.history.R;
import org.raphets.history.base.BaseDialog;
import org.raphets.history.utils.ScreenUtil;

public class AdDialog extends BaseDialog {


    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    public AdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Widens the window to the screen width, the same value later passed as the ad width.
        attributes.width = ScreenUtil.getScreenWidth(mContext);
        window.setAttributes(attributes);
        setContentView(R.layout.dialog_ad);
        // Binding must come before loadInteractionExpressAd and the click listener, because both
        // use flContainer and ivClose.
        ButterKnife.bind(this);
        loadInteractionExpressAd();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    /**
     * 加载插屏模版
     */
    private void loadInteractionExpressAd() {
        // The ad width follows the screen width, the height is a fixed 300, and the size key
        // selects the one-to-one template. mContext is cast to Activity when showing, so the
        // dialog must be built from an Activity or the call throws ClassCastException.
        int adWidth = ScreenUtil.getScreenWidth(mContext);
        float adHeight = 300;
        String adKey = InsertAdvertSize.ONE_ONE.getSizeKey();
        // 展示模板插屏广告
        QuadsSDKManager.getInstance().showInteractionExpressAd((Activity) mContext, flContainer, adWidth, adHeight, adKey, new OnInteractionAdCallback() {
            //广告加载错误
            @Override
            public void onAdError(String adSource, String code, String msg) {
                Logger.i("[loadInteractionExpressAd]onAdError:code = " + code + ",msg = " + msg);
                // On error the dialog is cancelled as soon as it is up: the error can come while
                // show() is still creating it, when a cancel would be lost.
                ivClose.setVisibility(View.VISIBLE);
                ivClose.post(AdDialog.this::cancel);
            }

            @Override
            public void onAdClicked(String adSource) {

            }

            @Override
            public void onAdShow(String adSource) {
                ivClose.setVisibility(View.VISIBLE);
                Logger.i("[loadInteractionExpressAd]onAdShow");
            }

        });
    }
}
