/*
 * Shows the personal center page: a list of menu rows under a header with the user's avatar, name,
 * counters and message badge. initData builds the list and header through initAdapter, then calls
 * loadUserPageUI and, if a user is logged in, requests the user's info; pull-to-refresh and
 * event-bus messages repeat that request. respSuccess copies a SelfUserInfoResults into the
 * header, the saved avatar and nickname, and the right-hand text of the first six menu rows, while
 * the respFail overloads end the refresh. The header and menu click handlers check the network
 * first, and most of their targets also require login.
 */
package com.rentania.news.ui.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.GroupListAdapter;
import com.rentania.news.app.App;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.request.SelfUserInfoParams;
import com.rentania.news.model.results.SelfUserInfoResults;
import com.rentania.news.model.transmit.WalletTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.personalcenter.message.NoticeCenterActivity;
import com.rentania.news.ui.personalcenter.settings.SettingsAcitivity;
import com.rentania.news.ui.personalcenter.user.MyCollectionArticleActivity;
import com.rentania.news.ui.personalcenter.user.MyCommentActivity;
import com.rentania.news.ui.personalcenter.user.MyForwardArticleActivity;
import com.rentania.news.ui.personalcenter.user.MySpreadActivity;
import com.rentania.news.ui.personalcenter.user.MyWriteArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserCareListActivity;
import com.rentania.news.ui.personalcenter.user.UserFansListActivity;
import com.rentania.news.ui.personalcenter.user.UserInfoActivity;
import com.rentania.news.ui.personalcenter.wallet.MyWalletActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @DESC:个人中心首页
 */
