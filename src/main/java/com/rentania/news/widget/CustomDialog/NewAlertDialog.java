/*
 * Builds a chainable popup on one inflated layout that can hold a title, a message, an item list,
 * a bottom menu, hyperlink inputs or a slide-to-match captcha. A builder method inflates the
 * layout, hides the optional sections and wraps it in a platform Dialog. Setters then fill widgets
 * and raise show flags, and show() calls setLayout to reveal the flagged sections before it
 * displays the centered dialog. The bottom-menu setters work on a separate bottomDialog and show
 * it themselves. The builders write the same widget fields, so the last builder called decides
 * which layout later setters change.
 */
package com.rentania.news.widget.CustomDialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomDialog.adapter.DialogAdapter;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomGridAdapter;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomListAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogBottomMenuModel;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.CustomDialog.model.HyperLinkModel;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.SwipeCaptchaView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds one dialog session. A builder must run before any setter that touches widgets, because
 * those setters use the widgets the builder looked up.
 */
public class NewAlertDialog {
    protected Context context;

    private TextView tvTitle;
    private TextView tvMsg;
    private RadiusButton rbPositive, rbNegative;
    private XRecyclerView mRecyclerView;
    private DialogAdapter mAdapter;
    /**
     * Kept only so the builders can size the dialog background to a share of the screen width.
     */
    private Display display;
    private RelativeLayout rLayout_bg;
    private View bottomParentView;
    /**
     * dialog is created by the builder variants and shown by show(). bottomDialog is created only
     * by builderBottom and shown by the bottom-menu setters.
     */
    private Dialog dialog, bottomDialog;
    private RelativeLayout rlBottomDialog;
    private TextView tvCancel;
    private XRecyclerView recyclerViewMenu;
    private ClearEditText cetUrl, cetAText;
    private RelativeLayout rlInput, rlSwipeCaptchaView;

    private SwipeCaptchaView mSwipeCaptchaView;
    private SeekBar mSeekBar;
    private ImageView ivChange, ivAccessStatus;
    private TextView tvAccessStatusText;
    private LinearLayout llAccessStatus;
    /**
     * 记录选中条目的位置，初始化为-1
     */
    private int mCheckPos = -1;

