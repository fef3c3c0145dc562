/*
 * Runs the settings screen: reading font size, line spacing and night mode from SPUtil, and
 * writing each change back as soon as it is tapped. onCreate first shows the version, then loads
 * the stored values into the fields and widgets in initNightMode and initData, and only then
 * attaches the listeners, so handlers start from the saved state. The fields mTextSize and
 * mLineSpace are the in-memory copy that the listeners change and persist. Version checks go
 * through MinePresenter, whose answer comes back in queryAppVersionInfoResult. Toggling night mode
 * saves the flag, posts an EventBus event and recreates this screen.
 */
package org.raphets.history.ui.other

import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import org.greenrobot.eventbus.EventBus
import org.raphets.history.Constants.MessageEvent
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.CommonWebActivity
import org.raphets.history.ui.MainActivity
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.other.contract.MineContract
import org.raphets.history.ui.other.presenter.MinePresenter
import org.raphets.history.utils.CheckVersionUtil
import org.raphets.history.utils.SPUtil
import org.raphets.history.utils.ToastUitl
import org.raphets.history.utils.Tools

class SettingActivity : BaseActivity<MinePresenter>(), MineContract.View {
    /**
     * Kept in step with the key default_page_text_size; initData overwrites this starting value
     * with the stored one.
     */
    private var mTextSize = 16 //当前页面字体大小
    /**
     * Kept in step with default_page_line_space; the listeners only ever write 2, 5, 10 or 15.
     */
    private var mLineSpace = 5 //当前页面行间距

    override fun onCreate() {
        setToolbar(findViewById(R.id.toolbar), "设置")

        findViewById<TextView>(R.id.tv_version_name_setting).text = "v " + Tools.getVersionName(this@SettingActivity)

        // 缓存大小
        findViewById<TextView>(R.id.tv_cache_size_setting).text = "0k"

        // 夜间模式
        initNightMode()

        // 初始化设置参数
        initData()
        // 事件监听
        addListener()
    }

    private fun initNightMode() {
        // The stored flag defaults to false, so with nothing saved the switch starts off; the cast
        // expects a Boolean under this key.
        findViewById<Switch>(R.id.switch_night_mode).isChecked = SPUtil.get(this, "night_mode", false) as Boolean

    }

    override fun initPresenter() {
        // Binds this activity as the view so the presenter can deliver queryAppVersionInfoResult
        // here.
        mPresenter.setView(this, this)
    }

    private fun initData() {
        // The defaults 16 and 5 match the field initializers, so a missing key leaves the fields
        // unchanged; the casts expect Int values under these keys.
        mTextSize = SPUtil.get(mContext, "default_page_text_size", 16) as Int

        mLineSpace = SPUtil.get(mContext, "default_page_line_space", 5) as Int

        findViewById<TextView>(R.id.read_setting_tv_font).text = mTextSize.toString()

        // Marks the circle for the stored spacing black and the other three gray; a stored value
        // other than 2, 5, 10 or 15 matches no branch and leaves the backgrounds from the layout.
        when (mLineSpace) {
            // 极窄
            2 -> {
                findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.black_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.gray_circle_stoke)
            }

            // 窄
            5 -> {
                findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.black_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.gray_circle_stoke)
            }

