package org.raphets.history.ui.sinology.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.sinology.contract.PoemContract;
import org.raphets.history.ui.sinology.model.PoemDetailRequest;
import org.raphets.history.ui.sinology.model.PoemDetailResult;
import org.raphets.history.utils.HashMapBeanTools;

public class PoemPresenter extends BasePresenter<PoemContract.View> {

    /**
     * 查询古诗详情
     */
    public void queryPoemDetailRequest(PoemDetailRequest request) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryPoemDetail(HashMapBeanTools.Obj2Map(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<BaseResponse<PoemDetailResult>>() {
                    @Override
                    public void callBack(BaseResponse<PoemDetailResult> model) {
                        mView.queryPoemDetailResult(model.getData());
                    }
                });
    }
}
