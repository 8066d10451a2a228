/*
 * A popup menu that builds one text row per ContextMenuItem, separated by 1 px dividers, and shows
 * it just below an anchor view. setItemList and setOnItemSelectListener only store values.
 * showMenu reads the list at that moment and builds a new PopupWindow each time. A row click
 * dismisses the window first and then reports the row's position.
 */
package com.rentania.news.widget.CustomPopupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentania.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:标题栏右上角的弹出菜单。菜单紧贴锚点控件（标题栏）下方显示，
 * 点击一项后关闭菜单并回调该项的位置
 */
public class PopContextMenu {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    private final Activity mActivity;
    private final View mAnchor;
    /**
     * Starts empty, so calling showMenu before setItemList shows only the bordered background with
     * no rows.
     */
    private List<ContextMenuItem> mItemList = new ArrayList<>();
    private OnItemSelectListener mOnItemSelectListener;
    private PopupWindow mPopupWindow;

    public PopContextMenu(Activity activity, View anchor) {
        mActivity = activity;
        mAnchor = anchor;
    }

    public void setItemList(List<ContextMenuItem> itemList) {
        mItemList = itemList;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * 显示菜单
     *
     * @param gravity 菜单在窗口中的对齐方式（如 Gravity.TOP | Gravity.RIGHT），纵向位于锚点下方
     */
    public void showMenu(int gravity) {
        // Calls made while the menu is showing are ignored, so repeated taps do not stack windows.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // The window is focusable (true), so it takes key events, including back.
        mPopupWindow = new PopupWindow(createContentView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景后点击菜单外部或返回键可关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        mAnchor.getLocationOnScreen(location);
        // The vertical offset is the anchor's bottom on screen, e.g. top 72 px and height 144 px
        // give 216 px; the 8 dp horizontal offset is measured from the side given by gravity.
        mPopupWindow.showAtLocation(mAnchor, gravity, dp(8), location[1] + mAnchor.getHeight());
    }

    private View createContentView() {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(mActivity, R.color.wv_white));
        // The border is half a dp but never under 1 px, e.g. density 3 gives 3 / 2 = 1, and
        // density 1 gives 0, which is raised to 1.
        background.setStroke(Math.max(1, dp(1) / 2), ContextCompat.getColor(mActivity, R.color.wv_divider));
        background.setCornerRadius(dp(4));
        content.setBackground(background);

        int textColor = ContextCompat.getColor(mActivity, R.color.wv_text);
        int dividerColor = ContextCompat.getColor(mActivity, R.color.wv_divider);
        for (int i = 0; i < mItemList.size(); i++) {
            // Dividers go only between rows, so n items add n - 1 dividers.
            if (i > 0) {
                View divider = new View(mActivity);
                divider.setBackgroundColor(dividerColor);
                content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            TextView itemView = new TextView(mActivity);
            itemView.setText(mItemList.get(i).getTitle());
            itemView.setTextColor(textColor);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            itemView.setSingleLine();
            itemView.setMinWidth(dp(120));
            itemView.setPadding(dp(16), dp(12), dp(16), dp(12));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so the menu is already closed when the
                    // listener runs.
                    mPopupWindow.dismiss();
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.onItemSelect(position);
                    }
                }
            });
            content.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return content;
    }

    private int dp(float value) {
        // Truncates toward zero, e.g. 8 dp at density 1.5 gives 12 px and 1 dp at density 0.75
        // gives 0.
        return (int) (value * mActivity.getResources().getDisplayMetrics().density);
    }
}
