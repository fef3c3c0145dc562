/*
 * Shows one chapter of a book as rich HTML text and lets the reader page between chapters, switch
 * to the translation notes, and change theme, font size and line spacing. onCreate reads the book
 * and chapter ids from the intent, restores stored settings, asks BookPresenter for the chapter
 * and only then attaches listeners. The presenter answers through queryBookContentResult, which
 * caches the chapter in mBookContent and saves it as the last-read chapter. mBookContent,
 * mCatelogId and isShowingTranslation are shared by the click handlers, back handling and the
 * translation toggle, and each settings change is written to SPUtil at once so the next opening
 * reuses it.
 */
package org.raphets.history.ui.book

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_book_content.*

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.book.contract.BookContract
import org.raphets.history.ui.book.model.request.BookRequest
import org.raphets.history.ui.book.model.result.BookCatelogResult
import org.raphets.history.ui.book.model.result.BookContentResult
import org.raphets.history.ui.book.model.result.BookListResult
import org.raphets.history.ui.book.model.result.WordListResult
import org.raphets.history.ui.book.presenter.BookPresenter
import org.raphets.history.utils.DanweiUtil
import org.raphets.history.utils.SPUtil
import org.raphets.history.utils.ToastUitl

class BookContentActivity : BaseActivity<BookPresenter>(),
    BookContract.View,
    View.OnClickListener {

    /**
     * Last chapter delivered by the presenter; null until the first usable result, so every read
     * uses safe calls and falls back to an empty string.
     */
    private var mBookContent: BookContentResult? = null
    /**
     * Id of the chapter to request; starts from the intent and is replaced by the result's id, or
     * by prevId/nextId when paging.
     */
    private var mCatelogId: String? = null
    private var mBookId: String? = null
    /**
     * Shared by onClick, onBackPressed and exchangeTranslationData; when true the text view holds
     * the joined translation entries instead of the chapter.
     */
    private var isShowingTranslation = false    //是否显示译注
    /**
     * Media stream volume captured in onCreate and written back in onDestroy.
     */
    private var currentVolume = 0

    /**
     * Kept between 10 and 30 sp by the minus and plus buttons.
     */
    private var mTextSize = 16  //默认文字大小
    private var mPageTheme = 100    //默认白色
    /**
     * Extra line spacing in dp; setLineSpace highlights a button only for 2, 5, 10 or 15, so any
     * other stored value leaves all four gray.
     */
    private var mLineSpace = 5    //默认文字行间距

    override fun onCreate() {
        mBookId = intent.getStringExtra("id")
        mCatelogId = intent.getStringExtra("catalog_id")

        // The chapter is saved as last read under a per-book key before its content arrives;
        // queryBookContentResult later overwrites the same key with the id the server returns.
        if (!TextUtils.isEmpty(mCatelogId))
            SPUtil.put(mContext, "book_read_record_one$mBookId", mCatelogId)

        getCurrentVolume()

        // initSetting runs before addListener: setPageTheme calls rg_page_bg_setting.check, and
        // with the checked-change listener already attached that call could save the theme again,
        // including the night-mode value 300 that initSetting otherwise applies without storing.
        initSetting()
        queryBookContent()
        addListener()
    }

    /**
     * 获取媒体(音乐)默认音量值
     */
    private fun getCurrentVolume() {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC) //当前的媒体音量
    }

    /**
     * 设置媒体(音乐)默认值
     */
    private fun setVolume(volume: Int) {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // FLAG_PLAY_SOUND makes the system play its volume feedback sound while the value is
        // applied.
        am.setStreamVolume(
            AudioManager.STREAM_MUSIC, volume,
            AudioManager.FLAG_PLAY_SOUND
        )
    }

    /**
     * 添加监听事件
     */
    private fun addListener() {
        // Each branch stores its theme code and then repaints; setPageTheme checks the same button
        // again, which RadioGroup ignores for an already checked id, so the listener does not fire
        // a second time.
        this.rg_page_bg_setting.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.rb_setting_white -> {
                    mPageTheme = 100
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                R.id.rb_setting_green -> {
                    mPageTheme = 200
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                R.id.rb_setting_black -> {
                    mPageTheme = 300
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
            }
        }

        this.tv_translation_top.setOnClickListener(this)
        this.tv_html.setOnClickListener(this)
        this.scrollView_html.setOnClickListener(this)
        this.iv_back.setOnClickListener(this)
        this.tv_translation.setOnClickListener(this)
        this.tv_pre_book_read.setOnClickListener(this)
        this.tv_next_book_read.setOnClickListener(this)
        this.rb_setting_white.setOnClickListener(this)
        this.rb_setting_green.setOnClickListener(this)
        this.rb_setting_black.setOnClickListener(this)
        this.rg_page_bg_setting.setOnClickListener(this)

        this.read_setting_tv_font_minus.setOnClickListener(this)
        this.read_setting_tv_font.setOnClickListener(this)
        this.read_setting_tv_font_plus.setOnClickListener(this)
        this.iv_line_space_one.setOnClickListener(this)
        this.iv_line_space_two.setOnClickListener(this)
        this.iv_line_space_three.setOnClickListener(this)
        this.iv_line_space_four.setOnClickListener(this)
    }

    /**
     * 查询章节内容
     */
    private fun queryBookContent() {
        val request = BookRequest()
        // The token is a fixed string sent with every request; the id is whatever mCatelogId holds
        // at call time, so callers must set it before calling.
        request.token = "gswapi"
        request.id = mCatelogId

        mPresenter.queryBookContentRequest(request)
    }

    /**
     * 初始化设置（TextSize，日/夜，字体颜色、背景色）
     */
    private fun initSetting() {
        // The casts rely on these keys having been written as Int, as every SPUtil.put in this
        // class does.
        mTextSize = SPUtil.get(mContext, "default_page_text_size", 16) as Int
        mPageTheme = SPUtil.get(mContext, "default_page_theme", 100) as Int
        mLineSpace = SPUtil.get(mContext, "default_page_line_space", 5) as Int
        
        this.tv_html.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat())
        // The stored dp value is converted by DanweiUtil.dp2px and passed as extra pixels between
        // lines with a multiplier of 1.0; with the default 5 each line gets dp2px(5) extra pixels.
        this.tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
        this.read_setting_tv_font.text = "${mTextSize}"

        // Night mode forces the dark theme for this session only; the stored theme is not changed,
        // so leaving night mode brings back the saved choice.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
            mPageTheme = 300

        setPageTheme()
        setLineSpace()
    }

    /**
     * 设置行间距选中状态
     */
    private fun setLineSpace() {
        // Draws the black stroke on exactly one button and gray on the rest: 2 selects the first,
        // 5 the second, 10 the third, 15 the fourth.
        when (mLineSpace) {
            2 -> {
                this.iv_line_space_one.setBackgroundResource(R.drawable.black_circle_stoke)
                this.iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            5 -> {
                this.iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_two.setBackgroundResource(R.drawable.black_circle_stoke)
                this.iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            10 -> {
                this.iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_three.setBackgroundResource(R.drawable.black_circle_stoke)
                this.iv_line_space_four.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            15 -> {
                this.iv_line_space_one.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_two.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_three.setBackgroundResource(R.drawable.gray_circle_stoke)
                this.iv_line_space_four.setBackgroundResource(R.drawable.black_circle_stoke)
            }
        }
    }

    /**
     * 设置页面主题，100为白色，200为绿色，300为夜间模式
     * 日间模式：白色背景+黑色字，绿色背景+黑色字
     * 夜间模式：黑色背景+灰色字
     */
    private fun setPageTheme() {
        // A code other than 100, 200 or 300 changes nothing, leaving the current colors and radio
        // selection as they are.
        when (mPageTheme) {
            100 -> {
                this.tv_html.setTextColor(resources.getColor(R.color.black_normal))
                this.rl_bg.setBackgroundColor(resources.getColor(R.color.white))
                this.rg_page_bg_setting.check(R.id.rb_setting_white)
            }
            200 -> {
                this.tv_html.setTextColor(resources.getColor(R.color.black_normal))
                this.rl_bg.setBackgroundColor(resources.getColor(R.color.green_bg))
                this.rg_page_bg_setting.check(R.id.rb_setting_green)
            }
            300 -> {
                this.tv_html.setTextColor(resources.getColor(R.color.gray_white))
                this.rl_bg.setBackgroundColor(resources.getColor(R.color.black_normal))
                this.rg_page_bg_setting.check(R.id.rb_setting_black)
            }
        }
    }

    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_translation, R.id.tv_translation_top -> {
                exchangeTranslationData()
            }
            R.id.tv_html -> {
                // Tapping the text toggles the title bar, both paging buttons and the bottom menu
                // together, using the title bar's visibility as the state for all four.
                if (this.rl_title_bar.visibility == View.VISIBLE) {
                    this.rl_title_bar.visibility = View.GONE
                    this.tv_pre_book_read.visibility = View.GONE
                    this.tv_next_book_read.visibility = View.GONE
                    this.ll_bottom_menu.visibility = View.GONE
                } else {
                    this.rl_title_bar.visibility = View.VISIBLE
                    this.tv_pre_book_read.visibility = View.VISIBLE
                    this.tv_next_book_read.visibility = View.VISIBLE
                    this.ll_bottom_menu.visibility = View.VISIBLE
                }
            }
            R.id.iv_back -> {
                // First press returns from the translation to the chapter text; only when the
                // chapter is already shown does it close the screen, the same two steps as
                // onBackPressed.
                if (isShowingTranslation) {
                    isShowingTranslation = false
                    this.tv_translation_top.text = "译注"
                    this.tv_translation.text = "译注"
                    RichText.fromHtml(mBookContent?.tb_bookview?.cont ?: "")
                        .clickable(false)
                        .into(this.tv_html)
                } else {
                    finish()
                }
            }
            R.id.tv_pre_book_read -> {  //点击上一话
                // The id is turned into its string form before comparing, so prevId 0 given as a
                // number or as a string both mean there is no earlier chapter: the toast shows and
                // the current chapter stays.
                if (TextUtils.equals("${mBookContent?.prevId}", "0"))
                    ToastUitl.showShort("已经是第一章了")
                else {
                    // Scrolling to the top first makes the new chapter start at its beginning;
                    // mCatelogId is set before queryBookContent because that method reads it.
                    this.scrollView_html.scrollTo(0, 0)
                    mCatelogId = mBookContent?.prevId
                    queryBookContent()
                }
            }
            R.id.tv_next_book_read -> { //点击下一话
                if (TextUtils.equals("${mBookContent?.nextId}", "0"))
                    ToastUitl.showShort("已经最后一章了")
                else {
                    this.scrollView_html.scrollTo(0, 0)
                    mCatelogId = mBookContent?.nextId
                    queryBookContent()
                }
            }
            R.id.rb_setting_white, R.id.rb_setting_green, R.id.rb_setting_black, R.id.rg_page_bg_setting -> {     //页面设置在选中监听中处理
            }
            R.id.read_setting_tv_font_minus -> {    //减小字体大小
                // Size moves by 1 sp inside 10..30: from the default 16, six presses reach 10 and
                // further presses do nothing; the label, text view and stored value are updated
                // together.
                if (mTextSize > 10) {
                    mTextSize -= 1
                    this.read_setting_tv_font.text = "${mTextSize}"
                    this.tv_html.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat())
                    SPUtil.put(mContext, "default_page_text_size", mTextSize)
                }
            }
            R.id.read_setting_tv_font -> {
            }
            R.id.read_setting_tv_font_plus -> {     //增大字体大小
                if (mTextSize < 30) {
                    mTextSize += 1
                    this.read_setting_tv_font.text = "${mTextSize}"
                    this.tv_html.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat())
                    SPUtil.put(mContext, "default_page_text_size", mTextSize)
                }
            }
            R.id.iv_line_space_one -> {
                // Each spacing button sets its dp value, applies it, saves it and refreshes the
                // highlight; the values 2, 5, 10 and 15 have to match the cases in setLineSpace.
                mLineSpace = 2
                this.tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                setLineSpace()
            }
            R.id.iv_line_space_two -> {
                mLineSpace = 5
                this.tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                setLineSpace()
            }
            R.id.iv_line_space_three -> {
                mLineSpace = 10
                this.tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                setLineSpace()
            }
            R.id.iv_line_space_four -> {
                mLineSpace = 15
                this.tv_html.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1.0f)
                SPUtil.put(mContext, "default_page_line_space", mLineSpace)
                setLineSpace()
            }
        }
    }


    /**
     * 切换译注数据
     */
    private fun exchangeTranslationData() {
        // Switching to notes appends each entry's cont plus a newline and renders the joined
        // string as non-clickable HTML, so entries A and B become A, newline, B, newline. Without
        // a note list the labels and flag still switch but the text stays; queryBookContentResult
        // hides both buttons in that case.
        if (!isShowingTranslation) {
            this.tv_translation_top.text = "正文"
            this.tv_translation.text = "正文"
            isShowingTranslation = true
            val sb = StringBuilder()
            val bvfanyis = mBookContent?.tb_fanyis?.bvfanyis
            if (bvfanyis != null) {
                bvfanyis.forEach {
                    sb.append(it.cont + "\n")
                }
                RichText.fromHtml(sb.toString())
                    .clickable(false)
                    .into(this.tv_html)
            }
        } else {
            // Switching back re-renders the cached chapter HTML, or an empty string if nothing has
            // loaded.
            isShowingTranslation = false
            this.tv_translation_top.text = "译注"
            this.tv_translation.text = "译注"
            RichText.fromHtml(mBookContent?.tb_bookview?.cont ?: "")
                .clickable(false)
                .into(this.tv_html)
        }
    }

    /**
     * Only queryBookContentResult is used by this screen; the other BookContract callbacks have
     * empty bodies.
     */
    override fun searchBookResult(result: BookListResult) {

    }

    override fun queryBookListResult(result: BookListResult) {

    }

    override fun queryCatelogListDetailResult(result: BookCatelogResult) {

    }

    override fun queryBookContentResult(result: BookContentResult?) {
        // A null result or one without tb_bookview is ignored, so the previous chapter and
        // mBookContent remain.
        if (result?.tb_bookview == null) return
        result.let {
            mBookContent = it
            // The id from the server replaces the requested one and is saved as the last-read
            // chapter for this book.
            mCatelogId = it.tb_bookview?.id
            SPUtil.put(mContext, "book_read_record_one$mBookId", mCatelogId)
            RichText.fromHtml(it.tb_bookview?.cont ?: "")
                .clickable(false)
                .into(this.tv_html)
            this.tv_catelog.text = it.tb_bookview?.nameStr ?: ""
            // Translation buttons are shown only when at least one note entry exists; a null list
            // counts as size 0.
            if (it.tb_fanyis != null && (it.tb_fanyis?.bvfanyis?.size ?: 0) > 0) {
                this.tv_translation.visibility = View.VISIBLE
                this.tv_translation_top.visibility = View.VISIBLE
            } else {
                this.tv_translation.visibility = View.GONE
                this.tv_translation_top.visibility = View.GONE
            }
        }
    }

    override fun queryWordListResult(result: WordListResult) {

    }

    override fun onBackPressed() {
        if (isShowingTranslation) {
            isShowingTranslation = false
            this.tv_translation_top.text = "译注"
            this.tv_translation.text = "译注"
            RichText.fromHtml(mBookContent?.tb_bookview?.cont ?: "")
                .clickable(false)
                .into(this.tv_html)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the media volume back to the level read in onCreate.
        setVolume(currentVolume)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_content
    }
}
