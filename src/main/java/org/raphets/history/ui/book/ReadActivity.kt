/*
 * Shows a book for reading as a vertical list of chapter texts, with a drawer listing chapter
 * titles. It restores the chapter and pixel offset where reading stopped. The book record comes
 * from the local database, or is a new Book holding only the intent's id. The chapter catalog
 * comes from the database once the book is downloaded; otherwise it comes from the presenter,
 * whose answer arrives in queryCatelogListDetailResult. Tapping the text opens a reused settings
 * dialog with chapter jumps, night mode, a progress bar, download-all and translation. A second
 * dialog handles style, text size, language and auto-scroll. Every scroll event writes the current
 * chapter and offset to the database, onDestroy writes them again, and setting changes are saved
 * through SysManager and reapplied with initUIStyle or initContent.
 */
package org.raphets.history.ui.book

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_read.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.database.AppDatabase
import org.raphets.history.database.entity.Book
import org.raphets.history.http.BookUtil
import org.raphets.history.ui.book.adapter.BookChapterListAdapter
import org.raphets.history.ui.book.adapter.ReadContentAdapter
import org.raphets.history.ui.book.contract.BookContract
import org.raphets.history.ui.book.model.Chapter
import org.raphets.history.ui.book.model.Setting
import org.raphets.history.ui.book.model.request.BookRequest
import org.raphets.history.ui.book.model.result.BookCatelogResult
import org.raphets.history.ui.book.model.result.BookContentResult
import org.raphets.history.ui.book.model.result.BookListResult
import org.raphets.history.ui.book.model.result.WordListResult
import org.raphets.history.ui.book.presenter.BookPresenter
import org.raphets.history.utils.BrightUtil
import org.raphets.history.utils.DialogUtil
import org.raphets.history.utils.ScreenUtil
import org.raphets.history.utils.SysManager
import org.raphets.history.utils.ToastUitl

/**
 * Of the BookContract.View callbacks, only queryCatelogListDetailResult has a body; the other
 * results are ignored here.
 */
class ReadActivity : BaseActivity<BookPresenter>(), BookContract.View {

    private var lastOnClickTime: Long = 0
    private var pointX: Float = 0.toFloat()
    private var pointY: Float = 0.toFloat()
    private var scrolledX: Float = 0.toFloat()
    private var scrolledY: Float = 0.toFloat()
    /**
     * Created in initData. saveLastChapterReadPosition does nothing while it is still null.
     */
    private var mContentLayoutManager: LinearLayoutManager? = null

    /**
     * Each setting change sets this before calling initUIStyle or initContent. initContent then
     * skips the scroll restore once and clears it, so a text-size or colour change leaves the
     * reader where they are instead of jumping back to the saved chapter.
     */
    private var settingChange: Boolean = false
    private var mSetting: Setting? = null
    private var mBook: Book? = null

    /**
     * Both adapters read from this list. queryCatelog and queryCatelogListDetailResult replace the
     * reference and pass the new list to both adapters. Chapter texts are later filled into these
     * same Chapter objects.
     */
    private var mChapterList: ArrayList<Chapter> = ArrayList()
    private var mChapterListAdapter: BookChapterListAdapter? = null
    private var mSettingDialog: Dialog? = null
    private var mSettingDetailDialog: Dialog? = null
    private var mContentAdapter: ReadContentAdapter? = null

    private var settingOnClickValidFrom: Float = 0.toFloat()
    private var settingOnClickValidTo: Float = 0.toFloat()
    private var doubleOnClickConfirmTime: Long = 200

    override fun getLayoutId(): Int {
        return R.layout.activity_read
    }

    override fun initPresenter() {
        mPresenter.setView(mContext, this)
    }

    /**
     * initData must run before addListener, because it creates the adapters the listeners attach
     * to. queryCatelog runs last because it reads the mBook that initData sets up.
     */
    override fun onCreate() {
        showLoadingView()
        initData()
        addListener()
        queryCatelog()
    }

