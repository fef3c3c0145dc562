/*
 * Room database holding the Book and Chapter tables. One instance per process is built on first
 * use from the application context and kept in the companion. Main-thread queries are enabled, so
 * callers run DAO calls synchronously from UI code.
 */
package org.raphets.history.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.raphets.history.database.entity.Book
import org.raphets.history.ui.book.model.Chapter

@Database(entities = [Book::class, Chapter::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun bookDao(): BookDao

    abstract fun chapterDao(): ChapterDao

    companion object {
        private var instance: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext, AppDatabase::class.java
                    , "history_app.db"
                ).allowMainThreadQueries().build()
            }
            return instance!!
        }
    }

}
