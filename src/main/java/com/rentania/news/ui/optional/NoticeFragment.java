/*
 * Lists announcements page by page, either the general list when mCompanyID is 0 or one company's
 * list otherwise, choosing the request method on every load. Paging follows the same cycle as the
 * other list fragments: refresh, the EventBus action and the initial refresh() reset pageStart to
 * DEFAULT_START, load-more increments it, and respSuccess replaces rows for the first page and
 * appends them for later ones. Network failures step the page back and either toast or show the
 * shared error view. Tapping a row opens NoticePDFActivity with the announcement id and its url.
 */
package com.rentania.news.ui.optional;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.NoticeAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CompanyArticleParams;
import com.rentania.news.model.results.NoticeResults;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.RequestBody;

/**
 * Description:公告列表（首页公告 tab；传入公司ID时为公司主页的公告 tab）
 * 公司ID只保存在字段中，系统用无参构造重建时回到首页公告
 */
@SuppressLint("ValidFragment")
public class NoticeFragment extends BasePagerFragment<PBaseFragmentPager> {
    /**
     * Used as the EventBus action that reloads this list and as the source tag passed to the PDF
     * screen.
     */
    public static final String TAG = "NoticeFragment";

    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * The page the next request asks for; respSuccess reads it to choose between replacing and
     * appending rows.
     */
    public Integer pageStart = Const.DEFAULT_START;

    private NoticeAdapter mAdapter;
    /**
     * 公司ID，0 为首页公告
     */
    public int mCompanyID = 0;

    public NoticeFragment() {
    }

    /**
     * Any nonzero id, negative values included, switches loadNoticeData to the company request.
     */
    public NoticeFragment(int mCompanyID) {
        this.mCompanyID = mCompanyID;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    /**
     * Hooks refresh and load-more to loadNoticeData, attaches the cached adapter and calls
     * refresh(), which leads through onRefresh to the first page.
     */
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
                        // The 300 ms delayed run may arrive after onDestroy has nulled the view,
                        // so it returns without loading.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Back to the first page, and no-more cleared so load-more works again
                        // after an earlier empty page ended it.
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadNoticeData();
                    }
                }, 300);
            }

            // Advances the page before requesting it; respFail moves it back if the request fails,
            // e.g. 2 to 3 and back to 2.
            @Override
            public void onLoadMore() {
                // 加载更多
                pageStart++;
                loadNoticeData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    /**
     * 公告列表：首页或公司
     */
    private void loadNoticeData() {
        // The company id is sent in the body in both cases, so the general request carries 0.
        RequestBody body = BusinessUtils.getRequestBody(new CompanyArticleParams(
                new CompanyArticleParams.DataBean(pageStart, Const.DEFAULT_LIMIT, Const.ARTICLE_TYPE_NOTICE, mCompanyID)));
        // 0 selects the general announcement request, any other id the company one; both answers
        // come back to respSuccess or respFail.
        if (mCompanyID == 0) {
            getNoticeData(body);
        } else {
            getCompanyNoticeData(body);
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once and reused, so respFail and showErrorLayout see the adapter the list is
        // showing.
        if (mAdapter == null) {
            mAdapter = new NoticeAdapter(context);
            // The click hands over the item's id and url with TAG; nothing else from the row is
            // passed on.
            mAdapter.setRecItemClick(new RecyclerItemCallback<NoticeResults.Item, NoticeAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, NoticeResults.Item model, int tag, NoticeAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // 公告跳转到PDF（url 为公告PDF地址）
                    NoticePDFActivity.launch(context, new NoticePdfPageTransmit(model.getId(), model.getUrl(), TAG));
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
            // Resets like pull-to-refresh but loads at once; only setNoMore is guarded, so
            // loadNoticeData runs even without a view.
            pageStart = Const.DEFAULT_START;
            if (mRecyclerView != null) {
                mRecyclerView.setNoMore(false);
            }
            loadNoticeData();
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // The page is stepped back before the rows are checked, so it happens whether a toast or
        // the error view follows, e.g. a failed page 3 leaves 2, while DEFAULT_START is never
        // lowered.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // With rows on screen only a toast is shown and indicators stop; with none the error view
        // takes over.
        if (getAdapter().getItemCount() > 0) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
            BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        } else {
            showErrorLayout();
        }
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        // Other failures only stop the refresh and load-more indicators.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Only list results are handled; other data goes through the base class alone.
        if (data instanceof List<?>) {
            List<NoticeResults.Item> items = (List<NoticeResults.Item>) data;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(items)) {
                    // An empty first page shows the empty view and clears old rows; an empty later
                    // page turns load-more off.
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    hideEmptyLayout();
                    // The first page replaces all rows, dropping earlier pages; later pages close
                    // load-more and append.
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
        // Destroying and nulling the view lets the delayed refresh and respSuccess see null and
        // skip work.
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

    /**
     * Shows the error icon and message in the shared empty-state views and clears all rows.
     */
    @Override
    public void showErrorLayout() {
        // 网络异常页面
        emptyIvIcon.setImageResource(R.mipmap.ic_error_view);
        emptyTvMsg.setText(ResUtil.getString(R.string.msg_net_abnormal));
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        getAdapter().clearData();
    }

    /**
     * Error and empty states use the same views, so hiding the empty state hides both.
     */
    @Override
    public void hideErrorLayout() {
        hideEmptyLayout();
    }

    /**
     * Leaves rows untouched; respSuccess clears them after this call when the first page is empty.
     */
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

    /**
     * Pull-to-refresh comes from XRecyclerView, so no SwipeRefreshLayout is returned.
     */
    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    /**
     * Returns true so the base fragment can register this instance for the action handled by
     * onEventMainThread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
