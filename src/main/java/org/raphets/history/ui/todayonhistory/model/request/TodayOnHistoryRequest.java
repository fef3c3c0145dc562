/*
 * Carries the date for the list query; TodayOnHistoryPresenter converts it to request parameters.
 */
package org.raphets.history.ui.todayonhistory.model.request;

/**
 * 历史上的今天列表请求，字段名即表单参数名。
 */
public class TodayOnHistoryRequest {
    /**
     * 日期，格式 月/日，如 3/7
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
