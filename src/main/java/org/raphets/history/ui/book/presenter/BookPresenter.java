package org.raphets.history.ui.book.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.book.contract.BookContract;
import org.raphets.history.ui.book.model.request.BookRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class BookPresenter extends BasePresenter<BookContract.View> {

    private ApiService api() {
        return RetrofitHelper.getInstance().create(ApiService.class);
    }

    /**
     * The book API answers without the backend's envelope: the answer goes to onResult as it is,
     * a failed request as null.
     */
    private <T> void request(Observable<T> observable, Consumer<T> onResult) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void callBack(T model) {
                        onResult.accept(model);
                    }

                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        onResult.accept(null);
                    }
                });
    }

    public void queryCatelogListRequest(BookRequest request) {
        request(api().queryBookCatelogList(HashMapBeanTools.Obj2Map(request)), mView::queryCatelogListDetailResult);
    }

    public void queryBookContentRequest(BookRequest request) {
        request(api().queryBookContent(HashMapBeanTools.Obj2Map(request)), mView::queryBookContentResult);
    }
}
