/*
 * Shows a book's chapters with their translations in a vertical list, restores and records the
 * reading place, and offers settings, a chapter drawer and whole-book caching. onCreate builds the
 * adapters, then loads the chapter list from the local database for a downloaded book or through
 * the presenter, whose answer arrives in queryCatelogListDetailResult. The chapter list is shared
 * by the drawer adapter and the content adapter, so each new list is passed to both with
 * replaceData. The reading place is mBook's historyChapterNum plus the lastReadPosition pixel
 * offset; scrolling updates both and saves the book, and onDestroy saves it again. Setting changes
 * are saved with SysManager.saveSetting and then redrawn through initUIStyle or initContent.
 */
package org.raphets.history.ui.book

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_read.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.database.AppDatabase
import org.raphets.history.database.entity.Book
import org.raphets.history.http.BookUtil
import org.raphets.history.ui.book.adapter.BookChapterListAdapter
import org.raphets.history.ui.book.adapter.ReadTranslationAdapter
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
 * Acts as the presenter's view: the presenter gets this activity in initPresenter and returns its
 * results through the BookContract.View overrides below.
 */
class ReadTranslationActivity : BaseActivity<BookPresenter>(), BookContract.View {
    /**
     * Checked on every tick of autoScroll's runnable; setting it to false ends the scroll loop at
     * its next tick.
     */
    private var autoScrollOpening = false
    /**
     * Counts chapters that are cached during getAllChapterData, including ones already present;
     * reset to 0 at the start of each run.
     */
    private var curCacheChapterNum = 0
    private var lastOnClickTime: Long = 0
    private var mBook: Book? = null

    private var mChapterListAdapter: BookChapterListAdapter? = null
    private var mContentAdapter: ReadTranslationAdapter? = null
    private var mContentLayoutManager: LinearLayoutManager? = null
    private var mSetting: Setting? = null
    private var mSettingDetailDialog: Dialog? = null
    private var mSettingDialog: Dialog? = null

    /**
     * pointY receives the raw Y of the latest touch on the content list.
     */
    private var pointX = 0f
    private var pointY = 0f
    private var scrolledX = 0f
    private var scrolledY = 0f
    /**
     * Set to true just before a setting redraw, so initContent keeps the current place instead of
     * jumping back to historyChapterNum; initContent then resets it to false.
     */
    private var settingChange = false
    /**
     * Set in initData to a quarter and three quarters of the screen height, with integer division
     * first; for example, 1920 px gives 480 and 1440.
     */
    private var settingOnClickValidFrom = 0f
    private var settingOnClickValidTo = 0f
    private var doubleOnClickConfirmTime = 200L
    /**
     * Makes the scroll listener skip its first onScrolled call, so the first layout adds nothing
     * to the saved offset.
     */
    private var isFirstInit = true
    /**
     * Both adapters start with this instance. queryCatelog and queryCatelogListDetailResult assign
     * the field a new list, and the adapters only see that list after replaceData.
     */
    private var mChapterList: ArrayList<Chapter> = ArrayList()

    /**
     * initData has to run first, because addListener and queryCatelog use the adapters and mBook
     * that it creates. The loading view stays up until the chapter list has arrived.
     */
    override fun onCreate() {
        showLoadingView()
        initData()
        addListener()
        queryCatelog()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The Book passed in the "data" extra; its historyChapterNum and lastReadPosition carry
        // the reading place, and they persist because the book is saved through bookDao.
        mBook = intent.getSerializableExtra("data") as Book?
        mSetting = SysManager.getSetting()
        mChapterListAdapter = BookChapterListAdapter(mChapterList)
        recyclerview_chapter_list.adapter = mChapterListAdapter
        settingOnClickValidFrom = (ScreenUtil.getScreenHeight() / 4).toFloat()
        settingOnClickValidTo = (ScreenUtil.getScreenHeight() / 4 * 3).toFloat()
        mContentLayoutManager = LinearLayoutManager(this)
        mContentLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        rv_content.layoutManager = mContentLayoutManager
        mContentAdapter = ReadTranslationAdapter(mChapterList, mBook)
        rv_content.adapter = mContentAdapter
        // Locked closed so a swipe cannot open the drawer; only the catalogue handler in the
        // settings dialog opens it, with openDrawer.
        dlRead.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // On this first call settingChange is false, so initContent also schedules the jump to the
        // saved chapter.
        initUIStyle()

    }

