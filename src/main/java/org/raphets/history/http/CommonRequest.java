/*
 * Carries paging, type and keyword parameters of a list or search request; callers set only what
 * one endpoint needs.
 */
package org.raphets.history.http;

/**
 * 通用分页/搜索请求。HashMapBeanTools sends each non-null field as a form field under its own
 * name, so the numbers are wrapper types: a field left unset (null) is not sent.
 */
public class CommonRequest {
    /**
     * 页码，从 1 开始
     */
    private Integer page;
    /**
     * 每页条数
     */
    private Integer pageSize;
    /**
     * 类型（战争列表用，0 为全部）
     */
    private Integer type;
    /**
     * 搜索关键字
     */
    private String key_word;

    /**
     * null when unset; unboxing it straight into an int throws NullPointerException.
     */
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The underscore name is the form field's name, since fields are sent under their own names.
     */
    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
