/*
 * Carries the reader's display preferences as mutable fields with one getter and setter each: day
 * or night mode, auto-scroll speed, script, brightness, style, text size and colours. Nothing here
 * checks or derives values. Every setter stores its argument as given, so ranges such as language
 * 1–2 or readStyle 1–5 hold only if callers keep them.
 */
package org.raphets.history.ui.book.model;

/**
 * 阅读设置，由 SysManager 存取。Colours are resource ids (readBgColor may also be a drawable id).
 */
public class Setting {
    /**
     * 是否日间模式
     */
    private boolean dayStyle;
    /**
     * 自动滚动速度
     */
    private int autoScrollSpeed;
    /**
     * 1 简体，2 繁体
     */
    private int language;
    /**
     * 亮度是否跟随系统
     */
    private boolean brightFollowSystem;
    /**
     * 亮度进度
     */
    private int brightProgress;
    /**
     * 阅读样式 1-5
     */
    private int readStyle;
    /**
     * 文字大小
     */
    private float readWordSize;
    /**
     * 背景资源 id
     */
    private int readBgColor;
    /**
     * 文字颜色资源 id
     */
    private int readWordColor;

    public boolean isDayStyle() {
        return dayStyle;
    }

    public void setDayStyle(boolean dayStyle) {
        this.dayStyle = dayStyle;
    }

    public int getAutoScrollSpeed() {
        return autoScrollSpeed;
    }

    public void setAutoScrollSpeed(int autoScrollSpeed) {
        this.autoScrollSpeed = autoScrollSpeed;
    }

    public int getLanguage() {
        return language;
    }

    /**
     * Values other than 1 and 2 are stored unchanged, so whoever reads getLanguage must decide
     * what they mean.
     */
    public void setLanguage(int language) {
        this.language = language;
    }

    public boolean isBrightFollowSystem() {
        return brightFollowSystem;
    }

    public void setBrightFollowSystem(boolean brightFollowSystem) {
        this.brightFollowSystem = brightFollowSystem;
    }

    public int getBrightProgress() {
        return brightProgress;
    }

    /**
     * brightProgress is stored separately from brightFollowSystem, so a progress value is kept
     * even while brightness follows the system.
     */
    public void setBrightProgress(int brightProgress) {
        this.brightProgress = brightProgress;
    }

    public int getReadStyle() {
        return readStyle;
    }

    /**
     * No clamping to 1–5 happens here, so an out-of-range style reaches whoever reads it.
     */
    public void setReadStyle(int readStyle) {
        this.readStyle = readStyle;
    }

    public float getReadWordSize() {
        return readWordSize;
    }

    public void setReadWordSize(float readWordSize) {
        this.readWordSize = readWordSize;
    }

    public int getReadBgColor() {
        return readBgColor;
    }

    /**
     * The same int holds either a colour or a drawable resource id, so the value alone does not
     * say which kind it is.
     */
    public void setReadBgColor(int readBgColor) {
        this.readBgColor = readBgColor;
    }

    public int getReadWordColor() {
        return readWordColor;
    }

    public void setReadWordColor(int readWordColor) {
        this.readWordColor = readWordColor;
    }
}
