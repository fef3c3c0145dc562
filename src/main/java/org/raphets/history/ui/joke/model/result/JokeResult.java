/*
 * The inner joke payload: a result code, an error text and a body that holds the list of JokeBean.
 * JokePresenter reads only the body's list, not the code or the error text, on its way to the
 * screen.
 */
package org.raphets.history.ui.joke.model.result;

import java.util.List;

/**
 * showapi 结果：列表在 getShowapi_res_body().getContentlist()。
 */
public class JokeResult {
    /**
     * 0 为成功
     */
    private int showapi_res_code;
    /**
     * 错误信息
     */
    private String showapi_res_error;
    /**
     * 结果体
     */
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * 结果体：笑话列表。
     */
    public static class ShowapiResBodyBean {
        /**
         * The list that is handed unchanged to JokeContract.View.queryJokeListResult.
         */
        private List<JokeBean> contentlist;

        public List<JokeBean> getContentlist() {
            return contentlist;
        }

        public void setContentlist(List<JokeBean> contentlist) {
            this.contentlist = contentlist;
        }
    }
}
