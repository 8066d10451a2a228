/*
 * Shows a paged list of followers: another user's when launch receives a real user ID, or the
 * signed-in user's when userID is -1. Refresh and load-more callbacks set pageStart and
 * mLoadingMore, and loadFansListData then picks the request for the current mode. Replies come
 * back through respSuccess and respFail, which fill or extend the adapter or undo a failed page
 * step. Follow buttons in each row send followUserOrCompany requests and update the row before any
 * reply, which is why the failure path checks mLoadingMore before touching the page.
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
import com.rentania.news.adapter.UserFansListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SelfFansListParams;
import com.rentania.news.model.request.UserFansListParams;
import com.rentania.news.model.results.UserFansListResults;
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
 * 用户粉丝列表界面
 *
 */
public class UserFansListActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "UserFansListActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    private UserFansListAdapter mAdapter;
    /**
     * Page index of the latest list request; respSuccess compares it with DEFAULT_START to decide
     * whether a reply replaces or extends the list.
     */
    public Integer pageStart = Const.DEFAULT_START;
    //当前是否有加载更多请求未返回
    private boolean mLoadingMore;
    /**
     * -1 selects the signed-in user's own list; any other value selects that user's list.
     */
    private int userID;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Passing -1 opens the caller's own list, the same value initData falls back to when the extra
     * is missing.
     */
    public static void launch(Activity from, int userID) {
        Router.newIntent(from).to(UserFansListActivity.class).putInt(TAG, userID).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        userID = getIntent().getIntExtra(TAG, -1);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset runs 300 ms after the pull. Clearing mLoadingMore means a pending
                // load-more that later fails cannot step pageStart back below the refreshed page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mLoadingMore = false;
                        mRecyclerView.setNoMore(false);
                        loadFansListData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request. mLoadingMore marks the step so
                // rollbackLoadMore can return the page if the request fails.
                pageStart++;
                mLoadingMore = true;
                loadFansListData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    /**
     * 发起请求粉丝列表数据，包括自己的，或者其他用户的
     */
    private void loadFansListData() {
        if (userID != -1) {
            loadUserFansListData();
        } else {
            loadSelfFansListData();
        }
    }

    /**
     * 请求自己的粉丝列表数据
     */
    private void loadSelfFansListData() {
        SelfFansListParams params = new SelfFansListParams(
                new SelfFansListParams.DataBean(pageStart, Const.DEFAULT_LIMIT),
                BusinessUtils.returnSessionID());
        getSelfFansListData(BusinessUtils.getRequestBody(params));
    }

    /**
     * 发起请求其他用户的粉丝列表数据
     */
    private void loadUserFansListData() {
        UserFansListParams params = new UserFansListParams(
                new UserFansListParams.DataBean(pageStart, Const.DEFAULT_LIMIT, userID),
                BusinessUtils.returnSessionID());
        getOtherUserFansListData(BusinessUtils.getRequestBody(params));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new UserFansListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<UserFansListResults.DataBean, UserFansListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, UserFansListResults.DataBean model, int tag, UserFansListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // When BusinessUtils.isMe accepts the row's ID, the last bottom navigation
                    // item is selected and MainActivity is shown. Any other row opens that user's
                    // home page with the ID, avatar and name passed along.
                    if (BusinessUtils.isMe(model.getId())) {
                        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
                        MainActivity.launch(context);
                    } else {
                        UserInfoTransmit transmit = new UserInfoTransmit();
                        transmit.setUserID(model.getId());
                        transmit.setAvatar(model.getImage());
                        transmit.setNikeName(model.getName());
                        UserHomePageActivity.launch(context, transmit);
                    }
                }
            });
        }
        mAdapter.setOnBtnClick(new UserFansListAdapter.OnBtnClick() {
            @Override
            public void onOptionalAddClick(int position, UserFansListResults.DataBean model, UserFansListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    // The type argument is fixed at 2 here, and the last argument is 1. The
                    // matching unfollow handler passes 2 as the last argument.
                    followUserOrCompany(2, model.getId(), 1);
                    ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, true);
                    int size = mAdapter.getDataSource().size();
                    // Every row whose ID matches the clicked model is marked as followed and its
                    // count raised, not only the clicked row. This happens locally, before any
                    // reply.
                    for (int i = 0; i < size; i++) {
                        if (model.getId() == mAdapter.getDataSource().get(i).getId()) {
                            mAdapter.getDataSource().get(i).setIsFollowed(1);
                            mAdapter.getDataSource().get(i).setSelections(model.getSelections() + 1);
                            // 重新刷新操作的Item项
                            mRecyclerView.notifyItemChanged(i);
                        }
                    }
                    // 刷新点击的Item项
                    mRecyclerView.notifyItemChanged(position);
                }
            }

            @Override
            public void onOptionalAlreadyAddClick(int position, UserFansListResults.DataBean model, UserFansListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    followUserOrCompany(2, model.getId(), 2);
                    ViewUtils.showCtrl(holder.rbtnOptionalAdd, true);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
                    int size = mAdapter.getDataSource().size();
                    // Mirrors the follow handler: matching rows get isFollowed 0 and a count one
                    // lower.
                    for (int i = 0; i < size; i++) {
                        if (model.getId() == mAdapter.getDataSource().get(i).getId()) {
                            mAdapter.getDataSource().get(i).setIsFollowed(0);
                            mAdapter.getDataSource().get(i).setSelections(model.getSelections() - 1);
                            // 重新刷新操作的Item项
                            mRecyclerView.notifyItemChanged(i);
                        }
                    }
                    // 刷新点击的Item项
                    mRecyclerView.notifyItemChanged(position);
                }
            }

            @Override
            public void onCareClick(int position, UserFansListResults.DataBean model, UserFansListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    // Unlike the optional-add buttons, these pass the row's own type and only swap
                    // the two buttons of the clicked holder, leaving the data source unchanged.
                    followUserOrCompany(model.getType(), model.getId(), 1);
                    ViewUtils.showCtrl(holder.rbtnCare, false);
                    ViewUtils.showCtrl(holder.rbtnAlreadyCare, true);
                }
            }

            @Override
            public void onAlreadyCareClick(int position, UserFansListResults.DataBean model, UserFansListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    followUserOrCompany(model.getType(), model.getId(), 2);
                    ViewUtils.showCtrl(holder.rbtnCare, true);
                    ViewUtils.showCtrl(holder.rbtnAlreadyCare, false);
                }
            }
        });
        return mAdapter;
    }

    @Override
    public void showBottomLayout() {
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void hideErrorLayout() {
    }

    @Override
    public void showEmptyLayout(String type) {
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object tag) {
        super.respFail(tag);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    // A failed load-more gives its page back; a failed follow request leaves the page alone.
    private void rollbackLoadMore() {
        // A load-more from DEFAULT_START moves pageStart to DEFAULT_START + 1, and a failure sets
        // it back to DEFAULT_START. A failed refresh or follow request has mLoadingMore false and
        // keeps the index.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof UserFansListResults) {
            UserFansListResults results = (UserFansListResults) data;
            // The flag is cleared on any fans-list reply, so a later unrelated failure does not
            // step pageStart back.
            mLoadingMore = false;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page clears the rows, while an empty later page keeps them. Both
                // stop load-more until a refresh calls setNoMore(false).
                if (Utils.isEmpty(results.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // A non-empty first page replaces the rows. A later page closes the load-more
                    // indicator and appends.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(results.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
        }
    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled, and it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_fans_list;
    }
}
