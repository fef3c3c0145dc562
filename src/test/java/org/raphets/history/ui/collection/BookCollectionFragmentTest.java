/*
 * Saves one collected book, hosts BookCollectionFragment in a plain FragmentActivity, and checks
 * that the saved row is listed. It then taps the row and checks that the intent it starts opens
 * BookCatelogActivity with the book's name as "title" and its id as "id". Saving must happen
 * before the fragment is added, because the list is checked only once, right after the main looper
 * idles.
 */
package org.raphets.history.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.book.BookCatelogActivity;
import org.raphets.history.ui.collection.model.CollectionBook;

@RunWith(RobolectricTestRunner.class)
public class BookCollectionFragmentTest extends AppTest {

    @Test
    public void savedBooksAreListedAndOpenTheirCatalogue() {
        CollectionBook book = new CollectionBook();
        book.setBook_id("9");
        book.setBook_name("孟子");
        // The record is stored before the fragment exists, so it is already there when the
        // fragment first reads its collection.
        book.save();

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BookCollectionFragment()).commitNow();
        RecyclerView rv = activity.findViewById(R.id.rv_book_list);
        // Idling the main looper lets the list bind and lay out its rows before getChildAt(0) is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = rv.getChildAt(0).findViewById(R.id.tv_name_book_item);
        assertEquals("孟子", name.getText().toString());
        rv.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookCatelogActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the stored name and id, "孟子" and "9", unchanged.
        assertEquals("孟子", intent.getStringExtra("title"));
        assertEquals("9", intent.getStringExtra("id"));
    }
}