            // 中
            10 -> {
                findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.black_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.gray_circle_stoke)

            }

            // 宽
            15 -> {
                findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.gray_circle_stoke)
                findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.black_circle_stoke)

            }
        }


    }

    private fun addListener() {

        // 反馈
        findViewById<LinearLayout>(R.id.ll_feedback_setting).setOnClickListener {
            startActivity(Intent(mContext, FeedBackActivity::class.java))
        }

        // 缓存
        findViewById<LinearLayout>(R.id.ll_cache_setting).setOnClickListener {
            // Tapping anywhere on the row flips the checkbox, so the whole row acts as its toggle;
            // this handler does not store the new state.
            findViewById<CheckBox>(R.id.cb_cache_setting).isChecked = !findViewById<CheckBox>(R.id.cb_cache_setting).isChecked
        }

        // 清除缓存
        findViewById<LinearLayout>(R.id.ll_clear_cache_setting).setOnClickListener { }

        // 版本更新
        findViewById<LinearLayout>(R.id.ll_check_update_setting).setOnClickListener {
            mPresenter.queryAppVersionInfoRequest()
        }

        // 隐私政策
        findViewById<LinearLayout>(R.id.ll_privacy_policy_setting).setOnClickListener {
            // 隐私政策webView
            val wIntent = Intent(mContext, CommonWebActivity::class.java)
            // Passes the page title and address as extras under the keys title and web_url.
            wIntent.putExtra("title", "隐私政策")
            wIntent.putExtra("web_url", "https://history-app.example/history_v2/h5/privacy_policy")
            startActivity(wIntent)
        }

        // 夜间模式
        findViewById<LinearLayout>(R.id.ll_nighte_mode_setting).setOnClickListener {
            // The branch follows the switch's current state, not the stored flag: checked turns
            // night mode off, unchecked turns it on, and the flag is saved before the mode
            // changes.
            if (findViewById<Switch>(R.id.switch_night_mode).isChecked) {
                findViewById<Switch>(R.id.switch_night_mode).isChecked = false
                SPUtil.put(mContext, "night_mode", false)
                // 关闭夜间模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            } else {
                findViewById<Switch>(R.id.switch_night_mode).isChecked = true
                SPUtil.put(mContext, "night_mode", true)
                // 应用夜间模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            // 发送夜间模式切换事件
            EventBus.getDefault().post(MessageEvent(1))
            // 重新启动当前页
            startActivity(Intent(this, SettingActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }

        // 初始化设置参数的事件监听

        // 字体大小-
        findViewById<TextView>(R.id.read_setting_tv_font_minus).setOnClickListener {
            // Size stays within 10..30 from this side: at 11 a tap gives 10, which is shown and
            // saved, and later taps at 10 do nothing.
            if (mTextSize > 10) {
                mTextSize--
                findViewById<TextView>(R.id.read_setting_tv_font).text = mTextSize.toString()

                // 存储
                SPUtil.put(mContext, "default_page_text_size", mTextSize)
            }
        }


        // 字体大小+
        findViewById<TextView>(R.id.read_setting_tv_font_plus).setOnClickListener {
            // At 29 a tap gives 30, which is shown and saved; later taps at 30 do nothing.
            if (mTextSize < 30) {
                mTextSize++
                findViewById<TextView>(R.id.read_setting_tv_font).text = mTextSize.toString()
                // 存储
                SPUtil.put(mContext, "default_page_text_size", mTextSize)
            }
        }


        // 间距极窄
        findViewById<ImageView>(R.id.iv_line_space_one).setOnClickListener {
            // Each spacing circle sets its own value, saves it at once and repaints all four
            // circles so only it is black, matching the branch for the same value in initData.
            mLineSpace = 2
            // 存储
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.black_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.gray_circle_stoke)
        }

        // 间距窄
        findViewById<ImageView>(R.id.iv_line_space_two).setOnClickListener {
            // Same steps as the first circle, for spacing 5.
            mLineSpace = 5
            // 存储
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.black_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.gray_circle_stoke)
        }

        // 间距中
        findViewById<ImageView>(R.id.iv_line_space_three).setOnClickListener {
            // Same steps as the first circle, for spacing 10.
            mLineSpace = 10
            // 存储
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.black_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.gray_circle_stoke)
        }

        // 间距宽
        findViewById<ImageView>(R.id.iv_line_space_four).setOnClickListener {
            // Same steps as the first circle, for spacing 15.
            mLineSpace = 15
            // 存储
            SPUtil.put(mContext, "default_page_line_space", mLineSpace)

            findViewById<ImageView>(R.id.iv_line_space_one).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_two).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_three).setBackgroundResource(R.drawable.gray_circle_stoke)
            findViewById<ImageView>(R.id.iv_line_space_four).setBackgroundResource(R.drawable.black_circle_stoke)
        }
    }

    /**
     * 处理回退事件
     */
    override fun onBackPressed() {
        // Back opens MainActivity; super.onBackPressed is not called, so the default back handling
        // does not run here.
        startActivity(Intent(this@SettingActivity, MainActivity::class.java))
    }

    override fun queryAppVersionInfoResult(result: VersionInfo?) {
        // A null result and any target_version_code of 54 or less both end in the toast; for
        // example, 55 goes to handleVersionUpdate and 54 does not.
        if (result != null && result.target_version_code > 54) {
            CheckVersionUtil.getInstance().handleVersionUpdate(result)
        } else {
            ToastUitl.showShort("已经是最新版本了")
        }
    }

    override fun addFeedBackResult() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }
}
