/*
 * War detail screen. onCreate reads the id, title and describe extras and shows the describe text.
 * It then sets the like icon from whether LitePal holds a WarBean with this war_id, and requests
 * the full detail. Tapping the icon deletes or saves that row. queryWarDetailResult fills the text
 * views and replaces mTitle and mDescribe, so a like saved after the detail loads stores the
 * server's name and description.
 */
package org.raphets.history.ui.war;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.litepal.LitePal;
import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.ui.war.presenter.WarPresenter;
import org.raphets.history.utils.ToastUitl;

/**
 * 战争详情。Opened with the extras id, title and (optionally) describe. The like icon keeps the war
 * as a WarBean row in LitePal; its selected state shows whether a row with this war_id exists.
 */
public class WarDetailActivity extends BaseActivity<WarPresenter> implements WarContract.View {
    private ImageView mIvLike;
    private TextView mTvDescribe;
    private TextView mTvContent;

    private int mId;
    private String mTitle;
    private String mDescribe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_war_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(this, this);
    }

    @Override
    protected void onCreate() {
        // A missing id falls back to 0, and both the detail request and the like row then use
        // war_id 0.
        mId = getIntent().getIntExtra("id", 0);
        mTitle = getIntent().getStringExtra("title");
        mDescribe = getIntent().getStringExtra("describe");
        setToolbar(findViewById(R.id.toolbar), mTitle);
        mIvLike = findViewById(R.id.iv_like_war);
        mTvDescribe = findViewById(R.id.tv_describe_war);
        mTvContent = findViewById(R.id.tv_content_war);
        mTvDescribe.setText(mDescribe);
        // Selected means at least one matching row exists.
        mIvLike.setSelected(!findLiked().isEmpty());
        mIvLike.setOnClickListener(v -> switchLike());

        mPresenter.queryWarDetailRequest(mId);
    }

    private List<WarBean> findLiked() {
        return LitePal.where("war_id = ?", String.valueOf(mId)).find(WarBean.class);
    }

    /**
     * 收藏 / 取消收藏
     */
    private void switchLike() {
        // The icon's selected state decides the branch, not a fresh query. deleteAll removes every
        // row with this war_id.
        if (mIvLike.isSelected()) {
            LitePal.deleteAll(WarBean.class, "war_id = ?", String.valueOf(mId));
            mIvLike.setSelected(false);
            ToastUitl.showShort("已取消收藏");
        } else {
            WarBean war = new WarBean();
            war.setWar_id(mId);
            war.setWar_name(mTitle);
            war.setWar_describe(mDescribe);
            war.save();
            mIvLike.setSelected(true);
            ToastUitl.showShort("已收藏");
        }
    }

    @Override
    public void queryWarDetailResult(WarBean bean) {
        // A null bean leaves the text from the extras in place.
        if (bean == null) {
            return;
        }
        mTitle = bean.getWar_name();
        mDescribe = bean.getWar_describe();
        mTvDescribe.setText(mDescribe);
        mTvContent.setText(bean.getWar_content());
    }

    /**
     * Required by WarContract.View; this screen only requests the detail.
     */
    @Override
    public void queryWarListResult(List<WarBean> datas) {
    }

    @Override
    public void searchWarResult(List<WarBean> datas) {
    }
}
