/*
 * Pull-to-refresh header whose visible height is the height in mContainer's layout params, driven
 * by XRecyclerView. onMove adds finger movement, releaseAction decides what happens on release,
 * and refreshComplete and reset close the header again. setState switches the arrow, progress and
 * text between four ordered states, so mState < STATE_REFRESHING means normal or ready to release.
 * smoothScrollTo animates the height with one ValueAnimator at a time, and mHandler posts the
 * delayed steps after completion.
 */
package com.rentania.news.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: XRecyclerView 默认的下拉刷新头（箭头、进度、状态文字、上次刷新时间）。
 * 可见高度就是 mContainer 的高度：下拉时随手指增加，松手超过完整高度则进入刷新。
 * 子类可重写 initView() 换成自己的布局，但需要给 mContainer / mMeasuredHeight 赋值。
 */
public class ArrowRefreshHeader extends LinearLayout {

    /**
     * Order matters: onMove changes state only while mState <= STATE_RELEASE_TO_REFRESH, and
     * XRecyclerView treats mState >= STATE_REFRESHING as busy, which includes DONE until reset
     * returns to NORMAL.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /**
     * reset waits the same time before going back to NORMAL, so the state changes once the closing
     * animation has run.
     */
    private static final int SCROLL_DURATION = 300;

    protected LinearLayout mContainer;
    protected SimpleViewSwitcher mProgressBar;
    protected AVLoadingIndicatorView progressView;
    /**
     * Full content height, measured once in initView; it is the refresh threshold and the height
     * held while refreshing.
     */
    protected int mMeasuredHeight;
    protected int mState = STATE_NORMAL;

    private ImageView mArrowImageView;
    private TextView mStatusTextView;
    private TextView mHeaderTimeView;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler();

    public ArrowRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        // Inflated without a parent, so addView supplies its layout params with the height
        // starting at 0.
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.xrv_listview_header, null);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, 0);
        // 初始高度为 0，下拉时由 onMove 增加
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mArrowImageView = (ImageView) findViewById(R.id.xrv_header_arrow);
        mStatusTextView = (TextView) findViewById(R.id.xrv_header_status);
        mHeaderTimeView = (TextView) findViewById(R.id.xrv_header_time);
        mProgressBar = (SimpleViewSwitcher) findViewById(R.id.xrv_header_progressbar);
        progressView = new AVLoadingIndicatorView(getContext());
        mProgressBar.setView(progressView);

        // 内容的完整高度：松手时超过它才刷新，刷新中停在这个高度
        mContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMeasuredHeight = mContainer.getMeasuredHeight();
    }

    void setProgressStyle(int style) {
        if (progressView != null) {
            progressView.setIndicatorId(style);
        }
    }

    public void setArrowImageView(int resId) {
        if (mArrowImageView != null) {
            mArrowImageView.setImageResource(resId);
        }
    }

    public void setRefreshTimeVisible(boolean show) {
        if (mHeaderTimeView != null) {
            mHeaderTimeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void setState(int state) {
        // A repeated state returns early, so calling setState(STATE_REFRESHING) twice does not
        // restart the scroll.
        if (state == mState) return;
        if (mArrowImageView != null) {
            mArrowImageView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? View.VISIBLE : View.INVISIBLE);
            // The arrow turns 180 degrees when a release would refresh and back to 0 otherwise.
            mArrowImageView.animate().rotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0).setDuration(180).start();
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
        }
        if (mStatusTextView != null) {
            if (state == STATE_RELEASE_TO_REFRESH) {
                mStatusTextView.setText(R.string.xrv_header_hint_release);
            } else if (state == STATE_REFRESHING) {
                mStatusTextView.setText(R.string.xrv_refreshing);
            } else if (state == STATE_DONE) {
                mStatusTextView.setText(R.string.xrv_refresh_done);
            } else {
                mStatusTextView.setText(R.string.xrv_header_hint_normal);
            }
        }
        // Entering REFRESHING opens the header to full height, which also covers refresh() called
        // from code without a drag.
        if (state == STATE_REFRESHING) {
            smoothScrollTo(mMeasuredHeight);
        }
        mState = state;
    }

    /**
     * 刷新结束：显示“刷新完成”，200 毫秒后收起
     */
    protected void refreshComplete() {
        if (mHeaderTimeView != null) {
            // Only the hour and minute of the current time go into the last-refresh text.
            String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            mHeaderTimeView.setText(getContext().getString(R.string.xrv_header_last_time, time));
        }
        setState(STATE_DONE);
        // The header stays in DONE for 200 ms before closing; during that time XRecyclerView still
        // treats it as busy.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    /**
     * 收起刷新头，收起后回到普通状态
     */
    protected void reset() {
        smoothScrollTo(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(STATE_NORMAL);
            }
        }, SCROLL_DURATION);
    }

    /**
     * 手指下拉 delta 像素（已按阻尼缩小）
     */
    protected void onMove(float delta) {
        // A move is applied while the header is open or the finger goes down, so an upward move
        // with a closed header is ignored.
        if (getVisibleHeight() > 0 || delta > 0) {
            // The cast truncates delta: visible 40 with delta 10.5 becomes 50.
            setVisibleHeight((int) delta + getVisibleHeight());
            // With mMeasuredHeight 120, height 121 gives RELEASE_TO_REFRESH and 120 gives NORMAL;
            // during a refresh or DONE the state is left alone.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * 松手：超过完整高度则进入刷新并返回 true；刷新中停在完整高度，否则收起。
     */
    boolean releaseAction() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        // A refresh starts only when the header is past full height and no refresh is running;
        // releasing during a refresh just keeps the header at full height.
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // Example: height 200 with measured 120 enters REFRESHING and animates to 120; height 90
        // animates to 0.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    protected int getVisibleHeight() {
        // initView starts this at 0 and setVisibleHeight clamps it to 0 or more.
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }

    protected void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(height, 0);
        mContainer.setLayoutParams(lp);
    }

    protected void smoothScrollTo(int destHeight) {
        // Cancels the running animation so two animators never set the height at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    protected void destroy() {
        // Drops pending reset and setState callbacks so they do not run after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mProgressBar = null;
        if (progressView != null) {
            progressView.destroy();
            progressView = null;
        }
    }
}
