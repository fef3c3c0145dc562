/*
 * Generic outer layer of a joke response: a code and message from the gateway, with the inner
 * payload typed by T. JokePresenter reads showapi_res_body from that payload.
 */
package org.raphets.history.ui.joke.model;

/**
 * way.jd.com/showapi 接口的外层结构：code、msg 与 result（showapi 的结果）。
 */
public class JokeBaseResponse<T> {
    /**
     * 万象接口返回码
     */
    private String code;
    /**
     * 说明
     */
    private String msg;
    /**
     * showapi 结果
     */
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
