/*
 * Shows the user's payment records as a paged list with pull-to-refresh and load-more. Refresh
 * resets pageStart to the first page, load-more increments it, and loadPaymentsDetailsData sends
 * the current page number and page size, along with the session id, to the inherited
 * getPaymentsDetailsData. The respSuccess and respFail callbacks read the same pageStart. They use
 * it to decide whether to replace the list, append to it or roll the page back. That means
 * pageStart must always match the request in flight.
 */
package com.rentania.news.ui.personalcenter.wallet;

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
import com.rentania.news.adapter.PaymentsDetailsAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.results.PaymentsDetailsResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class PaymentsDetailsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Page number of the latest request, which equals Const.DEFAULT_START for the first page.
     * respSuccess compares it with that value to choose between replacing and appending.
     */
    public Integer pageStart = Const.DEFAULT_START;
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    PaymentsDetailsAdapter mAdapter;

    /**
     * Passes an empty bundle, so the screen needs no extras to open.
     */
    public static void launch(Activity aty) {
        Router.newIntent(aty)
                .to(PaymentsDetailsActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payments_details;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Makes this activity the title bar listener, so taps on the bar's back icon reach
        // performAction.
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData because setup touches mRecyclerView, which must already be
        // bound.
        initView();
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and the request run 300 ms after the pull, not immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        // Turns load-more back on, since an earlier empty page switched it off in
                        // respSuccess.
                        mRecyclerView.setNoMore(false);
                        loadPaymentsDetailsData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. A failed load-more rolls it
                // back, so the next attempt asks for the same page again.
                ++pageStart;
                loadPaymentsDetailsData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Setup never calls loadPaymentsDetailsData directly, so the first page depends on
        // refresh() driving the listener's onRefresh.
        mRecyclerView.refresh();
    }

    /**
     * Reads pageStart at call time, so both listeners must update it before calling here.
     */
    private void loadPaymentsDetailsData() {
        getPaymentsDetailsData(BusinessUtils.getRequestBody(new CommonParams(
                new CommonParams.DataBean(pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Created only once; later calls return the same instance, so respSuccess can use mAdapter
        // after initView. The item click callback adds nothing beyond the super call.
        if (mAdapter == null) {
            mAdapter = new PaymentsDetailsAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<PaymentsDetailsResults.DataBean, PaymentsDetailsAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, PaymentsDetailsResults.DataBean model, int tag, PaymentsDetailsAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                }
            });
        }
        return mAdapter;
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
    public void respFail(NetError error) {
        super.respFail(error);
        // Undoes the increment from onLoadMore. For example, a failed request for DEFAULT_START +
        // 2 sets pageStart back to DEFAULT_START + 1. The guard keeps a failed refresh from going
        // below the first page.
        if (pageStart > Const.DEFAULT_START) --pageStart;
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object msg) {
        super.respFail(msg);
        if (pageStart > Const.DEFAULT_START) --pageStart;
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Other response types are ignored. The null check covers a response that arrives after
        // unbind has cleared the view field.
        if (data instanceof PaymentsDetailsResults) {
            PaymentsDetailsResults results = (PaymentsDetailsResults) data;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page clears stale rows. An empty page of any kind then turns
                // load-more off.
                if (Utils.isEmpty(results.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the list. Later pages end the load-more spinner and
                    // append.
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
        switch (view.getId()) {
            // The back icon closes the screen; other ids fall through and do nothing.
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }
}
