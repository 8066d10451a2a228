/*
 * Shows one paged feed of friend activity, loading either the followed-friends feed or the
 * recommended feed depending on whether mCategory equals the care tab title. initData calls
 * initView, which attaches the listener and adapter and then calls refresh on the list.
 * Pull-to-refresh resets pageStart and load-more raises it, and both then call loadDynamicData,
 * which sends pageStart, Const.DEFAULT_LIMIT and the session id. respSuccess and respFail update
 * the list from the shared pageStart: the first page replaces the adapter data and later pages are
 * appended. Login, logout and push-refresh strings from EventBus reload the first page.
 */
package com.rentania.news.ui.friends;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.FriendsCircleAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.FriendsCircleCareParams;
import com.rentania.news.model.request.FriendsCircleRecommParams;
import com.rentania.news.model.results.FriendsCircleResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 朋友圈
 */

@SuppressLint("ValidFragment")
public class FriendsCircleFragment extends BasePagerFragment<PBaseFragmentPager> {
    public static final String TAG = "FriendsCircleFragment";

    /**
     * These three views are set by FriendsCircleFragment_ViewBinding from the layout, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Created lazily by getAdapter. respSuccess uses this field directly, so getAdapter must run
     * first; initView does that when it sets the adapter.
     */
    private FriendsCircleAdapter mAdapter;
    /**
     * Any value other than the care tab title selects the recommended feed in loadDynamicData.
     */
    private String mCategory = "";
    /**
     * Page number sent with each request. Every response is judged by whether it equals
     * Const.DEFAULT_START, which means replace, or not, which means append. After two load-mores
     * from a reset it is DEFAULT_START + 2.
     */
    public Integer pageStart = Const.DEFAULT_START;

    /**
     * Android recreates fragments through the no-arg constructor, so a restored instance always
     * falls back to the care feed.
     */
    public FriendsCircleFragment() {
        mCategory = ResUtil.getString(R.string.friends_tab_title_care);
    }

