/*
 * Shows one history event. The toolbar title comes from the intent's title extra, and the event id
 * in e_id is sent through the presenter, which calls back queryTodayOnHistoryDetailResult with the
 * picture and text. The list callback of the shared view contract is left empty, because this
 * screen only asks for details.
 */
package org.raphets.history.ui.todayonhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.todayonhistory.contract.TodayOnHistoryContract;
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryDetailRequest;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoryDetailResult;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;
import org.raphets.history.ui.todayonhistory.presenter.TodayOnHistoryPresenter;
import org.raphets.history.utils.ImageLoaderUtil;

public class TodayOnHistoryDetailActivity extends BaseActivity<TodayOnHistoryPresenter> implements TodayOnHistoryContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_todayonhistory_detail)
    ImageView mIvImg;
    @BindView(R.id.tv_content_todayonhistory_detail)
    TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_on_history_detail;
    }

    @Override
    protected void onCreate() {
        initView();
        queryTodayOnHistoryDetail();
    }


    private void initView() {
        String title = getIntent().getStringExtra("title");
        setToolbar(mToolbar, title);
    }

    private void queryTodayOnHistoryDetail() {
        // e_id is the extra that TodayOnHistoryListActivity puts when a row is tapped.
        String e_id = getIntent().getStringExtra("e_id");
        TodayOnHistoryDetailRequest request = new TodayOnHistoryDetailRequest();
        request.setE_id(e_id);
        mPresenter.queryTodayOnHistoryDetailRequest(request);
    }

    @Override
    public void initPresenter() {
        // The activity is passed both as the context and as the view that receives results.
        mPresenter.setView(this, this);
    }

    @Override
    public void queryTodayOnHistoryListResult(List<TodayOnHistoyInfo> result) {

    }

    @Override
    public void queryTodayOnHistoryDetailResult(TodayOnHistoryDetailResult result) {
        // With at least one picture, only the first URL is shown. With none, the image view is set
        // to GONE so it takes no space.
        if (result.getPicNo() > 0) {
            String url = result.getPicUrl().get(0).getUrl();
            ImageLoaderUtil.load(mContext, url, mIvImg);
        } else {
            mIvImg.setVisibility(View.GONE);
        }
        mTvContent.setText(result.getContent());
    }
}
