package org.raphets.history.ui.todayonhistory.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.todayonhistory.contract.TodayOnHistoryContract;
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryDetailRequest;
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryRequest;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoryDetailResult;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;
import org.raphets.history.utils.HashMapBeanTools;

public class TodayOnHistoryPresenter extends BasePresenter<TodayOnHistoryContract.View> {

    /**
     * 查询某天（月/日）的历史事件
     */
    public void queryTodayOnHistoryListRequest(TodayOnHistoryRequest request) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryTodayOnHistoryList(HashMapBeanTools.Obj2Map(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<BaseResponse<List<TodayOnHistoyInfo>>>() {
                    @Override
                    public void callBack(BaseResponse<List<TodayOnHistoyInfo>> model) {
                        mView.queryTodayOnHistoryListResult(model.getData());
                    }
                });
    }

    /**
     * 查询一个事件的详情
     */
    public void queryTodayOnHistoryDetailRequest(TodayOnHistoryDetailRequest request) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryTodayOnHistoryDetail(HashMapBeanTools.Obj2Map(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<BaseResponse<TodayOnHistoryDetailResult>>() {
                    @Override
                    public void callBack(BaseResponse<TodayOnHistoryDetailResult> model) {
                        mView.queryTodayOnHistoryDetailResult(model.getData());
                    }
                });
    }
}
