/*
 * Checks the book and chapter DAOs of the shared app database. Saving a Book twice with one book
 * id leaves a single row that holds the later values. Chapters are keyed by chapter id together
 * with book id, so equal ids in different books stay apart, while saving again within one book
 * replaces the row. Rows that do not exist come back as null.
 */
package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.AppTest;
import org.raphets.history.database.AppDatabase;
import org.raphets.history.database.BookDao;
import org.raphets.history.database.ChapterDao;
import org.raphets.history.database.entity.Book;
import org.raphets.history.ui.book.model.Chapter;

@RunWith(RobolectricTestRunner.class)
public class BookDatabaseTest extends AppTest {

    @Test
    public void saveBookUpdatesTheRowOfItsBookId() {
        // No table is cleared here, so the count below filters on db1 instead of counting every
        // book.
        BookDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).bookDao();
        dao.saveBook(book("db1", 2));
        dao.saveBook(book("db1", 5));

        assertEquals(1, dao.getAllBooks().stream().filter(b -> b.getBookId().equals("db1")).count());
        // The second save, with chapter number 5, replaced the first rather than adding a row.
        assertEquals(5, dao.getBook("db1").getHistoryChapterNum());
        assertNull(dao.getBook("db-none"));
    }

    @Test
    public void chapterIsFoundByItsIdAndItsBook() {
        ChapterDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).chapterDao();
        dao.saveChapter(chapter("c1", "dbA", "甲"));
        // Same chapter id c1 under book dbB; it must not touch dbA's row.
        dao.saveChapter(chapter("c1", "dbB", "乙"));
        // A chapter built again from the catalogue has no row key yet.
        dao.saveChapter(chapter("c1", "dbA", "丙"));

        // 丙 replaced 甲 in place, as the single row for dbA confirms, while dbB keeps 乙.
        assertEquals("丙", dao.getChapter("c1", "dbA").getContent());
        assertEquals("乙", dao.getChapter("c1", "dbB").getContent());
        assertEquals(1, dao.getAllChapters("dbA").size());
        assertNull(dao.getChapter("c2", "dbA"));
    }

    /**
     * Builds a Book with only a book id and history chapter number; other fields keep their
     * defaults.
     */
    private static Book book(String bookId, int chapterNum) {
        Book book = new Book();
        book.setBookId(bookId);
        book.setHistoryChapterNum(chapterNum);
        return book;
    }

    private static Chapter chapter(String id, String bookId, String content) {
        Chapter chapter = new Chapter();
        chapter.setId(id);
        chapter.setBookId(bookId);
        chapter.setContent(content);
        return chapter;
    }
}
