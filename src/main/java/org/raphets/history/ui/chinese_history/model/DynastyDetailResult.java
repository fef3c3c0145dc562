/*
 * Holds the parsed detail of one dynasty. It has getters only, so callers cannot change its
 * values.
 */
package org.raphets.history.ui.chinese_history.model;

import java.util.List;

/**
 * 朝代详情（dynasty/detail/）：朝代简介与其历史事件。
 */
public class DynastyDetailResult {
    /**
     * 朝代名称
     */
    private String dynasty_name;
    /**
     * 朝代简介（HTML）
     */
    private String dynasty_content;
    /**
     * 历史事件，只有 id 与名称
     */
    private List<DynastyEventInfo> events;

    public String getDynasty_name() {
        return dynasty_name;
    }

    public String getDynasty_content() {
        return dynasty_content;
    }

    /**
     * DynastyDetailActivity passes this list straight to its adapter with no null check.
     */
    public List<DynastyEventInfo> getEvents() {
        return events;
    }
}
