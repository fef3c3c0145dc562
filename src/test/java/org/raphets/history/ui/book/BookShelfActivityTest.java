/*
 * Checks that BookShelfActivity lists only books marked downloaded, and that tapping a row starts
 * ReadActivity with that book's id. All tables are cleared first, so the adapter sees exactly the
 * two books saved here.
 */
package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.AppTest;
import org.raphets.history.database.AppDatabase;
import org.raphets.history.database.BookDao;
import org.raphets.history.database.entity.Book;
import org.raphets.history.R;
import org.raphets.history.ui.book.adapter.BookShelfAdapter;

@RunWith(RobolectricTestRunner.class)
public class BookShelfActivityTest extends AppTest {

    @Test
    public void shelfListsTheDownloadedBooksAndOpensOne() {
        AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        save(db.bookDao(), "1", "论语", true);
        save(db.bookDao(), "2", "孟子", false);

        BookShelfActivity activity = Robolectric.setupActivity(BookShelfActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvBook);
        BookShelfAdapter adapter = (BookShelfAdapter) rv.getAdapter();
        // Of the two saved books only 论语 is downloaded, so the list holds one row.
        assertEquals(1, adapter.getItemCount());
        assertEquals("论语", adapter.getItem(0).getName());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent Robolectric recorded for the click; no
        // ReadActivity is actually created.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
    }

    /**
     * Saves a Book with id, name and downloaded flag; a later save with the same book id would
     * replace this row.
     */
    private static void save(BookDao dao, String bookId, String name, boolean downloaded) {
        Book book = new Book();
        book.setBookId(bookId);
        book.setName(name);
        book.setDownloaded(downloaded);
        dao.saveBook(book);
    }
}
