/*
 * Lets the user search companies and follow or unfollow them from a paged list. With an empty
 * search box it first fetches hot-search entries, copies them into mOptionalAddDataList, then
 * requests the first page of companies and shows the hot entries ahead of it; typing runs the
 * company search directly. pageStart and mLoadingMore track paging, and a failed load-more steps
 * the page back. Following or unfollowing updates the rows at once and sends a request; when a
 * FollowUserOrCompanyResults reply arrives it posts EBUS_OPTIONAL_LIST_REFRESH, which this
 * activity also receives to reload from the first page.
 */
package com.rentania.news.ui.optional;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.OptionalAddAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.HotSearchParams;
import com.rentania.news.model.request.SearchCompanyListParams;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.HotSearchResults;
import com.rentania.news.model.results.OptionalAddResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OptionalAddActivity extends BasePagerActivity<PBaseActivityPager>
        implements CustomTitlebar.TitleBarOnClickListener {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.nav)
    CustomTitlebar ctNav; // 导航栏

    @BindView(R.id.cet_search)
    ClearEditText cetSearch; // 搜索框

    /**
     * Page index of the latest company request; Const.DEFAULT_START marks a first page, whose
     * reply replaces the list.
     */
    public Integer pageStart = Const.DEFAULT_START;
    /**
     * True only from onLoadMore until its reply, so a failed first-page search never lowers
     * pageStart.
     */
    private boolean mLoadingMore = false;
    OptionalAddAdapter mAdapter;

    /**
     * Hot-search entries converted to the list's row type; respSuccess puts them ahead of the
     * first page whenever the search box is empty.
     */
    private List<OptionalAddResults.DataBean> mOptionalAddDataList = new ArrayList<>();

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(OptionalAddActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes title bar clicks to performAction.
        ctNav.setAction(this); // 添加监听

        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence chars, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts paging and clears the no-more state left by an earlier
                // search.
                pageStart = Const.DEFAULT_START;
                mRecyclerView.setNoMore(false);
                // Empty text goes through the hot-search request, whose reply then asks for the
                // company list with that empty text.
                if (Utils.isEmpty(editable.toString())) {
                    loadHotSearchData(false);
                } else {
                    // Passes 0, the same call respSuccess makes with the hot-entry count when it
                    // prepends those entries.
                    mAdapter.setParentData(0);
                    loadOptionalAddData(false, editable.toString());
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
        // The first load is the hot search, which chains the first company page.
        loadHotSearchData(false);
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);

        // Pull-to-refresh is off, so onRefresh stays empty and only load-more pages the list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // 加载更多
                // 加1
                mLoadingMore = true;
                pageStart = pageStart + 1;
                // Uses the current box text, so paging continues whichever search is on screen.
                loadOptionalAddData(false, cetSearch.getText().toString());
            }
        });
        mRecyclerView.setAdapter(getAdapter());
    }

    private void loadOptionalAddData(boolean loadDialog, String searchText) {
        getOptionalAddData(loadDialog, BusinessUtils.getRequestBody(new SearchCompanyListParams(
                new SearchCompanyListParams.DataBean(pageStart, Const.DEFAULT_LIMIT, searchText),
                BusinessUtils.returnSessionID())));
    }

    private void loadHotSearchData(boolean loadDialog) {
        // Passes null as the first argument together with the session ID.
        getHotSearchData(loadDialog, BusinessUtils.getRequestBody(new HotSearchParams(null,
                BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Only the adapter and its item-click callback are created once; the button listener below
        // is set again on every call.
        if (mAdapter == null) {
            mAdapter = new OptionalAddAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<OptionalAddResults.DataBean,
                    OptionalAddAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, OptionalAddResults.DataBean model,
                                        int tag, OptionalAddAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // 公司主页跳转
                    OptionalTransmit trans = new OptionalTransmit();
                    trans.setCompanyID(model.getId());
                    trans.setCompanyName(model.getName());
                    CompanyHomeActivity.launch(context, trans);
                }
            });
        }
        mAdapter.setOnBtnClick(new OptionalAddAdapter.OnBtnClick() {
            @Override
            public void onFabulousClick(int location, OptionalAddResults.DataBean model, OptionalAddAdapter.ViewHolder holder) {

            }

            @Override
            public void onTrampleClick(int location, OptionalAddResults.DataBean model, OptionalAddAdapter.ViewHolder holder) {

            }

            @Override
            public void onOptionalAddClick(int location, OptionalAddResults.DataBean model, OptionalAddAdapter.ViewHolder holder) {
                // Nothing changes unless validateIsLogin returns true.
                if (BusinessUtils.validateIsLogin(context)) {
                    // Sends 2, the company ID and 1; the unfollow handler sends 2 and the ID with
                    // 2.
                    followUserOrCompany(2, model.getId(), 1);
                    // 改变重用列表视图视图
                    ViewUtils.showCtrl(holder.rBtnOptionalAdd, false);
                    ViewUtils.showCtrl(holder.rBtnOptionalAlreadyAdd, true);
                    // 改变数据源对象值
                    for (int i = 0, size = mAdapter.getDataSource().size(); i < size; i++) {
                        if (model.getId() == mAdapter.getDataSource().get(i).getId()) {
                            mAdapter.getDataSource().get(i).setIsFollowed(1);
                            // The count is taken from the clicked model, so 10 followers becomes
                            // 11 in each matching row.
                            mAdapter.getDataSource().get(i).setSelections(model.getSelections() + 1);
                            mRecyclerView.notifyItemChanged(i); // 刷新
                        }
                    }
                    // The clicked position is refreshed as well.
                    mRecyclerView.notifyItemChanged(location); // 刷新

                }
            }

            @Override
            public void onOptionalAlreadyAddClick(int location, OptionalAddResults.DataBean model, OptionalAddAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    followUserOrCompany(2, model.getId(), 2);
                    // 改变重用列表视图视图
                    ViewUtils.showCtrl(holder.rBtnOptionalAdd, true);
                    ViewUtils.showCtrl(holder.rBtnOptionalAlreadyAdd, false);
                    // 改变数据源对象值
                    for (int i = 0, size = mAdapter.getDataSource().size(); i < size; i++) {
                        if (model.getId() == mAdapter.getDataSource().get(i).getId()) {
                            mAdapter.getDataSource().get(i).setIsFollowed(0);
                            // Mirrors the follow handler, so 11 followers becomes 10.
                            mAdapter.getDataSource().get(i).setSelections(model.getSelections() - 1);
                            mRecyclerView.notifyItemChanged(i); // 刷新
                        }
                    }
                    mRecyclerView.notifyItemChanged(location); // 刷新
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

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    /**
     * After a failed load-more, for example from DEFAULT_START to DEFAULT_START+1, the page
     * returns to DEFAULT_START; the flag is cleared either way.
     */
    private void rollbackLoadMore() {
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart = pageStart - 1;
        }
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof OptionalAddResults) {
            OptionalAddResults optionalAddResults = (OptionalAddResults) data;
            // The pending load-more has been answered, so a later failure cannot step this page
            // back.
            mLoadingMore = false;

            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty reply clears the list only on the first page, and on any page stops
                // further load-more.
                if (Utils.isEmpty(optionalAddResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // 加载数据
                    if (pageStart == Const.DEFAULT_START) {
                        // 搜索框为空时，将热搜数据置于前面
                        if (Utils.isEmpty(cetSearch.getText()) || Utils.isEmpty(cetSearch.getText().toString())) {
                            // The hot entries are inserted into the reply's own list, in front of
                            // the results.
                            optionalAddResults.getData().addAll(0, mOptionalAddDataList);
                            mAdapter.setParentData(mOptionalAddDataList.size());
                        }
                        mAdapter.setData(optionalAddResults.getData());
                    } else {
                        // Later pages are appended after the footer's load-more state is closed.
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(optionalAddResults.getData());
                    }
                }
            }
        } else if (data instanceof HotSearchResults) {
            HotSearchResults hotSearchResults = (HotSearchResults) data;
            // 转换数据
            mOptionalAddDataList.clear();
            for (HotSearchResults.DataBean dataBean : hotSearchResults.getData()) {
                OptionalAddResults.DataBean optionalAddDataBean = new OptionalAddResults.DataBean();
                optionalAddDataBean.setCode(dataBean.getCode());
                optionalAddDataBean.setDiggs(dataBean.getDiggs());
                optionalAddDataBean.setDowns(dataBean.getDowns());
                optionalAddDataBean.setId(dataBean.getId());
                optionalAddDataBean.setName(dataBean.getName());
                optionalAddDataBean.setIndex(dataBean.getIndex());
                optionalAddDataBean.setLogo(dataBean.getLogo());
                optionalAddDataBean.setSelections(dataBean.getSelections());
                optionalAddDataBean.setIsFollowed(dataBean.getIsFollowed());
                mOptionalAddDataList.add(optionalAddDataBean);
            }
            // Chains the first company page, read from the box text at the time the reply arrives.
            loadOptionalAddData(false, cetSearch.getText().toString());
        } else if (data instanceof FollowUserOrCompanyResults) {
            // 刷新自选列表
            BusProvider.getBus().post("EBUS_OPTIONAL_LIST_REFRESH");
        }
    }

    /**
     * EventBus接收的方法
     */
    @Subscribe
    public void onEventMainThread(String action) {
        // 刷新自选列表数据
        if (action.equals("EBUS_OPTIONAL_LIST_REFRESH")) {
            // Reloads through the hot search, which then requests page one of the company list.
            pageStart = Const.DEFAULT_START;
            loadHotSearchData(false);
        }
        // 关注公司---登录成功
        if (action.equals("EBUS_LOGIN_SUCCESS")) {
            // 刷新数据源
            pageStart = Const.DEFAULT_START;
            // After login the same search is rerun, so follow states match the logged-in user.
            if (Utils.isEmpty(cetSearch.getText().toString())) {
                loadHotSearchData(false);
            } else {
                loadOptionalAddData(false, cetSearch.getText().toString());
            }
        }
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void showEmptyLayout(String msg) {
    }

    @Override
    public void showBottomLayout() {
    }

    @Override
    public void hideErrorLayout() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_optional_add;
    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled; it closes this screen.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }
}
