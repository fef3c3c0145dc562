/*
 * Gson fills these two fields by name from each item of a list answer.
 */
package org.raphets.history.http;

/**
 * 通用列表项（历史事件、百家讲坛、童话、成语、谚语、盛世）：标题与 HTML 内容。
 */
public class CommonResult {
    /**
     * 标题
     */
    private String name;
    /**
     * 内容（HTML）
     */
    private String content;

    public String getName() {
        return name;
    }

    /**
     * Shown as the item's title in lists and on the detail page.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
