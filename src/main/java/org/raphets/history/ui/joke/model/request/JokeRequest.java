/*
 * The query for one page of jokes. JokePresenter passes it through HashMapBeanTools.Obj2Map, so
 * renaming a field here renames the parameter that is sent. The fields are boxed Integer and
 * String, so any field that is not set stays null rather than becoming 0.
 */
package org.raphets.history.ui.joke.model.request;

/**
 * 笑话列表请求，字段名即表单参数名。
 */
public class JokeRequest {
    /**
     * 页码
     */
    private Integer page;
    /**
     * 每页条数
     */
    private Integer maxResult;
    /**
     * 起始时间，如 2016-01-01
     */
    private String time;
    /**
     * appkey
     */
    private String appkey;
    /**
     * showapi 签名
     */
    private String showapi_sign;

    /**
     * The caller chooses the page number; nothing here sets a starting value.
     */
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getMaxResult() {
        return maxResult;
    }

    public void setMaxResult(Integer maxResult) {
        this.maxResult = maxResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getShowapi_sign() {
        return showapi_sign;
    }

    public void setShowapi_sign(String showapi_sign) {
        this.showapi_sign = showapi_sign;
    }
}
