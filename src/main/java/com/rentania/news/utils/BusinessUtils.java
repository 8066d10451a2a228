/*
 * Holds the app-wide business helpers: login-state persistence, list and tab setup, date pickers,
 * navigation to user and image pages, article sharing and third-party login. User state lives in
 * two places, the static App.userInfo and the JSON string stored under the "saveLoginUserData"
 * preference key. The login helpers write both, the logout helpers clear both, and the readers
 * fall back from memory to the stored JSON. The sharing helpers first pull a summary and the first
 * image out of the article HTML, then hand a message to the WeChat, Weibo or QQ SDK. The QQ login
 * helpers chain their callbacks: authorize, store the token, fetch the profile, then call back.
 */
package com.rentania.news.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.app.service.MessageService;
import com.rentania.news.app.service.PushNotificationService;
import com.rentania.news.model.TabTopTitle;
import com.rentania.news.model.html.HtmlParser;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.ImgElement;
import com.rentania.news.model.html.PElement;
import com.rentania.news.model.results.ArticleDetailsResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.model.results.RewardDetailsResults;
import com.rentania.news.model.results.SponsorDetailsResults;
import com.rentania.news.model.results.TencentLoginResults;
import com.rentania.news.model.results.UserBindResults;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.net.Api;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BaseActivity;
import com.rentania.news.ui.comm.CustomFinestWebView;
import com.rentania.news.ui.comm.DateSelectCallBack;
import com.rentania.news.ui.comm.TencentLoginCallBack;
import com.rentania.news.ui.home.SuggestedCareActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.widget.ColorFlipPagerTitleView;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.UserInfo;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 业务相关类
 */
public class BusinessUtils {

    /**
     * Log tag used by most debug logs here; getRequestBody logs under its own "Utils" tag instead.
     */
    private static final String TAG = "BusinessUtils";

    /*********************************************************
     * 初始化用户信息
     *********************************************************/

