/*
 * Plain holder for a book's name and summary, with a getter and setter per field and no logic.
 */
package org.raphets.history.ui.book.model;

/**
 * 书籍信息（book.aspx 的 tb_book）。
 */
public class BookBean {
    /**
     * 书名
     */
    private String nameStr;
    /**
     * 书籍简介
     */
    private String cont;

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    /**
     * cont is the summary text, and nothing here checks it for null.
     */
    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
