/*
 * Shows a paged list of companies for the user carried in the launch intent. initData reads that
 * user, then initView sets up the XRecyclerView and starts a refresh. Refresh and load-more set
 * pageStart and call loadUserOptionalData, and the reply lands in respSuccess or respFail.
 * pageStart and mLoadingMore are shared between a request and its reply: the first page replaces
 * the list, later pages append, and a failed load-more steps the page back. The follow and
 * unfollow buttons send a request and update matching rows in place.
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
import com.rentania.news.adapter.UserOptionalListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.OtherUserOptionalListParams;
import com.rentania.news.model.results.OtherUserOptionalListResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class UserOptionalListActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    /**
     * Also used as the intent extra key, so launch and initData must keep using this same
     * constant.
     */
    private static final String TAG = "UserOptionalListActivit";

    /**
     * Stores the transmit as a serializable extra; initData reads it back, and each request takes
     * the user id from it.
     */
    public static void launch(Activity activity, UserInfoTransmit transmit) {
        Router.newIntent(activity)
                .to(UserOptionalListActivity.class)
                .putSerializable(TAG, transmit)
                .launch();
    }

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    UserOptionalListAdapter mAdapter;

    //传过来的用户信息
    public UserInfoTransmit mUserInfoTransmit;

    //分页参数
    public Integer pageStart = Const.DEFAULT_START;
    /**
     * Only onLoadMore sets it, and any list reply or failure clears it. rollbackLoadMore uses it
     * to tell whether the failed request had advanced pageStart.
     */
    private boolean mLoadingMore;// 加载更多请求未返回

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes title bar clicks to performAction.
        ctNav.setAction(this);
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 300 ms later. Resetting to the first page makes respSuccess
                // replace the list instead of appending, and clearing no-more turns paging back on
                // after an earlier empty page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadUserOptionalData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // pageStart is advanced before the request and is rolled back if the request
                // fails.
                pageStart++;
                mLoadingMore = true;
                loadUserOptionalData();
            }
        });

        mRecyclerView.setAdapter(getAdapter());
        // The first page is fetched through the same onRefresh path as a manual pull.
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This must run before initView, because the refresh it starts ends in
        // loadUserOptionalData, which reads this transmit. An intent without the extra would fail
        // there.
        mUserInfoTransmit = (UserInfoTransmit) getIntent().getSerializableExtra(TAG);
        initView();
    }


    private void loadUserOptionalData() {
        //OtherUserOptionalListParams请求参数
        OtherUserOptionalListParams.DataBean dataBean = new OtherUserOptionalListParams.DataBean(pageStart, Const.DEFAULT_LIMIT, mUserInfoTransmit.getUserID());
        OtherUserOptionalListParams params = new OtherUserOptionalListParams(dataBean, BusinessUtils.returnSessionID());
        getUserOptionalData(BusinessUtils.getRequestBody(params));
    }


    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created once and reused, so both click listeners are attached only once
        // and the list keeps its data between calls.
        if (mAdapter == null) {
            mAdapter = new UserOptionalListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<OtherUserOptionalListResults.DataBean, UserOptionalListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, OtherUserOptionalListResults.DataBean model,
                                        int tag, UserOptionalListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // Opens the company page with the clicked row's id and name.
                    OptionalTransmit optionalTransmit = new OptionalTransmit();
                    optionalTransmit.setCompanyID(model.getId());
                    optionalTransmit.setCompanyName(model.getName());
                    CompanyHomeActivity.launch(context, optionalTransmit);
                }
            });

            mAdapter.setOnBtnClick(new UserOptionalListAdapter.OnBtnClick() {
                @Override
                public void onOptionalAddClick(int position, OtherUserOptionalListResults.DataBean model,
                                               UserOptionalListAdapter.ViewHolder holder) {
                    // Without a login, nothing is sent and the row is left as it is.
                    if (!BusinessUtils.validateIsLogin(context)) {
                        return;
                    }
                    followUserOrCompany(2, model.getId(), 1);
                    ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, true);

                    // Every row with the clicked company's id is marked followed and given the
                    // clicked model's count plus one. For example, a model showing 4 makes each
                    // matching row show 5.
                    int size = mAdapter.getDataSource().size();
                    for (int i = 0; i < size; i++) {
                        if (model.getId() == mAdapter.getDataSource().get(i).getId()) {
                            mAdapter.getDataSource().get(i).setIsFollowed(1);
                            mAdapter.getDataSource().get(i).setSelections(model.getSelections() + 1);
                            mRecyclerView.notifyItemChanged(i);
                        }
                    }
                    mRecyclerView.notifyItemChanged(position);
                }

                @Override
                public void onOptionalAlreadyAddClick(int position, OtherUserOptionalListResults.DataBean model, UserOptionalListAdapter.ViewHolder holder) {
                    if (!BusinessUtils.validateIsLogin(context)) {
                        return;
                    }
                    // Works like the add case in reverse: matching rows are marked unfollowed and
                    // given the model's count minus one, so 4 becomes 3.
                    followUserOrCompany(2, model.getId(), 2);
                    ViewUtils.showCtrl(holder.rbtnOptionalAdd, true);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);

                    int size = mAdapter.getDataSource().size();
                    for (int i = 0; i < size; i++) {
                        if (model.getId() == mAdapter.getDataSource().get(i).getId()) {
                            mAdapter.getDataSource().get(i).setIsFollowed(0);
                            mAdapter.getDataSource().get(i).setSelections(model.getSelections() - 1);
                            mRecyclerView.notifyItemChanged(i);
                        }
                    }
                    mRecyclerView.notifyItemChanged(position);
                }
            });
        }
        return mAdapter;
    }


    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Rolls back before closing the refresh or load-more indicator, so the next pull asks
        // again for the page that failed.
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    // A failed load-more gives its page back; a failure of any other request leaves the page alone.
    private void rollbackLoadMore() {
        // The lower bound keeps pageStart at DEFAULT_START or above. For example, if a load-more
        // moved it to DEFAULT_START + 2 and then failed, it goes back to DEFAULT_START + 1.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof OtherUserOptionalListResults) {
            OtherUserOptionalListResults results = (OtherUserOptionalListResults) data;
            // Cleared before the null check, so a reply that arrives after unbind still ends the
            // load-more state.
            mLoadingMore = false;

            // unbind sets mRecyclerView to null, so a late reply changes nothing on screen.
            if (mRecyclerView == null) {
                return;
            }

            mRecyclerView.refreshComplete();

            // An empty page clears the list only when it is the first page. On later pages the
            // loaded rows stay, and no-more stops further load-more calls.
            if (Utils.isEmpty(results.getData())) {
                if (pageStart == Const.DEFAULT_START){
                    mAdapter.clearData();
                }
                mRecyclerView.setNoMore(true);
            } else {
                // The first page replaces the data, so a refresh never duplicates rows. Later
                // pages close the load-more indicator and append.
                if (pageStart == Const.DEFAULT_START) {
                    mAdapter.setData(results.getData());
                } else {
                    mRecyclerView.loadMoreComplete();
                    mAdapter.addData(results.getData());
                }
            }
        }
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
    public int getLayoutId() {
        return R.layout.activity_user_optional_list;
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void performAction(View view) {
        // Only the left title bar icon is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }
}
