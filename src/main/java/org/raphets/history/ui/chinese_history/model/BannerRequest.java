/*
 * Holds the one form parameter of the banner request; DynastyPresenter.queryBannerRequest turns it
 * into a map with Obj2Map.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * banner 请求，字段名即表单参数名。
 */
public class BannerRequest {
    /**
     * banner 分类，首页为 "1"
     */
    private String banner_cate;

    public String getBanner_cate() {
        return banner_cate;
    }

    public void setBanner_cate(String banner_cate) {
        this.banner_cate = banner_cate;
    }
}
