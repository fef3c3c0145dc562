package org.raphets.history.ui;

import org.raphets.history.ui.chinese_history.HistoryEventDetailActivity;

/**
 * @desc: 标题与 HTML 内容（extras title、content），与历史事件详情是同一个页面
 */
public class HtmlDataActivity extends HistoryEventDetailActivity {
}
