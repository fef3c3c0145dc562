/*
 * Binds the list screen's RecyclerView, CalendarView, toolbar and date label by id, and routes
 * clicks on the date label to onViewClicked. On unbind it nulls the fields and detaches the click
 * listener.
 */
package org.raphets.history.ui.todayonhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

import org.raphets.history.R;

public class TodayOnHistoryListActivity_ViewBinding implements Unbinder {
  private TodayOnHistoryListActivity target;

  /**
   * Held apart from the target's field, so unbind can still reach the label after the fields are
   * nulled and detach its listener.
   */
  private View mTvDateView;

  @UiThread
  public TodayOnHistoryListActivity_ViewBinding(TodayOnHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayOnHistoryListActivity_ViewBinding(final TodayOnHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_todayonhistory, "field 'mRecyclerView'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_todayonhistory, "field 'mCalendarView'", CalendarView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_todayonhistory, "field 'mToolbar'", Toolbar.class);
    // Found as a plain View first because it serves both the mTvDate field and the click binding.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_calender_todayonhistory, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_calender_todayonhistory, "field 'mTvDate'", TextView.class);
    mTvDateView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayOnHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.mToolbar = null;
    target.mTvDate = null;

    // The listener captures target, so removing it stops the label from keeping a reference to the
    // activity.
    mTvDateView.setOnClickListener(null);
    mTvDateView = null;
  }
}
