/*
 * Shows one comment in full, with its replies below it and an input box for posting a reply.
 * initData reads the CommentsTransmit from the intent, builds the list and its header, fills in
 * the header, and then asks for the first page of replies. Every reply-list request goes through
 * loadAuthCommData using the shared pageStart. Results come back through respSuccess and respFail,
 * which act on the result type: reply pages replace or extend the list, and a posted reply reloads
 * page one and raises the reply count. Likes on the header and on rows change the screen and the
 * kept data as soon as the request is sent, and one 700 ms tap guard covers both.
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
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.CommentsAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.ArticCommFabulousOrCancelParams;
import com.rentania.news.model.request.CommentCommentsParams;
import com.rentania.news.model.request.CommentsAddParams;
import com.rentania.news.model.results.ArticCommFabulousOrCancelResults;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.transmit.CommentsTransmit;
import com.rentania.news.present.PBaseActivityPager;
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
 * <p>描述：查看评论详情<br>
 */
public class CommentDetailsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener, View.OnFocusChangeListener {

    private static final String TAG = "CommentDetailsActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.btn_msg_send)
    TextView btnMsgSend;
    /**
     * Created once in getAdapter and reused afterwards.
     */
    private CommentsAdapter mAdapter;
    /**
     * 1 asks to like, 0 asks to cancel a like; set just before each like request from the state
     * before the tap.
     */
    private int opreateFlag;
    /**
     * The comment on show, read from the launch intent; the header's like and reply counts and
     * like state are changed in place on it.
     */
    private CommentsTransmit commentsTransmit;
    /**
     * Time of the last accepted like tap. Header likes and row likes share it, so a tap on either
     * within 700 ms of an accepted tap on the other is dropped.
     */
    private long mLasttime = 0;
    /**
     * Set by initView, which must run before initHeaderView or any header click.
     */
    HeaderView headerView = null;
    /**
     * Page index sent with each reply-list request. Refresh and a successful post set it back to
     * DEFAULT_START, and respSuccess compares it with DEFAULT_START to choose between replacing
     * and appending.
     */
    public Integer pageStart = Const.DEFAULT_START;
    private boolean mLoadingMore;// 加载更多请求未返回
    /**
     * The reply picked through a row's reply button; onViewClicked quotes its author and text when
     * sending.
     */
    private CommentsResults.DataBean mCurrCommentsModel;

    /**
     * The extra key is the string "CommentDetailsActivity", the same key initData reads back.
     */
    public static void launch(Activity activity, CommentsTransmit commentsTransmit) {
        Router.newIntent(activity)
                .to(CommentDetailsActivity.class)
                .putSerializable("CommentDetailsActivity", commentsTransmit)
                .launch();
    }

