/*
 * Holds one banner's type, title, link and image address from the banner response;
 * HomeBannerAdapter draws banner_img.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 首页 banner。banner_type 为 1 时点击打开 banner_url。
 */
public class BannerInfo {
    /**
     * 类型，1 为可点击打开网页
     */
    private int banner_type;
    /**
     * 标题
     */
    private String banner_title;
    /**
     * 跳转链接
     */
    private String banner_url;
    /**
     * 图片地址
     */
    private String banner_img;

    /**
     * Compared with 1 to decide whether a tap opens banner_url; the int is stored as given.
     */
    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    /**
     * Unlike the other fields, banner_img has no setter, so code can only read it.
     */
    public String getBanner_img() {
        return banner_img;
    }
}
