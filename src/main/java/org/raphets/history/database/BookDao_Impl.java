/*
 * Maps Book objects to rows of the Book table and back. addBook and updateBook each run one
 * statement inside their own transaction. The insert adapter and the update adapter share
 * bindBook, which fills the seven columns in the order of the SQL, and the update adds the WHERE
 * key as the eighth argument. Both reads go through one cursor-to-list helper that finds columns
 * by name.
 */
package org.raphets.history.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.database.entity.Book;

/**
 * Room data-access object for Book rows, in the form of ChapterDao_Impl: both adapters bind in
 * the column order of their SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // nullif turns id 0 into NULL, so SQLite makes a new key; e.g. a new Book with id 0 gets
        // the next row id, while an existing id replaces that row.
        return "INSERT OR REPLACE INTO `Book` (`id`,`bookId`,`name`,`book_summary`,`historyChapterNum`,`lastReadPosition`,`downloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        bindBook(stmt, value);
      }
    };
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update overwrite another row that the new values would clash with,
        // instead of failing.
        return "UPDATE OR REPLACE `Book` SET `id` = ?,`bookId` = ?,`name` = ?,`book_summary` = ?,`historyChapterNum` = ?,`lastReadPosition` = ?,`downloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        bindBook(stmt, value);
        // Argument 8 is the WHERE key; it is the same id as argument 1, so a row keeps its key.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  private static void bindBook(SupportSQLiteStatement stmt, Book value) {
    // Arguments 1 to 7 must follow the column list of both SQL strings; moving one binds values
    // into the wrong columns.
    stmt.bindLong(1, value.getId());
    if (value.getBookId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getBookId());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getBook_summary() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBook_summary());
    }
    stmt.bindLong(5, value.getHistoryChapterNum());
    stmt.bindLong(6, value.getLastReadPosition());
    // SQLite has no boolean type, so downloaded is stored as 1 or 0.
    stmt.bindLong(7, value.isDownloaded() ? 1 : 0);
  }

  @Override
  public void addBook(final Book book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBook(final Book book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBook.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Book> getAllBooks() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from book", 0);
    return query(_statement);
  }

  @Override
  public Book getBook(final String bookId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from book where bookId = ?", 1);
    if (bookId == null) {
      // A null bookId becomes "bookId = NULL", which matches no row, so the result is null.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bookId);
    }
    final List<Book> _result = query(_statement);
    // Only the first match is returned if several rows share a bookId; no match gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<Book> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order that "select *" returns does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBookSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "book_summary");
      final int _cursorIndexOfHistoryChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyChapterNum");
      final int _cursorIndexOfLastReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadPosition");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      // Sized from the row count, so the list does not grow while rows are added.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item = new Book();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setBook_summary(_cursor.getString(_cursorIndexOfBookSummary));
        _item.setHistoryChapterNum(_cursor.getInt(_cursorIndexOfHistoryChapterNum));
        _item.setLastReadPosition(_cursor.getInt(_cursorIndexOfLastReadPosition));
        // Any value other than 0 reads as downloaded.
        _item.setDownloaded(_cursor.getInt(_cursorIndexOfDownloaded) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool, so it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public boolean isExist(final Book book) {
    // Runs BookDao's default logic against this DAO, so it reads and writes through the methods
    // above.
    return BookDao.DefaultImpls.isExist(this, book);
  }

  @Override
  public void saveBook(final Book book) {
    BookDao.DefaultImpls.saveBook(this, book);
  }
}
