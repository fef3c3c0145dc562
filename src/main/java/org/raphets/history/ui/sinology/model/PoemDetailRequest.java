/*
 * Carries the poem id for a detail query. PoemPresenter turns it into the parameter map.
 */
package org.raphets.history.ui.sinology.model;

/**
 * 古诗详情请求，字段名即表单参数名。
 */
public class PoemDetailRequest {
    /**
     * 古诗 id
     */
    private String poem_id;

    public String getPoem_id() {
        return poem_id;
    }

    public void setPoem_id(String poem_id) {
        this.poem_id = poem_id;
    }
}