    /**
     * Wires the title bar, the keyboard listener, the focus listener that clears the reply hint,
     * and the watcher that drives the send button.
     */
    @Override
    public void bindEvent() {
        super.bindEvent();

        ctNav.setAction(this);
        ViewUtils.setOnKeyboardChangeListener(context, edtMessage);
        edtMessage.setOnFocusChangeListener(this);
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The send button is enabled only while Utils.isEmpty reports the text as non-empty;
            // typing "a" enables it and deleting that "a" disables it again.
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
     * Sets up the list, its refresh and load-more callbacks and the header, then attaches the
     * adapter.
     */
    private void initView() {

        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Refresh waits 300 ms, then sets the page back to the start and asks again with
                // showFirst false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        loadAuthCommData(false);
                    }
                }, 300);

            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent. A failed request rolls it back, so the next
                // load-more asks for that page again.
                pageStart++;
                mLoadingMore = true;
                loadAuthCommData(false);
            }
        });
        // The content view is passed only as the parent for layout params; attachToRoot false
        // leaves the view free for the list to add as its header.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_company_comm_details_acitivity, (ViewGroup) context.findViewById(android.R.id.content), false);
        this.headerView = new HeaderView(headerView);
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        commentsTransmit = (CommentsTransmit) getIntent().getSerializableExtra("CommentDetailsActivity");
        initView();
        initHeaderView();
        // The first load is the only call that passes showFirst true.
        loadAuthCommData(true);
    }

    /**
     * Fills the header from commentsTransmit and picks the follow buttons. When the logged-in user
     * wrote the comment, all four are hidden; otherwise followCtrl chooses.
     */
    private void initHeaderView() {
        if (!Utils.isEmpty(commentsTransmit)) {

            // With 5 replies the counts read "5回复" here and "全部回复（5）" below.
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

            // Without a logged-in user the follow buttons are shown as they are for any other
            // viewer.
            if (Utils.isEmpty(App.userInfo)) {
                followCtrl();
            } else {

                if (commentsTransmit.getCommAuthID() != App.userInfo.getData().getUserInfo().getUserId()) {
                    followCtrl();
                } else {
                    ViewUtils.showCtrl(headerView.rbtnOptionalAdd, false);
                    ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyAdd, false);
                    ViewUtils.showCtrl(headerView.rbtnOptionalCare, false);
                    ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyCare, false);
                }
            }

        }
    }

    /**
     * Author user type 2 uses the add pair and every other type the care pair. Within that pair
     * just one button is shown, by isCare; for example type 2 with isCare true shows only
     * rbtnOptionalAlreadyAdd. The other pair is left as the layout has it.
     */
    private void followCtrl() {
        if (commentsTransmit.getCommAuthUserType() == 2) {
            ViewUtils.showCtrl(headerView.rbtnOptionalAdd, !Utils.getBoolean(commentsTransmit.getIsCare()));
            ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyAdd, Utils.getBoolean(commentsTransmit.getIsCare()));
        } else {
            ViewUtils.showCtrl(headerView.rbtnOptionalCare, !Utils.getBoolean(commentsTransmit.getIsCare()));
            ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyCare, Utils.getBoolean(commentsTransmit.getIsCare()));
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {

        // Lazy creation means the listeners below are attached only once, however often getAdapter
        // is called.
        if (mAdapter == null) {
            mAdapter = new CommentsAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<CommentsResults.DataBean, CommentsAdapter.ViewHolder>() {

                @Override
                public void onItemClick(int position, CommentsResults.DataBean model, int tag, CommentsAdapter.ViewHolder holder) {
                    // A tap on a row body does nothing beyond the base callback.
                    super.onItemClick(position, model, tag, holder);
                }
            });

            mAdapter.setOnPageClick(new CommentsAdapter.OnPageClick() {
                @Override
                public void onImageClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // Tapping a row's avatar opens that author's home page.
                    BusinessUtils.intoUserHomePage(context, model);
                }

                @Override
                public void onReplyClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // Setting the hint puts the box into reply mode: onViewClicked reads a
                    // non-empty hint as a reply to mCurrCommentsModel.
                    edtMessage.setHint(ResUtil.getString(R.string.home_comments_reply) + model.getUserName());
                    mCurrCommentsModel = model;
                    ViewUtils.showKeyboard(context, edtMessage);
                }

                @Override
                public void onFabulousClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {

                    // Taps 700 ms or more apart are accepted: with taps at 1000 and 1500, the
                    // second is dropped; a tap at 1800 passes. mLasttime is set before the login
                    // check, so a tap that only leads to the login prompt still starts the window.
                    if (System.currentTimeMillis() - mLasttime < 700) {//防止多次点击
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }

                        // A row already liked sends 0 (cancel); one not liked sends 1.
                        opreateFlag = !Utils.getBoolean(model.getIsdigg()) ? 1 : 0;

                        fabulousOrTrampleArticleComm(model.getCommentId(), opreateFlag);

                        // The row changes right after sending, without waiting for the response;
                        // respSuccess does nothing more for like results and respFail leaves the
                        // change in place.
                        if (Utils.getBoolean(model.getIsdigg())) {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            holder.tvFabulous.setText((model.getDiggs() - 1) + "");
                            // The change is also written into the adapter's data so a rebound row
                            // keeps it; 7 likes and not liked becomes 8 with isdigg 1.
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
     * Asks for the replies of commentsTransmit's comment at page pageStart, DEFAULT_LIMIT per
     * page, with the current session id.
     */
    private void loadAuthCommData(boolean showFirst) {
        getAuthCommData(showFirst, BusinessUtils.getRequestBody(new CommentCommentsParams(new CommentCommentsParams.DataBean(commentsTransmit.getCommID(), pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    /**
     * Posts content under commentsTransmit's comment; the answer arrives as CommentsAddResults in
     * respSuccess.
     */
    private void addComments(String content) {
        addComments(BusinessUtils.getRequestBody(new CommentsAddParams(new CommentsAddParams.DataBean(0, commentsTransmit.getCommID(), content), BusinessUtils.returnSessionID())));
    }

    /**
     * Sends a like (1) or a cancel (0) for the given comment id.
     */
    private void fabulousOrTrampleArticleComm(int articCommId, int fabulousOrCancel) {
        fabulousOrTrampleArticComm(BusinessUtils.getRequestBody(new ArticCommFabulousOrCancelParams(new ArticCommFabulousOrCancelParams.DataBean(articCommId, fabulousOrCancel), BusinessUtils.returnSessionID())));
    }

    /**
     * Both failure overloads do the same: give back a load-more page and stop the refresh or
     * load-more indicator.
     */
    @Override
    public void respFail(NetError error) {
        super.respFail(error);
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
        // After one load-more from DEFAULT_START the page is DEFAULT_START+1, and a failure takes
        // it back. The lower bound keeps it from dropping below the start. Clearing the flag means
        // a later failure does not decrement it again.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
    }

    /**
     * Acts on the response type. Only the three result types below get handling of their own.
     */
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);

        // Like results need nothing more, since the screen was changed when the request was sent.
        if (data instanceof ArticCommFabulousOrCancelResults) {

        } else if (data instanceof CommentsAddResults) {
            // After a successful post, the first page is reloaded and the kept reply count is
            // raised by one, so each further post adds one more.
            pageStart = Const.DEFAULT_START;
            loadAuthCommData(false);
            // Clearing the text also disables the send button through the text watcher.
            edtMessage.setText(null);
            commentsTransmit.setCommReplyCnt(commentsTransmit.getCommReplyCnt() + 1);
            headerView.tvReturnCounts.setText(commentsTransmit.getCommReplyCnt() + "回复");
            headerView.tvComm.setText("全部回复（" + commentsTransmit.getCommReplyCnt() + "）");
            mRecyclerView.smoothScrollToPosition(1);
            // Clearing the hint ends reply mode, so the next send is a plain reply to the main
            // comment.
            edtMessage.setHint(null);
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_add_comments_success));
        } else if (data instanceof CommentsResults) {
            CommentsResults data2 = (CommentsResults) data;
            // Cleared here so that a later failure does not take back a page that loaded.
            mLoadingMore = false;

            // mRecyclerView is null after onDestroy, so a response that arrives later does not
            // touch the list.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty page clears the list only on the first page. Either way the list is
                // marked as having no more pages; an empty third page keeps the shown replies.
                if (Utils.isEmpty(data2.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else if (pageStart == Const.DEFAULT_START) {
                    mAdapter.setData(data2.getData());
                } else {
                    mRecyclerView.loadMoreComplete();
                    mAdapter.addData(data2.getData());
                }
            }
        }

        // Posted after every successful response of any type, likes included.
        BusProvider.getBus().post("EBUS_COMMENTS_REFRESH");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    /**
     * These layout hooks are left empty, so error and empty states show nothing beyond the list
     * handling above.
     */
    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void showEmptyLayout(String s) {

    }

    /**
     * The list is destroyed and nulled before super.onDestroy(); respSuccess checks for that null.
     */
    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }

        super.onDestroy();
    }

    /**
     * Only the title bar's left icon is handled, and it closes the screen.
     */
    @Override
    public void performAction(View view) {
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @OnClick(R.id.btn_msg_send)
    public void onViewClicked() {

        if (Utils.isEmpty(edtMessage.getText().toString())) {
            return;
        }
        // The hint is the reply-mode flag; onReplyClick sets it together with mCurrCommentsModel,
        // and onFocusChange or a successful post clears it.
        if (!Utils.isEmpty(edtMessage.getHint()) && !Utils.isEmpty(edtMessage.getHint().toString())) {
            addComments(edtMessage.getText().toString() + " //@" + mCurrCommentsModel.getUserName() + "：" + mCurrCommentsModel.getContent());
        } else {
            addComments(edtMessage.getText().toString());
        }
    }

    /**
     * Losing focus clears the hint and so ends reply mode; gaining focus leaves the hint as it is.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (view.getId() == R.id.edt_message) {
            edtMessage.setHint(hasFocus ? edtMessage.getHint() : "");
        }
    }

    /**
     * Holds the header's views. As an inner class it reads and changes the activity's
     * commentsTransmit, mLasttime and opreateFlag directly.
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

        public HeaderView(View headerView) {
            // KnifeKit.bind fills the fields below from the header view and wires onViewClicked to
            // the listed ids.
            KnifeKit.bind(this, headerView);
        }

        @OnClick({R.id.rbtn_optional_care, R.id.rbtn_optional_already_care, R.id.rbtn_optional_add, R.id.rbtn_optional_already_add, R.id.iv_fabulous, R.id.tv_fabulous})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rbtn_optional_care:
                    // Following sends a request with last argument 1, and unfollowing one with 2.
                    // The button swap happens right after sending, and only when the login check
                    // passes.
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

                // The add pair only swaps which button is visible; no request is sent.
                case R.id.rbtn_optional_add:
                    ViewUtils.showCtrl(rbtnOptionalAdd, false);
                    ViewUtils.showCtrl(rbtnOptionalAlreadyAdd, true);
                    break;

                case R.id.rbtn_optional_already_add:
                    ViewUtils.showCtrl(rbtnOptionalAdd, true);
                    ViewUtils.showCtrl(rbtnOptionalAlreadyAdd, false);
                    break;

                case R.id.iv_fabulous:
                case R.id.tv_fabulous:

                    // Same 700 ms guard and same mLasttime as the row likes in getAdapter.
                    if (System.currentTimeMillis() - mLasttime < 700) {//防止多次点击
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }

                        // The flag comes from the header comment's state before the tap: liked
                        // sends 0, not liked sends 1.
                        opreateFlag = !Utils.getBoolean(commentsTransmit.getCommIsFabulous()) ? 1 : 0;

                        fabulousOrTrampleArticleComm(commentsTransmit.getCommID(), opreateFlag);

                        // The count and like state are changed on commentsTransmit itself, so
                        // later taps start from the new state; 4 likes and not liked becomes 5
                        // with the like state set to 1.
                        if (Utils.getBoolean(commentsTransmit.getCommIsFabulous())) {
                            ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            commentsTransmit.setCommFabulousCnt(commentsTransmit.getCommFabulousCnt() - 1);
                            headerView.tvFabulous.setText(commentsTransmit.getCommFabulousCnt() + "");
                            commentsTransmit.setCommIsFabulous(0);
                        } else {
                            ivFabulous.setImageResource(R.drawable.ic_like_active);
                            commentsTransmit.setCommFabulousCnt(commentsTransmit.getCommFabulousCnt() + 1);
                            headerView.tvFabulous.setText(commentsTransmit.getCommFabulousCnt() + "");
                            commentsTransmit.setCommIsFabulous(1);
                        }
                    }
                    break;

                default:

                    break;
            }
        }
    }

}
