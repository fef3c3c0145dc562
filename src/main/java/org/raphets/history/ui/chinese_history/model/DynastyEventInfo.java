package org.raphets.history.ui.chinese_history.model;

/**
 * 朝代事件详情（dynasty/event/detail/）。Nothing reads its fields yet.
 */
public class DynastyEventInfo {
}