    /**
     * 查詢目錄
     */
    private fun queryCatelog() {
        //已下载的书查询本地章节
        if (mBook?.isDownloaded!!) {
            // A downloaded book takes its chapters from the database and makes no network request;
            // the loading view is hidden straight away.
            mChapterList = AppDatabase.getInstance(mContext).chapterDao().getAllChapters(mBook?.bookId ?: "") as ArrayList<Chapter>
            mChapterListAdapter?.replaceData(mChapterList)
            mContentAdapter?.replaceData(mChapterList)
            hideLoadingView()
            return
        }
        // The result of this request comes back asynchronously in queryCatelogListDetailResult.
        val request = BookRequest().apply {
            token = "gswapi"
            id = mBook?.bookId
        }
        mPresenter.queryCatelogListRequest(request)
    }

    /**
     * 初始化UI
     */
    private fun initUIStyle() {
        initContent()
        initChapterTitleList()
    }

    /**
     * 初始化内容显示
     */
    private fun initContent() {
        // Day mode uses the chosen reading background and word colour, while night mode uses fixed
        // night resources. readBgColor may be a drawable (style 4 stores a mipmap), which is why
        // it is applied with setBackgroundResource.
        if (mSetting?.isDayStyle!!) {
            dlRead.setBackgroundResource(mSetting?.readBgColor!!)
            tvReadProgress?.setTextColor(resources.getColor(mSetting?.readWordColor!!))
        } else {
            dlRead.setBackgroundResource(R.color.sys_night_bg)
            tvReadProgress?.setTextColor(resources.getColor(R.color.sys_night_word))
        }
        // Brightness is set only when the setting does not follow the system.
        if (!mSetting?.isBrightFollowSystem!!) {
            BrightUtil.setBrightness(this, mSetting?.brightProgress!!)
        }
        mContentAdapter?.notifyDataSetChangedBySetting()
        // A plain load restores the saved chapter. A setting redraw stays where it is and only
        // clears the flag.
        if (!settingChange) {
            delayTurnToChapter(mBook?.historyChapterNum)
        } else
            settingChange = false
        pb_loading?.visibility = View.GONE
    }

    /**
     * Restores a place in two posted steps, each 100 ms apart. The first puts the chapter item's
     * top at the top of the screen, and the second moves lastReadPosition pixels into it. For
     * example, position 3 with offset 1200 shows item 3 first and then scrolls 1200 px down inside
     * it. A null position means chapter 0.
     */
    private fun delayTurnToChapter(position: Int?) {
        rv_content.postDelayed(Runnable {

            rv_content.layoutManager.let {
                (it as LinearLayoutManager).scrollToPositionWithOffset(position ?: 0, 0)
            }
            delayTurnToLastChapterReadPosition(position ?: 0)
        }, 100)

    }


    /**
     * A negative offset in scrollToPositionWithOffset moves the item upward, so the view shows
     * content further down the chapter.
     */
    private fun delayTurnToLastChapterReadPosition(position: Int) {
        rv_content.postDelayed(Runnable {
            // The offset is laid out from the top of the chapter, so a second restore lands on the
            // same place, and it stays the offset of the reading place. Later chapter jumps clear
            // it first, so they start at the top of their chapter.
            mContentLayoutManager!!.scrollToPositionWithOffset(position, -mBook?.lastReadPosition!!)
        }, 100)
    }


