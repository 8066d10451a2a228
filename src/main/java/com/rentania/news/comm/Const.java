/*
 * Keeps the app's shared constants as public static final fields of one class with no methods or
 * mutable state. The constants include SP_ key strings, server response codes, paging defaults,
 * event-bus names, and numeric codes for login, payment, article, favourite, follow and
 * friends-circle types. Most fields are String literals or int values and so are compile-time
 * constants. The Integer fields, WEB_PAGE_AGREEMENT and the five TYPE_ITEM_*_STR strings are
 * instead computed when the class is initialised. Several groups reuse the same numbers with
 * different meanings, so a value only makes sense together with the group it came from.
 */
package com.rentania.news.comm;

import com.rentania.news.R;
import com.rentania.news.net.Api;
import com.rentania.news.utils.ResUtil;

public class Const {
    public static final String SP_NAME = "shift";
    public static final String SP_IS_LAST_VERSION = "lastVersion";
    public static final String SP_DOWNLOAD_PATH = "download.path" ;
    public static final String SP_SAVE_USER_NICKNAME = "SP_SAVE_USER_NICKNAME" ;
    public static final String SP_SAVE_USER_AVATAR = "SP_SAVE_USER_AVATAR" ;
    public static final String SP_SAVE_LOGIN_USER_DATA = "saveLoginUserData" ;

    /**
     * These are boxed Integer rather than int, so they are not compile-time constants, and reading
     * either one initialises Const, which also runs the ResUtil lookups further down. Compare a
     * response code with equals or as an int value, since == on two Integer objects compares
     * references.
     */
    public static final Integer RESPONSE_SUCCESS = 0;
    public static final Integer RESP_SESSION_OVERDUE = -2;


    /*   MSG what     */
    public static final int MSG_NET_STATUS = 2003;

    /*
	 *  网页
	 */
    public static final String WEB_PAGE_FOOTER_URL = "home/share/" ;
    public static final String WEB_PAGE_SUGGESTED_CARE_URL = "http://app.example/home/mobile" ;
    /**
     * Built at class initialisation by appending a relative path to Api.API_BASE_URL, so it
     * follows that base. WEB_PAGE_FOOTER_URL above has no base and stays relative.
     */
    public static final String WEB_PAGE_AGREEMENT = Api.API_BASE_URL + "api/ajax/agreement" ;

    /*
	 *  	Default Value
	 */
    public static final Integer DEFAULT_START = 1 ;
    /**
     * Paging starts counting at 1, not 0, with a limit of 20. Both are Integer, so reading either
     * one also initialises Const.
     */
    public static final Integer DEFAULT_LIMIT = 20 ;
    public static final String DEFAULT_FOLDER_NAME = "/JiuDianCaiJing/";
    /**
     * -1 marks an int that has not been set. USER_ID_DEFAULT_VALUE uses the same -1 for user IDs.
     */
    public static final int DEFAULT_INT_VALUE = -1 ;
    /**
     * 1000 * 8 evaluates to 8000. It is a long, like LOADDING_DELAY_MILLIS, whose name gives the
     * unit as milliseconds.
     */
    public static final long DEFAULT_LOADING_TIME_OUT_TIME = 1000 * 8;
    public static final int USER_ID_DEFAULT_VALUE = -1 ;
    public static final long LOADDING_DELAY_MILLIS = 300 ;    //加载效果的最短显示时间
    public static final int DEFAULT_TIME_OUT_STATUS_CODE = 666 ;
    public static final int DEFAULT_GRID_DIALOG_SPAN_COUNT = 5 ;
    public static final int DEFAULT_SMS_CODE_TYPE_VALIDATE = 1 ;   //验证码 类型 --- 验证验证码
    public static final int DEFAULT_SMS_CODE_TYPE_LOGIN = 2 ;    //验证码 类型 --- 直接登录
    public static final long DEFAULT_FAST_CLICK_TIME = 700 ;    //双击时间基础值




