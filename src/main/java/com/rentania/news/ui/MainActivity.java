/*
 * Hosts the app's four bottom tabs over a ViewPager and turns socket pushes into system
 * notifications and tab badges. initData builds the NavigationController first, because fragment
 * setup, the stored badge lists and the tab listener all use it. Push events arrive through the
 * EventBus subscriber: friends-circle items post a notification and badge the friends tab, private
 * chats badge the profile tab, and company updates go into three static ID lists. Those lists are
 * saved as JSON in SharedPreferences and reloaded on start, which keeps the optional-tab badge
 * across restarts. The user-info request answers in respSuccess, which sets the profile-tab badge.
 */
package com.rentania.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.CompanyIDListModel;
import com.rentania.news.model.request.SelfUserInfoParams;
import com.rentania.news.model.results.SelfUserInfoResults;
import com.rentania.news.model.socket.results.PushNotificationRecieve;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.ChatTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BaseTabActivity;
import com.rentania.news.ui.friends.FriendsFragment;
import com.rentania.news.ui.home.HomeBaseFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.optional.OptionalFragment;
import com.rentania.news.ui.personalcenter.PersonalCenterFragment;
import com.rentania.news.ui.personalcenter.message.ChatActivity;
import com.rentania.news.ui.personalcenter.message.NoticeCenterActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.BottomTabstrip.NavigationController;
import com.rentania.news.widget.BottomTabstrip.PageBottomTabLayout;
import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;
import com.rentania.news.widget.BottomTabstrip.item.NormalItemView;
import com.rentania.news.widget.BottomTabstrip.listener.OnTabItemSelectedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Badge positions are counted back from getItemCount(): with the four items added in
 * initNavigationController, count-3 is 1 (optional), count-2 is 2 (friends circle) and count-1 is
 * 3 (profile).
 */
public class MainActivity extends BaseTabActivity {
    public static final String TAG = "MainActivity";

