/*
 * Shows a paged list of articles for the user carried in the launch intent. Each row links to the
 * article's details and to its sponsor and reward screens. initData reads the user and initView
 * sets up the XRecyclerView and starts a refresh. Refresh, load-more and a matching event-bus
 * message each set pageStart and call loadUserWriteArticleData, and the reply lands in respSuccess
 * or respFail. pageStart is the only paging state: the first page replaces the list, later pages
 * append, and a failure past the first page steps it back by one.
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
import com.rentania.news.adapter.WriteSelfAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.UserWriteArticleParams;
import com.rentania.news.model.results.MyWriteArticleResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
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

/**
 * 他写的页面
 */
public class UserWriteArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Serves as the intent extra key, as the event-bus message this screen reacts to, and as the
     * source tag passed in ArticleTransmit.
     */
    public static final String TAG= "UserWriteArticleActivit";

    public static void launch(Activity activity, UserInfoTransmit transmit) {
        Router.newIntent(activity)
                .to(UserWriteArticleActivity.class)
                .putSerializable(TAG, transmit)
                .launch();
    }

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private WriteSelfAdapter mAdapter;

    //传过来的用户信息
    public UserInfoTransmit mUserInfoTransmit;

    //分页参数
    public Integer pageStart = Const.DEFAULT_START;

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
                // After 300 ms this resets to the first page and turns paging back on, so
                // respSuccess replaces the list instead of appending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadUserWriteArticleData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // Decremented again in respFail, so a retry after a failed load-more asks for the
                // same page.
                pageStart++;
                loadUserWriteArticleData();
            }
        });

        mRecyclerView.setAdapter(getAdapter());
        // The first page is loaded through this refresh rather than by a direct call.
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This is read before initView, because every request takes the user id from this
        // transmit.
        mUserInfoTransmit = (UserInfoTransmit) getIntent().getSerializableExtra(TAG);
        initView();
    }


    private void loadUserWriteArticleData() {
        //UserWriteArticleParams请求参数
        UserWriteArticleParams.DataBean dataBean = new UserWriteArticleParams.DataBean(pageStart, Const.DEFAULT_LIMIT, mUserInfoTransmit.getUserID());
        UserWriteArticleParams params = new UserWriteArticleParams(dataBean, BusinessUtils.returnSessionID());
        getUserWriteArticleData(BusinessUtils.getRequestBody(params));
    }


    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new WriteSelfAdapter(context);

            mAdapter.setRecItemClick(new RecyclerItemCallback<MyWriteArticleResults, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, MyWriteArticleResults model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The viewer counts as owner only when a stored user exists and the article's
                    // author id equals that user's id. With no stored user it stays false.
                    boolean isOwner = false;
                    if (!Utils.isEmpty(App.userInfo)){
                        if (model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId()){
                            isOwner = true;
                        }
                    }
                    ArticleDetailsActivity.launch(context, new ArticleTransmit(model.getId(), isOwner,TAG));
                }
            });

            mAdapter.setOnBtnClick(new WriteSelfAdapter.OnBtnClick() {
                @Override
                public void onSponsorDetailsClick(int position, MyWriteArticleResults model, RecyclerView.ViewHolder holder) {
                    // Only the article id is filled in for the sponsor and reward screens.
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


    /**
     * Any posted String equal to TAG reloads from the first page, and respSuccess then uses that
     * first page to replace the list.
     */
    @Subscribe
    public void onEventMainThread(String eventName) {
        //默认回到初始位置并刷新
        if (eventName.equals(TAG)){
            pageStart = Const.DEFAULT_START;
            loadUserWriteArticleData();
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Refresh and event reloads reset pageStart to the first page, so in practice only a
        // failed load-more passes this test. For example, DEFAULT_START + 2 falls back to
        // DEFAULT_START + 1.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        // Applies the same rollback when a failure is reported with a payload instead of a network
        // error.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);

        // The reply is a bare list of articles; any other reply type is ignored here.
        if (data instanceof List) {
            List<MyWriteArticleResults> list = (List) data;

            // Views are set to null on unbind, so a reply that arrives after that is dropped.
            if (mRecyclerView == null) {
                return;
            }
            mRecyclerView.refreshComplete();

            if (Utils.isEmpty(list)) {
                //只有第一页数据为空的时候才去更新布局
                if (pageStart == Const.DEFAULT_START) {
                    mAdapter.clearData();
                }
                // No-more is set on any empty page, and only a pull-to-refresh clears it again.
                mRecyclerView.setNoMore(true);
            } else {
                // The first page replaces the data; later pages close the load-more indicator and
                // append.
                if (pageStart == Const.DEFAULT_START) {
                    mAdapter.setData(list);
                } else {
                    mRecyclerView.loadMoreComplete();
                    mAdapter.addData(list);
                }
            }
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }


    @Override
    public void showBottomLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_write_article;
    }


    @Override
    public void performAction(View view) {
        // Only the left title bar icon is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }
}
