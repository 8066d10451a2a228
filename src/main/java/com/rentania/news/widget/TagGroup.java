/*
 * Lays out text tags in wrapping rows. setTags replaces all children with styled TextViews.
 * onMeasure wraps them into rows that fit the available width, and onLayout repeats the same
 * wrapping to place them, so both passes must keep identical rules. Clicking a tag toggles its own
 * selected flag, which drives both its background and its text colour through state lists, and
 * then the tag's text goes to the listener. Selection is kept only in each child view's selected
 * flag.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.R;

/**
 * Description:标签组。标签按行从左到右排列，一行放不下时换行；
 * 点击标签切换其选中状态（选中为主题色底白字），并回调 OnTagClickListener
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener mOnTagClickListener;
    private final float mDensity;
    /**
     * 8dp gaps, used between tags in a row and between rows.
     */
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mHorizontalSpacing = (int) (8 * mDensity);
        mVerticalSpacing = (int) (8 * mDensity);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * 设置标签（替换原有标签，全部为未选中）
     */
    public void setTags(String... tags) {
        // Old tags and their selection are dropped first, and null leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // Duplicate strings give separate views, which the listener cannot tell apart, because it
        // receives only the text.
        for (String tag : tags) {
            addView(createTagView(tag));
        }
    }

    private TextView createTagView(final String tag) {
        Context context = getContext();
        int themeColor = ContextCompat.getColor(context, R.color.wv_theme);
        int radius = (int) (14 * mDensity);

        GradientDrawable normal = new GradientDrawable();
        normal.setColor(ContextCompat.getColor(context, R.color.wv_white));
        // The border is at least 1px, even below density 1.
        normal.setStroke(Math.max(1, (int) mDensity), ContextCompat.getColor(context, R.color.wv_divider));
        normal.setCornerRadius(radius);
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(themeColor);
        checked.setCornerRadius(radius);
        StateListDrawable background = new StateListDrawable();
        // The selected entry must come before the empty catch-all, because the first matching
        // state wins; the text colour list below relies on the same order.
        background.addState(new int[]{android.R.attr.state_selected}, checked);
        background.addState(new int[]{}, normal);

        TextView tagView = new TextView(context);
        tagView.setText(tag);
        tagView.setSingleLine();
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{ContextCompat.getColor(context, R.color.wv_white), ContextCompat.getColor(context, R.color.wv_text)}));
        tagView.setBackground(background);
        tagView.setPadding((int) (12 * mDensity), (int) (5 * mDensity), (int) (12 * mDensity), (int) (5 * mDensity));
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click toggles selection. The listener gets only the tag text, not the new
                // state.
                v.setSelected(!v.isSelected());
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag);
                }
            }
        });
        return tagView;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // addView without params, which setTags uses, gets wrap-content tags from here.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        // An UNSPECIFIED width means no wrapping, so every tag stays on one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingH;

        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int maxRowWidth = 0;
        // Heights are measured unconstrained, so each tag takes its natural height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // getChildMeasureSpec subtracts the padding, so under an EXACTLY or AT_MOST width a
            // wrap-content tag is capped at the content width.
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingH, child.getLayoutParams().width), childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            // A tag wraps only when its row already holds a tag, so an overly wide tag still gets
            // a row to itself. With 300 available and tags of 120, 150 and 40: x becomes 128, then
            // 128+150 = 278 fits and x becomes 286, and 286+40 > 300 wraps.
            if (x > 0 && x + childWidth > available) {
                x = 0;
                y += rowHeight + mVerticalSpacing;
                rowHeight = 0;
            }
            // Taken before the gap is added, so the row width excludes trailing spacing.
            maxRowWidth = Math.max(maxRowWidth, x + childWidth);
            x += childWidth + mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(maxRowWidth + paddingH, widthMeasureSpec);
        // The height is the top of the last row plus its tallest tag; with no visible tags it is
        // only the padding.
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the final bounds instead of a measure spec; with the measured
        // width, this reproduces the rows from onMeasure.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, which keeps the placed rows identical to the
            // measured ones.
            if (x > 0 && x + childWidth > available) {
                x = 0;
                y += rowHeight + mVerticalSpacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + childWidth, top + childHeight);
            x += childWidth + mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
