/*
 * Shows one comment, passed in through the launching intent, at the top of a pull-to-refresh list,
 * and pages its replies below it from the server. The user can post replies, like the comment or
 * any reply, and follow its author. initData reads the CommentsTransmit; initView then builds the
 * list and header, initHeaderView fills the header from that object, and loadCompAuthCommData
 * requests the first page. Every server result returns through respSuccess, which branches on the
 * result type, or through respFail, which undoes a page step taken for load-more. pageStart and
 * mLoadingMore are shared between the list callbacks and those handlers, and mLasttime throttles
 * likes from both the header and the list.
 */
package com.rentania.news.ui.optional;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.CommentsAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommentCommentsParams;
import com.rentania.news.model.request.CompCommFabulousOrCancelParams;
import com.rentania.news.model.request.CompCommentsAddParams;
import com.rentania.news.model.results.ArticCommFabulousOrCancelResults;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.transmit.CommentsTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * 自选版块评论详情页面
 */
public class CompCommentDetailsActivity extends BasePagerActivity<PBaseActivityPager> implements
        CustomTitlebar.TitleBarOnClickListener, View.OnFocusChangeListener {

    private static final String TAG = CompCommentDetailsActivity.class.getSimpleName();
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.btn_msg_send)
    TextView btnMsgSend;

    private CommentsAdapter mAdapter;
    HeaderView headerView = null;
    /**
     * Read from the intent in initData. Its like count, like flag and reply count are changed
     * locally after user actions, so the header keeps showing the updated values.
     */
    private CommentsTransmit commentsTransmit;//传递的评论实体

    /**
     * Set by onReplyClick and read by onViewClicked when the input hint is non-empty, to quote the
     * replied-to entry in the posted text.
     */
    private CommentsResults.DataBean mCurrCommentsModel;// 当前评论模型
    /**
     * Time in milliseconds of the last accepted like click. The header and the list share it, so a
     * like in one within 700 ms of a like in the other is ignored.
     */
    private long mLasttime = 0;
    /**
     * Page requested by loadCompAuthCommData. Refresh and a successful post reset it to
     * DEFAULT_START; load-more increments it, and rollbackLoadMore decrements it on failure.
     */
    public Integer pageStart = Const.DEFAULT_START;// 默认从第一页开始加载数据
    /**
     * Value sent as the like type: 1 when the item is not yet liked, 0 when the like is being
     * cancelled.
     */
    private int opreateFlag;//操作标记
    /**
     * True only while a load-more request is pending. rollbackLoadMore uses it to decide whether
     * pageStart must step back.
     */
    private boolean mLoadingMore = false;// 是否正在加载更多

    /**
     * The extra key must match the one initData reads, or commentsTransmit arrives null.
     */
    public static void launch(Activity from, CommentsTransmit commentsTransmit) {
        Router.newIntent(from).to(CompCommentDetailsActivity.class).putSerializable("CompCommentDetailsActivity", commentsTransmit).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comp_comment_details;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);

        ViewUtils.setOnKeyboardChangeListener(context, edtMessage);
        edtMessage.setOnFocusChangeListener(this);
        // The send button is enabled with the active background only while the input holds text,
        // so an empty message cannot be sent by tapping it.
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isEmpty(s.toString())) {
                    btnMsgSend.setBackgroundResource(R.drawable.touch_btn_part);
                    btnMsgSend.setEnabled(true);
                } else {
                    btnMsgSend.setBackgroundResource(R.drawable.bg_round_login_disabled_btn);
                    btnMsgSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The header is added before the adapter is set, so the list is attached with the header
     * already in place. The adapter comes from getAdapter, which creates it on first call.
     */
    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh runs after a 300 ms delay. It clears the load-more flag and returns to
                // the first page, so respSuccess replaces the list rather than appending to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingMore = false;
                        pageStart = Const.DEFAULT_START;
                        loadCompAuthCommData(false);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If the request fails, respFail calls
                // rollbackLoadMore to restore it, so the next load-more asks for the same page
                // again.
                pageStart++;
                mLoadingMore = true;
                loadCompAuthCommData(false);
            }
        });
        // The content view is passed only to supply layout parameters; attachToRoot is false
        // because addHeaderView inserts the header into the list.
        View header = LayoutInflater.from(context).inflate(R.layout.header_company_comm_details_acitivity, (ViewGroup) context.findViewById(android.R.id.content), false);
        headerView = new HeaderView(header);
        mRecyclerView.addHeaderView(header);
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        commentsTransmit = (CommentsTransmit) getIntent().getSerializableExtra("CompCommentDetailsActivity");

        // Order matters: initView creates headerView, which initHeaderView then fills. The first
        // page load is the only call that asks for a progress indicator.
        initView();
        initHeaderView();
        loadCompAuthCommData(true);
    }

    private void initHeaderView() {
        // With no transmitted comment the header keeps its layout defaults and the follow buttons
        // are left untouched.
        if (Utils.isEmpty(commentsTransmit)) return;
        headerView.tvReturnCounts.setText(commentsTransmit.getCommReplyCnt() + "回复");
        headerView.tvFabulous.setText(commentsTransmit.getCommFabulousCnt() + "");
        ILFactory.getLoader().loadNet(headerView.ivIcon, commentsTransmit.getCommAuthImg(), BusinessUtils.getLoaderNormalOptions());
        headerView.tvUserName.setText(commentsTransmit.getCommAuthName());
        headerView.tvDateTime.setText(DateUtils.getNormalFormatDateTime(commentsTransmit.getCommDate()));
        headerView.tvComments.setText(commentsTransmit.getCommContent());
        headerView.tvComm.setText("全部回复（" + commentsTransmit.getCommReplyCnt() + "）");
        if (Utils.getBoolean(commentsTransmit.getCommIsFabulous())) {
            headerView.ivFabulous.setImageResource(R.drawable.ic_like_active);
        } else {
            headerView.ivFabulous.setImageResource(R.drawable.ic_like_normal);
        }
        // Logged-out users and viewers of someone else's comment get the follow buttons. On one's
        // own comment all four follow and add buttons are hidden.
        if (Utils.isEmpty(App.userInfo)) {//未登录的处理
            followCtrl();
        } else {
            if (commentsTransmit.getCommAuthID() != App.userInfo.getData().getUserInfo().getUserId()) {//不是自己
                followCtrl();
            } else {
                ViewUtils.showCtrl(headerView.rbtnOptionalAdd, false);
                ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyAdd, false);
                ViewUtils.showCtrl(headerView.rbtnOptionalCare, false);
                ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyCare, false);
            }
        }
    }

    /**
     * @方法说明:关注控制
     */
    private void followCtrl() {
        // Author type 2 uses the add/already-add pair; any other type uses the care/already-care
        // pair. Within the chosen pair exactly one button shows, picked by isCare. The other pair
        // keeps its layout visibility.
        if (commentsTransmit.getCommAuthUserType() == 2) {//公司
            ViewUtils.showCtrl(headerView.rbtnOptionalAdd, !Utils.getBoolean(commentsTransmit.getIsCare()));
            ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyAdd, Utils.getBoolean(commentsTransmit.getIsCare()));
        } else {
            ViewUtils.showCtrl(headerView.rbtnOptionalCare, !Utils.getBoolean(commentsTransmit.getIsCare()));
            ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyCare, Utils.getBoolean(commentsTransmit.getIsCare()));
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created once and reused. Later calls return the same instance, so
        // respSuccess and the click callbacks all work on one data source.
        if (mAdapter == null) {
            mAdapter = new CommentsAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<CommentsResults.DataBean, CommentsAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, CommentsResults.DataBean model, int tag, CommentsAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                }
            });
            mAdapter.setOnPageClick(new CommentsAdapter.OnPageClick() {
                @Override
                public void onImageClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    BusinessUtils.intoUserHomePage(context, model);
                }

                @Override
                public void onReplyClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // The hint is set to the reply prefix plus the entry's user name.
                    // onViewClicked treats a non-empty hint as "this is a reply" and quotes
                    // mCurrCommentsModel.
                    edtMessage.setHint(ResUtil.getString(R.string.home_comments_reply) + model.getUserName());
                    mCurrCommentsModel = model;
                    ViewUtils.showKeyboard(context, edtMessage);
                }

                @Override
                public void onFabulousClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // Throttle: with a click accepted at t=1000, a click at t=1500 is dropped (500
                    // < 700) and one at t=1800 is accepted. mLasttime is updated before the login
                    // check, so a click rejected for login still starts the 700 ms window.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }
                        opreateFlag = !Utils.getBoolean(model.getIsdigg()) ? 1 : 0;
                        fabulousOrTrampleCompComm(model.getCommentId(), opreateFlag);
                        // The row is updated immediately, without waiting for the server. Example:
                        // diggs 5 and already liked shows 4 and stores isdigg 0. The data source
                        // is written too, so a rebind of the row keeps the new state.
                        if (Utils.getBoolean(model.getIsdigg())) {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            holder.tvFabulous.setText((model.getDiggs() - 1) + "");
                            mAdapter.getDataSource().get(position).setDiggs(model.getDiggs() - 1);
                            mAdapter.getDataSource().get(position).setIsdigg(0);
                        } else {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_active);
                            holder.tvFabulous.setText((model.getDiggs() + 1) + "");
                            mAdapter.getDataSource().get(position).setDiggs(model.getDiggs() + 1);
                            mAdapter.getDataSource().get(position).setIsdigg(1);
                        }
                    }
                }
            });
        }
        return mAdapter;
    }

    /**
     * @方法说明:获取企业评论信息
     */
    private void loadCompAuthCommData(boolean if_need_progress) {
        // The request carries the comment id, the current pageStart, the page size
        // Const.DEFAULT_LIMIT and the session id. The reply list comes back in respSuccess as
        // CommentsResults.
        getCompAuthCommData(if_need_progress, BusinessUtils.getRequestBody(
                new CommentCommentsParams(new CommentCommentsParams.DataBean(commentsTransmit.getCommID(),
                        pageStart,
                        Const.DEFAULT_LIMIT),
                        BusinessUtils.returnSessionID()
                )));
    }

    private void addCompComments(String content) {
        // The posted text becomes a reply under commentsTransmit's comment. Success arrives in
        // respSuccess as CommentsAddResults, which reloads the first page.
        addCompComments(BusinessUtils.getRequestBody(
                new CompCommentsAddParams(new CompCommentsAddParams.DataBean(0, commentsTransmit.getCommID(), content),
                        BusinessUtils.returnSessionID()
                )));
    }

    /**
     * @方法说明： type 1点赞，0取消点赞
     */
    private void fabulousOrTrampleCompComm(int commentID, int type) {
        fabulousOrCancelComComm(BusinessUtils.getRequestBody(
                new CompCommFabulousOrCancelParams(new CompCommFabulousOrCancelParams.DataBean(commentID, type),
                        BusinessUtils.returnSessionID())));
    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String str) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void respFail(NetError error) {
        // Both failure overloads do the same: undo a pending load-more page step, then stop the
        // refresh or load-more indicator so the list can be pulled again.
        super.respFail(error);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        super.respFail(o);
        rollbackLoadMore();
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    /**
     * Example: load-more moved pageStart from 2 to 3 and failed, so it returns to 2. The
     * DEFAULT_START bound keeps it from dropping below the first page. A failed refresh leaves
     * pageStart unchanged because mLoadingMore is false then.
     */
    private void rollbackLoadMore() {
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        // Nothing is done for a like result; the click handlers have already updated the UI and
        // counts.
        if (o instanceof ArticCommFabulousOrCancelResults) {
        } else if (o instanceof CommentsAddResults) {
            // After a successful post the list is reloaded from page one and the reply count in
            // commentsTransmit goes up by one.
            pageStart = Const.DEFAULT_START;
            loadCompAuthCommData(false);
            // Clearing the text fires the watcher, which disables the send button. Clearing the
            // hint below makes the next send a top-level comment again.
            edtMessage.setText(null);
            commentsTransmit.setCommReplyCnt(commentsTransmit.getCommReplyCnt() + 1);
            headerView.tvReturnCounts.setText(commentsTransmit.getCommReplyCnt() + "回复");
            headerView.tvComm.setText("全部回复（" + commentsTransmit.getCommReplyCnt() + "）");
            mRecyclerView.smoothScrollToPosition(1);
            edtMessage.setHint(null);
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_add_comments_success));
        } else if (o instanceof CommentsResults) {
            CommentsResults results = (CommentsResults) o;
            // The flag is cleared on any page result, so a later failure does not roll pageStart
            // back for a page that already loaded.
            mLoadingMore = false;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page empties the list. An empty later page keeps the loaded
                // items. Either way setNoMore(true) stops further load-more.
                if (Utils.isEmpty(results.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the list contents; later pages are appended after
                    // loadMoreComplete ends the footer indicator.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(results.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
        }
        // The event is posted after every successful response here, including like results and
        // posted comments, not only page loads.
        BusProvider.getBus().post("EBUS_COMMENTS_REFRESH");
    }

    @Override
    public void onDestroy() {
        // The list is destroyed and nulled before the base teardown. respSuccess checks for null,
        // so a page result arriving after this point is skipped.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void performAction(View v) {
        // Only the left navigation icon is handled: it closes the page. Other title bar actions do
        // nothing.
        if (v.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @OnClick(R.id.btn_msg_send)
    public void onViewClicked() {
        /* 输入框内容不能为空 */
        if (Utils.isEmpty(edtMessage.getText().toString())) return;
        // A non-empty hint means a reply is in progress. Example: text "agree" replying to user
        // "A" whose entry reads "B" posts "agree //@A：B". Otherwise the bare text is posted.
        if (!Utils.isEmpty(edtMessage.getHint()) && !Utils.isEmpty(edtMessage.getHint().toString())) {// 不为空 表示：回复
            addCompComments(edtMessage.getText().toString() + " //@" + mCurrCommentsModel.getUserName() + "：" + mCurrCommentsModel.getContent());
        } else {
            addCompComments(edtMessage.getText().toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.edt_message) {
            // Losing focus clears the hint, which turns the next send into a top-level comment.
            // Regaining focus keeps whatever hint is already set.
            edtMessage.setHint(hasFocus ? edtMessage.getHint() : "");
        }
    }

    /**
     * Holds the header's views, bound from the inflated header in the constructor. All header
     * clicks go through onViewClicked, which uses the outer activity's commentsTransmit, mLasttime
     * and request helpers.
     */
    class HeaderView {
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.rbtn_optional_care)
        RadiusButton rbtnOptionalCare;
        @BindView(R.id.rbtn_optional_already_care)
        RadiusButton rbtnOptionalAlreadyCare;
        @BindView(R.id.rbtn_optional_add)
        RadiusButton rbtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        RadiusButton rbtnOptionalAlreadyAdd;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_return_counts)
        TextView tvReturnCounts;
        @BindView(R.id.iv_fabulous)
        ImageView ivFabulous;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;
        @BindView(R.id.tv_comm)
        TextView tvComm;

        public HeaderView(View view) {
            KnifeKit.bind(this, view);
        }

        @OnClick({R.id.rbtn_optional_add, R.id.rbtn_optional_already_add, R.id.rbtn_optional_care,
                R.id.rbtn_optional_already_care, R.id.iv_fabulous, R.id.tv_fabulous})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // Following and unfollowing need a login. They send the author id with 1 or 2 as
                // the last argument and swap the two buttons at once, without waiting for the
                // server response.
                case R.id.rbtn_optional_care:// 关注
                    if (BusinessUtils.validateIsLogin(context)) {
                        followUserOrCompany(1, commentsTransmit.getCommAuthID(), 1);
                        ViewUtils.showCtrl(rbtnOptionalCare, false);
                        ViewUtils.showCtrl(rbtnOptionalAlreadyCare, true);
                    }
                    break;
                case R.id.rbtn_optional_already_care:
                    if (BusinessUtils.validateIsLogin(context)) {
                        followUserOrCompany(1, commentsTransmit.getCommAuthID(), 2);
                        ViewUtils.showCtrl(rbtnOptionalCare, true);
                        ViewUtils.showCtrl(rbtnOptionalAlreadyCare, false);
                    }
                    break;
                // The add buttons only swap visibility with each other; no request is sent and no
                // login is checked.
                case R.id.rbtn_optional_add:// 加自选
                    ViewUtils.showCtrl(rbtnOptionalAdd, false);
                    ViewUtils.showCtrl(rbtnOptionalAlreadyAdd, true);
                    break;
                case R.id.rbtn_optional_already_add:
                    ViewUtils.showCtrl(rbtnOptionalAdd, true);
                    ViewUtils.showCtrl(rbtnOptionalAlreadyAdd, false);
                    break;
                case R.id.iv_fabulous:
                case R.id.tv_fabulous:
                    // Same 700 ms throttle as the list likes, sharing mLasttime. A header like
                    // right after a list like is dropped.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }
                        // The flag and count are written back into commentsTransmit, so the next
                        // click reverses the action. Example: count 10 and not liked sends type 1,
                        // shows 11 and stores flag 1.
                        opreateFlag = !Utils.getBoolean(commentsTransmit.getCommIsFabulous()) ? 1 : 0;
                        fabulousOrTrampleCompComm(commentsTransmit.getCommID(), opreateFlag);
                        if (Utils.getBoolean(commentsTransmit.getCommIsFabulous())) {
                            headerView.ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            commentsTransmit.setCommFabulousCnt(commentsTransmit.getCommFabulousCnt() - 1);
                            headerView.tvFabulous.setText(commentsTransmit.getCommFabulousCnt() + "");
                            commentsTransmit.setCommIsFabulous(0);
                        } else {
                            headerView.ivFabulous.setImageResource(R.drawable.ic_like_active);
                            commentsTransmit.setCommFabulousCnt(commentsTransmit.getCommFabulousCnt() + 1);
                            headerView.tvFabulous.setText(commentsTransmit.getCommFabulousCnt() + "");
                            commentsTransmit.setCommIsFabulous(1);
                        }
                    }
                    break;
            }
        }
    }
}
