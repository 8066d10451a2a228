/*
 * Shows a paged list of suggested authors that the user can open or follow. initView installs the
 * XRecyclerView refresh and load-more listener, attaches the lazily built adapter and starts the
 * first refresh. Every page request goes through loadSuggestedCareData to the inherited
 * getSuggestedCareData, and its outcome returns through respSuccess or one of the respFail
 * overloads. pageStart and mLoadingMore are shared between the listener and those callbacks:
 * refresh resets the page, load-more advances it and raises the flag, success lowers the flag, and
 * failure gives the page back. Follow buttons flip their row at once and send their request
 * through the inherited followUserOrCompany.
 */
package com.rentania.news.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.SuggestedCareAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.results.OptionalListResults;
import com.rentania.news.model.results.SuggestedCareResults;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * Description:推荐关注（推荐的财经作者列表，可直接关注）
 */
public class SuggestedCareActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "SuggestedCareActivity";

    /**
     * 由 BusinessUtils.getSuggestedCareOptional 读取（本页不赋值，该方法目前也无人调用）
     */
    public static OptionalListResults mOptionalListResults;

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Page of the current or next request; respSuccess compares it with DEFAULT_START to decide
     * whether results replace the rows or are appended to them.
     */
    public Integer pageStart = Const.DEFAULT_START;
    /**
     * Set only in onLoadMore and cleared on every success or failure, so rollbackLoadMore can tell
     * a failed load-more from any other failed request.
     */
    private boolean mLoadingMore;// 加载更多请求未返回

    private SuggestedCareAdapter mAdapter;

    /**
     * Opens the page with no extras; everything shown comes from the paged request.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(SuggestedCareActivity.class)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes title bar clicks to performAction.
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and reload run 300 ms after the pull, posted through a Handler on the
                // thread that called onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        // Clears an earlier end-of-list state so load-more works again after a
                        // refresh.
                        mRecyclerView.setNoMore(false);
                        loadSuggestedCareData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // Advance first, then raise the flag; if this request fails, rollbackLoadMore
                // undoes the step, e.g. DEFAULT_START + 1 goes back to DEFAULT_START.
                pageStart++;
                mLoadingMore = true;
                loadSuggestedCareData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Fires onRefresh once, so the first page loads when the page opens.
        mRecyclerView.refresh();
    }

    /**
     * 推荐关注列表
     */
    private void loadSuggestedCareData() {
        // Sends page pageStart with DEFAULT_LIMIT rows and the current session id; the reply
        // arrives later in respSuccess or respFail.
        getSuggestedCareData(BusinessUtils.getRequestBody(new CommonParams(
                new CommonParams.DataBean(pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once and attached by initView before the first refresh; respSuccess uses mAdapter
        // directly and relies on it existing by then.
        if (mAdapter == null) {
            mAdapter = new SuggestedCareAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<SuggestedCareResults.DataBean, SuggestedCareAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, SuggestedCareResults.DataBean model, int tag, SuggestedCareAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Tapping one's own entry goes to the main screen instead of a user home page.
                    if (BusinessUtils.isMe(model.getId())) {
                        // 点击到了自己：切换到个人中心
                        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
                        MainActivity.launch(context);
                    } else {
                        // Carries the row's id, image and name to the user home page.
                        UserInfoTransmit userInfoTransmit = new UserInfoTransmit();
                        userInfoTransmit.setUserID(model.getId());
                        userInfoTransmit.setAvatar(model.getImage());
                        userInfoTransmit.setNikeName(model.getName());
                        UserHomePageActivity.launch(context, userInfoTransmit);
                    }
                }
            });
            mAdapter.setOnBtnClick(new SuggestedCareAdapter.OnBtnClick() {
                @Override
                public void onOptionalAddClick(int position, SuggestedCareResults.DataBean item, SuggestedCareAdapter.ViewHolder holder) {
                    // When the login check returns false, no request is sent and the row stays as
                    // it is.
                    if (BusinessUtils.validateIsLogin(context)) {
                        // The optional buttons pass 2 as the first argument and the care buttons
                        // pass 1; the last argument is 1 when adding and 2 when removing.
                        followUserOrCompany(2, item.getId(), 1);
                        ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
                        ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, true);
                        // Records the new state on the model as well as on the visible buttons.
                        item.setIsFollowed(1);
                    }
                }

                @Override
                public void onOptionalAlreadyAddClick(int position, SuggestedCareResults.DataBean item, SuggestedCareAdapter.ViewHolder holder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        followUserOrCompany(2, item.getId(), 2);
                        ViewUtils.showCtrl(holder.rbtnOptionalAdd, true);
                        ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
                        item.setIsFollowed(0);
                    }
                }

                @Override
                public void onCareClick(int position, SuggestedCareResults.DataBean item, SuggestedCareAdapter.ViewHolder holder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 关注
                        followUserOrCompany(1, item.getId(), 1);
                        ViewUtils.showCtrl(holder.rbtnCare, false);
                        ViewUtils.showCtrl(holder.rbtnAlreadyCare, true);
                        item.setIsFollowed(1);
                    }
                }

                @Override
                public void onAlreadyCareClick(int position, SuggestedCareResults.DataBean item, SuggestedCareAdapter.ViewHolder holder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 取消关注
                        followUserOrCompany(1, item.getId(), 2);
                        ViewUtils.showCtrl(holder.rbtnCare, true);
                        ViewUtils.showCtrl(holder.rbtnAlreadyCare, false);
                        item.setIsFollowed(0);
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Gives back a load-more page before closing the refresh or load-more indicator.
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
        // The lower bound keeps pageStart from dropping below the first page.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // Cleared on every failure, so a later failed refresh or follow request is not taken for a
        // load-more.
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Only list pages are handled here; any other result type reaches just the base class.
        if (data instanceof SuggestedCareResults) {
            SuggestedCareResults mResults = (SuggestedCareResults) data;
            mLoadingMore = false;
            // Nothing is drawn when the list view is null.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty page ends paging; on the first page it also empties the list, while on
                // a later page the rows already shown stay.
                if (Utils.isEmpty(mResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the rows; later pages end the load-more indicator
                    // and append.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(mResults.getData());
                    } else {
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
            // Only the back icon is handled; other ids are ignored.
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggested_care;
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
