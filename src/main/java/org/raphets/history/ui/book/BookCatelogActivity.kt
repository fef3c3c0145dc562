/*
 * Book detail screen. It reads the book id and title from the intent, marks the favourite icon
 * from stored LitePal CollectionBook rows, and asks the presenter for the catalogue. When the
 * presenter calls back, it builds two pager tabs, a description page and a catalogue page, from
 * the result. The favourite icon adds or removes a CollectionBook row keyed by book id. The
 * start-reading button opens ReadActivity with the same id.
 */
package org.raphets.history.ui.book

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_book_catelog.*
import org.litepal.LitePal
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.book.contract.BookContract
import org.raphets.history.ui.book.model.request.BookRequest
import org.raphets.history.ui.book.model.result.BookCatelogResult
import org.raphets.history.ui.book.model.result.BookContentResult
import org.raphets.history.ui.book.model.result.BookListResult
import org.raphets.history.ui.book.model.result.WordListResult
import org.raphets.history.ui.book.presenter.BookPresenter
import org.raphets.history.ui.collection.model.CollectionBook

class BookCatelogActivity : BaseActivity<BookPresenter>(), BookContract.View {

    private var mTitle: String? = ""
    private var mBookCatelogResult: BookCatelogResult? = null
    private var mCatalogId: String? = null
    private var mId: String? = ""
    /**
     * These are parallel lists: the pager reads a title and a page at the same index, so both must
     * be appended in the same order.
     */
    private var mTitleList : ArrayList<String> = ArrayList<String>()
    private var mFragmentList : ArrayList<Fragment> = ArrayList<Fragment>()

    /**
     * initData must run first, because queryCatelog sends the mId that initData reads from the
     * intent.
     */
    override fun onCreate() {
        initData()
        queryCatelog()
        addListener()
    }

    private fun addListener() {
        iv_like_book_detail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //收藏或取消收藏
                if (iv_like_book_detail.isSelected) {
                    iv_like_book_detail.isSelected = false
                    LitePal.deleteAll(
                        CollectionBook::class.java, "book_id = ?",
                        mId.toString()
                    )
                } else {
                    iv_like_book_detail.isSelected = true
                    val collectionBook = CollectionBook()
                    collectionBook.book_id = (mId)
                    collectionBook.book_name = (mTitle)
                    // This is null if the catalogue result has not arrived yet.
                    collectionBook.book_summary = (mBookCatelogResult?.tb_book?.cont)
                    collectionBook.save()
                }
            }
        })


        //开始阅读
        tv_start_read.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, ReadActivity::class.java)
                intent.putExtra("id", mId)
                startActivity(intent)
            }
        })
    }

    /**
     * Starts at "1". The callback replaces it with the first book view's id, or "1" again when
     * there is none.
     */
    private var defaultCatelogId: String = "1"

    private fun initTab() {
        // The description fragment is added before the catalogue fragment, so tab 0 pairs with 简介
        // and tab 1 with 目录.
        mTitleList.add("简介")
        mTitleList.add("目录")
        var bookCatelogFragment = BookCatelogFragment()
        val bundle = Bundle()
        bundle.putString("id", mId)
        // The catalogue fragment gets the book id plus tb_bookviews as a Serializable, which is
        // null when the result or its views are null.
        bundle.putSerializable("data", mBookCatelogResult?.tb_bookviews)
        bookCatelogFragment.arguments = bundle

        var bookDescribeFragment = BookDescribeFragment()
        val bundleDesc = Bundle()
        bundleDesc.putString("describe", mBookCatelogResult?.tb_book?.cont ?: "")
        bookDescribeFragment.arguments = bundleDesc
        mFragmentList.add(bookDescribeFragment)
        mFragmentList.add(bookCatelogFragment)

        viewpager_book_detail?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList.get(position)
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

            // An empty body skips the adapter's detach step, so pages stay attached once created.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // 不销毁页面
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitleList.get(position)
            }
        }

        //注意要在viewPager数据加载完之后调用tab.setupWithViewPager()，不然不会有指示条
        tab_book_detail?.setupWithViewPager(viewpager_book_detail, false)
    }

    private fun initData() {
        mTitle = intent.getStringExtra("title")
        mId = intent.getStringExtra("id")
        setToolbar(findViewById<Toolbar>(R.id.toolbar), "《${mTitle}》")

        // For a null or empty id the lookup is skipped and the icon stays unselected.
        if (!TextUtils.isEmpty(mId)) {
            val books = LitePal.where("book_id = ?", mId).find(CollectionBook::class.java)
            iv_like_book_detail?.isSelected = (books != null && books.size != 0)
        }
    }

    private fun queryCatelog() {
        val request = BookRequest()
        // The request carries a fixed token together with the book id.
        request.setToken("gswapi")
        request.setId(mId)
        mPresenter.queryCatelogListRequest(request)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_catelog
    }

    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    /**
     * Called by the presenter. A null result still builds both tabs, with an empty description and
     * null catalogue data, and sets defaultCatelogId to "1".
     */
    override fun queryCatelogListDetailResult(result: BookCatelogResult?) {
        mBookCatelogResult = result
        initTab()
        defaultCatelogId = result?.tb_bookviews?.bookviews?.firstOrNull()?.id ?: "1"
    }

    /**
     * The other contract callbacks are not used by this screen and do nothing.
     */
    override fun queryBookListResult(result: BookListResult) {

    }

    override fun queryWordListResult(result: WordListResult) {

    }

    override fun queryBookContentResult(result: BookContentResult) {
    }

    override fun searchBookResult(result: BookListResult) {

    }
}
