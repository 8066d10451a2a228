/*
 * Shows a company's comments in a paged list, with a box for posting a new comment. initData sets
 * up the list and adapter, starts a first refresh, and adds a header with the comment total taken
 * from the hosting CompanyHomeActivity. Paging runs through pageStart: refresh resets it,
 * load-more increments it, and loadCompanyCommData sends it with the company id. Responses reach
 * respSuccess or respFail, which replace or append rows, show the empty state, or roll the page
 * back. Posting a comment and an EBUS_COMMENTS_REFRESH event both reload from the first page. A
 * like is sent to the server and its row is updated at once.
 */
package com.rentania.news.ui.optional;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.CommentsAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommentsCompanyParams;
import com.rentania.news.model.request.CompCommFabulousOrCancelParams;
import com.rentania.news.model.request.CompanyCommentsAddParams;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.transmit.CommentsTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：公司详情评论界面
 */

@SuppressLint("ValidFragment")
public class CompanyCommentsFragment extends BasePagerFragment<PBaseFragmentPager> {
    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.edt_message)
    EditText edtComment;
    @BindView(R.id.btn_msg_send)
    TextView btnMsgSend;
    private CommentsAdapter mAdapter;
    private CompanyHomeActivity activity;
    /**
     * Stays null until a header is inflated, either at start when the company already has comments
     * or after the first successful post. respSuccess checks it so a second header is never added.
     */
    HeaderView headerView = null;
    /**
     * Time in milliseconds of the last accepted like tap; taps less than 700 ms after it are
     * dropped.
     */
    private long mLasttime = 0;
    /**
     * Page index sent with every list request. At DEFAULT_START the response replaces the rows
     * instead of being appended.
     */
    public Integer pageStart = Const.DEFAULT_START;
    /**
     * Set only by onLoadMore and cleared by every list response or failure, so rollbackLoadMore
     * knows whether an increment needs undoing.
     */
    private boolean mLoadingMore;// 加载更多请求未返回
    /**
     * Company whose comments are listed and posted; it stays 0 when the no-argument constructor is
     * used.
     */
    public int mCompanyID = 0;

    public CompanyCommentsFragment() {
    }

    public CompanyCommentsFragment(int companyId) {
        mCompanyID = companyId;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Enables the send button only while the box holds non-empty text, swapping its background
        // and clickability on every change.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isEmpty(s.toString())) {
                    btnMsgSend.setBackgroundResource(R.drawable.touch_btn_part);
                    btnMsgSend.setClickable(true);
                } else {
                    btnMsgSend.setBackgroundResource(R.drawable.bg_round_login_disabled_btn);
                    btnMsgSend.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * description: 初始化页面的方法
     */
    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);//设置线性布局
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);//设置其他属性
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 300 ms later. By then onDestroy may have nulled mRecyclerView,
                // which the check below catches.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Clears a no-more state left by an earlier empty page, so load-more works
                        // again after a refresh.
                        mRecyclerView.setNoMore(false);
                        loadCompanyCommData(mCompanyID);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // Example: after the first page, pageStart moves from DEFAULT_START to
                // DEFAULT_START + 1 before the request; if that request fails, rollbackLoadMore
                // restores it.
                pageStart++;
                mLoadingMore = true;
                loadCompanyCommData(mCompanyID);
            }
        });
        mRecyclerView.setAdapter(getAdapter());//设置adapter
        mRecyclerView.refresh();//刷新一次
    }

    private void initCommListHeader() {
        // Assumes the host is CompanyHomeActivity. The reference is kept for respSuccess, which
        // updates the same company info after a post.
        activity = (CompanyHomeActivity) getActivity();
        if (!Utils.isEmpty(activity.mCompanyInfoResults)) {
            // No header is added when the company has zero comments; in that case it is created on
            // the first successful post.
            if (activity.mCompanyInfoResults.getData().getComments() > 0) {
                // Inflated with the activity content view as parent for layout parameters but not
                // attached to it; the list adds it as its header.
                View view = LayoutInflater.from(context).inflate(R.layout.header_company_comm_fragment, (ViewGroup) context.findViewById(android.R.id.content), false);
                headerView = new HeaderView(view);
                // The label is the comment string followed by the count in full-width brackets,
                // e.g. 12 comments gives （12）.
                headerView.tvComm.setText(ResUtil.getString(R.string.optional_comment) + "（" + activity.mCompanyInfoResults.getData().getComments() + "）");
                mRecyclerView.addHeaderView(view);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list is configured before the header is added to it.
        initView();
        initCommListHeader();
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Both failure variants undo a pending load-more and close the refresh or load-more
        // indicators.
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object error) {
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    // A failed load-more gives its page back; a failure of any other request leaves the page alone.
    private void rollbackLoadMore() {
        // The lower bound keeps the page from going below the first page.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object resultBean) {
        super.respSuccess(resultBean);
        // Two result types are handled here: a page of comments and the confirmation of a newly
        // added comment.
        if (resultBean instanceof CommentsResults) {
            CommentsResults results = (CommentsResults) resultBean;
            mLoadingMore = false;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page means there are no comments, so the empty state shows and
                // old rows are cleared; an empty later page only marks the end of the list.
                if (Utils.isEmpty(results.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        showEmptyLayout(ResUtil.getString(R.string.msg_empty));
                        mAdapter.clearData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    hideEmptyLayout();
                    // The first page replaces the rows, for example after a refresh or a new post.
                    // Later pages are appended after loadMoreComplete.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(results.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
        } else if (resultBean instanceof CommentsAddResults) { //添加评论成功
            // The new comment is not inserted into the list; the list is reloaded from the first
            // page so it appears with server data.
            pageStart = Const.DEFAULT_START;
            loadCompanyCommData(mCompanyID);
            edtComment.setText(null);
            ViewUtils.hideKeyboard(context);
            // A company with no comments at start has no header yet, so one is inflated here; its
            // text is set below.
            if (Utils.isEmpty(headerView)) {
                View view = LayoutInflater.from(context).inflate(R.layout.header_company_comm_fragment, (ViewGroup) context.findViewById(android.R.id.content), false);
                headerView = new HeaderView(view);
                mRecyclerView.addHeaderView(view);
            }
            // The company total goes up by one. Example: 12 loaded gives （13）.
            activity.mCompanyInfoResults.getData().setComments(activity.mCompanyInfoResults.getData().getComments() + 1);
            headerView.tvComm.setText(ResUtil.getString(R.string.optional_comment) + "（" + activity.mCompanyInfoResults.getData().getComments() + "）");
            // Scrolls to the top, where the reloaded first page begins.
            mRecyclerView.smoothScrollToPosition(0);
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_add_comments_success));
            // Tells other subscribers to refresh user info. This fragment's own handler ignores
            // this key.
            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");//通知更新用户信息
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter and its callbacks are created once and reused on later calls.
        if (mAdapter == null) {
            mAdapter = new CommentsAdapter(context);
            // Tapping a row and tapping its reply button both open the detail page for that
            // comment.
            mAdapter.setRecItemClick(new RecyclerItemCallback<CommentsResults.DataBean, CommentsAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, CommentsResults.DataBean model, int tag, CommentsAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    intoCompCommentDetailsPage(model);
                }
            });
            mAdapter.setOnPageClick(new CommentsAdapter.OnPageClick() {

                /**头像*/
                @Override
                public void onImageClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    BusinessUtils.intoUserHomePage(context, model);
                }

                /** 评论*/
                @Override
                public void onReplyClick(int position, CommentsResults.DataBean dataBean, CommentsAdapter.ViewHolder holder) {
                    intoCompCommentDetailsPage(dataBean);
                }

                /**点赞*/
                @Override
                public void onFabulousClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // Example: a tap at 1000 ms followed by one at 1500 ms drops the second,
                    // because the gap is under 700 ms.
                    if ((System.currentTimeMillis() - mLasttime < 700)) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    // The timestamp is updated before the login and network checks, so a rejected
                    // tap still starts the 700 ms window.
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }
                        // digg is 1 to add a like when the comment is not yet liked, and 0 to
                        // cancel an existing like.
                        int digg = !Utils.getBoolean(model.getIsdigg()) ? 1 : 0;
                        fabulousOrCancelComComm(model.getCommentId(), digg);

                        // The row changes at once without waiting for the server: the count drops
                        // by one when a like is removed and rises by one when one is added, e.g. 5
                        // becomes 6. Both the holder views and the data source entry are updated,
                        // so a rebind shows the same state.
                        if (Utils.getBoolean(model.getIsdigg())) {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            holder.tvFabulous.setText("" + (model.getDiggs() - 1));
                            mAdapter.getDataSource().get(position).setDiggs(model.getDiggs() - 1);
                            mAdapter.getDataSource().get(position).setIsdigg(0);
                        } else {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_active);
                            holder.tvFabulous.setText("" + (model.getDiggs() + 1));
                            mAdapter.getDataSource().get(position).setDiggs(model.getDiggs() + 1);
                            mAdapter.getDataSource().get(position).setIsdigg(1);
                        }
                    }
                }
            });
        }
        return this.mAdapter;
    }

    /**
     * description: 跳转到评论详情界面
     */
    private void intoCompCommentDetailsPage(CommentsResults.DataBean model) {
        // Copies the comment's id, author, date, text, reply and like counts, like flag, follow
        // state and author type into the object handed to the detail activity.
        CommentsTransmit transmit = new CommentsTransmit();
        transmit.setCommID(model.getCommentId());
        transmit.setCommAuthID(model.getUserId());
        transmit.setCommAuthImg(model.getUserImage());
        transmit.setCommAuthName(model.getUserName());
        transmit.setCommDate(model.getCommentTime());
        transmit.setCommContent(model.getContent());
        transmit.setCommReplyCnt(model.getComments());
        transmit.setCommFabulousCnt(model.getDiggs());
        transmit.setCommIsFabulous(model.getIsdigg());
        transmit.setIsCare(model.getFollow());
        transmit.setCommAuthUserType(model.getUserType());
        CompCommentDetailsActivity.launch(context, transmit);
    }

    /**
     * description: 添加公司评论的方法
     */
    private void addCompanyComment(int companyId) {
        // Posts the box text as it is at call time, with the session id. Success comes back to
        // respSuccess as CommentsAddResults.
        addCompanyComment(BusinessUtils.getRequestBody(
                new CompanyCommentsAddParams(
                        new CompanyCommentsAddParams.DataBean(companyId, 0, edtComment.getText().toString()), BusinessUtils.returnSessionID())
        ));
    }

    /**
     * description: 加载列表数据的方法
     */
    private void loadCompanyCommData(int companyId) {
        // Requests DEFAULT_LIMIT comments starting at the current pageStart, so callers set
        // pageStart first. The response is handled in respSuccess.
        getCompanyCommData(BusinessUtils.getRequestBody(
                new CommentsCompanyParams(
                        new CommentsCompanyParams.DataBean(pageStart, Const.DEFAULT_LIMIT, companyId), BusinessUtils.returnSessionID())
        ));
    }

    /**
     * description: 点赞/取消点赞的方法
     *
     * @param commentId 评论ID
     * @param digg      点赞值
     */
    private void fabulousOrCancelComComm(int commentId, int digg) {
        // The row has already been updated locally by the time this request is sent.
        fabulousOrCancelComComm(BusinessUtils.getRequestBody(
                new CompCommFabulousOrCancelParams(
                        new CompCommFabulousOrCancelParams.DataBean(commentId, digg), BusinessUtils.returnSessionID())
        ));
    }

    @Override
    public boolean useEventBus() {
        // Registers the fragment on the event bus so that onEventMainThread receives refresh
        // events.
        return true;
    }

    @Subscribe
    public void onEventMainThread(final String event) {//收到刷新通知后重新加载列表
        // Reloads from the first page. Other string events are ignored.
        if (event.equals("EBUS_COMMENTS_REFRESH")) {
            pageStart = Const.DEFAULT_START;
            loadCompanyCommData(mCompanyID);
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void onDestroy() {
        // The null check guards against a second call. Nulling the field lets a pending delayed
        // refresh see that the list is gone and skip its reload.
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
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No SwipeRefreshLayout is used; refreshing goes through the XRecyclerView loading
        // listener set in initView.
        return null;
    }

    @Override
    public void showEmptyLayout(String msg) {
        emptyIvIcon.setImageResource(R.mipmap.ic_no_data);
        emptyTvMsg.setText(msg);
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        // Also closes any refresh or load-more indicator, since an empty first page ends the
        // request.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    public void hideEmptyLayout() {
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
    }

    @Override
    public void showBottomLayout() {

    }

    @OnClick(R.id.btn_msg_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_send:
                // The empty check repeats the watcher's rule at click time. The post is sent only
                // when validateIsLogin returns true.
                if (Utils.isEmpty(edtComment.getText().toString())) {
                    return;
                }
                if (BusinessUtils.validateIsLogin(context)) {
                    addCompanyComment(mCompanyID);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list_page;
    }

    /**
     * Holds the header row's comment-count label, bound through KnifeKit from the inflated header
     * view.
     */
    class HeaderView {
        @BindView(R.id.tv_comm)
        TextView tvComm;

        public HeaderView(View view) {
            KnifeKit.bind(this, view);
        }
    }
}
