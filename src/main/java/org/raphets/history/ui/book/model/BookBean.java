package org.raphets.history.ui.book.model;

/**
 * 书籍信息（book.aspx 的 tb_book）。
 */
public class BookBean {
    /**
     * 书籍简介
     */
    private String cont;

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
