/*
 * Gives every screen the same start-up order, a toolbar helper, two kinds of loading indicator and
 * matching teardown. onCreate(Bundle) sets the layout, binds the views, builds the presenter and
 * only then calls the subclass hooks, so those hooks can use both views and presenter. The loading
 * view and loading dialog are created lazily and reused. onDestroy dismisses the dialog, ends the
 * presenter's requests and unbinds the views.
 */
package org.raphets.history.base;

import android.content.Context;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.raphets.history.utils.TUtil;

/**
 * Base screen: sets the layout, binds the views, makes the presenter named by the type argument,
 * then calls initPresenter and onCreate().
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    protected T mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private View mLoadingView;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a Context so subclasses and presenters can take it without casting the Activity.
        mContext = this;
        // The layout must be set before ButterKnife binds, because binding looks up the views it
        // declares.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Built before initPresenter, so initPresenter can hand the presenter its view; it is left
        // null if TUtil yields nothing, which onDestroy allows for.
        mPresenter = TUtil.getT(this, 0);
        initPresenter();
        // Runs last, so subclass set-up finds views and presenter ready.
        onCreate();
    }

    protected abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void onCreate();

    /**
     * The toolbar becomes the action bar with the title and a back arrow that closes the screen.
     */
    protected void setToolbar(Toolbar toolbar, String title) {
        // A null title becomes an empty one, so the toolbar shows no title rather than one set
        // elsewhere.
        toolbar.setTitle(title == null ? "" : title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The arrow acts like the system back key, so a subclass that overrides onBackPressed
        // changes both.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * A spinner over the whole screen until hideLoadingView.
     */
    protected void showLoadingView() {
        // The overlay is built and added once; later calls only make it visible again.
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(this);
            FrameLayout frame = new FrameLayout(this);
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            // Clickable, the full-screen frame catches touches, so the views below cannot be
            // tapped while it shows.
            frame.setClickable(true);
            mLoadingView = frame;
            addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mLoadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    protected void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Back cannot dismiss it, so it stays until closeLoadingDialog.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    protected void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window is torn down, so the dialog does not outlive its Activity.
        closeLoadingDialog();
        super.onDestroy();
        if (mPresenter != null) {
            // Disposes the presenter's running requests, so no answer reaches this finished
            // screen.
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
