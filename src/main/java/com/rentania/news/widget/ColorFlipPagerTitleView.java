/*
 * A pager tab title that switches between its normal and selected text colors at once, with no
 * blending, when a swipe passes the halfway point.
 */
package com.rentania.news.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Description:MagicIndicator 标签标题。页面滑动过半时，文字颜色在普通色与选中色之间翻转
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * 滑动到这个比例时翻转颜色
     */
    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // For the tab being left, e.g. leavePercent 0.3 keeps the selected color and 0.6 switches
        // to the normal color.
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The tab being entered mirrors this: at 0.5 or more it shows the selected color, so both
        // tabs flip at the same point.
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }
}
