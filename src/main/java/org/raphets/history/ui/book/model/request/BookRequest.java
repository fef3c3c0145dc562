/*
 * Holds the token and id sent with catalogue and chapter requests. BookPresenter turns it into a
 * map with HashMapBeanTools.Obj2Map, so renaming a field changes the parameter sent.
 */
package org.raphets.history.ui.book.model.request;

/**
 * 书籍目录/内容请求，字段名即表单参数名。
 */
public class BookRequest {
    /**
     * 接口 token
     */
    private String token;
    /**
     * 书籍或章节 id
     */
    private String id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