    /*
     *  路由过渡动画 == 取消动画
     */
    public static final int ROUTER_ANIM_ENTER = -1;
    public static final int ROUTER_ANIM_EXIT = -1;


    /*
     *  网络请求头部
     */
    public static final String REQ_HEDADER = "Content-Type:application/json";

    /*
     *   Eventbus 总线事件 Const
     */
    public static final String EBUS_REFRESH = "EBUS_REFRESH" ;
    /**
     * Every event value repeats its own field name, which keeps the values distinct from one
     * another. A new entry that follows the same pattern cannot collide with an existing one.
     */
    public static final String EBUS_SELECT_USER_MONEY = "EBUS_SELECT_USER_MONEY" ;
    public static final String EBUS_REFRESH_BIND_LIST = "EBUS_REFRESH_BIND_LIST" ;
    public static final String EBUS_REFRESH_WITHDRAWALS = "EBUS_REFRESH_WITHDRAWALS" ;
    public static final String EBUS_MESSAGE_PUSH_REFRESH = "EBUS_MESSAGE_PUSH_REFRESH" ;
    public static final String EBUS_USER_INFO_UPDATE = "EBUS_USER_INFO_UPDATE" ;
    public static final String EBUS_OPTIONAL_LIST_REFRESH = "EBUS_OPTIONAL_LIST_REFRESH" ;
    public static final String EBUS_NOTICE_CENTER_LIST_REFRESH = "EBUS_NOTICE_CENTER_LIST_REFRESH" ;
    public static final String EBUS_COMMENTS_REFRESH = "EBUS_COMMENTS_REFRESH" ;
    public static final String EBUS_ARTICLE_DETAILS_REFRESH = "EBUS_ARTICLE_DETAILS_REFRESH" ;
    public static final String EBUS_LOGIN_SUCCESS = "EBUS_LOGIN_SUCCESS" ;
    public static final String EBUS_LOGOUT = "EBUS_LOGOUT" ;
    public static final String EBUS_SOCKET_HEARTBEAT = "EBUS_SOCKET_HEARTBEAT" ;
    public static final String EBUS_WRITE_BAR_IMG_DEL = "EBUS_WRITE_BAR_IMG_DEL" ;
    public static final String EBUS_USER_INTRODUCTION_UPDATE = "EBUS_USER_INTRODUCTION_UPDATE" ;


    /*  列表布局样式  */
    public static final String VIEW_MODE_LIST = "VIEW_LIST";
    public static final String VIEW_MODE_GRID = "VIEW_GRID";

    /*
     *  站点消息类型
     */
    public static final int PUSH_TYPE_FRIENDS_CIRCLE = 1;   // 朋友圈
    public static final int PUSH_TYPE_NOT_READ_MSG = 2;   // 未读消息提示
    /**
     * Each optional push kind pairs a String tag with an int code (6 news, 7 report, 8 notice). No
     * push codes 3 to 5 are defined in this group.
     */
    public static final String PUSH_TYPE_OPTIONAL_NEWS_TAG = "PUSH_TYPE_OPTIONAL_NEWS_TAG";// 自选文章标签
    public static final int PUSH_TYPE_OPTIONAL_NEWS = 6;   // 自选文章
    public static final String PUSH_TYPE_OPTIONAL_REPORT_TAG = "PUSH_TYPE_OPTIONAL_REPORT_TAG";// 自选研究报告标签
    public static final int PUSH_TYPE_OPTIONAL_REPORT = 7;   // 自选研究报告
    public static final String PUSH_TYPE_OPTIONAL_NOTICE_TAG = "PUSH_TYPE_OPTIONAL_NOTICE_TAG";// 自选通知标签
    public static final int PUSH_TYPE_OPTIONAL_NOTICE = 8;   // 自选通知



