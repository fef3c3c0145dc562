/*
 * A LitePal model for a saved book's id, name and summary. Extending LitePalSupport lets an
 * instance be saved to and read from the local database, with each private field kept as a column.
 */
package org.raphets.history.ui.collection.model;

import org.litepal.LitePalSupport;

/**
 * 收藏的书籍
 */
public class CollectionBook extends LitePalSupport {
    private String book_id;
    private String book_name;
    private String book_summary;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_summary() {
        return book_summary;
    }

    public void setBook_summary(String book_summary) {
        this.book_summary = book_summary;
    }
}
