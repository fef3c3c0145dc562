/*
 * Search screen for wars with a saved search history. Past keywords load from the LitePal table
 * into a chip row, newest first. A search stores its keyword once, hides the history, shows a
 * loading dialog and sends the keyword to the presenter. The presenter's reply in searchWarResult
 * fills the result list. Any edit in the box swaps back from results to history, and the delete
 * button wipes both the table and the chips.
 */
package org.raphets.history.ui.war;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;
import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.ui.war.adapter.WarListAdapter;
import org.raphets.history.ui.war.adapter.WarSearchHistoryAdapter;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.ui.war.model.WarSearchHistory;
import org.raphets.history.ui.war.presenter.WarPresenter;
import org.raphets.history.utils.KeyBoardUtil;
import org.raphets.history.utils.ToastUitl;

public class WarSearchActivity extends BaseActivity<WarPresenter> implements WarContract.View {
    @BindView(R.id.iv_back_book_search)
    AppCompatImageView mIvBackBookSearch;
    @BindView(R.id.et_search)
    AppCompatEditText mEtSearch;
    @BindView(R.id.iv_clear)
    AppCompatImageView mIvClear;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.recyclerview_search_history)
    RecyclerView mRecyclerviewSearchHistory;
    @BindView(R.id.ll_search)
    LinearLayoutCompat mLlSearch;
    // 搜索历史列表
    private List<WarSearchHistory> mSearchHistoryList = new ArrayList<>();

    /**
     * Empty placeholder for the results adapter; searchWarResult swaps in the reply's list, and
     * returns to this one only for an empty reply.
     */
    private List<WarBean> mDatas = new ArrayList<>();
    private WarListAdapter mAdapter;
    /**
     * Always holds mSearchHistoryList as its data, since every reassignment of that list is
     * followed by setNewData, so inserts and clears on it reach the chips once the adapter is
     * notified.
     */
    private WarSearchHistoryAdapter mSearchHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_war_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected void onCreate() {
        initData();

        initRecyclerView();

        addListener();

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    private void initData() {
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .build();
        mRecyclerviewSearchHistory.setLayoutManager(chipsLayoutManager);
        mSearchHistoryAdapter = new WarSearchHistoryAdapter(mSearchHistoryList);
        mRecyclerviewSearchHistory.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null or blank chip is ignored, so no empty search is started from history.
                WarSearchHistory warSearchHistory = (WarSearchHistory) adapter.getItem(position);
                if (warSearchHistory == null || TextUtils.isEmpty(warSearchHistory.getSearch_history())) {
                    return;
                }
                // setText fires onTextChanged, which shows history and hides results. searchWar
                // then hides the history panel again.
                mEtSearch.setText(warSearchHistory.getSearch_history());
                searchWar();
            }
        });
        // Reads every stored keyword at start-up; with none, the history panel stays hidden.
        List<WarSearchHistory> warSearchHistories = LitePal.findAll(WarSearchHistory.class);
        if (warSearchHistories != null && warSearchHistories.size() != 0) {
            // Rows come oldest first; the chips show the newest first, as new searches add them.
            Collections.reverse(warSearchHistories);
            mLlSearch.setVisibility(View.VISIBLE);
            mSearchHistoryList = warSearchHistories;
            mSearchHistoryAdapter.setNewData(mSearchHistoryList);
        }else {
            mLlSearch.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        initAdapter();

        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new WarListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the war id and title go to the detail screen from here.
                WarBean bean = (WarBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WarDetailActivity.class);
                intent.putExtra("id",bean.getWar_id());
                intent.putExtra("title",bean.getWar_name());
                startActivity(intent);
            }
        });
    }

    private void addListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchWar();
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs after the search starts.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including the clearing done by iv_clear or setText from a chip, hides
                // the results and brings back the history when some exists. INVISIBLE keeps the
                // list's space in the layout.
                if (mSearchHistoryList.size() > 0) {
                    mLlSearch.setVisibility(View.VISIBLE);
                }
                mRecyclerview.setVisibility(View.INVISIBLE);
                // The clear icon shows only while the box has text.
                if (s.length() == 0) {
                    mIvClear.setVisibility(View.INVISIBLE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void searchWar() {
        String searchKey = mEtSearch.getText().toString();
        // An empty box only shows a toast; no history row is saved and no request is sent.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUitl.showShort("请输入搜索内容");
            return;
        }

        // 加入搜索历史
        List<WarSearchHistory> warSearches = LitePal.where("search_history = ?", searchKey).find(WarSearchHistory.class);
        if (warSearches == null || warSearches.size() == 0) {
            WarSearchHistory warSearchHistory = new WarSearchHistory();
            warSearchHistory.setSearch_history(searchKey);
            warSearchHistory.save();
            // Inserted at index 0 to keep the newest-first order set up in initData.
            mSearchHistoryList.add(0, warSearchHistory);
            mSearchHistoryAdapter.setNewData(mSearchHistoryList);
        }
        mLlSearch.setVisibility(View.GONE);
        // The dialog stays up until searchWarResult closes it.
        showLoadingDialog("搜索中");
        KeyBoardUtil.closeKeyboard(mEtSearch, mContext);
        // 搜索请求
        CommonRequest request = new CommonRequest();
        // Only the keyword is set; the request carries no page fields, so results come in one
        // batch.
        request.setKey_word(searchKey);
        mPresenter.searchWarRequest(request);
    }

    @OnClick({R.id.iv_back_book_search, R.id.iv_clear, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_book_search:
                finish();
                break;
            case R.id.iv_clear:
                mEtSearch.setText("");
                break;
            case R.id.iv_delete:
                // 从数据库中删除所有搜索记录
                LitePal.deleteAll(WarSearchHistory.class);
                mSearchHistoryList.clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
                mLlSearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Only search results arrive on this screen; the list and detail callbacks of the shared
     * contract do nothing.
     */
    @Override
    public void queryWarDetailResult(WarBean bean) {

    }

    @Override
    public void queryWarListResult(List<WarBean> datas) {

    }

    @Override
    public void searchWarResult(List<WarBean> datas) {
        closeLoadingDialog();
        // The list is made visible before the branch so the no-data view can show too; the last
        // edit in the box had hidden it.
        mRecyclerview.setVisibility(View.VISIBLE);
        if (datas != null && datas.size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            mAdapter.setNewData(datas);
            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
        } else {
            // On a null or empty reply the adapter goes back to the cleared mDatas and shows the
            // no-data layout in place of rows.
            if (mRecyclerview != null) {
                mDatas.clear();
                mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mDatas);
            }
        }
    }
}
