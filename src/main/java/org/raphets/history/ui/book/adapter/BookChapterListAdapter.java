/*
 * Binds each chapter of a book's catalog to an item_catelog_book row, showing only the chapter
 * name wrapped in 【】 brackets.
 */
package org.raphets.history.ui.book.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.book.model.Chapter;

public class BookChapterListAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {

    public BookChapterListAdapter(@Nullable List<Chapter> data) {
        super(R.layout.item_catelog_book,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chapter item) {
        // Only the title view is set; a null name would show as the text null inside the brackets,
        // following Java string concatenation.
        helper.setText(R.id.tv_catelog_title, "【"+item.getNameStr()+"】");
    }
}
