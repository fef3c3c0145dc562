/*
 * Paged list of proverbs. On create, the spinner turns on and page 1 is requested. Pull-to-refresh
 * resets mPage to 1 and load-more increments it; both go through queryProverbList, which sends
 * mPage and mPageSize through DynastyPresenter. queryProverbListResult stops both indicators. It
 * then replaces the list for page 1 and appends later pages, or shows the empty layout or ends
 * load-more when nothing arrives. Tapping a row opens HtmlDataActivity with the row's name and
 * content.
 */
package org.raphets.history.ui.sinology;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.chinese_history.adapter.HeyDayListAdapter;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

/**
 * @description: 谚语，分页列表，点击打开 HtmlDataActivity
 */
public class ProverbActivity extends BaseActivity<DynastyPresenter> implements DynastyContract.View {
    @BindView(R.id.toolbar_proverb)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview_proverb)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_proverb)
    SwipeRefreshLayout mRefreshLayout;

    private HeyDayListAdapter mAdapter;
    private List<CommonResult> mDatas = new ArrayList<>();
    /**
     * 页码，从 1 开始；第 1 页替换列表，之后的页追加
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proverb;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "谚语");
        mAdapter = new HeyDayListAdapter(mDatas);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's current data, not mDatas, because setNewData on
            // page 1 replaces the list the adapter holds.
            CommonResult item = (CommonResult) adapter.getData().get(position);
            Intent intent = new Intent(mContext, HtmlDataActivity.class);
            intent.putExtra("title", item.getName());
            intent.putExtra("content", item.getContent());
            startActivity(intent);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // mPage moves ahead before the request. If that page comes back null or empty, the
            // result handler calls loadMoreEnd and loading stops there.
            mPage++;
            queryProverbList();
        });
        mRecyclerview.setAdapter(mAdapter);
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            queryProverbList();
        });
        mRefreshLayout.setRefreshing(true);
        queryProverbList();
    }

    private void queryProverbList() {
        CommonRequest request = new CommonRequest();
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryProverbListRequest(request);
    }

    @Override
    public void queryProverbListResult(List<CommonResult> result) {
        mRefreshLayout.setRefreshing(false);
        // The loading footer is cleared for every outcome before the page is examined.
        mAdapter.loadMoreComplete();
        if (result != null && result.size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(result);
                // If page 1 does not fill the screen, load-more is switched off so it cannot fire
                // on its own. For example, 3 proverbs that fit on screen never trigger a request
                // for page 2.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(result);
            }
        } else if (mPage == 1) {
            // 第 1 页为空：显示暂无数据
            mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
            mAdapter.setNewData(null);
        } else {
            // A later page with nothing in it makes the footer show that there is no more data.
            mAdapter.loadMoreEnd();
        }
    }
}
