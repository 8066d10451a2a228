/*
 * Presenter for pager-style screens. Each public request method sends one call through
 * Api.getApiService(), chains XApi's response transformer, XApi's scheduler and the view's
 * bindToLifecycle, and reports to the BasePagerActivity returned by getV(). Most handlers share
 * one contract: a code equal to Const.RESPONSE_SUCCESS goes to respSuccess; any other code toasts
 * the server message, then goes to sessionOverdue when it equals Const.RESP_SESSION_OVERDUE and to
 * respFail otherwise; a NetError goes to respFail. Article-list requests first turn
 * HomeArticleResults into view items through private converters that choose a layout from up to
 * three images found in the HTML content. Menu builders make no network call and fill the view's
 * adapter with fixed GroupListMenuModel or BalanceModel rows, some shaped by the shared
 * App.userInfo.
 */
package com.rentania.news.present;

import android.os.Handler;
import android.support.annotation.NonNull;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.BalanceModel;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.html.HtmlParser;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.ImgElement;
import com.rentania.news.model.results.AddBankCardResults;
import com.rentania.news.model.results.ArticCommFabulousOrCancelResults;
import com.rentania.news.model.results.ArticleDetailsResults;
import com.rentania.news.model.results.ArticleFabulousOrCancelResults;
import com.rentania.news.model.results.ArticleFavoriteOrCancelResults;
import com.rentania.news.model.results.ArticleImgUploadResults;
import com.rentania.news.model.results.ArticleSpreadResults;
import com.rentania.news.model.results.BinkCardListResults;
import com.rentania.news.model.results.ChatPageResults;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.results.CompCommFabulousOrCancelResults;
import com.rentania.news.model.results.CompanyFabOrTrampleResults;
import com.rentania.news.model.results.CompanyInfoResults;
import com.rentania.news.model.results.CompanyListResults;
import com.rentania.news.model.results.FeedBackResults;
import com.rentania.news.model.results.FetchRedPacketResults;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.results.HomeArticleResults;
import com.rentania.news.model.results.HotSearchResults;
import com.rentania.news.model.results.IDCardImgUploadResults;
import com.rentania.news.model.results.IndustryListResults;
import com.rentania.news.model.results.InvestigationOfentrustmentResults;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.model.results.MyWalletResults;
import com.rentania.news.model.results.MyWriteArticleResults;
import com.rentania.news.model.results.NoticeCenterResults;
import com.rentania.news.model.results.OptionalAddResults;
import com.rentania.news.model.results.OptionalListResults;
import com.rentania.news.model.results.OptionalMemberListResults;
import com.rentania.news.model.results.OtherUserInfoResults;
import com.rentania.news.model.results.OtherUserOptionalListResults;
import com.rentania.news.model.results.PaymentsDetailsResults;
import com.rentania.news.model.results.PushSettingsModifyResults;
import com.rentania.news.model.results.ReChargeAliPayPrepareResults;
import com.rentania.news.model.results.ReChargeWxPrepareResults;
import com.rentania.news.model.results.RecoveryNotReleaseArticleResults;
import com.rentania.news.model.results.ReportingResults;
import com.rentania.news.model.results.RewardArticleResults;
import com.rentania.news.model.results.RewardDetailsResults;
import com.rentania.news.model.results.SaveOrReleaseArticleResults;
import com.rentania.news.model.results.SelfUserDetailInfoResults;
import com.rentania.news.model.results.SelfUserInfoResults;
import com.rentania.news.model.results.ShareArticleForAppResults;
import com.rentania.news.model.results.SmsCodeResults;
import com.rentania.news.model.results.SponsorDetailsResults;
import com.rentania.news.model.results.SpreadCenterResults;
import com.rentania.news.model.results.SpreadDetailsResults;
import com.rentania.news.model.results.SuggestedCareResults;
import com.rentania.news.model.results.UserAddressModifyResults;
import com.rentania.news.model.results.UserAvatarUploadResults;
import com.rentania.news.model.results.UserBindResults;
import com.rentania.news.model.results.UserCareListResults;
import com.rentania.news.model.results.UserFansListResults;
import com.rentania.news.model.results.UserIntroductionModifyResults;
import com.rentania.news.model.results.UserNickNameModifyResults;
import com.rentania.news.model.results.UserPushSettingsResults;
import com.rentania.news.model.results.UserSexModifyResults;
import com.rentania.news.model.results.UserUnBindResults;
import com.rentania.news.model.results.UserWriteArticlePermissionResults;
import com.rentania.news.model.results.ValidOldPhoneResults;
import com.rentania.news.model.results.WithDrawalsResults;
import com.rentania.news.model.results.WriteBarImgDelResults;
import com.rentania.news.net.Api;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Bound to BasePagerActivity, so getV() returns that activity. The handlers below rely on it
 * offering dismissLoading, respSuccess, respFail, sessionOverdue, finish and getAdapter. The
 * loading indicator is only dismissed in this class, never shown, so whatever showed it is outside
 * these methods.
 */