    /**
     * Gives the presenter its context and this view, so that results come back to the callbacks
     * below.
     */
    override fun initPresenter() {
        mPresenter.setView(mContext, this)
    }

    /**
     * 添加监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addListener() {
        // The listener returns false so the touch still goes on to the item click handling.
        mContentAdapter?.setOnTouchListener(View.OnTouchListener { v, event ->
            pointY = event.rawY
            false
        })
        // A tap on any content item opens the settings dialog, which also stops auto scroll.
        mContentAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                showSettingView()
            }
        })
        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //初次不滚动获取记录
                if (!isFirstInit) {
                    saveLastChapterReadPosition(dy)
                } else isFirstInit = false
            }
        })
        // A chapter picked from the drawer whose content is already in memory is shown at its top
        // at once. Otherwise the loading bar shows while getChapterContent finds the content
        // locally or fetches it.
        mChapterListAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                dlRead?.closeDrawer(Gravity.START)
                val chapter = adapter!!.getItem(i) as Chapter
                if (!TextUtils.isEmpty(chapter.content)) {
                    // The drawer index doubles as the content index, because both adapters hold
                    // the same list.
                    mBook?.historyChapterNum = i
                    mBook?.lastReadPosition = 0
                    delayTurnToChapter(i)
                } else {
                    pb_loading?.visibility = View.VISIBLE
                    getChapterContent(chapter, i)
                }
            }
        })

    }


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
     * 记录阅读位置
     */
    private fun saveLastChapterReadPosition(dy: Int) {
        // Returns before anything is recorded if the content layout manager has not been created
        // yet.
        if (mContentLayoutManager == null) {
            return
        }
        // The pixel offset only builds up while one chapter item fills the whole screen. Once two
        // items are visible after a real move, it goes back to 0, so the offset is always
        // measured inside a single chapter; a call with no distance (a jump's layout) keeps it.
        if (mContentLayoutManager!!.findFirstVisibleItemPosition() == mContentLayoutManager!!.findLastVisibleItemPosition()) {
            mBook?.let { it.lastReadPosition = it.lastReadPosition!! + dy }
        } else if (dy != 0) mBook?.lastReadPosition = 0
        // The chapter recorded is the last visible item; for example, with the end of chapter 4
        // and the start of chapter 5 on screen, index 5 is stored.
        val curChapterNum = mContentLayoutManager?.findLastVisibleItemPosition()!!
        mBook?.historyChapterNum = curChapterNum
        mBook?.let {
            AppDatabase.getInstance(this).bookDao().saveBook(it)
        }
        // The index is checked against the list size. Index 4 in a 20-chapter list shows as 5/20.
        if (curChapterNum<mChapterList.size)
        tvReadProgress.text = "【${mChapterList[curChapterNum].nameStr}】• ${curChapterNum + 1}/${mChapterList.size} • 译注"
    }

