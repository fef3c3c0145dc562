/*
 * Requests the events for a date and the detail of one event. Each request object is turned into
 * parameters, and each result goes straight to the view.
 */
package org.raphets.history.ui.todayonhistory.presenter;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.ui.todayonhistory.contract.TodayOnHistoryContract;
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryDetailRequest;
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class TodayOnHistoryPresenter extends BasePresenter<TodayOnHistoryContract.View> {

    /**
     * 查询某天（月/日）的历史事件
     */
    public void queryTodayOnHistoryListRequest(TodayOnHistoryRequest request) {
        // The list is requested with true as the second argument, while the detail call below
        // passes false.
        requestData(api().queryTodayOnHistoryList(HashMapBeanTools.Obj2Map(request)), true, mView::queryTodayOnHistoryListResult);
    }

    /**
     * 查询一个事件的详情
     */
    public void queryTodayOnHistoryDetailRequest(TodayOnHistoryDetailRequest request) {
        // Per the contract, the view hears back only on success, so a failed detail request leaves
        // the screen unchanged.
        requestData(api().queryTodayOnHistoryDetail(HashMapBeanTools.Obj2Map(request)), false, mView::queryTodayOnHistoryDetailResult);
    }
}
