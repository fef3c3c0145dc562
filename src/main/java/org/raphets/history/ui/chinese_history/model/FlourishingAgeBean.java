/*
 * Holds one flourishing-age banner item built inside the app rather than fetched: an id, a name
 * and a drawable resource, each with a getter and setter.
 */
package org.raphets.history.ui.chinese_history.model;

/**
 * 盛世 banner 项（本地数据）。
 */
public class FlourishingAgeBean {
    /**
     * 盛世 id，对应 FlourishingAge 的 flourishing_age_id
     */
    private int flourishing_age_id;
    /**
     * 名称
     */
    private String name;
    /**
     * 图片资源 id
     */
    private int image_resource;

    public int getFlourishing_age_id() {
        return flourishing_age_id;
    }

    public void setFlourishing_age_id(int flourishing_age_id) {
        this.flourishing_age_id = flourishing_age_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * image_resource is a resource id, so it is resolved from the app's resources, not loaded from
     * an address as BannerInfo's banner_img is.
     */
    public int getImage_resource() {
        return image_resource;
    }

    public void setImage_resource(int image_resource) {
        this.image_resource = image_resource;
    }
}
