/*
 * Shows one dynasty's HTML summary and the list of its events, and opens an event's full text on
 * tap. onCreate reads the dynasty name and id from the intent and asks DynastyPresenter for the
 * detail. queryDynastyDetailResult then fills the text and the list. A tap goes back through the
 * presenter for that event's detail, and queryDynastyEventDetailResult starts
 * HistoryEventDetailActivity with the title and content.
 */
package org.raphets.history.ui.chinese_history

import android.content.Intent
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_dynasty_detail.*
import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.chinese_history.contract.DynastyContract
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo
import org.raphets.history.ui.chinese_history.presenter.DynastyPresenter

/**
 * 朝代详情：朝代简介与其历史事件。点击一个事件时查询它的详情，再打开 HistoryEventDetailActivity。
 */
class DynastyDetailActivity : BaseActivity<DynastyPresenter>(), DynastyContract.View {

    /**
     * Built over an empty list so the RecyclerView can take the adapter before any data arrives;
     * each row shows only the event name.
     */
    private val mAdapter = object : BaseQuickAdapter<DynastyEventInfo, BaseViewHolder>(R.layout.item_history_text, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: DynastyEventInfo) {
            helper.setText(R.id.tv_title_item, item.event_name)
        }
    }

    override fun getLayoutId() = R.layout.activity_dynasty_detail

    override fun initPresenter() {
        mPresenter.setView(this, this)
    }

    override fun onCreate() {
        setToolbar(findViewById(R.id.toolbar), intent.getStringExtra("dynasty_name"))
        // The position indexes adapter.data, the list last set by setNewData. Only event_id is
        // sent, since list items carry no content.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            mPresenter.queryDynastyEventDetailRequest((adapter.data[position] as DynastyEventInfo).event_id)
        }
        rv_event_dynasty_detail.adapter = mAdapter
        // A missing "dynasty_id" extra gives 0, and that 0 is still sent as the id.
        mPresenter.queryDynastyDetailRequest(intent.getIntExtra("dynasty_id", 0))
    }

    override fun queryDynastyDetailResult(result: DynastyDetailResult) {
        // A null summary becomes an empty string, so Html.fromHtml always gets text.
        tv_content_dynasty_detail.text = Html.fromHtml(result.dynasty_content ?: "")
        // setNewData replaces the whole list, so a second answer would not be added to the first.
        mAdapter.setNewData(result.events)
    }

    /**
     * null when the request failed: the screen stays as it is.
     */
    override fun queryDynastyEventDetailResult(result: DynastyEventInfo?) {
        if (result != null) {
            val intent = Intent(this, HistoryEventDetailActivity::class.java)
            intent.putExtra("title", result.event_name)
            intent.putExtra("content", result.event_content)
            startActivity(intent)
        }
    }
}
