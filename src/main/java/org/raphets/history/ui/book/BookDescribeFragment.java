/*
 * Renders the book summary passed in the "describe" argument as HTML into tv_book_describe through
 * RichText; nothing is fetched and no presenter is used.
 */
package org.raphets.history.ui.book;

import com.zzhoujay.richtext.RichText;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.other.presenter.EmptyPresenter;

/**
 * 书籍简介：the argument "describe" (HTML).
 */
public class BookDescribeFragment extends BaseFragment<EmptyPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_describe;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // clickable(false) turns off RichText's click handling for the rendered content.
        RichText.fromHtml(getArguments().getString("describe"))
                .clickable(false)
                .into(mRootView.findViewById(R.id.tv_book_describe));
    }
}