    /**
     * Each flag is set to true by its matching setter and read only by setLayout, so a section
     * stays GONE until show() runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showRecyclerView = false;
    private boolean showBottomDialog = false;
    private boolean showRlInput = false;//是否显示链接设置页面
    private boolean showRlSwipeCaptchaView = false;//是否显示拖动验证页面

    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Only fetches the default display; no view exists until a builder is called.
     */
    public NewAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Makes the centered dialog. A touch outside cancels it only when cancelable is true, but the
     * back key is turned off here whatever the argument; setCancelable can turn it on afterwards.
     * It also looks up the bottom-menu, link-input and captcha widgets so the setters for those
     * sections can use them. The background gets 80% of the display width, for example 864 px on a
     * 1080 px screen, and its height wraps the content.
     */
    @SuppressWarnings("deprecation")
    public NewAlertDialog builder(boolean cancelable) {
        // 获取布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_normal_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        rLayout_bg = view.findViewById(R.id.lLayout_bg);
        tvTitle = view.findViewById(R.id.txt_title);
        // Each optional section is hidden first, and setLayout later shows only the ones whose
        // flag was raised.
        tvTitle.setVisibility(View.GONE);
        tvMsg = view.findViewById(R.id.txt_msg);
        tvMsg.setVisibility(View.GONE);
        rbNegative = view.findViewById(R.id.rb_negative);
        rbNegative.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setVisibility(View.GONE);
        rlBottomDialog = view.findViewById(R.id.rl_bottom_dialog);
        rlBottomDialog.setVisibility(View.GONE);
        tvCancel = view.findViewById(R.id.tv_cancel);
        recyclerViewMenu = view.findViewById(R.id.recyclerview_menu);
        cetUrl = view.findViewById(R.id.cet_url);
        cetAText = view.findViewById(R.id.cet_a_text);

        //自定义拖动验证对话框
        mSwipeCaptchaView = view.findViewById(R.id.swipe_captcha_view);
        mSeekBar = view.findViewById(R.id.sb_drag);
        ivChange = view.findViewById(R.id.iv_change);
        ivAccessStatus = view.findViewById(R.id.iv_access_status);
        tvAccessStatusText = view.findViewById(R.id.tv_access_status_text);
        llAccessStatus = view.findViewById(R.id.access_status);
        llAccessStatus.setVisibility(View.GONE);

        rlSwipeCaptchaView = view.findViewById(R.id.rl_swipe_captcha_view);
        rlSwipeCaptchaView.setVisibility(View.GONE);

        rlInput = view.findViewById(R.id.rl_input);
        rlInput.setVisibility(View.GONE);

        rbPositive = view.findViewById(R.id.rb_positive);
        rbPositive.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        if (cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setCancelable(false);

        // 调整dialog背景大小
        rLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Builds the same centered dialog without touching the cancel settings, so the platform's
     * Dialog defaults stay in place. It does not look up tvCancel, the menu list, the two link
     * inputs, the captcha view, its SeekBar or the change icon. setBottomDataList,
     * setBottomGridDataList, setSwipeCaptchaView and the link branch of setPositiveButton
     * therefore need builder(boolean) or builderBottom instead.
     */
    public NewAlertDialog builder() {
        // 获取布局
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_normal_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        rLayout_bg = view.findViewById(R.id.lLayout_bg);
        tvTitle = view.findViewById(R.id.txt_title);
        tvTitle.setVisibility(View.GONE);
        tvMsg = view.findViewById(R.id.txt_msg);
        tvMsg.setVisibility(View.GONE);
        rbNegative = view.findViewById(R.id.rb_negative);
        rbNegative.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setVisibility(View.GONE);
        rlBottomDialog = view.findViewById(R.id.rl_bottom_dialog);
        rlBottomDialog.setVisibility(View.GONE);

        rlInput = view.findViewById(R.id.rl_input);
        rlInput.setVisibility(View.GONE);

        ivAccessStatus = view.findViewById(R.id.iv_access_status);
        tvAccessStatusText = view.findViewById(R.id.tv_access_status_text);
        llAccessStatus = view.findViewById(R.id.access_status);
        llAccessStatus.setVisibility(View.GONE);

        rlSwipeCaptchaView = view.findViewById(R.id.rl_swipe_captcha_view);
        rlSwipeCaptchaView.setVisibility(View.GONE);

        rbPositive = view.findViewById(R.id.rb_positive);
        rbPositive.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        rLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Builds the bottom sheet into bottomParentView and bottomDialog and leaves the dialog field
     * as it was, so show(), setCancelable and the button setters still act on whatever a centered
     * builder set. Unlike builder(boolean), cancelable controls both outside touches and the back
     * key here.
     */
    public NewAlertDialog builderBottom(boolean cancelable) {
        // 获取布局
        bottomParentView = LayoutInflater.from(context).inflate(
                R.layout.view_normal_alertdialog, null);
        bottomParentView.setBackgroundColor(ResUtil.getColor(R.color.colorDialogBg));
        bottomParentView.setPadding(0, 0, 0, 0);

        // 获取自定义Dialog布局中的控件
        rLayout_bg = bottomParentView.findViewById(R.id.lLayout_bg);
        tvTitle = bottomParentView.findViewById(R.id.txt_title);
        tvTitle.setVisibility(View.GONE);
        tvMsg = bottomParentView.findViewById(R.id.txt_msg);
        tvMsg.setVisibility(View.GONE);
        rbNegative = bottomParentView.findViewById(R.id.rb_negative);
        rbNegative.setVisibility(View.GONE);
        mRecyclerView = bottomParentView.findViewById(R.id.recyclerview);
        mRecyclerView.setVisibility(View.GONE);
        rlBottomDialog = bottomParentView.findViewById(R.id.rl_bottom_dialog);
        rlBottomDialog.setVisibility(View.GONE);
        tvCancel = bottomParentView.findViewById(R.id.tv_cancel);
        recyclerViewMenu = bottomParentView.findViewById(R.id.recyclerview_menu);
        cetUrl = bottomParentView.findViewById(R.id.cet_url);
        cetAText = bottomParentView.findViewById(R.id.cet_a_text);

        rlInput = bottomParentView.findViewById(R.id.rl_input);
        rlInput.setVisibility(View.GONE);

        mSwipeCaptchaView = bottomParentView.findViewById(R.id.swipe_captcha_view);
        mSeekBar = bottomParentView.findViewById(R.id.sb_drag);
        ivChange = bottomParentView.findViewById(R.id.iv_change);
        ivAccessStatus = bottomParentView.findViewById(R.id.iv_access_status);
        tvAccessStatusText = bottomParentView.findViewById(R.id.tv_access_status_text);
        llAccessStatus = bottomParentView.findViewById(R.id.access_status);
        llAccessStatus.setVisibility(View.GONE);

        rlSwipeCaptchaView = bottomParentView.findViewById(R.id.rl_swipe_captcha_view);
        rlSwipeCaptchaView.setVisibility(View.GONE);

        rbPositive = bottomParentView.findViewById(R.id.rb_positive);
        rbPositive.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        bottomDialog.setContentView(bottomParentView);
        if (cancelable) {
            bottomDialog.setCanceledOnTouchOutside(true);
        } else {
            bottomDialog.setCanceledOnTouchOutside(false);
        }
        bottomDialog.setCancelable(cancelable);
        // 调整dialog背景大小
        rLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * An empty string is replaced by a placeholder title, and any other value, null included, goes
     * to setText unchanged. The title becomes visible only when show() runs setLayout.
     */
    public NewAlertDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            tvTitle.setText("标题");
        } else {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * Follows the same rule as setTitle: empty text becomes a placeholder message, which appears
     * on show().
     */
    public NewAlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            tvMsg.setText("内容");
        } else {
            tvMsg.setText(msg);
        }
        return this;
    }

    /**
     * Turns on the list section even when Utils.isEmpty reports the list empty; in that case no
     * data or click handler is set and the list shows empty. Otherwise the shared adapter gets the
     * items and a handler that passes the click on and then closes the dialog, so one tap both
     * picks and closes.
     */
    public NewAlertDialog setRecyclerView(List<DialogItem> datas, final RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder> itemCallback) {
        showRecyclerView = true;
        if (!Utils.isEmpty(datas)) {
            getAdapter().setRecItemClick(new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, DialogItem model, int tag, DialogAdapter.ViewHolder holder) {
                    itemCallback.onItemClick(position, model, tag, holder);
                    dialog.dismiss();
                }
            });
            // getAdapter creates the adapter only once, so these items are still there when show()
            // attaches it to the list in initAdapter.
            getAdapter().setData(datas);
        }
        return this;
    }

