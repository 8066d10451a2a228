/*
 * Shows research reports page by page, for the home tab when mCompanyID is 0 or for one company
 * otherwise. Both cases build the same CompanyArticleParams with the company ID inside, and
 * loadReportData only chooses which inherited request method sends it. Refresh, load-more and the
 * EventBus reload each reset or advance pageStart before calling loadReportData. respSuccess
 * replaces or appends rows by comparing pageStart with the first page. A failure either shows a
 * toast and steps back a page, or shows the error view when the list is empty.
 */
package com.rentania.news.ui.home.maintab;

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
import com.rentania.news.adapter.ReportAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CompanyArticleParams;
import com.rentania.news.model.results.ReportResults;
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

import okhttp3.RequestBody;

/**
 * Description:研报列表（首页研报 tab；传入公司ID时为公司主页的研报 tab）
 * 公司ID只保存在字段中，系统用无参构造重建时回到首页研报
 */
@SuppressLint("ValidFragment")
public class ReportFragment extends BasePagerFragment<PBaseFragmentPager> {
    public static final String TAG = "ReportFragment";

    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Compared with DEFAULT_START in respSuccess to pick replace or append.
     */
    public Integer pageStart = Const.DEFAULT_START;

    private ReportAdapter mAdapter;
    /**
     * 公司ID，0 为首页研报
     */
    public int mCompanyID = 0;

    public ReportFragment() {
    }

    /**
     * Any non-zero ID switches loadReportData to the company request.
     */
    public ReportFragment(int mCompanyID) {
        this.mCompanyID = mCompanyID;
    }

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
                // 下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops if onDestroy ran during the 300 ms delay.
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Re-enables load-more after an earlier end of list.
                        mRecyclerView.setNoMore(false);
                        loadReportData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                pageStart++;
                // pageStart has already moved on; a failure in respFail moves it back.
                loadReportData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    /**
     * 研报列表：首页或公司
     */
    private void loadReportData() {
        // The company ID travels inside the params on both request paths; for the home tab it is
        // 0.
        RequestBody body = BusinessUtils.getRequestBody(new CompanyArticleParams(
                new CompanyArticleParams.DataBean(pageStart, Const.DEFAULT_LIMIT, Const.ARTICLE_TYPE_REPORT, mCompanyID)));
        // Only the exact value 0 selects the home request; every other value, negative ones
        // included, goes to the company request.
        if (mCompanyID == 0) {
            getReportData(body);
        } else {
            getCompanyReportData(body);
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            // Created once; a click opens the article and passes whether its author is the current
            // user.
            mAdapter = new ReportAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<ReportResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, ReportResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // 文章详情跳转（作者是否本人）
                    ArticleDetailsActivity.launch(context,
                            new ArticleTransmit(model.getId(), BusinessUtils.isMe(model.getAuthID()), TAG));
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
            // Every registered instance shares this TAG, so one event reloads the home tab and any
            // company tab alike, each with its own mCompanyID.
            pageStart = Const.DEFAULT_START;
            if (mRecyclerView != null) {
                mRecyclerView.setNoMore(false);
            }
            loadReportData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // With rows shown, a failure shows a toast and steps back a page, e.g. DEFAULT_START + 2
        // to DEFAULT_START + 1; with none, the error view takes the screen.
        if (getAdapter().getItemCount() > 0) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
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
        // Only closes the indicators; pageStart and the rows are kept.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Any List reply is read as report items; no other reply type is handled here.
        if (data instanceof List<?>) {
            List<ReportResults.Item> items = (List<ReportResults.Item>) data;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page gives the empty view and no rows; an empty later page marks
                // the end of the list and keeps the rows.
                if (Utils.isEmpty(items)) {
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    // Removes an earlier empty or error view, since both share these two views.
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
        // Nulled before super so the delayed refresh and late replies find no view and return.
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
        // Clearing the rows makes later failures take this branch again until data returns.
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
        // Pull-down is handled by XRecyclerView itself, so no SwipeRefreshLayout is supplied.
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
