/*
 * Displays a history event whose title and HTML body both arrive as intent extras, so no network
 * query is made. The toolbar shows the title, and the body is rendered only when it is present and
 * non-empty; otherwise the text view keeps its layout contents.
 */
package org.raphets.history.ui.chinese_history;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;

/**
 * @desc: 历史事件详情
 */
public class HistoryEventDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_content_history_event_detail)
    TextView mTvContent;

    private String mTitle;
    private String mContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_event_detail;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void onCreate() {
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        setToolbar(mToolbar, mTitle);
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setText(Html.fromHtml(mContent));
        }
    }
}
