/*
 * Shows one golden-age article. The title comes from the launching intent, and the body is fetched
 * from the FlourishingAge class by the id that the intent carries. The query runs once from
 * onCreate, and its callback is the only place the text view is filled.
 */
package org.raphets.history.ui.chinese_history;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.orhanobut.logger.Logger;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;

/**
 * @desc: 盛世详情
 */
public class FlourishingAgeDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_content_flourishing_age_detail)
    TextView mTvContent;

    private String mTitle;
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flourishing_age_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate() {
        mTitle = getIntent().getStringExtra("title");
        // With no id extra the screen falls back to id 1, which is the first entry of the home
        // banner.
        mId = getIntent().getIntExtra("id", 1);
        setToolbar(mToolbar, mTitle);
        getData();
    }

    private void getData() {
        AVQuery<AVObject> query = new AVQuery<>("FlourishingAge");
        query.whereEqualTo("flourishing_age_id", mId);
        query.getFirstInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                // A missing record, an error or empty content leaves the text view as the layout
                // defines it; otherwise the stored HTML is rendered into styled text.
                if (avObject != null && !TextUtils.isEmpty(avObject.getString("content"))) {
                    String content = avObject.getString("content");
                    Logger.i(content);
                    mTvContent.setText(Html.fromHtml(content));
                }
            }
        });
    }
}
