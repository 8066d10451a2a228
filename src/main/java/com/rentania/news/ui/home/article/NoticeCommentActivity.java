/*
 * Shows one article's paged comment list, lets the user post a comment and like or unlike
 * comments, and opens comment-detail, user-home and report screens. The article comes from the
 * NoticeCommentTransmit read from the intent in initView. pageStart and mLoadingMore are shared by
 * the list's refresh and load-more callbacks, the request builders and the respSuccess and
 * respFail handlers, which branch on the type of result. A successful post resets to the first
 * page, reloads, raises the shown count and posts a bus string. A bus string equal to
 * "EBUS_COMMENTS_REFRESH" also reloads from the first page.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.CommentsAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.ArticCommFabulousOrCancelParams;
import com.rentania.news.model.request.ArticleCommentsParams;
import com.rentania.news.model.request.CommentsAddParams;
import com.rentania.news.model.results.ArticCommFabulousOrCancelResults;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.transmit.CommentsTransmit;
import com.rentania.news.model.transmit.NoticeCommentTransmit;
import com.rentania.news.model.transmit.ReportingAuthOrCommTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.optional.CommentDetailsActivity;
import com.rentania.news.ui.personalcenter.user.ReportingAuthActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomDialog.adapter.DialogAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 文章 评价 列表
 *
 */
