/*
 * Shows the logged-in user's promotions as a paged, pull-to-refresh list and opens an article's
 * details when a row is tapped. initData sets up the list and starts a refresh. Pull-to-refresh
 * and load-more both set pageStart and call loadSpreadCenterData, and the response comes back
 * through respSuccess or respFail. pageStart is the page being requested, while lastLoadedPage
 * remembers the last page that loaded, so a failed request can roll back. A String bus event equal
 * to TAG reloads the first page.
 */
package com.rentania.news.ui.home.spread;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.SpreadCenterAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SpreadCenterParams;
import com.rentania.news.model.results.SpreadCenterResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推广中心
 */
public class SpreadCenterActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static final String TAG = "SpreadCenterActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private SpreadCenterAdapter mAdapter;

    /**
     * Page number the next request sends; onRefresh and the bus event reset it, and onLoadMore
     * increments it before loading.
     */
    public Integer pageStart = Const.DEFAULT_START;    //设置起始页码
    /**
     * Last page that came back successfully; respFail copies it back into pageStart. Example:
     * after page 2 loads, load-more asks for 3; if that fails pageStart returns to 2, so the next
     * load-more asks for 3 again.
     */
    private Integer lastLoadedPage = Const.DEFAULT_START;

    /**
     * Opens the screen only when BusinessUtils.validateIsLogin passes; otherwise nothing is
     * started here.
     */
    public static void launch(Activity activity) {
        if (BusinessUtils.validateIsLogin(activity)) {
            Router.newIntent(activity)
                    .to(SpreadCenterActivity.class)
                    .data(new Bundle())
                    .launch();
        }
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and reload run 300 ms after the pull, on a Handler bound to the
                // current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        // Clears an earlier no-more state so load-more works again after a
                        // refresh.
                        mRecyclerView.setNoMore(false);
                        loadSpreadCenterData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                pageStart++;
                loadSpreadCenterData();
            }
        });

        // The listener and adapter are both set before refresh is started.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    /**
     * 获取数据
     */
    private void loadSpreadCenterData() {
        // Builds the request from the current pageStart, the fixed page size Const.DEFAULT_LIMIT
        // and the session id, then hands the body to getSpreadCenterData; the result returns
        // through respSuccess or respFail.
        getSpreadCenterData(BusinessUtils.getRequestBody(new SpreadCenterParams(new SpreadCenterParams.DataBean(pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created once and reused; setAdapter and respSuccess work on this same
        // instance.
        if (mAdapter == null) {
            mAdapter = new SpreadCenterAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<SpreadCenterResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(final int position, SpreadCenterResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // isAuthor is true only when a user is logged in and the item's author id
                    // equals that user's id; TAG goes along as the source page.
                    Boolean isAuthor = false;
                    if (!Utils.isEmpty(App.userInfo)) {
                        if (model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId()) {
                            isAuthor = true;    // 是作者自己
                        }
                    }
                    ArticleDetailsActivity.launch(context, new ArticleTransmit(model.getId(), isAuthor, TAG));
                }
            });
        }
        return mAdapter;
    }

    /**
     * 后续返回回调刷新
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String code) {
        // Any String posted on the bus reaches here; only one equal to TAG reloads, and it reloads
        // from the first page without the 300 ms delay.
        if (code.equals(TAG)) {
            pageStart = Const.DEFAULT_START;
            loadSpreadCenterData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Rolls pageStart back so the failed page is asked for again on the next load-more, then
        // stops the refresh or load-more indicator.
        pageStart = lastLoadedPage;
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        super.respFail(o);
        pageStart = lastLoadedPage;
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void showEmptyLayout(String emptyTip) {

    }

    @Override
    public void showBottomLayout() {
    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        if (o instanceof List) {
            List<SpreadCenterResults.Item> data = (List<SpreadCenterResults.Item>) o;
            // Recorded before the view null check, so a successful response counts as loaded even
            // if the list view is gone.
            lastLoadedPage = pageStart;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // Empty result: on the first page the old rows are cleared, and on any page
                // load-more is turned off. Example: page 3 returns nothing, so rows from pages 1
                // and 2 stay and no further pages are requested.
                if (Utils.isEmpty(data)) {
                    if (pageStart == Const.DEFAULT_START) {   // 第一页，并且无数据的时候
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the rows; later pages are appended and end the
                    // load-more state.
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
    public void performAction(View view) {
        // Only the left title-bar icon is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spread_center;
    }
}
