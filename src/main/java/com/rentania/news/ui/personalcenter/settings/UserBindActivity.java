/*
 * Shows a list of account bindings (phone, WeChat, QQ, Weibo) and starts a bind or unbind flow for
 * each row. initData sets up the recycler view and fetches the menu. A tap on a row reads the
 * current bind flags in App.userInfo and then either asks to confirm an unbind or starts the
 * matching third-party authorization. Authorization results arrive through the event bus (WeChat
 * code, Weibo token) or through onActivityResult (QQ, Weibo SSO), and each ends in bindUserByType
 * with a type number. Server replies come back through respSuccess, which refreshes the cached
 * user info and reloads the menu.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.GroupListAdapter;
import com.rentania.news.app.App;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.request.UserBindParams;
import com.rentania.news.model.request.UserUnBindParams;
import com.rentania.news.model.results.UserBindResults;
import com.rentania.news.model.results.UserUnBindResults;
import com.rentania.news.model.transmit.WeiXinTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BaseActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.comm.TencentLoginCallBack;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类说明：用户绑定
 *
 */

public class UserBindActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "UserBindActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Public and static so the QQ login callback reads the instance created on the last QQ row
     * tap; it stays null until that row is tapped while QQ is unbound.
     */
    public static Tencent mTencent;
    private GroupListAdapter mAdapter;
    /**
     * Created only when the Weibo row is tapped while unbound; onActivityResult forwards non-QQ
     * results to it only if it exists.
     */
    private SsoHandler mSsoHandler;
    /**
     * Holds the type from the last confirmed unbind dialog (2, 3 or 5, matching the WeChat, QQ and
     * Weibo rows). Both the request body and respSuccess read it, so it must be set before
     * unBindUserByType runs. It is -1 until a dialog is confirmed.
     */
    private int unBindType = -1;

    public static void launch(Activity context) {
        Router.newIntent(context).to(UserBindActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initAdapter();
        // Passing true shows the loading indicator on the first load; reloads after bind, unbind
        // or the refresh event pass false.
        loadUserBindMenu(true);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewNoFreshSettings(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    private void loadUserBindMenu(boolean isShowLoading) {
        getUserBindMenu(isShowLoading);
    }

    /**
     * One bus handler dispatches by event type. A WeiXinTransmit carries the WeChat authorization
     * code, which is bound as type 2. The string "EBUS_REFRESH_BIND_LIST" triggers a silent menu
     * reload. An Oauth2AccessToken from Weibo is turned into a code and bound as type 5. Other
     * events are ignored.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof WeiXinTransmit) {
            bindUserByType(((WeiXinTransmit) event).getCode(), 2);
        } else if (event instanceof String) {
            if (event.equals("EBUS_REFRESH_BIND_LIST")) {
                loadUserBindMenu(false);
            }
        } else if (event instanceof Oauth2AccessToken) {
            Oauth2AccessToken mAccessToken = (Oauth2AccessToken) event;
            bindUserByType(BusinessUtils.getWeiboLoginCode(mAccessToken), 5);
        }
    }

    /**
     * Builds the adapter once and reuses it. The click handler reads the bind flags from
     * App.userInfo at click time, not at build time, so after respSuccess updates that info the
     * next tap sees the new state. Positions are fixed: 0 phone, 1 WeChat, 2 QQ, 3 Weibo; any
     * other position does nothing.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new GroupListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<GroupListMenuModel.Item, GroupListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GroupListMenuModel.Item model, int tag, GroupListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    switch (position) {
                        case 0:
                            // 手机绑定
                            if (!Utils.isEmpty(App.userInfo.getData().getUserInfo().getMobile())) {
                                // 曾经绑定过 ： 验证原手机
                                ValidatePhoneActivity.launch(context);
                            } else {
                                // 没有绑定过 ： 绑定手机
                                BindPhoneActivity.launch(context);
                            }
                            break;
                        case 1:
                            if (Utils.getBoolean(App.userInfo.getData().getUserInfo().getWxbind())) {
                                // When already bound, a confirmation dialog is shown first, and
                                // its message has the APPNAME token replaced with the app name.
                                // Only the OK button sets unBindType and sends the unbind request;
                                // cancel uses the shared cancel click.
                                ShowDlgAction.showInfoDialogOfCustom(context, ResUtil.getString(R.string.dialog_title_tips), ResUtil.getString(R.string.user_msg_unbind_weixin).replace(APPNAME, ResUtil.getString(R.string.app_name)),
                                        ResUtil.getString(R.string.dialog_btn_cancel), ResUtil.getString(R.string.dialog_btn_ok), BusinessUtils.getCancelClick(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                unBindType = 2;
                                                unBindUserByType();
                                            }
                                        });
                            } else {
                                // When not bound, starts WeChat authorization; its code comes back
                                // later as a WeiXinTransmit event.
                                BusinessUtils.wxAuthorization(context);
                            }

                            break;
                        case 2:
                            if (Utils.getBoolean(App.userInfo.getData().getUserInfo().getQqbind())) {
                                ShowDlgAction.showInfoDialogOfCustom(context, ResUtil.getString(R.string.dialog_title_tips), ResUtil.getString(R.string.user_msg_unbind_qq).replace(APPNAME, ResUtil.getString(R.string.app_name)),
                                        ResUtil.getString(R.string.dialog_btn_cancel), ResUtil.getString(R.string.dialog_btn_ok), BusinessUtils.getCancelClick(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                unBindType = 3;
                                                unBindUserByType();
                                            }
                                        });
                            } else {
                                // The loading indicator is shown before handing off to QQ login. A
                                // new Tencent instance is created on each such tap and stored in
                                // mTencent, so the callback and onActivityResult use the same one.
                                showLoading(context);
                                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
                                BusinessUtils.qqAuthLogin((BaseActivity) context, mTencent, getTencentLoginCallBack());
                            }
                            break;
                        case 3:
                            if (Utils.getBoolean(App.userInfo.getData().getUserInfo().getWeibobind())) {
                                ShowDlgAction.showInfoDialogOfCustom(context, ResUtil.getString(R.string.dialog_title_tips), ResUtil.getString(R.string.user_msg_unbind_weibo).replace(APPNAME, ResUtil.getString(R.string.app_name)),
                                        ResUtil.getString(R.string.dialog_btn_cancel), ResUtil.getString(R.string.dialog_btn_ok), BusinessUtils.getCancelClick(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                unBindType = 5;
                                                unBindUserByType();
                                            }
                                        });
                            } else {
                                // A fresh SsoHandler is made per tap; the Weibo token later
                                // arrives as an Oauth2AccessToken bus event.
                                mSsoHandler = new SsoHandler(context);
                                BusinessUtils.weiboAuthLogin(mSsoHandler);
                            }
                            break;
                    }
                }
            });
        }
        return mAdapter;
    }

    /**
     * Returns a new callback on each call. When it fires, it reads mTencent, turns the QQ login
     * results into a code and binds with type 3.
     */
    @NonNull
    private TencentLoginCallBack getTencentLoginCallBack() {
        return results -> bindUserByType(BusinessUtils.getQQLoginCode(mTencent, results), 3);
    }

    /**
     * Routes activity results to the SDK that started them. The QQ request codes go to Tencent
     * with a listener that ends in the same bind callback; every other code goes to the Weibo
     * handler if one was created. The superclass call runs last for all codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ 登录的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, BusinessUtils.getLoginListener((BaseActivity) context, mTencent, getTencentLoginCallBack()));
        } else {
            if (!Utils.isEmpty(mSsoHandler)) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the authorization code, the bind type and the current session ID into the bind request
     * body and hands it to the inherited request overload; the reply arrives in respSuccess as
     * UserBindResults.
     */
    private void bindUserByType(String code, int type) {
        bindUserByType(BusinessUtils.getRequestBody(new UserBindParams(new UserBindParams.DataBean("", code, type), BusinessUtils.returnSessionID())));
    }

    /**
     * Reads unBindType, so call it only after that field is set.
     */
    private void unBindUserByType() {
        unBindUserByType(BusinessUtils.getRequestBody(new UserUnBindParams(new UserUnBindParams.DataBean(unBindType), BusinessUtils.returnSessionID())));
    }

    /**
     * Dispatches replies by class. A bind result rebuilds the cached user info from the reply
     * itself. An unbind result updates the info from unBindType, since the reply body is not used.
     * Both then reload the menu without a loading indicator and show a success toast.
     */
    @Override
    public void respSuccess(Object result) {
        super.respSuccess(result);
        if (result instanceof UserBindResults) {
            BusinessUtils.bindUserReInitUserInfo((UserBindResults) result);
            loadUserBindMenu(false);
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_bind_success));
        } else if (result instanceof UserUnBindResults) {
            BusinessUtils.unBindUserReInitUserInfo(unBindType);
            loadUserBindMenu(false);
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_unbind_success));
        }
    }

    @Override
    public void performAction(View view) {
        // Only the left title-bar icon is handled; it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_bind;
    }

    /**
     * Token replaced with the app name in the three unbind confirmation messages.
     */
    private static final String APPNAME = "appname";

    /**
     * Left empty because this screen does not use error, empty or bottom layouts.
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
     * Turns on event bus registration so onEventMainThread receives the authorization and refresh
     * events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

}
