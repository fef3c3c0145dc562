/*
 * Shows the home tab: a pull-to-refresh list of dynasties under a header view that holds a banner
 * and two menu icons. initView builds the header first, because initAdapter attaches mHeaderView
 * to the list adapter. It then posts a first load that asks the presenter for the dynasty list,
 * the banner and, when CheckVersionUtil allows, version info. Results come back through the
 * DynastyContract.View callbacks: the list callback stops the spinner and replaces the rows, the
 * banner callback fills the banner, and the version callback passes newer versions on to
 * CheckVersionUtil.
 */
package org.raphets.history.ui.chinese_history

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.bingoogolapple.bgabanner.BGABanner

import com.chad.library.adapter.base.BaseQuickAdapter

import org.raphets.history.R
import org.raphets.history.base.BaseApplication
import org.raphets.history.base.ViewPagerFragment
import org.raphets.history.http.CommonResult
import org.raphets.history.ui.chinese_history.adapter.DynastyListAdapter
import org.raphets.history.ui.chinese_history.adapter.HomeBannerAdapter
import org.raphets.history.ui.chinese_history.adapter.HomeBannerDelegate
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.BannerInfo
import org.raphets.history.ui.chinese_history.model.BannerRequest
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.model.DynastyInfo
import org.raphets.history.ui.chinese_history.model.VersionInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter
import org.raphets.history.utils.CheckVersionUtil

class MainTabFragment : ViewPagerFragment<DynastyPresenter>(), DynastyContract.View {

    /**
     * A null result becomes an empty list, so the banner is set with no pages. If the header was
     * never built, mBanner is null and the call is skipped.
     */
    override fun queryBannerResult(result: List<BannerInfo>?) {
        mBanner?.setData(result ?: ArrayList(), null)
    }

    /**
     * Order matters here: initRecyclerView needs mHeaderView from initHeaderView. autoRefresh and
     * addListener use requireView(), which throws unless the fragment's view already exists.
     */
    override fun initView() {
        initHeaderView()
        initRecyclerView()
        autoRefresh()
        addListener()
    }

    private var mBanner: BGABanner? = null
    private var mIvLeftMenu: ImageView? = null
    private var mIvRightMenu: ImageView? = null
    private var mHeaderView: View? = null

    private fun initHeaderView() {
        // The view is inflated with no parent because it is not added to a layout here;
        // initAdapter hands it to the adapter as a header.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_header, null)

        mBanner = mHeaderView?.findViewById(R.id.banner_home_fragment)
        mIvLeftMenu = mHeaderView?.findViewById(R.id.iv_left_menu_home_fragment)
        mIvRightMenu = mHeaderView?.findViewById(R.id.iv_right_menu_home_fragment)

        mBanner?.setAdapter(HomeBannerAdapter())
        mBanner?.setDelegate(HomeBannerDelegate(activity))
    }

    /**
     * The first load is posted to the SwipeRefreshLayout's queue, so it runs after initView
     * returns. The spinner turned on there stays on until queryDynastyListResult turns it off.
     */
    private fun autoRefresh() {
        //设置 SwipeRefreshLayout 显示样式为圆环
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).setColorSchemeColors(Color.WHITE)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorPrimary))

        //进入页面自动刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).post {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list)?.isRefreshing = true
            // Only the list result clears the spinner; the version and banner requests never touch
            // it.
            mPresenter?.queryDynastyListRequest()
            //查询是否需要更新
            if (CheckVersionUtil.getInstance().showVersionUpdate()) {
                mPresenter?.queryAppVersionInfoRequest()
            }
            queryBanner()
        }


    }

    private fun queryBanner() {
        val bannerRequest = BannerRequest()
        // Every banner request from this tab uses category "1".
        bannerRequest.banner_cate = "1"
        mPresenter.queryBannerRequest(bannerRequest)
    }

    private fun addListener() {
        // Pulling to refresh asks again for the dynasty list only; the banner and the version
        // check are not reloaded.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list).setOnRefreshListener {
            //下拉刷新
            mPresenter.queryDynastyListRequest()

        }

        mIvLeftMenu?.setOnClickListener {
            startActivity(Intent(activity, HeyDayListActivity::class.java))
        }

        mIvRightMenu?.setOnClickListener {
            startActivity(Intent(activity, FairyTaleListActivity::class.java))
        }
    }

    private fun initRecyclerView() {
        initAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_dynasty_list).adapter = mAdapter

    }

    private val mDatas = ArrayList<DynastyInfo>()
    private var mAdapter: DynastyListAdapter? = null

    private fun initAdapter() {
        // The adapter starts out over the empty mDatas; queryDynastyListResult later swaps in the
        // presenter's list through setNewData.
        mAdapter = DynastyListAdapter(mDatas)
        mAdapter?.addHeaderView(mHeaderView)
        mAdapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mAdapter?.setOnItemClickListener { adapter, view, position ->

            val dynastyInfo = adapter.data[position] as DynastyInfo
            // The detail screen gets the tapped row's id and name as the extras "dynasty_id" and
            // "dynasty_name".
            val intent = Intent(mContext, DynastyDetailActivity::class.java)
            intent.putExtra("dynasty_id", dynastyInfo.dynasty_id)
            intent.putExtra("dynasty_name", dynastyInfo.dynasty_name)

            startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.fragment_home

    override fun queryDynastyDetailResult(result: DynastyDetailResult) {
    }

    override fun initPresenter() {
        mPresenter?.setView(mContext, this)
    }

    /**
     * The spinner is stopped before the null check, so a null result still ends the refresh, and
     * the rows already shown are kept.
     */
    override fun queryDynastyListResult(result: List<DynastyInfo>?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynasty_list)?.isRefreshing = false

        if (result != null) {
            mAdapter?.setNewData(result)
        }
    }

    override fun queryFairyTaleListResult(result: List<CommonResult>) {

    }

    override fun queryHeyDayListResult(result: List<CommonResult>) {
    }

    override fun queryHistoryEventListResult(result: MutableList<CommonResult>?) {
    }

    /**
     * Waits 3000 ms on the global handler, then acts only when target_version_code is above 54.
     * For example, 55 calls handleVersionUpdate, while 54 or a null result does nothing.
     */
    override fun queryAppVersionInfoResult(result: VersionInfo?) {
        BaseApplication.getGlobalHandler().postDelayed({
            if (result != null && result.target_version_code > 54) {
                CheckVersionUtil.getInstance().handleVersionUpdate(result)
            }
        }, 3000)
    }

    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {

    }

    override fun lazyLoad() {
    }

}
