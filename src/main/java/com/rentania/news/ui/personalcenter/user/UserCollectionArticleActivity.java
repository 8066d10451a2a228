/*
 * Shows a paged list of the articles collected by the user in the UserInfoTransmit that arrives
 * through the launch intent under the TAG key. initData reads that transmit, and initView wires
 * the XRecyclerView. Its refresh and load-more callbacks move pageStart and call
 * loadUserCollectionData, which builds the request from pageStart, Const.DEFAULT_LIMIT and the
 * user ID. Replies come back through respSuccess or respFail, which replace or append adapter rows
 * or step the page back. pageStart is shared by the listener, the event handler and the response
 * callbacks, so its value when a reply arrives decides whether that page replaces or extends the
 * list.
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

import com.rentania.news.R;
import com.rentania.news.adapter.HeadLineAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CollectionForUserParams;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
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
 * 用户收藏的文章
 *
 */
public class UserCollectionArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Serves as the intent extra key for the transmit and as the source tag passed to the detail
     * and PDF screens; onEventMainThread also reloads when a posted string equals it.
     */
    public static final String TAG = "UserCollectionArticleAc";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private HeadLineAdapter mAdapter;
    /**
     * Page index of the latest request; respSuccess compares it with Const.DEFAULT_START to choose
     * between setData and addData.
     */
    public Integer pageStart = Const.DEFAULT_START;
    public UserInfoTransmit mUserInfoTransmit;

    /**
     * The transmit must be Serializable, because initData reads it back with getSerializableExtra
     * under the same TAG key.
     */
    public static void launch(Activity from, UserInfoTransmit transmit) {
        Router.newIntent(from).to(UserCollectionArticleActivity.class).putSerializable(TAG, transmit).launch();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The title bar reports its clicks to performAction on this activity.
        ctNav.setAction(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and reload run 300 ms after the pull-to-refresh callback.
                // setNoMore(false) re-enables load-more after an earlier empty page switched it
                // off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadUserCollectionData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // pageStart is advanced before the request and rolled back in respFail, so a
                // failed page is requested again on the next load-more.
                pageStart++;
                loadUserCollectionData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Nothing else in this class sends the first request, so the initial page depends on this
        // refresh call.
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mUserInfoTransmit must be set before initView, because the refresh started there reads
        // its user ID in loadUserCollectionData.
        mUserInfoTransmit = (UserInfoTransmit) getIntent().getSerializableExtra(TAG);
        initView();
    }

    /**
     * 发起请求用户收藏的文章数据
     */
    private void loadUserCollectionData() {
        // For example, the second load-more after a refresh sends page DEFAULT_START + 2 with
        // DEFAULT_LIMIT items; the session ID travels beside the data bean.
        CollectionForUserParams params = new CollectionForUserParams(
                new CollectionForUserParams.DataBean(pageStart, Const.DEFAULT_LIMIT, mUserInfoTransmit.getUserID()),
                BusinessUtils.returnSessionID());
        getUserCollectionData(BusinessUtils.getRequestBody(params));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created lazily, once. respSuccess uses mAdapter directly, so it relies on
        // getAdapter having run in initView before any reply arrives.
        if (mAdapter == null) {
            mAdapter = new HeadLineAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<HeadLineResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HeadLineResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // 公告
                    if (model.isNotice()) {
                        NoticePDFActivity.launch(context, new NoticePdfPageTransmit(model.getId(), model.getUrl(), TAG));
                    } else {
                        // isSelf is true only when App.userInfo is not empty and the article's
                        // author ID equals the current user's ID. With no user info, the
                        // short-circuit skips the getData chain.
                        boolean isSelf = !Utils.isEmpty(App.userInfo)
                                && (model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId());
                        ArticleDetailsActivity.launch(context, new ArticleTransmit(model.getId(), isSelf, TAG));
                    }
                }
            });
        }
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String tag) {
        // Another screen can post this activity's TAG string to force a reload starting from the
        // first page.
        if (tag.equals(TAG)) {
            pageStart = Const.DEFAULT_START;
            loadUserCollectionData();
        }
    }

    @Override
    public void showBottomLayout() {
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void hideErrorLayout() {
    }

    @Override
    public void showEmptyLayout(String type) {
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // The guard keeps pageStart from going below DEFAULT_START; a failed refresh at
        // DEFAULT_START leaves it unchanged.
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
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Only list replies are handled here; other reply types get just the base class handling.
        if (data instanceof List) {
            List<HeadLineResults.Item> list = (List<HeadLineResults.Item>) data;
            if (mRecyclerView != null) {
                // refreshComplete is called for every list reply, whether it answers a refresh or
                // a load-more.
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(list)) {
                    // An empty first page clears the old rows, while an empty later page keeps
                    // them. Either way load-more stays off until the next refresh.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // A non-empty first page replaces the rows. At pageStart = DEFAULT_START + 1,
                    // the load-more indicator is closed and the rows are appended instead.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(list);
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(list);
                    }
                }
            }
        }
    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled, and it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_collection_article;
    }
}
