/*
 * Holds one dynasty as an id and a name, with setters for both; DynastyListAdapter draws the name.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 朝代列表项。
 */
public class DynastyInfo {
    /**
     * 朝代 id
     */
    private int dynasty_id;
    /**
     * 朝代名称
     */
    private String dynasty_name;

    /**
     * The int type matches the int dynasty_id that DynastyPresenter.queryDynastyDetailRequest
     * sends.
     */
    public int getDynasty_id() {
        return dynasty_id;
    }

    public void setDynasty_id(int dynasty_id) {
        this.dynasty_id = dynasty_id;
    }

    public String getDynasty_name() {
        return dynasty_name;
    }

    public void setDynasty_name(String dynasty_name) {
        this.dynasty_name = dynasty_name;
    }
}
