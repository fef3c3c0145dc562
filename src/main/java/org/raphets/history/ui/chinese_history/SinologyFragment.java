/*
 * Shows a paged list of book records fetched from the cloud "BookList" class, with pull-to-refresh
 * and load-more. initView builds the adapter, starts the first load and then attaches the
 * listeners. Every load goes through queryBookList, which reads the shared mPage to pick both the
 * rows to skip and whether the result replaces or extends the list. Refresh resets mPage to 0,
 * load-more increments it before querying, and a failed later page decrements it again. Tapping a
 * row opens BookCatelogActivity with the book's name, description and id.
 */
package org.raphets.history.ui.chinese_history;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.chinese_history.adapter.BookListAdapter;
import org.raphets.history.widget.CustomLoadMoreView;

/**
 * Description: 国学
 */
public class SinologyFragment extends BaseFragment {

    @BindView(R.id.recyclerview_sinology)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_sinology_fragment)
    SwipeRefreshLayout mRefreshLayout;
    private BookListAdapter mAdapter;

    /**
     * Starting list handed to the adapter. setNewData swaps in each fetched first page, and this
     * list is reused, emptied, only when the first page comes back empty.
     */
    private List<AVObject> mDatas = new ArrayList<>();
    /**
     * Zero-based page index: 0 means the next result replaces the list, and anything higher
     * appends to it.
     */
    private int mPage = 0;
    private int mPageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sinology;
    }

    @Override
    protected void initView() {
        // Runs first because the first query's callback and addListener both use the adapter it
        // creates.
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posted, so the spinner and first query start after initView returns. setRefreshing(true)
        // does not fire the refresh listener, so the query is called directly.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryBookList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page, so the result replaces the rows instead of being
                // appended.
                mPage = 0;
                queryBookList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the query so that queryBookList skips the rows already
                // shown.
                mPage++;
                queryBookList();
            }
        });
    }

    private void queryBookList() {
        AVQuery<AVObject> query = new AVQuery<>("BookList");
        query.setLimit(mPageSize);
        // The offset follows the page: page 2 with a size of 10 skips 20 rows and fetches rows 21
        // to 30.
        query.skip(mPage * mPageSize);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // Both the spinner and the load-more footer are cleared before the result is
                // checked. A failed first page takes the same path as an empty one.
                mRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                if (list != null && list.size() > 0) {
                    if (mPage == 0)//首页需要执行的操作
                    {
                        mAdapter.setNewData(list);
                        // Turns load-more off when the first page does not fill the RecyclerView,
                        // so a short list does not ask for a next page straight away.
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
                    } else//加载更多需要执行的操作
                    {
                        mAdapter.addData(list);
                    }
                } else {
                    // An empty first page shows the no-data layout over an empty list.
                    if (mPage == 0) {
                        mDatas.clear();
                        mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                        mAdapter.setNewData(mDatas);
                    } else if (e != null) {
                        // A failed later page is not the end: the page steps back and the footer
                        // shows its retry.
                        mPage--;
                        mAdapter.loadMoreFail();
                    } else {
                        // An empty later page with no error marks the end, so the footer stops
                        // asking for more.
                        mAdapter.loadMoreEnd();
                    }
                }

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);//开启加载更多
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new BookListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped record from the adapter's current data by position. The book_id
                // is put into the intent as a String.
                AVObject object = (AVObject) adapter.getData().get(position);
                String bookName = object.getString("book_name");
                int bookId = object.getInt("book_id");
                String bookDescribe = object.getString("book_describe");
                Intent intent = new Intent(mContext, BookCatelogActivity.class);
                intent.putExtra("describe", bookDescribe);
                intent.putExtra("title", bookName);
                intent.putExtra("id", String.valueOf(bookId));
                startActivity(intent);
            }
        });

    }
}
