/*
 * Builds the profile tab. initView wires click handlers that open the collection, about, settings
 * and profile-info screens. It also wires a share row that sends a fixed text through a chooser
 * limited to one app package. The fragment does no presenter work: initPresenter and initData are
 * empty.
 */
package org.raphets.history.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.orhanobut.logger.Logger

import org.raphets.history.R
import org.raphets.history.base.BaseFragment
import org.raphets.history.ui.collection.CollectionActivity
import org.raphets.history.ui.other.AboutActivity
import org.raphets.history.ui.other.SettingActivity
import org.raphets.history.ui.other.presenter.EmptyPresenter
import org.raphets.history.utils.ToastUitl

class MineTabFragment : BaseFragment<EmptyPresenter>() {

    override fun initView() {

        initData()

        addListener()
    }

    /**
     * Every handler is found through requireView(), which throws if the fragment has no view, so
     * this must run only while the view exists.
     */
    private fun addListener() {
        requireView().findViewById<LinearLayout>(R.id.llCollectionMine).setOnClickListener {
            startActivity(Intent(mContext, CollectionActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.llShareMine).setOnClickListener {
            shareText()
        }

        requireView().findViewById<LinearLayout>(R.id.llAboutMine).setOnClickListener {
            startActivity(Intent(mContext, AboutActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.llSettingMine).setOnClickListener {
            startActivity(Intent(mContext, SettingActivity::class.java))
        }

        // The whole profile header area, not a single row, opens MineInfoActivity.
        requireView().findViewById<ConstraintLayout>(R.id.layoutMine).setOnClickListener {
            startActivity(Intent(mContext, MineInfoActivity::class.java))
        }
    }

    /**
     * 复制公众号
     */
    private fun copyWechat() {
        // activity is null once the fragment is detached. In that case clipboard is null, so nothing
        // is copied, but the toast still shows.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Label", "sample-account")
        clipboard?.setPrimaryClip(clip)
        ToastUitl.showShort("公众号复制成功")
    }

    /**
     * The shared text is one fixed plain-text string holding a download address and an account
     * name. Setting a package means the chooser offers only that one app.
     */
    private fun shareText() {
        Logger.i("shareText")
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, "中华历史 App 安卓版本下载地址：https://android.myapp.com/myapp/detail.htm?apkName=org.raphets.history&ADTAG=mobile  " +
                "欢迎关注微信公众号：sample-account")

        shareIntent.`package` = "com.tencent.mm"
        startActivity(Intent.createChooser(shareIntent, "分享到："))
    }

    private fun initData() {

    }

    override fun initPresenter() {
    }

    override fun getLayoutId() = R.layout.fragment_mine_tab
}
