/*
 * Shows one bottom tab as an icon and a title whose image and text color follow the checked state,
 * plus a message dot. initialize, the two color setters and setChecked each store their value and
 * then call refresh, which repaints from the stored state, so they may be called in any order.
 */
package com.rentania.news.widget.BottomTabstrip.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentania.news.R;

/**
 * Description: 底部Tab项：图标 + 标题，选中时换图标和文字颜色，有新消息时显示红点。
 */
public class NormalItemView extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final View mMessageDot;

    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * ARGB colors with full alpha, used for the title until setTextDefaultColor or
     * setTextCheckedColor replaces them.
     */
    private int mDefaultTextColor = 0xff999999;
    private int mCheckedTextColor = 0xff333333;
    private boolean mChecked;

    public NormalItemView(Context context) {
        super(context);
        // The three views are looked up by id among this item's children, so the layout from
        // getLayoutRes must contain tab_item_icon, tab_item_title and tab_item_dot.
        mIcon = (ImageView) findViewById(R.id.tab_item_icon);
        mTitle = (TextView) findViewById(R.id.tab_item_title);
        mMessageDot = findViewById(R.id.tab_item_dot);
    }

    /**
     * @param drawableRes        未选中图标
     * @param checkedDrawableRes 选中图标
     * @param title              标题
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.tab_item_normal;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * 只显示红点，不显示数字
     */
    @Override
    public void setMessageNumber(int readMessageNumber) {
        // Any positive count shows the dot; zero or a negative count hides it.
        setHasMessage(readMessageNumber > 0);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space.
        mMessageDot.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    private void refresh() {
        int drawable = mChecked ? mCheckedDrawable : mDefaultDrawable;
        // A resource id of 0 means the icon was never set, so the current image is left alone
        // instead of being cleared.
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }
}
