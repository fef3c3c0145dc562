/*
 * Fills the bookshelf list with one item_book row per Book, showing the book's name and summary.
 */
package org.raphets.history.ui.book.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.database.entity.Book;

public class BookShelfAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    public BookShelfAdapter(@Nullable List<Book> data) {
        super(R.layout.item_book,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        // Both setters act on the same holder, so each rebind of a recycled row overwrites the
        // name and summary of the book it showed before.
        helper.setText(R.id.tv_name_book_item, item.getName())
                .setText(R.id.tv_describe_book_item, item.getBook_summary());
    }
}
