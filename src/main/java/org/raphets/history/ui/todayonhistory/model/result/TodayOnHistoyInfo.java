/*
 * One event in the list for a date. Its e_id identifies it in the detail query, and its date and
 * title make up the row text. date has a getter but no setter.
 */
package org.raphets.history.ui.todayonhistory.model.result;

/**
 * 历史上的今天列表项（todayonhistory/index/）。
 */
public class TodayOnHistoyInfo {
    /**
     * 事件 id
     */
    private String e_id;
    /**
     * 标题
     */
    private String title;
    /**
     * 日期，如 1949年10月1日
     */
    private String date;

    public String getE_id() {
        return e_id;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }
}
