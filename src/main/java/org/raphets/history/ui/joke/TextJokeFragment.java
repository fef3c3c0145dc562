/*
 * Lists text jokes in a pull-to-refresh RecyclerView, loading pages of 30 through JokePresenter
 * and appending further pages as the user scrolls. A fresh load starts at a random page recorded
 * in firstPage, and later pages increment mPage. queryJokeListResult replaces the list only when a
 * result belongs to firstPage. Tapping a row opens HtmlDataActivity with the joke's text as its
 * content under a fixed title.
 */
package org.raphets.history.ui.joke;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.joke.adapter.TextJokeAdapter;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.request.JokeRequest;
import org.raphets.history.ui.joke.model.result.JokeBean;
import org.raphets.history.ui.joke.presenter.JokePresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class TextJokeFragment extends BaseFragment<JokePresenter> implements JokeContract.View {
    private int mPage = 1;//请求的分页列表；
    @BindView(R.id.recyclerview_text_joke)
    RecyclerView mRecyclerview;
    private List<JokeBean> mJokeList = new ArrayList<>();
    @BindView(R.id.srl_text_joke)
    SwipeRefreshLayout mRefreshLayout;
    private TextJokeAdapter mAdapter;
    /**
     * Start page of the current fresh load; queryJokeListResult uses it to choose between
     * replacing and appending.
     */
    private int firstPage;
    public static final int AD_COUNT = 8;// 每组有多少广告

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_joke;
    }

    @Override
    protected void initView() {
        // The adapter must exist before addListener registers its listeners on it.
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Same start as a pull to refresh: the spinner shows, a random page from 5 to 104 is
        // chosen, and the query is sent once the layout is attached.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                mPage = new Random().nextInt(100) + 5;
                firstPage = mPage;
                queryJokeList();

            }
        });
    }

    private void queryJokeList() {
        JokeRequest request = new JokeRequest();
        request.setPage(mPage);
        // 30 items per page here, against 20 in the picture list; "wbxh" goes to the presenter
        // with the request.
        request.setMaxResult(30);
        request.setTime("2016-01-01");
        request.setAppkey("YOUR_SHOWAPI_APPKEY");
        request.setShowapi_sign("YOUR_SHOWAPI_SIGN");
        mPresenter.queryJokeListRequest("wbxh", request);
    }

    private void initRecyclerView() {
        mAdapter = new TextJokeAdapter(mJokeList);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);       //设置 Adapter 动画
        mAdapter.setLoadMoreView(new CustomLoadMoreView());                 //自定义上拉加载更多样式
        mAdapter.setEnableLoadMore(true);                                           //开启上拉加载
        mRecyclerview.setAdapter(mAdapter);
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = new Random().nextInt(100) + 5;
                firstPage = mPage;
                queryJokeList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, a fresh load at page 12 followed by two load-mores requests 13 and
                // then 14, and both are appended.
                mPage++;
                queryJokeList();

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row straight from the adapter's data list by position.
                JokeBean bean = (JokeBean) adapter.getData().get(position);
                String text = bean.getText();
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", "开心一刻");
                intent.putExtra("content", text);
                startActivity(intent);

            }
        });
    }

    @Override
    public void queryJokeListResult(List<JokeBean> jokeList) {

        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Resetting the footer first lets the next scroll trigger another load, even after an
        // empty page.
        mAdapter.loadMoreComplete();
        if (jokeList != null && jokeList.size() > 0) {
            if (mPage == firstPage) {
                mAdapter.setNewData(jokeList);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(jokeList);
            }
        } else {
            // Unlike the picture list, the empty view is set only while the RecyclerView is still
            // bound; otherwise an empty first page is handled as the end of paging.
            if (mPage == firstPage && mRecyclerview != null) {
                mJokeList.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mJokeList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }

    }
}
