/*
 * Shows another user's home page: a header with avatar, name, profile, counts and follow and
 * message buttons, above a menu of that user's content pages. initData reads a UserInfoTransmit
 * from the intent, shows its name and avatar at once, then requests the menu and the page info.
 * respSuccess fills the header and writes the server's name and avatar back into the transmit that
 * every menu page and the chat page receive. Follow taps swap the buttons at once and send a
 * request; the reply, on success or on refusal, reloads the page info. HeaderView is an inner
 * class so that its click handler reaches context and mUserInfoTransmit.
 */
package com.rentania.news.ui.personalcenter.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.GroupListAdapter;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.request.OtherUserInfoParams;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.OtherUserInfoResults;
import com.rentania.news.model.transmit.ChatTransmit;
import com.rentania.news.model.transmit.ReportingAuthOrCommTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.personalcenter.message.ChatActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * 他人主页
 */
public class UserHomePageActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Also the intent extra key, read back in initData.
     */
    private static final String TAG = "UserHomePageActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    //当前适配器
    private GroupListAdapter mAdapter;
    //头部View
    private HeaderView headerView = null;
    //传过来的用户信息
    private UserInfoTransmit mUserInfoTransmit;

    /**
     * transmit must not be null, because initData reads its name without a check.
     */
    public static void launch(Activity activity, UserInfoTransmit transmit) {
        Router.newIntent(activity)
                .to(UserHomePageActivity.class)
                .putSerializable(TAG, transmit)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read before anything else: the header, the menu rows and the request all use it.
        mUserInfoTransmit = (UserInfoTransmit) getIntent().getSerializableExtra(TAG);
        // It must run before the next lines because it creates headerView; calling it later would
        // leave headerView null there.
        initAdapter();
        // What the caller already knows is shown at once; the page info replaces it on arrival.
        ctNav.setTitle(mUserInfoTransmit.getNikeName());
        headerView.tvName.setText(mUserInfoTransmit.getNikeName());
        ILFactory.getLoader().loadNet(headerView.ivAvatar, mUserInfoTransmit.getAvatar(), BusinessUtils.getLoaderUserOptions());
        // loadUserPageInfo gets true only here; pull-to-refresh and follow replies pass false.
        getUserPageMenu(null);
        loadUserPageInfo(true);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        // The menu is one fixed page, so only pull-to-refresh is used.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(getAdapter());
        // Inflating against the content view with attachToRoot false resolves layout params
        // without adding the view; addHeaderView adds it to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.header_user_home_page, (ViewGroup) context.findViewById(android.R.id.content), false);
        // HeaderView binds its fields from this view, so headerView's views are usable from here
        // on.
        headerView = new HeaderView(view);
        mRecyclerView.addHeaderView(view);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread that runs onRefresh, and the reload runs
                // there 300 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUserPageInfo(false);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void loadUserPageInfo(boolean loading) {
        // The request carries the viewed user's id and the session id.
        getOtherUserPageInfo(loading, BusinessUtils.getRequestBody(new OtherUserInfoParams(
                new OtherUserInfoParams.DataBean(mUserInfoTransmit.getUserID()), BusinessUtils.returnSessionID())));
    }

    /**
     * Rows come from the presenter in this order: 0 watch-list, 1 articles, 2 collections,
     * 3 forwards, 4 comments; each list page gets the same transmit.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (null == mAdapter) {
            mAdapter = new GroupListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<GroupListMenuModel.Item, GroupListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GroupListMenuModel.Item model, int tag, GroupListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    switch (position) {
                        case 0:
                            UserOptionalListActivity.launch(context, mUserInfoTransmit);
                            break;
                        case 1:
                            UserWriteArticleActivity.launch(context, mUserInfoTransmit);
                            break;
                        case 2:
                            UserCollectionArticleActivity.launch(context, mUserInfoTransmit);
                            break;
                        case 3:
                            UserForwardArticleActivity.launch(context, mUserInfoTransmit);
                            break;
                        case 4:
                            UserCommentsActivity.launch(context, mUserInfoTransmit);
                            break;
                        // Positions past 4 do nothing.
                        default:
                            break;
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof OtherUserInfoResults) {
            // A late reply may arrive after the views are released.
            if (mRecyclerView == null) {
                return;
            }
            // Ends the pull-to-refresh indicator on every reply, the first load included.
            mRecyclerView.refreshComplete();
            OtherUserInfoResults.DataBean userInfo = ((OtherUserInfoResults) data).getData();
            // Replaces the avatar shown from the transmit with the server's avatorurl.
            ILFactory.getLoader().loadNet(headerView.ivAvatar, userInfo.getAvatorurl(), BusinessUtils.getLoaderUserOptions());
            headerView.tvName.setText(userInfo.getNickname());
            ctNav.setTitle(userInfo.getNickname());
            // An empty profile shows the user_info_nothing string instead.
            headerView.tvIntroduction.setText(Utils.isEmpty(userInfo.getProfile()) ? ResUtil.getString(R.string.user_info_nothing) : userInfo.getProfile());
            //是否显示认证
            ViewUtils.showCtrl(headerView.tvPresentation, 2 == userInfo.getUsertype());
            // Appending an empty string turns each count into text for setText.
            headerView.tvLikeCount.setText(userInfo.getFollows() + "");
            headerView.tvFansCount.setText(userInfo.getFansNums() + "");
            // getIsFollowed is turned into a boolean by Utils.getBoolean.
            showCareButton(Utils.getBoolean(userInfo.getIsFollowed()));
            // The list pages opened from the menu show this name and avatar.
            mUserInfoTransmit.setNikeName(userInfo.getNickname());
            mUserInfoTransmit.setAvatar(userInfo.getAvatorurl());
        } else if (data instanceof FollowUserOrCompanyResults) {
            // The fans count changed on the server.
            loadUserPageInfo(false);
        }
    }

    /**
     * Shows the follow or the unfollow button, and the private-message button; none is shown on
     * one's own page.
     */
    private void showCareButton(boolean isFollowed) {
        // On one's own page every button is hidden. Otherwise, for example, a followed user shows
        // only the unfollow button and the message button.
        boolean isMe = BusinessUtils.isMe(mUserInfoTransmit.getUserID());
        ViewUtils.showCtrl(headerView.rbtnCare, !isMe && !isFollowed);
        ViewUtils.showCtrl(headerView.rbtnAlreadyCare, !isMe && isFollowed);
        ViewUtils.showCtrl(headerView.rbtnPrivateMsg, !isMe);
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Ends any refresh in progress, so the indicator does not stay up after a network error.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object data) {
        super.respFail(data);
        // Runs for any refused reply, page info or follow.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        // A refused follow/unfollow: the buttons were already swapped, so the real state is read
        // again.
        if (data instanceof FollowUserOrCompanyResults) {
            loadUserPageInfo(false);
        }
    }

    @Override
    public void performAction(View view) {
        // The right-hand title action reports this user, and only for a logged-in viewer.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                // 举报该用户
                if (BusinessUtils.validateIsLogin(context)) {
                    ReportingAuthActivity.launch(context, new ReportingAuthOrCommTransmit(mUserInfoTransmit.getUserID(), 0));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_home_page;
    }

    @Override
    public void onDestroy() {
        // The list is destroyed and the field nulled before super; the null is what lets
        // respSuccess skip a reply that arrives after this.
        if (null != mRecyclerView) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    /**
     * The four layout hooks are left empty, so this page shows no error, empty or bottom layout.
     */
    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    /**
     * 头部布局
     */
    class HeaderView {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_presentation)
        TextView tvPresentation;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.rl_care)
        RelativeLayout rlCare;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.rl_fans)
        RelativeLayout rlFans;
        @BindView(R.id.rbtn_care)
        RadiusButton rbtnCare;
        @BindView(R.id.rbtn_already_care)
        RadiusButton rbtnAlreadyCare;
        @BindView(R.id.rbtn_private_msg)
        RadiusButton rbtnPrivateMsg;

        public HeaderView(View view) {
            // The fields are bound here, so they are ready as soon as the constructor returns.
            KnifeKit.bind(this, view);
        }

        @OnClick({R.id.rl_care, R.id.rl_fans, R.id.rbtn_care, R.id.rbtn_already_care, R.id.rbtn_private_msg})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_care:
                    // The follow list and the fans list get only the user id, not the whole
                    // transmit.
                    UserCareListActivity.launch(context, mUserInfoTransmit.getUserID());
                    break;
                case R.id.rl_fans:
                    UserFansListActivity.launch(context, mUserInfoTransmit.getUserID());
                    break;
                case R.id.rbtn_care:
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 1 follows, 2 unfollows; the buttons swap at once like the list pages.
                        followUserOrCompany(1, mUserInfoTransmit.getUserID(), 1);
                        showCareButton(true);
                    }
                    break;
                case R.id.rbtn_already_care:
                    if (BusinessUtils.validateIsLogin(context)) {
                        // Same flow as following, with 2 to unfollow; the unfollow button is
                        // hidden and the follow button shown at once.
                        followUserOrCompany(1, mUserInfoTransmit.getUserID(), 2);
                        showCareButton(false);
                    }
                    break;
                case R.id.rbtn_private_msg:
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 私信：与会话列表打开聊天时相同的信息（用户类型 1 为个人用户）
                        ChatTransmit chatTransmit = new ChatTransmit();
                        chatTransmit.setUserID(mUserInfoTransmit.getUserID());
                        chatTransmit.setUserType(1);
                        // Name and avatar come from the transmit, which respSuccess has already
                        // updated if the page info has arrived.
                        chatTransmit.setAvatar(mUserInfoTransmit.getAvatar());
                        chatTransmit.setNikeName(mUserInfoTransmit.getNikeName());
                        ChatActivity.launch(context, chatTransmit);
                    }
                    break;
            }
        }
    }
}
