/*
 * Holder for a book catalogue response with two parts. tb_book carries the book itself, and
 * tb_bookviews wraps the chapter list in bookviews; the nested class can be serialized on its own,
 * but the outer class cannot.
 */
package org.raphets.history.ui.book.model.result;

import java.io.Serializable;
import java.util.List;

import org.raphets.history.ui.book.model.BookBean;
import org.raphets.history.ui.book.model.Chapter;

public class BookCatelogResult {

    private BookBean tb_book;
    private TbBookviewsBean tb_bookviews;

    public BookBean getTb_book() {
        return tb_book;
    }

    public void setTb_book(BookBean tb_book) {
        this.tb_book = tb_book;
    }

    public TbBookviewsBean getTb_bookviews() {
        return tb_bookviews;
    }

    public void setTb_bookviews(TbBookviewsBean tb_bookviews) {
        this.tb_bookviews = tb_bookviews;
    }

    /**
     * Implements Serializable, although the outer BookCatelogResult does not.
     */
    public static class TbBookviewsBean implements Serializable{
        private List<Chapter> bookviews;

        public List<Chapter> getBookviews() {
            return bookviews;
        }

        public void setBookviews(List<Chapter> bookviews) {
            this.bookviews = bookviews;
        }

    }
}
