/*
 * Screen that shows a web page in a WebView, taking the toolbar title and the address from the
 * launching intent's "title" and "web_url" extras. It sets up no presenter and destroys the
 * WebView in onDestroy.
 */
package org.raphets.history.ui

import androidx.appcompat.widget.Toolbar
import kotlinx.android.synthetic.main.activity_common_web.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter

class CommonWebActivity: BaseActivity<DynastyPresenter>() {

    override fun onCreate() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar), intent.getStringExtra("title"))
        val url = intent.getStringExtra("web_url")
        // A wide viewport with overview mode fits the page width to the screen, and textZoom 180
        // shows text at 180 percent of normal size.
        webview_common.settings.useWideViewPort = true
        webview_common.settings.loadWithOverviewMode = true
        webview_common.settings.textZoom = 180
        webview_common.loadUrl(url)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun initPresenter() {

    }

    override fun onDestroy() {
        super.onDestroy()
        webview_common.destroy()
    }
}
