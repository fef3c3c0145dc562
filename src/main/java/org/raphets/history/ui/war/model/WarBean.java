package org.raphets.history.ui.war.model;

/**
 * 战役列表项/详情。
 */
public class WarBean {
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

    public int getWar_id() {
        return war_id;
    }

    public void setWar_id(int war_id) {
        this.war_id = war_id;
    }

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
}
