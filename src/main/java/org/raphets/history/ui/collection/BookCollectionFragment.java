/*
 * Lists the books saved in the local LitePal database and opens the catalogue of a tapped one.
 * initView builds an inline adapter with an empty view but no data. onResume reloads every
 * CollectionBook row and replaces the adapter's list, so books added or removed elsewhere show up
 * when the page returns. The click handler reads the tapped row back from the adapter and passes
 * its name and id on.
 */
package org.raphets.history.ui.collection;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.litepal.LitePal;
import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.collection.model.CollectionBook;
import org.raphets.history.ui.other.presenter.EmptyPresenter;

/**
 * 收藏的书籍：the saved CollectionBook rows, read again each time the page shows; a row opens
 * BookCatelogActivity with its "title" and "id".
 */
public class BookCollectionFragment extends BaseFragment<EmptyPresenter> {
    private BaseQuickAdapter<CollectionBook, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Starts with null data, so nothing shows until onResume loads the rows.
        mAdapter = new BaseQuickAdapter<CollectionBook, BaseViewHolder>(R.layout.item_book, null) {
            @Override
            protected void convert(BaseViewHolder helper, CollectionBook item) {
                helper.setText(R.id.tv_name_book_item, item.getBook_name())
                        .setText(R.id.tv_describe_book_item, item.getBook_summary());
            }
        };
        // The empty view is shown whenever the list is empty, including before the first load.
        mAdapter.setEmptyView(R.layout.layou_no_data, (ViewGroup) mRootView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row comes from mAdapter, which is the same adapter the listener receives.
            CollectionBook book = mAdapter.getItem(position);
            Intent intent = new Intent(mContext, BookCatelogActivity.class);
            intent.putExtra("title", book.getBook_name());
            intent.putExtra("id", book.getBook_id());
            startActivity(intent);
        });
        ((RecyclerView) mRootView.findViewById(R.id.rv_book_list)).setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // findAll reads every row each time with no order given, so the rows appear in whatever
        // order the database returns them.
        mAdapter.setNewData(LitePal.findAll(CollectionBook.class));
    }
}
