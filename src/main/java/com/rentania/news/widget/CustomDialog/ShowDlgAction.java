/*
 * Static helpers that each build one NewAlertDialog, configure it through its chained setters and
 * show it at once. Every helper catches and discards any exception from building or showing, so
 * callers get no signal whether a dialog appeared. Message dialogs return early on a null msg and
 * list dialogs on an empty list, so in those cases nothing is shown and no listener ever runs. The
 * instance constructor only hands the context to NewAlertDialog; none of the static helpers use an
 * instance.
 */
package com.rentania.news.widget.CustomDialog;

import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;

import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomDialog.adapter.DialogAdapter;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomGridAdapter;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomListAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogBottomMenuModel;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.SwipeCaptchaView;

import java.util.List;

/*
弹出自定义属性对话框的静态公共辅助类
 */
public class ShowDlgAction extends NewAlertDialog{

    public ShowDlgAction(Context context) {
        super(context);
    }

    //模态对话框
    public static void showFakeModalityDialog(Context context, String title, String msg, String bt, String bt1,
                                              View.OnClickListener leftButtonForegroundColorClick, View.OnClickListener rightButtonForegroundColorClick) {
        // A null message means no dialog is built and neither button listener will ever be called.
        if (msg == null) {
            return;
        }

        try {
            // This chain uses builder(false), while showInfoDialogOfCustom uses the no-argument
            // builder(); that is the only difference between the two families.
            new NewAlertDialog(context).builder(false).setTitle(title).setMsg(msg)
                    .setNegativeButton(bt, leftButtonForegroundColorClick).setPositiveButton(bt1, rightButtonForegroundColorClick).show();
        } catch (Exception e) {
        }
    }

    //模态对话框
    public static void showFakeModalityDialog(Context context, String title, String msg, String bt,
                                              View.OnClickListener rightButtonForegroundColorClick) {
        if (msg == null) {
            return;
        }

        try {
            // Single-button variant: only the positive button is set, so no negative button is
            // added.
            new NewAlertDialog(context).builder(false).setTitle(title).setMsg(msg)
                    .setPositiveButton(bt, rightButtonForegroundColorClick).show();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the message dialogs there is no null check here, because the body comes from
     * setHyperLinkSettingsView instead of a message.
     */
    public static void showHyperLinkModalityDialog(Context context, String title, String bt, String bt1,
                                                   View.OnClickListener leftButtonForegroundColorClick, View.OnClickListener rightButtonForegroundColorClick) {

        try {
            new NewAlertDialog(context).builder(false).setTitle(title).setHyperLinkSettingsView()
                    .setNegativeButton(bt, leftButtonForegroundColorClick).setPositiveButton(bt1, rightButtonForegroundColorClick).show();
        } catch (Exception e) {
        }
    }

    //显示拼图对话框
    public static void showSwipeCaptchaViewDialog(Context context, String title, String bt1,
                                                  View.OnClickListener rightButtonForegroundClick, SwipeCaptchaView.OnCaptchaMatchCallback callback, int subDrawableIndex) {

        try {
            // subDrawableIndex and callback go straight to setSwipeCaptchaView; the captcha result
            // reaches the caller only through callback, and the button click through
            // rightButtonForegroundClick.
            new NewAlertDialog(context).builder(false).setTitle(title).setSwipeCaptchaView(subDrawableIndex, callback)
                    .setPositiveButton(bt1, rightButtonForegroundClick).show();
        } catch (Exception e) {
        }
    }

    //自定义弹出对话框
    public static void showInfoDialogOfCustom(Context context, String title, String msg, String left, String right,
                                              View.OnClickListener leftButtonForegroundColorClick, View.OnClickListener rightButtonForegroundColorClick) {
        if (msg == null) {
            return;
        }

        try {
            // Same chain as the two-button showFakeModalityDialog except for the no-argument
            // builder().
            new NewAlertDialog(context).builder().setTitle(title).setMsg(msg).setNegativeButton(left, leftButtonForegroundColorClick)
                    .setPositiveButton(right, rightButtonForegroundColorClick).show();
        } catch (Exception e) {
        }
    }

    //自定义弹出对话框
    public static void showInfoDialogOfCustom(Context context, String title, String msg, String buttonString,
                                              View.OnClickListener rightButtonForegroundColorClick) {
        if (msg == null) {
            return;
        }

        try {
            new NewAlertDialog(context).builder().setTitle(title).setMsg(msg).setPositiveButton(buttonString, rightButtonForegroundColorClick).show();
        } catch (Exception e) {
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 显示列表Dlg
    ///////////////////////////////////////////////////////////////////////////
    //	显示列表Dlg
    public static void showListDialog(Context context, List<DialogItem> dataList, RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder> itemCallBack) {
        // Plain list with no title or buttons; item clicks reach itemCallBack through
        // setRecyclerView.
        if (Utils.isEmpty(dataList)) {
            return;
        }

        try {
            new NewAlertDialog(context).builder().setRecyclerView(dataList, itemCallBack).show();
        } catch (Exception e) {

        }
    }

    //显示带有Checked的列表Dlg
    public static void showListDialog(Context context, String title, List<DialogItem> dataList, RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder> itemCallBack, String bt, String bt1,
                                      View.OnClickListener leftButtonForegroundColorClick, View.OnClickListener rightButtonForegroundColorClick) {
        if (Utils.isEmpty(dataList)) {
            return;
        }

        try {
            // The positive button is attached with setEnableCheckPositiveButton instead of
            // setPositiveButton, pairing it with the checkable list set up by
            // setEnableCheckRecyclerView.
            new NewAlertDialog(context).builder(false).setTitle(title).setEnableCheckRecyclerView(dataList, itemCallBack)
                    .setNegativeButton(bt, leftButtonForegroundColorClick).setEnableCheckPositiveButton(bt1, rightButtonForegroundColorClick).show();
        } catch (Exception e) {

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 屏幕底部显示列表DLG
    ///////////////////////////////////////////////////////////////////////////
    public static void showBottomDialog(Context context, List<String> dataList, RecyclerItemCallback<String, DialogForBottomListAdapter.ViewHolder> itemCallBack) {
        if (Utils.isEmpty(dataList)) {
            return;
        }

        try {
            // Bottom-anchored list of plain strings, built through builderBottom(true) instead of
            // builder.
            new NewAlertDialog(context).builderBottom(true).setBottomDataList(dataList, itemCallBack).show();
        } catch (Exception e) {

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 屏幕底部显示网格列表DLG
    ///////////////////////////////////////////////////////////////////////////
    public static void showBottomGridDialog(Context context, List<DialogBottomMenuModel> dataList, RecyclerItemCallback<DialogBottomMenuModel, DialogForBottomGridAdapter.ViewHolder> itemCallBack) {
        if (Utils.isEmpty(dataList)) {
            return;
        }

        try {
            // Like showBottomDialog, but shows a grid of DialogBottomMenuModel items through
            // setBottomGridDataList.
            new NewAlertDialog(context).builderBottom(true).setBottomGridDataList(dataList, itemCallBack).show();
        } catch (Exception e) {
        }
    }


}
