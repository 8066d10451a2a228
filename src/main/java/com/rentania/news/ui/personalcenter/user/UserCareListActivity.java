/*
 * Shows a paged list of followed accounts: the current user's own list, or another user's list
 * when launched with that user's id. initView sets up the recycler, whose refresh and load-more
 * callbacks adjust pageStart and mLoadingMore and then call loadCareListData to choose the
 * request. respSuccess replaces the list on the first page and appends on later pages, while both
 * respFail overloads undo a failed load-more's page step. Tapping an item opens that user's home
 * page, or the main screen if it is the current user. The follow buttons send follow requests and
 * swap which button shows.
 */
package com.rentania.news.ui.personalcenter.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.UserCareListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SelfCareListParams;
import com.rentania.news.model.request.UserCareListParams;
import com.rentania.news.model.results.UserCareListResults;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * 关注列表入口
 */
public class UserCareListActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "UserCareListActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * The page currently requested; DEFAULT_START marks the first page, and respSuccess uses it to
     * choose between replacing and appending.
     */
    public Integer pageStart = Const.DEFAULT_START;

    private UserCareListAdapter mAdapter;

    //当前是否有加载更多请求未返回
    private boolean mLoadingMore;

    //不为-1时加载别人的关注列表
    private int userID;

    public static void launch(Activity activity, int userID) {
        Router.newIntent(activity)
                .to(UserCareListActivity.class)
                .putInt(TAG, userID)
                .launch();
    }


    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Falls back to -1 when the activity is started without the TAG extra, which selects the
        // current user's own list.
        userID = this.getIntent().getIntExtra(TAG, -1);
        initView();
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset runs 300 ms after the pull, on a Handler tied to the current thread's
                // looper. Clearing no-more lets load-more work again after an earlier empty page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mLoadingMore = false;
                        mRecyclerView.setNoMore(false);
                        loadCareListData();
                    }
                }, 300);

            }

            @Override
            public void onLoadMore() {
                // The page number is incremented before the request and is rolled back if the
                // request fails.
                pageStart++;
                // Marks this request as a load-more, so a failure knows to step pageStart back.
                mLoadingMore = true;
                loadCareListData();
            }
        });
        // getAdapter builds the adapter on its first call, so respSuccess later updates this same
        // instance.
        mRecyclerView.setAdapter(getAdapter());
        // refresh triggers onRefresh, which loads the first page.
        mRecyclerView.refresh();
    }


    private void loadCareListData() {
        if (userID != -1) {
            loadUserCareListData();
        } else {
            loadSelfCareListData();
        }
    }

    /**
     * 我的关注列表
     */
    private void loadSelfCareListData() {
        getSelfCareListData(BusinessUtils.getRequestBody(new SelfCareListParams(
                new SelfCareListParams.DataBean(pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID()
        )));
    }

    /**
     * 别人的关注列表
     */
    private void loadUserCareListData() {
        getOtherUserCareListData(BusinessUtils.getRequestBody(new UserCareListParams(
                new UserCareListParams.DataBean(pageStart, Const.DEFAULT_LIMIT, userID), BusinessUtils.returnSessionID()
        )));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter and its item-click callback are created only once, while the button callback
        // below is set again on every call.
        if (mAdapter == null) {
            mAdapter = new UserCareListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<UserCareListResults.DataBean, UserCareListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, UserCareListResults.DataBean model, int tag, UserCareListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    if (BusinessUtils.isMe(model.getId())) {
                        /** 点击到了自己*/
                        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
                        MainActivity.launch(context);
                    } else {
                        //UserInfo Transmit赋值
                        UserInfoTransmit mData = new UserInfoTransmit();
                        mData.setUserID(model.getId());
                        mData.setAvatar(model.getImage());
                        mData.setNikeName(model.getName());
                        UserHomePageActivity.launch(context,mData);
                    }
                }
            });
        }
        mAdapter.setOnBtnClick(new UserCareListAdapter.OnBtnClick() {
            @Override
            public void onCareClick(int position, UserCareListResults.DataBean mData, UserCareListAdapter.ViewHolder holder) {
                // Runs only when validateIsLogin returns true; otherwise nothing is sent and the
                // buttons stay as they are.
                if (BusinessUtils.validateIsLogin(context)) {
                    followUserOrCompany(1, mData.getId(), 1);
                    // The buttons swap as soon as the request is sent, without waiting for its
                    // result.
                    ViewUtils.showCtrl(holder.rbtnCare,false);
                    ViewUtils.showCtrl(holder.rbtnAlreadyCare,true);
                }
            }

            @Override
            public void onAlreadyCareClick(int position, UserCareListResults.DataBean mData, UserCareListAdapter.ViewHolder holder) {

                if (BusinessUtils.validateIsLogin(context)) {
                    // Same as onCareClick, but with 2 as the last argument and the button swap
                    // reversed.
                    followUserOrCompany(1, mData.getId(), 2);
                    ViewUtils.showCtrl(holder.rbtnCare,true);
                    ViewUtils.showCtrl(holder.rbtnAlreadyCare,false);

                }

            }
        });
        return mAdapter;
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    private void rollbackLoadMore() {
        // Example: a load-more moves pageStart from DEFAULT_START+1 to DEFAULT_START+2, and a
        // failure brings it back to DEFAULT_START+1. A failed refresh leaves pageStart at
        // DEFAULT_START.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof UserCareListResults) {
            UserCareListResults mResults = (UserCareListResults) data;
            // Cleared before the list is updated, so a later failure does not roll back a page
            // that has already succeeded.
            mLoadingMore = false;
            // The field is null once the bindings are cleared, so a response arriving after unbind
            // changes nothing.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty page ends paging. On the first page it also clears the old rows, so a
                // refresh that returns nothing leaves an empty list.
                if (Utils.isEmpty(mResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(mResults.getData());
                    } else {
                        // loadMoreComplete is called only for later pages; refreshComplete above
                        // ends the first-page spinner.
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(mResults.getData());

                    }
                }
            }
        }
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_care_list;
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyText) {

    }

    @Override
    public void showBottomLayout() {

    }
}
