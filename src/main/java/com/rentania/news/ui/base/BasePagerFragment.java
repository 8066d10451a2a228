/*
 * Binds fragments to a PBaseFragmentPager presenter and offers one method per list or action
 * request. Most methods pass their body straight to the presenter without a dialog. Only
 * getUserPageMenu, applyDiyInvestigation and followUserOrCompany, plus getUserPageInfo when asked,
 * open the loading dialog from BaseFragment, with its 8-second timeout. followUserOrCompany builds
 * its own body from three ids and the session id. Subclasses supply the adapter and may override
 * showData.
 */
package com.rentania.news.ui.base;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.model.request.FollowUserOrCompanyParams;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.utils.BusinessUtils;

import okhttp3.RequestBody;

public abstract class BasePagerFragment<T> extends BaseFragment<PBaseFragmentPager> {

    /**
     * Upper page bound for subclasses; the activity base uses 100.
     */
    protected static final int MAX_PAGE = 10;


    /**
     * Left empty, so a pager fragment does no setup here unless a subclass overrides it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    @Override
    public PBaseFragmentPager getP() {
        return (PBaseFragmentPager) super.getP();
    }

    /**
     * Empty hook taking p and a T item; subclasses override it.
     */
    public void showData(int p, T data){

    }

    //获取用户页面信息
    public void getUserPageInfo(boolean showProgress, RequestBody body) {
        if (showProgress) {
            // Only with true is the dialog shown; otherwise the request is sent silently.
            showLoading(context);
        }
        getP().getUserPageInfo(body);
    }
    //获取用户页面菜单
    public void getUserPageMenu(RequestBody body) {
        showLoading(context);
        getP().getUserPageMenu(body);
    }

    //获取自选列表数据
    public void getOptionalListData(RequestBody body) {
        getP().getOptionalListData(body);
    }

    //获取用户参与的意见征集列表/class DiyInvestigationMainForm
    public void getInvestigationNoticeData(RequestBody body) {
        getP().getInvestigationNoticeData(body);
    }
    //获取自己评论详情/ ViewCommentForm
    public void getCompCommentsData(RequestBody body) {
        // Forwards to getSelfCompCommentsData despite the shorter name.
        getP().getSelfCompCommentsData(body);
    }

    //获取自己评论详情/ CommentForm
    public void getSelfArticleCommentsData(RequestBody body) {
        getP().getSelfArticleCommentsData(body);
    }


    public void getOtherUserArticleCommentsData(RequestBody body) {
        getP().getOtherUserArticleCommentsData(body);
    }
    //获取他人评论详情/ ViewCommentForm
    public void getOtherUserCompCommentsData(RequestBody body) {
        getP().getOtherUserCompCommentsData(body);
    }
    //获取关注好友动态/ CompNewsForm
    public void getCareFriendsDynamicData(RequestBody body) {
        getP().getCareFriendsDynamicData(body);
    }

    //获取推荐好友动态/ CompNewsForm
    public void getRecommFriendsDynamicData(RequestBody body) {
        getP().getRecommFriendsDynamicData(body);
    }
    //获取自己/权威/行业/公司/投声音/
    public void getCompanyCommData(RequestBody body) {
        getP().getCompanyCommData(body);
    }

    //点赞/取消公司观点
    public void fabulousOrCancelComComm(RequestBody body) {
        getP().fabulousOrCancelComComm(body);
    }

    //申请公司征集/diyInvestigation
    public void applyDiyInvestigation(RequestBody body) {
        // One of the few fragment requests that blocks the screen with the dialog.
        showLoading(context);
        getP().applyDiyInvestigation(body);
    }


    //评论公司/addCompComments
    public void addCompanyComment(RequestBody body) {
       // Sent without a dialog, unlike the activity's addCompComments.
       getP().addCompanyComment(body);
    }

    //获取授权列表数据
    public void getAuthListData(RequestBody body) {
        getP().getAuthListData(body);
    }
    //获取搜索文章数据
    public void getSearchArticleData(RequestBody body) {
        getP().getSearchArticleData(body);
    }
    //获取搜索公司数据
    public void getSearchCompanyListData(RequestBody body) {
        getP().getSearchCompanyListData(body);
    }

    public void followUserOrCompany(int followType, int refId, int doType) {
        // Unlike the activity version, this leaves MainActivity's company id lists untouched; it
        // only builds the body from the three ids and the session id, then sends it.
        showLoading(context);
        RequestBody followUserOrCompany = BusinessUtils.getRequestBody(new FollowUserOrCompanyParams(
                new FollowUserOrCompanyParams.DataBean(followType,refId,doType),
                BusinessUtils.returnSessionID()));
        getP().followUserOrCompany(followUserOrCompany);
    }

    public void getCompanyNewsData(RequestBody body) {
        getP().getCompanyNewsData(body);
    }
    public void getHeadLineData(RequestBody body) {
        getP().getHeadLineData(body);
    }
    public void getHeadAdvData(RequestBody body) {
        getP().getHeadAdvData(body);
    }
    public void getReportData(RequestBody body) {
        getP().getReportData(body);
    }

    public void getCompanyReportData(RequestBody body) {
        getP().getCompanyReportData(body);
    }
    /**
     * 今日数据请求
     * @param body
     */
    public void getTodayData(RequestBody body) {
         // Forwards to getHomeArticles.
         getP().getHomeArticles(body);
    }
    /**
     * 公告
     * @param body
     */
    public void getNoticeData(RequestBody body) {
         getP().getNoticeData(body);
    }

    /**
     * 公司公告
     * @param body
     */
    public void getCompanyNoticeData(RequestBody body) {
        getP().getCompanyNoticeData(body);
    }

    /**
     * Each pager fragment must supply its SimpleRecAdapter.
     */
    public abstract SimpleRecAdapter getAdapter();

}
