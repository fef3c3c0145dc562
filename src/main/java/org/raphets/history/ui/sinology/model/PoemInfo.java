/*
 * One poem, used both in lists and inside PoemDetailResult. The content and annotation hold HTML,
 * so showing them as plain text would show the markup itself. The dynasty and author name are
 * plain strings for headings.
 */
package org.raphets.history.ui.sinology.model;

/**
 * 古诗：朝代、作者、正文与注释。
 */
public class PoemInfo {
    /**
     * 朝代
     */
    private String poem_dynasty;
    /**
     * 作者
     */
    private String poem_author_name;
    /**
     * 正文（HTML）
     */
    private String poem_content;
    /**
     * 注释（HTML）
     */
    private String poem_annotation;

    public String getPoem_dynasty() {
        return poem_dynasty;
    }

    public void setPoem_dynasty(String poem_dynasty) {
        this.poem_dynasty = poem_dynasty;
    }

    public String getPoem_author_name() {
        return poem_author_name;
    }

    public void setPoem_author_name(String poem_author_name) {
        this.poem_author_name = poem_author_name;
    }

    public String getPoem_content() {
        return poem_content;
    }

    public void setPoem_content(String poem_content) {
        this.poem_content = poem_content;
    }

    public String getPoem_annotation() {
        return poem_annotation;
    }

    public void setPoem_annotation(String poem_annotation) {
        this.poem_annotation = poem_annotation;
    }
}
