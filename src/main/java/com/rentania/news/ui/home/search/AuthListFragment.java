/*
 * Shows a paged list of authors matching the search text of the hosting HomeSearchActivity, as one
 * page of its ViewPager, with follow and unfollow buttons on each row. loadAuthListData sends
 * pageStart, the page size and the keyword. respSuccess fills the adapter, and respFail steps
 * pageStart back through rollbackLoadMore when a load-more failed. Typing or pressing search while
 * visible, selecting page 1, and resuming while visible restart from Const.DEFAULT_START, while
 * scrolling to the bottom asks for the next page. A follow tap updates the row at once, and a
 * confirmed follow reply posts a string on the event bus.
 */
package com.rentania.news.ui.home.search;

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
import com.rentania.news.adapter.OptionalMemberListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SearchAuthListParams;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.OptionalMemberListResults;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class AuthListFragment extends BasePagerFragment<PBaseFragmentPager> implements CustomTitlebar.TitleBarOnClickListener {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;//数据列表

    public Integer pageStart = Const.DEFAULT_START;
    /**
     * True only between a load-more and its reply. A failure therefore rolls back pageStart only
     * for a page step made by load-more.
     */
    private boolean mLoadingMore;

    OptionalMemberListAdapter mAdapter;
    private HomeSearchActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        activity = (HomeSearchActivity) getActivity();
        activity.cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the page the user sees reloads, since both search lists watch the same box.
                if (getUserVisibleHint()) {
                    pageStart = Const.DEFAULT_START;
                    // Reopens paging that an earlier keyword may have closed.
                    mRecyclerView.setNoMore(false);
                    loadAuthListData(s.toString());
                }
            }
        });

        activity.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 triggers a reload. Unlike the article list, rows are not cleared
                // first and stay until the reply replaces them.
                if (1 == position) {
                    pageStart = Const.DEFAULT_START;
                    loadAuthListData(activity.cetSearch.getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registered with the activity's shared listeners. Only the visible page reloads when it
        // fires.
        activity.searchListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserVisibleHint()) {
                    pageStart = Const.DEFAULT_START;
                    loadAuthListData(activity.cetSearch.getText().toString());
                }
            }
        });
    }

    private void initView() {
        //设置布局管理器
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setPullRefreshEnabled(false);//不下拉刷新
        //加载更多
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Marks this request as a load-more, so rollbackLoadMore knows it may undo the
                // page step.
                mLoadingMore = true;
                pageStart++;
                loadAuthListData(activity.cetSearch.getText().toString());
            }
        });
        mRecyclerView.setAdapter(getAdapter());
    }

    /**
     * 请求作者列表
     */
    private void loadAuthListData(String keyword){
        // The body carries pageStart, Const.DEFAULT_LIMIT, the keyword and the session id.
        getAuthListData(BusinessUtils.getRequestBody(
                new SearchAuthListParams(
                        new SearchAuthListParams.DataBean(
                                pageStart,
                                Const.DEFAULT_LIMIT,
                                keyword),
                        BusinessUtils.returnSessionID())));
    }

    private void rollbackLoadMore() {
        // Example: with pageStart at DEFAULT_START + 1 after one load-more, a failure sets it back
        // to DEFAULT_START. A failed fresh search leaves it unchanged because the flag is false.
        // The lower bound keeps pageStart from going below DEFAULT_START.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // Cleared in every case, so the next failure is judged afresh.
        mLoadingMore = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //仅在页面可见时请求数据
        if (getUserVisibleHint()) {
            pageStart = Const.DEFAULT_START;
            loadAuthListData(activity.cetSearch.getText().toString());
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object error) {
        // Same handling as the NetError case.
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof OptionalMemberListResults) {//获取作者列表
            OptionalMemberListResults results = (OptionalMemberListResults) data;
            // Any author-list reply ends the load-more, empty or not.
            mLoadingMore = false;
            // mRecyclerView is null once the view binding has been cleared.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page clears the rows. Any empty page turns off further load-more.
                if (Utils.isEmpty(results.getData())) {//判断数据为空
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the rows. Later pages finish the load-more and
                    // append.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(results.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
        }else if (data instanceof FollowUserOrCompanyResults) {//【关注】【取消关注】成功
            // Posts a fixed string on the bus after a follow or unfollow reply arrives.
            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");

        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new OptionalMemberListAdapter(context);
            // The row-click callback only calls the base handler.
            mAdapter.setRecItemClick(new RecyclerItemCallback<OptionalMemberListResults.DataBean, OptionalMemberListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, OptionalMemberListResults.DataBean model, int tag,
                                        OptionalMemberListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                }
            });
        }
        // This sits outside the null check, so each getAdapter call installs a new button handler
        // on the same adapter.
        mAdapter.setOnBtnClick(new OptionalMemberListAdapter.OnBtnClick() {
            @Override
            public void onOptionalCareClick(int position, OptionalMemberListResults.DataBean model, OptionalMemberListAdapter.ViewHolder holder) {
                // Does nothing further when validateIsLogin returns false.
                if (BusinessUtils.validateIsLogin(context)) {
                    // The row flips to followed before the server answers. The follow button
                    // hides, the followed button shows, and isFollowed becomes 1, so a rebind
                    // keeps the state.
                    followUserOrCompany(1, model.getId(), 1);//【关注】
                    ViewUtils.showCtrl(holder.rbtnOptionalCare, false);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyCare, true);
                    mAdapter.getDataSource().get(position).setIsFollowed(1);
                    mRecyclerView.notifyItemChanged(position);
                }
            }

            @Override
            public void onOptionalAlreadyCareClick(int position, OptionalMemberListResults.DataBean model, OptionalMemberListAdapter.ViewHolder holder) {
                if (BusinessUtils.validateIsLogin(context)) {
                    // Mirror of the follow case: action code 2 is sent and isFollowed is set to 0.
                    followUserOrCompany(1, model.getId(), 2);//【取消关注】
                    ViewUtils.showCtrl(holder.rbtnOptionalCare, true);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyCare, false);
                    mAdapter.getDataSource().get(position).setIsFollowed(0);
                    mRecyclerView.notifyItemChanged(position);
                }
            }
        });
        return mAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No swipe layout. Paging relies on load-more only.
        return null;
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyText) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void performAction(View view) {

    }
}
