/*
 * Gives each fragment the order its base screen has: view inflated and bound in onCreateView,
 * presenter built and subclass set up in onViewCreated. Because a fragment can outlive its view,
 * onDestroyView ends the presenter's requests and unbinds the views, and a new presenter is made
 * whenever the view is created again.
 */
package org.raphets.history.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.raphets.history.utils.TUtil;

/**
 * Base tab or page: inflates the layout, binds the views, makes the presenter named by the type
 * argument, then calls initPresenter and initView.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected T mPresenter;
    protected Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken at attach time, so it is set before any view or presenter code runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the FragmentManager adds the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Remade for each new view, so a presenter never outlives the views it was given.
        mPresenter = TUtil.getT(this, 0);
        initPresenter();
        initView();
    }

    protected abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
