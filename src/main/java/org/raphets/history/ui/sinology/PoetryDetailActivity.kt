/*
 * Shows the detail screen for one classical poem. It reads an id and a title from the launching
 * intent, asks PoemPresenter for the detail, and receives it back through queryPoemDetailResult,
 * which stores it in mPoemDetail and decides which tabs are visible. Four tabs (main text,
 * annotation, translation and appreciation) re-render the one content view from that stored result
 * and keep one tab marked selected. Settings for text size, line spacing and page theme are loaded
 * from SPUtil before the request is sent. They are applied to the content view and can be changed
 * and saved again from a bottom sheet opened through the toolbar menu.
 */
package org.raphets.history.ui.sinology

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_poetry_detail.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.sinology.contract.PoemContract
import org.raphets.history.ui.sinology.model.PoemDetailRequest
import org.raphets.history.ui.sinology.model.PoemDetailResult
import org.raphets.history.ui.sinology.model.PoemInfo
import org.raphets.history.ui.sinology.model.PoemTranslationInfo
import org.raphets.history.ui.sinology.presenter.PoemPresenter
import org.raphets.history.utils.DanweiUtil
import org.raphets.history.utils.SPUtil

class PoetryDetailActivity : BaseActivity<PoemPresenter>(), PoemContract.View {
    /**
     * Stays null until queryPoemDetailResult runs, so every tab handler reads it with safe calls
     * and renders an empty string if tapped before the result arrives.
     */
    private var mPoemDetail: PoemDetailResult? = null
    private var poemId: String? = null
    /**
     * Text size in dip. The dialog buttons keep it between 10 and 30.
     */
    private var mTextSize = 16
    /**
     * Theme code read by setPageTheme: 100 gives a white background, 200 the green background, and
     * 300 a black background with light text.
     */
    private var mPageTheme = 100
    /**
     * Extra line spacing in dp. The dialog offers only 2, 5, 10 and 15, matched in order to its
     * four spacing circles.
     */
    var mLineSpace = 5//默认行间距
    /**
     * The order matters: settings are applied before the request is sent, and the main tab is
     * pre-selected so that it matches the content first shown by queryPoemDetailResult.
     */
    override fun onCreate() {
        // poemId becomes poem_id in the request built by queryPoemDetail.
        poemId = intent.getStringExtra("id")
        val title = intent.getStringExtra("title")
        setToolbar(toolbar, title)
        //显示加载视图
        showLoadingView()
        initSetting()
        tv_title_poetry?.text = title
        //默认显示正文
        tv_poem_main.isSelected = true
        //查询古文详情
        queryPoemDetail()

        //添加触发器
        addListener()
    }

