/*
 * Shows a paged list loaded from the server, and tapping an entry opens ChatActivity with that
 * entry's user. Pull-down resets to the first page and replaces the list, load-more appends the
 * next page, and an empty page marks the list as having no more. The same first-page reload runs
 * when EBUS_NOTICE_CENTER_LIST_REFRESH arrives, which ChatActivity posts when it is destroyed, so
 * returning from a chat refreshes the list.
 */
package com.rentania.news.ui.personalcenter.message;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.NoticeCenterAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.results.NoticeCenterResults;
import com.rentania.news.model.transmit.ChatTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;

public class NoticeCenterActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    NoticeCenterAdapter mAdapter;
    /**
     * Page number of the latest request; reset to Const.DEFAULT_START by refresh and by the bus
     * event, raised by load-more, and stepped back by either failure path.
     */
    public Integer pageStart = Const.DEFAULT_START;

    public static void launch(Activity activity) {
        // An empty Bundle is attached, since this screen reads no extras.
        Router.newIntent(activity)
                .to(NoticeCenterActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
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
                // After 300 ms the page is reset and the no-more flag cleared before loading, so
                // load-more works again after the list had run out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadNoticeCenterData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // Raised at once with no delay; a failed request steps it back so the same page is
                // requested again.
                pageStart++;
                loadNoticeCenterData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Called after the listener and adapter are set, so the refresh it starts finds both in
        // place.
        mRecyclerView.refresh();
    }

    private void loadNoticeCenterData() {
        // Each request sends pageStart, Const.DEFAULT_LIMIT and the current session ID.
        CommonParams params = new CommonParams(new CommonParams.DataBean(pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID());
        getNoticeCenterData(BusinessUtils.getRequestBody(params));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new NoticeCenterAdapter(NoticeCenterActivity.this.context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<NoticeCenterResults.DataBean, NoticeCenterAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, NoticeCenterResults.DataBean model, int tag, NoticeCenterAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The entry's user ID and type end up in ChatActivity's history request and
                    // socket URL, its image as the peer avatar on received messages, and its user
                    // name as the chat title.
                    ChatTransmit chatTransmit = new ChatTransmit();
                    chatTransmit.setUserID(model.getUserId());
                    chatTransmit.setUserType(model.getUserType());
                    chatTransmit.setAvatar(model.getImage());
                    chatTransmit.setNikeName(model.getUserName());
                    ChatActivity.launch(context, chatTransmit);
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void showEmptyLayout(String s) {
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
        // Both failure overloads step the page back the same way, never below Const.DEFAULT_START.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object tag) {
        super.respFail(tag);
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object tag) {
        super.respSuccess(tag);
        if (tag instanceof NoticeCenterResults) {
            NoticeCenterResults noticeCenterResults = (NoticeCenterResults) tag;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page clears the list, and any empty page sets no-more, which
                // stays until a refresh or the bus event clears it.
                if (Utils.isEmpty(noticeCenterResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the adapter's data; later pages are appended after
                    // loadMoreComplete.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(noticeCenterResults.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(noticeCenterResults.getData());
                    }
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // Repeats the pull-down reset without the 300 ms delay.
        if (event.equals("EBUS_NOTICE_CENTER_LIST_REFRESH")) {
            pageStart = Const.DEFAULT_START;
            mRecyclerView.setNoMore(false);
            loadNoticeCenterData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
    }

    @Override
    public void performAction(View view) {
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_center;
    }

}
