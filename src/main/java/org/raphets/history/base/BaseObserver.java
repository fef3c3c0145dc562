/*
 * Turns RxJava callbacks into two hooks, one per answer and one per error, for requests made by
 * presenters.
 */
package org.raphets.history.base;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each answer to callBack, and a failed request to onFailure, which logs it.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callBack(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void callBack(T model);

    /**
     * Subclasses that override this call super to keep the log line.
     */
    protected void onFailure(Throwable e) {
        Logger.e(e, "request failed");
    }
}
