/*
 * Binds activities to a PBaseActivityPager presenter and gives them one method per server request.
 * Most methods only forward their body to the presenter method of the same or a similar name. Many
 * first open the loading dialog from BaseActivity, whose 8-second timeout closes it if
 * dismissLoading is not called in time; some open it only when a flag is true, and others never
 * do. followUserOrCompany builds its own body and, when unfollowing a company, also removes the id
 * from three static lists held by MainActivity. Network callbacks are left as empty hooks, and
 * subclasses must supply the list adapter.
 */
package com.rentania.news.ui.base;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.model.request.FollowUserOrCompanyParams;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BasePagerActivity<T> extends BaseActivity<PBaseActivityPager> {


    /**
     * Upper page bound for subclasses, boxed as Integer, whereas the fragment base uses an int of
     * 10.
     */
    protected static final Integer MAX_PAGE = 100;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Calling super is what registers the network observer; without it onNetworkConnected and
        // onNetworkDisConnected would never be called.
        super.initData(savedInstanceState);
    }

    @Override
    public PBaseActivityPager newP() {
        // Creates the presenter that each wrapper below reaches through getP().
        return new PBaseActivityPager();
    }

    @Override
    public PBaseActivityPager getP() {
        // Narrows the stored presenter so the request methods can be called; the cast holds as
        // long as the presenter in use is the one newP creates.
        return (PBaseActivityPager) super.getP();
    }

    /**
     * 上传头像
     *
     * @param showProgress
     */
    public void uploadUserAvatar(boolean showProgress,Map<String, String> map, MultipartBody.Part file) {
        // Only here and in saveOrReleaseArticle does the dialog show custom text instead of the
        // default.
        if (showProgress) {
            showLoading(context, ResUtil.getString(R.string.user_msg_avatr_uploading));
        }
        // The upload is sent whether or not the dialog was shown; map carries the text parts and
        // file the multipart image.
        getP().uploadUserAvatar(map,file);
    }


    public void addComments(RequestBody body) {
        showLoading(context);
        getP().addComments(body);
    }
    // 注册-获取验证码
    public void smsCode(RequestBody body) {
        // Sent without a dialog, so nothing blocks the screen while the code is requested.
        getP().smsCode(body);
    }

    // 登录
    public void login(RequestBody body) {
        showLoading(context);
        getP().login(body);
    }

    //绑定微信或手机号码
    public void bindUserByType(RequestBody body) {
        showLoading(context);
        getP().bindUserByType(body);
    }

    public void articleForAppParams(RequestBody body) {
        showLoading(context);
        getP().articleForAppParams(body);
    }
    public void addCompComments(RequestBody body) {
        showLoading(context);
        getP().addCompComments(body);
    }


    public void fabulousOrCancelComComm(RequestBody body) {
      // Like and similar toggle calls are sent without a dialog, so they get no timeout either.
      getP().fabulousOrCancelComComm(body);
    }


    public void getOptionalListData(RequestBody body) {
      getP().getOptionalListData(body);
    }

    //解除绑定微信或手机号码
    public void unBindUserByType(RequestBody body) {
        showLoading(context);
        getP().unBindUserByType(body);
    }

    //修改昵称
    public void modifyNickName(RequestBody body) {
        showLoading(context);
        getP().modifyNickName(body);
    }
    public void modifyUserIntroduction(RequestBody body) {
        showLoading(context);
        getP().modifyUserIntroduction(body);
    }
    //修改性别
    public void modifyUserSex(RequestBody body) {
        showLoading(context);
        getP().modifyUserSex(body);
    }
    //修改地址
    public void modifyUserAddress(RequestBody body) {
        showLoading(context);
        getP().modifyUserAddress(body);
    }
    //点赞/取消公司
    public void fabulousOrCancelCompany(RequestBody body) {
      getP().fabulousOrCancelCompany(body);
    }

    //获取支付详情数据
    public void getPaymentsDetailsData(RequestBody body) {
       getP().getPaymentsDetailsData(body);
    }

    //保存银行卡信息
    public void addBankCardData(RequestBody body) {
      getP().addBankCardData(body);
    }

    //获取用户余额
    public void getBalanceData(RequestBody body) {
        showLoading(context);
        getP().getBalanceData(body);
    }

    //获取热门搜索---搜索页面和搜索弹窗
    public void getHotSearchData(boolean showProgressBar, RequestBody body) {
        // With false the request is sent with no dialog and no timeout.
        if (showProgressBar) {
            showLoading(context);
        }
       // Forwards to getSearchData, not to a presenter method named after hot search.
       getP().getSearchData(body);
    }


    //获取设置菜单
    public void getSettingsMenu(RequestBody body) {
        showLoading(context);
        getP().getSettingsMenu(body);
    }

    //获取推送设置title
    public void getPushSettingsMenu(RequestBody body) {
        showLoading(context);
        getP().getPushSettingsMenu(body);
    }

    //获取推送设置content
    public void getPushSettingsData(RequestBody body) {
        showLoading(context);
        getP().getPushSettingsData(body);
    }

    //保存推送设置内容
    public void modifyPushSettingsData(RequestBody body) {
        showLoading(context);
        getP().modifyPushSettingsData(body);
    }

    //ArticleForApp内容
    public void getArticleContentData(RequestBody body) {
       showLoading(context);
        getP().getArticleContentData(body);
    }



    //支付宝、微信支付
    public void getPayData(int payType,RequestBody body) {
       // The dialog opens before the type is checked, so a payType other than 0 or 1 sends
       // nothing, and the dialog stays until the 8-second timeout closes it and calls
       // operateTimeOut and respFail.
       showLoading(context);
        switch (payType){
            // 0 selects getAliPayData and 1 selects getWxPayData.
            case 0:
                getP().getAliPayData(body);
                break;
            case 1:
                getP().getWxPayData(body);
                break;
            default:
                break;
        }
    }

    //获取自己-我的-收藏文章
    public void getCollectionSelfData(RequestBody body) {
       getP().getCollectionSelfData(body);
    }

    //获取他人-我的-收藏文章
    public void getUserCollectionData(RequestBody body) {
       getP().getUserCollectionData(body);
    }

    //获取自己-我的-转发文章
    public void getForwardSelfData(RequestBody body) {
       getP().getForwardSelfData(body);
    }

    //获取他人-我的-转发文章
    public void getUserForwardData(RequestBody body) {
       getP().getUserForwardData(body);
    }


    //获取未完成文章
    public void getRecoveryNotReleaseArticleData(RequestBody body) {
       showLoading(context);
        getP().getRecoveryNotReleaseArticleData(body);
    }

    //获取文章发布权限
    public void getUserWriteArticlePermission(RequestBody body) {
       showLoading(context);
        getP().getUserWriteArticlePermission(body);
    }

    //退出文章编辑时,删除本地草稿箱保存的图片
    public void delServerImgForWriteBar(RequestBody body) {
       showLoading(context);
        getP().delServerImgForWriteBar(body);
    }

    //自定义征集提交
    public void investigationOfentrustment(RequestBody body) {
        showLoading(context);
        getP().investigationOfentrustment(body);
    }


    public void getCompanyInfoData(RequestBody body) {
        showLoading(context);
        getP().getCompanyInfoData(body);
    }


    public void fabulousOrTrampleArticComm(RequestBody body) {
         getP().fabulousOrTrampleArticComm(body);
    }
    /**
     * 收藏文章
     *
     * @param body
     */
    public void favoriteOrCancelArticle(RequestBody body) {
         getP().favoriteOrCancelArticle(body);
    }


    public void fabulousOrTrampleArticle(RequestBody body) {
        getP().fabulousOrTrampleArticle(body);
    }


    public void trampleOrCancelCompany(RequestBody body) {
         getP().trampleOrCancelCompany(body);
    }


    public void getBankCardListData(RequestBody body) {
       getP().getBankCardListData(body);
    }

    /** 打赏 */
    public void rewardArticle(RequestBody body) {
        showLoading(context);
         getP().rewardArticle(body);
    }

    /** 红包 */
    public void fetchRedPacket(RequestBody body) {
        showLoading(context);
         getP().fetchRedPacket(body);
    }

    /** 提交意见反馈接口 */
    public void addFeedBack(RequestBody body) {
        showLoading(context);
         getP().addFeedBack(body);
    }

    public void validOldPhone(RequestBody body) {
        showLoading(context);
         getP().validOldPhone(body);
    }

    /**
     * This and the other flag-taking loaders below show the dialog only when the flag is true, so
     * a reload with false leaves the screen usable.
     */
    public void getOtherUserPageInfo(boolean showProgress, RequestBody body) {
        if (showProgress) {
            showLoading(context);
        }
        getP().getOtherUserPageInfo(body);
    }

    public void getUserPageInfo(boolean showProgress, RequestBody body) {
        if (showProgress) {
            showLoading(context);
        }
        getP().getUserPageInfo(body);
    }

    public void getArticleCommData(boolean showProgress, RequestBody body) {
        if (showProgress) {
            showLoading(context);
        }
        getP().getArticleCommData(body);
    }

    public void getAuthCommData(boolean showProgress, RequestBody body) {
        if (showProgress) {
            showLoading(context);
        }
        getP().getAuthCommData(body);
    }

    public void getCompAuthCommData(boolean showProgress, RequestBody body) {
        if (showProgress) {
            showLoading(context);
        }
        getP().getCompAuthCommData(body);
    }

    public void getUserPageMenu(RequestBody body) {
        showLoading(context);
        getP().getUserPageMenu(body);
    }

    public void getUserBindMenu(boolean isShow) {
        if(isShow){
            showLoading(context);
        }
        // getUserBindMenu takes no body; the flag only controls the dialog.
        getP().getUserBindMenu();
    }

    public void getNoticeCenterData(RequestBody body) {
        getP().getNoticeCenterData(body);
    }

    public void getChatListData(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        getP().getChatListData(body);
    }

    public void getUserInfoMenu(RequestBody body) {
        showLoading(context);
        getP().getUserInfoMenu(body);
    }

    public void getUserDetailInfo(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        getP().getUserDetailInfo(body);
    }

    public void getRewardDetailsData(RequestBody body) {
        showLoading(context);
        getP().getRewardDetailsData(body);
    }
    public void getSpreadDetailsData(RequestBody body) {
       getP().getSpreadDetailsData(body);
    }
    public void getSponsorDetailsData(RequestBody body) {
        showLoading(context);
        getP().getSponsorDetailsData(body);
    }


    public void followUserOrCompany(int followType, int refId, int doType) {
        showLoading(context);
        // The body wraps followType, refId and doType in a DataBean together with the current
        // session id from BusinessUtils.
        RequestBody followUserOrCompany = BusinessUtils.getRequestBody(new FollowUserOrCompanyParams(
                new FollowUserOrCompanyParams.DataBean(followType,refId,doType),
                BusinessUtils.returnSessionID()));
        // 取消关注公司时,从首页的公司ID列表中移除
        if(followType == 2 && doType == 2){
            // Runs only for followType 2 with doType 2. indexOf is used to get a position because
            // List.remove(int) removes by position, so remove(refId) with refId 7 would drop the
            // eighth entry rather than the value 7. Only the first occurrence is removed, and the
            // removal happens before the request is sent, whatever its result.
            if(MainActivity.companyIDNewsList.contains(refId)){
                int index = MainActivity.companyIDNewsList.indexOf(refId);
                MainActivity.companyIDNewsList.remove(index);
            }
            if(MainActivity.companyIDReportList.contains(refId)){
                int index = MainActivity.companyIDReportList.indexOf(refId);
                MainActivity.companyIDReportList.remove(index);
            }
            if(MainActivity.companyIDNoticeList.contains(refId)){
                int index = MainActivity.companyIDNoticeList.indexOf(refId);
                MainActivity.companyIDNoticeList.remove(index);
            }
        }
        // The request is sent for every followType and doType, after any local list update.
        getP().followUserOrCompany(followUserOrCompany);
    }

    public void getSuggestedCareData(RequestBody body) {
        getP().getSuggestedCareData(body);
    }
    public void getSpreadCenterData(RequestBody body) {
        getP().getSpreadCenterData(body);
    }

    public void getWriteSelfData(RequestBody body) {
        getP().getWriteSelfData(body);
    }

    public void getUserWriteArticleData(RequestBody body) {
         getP().getUserWriteArticleData(body);
    }

    public void getSpreadSelfData(RequestBody body) {
        getP().getSpreadSelfData(body);
    }


    public void getOptionalAddData(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        getP().getOptionalAddData(body);
    }

    public void getUserOptionalData(RequestBody body) {
       getP().getUserOptionalData(body);
    }

    public void getCompanyListData(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        getP().getCompanyListData(body);
    }

    public void getSelfFansListData(RequestBody body) {
        getP().getSelfFansListData(body);
    }

    public void getOtherUserFansListData(RequestBody body) {
        getP().getOtherUserFansListData(body);
    }

    public void report(RequestBody body) {
        showLoading(context);
        getP().report(body);
    }

    public void getSelfCareListData(RequestBody body) {
        getP().getSelfCareListData(body);
    }

    public void getOtherUserCareListData(RequestBody body) {
        getP().getOtherUserCareListData(body);
    }


    public void saveOrReleaseArticle(RequestBody body) {
        // Shows article-upload text while the article is saved or released.
        showLoading(context,ResUtil.getString(R.string.home_msg_article_uploading));
        getP().saveOrReleaseArticle(body);
    }

    public void spreadArticle(RequestBody body) {
        showLoading(context);
        getP().spreadArticle(body);
    }

    public void getWithdrawalsData(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        // Same presenter call as getMoneyData; the two methods differ only in name.
        getP().getWalletData(body);
    }


    /** 获取钱包数据 */
    public void getMoneyData(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        // Also forwards to getWalletData.
        getP().getWalletData(body);
    }

    public void withDrawals(boolean isShow,RequestBody body) {
        if(isShow){
            showLoading(context);
        }
        getP().withDrawals(body);
    }
    /**
     * Image uploads here are sent with no dialog, unlike uploadUserAvatar.
     */
    public void uploadArticleImage(Map<String, String> map, MultipartBody.Part file) {
        getP().uploadArticleImage(map,file);
    }
    public void uploadIDCardImage(Map<String, String> map, MultipartBody.Part file) {
        getP().uploadIDCardImage(map,file);
    }




    public void getIndustryListData(RequestBody body) {
        showLoading(context);
        getP().getIndustryListData(body);
    }


    /**
     * The boolean parameter named showLoading does not hide the method, since Java keeps variables
     * and methods apart; the call below still reaches BaseActivity's showLoading.
     */
    public void getOptionalMemberListData(boolean showLoading,RequestBody body) {
        if(showLoading){
            showLoading(context);
        }
        getP().getOptionalMemberListData(body);
    }


    /**
     * Empty implementations satisfy BaseActivity's abstract hooks; subclasses override them to
     * react to connectivity changes.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Empty hook taking p and a T item; subclasses override it.
     */
    public  void showData(int p,T data){

    }

    /**
     * Each pager activity must supply its SimpleRecAdapter.
     */
    public abstract SimpleRecAdapter getAdapter();


}
