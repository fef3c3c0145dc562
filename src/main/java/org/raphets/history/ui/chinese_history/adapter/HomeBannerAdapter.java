/*
 * Fills each banner slide's ImageView with the image at the item's banner_img, through
 * ImageLoaderUtil.
 */
package org.raphets.history.ui.chinese_history.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.utils.ImageLoaderUtil;

/**
 * @description: 首页 banner 的图片
 */
public class HomeBannerAdapter implements BGABanner.Adapter<ImageView, BannerInfo> {

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerInfo model, int position) {
        // position is not used, so each slide depends only on its own BannerInfo.
        ImageLoaderUtil.load(itemView.getContext(), model.getBanner_img(), itemView);
    }
}