    /**
     * A history chapter number passed in the intent overrides the one stored with the book. This
     * initData call also runs the first initUIStyle, which schedules the first position restore.
     */
    private fun initData() {
        val historyNum = intent.getStringExtra("book_history_chapter_num")
        val bookId = intent.getStringExtra("id")
        mBook = AppDatabase.getInstance(this).bookDao().getBook(bookId)
        if (mBook == null) {
            mBook = Book()
            mBook?.bookId = bookId
        }

        if (!TextUtils.isEmpty(historyNum)) {
            mBook?.historyChapterNum = historyNum?.toInt() ?: 0
        }
        mSetting = SysManager.getSetting()
        mChapterListAdapter = BookChapterListAdapter(mChapterList)
        recyclerview_chapter_list.adapter = mChapterListAdapter

        settingOnClickValidFrom = (ScreenUtil.getScreenHeight() / 4).toFloat()
        settingOnClickValidTo = (ScreenUtil.getScreenHeight() / 4 * 3).toFloat()
        mContentLayoutManager = LinearLayoutManager(this)
        mContentLayoutManager?.orientation = RecyclerView.VERTICAL
        rv_content.layoutManager = mContentLayoutManager
        mContentAdapter = ReadContentAdapter(mChapterList, mBook)
        rv_content.adapter = mContentAdapter

        // Locked closed, so the drawer cannot be swiped open. Only the settings dialog's
        // openDrawer call opens it.
        dlRead.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        initUIStyle()
    }

    /**
     * In the network branch the loading view stays up until queryCatelogListDetailResult hides it.
     * initUIStyle then runs a second time, with the chapters present.
     */
    private fun queryCatelog() {
        if (mBook?.isDownloaded!!) {
            // In this branch chapters come only from the database; both adapters get the new list.
            mChapterList = AppDatabase.getInstance(mContext).chapterDao().getAllChapters(mBook?.bookId?:"") as ArrayList<Chapter>
            mChapterListAdapter?.replaceData(mChapterList)
            mContentAdapter?.replaceData(mChapterList)
            hideLoadingView()
        } else {
            val request = BookRequest()
            request.token = "YOUR_API_TOKEN"
            request.id = mBook?.bookId
            mPresenter.queryCatelogListRequest(request)
        }
    }

    /**
     * Styles the text area first, then the drawer's title list.
     */
    private fun initUIStyle() {
        initContent()
        initChapterTitleList()
    }

    /**
     * Day style takes its background and word colours from the setting, while night style uses the
     * fixed night colours. Brightness is forced only when it does not follow the system.
     */
    private fun initContent() {
        if (mSetting!!.isDayStyle()) {
            dlRead.setBackgroundResource(mSetting!!.readBgColor!!)
            tvReadProgress?.setTextColor(resources.getColor(mSetting!!.readWordColor!!))
        } else {
            dlRead.setBackgroundResource(R.color.sys_night_bg)
            tvReadProgress?.setTextColor(resources.getColor(R.color.sys_night_word))
        }
        if (!mSetting!!.isBrightFollowSystem) {
            BrightUtil.setBrightness(this, mSetting!!.brightProgress!!)//设置当前值为进度条进度
        }
        mContentAdapter?.notifyDataSetChangedBySetting()
        if (!settingChange) {
            Log.i("测试", mBook?.historyChapterNum.toString())
            delayTurnToChapter(mBook?.historyChapterNum)
        } else {
            settingChange = false
        }

        pb_loading?.visibility = View.GONE
    }

    /**
     * Waits 100 ms before jumping to the chapter's top, then queues the offset restore 100 ms
     * after that. A null position means chapter 0.
     */
    private fun delayTurnToChapter(position: Int?) {
        rv_content.postDelayed(Runnable {
            (rv_content.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position ?: 0, 0)
            delayTurnToLastChapterReadPosition(position ?: 0)
        }, 100)
    }