    @BindView(R.id.nt_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    PageBottomTabLayout tab;
    XFragmentAdapter adapter;
    /**
     * Static, so the badge state can be reached without this instance; it is reassigned on every
     * initData.
     */
    public static NavigationController navigationController;//底部导航条控制器
    /**
     * Must stay in the same order as the tab items, since the ViewPager pairs page i with tab i.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 首页中自选的新消息数据列表
     */
    public static List<Integer> companyIDNewsList = new ArrayList<>();
    /**
     * Company IDs with unseen research reports; its JSON lives under
     * PUSH_TYPE_OPTIONAL_REPORT_TAG.
     */
    public static List<Integer> companyIDReportList = new ArrayList<>();
    /**
     * Company IDs with unseen notices; its JSON lives under PUSH_TYPE_OPTIONAL_NOTICE_TAG.
     */
    public static List<Integer> companyIDNoticeList = new ArrayList<>();

    /**
     * Opens this screen through the router with an empty Bundle as its extras.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(MainActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first: the next two calls and the listener below all dereference
        // navigationController.
        navigationController = initNavigationController();
        initTabFragments(navigationController);
        initSpOptionalNewMsgList();
        loadUserPageInfo(false);

        // Clears badges when tabs are chosen; the profile badge is never cleared here.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Friends circle: opening the tab is treated as seeing its news, so the badge is
                // dropped at once.
                if (index == navigationController.getItemCount() - 2) {    //“朋友圈”TAB的index
                    navigationController.setHasMessage(navigationController.getItemCount() - 2, false);
                } else if (index == navigationController.getItemCount() - 3) {      //“自选”TAB的index
                    // Optional tab: the badge is kept while any of the three lists still holds an
                    // ID, so opening the tab alone does not clear it.
                    if (Utils.isEmpty(companyIDNewsList) && Utils.isEmpty(companyIDReportList) && Utils.isEmpty(companyIDNoticeList)) {//如果三个都没新消息，就去掉底部导航条“自选”的new图标
                        navigationController.setHasMessage(navigationController.getItemCount() - 3, false);
                    }
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void loadUserPageInfo(boolean refresh) {
        // Skipped when nobody is logged in; otherwise the request is sent with the current session
        // ID and the reply reaches respSuccess.
        if (!Utils.isEmpty(App.userInfo)) {
            getUserPageInfo(refresh, BusinessUtils.getRequestBody(new SelfUserInfoParams(null, BusinessUtils.returnSessionID())));
        }
    }

    /**
     * 初始化“自选”新消息的公司列表SP
     */
    private void initSpOptionalNewMsgList() {
        // Each key holds a serialized CompanyIDListModel written by showOptionalNewMsg; the
        // default is used when nothing has been saved.
        String companyIDNewsJson = SPUtil.getString("PUSH_TYPE_OPTIONAL_NEWS_TAG", "");
        String companyIDReportJson = SPUtil.getString("PUSH_TYPE_OPTIONAL_REPORT_TAG", "");
        String companyIDNoticeJson = SPUtil.getString("PUSH_TYPE_OPTIONAL_NOTICE_TAG", "");

        CompanyIDListModel companyIDListModel1 = new Gson().fromJson(companyIDNewsJson, CompanyIDListModel.class);
        CompanyIDListModel companyIDListModel2 = new Gson().fromJson(companyIDReportJson, CompanyIDListModel.class);
        CompanyIDListModel companyIDListModel3 = new Gson().fromJson(companyIDNoticeJson, CompanyIDListModel.class);

        // A missing or empty stored model becomes a new empty list, so later contains/add calls in
        // showOptionalNewMsg work on a real list.
        if (Utils.isEmpty(companyIDListModel1)) {
            companyIDNewsList = new ArrayList<>();
        } else {
            companyIDNewsList = companyIDListModel1.getCompanyIDList();
        }
        if (Utils.isEmpty(companyIDListModel2)) {
            companyIDReportList = new ArrayList<>();
        } else {
            companyIDReportList = companyIDListModel2.getCompanyIDList();
        }
        if (Utils.isEmpty(companyIDListModel3)) {
            companyIDNoticeList = new ArrayList<>();
        } else {
            companyIDNoticeList = companyIDListModel3.getCompanyIDList();
        }

        // Restores the optional-tab badge from saved state: it is set when any list holds an ID,
        // for example news [12] with reports and notices empty.
        if (Utils.isEmpty(companyIDNewsList) && Utils.isEmpty(companyIDReportList) && Utils.isEmpty(companyIDNoticeList)) {
            navigationController.setHasMessage(navigationController.getItemCount() - 3, false);
        } else {
            navigationController.setHasMessage(navigationController.getItemCount() - 3, true);
        }
    }

    /**
     * 初始化底部导航条
     */
    private NavigationController initNavigationController() {
        // Item order fixes the tab indices used for badges: home 0, optional 1, friends 2, profile
        // 3.
        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.drawable.ic_tab_home_normal, R.drawable.ic_tab_home_active, getResources().getString(R.string.home_tab_home)))
                .addItem(newItem(R.drawable.ic_tab_optional_normal, R.drawable.ic_tab_optional_active, getResources().getString(R.string.home_tab_optional)))
                .addItem(newItem(R.drawable.ic_tab_friends_circle_normal, R.drawable.ic_tab_friends_circle_active, getResources().getString(R.string.home_tab_friends)))
                .addItem(newItem(R.drawable.ic_tab_porfile_normal, R.drawable.ic_tab_porfile_active, getResources().getString(R.string.home_tab_user)))
                .build();

