/*
 * Shows a paged list of articles matching the search box of the hosting HomeSearchActivity, as one
 * page of its ViewPager. loadSearchArticleData sends pageStart, the page size and the current
 * keyword. Replies are handled in respSuccess, which fills the adapter, or in respFail, which
 * steps pageStart back. Typing or pressing search while visible, selecting page 2, resuming while
 * visible, and a bus event equal to TAG all restart from Const.DEFAULT_START. Scrolling to the
 * bottom asks for the next page, and item taps open a notice PDF page or an article detail page.
 */
package com.rentania.news.ui.home.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.HeadLineAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.SearchArticleListParams;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 文章搜索列表页面
 */

@SuppressLint("ValidFragment")
public class ArticleListFragment extends BasePagerFragment<PBaseFragmentPager> {
    /**
     * Doubles as the event-bus code that reloads this list and as the source tag handed to the
     * pages opened from it.
     */
    public static final String TAG = "ArticleListFragment";

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;//数据列表

    /**
     * Page index of the next request. It is reset to Const.DEFAULT_START for a fresh search and
     * raised by one per load-more.
     */
    public Integer pageStart = Const.DEFAULT_START;

    private HeadLineAdapter mAdapter;//数据适配器
    /**
     * Set in bindEvent. The listeners read the search text through it, so they depend on bindEvent
     * having run first.
     */
    private HomeSearchActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView() {
        //设置布局管理器
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        // Pull refresh is off, so only load-more is wired to a request.
        mRecyclerView.setPullRefreshEnabled(false);
        //加载更多
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before the request. respFail undoes the step if that page
                // fails.
                pageStart++;
                loadSearchArticleData(activity.cetSearch.getText().toString());
            }
        });
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        activity = (HomeSearchActivity) getActivity();
        activity.cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both search lists watch the same box, so only the page the user sees reloads.
                if (getUserVisibleHint()) {
                    pageStart = Const.DEFAULT_START;
                    // A new keyword may have more pages even if the last search ran out.
                    mRecyclerView.setNoMore(false);
                    loadSearchArticleData(s.toString());
                }
            }
        });

        activity.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selecting position 2 reloads. The adapter is emptied first so older results
                // are not left on screen while the request runs.
                if (2 == position) {
                    mAdapter.clearData();//首先清空适配器数据
                    pageStart = Const.DEFAULT_START;
                    loadSearchArticleData(activity.cetSearch.getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Added to the activity's searchListeners. When it is called, only the visible page
        // reloads.
        activity.searchListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserVisibleHint()) {
                    pageStart = Const.DEFAULT_START;
                    loadSearchArticleData(activity.cetSearch.getText().toString());
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(String eventCode) {
        // Posting TAG on the bus reloads from the first page with the current keyword. Other
        // strings are ignored.
        if(eventCode.equals(TAG)){//刷新列表
            pageStart = Const.DEFAULT_START;
            loadSearchArticleData(activity.cetSearch.getText().toString());
        }
    }

    /**
     * 请求搜索文章列表
     */
    private void loadSearchArticleData(String keyword) {
        // Wraps pageStart, Const.DEFAULT_LIMIT, the keyword and the session id into a request body
        // for getSearchArticleData.
        getSearchArticleData(BusinessUtils.getRequestBody(
                new SearchArticleListParams(
                        new SearchArticleListParams.DataBean(
                                pageStart,
                                Const.DEFAULT_LIMIT,
                                keyword),
                        BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Created once and reused, so the item click callback is set only on first creation.
        if (mAdapter == null) {
            mAdapter = new HeadLineAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<HeadLineResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HeadLineResults.Item model, int tag,
                                        RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Notices open as a PDF page and skip the article path.
                    if (model.isNotice()) {
                        // 公告跳转到PDF
                        NoticePDFActivity.launch(context, new NoticePdfPageTransmit(model.getId(), model.getUrl(), TAG));
                        return;
                    }
                    // The reader counts as author only when user info exists and its user id
                    // equals the item's author id. With no user info, the check stops before
                    // reading any id.
                    boolean isAuthor = !Utils.isEmpty(App.userInfo) && model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId();
                    ArticleDetailsActivity.launch(context, new ArticleTransmit(model.getId(), isAuthor, TAG));
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        //仅在页面可见时请求数据
        if (getUserVisibleHint()) {
            pageStart = Const.DEFAULT_START;
            loadSearchArticleData(activity.cetSearch.getText().toString());
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // A failed later page is asked for again on the next load-more.
        if (pageStart > Const.DEFAULT_START) {
            // Example: after two load-mores, pageStart is DEFAULT_START + 2. A failure drops it to
            // DEFAULT_START + 1, so the next load-more asks for DEFAULT_START + 2 again.
            pageStart--;
        }
        // Ends the list's refresh or load-more state, whatever the failure.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object error) {
        super.respFail(error);
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);

        // Only a List reply is handled, and the cast takes its elements to be
        // HeadLineResults.Item.
        if (data instanceof List) {
            List<HeadLineResults.Item> items = (List<HeadLineResults.Item>) data;
            // The view may already have been destroyed and nulled by onDestroy when a reply
            // arrives.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(items)) {//判断数据为空
                    // An empty first page empties the list, while an empty later page keeps what
                    // is shown. In both cases no more pages are offered.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the data. Later pages finish the load-more and
                    // append.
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
        // Releases the list view before the base teardown and nulls it, so late replies skip it.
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
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No swipe layout here. Paging relies on the list's own load-more.
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyText) {

    }

    @Override
    public void showErrorLayout() {

    }
}
