/*
 * Lists push-notification switches and keeps them in step with the server. initData builds the
 * rows and then requests the saved flags, which respSuccess copies into the rows by index. A tap
 * flips its row, records the row's position in modifyingPosition and sends every flag. A success
 * reply clears that position; a network error or a refused save flips the row back. The adapter's
 * data source is the one state that the click, save and reply code all read and write.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.GroupListAdapter;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.request.PushSettingsModifyParams;
import com.rentania.news.model.request.SelfUserInfoParams;
import com.rentania.news.model.results.PushSettingsModifyResults;
import com.rentania.news.model.results.UserPushSettingsResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 类说明：推送设置
 * <p>
 * Six switch rows, in the order of the server flags: 0 one (接收推送), 1 important, 2 diaoyan,
 * 3 news, 4 announce, 5 research. Every change sends all six flags.
 */
public class PushSettingsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private GroupListAdapter mAdapter;
    /**
     * Row whose switch was flipped and is waiting for the save reply; -1 when none. A failed save
     * flips it back.
     */
    private int modifyingPosition = -1;

    public static void launch(Activity context) {
        // Only an empty bundle is passed; every request takes the session id from BusinessUtils.
        Router.newIntent(context).to(PushSettingsActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initAdapter();
        // The rows are built first (all off), then the saved state is read from the server.
        getPushSettingsMenu(null);
        loadPushSettingsData();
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

    private void loadPushSettingsData() {
        // The load request carries only the session id; the first params argument is null.
        getPushSettingsData(BusinessUtils.getRequestBody(new SelfUserInfoParams(null, BusinessUtils.returnSessionID())));
    }

    /**
     * Sends the current state of all six rows.
     */
    private void savePushSettingsData() {
        List<GroupListMenuModel.Item> list = mAdapter.getDataSource();
        // The six arguments are positional and must follow the same row order that respSuccess
        // uses when it maps flags to rows.
        PushSettingsModifyParams.DataBean dataBean = new PushSettingsModifyParams.DataBean(
                getSwitchFlag(list, 0), getSwitchFlag(list, 1), getSwitchFlag(list, 2),
                getSwitchFlag(list, 3), getSwitchFlag(list, 4), getSwitchFlag(list, 5));
        modifyPushSettingsData(BusinessUtils.getRequestBody(new PushSettingsModifyParams(dataBean, BusinessUtils.returnSessionID())));
    }

    private int getSwitchFlag(List<GroupListMenuModel.Item> list, int position) {
        // position must be below the list size, or list.get throws; getIntegerForBool turns the
        // row's switch state into the int flag sent to the server.
        return Utils.getIntegerForBool(list.get(position).isOnSwitch());
    }

    /**
     * GroupListAdapter reports a touch on the switch as an item click and never toggles it itself,
     * so the row state is flipped here and then saved.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new GroupListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<GroupListMenuModel.Item, GroupListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GroupListMenuModel.Item model, int tag, GroupListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Rows without a switch ignore the tap, so nothing is flipped or sent.
                    if (!model.isShowSwitch()) {
                        return;
                    }
                    // The flip comes before the save because savePushSettingsData reads the new
                    // state straight from the rows.
                    model.setOnSwitch(!model.isOnSwitch());
                    mAdapter.notifyDataSetChanged();
                    // Recorded before sending so that a failure reply can find the row to flip
                    // back.
                    modifyingPosition = position;
                    savePushSettingsData();
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof UserPushSettingsResults) {
            UserPushSettingsResults.DataBean settings = ((UserPushSettingsResults) data).getData();
            List<GroupListMenuModel.Item> list = mAdapter.getDataSource();
            // With no settings or fewer than six rows nothing is mapped, and the rows keep their
            // current state, which is all off right after the menu is built.
            if (Utils.isEmpty(settings) || list == null || list.size() < 6) {
                return;
            }
            // Row index to flag: 0 one, 1 important, 2 diaoyan, 3 news, 4 announce, 5 research.
            list.get(0).setOnSwitch(Utils.getBoolean(settings.getOne()));
            list.get(1).setOnSwitch(Utils.getBoolean(settings.getImportant()));
            list.get(2).setOnSwitch(Utils.getBoolean(settings.getDiaoyan()));
            list.get(3).setOnSwitch(Utils.getBoolean(settings.getNews()));
            list.get(4).setOnSwitch(Utils.getBoolean(settings.getAnnounce()));
            list.get(5).setOnSwitch(Utils.getBoolean(settings.getResearch()));
            mAdapter.notifyDataSetChanged();
        } else if (data instanceof PushSettingsModifyResults) {
            // The server accepted the save, so there is nothing left to revert.
            modifyingPosition = -1;
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // This path also runs when the settings load fails; modifyingPosition is then -1, so
        // revertModifyingSwitch only resets it.
        revertModifyingSwitch();
    }

    /**
     * Also called with -1 from onStop, so only a refused save is handled.
     */
    @Override
    public void respFail(Object data) {
        super.respFail(data);
        if (data instanceof PushSettingsModifyResults) {
            revertModifyingSwitch();
        }
    }

    private void revertModifyingSwitch() {
        // A position of -1 or one outside the list is not acted on; the field is just reset.
        if (modifyingPosition < 0 || mAdapter == null || modifyingPosition >= mAdapter.getItemCount()) {
            modifyingPosition = -1;
            return;
        }
        GroupListMenuModel.Item item = mAdapter.getDataSource().get(modifyingPosition);
        // It flips rather than sets, so it undoes exactly one tap. For example, row 3 went from
        // off to on, the save failed, and this sets it off again.
        item.setOnSwitch(!item.isOnSwitch());
        mAdapter.notifyDataSetChanged();
        modifyingPosition = -1;
    }

    @Override
    public void performAction(View view) {
        // Only the back arrow is handled; any other title-bar view does nothing.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_settings;
    }

    /**
     * The four layout hooks are left empty, so this page shows no error, empty or bottom layout.
     */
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

}