    /**
     * Each tab scrolls back to the top, replaces the content view's text and then moves the
     * selected flag. If the tapped tab is already selected, it still re-renders but leaves the
     * flags as they are.
     */
    private fun addListener() {
        //显示古文正文
        tv_poem_main.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                scrollView_poetry_detail.smoothScrollTo(0, 0)
                //切换到古文正文
                RichText.from(mPoemDetail?.poetry?.poem_content ?: "").
                        into(tv_content_poetry)
                if (!tv_poem_main.isSelected) {
                    tv_poem_main.isSelected = true
                    tv_poem_annotation.isSelected = false
                    tv_poem_translation.isSelected = false
                    tv_poem_appreciation.isSelected = false
                }
            }

        })
        //显示古文注解
        tv_poem_annotation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                scrollView_poetry_detail.smoothScrollTo(0, 0)
                //切换到古文注解
                RichText.from(mPoemDetail?.poetry?.poem_annotation ?: "").
                        into(tv_content_poetry)
                if (!tv_poem_annotation.isSelected) {
                    tv_poem_main.isSelected = false
                    tv_poem_annotation.isSelected = true
                    tv_poem_translation.isSelected = false
                    tv_poem_appreciation.isSelected = false
                }
            }

        })
        //显示古文翻译
        tv_poem_translation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //滚动到顶部
                scrollView_poetry_detail.smoothScrollTo(0, 0)
                //切换到古文翻译
                val translation = StringBuilder()
                // Entries in poetry_translation carry a type. Only "translation" entries are
                // joined, each as name, newline, content, newline. For example, two entries give
                // "N1\nC1\nN2\nC2\n". With no result yet, the empty list renders an empty string.
                for (poem in mPoemDetail?.poetry_translation ?: ArrayList<PoemTranslationInfo>()) {
                    if (TextUtils.equals(poem?.poem_translation_type,"translation")){
                        translation.append(poem?.poem_translation_name).append("\n").
                                append(poem?.poem_translation_content).append("\n")
                    }
                }
                RichText.from(translation.toString()).
                        into(tv_content_poetry)
                if (!tv_poem_translation.isSelected) {
                    tv_poem_main.isSelected = false
                    tv_poem_annotation.isSelected = false
                    tv_poem_translation.isSelected = true
                    tv_poem_appreciation.isSelected = false
                }
            }

        })
        //显示古文赏析
        tv_poem_appreciation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //滚动到顶部
                scrollView_poetry_detail.smoothScrollTo(0, 0)
                //切换到古文赏析
                val appreciation = StringBuilder()
                // Same join as the translation tab, filtered to "appreciation" entries instead.
                for (poem in mPoemDetail?.poetry_translation ?: ArrayList<PoemTranslationInfo>()) {
                    if (TextUtils.equals(poem?.poem_translation_type,"appreciation")){
                        appreciation.append(poem?.poem_translation_name).append("\n").
                                append(poem?.poem_translation_content).append("\n")
                    }
                }
                RichText.from(appreciation.toString()).
                        into(tv_content_poetry)
                if (!tv_poem_appreciation.isSelected) {
                    tv_poem_main.isSelected = false
                    tv_poem_annotation.isSelected = false
                    tv_poem_translation.isSelected = false
                    tv_poem_appreciation.isSelected = true
                }
            }

        })
    }

    /**
     * The reply arrives asynchronously through queryPoemDetailResult, not as a return value.
     */
    private fun queryPoemDetail() {
        val detailRequest = PoemDetailRequest()
        detailRequest.poem_id = poemId
        mPresenter.queryPoemDetailRequest(detailRequest)
    }

    /**
     * Registers this activity with the presenter, so that its results can be delivered to the
     * PoemContract.View methods below.
     */
    override fun initPresenter() {
        mPresenter.setView(this, this)
    }


    //初始化设置
    private fun initSetting() {
        // Each setting falls back to the same default as its field when nothing is stored. The `as
        // Int` casts require the stored values to be Ints.
        mTextSize = SPUtil.get(mContext, "default_page_text_size", 16) as Int
        mPageTheme = SPUtil.get(mContext, "default_page_theme", 100) as Int
        mLineSpace = SPUtil.get(mContext, "default_page_line_space", 5) as Int
        // The stored dp value goes through DanweiUtil.dp2px. The result is passed as the additive
        // spacing in pixels, with the multiplier left at 1.
        tv_content_poetry?.setLineSpacing(DanweiUtil.dp2px(mContext, mLineSpace).toFloat(), 1f)
        tv_content_poetry?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
        // System night mode overrides the saved theme for this screen only. The value 300 is not
        // written back, so the saved preference is kept.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {//如果为夜间模式
            mPageTheme = 300//改为黑夜模式
        }
        // Also called from the dialog's theme listener after mPageTheme changes. The views are
        // reached with safe calls.
        setPageTheme()
    }

    //设置主题
    private fun setPageTheme() {
        // Codes other than 100, 200 and 300 match no branch, so the layout's own colours stay in
        // place.
        when (mPageTheme) {
            100 -> {
                tv_title_poetry?.setTextColor(resources.getColor(R.color.black_normal))
                tv_content_poetry?.setTextColor(resources.getColor(R.color.black_normal))
                scrollView_poetry_detail?.setBackgroundColor(resources.getColor(R.color.white))
            }
            200 -> {
                tv_title_poetry?.setTextColor(resources.getColor(R.color.black_normal))
                tv_content_poetry?.setTextColor(resources.getColor(R.color.black_normal))
                scrollView_poetry_detail?.setBackgroundColor(resources.getColor(R.color.green_bg))
            }
            300 -> {
                tv_title_poetry?.setTextColor(resources.getColor(R.color.gray_white))
                tv_content_poetry?.setTextColor(resources.getColor(R.color.gray_white))
                scrollView_poetry_detail?.setBackgroundColor(resources.getColor(R.color.black_normal))
            }
        }
    }
    //顶栏菜单
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.html_detail_menu, menu)
        return true
    }

    /**
     * The settings item opens the dialog, and every item, including that one, is still passed to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.page_setting) {
            showSettingDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    //底部弹出设置对话框
    private fun showSettingDialog() {
        // A new sheet and layout are built on each menu tap. The listeners write straight into
        // this activity's fields and views, so changes show behind the open sheet.
        val dialog = BottomSheetDialog(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_page_setting, null)
        dialog.setContentView(view)
        val fontSize = view.findViewById<TextView>(R.id.tv_font_size)
        val fontSub = view.findViewById<TextView>(R.id.tv_font_sub)
        val fontAdd = view.findViewById<TextView>(R.id.tv_font_add)
        val oneLineSpace = view.findViewById<ImageView>(R.id.iv_one_line_space)
        val twoLineSpace = view.findViewById<ImageView>(R.id.iv_two_line_space)
        val threeLineSpace = view.findViewById<ImageView>(R.id.iv_three_line_space)
        val fourLineSpace = view.findViewById<ImageView>(R.id.iv_four_line_space)
        val themeGroup = view.findViewById<RadioGroup>(R.id.rg_page_settings)
        // The radio button is checked before the listener is attached at 260. Setting the initial
        // state this way does not fire the listener or write the theme back to SPUtil.
        when (mPageTheme) {
            100 -> themeGroup.check(R.id.rb_white)
            200 -> themeGroup.check(R.id.rb_green)
            300 -> themeGroup.check(R.id.rb_black)
            else ->{}
        }
        // Highlights the circle that matches the current spacing. A stored value other than 2, 5,
        // 10 or 15 leaves all four circles with their layout backgrounds.
        when (mLineSpace) {
            2 -> {
                oneLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            5 -> {
                oneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            10 -> {
                oneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
            15 -> {
                oneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
            }
            else ->{}
        }
        // The displayed number is the same value that both buttons below change and save.
        fontSize.text = mTextSize.toString() + ""
        fontSub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Decrements only from above 10, so the smallest size reachable here is 10. At 10
                // the tap does nothing.
                if (mTextSize > 10) {
                    mTextSize--
                    fontSize.text = mTextSize.toString() + ""
                    tv_content_poetry?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
                    SPUtil.put(mContext, "default_page_text_size", mTextSize)//更新默认文字大小
                }
            }
        })
        fontAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Increments only from below 30, so 30 is the largest size reachable. Each change
                // is applied at once and saved.
                if (mTextSize < 30) {
                    mTextSize++
                    fontSize.text = mTextSize.toString() + ""
                    tv_content_poetry?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize.toFloat())
                    SPUtil.put(mContext, "default_page_text_size", mTextSize)//更新默认文字大小

                }
            }
        })

        // Each branch sets the code, saves it and then repaints. A theme chosen here also replaces
        // the night-mode override for the rest of this screen's life.
        themeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_white -> {
                    mPageTheme = 100
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                R.id.rb_green -> {
                    mPageTheme = 200
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                R.id.rb_black -> {
                    mPageTheme = 300
                    SPUtil.put(mContext, "default_page_theme", mPageTheme)
                    setPageTheme()
                }
                else -> {

                }
            }
        }
        // The four spacing handlers differ only in the value (2, 5, 10 or 15) and in which circle
        // becomes black. Each one updates the field, the content view and the stored preference
        // together.
        oneLineSpace.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mLineSpace = 2
                if (tv_content_poetry != null) {
                    tv_content_poetry.setLineSpacing(DanweiUtil.dp2px(mContext, 2).toFloat(), 1f)
                }
                SPUtil.put(mContext, "default_page_line_space", 2)//更新默认行间距
                oneLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
        })
        twoLineSpace.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mLineSpace = 5
                tv_content_poetry?.setLineSpacing(DanweiUtil.dp2px(mContext, 5).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", 5)
                oneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
        })
        threeLineSpace.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mLineSpace = 10
                tv_content_poetry?.setLineSpacing(DanweiUtil.dp2px(mContext, 10).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", 10)
                oneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
            }
        })
        fourLineSpace.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mLineSpace = 15
                tv_content_poetry?.setLineSpacing(DanweiUtil.dp2px(mContext, 15).toFloat(), 1f)
                SPUtil.put(mContext, "default_page_line_space", 15)
                oneLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                twoLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                threeLineSpace.setBackgroundResource(R.drawable.gray_circle_stoke)
                fourLineSpace.setBackgroundResource(R.drawable.black_circle_stoke)
            }
        })

        dialog.show()
    }


    override fun queryPoemListResult(result: List<PoemInfo>) {

    }

    /**
     * Runs when the presenter delivers the detail. It hides the loading view shown in onCreate and
     * stores the result for the tab handlers.
     */
    override fun queryPoemDetailResult(result: PoemDetailResult) {
        hideLoadingView()
        mPoemDetail = result
        //设置作者朝代
        tv_dynasty_poetry?.text = result.poetry.poem_dynasty
        tv_author_poetry?.text = result.poetry.poem_author_name
        //显示正文
        if (!TextUtils.isEmpty(result.poetry.poem_content)) {
            RichText.from(result.poetry.poem_content). into(tv_content_poetry)
        }
        //显示注释
        if (!TextUtils.isEmpty(result.poetry?.poem_annotation ?: "")) {
            tv_poem_annotation.visibility = View.VISIBLE
        } else {
            tv_poem_annotation.visibility = View.GONE

        }
        //显示详情
        tv_poem_translation.visibility = View.GONE
        tv_poem_appreciation.visibility = View.GONE
        if (result.poetry_translation != null && result.poetry_translation.size > 0) {
            for (item in result.poetry_translation) {
                if (TextUtils.equals(item.poem_translation_type,"translation")){
                    tv_poem_translation.visibility = View.VISIBLE
                }else if (TextUtils.equals(item.poem_translation_type,"appreciation")){
                    tv_poem_appreciation.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * BaseActivity inflates this layout, and the synthetic view references used above come from
     * that same layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_poetry_detail
    }
}
