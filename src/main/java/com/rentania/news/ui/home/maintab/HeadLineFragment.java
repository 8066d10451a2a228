/*
 * Shows the headline tab: an optional advertisement ViewPager, added as a list header, above a
 * paged article list. A pull refresh requests both the banner and the first article page, while
 * load-more requests only further article pages. respSuccess tells the replies apart by type,
 * sending HomeBannerAdvResults to showBanner and any List to the article rows. A String event
 * equal to TAG reloads the first article page without touching the banner. The empty and error
 * states share one icon view and one text view placed over the list.
 */
package com.rentania.news.ui.home.maintab;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.HeadLineAdapter;
import com.rentania.news.adapter.HomeBannerPicAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.request.CompanyArticleParams;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.results.HomeBannerAdvResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:首页-头条（顶部广告 banner + 头条文章列表）
 */
public class HeadLineFragment extends BasePagerFragment<PBaseFragmentPager> {
    public static final String TAG = "HeadLineFragment";

    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * First page is DEFAULT_START; respSuccess compares against it to choose replace or append,
     * and respFail uses it as the rollback floor.
     */
    public Integer pageStart = Const.DEFAULT_START;

    private HeadLineAdapter mAdapter;
    /**
     * Created on the first non-empty banner reply and kept; an empty reply only collapses it to
     * zero height.
     */
    private ViewPager mBannerPager;//广告 banner，作为列表头部

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新：广告与第一页文章一起重新加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after onDestroy has nulled the list, so it
                        // stops here.
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        // The banner and article requests are independent, and either reply may
                        // arrive first.
                        loadHeadAdvData();
                        loadHeadLineData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                pageStart++;
                loadHeadLineData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    /**
     * 头条文章列表
     */
    private void loadHeadLineData() {
        // Asks for the top-line article type; the last argument is the slot that ReportFragment
        // fills with a company ID, fixed here at 0, and no session id is sent.
        getHeadLineData(BusinessUtils.getRequestBody(new CompanyArticleParams(
                new CompanyArticleParams.DataBean(pageStart, Const.DEFAULT_LIMIT, Const.ARTICLE_TYPE_TOP_LINE, 0))));
    }

    /**
     * 顶部广告
     */
    private void loadHeadAdvData() {
        // The banner request has no data part, only the session id.
        getHeadAdvData(BusinessUtils.getRequestBody(new CommonParams(null, BusinessUtils.returnSessionID())));
    }

    /**
     * 显示广告 banner，没有广告时隐藏
     */
    private void showBanner(List<HomeBannerAdvResults.DataBean> advList) {
        // Ignores replies that arrive after onDestroy.
        if (mRecyclerView == null) {
            return;
        }
        if (Utils.isEmpty(advList)) {
            // 列表头部隐藏时不占高度
            if (mBannerPager != null) {
                // The pager stays registered as a header; height 0 and a null adapter hide it
                // until a later reply brings images.
                mBannerPager.getLayoutParams().height = 0;
                mBannerPager.setAdapter(null);
                mBannerPager.requestLayout();
            }
            return;
        }
        // Two parallel lists: entry i of each comes from the same advert, so image i and link i
        // belong together.
        List<String> imgList = new ArrayList<>();
        List<String> linkList = new ArrayList<>();
        for (HomeBannerAdvResults.DataBean adv : advList) {
            imgList.add(adv.getImage());
            linkList.add(adv.getUrl());
        }
        if (mBannerPager == null) {
            // Created and added as a header only once; it takes RecyclerView layout params because
            // it sits inside the list, and the 0 height is replaced straight after.
            mBannerPager = new ViewPager(context);
            mBannerPager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            mRecyclerView.addHeaderView(mBannerPager);
        }
        // Runs on every non-empty reply, which also restores a pager that was collapsed to 0; the
        // new adapter replaces the old pages.
        mBannerPager.getLayoutParams().height = ViewUtils.dip2px(context, 160);
        mBannerPager.requestLayout();
        // 点击跳转由 HomeBannerPicAdapter 处理（BusinessUtils.intoAdvTargetPage）
        mBannerPager.setAdapter(new HomeBannerPicAdapter(context, imgList, linkList));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new HeadLineAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<HeadLineResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HeadLineResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Notices and articles open different pages; TAG is passed along to either as
                    // the source.
                    if (model.isNotice()) {
                        // 公告跳转到PDF
                        NoticePDFActivity.launch(context, new NoticePdfPageTransmit(model.getId(), model.getUrl(), TAG));
                    } else {
                        // 文章详情跳转（作者是否本人）
                        ArticleDetailsActivity.launch(context,
                                new ArticleTransmit(model.getId(), BusinessUtils.isMe(model.getAuthID()), TAG));
                    }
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
        if (TAG.equals(action)) {
            // With no threadMode given, EventBus calls this on the posting thread; any String
            // event arrives here, and only one equal to TAG resets to the first page and reloads
            // the articles, not the banner.
            pageStart = Const.DEFAULT_START;
            if (mRecyclerView != null) {
                mRecyclerView.setNoMore(false);
            }
            loadHeadLineData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // With rows on screen a failure only shows a toast and keeps the list; with none, the full
        // error view replaces it.
        if (getAdapter().getItemCount() > 0) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
            // Steps back after any failed request past the first page, e.g. DEFAULT_START + 2 to
            // DEFAULT_START + 1, so the next load-more asks again.
            if (pageStart > Const.DEFAULT_START) {
                pageStart--;
            }
            BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        } else {
            showErrorLayout();
        }
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        // This failure kind only ends the indicators; pageStart and the list are left unchanged.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof HomeBannerAdvResults) {
            showBanner(((HomeBannerAdvResults) data).getData());
        } else if (data instanceof List<?>) {
            List<HeadLineResults.Item> items = (List<HeadLineResults.Item>) data;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page shows the empty view; an empty later page only marks the end
                // of the list.
                if (Utils.isEmpty(items)) {
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    // Hiding the empty view also removes an earlier error view, since both use the
                    // same two views.
                    hideEmptyLayout();
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(items);
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(items);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroying and nulling the list before super lets the delayed refresh and late replies
        // see null and return.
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
        // 网络异常页面
        emptyIvIcon.setImageResource(R.mipmap.ic_error_view);
        emptyTvMsg.setText(ResUtil.getString(R.string.msg_net_abnormal));
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        // Clearing the rows means later failures take the error-view branch in respFail until data
        // comes back.
        getAdapter().clearData();
    }

    @Override
    public void hideErrorLayout() {
        hideEmptyLayout();
    }

    @Override
    public void showEmptyLayout(String msg) {
        // 显示空页面
        emptyIvIcon.setImageResource(R.mipmap.ic_no_data);
        emptyTvMsg.setText(msg);
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    public void hideEmptyLayout() {
        // 隐藏空页面
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No SwipeRefreshLayout: pulling down is handled by the XRecyclerView listener set in
        // initView.
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