    /*
     *  用户登录方式
     */
    public static final int USER_LOGIN_TYPE_PHONE = 1 ; // 手机登陆
    public static final int USER_LOGIN_TYPE_WX = 2 ; // 微信登陆
    public static final int USER_LOGIN_TYPE_QQ = 3 ; // QQ登陆
    /**
     * The login codes skip 4, so treat them as separate values and not as a contiguous range.
     */
    public static final int USER_LOGIN_TYPE_WEIBO = 5 ; // 微博登陆

    /*
     *  用户身份类型
     */
    public static final int USER_TYPE_PERSONAL = 1 ; //个人
    public static final int USER_TYPE_COMPANY = 2 ; //企业

    /*
     *  性别
     */
    public static final int USER_SEX_TYPE_SECRECY = 0 ; //保密
    public static final int USER_SEX_TYPE_MALE = 1 ; //男
    public static final int USER_SEX_TYPE_FEMALE = 2 ; //女


    /*  支付方式  */
    public static final int PAY_STYLE_ALI = 0 ; //支付宝
    public static final int PAY_STYLE_WX = 1 ; //微信



    /*  支付状态  */
    public static final String PAY_ALI_PAY_SUCCESS = "9000" ;



    /*
     *  收支明细类型
     */
    public static final int PAY_DETAIL_RECHARGE = 1 ; //充值
    public static final int PAY_DETAIL_WITHDRAW = 2 ; //提现
    public static final int PAY_DETAIL_REWARD = 3 ; //打赏
    public static final int PAY_DETAIL_SPONSOR = 4 ; //被打赏
    public static final int PAY_DETAIL_RECEIVE_REWARD = 5 ; //收到打赏
    public static final int PAY_DETAIL_RECEIVE_RED_PACKGE = 6 ; //收到红包


    /*
     *  公司/证券号 收藏/取消收藏  1 收藏  0 取消收藏
     */
    public static final int OPREATE_TYPE_FAVORITE = 1 ; //收藏
    public static final int OPREATE_TYPE_CANCEL_FAVORITE = 0 ; //取消收藏

    /*
     *  关注/ 取消关注  1 关注  2 取消关注
     */
    public static final int OPREATE_TYPE_FOLLOW = 1 ; //关注
    /**
     * In the favourite, like and trample pairs, cancelling is 0, but cancelling a follow is 2. All
     * four pairs use 1 for the positive action, so the operation must be known before a value can
     * be read.
     */
    public static final int OPREATE_TYPE_CANCEL_FOLLOW = 2 ; //取消关注

    /*
     *  点赞/取消点赞  1 点赞  0 取消点赞
     */
    public static final int OPREATE_TYPE_FABULOUS = 1 ; //点赞
    public static final int OPREATE_TYPE_CANCEL_FABULOUS = 0 ; //取消点赞

    /*
     *  踩/取消踩  1 踩  0 取消踩
     */
    public static final int OPREATE_TYPE_TRAMPLE = 1 ; //踩
    public static final int OPREATE_TYPE_CANCEL_TRAMPLE = 0 ; //取消踩



    /*
     *  我的收藏列表 类型  1 公司或证券号 2 文章
     */
    public static final int MY_COMM_TYPE_COMM_COMPANY = 1 ; //公司或证券号
    public static final int MY_COMM_TYPE_COMM_ARTICLE = 2 ; //文章


    /*
     *  微博 登陆
     */
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String WEIBO_REDIRECT_URL = "https://www.sina.com";
    public static final String WEIBO_SCOPE ="all" ;



    /*
     *  支付宝 支付回调方式
     */
    public static final int PAY_ALI_SDK_PAY_FLAG = 1 ;
    public static final int PAY_ALI_SDK_AUTH_FLAG = 2 ;


    /*
     *     微信 支付
     */
    public static final String PAY_WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID" ;    //登录appId
    public static final String WX_LOGIN_SCOPE = "snsapi_userinfo" ;


