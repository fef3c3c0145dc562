/*
 * Opens and describes the app's SQLite database for Room at schema version 1. The open helper
 * creates the Book and Chapter tables and stores the identity hash, which RoomOpenHelper compares
 * with the stored value on each open. The invalidation tracker watches both tables, so queries
 * over them are told of writes. Each DAO is created on first use and then shared.
 */
package org.raphets.history.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for Book and Chapter, in the form Room generates: the open helper creates both
 * tables and the master table with the identity hash, and the DAOs are made once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private static final String IDENTITY_HASH = "6a1c0b1f4e2d3c5b7a8f9e0d1c2b3a41";

  private volatile BookDao _bookDao;

  private volatile ChapterDao _chapterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 with no migrations, so createAllTables runs only on a new or wiped database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names and order must match what BookDao_Impl binds and reads by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT, `name` TEXT, `book_summary` TEXT, `historyChapterNum` INTEGER NOT NULL, `lastReadPosition` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `nameStr` TEXT, `bookId` TEXT, `num` INTEGER NOT NULL, `yiyi` INTEGER NOT NULL, `content` TEXT, `translation` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the hash; INSERT OR REPLACE keeps exactly one such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Called when Room drops data for a destructive migration; the callbacks are then told
        // after the drop.
        db.execSQL("DROP TABLE IF EXISTS `Book`");
        db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database must be set before the invalidation tracker is set up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two names are the tables whose changes the tracker reports; there are no views or shadow
    // tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Book", "Chapter");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking disk work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Book`");
      _db.execSQL("DELETE FROM `Chapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL back into the main file, so VACUUM below can reclaim the
      // freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped if a caller's transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO uses a type converter.
    _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChapterDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public BookDao bookDao() {
    // Double-checked locking on the volatile field builds the DAO only once, even when several
    // threads ask at the same time.
    if (_bookDao == null) {
      synchronized (this) {
        if (_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
      }
    }
    return _bookDao;
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao == null) {
      synchronized (this) {
        if (_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
      }
    }
    return _chapterDao;
  }
}
