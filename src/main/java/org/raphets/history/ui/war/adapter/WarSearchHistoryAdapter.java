/*
 * Lists saved search keywords as tags in the item_war_search_history layout. When the adapter base
 * class binds a row, convert writes that WarSearchHistory's stored text into the row's one text
 * view.
 */
package org.raphets.history.ui.war.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarSearchHistory;

/**
 * 搜索历史标签
 */
public class WarSearchHistoryAdapter extends BaseQuickAdapter<WarSearchHistory, BaseViewHolder> {

    public WarSearchHistoryAdapter(@Nullable List<WarSearchHistory> data) {
        super(R.layout.item_war_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarSearchHistory item) {
        helper.setText(R.id.tv_search_history, item.getSearch_history());
    }
}
