/*
 * Holds one event; list rows fill only its id and name, and the detail answer also fills
 * event_content.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 朝代事件：列表项（id、名称）与详情（dynasty/event/detail/，另有内容）。
 */
public class DynastyEventInfo {
    /**
     * 事件 id
     */
    private int event_id;
    /**
     * 事件名称
     */
    private String event_name;
    /**
     * 事件内容（HTML）
     */
    private String event_content;

    /**
     * This id is what DynastyDetailActivity sends when it asks for the event detail.
     */
    public int getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_content() {
        return event_content;
    }
}
