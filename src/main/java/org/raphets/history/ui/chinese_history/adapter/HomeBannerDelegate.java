/*
 * Click handler for home banner items. A click does something only when the banner type is 1: a
 * banner titled 微信公众号 opens AttentionWechatActivity, and any other title opens CommonWebActivity
 * with the banner's title and URL. Clicks on any other banner type are ignored.
 */
package org.raphets.history.ui.chinese_history.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.raphets.history.ui.CommonWebActivity;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.mine.AttentionWechatActivity;

/**
 * @description: 通过实现BGABanner.Delegate接口来监听点击的Item
 */

public class HomeBannerDelegate implements BGABanner.Delegate<ImageView, BannerInfo> {
    private Context mContext;

    public HomeBannerDelegate(Context context) {
        mContext = context;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerInfo model, int position) {
        // Banner types other than 1 fall through and nothing happens.
        if (model.getBanner_type() == 1) {
            // TextUtils.equals also treats a null title as simply not matching.
            if (TextUtils.equals(model.getBanner_title(), "微信公众号")) {
                mContext.startActivity(new Intent(mContext, AttentionWechatActivity.class));
            } else {
                // The extras are passed under the keys "title" and "web_url".
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("title", model.getBanner_title());
                intent.putExtra("web_url", model.getBanner_url());
                mContext.startActivity(intent);
            }
        }
    }

}
