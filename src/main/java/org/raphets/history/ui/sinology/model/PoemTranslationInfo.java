/*
 * One translation or appreciation block attached to a poem's detail. The type string tells the two
 * kinds apart, and the name and content are the heading and text to show. Because type is a free
 * string, any value other than the two known ones matches neither kind.
 */
package org.raphets.history.ui.sinology.model;

/**
 * 古诗的一条译文或赏析，poem_translation_type 为 "translation" 或 "appreciation"。
 */
public class PoemTranslationInfo {
    /**
     * 类型
     */
    private String poem_translation_type;
    /**
     * 标题
     */
    private String poem_translation_name;
    /**
     * 内容
     */
    private String poem_translation_content;

    public String getPoem_translation_type() {
        return poem_translation_type;
    }

    public void setPoem_translation_type(String poem_translation_type) {
        this.poem_translation_type = poem_translation_type;
    }

    public String getPoem_translation_name() {
        return poem_translation_name;
    }

    public void setPoem_translation_name(String poem_translation_name) {
        this.poem_translation_name = poem_translation_name;
    }

    public String getPoem_translation_content() {
        return poem_translation_content;
    }

    public void setPoem_translation_content(String poem_translation_content) {
        this.poem_translation_content = poem_translation_content;
    }
}
