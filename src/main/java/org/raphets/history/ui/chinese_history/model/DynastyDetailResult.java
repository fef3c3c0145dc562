package org.raphets.history.ui.chinese_history.model;

/**
 * 朝代详情（dynasty/detail/）。Nothing reads its fields yet.
 */
public class DynastyDetailResult {
}
