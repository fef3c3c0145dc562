package org.raphets.history.ui.joke.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.JokeBaseResponse;
import org.raphets.history.ui.joke.model.request.JokeRequest;
import org.raphets.history.ui.joke.model.result.JokeResult;
import org.raphets.history.utils.HashMapBeanTools;

public class JokePresenter extends BasePresenter<JokeContract.View> {

    /**
     * 笑话列表：path 为 wbxh（文字）或 tpxh（图片）；请求失败时给 null
     */
    public void queryJokeListRequest(String path, JokeRequest request) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryJokeList(path, HashMapBeanTools.Obj2Map(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<JokeBaseResponse<JokeResult>>() {
                    @Override
                    public void callBack(JokeBaseResponse<JokeResult> model) {
                        mView.queryJokeListResult(model.getResult().getShowapi_res_body().getContentlist());
                    }

                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        mView.queryJokeListResult(null);
                    }
                });
    }
}
