/*
 * Stores Chapter rows in a Room database and reads them back. The constructor builds two statement
 * adapters on the shared database handle: one inserts or replaces a chapter, the other rewrites
 * every column of the row whose keyId matches. Each write runs its adapter inside its own
 * transaction. Each read binds parameters to a pooled query, copies every cursor row field by
 * field into a new Chapter, then closes the cursor and returns the query to the pool. isExist and
 * saveChapter pass this object to ChapterDao's default implementations, so those run on top of the
 * methods here.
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

import org.raphets.history.ui.book.model.Chapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl implements ChapterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter used by addChapter; it binds all eight columns in the order its SQL lists
    // them.
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a keyId of 0 as NULL, so a chapter whose keyId is still 0 has its key
        // assigned by the database. OR REPLACE makes a conflicting row give way instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `Chapter` (`keyId`,`id`,`nameStr`,`bookId`,`num`,`yiyi`,`content`,`translation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Placeholder positions follow the column list in createQuery, so changing the order in
        // either place misaligns every value.
        stmt.bindLong(1, value.getKeyId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getNameStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameStr());
        }
        if (value.getBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookId());
        }
        stmt.bindLong(5, value.getNum());
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers below turn any nonzero value back into
        // true.
        _tmp = value.isYiyi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTranslation());
        }
      }
    };
    // Update adapter used by updateChapter; it binds the same eight columns as the insert plus the
    // keyId for the WHERE clause.
    this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an update that would break a uniqueness constraint deletes the
        // conflicting row rather than aborting.
        return "UPDATE OR REPLACE `Chapter` SET `keyId` = ?,`id` = ?,`nameStr` = ?,`bookId` = ?,`num` = ?,`yiyi` = ?,`content` = ?,`translation` = ? WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        stmt.bindLong(1, value.getKeyId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getNameStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameStr());
        }
        if (value.getBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookId());
        }
        stmt.bindLong(5, value.getNum());
        final int _tmp;
        _tmp = value.isYiyi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTranslation());
        }
        // Parameter 9 is the WHERE key, taken from the same keyId as parameter 1. If no row has
        // that keyId, nothing is changed.
        stmt.bindLong(9, value.getKeyId());
      }
    };
  }

  @Override
  public void addChapter(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapter.insert(chapter);
      // The transaction commits only once it is marked successful here. If insert throws,
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChapter(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write is committed or rolled back exactly as in addChapter.
      __updateAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Chapter> getAllChapters(final String bookId) {
    final String _sql = "select * from chapter where bookId = ?";
    // Takes a statement with one argument slot from Room's shared pool. The finally block must
    // release it, or the pooled object is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookId binds NULL, and SQL `bookId = NULL` is never true, so the result is an empty
    // list rather than an error.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read. A missing column throws here,
      // so a schema mismatch fails immediately.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameStr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameStr");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfYiyi = CursorUtil.getColumnIndexOrThrow(_cursor, "yiyi");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      // Sized to the row count; no matching rows yields an empty list, never null.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chapter _item;
        _item = new Chapter();
        _item.setKeyId(_cursor.getLong(_cursorIndexOfKeyId));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setNameStr(_cursor.getString(_cursorIndexOfNameStr));
        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        final boolean _tmpYiyi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfYiyi);
        // Example: a stored 1 becomes true and 0 becomes false.
        _tmpYiyi = _tmp != 0;
        _item.setYiyi(_tmpYiyi);
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTranslation(_cursor.getString(_cursorIndexOfTranslation));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Chapter getChapter(final String id, final String bookId) {
    // There is no ORDER BY or LIMIT, so if several rows match, whichever row the cursor returns
    // first is used.
    final String _sql = "select * from chapter where id=? and bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameStr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameStr");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfYiyi = CursorUtil.getColumnIndexOrThrow(_cursor, "yiyi");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final Chapter _result;
      // Only the first row is mapped. With no match the method returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new Chapter();
        _result.setKeyId(_cursor.getLong(_cursorIndexOfKeyId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setNameStr(_cursor.getString(_cursorIndexOfNameStr));
        _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _result.setNum(_cursor.getInt(_cursorIndexOfNum));
        final boolean _tmpYiyi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfYiyi);
        _tmpYiyi = _tmp != 0;
        _result.setYiyi(_tmpYiyi);
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setTranslation(_cursor.getString(_cursorIndexOfTranslation));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs ChapterDao's default logic, which calls back into this object's query methods.
  @Override
  public boolean isExist(final Chapter chapter, final String bookId) {
    return ChapterDao.DefaultImpls.isExist(this, chapter, bookId);
  }

  // Runs ChapterDao's default logic, which chooses among this object's insert and update methods.
  @Override
  public void saveChapter(final Chapter chapter) {
    ChapterDao.DefaultImpls.saveChapter(this, chapter);
  }
}
