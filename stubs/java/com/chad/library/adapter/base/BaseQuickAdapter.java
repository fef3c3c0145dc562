/*
 * Small stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base),
 * written for this project. It holds only the members the app's code calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A single-layout adapter. Its rows are, in order: the header views (all in one header row),
 * then one row per data item inflated from the layout and filled by {@link #convert}, or the
 * empty view when there is no data, then the load-more footer.
 *
 * <p>Positions given to listeners and to {@link #getItem} are data positions, not counting the
 * header row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Load animation choice for {@link #openLoadAnimation(int)}. */
    public static final int SCALEIN = 0x00000002;

    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    /** Set when the first row is created, and when the adapter is attached to a list. */
    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;

    private LoadMoreView mLoadMoreView = new DefaultLoadMoreView();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /** Switched by setEnableLoadMore. */
    private boolean mLoadMoreEnable = true;
    /** Cleared when a page that does not fill the list turns load-more off. */
    private boolean mNextLoadEnable = true;
    /** Set by disableLoadMoreIfNotFullPage until the first load-more check. */
    private boolean mCheckFullPage = false;
    private RecyclerView mFullPageCheckView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private int mAnimationType;
    private boolean mAnimationEnable;

    private RecyclerView mRecyclerView;
    private Handler mHandler;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one data row.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * The list the adapter shows. It is the list last given to the constructor or
     * {@link #setNewData}, so changes made through it show after a notify call.
     */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * The item at a data position, or null when the position is outside the data.
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Shows this list from now on (the list itself is kept, not copied) and resets load-more to
     * its idle state.
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mNextLoadEnable = true;
        mCheckFullPage = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    /**
     * Appends the items to the current list.
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        if (newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = mData.isEmpty();
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(newData);
        if (wasEmpty) {
            // The empty view or a missing footer may change too, so everything is redrawn.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /**
     * Shows the items of this collection instead of the current ones. The adapter keeps its own
     * copy, so the given collection and any list shared with another adapter are left as they
     * are.
     */
    public void replaceData(@NonNull Collection<? extends T> data) {
        // A new list replaces the held one, unlike BRVAH 2.x, whose replaceData clears and refills
        // the list it already holds. So once this runs, later edits reach only the copy, not the
        // list given to the constructor or setNewData.
        mData = new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- header and empty view

    /**
     * Adds a view to the header row, below any header added before. Returns its index among the
     * headers.
     */
    public int addHeaderView(View header) {
        boolean created = false;
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mHeaderLayout.getChildCount() == 0) {
            created = true;
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header);
        if (created) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /**
     * Inflates the layout and shows it instead of the rows while the data is empty. The parent
     * only supplies the context.
     */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (mContext == null) {
            mContext = context;
        }
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(context);
        }
        mEmptyLayout.removeAllViews();
        View emptyView = LayoutInflater.from(context).inflate(layoutResId, mEmptyLayout, false);
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (params != null) {
            width = params.width;
            height = params.height;
        }
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyViewShown() {
        return mData.isEmpty() && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
    }

    // ---------------------------------------------------------------- animation

    /**
     * Stores the load animation choice, e.g. {@link #SCALEIN}. Rows are not animated.
     */
    public void openLoadAnimation(int animationType) {
        mAnimationEnable = true;
        mAnimationType = animationType;
    }

    // ---------------------------------------------------------------- load more

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Turns load-more on with this listener: the footer shows under non-empty data, and
     * reaching it calls the listener once until loadMoreComplete, loadMoreFail or loadMoreEnd.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        boolean wasShown = isFooterShown();
        mRequestLoadMoreListener = requestLoadMoreListener;
        notifyFooterChange(wasShown);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean wasShown = isFooterShown();
        mLoadMoreEnable = enable;
        notifyFooterChange(wasShown);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        boolean wasShown = isFooterShown();
        loadMoreView.setLoadMoreStatus(mLoadMoreView.getLoadMoreStatus());
        mLoadMoreView = loadMoreView;
        notifyFooterChange(wasShown);
    }

    /**
     * The load finished; the footer goes back to idle, ready for the next load.
     */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /**
     * The load failed; the footer shows its fail view, and a tap on it loads again.
     */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    /**
     * Nothing more to load; the footer shows its end view.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * Nothing more to load; with gone true the footer is hidden instead of showing its end view.
     */
    public void loadMoreEnd(boolean gone) {
        boolean wasShown = isFooterShown();
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyFooterChange(wasShown);
    }

    /**
     * Call after setNewData. When the rows do not fill the list, load-more is turned off until
     * the next setNewData, so a short first page does not load the next one at once. The check
     * runs after the list has laid out the footer.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        mFullPageCheckView = recyclerView;
        mCheckFullPage = true;
    }

    private void setLoadMoreStatus(int status) {
        boolean wasShown = isFooterShown();
        mLoadMoreView.setLoadMoreStatus(status);
        notifyFooterChange(wasShown);
    }

    private boolean isFooterShown() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || !mNextLoadEnable) {
            return false;
        }
        if (mData.isEmpty()) {
            return false;
        }
        return !(mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END
                && mLoadMoreView.isLoadEndGone());
    }

    private int getFooterPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private void notifyFooterChange(boolean wasShown) {
        boolean shown = isFooterShown();
        int position = getFooterPosition();
        if (wasShown && shown) {
            notifyItemChanged(position);
        } else if (wasShown) {
            notifyItemRemoved(position);
        } else if (shown) {
            notifyItemInserted(position);
        }
    }

    /**
     * Called when the footer is bound, i.e. the list reached its end. An idle footer switches to
     * loading at once; the listener is posted so that it runs after the layout.
     */
    private void autoLoadMore(K holder) {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        mLoadMoreView.convert(holder);
        Runnable request = new Runnable() {
            @Override
            public void run() {
                requestLoadMore();
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.post(request);
        }
    }

    private void requestLoadMore() {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_LOADING) {
            return;
        }
        if (!isFooterShown()) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            return;
        }
        if (mCheckFullPage) {
            mCheckFullPage = false;
            if (!isFullPage()) {
                int position = getFooterPosition();
                mNextLoadEnable = false;
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                notifyItemRemoved(position);
                return;
            }
        }
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    /** True when the list can scroll, i.e. its rows do not all fit on screen. */
    private boolean isFullPage() {
        RecyclerView view = mFullPageCheckView != null ? mFullPageCheckView : mRecyclerView;
        if (view == null || view.getLayoutManager() == null) {
            return true;
        }
        return view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
    }

    private void retryLoadMore() {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_FAIL || !isFooterShown()) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        notifyItemChanged(getFooterPosition());
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    // ---------------------------------------------------------------- item clicks

    public interface OnItemClickListener {
        /**
         * @param position the data position of the clicked row
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * @param position the data position of the pressed row
         * @return true when the long click was consumed
         */
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    private int getDataPosition(K holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        position -= getHeaderLayoutCount();
        if (position < 0 || position >= mData.size()) {
            return RecyclerView.NO_POSITION;
        }
        return position;
    }

    /**
     * Set once per data row. The listeners are looked up at click time, so a listener set after
     * the rows were bound still gets the clicks.
     */
    private void bindClickListeners(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getDataPosition(holder);
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getDataPosition(holder);
                if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
                }
                return false;
            }
        });
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount();
        // While the empty view shows, the header row is still counted and drawn above it. BRVAH
        // 2.x instead shows the empty view alone by default and keeps the headers only after
        // setHeaderAndEmpty(true).
        count += isEmptyViewShown() ? 1 : mData.size();
        if (isFooterShown()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        position -= headers;
        if (isEmptyViewShown()) {
            return position == 0 ? EMPTY_VIEW : LOADING_VIEW;
        }
        return position < mData.size() ? 0 : LOADING_VIEW;
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = createHolder(createFooterView(parent));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryLoadMore();
                    }
                });
                break;
            default:
                holder = createHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
                bindClickListeners(holder);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                autoLoadMore(holder);
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The header and empty rows reuse one view; a new holder takes it from any old parent. */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private View createFooterView(ViewGroup parent) {
        if (mLoadMoreView instanceof DefaultLoadMoreView) {
            return ((DefaultLoadMoreView) mLoadMoreView).createView(parent.getContext());
        }
        return LayoutInflater.from(parent.getContext()).inflate(mLoadMoreView.getLayoutId(), parent, false);
    }

    /**
     * Builds the holder type named by the subclass (K), or a plain BaseViewHolder when K cannot
     * be found or has no (View) constructor.
     */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception ignored) {
                // Falls back to the plain holder below.
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class
                            && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /**
     * Footer used until setLoadMoreView is called. Its views are built in code, so it needs no
     * layout resource.
     */
    private static final class DefaultLoadMoreView extends LoadMoreView {

        private final int mLoadingId = View.generateViewId();
        private final int mFailId = View.generateViewId();
        private final int mEndId = View.generateViewId();

        View createView(Context context) {
            FrameLayout root = new FrameLayout(context);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            root.setPadding(0, padding, 0, padding);

            ProgressBar loading = new ProgressBar(context);
            loading.setId(mLoadingId);
            root.addView(loading, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView fail = new TextView(context);
            fail.setId(mFailId);
            fail.setText("加载失败，请点我重试");
            root.addView(fail, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView end = new TextView(context);
            end.setId(mEndId);
            end.setText("没有更多数据");
            root.addView(end, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return root;
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return mLoadingId;
        }

        @Override
        protected int getLoadFailViewId() {
            return mFailId;
        }

        @Override
        protected int getLoadEndViewId() {
            return mEndId;
        }
    }
}
