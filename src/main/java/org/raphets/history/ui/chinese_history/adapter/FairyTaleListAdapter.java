/*
 * Shows each AVObject as one item_fairy_tale row holding its "title" value.
 */
package org.raphets.history.ui.chinese_history.adapter;

import androidx.annotation.Nullable;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;

/**
 * FairyTale rows (LeanCloud), showing the title of each.
 */
public class FairyTaleListAdapter extends BaseQuickAdapter<AVObject, BaseViewHolder> {
    public FairyTaleListAdapter(@Nullable List<AVObject> data) {
        super(R.layout.item_fairy_tale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AVObject item) {
        // The key must match the stored column name exactly, and it is the only value drawn in the
        // row.
        helper.setText(R.id.tv_title_fairy_tale_item, item.getString("title"));
    }
}
