/*
 * RecyclerView with pull-to-refresh and load-more at the end. It wraps the caller's adapter in
 * WrapAdapter, which shifts every data position by dataStart() and adds the refresh header, extra
 * header views and an optional footer. Touch events feed finger movement to ArrowRefreshHeader and
 * call onRefresh on release; onScrollStateChanged calls onLoadMore near the end. The caller ends
 * these with refreshComplete, loadMoreComplete or setNoMore. mDataObserver forwards the inner
 * adapter's changes with the same position shift.
 */
package com.rentania.news.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 带下拉刷新和加载更多的 RecyclerView。
 * 把使用者的 adapter 包一层：位置 0 是下拉刷新头，接着是 addHeaderView 添加的头部，
 * 然后是数据项，最后是加载更多的底部（启用加载更多时）。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Finger movement is divided by this before reaching the header, so a 90 px drag opens it by
     * 30 px.
     */
    private static final float DRAG_RATE = 3;
    /**
     * View types for the wrapper's own rows, with header view i using TYPE_HEADER_BASE + i; an
     * inner adapter type in this range would be given a wrapper view.
     */
    private static final int TYPE_REFRESH_HEADER = 300000;
    private static final int TYPE_FOOTER = 300001;
    private static final int TYPE_HEADER_BASE = 300002;

    private final List<View> mHeaderViews = new ArrayList<>();
    private ArrowRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by loadMoreComplete or setNoMore; blocks further
     * onLoadMore calls in between.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private int limitNumberToCallLoadMore = 1;
    /**
     * -1 means no gesture in progress; reset on UP and CANCEL so the next gesture starts from its
     * own first event.
     */
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default header and footer exist from construction, so their setters work before
        // setAdapter.
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        mFootView = new LoadingMoreFooter(getContext());
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling collapses the footer at once; the notify then drops the footer row, since
        // getItemCount counts it only while enabled.
        if (!enabled) {
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        mFootView.setProgressStyle(style);
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    /**
     * 最后一个可见项距末尾不超过 limit 项时触发加载更多
     */
    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    /**
     * 显示刷新状态并回调 onRefresh
     */
    public void refresh() {
        // Does nothing without a listener or with pull refresh off; setState(STATE_REFRESHING)
        // also opens the header.
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // Goes to NOMORE if setNoMore(true) was called during the load, otherwise collapses.
        mFootView.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * true：底部显示“没有更多了”，不再回调 onLoadMore
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * 按数据项位置（不含头部）刷新一项
     */
    public void notifyItemChanged(int position) {
        if (mWrapAdapter != null) {
            // With two added header views, data position 0 is wrapper position 3.
            mWrapAdapter.notifyItemChanged(position + mWrapAdapter.dataStart());
        }
    }

    public void destroy() {
        mRefreshHeader.destroy();
        mFootView.destroy();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old inner adapter to the new one, so only the current
        // adapter's changes are forwarded.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        // Span lookup is applied here and in setLayoutManager, so it works whichever of the two is
        // called first.
        applyFullSpanToSpecialRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFullSpanToSpecialRows();
    }

    /**
     * 网格布局下刷新头、头部和底部占满一行
     */
    private void applyFullSpanToSpecialRows() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 3, the refresh header, added headers and footer take 3 spans
                    // and each data row takes 1.
                    return mWrapAdapter != null && mWrapAdapter.isSpecial(position) ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Goes on only when scrolling stops, a listener exists, load more is on, no load is
        // running, more data may exist and the header is neither refreshing nor showing done.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore
                || mRefreshHeader.mState >= ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        // Needs LinearLayoutManager, GridLayoutManager included, for findLastVisibleItemPosition;
        // other layout managers never trigger load more.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Counts wrapper rows, headers and footer included: with 20 rows and limit 1 it triggers
        // once the last visible position is 19. getChildCount() > 0 skips an empty layout.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - limitNumberToCallLoadMore) {
            // Set before calling out, so another idle event cannot call onLoadMore again before
            // loadMoreComplete.
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a finished gesture the first event seen sets the start point, so its delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used for the delta.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // canPull also requires the header row to be attached, so the list is at its top.
                if (canPull()) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.mState < ArrowRefreshHeader.STATE_REFRESHING) {
                        // 正在下拉刷新头，列表本身不滚动
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // releaseAction runs on both UP and CANCEL and returns true only when this release
                // starts a refresh, so onRefresh is called once per pull.
                if (canPull() && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 可以下拉刷新：已启用、有监听，且刷新头在列表中（已滚到顶部）
     */
    private boolean canPull() {
        // getParent() is non-null only while the header row is a laid-out child of this list.
        return pullRefreshEnabled && mLoadingListener != null && mRefreshHeader.getParent() != null;
    }

    /**
     * Forwards inner-adapter notifications with positions shifted by dataStart(); with one added
     * header, an insert at 0 becomes an insert at 2.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.dataStart(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.dataStart(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.dataStart(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.dataStart(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + mWrapAdapter.dataStart(), toPosition + mWrapAdapter.dataStart());
        }
    };

    /**
     * 包装使用者的 adapter，加上刷新头、头部和底部
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /** 第一个数据项的位置 */
        int dataStart() {
            // The refresh header row plus one row for each added header view.
            return 1 + mHeaderViews.size();
        }

        boolean isFooter(int position) {
            // The footer exists only while load more is on and is always the last row.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isSpecial(int position) {
            return position < dataStart() || isFooter(position);
        }

        @Override
        public int getItemCount() {
            // Example: 1 header view, 10 items and load more on give 2 + 10 + 1 = 13 rows, with
            // the footer at 12.
            return dataStart() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < dataStart()) {
                // Header view i sits at position i+1 and gets type TYPE_HEADER_BASE + i, which
                // onCreateViewHolder maps back to mHeaderViews.get(i).
                return TYPE_HEADER_BASE + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - dataStart());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Wrapper rows bind nothing; their views are set up by their own classes.
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - dataStart());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - dataStart(), payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Only inner-adapter holders are passed back, since wrapper holders are not
            // recyclable.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * 刷新头、头部和底部的 ViewHolder：各自只有一个 View，不参与复用
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // Each holder wraps the single instance of its view, so it must not go into the
            // recycled pool and be reused at another position.
            setIsRecyclable(false);
        }
    }
}