    /**
     * Called by FriendsFragment with each tab's category; this non-default constructor is why
     * ValidFragment is suppressed above.
     */
    public FriendsCircleFragment(String category) {
        mCategory = category;
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler posts to the looper of the calling thread. The reload runs 300 ms
                // later and may arrive after onDestroy has nulled the list, hence the check below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        // 重置状态
                        pageStart = Const.DEFAULT_START;
                        // Clears any end-of-data flag left by an earlier empty page so that
                        // load-more works again.
                        mRecyclerView.setNoMore(false);

                        loadDynamicData();
                    }
                }, 300L);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that it carries the next page;
                // respFail(NetError) rolls it back when items are already shown.
                pageStart++;

                loadDynamicData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        // Starts the first load of the feed.
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        initView();
    }

    private void loadDynamicData() {
        // Compares against the localized care title, so the category passed in must be that exact
        // string to load followed friends.
        if (mCategory.equals(getString(R.string.friends_tab_title_care))) {
            loadCareFriendsDynamicData();
        } else {
            loadRecommFriendsDynamicData();
        }
    }

    /**
     * Any of these three flags reloads page one, and every other string is ignored.
     */
    @Subscribe
    public void onEventMainThread(String busFlag) {
        if (busFlag.equals("EBUS_LOGIN_SUCCESS") ||
                busFlag.equals("EBUS_LOGOUT") ||
                busFlag.equals("EBUS_MESSAGE_PUSH_REFRESH")) {
            pageStart = Const.DEFAULT_START;
            loadDynamicData();
        }
    }

    /**
     * The adapter is cleared so that the error icon and message are not left behind stale items.
     */
    @Override
    public void showErrorLayout() {
        emptyIvIcon.setImageResource(R.mipmap.ic_error_view);
        emptyTvMsg.setText(ResUtil.getString(R.string.msg_net_abnormal));
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        getAdapter().clearData();
    }

    @Override
    public void hideErrorLayout() {
        hideEmptyLayout();
    }

    @Override
    public void showBottomLayout() {

    }

    /**
     * Unlike showErrorLayout this keeps the adapter data; respSuccess clears it itself on an empty
     * first page.
     */
    @Override
    public void showEmptyLayout(String message) {
        emptyIvIcon.setImageResource(R.mipmap.ic_no_data);
        emptyTvMsg.setText(message);
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    public void hideEmptyLayout() {
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
    }

    /**
     * If items are shown, they are kept and only a toast appears. For example, a failed load-more
     * at DEFAULT_START + 1 goes back to DEFAULT_START, so the next load-more asks for the same
     * page again. If the list is empty, the full error view is shown instead.
     */
    @Override
    public void respFail(NetError error) {
        super.respFail(error);

        if (getAdapter().getItemCount() > 0) {
            if (pageStart > Const.DEFAULT_START) {
                pageStart--;
            }
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
            BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        } else {
            showErrorLayout();
        }
    }

    /**
     * Only closes the refresh or load-more state; the page number and data are left unchanged.
     */
    @Override
    public void respFail(Object o) {
        super.respFail(o);

        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    /**
     * Only FriendsCircleResults is handled. The null check skips responses that arrive after
     * onDestroy. An empty first page shows the empty view and clears the list. An empty later page
     * marks the end of data. Data on the first page replaces the list, and data on later pages is
     * appended.
     */
    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);

        if (o instanceof FriendsCircleResults) {
            FriendsCircleResults resp = (FriendsCircleResults) o;

            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();

                if (Utils.isEmpty(resp.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    hideEmptyLayout();
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(resp.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(resp.getData());
                    }
                }
            }
        }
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
        return null;
    }

    /**
     * Builds the adapter once and returns the same instance afterwards, wiring the item click
     * callbacks on creation.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FriendsCircleAdapter(context);
            mAdapter.setOnBtnClick(new FriendsCircleAdapter.OnBtnClick() {
                @Override
                public void onCommQuoteClick(int position, FriendsCircleResults.DataBean data, FriendsCircleAdapter.ViewHolder holder) {
                    // Item types 1 and 2 open the company page, with item1 as the id and item2 as
                    // the name. Other types open a notice PDF, using item1 and item5, when
                    // isNotice is set, or else the article details for item1.
                    if (data.getItemType() == 1 || data.getItemType() == 2) { // 公司
                        OptionalTransmit optionalTransmit = new OptionalTransmit();
                        optionalTransmit.setCompanyID(data.getItem1());
                        optionalTransmit.setCompanyName(data.getItem2());

                        CompanyHomeActivity.launch(context, optionalTransmit);
                    } else { // 文章
                        if (Utils.getBoolean(data.getIsNotice())) { // 公告
                            NoticePDFActivity.launch(context,
                                    new NoticePdfPageTransmit(data.getItem1(), data.getItem5(), "FriendsCircleFragment"));
                        } else {
                            ArticleDetailsActivity.launch(context,
                                    new ArticleTransmit(data.getItem1(), false, "FriendsCircleFragment"));
                        }
                    }
                }

                // Opens the poster's home page using the item's user id, image and user name.
                @Override
                public void onAvatarClick(int position, FriendsCircleResults.DataBean data, FriendsCircleAdapter.ViewHolder holder) {
                    UserInfoTransmit userInfoTransmit = new UserInfoTransmit();
                    userInfoTransmit.setUserID(data.getUserId());
                    userInfoTransmit.setAvatar(data.getImage());
                    userInfoTransmit.setNikeName(data.getUserName());

                    UserHomePageActivity.launch(context, userInfoTransmit);
                }
            });
        }
        return mAdapter;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The list is destroyed and nulled before super so that the pending refresh Runnable and late
     * responses see null and return.
     */
    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }

        super.onDestroy();
    }

    // 获取关注好友动态
    private void loadCareFriendsDynamicData() {
        // Page and limit go inside the DataBean, and the session id sits beside it in the params.
        // The request body is then passed to the inherited request method.
        FriendsCircleCareParams params = new FriendsCircleCareParams(
                new FriendsCircleCareParams.DataBean(pageStart, Const.DEFAULT_LIMIT),
                BusinessUtils.returnSessionID());

        getCareFriendsDynamicData(BusinessUtils.getRequestBody(params));
    }

    // 获取推荐好友动态
    private void loadRecommFriendsDynamicData() {
        // Same request shape as the care feed, sent through the recommended-feed request method.
        FriendsCircleRecommParams params = new FriendsCircleRecommParams(
                new FriendsCircleRecommParams.DataBean(pageStart, Const.DEFAULT_LIMIT),
                BusinessUtils.returnSessionID());

        getRecommFriendsDynamicData(BusinessUtils.getRequestBody(params));
    }
}
