/*
 * Stores one searched keyword as a LitePal database row, which WarSearchHistoryAdapter shows as a
 * tag.
 */
package org.raphets.history.ui.war.model;

import org.litepal.LitePalSupport;

/**
 * 战争搜索历史
 */
public class WarSearchHistory extends LitePalSupport {
    private String search_history;

    public String getSearch_history() {
        return search_history;
    }

    public void setSearch_history(String search_history) {
        this.search_history = search_history;
    }
}
