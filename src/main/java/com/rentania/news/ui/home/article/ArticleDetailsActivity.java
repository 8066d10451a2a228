/*
 * Shows one article. It reads an ArticleTransmit from the launching intent, fetches the article
 * details, fills a header that sits inside the comment list, and then loads comments page by page
 * below it. Every server reply comes back through respSuccess, which branches on the result type.
 * Article details always lead to a first-page comment load, and the isHeaderView flag decides
 * which adapter getAdapter returns. Like, favorite, follow, comment, reward and red-packet actions
 * send a request and update the screen at once. Red packets tapped in the content fly into the
 * purse and fill a progress bar, and a full bar followed by a swipe captcha fetches the packet.
 */
package com.rentania.news.ui.home.article;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.rentania.news.adapter.ArticleDetailsAdapter;
import com.rentania.news.adapter.CommentsAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.request.ArticCommFabulousOrCancelParams;
import com.rentania.news.model.request.ArticleCommentsParams;
import com.rentania.news.model.request.ArticleDetailsParams;
import com.rentania.news.model.request.ArticleFabulousOrCancelParams;
import com.rentania.news.model.request.ArticleFavoriteOrCancelParams;
import com.rentania.news.model.request.CommentsAddParams;
import com.rentania.news.model.request.FetchRedPacketParams;
import com.rentania.news.model.request.RewardArticleParams;
import com.rentania.news.model.results.ArticCommFabulousOrCancelResults;
import com.rentania.news.model.results.ArticleDetailsResults;
import com.rentania.news.model.results.ArticleFabulousOrCancelResults;
import com.rentania.news.model.results.ArticleFavoriteOrCancelResults;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.results.FetchRedPacketResults;
import com.rentania.news.model.results.RewardArticleResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.CommentsTransmit;
import com.rentania.news.model.transmit.ReportingArticleTransmit;
import com.rentania.news.model.transmit.ReportingAuthOrCommTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.RewardDetailsActivity;
import com.rentania.news.ui.home.SponsorDetailsActivity;
import com.rentania.news.ui.home.spread.SpreadPayActivity;
import com.rentania.news.ui.optional.CommentDetailsActivity;
import com.rentania.news.ui.personalcenter.user.ReportingAuthActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomDialog.adapter.DialogAdapter;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomGridAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogBottomMenuModel;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.CustomPopupWindow.ContextMenuItem;
import com.rentania.news.widget.CustomPopupWindow.PopContextMenu;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.HorizontalProgressBar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;
import com.rentania.news.widget.SelectorImageView;
import com.rentania.news.widget.SwipeCaptchaView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener, View.OnFocusChangeListener, WbShareCallback {
    /**
     * Also used as the intent extra key, under which launch stores the ArticleTransmit and
     * initToolbar reads it back.
     */
    public static final String TAG = "ArticleDetailsActivity";

    /**
     * Static, and created again each time the QQ entry of the share dialog is chosen.
     */
    public static Tencent mTencent;

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.siv_collection)
    SelectorImageView sIvCollection;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rbtn_comm_count)
    RadiusButton rbtnCommCount;
    @BindView(R.id.h_progressbar)
    HorizontalProgressBar hProgressBar;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.iv_purse)
    ImageView ivPurse;
    @BindView(R.id.btn_msg_send)
    TextView btnMsgSend;
    @BindView(R.id.iv_comm)
    ImageView ivComm;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.rl_btn_comm)
    RelativeLayout rlBtnComment;

    /**
     * Set in initView before any request is sent. respSuccess writes into its views without
     * checking for null.
     */
    HeaderView headerView = null;
    /**
     * Starts true, becomes false once a comment page arrives, and goes back to true when a reward,
     * a login or a details refresh reloads the article. getAdapter returns the adapter that
     * matches this flag.
     */
    private boolean isHeaderView = true;
    /**
     * Time of the last accepted like, comment-like or favorite tap. All three share it, so a tap
     * on any of them within 700 ms of another is ignored. For example, a like at t=1000 ms blocks
     * a favorite tap at t=1500 ms.
     */
    private long mLasttime = 0;
    protected List<ContextMenuItem> itemList = new ArrayList<>();
    protected PopContextMenu popContextMenu;
    /**
     * Set to 1 when the item is not yet liked or favorited, and 0 to undo it. The value is worked
     * out from the current state just before each request.
     */
    private int opreateFlag;
    private ArticleDetailsAdapter mHeaderAdapter;
    private CommentsAdapter mCommAdapter;
    private ArticleTransmit articleTransmit;
    /**
     * Null until the first details reply arrives. Most click handlers read it without a check.
     * Only the favorite click guards against null.
     */
    private ArticleDetailsResults mArticleDetailsResults;
    private WbShareHandler mShareHandler;
    // 微信分享
    private IWXAPI api;

    private PathMeasure mPathMeasure;//路径测量
    /**
     * Reused on every animation frame as the output buffer for PathMeasure.getPosTan.
     */
    private float mCurrentPosition[] = new float[2];//当前点的实际位置
    /**
     * These counts are doubles so that the progress formula divides in floating point.
     */
    private double redPacketCount = 0d;//红包总个数
    private double receiveCount = 0d;//已领取红包个数
    private double progress = 0d;//领取进度
    /**
     * Reset to DEFAULT_START on every reload, and increased by one for each load-more. respSuccess
     * uses it to choose between replacing the comment list and appending to it.
     */
    public Integer pageStart = Const.DEFAULT_START;

    /**
     * The transmit travels as a Serializable extra under TAG. initToolbar reads it back, and every
     * request uses it.
     */
    public static void launch(Activity activity, ArticleTransmit transmit) {
        Router.newIntent(activity)
                .to(ArticleDetailsActivity.class)
                .putSerializable(TAG, transmit)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Registers the title-bar actions, the focus listener that switches the bottom bar, the
     * keyboard listener, and a watcher that enables the send button.
     */
    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
        edtComment.setOnFocusChangeListener(this);
        ViewUtils.setOnKeyboardChangeListener(context, edtComment);
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is clickable only while Utils.isEmpty reports text, so an empty
                // draft cannot be sent from the button. onViewClicked also checks for this.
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
     * The order matters. initToolbar reads articleTransmit, which the load needs, and initView
     * creates headerView, which the details reply fills in.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar();
        initView();
        initWeixinShare();
        loadArticleContentData();
    }

    /**
     * 微信分享
     */
    private void initWeixinShare() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 设置标题栏
     */
    private void initToolbar() {
        // Read here and used by almost every request. Without the extra, the next line fails.
        articleTransmit = (ArticleTransmit) getIntent().getSerializableExtra(TAG);
        // 设置标题栏
        popContextMenu = new PopContextMenu(this, ctNav);
        // Articles the user wrote get two menu items: sponsorship and share. Other articles get
        // four. performAction maps the menu position to an action, so these lists must keep the
        // same order.
        if (articleTransmit.getSelfWrite()) {
            ctNav.setTitle(ResUtil.getString(R.string.user_my_write_article));
            itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_menu_sponsorship)));
            itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_article_details_share)));
        } else {
            ctNav.setTitle(ResUtil.getString(R.string.nav_article_details));
            itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_menu_sponsorship)));
            itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_article_details_share)));
            itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_reward)));
            itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_accusation)));
        }
        popContextMenu.setItemList(itemList);
    }

    @Override
    public void showBottomLayout() {

    }

    /**
     * Clears whichever adapter getAdapter picks at this moment. Before any comment page arrives,
     * that is the article content; afterwards, the comment list.
     */
    @Override
    public void showErrorLayout() {
        emptyIvIcon.setImageResource(R.mipmap.ic_error_view);
        emptyTvMsg.setText(ResUtil.getString(R.string.msg_net_abnormal));
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        ViewUtils.showCtrl(llEmpty, true);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        getAdapter().clearData();
    }

    @Override
    public void hideErrorLayout() {
        hideEmptyLayout();
    }

    public void hideEmptyLayout() {
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
        ViewUtils.showCtrl(llEmpty, false);
    }

    @Override
    public void showEmptyLayout(String msg) {
    }

    /**
     * Any network error replaces the content with the error layout.
     */
    @Override
    public void respFail(NetError e) {
        super.respFail(e);
        showErrorLayout();
    }

    /**
     * A failure reported by tag only stops the refresh or load-more spinners and leaves the
     * content in place.
     */
    @Override
    public void respFail(Object tag) {
        // 更新视图UI
        super.respFail(tag);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    /**
     * Branches on the class of the reply. Each request type has its own result class, so exactly
     * one branch runs.
     */
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof CommentsResults) {
            // 返回文章评论列表
            CommentsResults commentsResults = (CommentsResults) data;
            // From now on getAdapter returns the comment adapter.
            isHeaderView = false;
            // 更新视图UI
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(commentsResults.getData())) {
                    // An empty first page clears old comments. Any empty page turns off load-more.
                    if (pageStart == Const.DEFAULT_START) {
                        mCommAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    hideEmptyLayout();
                    // The first page replaces the list. Later pages end the load-more spinner and
                    // append to the list.
                    if (pageStart == Const.DEFAULT_START) {
                        mCommAdapter.setData(commentsResults.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mCommAdapter.addData(commentsResults.getData());
                    }
                }
            }
        } else if (data instanceof ArticleDetailsResults) {
            // 返回文章详情
            mArticleDetailsResults = (ArticleDetailsResults) data;
            // One packet is counted for each key that BusinessUtils.getSpreadKeys returns for
            // these details. The purse's progress is measured against this total.
            redPacketCount = BusinessUtils.getSpreadKeys(mArticleDetailsResults).size();
            // The packets show afresh with new details, so the purse starts empty again.
            receiveCount = 0d;
            progress = 0d;
            hProgressBar.setProgress(0);
            // Built as the formatted article time, two spaces, the platform label, then the
            // platform name.
            String timeAndPlatform = DateUtils.getArticleDetailsDateTime(mArticleDetailsResults.getData().getArticletime())
                    + "  " + ResUtil.getString(R.string.home_article_details_platform) + mArticleDetailsResults.getData().getPlatform();

            // 更新视图UI
            ILFactory.getLoader().loadNet(headerView.ivIcon, mArticleDetailsResults.getData().getAuthorImage(), BusinessUtils.getLoaderUserOptions());
            headerView.tvUserName.setText(mArticleDetailsResults.getData().getAuthorName());
            headerView.tvTimeAndPlatform.setText(timeAndPlatform);
            headerView.tvArticleTitle.setText(mArticleDetailsResults.getData().getTitle());

            StringBuilder rewardNames = new StringBuilder();
            StringBuilder spreadNames = new StringBuilder();
            // Each name is followed by a comma, and the last comma is trimmed below. For example,
            // names A and B give "A,B,", which becomes "A,B", shown as "2人打赏：A,B…等" when there are
            // 2 rewards.
            for (String rewardName : mArticleDetailsResults.getData().getRewardsNames()) {
                rewardNames.append(rewardName + ",");
            }
            for (String spreadName : mArticleDetailsResults.getData().getSpreadsNames()) {
                spreadNames.append(spreadName + ",");
            }
            // The check stops deleteCharAt from failing when there are no names.
            if (rewardNames.length() > 0) {
                rewardNames.deleteCharAt(rewardNames.length() - 1);
            }
            if (spreadNames.length() > 0) {
                spreadNames.deleteCharAt(spreadNames.length() - 1);
            }
            // The text is set even when the line stays hidden. A count of zero only hides the
            // line.
            ViewUtils.showCtrl(headerView.tvReward, mArticleDetailsResults.getData().getRewards() > 0);
            ViewUtils.showCtrl(headerView.tvSponsor, mArticleDetailsResults.getData().getSpreads() > 0);
            headerView.tvReward.setText(mArticleDetailsResults.getData().getRewards() + "人打赏：" + rewardNames + "…等");
            headerView.tvSponsor.setText(mArticleDetailsResults.getData().getSpreads() + "人赞助：" + spreadNames + "…等");
            headerView.tvFabulous.setText(mArticleDetailsResults.getData().getDiggs() + "");
            headerView.tvComm.setText(ResUtil.getString(R.string.optional_comment) + "（" + mArticleDetailsResults.getData().getComments() + "）");
            // The badge text is set from the comment count, but the badge is hidden while that
            // count is zero.
            rbtnCommCount.setText(BusinessUtils.returnMsgCount(mArticleDetailsResults.getData().getComments()));
            ViewUtils.showCtrl(rbtnCommCount, mArticleDetailsResults.getData().getComments() > 0);

            // 是否显示领取红包钱袋
            boolean redPacketIsShow = false;
            // The purse shows only when at least one of the three keywords is non-empty, the price
            // is above zero, and the user has not yet fetched this packet.
            if (!(Utils.isEmpty(mArticleDetailsResults.getData().getKeyword1()) && Utils.isEmpty(mArticleDetailsResults.getData().getKeyword2())
                    && Utils.isEmpty(mArticleDetailsResults.getData().getKeyword3())) && mArticleDetailsResults.getData().getPrice() > 0
                    && !Utils.getBoolean(mArticleDetailsResults.getData().getHasFetched())) {
                redPacketIsShow = true;
            }

            ViewUtils.showCtrl(ivPurse, redPacketIsShow);
            ViewUtils.showCtrl(hProgressBar, redPacketIsShow);

            // Follow and reward buttons change only for articles whose isthird flag is false.
            // Other articles keep the visibility set in the layout.
            if (!Utils.getBoolean(mArticleDetailsResults.getData().getIsthird())) {
                if (Utils.isEmpty(App.userInfo)) {
                    followCtrl();
                } else {
                    // getId is compared with the signed-in user's id. When they match, the user is
                    // the author, so all four follow buttons are hidden. A signed-out user always
                    // gets the follow controls.
                    if (mArticleDetailsResults.getData().getId() != App.userInfo.getData().getUserInfo().getUserId()) {
                        followCtrl();
                    } else {
                        ViewUtils.showCtrl(headerView.rbtnCare, false);
                        ViewUtils.showCtrl(headerView.rbtnAlreadyCare, false);
                        ViewUtils.showCtrl(headerView.rbtnOptionalAdd, false);
                        ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyAdd, false);
                    }
                    // The reward button shows only when a user is signed in and is not the author.
                    ViewUtils.showCtrl(headerView.rbtnReward, mArticleDetailsResults.getData().getId() != App.userInfo.getData().getUserInfo().getUserId());
                }
            }

            // The like icon follows isdigg, and the header click handler flips the same field.
            if (Utils.getBoolean(mArticleDetailsResults.getData().getIsdigg())) {
                headerView.ivFabulous.setImageResource(R.drawable.ic_like_active);
            } else {
                headerView.ivFabulous.setImageResource(R.drawable.ic_like_normal);
            }
            // 收藏
            if (Utils.getBoolean(mArticleDetailsResults.getData().getIsfav())) {
                sIvCollection.setDrawableIsKeepActive();
            } else {
                sIvCollection.setDrawableIsNormal();
            }
            // 返回来文章详情后刷新列表
            pageStart = Const.DEFAULT_START;
            // Each details reply starts the first comment page with a progress dialog. When that
            // page arrives, isHeaderView turns false.
            loadArticleCommData(true);
        } else if (data instanceof ArticCommFabulousOrCancelResults) {
            // 无需处理
        } else if (data instanceof ArticleFavoriteOrCancelResults) {
            // 更新中心页面
            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
        } else if (data instanceof ArticleFabulousOrCancelResults) {
            // 更新中心页面和文章列表页面
            BusProvider.getBus().post(articleTransmit.getFormPage());
        } else if (data instanceof CommentsAddResults) {
            // 添加文章评论
            pageStart = Const.DEFAULT_START;
            // 更新视图UI
            loadArticleCommData(true);
            // Clearing the input fires the text watcher, which disables the send button again.
            edtComment.setText(null);
            // The kept count goes up by one, so each further comment adds one more.
            mArticleDetailsResults.getData().setComments(mArticleDetailsResults.getData().getComments() + 1);
            // The header count and the bottom badge both read the incremented value, so they stay
            // the same.
            headerView.tvComm.setText(ResUtil.getString(R.string.optional_comment) + "（" +
                    mArticleDetailsResults.getData().getComments() + "）");// 更新评论数量
            rbtnCommCount.setText(BusinessUtils.returnMsgCount(mArticleDetailsResults.getData().getComments()));
            // Position 2 is the same target that the comment icon scrolls to, which brings the
            // comment list into view.
            mRecyclerView.smoothScrollToPosition(2);
            // 更新文章详情和文章列表页面
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_add_comments_success));
            // Other pages are told to refresh: one event asks for a user-info update, and another
            // event is posted under the page name that the transmit carries.
            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
            BusProvider.getBus().post(articleTransmit.getFormPage());
        } else if (data instanceof RewardArticleResults) {
            // 打赏成功
            pageStart = Const.DEFAULT_START;
            // The reload will replace the reward line. isHeaderView stays true until the comment
            // page that follows sets it back to false.
            isHeaderView = true;
            loadArticleContentData();
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_reward));
        } else if (data instanceof FetchRedPacketResults) {
            // 领取红包成功
            ViewUtils.toast(ResUtil.getString(R.string.user_redpacket_already_receive_finish));
            // The purse and the bar hide here. Their counters reset only when the next details
            // reply arrives.
            ViewUtils.showCtrl(ivPurse, false);
            ViewUtils.showCtrl(hProgressBar, false);
            // 更新中心页面和文章列表页面
            BusProvider.getBus().post(articleTransmit.getFormPage());
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 设置RecyclerView属性
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        // Pull-to-refresh is turned off just below, so load-more is the only way this list gets
        // more data.
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);

        // 关闭下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        // Inflated with the content root only for layout params and not attached. addHeaderView
        // puts it into the list afterwards.
        View headerContentView = LayoutInflater.from(context).inflate(R.layout.header_article_details, (ViewGroup) context.findViewById(android.R.id.content), false);
        // Binding happens before the header is added to the list. Its lookups search only below
        // headerContentView.
        headerView = new HeaderView(headerContentView);
        // 初始化HeaderView
        initHeaderView();
        // 添加headerView
        mRecyclerView.addHeaderView(headerContentView);
        // 设置加载更多事件
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so the request asks for the next
                // page. The load runs without a progress dialog.
                pageStart++;
                loadArticleCommData(false);
            }
        });
        // 设置适配器
        mRecyclerView.setAdapter(getCommViewAdapter());

        // The purse bar starts empty. Each details reply sets it back to zero.
        hProgressBar.setProgress(0);
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        // 设置RecyclerView属性
        BusinessUtils.setLinearLayoutManager(context, headerView.headerRecyclerView);
        // The header's inner list uses settings without refresh. That list holds the article body
        // through getHeaderViewAdapter.
        BusinessUtils.setRecyclerViewNoFreshSettings(headerView.headerRecyclerView);
        // 失去焦点
        headerView.headerRecyclerView.setFocusableInTouchMode(false);
        headerView.headerRecyclerView.requestFocus();

        headerView.headerRecyclerView.setAdapter(getHeaderViewAdapter());
    }

    /**
     * 关注和取消关注控制
     */
    private void followCtrl() {
        // Type 2 uses the optional-add pair of buttons, and other types use the care pair. Within
        // a pair, the follow flag decides which single button shows.
        if (mArticleDetailsResults.getData().getType() == 2) {
            ViewUtils.showCtrl(headerView.rbtnOptionalAdd, !Utils.getBoolean(mArticleDetailsResults.getData().getFollow()));
            ViewUtils.showCtrl(headerView.rbtnOptionalAlreadyAdd, Utils.getBoolean(mArticleDetailsResults.getData().getFollow()));
        } else {
            ViewUtils.showCtrl(headerView.rbtnCare, !Utils.getBoolean(mArticleDetailsResults.getData().getFollow()));
            ViewUtils.showCtrl(headerView.rbtnAlreadyCare, Utils.getBoolean(mArticleDetailsResults.getData().getFollow()));
        }
    }

    /**
     * An inner class, so its click handler can read the activity's fields, such as articleTransmit
     * and mArticleDetailsResults. Its views are bound through KnifeKit in the constructor.
     */
    class HeaderView {

        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time_and_platform)
        TextView tvTimeAndPlatform;
        @BindView(R.id.tv_article_title)
        TextView tvArticleTitle;
        @BindView(R.id.recyclerview)
        XRecyclerView headerRecyclerView;
        @BindView(R.id.rbtn_sponsorship)
        RadiusButton rbtnSponsorship;
        @BindView(R.id.rbtn_optional_add)
        RadiusButton rbtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        RadiusButton rbtnOptionalAlreadyAdd;
        @BindView(R.id.rbtn_care)
        RadiusButton rbtnCare;
        @BindView(R.id.rbtn_already_care)
        RadiusButton rbtnAlreadyCare;
        @BindView(R.id.rbtn_reward)
        RadiusButton rbtnReward;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.tv_sponsor)
        TextView tvSponsor;
        @BindView(R.id.iv_fabulous)
        ImageView ivFabulous;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;
        @BindView(R.id.tv_comm)
        TextView tvComm;

        public HeaderView(View rootView) {
            KnifeKit.bind(this, rootView);
        }

        @OnClick({R.id.iv_icon, R.id.rbtn_sponsorship, R.id.rbtn_care, R.id.rbtn_optional_add, R.id.iv_fabulous,
                R.id.tv_fabulous, R.id.rbtn_reward, R.id.tv_reward, R.id.tv_sponsor, R.id.rbtn_optional_already_add, R.id
                .rbtn_already_care, R.id.rbtn_share})
        public void onViewClicked(View view) {
            // These cases assume the details have arrived, because most of them read
            // mArticleDetailsResults.
            switch (view.getId()) {
                case R.id.iv_icon:
                    if (articleTransmit.getSelfWrite()) {
                        // The author of the article is sent to the last tab of the main navigation
                        // instead of to a profile page.
                        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
                        MainActivity.launch(context);
                    } else {
                        UserInfoTransmit userInfoTransmit = new UserInfoTransmit();
                        userInfoTransmit.setUserID(mArticleDetailsResults.getData().getId());
                        userInfoTransmit.setAvatar(mArticleDetailsResults.getData().getAuthorImage());
                        userInfoTransmit.setNikeName(mArticleDetailsResults.getData().getAuthorName());
                        UserHomePageActivity.launch(context, userInfoTransmit);
                    }
                    break;
                case R.id.rbtn_sponsorship:
                    SpreadPayActivity.launch(context, articleTransmit);
                    break;
                case R.id.rbtn_optional_add:
                    // Follow sends logType 1, and unfollow sends 2. The buttons swap at once
                    // without waiting for the reply, and nothing here undoes the swap if the
                    // request fails.
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 关注
                        followUserOrCompany(mArticleDetailsResults.getData().getType(), mArticleDetailsResults.getData().getId(), 1);
                        ViewUtils.showCtrl(rbtnOptionalAdd, false);
                        ViewUtils.showCtrl(rbtnOptionalAlreadyAdd, true);
                    }
                    break;
                case R.id.rbtn_optional_already_add:
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 取消关注
                        followUserOrCompany(mArticleDetailsResults.getData().getType(), mArticleDetailsResults.getData().getId(), 2);
                        ViewUtils.showCtrl(rbtnOptionalAdd, true);
                        ViewUtils.showCtrl(rbtnOptionalAlreadyAdd, false);
                    }
                    break;
                case R.id.rbtn_care:
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 关注
                        followUserOrCompany(mArticleDetailsResults.getData().getType(), mArticleDetailsResults.getData().getId(), 1);
                        ViewUtils.showCtrl(rbtnCare, false);
                        ViewUtils.showCtrl(rbtnAlreadyCare, true);
                    }
                    break;
                case R.id.rbtn_already_care:
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 取消关注
                        followUserOrCompany(mArticleDetailsResults.getData().getType(), mArticleDetailsResults.getData().getId(), 2);
                        ViewUtils.showCtrl(rbtnCare, true);
                        ViewUtils.showCtrl(rbtnAlreadyCare, false);
                    }
                    break;
                case R.id.iv_fabulous:
                case R.id.tv_fabulous:
                    // Uses the same 700 ms gate as the comment like and the favorite button.
                    if ((System.currentTimeMillis() - mLasttime) < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }
                        // The flag is worked out before the local state is flipped below, so it
                        // describes the action the user asked for.
                        opreateFlag = !Utils.getBoolean(mArticleDetailsResults.getData().getIsdigg()) ? 1 : 0;
                        fabulousOrTrampleArticle(opreateFlag);

                        // The local state is flipped right away. For example, 10 likes with isdigg
                        // 0 sends 1, shows 11, and sets isdigg to 1. A second tap after 700 ms
                        // sends 0 and shows 10 again.
                        if (Utils.getBoolean(mArticleDetailsResults.getData().getIsdigg())) {
                            headerView.ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            mArticleDetailsResults.getData().setDiggs(mArticleDetailsResults.getData().getDiggs() - 1);
                            headerView.tvFabulous.setText(mArticleDetailsResults.getData().getDiggs() + "");
                            mArticleDetailsResults.getData().setIsdigg(0);
                        } else {
                            headerView.ivFabulous.setImageResource(R.drawable.ic_like_active);
                            mArticleDetailsResults.getData().setDiggs(mArticleDetailsResults.getData().getDiggs() + 1);
                            headerView.tvFabulous.setText(mArticleDetailsResults.getData().getDiggs() + "");
                            mArticleDetailsResults.getData().setIsdigg(1);
                        }
                    }
                    break;
                case R.id.rbtn_reward:
                    // Unlike the follow and like buttons, this case does no login check here.
                    showRewardDialog();
                    break;
                case R.id.tv_reward:
                    RewardDetailsActivity.launch(context, articleTransmit);
                    break;
                case R.id.tv_sponsor:
                    SponsorDetailsActivity.launch(context, articleTransmit);
                    break;
                case R.id.rbtn_share:
                    share();
                    break;
            }
        }
    }

    private void loadArticleContentData() {
        // Sends the article id together with the session id. The reply comes back through
        // respSuccess as ArticleDetailsResults.
        ArticleDetailsParams articleDetailsParams = new ArticleDetailsParams(new ArticleDetailsParams.DataBean(articleTransmit.getArticleID()),
                BusinessUtils.returnSessionID());
        getArticleContentData(BusinessUtils.getRequestBody(articleDetailsParams));
    }

    private void loadArticleCommData(boolean isShowProgressDialog) {
        // The request uses the current pageStart and DEFAULT_LIMIT, so callers set pageStart
        // before calling this.
        ArticleCommentsParams articleCommentsParams = new ArticleCommentsParams(new ArticleCommentsParams.DataBean(articleTransmit.getArticleID(),
                pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID());
        getArticleCommData(isShowProgressDialog, BusinessUtils.getRequestBody(articleCommentsParams));
    }

    private void addComments() {
        // The comment text is read from the input at send time.
        CommentsAddParams commentsPraiseParams = new CommentsAddParams(new CommentsAddParams.DataBean(articleTransmit.getArticleID(), 0,
                edtComment.getText().toString()), BusinessUtils.returnSessionID());
        addComments(BusinessUtils.getRequestBody(commentsPraiseParams));
    }

    private void fabulousOrTrampleArticleComm(int commentID, int logType) {
        // This and the wrappers below each build a params object with the session id and pass the
        // request body to the overload of the same name. Every reply lands in respSuccess.
        ArticCommFabulousOrCancelParams artcleCommFabulousOrCancelParams = new ArticCommFabulousOrCancelParams(new
                ArticCommFabulousOrCancelParams.DataBean(commentID, logType), BusinessUtils.returnSessionID());
        fabulousOrTrampleArticComm(BusinessUtils.getRequestBody(artcleCommFabulousOrCancelParams));
    }

    private void favoriteOrCancelArticle(int logType) {
        ArticleFavoriteOrCancelParams articleFavoriteOrCancelParams = new ArticleFavoriteOrCancelParams(new ArticleFavoriteOrCancelParams
                .DataBean(articleTransmit.getArticleID(), logType), BusinessUtils.returnSessionID());
        favoriteOrCancelArticle(BusinessUtils.getRequestBody(articleFavoriteOrCancelParams));
    }

    private void fabulousOrTrampleArticle(int logType) {
        ArticleFabulousOrCancelParams articleFavoriteOrCancelParams = new ArticleFabulousOrCancelParams(new ArticleFabulousOrCancelParams
                .DataBean(articleTransmit.getArticleID(), logType), BusinessUtils.returnSessionID());
        fabulousOrTrampleArticle(BusinessUtils.getRequestBody(articleFavoriteOrCancelParams));
    }

    private void rewardArticle(double money) {
        RewardArticleParams rewardArticleParams = new RewardArticleParams(new RewardArticleParams.DataBean(articleTransmit.getArticleID(),
                money), BusinessUtils.returnSessionID());
        rewardArticle(BusinessUtils.getRequestBody(rewardArticleParams));
    }

    private void fetchRedPacket(double price) {
        FetchRedPacketParams fetchRedPacketParams = new FetchRedPacketParams(new FetchRedPacketParams.DataBean(articleTransmit.getArticleID(), price), BusinessUtils.returnSessionID());
        fetchRedPacket(BusinessUtils.getRequestBody(fetchRedPacketParams));
    }

    /**
     * Chosen by isHeaderView, so code in the base class that calls getAdapter acts on the article
     * list before the first comment page arrives and on the comment list after it.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (isHeaderView) {
            return getHeaderViewAdapter();
        } else {
            return getCommViewAdapter();
        }
    }

    /**
     * 文章详情内容列表
     */
    public SimpleRecAdapter getHeaderViewAdapter() {
        // Created lazily and only once, so the click callbacks are attached a single time.
        if (mHeaderAdapter == null) {
            mHeaderAdapter = new ArticleDetailsAdapter(context);
            mHeaderAdapter.setOnPageClick(new ArticleDetailsAdapter.OnPageClick() {
                @Override
                public void onRedPacketClick(int x, int y, int position, IHtmlElement element, ArticleDetailsAdapter.ViewHolder holder) {
                    // Sets the flag that the new animation copies when it starts. That copy
                    // decides whether the packet counts towards the progress bar.
                    isCurrAnim = true;
                    addRedPacketToPurse(x, y);
                }

                @Override
                public void onHyperLinkClick(String url) {
                    BusinessUtils.intoWebViewByUrl(context, ResUtil.getString(R.string.nav_article_details), url);
                }
            });
        }
        return mHeaderAdapter;
    }

    /**
     * 增加红包到钱袋里
     */
    private void addRedPacketToPurse(int startX, int startY) {
        // Each tap adds a new 80 by 80 pixel packet view to mainLayout. The view is removed when
        // its animation ends.
        final ImageView redPacket = new ImageView(context);
        final boolean countThis = isCurrAnim;
        redPacket.setImageResource(R.drawable.ic_red_packet);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(80, 80);
        mainLayout.addView(redPacket, params);

        final int[] mParentLocation = new int[2];
        redPacket.getLocationInWindow(mParentLocation);

        //起点
        float roomStartX = startX - redPacket.getWidth() * 2;
        // The start point is the tap position, moved left by twice the packet's width as read at
        // this moment.
        float roomStartY = startY;

        //终点
        int[] endLocation = new int[2];
        ivPurse.getLocationInWindow(endLocation);
        // The end point is the purse's window position, shifted right by a fifth of the purse
        // width.
        float roomEndX = endLocation[0] + ivPurse.getWidth() / 5;// 偏离终点
        float roomEndY = endLocation[1];

        float x, y;

        Path path = new Path();
        path.moveTo(roomStartX, roomStartY);//出发点

        float diffX = roomEndX - roomStartX;

        // 二次贝塞尔曲线的控制点，默认水平方向偏向终点
        x = diffX / 2 + diffX / 5 + roomStartX;
        // By default the control point sits at 70 percent of the horizontal distance and one fifth
        // of the vertical distance. For example, a start of (100,100), an end of (300,600) and a
        // purse 50 high give diffY 500, which is more than 100, so the control point is (240,200).
        float diffY = roomEndY - roomStartY;
        y = diffY / 5 + roomStartY;
        // The branches raise the curve when the end is above the start or only a little below it.
        // For example, a start of (100,500) and an end of (300,100) give diffY -400, so the
        // control point is (200, 100 minus the purse height).
        if (diffY <= 0) {
            // 终点不低于起点时，控制点取水平中点，并抬高到终点上方一个钱袋高度
            x = diffX / 2 + roomStartX;
            y = roomEndY - ivPurse.getHeight();
        } else if (diffY <= ivPurse.getHeight() * 2) {
            // 终点略低于起点时，控制点取水平中点，并抬高到终点上方两个钱袋高度
            x = diffX / 2 + roomStartX;
            y = roomEndY - ivPurse.getHeight() * 2;
        }

        path.quadTo(x, y, roomEndX, roomEndY);
        //测量路径
        mPathMeasure = new PathMeasure(path, false);
        // The animator runs over the path length rather than time, so every frame value is a
        // distance along the curve. The curve is covered in 400 ms, speeding up towards the end.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new AccelerateInterpolator());

        //监听动画运动过程，随着坐标的改变，使ImageView沿路径移动
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // 获取实时的路径测量距离
                float value = (float) valueAnimator.getAnimatedValue();
                // 从路径中获取当前点坐标
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 修改imageView的坐标
                redPacket.setTranslationX(mCurrentPosition[0]);
                // Path coordinates are applied as translations from the packet's own layout
                // position.
                redPacket.setTranslationY(mCurrentPosition[1]);
            }
        });

        // 开始动画
        valueAnimator.start();

        // 钱袋动画
        BusinessUtils.purseAnimator(valueAnimator, ivPurse);

        // 相应监听器
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Skips the result if no animation was flagged when this packet started. Each
                // packet keeps its own copy of the flag, so every click counts towards progress.
                if (countThis) {

                    // Only a packet whose copied flag was set is removed and counted.
                    mainLayout.removeView(redPacket);
                    receiveCount++;
                    // The bar is filled as receiveCount out of redPacketCount, times 100. For
                    // example, with 3 packets: 1 gives 33, and 3 gives 100. When redPacketCount is
                    // 0, the first packet gives 100.
                    progress = (1 - (redPacketCount > 0d ? 1 - receiveCount / redPacketCount : 0d)) * 100;

                    hProgressBar.setProgress((int) progress);
                    // A full bar hands the purse to purseAnimator with a null animator and shows
                    // the finished message. The purse click then opens the captcha.
                    if (hProgressBar.getProgress() == hProgressBar.getMax()) {
                        BusinessUtils.purseAnimator(null, ivPurse);
                        ViewUtils.toast(ResUtil.getString(R.string.user_redpacket_receive_finish));
                    }
                    // Cleared so that a later tap has to set the flag again through
                    // onRedPacketClick.
                    isCurrAnim = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 文章评论列表
     */
    public SimpleRecAdapter getCommViewAdapter() {
        // Created once. The long-press, avatar, reply and like callbacks are attached here and
        // nowhere else.
        if (mCommAdapter == null) {
            mCommAdapter = new CommentsAdapter(context);
            // 设置长按事件
            mCommAdapter.setRecItemClick(new RecyclerItemCallback<CommentsResults.DataBean, CommentsAdapter.ViewHolder>() {
                @Override
                public void onItemLongClick(int position, final CommentsResults.DataBean model, int tag, CommentsAdapter.ViewHolder holder) {
                    super.onItemLongClick(position, model, tag, holder);
                    // The long-press dialog has one item, and choosing it opens the report screen
                    // for that comment.
                    List<DialogItem> dialogItems = new ArrayList<>();
                    dialogItems.add(new DialogItem(ResUtil.getString(R.string.user_reporting)));
                    ShowDlgAction.showListDialog(context, dialogItems, new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                        @Override
                        public void onItemClick(int position, DialogItem item, int tag, DialogAdapter.ViewHolder holder) {
                            super.onItemClick(position, item, tag, holder);
                            ReportingAuthOrCommTransmit transmit = new ReportingAuthOrCommTransmit(0, model.getCommentId());
                            ReportingAuthActivity.launch(context, transmit);
                        }
                    });
                }
            });
            mCommAdapter.setOnPageClick(new CommentsAdapter.OnPageClick() {
                @Override
                public void onImageClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // 进入个人中心
                    BusinessUtils.intoUserHomePage(context, model);
                }

                @Override
                public void onReplyClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // The whole comment row, including its counts and its like and follow state,
                    // is copied into the transmit, so the details screen opens without another
                    // fetch.
                    CommentsTransmit commentsTransmit = new CommentsTransmit();
                    commentsTransmit.setCommID(model.getCommentId());
                    commentsTransmit.setCommAuthID(model.getUserId());
                    commentsTransmit.setCommAuthImg(model.getUserImage());
                    commentsTransmit.setCommAuthName(model.getUserName());
                    commentsTransmit.setCommDate(model.getCommentTime());
                    commentsTransmit.setCommContent(model.getContent());
                    commentsTransmit.setCommReplyCnt(model.getComments());// 评论数
                    commentsTransmit.setCommFabulousCnt(model.getDiggs());// 点赞数
                    commentsTransmit.setCommIsFabulous(model.getIsdigg());
                    commentsTransmit.setIsCare(model.getFollow());
                    commentsTransmit.setCommAuthUserType(model.getUserType());
                    CommentDetailsActivity.launch(context, commentsTransmit);
                }

                @Override
                public void onFabulousClick(int position, CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // Shares mLasttime with the article like and the favorite button.
                    if ((System.currentTimeMillis() - mLasttime) < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                            return;
                        }
                        // As with the article like, the flag is worked out from the model before
                        // the local state flips.
                        opreateFlag = !Utils.getBoolean(model.getIsdigg()) ? 1 : 0;
                        fabulousOrTrampleArticleComm(model.getCommentId(), opreateFlag);

                        if (Utils.getBoolean(model.getIsdigg())) {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
                            holder.tvFabulous.setText((model.getDiggs() - 1) + "");
                            // The row view and the adapter's stored item are both updated, so the
                            // new count survives rebinding the row.
                            mCommAdapter.getDataSource().get(position).setDiggs(model.getDiggs() - 1);
                            mCommAdapter.getDataSource().get(position).setIsdigg(0);
                        } else {
                            holder.ivFabulous.setImageResource(R.drawable.ic_like_active);
                            holder.tvFabulous.setText((model.getDiggs() + 1) + "");
                            mCommAdapter.getDataSource().get(position).setDiggs(model.getDiggs() + 1);
                            mCommAdapter.getDataSource().get(position).setIsdigg(1);
                        }
                    }
                }
            });
        }
        return mCommAdapter;
    }

    /**
     * Handles the bottom bar: send, comment jump, favorite, forward and purse.
     */
    @OnClick({R.id.btn_msg_send, R.id.iv_comm, R.id.siv_collection, R.id.iv_forward, R.id.iv_purse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_send:
                // An empty draft returns before the login check, so a signed-out user gets no
                // login prompt for it.
                if (Utils.isEmpty(edtComment.getText().toString())) {
                    return;
                }
                if (BusinessUtils.validateIsLogin(context)) {
                    addComments();
                }
                break;
            case R.id.iv_comm:
                int lastPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // When the comment area is not yet on screen, the list scrolls down to position 2.
                // Otherwise it scrolls back to the top.
                if (lastPosition < 2) {
                    mRecyclerView.smoothScrollToPosition(2);
                } else {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                break;
            case R.id.siv_collection:
                // 收藏
                if (mArticleDetailsResults == null) {
                    // Favorite taps before the details arrive are ignored, because the current
                    // state comes from the details reply.
                    return;
                }
                if ((System.currentTimeMillis() - mLasttime) < 700) {
                    return;
                }
                mLasttime = System.currentTimeMillis();
                if (BusinessUtils.validateIsLogin(context)) {
                    if (!NetUtils.isNetworkAvailable(context)) {
                        ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                        return;
                    }
                    // The flag and the icon follow isfav, the same way the like button follows
                    // isdigg.
                    opreateFlag = !Utils.getBoolean(mArticleDetailsResults.getData().getIsfav()) ? 1 : 0;
                    favoriteOrCancelArticle(opreateFlag);

                    if (Utils.getBoolean(mArticleDetailsResults.getData().getIsfav())) {
                        sIvCollection.setDrawableIsNormal();
                        mArticleDetailsResults.getData().setIsfav(0);
                    } else {
                        sIvCollection.setDrawableIsKeepActive();
                        mArticleDetailsResults.getData().setIsfav(1);
                    }
                }
                break;
            case R.id.iv_forward:
                // 转发文章
                ForwardArticleActivity.launch(context, articleTransmit);
                break;
            case R.id.iv_purse:
                // The purse opens the captcha only when progress equals the bar's maximum.
                // Otherwise it shows a not-finished message.
                if (BusinessUtils.validateIsLogin(context)) {
                    // 领取文章红包
                    if (progress != hProgressBar.getMax()) {
                        ViewUtils.toast(ResUtil.getString(R.string.user_redpacket_not_receive_finish));
                    } else {
                        // 弹出滑动验证码，验证成功后领取红包
                        ShowDlgAction.showSwipeCaptchaViewDialog(context, ResUtil.getString(R.string.dialog_valid), ResUtil.getString(R.string
                                .dialog_btn_cancel), BusinessUtils.getCancelClick(), getOnCaptchaMatchCallback(), R.drawable.ic_valid_img);
                    }
                }
                break;
        }
    }

    @NonNull
    private SwipeCaptchaView.OnCaptchaMatchCallback getOnCaptchaMatchCallback() {
        return new SwipeCaptchaView.OnCaptchaMatchCallback() { //添加拖动验证监听
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // After a successful swipe, the fetch waits 1000 ms on a Timer thread and then
                // runs on the UI thread, because it touches views and request state. A failed
                // match does nothing.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fetchRedPacket(mArticleDetailsResults.getData().getPrice());
                            }
                        });
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 1000);
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {

            }
        };
    }

    /**
     * Left finishes the activity. Right opens the context menu.
     */
    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.iv_nav_right:
                // The menu does not open while the error or empty layout is showing, or when it
                // has no items.
                if (llEmpty.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (itemList.size() < 1) {
                    return;
                }
                // The listener is set again each time the menu opens. Positions 2 and 3 exist only
                // in the four-item menu for other authors' articles.
                popContextMenu.setOnItemSelectListener(new PopContextMenu.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        switch (position) {
                            case 0:
                                SpreadPayActivity.launch(context, articleTransmit);
                                break;
                            case 1:
                                share();
                                break;
                            case 2:
                                // 打赏
                                showRewardDialog();
                                break;
                            case 3:
                                // 文章举报
                                ReportingArticleTransmit reportingArticleTransmit = new ReportingArticleTransmit(0, articleTransmit.getArticleID());
                                ReportingArticlesActivity.launch(context, reportingArticleTransmit);
                                break;
                        }
                    }
                });
                popContextMenu.showMenu(Gravity.TOP | Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * The list order sets the position numbers below: in-app forward, WeChat, Moments, QQ, then
     * Weibo.
     */
    private void share() {
        List<DialogBottomMenuModel> menuModels = new ArrayList<>();
        menuModels.add(new DialogBottomMenuModel(ResUtil.getString(R.string.app_name), R.drawable.ic_round_logo));
        menuModels.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_weixin), R.drawable.ic_wechat));
        menuModels.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_friends_circle), R.drawable.ic_friends_circle));
        menuModels.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_qq), R.drawable.ic_qq));
        menuModels.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_weibo), R.drawable.ic_weibo));
        ShowDlgAction.showBottomGridDialog(context, menuModels, new RecyclerItemCallback<DialogBottomMenuModel, DialogForBottomGridAdapter
                .ViewHolder>() {
            @Override
            public void onItemClick(int position, DialogBottomMenuModel model, int tag, DialogForBottomGridAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Positions 1 and 2 both share through WeChat and pass scene values 0 and 1. The
                // QQ and Weibo handles are created only when those entries are chosen.
                switch (position) {
                    case 0:
                        ForwardArticleActivity.launch(context, articleTransmit);
                        break;
                    case 1:
                        BusinessUtils.shareArticleWebPageToWx(mArticleDetailsResults, api, context, 0);
                        break;
                    case 2:
                        BusinessUtils.shareArticleWebPageToWx(mArticleDetailsResults, api, context, 1);
                        break;
                    case 3:
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
                        BusinessUtils.shareArticleWebPageToQQ(mArticleDetailsResults, context, mTencent);
                        break;
                    case 4:
                        // 创建微博分享接口实例
                        mShareHandler = new WbShareHandler(context);
                        mShareHandler.registerApp();
                        BusinessUtils.shareArticleWebPageToWeibo(mShareHandler, mArticleDetailsResults, context);
                        break;
                }
            }
        });
    }

    /**
     * 处理微博分享结果
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Expects mShareHandler to have been set by the Weibo entry in share().
        mShareHandler.doResultIntent(intent, this);
    }

    /**
     * QQ分享结果需交给Tencent.onActivityResultData处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ分享请求码
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, BusinessUtils.getQQShareListener());
        }
        // The super call runs for every request code, whether or not the QQ branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the comment input has focus, only the send button shows. Losing focus brings back the
     * comment, favorite and forward buttons.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edt_comment:
                ViewUtils.showCtrl(rlBtnComment, !hasFocus);
                ViewUtils.showCtrl(sIvCollection, !hasFocus);
                ViewUtils.showCtrl(ivForward, !hasFocus);
                ViewUtils.showCtrl(btnMsgSend, hasFocus);
                break;
        }
    }

    /**
     * 点击评论栏以外的区域时隐藏键盘并清除输入框焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Clearing the focus fires onFocusChange, which restores the
        // bottom buttons.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ViewUtils.isShouldHideKeyboard(rlComment, ev)) {
                ViewUtils.hideKeyboard(context);
                if (edtComment.hasFocus()) {
                    edtComment.clearFocus();
                }
            }
        }
        // Every event is still dispatched as normal, so the touch that closes the keyboard also
        // reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only three flags act here. EBUS_USER_INFO_UPDATE, which this activity posts itself, is
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(String flag) {
        // A comment refresh reloads the first page without a progress dialog. A login or details
        // refresh reloads the article, and that chains into comments.
        if (flag.equals("EBUS_COMMENTS_REFRESH")) {
            // 刷新评论列表
            pageStart = Const.DEFAULT_START;
            loadArticleCommData(false);
        } else if (flag.equals("EBUS_LOGIN_SUCCESS") || flag.equals("EBUS_ARTICLE_DETAILS_REFRESH")) {
            // 刷新文章详情数据
            isHeaderView = true;
            loadArticleContentData();
        }
    }

    // 选中的打赏金额
    private int mCheckMoney = 0;

    /**
     * 显示打赏金额对话框
     */
    private void showRewardDialog() {
        // Reset so that confirming without picking sends nothing: the check below needs a choice.
        mCheckMoney = 0;
        // The amounts come from BusinessUtils.getRewardDialogItems. The picked item's menu id is
        // sent as the reward amount.
        List<DialogItem> rewardDialogItems = BusinessUtils.getRewardDialogItems();
        ShowDlgAction.showListDialog(context, ResUtil.getString(R.string.dialog_title_reward), rewardDialogItems, new RecyclerItemCallback<DialogItem,
                DialogAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DialogItem model, int tag, DialogAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // A tap only records the choice. The request is sent by the confirm button.
                mCheckMoney = model.getMenuID();
            }
        }, ResUtil.getString(R.string.dialog_btn_cancel), ResUtil.getString(R.string.dialog_btn_ok), BusinessUtils.getCancelClick(), new View
                .OnClickListener() {
            // Confirm with a choice sends the reward. The reply reloads the article, which
            // refreshes the reward line.
            @Override
            public void onClick(View v) {
                if (mCheckMoney > 0) {
                    rewardArticle(mCheckMoney);
                }
            }
        });
    }

    /**
     * Called by the Weibo handler after onNewIntent passes it the result.
     */
    @Override
    public void onWbShareSuccess() {
        ViewUtils.toast(ResUtil.getString(R.string.share_success));
    }

    @Override
    public void onWbShareCancel() {
        ViewUtils.toast(ResUtil.getString(R.string.share_cancel));
    }

    @Override
    public void onWbShareFail() {
        ViewUtils.toast(ResUtil.getString(R.string.share_error));
    }

    /**
     * Set by each red-packet tap and cleared when a counted animation ends. addRedPacketToPurse
     * copies it when the animation starts.
     */
    private boolean isCurrAnim = false;//当前是否正在执行红包动画
}
