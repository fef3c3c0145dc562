package org.raphets.history.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.raphets.history.R;

/**
 * 自定义上拉加载更多的样式
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_loading_load_more;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_fail_load_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_end_load_more;
    }
}
