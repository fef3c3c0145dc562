/*
 * Shows the FairyTale records as a paged list. initView wires the RecyclerView and adapter first,
 * then starts a first query, then attaches pull-to-refresh and load-more listeners, and all of
 * these end in queryFairyTaleList. mPage is the state they share: refresh sets it to 0, load-more
 * increments it, and the query callback reads it to choose between replacing the list and
 * appending to it. Tapping a row opens HtmlDataActivity with that record's title and content.
 */
package org.raphets.history.ui.chinese_history;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.chinese_history.adapter.FairyTaleListAdapter;
import org.raphets.history.widget.CustomLoadMoreView;
import org.raphets.history.widget.ItemDivider;

public class FairyTaleFragment extends BaseFragment {
    @BindView(R.id.recyclerview_fairy_tale)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_fairy_tale)
    SwipeRefreshLayout mRefreshLayout;


    private FairyTaleListAdapter mAdapter;
    private List<AVObject> mDatas = new ArrayList<>();
    /**
     * 当前是第几页数据
     */
    private int mPage = 0;
    /**
     * 每页的个数
     */
    private int mPageSize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fairy_tale;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // initRecyclerView must come before addListener, because addListener registers on
        // mAdapter, which initAdapter creates.
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting waits until the layout is attached, so the spinner set inside can show while the
        // first page loads.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryFairyTaleList();
            }
        });
    }

    private void addListener() {
        //  设置下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //  下拉刷新时候查询的数据为第 0 页数据
                mPage = 0;
                queryFairyTaleList();
            }
        });

        //  设置上拉加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page moves forward before the query runs; the callback steps it back if that
                // page fails, so the next load-more request asks for the same page again.
                mPage++;
                queryFairyTaleList();
            }
        });
    }


    /**
     * 查询当前页的数据并显示到列表中
     */
    private void queryFairyTaleList() {
        AVQuery<AVObject> query = new AVQuery<>("FairyTale");
        query.setLimit(mPageSize);
        // Offset paging: page n skips n × 15 records, so page 2 skips 30 and returns at most
        // records 31 to 45.
        query.skip(mPage * mPageSize);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // Both indicators are reset before the result is examined, so neither the spinner
                // nor the load-more footer stays busy after a success, an empty page or an error.
                mRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                if (list != null && list.size() > 0) {
                    // Page 0 comes from the first load or a refresh and replaces the list; any
                    // later page appends.
                    if (mPage == 0){
                        mAdapter.setNewData(list);
                        // Load-more is switched off when the first page does not fill the
                        // RecyclerView, so a short list gets no load-more footer under it.
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
                    }else {
                        mAdapter.addData(list);
                    }
                } else {
                    // An empty first page shows the no-data layout over an empty list. An empty
                    // later page marks the end, so load-more stops asking; a failed one steps the
                    // page back and shows the footer's retry.
                    if (mPage == 0) {
                        mDatas.clear();
                        mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                        mAdapter.setNewData(mDatas);
                    } else if (e != null) {
                        mPage--;
                        mAdapter.loadMoreFail();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }


    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        initAdapter();
        // Item change animations are turned off; the row entry animation comes from
        // openLoadAnimation in initAdapter.
        mRecyclerview.setItemAnimator(null);
        //  高宽不变的情况下可以提升性能
        mRecyclerview.setHasFixedSize(true);
        //  自定义加载更多视图
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //  开始显示上拉加载更多
        mAdapter.setEnableLoadMore(true);
        //  ItemView 的 Item 间距
        mRecyclerview.addItemDecoration(new ItemDivider(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new FairyTaleListAdapter(mDatas);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record is read from the adapter's current data by the click position,
                // so it reflects whatever the last setNewData or addData left there.
                AVObject avObject = (AVObject) adapter.getData().get(position);
                String title = avObject.getString("title");
                String content = avObject.getString("content");
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                startActivity(intent);

            }
        });
    }
}
