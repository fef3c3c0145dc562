/*
 * Shows a book's chapter list from the fragment arguments and opens a chapter's text when it is
 * tapped. initView reads the book id and a serialized TbBookviewsBean, then hands its bookviews to
 * BookChapterListAdapter. The click listener sends the captured book id and the tapped Chapter's
 * id on to BookContentActivity. No presenter work happens here.
 */
package org.raphets.history.ui.book;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.book.adapter.BookChapterListAdapter;
import org.raphets.history.ui.book.model.Chapter;
import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.ui.other.presenter.EmptyPresenter;

/**
 * 书籍目录：the chapters in the argument "data" (may be null); a chapter opens BookContentActivity
 * with the book's "id" and the chapter's "catalog_id".
 */
public class BookCatelogFragment extends BaseFragment<EmptyPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        String bookId = getArguments().getString("id");
        // When "data" is absent, getSerializable gives null, so the adapter is built with null
        // instead of a list; getArguments() itself must be set or the line above throws.
        BookCatelogResult.TbBookviewsBean data = (BookCatelogResult.TbBookviewsBean) getArguments().getSerializable("data");
        BookChapterListAdapter adapter = new BookChapterListAdapter(data == null ? null : data.getBookviews());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, BookContentActivity.class);
            intent.putExtra("id", bookId);
            // Every chapter opens under the same bookId, captured once in initView; only
            // "catalog_id" changes per row.
            intent.putExtra("catalog_id", ((Chapter) baseQuickAdapter.getItem(position)).getId());
            startActivity(intent);
        });
        ((RecyclerView) mRootView.findViewById(R.id.rv_book_list)).setAdapter(adapter);
    }
}
