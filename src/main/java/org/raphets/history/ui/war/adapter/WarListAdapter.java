/*
 * Shows each war as one row of the item_war layout, filling its name and short description views
 * from the WarBean at that position. The adapter base class creates the rows and calls convert
 * once for each row it binds.
 */
package org.raphets.history.ui.war.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.war.model.WarBean;

/**
 * 战争列表：名称和简介
 */
public class WarListAdapter extends BaseQuickAdapter<WarBean, BaseViewHolder> {

    public WarListAdapter(@Nullable List<WarBean> data) {
        super(R.layout.item_war, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBean item) {
        // setText returns the helper, which lets the two views be filled in one chained statement.
        helper.setText(R.id.tv_war_name, item.getWar_name())
                .setText(R.id.tv_war_describe, item.getWar_describe());
    }
}
