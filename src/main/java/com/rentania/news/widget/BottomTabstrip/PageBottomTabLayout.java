/*
 * Lays out tab item views in one row of equal widths and wires them to a NavigationController.
 * custom() returns a builder that collects items. Its build() replaces the children, attaches
 * click handlers that call setSelect, and selects the first item. setupWithViewPager links pager
 * and controller in both directions and reads mController, so build() must have run first.
 */
package com.rentania.news.widget.BottomTabstrip;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;
import com.rentania.news.widget.BottomTabstrip.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 底部导航条：Tab项横向等宽排列，点击切换；可与 ViewPager 联动。
 * 用法：custom().addItem(...).addItem(...).build() 得到 NavigationController。
 */
public class PageBottomTabLayout extends ViewGroup {

    /**
     * Assigned only in CustomBuilder.build(); tab clicks and setupWithViewPager both go through
     * it.
     */
    private NavigationController mController;

    public PageBottomTabLayout(Context context) {
        super(context);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /**
     * Tab 选中与 ViewPager 页面保持一致
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        final NavigationController controller = mController;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change started by the controller itself comes back here with the already
                // selected index; without this check it would reach setSelect again and fire
                // onRepeat.
                if (position != controller.getSelected()) {
                    controller.setSelect(position);
                }
            }
        });
        controller.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Switches pages without animation (false), so the tab and the page change
                // together.
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
        // Brings the pager to the tab already selected by build(), which is index 0 when items
        // exist.
        viewPager.setCurrentItem(controller.getSelected(), false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is split evenly and integer division drops the remainder, e.g. 1080 px over 7
        // items gives 154 px each and leaves 2 px empty at the right.
        int itemWidth = count == 0 ? 0 : (width - getPaddingLeft() - getPaddingRight()) / count;
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        // With an exact height each child is forced to that height minus vertical padding;
        // otherwise children get the parent's limit and wrap their content.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        }
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The bar always takes the full width it is given; its height is the tallest child plus
        // padding, clamped by resolveSize to the parent's spec.
        setMeasuredDimension(width, resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is placed left to right at its measured width but stretched to the full
            // content height, whatever height it measured.
            child.layout(left, top, left + child.getMeasuredWidth(), top + height);
            left += child.getMeasuredWidth();
        }
    }

    public class CustomBuilder {

        private final List<BaseTabItem> mItems = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            mItems.add(item);
            return this;
        }

        /**
         * 把Tab项放进导航条并选中第一项
         */
        public NavigationController build() {
            // Removing the old views first lets build() be called again to replace the tabs.
            removeAllViews();
            mController = new NavigationController(mItems);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                BaseTabItem item = mItems.get(i);
                // Every item is unchecked first, so after setSelect(0) below only one item is
                // checked.
                item.setChecked(false);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mController.setSelect(index);
                    }
                });
                addView(item);
            }
            if (!mItems.isEmpty()) {
                // This fires onSelected(0, -1) before build() returns, so listeners added to the
                // returned controller never receive this first selection.
                mController.setSelect(0);
            }
            return mController;
        }
    }
}