public class PBaseActivityPager extends XPresent<BasePagerActivity>
  {
    /**
     * Fixed page length of 10, open to subclasses and the package. The request methods here pass
     * the caller's RequestBody through unchanged, so any paging values in it are set by the caller
     * and not by this class.
     */
    protected static final int PAGE_SIZE = 10;

    /**
     * Hides the loading indicator 300 ms after the call instead of at once. The no-argument
     * Handler constructor binds to the calling thread's Looper, so this has to be called on a
     * thread that has one, such as the UI thread. The anonymous Runnable holds a reference to this
     * presenter until it fires.
     */
    private void showContent ()
      {
        new Handler().postDelayed(new Runnable()
          {
            @Override
            public void run ()
              {
                // getV() is evaluated when the Runnable runs, 300 ms after posting, not at the
                // moment showContent was called.
                getV().dismissLoading();
              }
          }, 300);

      }

    /**
     * 获取短信验证码
     */
    public void smsCode (RequestBody requestBody)
      {
        // The chain runs in a fixed order: XApi.getApiTransformer, then XApi.getScheduler, then
        // the view's bindToLifecycle, then subscribe. Every network method in this class repeats
        // these three compose steps in this order, so a change to the chain in one method usually
        // belongs in all of them.
        Api.getApiService().smsCode(requestBody).compose(XApi.<SmsCodeResults> getApiTransformer())
           .compose(XApi.<SmsCodeResults> getScheduler()).compose(getV().<SmsCodeResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<SmsCodeResults>()
             {
               // The server replied with a parsed body. Failures at transport level skip this
               // method and arrive in onFail instead.
               @Override
               public void onNext (SmsCodeResults results)
                 {
                   // Success does two things in order: the view gets the full results through
                   // respSuccess, then a fixed code-sent message is toasted. The user sees this
                   // confirmation whatever respSuccess does.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       getV().respSuccess(results);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_code_send_success));
                     }
                   else
                     {
                       // The server's own message is toasted before the branch, so it is shown
                       // both for an expired session and for an ordinary rejection.
                       ViewUtils.toast(results.getMsg());
                       // Session expiry is checked only after the success test fails. A response
                       // whose code is RESP_SESSION_OVERDUE reaches sessionOverdue and never
                       // respFail; every other non-success code reaches respFail with the whole
                       // results object.
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // Dismissal comes last here, after the view callbacks. respSuccess and respFail
                   // therefore run while the loading indicator is still showing.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // No usable response arrived. The indicator is hidden first, then the NetError
                   // itself goes to respFail. Because respFail is also given response objects and,
                   // further down, null, its parameter has to accept all of these.
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 登录
     */
    public void login (RequestBody requestBody)
      {
        // Login handling is the narrowest in this class. Loading is dismissed first, and a
        // non-success code only toasts the server message.
        Api.getApiService().login(requestBody).compose(XApi.<LoginResults> getApiTransformer())
           .compose(XApi.<LoginResults> getScheduler()).compose(getV().<LoginResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<LoginResults>()
             {
               @Override
               public void onNext (LoginResults results)
                 {
                   getV().dismissLoading();
                   // There is no session-expiry branch and no respFail call for a rejected login.
                   // The view learns of a rejection only through the toast; here respFail is
                   // reached only from onFail with a NetError.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // Transport failures still reach the view: the indicator is hidden, then
                   // respFail gets the NetError.
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取自选成员列表
     */
    public void getOptionalMemberListData (RequestBody requestBody)
      {
        // The generic parameters on each compose step must all name OptionalMemberListResults. The
        // transformer, scheduler and lifecycle binding are all typed to the same result class as
        // the subscriber.
        Api.getApiService().getOptionalMemberList(requestBody).compose(XApi
          .<OptionalMemberListResults> getApiTransformer()).compose(XApi.<OptionalMemberListResults> getScheduler())
           .compose(getV().<OptionalMemberListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<OptionalMemberListResults>()
             {
               @Override
               public void onNext (OptionalMemberListResults results)
                 {
                   // Dismissal comes first in this handler. The indicator is already hidden when
                   // respSuccess or respFail runs, the reverse of smsCode.
                   getV().dismissLoading();
                   // Trace: a body with code RESPONSE_SUCCESS is passed whole to respSuccess. A
                   // body with RESP_SESSION_OVERDUE is toasted and sent to sessionOverdue. Any
                   // other code is toasted and sent to respFail.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // On network failure this handler reports before dismissing, the reverse of the
                   // order in its own onNext.
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });

      }

    /**
     * 绑定
     */
    public void bindUserByType (RequestBody requestBody)
      {
        // Nothing is added to or checked in the body. Whatever selects the account kind to bind
        // travels inside the caller's RequestBody.
        Api.getApiService().bindUserByType(requestBody).compose(XApi.<UserBindResults> getApiTransformer())
           .compose(XApi.<UserBindResults> getScheduler()).compose(getV().<UserBindResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserBindResults>()
             {
               @Override
               public void onNext (UserBindResults results)
                 {
                   getV().dismissLoading();
                   // The standard contract applies. A successful bind gives respSuccess the
                   // UserBindResults, and App.userInfo is not updated in this class, so any
                   // refresh of the bind menu's stored state happens elsewhere.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // respFail runs before dismissLoading on transport failure, as in the other
                   // optional-list and binding requests.
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取自选列表
     */
    public void getOptionalListData (RequestBody requestBody)
      {
        // Loads the optional list. The list is handed over untouched as OptionalListResults.
        // Unlike the article lists, no converter runs here.
        Api.getApiService().getOptionalList(requestBody).compose(XApi.<OptionalListResults> getApiTransformer())
           .compose(XApi.<OptionalListResults> getScheduler()).compose(getV().<OptionalListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<OptionalListResults>()
             {
               @Override
               public void onNext (OptionalListResults results)
                 {
                   getV().dismissLoading();
                   // Loading is already dismissed at this point, so a slow respSuccess does not
                   // keep the indicator on screen.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // Transport failure reports first and hides the indicator afterwards.
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }


    /**
     * 解绑
     */
    public void unBindUserByType (RequestBody requestBody)
      {
        // The reverse of bindUserByType, with the same handler shape. The caller's body decides
        // what is unbound, and the UserUnBindResults is passed to the view as is.
        Api.getApiService().unBindUserByType(requestBody).compose(XApi.<UserUnBindResults> getApiTransformer())
           .compose(XApi.<UserUnBindResults> getScheduler()).compose(getV().<UserUnBindResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserUnBindResults>()
             {
               @Override
               public void onNext (UserUnBindResults results)
                 {
                   getV().dismissLoading();
                   // The outcome is decided only by the code field. A success code with an empty
                   // payload still counts as success.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // Network errors go to respFail as a NetError object, not as a
                   // UserUnBindResults.
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }


    /**
     * 获取悬赏详情数据
     */
    public void getRewardDetailsData (RequestBody requestBody)
      {
        // Loads reward details. When the view has an adapter, the response also feeds that adapter
        // before respSuccess is called.
        Api.getApiService().getRewardDetails(requestBody).compose(XApi.<RewardDetailsResults> getApiTransformer())
           .compose(XApi.<RewardDetailsResults> getScheduler()).compose(getV().<RewardDetailsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<RewardDetailsResults>()
             {
               @Override
               public void onNext (RewardDetailsResults results)
                 {
                   getV().dismissLoading();
                   // The adapter is filled only on a success code, so a failed or expired-session
                   // reply leaves whatever the adapter already showed.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // Utils.isEmpty guards against a view without an adapter. Such a view still
                       // receives respSuccess with the full results.
                       if ( !Utils.isEmpty(getV().getAdapter()) )
                         {
                           // The adapter first gets the whole payload as parent data, then the
                           // payload's item list as its rows. Keeping this order means the adapter
                           // already holds the parent object when its rows arrive.
                           getV().getAdapter().setParentData(results.getData());
                           getV().getAdapter().setData(results.getData().getItems());
                         }

                       // respSuccess runs after the adapter update, so the view's success handler
                       // sees an adapter that already holds the new rows.
                       getV().respSuccess(results);
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // Failure dismisses before reporting, unlike the optional-list handlers just
                   // above.
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取推荐关注
     */
    public void getSuggestedCareData (RequestBody requestBody)
      {
        // Loads suggested-care data. The standard contract applies, with dismissal before the view
        // callbacks.
        Api.getApiService().getSuggestedCareData(requestBody).compose(XApi.<SuggestedCareResults> getApiTransformer())
           .compose(XApi.<SuggestedCareResults> getScheduler()).compose(
          getV().<SuggestedCareResults> bindToLifecycle()).subscribe(new ApiSubscriber<SuggestedCareResults>()
          {
            @Override
            public void onNext (SuggestedCareResults results)
              {
                getV().dismissLoading();
                if ( results.getCode() == Const.RESPONSE_SUCCESS )
                  {
                    // The whole SuggestedCareResults goes to the view. No adapter is touched here
                    // even when the view has one.
                    getV().respSuccess(results);
                  }
                else
                  {
                    ViewUtils.toast(results.getMsg());
                    if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                      getV().sessionOverdue();
                    else
                      getV().respFail(results);
                  }
              }

            @Override
            protected void onFail (NetError e)
              {
                // respFail gets the NetError before the indicator is hidden.
                getV().respFail(e);
                getV().dismissLoading();
              }
          });
      }

    /**
     * 我写的
     */
    public void getWriteSelfData (RequestBody requestBody)
      {
        // Loads the caller's own articles. The raw list is converted with
        // getTransferMyWriteArticleItems before it is handed over.
        Api.getApiService().getMyArticles(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // respSuccess receives a List of MyWriteArticleResults here, not the
                       // HomeArticleResults object. The conversion, with its possible per-item
                       // toasts, runs inside onNext before the view sees anything.
                       getV().respSuccess(getTransferMyWriteArticleItems(results));
                     }
                   else
                     {
                       // Non-success replies are not converted. The original HomeArticleResults
                       // goes to respFail, so respFail can receive either the raw response or,
                       // from onFail, a NetError.
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // Dismissal comes after conversion and callbacks, so the indicator covers the
                   // conversion time too.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }
    
    /**
     * Same flow as getWriteSelfData against getUserWriteArticleData, but conversion uses
     * getTransferUserWriteArticleItems. That converter fixes the reward and sponsor flags to false
     * instead of reading them from the response.
     */
    public void getUserWriteArticleData (RequestBody requestBody)
      {
        Api.getApiService().getUserWriteArticleData(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // The converted list, not the response, is what the view receives on
                       // success.
                       getV().respSuccess(getTransferUserWriteArticleItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // Dismissal comes after the view callbacks, as in getWriteSelfData.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 我的发布
     */
    public void getSpreadSelfData (RequestBody requestBody)
      {
        // Loads the caller's own spread list. It shares getTransferSpreadCenterItems with
        // getSpreadCenterData, so both screens receive SpreadCenterResults.Item lists with
        // identical field mapping; only the endpoint differs.
        Api.getApiService().getSpreadSelfData(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   // Unlike the write-list requests, dismissal here comes before conversion, so
                   // the indicator is gone while items are being built.
                   getV().dismissLoading();
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // A conversion failure inside getTransferSpreadCenterItems still reaches
                       // respSuccess, with only the items built before the failure.
                       getV().respSuccess(getTransferSpreadCenterItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    
    /**
     * 发布中心
     */
    public void getSpreadCenterData (RequestBody requestBody)
      {
        // Loads the spread center through getSpreadArticles, with the same conversion and
        // dismissal order as getSpreadSelfData.
        Api.getApiService().getSpreadArticles(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   getV().dismissLoading();
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // respSuccess gets a List of SpreadCenterResults.Item. A page of zero beans
                       // yields an empty list, not null.
                       getV().respSuccess(getTransferSpreadCenterItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 数据转化
     */
    @NonNull
    private List<HeadLineResults.Item> getTransferCollectionItems (HomeArticleResults results)
      {
        // Builds one HeadLineResults.Item per DataBean. datas is assigned as the first statement
        // of the outer try, before anything that can throw, so the method returns an empty or
        // partial list and not null. If getData() returns null, the for-each throws at once, the
        // outer catch toasts once, and an empty list is returned.
        List<HeadLineResults.Item> datas = null;
        // An exception while converting one item is caught and shown as a generic system-error
        // toast; that item is skipped and the rest are still converted.
        try
          {
            datas = new ArrayList<>();
            for ( HomeArticleResults.DataBean bean : results.getData() )
              {
                try
                  {
                    HeadLineResults.Item item = new HeadLineResults.Item();
                    // Id and author id are copied unchanged. Nothing here checks for duplicates,
                    // so two beans with one id become two items.
                    item.setId(bean.getId());
                    item.setAuthID(bean.getAuthor_id());
                    // The publish time is reformatted through DateUtils.getNormalFormatDate. It
                    // runs inside the item try, so if it throws only this item is dropped.
                    item.setNoticeDate(DateUtils.getNormalFormatDate(bean.getPublishtime()));
                    item.setTitle(bean.getTitle());
                    item.setTarget(bean.getTarget());
                    // The article body is parsed as HTML only to collect image URLs. A null result
                    // from HtmlParser.parse is replaced by an empty list, so the loop below runs
                    // zero times and the item gets the no-image layout.
                    List<IHtmlElement> children = HtmlParser.parse(bean.getContent());
                    List<String> images = new ArrayList<>();
                    for ( IHtmlElement child : children == null ? new ArrayList<IHtmlElement>() : children )
                      {
                        // Only the first three ImgElement children are kept, in document order.
                        // The loop still visits every element; later images are just not added.
                        if ( child instanceof ImgElement && images.size() < 3 )
                          images.add(((ImgElement) child).getImgUrl());
                      }
                    // Layout by image count: 0 images gives view type 3, 1 gives 2, 3 gives 1.
                    // With exactly 2, type 2 is used and the second URL is removed. An article
                    // whose images are A and B is therefore shown as a one-image item holding only
                    // A.
                    if ( images.size() == 0 )
                      item.setViewType(3);
                    else if ( images.size() == 1 )
                      item.setViewType(2);
                    else if ( images.size() == 2 )
                      {
                        item.setViewType(2);
                        images.remove(1);
                      }
                    else if ( images.size() == 3 )
                      item.setViewType(1);
                    // The list stored here has already been trimmed, so it holds 0, 1 or 3 URLs
                    // and never 2.
                    item.setImages(images);
                    item.setAuth(bean.getAuthor());
                    // Like and comment counts are copied as the bean holds them, with no
                    // defaulting.
                    item.setLikeCount(bean.getDiggtimes());
                    item.setCommCount(bean.getCommenttimes());
                    // BigDecimal(String) needs a plain numeric string. A null or malformed money value
                    // throws, and that lands in the item's catch below.
                    item.setMoney(new BigDecimal(bean.getMoney()));
                    // showNotice is 1 only when the type equals Const.TYPE_ITEM_NOTICE_STR, while
                    // the notice flag two lines down compares against the home_type_notice string
                    // resource instead. A null type throws on equals and drops the item.
                    item.setShowNotice(bean.getType().equals(Const.TYPE_ITEM_NOTICE_STR) ? 1 : 0);
                    // News and report markers are forced off for every item this converter builds.
                    item.setShowNews(0);
                    item.setShowReport(0);
                    item.setNotice(bean.getType().equals(ResUtil.getString(R.string.home_type_notice)));
                    // setUrl receives the same content string that was parsed for images above.
                    item.setUrl(bean.getContent());
                    datas.add(item);
                  } catch ( Exception e )
                  {
                    // Each failing item raises its own toast. Three malformed beans in one page
                    // produce three system-error toasts, and the page shows the remaining items.
                    ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                  }
              }
          } catch ( Exception e )
          {
            // Reached only when the iteration itself fails, for example on a null bean list. The
            // list built so far is kept and returned below.
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
          }

        return datas;
      }

    /**
     * 数据转化
     */
    @NonNull
    private List<SpreadCenterResults.Item> getTransferSpreadCenterItems (HomeArticleResults results)
      {
        // Uses the same image and layout rules as the collection converter, but with no per-item
        // try. The first bean that throws ends the loop, the outer catch toasts once, and the
        // items converted before it are returned. If the fourth of ten beans fails, the view
        // receives three items.
        List<SpreadCenterResults.Item> datas = null;
        try
          {
            datas = new ArrayList<>();
            for ( HomeArticleResults.DataBean bean : results.getData() )
              {
                // Spread items carry no publish date and no notice flags. Instead they copy the
                // spread-specific fields further down.
                SpreadCenterResults.Item item = new SpreadCenterResults.Item();
                item.setId(bean.getId());
                item.setAuthID(bean.getAuthor_id());
                item.setTitle(bean.getTitle());
                item.setTarget(bean.getTarget());
                // A null parse result is treated as no images, which gives view type 3 as in the
                // other converters.
                List<IHtmlElement> children = HtmlParser.parse(bean.getContent());
                List<String> images = new ArrayList<>();
                for ( IHtmlElement child : children == null ? new ArrayList<IHtmlElement>() : children )
                  {
                    if ( child instanceof ImgElement && images.size() < 3 )
                      images.add(((ImgElement) child).getImgUrl());
                  }
                // Same mapping as above: 0 images gives 3, 1 or 2 give 2 (with the second of two
                // dropped), and 3 gives 1.
                if ( images.size() == 0 )
                  item.setViewType(3);
                else if ( images.size() == 1 )
                  item.setViewType(2);
                else if ( images.size() == 2 )
                  {
                    item.setViewType(2);
                    images.remove(1);
                  }
                else if ( images.size() == 3 )
                  item.setViewType(1);
                item.setImages(images);
                item.setAuth(bean.getAuthor());
                item.setLikeCount(bean.getDiggtimes());
                item.setCommCount(bean.getCommenttimes());
                // No BigDecimal conversion happens here, unlike the other three converters. A
                // money value that would fail to parse elsewhere does not throw at this point.
                item.setMoney(bean.getMoney());
                item.setShowNews(0);
                item.setShowReport(0);
                // The spread id, spread time, price, total and fetched count are copied straight
                // from the bean with no checks, so their ranges are whatever the server sent.
                item.setSprid(bean.getSprid());
                item.setSprtime(bean.getSprtime());
                item.setPrice(bean.getPrice());
                item.setTotal(bean.getTotal());
                item.setFetched(bean.getFetched());
                datas.add(item);
              }
          } catch ( Exception e )
          {
            // A single toast covers any failure in the loop, whichever bean caused it.
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
          }

        return datas;
      }

    /**
     * 数据转化
     */
    @NonNull
    private List<MyWriteArticleResults> getTransferMyWriteArticleItems (HomeArticleResults results)
      {
        // Builds MyWriteArticleResults items with the shared image and layout rules. The per-item
        // try works as in the collection converter: one bad bean costs one toast and one missing
        // row, and the rest of the page survives.
        List<MyWriteArticleResults> datas = null;
        try
          {
            datas = new ArrayList<>();
            for ( HomeArticleResults.DataBean bean : results.getData() )
              {
                try
                  {
                    MyWriteArticleResults item = new MyWriteArticleResults();
                    item.setId(bean.getId());
                    item.setTitle(bean.getTitle());
                    item.setTarget(bean.getTarget());
                    // HTML parsing is repeated here for each bean. For a long article this is the
                    // most expensive step of the conversion.
                    List<IHtmlElement> children = HtmlParser.parse(bean.getContent());
                    List<String> images = new ArrayList<>();
                    for ( IHtmlElement child : children == null ? new ArrayList<IHtmlElement>() : children )
                      {
                        if ( child instanceof ImgElement && images.size() < 3 )
                          images.add(((ImgElement) child).getImgUrl());
                      }
                    // Layout choice is the same three-way mapping as above. Two images become one,
                    // and the second URL is removed from the list.
                    if ( images.size() == 0 )
                      item.setViewType(3);
                    else if ( images.size() == 1 )
                      item.setViewType(2);
                    else if ( images.size() == 2 )
                      {
                        item.setViewType(2);
                        images.remove(1);
                      }
                    else if ( images.size() == 3 )
                      item.setViewType(1);
                    item.setImages(images);
                    item.setAuthID(bean.getAuthor_id());
                    item.setAuth(bean.getAuthor());
                    item.setLikeCount(bean.getDiggtimes());
                    item.setCommCount(bean.getCommenttimes());
                    // Money is parsed with BigDecimal(String). A null or non-numeric value throws,
                    // and the catch below drops this item.
                    item.setMoney(new BigDecimal(bean.getMoney()));
                    item.setShowNews(0);
                    item.setShowReport(0);
                    // Both flags come from counts. rewards of 2 gives
                    // Utils.getIntegerForBool(true) and rewards of 0 gives
                    // getIntegerForBool(false); spreads is mapped the same way on the next line.
                    // Negative counts count as false.
                    item.setIsHaveReward(Utils.getIntegerForBool((bean.getRewards() > 0)));
                    item.setIsHaveSponsor(Utils.getIntegerForBool(bean.getSpreads() > 0));
                    datas.add(item);
                  } catch ( Exception e )
                  {
                    // The item is skipped, not replaced with a placeholder, so the returned list
                    // can be shorter than the page the server sent.
                    ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                  }
              }
          } catch ( Exception e )
          {
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
          }

        return datas;
      }


    /**
     * 数据转化
     */
    @NonNull
    private List<MyWriteArticleResults> getTransferUserWriteArticleItems (HomeArticleResults results)
      {
        // Identical to getTransferMyWriteArticleItems except for the two flag lines near the end,
        // which ignore the bean's reward and spread counts.
        List<MyWriteArticleResults> datas = null;
        try
          {
            datas = new ArrayList<>();
            for ( HomeArticleResults.DataBean bean : results.getData() )
              {
                try
                  {
                    MyWriteArticleResults item = new MyWriteArticleResults();
                    item.setId(bean.getId());
                    item.setTitle(bean.getTitle());
                    item.setTarget(bean.getTarget());
                    List<IHtmlElement> children = HtmlParser.parse(bean.getContent());
                    List<String> images = new ArrayList<>();
                    for ( IHtmlElement child : children == null ? new ArrayList<IHtmlElement>() : children )
                      {
                        if ( child instanceof ImgElement && images.size() < 3 )
                          images.add(((ImgElement) child).getImgUrl());
                      }
                    if ( images.size() == 0 )
                      item.setViewType(3);
                    else if ( images.size() == 1 )
                      item.setViewType(2);
                    else if ( images.size() == 2 )
                      {
                        item.setViewType(2);
                        images.remove(1);
                      }
                    else if ( images.size() == 3 )
                      item.setViewType(1);
                    item.setImages(images);
                    item.setAuthID(bean.getAuthor_id());
                    item.setAuth(bean.getAuthor());
                    item.setLikeCount(bean.getDiggtimes());
                    item.setCommCount(bean.getCommenttimes());
                    // The money parse can throw here too; the item is then dropped by the catch
                    // below.
                    item.setMoney(new BigDecimal(bean.getMoney()));
                    item.setShowNews(0);
                    item.setShowReport(0);
                    // Both flags are fixed to getIntegerForBool(false). Items from this converter
                    // never carry a true reward or sponsor flag, whatever the counts say.
                    item.setIsHaveReward(Utils.getIntegerForBool(false));
                    item.setIsHaveSponsor(Utils.getIntegerForBool(false));
                    datas.add(item);
                  } catch ( Exception e )
                  {
                    // One toast per dropped item, as in the other per-item converters.
                    ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                  }
              }
          } catch ( Exception e )
          {
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
          }

        return datas;
      }

    /**
     * 获取发布详情数据
     */
    public void getSpreadDetailsData (RequestBody requestBody)
      {
        // Loads spread details and passes the SpreadDetailsResults to the view unchanged. Unlike
        // the reward and sponsor detail requests, no adapter is filled here.
        Api.getApiService().getSpreadDetailsData(requestBody).compose(XApi.<SpreadDetailsResults> getApiTransformer())
           .compose(XApi.<SpreadDetailsResults> getScheduler()).compose(getV().<SpreadDetailsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<SpreadDetailsResults>()
             {
               @Override
               public void onNext (SpreadDetailsResults results)
                 {
                   getV().dismissLoading();
                   // Success reaches respSuccess only, so the view has to populate its own widgets
                   // from the results.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       getV().respSuccess(results);
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   // Transport failure reports first and hides the indicator afterwards.
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取赞助详情数据
     */
    public void getSponsorDetailsData (RequestBody requestBody)
      {
        // Same shape as getRewardDetailsData. The sponsor payload becomes the adapter's parent
        // data and its items become the adapter rows, when an adapter exists.
        Api.getApiService().getSponsorDetails(requestBody).compose(XApi.<SponsorDetailsResults> getApiTransformer())
           .compose(XApi.<SponsorDetailsResults> getScheduler()).compose(getV().<SponsorDetailsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<SponsorDetailsResults>()
             {
               @Override
               public void onNext (SponsorDetailsResults results)
                 {
                   getV().dismissLoading();
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // Without an adapter the update is skipped, but respSuccess still runs.
                       if ( !Utils.isEmpty(getV().getAdapter()) )
                         {
                           getV().getAdapter().setParentData(results.getData());
                           // Rows are replaced, not appended. A second call replaces the first
                           // page's rows rather than adding to them.
                           getV().getAdapter().setData(results.getData().getItems());
                         }

                       getV().respSuccess(results);
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   // Dismiss first, then report the NetError.
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 关注用户/自选公司
     */
    public void followUserOrCompany (RequestBody requestBody)
      {
        // Follows a user or adds a company to the optional list, depending on the caller's body.
        // On success it posts two bus events before informing the view.
        Api.getApiService().followUserOrCompany(requestBody).compose(XApi.<FollowUserOrCompanyResults> getApiTransformer())
           .compose(XApi.<FollowUserOrCompanyResults> getScheduler()).compose(getV().<FollowUserOrCompanyResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<FollowUserOrCompanyResults>()
             {
               @Override
               public void onNext (FollowUserOrCompanyResults results)
                 {
                   getV().dismissLoading();
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // Both events are posted before respSuccess. They are plain String literals
                       // sent through BusProvider.getBus(), so renaming one means changing every
                       // place that listens for it.
                       BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
                       BusProvider.getBus().post("EBUS_OPTIONAL_LIST_REFRESH");
                       // Even when the follow changes both user info and the optional list,
                       // respSuccess receives only this response. Other screens are updated
                       // through the two events above.
                       getV().respSuccess(results);
                     }
                   else
                     {
                       // A failed follow posts no events, so listeners keep their previous state.
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取公司列表
     */
    public void getCompanyListData (RequestBody requestBody)
      {
        // Loads the company list and passes it straight through. Dismissal comes after the
        // callbacks.
        Api
          .getApiService()
          .getCompanyList(requestBody)
          .compose(XApi.<CompanyListResults> getApiTransformer())
          .compose(XApi.<CompanyListResults> getScheduler())
          .compose(getV().<CompanyListResults> bindToLifecycle())
          .subscribe(new ApiSubscriber<CompanyListResults>()
            {
              @Override
              public void onNext (CompanyListResults results)
                {
                  // No conversion or adapter work is done. The whole CompanyListResults goes to
                  // respSuccess.
                  if ( results.getCode() == Const.RESPONSE_SUCCESS )
                    {
                      getV().respSuccess(results);
                    }
                  else
                    {
                      ViewUtils.toast(results.getMsg());
                      if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                        getV().sessionOverdue();
                      else
                        getV().respFail(results);
                    }
                  // Reached on every parsed reply, success or not, so the indicator is always
                  // hidden once onNext finishes without throwing.
                  getV().dismissLoading();
                }

              @Override
              protected void onFail (NetError e)
                {
                  // A network error hides the indicator before reporting, the opposite of this
                  // handler's own onNext order.
                  getV().dismissLoading();
                  getV().respFail(e);
                }
            });
      }

    /**
     * 个人中心获取粉丝列表
     */
    public void getSelfFansListData (RequestBody requestBody)
      {
        // Fans list for the signed-in user's own page. It differs from getOtherUserFansListData
        // only in the endpoint; whose list is returned is decided by that endpoint and the
        // caller's body.
        Api.getApiService().getSelfFansListData(requestBody).compose(XApi.<UserFansListResults> getApiTransformer())
           .compose(XApi.<UserFansListResults> getScheduler()).compose(getV().<UserFansListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserFansListResults>()
             {
               @Override
               public void onNext (UserFansListResults results)
                 {
                   // The UserFansListResults reaches the view unchanged. Paging state, if any,
                   // lives in the view.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // Dismissal comes after the view callbacks.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取其他用户的粉丝列表
     */
    public void getOtherUserFansListData (RequestBody requestBody)
      {
        // Fans list for another user, same flow as getSelfFansListData. The target user is
        // identified only by the caller's body.
        Api.getApiService().getOtherUserFansListData(requestBody).compose(XApi.<UserFansListResults> getApiTransformer())
           .compose(XApi.<UserFansListResults> getScheduler()).compose(getV().<UserFansListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserFansListResults>()
             {
               @Override
               public void onNext (UserFansListResults results)
                 {
                   // Success and failure both carry the same UserFansListResults type, so the view
                   // can tell them apart only by which callback runs.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 举报
     */
    public void report (RequestBody requestBody)
      {
        // Submits a report built by the caller. The reply is handled with the standard contract,
        // with dismissal at the end.
        Api.getApiService().report(requestBody).compose(XApi.<ReportingResults> getApiTransformer())
           .compose(XApi.<ReportingResults> getScheduler()).compose(getV().<ReportingResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ReportingResults>()
             {
               @Override
               public void onNext (ReportingResults results)
                 {
                   // A success code is passed on without any toast here. Any confirmation shown to
                   // the user is up to respSuccess.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // The indicator stays up through respSuccess or respFail and is hidden
                   // afterwards.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取个人中心关注列表数据
     */
    public void getSelfCareListData (RequestBody requestBody)
      {
        // Care list for the signed-in user's own page, passed through as UserCareListResults.
        Api.getApiService().getSelfCareListData(requestBody).compose(XApi.<UserCareListResults> getApiTransformer())
           .compose(XApi.<UserCareListResults> getScheduler()).compose(getV().<UserCareListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserCareListResults>()
             {
               @Override
               public void onNext (UserCareListResults results)
                 {
                   // No adapter update happens here, unlike the detail requests.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }


    /**
     * 获取其他的用户关注列表数据
     */
    public void getOtherUserCareListData (RequestBody requestBody)
      {
        // Care list for another user. Only the endpoint differs from getSelfCareListData; the same
        // UserCareListResults type arrives in respSuccess.
        Api.getApiService().getOtherUserCareListData(requestBody).compose(XApi.<UserCareListResults> getApiTransformer())
           .compose(XApi.<UserCareListResults> getScheduler()).compose(getV().<UserCareListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserCareListResults>()
             {
               @Override
               public void onNext (UserCareListResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 上传文章图片
     */
    public void uploadArticleImage (Map<String, String> params, MultipartBody.Part filePart)
      {
        // Uploads one article image as a multipart request. The params map and file part go to the
        // API unchanged, so building the file part, and any size or type limits, is left to the
        // caller.
        Api.getApiService().uploadArticleImage(params, filePart).compose(XApi.<ArticleImgUploadResults> getApiTransformer())
           .compose(XApi.<ArticleImgUploadResults> getScheduler()).compose(getV().<ArticleImgUploadResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ArticleImgUploadResults>()
             {
               @Override
               public void onNext (ArticleImgUploadResults results)
                 {
                   // A parsed reply, success or not, leaves the loading indicator up. In this
                   // method only onFail calls dismissLoading.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       // The server message is still toasted before the session check, as
                       // everywhere else.
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // On transport failure the indicator is hidden and the NetError is reported.
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 上传实名认证的身份证图片
     */
    public void uploadIDCardImage (Map<String, String> params, MultipartBody.Part filePart)
      {
        // Uploads an ID card image with the same multipart call shape and the same handler as
        // uploadArticleImage.
        Api.getApiService().uploadIDCardImage(params, filePart).compose(XApi.<IDCardImgUploadResults> getApiTransformer())
           .compose(XApi.<IDCardImgUploadResults> getScheduler()).compose(getV().<IDCardImgUploadResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<IDCardImgUploadResults>()
             {
               @Override
               public void onNext (IDCardImgUploadResults results)
                 {
                   // As with the article image, onNext does not dismiss loading on either path.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 上传头像
     */
    public void uploadUserAvatar (Map<String, String> params, MultipartBody.Part filePart)
      {
        // Uploads an avatar with the same multipart handling. The response is passed on without
        // updating App.userInfo in this class.
        Api.getApiService().uploadUserAvatar(params, filePart).compose(XApi.<UserAvatarUploadResults> getApiTransformer())
           .compose(XApi.<UserAvatarUploadResults> getScheduler()).compose(getV().<UserAvatarUploadResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserAvatarUploadResults>()
             {
               @Override
               public void onNext (UserAvatarUploadResults results)
                 {
                   // The indicator stays visible after a parsed reply, since only onFail dismisses
                   // it here.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取行业列表
     */
    public void getIndustryListData (RequestBody requestBody)
      {
        // Loads the industry list with the standard contract, dismissing after the callbacks.
        Api.getApiService().getIndustryList(requestBody).compose(XApi.<IndustryListResults> getApiTransformer())
           .compose(XApi.<IndustryListResults> getScheduler()).compose(getV().<IndustryListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<IndustryListResults>()
             {
               @Override
               public void onNext (IndustryListResults results)
                 {
                   // The whole IndustryListResults reaches the view. The list is not cached here,
                   // so every call hits the network.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取钱包数据
     */
    public void getWalletData (RequestBody requestBody)
      {
        // Wallet data comes from the getMoneyData endpoint. The MyWalletResults is passed through
        // unchanged.
        Api.getApiService().getMoneyData(requestBody).compose(XApi.<MyWalletResults> getApiTransformer())
           .compose(XApi.<MyWalletResults> getScheduler()).compose(getV().<MyWalletResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<MyWalletResults>()
             {
               @Override
               public void onNext (MyWalletResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }

                   // Dismissal comes after the callbacks, so respSuccess runs with the indicator
                   // still showing.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 提现
     */
    public void withDrawals (RequestBody requestBody)
      {
        // Submits a withdrawal built by the caller. This method does not post
        // EBUS_USER_INFO_UPDATE, unlike fetchRedPacket.
        Api.getApiService().withDrawals(requestBody).compose(XApi.<WithDrawalsResults> getApiTransformer())
           .compose(XApi.<WithDrawalsResults> getScheduler()).compose(getV().<WithDrawalsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<WithDrawalsResults>()
             {
               @Override
               public void onNext (WithDrawalsResults results)
                 {
                   // Success and failure come only from the code field. No amount check happens
                   // here.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }

                   // The indicator is hidden after the view has handled the outcome.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 保存/发布文章
     */
    public void saveOrReleaseArticle (RequestBody requestBody)
      {
        // Saves or publishes an article. Which of the two happens is carried in the caller's body;
        // this method treats both the same way.
        Api.getApiService().saveOrReleaseArticle(requestBody).compose(XApi.<SaveOrReleaseArticleResults> getApiTransformer())
           .compose(XApi.<SaveOrReleaseArticleResults> getScheduler()).compose(
          getV().<SaveOrReleaseArticleResults> bindToLifecycle()).subscribe(new ApiSubscriber<SaveOrReleaseArticleResults>()
          {
            @Override
            public void onNext (SaveOrReleaseArticleResults results)
              {
                // Dismissal comes first, so the indicator is gone before the view reacts to the
                // save result.
                getV().dismissLoading();
                if ( results.getCode() == Const.RESPONSE_SUCCESS )
                  getV().respSuccess(results);
                else
                  {
                    ViewUtils.toast(results.getMsg());
                    if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                      getV().sessionOverdue();
                    else
                      getV().respFail(results);
                  }
              }

            @Override
            protected void onFail (NetError e)
              {
                getV().dismissLoading();
                // Network errors are reported after the indicator is hidden.
                getV().respFail(e);
              }
          });
      }

    /**
     * 发布文章
     */
    public void spreadArticle (RequestBody requestBody)
      {
        // Spreads an article with the standard contract, dismissing after the view callbacks.
        Api.getApiService().spreadArticle(requestBody).compose(XApi.<ArticleSpreadResults> getApiTransformer())
           .compose(XApi.<ArticleSpreadResults> getScheduler()).compose(getV().<ArticleSpreadResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ArticleSpreadResults>()
             {
               @Override
               public void onNext (ArticleSpreadResults results)
                 {
                   // The ArticleSpreadResults goes straight to the view. No list refresh or bus
                   // event is triggered here.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // Reached on success and on both failure branches alike.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * Sends the caller's body to getOptionalAddData with the standard contract and dismissal
     * first. Nothing is posted on the bus here, unlike followUserOrCompany.
     */
    public void getOptionalAddData (RequestBody requestBody)
      {
        Api.getApiService().getOptionalAddData(requestBody).compose(XApi.<OptionalAddResults> getApiTransformer())
           .compose(XApi.<OptionalAddResults> getScheduler()).compose(getV().<OptionalAddResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<OptionalAddResults>()
             {
               @Override
               public void onNext (OptionalAddResults results)
                 {
                   getV().dismissLoading();
                   // The OptionalAddResults reaches respSuccess untouched.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // respFail runs before dismissLoading on transport failure.
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 获取其他用户自选列表页数据 */
    public void getUserOptionalData (RequestBody requestBody)
      {
        // Loads another user's optional list, passed through as OtherUserOptionalListResults with
        // dismissal first.
        Api.getApiService().getUserOptionalData(requestBody).compose(XApi.<OtherUserOptionalListResults> getApiTransformer())
           .compose(XApi.<OtherUserOptionalListResults> getScheduler()).compose(
          getV().<OtherUserOptionalListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<OtherUserOptionalListResults>()
             {
               @Override
               public void onNext (OtherUserOptionalListResults results)
                 {
                   getV().dismissLoading();
                   // Session expiry is still checked for another user's data, because the request
                   // itself can be rejected as overdue.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 获取聊天列表的数据 */
    public void getChatListData (RequestBody requestBody)
      {
        // Loads chat list data with the standard contract. The whole ChatPageResults is handed
        // over.
        Api.getApiService().getChatListData(requestBody).compose(XApi.<ChatPageResults> getApiTransformer())
           .compose(XApi.<ChatPageResults> getScheduler()).compose(getV().<ChatPageResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ChatPageResults>()
             {
               @Override
               public void onNext (ChatPageResults results)
                 {
                   getV().dismissLoading();
                   // Dismissal precedes the view callbacks in this handler.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 获取消息中心的数据 */
    public void getNoticeCenterData (RequestBody requestBody)
      {
        // Loads notice center data with the same flow as getChatListData.
        Api.getApiService().getNoticeCenterData(requestBody).compose(XApi.<NoticeCenterResults> getApiTransformer())
           .compose(XApi.<NoticeCenterResults> getScheduler()).compose(getV().<NoticeCenterResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<NoticeCenterResults>()
             {
               @Override
               public void onNext (NoticeCenterResults results)
                 {
                   getV().dismissLoading();
                   // The NoticeCenterResults goes to respSuccess unchanged; any unread counting
                   // happens in the view.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取构成个人中心的列表数据
     */
    public void getUserPageMenu (RequestBody empty)
      {
        // The RequestBody parameter is ignored and the call goes straight to the private
        // no-argument overload, so passing null is harmless.
        getUserPageMenu();
      }

    /**
     * 用户页面数据
     */
    private void getUserPageMenu ()
      {
        // Builds five fixed rows for the user page, each with an icon, a name from string
        // resources and a right arrow. Nothing here depends on App.userInfo.
        GroupListMenuModel menuModel = new GroupListMenuModel();
        List<GroupListMenuModel.Item> list = new ArrayList<>();

        GroupListMenuModel.Item item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(true);
        item.setIntIconRes(R.drawable.ic_user_menu_optional);
        item.setStrMenuName(ResUtil.getString(R.string.user_home_optional));
        // Divider flags are set per row rather than by position. The first row has a divider and
        // no bottom divider, the second has both, the third only a bottom divider. Moving a row
        // keeps its own flag pair.
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        list.add(item);

        // The same local variable is reused for each new row. Each Item is a fresh object, so rows
        // share no state.
        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(true);
        item.setIntIconRes(R.drawable.ic_user_menu_write_article);
        item.setStrMenuName(ResUtil.getString(R.string.user_home_article));
        item.setShowDivider(true);
        item.setShowBottomDivider(true);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(true);
        item.setIntIconRes(R.drawable.ic_user_menu_collect_article);
        item.setStrMenuName(ResUtil.getString(R.string.user_home_collection_article));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(true);
        item.setIntIconRes(R.drawable.ic_user_menu_forward_article);
        item.setStrMenuName(ResUtil.getString(R.string.user_home_forward_article));
        item.setShowDivider(false);
        item.setShowBottomDivider(false);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(true);
        item.setIntIconRes(R.drawable.ic_user_menu_comment);
        item.setStrMenuName(ResUtil.getString(R.string.user_home_comment));
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        list.add(item);

        // The model is filled and then read straight back, so the adapter receives exactly this
        // list instance.
        menuModel.setResults(list);
        // Unlike the network handlers, no Utils.isEmpty check guards the adapter here. Calling
        // this builder needs a view whose getAdapter() returns one.
        getV().getAdapter().setData(menuModel.getResults());
        getV().dismissLoading();
      }

    /**
     * 获取构成绑定菜单的列表数据
     */
    public void getUserBindMenu ()
      {
        // Public entry for the bind menu. Unlike the other menu entries it takes no RequestBody.
        getUserBindMenuData();
      }

    /**
     * 页面数据
     */
    private void getUserBindMenuData ()
      {
        // Builds four rows, for the mobile number and three account bindings, from the shared
        // App.userInfo.
        GroupListMenuModel menuModel = new GroupListMenuModel();
        List<GroupListMenuModel.Item> list = new ArrayList<>();

        // All three levels of App.userInfo must be present. If any is empty, the method toasts and
        // returns before touching the adapter or calling dismissLoading, so the loading indicator
        // is left as it was.
        if ( Utils.isEmpty(App.userInfo) || Utils.isEmpty(App.userInfo.getData()) || Utils.isEmpty(
          App.userInfo.getData().getUserInfo()) )
          {
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_bind_data_not_find));

            return;
          }

        GroupListMenuModel.Item item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        // Rows here set showMenuMaxIcon instead of showMenuIcon and turn showRightIcon off, unlike
        // the user page menu.
        item.setShowMenuMaxIcon(true);
        item.setIntIconRes(R.drawable.ic_phone);
        item.setStrMenuName(ResUtil.getString(R.string.user_bind_phone));
        // The mobile row shows the not-bound text when the number is empty, and otherwise the
        // number as returned by Utils.hideMobile.
        item.setStrRightTxt(
          (Utils.isEmpty(App.userInfo.getData().getUserInfo().getMobile()) ? ResUtil.getString(R.string.user_not_bind) : Utils
            .hideMobile(App.userInfo.getData().getUserInfo().getMobile())));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        item.setShowDivider(true);
        item.setShowBottomDivider(true);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuMaxIcon(true);
        item.setIntIconRes(R.drawable.ic_wechat);
        item.setStrMenuName(ResUtil.getString(R.string.user_bind_wechat));
        // Utils.getBoolean on the wxbind field decides whether the row shows the wxnickname value
        // or the not-bound text. A bound account with an empty nickname therefore shows an empty
        // right-hand text.
        item.setStrRightTxt((
          Utils.getBoolean(App.userInfo.getData().getUserInfo().getWxbind()) ? App.userInfo.getData().getUserInfo()
            .getWxnickname() : ResUtil.getString(R.string.user_not_bind)));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuMaxIcon(true);
        item.setIntIconRes(R.drawable.ic_qq);
        item.setStrMenuName(ResUtil.getString(R.string.user_bind_tencent));
        // Same rule with the qqbind and qqnickname fields.
        item.setStrRightTxt((
          Utils.getBoolean(App.userInfo.getData().getUserInfo().getQqbind()) ? App.userInfo.getData().getUserInfo()
            .getQqnickname() : ResUtil.getString(R.string.user_not_bind)));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuMaxIcon(true);
        item.setIntIconRes(R.drawable.ic_weibo);
        item.setStrMenuName(ResUtil.getString(R.string.user_bind_weibo));
        // Same rule with the weibobind and weibonickname fields. This last row turns off both
        // dividers.
        item.setStrRightTxt((
          Utils.getBoolean(App.userInfo.getData().getUserInfo().getWeibobind()) ? App.userInfo.getData().getUserInfo()
            .getWeibonickname() : ResUtil.getString(R.string.user_not_bind)));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        item.setShowDivider(false);
        item.setShowBottomDivider(false);
        list.add(item);

        menuModel.setResults(list);
        // As in the user page menu, the adapter is used without a null guard.
        getV().getAdapter().setData(menuModel.getResults());
        getV().dismissLoading();
      }

    /**
     * 获取作者评论
     */
    public void getAuthCommData (RequestBody requestBody)
      {
        // Loads comments through getCommComments. The handler body is wrapped in a try, so an
        // exception anywhere in onNext, including inside the view's respSuccess or respFail,
        // triggers the recovery in the catch.
        Api.getApiService().getCommComments(requestBody).compose(XApi.<CommentsResults> getApiTransformer())
           .compose(XApi.<CommentsResults> getScheduler()).compose(getV().<CommentsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CommentsResults>()
             {
               @Override
               public void onNext (CommentsResults results)
                 {
                   try
                     {
                       // Dismissal is the first statement inside the try, so it has already run
                       // before any exception in the callbacks can occur.
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // respFail receives null here, so the view's respFail has to tolerate a
                       // null argument alongside NetError and response objects.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       // finish() closes the activity on any handling error, and dismissLoading
                       // comes after it, so the dismissal runs on an activity that is already
                       // finishing.
                       getV().finish();
                       getV().dismissLoading();
                     }

                 }

               @Override
               protected void onFail (NetError e)
                 {
                   // A transport failure does not finish the activity; only exceptions while
                   // handling a parsed reply do.
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }


    /**
     * 获取公司评论
     */
    public void getCompAuthCommData (RequestBody requestBody)
      {
        // Loads company comments through getCompCommComments. The try and catch recovery is the
        // same as getAuthCommData.
        Api.getApiService().getCompCommComments(requestBody).compose(XApi.<CommentsResults> getApiTransformer())
           .compose(XApi.<CommentsResults> getScheduler()).compose(getV().<CommentsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CommentsResults>()
             {
               @Override
               public void onNext (CommentsResults results)
                 {
                   try
                     {
                       // Dismissed first inside the try, as in the other comment loaders.
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // The same four-step recovery applies: respFail(null), a system-error
                       // toast, finish, then dismiss.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }

                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 添加评论
     */
    public void addComments (RequestBody requestBody)
      {
        // Posts a new comment and reports a CommentsAddResults. An exception while handling the
        // reply closes the screen through the catch.
        Api.getApiService().addComments(requestBody).compose(XApi.<CommentsAddResults> getApiTransformer())
           .compose(XApi.<CommentsAddResults> getScheduler()).compose(getV().<CommentsAddResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CommentsAddResults>()
             {
               @Override
               public void onNext (CommentsAddResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // A success code goes to respSuccess. This method does not reload the
                       // comment list; any refresh after posting is up to the view.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // The catch runs even if the failure happened inside respSuccess, so a
                       // crash in the view's handler still closes the activity.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }


    /**
     * 文章分享,响应参数Key
     */
    public void articleForAppParams (RequestBody requestBody)
      {
        // Requests the share parameters for an article and hands back the
        // ShareArticleForAppResults. The same try and catch recovery with finish() applies.
        Api.getApiService().articleForAppParams(requestBody).compose(XApi.<ShareArticleForAppResults> getApiTransformer())
           .compose(XApi.<ShareArticleForAppResults> getScheduler()).compose(getV().<ShareArticleForAppResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ShareArticleForAppResults>()
             {
               @Override
               public void onNext (ShareArticleForAppResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // The share response reaches respSuccess unchanged; building any share
                       // content from it is left to the view.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // A handling error finishes the activity even though this is only a share
                       // lookup.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 给公司评论点赞和取消点赞
     */
    public void fabulousOrCancelComComm (RequestBody requestBody)
      {
        // Toggles a like on a company comment. Loading is dismissed first inside the try.
        Api.getApiService().fabulousOrCancelComComm(requestBody).compose(XApi.<CompCommFabulousOrCancelResults> getApiTransformer())
           .compose(XApi.<CompCommFabulousOrCancelResults> getScheduler()).compose(
          getV().<CompCommFabulousOrCancelResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CompCommFabulousOrCancelResults>()
             {
               @Override
               public void onNext (CompCommFabulousOrCancelResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // This catch, like the one in getCompanyInfoData, does not call finish(). A
                       // failure while handling the toggle reports respFail(null) and toasts, but
                       // keeps the current screen open.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().dismissLoading();
                     }

                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 添加公司评论
     */
    public void addCompComments (RequestBody requestBody)
      {
        // Posts a company comment with the same handling as addComments, including finish() on a
        // handling error.
        Api.getApiService().addCompComments(requestBody).compose(XApi.<CommentsAddResults> getApiTransformer())
           .compose(XApi.<CommentsAddResults> getScheduler()).compose(getV().<CommentsAddResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CommentsAddResults>()
             {
               @Override
               public void onNext (CommentsAddResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // The CommentsAddResults type is shared with article comments, so
                       // respSuccess cannot tell from the type which kind of comment was added.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取银行卡列表数据
     */
    public void getBankCardListData (RequestBody requestBody)
      {
        // Loads the bank card list as BinkCardListResults, with the try and catch recovery that
        // finishes the activity.
        Api.getApiService().getBankCardListData(requestBody).compose(XApi.<BinkCardListResults> getApiTransformer())
           .compose(XApi.<BinkCardListResults> getScheduler()).compose(getV().<BinkCardListResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<BinkCardListResults>()
             {
               @Override
               public void onNext (BinkCardListResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // The card list is passed whole. No adapter is filled here, unlike the
                       // reward and sponsor detail requests.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取公司详情
     */
    public void getCompanyInfoData (RequestBody requestBody)
      {
        // Loads company details. A handling error here reports respFail(null) and toasts without
        // finishing, so the screen stays open.
        Api.getApiService().getCompanyInfoData(requestBody).compose(XApi.<CompanyInfoResults> getApiTransformer())
           .compose(XApi.<CompanyInfoResults> getScheduler()).compose(getV().<CompanyInfoResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CompanyInfoResults>()
             {
               @Override
               public void onNext (CompanyInfoResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // No finish() is called, so the user stays on the company page after a
                       // handling error.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().dismissLoading();
                     }

                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取文章评论
     */
    public void getArticleCommData (RequestBody requestBody)
      {
        // Loads article comments with the same flow as getAuthCommData against the
        // getArticleComments endpoint.
        Api.getApiService().getArticleComments(requestBody).compose(XApi.<CommentsResults> getApiTransformer())
           .compose(XApi.<CommentsResults> getScheduler()).compose(getV().<CommentsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CommentsResults>()
             {
               @Override
               public void onNext (CommentsResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // A handling error reports null, toasts, finishes and then dismisses, in
                       // that order.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 调查委托
     */
    public void investigationOfentrustment (RequestBody requestBody)
      {
        // Sends the caller's body to investigationOfentrustment and hands back the result. The try
        // and catch recovery finishes the activity on a handling error.
        Api.getApiService().investigationOfentrustment(requestBody).compose(XApi.<InvestigationOfentrustmentResults> getApiTransformer())
           .compose(XApi.<InvestigationOfentrustmentResults> getScheduler()).compose(
          getV().<InvestigationOfentrustmentResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<InvestigationOfentrustmentResults>()
             {
               @Override
               public void onNext (InvestigationOfentrustmentResults results)
                 {
                   try
                     {
                       // Dismissal comes first inside the try.
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }

                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 文章评论点赞/踩
     */
    public void fabulousOrTrampleArticComm (RequestBody requestBody)
      {
        // Likes or dislikes an article comment. Neither parsed path calls dismissLoading; only the
        // catch and onFail hide the indicator.
        Api.getApiService().fabulousOrTrampleArticComm(requestBody).compose(XApi.<ArticCommFabulousOrCancelResults> getApiTransformer())
           .compose(XApi.<ArticCommFabulousOrCancelResults> getScheduler()).compose(
          getV().<ArticCommFabulousOrCancelResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ArticCommFabulousOrCancelResults>()
             {
               @Override
               public void onNext (ArticCommFabulousOrCancelResults results)
                 {
                   try
                     {
                       // Success and failure both leave any loading indicator in place. This
                       // request seems to be run without one, but that depends on the caller.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // A handling error in a comment vote finishes the whole activity, which
                       // differs from the company-comment toggle above.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 收藏/取消收藏
     */
    public void favoriteOrCancelArticle (RequestBody requestBody)
      {
        // Toggles an article favourite. As with the comment vote, no dismissLoading call is made
        // on the parsed paths.
        Api.getApiService().favoriteOrCancelArticle(requestBody).compose(XApi.<ArticleFavoriteOrCancelResults> getApiTransformer())
           .compose(XApi.<ArticleFavoriteOrCancelResults> getScheduler()).compose(
          getV().<ArticleFavoriteOrCancelResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ArticleFavoriteOrCancelResults>()
             {
               @Override
               public void onNext (ArticleFavoriteOrCancelResults results)
                 {
                   try
                     {
                       // The ArticleFavoriteOrCancelResults goes straight to the view. Whether the
                       // article is now favourited is for the view to read from it.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // A handling error reports null, toasts, finishes, then dismisses.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 文章点赞
     */
    public void fabulousOrTrampleArticle (RequestBody requestBody)
      {
        // Likes or dislikes an article with the same handler shape as favoriteOrCancelArticle,
        // with no dismissal on the parsed paths.
        Api.getApiService().fabulousOrTrampleArticle(requestBody).compose(XApi.<ArticleFabulousOrCancelResults> getApiTransformer())
           .compose(XApi.<ArticleFabulousOrCancelResults> getScheduler()).compose(
          getV().<ArticleFabulousOrCancelResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ArticleFabulousOrCancelResults>()
             {
               @Override
               public void onNext (ArticleFabulousOrCancelResults results)
                 {
                   try
                     {
                       // The outcome is decided by the code field alone.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 公司点赞/取消点赞
     */
    public void fabulousOrCancelCompany (RequestBody requestBody)
      {
        // Likes or removes a like on a company. It returns CompanyFabOrTrampleResults, the type
        // also used by trampleOrCancelCompany.
        Api.getApiService().fabulousOrCancelCompany(requestBody).compose(XApi.<CompanyFabOrTrampleResults> getApiTransformer())
           .compose(XApi.<CompanyFabOrTrampleResults> getScheduler()).compose(
          getV().<CompanyFabOrTrampleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CompanyFabOrTrampleResults>()
             {
               @Override
               public void onNext (CompanyFabOrTrampleResults results)
                 {
                   try
                     {
                       // Because the result type is shared with the dislike call, respSuccess
                       // cannot tell which action this reply belongs to from its type alone.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 公司踩/取消踩
     */
    public void trampleOrCancelCompany (RequestBody requestBody)
      {
        // Dislikes or removes a dislike on a company, with handling identical to
        // fabulousOrCancelCompany apart from the endpoint.
        Api.getApiService().trampleOrCancelCompany(requestBody).compose(XApi.<CompanyFabOrTrampleResults> getApiTransformer())
           .compose(XApi.<CompanyFabOrTrampleResults> getScheduler()).compose(getV().<CompanyFabOrTrampleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<CompanyFabOrTrampleResults>()
             {
               @Override
               public void onNext (CompanyFabOrTrampleResults results)
                 {
                   try
                     {
                       // No dismissal on the parsed paths; only the catch and onFail hide the
                       // indicator.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 文章赏钱
     */
    public void rewardArticle (RequestBody requestBody)
      {
        // Sends a reward for an article. The standard contract applies inside the try and catch
        // recovery with finish().
        Api.getApiService().rewardArticle(requestBody).compose(XApi.<RewardArticleResults> getApiTransformer())
           .compose(XApi.<RewardArticleResults> getScheduler()).compose(getV().<RewardArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<RewardArticleResults>()
             {
               @Override
               public void onNext (RewardArticleResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // This method does not post EBUS_USER_INFO_UPDATE, unlike fetchRedPacket.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 抢红包
     */
    public void fetchRedPacket (RequestBody requestBody)
      {
        // Fetches a red packet. On success it posts EBUS_USER_INFO_UPDATE before informing the
        // view.
        Api.getApiService().fetchRedPacket(requestBody).compose(XApi.<FetchRedPacketResults> getApiTransformer())
           .compose(XApi.<FetchRedPacketResults> getScheduler()).compose(getV().<FetchRedPacketResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<FetchRedPacketResults>()
             {
               @Override
               public void onNext (FetchRedPacketResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           // The event goes out before respSuccess, so the listeners are notified
                           // even if respSuccess then throws and the catch finishes the activity.
                           BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // A handling error after the event was posted still finishes the activity;
                       // the event is not withdrawn.
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取其他用户主页信息
     */
    public void getOtherUserPageInfo (RequestBody requestBody)
      {
        // Loads another user's page info as OtherUserInfoResults, with finish() on a handling
        // error.
        Api.getApiService().getOtherUserPageInfo(requestBody).compose(XApi.<OtherUserInfoResults> getApiTransformer())
           .compose(XApi.<OtherUserInfoResults> getScheduler()).compose(getV().<OtherUserInfoResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<OtherUserInfoResults>()
             {
               @Override
               public void onNext (OtherUserInfoResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // The standard contract applies after the first dismissal.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 添加反馈
     */
    public void addFeedBack (RequestBody requestBody)
      {
        // Submits feedback. The FeedBackResults is passed on, and the try and catch recovery
        // finishes the activity on a handling error.
        Api.getApiService().addFeedBack(requestBody).compose(XApi.<FeedBackResults> getApiTransformer())
           .compose(XApi.<FeedBackResults> getScheduler()).compose(getV().<FeedBackResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<FeedBackResults>()
             {
               @Override
               public void onNext (FeedBackResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // Success shows no toast here; the view decides what the user sees.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 旧手机验证
     */
    public void validOldPhone (RequestBody requestBody)
      {
        // Verifies the old phone number through the caller's body, with the standard contract
        // inside the try.
        Api.getApiService().validOldPhone(requestBody).compose(XApi.<ValidOldPhoneResults> getApiTransformer())
           .compose(XApi.<ValidOldPhoneResults> getScheduler()).compose(getV().<ValidOldPhoneResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ValidOldPhoneResults>()
             {
               @Override
               public void onNext (ValidOldPhoneResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // A rejected check goes to respFail with the server's message already
                       // toasted.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }


    /**
     * 获取文章正文
     */
    public void getArticleContentData (RequestBody requestBody)
      {
        // Loads the article body. On success it parses the HTML into elements that become the
        // adapter rows.
        Api.getApiService().getArticleContent(requestBody).compose(XApi.<ArticleDetailsResults> getApiTransformer())
           .compose(XApi.<ArticleDetailsResults> getScheduler()).compose(getV().<ArticleDetailsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ArticleDetailsResults>()
             {
               @Override
               public void onNext (ArticleDetailsResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           // The HTML is parsed before the adapter check. An exception from
                           // parsing, or from a null payload, reaches the catch even when the view
                           // has no adapter.
                           List<IHtmlElement> elements = HtmlParser.parse(results.getData().getContent());
                           if ( !Utils.isEmpty(getV().getAdapter()) )
                             {
                               // Unlike the reward and sponsor handlers, the whole results object,
                               // not getData(), becomes the adapter's parent data, and the parsed
                               // element list becomes the rows.
                               getV().getAdapter().setParentData(results);
                               getV().getAdapter().setData(elements);
                             }
                           // respSuccess runs after the adapter has received the parsed elements.
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // This catch skips respFail; it toasts, finishes and dismisses. A parse
                       // error therefore closes the article screen without any failure callback.
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取微信支付参数
     */
    public void getWxPayData (RequestBody requestBody)
      {
        // Requests the payment parameters from getWxPayData. The ReChargeWxPrepareResults reaches
        // the view unchanged, and starting any payment with it is left to the view.
        Api.getApiService().getWxPayData(requestBody).compose(XApi.<ReChargeWxPrepareResults> getApiTransformer())
           .compose(XApi.<ReChargeWxPrepareResults> getScheduler()).compose(getV().<ReChargeWxPrepareResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ReChargeWxPrepareResults>()
             {
               @Override
               public void onNext (ReChargeWxPrepareResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // The payment parameters pass through unchecked.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取支付宝支付参数
     */
    public void getAliPayData (RequestBody requestBody)
      {
        // Same flow as getWxPayData, returning ReChargeAliPayPrepareResults from getAliPayData.
        Api.getApiService().getAliPayData(requestBody).compose(XApi.<ReChargeAliPayPrepareResults> getApiTransformer())
           .compose(XApi.<ReChargeAliPayPrepareResults> getScheduler()).compose(
          getV().<ReChargeAliPayPrepareResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<ReChargeAliPayPrepareResults>()
             {
               @Override
               public void onNext (ReChargeAliPayPrepareResults results)
                 {
                   try
                     {
                       // Dismissed first inside the try.
                       getV().dismissLoading();
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取收藏列表
     */
    public void getCollectionSelfData (RequestBody requestBody)
      {
        // Loads the caller's own favourites and converts them with getTransferCollectionItems, so
        // the view receives HeadLineResults.Item objects.
        Api.getApiService().getCollectionSelfData(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // Conversion runs only on a success code. Items that fail conversion are
                       // dropped with a toast, and the rest still reach respSuccess.
                       getV().respSuccess(getTransferCollectionItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   // Dismissal comes after conversion and callbacks.
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取用户收藏列表
     */
    public void getUserCollectionData (RequestBody requestBody)
      {
        // Loads another user's favourites with the same conversion as getCollectionSelfData.
        Api.getApiService().getUserCollectionData(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // The same converter gives this list the same layout types and notice flags
                       // as the caller's own favourites.
                       getV().respSuccess(getTransferCollectionItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取文章转发列表
     */
    public void getForwardSelfData (RequestBody requestBody)
      {
        // Forward lists reuse getTransferCollectionItems. Forwarded articles get the same
        // HeadLineResults.Item shape, notice flags and layout types as favourites.
        Api.getApiService().getForwardSelfData(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // A forwarded bean with a malformed money value is dropped by the converter
                       // like any other failing item.
                       getV().respSuccess(getTransferCollectionItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取用户文章转发列表
     */
    public void getUserForwardData (RequestBody requestBody)
      {
        // Loads another user's forwards with the same converter and dismissal order as
        // getForwardSelfData.
        Api.getApiService().getUserForwardData(requestBody).compose(XApi.<HomeArticleResults> getApiTransformer())
           .compose(XApi.<HomeArticleResults> getScheduler()).compose(getV().<HomeArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HomeArticleResults>()
             {
               @Override
               public void onNext (HomeArticleResults results)
                 {
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     {
                       // The view receives a List of HeadLineResults.Item, not the
                       // HomeArticleResults.
                       getV().respSuccess(getTransferCollectionItems(results));
                     }
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                   getV().dismissLoading();
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }


    /**
     * 获取已保存未发布的文章列表
     */
    public void getRecoveryNotReleaseArticleData (RequestBody requestBody)
      {
        // Loads saved but unpublished articles. Loading is dismissed before the try, so the catch
        // below has no dismissal of its own.
        Api.getApiService().getRecoveryNotReleaseArticle(requestBody).compose(XApi.<RecoveryNotReleaseArticleResults> getApiTransformer())
           .compose(XApi.<RecoveryNotReleaseArticleResults> getScheduler()).compose(
          getV().<RecoveryNotReleaseArticleResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<RecoveryNotReleaseArticleResults>()
             {
               @Override
               public void onNext (RecoveryNotReleaseArticleResults results)
                 {
                   // Because dismissal is outside the try, the indicator is hidden even if
                   // handling then throws.
                   getV().dismissLoading();
                   try
                     {
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // This catch toasts and finishes without calling respFail, so the view gets
                       // no failure callback for a handling error.
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 用户是否有发文权限
     */
    public void getUserWriteArticlePermission (RequestBody requestBody)
      {
        // Checks whether the user may write articles. Loading is dismissed before the try, as in
        // getRecoveryNotReleaseArticleData.
        Api.getApiService().getUserWriteArticlePermission(requestBody).compose(XApi.<UserWriteArticlePermissionResults> getApiTransformer())
           .compose(XApi.<UserWriteArticlePermissionResults> getScheduler()).compose(
          getV().<UserWriteArticlePermissionResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserWriteArticlePermissionResults>()
             {
               @Override
               public void onNext (UserWriteArticlePermissionResults results)
                 {
                   getV().dismissLoading();
                   try
                     {
                       // The permission result reaches respSuccess unchanged. Acting on it is up
                       // to the view.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         getV().respSuccess(results);
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // A handling error closes the screen without a failure callback.
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 发文删除图片
     */
    public void delServerImgForWriteBar (RequestBody requestBody)
      {
        // Deletes an image on the server for the write bar. The handler body sits in a try whose
        // catch finishes the activity without calling respFail.
        Api.getApiService().delServerImgForWriteBar(requestBody).compose(XApi.<WriteBarImgDelResults> getApiTransformer())
           .compose(XApi.<WriteBarImgDelResults> getScheduler()).compose(getV().<WriteBarImgDelResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<WriteBarImgDelResults>()
             {
               @Override
               public void onNext (WriteBarImgDelResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // respSuccess receives the WriteBarImgDelResults. Removing the image from
                       // the local editor is left to the view.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       // The recovery here toasts, finishes and dismisses, without a respFail
                       // call.
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取推送设置数据
     */
    public void getPushSettingsData (RequestBody requestBody)
      {
        // Loads the push settings. The reply is passed through; the menu from getPushSettingsMenu
        // is not updated here.
        Api.getApiService().getPushSettingsData(requestBody).compose(XApi.<UserPushSettingsResults> getApiTransformer())
           .compose(XApi.<UserPushSettingsResults> getScheduler()).compose(getV().<UserPushSettingsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserPushSettingsResults>()
             {
               @Override
               public void onNext (UserPushSettingsResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // The UserPushSettingsResults reaches the view as is.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 修改推送设置数据
     */
    public void modifyPushSettingsData (RequestBody requestBody)
      {
        // Saves push settings built by the caller, with the same try and catch shape as
        // getPushSettingsData.
        Api.getApiService().modifyPushSettingsData(requestBody).compose(XApi.<PushSettingsModifyResults> getApiTransformer())
           .compose(XApi.<PushSettingsModifyResults> getScheduler()).compose(getV().<PushSettingsModifyResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<PushSettingsModifyResults>()
             {
               @Override
               public void onNext (PushSettingsModifyResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // A success code goes to respSuccess; no settings are kept locally in this
                       // class.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取构成推送设置页面的列表数据
     */
    public void getPushSettingsMenu (RequestBody empty)
      {
        // The RequestBody is ignored, so null is fine; the call goes to the private builder below.
        getPushSettingsMenu();
      }

    /**
     * 推送管理页面
     */
    private void getPushSettingsMenu ()
      {
        // Builds six rows, each with a switch that is shown and set to off. Nothing in this
        // builder reads stored or server settings, so every row starts off whatever the user
        // saved.
        GroupListMenuModel menuModel = new GroupListMenuModel();
        List<GroupListMenuModel.Item> list = new ArrayList<>();

        GroupListMenuModel.Item item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_push_key_switch));
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        item.setShowSwitch(true);
        // The switch starts off here. Any real state has to be applied to these rows after
        // getPushSettingsData returns.
        item.setOnSwitch(false);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_push_important_news));
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        item.setShowSwitch(true);
        item.setOnSwitch(false);
        list.add(item);


        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        // Only the third row carries a section string. The other five rows leave it unset.
        item.setStrSection(ResUtil.getString(R.string.user_push_section_push_settings));
        item.setStrMenuName(ResUtil.getString(R.string.user_push_survey_bulletin));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        item.setShowSwitch(true);
        item.setOnSwitch(false);
        list.add(item);


        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_push_news));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        item.setShowSwitch(true);
        item.setOnSwitch(false);
        list.add(item);


        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_push_notices));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        item.setShowSwitch(true);
        item.setOnSwitch(false);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_push_research_report));
        item.setShowDivider(false);
        // The last row turns off both dividers.
        item.setShowBottomDivider(false);
        item.setShowSwitch(true);
        item.setOnSwitch(false);
        list.add(item);

        menuModel.setResults(list);
        // The adapter is used without a null check, so the view needs an adapter before this runs.
        getV().getAdapter().setData(menuModel.getResults());
        getV().dismissLoading();
      }

    /** 获取热门搜索列表数据 */
    public void getSearchData (RequestBody requestBody)
      {
        // Loads hot search data. The HotSearchResults is passed on, and the try and catch recovery
        // finishes the activity on a handling error.
        Api.getApiService().getSearchData(requestBody).compose(XApi.<HotSearchResults> getApiTransformer())
           .compose(XApi.<HotSearchResults> getScheduler()).compose(getV().<HotSearchResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<HotSearchResults>()
             {
               @Override
               public void onNext (HotSearchResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // Success hands over the whole result; no local filtering is done.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /**
     * 获取构成余额页面的列表数据
     */
    public void getBalanceData (RequestBody empty)
      {
        // The RequestBody is ignored, so passing null is harmless.
        getBalanceData();
      }

    /**
     * 余额页面
     */
    private void getBalanceData ()
      {
        // Builds six fixed BalanceModel entries in ascending order. The third constructor argument
        // is the amount as a double matching the digits in the two labels; the third entry, for
        // example, uses 50d.
        List<BalanceModel> datas = new ArrayList<>();
        BalanceModel item = new BalanceModel("￥5", "5圆", 5d);
        BalanceModel item1 = new BalanceModel("￥10", "10圆", 10d);
        BalanceModel item2 = new BalanceModel("￥50", "50圆", 50d);
        BalanceModel item3 = new BalanceModel("￥100", "100圆", 100d);
        BalanceModel item4 = new BalanceModel("￥500", "500圆", 500d);
        BalanceModel item5 = new BalanceModel("￥1000", "1000圆", 1000d);
        datas.add(item);
        datas.add(item1);
        datas.add(item2);
        datas.add(item3);
        datas.add(item4);
        datas.add(item5);

        // The list goes straight to the adapter with no null guard, then loading is dismissed.
        getV().getAdapter().setData(datas);
        getV().dismissLoading();
      }


    /**
     * 获取我的收支明细
     */
    public void getPaymentsDetailsData (RequestBody requestBody)
      {
        // Loads income and expense details as PaymentsDetailsResults, with the try and catch
        // recovery that finishes the activity.
        Api.getApiService().getPaymentsDetailsData(requestBody).compose(XApi.<PaymentsDetailsResults> getApiTransformer())
           .compose(XApi.<PaymentsDetailsResults> getScheduler()).compose(getV().<PaymentsDetailsResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<PaymentsDetailsResults>()
             {
               @Override
               public void onNext (PaymentsDetailsResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // Dismissed first inside the try.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /** 添加银行卡 */
    public void addBankCardData (RequestBody requestBody)
      {
        // Adds a bank card from the caller's body. A handling error reports null, toasts and
        // finishes.
        Api.getApiService().addBankCardData(requestBody).compose(XApi.<AddBankCardResults> getApiTransformer())
           .compose(XApi.<AddBankCardResults> getScheduler()).compose(getV().<AddBankCardResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<AddBankCardResults>()
             {
               @Override
               public void onNext (AddBankCardResults results)
                 {
                   try
                     {
                       getV().dismissLoading();
                       // Success passes the AddBankCardResults to the view. The card list is not
                       // reloaded here.
                       if ( results.getCode() == Const.RESPONSE_SUCCESS )
                         {
                           getV().respSuccess(results);
                         }
                       else
                         {
                           ViewUtils.toast(results.getMsg());
                           if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                             getV().sessionOverdue();
                           else
                             getV().respFail(results);
                         }
                     } catch ( Exception e )
                     {
                       getV().respFail(null);
                       ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                       getV().finish();
                       getV().dismissLoading();
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().dismissLoading();
                   getV().respFail(e);
                 }
             });
      }

    /** 获取用户详细信息 */
    public void getUserDetailInfo (RequestBody requestBody)
      {
        // Loads the signed-in user's detail info with the standard contract and dismissal first.
        // App.userInfo is not written here.
        Api.getApiService().getUserDetailInfo(requestBody).compose(XApi.<SelfUserDetailInfoResults> getApiTransformer())
           .compose(XApi.<SelfUserDetailInfoResults> getScheduler()).compose(
          getV().<SelfUserDetailInfoResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<SelfUserDetailInfoResults>()
             {
               @Override
               public void onNext (SelfUserDetailInfoResults results)
                 {
                   getV().dismissLoading();
                   // The SelfUserDetailInfoResults reaches the view unchanged.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 设置用户信息中的昵称 */
    public void modifyNickName (RequestBody requestBody)
      {
        // Sets the nickname. The result goes to the view, and no bus event is posted from here.
        Api.getApiService().modifyNickName(requestBody).compose(XApi.<UserNickNameModifyResults> getApiTransformer())
           .compose(XApi.<UserNickNameModifyResults> getScheduler()).compose(
          getV().<UserNickNameModifyResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserNickNameModifyResults>()
             {
               @Override
               public void onNext (UserNickNameModifyResults results)
                 {
                   getV().dismissLoading();
                   // Dismissed before the view callbacks, as in the other profile edits below.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 设置用户地址 */
    public void modifyUserAddress (RequestBody requestBody)
      {
        // Sets the address with the same handling as modifyNickName.
        Api.getApiService().modifyUserAddress(requestBody).compose(XApi.<UserAddressModifyResults> getApiTransformer())
           .compose(XApi.<UserAddressModifyResults> getScheduler()).compose(
          getV().<UserAddressModifyResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserAddressModifyResults>()
             {
               @Override
               public void onNext (UserAddressModifyResults results)
                 {
                   getV().dismissLoading();
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 设置用户性别 */
    public void modifyUserSex (RequestBody requestBody)
      {
        // Sets the sex field with the same handling as the other profile edits.
        Api.getApiService().modifyUserSex(requestBody).compose(XApi.<UserSexModifyResults> getApiTransformer())
           .compose(XApi.<UserSexModifyResults> getScheduler()).compose(getV().<UserSexModifyResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserSexModifyResults>()
             {
               @Override
               public void onNext (UserSexModifyResults results)
                 {
                   getV().dismissLoading();
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /** 设置用户简介 */
    public void modifyUserIntroduction (RequestBody requestBody)
      {
        // Sets the introduction text with the same handling.
        Api.getApiService().modifyUserIntroduction(requestBody).compose(XApi.<UserIntroductionModifyResults> getApiTransformer())
           .compose(XApi.<UserIntroductionModifyResults> getScheduler()).compose(
          getV().<UserIntroductionModifyResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<UserIntroductionModifyResults>()
             {
               @Override
               public void onNext (UserIntroductionModifyResults results)
                 {
                   getV().dismissLoading();
                   // The UserIntroductionModifyResults goes to respSuccess. Refreshing the info
                   // menu is left to the view.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 个人中心获取用户基本信息
     */
    public void getUserPageInfo (RequestBody requestBody)
      {
        // Loads the user page's basic info from the getUserInfo endpoint. It is passed through as
        // SelfUserInfoResults without updating App.userInfo in this class.
        Api.getApiService().getUserInfo(requestBody).compose(XApi.<SelfUserInfoResults> getApiTransformer())
           .compose(XApi.<SelfUserInfoResults> getScheduler()).compose(getV().<SelfUserInfoResults> bindToLifecycle())
           .subscribe(new ApiSubscriber<SelfUserInfoResults>()
             {
               @Override
               public void onNext (SelfUserInfoResults results)
                 {
                   getV().dismissLoading();
                   // The standard contract applies, with dismissal first.
                   if ( results.getCode() == Const.RESPONSE_SUCCESS )
                     getV().respSuccess(results);
                   else
                     {
                       ViewUtils.toast(results.getMsg());
                       if ( results.getCode() == Const.RESP_SESSION_OVERDUE )
                         getV().sessionOverdue();
                       else
                         getV().respFail(results);
                     }
                 }

               @Override
               protected void onFail (NetError e)
                 {
                   getV().respFail(e);
                   getV().dismissLoading();
                 }
             });
      }

    /**
     * 获取构成个人信息页面的列表数据
     */
    public void getUserInfoMenu (RequestBody empty)
      {
        // The RequestBody is ignored; the call goes to the no-argument builder below.
        getUserInfoMenu();
      }

    /**
     * 用户信息页面数据
     */
    public void getUserInfoMenu ()
      {
        // Public, unlike the other no-argument menu builders, so it can be called without a
        // RequestBody. It fills four rows whose right-side texts are fixed placeholder strings
        // from resources, not values from App.userInfo.
        GroupListMenuModel menuModel = new GroupListMenuModel();
        List<GroupListMenuModel.Item> list = new ArrayList<>();

        GroupListMenuModel.Item item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_info_nickname));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        // The placeholder text is set up front. Showing the real nickname needs a later update of
        // this row outside this builder.
        item.setStrRightTxt(ResUtil.getString(R.string.user_info_not_write));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_info_live_place));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        item.setStrRightTxt(ResUtil.getString(R.string.user_info_dont_now));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_info_sex));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        item.setStrRightTxt(ResUtil.getString(R.string.user_info_secrecy));
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_info_introduction));
        item.setShowDivider(false);
        item.setShowBottomDivider(false);
        item.setStrRightTxt(ResUtil.getString(R.string.user_info_nothing));
        // The last row turns off both dividers and keeps its right arrow.
        item.setStrRightTxtColorRes(R.color.colorDayThreeTxt);
        list.add(item);

        menuModel.setResults(list);
        // The adapter is used without a null guard, as in the other menu builders.
        getV().getAdapter().setData(menuModel.getResults());
        getV().dismissLoading();
      }

    /**
     * 获取构成设置页面的列表数据
     */
    public void getSettingsMenu (RequestBody empty)
      {
        // The RequestBody is ignored; the call goes straight to getSettingsMenuData.
        getSettingsMenuData();
      }

    /**
     * 设置页面
     */
    private void getSettingsMenuData ()
      {
        // Builds the five settings rows, plus a button row when App.userInfo is present.
        GroupListMenuModel menuModel = new GroupListMenuModel();
        List<GroupListMenuModel.Item> list = new ArrayList<>();

        GroupListMenuModel.Item item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_bind));
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_push));
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_feedback));
        item.setShowDivider(true);
        item.setShowBottomDivider(true);
        list.add(item);

        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_clear_cache));
        item.setShowDivider(false);
        item.setShowBottomDivider(true);
        list.add(item);


        item = new GroupListMenuModel.Item();
        item.setShowRightIcon(false);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(false);
        item.setStrMenuName(ResUtil.getString(R.string.user_about));
        item.setShowDivider(false);
        item.setShowBottomDivider(false);
        list.add(item);

        // When App.userInfo is empty the list has five rows; otherwise it has six, with the button
        // row last.
        if ( !Utils.isEmpty(App.userInfo) )
          {
            item = new GroupListMenuModel.Item();
            // The button row sets only button flags and text, with no menu name or icon, so it
            // depends on the adapter's button layout.
            item.setShowBtnLayout(true);
            item.setStrBtnTxt(ResUtil.getString(R.string.app_exit));
            item.setShowDivider(true);
            item.setShowBottomDivider(false);
            list.add(item);
          }

        menuModel.setResults(list);
        // The adapter gets this list without a null guard, then loading is dismissed.
        getV().getAdapter().setData(menuModel.getResults());
        getV().dismissLoading();
      }


  }
