/*
 * Shows each DynastyInfo as one item_history_text row with only the dynasty name set; the list
 * passed to the constructor becomes the adapter's data.
 */
package org.raphets.history.ui.chinese_history.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;

/**
 * @description: 朝代列表，每行一个朝代名称
 */
public class DynastyListAdapter extends BaseQuickAdapter<DynastyInfo, BaseViewHolder> {

    public DynastyListAdapter(List<DynastyInfo> data) {
        super(R.layout.item_history_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynastyInfo item) {
        // Only the name is drawn. The row layout is the same one HeyDayListAdapter and the dynasty
        // event list use.
        helper.setText(R.id.tv_title_item, item.getDynasty_name());
    }
}
