package org.raphets.history.ui.other.presenter;

import java.util.WeakHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.BaseResponse;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.ui.other.contract.MineContract;
import org.raphets.history.utils.ToastUitl;

public class MinePresenter extends BasePresenter<MineContract.View> {

    /**
     * 检测更新
     */
    public void queryAppVersionInfoRequest() {
        RetrofitHelper.getInstance().create(ApiService.class)
                .queryAppVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<BaseResponse<VersionInfo>>() {
                    @Override
                    public void callBack(BaseResponse<VersionInfo> model) {
                        mView.queryAppVersionInfoResult(model.getData());
                    }

                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        mView.queryAppVersionInfoResult(null);
                    }
                });
    }

    /**
     * 意见反馈
     */
    public void addFeedBackRequest(String content) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("content", content);
        RetrofitHelper.getInstance().create(ApiService.class)
                .addFeedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void callBack(BaseResponse model) {
                        mView.addFeedBackResult();
                    }

                    @Override
                    protected void onFaliure(Throwable e) {
                        super.onFaliure(e);
                        ToastUitl.showShort("提交失败，请稍后重试");
                    }
                });
    }
}
