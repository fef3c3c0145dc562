/*
 * Holds one book's reading state as a Room row of the Book table, with columns named after its
 * fields. A long defaults to 0 until set, and a 0 id makes the insert generate a new key, so a new
 * Book needs no id.
 */
package org.raphets.history.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity: a book being read, with the chapter and offset reached. id is the local row key,
 * bookId the book's id on the book API.
 */
@Entity
public class Book implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String bookId;
    private String name;
    private String book_summary;
    /**
     * 上次阅读的章节序号
     */
    private int historyChapterNum;
    /**
     * 章节内已滚动的像素
     */
    private int lastReadPosition;
    /**
     * 是否已缓存全部章节
     */
    private boolean downloaded;

    public long getId() {
        return id;
    }

    /**
     * After a read, this holds the row key; updateBook finds the row by it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBook_summary() {
        return book_summary;
    }

    /**
     * The underscore name matches the book_summary column and JSON field; renaming it changes the
     * column.
     */
    public void setBook_summary(String book_summary) {
        this.book_summary = book_summary;
    }

    public int getHistoryChapterNum() {
        return historyChapterNum;
    }

    /**
     * Read together with lastReadPosition to restore the reading place.
     */
    public void setHistoryChapterNum(int historyChapterNum) {
        this.historyChapterNum = historyChapterNum;
    }

    public int getLastReadPosition() {
        return lastReadPosition;
    }

    public void setLastReadPosition(int lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * true only after every chapter is cached; BookDao_Impl stores it as 1 or 0.
     */
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
