/*
 * Shows a paged list of the signed-in user's own articles and lets the user open an article's
 * details or its sponsor and reward details. Each load builds a request from the session ID, the
 * current page number and a fixed page size, and respSuccess and respFail handle the outcome. The
 * field pageStart is the state these methods share. A refresh or an EventBus message equal to TAG
 * resets it, load-more raises it, a failed request lowers it again, and respSuccess reads it to
 * decide whether to replace the list or append to it.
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
import com.rentania.news.adapter.WriteSelfAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.MyWriteArticleParams;
import com.rentania.news.model.results.MyWriteArticleResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.RewardDetailsActivity;
import com.rentania.news.ui.home.SponsorDetailsActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyWriteArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Doubles as the EventBus message that reloads the list and as the source tag handed to
     * ArticleDetailsActivity.
     */
    public static final String TAG = "MyWriteArticleActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private WriteSelfAdapter mAdapter;
    /**
     * Page number sent with the next request; while it equals DEFAULT_START, respSuccess treats
     * the result as the first page.
     */
    public Integer pageStart = Const.DEFAULT_START;

    public static void launch(Activity activity) {
        // No extras are needed, so an empty Bundle is passed.
        Router.newIntent(activity).to(MyWriteArticleActivity.class).data(new Bundle()).launch();
    }

    @Override
    public boolean useEventBus() {
        return true;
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
        // 线性布局
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 300 ms before resetting the page and reloading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        // Clears a no-more flag that an earlier empty page may have set, so
                        // load-more works again after a refresh.
                        mRecyclerView.setNoMore(false);

                        loadWriteSelfData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // pageStart is advanced before the request and is rolled back in respFail if that
                // request fails.
                pageStart++;
                loadWriteSelfData();
            }
        });
        // The adapter must be attached before the first refresh, because respSuccess writes into
        // mAdapter.
        mRecyclerView.setAdapter(getAdapter());
        // Starts a refresh when the screen opens, which goes through the onRefresh listener above.
        mRecyclerView.refresh();
    }

    private void loadWriteSelfData() {
        // Example: after two load-mores from the first page, the request asks for page
        // DEFAULT_START + 2 with DEFAULT_LIMIT rows.
        MyWriteArticleParams askParams = new MyWriteArticleParams(new MyWriteArticleParams.DataBean(pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID());
        // The parameters are turned into a request body and passed to the inherited
        // getWriteSelfData.
        getWriteSelfData(BusinessUtils.getRequestBody(askParams));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Created once and reused, so every caller of getAdapter gets the same instance that
        // respSuccess fills.
        if (mAdapter == null) {
            mAdapter = new WriteSelfAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<MyWriteArticleResults, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, MyWriteArticleResults model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The article counts as the user's own only when user info is present and its
                    // user ID matches the article's author ID; otherwise it stays false.
                    boolean isSelfArticle = false;
                    if (!Utils.isEmpty(App.userInfo)) {
                        if (model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId()) {
                            isSelfArticle = true;
                        }
                    }
                    // Passing TAG tells the detail screen which list opened it.
                    ArticleDetailsActivity.launch(context, new ArticleTransmit(model.getId(), isSelfArticle, TAG));
                }
            });
            mAdapter.setOnBtnClick(new WriteSelfAdapter.OnBtnClick() {
                @Override
                public void onSponsorDetailsClick(int position, MyWriteArticleResults model, RecyclerView.ViewHolder holder) {
                    // Only the article ID is set on the transmit object for the sponsor and reward
                    // screens.
                    ArticleTransmit transmit = new ArticleTransmit();
                    transmit.setArticleID(model.getId());
                    SponsorDetailsActivity.launch(context, transmit);
                }

                @Override
                public void onRewardDetailsClick(int position, MyWriteArticleResults model, RecyclerView.ViewHolder holder) {
                    ArticleTransmit transmit = new ArticleTransmit();
                    transmit.setArticleID(model.getId());
                    RewardDetailsActivity.launch(context, transmit);
                }
            });
        }
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String evenMsg) {
        // Any other string on the bus is ignored.
        if (evenMsg.equals(TAG)) {
            // 刷新文章列表
            pageStart = Const.DEFAULT_START;
            loadWriteSelfData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Rolls back the increment from onLoadMore. The check keeps a failed first-page load from
        // going below DEFAULT_START.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // Stops the refresh or load-more indicator so the user can try again.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        super.respFail(o);
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        // Results that are not a List are ignored here.
        if (o instanceof List) {
            List<MyWriteArticleResults> tmp = (List<MyWriteArticleResults>) o;
            // Skips UI work once the view field has been cleared.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                if (!Utils.isEmpty(tmp)) {
                    // On the first page the data replaces the list; on later pages it is appended
                    // and the load-more indicator is closed.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(tmp);
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(tmp);
                    }
                } else {
                    // An empty result on the first page clears stale rows. Either way, further
                    // load-more is switched off until a refresh; for example, an empty page 3
                    // keeps pages 1–2 on screen.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                }
            }
        }
    }

    /**
     * This screen leaves the base class's empty, bottom and error layout hooks blank.
     */
    @Override
    public void showEmptyLayout(String tipText) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void performAction(View v) {
        // Only the back arrow is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_write_article;
    }
}