    /**
     * 根据 SharedPreferences 初始化用户信息
     */
    public static void initUserInfoBySP() {
        // Restores App.userInfo from the stored login JSON, for example after a process restart.
        // Malformed JSON raises JsonSyntaxException, which is logged and ignored, so App.userInfo
        // keeps its previous value.
        try {
            App.userInfo = new Gson().fromJson
                    (SPUtil.getString("saveLoginUserData", ""), LoginResults.class);
            // The last-entered phone is taken from the restored user, so it reflects whoever was
            // stored last.
            App.lastPhone = App.userInfo.getData().getUserInfo().getMobile();
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "initUserInfoBySP: " + e.toString());
        }
    }

    /**
     * 登录成功初始化用户信息
     *
     * @param loginResults 登录成功返回参数
     */
    public static void initUserInfo(LoginResults loginResults) {
        // Writes to preferences first and to memory second, so later readers that fall back to the
        // stored JSON, such as returnSessionID and validateIsLogin, find the same user as
        // App.userInfo.
        String toJson = new Gson().toJson(loginResults);
        SPUtil.put("saveLoginUserData", toJson);
        App.userInfo = loginResults;
        //初始化上次输入的手机号
        App.lastPhone = App.userInfo.getData().getUserInfo().getMobile();
    }

    /**
     * 绑定账号后，用绑定结果更新当前用户的三方绑定信息与手机号
     *
     * @param mobileInfo 绑定结果返回的用户资料
     */
    public static void bindUserReInitUserInfo(UserBindResults mobileInfo) {
        // threePartyInfo and trdUserBean point to the live objects behind App.userInfo, so the
        // setters below change the in-memory user right away, even before the result is saved. The
        // caller must already be logged in, because App.userInfo is dereferenced without a check.
        LoginResults threePartyInfo = App.userInfo;
        LoginResults.DataBean.UserInfoBean trdUserBean = threePartyInfo.getData().getUserInfo();
        trdUserBean.setWxbind(mobileInfo.getData().getUserInfo().getWxbind());
        trdUserBean.setWxnickname(mobileInfo.getData().getUserInfo().getWxnickname());
        trdUserBean.setQqbind(mobileInfo.getData().getUserInfo().getQqbind());
        trdUserBean.setQqnickname(mobileInfo.getData().getUserInfo().getQqnickname());
        trdUserBean.setWeibobind(mobileInfo.getData().getUserInfo().getWeibobind());
        trdUserBean.setWeibonickname(mobileInfo.getData().getUserInfo().getWeibonickname());
        trdUserBean.setMobile(mobileInfo.getData().getUserInfo().getMobile());
        // Copies the seven binding fields: three bind flags, three nicknames and the mobile. All
        // other user fields, such as the session, keep their current values.
        threePartyInfo.getData().setUserInfo(trdUserBean);

        //最新的用户信息
        String toJson = new Gson().toJson(threePartyInfo);
        //保存相关信息
        if (!Utils.isEmpty(SPUtil.get("saveLoginUserData", ""))) {
            SPUtil.put("saveLoginUserData", "");
        }
        // Saves the merged user as JSON so the binding survives a restart through
        // initUserInfoBySP.
        SPUtil.put("saveLoginUserData", toJson);
        App.userInfo = threePartyInfo;
        //初始化上次输入的手机号
        App.lastPhone = App.userInfo.getData().getUserInfo().getMobile();
    }

    /**
     * 解绑三方用户变更用户信息
     *
     * @param type 需要解绑的类型
     */
    public static void unBindUserReInitUserInfo(int type) {
        // Like bindUserReInitUserInfo, this edits the live App.userInfo object in place and then
        // saves it. It requires a logged-in user.
        LoginResults loginInfo = App.userInfo;
        LoginResults.DataBean.UserInfoBean bindUserInfo = loginInfo.getData().getUserInfo();
        //解绑类型（2微信，3QQ，5微博）
        switch (type) {
            case 2:
                bindUserInfo.setWxbind(Utils.getIntegerForBool(false));
                bindUserInfo.setWxnickname("");
                break;
            case 3:
                bindUserInfo.setQqbind(Utils.getIntegerForBool(false));
                bindUserInfo.setQqnickname("");
                break;
            case 5:
                bindUserInfo.setWeibobind(Utils.getIntegerForBool(false));
                bindUserInfo.setWeibonickname("");
                break;
            // Any type other than 2, 3 or 5 changes nothing, but the unchanged user is still
            // serialized and saved again.
            default:
                break;
        }
        loginInfo.getData().setUserInfo(bindUserInfo);
        String toJson = new Gson().toJson(loginInfo);
        //保存相关信息
        if (!Utils.isEmpty(SPUtil.get("saveLoginUserData", ""))) {
            SPUtil.put("saveLoginUserData", "");
        }
        SPUtil.put("saveLoginUserData", toJson);
        App.userInfo = loginInfo;
        //初始化上次输入的手机号
        App.lastPhone = App.userInfo.getData().getUserInfo().getMobile();
    }

    /*********************************************************
     * Gson 字符串快捷生成工具
     *********************************************************/

    /**
     * Gson 字符串快捷生成工具
     *
     * @param object 需要转换的类
     * @return RequestBody
     */
    @NonNull
    public static RequestBody getRequestBody(Object object) {
        // Serializes any object with Gson into a JSON request body with media type
        // application/json and charset utf-8. Serialization errors are caught and logged.
        String jsonString = null;
        try {
            jsonString = new Gson().toJson(object);
        } catch (Exception e) {
            Log.d("Utils", "getRequestBody: " + e.toString());
        }
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
    }

    /*********************************************************
     * 访问网络链接资源
     *********************************************************/

    /**
     * 内部链接 WebView 通用配置
     *
     * @param context 上下文
     * @param pTitle  标题
     * @param pUrl    链接
     */
    public static void intoWebViewByUrl(Context context, String pTitle, String pUrl) {
        // Opens the given URL in the in-app web view, with fixed colours, no URL bar, no icon menu
        // and no pull-to-refresh. The title size is a 16dp value converted to pixels for this
        // context. show(pUrl) is the call that launches the page, so every setting must come
        // before it.
        new CustomFinestWebView.Builder(context)
                .titleDefault(pTitle)
                .toolbarScrollFlags(3)
                .statusBarColorRes(R.color.colorStatusBar)
                .toolbarColorRes(R.color.colorStatusBar)
                .titleColorRes(R.color.colorDayOneTxt)
                .urlColorRes(R.color.colorWebViewUrl)
                .iconDefaultColorRes(R.color.colorDayOneTxt)
                .iconSelector(R.drawable.finest_selector_white)
                .progressBarColorRes(R.color.colorRipple)
                .showSwipeRefreshLayout(false)
                .dividerHeight(0)
                .showUrl(false)
                .showIconMenu(false)
                .titleSize(ViewUtils.dip2px(context, 16))
                .gradientDivider(false)
                .setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit,
                        R.anim.activity_close_enter, R.anim.activity_close_exit)
                .show(pUrl);
    }

    /**
     * 设置 TabLayout 为可滚动模式
     *
     * @param tabLayout TabLayout
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 计算 TabLayout 所有子 View 的宽度之和
     *
     * @param tabLayout TabLayout
     * @return 总宽度
     */
    private static int calculateTabWidth(TabLayout tabLayout) {
        // Adds up the natural widths of the TabLayout's direct children. A child that has not been
        // laid out yet is measured here first.
        int tabWidth = 0;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final View view = tabLayout.getChildAt(i);
            // measure(0, 0) passes a zero MeasureSpec, which is UNSPECIFIED mode with size 0, so
            // each child reports the width it wants with no parent limit.
            view.measure(0, 0);
            tabWidth += view.getMeasuredWidth();
        }
        return tabWidth;
    }

    /**
     * XRecyclerView 通用刷新与加载设置
     *
     * @param recyclerView recyclerView 对象
     */
    public static void setRecyclerViewSettings(XRecyclerView recyclerView) {
        // Applies the shared pull-to-refresh and load-more look to a list: the progress styles,
        // the arrow drawable, a visible refresh time, and the load-more threshold of 2 passed to
        // setLimitNumberToCallLoadMore.
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        //显示刷新时间
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setLimitNumberToCallLoadMore(2);
    }

    /**
     * Turns a list into a static one: both pull-to-refresh and load-more are disabled, and every
     * scroll listener is removed, including any a caller added earlier.
     */
    public static void setRecyclerViewNoFreshSettings(XRecyclerView recyclerView) {
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.clearOnScrollListeners();
    }

    /**
     * 设置 LinearLayoutManager 管理器列表方式
     *
     * @param recyclerView
     */
    public static void setLinearLayoutManager(Context context, XRecyclerView recyclerView) {
        //设置 LinearLayoutManager 管理器列表方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);//垂直方式
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置 GridLayoutManager 管理器列表方式
     *
     * @param recyclerView
     */
    public static void setGridLayoutManager(Context context, XRecyclerView recyclerView, int columns) {
        //设置 GridLayoutManager 管理器列表方式
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        // columns is the span count, so for example 3 lays the items out three per row.
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 消息数转换消息数据
     *
     * @return 消息数
     */
    public static String returnMsgCount(Integer msgCount) {
        // Turns a message count into badge text. For example, -3 and 0 give "0", 42 gives "42",
        // and 150 gives "99+". The counts 1 to 99 are shown as they are.
        String moreStr;
        moreStr = msgCount.toString();
        if (msgCount <= 0) {
            moreStr = "0";
        } else if (msgCount > 99) {
            moreStr = "99+";
        }
        return moreStr;
    }

    /**
     * 消息数转换消息数据
     *
     * @return 消息数
     */
    public static int returnMsgCount(String moreStr) {
        // Reverses the String overload for badge text. "99+" becomes 100 and "42" becomes 42, so a
        // count of 150 comes back as 100 after a round trip. Text that is not a number, such as
        // "abc", is logged and gives 0.
        int msgCount = 0;
        try {
            if (moreStr.equals("99+"))
                msgCount = 100;
            else
                msgCount = Integer.valueOf(moreStr);
        } catch (NumberFormatException e) {
            Log.d(TAG, "returnMsgCount: " + e.toString());
        }
        return msgCount;
    }


    /**
     * 对话框 Listener，空 Listener
     *
     * @return View.OnClickListener
     */
    public static View.OnClickListener getCancelClick() {
        // Returns a new listener that does nothing, for dialog buttons whose click needs no extra
        // action.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
    }


    /**
     * Options normal
     *
     * @return ILoader.Options
     */
    public static ILoader.Options getLoaderNormalOptions() {
        // Image-loader options that use the light colour resource in both option slots.
        return new ILoader.Options(R.color.colorLight, R.color.colorLight);
    }

    /**
     * Options user
     *
     * @return ILoader.Options
     */
    public static ILoader.Options getLoaderUserOptions() {
        // Avatar-loading options that use the default avatar in both option slots, so a user image
        // shows the default avatar in either case.
        return new ILoader.Options(R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
    }


    /**
     * 初始化MagicIndicator
     *
     * @param context     上下文
     * @param indicator   MagicIndicator 对象
     * @param tabTitles   标题数据
     * @param viewPager   ViewPager
     * @param mIsAjust    是否自适应模式，true 表示每个 item 平分宽度
     * @param isInvestger 是否是问卷调查 Tab
     */
    public static void initMagicIndicator(final Context context, MagicIndicator indicator, final List<TabTopTitle> tabTitles,
                                          final ViewPager viewPager, boolean mIsAjust, final boolean isInvestger) {
        // Builds a tab strip over the ViewPager. Each title is recoloured when selected, a click
        // on a title moves the pager, and an underline follows the current page.
        indicator.setBackgroundColor(ResUtil.getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // In adjust mode the navigator gives every title an equal share of the strip width.
        // Otherwise the titles keep their natural widths.
        commonNavigator.setAdjustMode(mIsAjust);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs rather than an error. The list is read again
                // on each call, so it should not change without the navigator being refreshed.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(tabTitles.get(index).getCategoryname());
                colorFlipPagerTitleView.setNormalColor(ResUtil.getColor(R.color.colorDayThreeTxt));
                colorFlipPagerTitleView.setSelectedColor(ResUtil.getColor(R.color.colorTheme));
                // COMPLEX_UNIT_PX makes the view read the dimension value as raw pixels.
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimens(R.dimen.default_one_text));
                // Questionnaire tabs get an extra 20dp of padding on each side.
                if (isInvestger) {
                    //设置左右 Padding 值
                    colorFlipPagerTitleView.setPadding(ViewUtils.dip2px(context, 20), 0, ViewUtils.dip2px(context, 20), 0);
                }
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager to the title's index. The reverse direction, pager to
                        // strip, is handled by the ViewPagerHelper.bind call at the end.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 16dp width set below, whatever the
                // title's width. It is 3dp tall with a 4dp corner radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ViewUtils.dip2px(context, 3));
                indicator.setLineWidth(ViewUtils.dip2px(context, 16));
                indicator.setRoundRadius(ViewUtils.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ResUtil.getColor(R.color.colorTheme));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding must come after setNavigator so that pager scrolls and page changes reach the
        // navigator that was just built.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 初始化MagicIndicator
     *
     * @param context   上下文
     * @param indicator MagicIndicator 对象
     * @param tabTitles 标题数据
     * @param viewPager ViewPager
     */
    public static void initMagicIndicator(Context context, MagicIndicator indicator, final List<TabTopTitle> tabTitles, final ViewPager viewPager) {
        // Variant with titles at natural widths: bold text, 15dp side padding, and the dark text
        // colour for both the selected title and the underline.
        indicator.setBackgroundColor(ResUtil.getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // Fake bold makes the paint draw strokes thicker, with no need for a bold
                // typeface.
                colorFlipPagerTitleView.getPaint().setFakeBoldText(true);//设置粗体
                colorFlipPagerTitleView.setText(tabTitles.get(index).getCategoryname());
                colorFlipPagerTitleView.setNormalColor(ResUtil.getColor(R.color.colorDayThreeTxt));
                colorFlipPagerTitleView.setSelectedColor(ResUtil.getColor(R.color.colorDayOneTxt));
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimens(R.dimen.default_one_text));
                //设置左右 Padding 值
                colorFlipPagerTitleView.setPadding(ViewUtils.dip2px(context, 15), 0, ViewUtils.dip2px(context, 15), 0);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ViewUtils.dip2px(context, 3));
                indicator.setLineWidth(ViewUtils.dip2px(context, 16));
                indicator.setRoundRadius(ViewUtils.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ResUtil.getColor(R.color.colorDayOneTxt));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /*********************************************************
     * 日期时间选择器
     *********************************************************/

    /**
     * 显示时间选择器
     *
     * @param context     上下文
     * @param sendMsgView 发送指向 View
     */
    public static void showDataTimeDialog(final Context context, final View sendMsgView) {
        // Chains two dialogs. The date dialog opens on today, and choosing a date opens a 24-hour
        // time dialog. The chosen value is written into the target view as "yyyy-MM-dd HH:mm:00".
        final Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String strMonth;
                String strDay;
                // DatePicker months start at zero, so one is added before padding. For example,
                // month 8 gives "09". A day of 5 gives "05".
                if (month + 1 < 10) {
                    strMonth = "0" + (month + 1);
                } else {
                    strMonth = (month + 1) + "";
                }
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }
                // The year, month and day strings are captured here, so the time listener can
                // build the full text once a time is picked.
                TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String strHour;
                        String strminute;
                        if (hourOfDay < 10) {
                            strHour = "0" + hourOfDay;
                        } else {
                            strHour = hourOfDay + "";
                        }
                        if (minute < 10) {
                            strminute = "0" + minute;
                        } else {
                            strminute = minute + "";
                        }
                        // An EditText is a TextView, so it takes the first branch. Views of any
                        // other kind are left unchanged. For example, hour 7 and minute 3 give
                        // "... 07:03:00", and the seconds part is always ":00".
                        if (sendMsgView instanceof TextView) {
                            ((TextView) sendMsgView).setText(year + "-" + strMonth + "-" +
                                    strDay + " " + strHour + ":" + strminute + ":00");
                        } else if (sendMsgView instanceof EditText) {
                            ((EditText) sendMsgView).setText(year + "-" + strMonth + "-" +
                                    strDay + " " + strHour + ":" + strminute + ":00");
                        }
                    }
                };
                // The time dialog starts at the hour and minute read when the date dialog was
                // built, not when it was confirmed. The final true selects 24-hour mode.
                new TimePickerDialog(context, timeListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateListener, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * 显示日期选择器
     *
     * @param context     上下文
     * @param sendMsgView 发送指向 View
     */
    public static void showDataDialog(final Context context, final View sendMsgView) {
        // Same date dialog as above, but writes only "yyyy-MM-dd" into the view, with no time
        // step.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String strMonth;
                String strDay;
                if (month + 1 < 10) {
                    strMonth = "0" + (month + 1);
                } else {
                    strMonth = (month + 1) + "";
                }
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }
                // For example, month index 0 and day 9 give "yyyy-01-09", with the year unpadded.
                String dateTime = year + "-" + strMonth + "-" + strDay;
                if (sendMsgView instanceof TextView) {
                    ((TextView) sendMsgView).setText(dateTime);
                } else if (sendMsgView instanceof EditText) {
                    ((EditText) sendMsgView).setText(dateTime);
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateListener, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * 显示日期选择器
     *
     * @param context      上下文
     * @param selectedBack 日期选择回调
     */
    public static void showDataDialog(final Context context, final DateSelectCallBack selectedBack) {
        // Same "yyyy-MM-dd" formatting as the view overload, but the text goes to the callback, so
        // the caller decides where it is used.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String strMonth;
                String strDay;
                if (month + 1 < 10) {
                    strMonth = "0" + (month + 1);
                } else {
                    strMonth = (month + 1) + "";
                }
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }
                String dateTime = year + "-" + strMonth + "-" + strDay;
                // The callback runs only when the user confirms a date. If the dialog is
                // dismissed, nothing is reported.
                selectedBack.onDateSet(dateTime);
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateListener, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /*********************************************************
     * 获取相关数据信息
     *********************************************************/

    /**
     * 返回 SessionID
     *
     * @return sessionID
     */
    public static String returnSessionID() {
        // Reads the session id from the in-memory user. If there is none, it parses the stored
        // login JSON and, as a side effect, restores App.userInfo from it. Any exception during
        // either path is logged, and the result is then "".
        String sessionID = "";
        try {
            if (!Utils.isEmpty(App.userInfo) && !Utils.isEmpty(App.userInfo.getData())) {
                sessionID = App.userInfo.getData().getSessionId();
            } else {
                Gson gson = new Gson();
                String saveLoginUserData = SPUtil.getString("saveLoginUserData", "");
                if (!Utils.isEmpty(saveLoginUserData)) {
                    // Restoring here means later calls find the user in memory and skip the parse.
                    App.userInfo = gson.fromJson(saveLoginUserData, LoginResults.class);
                    sessionID = App.userInfo.getData().getSessionId();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "XDroid_Net-----获取session出错，，returnSessionID: " + e.toString());
        }
        return sessionID;
    }

    /**
     * 返回用户 ID
     *
     * @return 用户 ID，获取失败返回 -1
     */
    public static int returnUserID() {
        // Gives -1 when any link in the chain is missing, for example when no user is logged in
        // and App.userInfo is null. The exception is swallowed and not logged.
        int getUserID = -1;
        try {
            getUserID = App.userInfo.getData().getUserInfo().getUserId();
        } catch (Exception e) {
        }
        return getUserID;
    }


    /**
     * 返回用户头像地址
     *
     * @return 头像地址
     */
    public static String returnUserAvatar() {
        // Prefers the in-memory App.avatar and falls back to the "SP_SAVE_USER_AVATAR" preference
        // when that is empty. If both are empty the result is "".
        String imgUrl = "";
        try {
            imgUrl = App.avatar;
        } catch (Exception e) {
            return imgUrl;
        }
        try {
            //App.avatar 为空就从 SP 中找
            if (Utils.isEmpty(imgUrl)) {
                imgUrl = SPUtil.getString("SP_SAVE_USER_AVATAR", "");
            }
        } catch (Exception e) {
        }
        return imgUrl;
    }


    /**
     * 返回用户昵称
     *
     * @return 昵称
     */
    public static String returnUserNickName() {
        // Same memory-then-preference lookup as returnUserAvatar, using App.nickName and the
        // "SP_SAVE_USER_NICKNAME" key.
        String userName = "";
        try {
            userName = App.nickName;
        } catch (Exception e) {
            return userName;
        }
        try {
            //App.nickName 为空就从 SP 中找
            if (Utils.isEmpty(userName)) {
                userName = SPUtil.getString("SP_SAVE_USER_NICKNAME", "");
            }
        } catch (Exception e) {
        }
        return userName;
    }

    /*********************************************************
     * 退出 App 相关操作
     *********************************************************/

    /**
     * 登录 Session 过期，退出登录
     *
     * @param activity 需要登录的页面
     */
    public static void sessionOverdueLogOut(Activity activity) {
        // The stored JSON and App.userInfo are cleared before the logout event is posted. Handlers
        // that then call returnSessionID or validateIsLogin therefore find neither copy and treat
        // the user as logged out.
        SPUtil.put("saveLoginUserData", "");
        App.userInfo = null;
        //通知各页面已退出登录
        BusProvider.getBus().post("EBUS_LOGOUT");
        //跳转至登录页面
        LoginActivity.launch(activity);
    }

    /**
     * 退出登录，清空用户信息、停止消息与推送服务、清除自定义 tag 与消息提示
     *
     * @param activity 需要登录的页面
     */
    public static void logOutAndClearData(Activity activity) {
        // Clears the login state in the same order as sessionOverdueLogOut, then stops the
        // messaging and push services. It also empties the three in-memory tag lists along with
        // their preference keys, so a later login does not inherit the previous user's
        // subscriptions.
        SPUtil.put("saveLoginUserData", "");
        App.userInfo = null;
        //通知各页面已退出登录
        BusProvider.getBus().post("EBUS_LOGOUT");
        //关闭即时通讯
        MessageService.stopService();
        //关闭推送
        PushNotificationService.stopService();
        //清除已注册的自定义 tag 列表
        MainActivity.companyIDNewsList.clear();
        MainActivity.companyIDReportList.clear();
        MainActivity.companyIDNoticeList.clear();
        //清除 SP 的已注册自定义 tag
        SPUtil.remove("PUSH_TYPE_OPTIONAL_NEWS_TAG");
        SPUtil.remove("PUSH_TYPE_OPTIONAL_REPORT_TAG");
        SPUtil.remove("PUSH_TYPE_OPTIONAL_NOTICE_TAG");
        //清除底部导航后三项的消息提示
        MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 1, false);
        // The badges are addressed from the end of the navigation bar. With five items, for
        // example, indices 4, 3 and 2 are cleared. This assumes MainActivity's controller exists
        // and has at least three items.
        MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 2, false);
        MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 3, false);
        //跳转至登录页面
        LoginActivity.launch(activity);
    }

    /*********************************************************
     * 文章详情请求成功后相关数据处理
     *********************************************************/

    /**
     * @param detailsResults 请求结果
     * @return 文章关键词列表
     */
    @NonNull
    public static List<String> getSpreadKeys(ArticleDetailsResults detailsResults) {
        // Collects keyword1 to keyword3 in that order and skips empty ones, so the list holds 0 to
        // 3 entries. An empty detailsResults gives an empty list.
        List<String> spreadKeys = new ArrayList<>();
        if (!Utils.isEmpty(detailsResults)) {
            if (!Utils.isEmpty(detailsResults.getData().getKeyword1())) {
                spreadKeys.add(detailsResults.getData().getKeyword1());
            }
            if (!Utils.isEmpty(detailsResults.getData().getKeyword2())) {
                spreadKeys.add(detailsResults.getData().getKeyword2());
            }
            if (!Utils.isEmpty(detailsResults.getData().getKeyword3())) {
                spreadKeys.add(detailsResults.getData().getKeyword3());
            }
        }
        return spreadKeys;
    }


    /*********************************************************
     * 结束上下拉刷新数据，不更新界面数据
     *********************************************************/

    /**
     * 结束上下拉刷新数据，不更新界面数据
     */
    public static void closeRefreshOrLoadMore(XRecyclerView xRecyclerView) {
        // Ends both the refresh and the load-more spinners without touching the data. A null list
        // is ignored, which is useful when a request finishes after the view is gone.
        if (xRecyclerView != null) {
            //结束更新数据
            xRecyclerView.refreshComplete();
            //结束加载数据
            xRecyclerView.loadMoreComplete();
        }
    }

    /**
     * @param objectAnimator obj
     * @param ivGifts        view
     */
    public static void purseAnimator(ValueAnimator objectAnimator, ImageView ivGifts) {
        // Builds a pop effect that scales the image from 60% to full size on both axes at once,
        // with an accelerating curve.
        ObjectAnimator scaleX = new ObjectAnimator();
        scaleX = ObjectAnimator.ofFloat(ivGifts, "scaleX", 0.6f, 1f);
        ObjectAnimator scaleY = new ObjectAnimator();
        scaleY = ObjectAnimator.ofFloat(ivGifts, "scaleY", 0.6f, 1f);
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        if (!Utils.isEmpty(objectAnimator)) {
            // The scale pair is added to the set only when a preceding animator is given, and it
            // starts after that animator finishes.
            animatorSet.play(scaleX).with(scaleY).after(objectAnimator);
        }
        // AnimatorSet.setDuration applies 800 ms to every child animation, including the preceding
        // animator passed in.
        animatorSet.setDuration(800);
        animatorSet.start();
    }

    /**
     * @return 打赏列表
     */
    @NonNull
    public static List<DialogItem> getRewardDialogItems() {
        // Six fixed reward choices of 2, 5, 10, 20, 50 and 100, in ascending order. Each has its
        // localized label and the same true flag.
        List<DialogItem> walletRewards = new ArrayList<>();
        walletRewards.add(new DialogItem(2, ResUtil.getString(R.string.user_wallet_reward_2), true));
        walletRewards.add(new DialogItem(5, ResUtil.getString(R.string.user_wallet_reward_5), true));
        walletRewards.add(new DialogItem(10, ResUtil.getString(R.string.user_wallet_reward_10), true));
        walletRewards.add(new DialogItem(20, ResUtil.getString(R.string.user_wallet_reward_20), true));
        walletRewards.add(new DialogItem(50, ResUtil.getString(R.string.user_wallet_reward_50), true));
        walletRewards.add(new DialogItem(100, ResUtil.getString(R.string.user_wallet_reward_100), true));
        return walletRewards;
    }

    /*********************************************************
     * 验证当前是否已经登录
     *********************************************************/

    /**
     * 验证当前是否已经登录
     *
     * @param activity 需要登录的页面
     * @return true 已登录，false 未登录
     */
    public static boolean validateIsLogin(Activity activity) {
        // Checks memory first. If that is empty, it tries to restore from the stored JSON. Only if
        // both fail does it show a toast, open the login page and return false.
        if (Utils.isEmpty(App.userInfo)) {
            if (!Utils.isEmpty(SPUtil.getString("saveLoginUserData", ""))) {
                initUserInfoBySP();
            }
            // Checked again because initUserInfoBySP may have left App.userInfo empty, for example
            // when the stored JSON does not parse.
            if (Utils.isEmpty(App.userInfo)) {
                ViewUtils.toast(ResUtil.getString(R.string.user_msg_not_login_operate));
                //跳转至登录页面
                LoginActivity.launch(activity);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * @param userId 用户ID
     * @return 是否本人
     */
    public static boolean isMe(int userId) {
        // Returns false when nobody is logged in. Otherwise it compares the given id with the
        // logged-in user's id.
        boolean isME = false;
        if (Utils.isEmpty(App.userInfo)) {
            return isME;
        } else {
            if (App.userInfo.getData().getUserInfo().getUserId() == userId) {
                isME = true;
            }
        }
        return isME;
    }


    /*********************************************************
     * 地址选择
     *********************************************************/

    /**
     * 地址选择
     *
     * @param cityPicker
     * @param onCityItemClickListener
     */
    public static void showCityPicker(CityPickerView cityPicker, OnCityItemClickListener onCityItemClickListener) {
        // The picker opens on a preset province, city and district. Only the province wheel
        // scrolls in a loop, seven rows are visible, each row uses the app's custom item layout
        // and text view, and the extra regions are turned on by setShowGAT.
        CityConfig config = new CityConfig.Builder()
                .titleTextSize(16)
                .title("区域选择")
                .titleBackgroundColor("#E9E9E9")
                .titleTextColor("#1C1C1C")
                .showBackground(true)
                .confirTextColor("#2282FF")
                .cancelTextColor("#1C1C1C")
                .province("上海市") //默认显示的省份
                .city("上海市") //默认显示省份下面的城市
                .district("浦东新区")//默认显示市下面的区县数据
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(7)
                .setLineHeigh(0)
                .setCustomItemLayout(com.rentania.news.R.layout.view_citypicker_item)//自定义item布局
                .setCustomItemTextViewId(com.rentania.news.R.id.tv_title)//自定义item布局里的textViewid
                .setShowGAT(true)//支持港澳台地区
                .setLineColor("#D0D0D0")//中间线的颜色
                .build();
        // The config and listener must be set before showCityPicker, which opens the wheel with
        // them.
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(onCityItemClickListener);
        cityPicker.showCityPicker();
    }


    /**
     * 通过数字获取性别
     *
     * @param sex int 性别
     * @return 性别
     */
    public static String getSexStr(int sex) {
        // Maps 1 to the male label and 2 to the female label. Both 0 and any unknown value give
        // the "secrecy" label.
        String sexStr = ResUtil.getString(R.string.user_info_secrecy);
        switch (sex) {
            case 0:
                sexStr = ResUtil.getString(R.string.user_info_secrecy);
                break;
            case 1:
                sexStr = ResUtil.getString(R.string.user_info_male);
                break;
            case 2:
                sexStr = ResUtil.getString(R.string.user_info_female);
                break;
            default:
                break;
        }
        return sexStr;
    }

    /*********************************************************
     * QQ登录相关工具方法
     *********************************************************/

    /**
     * 获取QQ登录授权 Code
     *
     * @param mTencent QQ SDK 对象
     * @param response QQ 登录授权结果
     * @return QQ 登录授权 Code
     */
    @NonNull
    public static String getQQLoginCode(final Tencent mTencent, TencentLoginResults response) {
        // Joins the QQ login data with "|" as openId|sexType|avatar URL|nickname, for example
        // "openid|1|url|name". The gender text is first turned into 0, 1 or 2 by getSexType.
        return mTencent.getOpenId() + "|" + getSexType(response.getGender()) + "|" + response.getFigureurl_qq_2() + "|" + response.getNickname();
    }

    /*********************************************************
     * 微博登录相关工具方法
     *********************************************************/

    /**
     * 拼接微博登录 Token
     *
     * @param tempToken Oauth2AccessToken
     * @return 微博登录 Token
     */
    @NonNull
    public static String getWeiboLoginCode(Oauth2AccessToken tempToken) {
        // Joins the Weibo access token and user id as "token|uid".
        return tempToken.getToken() + "|" + tempToken.getUid();
    }

    /**
     * 通过性别文字获取性别数字（0保密，1男，2女）
     *
     * @param sex 性别文字
     * @return 性别数字
     */
    public static int getSexType(String sex) {
        // Reverses getSexStr by comparing with the same localized strings. The secrecy label and
        // any text matching neither label give 0.
        int sexType = 0;
        if (!sex.equals(ResUtil.getString(R.string.user_info_secrecy))) {
            if (sex.equals(ResUtil.getString(R.string.user_info_male))) {
                sexType = 1;
            } else if (sex.equals(ResUtil.getString(R.string.user_info_female))) {
                sexType = 2;
            }
        }
        return sexType;
    }

    /*********************************************************
     * 跳转相关页面
     *********************************************************/

    /**
     * 切换至朋友圈页面
     */
    public static void intoFriendsCirclePage(Activity activity) {
        // Selects the second-to-last bottom tab before launching MainActivity.
        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 2);
        MainActivity.launch(activity);
    }

    /**
     * Banner 跳转具体广告页面
     *
     * @param url 跳转广告页面 URL
     */
    public static void intoAdvTargetPage(Activity activity, String url) {
        // Banner targets open in the shared in-app web view under the "details" title.
        intoWebViewByUrl(activity, ResUtil.getString(R.string.nav_details), url);
    }

    /**
     * 判断评论用户，如果是本人则跳转至个人中心
     *
     * @param activity 需要登录的页面
     * @param userInfo 用户数据
     */
    public static void intoUserHomePage(Activity activity, CommentsResults.DataBean userInfo) {
        //是否本人
        boolean isMe = !Utils.isEmpty(App.userInfo) && userInfo.getUserId() == App.userInfo.getData().getUserInfo().getUserId();
        // isMe uses a short-circuit, so the user id is only read from App.userInfo when someone is
        // logged in. A logged-out viewer always goes to the other user's home page.
        if (isMe) {
            MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
            MainActivity.launch(activity);
        } else {
            // Passes the commenter's id, image and name to the home page, so it can show them
            // before loading more data.
            UserInfoTransmit tempUserInfo = new UserInfoTransmit();
            tempUserInfo.setUserID(userInfo.getUserId());
            tempUserInfo.setAvatar(userInfo.getUserImage());
            tempUserInfo.setNikeName(userInfo.getUserName());
            UserHomePageActivity.launch(activity, tempUserInfo);
        }
    }

    /**
     * 判断打赏用户，如果是本人则跳转至个人中心
     *
     * @param activity     上下文
     * @param rewardDetail 打赏详情
     */
    public static void intoUserHomePage(Activity activity, RewardDetailsResults.DataBean.ItemsBean rewardDetail) {
        //是否本人
        boolean isMe = !Utils.isEmpty(App.userInfo) && rewardDetail.getUserId() == App.userInfo.getData().getUserInfo().getUserId();
        // Same routing as the comment overload: your own entry selects the last bottom tab, and
        // anyone else opens their home page.
        if (isMe) {
            MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
            MainActivity.launch(activity);
        } else {
            UserInfoTransmit tempUserInfo = new UserInfoTransmit();
            tempUserInfo.setUserID(rewardDetail.getUserId());
            tempUserInfo.setAvatar(rewardDetail.getUserImage());
            tempUserInfo.setNikeName(rewardDetail.getUserName());
            UserHomePageActivity.launch(activity, tempUserInfo);
        }
    }

    /**
     * 跳转至高清图片页面
     *
     * @param context    上下文
     * @param urlImages  URL 图片列表
     * @param imageView  ImageView
     * @param imgElement 图片域
     */
    public static void intoHDImagePage(Context context, List<String> urlImages, ImageView imageView, ImgElement imgElement) {
        // Builds one preview entry per URL, using the same URL for the thumbnail and the full
        // image. context must be an Activity, because it is cast for the status-bar height and the
        // transition override.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (String url : urlImages) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            imageInfo.add(info);
        }
        // 开始调用  ImagePreviewActivity
        for (int i = 0; i < imageInfo.size(); i++) {
            // Every entry gets the tapped view's size and position, so any page in the preview
            // starts from that one view.
            ImageInfo info = imageInfo.get(i);
            info.imageViewWidth = imageView.getWidth();
            info.imageViewHeight = imageView.getHeight();
            int[] points = new int[2];
            imageView.getLocationInWindow(points);
            // Window coordinates include the status bar, so its height is subtracted from y. For
            // example, a view at window y 300 with a 72px status bar is stored at 228.
            info.imageViewX = points[0];
            // 减去状态栏高度
            info.imageViewY = points[1] - ViewUtils.getStatusBarHeight((Activity) context);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", imageInfo);
        // The first image can be tapped from several URLs, so indexOf returns the first matching
        // position. A URL not in the list gives -1.
        bundle.putInt("CURRENT_ITEM", urlImages.indexOf(imgElement.getImgUrl()));
        intent.putExtras(bundle);
        // overridePendingTransition(0, 0) turns off the default activity transition for this
        // launch.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * 判断赞助列表用户，如果是本人则跳转至个人中心
     *
     * @param activity      上下文
     * @param sponsorDetail 赞助列表 Item 详情
     */
    public static void intoUserHomePage(Activity activity, SponsorDetailsResults.DataBean.ItemsBean sponsorDetail) {
        //是否本人
        boolean isMe = !Utils.isEmpty(App.userInfo) && sponsorDetail.getUserId() == App.userInfo.getData().getUserInfo().getUserId();
        // Same routing as the other intoUserHomePage overloads, applied to a sponsor list entry.
        if (isMe) {
            MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
            MainActivity.launch(activity);
        } else {
            UserInfoTransmit tempUserInfo = new UserInfoTransmit();
            tempUserInfo.setUserID(sponsorDetail.getUserId());
            tempUserInfo.setAvatar(sponsorDetail.getUserImage());
            tempUserInfo.setNikeName(sponsorDetail.getUserName());
            UserHomePageActivity.launch(activity, tempUserInfo);
        }
    }

    /*********************************************************
     * 分享作为 ArticleWebPage 格式数据
     *********************************************************/

    /**
     * Api 中 HTML 内容获取正文
     *
     * @param detailsResults 文章详情
     * @return 文章正文
     */
    public static String getArticleStrByHtmlContent(ArticleDetailsResults detailsResults) {
        // Parses the article HTML and joins only the paragraph texts. Images and other elements
        // are skipped.
        List<IHtmlElement> htmlElements = HtmlParser.parse(detailsResults.getData().getContent());
        String shareMsg = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (final IHtmlElement iHtmlElement : htmlElements) {
            if (iHtmlElement instanceof PElement) {
                PElement pElement = (PElement) iHtmlElement;
                stringBuilder.append("\n" + pElement.getText().toString() + "\n");
            }
        }
        // Each paragraph is wrapped in newlines, and then every newline is stripped, so paragraphs
        // end up joined with no separator.
        String content = stringBuilder.toString().replace("\n", "");
        // Caps the summary at 100 characters. For example, 150 characters become the first 97 plus
        // "...", which is 100. 40 characters become all 40 plus "...", which is 43. Empty content
        // gives just "...".
        if (content.length() >= 100) {
            shareMsg = content.substring(0, 97) + "...";
        } else {
            shareMsg = content + "...";
        }
        return shareMsg;
    }

    /**
     * Api 中 HTML 内容获取第一张图片
     *
     * @param detailsResults 文章详情
     * @return 文章第一张图片
     */
    public static String getArticleImgByHtmlContent(ArticleDetailsResults detailsResults) {
        // Returns the URL of the first image element in document order, or "" when the article has
        // no image.
        List<IHtmlElement> htmlElements = HtmlParser.parse(detailsResults.getData().getContent());
        String imgUrl = "";
        //取第一张图片
        for (final IHtmlElement iHtmlElement : htmlElements) {
            if (iHtmlElement instanceof ImgElement) {
                ImgElement imgElement = (ImgElement) iHtmlElement;
                imgUrl = imgElement.getImgUrl();
                break;
            }
        }
        return imgUrl;
    }

    /**
     * 发送到微信请求
     *
     * @param mMsg         WXMediaMessage
     * @param thumb        Bitmap
     * @param api          IWXAPI
     * @param SHARE_FLAT   分享类型
     */
    public static void sendToWx(WXMediaMessage mMsg, Bitmap thumb, IWXAPI api, int SHARE_FLAT) {
        // The bitmap is set on the message before it is recycled. Callers must not use the bitmap
        // after this call.
        mMsg.setThumbImage(thumb);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id. The scene comes straight from
        // SHARE_FLAT, so the caller picks the target.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mMsg;
        req.scene = SHARE_FLAT;
        api.sendReq(req);
    }

    /**
     * 分享文章到微博
     *
     * @param mShareHandler  WbShareHandler
     * @param detailsResults 文章详情
     */
    public static void shareArticleWebPageToWeibo(final WbShareHandler mShareHandler, final ArticleDetailsResults detailsResults, final Activity activity) {
        // The share link is the API base URL plus "home/share/" plus the article id. The
        // description is the 100-character summary built by getArticleStrByHtmlContent.
        final String shareUrl = Api.API_BASE_URL + "home/share/" + detailsResults.getData().getArticleId();
        final WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = detailsResults.getData().getTitle();
        mediaObject.description = getArticleStrByHtmlContent(detailsResults);
        // 缩略图使用文章第一张图片
        final String imgUrl = getArticleImgByHtmlContent(detailsResults);
        final Bitmap[] thumb = new Bitmap[1];
        mediaObject.actionUrl = shareUrl;
        mediaObject.defaultText = ResUtil.getString(R.string.share_default_text);
        if (!Utils.isEmpty(imgUrl)) {
            final Bitmap[] tempBitmap = new Bitmap[1];
            // The image is fetched on a new thread because network I/O on the main thread fails on
            // Android. In this branch, sendMsgToWeibo runs on that worker thread.
            new Thread(() -> {
                try {
                    tempBitmap[0] = BitmapFactory.decodeStream(new URL(imgUrl).openStream());
                    if (tempBitmap[0] == null) {
                        throw new IOException("Image decode failed: " + imgUrl);
                    }
                    // Thumbnails are always scaled to 200x200, whatever the source aspect ratio.
                    // A null decode result is raised as IOException above, so it is only logged.
                    thumb[0] = Bitmap.createScaledBitmap(tempBitmap[0], 200, 200, true);
                    mediaObject.setThumbImage(thumb[0]);
                    sendMsgToWeibo(mShareHandler, mediaObject);
                } catch (IOException e) {
                    Log.d(TAG, "weibo_share: " + e.toString());
                }
            }).start();
        } else {
            // With no article image, the bundled share logo, scaled to 200x200, is the thumbnail,
            // and the share is sent right away on the caller's thread.
            Bitmap thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_share_logo);
            thumb[0] = Bitmap.createScaledBitmap(thumbBitmap, 200, 200, true);
            mediaObject.setThumbImage(thumb[0]);
            sendMsgToWeibo(mShareHandler, mediaObject);
        }
    }

    /**
     * 发送到微博请求
     *
     * @param mShareHandler WbShareHandler
     * @param mediaObject   WebpageObject
     */
    private static void sendMsgToWeibo(final WbShareHandler mShareHandler, final WebpageObject mediaObject) {
        // 初始化微博的分享消息
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Wraps the web-page object in a multi-message and shares it. The false argument is passed
        // through to shareMessage unchanged.
        weiboMessage.mediaObject = mediaObject;
        mShareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 分享文章至微信
     *
     * @param detailsResults 文章详情
     * @param api            IWXAPI
     * @param SHARE_FLAT     分享类型
     */
    public static void shareArticleWebPageToWx(ArticleDetailsResults detailsResults, IWXAPI api, Activity activity,
                                               int SHARE_FLAT) {
        // Builds the same share link and summary as the Weibo version, but as a WeChat web-page
        // message.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Api.API_BASE_URL + "home/share/" + detailsResults.getData().getArticleId();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = detailsResults.getData().getTitle();
        msg.description = getArticleStrByHtmlContent(detailsResults);
        final String imgUrl = getArticleImgByHtmlContent(detailsResults);
        final Bitmap thumbBmp[] = new Bitmap[1];
        if (!Utils.isEmpty(imgUrl)) {
            final Bitmap thumb[] = new Bitmap[1];
            // Downloads and scales the first article image off the main thread. If the download
            // fails, or the bytes do not decode, the error is logged and sendToWx is never called,
            // so nothing is shared.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        thumb[0] = BitmapFactory.decodeStream(new URL(imgUrl).openStream());
                        if (thumb[0] == null) {
                            throw new IOException("Image decode failed: " + imgUrl);
                        }
                        thumbBmp[0] = Bitmap.createScaledBitmap(thumb[0], 200, 200, true);
                        sendToWx(msg, thumbBmp[0], api, SHARE_FLAT);
                    } catch (IOException e) {
                        Log.d(TAG, "weixin_share: " + e.toString());
                    }
                }
            }).start();
        } else {
            // With no article image, the share logo is the thumbnail and the message is sent
            // synchronously.
            Bitmap thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_share_logo);
            thumbBmp[0] = Bitmap.createScaledBitmap(thumbBitmap, 200, 200, true);
            sendToWx(msg, thumbBmp[0], api, SHARE_FLAT);
        }
    }

    /**
     * 分享文章至 QQ
     *
     * @param detailsResults 文章详情
     * @param mTencent       Tencent
     */
    public static void shareArticleWebPageToQQ(ArticleDetailsResults detailsResults, final Activity activity, Tencent mTencent) {
        // QQ takes the image as a URL, so unlike the WeChat and Weibo paths nothing is downloaded
        // here. The image key is added only when the article has an image.
        final String shareUrl = Api.API_BASE_URL + "home/share/" + detailsResults.getData().getArticleId();
        String imgUrl = BusinessUtils.getArticleImgByHtmlContent(detailsResults);
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 设置分享的类型
        params.putString(QQShare.SHARE_TO_QQ_TITLE, detailsResults.getData().getTitle());// 标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, BusinessUtils.getArticleStrByHtmlContent(detailsResults));// 摘要
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);// 内容地址
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, ResUtil.getString(R.string.app_name)); // 应用名称
        if (!Utils.isEmpty(imgUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        }
        // Posting to the main looper lets the share call run on the UI thread, whichever thread
        // called this method.
        new Handler(Looper.getMainLooper()).post(() -> {
            mTencent.shareToQQ(activity, params, BusinessUtils.getQQShareListener());
        });
    }

    /**
     * 分享 APP 关怀至微博
     *
     * @param mShareHandler WbShareHandler
     * @param context       上下文
     */
    public static void shareAppUserCareWebPageToWeibo(final WbShareHandler mShareHandler, final Context context) {
        // Shares a fixed app page with a fixed title, description and default text. The thumbnail
        // is the share logo scaled to 200x200, so nothing is fetched and the send is synchronous.
        final WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = ResUtil.getString(R.string.share_app_care_title);
        mediaObject.description = getSuggestedCareDescription();
        // 设置缩略图
        final Bitmap[] thumb = new Bitmap[1];
        mediaObject.actionUrl = "http://app.newsapp.example/home/mobile";
        mediaObject.defaultText = ResUtil.getString(R.string.share_suggested_care_default_text);
        Bitmap thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share_logo);
        thumb[0] = Bitmap.createScaledBitmap(thumbBitmap, 200, 200, true);
        mediaObject.setThumbImage(thumb[0]);
        sendMsgToWeibo(mShareHandler, mediaObject);
    }

    /**
     * 分享 APP 关怀至 QQ
     *
     * @param activity 上下文
     * @param mTencent Tencent
     */
    public static void shareAppUserCareWebPageToQQ(Activity activity, Tencent mTencent) {
        // Same fixed link, title and summary as the other app-care shares. imgUrl starts as "", so
        // the image key is not added.
        String shareUrl = "http://app.newsapp.example/home/mobile";
        String imgUrl = "";
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 设置分享的类型
        params.putString(QQShare.SHARE_TO_QQ_TITLE, ResUtil.getString(R.string.share_app_care_title));// 标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getSuggestedCareDescription());// 摘要
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);// 内容地址
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, ResUtil.getString(R.string.app_name)); // 应用名称
        if (!Utils.isEmpty(imgUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            mTencent.shareToQQ(activity, params, getQQShareListener());
        });
    }

    /**
     * 获取用户第一组关怀的名称，出错返回空字符串
     */
    @NonNull
    private static String getSuggestedCareOptional() {
        // Returns the name of the first item in SuggestedCareActivity's static results. Any
        // failure along the chain, such as null results or an empty list, is logged and gives "".
        try {
            return SuggestedCareActivity.mOptionalListResults.getData().get(0).getName();
        } catch (Exception e) {
            Log.d(TAG, "getSuggestedCareOptional: " + e.toString());
            return "";
        }
    }

    /**
     * 分享 APP 关怀至微信
     *
     * @param api WXAPI
     */
    public static void shareAppUserCareWebPageToWx(IWXAPI api, Activity activity, int SHARE_FLAT) {
        // Same content as the QQ and Weibo app-care shares, sent through sendToWx with the share
        // logo. sendToWx recycles that scaled logo bitmap.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://app.newsapp.example/home/mobile";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = ResUtil.getString(R.string.share_app_care_title);
        msg.description = getSuggestedCareDescription();
        final Bitmap thumbBmp[] = new Bitmap[1];
        Bitmap thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_share_logo);
        thumbBmp[0] = Bitmap.createScaledBitmap(thumbBitmap, 200, 200, true);
        sendToWx(msg, thumbBmp[0], api, SHARE_FLAT);
    }

    /**
     * Fixed summary text shared by all three app-care share methods.
     */
    @NonNull
    private static String getSuggestedCareDescription() {
        return "电脑写稿，手机同步，登录写手云成就人生梦";
    }


    /*********************************************************
     * 分享授权登录（微信、微博、QQ）
     *********************************************************/

    /**
     * 微信授权
     */
    public static void wxAuthorization(Context activity) {
        // Asks the WeChat app for user-info authorization. This method returns nothing, and the
        // outcome is not handled here.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is the current time in milliseconds, so each request carries a distinct
        // value.
        req.state = String.valueOf(System.currentTimeMillis());
        wxapi.sendReq(req);
    }

    /**
     * 微博授权
     *
     * @param mSsoHandler SsoHandler
     */
    public static void weiboAuthLogin(SsoHandler mSsoHandler) {
        // Starts Weibo SSO. On success, a valid token is posted on the event bus for whichever
        // page is listening. Cancel and failure only show a toast.
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken tempToken) {
                // The token check and bus post are moved to the main thread, so subscribers get
                // the token on the UI thread. An invalid session is dropped without any message.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (tempToken.isSessionValid()) {
                        //将授权 token 通过事件总线发送出去
                        BusProvider.getBus().post(tempToken);
                    }
                });
            }

            @Override
            public void cancel() {
                ViewUtils.toast(ResUtil.getString(R.string.login_cancel));
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                ViewUtils.toast(errorMessage.getErrorMessage());
            }
        });
    }

    /**
     * QQ 授权登录
     *
     * @param context              上下文
     * @param mTencent             Tencent
     * @param tencentLoginCallBack QQ 登录回调
     */
    public static void qqAuthLogin(final BaseActivity context, final Tencent mTencent, final TencentLoginCallBack tencentLoginCallBack) {
        //先登出，清除本地会话
        mTencent.logout(context);
        // logout runs just before, so the session is normally invalid and login proceeds. The else
        // branch only runs if a session is still valid after logout, and it hides the caller's
        // loading view and shows a toast.
        if (!mTencent.isSessionValid()) {
            //获取权限列表
            mTencent.login(context, "all", getLoginListener(context, mTencent, tencentLoginCallBack));
            // Logs the elapsed time since boot when login is started, using its own tag.
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
        } else {
            context.dismissLoading();
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_is_already_bind));
        }
    }

    /**
     * 初始化 openid 和 token
     *
     * @param mTencent Tencent
     * @param response QQ 登录授权结果
     */
    public static void initOpenidAndToken(Tencent mTencent, JSONObject response) {
        // Reads the token, expiry and openid from the authorization JSON. A missing key throws
        // JSONException, which is logged, and nothing is set.
        try {
            String token = response.getString("access_token");
            String expires = response.getString("expires_in");
            String openId = response.getString("openid");
            // The token and openid are set only when all three values are non-empty, so a partial
            // response leaves the SDK session unchanged.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            Log.d(TAG, "initOpenidAndToken: " + e.toString());
        }
    }

    /**
     * 直接验证 Response 格式数据是否为空
     *
     * @param response 授权后返回结果
     */
    @Nullable
    public static JSONObject validateResponseData(Object response) {
        // Returns null after a toast when the response is empty, and also when it is a JSONObject
        // with no keys, such as "{}". Otherwise it returns the response cast to JSONObject.
        if (Utils.isEmpty(response)) {
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_qq_login_fail));
            return null;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (!Utils.isEmpty(jsonResponse) && jsonResponse.length() == 0) {
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_qq_login_fail));
            return null;
        }
        return jsonResponse;
    }


    /**
     * QQ 分享回调监听器
     *
     * @return IUiListener
     */
    public static IUiListener getQQShareListener() {
        // Builds a new listener on each call that only shows a success, failure or cancel toast.
        IUiListener mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ViewUtils.toast(ResUtil.getString(R.string.share_success));
            }

            @Override
            public void onError(UiError uiError) {
                ViewUtils.toast(ResUtil.getString(R.string.share_fail));
            }

            @Override
            public void onCancel() {
                ViewUtils.toast(ResUtil.getString(R.string.share_cancel));
            }
        };
        return mIUiListener;
    }

    /**
     * QQ 登录回调监听器
     *
     * @return IUiListener
     */
    public static IUiListener getLoginListener(final BaseActivity context, final Tencent mTencent, final TencentLoginCallBack tencentLoginCallBack) {
        // Each step of the chain runs inside the previous callback. The loading view is hidden
        // once authorization returns, the response is checked, the token and openid are stored in
        // the SDK, and the profile is requested with that token.
        IUiListener mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                context.dismissLoading();
                //直接验证 Response 格式数据是否为空
                JSONObject response = validateResponseData(o);
                // A null result means validateResponseData has already shown the failure toast, so
                // the chain stops here.
                if (Utils.isEmpty(response)) {
                    return;
                }
                //初始化 openid 和 token
                initOpenidAndToken(mTencent, response);
                //获取个人授权信息
                UserInfo info = new UserInfo(context, mTencent.getQQToken());
                // The profile request needs the token set by initOpenidAndToken just above, so
                // that call must come first.
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        try {
                            Gson gson = new Gson();
                            // The profile JSON is turned into text and parsed with Gson. A parse
                            // failure shows the login-failure toast, is logged, and the callback
                            // is not called.
                            TencentLoginResults tencentInfo = gson.fromJson(String.valueOf(response), TencentLoginResults.class);
                            tencentLoginCallBack.onComplete(tencentInfo);
                        } catch (JsonSyntaxException e) {
                            ViewUtils.toast(ResUtil.getString(R.string.user_msg_qq_login_fail));
                            Log.d(TAG, "onComplete: " + e.toString());
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        // The loading view was already hidden in the outer onComplete. These
                        // handlers hide it again and report nothing to tencentLoginCallBack.
                        context.dismissLoading();
                    }

                    @Override
                    public void onCancel() {
                        context.dismissLoading();
                    }
                });
            }

            @Override
            public void onError(UiError e) {
                context.dismissLoading();
            }

            @Override
            public void onCancel() {
                context.dismissLoading();
            }
        };
        return mIUiListener;
    }


}
