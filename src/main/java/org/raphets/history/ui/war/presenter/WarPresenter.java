/*
 * Sends the war list, detail and search requests and routes each response to the matching
 * WarContract.View callback. HashMapBeanTools flattens each request bean into form fields before
 * the api call, and requestData from BasePresenter runs the call and hands the result to the
 * method reference.
 */
package org.raphets.history.ui.war.presenter;

import java.util.WeakHashMap;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.utils.HashMapBeanTools;

public class WarPresenter extends BasePresenter<WarContract.View> {

    /**
     * 战争列表（按类型分页）
     */
    public void queryWarListRequest(CommonRequest request) {
        // mView::queryWarListResult binds the view object when this line runs, so a null mView
        // throws here, before any request is sent.
        requestData(api().queryWarList(HashMapBeanTools.Obj2Map(request)), true, mView::queryWarListResult);
    }

    /**
     * 战争详情
     */
    public void queryWarDetailRequest(int warId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The id is boxed to an Integer and sent under the key war_id.
        params.put("war_id", warId);
        requestData(api().queryWarDetail(params), true, mView::queryWarDetailResult);
    }

    /**
     * 搜索战争
     */
    public void searchWarRequest(CommonRequest request) {
        requestData(api().searchWar(HashMapBeanTools.Obj2Map(request)), true, mView::searchWarResult);
    }
}
