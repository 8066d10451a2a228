/*
 * Shows the settings menu as a list. Taps are dispatched by row position: to other screens, to a
 * cache wipe, or to a confirm dialog that logs out. useEventBus returns true so that
 * onEventMainThread can receive the login and logout strings that rebuild the menu. The cache wipe
 * walks the internal and external cache directories recursively.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.GroupListAdapter;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类说明：设置
 */
public class SettingsAcitivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private GroupListAdapter mAdapter;

    public static void launch(Activity context) {
        Router.newIntent(context).to(SettingsAcitivity.class).data(new Bundle()).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter is attached to the list before the menu is requested.
        initAdapter();
        loadSettingsMenu();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewNoFreshSettings(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    /**
     * The menu is built locally by the presenter; the exit row is there only while logged in.
     */
    private void loadSettingsMenu() {
        getSettingsMenu(null);
    }

    /**
     * Login and logout change whether the exit row is shown, so both rebuild the menu.
     */
    @Subscribe
    public void onEventMainThread(String event) {
        // Any other event string is ignored.
        if (event.equals("EBUS_LOGIN_SUCCESS") || event.equals("EBUS_LOGOUT")) {
            loadSettingsMenu();
        }
    }

    /**
     * Rows are position-based: 0 bind, 1 push, 2 feedback, 3 clear cache, 4 about, 5 exit.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new GroupListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<GroupListMenuModel.Item, GroupListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GroupListMenuModel.Item model, int tag, GroupListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The switch relies on the presenter's row order; when the exit row is not
                    // shown, position 5 never reaches here.
                    switch (position) {
                        case 0:
                            // 账号绑定
                            if (BusinessUtils.validateIsLogin(context)) {
                                UserBindActivity.launch(context);
                            }
                            break;
                        case 1:
                            // 推送设置
                            if (BusinessUtils.validateIsLogin(context)) {
                                PushSettingsActivity.launch(context);
                            }
                            break;
                        case 2:
                            // 意见反馈
                            if (BusinessUtils.validateIsLogin(context)) {
                                FeedbackActivity.launch(context);
                            }
                            break;
                        case 3:
                            // 清除缓存
                            clearCache();
                            ViewUtils.toast(ResUtil.getString(R.string.user_msg_clear_cache_success));
                            break;
                        case 4:
                            // 关于我们
                            AboutActivity.launch(context);
                            break;
                        case 5:
                            // 退出登录
                            ShowDlgAction.showInfoDialogOfCustom(context, ResUtil.getString(R.string.dialog_title_tips), ResUtil.getString(R.string.user_msg_exit_login),
                                    ResUtil.getString(R.string.dialog_btn_cancel), ResUtil.getString(R.string.dialog_btn_ok), BusinessUtils.getCancelClick(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Posts EBUS_LOGOUT (which rebuilds this menu without
                                            // the exit row) and opens the login page.
                                            BusinessUtils.logOutAndClearData(context);
                                        }
                                    });
                            break;
                    }
                }
            });
        }
        return mAdapter;
    }

    /**
     * 清除缓存：删除内部与外部缓存目录下的全部文件（目录本身保留）
     */
    private void clearCache() {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable; deleteChildren
        // returns at once on null.
        deleteChildren(context.getExternalCacheDir());
    }

    private void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        // listFiles returns null when the path is not a readable directory, so that case is
        // skipped too.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a directory that is not empty.
                // For example, with cache/img/a.png, a.png is removed and then img.
                deleteChildren(file);
            }
            // Only entries inside dir are deleted here, so the directory first passed in stays in
            // place.
            file.delete();
        }
    }

    @Override
    public void performAction(View view) {
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public boolean useEventBus() {
        // Opts this activity into event-bus delivery, which onEventMainThread depends on to
        // rebuild the menu after login or logout.
        return true;
    }

}
