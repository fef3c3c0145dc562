/*
 * Walks the catalogue screen for book id 1 against stub data. It checks the description on the
 * first page and the chapter list on the second, that the chapter and read buttons start
 * BookContentActivity, and that the like button adds and then removes the book in the LitePal
 * store.
 */
package org.raphets.history.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.collection.model.CollectionBook;

@RunWith(RobolectricTestRunner.class)
public class BookCatelogActivityTest extends AppTest {

    @Test
    public void catalogueOpensChaptersReadingAndKeepsTheLike() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCatelogActivity.class)
                .putExtra("title", "论语").putExtra("id", "1");
        BookCatelogActivity activity = Robolectric.buildActivity(BookCatelogActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_book_detail);
        // The description view exists only once the first page is built, so the test waits for it
        // instead of reading it right after setup.
        idleUntil(() -> activity.findViewById(R.id.tv_book_describe) != null);
        assertTrue(((TextView) activity.findViewById(R.id.tv_book_describe)).getText().toString().startsWith("《论语》"));

        pager.setCurrentItem(1);
        // The chapter list is awaited after switching pages, since it may appear only once the
        // looper has run.
        idleUntil(() -> activity.findViewById(R.id.rv_book_list) != null);
        RecyclerView chapters = activity.findViewById(R.id.rv_book_list);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // Position 1 is the second chapter, whose catalog id in the stub data is 102, while the
        // book id passes through unchanged as "1".
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chapter = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookContentActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("1", chapter.getStringExtra("id"));
        assertEquals("102", chapter.getStringExtra("catalog_id"));

        // getNextStartedActivity pops intents in order, so the chapter intent had to be taken
        // first.
        activity.findViewById(R.id.tv_start_read).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        // The like button toggles: the first click saves a row named from the title extra, and the
        // second leaves no row for book 1.
        activity.findViewById(R.id.iv_like_book_detail).performClick();
        CollectionBook saved = LitePal.where("book_id = ?", "1").find(CollectionBook.class).get(0);
        assertEquals("论语", saved.getBook_name());
        activity.findViewById(R.id.iv_like_book_detail).performClick();
        assertEquals(0, LitePal.where("book_id = ?", "1").find(CollectionBook.class).size());
    }
}
