/*
 * Lists the ranked members for one company, whose id arrives as an intent extra, as a paged,
 * pull-to-refresh list. Refresh resets pageStart, while load-more increments it and sets
 * mLoadingMore. loadOptionalMemberListData sends the request, and respSuccess or respFail handle
 * the answer; rollbackLoadMore undoes the increment when a load-more fails. Tapping a row opens
 * either the user's own tab in MainActivity or another user's home page. The follow buttons call
 * followUserOrCompany and flip the row's state locally at once.
 */
package com.rentania.news.ui.optional;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.OptionalMemberListAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.OptionalMemberListParams;
import com.rentania.news.model.results.OptionalMemberListResults;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * @desc ：自选上榜者列表
 */
public class OptionalMemberListActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    /**
     * Also serves as the intent extra key for the company id, both in launch and in initView.
     */
    private static final String TAG = "OptionalMemberListActiv";

    @BindView(R.id.nav) CustomTitlebar ctNav;
    @BindView(R.id.recyclerview) XRecyclerView mRecyclerView;

    // 传递参数
    private int mCompanyID;

    public Integer pageStart = Const.DEFAULT_START;

    /**
     * True only while a load-more request is outstanding. rollbackLoadMore uses it to tell whether
     * pageStart was incremented by a load-more.
     */
    private boolean mLoadingMore;

    OptionalMemberListAdapter mAdapter;

    public static void launch(Activity context, int companyID) {
        Router.newIntent(context).to(OptionalMemberListActivity.class).putInt(TAG, companyID).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_optional_member_list;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView() {
        // Read before the refresh below, because every request carries this id.
        mCompanyID = getIntent().getIntExtra(TAG, 0);
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 300 ms the page, the load-more flag and the no-more state are reset before
                // the first-page request.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mLoadingMore = false;
                        mRecyclerView.setNoMore(false);
                        loadOptionalMemberListData(false);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The flag is set before the increment, so a failure can tell that this page
                // should be undone.
                mLoadingMore = true;
                pageStart++;
                loadOptionalMemberListData(false);
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Performs the first load through onRefresh.
        mRecyclerView.refresh();
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Both failure paths undo a pending load-more and close the indicators; rows already shown
        // stay.
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object resp) {
        super.respFail(resp);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object resp) {
        super.respSuccess(resp);
        if (resp instanceof OptionalMemberListResults) {
            OptionalMemberListResults optionalMemberListResults = (OptionalMemberListResults) resp;
            // Any successful list response ends the load-more state.
            mLoadingMore = false;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty page always ends paging, and on the first page it also clears the
                // adapter. For example, if page DEFAULT_START + 2 is empty, setNoMore(true) is
                // called and the earlier rows stay.
                if (Utils.isEmpty(optionalMemberListResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the rows; later pages are appended.
                    if (pageStart == Const.DEFAULT_START)
                        mAdapter.setData(optionalMemberListResults.getData());
                    else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(optionalMemberListResults.getData());
                    }
                }
            }
        }
    }

    /**
     * Steps back only after a failed load-more above the first page. For example, a load-more
     * moves DEFAULT_START to DEFAULT_START + 1, and a failure returns it to DEFAULT_START, so the
     * next load-more asks for that page again. After a failed refresh, pageStart stays unchanged.
     */
    private void rollbackLoadMore() {
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    /**
     * 加载列表数据
     */
    private void loadOptionalMemberListData(boolean updateAttention) {
        // updateAttention is passed through unchanged; both callers in this class pass false.
        getOptionalMemberListData(updateAttention, BusinessUtils.getRequestBody(new OptionalMemberListParams(
                new OptionalMemberListParams.DataBean
                        (mCompanyID, pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new OptionalMemberListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<OptionalMemberListResults.DataBean, OptionalMemberListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, OptionalMemberListResults.DataBean model, int tag, OptionalMemberListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // A row is isMine when a user is logged in and the row id equals the logged-in
                    // user's id. That selects the last navigation item and returns to
                    // MainActivity; any other row opens that user's home page with their id, image
                    // and name.
                    boolean isMine = !Utils.isEmpty(App.userInfo) && model.getId() == App.userInfo.getData().getUserInfo().getUserId();
                    if (isMine) {
                        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
                        MainActivity.launch(context);
                    } else {
                        UserInfoTransmit userInfoTransmit = new UserInfoTransmit();
                        userInfoTransmit.setUserID(model.getId());
                        userInfoTransmit.setAvatar(model.getImage());
                        userInfoTransmit.setNikeName(model.getName());
                        UserHomePageActivity.launch(context, userInfoTransmit);
                    }
                }
            });
        }
        // Both handlers act only after BusinessUtils.validateIsLogin passes. They send
        // followUserOrCompany with the row id, using 1 as the last argument to follow and 2 to
        // unfollow, then swap the two buttons at once without waiting for the response.
        mAdapter.setOnBtnClick(new OptionalMemberListAdapter.OnBtnClick() {
            @Override
            public void onOptionalCareClick(int position, OptionalMemberListResults.DataBean model, OptionalMemberListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    followUserOrCompany(1, model.getId(), 1);
                    ViewUtils.showCtrl(holder.rbtnOptionalCare, false);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyCare, true);
                    // Updates the row's model too, so a rebind after notifyItemChanged shows the
                    // same followed state.
                    mAdapter.getDataSource().get(position).setIsFollowed(1);
                    mRecyclerView.notifyItemChanged(position);
                }
            }

            @Override
            public void onOptionalAlreadyCareClick(int position, OptionalMemberListResults.DataBean model, OptionalMemberListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    followUserOrCompany(1, model.getId(), 2);
                    ViewUtils.showCtrl(holder.rbtnOptionalCare, true);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyCare, false);
                    mAdapter.getDataSource().get(position).setIsFollowed(0);
                    mRecyclerView.notifyItemChanged(position);
                }
            }
        });
        return mAdapter;
    }

    /**
     * This screen has no error, empty or bottom layout; these overrides do nothing.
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

    @Override
    public void performAction(View v) {
        // Only the left title-bar icon reacts, and it closes the screen.
        if (v.getId() == R.id.iv_nav_left)
            context.finish();
    }

}
