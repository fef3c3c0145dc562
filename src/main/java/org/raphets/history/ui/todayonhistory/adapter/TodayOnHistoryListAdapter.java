/*
 * Shows each historical event as one text row of item_history_text.
 */
package org.raphets.history.ui.todayonhistory.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;

/**
 * 历史上的今天列表，每行：日期 标题
 */
public class TodayOnHistoryListAdapter extends BaseQuickAdapter<TodayOnHistoyInfo, BaseViewHolder> {

    public TodayOnHistoryListAdapter(List<TodayOnHistoyInfo> data) {
        super(R.layout.item_history_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayOnHistoyInfo item) {
        // Date and title are joined by one space, so 1949年10月1日 and a title become a single line.
        // A null field would print as the word null.
        helper.setText(R.id.tv_title_item, item.getDate() + " " + item.getTitle());
    }
}