public class PersonalCenterFragment extends BasePagerFragment<PBaseFragmentPager> {
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.iv_theme_style)
    ImageView ivThemeStyle;
    /**
     * Bound by PersonalCenterFragment_ViewBinding; initAdapter adds the header view to it as a
     * list header.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    //当前适配器
    private GroupListAdapter mAdapter;
    //头部View
    private HeaderView headerView = null;
    //返回信息
    private SelfUserInfoResults selfUserInfoResults;

    //实例化
    public static PersonalCenterFragment newInstance() {
        return new PersonalCenterFragment();
    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment into event-bus delivery for onEventMainThread.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No separate swipe layout; refreshing is driven by the XRecyclerView's loading listener
        // set in initAdapter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initAdapter must come before the header code below, because it is what creates
        // headerView.
        initAdapter();
        // Logged-out users see the not-logged-in text as their name; for a logged-in user the
        // presentation label shows only when the user type equals 2.
        if (Utils.isEmpty(App.userInfo)) {
            headerView.tvName.setText(ResUtil.getString(R.string.user_not_login));
        } else {
            //是否显示认证
            ViewUtils.showCtrl(headerView.tvPresentation, 2 == App.userInfo.getData().getUserInfo().getUsertype());
        }
        loadUserPageUI();
        // The first request passes true; refresh and event-triggered requests pass false.
        loadUserPageInfo(true);
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once and reused, so the click callback below is attached only on that first call.
        if (null == mAdapter) {
            mAdapter = new GroupListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<GroupListMenuModel.Item, GroupListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GroupListMenuModel.Item model, int tag, GroupListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Without a network, tapping any row only shows the network-abnormal toast.
                    if (NetUtils.isNetworkAvailable(context)) {
                        // Rows are dispatched by position, so the order of the menu data must
                        // match these cases; for example, position 3 opens the collected-articles
                        // list for a logged-in user.
                        switch (position) {
                            case 0:
                                // The wallet also needs a finished user-info response, because its
                                // balance goes into WalletTransmit; before the first response a
                                // tap does nothing beyond the login check.
                                if (BusinessUtils.validateIsLogin(context) && null != selfUserInfoResults) {
                                    WalletTransmit transmit = new WalletTransmit(selfUserInfoResults.getData().getMoney());
                                    MyWalletActivity.launch(context, transmit);
                                }
                                break;
                            case 1:
                                if (BusinessUtils.validateIsLogin(context)) {
                                    MyWriteArticleActivity.launch(context);
                                }
                                break;
                            case 2:
                                if (BusinessUtils.validateIsLogin(context)) {
                                    MySpreadActivity.launch(context);
                                }
                                break;
                            case 3:
                                if (BusinessUtils.validateIsLogin(context)) {
                                    MyCollectionArticleActivity.launch(context);
                                }
                                break;
                            case 4:
                                if (BusinessUtils.validateIsLogin(context)) {
                                    MyForwardArticleActivity.launch(context);
                                }
                                break;
                            case 5:
                                if (BusinessUtils.validateIsLogin(context)) {
                                    MyCommentActivity.launch(context);
                                }
                                break;
                            case 6:
                                BusinessUtils.validateIsLogin(context);
                                break;
                            default:
                                break;
                        }
                    } else {
                        ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                    }
                }
            });
        }
        return mAdapter;
    }


    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        // Loading more is turned off, so the listener below is only used for pull-to-refresh.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(getAdapter());
        // The content view is passed only so the inflater can build layout params, since attach is
        // false; the view is then added as a list header, not to that parent.
        View view = LayoutInflater.from(context).inflate(R.layout.header_personal_center_fragment, (ViewGroup) context.findViewById(android.R.id.content), false);
        // HeaderView binds its fields and click handler when constructed, so headerView is usable
        // as soon as this returns.
        headerView = new HeaderView(view);
        mRecyclerView.addHeaderView(view);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh request runs 300 ms later through a Handler on the calling thread.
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

    /**
     * 接收事件总线
     *
     * @param message
     */
    @Subscribe
    public void onEventMainThread(String message) {
        // Events are matched by exact string value; any other string is ignored.
        if (message.equals("EBUS_LOGIN_SUCCESS")) {
            // After login, the presentation label is recomputed from the new user type and the
            // user info is fetched again.
            ViewUtils.showCtrl(headerView.tvPresentation, 2 == App.userInfo.getData().getUserInfo().getUsertype());
            loadUserPageInfo(false);
        } else if (message.equals("EBUS_LOGOUT")) {
            // Logout resets the name, avatar and presentation label to their logged-out state.
            loadUserPageUI();
            headerView.tvName.setText(ResUtil.getString(R.string.user_not_login));
            headerView.ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            ViewUtils.showCtrl(headerView.tvPresentation, false);
        } else if (message.equals("EBUS_USER_INFO_UPDATE") || message.equals("EBUS_SELECT_USER_MONEY")) {//更新用户资料，更新账户余额
            // A profile or balance change only needs the user info fetched again.
            loadUserPageInfo(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the message dot on the bottom navigation is worked
        // out again.
        if (isVisibleToUser) {
            showCtrlNewMsg();
        }
    }


    private void showCtrlNewMsg() {
        // The dot on the last navigation item is set only when the badge text, read back through
        // returnMsgCount, is above zero and a user is logged in; the badge text comes from the
        // latest respSuccess.
        if (BusinessUtils.returnMsgCount(headerView.tvMsgCount.getText().toString()) > 0 && !Utils.isEmpty(App.userInfo)) {
            MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 1, true);
        } else {
            MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 1, false);
        }
    }


    private void loadUserPageInfo(boolean loading) {
        // With no user logged in, no request is sent and BusinessUtils closes any running refresh.
        if (!Utils.isEmpty(App.userInfo)) {
            // The request body carries a null first value and the session id from BusinessUtils.
            getUserPageInfo(loading, BusinessUtils.getRequestBody(new SelfUserInfoParams(null, BusinessUtils.returnSessionID())));
        } else {
            BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
        }
    }

    /**
     * 初始化UI
     */
    private void loadUserPageUI() {
        getUserPageMenu(null);
    }

    @OnClick({R.id.iv_settings, R.id.iv_theme_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_settings:
                SettingsAcitivity.launch(context);
                break;
            case R.id.iv_theme_style:
                break;
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // On a network error, the name line shows the no-network text in place of any nickname.
        headerView.tvName.setText(ResUtil.getString(R.string.user_not_net));
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void respFail(Object error) {
        super.respFail(error);
        // Other failures only stop the refresh and leave the header as it is.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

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
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // The steps up to the type check run for every successful response, even one that is not
        // user info.
        mRecyclerView.refreshComplete();
        // The three counters are visible only while a user is logged in.
        ViewUtils.showCtrl(headerView.tvMsgCount, !Utils.isEmpty(App.userInfo));
        ViewUtils.showCtrl(headerView.tvLikeCount, !Utils.isEmpty(App.userInfo));
        ViewUtils.showCtrl(headerView.tvFansCount, !Utils.isEmpty(App.userInfo));
        // The badge is first reset to a transparent background and normal text, so a response that
        // is not user info leaves it plain.
        headerView.tvMsgCount.setBackgroundColor(ResUtil.getColor(R.color.colorTransparent));
        headerView.tvMsgCount.setTextColor(ResUtil.getColor(R.color.colorDayOneTxt));
        if (data instanceof SelfUserInfoResults) {
            // Kept for the wallet row's balance; the avatar and nickname are also saved through
            // SPUtil and into the App fields.
            selfUserInfoResults = (SelfUserInfoResults) data;
            SPUtil.put("SP_SAVE_USER_AVATAR", selfUserInfoResults.getData().getAvatorurl());
            SPUtil.put("SP_SAVE_USER_NICKNAME", selfUserInfoResults.getData().getNickname());
            App.avatar = selfUserInfoResults.getData().getAvatorurl();
            App.nickName = selfUserInfoResults.getData().getNickname();
            // A positive message count gets the round badge background with white text; zero or
            // below keeps the plain look.
            if (selfUserInfoResults.getData().getMessages() > 0) {
                headerView.tvMsgCount.setBackgroundResource(R.drawable.bg_round_private_msg);
                headerView.tvMsgCount.setTextColor(ResUtil.getColor(R.color.colorWhite));
            } else {
                headerView.tvMsgCount.setBackgroundColor(ResUtil.getColor(R.color.colorTransparent));
                headerView.tvMsgCount.setTextColor(ResUtil.getColor(R.color.colorDayOneTxt));
            }
            ILFactory.getLoader().loadNet(headerView.ivAvatar, selfUserInfoResults.getData().getAvatorurl(), BusinessUtils.getLoaderUserOptions());
            // showCtrlNewMsg later reads back the text set here to decide on the navigation dot.
            headerView.tvMsgCount.setText(BusinessUtils.returnMsgCount(Integer.valueOf(selfUserInfoResults.getData().getMessages())));
            headerView.tvName.setText(selfUserInfoResults.getData().getNickname());
            // String concatenation turns the count into text; passing the bare int would select
            // setText(int), which looks up a string resource id.
            headerView.tvLikeCount.setText(selfUserInfoResults.getData().getFollows() + "");
            headerView.tvFansCount.setText(selfUserInfoResults.getData().getFansNums() + "");
            // Rows are filled by index: row 0 gets the balance plus the currency suffix, and rows
            // 1 to 5 get the topic, recommend, favourite, share and comment counts; any row past 5
            // is left unchanged. For example, if getTopics() returns 12, row 1 gets
            // returnMsgCount(12) as its right-hand text.
            List<GroupListMenuModel.Item> list = mAdapter.getDataSource();
            for (int i = 0, size = list.size(); i < size; i++) {
                switch (i) {
                    case 0:
                        list.get(i).setStrRightTxt(selfUserInfoResults.getData().getMoney() + ResUtil.getString(R.string.home_money));
                        break;
                    case 1:
                        list.get(i).setStrRightTxt(BusinessUtils.returnMsgCount(Integer.valueOf(selfUserInfoResults.getData().getTopics())));
                        break;
                    case 2:
                        list.get(i).setStrRightTxt(BusinessUtils.returnMsgCount(Integer.valueOf(selfUserInfoResults.getData().getRecommends())));
                        break;
                    case 3:
                        list.get(i).setStrRightTxt(BusinessUtils.returnMsgCount(Integer.valueOf(selfUserInfoResults.getData().getFavourite())));
                        break;
                    case 4:
                        list.get(i).setStrRightTxt(BusinessUtils.returnMsgCount(Integer.valueOf(selfUserInfoResults.getData().getShare())));
                        break;
                    case 5:
                        list.get(i).setStrRightTxt(BusinessUtils.returnMsgCount(Integer.valueOf(selfUserInfoResults.getData().getComments())));
                        break;
                }
            }
            // The whole list is refreshed once after all rows are set, then the navigation dot is
            // worked out again from the new badge.
            mAdapter.notifyDataSetChanged();
            showCtrlNewMsg();
        }
    }

    /**
     * 头部布局
     */
    class HeaderView {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.ll_user_info)
        LinearLayout llCompanyInfo;
        @BindView(R.id.tv_presentation)
        TextView tvPresentation;
        @BindView(R.id.tv_msg_count)
        TextView tvMsgCount;
        @BindView(R.id.rl_private_msg)
        RelativeLayout rlPrivateMsg;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.rl_care)
        RelativeLayout rlCare;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.rl_fans)
        RelativeLayout rlFans;

        public HeaderView(View view) {
            // The fields stay null until this bind call returns.
            KnifeKit.bind(this, view);
        }

        @OnClick({R.id.iv_avatar, R.id.ll_user_info, R.id.tv_presentation, R.id.rl_private_msg, R.id.rl_care, R.id.rl_fans})
        public void onViewClicked(View view) {
            // Every header tap needs a network first; without one, only the network-abnormal toast
            // is shown.
            if (NetUtils.isNetworkAvailable(context)) {
                switch (view.getId()) {
                    // The avatar and the user-info block both open the profile screen, after the
                    // login check.
                    case R.id.iv_avatar:
                    case R.id.ll_user_info:
                        if (BusinessUtils.validateIsLogin(context)) {
                            UserInfoActivity.launch(context);
                        }
                        break;
                    case R.id.tv_presentation:
                        ViewUtils.toast(ResUtil.getString(R.string.msg_system_not_develop_finished));
                        break;
                    case R.id.rl_private_msg:
                        if (BusinessUtils.validateIsLogin(context)) {
                            NoticeCenterActivity.launch(context);
                        }
                        break;
                    case R.id.rl_care:
                        if (BusinessUtils.validateIsLogin(context)) {
                            UserCareListActivity.launch(context, -1);
                        }
                        break;
                    case R.id.rl_fans:
                        if (BusinessUtils.validateIsLogin(context)) {
                            UserFansListActivity.launch(context, -1);
                        }
                        break;
                }
            } else {
                ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
            }
        }
    }

}