    /*
     *     QQ 登陆
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID" ;    // 登录 app id


    /* request codes */
    public static final int REQUEST_CODE_PICK_IMAGE = 1001 ;
    /**
     * These request codes must stay distinct so that each returned result can be matched to the
     * request that started it.
     */
    public static final int REQUEST_CODE_SELECT_COMPANY = 1002 ;
    public static final int REQUEST_CODE_SELECT_INDUSTRY = 1003 ;

    /*  1 和 0 */
    public static final int FLAG_BOOLEAN_FALSE = 0 ;
    /**
     * FLAG_HAVE_NEXT_DATA below uses the same 1 as FLAG_BOOLEAN_TRUE.
     */
    public static final int FLAG_BOOLEAN_TRUE = 1 ;

    /*  文章最大长度  */
    public static final int ARTICLE_MAX_LENGTH = 10000 ;

    /*  是否还有下一页数据  */
    public static final int FLAG_HAVE_NEXT_DATA = 1  ;


    /*  研究与文章类型  */
    public static final int ARTICLE_TYPE_TOP_LINE = 0  ; //头条
    public static final int ARTICLE_TYPE_NEWS = 1  ; //快讯
    public static final int ARTICLE_TYPE_REPORT = 2  ;  //研究报告
    public static final int ARTICLE_TYPE_NOTICE = 3  ;  //消息


    /*  研究与快讯 -- 查看文章接口  */
    public static final String TYPE_ITEM_TOP_LINE_STR  = ResUtil.getString(R.string.home_type_topline); ; //头条
    /**
     * Each of these strings calls ResUtil.getString once, while Const is being initialised, and
     * stays fixed after that, because a static final field is assigned only once.
     */
    public static final String TYPE_ITEM_24H_STR  = ResUtil.getString(R.string.home_type_24h); ; //快讯
    public static final String TYPE_ITEM_RESEARCH_REPORT_STR  = ResUtil.getString(R.string.home_type_research_report); ; //研究报告
    public static final String TYPE_ITEM_NOTICE_STR  = ResUtil.getString(R.string.home_type_notice); ;  //消息
    public static final String TYPE_ITEM_NEWS_STR  = ResUtil.getString(R.string.home_type_news); ; //文章

    //   头部
    public static final int TYPE_ITEM_TOP_LINE = 1; //头条
    public static final int TYPE_ITEM_24H= 2  ; //快讯
    public static final int TYPE_ITEM_RESEARCH_REPORT = 3  ;  //研究报告
    public static final int TYPE_ITEM_NOTICE = 4  ; //消息


    /*  文章状态  */
    public static final int ARTICLE_STATUS_SAVE_AND_SPREAD = 1  ; //保存并发布
    /**
     * Status numbers saving as 2 and release-only as 3, while ARTICLE_OPERATE_TYPE_* below numbers
     * save as 1 and release as 2. Convert between the two explicitly instead of passing one value
     * where the other is expected.
     */
    public static final int ARTICLE_STATUS_SAVE = 2  ;  //仅保存
    public static final int ARTICLE_STATUS_RELEASE = 3  ;  //仅发布


    /*  文章 编辑操作类型  */
    public static final int ARTICLE_OPERATE_TYPE_SAVE = 1  ;
    public static final int ARTICLE_OPERATE_TYPE_RELEASE = 2  ;


    public static final int INVESTIGATION_TYPE_SCENE = 1  ; //实地调研
    public static final int INVESTIGATION_TYPE_PHONE = 2  ; //电话调研


    /*  好友圈类型  */
    public static final int FRIENDS_CIRCLE_TYPE_ADD_OPTIONAL = 1  ; //自选公司
    public static final int FRIENDS_CIRCLE_TYPE_COMM_COMPANY = 2  ;  //公司评论
    public static final int FRIENDS_CIRCLE_TYPE_NEW_ARTICLE = 3  ;  //最新文章
    public static final int FRIENDS_CIRCLE_TYPE_FORWARD_ARTICLE = 4  ;  //文章转发
    public static final int FRIENDS_CIRCLE_TYPE_COMM_ARTICLE = 5  ;  //文章评论


}
