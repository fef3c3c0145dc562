/*
 * Holds the update answer: the version to move to, the title and text shown for it, whether the
 * update is forced, and where to download it. All fields are plain values with getters and
 * setters, and nothing here compares versions.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 版本更新信息（app/update/）。
 */
public class VersionInfo {
    /**
     * 目标版本号
     */
    private int target_version_code;
    /**
     * 更新标题
     */
    private String version_title;
    /**
     * 更新说明
     */
    private String version_remark;
    /**
     * 1 为强制更新
     */
    private int force;
    /**
     * 安装包下载地址
     */
    private String down_url;

    /**
     * Stored as an int, so any comparison with the running app is numeric; for example, 12 is
     * newer than 11.
     */
    public int getTarget_version_code() {
        return target_version_code;
    }

    public void setTarget_version_code(int target_version_code) {
        this.target_version_code = target_version_code;
    }

    public String getVersion_title() {
        return version_title;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }

    public String getVersion_remark() {
        return version_remark;
    }

    public void setVersion_remark(String version_remark) {
        this.version_remark = version_remark;
    }

    /**
     * Only 1 is documented as forced, yet the setter accepts any int.
     */
    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
