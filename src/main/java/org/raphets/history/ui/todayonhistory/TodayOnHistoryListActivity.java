/*
 * Lists events that happened on a given month and day in history. It starts with the calendar's
 * current date, queries again when a date is picked, and returns to today when the day label is
 * tapped. Each query goes through the presenter, whose queryTodayOnHistoryListResult callback
 * reverses the rows and hands them to the adapter, below a header that names the date. Tapping a
 * row opens TodayOnHistoryDetailActivity with the row's e_id and title.
 */
package org.raphets.history.ui.todayonhistory;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.ui.todayonhistory.adapter.TodayOnHistoryListAdapter;
import org.raphets.history.ui.todayonhistory.contract.TodayOnHistoryContract;
import org.raphets.history.ui.todayonhistory.model.request.TodayOnHistoryRequest;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoryDetailResult;
import org.raphets.history.ui.todayonhistory.model.result.TodayOnHistoyInfo;
import org.raphets.history.ui.todayonhistory.presenter.TodayOnHistoryPresenter;

public class TodayOnHistoryListActivity extends BaseActivity<TodayOnHistoryPresenter> implements TodayOnHistoryContract.View, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.toolbar_todayonhistory)
    Toolbar mToolbar;
    @BindView(R.id.tv_calender_todayonhistory)
    TextView mTvDate;
    @BindView(R.id.calendarView_todayonhistory)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerview_todayonhistory)
    RecyclerView mRecyclerView;

    private TodayOnHistoryListAdapter mAdapter;
    /**
     * Header text, rewritten with the picked month and day on each calendar selection.
     */
    private TextView mTvTitleHeader;
    private View mHeaderView;
    /**
     * Initial empty list for the adapter. setNewData replaces it with each result.
     */
    private List<TodayOnHistoyInfo> mHistoryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_on_history_list;
    }

    @Override
    protected void onCreate() {
        // initView must run first. It creates the header and adapter that the result callback and
        // addListener both use.
        initView();
        queryTodayOnHistoryList(mCalendarView.getCurMonth(),mCalendarView.getCurDay());
        addListener();
    }

    private void initView() {
        setToolbar(mToolbar, "历史上的今天");
        initHeaderView();
        initRecyclerView();
    }

    private void addListener(){
        // The activity itself handles calendar selections through onCalendarSelect.
        mCalendarView.setOnCalendarSelectListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TodayOnHistoyInfo item= (TodayOnHistoyInfo) adapter.getData().get(position);
                Intent intent = new Intent(mContext, TodayOnHistoryDetailActivity.class);
                intent.putExtra("e_id", item.getE_id());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    private void initHeaderView() {
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_todayonhistory_header, null);
        mTvTitleHeader = mHeaderView.findViewById(R.id.tv_title_todayonhistory_header);
        // For month 3, day 8, the header reads 历史上的3月8日都发生了什么.
        mTvTitleHeader.setText("历史上的" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日都发生了什么");

        // The label shows only the current day number, such as 8. Calendar selections do not
        // change it.
        mTvDate.setText(mCalendarView.getCurDay()+"");
    }

    private void queryTodayOnHistoryList(int month,int day) {
        TodayOnHistoryRequest request=new TodayOnHistoryRequest();
        // The date is sent as month/day without padding, such as 3/8.
        request.setDate(month+"/"+day);
        mPresenter.queryTodayOnHistoryListRequest(request);
    }

    private void initRecyclerView() {
        mAdapter = new TodayOnHistoryListAdapter(mHistoryList);
        // The header is kept apart from the data rows, so it stays when setNewData replaces them.
        mAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext,this);
    }

    @Override
    public void queryTodayOnHistoryListResult(List<TodayOnHistoyInfo> listResults) {
        // A null or empty result empties the list, so no other date's rows stay under the header.
        if (listResults!=null&&listResults.size()>0){
            // Reverses the received list in place, so rows are shown in the opposite order from
            // the one the presenter delivered.
            Collections.reverse(listResults);
        }
        mAdapter.setNewData(listResults);
    }

    @Override
    public void queryTodayOnHistoryDetailResult(TodayOnHistoryDetailResult result) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header and the list both follow the picked date.
        mTvTitleHeader.setText("历史上的" + calendar.getMonth() + "月" + calendar.getDay() + "日都发生了什么");
        queryTodayOnHistoryList(calendar.getMonth(),calendar.getDay());
    }

    @OnClick(R.id.tv_calender_todayonhistory)
    public void onViewClicked() {
        // Scrolls the calendar back to today and reloads today's events.
        mCalendarView.scrollToCurrent();
        queryTodayOnHistoryList(mCalendarView.getCurMonth(),mCalendarView.getCurDay());
    }
}
