/*
 * Lists the wars saved as WarBean rows through LitePal and opens WarDetailActivity for a tapped
 * row. initView builds the adapter with no data and an empty view. onResume reloads every row each
 * time the page becomes visible, so a like removed on the detail screen is gone when the user
 * comes back.
 */
package org.raphets.history.ui.collection;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.litepal.LitePal;
import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.other.presenter.EmptyPresenter;
import org.raphets.history.ui.war.WarDetailActivity;
import org.raphets.history.ui.war.adapter.WarListAdapter;
import org.raphets.history.ui.war.model.WarBean;

/**
 * 收藏的战争史：the wars liked in WarDetailActivity, read again each time the page shows.
 */
public class WarCollectionFragment extends BaseFragment<EmptyPresenter> {
    private WarListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_war_collection;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerview_war_collection);
        mAdapter = new WarListAdapter(null);
        mAdapter.setEmptyView(R.layout.layou_no_data, recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            WarBean bean = mAdapter.getItem(position);
            Intent intent = new Intent(mContext, WarDetailActivity.class);
            // These extras match what WarDetailActivity reads: id as an int, plus title and
            // describe.
            intent.putExtra("id", bean.getWar_id());
            intent.putExtra("title", bean.getWar_name());
            intent.putExtra("describe", bean.getWar_describe());
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This needs the mAdapter that initView sets up. An empty table shows the no-data layout.
        mAdapter.setNewData(LitePal.findAll(WarBean.class));
    }
}
