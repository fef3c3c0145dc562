/*
 * Shows one category of wars as a paged, pull-to-refresh list. The type comes from the fragment
 * arguments. Each fetch builds a request from type, page and page size and hands it to the
 * presenter, whose answer arrives in queryWarListResult. Pull-to-refresh resets the page to 1 and
 * load-more advances it. The result handler uses the page number to replace the list, append to
 * it, show the empty view or end paging. Tapping a row opens the detail screen.
 */
package org.raphets.history.ui.war;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.ViewPagerFragment;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.ui.war.adapter.WarListAdapter;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.ui.war.presenter.WarPresenter;
import org.raphets.history.widget.CustomLoadMoreView;

public class WarFragment extends ViewPagerFragment<WarPresenter> implements WarContract.View {
    @BindView(R.id.recyclerview_war)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_war)
    SwipeRefreshLayout mRefreshLayout;

    private List<WarBean> mDatas = new ArrayList<>();

    private WarListAdapter mAdapter;
    /**
     * One-based: on page 1 the next result replaces the list, and any higher page appends.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_war;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected void initView() {
        // getArguments() is null when the fragment has no bundle, so one with "type" must be
        // supplied; a missing key reads as 0.
        mType = getArguments().getInt("type");

        initRecyclerView();

        addListener();
    }

    @Override
    public void lazyLoad() {
        autoRefresh();
    }

    private void autoRefresh(){
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the spinner and fetch until the view's queued work has run; the null
        // check covers the field being cleared before then.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                queryWarList();
            }
        });
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryWarList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so queryWarListResult sees the page
                // that was asked for.
                mPage++;
                queryWarList();
            }
        });
    }

    /**
     * 获取战争列表
     */
    private void queryWarList() {
        CommonRequest request = new CommonRequest();
        request.setType(mType);
        request.setPage(mPage);
        request.setPageSize(mPageSize);
        mPresenter.queryWarListRequest(request);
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
        mAdapter = new WarListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarBean bean = (WarBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WarDetailActivity.class);
                intent.putExtra("id",bean.getWar_id());
                intent.putExtra("title",bean.getWar_name());
                intent.putExtra("describe",bean.getWar_describe());
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryWarDetailResult(WarBean bean) {

    }

    @Override
    public void queryWarListResult(List<WarBean> datas) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Runs on every reply so the load-more footer leaves its loading state whatever came back.
        mAdapter.loadMoreComplete();
        // Trace with page size 10: a refresh returning 10 rows replaces the list; load-more then
        // asks for page 2, and an empty reply there calls loadMoreEnd. An empty page 1 instead
        // empties mDatas and shows the no-data layout.
        if (datas != null && datas.size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(datas);
                // Lets the adapter switch load-more off when the first page is too short to fill
                // the list.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(datas);
            }
        } else {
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
    public void searchWarResult(List<WarBean> datas) {

    }
}
