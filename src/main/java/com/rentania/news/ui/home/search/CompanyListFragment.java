/*
 * Shows company search results as a paged list inside the search screen's pager, and reloads page
 * one when the search text changes, the search button is tapped, this tab is selected, or the
 * fragment resumes while visible. Scrolling to the end moves pageStart forward and asks for the
 * next page. respSuccess replaces the list when pageStart is at Const.DEFAULT_START and appends
 * otherwise. A failure rolls back the page only if a load-more was pending. Follow buttons change
 * the row at once, send a follow request, and on success post a bus event. bindEvent must run
 * before onLoadMore or onResume, because they read the host activity it stores.
 */
package com.rentania.news.ui.home.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.SearchCompanyListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SearchCompanyListParams;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.SearchCompanyListResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * Lint's fragment construction check is turned off here; HomeSearchActivity creates this fragment
 * with new.
 */
@SuppressLint("ValidFragment")
public class CompanyListFragment extends BasePagerFragment<PBaseFragmentPager> {

    /**
     * Set by the binding class and set to null in onDestroy, so callbacks that may arrive later
     * check it for null first.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private SearchCompanyListAdapter mAdapter;
    /**
     * Host activity, cast and stored in bindEvent; its search box is read each time a page is
     * requested.
     */
    private HomeSearchActivity activity;

    /**
     * Page cursor sent as the request's start value; equal to Const.DEFAULT_START means first
     * page, which respSuccess uses to choose between replacing and appending.
     */
    public Integer pageStart = Const.DEFAULT_START;
    /**
     * Set only in onLoadMore and cleared by any search result or failure, so rollbackLoadMore can
     * tell a failed load-more from a failed first page.
     */
    private boolean mLoadingMore;// 加载更多请求未返回

    private long mLasttime = 0;


