/*
 * Callbacks through which TodayOnHistoryPresenter delivers the event list for a date and one
 * event's detail. The presenter hands each result straight through with a method reference.
 */
package org.raphets.history.ui.todayonhistory.contract;

import java.util.List;

import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoryDetailResult;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;

/**
 * 历史上的今天：列表与详情的结果，只在请求成功时回调。
 */
public interface TodayOnHistoryContract {
    interface View {
        void queryTodayOnHistoryListResult(List<TodayOnHistoyInfo> result);

        void queryTodayOnHistoryDetailResult(TodayOnHistoryDetailResult result);
    }
}
