/*
 * Draws each CommonResult as one item_history_text row showing its name. FairyTaleListActivity
 * uses it, and its tap handler reads name and content from the same items.
 */
package org.raphets.history.ui.chinese_history.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.http.CommonResult;

/**
 * @description: 标题列表（历史盛世、童话故事、谚语），每行一个标题
 */
public class HeyDayListAdapter extends BaseQuickAdapter<CommonResult, BaseViewHolder> {

    public HeyDayListAdapter(List<CommonResult> data) {
        super(R.layout.item_history_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResult item) {
        // Only the name is drawn; the content stays in the item for whoever handles the tap.
        helper.setText(R.id.tv_title_item, item.getName());
    }
}
