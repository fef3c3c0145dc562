/*
 * Binds image jokes to rows, each with a title, an image and a container for an ad view.
 * setAdViewList swaps in a new set of ad views and redraws all rows. convert then uses the row's
 * position to decide whether that row hosts an ad.
 */
package org.raphets.history.ui.joke.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.joke.model.result.JokeBean;
import org.raphets.history.utils.ImageLoaderUtil;

/**
 * 图片笑话：标题与图片；广告视图依次插在每 AD_INTERVAL 行之后
 */
public class ImageJokeAdapter extends BaseQuickAdapter<JokeBean, BaseViewHolder> {
    private static final int AD_INTERVAL = 5;
    private List<View> mAdViewList = new ArrayList<>();

    public ImageJokeAdapter(@Nullable List<JokeBean> data) {
        super(R.layout.item_image_joke, data);
    }

    /**
     * 换上新的一批广告视图：第 i 个广告显示在第 (i + 1) * AD_INTERVAL 行之后
     */
    public void setAdViewList(List<View> adViewList) {
        mAdViewList = adViewList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, JokeBean item) {
        helper.setText(R.id.tv_title_image_joke_item, item.getTitle());
        ImageLoaderUtil.load(mContext, item.getImg(), helper.getView(R.id.iv_image_joke_item));
        FrameLayout adContainer = helper.getView(R.id.fl_ad_image_joke_item);
        // Clears any ad left over from the row this holder showed before.
        adContainer.removeAllViews();
        // Rows count from 1. Position 4 gives row 5 and adIndex 0, so the first ad sits under row
        // 5; position 9 gives adIndex 1. Rows with no matching ad view hide the container.
        int row = helper.getLayoutPosition() + 1;
        int adIndex = row / AD_INTERVAL - 1;
        boolean hasAd = row % AD_INTERVAL == 0 && adIndex < mAdViewList.size();
        if (hasAd) {
            View adView = mAdViewList.get(adIndex);
            // A view can have only one parent, and another recycled row may still hold this ad, so
            // it is detached first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adContainer.addView(adView);
        }
        helper.setGone(R.id.fl_ad_image_joke_item, hasAd);
    }
}