    /**
     * 展示设置
     */
    private fun showSettingView() {
        autoScrollOpening = false
        // The dialog is created once and then reused. Later openings show the progress value that
        // was computed when it was created.
        if (mSettingDialog != null)
            mSettingDialog?.show()
        else {
            // Maps the last visible chapter to 0..100. For example, index 5 of 11 chapters gives 5
            // * 100 / 10 = 50. With one chapter or none the value is 0, which avoids dividing by
            // zero.
            val progress: Int = if (mChapterList.size > 1)
                mContentLayoutManager?.findLastVisibleItemPosition()!! * 100 / (mChapterList.size - 1)
            else
                0
            // The handlers follow DialogUtil's argument order: finish, previous chapter, next
            // chapter, open drawer, night/day toggle, detail settings, seek bar, download all, and
            // finally rebinding the list.
            mSettingDialog = DialogUtil.createTranslationReadSetting(mContext, mSetting!!.isDayStyle, progress,
                View.OnClickListener { finish() },
                View.OnClickListener {
                    val lastPosition =
                        mContentLayoutManager?.findLastVisibleItemPosition()
                            ?: 0
                    // Steps one chapter back from the last visible chapter and starts at its top;
                    // nothing happens at chapter 0.
                    if (lastPosition > 0) {
                        mBook?.lastReadPosition = 0
                        delayTurnToChapter(lastPosition - 1)
                    }
                },
                View.OnClickListener {
                    val lastPosition = mContentLayoutManager?.findLastVisibleItemPosition()
                    // Steps one chapter forward, and stops at the last index.
                    if (lastPosition != null && lastPosition < mChapterList.size - 1) {
                        mBook?.lastReadPosition = 0
                        delayTurnToChapter(lastPosition + 1)
                    }
                },
                View.OnClickListener {
                    // The drawer is recoloured with the current style before it opens.
                    initChapterTitleList()
                    dlRead.openDrawer(Gravity.START)
                    mSettingDialog?.dismiss()
                },
                // 夜间 - 白天模式
                DialogUtil.OnClickNightAndDayListener({ dialog, view, isCurDayStyle ->
                    changeNightAndDaySetting(isCurDayStyle)
                }),
                // 设置面板
                View.OnClickListener { showSettingDetailView() },
                // 进度条监听
                object : SeekBar.OnSeekBarChangeListener {

                    override fun onProgressChanged(seekBar: SeekBar, seekProgress: Int, fromUser: Boolean) {
                        // Runs on every progress change, whether the user made it or not, and each
                        // change looks up or fetches that chapter.
                        pb_loading.visibility = View.VISIBLE
                        // This maps progress back to an index. For example, 11 chapters at 50 %
                        // gives 10 * 50 / 100 = 5. Since seekProgress stays in 0..100, the index
                        // stays in 0..size-1.
                        val curPos: Int = (mChapterList.size - 1) * seekProgress / 100
                        getChapterContent(mChapterList[curPos], curPos)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {

                    }
                },
                null,
                DialogUtil.OnClickDownloadAllChapterListener { dialog, view, tvDownloadProgress ->
                    getAllChapterData(tvDownloadProgress)

                },
                View.OnClickListener {
                    // Passes the current list to the content adapter again.
                    mContentAdapter?.replaceData(mChapterList)
                })
        }
    }

    /**
     * 展示详细设置
     */
    private fun showSettingDetailView() {
        // The detail dialog takes the place of the main one; like it, it is built once and then
        // reused.
        mSettingDialog!!.dismiss()
        if (mSettingDetailDialog != null) {
            mSettingDetailDialog?.show()
        } else {
            mSettingDetailDialog = DialogUtil.createReadDetailSetting(
                this, mSetting,
                object : DialogUtil.OnReadStyleChangeListener {
                    override fun onChange(readStyle: Int) {
                        changeStyle(readStyle)
                    }
                }
                , View.OnClickListener { reduceTextSize() }
                , View.OnClickListener { increaseTextSize() }
                , View.OnClickListener {
                    // Toggles language between 1 and 2, and any value other than 1 becomes 1.
                    // settingChange keeps the reading place during the redraw.
                    if (mSetting!!.language == 1) {
                        mSetting!!.language = 2
                    } else {
                        mSetting!!.language = 1
                    }
                    SysManager.saveSetting(mSetting)
                    settingChange = true
                    initUIStyle()
                },
                View.OnClickListener {},
                View.OnClickListener {
                    // Starts auto scroll and closes the dialog; the next tap on the content opens
                    // settings and stops it.
                    autoScroll()
                    mSettingDetailDialog?.dismiss()
                }
            )
        }
    }

    /**
     * 改变样式
     */
    private fun changeStyle(readStyle: Int) {
        // Choosing any style also switches to day mode. A style outside 1..5 is still stored, but
        // the colours stay as they were.
        settingChange = true
        if (!mSetting?.isDayStyle!!) {
            mSetting?.isDayStyle = true
        }

        mSetting?.readStyle = readStyle
        when (readStyle) {
            1 -> {
                mSetting?.readBgColor = R.color.sys_protect_eye_bg
                mSetting?.readWordColor = R.color.sys_protect_eye_word
            }
            2 -> {
                mSetting?.readBgColor = R.color.sys_common_bg
                mSetting?.readWordColor = R.color.sys_common_word
            }
            3 -> {
                mSetting?.readBgColor = R.color.sys_blue_deep_bg
                mSetting?.readWordColor = R.color.sys_blue_deep_word
            }
            4 -> {
                mSetting?.readBgColor = R.mipmap.theme_leather_bg
                mSetting?.readWordColor = R.color.sys_leather_word
            }
            5 -> {
                mSetting?.readBgColor = R.color.sys_breen_bg
                mSetting?.readWordColor = R.color.sys_breen_word
            }
        }
        SysManager.saveSetting(mSetting)
        initUIStyle()
    }

    private fun changeNightAndDaySetting(isCurDayStyle: Boolean) {
        // The listener reports the current mode, so the stored mode is its opposite.
        mSetting!!.isDayStyle = !isCurDayStyle
        SysManager.saveSetting(mSetting)
        settingChange = true
        initUIStyle()
    }

    /**
     * 缩小字体
     */
    private fun reduceTextSize() {
        // The word size stays within 1..40. Only the content is redrawn, and the chapter drawer
        // keeps its colours.
        if (mSetting?.readWordSize!! > 1) {
            mSetting?.readWordSize = mSetting?.readWordSize!! - 1
            SysManager.saveSetting(mSetting)
            settingChange = true
            initContent()
        }
    }

    /**
     * 增大字体
     */
    private fun increaseTextSize() {
        if (mSetting?.readWordSize!! < 40) {
            mSetting?.readWordSize = mSetting?.readWordSize!! + 1
            SysManager.saveSetting(mSetting)
            settingChange = true
            initContent()
        }
    }

    /**
     * 初始化章节标题列表
     */
    private fun initChapterTitleList() {
        // The drawer header and background follow the same day or night choice as the content.
        if (mSetting?.isDayStyle!!) {
            tv_book_list.setTextColor(resources.getColor(mSetting?.readWordColor!!))
            tv_chapter_sort.setTextColor(resources.getColor(mSetting?.readWordColor!!))
        } else {
            tv_book_list.setTextColor(resources.getColor(R.color.sys_night_word))
            tv_chapter_sort.setTextColor(resources.getColor(R.color.sys_night_word))
        }
        if (mSetting?.isDayStyle!!) {
            ll_chapter_list_view.setBackgroundResource(mSetting?.readBgColor!!)
        } else {
            ll_chapter_list_view.setBackgroundResource(R.color.sys_night_bg)
        }
    }

    /**
     * This screen makes no use of these results; the overrides are there only to fulfil the view
     * contract.
     */
    override fun searchBookResult(result: BookListResult?) {

    }

    override fun queryWordListResult(result: WordListResult?) {

    }

    /**
     * If the list is missing, the current chapters stay in place, but the loading view is still
     * hidden.
     */
    override fun queryCatelogListDetailResult(result: BookCatelogResult?) {
        if (result?.tb_bookviews?.bookviews != null) {
            mChapterList = result?.tb_bookviews?.bookviews as ArrayList<Chapter>
            mChapterListAdapter?.replaceData(mChapterList)
            mContentAdapter?.replaceData(mChapterList)
            initUIStyle()
        }
        hideLoadingView()
    }

    override fun queryBookContentResult(result: BookContentResult?) {
    }

    override fun queryBookListResult(result: BookListResult?) {
    }

    /**
     * Saves the book before the activity is destroyed, so the last place is kept even if the final
     * scroll saved nothing.
     */
    override fun onDestroy() {
        if (mBook != null)
            AppDatabase.getInstance(this).bookDao().saveBook(mBook!!)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read
    }

    /**
     * Looks in the database first, by chapter id and book id. With stored content, the content is
     * copied onto the list item and the view jumps to that chapter's top. Otherwise BookUtil
     * fetches content and translation, fills the item, and saves it. A failure only hides the
     * loading bar and leaves the list as it was.
     */
    private fun getChapterContent(chapter: Chapter, position: Int) {
        val curChapterData = AppDatabase.getInstance(mContext).chapterDao().getChapter(chapter.id, mBook?.bookId
            ?: "")
        if (curChapterData?.content != null && !TextUtils.isEmpty(curChapterData?.content)) {
            mBook?.historyChapterNum = position
            mBook?.lastReadPosition = 0
            delayTurnToChapter(position)
            pb_loading?.visibility = View.GONE
            chapter.content = curChapterData.content
            chapter.bookId = mBook?.bookId
            mContentAdapter?.notifyDataSetChanged()
        } else {
            // Callbacks from BookUtil change both the view and the shared list item.
            BookUtil.getChapterContent(chapter, object : BookUtil.ResultCallBack {
                override fun onSuccess(content: String?, translation: String?) {
                    mBook?.historyChapterNum = position
                    mBook?.lastReadPosition = 0
                    delayTurnToChapter(position)
                    pb_loading?.visibility = View.GONE
                    chapter.translation=translation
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
    }

    /**
     * 缓存该书所有章节内容
     */
    private fun getAllChapterData(tvDownloadProgress: TextView) {

        // Reset on each run; chapters that are already cached add to the count at once in the else
        // branch.
        curCacheChapterNum = 0
        for (chapter in mChapterList) {
            //判断该章节内容是否已下载
            if (TextUtils.isEmpty(chapter?.content) || TextUtils.isEmpty(chapter?.bookId)) {
                BookUtil.getChapterContent(chapter, object : BookUtil.ResultCallBack {
                    override fun onSuccess(content: String?, translation: String?) {
                        chapter.translation=translation
                        chapter.content = content
                        chapter.bookId = mBook?.bookId
                        AppDatabase.getInstance(mContext).chapterDao().saveChapter(chapter)
                        try {
                            // The count goes up before the percentage is worked out; for example,
                            // the third of 12 chapters shows 25 %. An exception from setting the
                            // text is ignored, and the increment has already happened by then.
                            tvDownloadProgress.text =
                                ((++curCacheChapterNum) * 100 / mChapterList.size).toString() + " %"
                        } catch (e: Exception) {
                        }
                        // The callback that brings the count to the list size shows the toast and
                        // marks the book as downloaded.
                        if (curCacheChapterNum == mChapterList.size) {
                            ToastUitl.showShort("缓存完成")
                            mBook?.isDownloaded = true
                            mBook?.let { AppDatabase.getInstance(mContext).bookDao().saveBook(it) }
                        }
                    }

                    override fun onFailure(throwable: Throwable?) {

                    }
                })
            } else {
                curCacheChapterNum++
            }
        }
        // Here every chapter was cached before the loop; otherwise the last fetched chapter ends
        // the download above. Once marked downloaded, queryCatelog reads chapters from the
        // database instead of the network, so a failed chapter leaves the book unmarked.
        if (curCacheChapterNum == mChapterList.size) {
            ToastUitl.showShort("缓存完成")
            mBook?.isDownloaded = true
            mBook?.let {
                AppDatabase.getInstance(this).bookDao().saveBook(it)
            }
        }


    }


    /**
     * Back closes the settings dialog first, then an open drawer, and only after that leaves the
     * activity.
     */
    override fun onBackPressed() {
        if (mSettingDialog != null && mSettingDialog?.isShowing!!) {
            mSettingDialog?.dismiss()
            return
        }
        if (dlRead.isDrawerOpen(Gravity.START)) {
            dlRead.closeDrawer(Gravity.START)
            return
        }
        super.onBackPressed()

    }
}