public class NoticeCommentActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Also the intent extra key for the transmit: launch writes under it and initView reads under
     * it, so both must use the same key.
     */
    private static final String TAG = "NoticeCommentActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.edt_message)
    EditText edtComment;
    @BindView(R.id.btn_msg_send)
    TextView btnMsgSend;

    /**
     * Stays null until the first comments result or the first posted comment builds it, and is
     * built once; header text is only set after that.
     */
    HeaderView headerView = null;

    /**
     * 传递值
     */
    private NoticeCommentTransmit mNoticeCommentTransmit;
    /**
     * 适配器
     */
    private CommentsAdapter mAdapter;
    /**
     * 防止 快速重复点击
     */
    private long mLasttime = 0;
    /**
     * 分页 起始
     */
    public Integer pageStart = Const.DEFAULT_START;
    /**
     * 加载更多 请求中
     */
    private boolean mLoadingMore = false;

    /**
     * Activity 跳转时传递数据
     *
     * @param context 当前上下文
     */
    public static void launch(Activity context, NoticeCommentTransmit noticeCommentTransmit) {
        // The transmit travels as a Serializable extra, so initView gets a deserialized copy
        // rather than the caller's object.
        Router.newIntent(context).to(NoticeCommentActivity.class).putSerializable(TAG, noticeCommentTransmit).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_comment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String text) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Title bar clicks arrive in performAction.
        ctNav.setAction(this);

        edtComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The send button's look and clickability follow whether the box is empty, and
            // onViewClicked checks for empty text again before sending.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isEmpty(s.toString())) {//true 表示 字符串不是<null>或者""或者长度等于零
                    btnMsgSend.setBackgroundResource(R.drawable.touch_btn_part);
                    btnMsgSend.setClickable(true);
                } else {
                    btnMsgSend.setBackgroundResource(R.drawable.bg_round_login_disabled_btn);
                    btnMsgSend.setClickable(false);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    /**
     * 初始化 列表 HeaderView
     */
    private void initCommListHeader() {
        // Inflating against the content root with attachToRoot false gives the view layout params,
        // but it is only attached by addHeaderView.
        View mViewBottomLimit = LayoutInflater.from(context).inflate(
                R.layout.header_company_comm_fragment, (ViewGroup) context.findViewById(android.R.id.content), false);
        headerView = new HeaderView(mViewBottomLimit);
        // The label is followed by the transmit's count in full-width brackets, e.g. a count of 12
        // shows the label plus "（12）".
        headerView.tvComm.setText(ResUtil.getString(R.string.optional_comment) + "（" + mNoticeCommentTransmit.getCommentCount() + "）");
        mRecyclerView.addHeaderView(mViewBottomLimit);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The launching intent must carry this extra, because every later request reads the
        // article id from it and the header reads its count.
        mNoticeCommentTransmit = (NoticeCommentTransmit) getIntent().getSerializableExtra(TAG);

        /** 设置 线性 布局 */
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        /** mRecyclerView 常用设置封装 */
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and request run 300 ms later, and the null check skips them if
                // onDestroy has cleared mRecyclerView in that gap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null == mRecyclerView) {
                            return;
                        }
                        // refresh data here
                        pageStart = Const.DEFAULT_START;
                        // Clears the no-more flag an earlier empty page set, so load-more works
                        // again after a refresh.
                        mRecyclerView.setNoMore(false);
                        loadArticleCommData(false);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, and mLoadingMore marks it so a failure can
                // step back, e.g. pageStart 3 failing returns to 2 and the next load-more asks for
                // 3 again.
                pageStart++;
                mLoadingMore = true;
                loadArticleCommData(false);
            }
        });

        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();

    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Only a failed load-more is rolled back, and never below the first page, so a failed
        // refresh leaves pageStart at the start value.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);//网络失败，关闭刷新状态
    }

    @Override
    public void respFail(Object bean) {
        super.respFail(bean);
        // Same rollback and list-state closing as the NetError variant above.
        if (mLoadingMore && pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        mLoadingMore = false;
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);//网络失败，关闭刷新状态
    }

    @Override
    public void respSuccess(Object object) {
        super.respSuccess(object);
        /**
         * 文章评论列表
         */
        if (object instanceof CommentsResults) {
            CommentsResults results = (CommentsResults) object;
            // Cleared on any list result, so a later failure no longer counts as a failed
            // load-more.
            mLoadingMore = false;

            if (Utils.isEmpty(headerView)) {
                /** 初始化 列表 HeaderView */
                initCommListHeader();
            }

            if (null != mRecyclerView) {
                // refreshComplete runs for every page, while loadMoreComplete runs only on the
                // append path below.
                mRecyclerView.refreshComplete();
                // An empty first page clears the list, and an empty later page keeps the loaded
                // rows; both stop further load-more.
                if (Utils.isEmpty(results.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                } else {
                    // The first page replaces the adapter's data, and later pages are appended
                    // after it.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(results.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
            /**
             * 发布文章评价
             */
        } else if (object instanceof CommentsAddResults) {
            // After a successful post, the first page is reloaded so the new comment appears, then
            // the input is cleared and the keyboard hidden.
            pageStart = Const.DEFAULT_START;
            loadArticleCommData(false);
            edtComment.setText(null);// 设置为空
            ViewUtils.hideKeyboard(context);

            // Builds the header the same way initCommListHeader does but skips its text, because
            // the text is set just below with the raised count.
            if (Utils.isEmpty(headerView)) {
                /** 初始化 列表 HeaderView */
                View mViewBottomLimit = LayoutInflater.from(context).inflate(
                        R.layout.header_company_comm_fragment, (ViewGroup) context.findViewById(android.R.id.content), false);
                headerView = new HeaderView(mViewBottomLimit);
                mRecyclerView.addHeaderView(mViewBottomLimit);
            }
            // The kept count goes up by one, e.g. 12 shows as 13, and the next comment as 14.
            mNoticeCommentTransmit.setCommentCount(mNoticeCommentTransmit.getCommentCount() + 1);
            headerView.tvComm.setText(ResUtil.getString(R.string.optional_comment) + "（" + mNoticeCommentTransmit.getCommentCount() + "）");

            // Scrolls to the top, where the reloaded first page starts.
            mRecyclerView.smoothScrollToPosition(0);
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_add_comments_success));

            /** 文章评论数 刷新 */
            String string = "NoticePDFActivity";
            BusProvider.getBus().post(string);
            /**
             * 文章评论点赞/取消赞
             */
        } else if (object instanceof ArticCommFabulousOrCancelResults) {

        }
    }

    /**
     * 添加 适配器
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once, with its click listeners attached; later calls return the same instance.
        if (mAdapter == null) {
            mAdapter = new CommentsAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<CommentsResults.DataBean, CommentsAdapter.ViewHolder>() {

                @Override
                public void onItemClick(int position, final CommentsResults.DataBean model, int tag, CommentsAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    intoCommentDetailsPage(model);
                }

                @Override
                public void onItemLongClick(final int position, final CommentsResults.DataBean model, int tag, CommentsAdapter.ViewHolder holder) {
                    super.onItemLongClick(position, model, tag, holder);
                    // The long-press menu has a single entry, and choosing it opens the report
                    // screen with 0 and the pressed comment's id.
                    List<DialogItem> dialogItems = new ArrayList<>();
                    dialogItems.add(new DialogItem(ResUtil.getString(R.string.user_reporting)));
                    ShowDlgAction.showListDialog(context, dialogItems, new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                        @Override
                        public void onItemClick(int position, DialogItem item, int tag, DialogAdapter.ViewHolder holder) {
                            super.onItemClick(position, item, tag, holder);
                            // 举报 文章评论
                            ReportingAuthOrCommTransmit reportingAuthOrCommTransmit = new ReportingAuthOrCommTransmit(0, model.getCommentId());
                            ReportingAuthActivity.launch(context, reportingAuthOrCommTransmit);
                        }
                    });
                }
            });

            /**
             * 点击多处 监听
             *
             */
            mAdapter.setOnPageClick(new CommentsAdapter.OnPageClick() {
                @Override
                public void onImageClick(int position, final CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    /** 跳转到 用户主页 */
                    BusinessUtils.intoUserHomePage(context, model);
                }

                @Override
                public void onReplyClick(int position, final CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {
                    // 进入评论回复页
                    intoCommentDetailsPage(model);
                }

                @Override
                public void onFabulousClick(final int position, final CommentsResults.DataBean model, CommentsAdapter.ViewHolder holder) {

                    // Taps within 700 ms of the last accepted tap are ignored, e.g. taps at 1000
                    // ms and 1500 ms send only the first; the time is stored before the login and
                    // network checks, so a rejected tap still starts the window.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();

                    if (BusinessUtils.validateIsLogin(context)) {
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                        } else {
                            // Asks for the opposite of the current state: an unliked comment sends
                            // 1 and a liked one sends 0.
                            int data = !Utils.getBoolean(model.getIsdigg()) ? 1 : 0;
                            // 评价(评论) 点赞；
                            fabulousOrTrampleArticleComm(model.getCommentId(), data);
                            // The row updates at once, without waiting for the response; both the
                            // holder's views and the adapter's stored item change, so a rebind
                            // shows the same state, e.g. a liked comment with 5 likes becomes 4
                            // and unliked.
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
                }
            });
        }
        return mAdapter;
    }

    /**
     * 进入到 评论详情/回复 页面；
     */
    private void intoCommentDetailsPage(CommentsResults.DataBean results) {
        // Copies the row's fields into the transmit for the detail screen; a row tap and the reply
        // button both come here.
        CommentsTransmit mCommentsTransmit = new CommentsTransmit();
        mCommentsTransmit.setCommID(results.getCommentId());
        mCommentsTransmit.setCommAuthID(results.getUserId());
        mCommentsTransmit.setCommAuthImg(results.getUserImage());
        mCommentsTransmit.setCommAuthName(results.getUserName());
        mCommentsTransmit.setCommDate(results.getCommentTime());
        mCommentsTransmit.setCommContent(results.getContent());
        mCommentsTransmit.setCommReplyCnt(results.getComments());
        mCommentsTransmit.setCommFabulousCnt(results.getDiggs());
        mCommentsTransmit.setCommIsFabulous(results.getIsdigg());
        mCommentsTransmit.setIsCare(results.getFollow());
        mCommentsTransmit.setCommAuthUserType(results.getUserType());
        CommentDetailsActivity.launch(context, mCommentsTransmit);
    }

    /**
     * 评价(评论) 点赞/取消赞；
     *
     * @param data 点赞(1)/取消赞(0)
     */
    private void fabulousOrTrampleArticleComm(int commentId, int data) {
        // Sends the comment id, the 1 or 0 flag and the session id as one request body.
        fabulousOrTrampleArticComm(BusinessUtils.getRequestBody(new ArticCommFabulousOrCancelParams(new ArticCommFabulousOrCancelParams.DataBean(commentId, data), BusinessUtils.returnSessionID())));
    }

    /**
     * 文章评论数据加载
     *
     * @param isActivityOpen 是否是 打开页面
     */
    private void loadArticleCommData(boolean isActivityOpen) {
        // Requests pageStart's page of Const.DEFAULT_LIMIT comments for the article, so callers
        // must set pageStart first; every caller here passes false.
        getArticleCommData(isActivityOpen, BusinessUtils.getRequestBody(new ArticleCommentsParams(new ArticleCommentsParams.DataBean(mNoticeCommentTransmit.getArticleID(), pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID())));
    }

    /**
     * 添加 评论
     */
    private void addComments() {
        // Sends the article id, 0 and the text exactly as typed, with no trimming, together with
        // the session id; success is handled in the CommentsAddResults branch.
        addComments(BusinessUtils.getRequestBody(new CommentsAddParams(new CommentsAddParams.DataBean(mNoticeCommentTransmit.getArticleID(), 0, edtComment.getText().toString()), BusinessUtils.returnSessionID())));// 添加 评论
    }

    /**
     * Every String posted on the bus reaches here, including the one this activity posts. Only
     * "EBUS_COMMENTS_REFRESH" reloads, and it reloads from the first page.
     */
    @Subscribe
    public void onEventMainThread(String string) {
        if (string.equals("EBUS_COMMENTS_REFRESH")) {
            /** 重新加载 数据 */
            pageStart = Const.DEFAULT_START;
            loadArticleCommData(false);
        }
    }

    @Override
    public void performAction(View view) {
        // Only the left nav icon is handled, and it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @OnClick(R.id.btn_msg_send)
    public void onViewClicked() {
        // Sends only with non-empty text, and only when validateIsLogin returns true.
        if (Utils.isEmpty(edtComment.getText().toString())) {
            return;// 回复不能为空
        }
        if (BusinessUtils.validateIsLogin(context)) {
            addComments();// 添加 评论
        }
    }

    /**
     * 文章评论
     * header view
     *
     */
    class HeaderView {
        /**
         * Filled by the HeaderView binding class.
         */
        @BindView(R.id.tv_comm)
        TextView tvComm;

        public HeaderView(View v) {
            // Binds against the inflated header view, not the activity's window.
            KnifeKit.bind(this, v);
        }
    }

    /**
     * 回收
     */
    @Override
    public void onDestroy() {
        // Nulling the field after destroy lets the delayed refresh runnable and respSuccess notice
        // the teardown through their null checks.
        if (null != mRecyclerView) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }
}
