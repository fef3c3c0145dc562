/*
 * Bookshelf screen listing the books stored in the Room database whose isDownloaded() is true,
 * shown in a RecyclerView through BookShelfAdapter. Tapping a book opens ReadActivity with its
 * bookId, and long presses are left unconsumed. The list is read once in onCreate.
 */
package org.raphets.history.ui.book

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_book_shelf.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.database.AppDatabase
import org.raphets.history.database.entity.Book
import org.raphets.history.ui.book.adapter.BookShelfAdapter
import org.raphets.history.ui.book.presenter.BookPresenter

class BookShelfActivity : BaseActivity<BookPresenter>() {

    private var mAdapter: BookShelfAdapter? = null
    private var mBookList = ArrayList<Book>()

    override fun onCreate() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar), "书架")

        // All rows are read synchronously on the main thread, which the database builder allows,
        // and only downloaded books are kept.
        for (book in AppDatabase.getInstance(this).bookDao().getAllBooks()) {
            if (book.isDownloaded()) {
                mBookList.add(book)
            }
        }

        initRecyclerView()
        initAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_shelf
    }

    override fun initPresenter() {
    }

    /**
     * The adapter is built here before it is attached, because mAdapter is null until initAdapter
     * runs.
     */
    private fun initRecyclerView() {
        initAdapter()
        // With no item animator, rows change without animation. setHasFixedSize lets adapter
        // updates skip resizing the RecyclerView.
        rvBook.itemAnimator = null
        rvBook.setHasFixedSize(true)
        mAdapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        rvBook.adapter = mAdapter
    }

    private fun initAdapter() {
        mAdapter = BookShelfAdapter(mBookList)

        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // The cast is to a nullable Book, so a null item sends a null "id" extra instead
                // of throwing.
                val book = adapter.getItem(i) as Book?
                val intent = Intent(mContext, ReadActivity::class.java)
                intent.putExtra("id", book?.bookId)

                startActivity(intent)
            }
        })
        mAdapter?.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?,
                position: Int
            ): Boolean {
                // Returning false leaves the long press unconsumed.
                return false
            }

        })
    }

}
