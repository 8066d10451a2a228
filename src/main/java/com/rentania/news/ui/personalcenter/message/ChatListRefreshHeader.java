/*
 * Pull-down header for the chat list that reuses ArrowRefreshHeader's fields but inflates its own
 * layout, which shows only a progress indicator. How far it is revealed is the container's layout
 * height: onMove changes it, setState(2) scrolls it to the measured full height, and
 * refreshComplete shows the done state for 200 ms before reset.
 */
package com.rentania.news.ui.personalcenter.message;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.ArrowRefreshHeader;
import com.rentania.news.widget.xrecyclerview.SimpleViewSwitcher;
import com.rentania.news.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class ChatListRefreshHeader extends ArrowRefreshHeader {

    public ChatListRefreshHeader(Context context) {
        super(context);
    }

    public ChatListRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.header_chat_refresh, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The container is added at height 0, so the header starts hidden and appears only as its
        // height grows.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mProgressBar = (SimpleViewSwitcher) findViewById(R.id.listview_header_progressbar);
        progressView = new AVLoadingIndicatorView(getContext());
        progressView.setIndicatorColor(0xffb5b5b5);
        progressView.setIndicatorId(22);
        if (mProgressBar != null) {
            mProgressBar.setView(progressView);
        }
        this.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // mMeasuredHeight is the full height that the refreshing state scrolls to.
        mMeasuredHeight = getMeasuredHeight();
    }

    @Override
    public int getVisibleHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public void onMove(float delta) {
        // Height changes only when the header is already showing or the drag is downward; for
        // example, at height 0 a delta of -5 is ignored, while at height 20 it gives 15. Each move
        // sets the state back to normal.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // 0: normal state
            setState(0);
        }
    }

    @Override
    public void setState(int state) {
        // Repeated calls with the current state change nothing, so visibility flips only on
        // transitions.
        if (state == mState) return;
        // 2: refreshing, 3: done
        if (state == 2) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            smoothScrollTo(mMeasuredHeight);
        } else if (state == 3) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
        mState = state;
    }

    @Override
    public void refreshComplete() {
        setState(3);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reset();
            }
        }, 200);
    }

    @Override
    public void destroy() {
        // After destroy, the null checks on mProgressBar in setState keep later state changes from
        // touching the released view.
        mProgressBar = null;
        if (progressView != null) {
            progressView.destroy();
            progressView = null;
        }
    }
}
