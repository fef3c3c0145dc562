/*
 * Room access to the chapter table, where a chapter is found by its id together with its bookId
 * and the stored row is keyed by keyId. saveChapter upserts: it looks the pair up and copies the
 * stored keyId into the incoming chapter before updating, or inserts when no row matches.
 */
package org.raphets.history.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.raphets.history.ui.book.model.Chapter

@Dao
interface ChapterDao {

    fun isExist(chapter: Chapter, bookId: String): Boolean {
        return getChapter(chapter.id, bookId) != null
    }

    /**
     * Matches on both columns, so the same chapter id under two different books is two separate
     * rows.
     */
    @Query("select * from chapter where id=:chapterId and bookId = :bookId")
    fun getChapter(chapterId: String, bookId: String): Chapter

    @Query("select * from chapter where bookId = :bookId")
    fun getAllChapters(bookId: String): List<Chapter>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addChapter(chapter: Chapter)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateChapter(chapter: Chapter)

    /**
     * Changes the caller's chapter: on a match, its keyId becomes the stored row's keyId.
     */
    fun saveChapter(chapter: Chapter) {
        if (isExist(chapter, chapter.bookId)) {
            chapter.keyId = getChapter(chapter.id, chapter.bookId).keyId // the update matches on the row key
            updateChapter(chapter)
        } else {
            addChapter(chapter)
        }
    }

}
