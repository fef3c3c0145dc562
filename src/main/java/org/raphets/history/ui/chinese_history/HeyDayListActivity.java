/*
 * Paged list screen for the 历史盛世 entries, built on DynastyPresenter. onCreate shows a loading
 * view, builds the adapter, starts a first refresh and then wires swipe-refresh and load-more.
 * Every request goes through queryHeyDayList with the shared mPage counter. queryHeyDayListResult
 * uses that same counter to decide whether to replace, append, show an empty view or end paging.
 * Tapping an item opens HtmlDataActivity with the item's name and content.
 */
package org.raphets.history.ui.chinese_history;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.chinese_history.adapter.HeyDayListAdapter;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

/**
 * @description: 历史盛世
 */
public class HeyDayListActivity extends BaseActivity<DynastyPresenter> implements DynastyContract.View {
    @BindView(R.id.recyclerview_heyday)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_heyday)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private HeyDayListAdapter mAdapter;
    /**
     * Initial backing list handed to the adapter. After setNewData(result) the adapter holds
     * result instead, so this list is only reused for the empty first page.
     */
    private List<CommonResult> mDatas = new ArrayList<>();
    /**
     * One-based page counter. The result handler reads it to choose between replacing the list (1)
     * and appending (above 1).
     */
    private int mPage = 1;
    private int mPageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hey_day_list;
    }

    @Override
    protected void onCreate() {
        // initRecyclerView must run before addListener, because addListener reads mAdapter, which
        // initAdapter creates.
        showLoadingView();
        setToolbar(mToolbar, "历史盛世");
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, HeyDayListActivity.this);
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color
                .colorPrimary));
        // Posting defers the spinner and the first query until after onCreate returns. The null
        // check guards against the view being unbound by then.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                queryHeyDayList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the result handler replace the list instead of appending to
                // it.
                mPage=1;
                queryHeyDayList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request. For example, after page 1 it becomes
                // 2, so the response is appended.
                mPage++;
                queryHeyDayList();
            }
        });
    }

    private void queryHeyDayList() {
        CommonRequest request = new CommonRequest();
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryHeyDayListRequest(request);
    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new HeyDayListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current list rather than mDatas, since
                // setNewData can swap in a different list.
                CommonResult item = (CommonResult) adapter.getData().get(position);
                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("content", item.getContent());
                startActivity(intent);
            }
        });
    }

    /**
     * This screen only asks for the heyday list, so these other view callbacks do nothing.
     */
    @Override
    public void queryHistoryEventListResult(List<CommonResult> historyEventInfos) {
    }

    @Override
    public void queryDynastyListResult(List<DynastyInfo> dynastyInfos) {

    }

    @Override
    public void queryDynastyDetailResult(DynastyDetailResult resultInfo) {

    }

    @Override
    public void queryDynastyEventDetailResult(DynastyEventInfo dynastyEventInfo) {

    }

    @Override
    public void queryFairyTaleListResult(List<CommonResult> fairyTaleListResult) {

    }

    /**
     * Each response first stops the loading view, the spinner and the pending load-more, and then
     * the list is updated.
     */
    @Override
    public void queryHeyDayListResult(List<CommonResult> result) {
        hideLoadingView();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();
        if (result != null && result.size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(result);
                // If page 1 returns, say, 3 rows that do not fill the screen, load-more is turned
                // off so no page 2 is requested.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(result);
            }
        } else {
            // An empty or null first page clears the list and shows the no-data layout. An empty
            // later page, for example page 4, marks load-more as ended instead.
            if (mPage == 1 && mRecyclerview != null) {
                mDatas.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mDatas);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void queryAppVersionInfoResult(VersionInfo versionInfo) {

    }

    @Override
    public void queryBannerResult(List<BannerInfo> bannerInfos) {

    }
}
