package org.raphets.history.ui.war.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.utils.HashMapBeanTools;

public class WarPresenter extends BasePresenter<WarContract.View> {

    private ApiService api() {
        return RetrofitHelper.getInstance().create(ApiService.class);
    }

    /**
     * Hands the data of the answer to onResult; a failed request gives null when nullOnFailure.
     */
    private <T> void request(Observable<BaseResponse<T>> observable, boolean nullOnFailure, Consumer<T> onResult) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<BaseResponse<T>>() {
                    @Override
                    public void callBack(BaseResponse<T> model) {
                        accept(model.getData());
                    }

                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        if (nullOnFailure) {
                            accept(null);
                        }
                    }

                    private void accept(T data) {
                        try {
                            onResult.accept(data);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
    }

    /**
     * 战争列表（按类型分页）
     */
    public void queryWarListRequest(CommonRequest request) {
        request(api().queryWarList(HashMapBeanTools.Obj2Map(request)), true, mView::queryWarListResult);
    }

    /**
     * 战争详情
     */
    public void queryWarDetailRequest(int warId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("war_id", warId);
        request(api().queryWarDetail(params), false, mView::queryWarDetailResult);
    }

    /**
     * 搜索战争
     */
    public void searchWarDetailRequest(CommonRequest request) {
        request(api().searchWar(HashMapBeanTools.Obj2Map(request)), true, mView::searchWarResult);
    }
}