    /**
     * A negative offset puts the chapter's top above the viewport. For example, a lastReadPosition
     * of 550 puts the top 550 px above the screen, which brings back a scroll of 550 px into that
     * chapter.
     */
    private fun delayTurnToLastChapterReadPosition(position: Int) {
        rv_content.postDelayed(Runnable {
            // The offset is laid out from the top of the chapter, so a second restore lands on the
            // same place, and it stays the offset of the reading place. Later chapter jumps clear
            // it first.
            mContentLayoutManager!!.scrollToPositionWithOffset(position, -mBook?.lastReadPosition!!)
        }, 100)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addListener() {
        // Returning false lets the touch go on, so the item click below still fires.
        mContentAdapter?.setOnTouchListener { _, motionEvent ->
            pointY = motionEvent.rawY
            false
        }
        // Any tap on the text opens the settings dialog, and that also stops auto-scroll.
        mContentAdapter?.setOnItemClickListener { _, _, _ ->
            showSettingView()
        }

        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first onScrolled callback after the listener is attached saves nothing.
                if (isFirstInit) {
                    isFirstInit = false
                    return
                }
                saveLastChapterReadPosition(dy)
            }

        })
        // A chapter with no text yet is fetched, and getChapterContent makes the jump once the
        // text is there. A loaded chapter is jumped to at once, and the offset is reset to 0 so
        // the restore lands on its top.
        mChapterListAdapter?.setOnItemClickListener { adapter, view, i ->
            dlRead?.closeDrawer(Gravity.START)
            val chapter = adapter.getItem(i) as Chapter
            if (TextUtils.isEmpty(chapter.content)) {
                pb_loading?.visibility = View.VISIBLE
                getChapterContent(chapter,i)
            } else {
                mBook?.historyChapterNum = i
                mBook?.lastReadPosition = 0
                delayTurnToChapter(i)
            }
        }
    }

    /**
     * 2 px every 20 ms is about 100 px per second. Each step fires onScrolled, so the position is
     * saved to the database on every tick.
     */
    private fun autoScroll() {
        autoScrollOpening = true
        // Moves the text 2 px every 20 ms until showSettingView clears the flag.
        rv_content.post(object : Runnable {
            override fun run() {
                if (autoScrollOpening) {
                    rv_content.scrollBy(0, 2)
                    rv_content.postDelayed(this, 20)
                }
            }
        })
    }

    /**
     * Counts the chapters that have text, for getAllChapterData.
     */
    private var curCacheChapterNum = 0
    private var isFirstInit: Boolean = true
    /**
     * The runnable checks this flag before each step, so clearing it ends the chain at the next
     * tick.
     */
    private var autoScrollOpening: Boolean = false
    /**
     * The chapter stored is the last visible one. When two chapters share the screen, the lower
     * one is stored with offset 0, so a later restore opens at its top. The book is saved to the
     * database on every call.
     */
    private fun saveLastChapterReadPosition(dy: Int) {
        if (mContentLayoutManager == null) {
            return
        }
        val firstPosition = mContentLayoutManager!!.findFirstVisibleItemPosition()
        val endPosition = mContentLayoutManager!!.findLastVisibleItemPosition()

        // lastReadPosition is a pixel offset inside the current chapter. It grows by dy only while
        // one chapter fills the screen, and goes back to 0 once a chapter boundary is visible. A
        // call with no distance (the layout after a jump) leaves it as it is.
        // Example: 300 then 250 px of scrolling inside one chapter stores 550.
        if (firstPosition == endPosition) {
            mBook?.lastReadPosition = mBook?.lastReadPosition!! + dy
        } else if (dy != 0) {
            mBook?.lastReadPosition = 0
        }
        val curChapterIndex = mContentLayoutManager!!.findLastVisibleItemPosition()
        mBook?.historyChapterNum = curChapterIndex
        mBook?.let { AppDatabase.getInstance(this).bookDao().saveBook(it) }
        if (curChapterIndex < mChapterList.size) {
            // For example, index 4 of 20 chapters shows as 5/20.
            tvReadProgress?.text = "【${mChapterList[curChapterIndex].nameStr}】" + "•" + " ${curChapterIndex + 1}/${mChapterList.size} • 正文"
        }
    }

    /**
     * The dialog is built once and then re-shown. curProgress is computed only when it is built.
     * For example, last visible index 5 with 11 chapters gives 5*100/10 = 50; with one chapter or
     * none it stays 0.
     */
    private fun showSettingView() {
        autoScrollOpening = false
        if (mSettingDialog != null) {
            mSettingDialog?.show()
        } else {
            var curProgress = 0
            if (mChapterList.size > 1) {
                curProgress = (mContentLayoutManager!!.findLastVisibleItemPosition()) * 100 / (mChapterList.size - 1)
            }
            mSettingDialog = DialogUtil.createReadSetting(mContext, mSetting!!.isDayStyle(), curProgress,
                    View.OnClickListener {
                        finish()
                    },
                    View.OnClickListener {
                        // Steps back one chapter from the last visible one; at index 0 nothing
                        // happens. The offset is cleared so the jump lands on the chapter's top.
                        val lastIndex = mContentLayoutManager?.findLastVisibleItemPosition() ?: 0
                        if (lastIndex > 0 ){
                            mBook?.lastReadPosition = 0
                            delayTurnToChapter(lastIndex - 1)
                        }
                    },
                    View.OnClickListener {
                        // Steps forward one chapter; on the last chapter, or with no layout
                        // manager, nothing happens.
                        val lastIndex = mContentLayoutManager?.findLastVisibleItemPosition()
                        if (lastIndex != null && lastIndex < mChapterList.size-1){
                            mBook?.lastReadPosition = 0
                            delayTurnToChapter(lastIndex + 1)
                        }
                    },
                    View.OnClickListener {
                        // The drawer colours are refreshed before opening, because the style may
                        // have changed since they were set.
                        initChapterTitleList()
                        dlRead.openDrawer(Gravity.START)
                        mSettingDialog?.dismiss()
                    },
                    DialogUtil.OnClickNightAndDayListener { _, _, isCurDayStyle: Boolean -> changeNightAndDaySetting(isCurDayStyle) },
                    View.OnClickListener {
                        showSettingDetailView()
                    },
                    object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            pb_loading.visibility = View.VISIBLE
                            // Maps the 0–100 progress to a chapter index. For example, 11 chapters
                            // at progress 50 gives 50*10/100 = 5. A load is started for every
                            // progress change, whether or not the user made it.
                            val chapterIndex = progress * (mChapterList.size - 1) / 100
                            getChapterContent(mChapterList[chapterIndex],chapterIndex)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                        }

                    },
                    null,
                    DialogUtil.OnClickDownloadAllChapterListener { _, _, tvCurProgress -> getAllChapterData(tvCurProgress) },
                    View.OnClickListener {
                        mSettingDialog?.dismiss()
                        val intent = Intent(mContext, ReadTranslationActivity::class.java)
                        // The translation screen gets the whole book record under "data".
                        intent.putExtra("data", mBook)
                        startActivity(intent)
                    }
            )
        }
    }

    private fun showSettingDetailView() {
        // Only reached from the main dialog, so mSettingDialog is set by now. The main dialog is
        // closed before the detail dialog opens.
        mSettingDialog!!.dismiss()
        if (mSettingDetailDialog != null) {
            mSettingDetailDialog?.show()
        } else {
            mSettingDetailDialog = DialogUtil.createReadDetailSetting(this, mSetting,
                    object : DialogUtil.OnReadStyleChangeListener {
                        override fun onChange(readStyle: Int) {
                            changeStyle(readStyle)
                        }
                    },
                    View.OnClickListener {
                        reduceTextSize()
                    },
                    View.OnClickListener {
                        increaseTextSize()
                    },
                    View.OnClickListener {
                        // Toggle between language 1 and language 2
                        if (mSetting!!.language == 1) {
                            // Any value other than 1 becomes 1. The setting is saved, and
                            // settingChange keeps initUIStyle from jumping.
                            mSetting!!.language = 2
                        } else {
                            mSetting!!.language = 1
                        }
                        SysManager.saveSetting(mSetting)
                        settingChange = true
                        initUIStyle()
                    },
                    View.OnClickListener {
                    },
                    View.OnClickListener {
                        // Auto-scroll starts behind the dialog, which is then closed.
                        autoScroll()
                        mSettingDetailDialog?.dismiss()
                    })
        }
    }

    /**
     * Choosing a style always switches to day mode, because the styles only define day colours.
     * Values outside 1–5 store readStyle but keep the previous colours. Style 4 uses an image
     * resource as its background, which setBackgroundResource accepts just like a colour.
     */
    private fun changeStyle(readStyle: Int) {
        settingChange = true
        if (!mSetting!!.isDayStyle()) {
            mSetting!!.setDayStyle(true)
        }
        mSetting!!.readStyle = readStyle
        if (readStyle == 1) {
            mSetting!!.readBgColor = R.color.sys_protect_eye_bg
            mSetting!!.readWordColor = R.color.sys_protect_eye_word
        } else if (readStyle == 2) {
            mSetting!!.readBgColor = R.color.sys_common_bg
            mSetting!!.readWordColor = R.color.sys_common_word
        } else if (readStyle == 3) {
            mSetting!!.readBgColor = R.color.sys_blue_deep_bg
            mSetting!!.readWordColor = R.color.sys_blue_deep_word
        } else if (readStyle == 4) {
            mSetting!!.readBgColor = R.mipmap.theme_leather_bg
            mSetting!!.readWordColor = R.color.sys_leather_word
        } else if (readStyle == 5) {
            mSetting!!.readBgColor = R.color.sys_breen_bg
            mSetting!!.readWordColor = R.color.sys_breen_word
        }
        SysManager.saveSetting(mSetting)
        initUIStyle()
    }

    /**
     * Flips away from the dialog's current mode, and settingChange prevents a scroll jump.
     */
    private fun changeNightAndDaySetting(isCurDayStyle: Boolean) {
        mSetting!!.setDayStyle(!isCurDayStyle)
        SysManager.saveSetting(mSetting)
        settingChange = true
        initUIStyle()
    }

    /**
     * The size stays within 1..40. Only initContent runs, because the drawer colours do not depend
     * on the text size.
     */
    private fun reduceTextSize() {
        if (mSetting!!.readWordSize > 1) {
            mSetting!!.readWordSize -= 1
            SysManager.saveSetting(mSetting)
            settingChange = true
            initContent()
        }
    }

    private fun increaseTextSize() {
        if (mSetting!!.readWordSize < 40) {
            mSetting!!.readWordSize += 1
            SysManager.saveSetting(mSetting)
            settingChange = true
            initContent()
        }
    }

    /**
     * The drawer uses the same day or night colours as the text area.
     */
    private fun initChapterTitleList() {
        //初始化{目录，列表}的颜色
        if (mSetting!!.isDayStyle()) {
            tv_book_list.setTextColor(resources.getColor(mSetting!!.readWordColor!!))
            tv_chapter_sort.setTextColor(resources.getColor(mSetting!!.readWordColor!!))
        } else {
            tv_book_list.setTextColor(resources.getColor(R.color.sys_night_word))
            tv_chapter_sort.setTextColor(resources.getColor(R.color.sys_night_word))
        }

        //初始化目录背景
        if (mSetting!!.isDayStyle()) {
            ll_chapter_list_view.setBackgroundResource(mSetting!!.readBgColor!!)
        } else {
            ll_chapter_list_view.setBackgroundResource(R.color.sys_night_bg)
        }
    }

    override fun queryBookListResult(result: BookListResult?) {
    }

    override fun queryCatelogListDetailResult(result: BookCatelogResult?) {
        // When the chapter list is null, only the loading view is hidden and the lists stay as
        // they were. The name and summary copied into mBook are saved with the next scroll or in
        // onDestroy.
        if (result?.tb_bookviews?.bookviews != null) {
            mChapterList = result.tb_bookviews?.bookviews as ArrayList<Chapter>
            mBook?.name = result.tb_book?.nameStr
            mBook?.book_summary = result.tb_book?.cont
            mChapterListAdapter?.replaceData(mChapterList)
            mContentAdapter?.replaceData(mChapterList)
            initUIStyle()
        }
        hideLoadingView()
    }

    override fun queryBookContentResult(result: BookContentResult?) {

    }

    override fun queryWordListResult(result: WordListResult?) {
    }

    override fun searchBookResult(result: BookListResult?) {
    }

    /*-------------生命周期-----------------*/
    override fun onBackPressed() {
        // Back closes the main dialog first, then the detail dialog, then the drawer, and only
        // after those leaves the screen.
        if (mSettingDialog?.isShowing == true) {
            mSettingDialog?.dismiss()
            return
        }
        if (mSettingDetailDialog?.isShowing == true) {
            mSettingDetailDialog?.dismiss()
            return
        }
        if (dlRead.isDrawerOpen(Gravity.START)) {
            dlRead.closeDrawer(Gravity.START)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Writes the final chapter and offset for the next open.
        mBook?.let { AppDatabase.getInstance(this).bookDao().saveBook(it) }
        super.onDestroy()
    }


    /**
     * Looks for the chapter text in the database first, by chapter id and book id. Either path
     * jumps to the chapter with the offset cleared.
     */
    private fun getChapterContent(chapter: Chapter,position:Int) {
        val savedChapter = AppDatabase.getInstance(mContext).chapterDao().getChapter(chapter.id, mBook?.bookId?:"")
        if (!TextUtils.isEmpty(savedChapter?.content)) {
            mBook?.historyChapterNum = position
            mBook?.lastReadPosition = 0
            delayTurnToChapter(position)
            pb_loading?.visibility = View.GONE
            chapter.content = savedChapter?.content
            chapter.bookId = mBook?.bookId
            mContentAdapter?.notifyDataSetChanged()
            return
        }
        // On success the chapter is saved, so a later call takes the database branch. On failure
        // the spinner is hidden and the position is left unchanged.
        BookUtil.getChapterContent(chapter, object : BookUtil.ResultCallBack {
            override fun onSuccess(content: String?, translation: String?) {
                mBook?.historyChapterNum = position
                mBook?.lastReadPosition = 0
                delayTurnToChapter(position)
                pb_loading?.visibility = View.GONE
                chapter.translation = translation
                chapter.content = content
                chapter.bookId = mBook?.bookId
                mContentAdapter?.notifyDataSetChanged()
                AppDatabase.getInstance(mContext).chapterDao().saveChapter(chapter)
            }

            override fun onFailure(throwable: Throwable?) {
                pb_loading?.visibility = View.GONE
            }
        })
    }

    /**
     * A chapter counts as cached only when it has both text and a bookId. For example, with 10
     * chapters of which 4 are cached, the first fetched chapter shows 5*100/10 = 50 %.
     */
    private fun getAllChapterData(tvDownloadProgress: TextView) {
        curCacheChapterNum = 0
        for (chapter in mChapterList) {
            if (!TextUtils.isEmpty(chapter.content) && !TextUtils.isEmpty(chapter.bookId)) {
                curCacheChapterNum++
                continue
            }
            BookUtil.getChapterContent(chapter, object : BookUtil.ResultCallBack {
                override fun onSuccess(content: String?, translation: String?) {
                    chapter.translation = translation
                    chapter.content = content
                    chapter.bookId = mBook?.bookId
                    AppDatabase.getInstance(mContext).chapterDao().saveChapter(chapter)
                    curCacheChapterNum++
                    try {
                        tvDownloadProgress.text = "${curCacheChapterNum * 100 / mChapterList.size} %"
                    } catch (e: Exception) {
                    }
                    if (curCacheChapterNum == mChapterList.size) {
                        ToastUitl.showShort("缓存完成")
                        // Marking the book downloaded makes queryCatelog read chapters from the
                        // database next time.
                        mBook?.isDownloaded = true
                        mBook?.let { AppDatabase.getInstance(mContext).bookDao().saveBook(it) }
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                }
            })
        }
        // Here every chapter was cached before the loop; otherwise the last fetched chapter ends
        // the download above. A failed chapter leaves the book not downloaded.
        if (curCacheChapterNum == mChapterList.size) {
            ToastUitl.showShort("缓存完成")
            mBook?.isDownloaded = true
            mBook?.let { AppDatabase.getInstance(this).bookDao().saveBook(it) }
        }
    }

}
