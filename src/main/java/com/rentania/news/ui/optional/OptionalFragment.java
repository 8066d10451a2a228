/*
 * Shows the user's followed companies as a paged, pull-to-refresh list backed by
 * OptionalListAdapter. Refresh resets pageStart and load-more steps it forward, and both then call
 * loadOptionalListData. The response comes back through respSuccess or respFail, which replace or
 * append rows, switch the empty and error views, and step the page back after a network failure.
 * Tapping a company removes its id from MainActivity's three static id lists, writes each changed
 * list back through SPUtil as JSON, updates the navigation badge and opens CompanyHomeActivity.
 * EventBus string events for login, logout and list refresh reload from the first page.
 */
package com.rentania.news.ui.optional;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.Gson;
import com.rentania.news.R;
import com.rentania.news.adapter.OptionalListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.CompanyIDListModel;
import com.rentania.news.model.request.OptionalListParams;
import com.rentania.news.model.results.OptionalListResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc ：我的关注
 */
public class OptionalFragment extends BasePagerFragment<PBaseFragmentPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static OptionalFragment newInstance() {
        return new OptionalFragment();
    }

    private static final String TAG = BasePagerFragment.class.getSimpleName();

    @BindView(R.id.nav) CustomTitlebar ctNav;
    @BindView(R.id.recyclerview) XRecyclerView mRecyclerView;
    @BindView(R.id.empty_iv_icon) ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg) TextView emptyTvMsg;

    /**
     * Page index sent with each request. Refresh and events reset it to Const.DEFAULT_START,
     * load-more increments it, and respFail(NetError) decrements it so that the next load-more
     * asks for the same page again.
     */
    public Integer pageStart = Const.DEFAULT_START;

    /**
     * Built lazily by getAdapter. respSuccess uses this field directly, so getAdapter must have
     * run first; initView ensures that before the first request goes out.
     */
    OptionalListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optional;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Registers this fragment as the title-bar listener, so performAction receives the
        // title-bar clicks.
        ctNav.setAction(this);
    }

    @Override
    public boolean useEventBus() {
        // Returning true makes onEventMainThread receive the EventBus string events.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No SwipeRefreshLayout is supplied; refreshing is driven by the XRecyclerView loading
        // listener set in initView.
        return null;
    }

    /**
     * 设置适配器
     */
    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset runs 300 ms later. The null check covers the fragment being destroyed
                // in that gap, because onDestroy sets mRecyclerView to null.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Clearing the no-more flag lets load-more fire again after an earlier
                        // empty page ended paging.
                        mRecyclerView.setNoMore(false);
                        loadOptionalListData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // For example, with the first page at DEFAULT_START the next request asks for
                // DEFAULT_START + 1. If that request fails with a NetError, respFail moves
                // pageStart back down.
                pageStart++;
                loadOptionalListData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Triggers onRefresh, which performs the first load.
        mRecyclerView.refresh();
    }

    /**
     * 加载用户自选列表数据
     */
    private void loadOptionalListData() {
        // Builds the request from pageStart, Const.DEFAULT_LIMIT and the session id. The answer
        // arrives later in respSuccess or respFail, not as a return value.
        getOptionalListData(BusinessUtils.getRequestBody(new OptionalListParams(new OptionalListParams.DataBean
                (pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Created once, so the item-click callback is registered only once.
        if (mAdapter == null) {
            mAdapter = new OptionalListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<OptionalListResults.DataBean, OptionalListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, OptionalListResults.DataBean model, int tag, OptionalListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // Each of the three id lists that holds the tapped company loses that id. The
                    // changed list is wrapped in CompanyIDListModel, serialized with Gson and
                    // stored again under its key, so the saved copy matches the in-memory list.
                    if (MainActivity.companyIDNewsList.contains(model.getId())) {
                        // indexOf followed by remove(int) removes only the first matching entry,
                        // by its position.
                        MainActivity.companyIDNewsList.remove(MainActivity.companyIDNewsList.indexOf(model.getId()));
                        String companyIDListNewsJson = new Gson().toJson(new CompanyIDListModel(MainActivity.companyIDNewsList));
                        SPUtil.remove("PUSH_TYPE_OPTIONAL_NEWS_TAG");
                        SPUtil.put("PUSH_TYPE_OPTIONAL_NEWS_TAG", companyIDListNewsJson);
                    }
                    if (MainActivity.companyIDReportList.contains(model.getId())) {
                        MainActivity.companyIDReportList.remove(MainActivity.companyIDReportList.indexOf(model.getId()));
                        String companyIDListReportJson = new Gson().toJson(new CompanyIDListModel(MainActivity.companyIDReportList));
                        SPUtil.remove("PUSH_TYPE_OPTIONAL_REPORT_TAG");
                        SPUtil.put("PUSH_TYPE_OPTIONAL_REPORT_TAG", companyIDListReportJson);
                    }
                    if (MainActivity.companyIDNoticeList.contains(model.getId())) {
                        MainActivity.companyIDNoticeList.remove(MainActivity.companyIDNoticeList.indexOf(model.getId()));
                        String companyIDListNoticeJson = new Gson().toJson(new CompanyIDListModel(MainActivity.companyIDNoticeList));
                        SPUtil.remove("PUSH_TYPE_OPTIONAL_NOTICE_TAG");
                        SPUtil.put("PUSH_TYPE_OPTIONAL_NOTICE_TAG", companyIDListNoticeJson);
                    }

                    // The badge on the navigation item three from the end is cleared only when
                    // this fragment is visible to the user and all three lists are empty.
                    // Otherwise the badge is set.
                    if (getUserVisibleHint() &&
                            Utils.isEmpty(MainActivity.companyIDNewsList) && Utils.isEmpty(MainActivity.companyIDReportList) && Utils.isEmpty(MainActivity.companyIDNoticeList))
                        MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 3, false);
                    else
                        MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 3, true);

                    // Redraws the tapped row, then opens the company page with the row's id and
                    // name.
                    mRecyclerView.notifyItemChanged(position);
                    OptionalTransmit optionalTransmit = new OptionalTransmit();
                    optionalTransmit.setCompanyID(model.getId());
                    optionalTransmit.setCompanyName(model.getName());
                    CompanyHomeActivity.launch(context, optionalTransmit);
                }
            });
        }
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String tag) {
        // Any of these three tags restarts the list from the first page. All other strings are
        // ignored.
        if (tag.equals("EBUS_LOGIN_SUCCESS") || tag.equals("EBUS_OPTIONAL_LIST_REFRESH") || tag.equals("EBUS_LOGOUT")) {
            pageStart = Const.DEFAULT_START;
            loadOptionalListData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // If rows are already shown, they stay: a toast appears, pageStart steps back but never
        // below DEFAULT_START, and the indicators close. If no rows are shown, the error layout
        // takes their place.
        if (getAdapter().getItemCount() > 0) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
            if (pageStart > Const.DEFAULT_START)
                pageStart--;
            BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        } else
            showErrorLayout();
    }

    @Override
    public void respFail(Object resp) {
        super.respFail(resp);
        // Only closes the indicators; pageStart is left unchanged.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object resp) {
        super.respSuccess(resp);
        if (resp instanceof OptionalListResults) {
            OptionalListResults optionalListResults = (OptionalListResults) resp;
            // After onDestroy mRecyclerView is null, so a late response skips the view updates but
            // still recomputes the badge below.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page shows the empty layout and clears the adapter. An empty
                // later page only ends paging; for example, if page DEFAULT_START + 2 returns
                // nothing, setNoMore(true) stops load-more and the existing rows stay.
                if (Utils.isEmpty(optionalListResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else
                        mRecyclerView.setNoMore(true);
                } else {
                    hideEmptyLayout();
                    // The first page replaces the rows; later pages are appended.
                    if (pageStart == Const.DEFAULT_START)
                        mAdapter.setData(optionalListResults.getData());
                    else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(optionalListResults.getData());
                    }
                }
            }

            // Recomputes the badge from the three id lists after every list response.
            if (Utils.isEmpty(MainActivity.companyIDNewsList) && Utils.isEmpty(MainActivity.companyIDReportList) && Utils.isEmpty(MainActivity.companyIDNoticeList))
                MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 3, false);
            else
                MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 3, true);
        }
    }

    @Override
    public void onDestroy() {
        // The view is destroyed and then set to null, so a posted refresh or a late response sees
        // null and skips its view work.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void showErrorLayout() {
        // Uses the same views as the empty state, but with the error icon and message, and also
        // clears the adapter.
        emptyIvIcon.setImageResource(R.mipmap.ic_error_view);
        emptyTvMsg.setText(ResUtil.getString(R.string.msg_net_abnormal));
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        getAdapter().clearData();
    }

    @Override
    public void hideErrorLayout() {
        hideEmptyLayout();
    }

    @Override
    public void showEmptyLayout(String msg) {
        emptyIvIcon.setImageResource(R.mipmap.ic_no_data);
        emptyTvMsg.setText(msg);
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void showBottomLayout() {
    }

    /**
     * Hides both empty-state views; called when a response has data and from hideErrorLayout.
     */
    public void hideEmptyLayout() {
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
    }

    @Override
    public void performAction(View v) {
        // Only the right title-bar icon reacts; it opens the screen for adding companies.
        if (v.getId() == R.id.iv_nav_right)
            OptionalAddActivity.launch(context);
    }

}