    /**
     * Works like setRecyclerView, but a tap only forwards the click and stores its position in
     * mCheckPos, without closing the dialog. It pairs with setEnableCheckPositiveButton, which
     * refuses to confirm while mCheckPos is still -1.
     */
    public NewAlertDialog setEnableCheckRecyclerView(List<DialogItem> datas, final RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder> itemCallback) {
        showRecyclerView = true;
        if (!Utils.isEmpty(datas)) {
            getAdapter().setRecItemClick(new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, DialogItem model, int tag, DialogAdapter.ViewHolder holder) {
                    itemCallback.onItemClick(position, model, tag, holder);
                    // The position is stored after the caller's callback runs, so that callback
                    // still sees the previous value of mCheckPos.
                    mCheckPos = position;
                }
            });
            getAdapter().setData(datas);
        }
        return this;
    }

    /**
     * Fills the bottom list menu and shows bottomDialog at once, so show() is not needed. datas
     * must not be null, because its size sets the height. A tap forwards to the listener and then
     * closes the sheet, and the cancel text only closes it.
     */
    public NewAlertDialog setBottomDataList(List<String> datas, final RecyclerItemCallback<String, DialogForBottomListAdapter.ViewHolder> listener) {
        showBottomDialog = true;
        SimpleRecAdapter<String, DialogForBottomListAdapter.ViewHolder> bottomAdapter = new DialogForBottomListAdapter(context);
        //垂直显示
        BusinessUtils.setLinearLayoutManager(context, recyclerViewMenu);
        //关闭刷新
        BusinessUtils.setRecyclerViewNoFreshSettings(recyclerViewMenu);
        recyclerViewMenu.setAdapter(bottomAdapter);
        bottomAdapter.setData(datas);
        bottomAdapter.setRecItemClick(new RecyclerItemCallback<String, DialogForBottomListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, DialogForBottomListAdapter.ViewHolder holder) {
                listener.onItemClick(position, model, tag, holder);
                bottomDialog.dismiss();
            }
        });

        //底部弹出菜单窗体整个高度 = 每一条item（含取消按钮）的高度总和 + 分隔高度
        ViewGroup.LayoutParams p = bottomParentView.getLayoutParams();
        // The height counts one row per item, one more for the cancel row, plus one divider. With
        // 3 items, a 50 px row and a 10 px divider, lineCount is 4 and the height is 4 * 50 + 10 =
        // 210 px. getDimension returns pixels as a float, and the cast drops the fraction. The
        // width is the full screen.
        int itemHeight = (int) context.getResources().getDimension(R.dimen.dialog_item_height);
        int maxDividerHeight = (int) context.getResources().getDimension(R.dimen.dialog_max_divider_height);
        int lineCount = datas.size() + 1;
        p.width = ViewUtils.getScreenWidth();
        p.height = itemHeight * lineCount + maxDividerHeight;
        bottomParentView.setLayoutParams(p);

        // Gravity and the BottomDialog_Animation style are set before show(), so the sheet first
        // appears at the bottom with that animation.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // The cancel handler is bound after show(); clicks are delivered later on the UI thread,
        // so none is missed.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Grid version of setBottomDataList with five columns. It also shows bottomDialog immediately,
     * and datas must not be null.
     */
    public NewAlertDialog setBottomGridDataList(List<DialogBottomMenuModel> datas, final RecyclerItemCallback<DialogBottomMenuModel, DialogForBottomGridAdapter.ViewHolder> listener) {
        showBottomDialog = true;
        SimpleRecAdapter<DialogBottomMenuModel, DialogForBottomGridAdapter.ViewHolder> bottomAdapter = new DialogForBottomGridAdapter(context);
        //表格显示（一共5列）
        final int span = 5;
        BusinessUtils.setGridLayoutManager(context, recyclerViewMenu, span);
        //关闭刷新
        BusinessUtils.setRecyclerViewNoFreshSettings(recyclerViewMenu);
        recyclerViewMenu.setAdapter(bottomAdapter);
        bottomAdapter.setData(datas);
        bottomAdapter.setRecItemClick(new RecyclerItemCallback<DialogBottomMenuModel, DialogForBottomGridAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DialogBottomMenuModel model, int tag, DialogForBottomGridAdapter.ViewHolder holder) {
                listener.onItemClick(position, model, tag, holder);
                bottomDialog.dismiss();
            }
        });

        //底部弹出菜单窗体整个高度 = 表格行高总和 + 标题行高度 + 分隔高度 + 取消按钮高度
        ViewGroup.LayoutParams p = bottomParentView.getLayoutParams();
        int gridTitleLineHeight = (int) context.getResources().getDimension(R.dimen.dialog_grid_menu_title_line_height);
        int gridLineHeight = (int) context.getResources().getDimension(R.dimen.dialog_grid_menu_line_height);
        int itemHeight = (int) context.getResources().getDimension(R.dimen.dialog_item_height);
        int maxDividerHeight = (int) context.getResources().getDimension(R.dimen.dialog_max_divider_height);
        // Rows are the item count divided by five, rounded up. 7 items give 7 / 5 = 1 with
        // remainder 2, so 2 rows; 10 items give exactly 2; an empty list gives 0 rows.
        int lineCount = datas.size() % span == 0 ? datas.size() / span : datas.size() / span + 1;
        p.width = ViewUtils.getScreenWidth();
        // The height adds the grid rows, one title row, one divider and one cancel row. For
        // example, 2 rows of 80 px, a 40 px title, a 10 px divider and a 50 px cancel row give 160
        // + 40 + 10 + 50 = 260 px.
        p.height = gridLineHeight * lineCount + gridTitleLineHeight + maxDividerHeight + itemHeight;
        bottomParentView.setLayoutParams(p);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Only raises the flag. setLayout then shows the URL and link-text inputs, and
     * setPositiveButton checks the flag on each click, so this may be called before or after
     * setting that button.
     */
    public NewAlertDialog setHyperLinkSettingsView() {
        showRlInput = true;
        return this;
    }

    /**
     * Sets up the slide captcha. context must be an Activity, because it is cast both for scaling
     * the thumb and for runOnUiThread. Dragging the SeekBar moves the puzzle piece, and releasing
     * it asks the view to match. The match callbacks then show a status row and either close the
     * dialog or reset the puzzle.
     */
    public NewAlertDialog setSwipeCaptchaView(final int imageResId, final SwipeCaptchaView.OnCaptchaMatchCallback onCaptchaMatchCallback) {
        // 自定义SeekBar
        int drawableHeight = (int) ResUtil.getDimens(R.dimen.dialog_swipecaptchaview_seekbar_height);
        BitmapDrawable bitmapDrawable = ViewUtils.getScaleDrawable((Activity) context, R.drawable.ic_valid_slide, drawableHeight, drawableHeight);
        mSeekBar.setThumb(bitmapDrawable);

        showRlSwipeCaptchaView = true;
        mSwipeCaptchaView.setImageResource(imageResId);
        mSwipeCaptchaView.createCaptcha();
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSwipeCaptchaView(v);
            }
        });

        // The caller's callback runs first, and then the status row and the SeekBar state are
        // changed here.
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                onCaptchaMatchCallback.matchSuccess(swipeCaptchaView);

                llAccessStatus.setVisibility(View.VISIBLE);
                ivAccessStatus.setImageResource(R.drawable.ic_valid_right);
                tvAccessStatusText.setText(R.string.user_msg_valid_success);
                // The SeekBar is disabled so the user cannot drag again while the result is shown.
                mSeekBar.setEnabled(false);

                // java.util.Timer runs its task on its own background thread, so the dismiss goes
                // through runOnUiThread. After one second the centered dialog closes, not
                // bottomDialog.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }
                };
                Timer timer = new Timer();
                timer.schedule(task, 1000);
            }

            @Override
            public void matchFailed(final SwipeCaptchaView swipeCaptchaView) {
                onCaptchaMatchCallback.matchFailed(swipeCaptchaView);

                llAccessStatus.setVisibility(View.VISIBLE);
                ivAccessStatus.setImageResource(R.drawable.ic_valid_wrong);
                tvAccessStatusText.setText(R.string.user_msg_valid_failed);
                mSeekBar.setEnabled(false);

                // Two seconds after a failed match, the SeekBar is enabled again, the status row
                // is hidden, the piece is reset and the progress goes back to 0, all on the UI
                // thread.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSeekBar.setEnabled(true);
                                llAccessStatus.setVisibility(View.GONE);
                                swipeCaptchaView.resetCaptcha();
                                mSeekBar.setProgress(0);
                            }
                        });
                    }
                };
                Timer timer = new Timer();
                timer.schedule(task, 2000);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress passes straight through, so the view and the SeekBar must share one
                // scale; onStartTrackingTouch sets that scale.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read from the view each time a drag starts, so a new puzzle's range
                // is in place before any progress arrives from that drag.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue()); // 如果要动态更新滑动条的最大值，就把值设置放到这里
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("NewAlertDialog", "onStopTrackingTouch: " + seekBar);
                // Matching is requested only when the finger lifts, not during the drag.
                mSwipeCaptchaView.matchCaptcha();
            }
        });
        return this;
    }

    /**
     * Spins the change icon a full turn in half a second. Only when the spin ends does it build a
     * new puzzle, hide the status row, and re-enable the SeekBar at 0.
     */
    private void refreshSwipeCaptchaView(View view) {
        view.animate()
                .rotationBy(360)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llAccessStatus.setVisibility(View.GONE);
                        mSwipeCaptchaView.createCaptcha();
                        mSeekBar.setEnabled(true);
                        mSeekBar.setProgress(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }


    /**
     * 设置对话框是否可以通过返回键取消
     */
    public NewAlertDialog setCancelable(boolean cancelable) {
        // Acts only on the centered dialog, so it has no effect on bottomDialog. Calling it after
        // builder(boolean) overrides the back-key setting made there.
        dialog.setCancelable(cancelable);
        return this;
    }


    /**
     * Empty text gives the default label "确定". The click handler runs the listener and then closes
     * the dialog, except when the link check below fails.
     */
    public NewAlertDialog setPositiveButton(String text,
                                            final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            rbPositive.setText("确定");
        } else {
            rbPositive.setText(text);
        }
        rbPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read at click time. In link mode both inputs must be filled: an
                // empty link text or an empty URL shows the same format-error toast and keeps the
                // dialog open. When both are present, the HyperLinkModel is put on the clicked
                // view as its tag, so the listener can read it with getTag().
                if (showRlInput) {
                    //链接设置
                    HyperLinkModel tag = new HyperLinkModel(cetUrl.getText().toString(),
                            cetAText.getText().toString());
                    if (Utils.isEmpty(tag) || Utils.isEmpty(tag.getaText())) {
                        //a标签内容不能为空
                        ViewUtils.toast(ResUtil.getString(R.string.home_msg_hyperlink_format_error));
                    } else if (Utils.isEmpty(tag.getUrl())) {
                        //url不能为空
                        ViewUtils.toast(ResUtil.getString(R.string.home_msg_hyperlink_format_error));
                    } else {
                        v.setTag(tag);
                        listener.onClick(v);
                        dialog.dismiss();
                    }
                } else {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            }
        });

        return this;
    }

    /**
     * Confirms only after an item in the list from setEnableCheckRecyclerView has been tapped.
     * While mCheckPos is below 0, it shows a toast and keeps the dialog open.
     */
    public NewAlertDialog setEnableCheckPositiveButton(String text,
                                                       final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            rbPositive.setText("确定");
        } else {
            rbPositive.setText(text);
        }
        rbPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckPos < 0) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_wallet_reward_money_must_greater_than_zero));
                } else {
                    listener.onClick(v);
                    dialog.dismiss();
                }

            }
        });

        return this;
    }

    /**
     * Uses the same pattern for the negative button, with "取消" as the default label: the listener
     * runs, then the dialog closes.
     */
    public NewAlertDialog setNegativeButton(String text,
                                            final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            rbNegative.setText("取消");
        } else {
            rbNegative.setText(text);
        }
        rbNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Applies the show flags to the widgets. It never hides anything, so it relies on the builder
     * having hidden the sections first.
     */
    private void setLayout() {
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            tvMsg.setVisibility(View.VISIBLE);
        }
        // With neither button set, the positive button only gets a dismiss listener; its
        // visibility is not changed here.
        if (!showPosBtn && !showNegBtn) {
            rbPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Only the both-buttons case and the positive-only case make buttons visible.
        if (showPosBtn && showNegBtn) {
            rbPositive.setVisibility(View.VISIBLE);
            rbNegative.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            rbPositive.setVisibility(View.VISIBLE);
        }
        // initAdapter runs here on each show, so the list gets its layout manager and the shared
        // adapter.
        if (showRecyclerView) {
            mRecyclerView.setVisibility(View.VISIBLE);
            initAdapter();
        }
        if (showBottomDialog) {
            rlBottomDialog.setVisibility(View.VISIBLE);
        }
        if (showRlInput) {
            rlInput.setVisibility(View.VISIBLE);
        }
        if (showRlSwipeCaptchaView) {
            rlSwipeCaptchaView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must come after a builder and the setters, because setLayout reads the flags at this point.
     * It shows only the centered dialog.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

    /**
     * Uses a linear layout with refresh turned off, as the bottom list menu does.
     */
    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, this.mRecyclerView);
        BusinessUtils.setRecyclerViewNoFreshSettings(this.mRecyclerView);
        this.mRecyclerView.setAdapter(this.getAdapter());
    }

    /**
     * Lazily creates one DialogAdapter per instance. The raw SimpleRecAdapter return type lets the
     * setters call setData and setRecItemClick on it without naming the item type.
     */
    private SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new DialogAdapter(context);
        }
        return mAdapter;
    }


}
