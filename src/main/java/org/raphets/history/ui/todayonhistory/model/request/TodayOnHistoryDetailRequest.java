/*
 * Carries an event id for the detail query; TodayOnHistoryPresenter sends it through
 * HashMapBeanTools.Obj2Map.
 */
package org.raphets.history.ui.todayonhistory.model.request;

/**
 * 历史上的今天详情请求，字段名即表单参数名。
 */
public class TodayOnHistoryDetailRequest {
    /**
     * 事件 id
     */
    private String e_id;

    public String getE_id() {
        return e_id;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }
}
