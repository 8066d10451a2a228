/*
 * Shows a paged list of one company's articles, chosen by mCompanyID, in an XRecyclerView.
 * initView wires pull-to-refresh and load-more to loadCompanyNewsData, which sends pageStart,
 * Const.DEFAULT_LIMIT and the company ID through the presenter. Replies return to respSuccess or
 * to one of the two respFail overloads. pageStart is the shared cursor: refresh and an EventBus
 * post equal to TAG reset it to Const.DEFAULT_START, load-more raises it before the request, and a
 * failure steps it back. Tapping an article opens its details, marked as the user's own when its
 * author ID matches the logged-in user.
 */
package com.rentania.news.ui.optional;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.CompanyNewsAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.TodayModel;
import com.rentania.news.model.request.CompanyArticleParams;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class CompanyNewsFragment extends BasePagerFragment<PBaseFragmentPager> {
    /**
     * Used both as the EventBus action that reloads this list and as the source tag handed to
     * ArticleDetailsActivity.
     */
    public static final String TAG = "CompanyNewsFragment";
    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;

    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;

    /**
     * Page index of the latest request; while it equals Const.DEFAULT_START, a reply replaces the
     * list instead of appending to it.
     */
    public Integer pageStart = Const.DEFAULT_START;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private CompanyNewsAdapter mAdapter;
    /**
     * Sent with every request; stays 0 when the fragment is built through the empty constructor.
     */
    public int mCompanyID = 0;

    /**
     * The framework re-creates fragments through this no-argument constructor, so a fragment made
     * this way requests company ID 0.
     */
    public CompanyNewsFragment() {
    }

    public CompanyNewsFragment(int mCompanyID) {
        this.mCompanyID = mCompanyID;
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Turns load-more back on after an earlier empty page called
                        // setNoMore(true).
                        mRecyclerView.setNoMore(false);
                        loadCompanyNewsData(mCompanyID);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                // 加1
                pageStart = pageStart + 1;
                loadCompanyNewsData(mCompanyID);
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Starts the first load by triggering onRefresh above, which resets pageStart and requests
        // page one.
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter and its click callback are created once and reused by later calls.
        if (mAdapter == null) {
            mAdapter = new CompanyNewsAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<TodayModel.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, TodayModel.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // 文章详情跳转
                    boolean isSelf = !Utils.isEmpty(App.userInfo) && model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId();
                    ArticleDetailsActivity.launch(context, new ArticleTransmit(model.getId(), isSelf, TAG));
                }
            });
        }
        return mAdapter;
    }

    /**
     * EventBus接收的方法
     */
    @Subscribe
    public void onEventMainThread(String action) {
        // 刷新列表状态
        if (action.equals(TAG)) {
            pageStart = Const.DEFAULT_START;
            loadCompanyNewsData(mCompanyID);
        }
    }

    private void loadCompanyNewsData(int CompanyID) {
        // The body carries the page, the page size, the constant 1 and the company ID.
        getCompanyNewsData(BusinessUtils.getRequestBody(new CompanyArticleParams(new CompanyArticleParams.DataBean(pageStart, Const.DEFAULT_LIMIT, 1, CompanyID))));
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Steps back only above the first page, so the cursor never drops below
        // Const.DEFAULT_START.
        if (pageStart > Const.DEFAULT_START) {
            pageStart = pageStart - 1;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        if (pageStart > Const.DEFAULT_START) {
            pageStart = pageStart - 1;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Replies that are not a List are ignored here.
        if (data instanceof List<?>) {
            List<TodayModel.Item> companyArticles = (List<TodayModel.Item>) data;

            // mRecyclerView is null after onDestroy, so a late reply changes nothing.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(companyArticles)) {
                    // An empty first page shows the empty message and clears old rows; an empty
                    // later page only marks the end of the list.
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    // 加载数据
                    hideEmptyLayout();
                    // The first page replaces the adapter data; any later page is appended after
                    // the footer's load-more state is closed.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(companyArticles);
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(companyArticles);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroying and then clearing the view makes the delayed refresh and late replies return
        // early.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {
        // 显示空页面
        emptyIvIcon.setImageResource(R.mipmap.ic_no_data);
        emptyTvMsg.setText(msg);

        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);

        // 关闭上拉加载，下拉刷新
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    public void hideEmptyLayout() {
        // 隐藏空页面
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No SwipeRefreshLayout is used; pulling is handled by the XRecyclerView's own refresh.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers onEventMainThread for EventBus posts.
        return true;
    }
}