        return navigationController;
    }

    /**
     * 初始化TAB的fragment
     */
    private void initTabFragments(NavigationController navigationController) {
        // Cleared first so a repeated call does not append a second set of four fragments.
        fragmentList.clear();
        fragmentList.add(HomeBaseFragment.newInstance());
        fragmentList.add(OptionalFragment.newInstance());
        fragmentList.add(FriendsFragment.newInstance());
        fragmentList.add(PersonalCenterFragment.newInstance());

        // The adapter is created only once and keeps the fragmentList reference it was given.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        }
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count (4) keeps every page in memory, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(navigationController.getItemCount());
        // Links tab selection and page swipes so each follows the other.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public PBaseActivityPager newP() {
        return new PBaseActivityPager();
    }

    @Override
    public boolean useEventBus() {
        // Must stay true, or onEventMainThread will not receive push events.
        return true;
    }

    /**
     * Left empty, so these base-class layout and network hooks do nothing on this screen.
     */
    @Override
    public void showBottomLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyTip) {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Builds one tab item with separate icons and text colours for the normal and the checked
     * state.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this.context, R.color.colorTabNormal));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this.context, R.color.colorTabActive));
        return normalItemView;
    }

    /**
     * Takes every bus event and acts only on PushNotificationRecieve: type 1 is a friends-circle
     * or company push, type 2 a private chat, and any other type is ignored.
     */
    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof PushNotificationRecieve) {
            PushNotificationRecieve pushNotificationRecieve = (PushNotificationRecieve) object;
            if (pushNotificationRecieve.getType() == 1) {
                String nickname = pushNotificationRecieve.getData().getUserName();

                // Posted for every type-1 push, before the item type is checked, so listeners
                // refresh even when itemType matches no case.
                BusProvider.getBus().post("EBUS_MESSAGE_PUSH_REFRESH");

                boolean isSentByUser = false;
                OptionalTransmit optionalTransmit = new OptionalTransmit();
                optionalTransmit.setCompanyID(pushNotificationRecieve.getData().getItem1());
                optionalTransmit.setCompanyName(pushNotificationRecieve.getData().getItem2());

                // isSentByUser is true only when someone is logged in and the push's userId equals
                // their own; a logged-out user always gets false.
                if (!Utils.isEmpty(App.userInfo)) {
                    if (pushNotificationRecieve.getData().getUserId() == App.userInfo.getData().getUserInfo().getUserId()) {
                        isSentByUser = true;
                    } else {
                        isSentByUser = false;
                    }
                } else {
                    isSentByUser = false;
                }
                // item1 is used as the company ID in optionalTransmit and as the article ID here;
                // which one matters depends on the case taken below.
                ArticleTransmit mTransmit = new ArticleTransmit(pushNotificationRecieve.getData().getItem1(), isSentByUser, "MainActivity");

                // Cases 1 to 5 post a notification and badge the friends tab; cases 6 to 8 only
                // record the company for the optional tab; any other itemType does nothing
                // further.
                switch (pushNotificationRecieve.getData().getItemType()) {
                    case 1://意味着关注了公司，推送公司主页
                        String content1 = "添加 " + pushNotificationRecieve.getData().getItem2() + " 至自选";
                        showFriendsCircleNewMsg(pageIntoSettings(CompanyHomeActivity.class, optionalTransmit, "CompanyHomeActivity"), nickname, content1);
                        break;
                    case 2://意味着公司新增评论，推送公司主页
                        String content2 = "评论了：" + pushNotificationRecieve.getData().getItem2();
                        showFriendsCircleNewMsg(pageIntoSettings(CompanyHomeActivity.class, optionalTransmit, "CompanyHomeActivity"), nickname, content2);
                        break;
                    case 3://意味着发布新文章
                        String content3 = "发布了：" + pushNotificationRecieve.getData().getItem2();
                        showFriendsCircleNewMsg(pageIntoSettings(ArticleDetailsActivity.class, mTransmit, "ArticleDetailsActivity"), nickname, content3);
                        break;
                    case 4://意味着用户的关注的用户转发文章
                        String content4 = "转发了：" + pushNotificationRecieve.getData().getItem2();
                        // For a notice the notification opens the PDF page with item5; otherwise
                        // it opens the article page with mTransmit.
                        showFriendsCircleNewMsg(Utils.getBoolean(pushNotificationRecieve.getData().getIsNotice()) ? pageIntoSettings(NoticePDFActivity.class, new NoticePdfPageTransmit(mTransmit.getArticleID(), pushNotificationRecieve.getData().getItem5(), "MainActivity"), "NoticePDFActivity") : pageIntoSettings(ArticleDetailsActivity.class, mTransmit, "ArticleDetailsActivity"), nickname, content4);
                        break;
                    case 5://意味着文章有新增评论
                        String content5 = "评论了：" + pushNotificationRecieve.getData().getItem2();
                        showFriendsCircleNewMsg(Utils.getBoolean(pushNotificationRecieve.getData().getIsNotice()) ? pageIntoSettings(NoticePDFActivity.class, new NoticePdfPageTransmit(mTransmit.getArticleID(), pushNotificationRecieve.getData().getItem5(), "MainActivity"), "NoticePDFActivity") : pageIntoSettings(ArticleDetailsActivity.class, mTransmit, "ArticleDetailsActivity"), nickname, content5);
                        break;
                    case 6://意味着公司发布新的新闻资讯
                        showOptionalNewMsg(6, pushNotificationRecieve);
                        break;
                    case 7://意味着公司发布新的研究报告
                        showOptionalNewMsg(7, pushNotificationRecieve);
                        break;
                    case 8://意味着公司发布新的公告新闻
                        showOptionalNewMsg(8, pushNotificationRecieve);
                        break;
                }
            } else if (pushNotificationRecieve.getType() == 2) {//私聊对话推送
                // Badges the profile tab, the last item, for an incoming private message.
                navigationController.setHasMessage(navigationController.getItemCount() - 1, true);
                BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
                BusProvider.getBus().post("EBUS_NOTICE_CENTER_LIST_REFRESH");
                // Both intents go to the notification in order, NoticeCenterActivity first and
                // ChatActivity second.
                Intent msgActivityIntent = new Intent(context, NoticeCenterActivity.class);
                Intent chatActivityIntent = new Intent();
                ChatTransmit chatTransmit = new ChatTransmit();
                chatTransmit.setUserID(pushNotificationRecieve.getData().getLastmsg().getUserId());
                chatTransmit.setUserType(pushNotificationRecieve.getData().getLastmsg().getUserType());
                chatTransmit.setAvatar(pushNotificationRecieve.getData().getLastmsg().getImage());
                chatTransmit.setNikeName(pushNotificationRecieve.getData().getLastmsg().getName());
                chatActivityIntent.setClass(context, ChatActivity.class);
                Bundle bundle = new Bundle();
                // The chat target is packed under the key "ChatActivity", matching how
                // pageIntoSettings keys by the target class's simple name.
                bundle.putSerializable("ChatActivity", chatTransmit);
                chatActivityIntent.putExtras(bundle);
                String msgNickName = pushNotificationRecieve.getData().getLastmsg().getName();
                String body = pushNotificationRecieve.getData().getLastmsg().getContent();
                ViewUtils.showMoreLineNotification(context, new Intent[]{msgActivityIntent, chatActivityIntent}, ResUtil.getString(R.string.msg_notification_ticker), msgNickName, body);
            }
        }
    }

    /**
     * 显示底部导航条中自选的新消息通知
     */
    private void showOptionalNewMsg(int msgType, PushNotificationRecieve pushNotificationRecieve) {
        // Adds the company to the list for its message type at most once and then saves the whole
        // list again. For example, news [12] with item1 30 becomes [12, 30], and a second push for
        // 30 leaves it unchanged but still saves it.
        int newCompanyID = pushNotificationRecieve.getData().getItem1();
        if (msgType == 6) {
            if (!companyIDNewsList.contains(newCompanyID)) {
                companyIDNewsList.add(newCompanyID);
            }
            String companyIDNewsJson = new Gson().toJson(new CompanyIDListModel(companyIDNewsList));
            // The old entry is removed before the new JSON is put under the same key, which
            // initSpOptionalNewMsgList reads on the next start.
            SPUtil.remove("PUSH_TYPE_OPTIONAL_NEWS_TAG");
            SPUtil.put("PUSH_TYPE_OPTIONAL_NEWS_TAG", companyIDNewsJson);
        } else if (msgType == 7) {
            if (!companyIDReportList.contains(newCompanyID)) {
                companyIDReportList.add(newCompanyID);
            }
            String companyIDReportJson = new Gson().toJson(new CompanyIDListModel(companyIDReportList));
            SPUtil.remove("PUSH_TYPE_OPTIONAL_REPORT_TAG");
            SPUtil.put("PUSH_TYPE_OPTIONAL_REPORT_TAG", companyIDReportJson);
        } else if (msgType == 8) {
            if (!companyIDNoticeList.contains(newCompanyID)) {
                companyIDNoticeList.add(newCompanyID);
            }
            String companyIDNoticeJson = new Gson().toJson(new CompanyIDListModel(companyIDNoticeList));
            SPUtil.remove("PUSH_TYPE_OPTIONAL_NOTICE_TAG");
            SPUtil.put("PUSH_TYPE_OPTIONAL_NOTICE_TAG", companyIDNoticeJson);
        }
        // Reached for every msgType, so the optional badge is set even when the ID was already in
        // its list.
        navigationController.setHasMessage(navigationController.getItemCount() - 3, true);
        // Tells listeners of this string to reload the optional list.
        BusProvider.getBus().post("EBUS_OPTIONAL_LIST_REFRESH");
    }

    /**
     * 显示朋友圈新动态的推送通知，并标记底部导航条“朋友圈”有新消息
     */
    private void showFriendsCircleNewMsg(Intent intent, String nickName, String content) {
        ViewUtils.showMoreLineNotification(context, new Intent[]{intent}, ResUtil.getString(R.string.msg_notification_ticker), nickName, content);
        // The notification and the friends-tab badge always go together for pushes of item types 1
        // to 5.
        navigationController.setHasMessage(navigationController.getItemCount() - 2, true);
    }

    @NonNull
    private Intent pageIntoSettings(Class service, Object object, String key) {
        Intent toMsgActivityIntent = new Intent();
        toMsgActivityIntent.setClass(context, service);
        Bundle toMsgActivityBundle = new Bundle();
        toMsgActivityBundle.putSerializable(key, (Serializable) object);
        toMsgActivityIntent.putExtras(toMsgActivityBundle);
        return toMsgActivityIntent;
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Only user-info replies matter here; the badge is on when the message count is above zero
        // and off at zero.
        if (data instanceof SelfUserInfoResults) {
            SelfUserInfoResults results = (SelfUserInfoResults) data;
            try {
                navigationController.setHasMessage(navigationController.getItemCount() - 1,
                        results.getData().getMessages() > 0 ? true : false);
            } catch (Exception e) {
                Log.d(TAG, "respSuccess: " + e.toString());
            }
        }
    }
}
