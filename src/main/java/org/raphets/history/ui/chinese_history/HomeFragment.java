/*
 * Builds the home screen: a header with a three-page banner and two menu icons sits above a list
 * of dynasties read from the Dynasty class. initView must run its steps in order, because the
 * adapter adds the header view and addListener uses both the header's icons and the adapter. The
 * first load and every pull-to-refresh run the same unpaged query, which replaces the whole list.
 * Banner pages open FlourishingAgeDetailActivity, list rows open DynastyDetailActivity, and the
 * left and right icons open TodayOnHistoryListActivity and FairyTaleListActivity.
 */
package org.raphets.history.ui.chinese_history;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.chinese_history.adapter.DynastyListAdapter;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.FlourishingAgeBean;
import org.raphets.history.ui.todayonhistory.TodayOnHistoryListActivity;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.recyclerview_dynasty_list)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_dynasty_list)
    SwipeRefreshLayout mRefreshLayout;

    private ImageView mIvLeftMenu;
    private ImageView mIvRightMenu;
    private BGABanner mBanner;

    private DynastyListAdapter mAdapter;
    private List<DynastyInfo> mDatas = new ArrayList<>();
    private View mHeaderView;
    /**
     * Holds the fixed banner entries filled by initData; each entry's id is the value
     * FlourishingAgeDetailActivity queries on.
     */
    private ArrayList<FlourishingAgeBean> mFlourishingAgeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        initHeaderView();
        initRecyclerView();
        autoRefresh();
        addListener();
    }

    private void initHeaderView() {
        // The header is inflated with no parent so that it can be handed to the adapter; the
        // banner and menu images are looked up inside it, not in the fragment's layout.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_header, null);
        mBanner = (BGABanner) mHeaderView.findViewById(R.id.banner_home_fragment);
        mIvLeftMenu = (ImageView) mHeaderView.findViewById(R.id.iv_left_menu_home_fragment);
        mIvRightMenu = (ImageView) mHeaderView.findViewById(R.id.iv_right_menu_home_fragment);

        // initData fills the list that setData receives next, so the banner gets three pages.
        initData();
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, FlourishingAgeBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable FlourishingAgeBean model, int position) {
                // Each page shows only the entry's bundled image.
                itemView.setImageResource(model.getImage_resource());
            }
        });
        mBanner.setData(mFlourishingAgeList, null);

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, FlourishingAgeBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable FlourishingAgeBean model, int position) {
                Intent intent = new Intent(mContext, FlourishingAgeDetailActivity.class);
                // The id matches the flourishing_age_id field queried on the detail screen; for
                // example, tapping the second page sends 2.
                intent.putExtra("id", model.getFlourishing_age_id());
                intent.putExtra("title", model.getName());
                startActivity(intent);
            }
        });
    }


    /**
     * Adds three entries with ids 1, 2 and 3 in banner order. A second call would append
     * duplicates, and initView calls it only once, through initHeaderView.
     */
    private void initData() {
        FlourishingAgeBean hanwu = new FlourishingAgeBean();
        hanwu.setFlourishing_age_id(1);
        hanwu.setName("汉武盛世");
        hanwu.setImage_resource(R.mipmap.icon_hanwu_banner);

        FlourishingAgeBean kaiyuan = new FlourishingAgeBean();
        kaiyuan.setFlourishing_age_id(2);
        kaiyuan.setName("开元之治");
        kaiyuan.setImage_resource(R.mipmap.icon_kaiyuan_banner);

        FlourishingAgeBean kangqian = new FlourishingAgeBean();
        kangqian.setFlourishing_age_id(3);
        kangqian.setName("康乾盛世");
        kangqian.setImage_resource(R.mipmap.icon_kangqian_banner);

        mFlourishingAgeList.add(hanwu);
        mFlourishingAgeList.add(kaiyuan);
        mFlourishingAgeList.add(kangqian);
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        mRefreshLayout.setColorSchemeColors(Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        // The query is deferred with post so the spinner shows once the layout is attached, and
        // then the first query runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryDynastyList();
            }
        });
    }

    private void addListener() {
        //  设置下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There is no paging state here: a refresh reruns the full query and replaces
                // every row.
                queryDynastyList();
            }
        });

        mIvLeftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, TodayOnHistoryListActivity.class));
            }
        });

        mIvRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, FairyTaleListActivity.class));
            }
        });

    }


    /**
     * 查询朝代列表并显示
     */
    private void queryDynastyList() {
        // The query sets no limit, filter or order, so rows appear in whatever order the service
        // returns them.
        AVQuery<AVObject> query = new AVQuery<>("Dynasty");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // The spinner stops before the result is checked, so it clears on success, on an
                // empty result and on an error.
                mRefreshLayout.setRefreshing(false);
                if (list != null && list.size() > 0) {
                    // The adapter shows DynastyInfo rows: each record becomes one.
                    List<DynastyInfo> dynasties = new ArrayList<>();
                    for (AVObject avObject : list) {
                        DynastyInfo dynastyInfo = new DynastyInfo();
                        // Only dynasty_id and dynasty_name are copied into each row, and these are
                        // exactly what the click handler forwards.
                        dynastyInfo.setDynasty_id(avObject.getInt("dynasty_id"));
                        dynastyInfo.setDynasty_name(avObject.getString("dynasty_name"));
                        dynasties.add(dynastyInfo);
                    }
                    mAdapter.setNewData(dynasties);
                } else {
                    // An empty result and a failure are handled the same way: the no-data layout
                    // is set and the list falls back to mDatas.
                    mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                    mAdapter.setNewData(mDatas);
                }
            }
        });
    }



    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new DynastyListAdapter(mDatas);
        // The header scrolls with the list as its first item.
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data by the click position, which
                // gives the DynastyInfo built from the last query.
                DynastyInfo dynastyInfo = (DynastyInfo) adapter.getData().get(position);
                int dynastyId = dynastyInfo.getDynasty_id();
                String dynastyName = dynastyInfo.getDynasty_name();
                Intent intent = new Intent(mContext, DynastyDetailActivity.class);
                // The extras use the keys dynasty_id and dynasty_name, so the detail activity has
                // to read those same keys.
                intent.putExtra("dynasty_id", dynastyId);
                intent.putExtra("dynasty_name", dynastyName);
                startActivity(intent);
            }
        });
    }

}