    /**
     * 初始化
     */
    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        // Only load-more paging is used; with pull refresh off, the empty onRefresh is never
        // needed.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The cursor advances before the request is built, so the request asks for the
                // next page. A failed request moves it back.
                pageStart++;
                mLoadingMore = true;
                // The next page uses whatever text is in the box at the moment of the scroll.
                loadSearchCompanyListData(activity.cetSearch.getText().toString());
            }
        });
        // getAdapter creates the adapter here, so mAdapter is non-null by the time any response
        // reaches respSuccess.
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    /**
     * 加载搜索列表
     */
    private void loadSearchCompanyListData(String key) {
        // For example, after two load-mores from the start, the request carries
        // Const.DEFAULT_START + 2 with a page size of Const.DEFAULT_LIMIT and the current text.
        SearchCompanyListParams.DataBean dataBean = new SearchCompanyListParams.DataBean(pageStart, Const.DEFAULT_LIMIT, key);
        SearchCompanyListParams params = new SearchCompanyListParams(dataBean, BusinessUtils.returnSessionID());
        // The result comes back through respSuccess as SearchCompanyListResults, or through
        // respFail.
        getSearchCompanyListData(BusinessUtils.getRequestBody(params));
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (HomeSearchActivity) getActivity();
        /**
         * 搜索文本改变
         */
        activity.cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the tab the user sees searches; the others stay quiet on the same text
                // change.
                if (getUserVisibleHint()) {
                    pageStart = Const.DEFAULT_START;
                    // Turns paging back on in case an earlier empty page ended it for the previous
                    // query.
                    mRecyclerView.setNoMore(false);
                    loadSearchCompanyListData(s.toString());
                }
            }
        });
        /**
         * 页面切换
         */
        activity.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 holds this fragment in HomeSearchActivity's tab list, so selecting it
                // reloads page one.
                if (position == 0) {
                    pageStart = Const.DEFAULT_START;
                    loadSearchCompanyListData(activity.cetSearch.getText().toString());
                }
            }
        });
        //搜索按钮点击
        activity.searchListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserVisibleHint()) {
                    pageStart = Const.DEFAULT_START;
                    loadSearchCompanyListData(activity.cetSearch.getText().toString());
                }
            }
        });
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once and reused, since initView and the base class may both ask for it.
        if (mAdapter == null) {
            mAdapter = new SearchCompanyListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<SearchCompanyListResults.DataBean, SearchCompanyListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, SearchCompanyListResults.DataBean model, int tag, SearchCompanyListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    OptionalTransmit optionalTransmit = new OptionalTransmit();
                    // The company page gets the row's ID and name through an OptionalTransmit.
                    optionalTransmit.setCompanyID(model.getId());
                    optionalTransmit.setCompanyName(model.getName());
                    CompanyHomeActivity.launch(context, optionalTransmit);
                }
            });
            mAdapter.setOnBtnClick(new SearchCompanyListAdapter.OnBtnClick() {
                @Override
                public void onOptionalAddClick(final int position, SearchCompanyListResults.DataBean model, final SearchCompanyListAdapter.ViewHolder holder) {
                    // Nothing changes unless BusinessUtils.validateIsLogin returns true.
                    if (BusinessUtils.validateIsLogin(context)) {
                        followUserOrCompany(2, model.getId(), 1);//关注
                        // The row switches buttons at once, without waiting for the follow
                        // response.
                        ViewUtils.showCtrl(holder.rBtnOptionalAdd, false);
                        ViewUtils.showCtrl(holder.rBtnOptionalAlreadyAdd, true);
                        // Stored in the data source too, so a rebound row shows the same state.
                        mAdapter.getDataSource().get(position).setIsFollowed(1);
                        mRecyclerView.notifyItemChanged(position);
                    }
                }

                @Override
                public void onOptionalAlreadyAddClick(final int position, SearchCompanyListResults.DataBean model, final SearchCompanyListAdapter.ViewHolder holder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        followUserOrCompany(2, model.getId(), 2);//取消关注
                        ViewUtils.showCtrl(holder.rBtnOptionalAdd, true);
                        ViewUtils.showCtrl(holder.rBtnOptionalAlreadyAdd, false);
                        mAdapter.getDataSource().get(position).setIsFollowed(0);
                        mRecyclerView.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFabulousClick(int position, SearchCompanyListResults.DataBean model, SearchCompanyListAdapter.ViewHolder holder) {
                }

                @Override
                public void onTrampleClick(int position, SearchCompanyListResults.DataBean model, SearchCompanyListAdapter.ViewHolder holder) {
                }

            });
        }
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this tab, for instance from the company page it launches, fetches page one
        // again with the current text.
        if (getUserVisibleHint()) {
            pageStart = Const.DEFAULT_START;
            loadSearchCompanyListData(activity.cetSearch.getText().toString());
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Both failure overloads do the same: give back a load-more page, then stop the loading
        // indicator.
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object error) {
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);

    }

    // A failed load-more gives its page back; a failure of any other request leaves the page alone.
    private void rollbackLoadMore() {
        // Worked example: a load-more raised pageStart to DEFAULT_START + 1, and its failure sets
        // it back to DEFAULT_START. The guard keeps the cursor from going below the start.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // Cleared in every case, so a later failure of some other request leaves the cursor alone.
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object object) {
        super.respSuccess(object);
        if (object instanceof SearchCompanyListResults) {
            SearchCompanyListResults results = (SearchCompanyListResults) object;
            mLoadingMore = false;
            // After onDestroy the view is null and a late response is dropped.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(results.getData())) {
                    // An empty first page clears the old query's rows; an empty later page keeps
                    // what is shown.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    // Stops further load-more until a text change calls setNoMore(false).
                    mRecyclerView.setNoMore(true);
                } else {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(results.getData());
                    } else {
                        // Only appended pages end the load-more footer; a first page replaces the
                        // data.
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
        } else if (object instanceof FollowUserOrCompanyResults) {
            // 加/删自选成功，刷新自选列表
            BusProvider.getBus().post("EBUS_OPTIONAL_LIST_REFRESH");
        }
    }

    /**
     * This list shows no error, empty or bottom layout of its own, so these hooks do nothing.
     */
    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String defaultStr) {

    }

    @Override
    public void showBottomLayout() {

    }


    @Override
    public void onDestroy() {
        // The list is destroyed and dropped before the base class's teardown.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No swipe layout is used; refreshing happens only through the triggers above.
        return null;
    }

}
