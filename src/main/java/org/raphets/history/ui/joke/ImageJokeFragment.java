/*
 * Lists picture jokes in a pull-to-refresh RecyclerView, fetching pages through JokePresenter and
 * passing ad views into the adapter. Each fresh load picks a random start page and records it in
 * firstPage. Load-more steps mPage upward, and queryJokeListResult compares the two to decide
 * whether to replace the list or append to it. Ad views arrive asynchronously from the ad SDK and
 * are handed to the adapter when they come. Tapping a row opens ImageJokeDetailActivity with the
 * joke's title and image URL.
 */
package org.raphets.history.ui.joke;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.OnInfoStreamAdCallback;
import com.welvaria.show.size.ExpressAdvertSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.joke.adapter.ImageJokeAdapter;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.request.JokeRequest;
import org.raphets.history.ui.joke.model.result.JokeBean;
import org.raphets.history.ui.joke.presenter.JokePresenter;
import org.raphets.history.utils.DanweiUtil;
import org.raphets.history.utils.ScreenUtil;
import org.raphets.history.widget.CustomLoadMoreView;

public class ImageJokeFragment extends BaseFragment<JokePresenter> implements JokeContract.View {
    private int mPage = 1;//请求的分页列表；
    @BindView(R.id.recyclerview_image_joke)
    RecyclerView mRecyclerview;
    private List<JokeBean> mJokeList = new ArrayList<>();
    @BindView(R.id.srl_image_joke)
    SwipeRefreshLayout mRefreshLayout;
    private ImageJokeAdapter mAdapter;
    /**
     * Page number of the latest fresh load; a result counts as the first page exactly when mPage
     * still equals it.
     */
    private int firstPage;
    /**
     * Replaced by each non-empty ad callback rather than appended to.
     */
    private List<View> mAdViewList = new ArrayList<>();
    public static final int AD_COUNT = 8;// 每组有多少广告


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_joke;
    }

    @Override
    protected void initView() {
        // initRecyclerView must run before initAd and addListener, because both use mAdapter,
        // which is created there.
        initRecyclerView();
        initAd();
        autoRefresh();
        addListener();
    }

    private void initAd() {
        // Ad width in dp, taken as the screen width converted from pixels, minus 20.
        float adWidth = DanweiUtil.px2dp(getActivity(), ScreenUtil.getScreenWidth()) - 20;

        String advertKey = ExpressAdvertSize.SPSPMB.getSizeKey();
        QuadsSDKManager.getInstance().showInfoStream(getActivity(), (int) adWidth, (int) (adWidth * 0), 3, advertKey, new OnInfoStreamAdCallback() {
            @Override
            public void onAdShow(String adId, List<View> adView) {
                // A null or empty ad list is ignored, so the adapter keeps the ad views it already
                // has.
                if (adView != null && adView.size() > 0) {
                    mAdViewList = adView;
                    mAdapter.setAdViewList(mAdViewList);

                }
            }

            @Override
            public void onClicked(String adId) {

            }

            @Override
            public void onCloseClick(String adId, View view) {

            }

            @Override
            public void onAdError(String errorId, String errorCode, String msg) {
            }
        });

    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the first load until the refresh layout is attached, so the spinner can
        // show; the null check guards against the bound view having been cleared by then.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                // nextInt(100) + 5 gives a start page from 5 to 104, so each fresh load shows a
                // different stretch of the feed; for example, 37 here makes firstPage 37 too.
                mPage = new Random().nextInt(100) + 5;
                firstPage = mPage;
                queryJokeList();

            }
        });
    }

    /**
     * Always asks for 20 items per page and passes the "tpxh" string to the presenter with the
     * request; the answer comes back through queryJokeListResult.
     */
    private void queryJokeList() {
        JokeRequest request = new JokeRequest();
        request.setPage(mPage);
        request.setMaxResult(20);
        request.setTime("2016-01-01");
        request.setAppkey("YOUR_SHOWAPI_APPKEY");
        request.setShowapi_sign("YOUR_SHOWAPI_SIGN");
        mPresenter.queryJokeListRequest("tpxh", request);
    }

    private void initRecyclerView() {
        mAdapter = new ImageJokeAdapter(mJokeList);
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
                // Moving past firstPage makes the next result append. For example, after a start
                // page of 37, the first load-more asks for 38, and since 38 differs from 37,
                // addData is used. A new ad request is also made for each page.
                mPage++;
                queryJokeList();
                initAd();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem resolves the position against the adapter's data. "type" is always false
                // here, so the detail screen takes its static-image path.
                JokeBean bean = (JokeBean) adapter.getItem(position);
                String text = bean.getTitle();
                String imageUrl = bean.getImg();
                Intent intent = new Intent(mContext, ImageJokeDetailActivity.class);
                intent.putExtra("type", false);
                intent.putExtra("content", text);
                intent.putExtra("image_url", imageUrl);
                startActivity(intent);

            }
        });
    }

    @Override
    public void queryJokeListResult(List<JokeBean> jokeList) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // The load-more footer is reset on every result, including empty ones, so a later
        // load-more can start.
        mAdapter.loadMoreComplete();
        if (jokeList != null && jokeList.size() > 0) {
            if (mPage == firstPage) {
                mAdapter.setNewData(jokeList);
                // Turns load-more off when the first page does not fill the RecyclerView, because
                // scrolling could never reach the footer.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                mAdapter.addData(jokeList);
            }
        } else {
            if (mPage == firstPage) {
                // An empty first page clears the shared backing list and shows the no-data layout
                // instead of leaving old rows on screen.
                mJokeList.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mJokeList);
            } else {
                // An empty later page marks the end of paging, so the footer shows that there is
                // no more data and stops asking.
                mAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
