/*
 * Holds one war in the form the list and detail requests return it: id, name, short description
 * and body text. Because it extends LitePalSupport, an instance can also be saved to and loaded
 * from the local LitePal database.
 */
package org.raphets.history.ui.war.model;

import org.litepal.LitePalSupport;

/**
 * 战役列表项/详情；收藏的战役存为 LitePal 记录。
 */
public class WarBean extends LitePalSupport {
    /**
     * 战役 id
     */
    private int war_id;
    /**
     * 名称
     */
    private String war_name;
    /**
     * 简介
     */
    private String war_describe;
    /**
     * 正文（详情）
     */
    private String war_content;

    public int getWar_id() {
        return war_id;
    }

    public void setWar_id(int war_id) {
        this.war_id = war_id;
    }

    /**
     * WarListAdapter reads this and the description for each list row.
     */
    public String getWar_name() {
        return war_name;
    }

    public void setWar_name(String war_name) {
        this.war_name = war_name;
    }

    public String getWar_describe() {
        return war_describe;
    }

    public void setWar_describe(String war_describe) {
        this.war_describe = war_describe;
    }

    /**
     * WarListAdapter never reads this field, only the name and description.
     */
    public String getWar_content() {
        return war_content;
    }

    public void setWar_content(String war_content) {
        this.war_content = war_content;
    }
}
