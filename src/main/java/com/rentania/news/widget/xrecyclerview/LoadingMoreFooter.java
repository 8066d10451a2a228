/*
 * Load-more footer for XRecyclerView with three states set by setState. Loading shows the progress
 * indicator and text, no-more shows text only, and complete collapses the footer. XRecyclerView
 * calls setState from scrolling, loadMoreComplete and setNoMore.
 */
package com.rentania.news.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * Description: XRecyclerView 的加载更多底部：正在加载（进度 + 文字）、加载完成（隐藏）、没有更多（文字）。
 */
class LoadingMoreFooter extends LinearLayout {

    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final SimpleViewSwitcher mProgressBar;
    private AVLoadingIndicatorView mProgressView;
    private final TextView mText;

    LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // 12 dp of vertical padding in pixels; at density 2.0 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // RecyclerView.LayoutParams because the footer is an item view; show later edits their
        // height, which must exist before the first setState.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.xrv_listview_footer, this);
        mProgressBar = (SimpleViewSwitcher) findViewById(R.id.xrv_footer_progressbar);
        mText = (TextView) findViewById(R.id.xrv_footer_text);
        mProgressView = new AVLoadingIndicatorView(context);
        mProgressBar.setView(mProgressView);
        // Starts collapsed until a load begins.
        setState(STATE_COMPLETE);
    }

    void setProgressStyle(int style) {
        if (mProgressView != null) {
            mProgressView.setIndicatorId(style);
        }
    }

    /**
     * Any value other than LOADING or NOMORE collapses the footer and puts the loading text back.
     */
    void setState(int state) {
        if (state == STATE_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
            mText.setText(R.string.xrv_loading);
            show(true);
        } else if (state == STATE_NOMORE) {
            // Only the text shows when there is no more data.
            mProgressBar.setVisibility(View.GONE);
            mText.setText(R.string.xrv_nomore);
            show(true);
        } else {
            mText.setText(R.string.xrv_loading);
            show(false);
        }
    }

    /**
     * RecyclerView 不会跳过 GONE 的子控件，所以隐藏时同时把高度设为 0。
     */
    private void show(boolean show) {
        // getLayoutParams is set in the constructor before the first setState, so it is never null
        // here.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(lp);
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void destroy() {
        if (mProgressView != null) {
            mProgressView.destroy();
            mProgressView = null;
        }
    }
}
