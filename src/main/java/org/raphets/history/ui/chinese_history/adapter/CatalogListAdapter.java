/*
 * Binds each catalogue row of the item_book_catalog layout to a record's catalog_name field.
 */
package org.raphets.history.ui.chinese_history.adapter;

import androidx.annotation.Nullable;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;

public class CatalogListAdapter extends BaseQuickAdapter<AVObject,BaseViewHolder>{
    public CatalogListAdapter(@Nullable List<AVObject> data) {
        super(R.layout.item_book_catalog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AVObject item) {
        helper.setText(R.id.tv_name_catalog_item,item.getString("catalog_name"));
    }
}
