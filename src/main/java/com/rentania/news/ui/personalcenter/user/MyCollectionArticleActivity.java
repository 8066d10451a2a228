/*
 * Lists the signed-in user's saved news items in pages, under a title bar whose left icon closes
 * the screen. initView sets up the XRecyclerView so that pull-to-refresh reloads page
 * DEFAULT_START and scrolling to the end requests the next page, both through
 * loadCollectionSelfData. respSuccess receives the items as a List and replaces or appends them,
 * and respFail steps pageStart back. The activity also listens on EventBus for String events and
 * reloads the first page when one equals its TAG. Tapping an item opens either the notice PDF or
 * the article details.
 */
package com.rentania.news.ui.personalcenter.user;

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
import com.rentania.news.adapter.HeadLineAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CollectionSelfParams;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的资讯==》我的收藏
 */
public class MyCollectionArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Used as the source in notice and article transmits. An EventBus string equal to it triggers
     * a reload.
     */
    public static final String TAG = "MyCollectionArticleActi";
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.nav)
    CustomTitlebar ctNav;

    private HeadLineAdapter mAdapter;

    public Integer pageStart = Const.DEFAULT_START;

    /**
     * Opens this screen with an empty Bundle, since it reads no arguments.
     */
    public static void launch(Activity from) {
        Router.newIntent(from).to(MyCollectionArticleActivity.class).data(new Bundle()).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection_article;
    }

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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to the first page and re-enables load-more before requesting, so
                        // the result replaces the list.
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadCollectionSelfData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and stepped back if the request fails.
                pageStart++;
                loadCollectionSelfData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Triggers the first refresh, so page DEFAULT_START loads on entry.
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void loadCollectionSelfData() {
        // One page of saved items: pageStart with DEFAULT_LIMIT, plus the session id.
        CollectionSelfParams collectionSelfParams = new CollectionSelfParams(new CollectionSelfParams.DataBean(pageStart, Const.DEFAULT_LIMIT),
                BusinessUtils.returnSessionID());
       getCollectionSelfData(BusinessUtils.getRequestBody(collectionSelfParams));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new HeadLineAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<HeadLineResults.Item, RecyclerView.ViewHolder>() {

                @Override
                public void onItemClick(int position, HeadLineResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Notice items open the PDF viewer with their id and URL. All other items open
                    // the article details.
                    if (model.isNotice()) {
                        // 单独处理公告 跳转到PDF
                        NoticePDFActivity.launch(context,
                                new NoticePdfPageTransmit(model.getId(), model.getUrl(),
                                        MyCollectionArticleActivity.TAG));
                    } else {
                        // 判断是否是自己的新闻
                        boolean _flag = false;
                        // _flag is true only when user info exists and the item's author id equals
                        // the signed-in user's id.
                        if (Utils.isEmpty(App.userInfo)) {
                            _flag = false;
                        } else {
                            if (model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId()) {
                                _flag = true;
                            } else {
                                _flag = false;
                            }
                        }
                        // 进入详情
                        ArticleDetailsActivity.launch(context,
                                new ArticleTransmit(model.getId(), _flag, MyCollectionArticleActivity.TAG));
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity with EventBus, so onEventMainThread receives String events.
        return true;
    }

    @Subscribe
    public void onEventMainThread(String code) {
        // Any other string is ignored. The reload starts from the first page, so its result
        // replaces the rows.
        if (code.equals(MyCollectionArticleActivity.TAG)) {
            pageStart = Const.DEFAULT_START;
            loadCollectionSelfData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Steps back the page that onLoadMore advanced. For example, DEFAULT_START + 1 returns to
        // DEFAULT_START, while a failed first page stays at DEFAULT_START.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        super.respFail(o);
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // Same rollback for failures reported as an object, then stops the refresh or load-more
        // indicator.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        // Results arrive as a raw List and are cast to items without a type check.
        if (o instanceof List) {
            List<HeadLineResults.Item> _results = (List<HeadLineResults.Item>) o;
            if (mRecyclerView == null) {
                return;
            }
            mRecyclerView.refreshComplete();
            // An empty page ends paging. On the first page it also clears stale rows.
            if (Utils.isEmpty(_results)) {
                if (pageStart == Const.DEFAULT_START) {
                    mAdapter.clearData();
                }
                mRecyclerView.setNoMore(true);
                return;
            }
            // The first page replaces the rows. Later pages are appended after closing the
            // load-more footer.
            if (pageStart == Const.DEFAULT_START) {
                mAdapter.setData(_results);
            } else {
                mRecyclerView.loadMoreComplete();
                mAdapter.addData(_results);
            }
        }
    }

    @Override
    public void showEmptyLayout(String message) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void performAction(View view) {
        // Only the left nav icon is handled, and it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }
}
