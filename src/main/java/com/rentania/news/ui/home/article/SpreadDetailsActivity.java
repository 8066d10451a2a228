/*
 * Lists the records of one promotion page by page, under a header built from the SpreadTransmit
 * that launch stores in the intent under TAG. initData reads that object before initView, because
 * both the adapter header and every page request use it. Refresh resets pageStart and load-more
 * advances it. respSuccess replaces or appends rows depending on whether pageStart is the first
 * page, and any failure steps pageStart back one page.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.SpreadDetailsAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SpreadDetailsParams;
import com.rentania.news.model.results.SpreadDetailsResults;
import com.rentania.news.model.transmit.SpreadTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Description:推广明细（一次推广的红包领取记录）
 */
public class SpreadDetailsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static final String TAG = "SpreadDetailsActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private SpreadDetailsAdapter mAdapter;
    private SpreadTransmit spreadTransmit;

    public Integer pageStart = Const.DEFAULT_START;    //设置起始页码

    /**
     * The promotion is stored as a Serializable extra keyed by TAG and read back in initData.
     */
    public static void launch(Activity activity, SpreadTransmit spreadTransmit) {
        Router.newIntent(activity)
                .to(SpreadDetailsActivity.class)
                .putSerializable(TAG, spreadTransmit)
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
        // Must come before initView; if the extra is missing, this is null and the first request
        // throws on getSprid.
        spreadTransmit = (SpreadTransmit) getIntent().getSerializableExtra(TAG);
        initView();
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs 300 ms after the pull; returning to the first page and clearing the no-more
                // state lets load-more resume after a refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadSpreadDetailsData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // Requests the next page; if it fails, respFail steps back so the same page is
                // requested again.
                pageStart++;
                loadSpreadDetailsData();
            }
        });

        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    /**
     * 获取推广明细数据
     */
    private void loadSpreadDetailsData() {
        // Page, page size and the promotion's sprid go in the data part, with the session id
        // alongside.
        getSpreadDetailsData(BusinessUtils.getRequestBody(new SpreadDetailsParams(
                new SpreadDetailsParams.DataBean(pageStart, Const.DEFAULT_LIMIT, spreadTransmit.getSprid()),
                BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            // Created once, so setParentData runs a single time; later refreshes change only the
            // rows.
            mAdapter = new SpreadDetailsAdapter(context);
            // 第一行的推广概况由 SpreadTransmit 生成
            mAdapter.setParentData(spreadTransmit);
        }
        return mAdapter;
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        if (o instanceof SpreadDetailsResults) {
            List<SpreadDetailsResults.DataBean> data = ((SpreadDetailsResults) o).getData();
            if (mRecyclerView != null) {
                // Called for every list result, load-more included, to end any refresh state.
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(data)) {
                    if (pageStart == Const.DEFAULT_START) {   // 第一页，并且无数据的时候
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    if (pageStart == Const.DEFAULT_START) {   // 第一页，并且有刷新的数据
                        mAdapter.setData(data);
                    } else {    // 第一页之后，并且有刷新的数据
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                }
            }
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Any failure past the first page moves back one page, e.g. DEFAULT_START + 2 becomes
        // DEFAULT_START + 1, so the next load-more asks for DEFAULT_START + 2 again; on the first
        // page pageStart stays put.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        // The same rollback applies to failures that carry data instead of a NetError.
        super.respFail(o);
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            // Only the back icon is handled.
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spread_details;
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void hideErrorLayout() {
    }

    @Override
    public void showEmptyLayout(String emptyTip) {
    }

    @Override
    public void showBottomLayout() {
    }
}
