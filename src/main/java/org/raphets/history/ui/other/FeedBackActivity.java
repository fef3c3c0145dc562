/*
 * Feedback screen. Submit trims the text, rejects an empty result with a toast, and otherwise
 * sends it through MinePresenter.addFeedBackRequest. On success the presenter calls
 * addFeedBackResult, which thanks the user and closes the screen. On failure the presenter shows
 * its own toast and the screen stays open, so the same text can be sent again.
 */
package org.raphets.history.ui.other;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.ui.other.contract.MineContract;
import org.raphets.history.ui.other.presenter.MinePresenter;
import org.raphets.history.utils.ToastUitl;

/**
 * @desc: 意见反馈
 */
public class FeedBackActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(this, this);
    }

    @Override
    protected void onCreate() {
        setToolbar(findViewById(R.id.toolbar), "意见反馈");
        EditText etContent = findViewById(R.id.et_content_feedback);
        findViewById(R.id.tv_submit_feedback).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Input made only of whitespace trims to empty and stops here, so no request is made.
            if (TextUtils.isEmpty(content)) {
                ToastUitl.showShort("请输入反馈内容");
                return;
            }
            mPresenter.addFeedBackRequest(content);
        });
    }

    @Override
    public void addFeedBackResult() {
        ToastUitl.showShort("感谢您的反馈");
        finish();
    }

    /**
     * This is required by MineContract.View, but this screen never checks the version.
     */
    @Override
    public void queryAppVersionInfoResult(VersionInfo result) {
    }
}
