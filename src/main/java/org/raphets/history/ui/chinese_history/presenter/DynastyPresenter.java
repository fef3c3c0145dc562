package org.raphets.history.ui.chinese_history.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.model.BannerRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class DynastyPresenter extends BasePresenter<DynastyContract.View> {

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

    public void queryDynastyListRequest() {
        request(api().queryDynastyList(), true, mView::queryDynastyListResult);
    }

    public void queryBannerRequest(BannerRequest request) {
        request(api().queryBanner(HashMapBeanTools.Obj2Map(request)), true, mView::queryBannerResult);
    }

    public void queryAppVersionInfoRequest() {
        request(api().queryAppVersionInfo(), true, mView::queryAppVersionInfoResult);
    }

    public void queryDynastyDetailRequest(int dynastyId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("dynasty_id", dynastyId);
        request(api().queryDynastyDetail(params), false, mView::queryDynastyDetailResult);
    }

    public void queryDynastyEventDetailRequest(int eventId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("event_id", eventId);
        request(api().queryDynastyEventDetail(params), true, mView::queryDynastyEventDetailResult);
    }

    public void queryHistoryEventListRequest(CommonRequest request) {
        request(api().queryHistoryEventList(HashMapBeanTools.Obj2Map(request)), true, mView::queryHistoryEventListResult);
    }

    public void queryHeyDayListRequest(CommonRequest request) {
        request(api().queryHeyDayList(HashMapBeanTools.Obj2Map(request)), false, mView::queryHeyDayListResult);
    }

    public void queryFairyTaleListRequest(CommonRequest request) {
        request(api().queryFairyTaleList(HashMapBeanTools.Obj2Map(request)), false, mView::queryFairyTaleListResult);
    }

    public void queryProverbListRequest(CommonRequest request) {
        request(api().queryProverbList(HashMapBeanTools.Obj2Map(request)), false, mView::queryProverbListResult);
    }
}
