/*
 * Sends the version-check and feedback requests and routes their results to MineContract.View.
 */
package org.raphets.history.ui.other.presenter;

import java.util.WeakHashMap;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.ui.other.contract.MineContract;
import org.raphets.history.utils.ToastUitl;

public class MinePresenter extends BasePresenter<MineContract.View> {

    /**
     * 检测更新
     */
    public void queryAppVersionInfoRequest() {
        requestData(api().queryAppVersionInfo(), true, mView::queryAppVersionInfoResult);
    }

    /**
     * 意见反馈
     */
    public void addFeedBackRequest(String content) {
        // The request body holds a single content entry.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("content", content);
        request(api().addFeedBack(params), true, model -> {
            // A null model means the request failed. The toast is shown here and the view is not
            // called, so the feedback screen stays open.
            if (model == null) {
                ToastUitl.showShort("提交失败，请稍后重试");
            } else {
                mView.addFeedBackResult();
            }
        });
    }
}
