/*
 * Sends each history request for a DynastyContract.View and passes the parsed answer to the view
 * method of the same name. Requests built from beans become parameter maps through
 * HashMapBeanTools.Obj2Map. The dynasty and event detail requests build their one-key map by hand.
 * Each call hands requestData the API call, a boolean and the view method that receives the
 * answer.
 */
package org.raphets.history.ui.chinese_history.presenter;

import java.util.WeakHashMap;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.ui.chinese_history.contract.DynastyContract;
import org.raphets.history.ui.chinese_history.model.BannerRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class DynastyPresenter extends BasePresenter<DynastyContract.View> {

    public void queryDynastyListRequest() {
        // mView is read when this line runs, so setView must have been called first.
        requestData(api().queryDynastyList(), true, mView::queryDynastyListResult);
    }

    public void queryBannerRequest(BannerRequest request) {
        requestData(api().queryBanner(HashMapBeanTools.Obj2Map(request)), true, mView::queryBannerResult);
    }

    public void queryAppVersionInfoRequest() {
        requestData(api().queryAppVersionInfo(), true, mView::queryAppVersionInfoResult);
    }

    public void queryDynastyDetailRequest(int dynastyId) {
        // String literals are interned, so the "dynasty_id" key stays strongly reachable and the
        // WeakHashMap keeps the entry.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("dynasty_id", dynastyId);
        // Unlike every other request here, the dynasty detail passes false as the second argument
        // to requestData.
        requestData(api().queryDynastyDetail(params), false, mView::queryDynastyDetailResult);
    }

    public void queryDynastyEventDetailRequest(int eventId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("event_id", eventId);
        requestData(api().queryDynastyEventDetail(params), true, mView::queryDynastyEventDetailResult);
    }

    public void queryHistoryEventListRequest(CommonRequest request) {
        requestData(api().queryHistoryEventList(HashMapBeanTools.Obj2Map(request)), true, mView::queryHistoryEventListResult);
    }

    public void queryHeyDayListRequest(CommonRequest request) {
        requestData(api().queryHeyDayList(HashMapBeanTools.Obj2Map(request)), true, mView::queryHeyDayListResult);
    }

    public void queryFairyTaleListRequest(CommonRequest request) {
        requestData(api().queryFairyTaleList(HashMapBeanTools.Obj2Map(request)), true, mView::queryFairyTaleListResult);
    }

    public void queryProverbListRequest(CommonRequest request) {
        requestData(api().queryProverbList(HashMapBeanTools.Obj2Map(request)), true, mView::queryProverbListResult);
    }
}
