/*
 * Room access to the book table. saveBook is an upsert keyed by bookId: it looks the row up and,
 * when found, copies the stored id into the incoming book and updates, otherwise it inserts.
 */
package org.raphets.history.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.raphets.history.database.entity.Book

@Dao
interface BookDao {

    /**
     * True when getBook finds a stored row with the same bookId.
     */
    fun isExist(book: Book): Boolean {
        return getBook(book.bookId) != null
    }

    @Query("select * from book where bookId = :bookId")
    fun getBook(bookId: String): Book;

    @Query("select * from book")
    fun getAllBooks(): List<Book>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBook(book: Book)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBook(book: Book)

    /**
     * Changes the caller's object: on a match, book.id is overwritten with the stored row's id
     * before the update runs.
     */
    fun saveBook(book: Book) {
        if (isExist(book)) {
            book.id = getBook(book.bookId).id // the update matches on the row key
            updateBook(book)
        } else {
            addBook(book)
        }
    }
}
