/*
 * Base of each screen's presenter. setView gives it the context and view, api gives it the request
 * interface, and request or requestData runs a call and tracks its subscription. onDestroy, called
 * by the screen or fragment base, disposes every tracked subscription, so no callback reaches a
 * view that is gone.
 */
package org.raphets.history.base;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;

/**
 * Presenter of one screen: holds its view and the requests under way, which end with the screen.
 */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V mView;
    /**
     * Holds every running subscription; clearing it disposes them but it still accepts new ones,
     * so the presenter can be reused.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void setView(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    protected ApiService api() {
        // Asks Retrofit for the interface on each call; the Retrofit and its client are shared.
        return RetrofitHelper.getInstance().create(ApiService.class);
    }

    /**
     * Runs the request off the main thread and hands its answer to onResult on the main thread; a
     * failed request gives onResult null when nullOnFailure, and nothing otherwise.
     */
    protected <T> void request(Observable<T> observable, boolean nullOnFailure, Consumer<T> onResult) {
        // Work runs on the io scheduler and results come back on the main thread, so onResult may
        // touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void callBack(T model) {
                        onResult.accept(model);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        super.onFailure(e);
                        // With nullOnFailure, a caller can treat null as a failed request, e.g. to
                        // hide a loading view in its one callback.
                        if (nullOnFailure) {
                            onResult.accept(null);
                        }
                    }
                });
    }

    /**
     * The same for the backend's answers: onResult gets the data inside the envelope.
     */
    protected <T> void requestData(Observable<BaseResponse<T>> observable, boolean nullOnFailure, Consumer<T> onResult) {
        // RxJava 2 emits no null items, so response is null only on the failure path, and onResult
        // then gets null too.
        request(observable, nullOnFailure, response -> onResult.accept(response == null ? null : response.getData()));
    }

    public void onDestroy() {
        mDisposables.clear();
    }
}
