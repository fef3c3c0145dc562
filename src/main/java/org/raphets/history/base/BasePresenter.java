package org.raphets.history.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of one screen: holds its view and the requests under way, which end with the screen.
 */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void setView(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void onDestroy() {
        mDisposables.clear();
    }
}
