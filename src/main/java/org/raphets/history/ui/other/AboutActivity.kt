/*
 * Shows the About screen: it fills in the version label, copies the email or contact text to the
 * clipboard on tap, and asks MinePresenter for the latest version info. The presenter is bound to
 * this view in initPresenter. Its answer is handled in queryAppVersionInfoResult, which either
 * passes the info to CheckVersionUtil or shows an up-to-date toast.
 */
package org.raphets.history.ui.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.other.contract.MineContract
import org.raphets.history.ui.other.presenter.MinePresenter
import org.raphets.history.utils.CheckVersionUtil
import org.raphets.history.utils.ToastUitl
import org.raphets.history.utils.Tools

class AboutActivity : BaseActivity<MinePresenter>(), MineContract.View {

    override fun onCreate() {
        setToolbar(findViewById(R.id.toolbar), "")
        // 版本赋值
        findViewById<TextView>(R.id.tv_version_about)?.run { text = "v" + Tools.getVersionName(this@AboutActivity) }
        // 监听
        addListener()
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
    }

    private fun addListener() {

        // 邮箱
        findViewById<LinearLayout>(R.id.llEmail).setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", findViewById<TextView>(R.id.tv_email_about_us).text.toString().trim()))
            ToastUitl.showShort("邮箱复制成功")
        }

        // 版本更新
        findViewById<LinearLayout>(R.id.llVersionUpdate).setOnClickListener {
            mPresenter?.queryAppVersionInfoRequest()
        }

        // Contact
        findViewById<LinearLayout>(R.id.llContact).setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", findViewById<TextView>(R.id.tvContact).text.toString().trim()))
            ToastUitl.showShort("微信复制成功")
        }

    }

    override fun initPresenter() {
        mPresenter?.setView(this, this)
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
        return R.layout.activity_about
    }
}
