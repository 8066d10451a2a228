/*
 * Presenter for pager fragments: each public method sends one request through the shared API
 * service and hands the outcome back to the attached BasePagerFragment. Every request runs through
 * the XApi transformers and the fragment's lifecycle binding, then branches on the response code:
 * success goes to respSuccess, session expiry to sessionOverdue, any other code to a toast plus
 * respFail, and a network error to respFail with the NetError. Article endpoints return
 * HomeArticleResults, which private converters turn into headline, today, report or notice item
 * lists before delivery. The user-page menu is built locally with no request. All callbacks reach
 * the view through getV(), so a view must be attached before any method here is called.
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
import com.rentania.news.comm.Const;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.TodayModel;
import com.rentania.news.model.html.HtmlParser;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.ImgElement;
import com.rentania.news.model.results.CommentsAddResults;
import com.rentania.news.model.results.CommentsArticleResults;
import com.rentania.news.model.results.CommentsCompResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.results.CompCommFabulousOrCancelResults;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.FriendsCircleResults;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.results.HomeArticleResults;
import com.rentania.news.model.results.HomeBannerAdvResults;
import com.rentania.news.model.results.InvestigationDiyResults;
import com.rentania.news.model.results.InvestigationNoticeResults;
import com.rentania.news.model.results.NoticeResults;
import com.rentania.news.model.results.OptionalListResults;
import com.rentania.news.model.results.OptionalMemberListResults;
import com.rentania.news.model.results.ReportResults;
import com.rentania.news.model.results.SearchCompanyListResults;
import com.rentania.news.model.results.SelfUserInfoResults;
import com.rentania.news.net.Api;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Each public method starts one request and returns at once; the response arrives later in the
 * anonymous ApiSubscriber, which reaches the fragment through getV().
 */
public class PBaseFragmentPager extends XPresent<BasePagerFragment> {

    protected static final int PAGE_SIZE = 10;

    /**
     * Hides the loading and refresh indicators 300 ms later. The no-argument Handler binds to the
     * calling thread's Looper, so the caller must be on a thread that has one, normally the main
     * thread.
     */
    private void showContent() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getV().dismissLoading();
                getV().colseSwipeRefreshLayout();
            }
        }, 300);
    }

    /**
     * 公司评论列表
     */
    public void getSelfCompCommentsData(final RequestBody params) {

        // The chain applies the XApi response transformer, then the XApi scheduler transformer,
        // then the fragment's lifecycle binding, so the subscription ends with the fragment
        // instead of calling back into a view that is gone.
        Api.getApiService()
                .getSelfCompCommentsData(params)
                .compose(XApi.<CommentsCompResults>getApiTransformer())
                .compose(XApi.<CommentsCompResults>getScheduler())
                .compose(getV().<CommentsCompResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentsCompResults>() {
                    // Both indicators are hidden before the code is checked, so they close on
                    // success, session expiry and error alike.
                    @Override
                    public void onNext(CommentsCompResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        // Only RESPONSE_SUCCESS counts as success; any other code shows the
                        // server's message as a toast before the two failure branches below.
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            // Session expiry is kept apart from other failures, so for this code
                            // respFail is not called and the view handles it through
                            // sessionOverdue alone.
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    // On a network-level error the view gets the NetError, not a results object,
                    // so respFail must accept both kinds of argument.
                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * Same flow as the company-comment list above; only the service method differs, and the view
     * receives the same CommentsCompResults type.
     */
    public void getOtherUserCompCommentsData(final RequestBody params) {

        Api.getApiService()
                .getOtherUserCompCommentsData(params)
                .compose(XApi.<CommentsCompResults>getApiTransformer())
                .compose(XApi.<CommentsCompResults>getScheduler())
                .compose(getV().<CommentsCompResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentsCompResults>() {
                    @Override
                    public void onNext(CommentsCompResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 文章评论列表
     */
    public void getSelfArticleCommentsData(final RequestBody params) {

        // Article-comment list with the same code handling as the company-comment lists; the view
        // receives CommentsArticleResults.
        Api.getApiService()
                .getSelfArticleCommentsData(params)
                .compose(XApi.<CommentsArticleResults>getApiTransformer())
                .compose(XApi.<CommentsArticleResults>getScheduler())
                .compose(getV().<CommentsArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentsArticleResults>() {
                    @Override
                    public void onNext(CommentsArticleResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * Same as the article-comment request above, but calls the service method for another user's
     * comments.
     */
    public void getOtherUserArticleCommentsData(final RequestBody params) {

        Api.getApiService()
                .getOtherUserArticleCommentsData(params)
                .compose(XApi.<CommentsArticleResults>getApiTransformer())
                .compose(XApi.<CommentsArticleResults>getScheduler())
                .compose(getV().<CommentsArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentsArticleResults>() {
                    @Override
                    public void onNext(CommentsArticleResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 好友圈列表
     */
    public void getCareFriendsDynamicData(final RequestBody params) {

        // Friends-circle list; indicators are hidden first, then the code decides between
        // respSuccess, sessionOverdue and respFail.
        Api.getApiService()
                .getCareFriendsDynamicData(params)
                .compose(XApi.<FriendsCircleResults>getApiTransformer())
                .compose(XApi.<FriendsCircleResults>getScheduler())
                .compose(getV().<FriendsCircleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<FriendsCircleResults>() {
                    @Override
                    public void onNext(FriendsCircleResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * Same flow and result type as the request above; only the service method differs.
     */
    public void getRecommFriendsDynamicData(final RequestBody params) {

        Api.getApiService()
                .getRecommFriendsDynamicData(params)
                .compose(XApi.<FriendsCircleResults>getApiTransformer())
                .compose(XApi.<FriendsCircleResults>getScheduler())
                .compose(getV().<FriendsCircleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<FriendsCircleResults>() {
                    @Override
                    public void onNext(FriendsCircleResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 调研通知列表
     */
    public void getInvestigationNoticeData(final RequestBody params) {

        // Investigation-notice list; the raw InvestigationNoticeResults is passed to the view
        // unchanged on success.
        Api.getApiService()
                .getInvestigationNoticeData(params)
                .compose(XApi.<InvestigationNoticeResults>getApiTransformer())
                .compose(XApi.<InvestigationNoticeResults>getScheduler())
                .compose(getV().<InvestigationNoticeResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<InvestigationNoticeResults>() {
                    @Override
                    public void onNext(InvestigationNoticeResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 公司详情评论
     */
    public void getCompanyCommData(final RequestBody params) {

        // Unlike the list requests above, neither onNext nor onFail here touches the swipe-refresh
        // layout; only the loading indicator is hidden.
        Api.getApiService()
                .getCompanyComments(params)
                .compose(XApi.<CommentsResults>getApiTransformer())
                .compose(XApi.<CommentsResults>getScheduler())
                .compose(getV().<CommentsResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentsResults>() {
                    @Override
                    public void onNext(CommentsResults results) {
                        // The try covers the view callbacks as well, so an exception thrown inside
                        // respSuccess, sessionOverdue or respFail lands in the catch below.
                        try {
                            getV().dismissLoading();
                            if (results.getCode() == Const.RESPONSE_SUCCESS) {
                                getV().respSuccess(results);
                            } else {
                                ViewUtils.toast(results.getMsg());
                                if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                    getV().sessionOverdue();
                                } else {
                                    getV().respFail(results);
                                }
                            }
                        } catch (Exception ex) {
                            // Within the catch the view receives null, not a results or error
                            // object, followed by a generic system-error toast; dismissLoading is
                            // called again because the failure may have happened before the first
                            // call.
                            getV().respFail(null);
                            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                            getV().dismissLoading();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().respFail(e);
                    }
                });
    }

    /**
     * 公司评论-点赞或取消点赞
     */
    public void fabulousOrCancelComComm(final RequestBody params) {

        // Like-or-unlike request for a company comment, with the same try/catch guard as the
        // comment list; whether it likes or unlikes is decided by the request body.
        Api.getApiService()
                .fabulousOrCancelComComm(params)
                .compose(XApi.<CompCommFabulousOrCancelResults>getApiTransformer())
                .compose(XApi.<CompCommFabulousOrCancelResults>getScheduler())
                .compose(getV().<CompCommFabulousOrCancelResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CompCommFabulousOrCancelResults>() {
                    @Override
                    public void onNext(CompCommFabulousOrCancelResults results) {
                        try {
                            getV().dismissLoading();
                            if (results.getCode() == Const.RESPONSE_SUCCESS) {
                                getV().respSuccess(results);
                            } else {
                                ViewUtils.toast(results.getMsg());
                                if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                    getV().sessionOverdue();
                                } else {
                                    getV().respFail(results);
                                }
                            }
                        } catch (Exception ex) {
                            getV().respFail(null);
                            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                            getV().dismissLoading();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().respFail(e);
                    }
                });
    }

    /**
     * 申请获取调研资格
     */
    public void applyDiyInvestigation(final RequestBody params) {

        // Same guarded flow as above; on success the InvestigationDiyResults goes to the view
        // unchanged.
        Api.getApiService()
                .applyDiyInvestigation(params)
                .compose(XApi.<InvestigationDiyResults>getApiTransformer())
                .compose(XApi.<InvestigationDiyResults>getScheduler())
                .compose(getV().<InvestigationDiyResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<InvestigationDiyResults>() {
                    @Override
                    public void onNext(InvestigationDiyResults results) {
                        try {
                            getV().dismissLoading();
                            if (results.getCode() == Const.RESPONSE_SUCCESS) {

                                getV().respSuccess(results);
                            } else {
                                ViewUtils.toast(results.getMsg());
                                if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                    getV().sessionOverdue();
                                } else {
                                    getV().respFail(results);
                                }
                            }
                        } catch (Exception ex) {
                            getV().respFail(null);
                            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                            getV().dismissLoading();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().respFail(e);
                    }
                });
    }

    /**
     * Posts a new company comment, using the same guarded flow; the view receives
     * CommentsAddResults on success.
     */
    public void addCompanyComment(final RequestBody params) {

        Api.getApiService()
                .addCompanyComment(params)
                .compose(XApi.<CommentsAddResults>getApiTransformer())
                .compose(XApi.<CommentsAddResults>getScheduler())
                .compose(getV().<CommentsAddResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentsAddResults>() {
                    @Override
                    public void onNext(CommentsAddResults results) {
                        try {
                            getV().dismissLoading();
                            if (results.getCode() == Const.RESPONSE_SUCCESS) {
                                getV().respSuccess(results);
                            } else {
                                ViewUtils.toast(results.getMsg());
                                if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                    getV().sessionOverdue();
                                } else {
                                    getV().respFail(results);
                                }
                            }
                        } catch (Exception ex) {
                            getV().respFail(null);
                            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                            getV().dismissLoading();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().respFail(e);
                    }
                });
    }

    /**
     * 搜索文章列表
     */
    public void getSearchArticleData(final RequestBody params) {

        // Article search; the response is converted to headline items before delivery, so the view
        // gets a List of HeadLineResults.Item, not the raw results.
        Api.getApiService()
                .getSearchArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        // The conversion runs here, on the thread that delivers onNext; a bad item
                        // is skipped inside the converter, so success can hand over fewer items
                        // than the server sent.
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferHeadLineItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                        // Here the indicators are hidden after the branch, so they stay visible
                        // while the list is converted and delivered.
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 搜索公司列表
     */
    public void getSearchCompanyListData(final RequestBody params) {

        // In onNext only the loading indicator is hidden; the refresh layout is closed only on a
        // network error.
        Api.getApiService()
                .getSearchCompanyListData(params)
                .compose(XApi.<SearchCompanyListResults>getApiTransformer())
                .compose(XApi.<SearchCompanyListResults>getScheduler())
                .compose(getV().<SearchCompanyListResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<SearchCompanyListResults>() {
                    @Override
                    public void onNext(SearchCompanyListResults results) {
                        getV().dismissLoading();
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 认证列表
     */
    public void getAuthListData(final RequestBody params) {

        // The authorisation list returns OptionalMemberListResults; neither callback touches the
        // refresh layout.
        Api.getApiService()
                .getAuthListData(params)
                .compose(XApi.<OptionalMemberListResults>getApiTransformer())
                .compose(XApi.<OptionalMemberListResults>getScheduler())
                .compose(getV().<OptionalMemberListResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<OptionalMemberListResults>() {
                    @Override
                    public void onNext(OptionalMemberListResults results) {
                        getV().dismissLoading();
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().respFail(e);
                    }
                });
    }

    /**
     * 关注用户或公司
     */
    public void followUserOrCompany(final RequestBody params) {

        // Follow request for a user or a company; the request body decides which.
        Api.getApiService()
                .followUserOrCompany(params)
                .compose(XApi.<FollowUserOrCompanyResults>getApiTransformer())
                .compose(XApi.<FollowUserOrCompanyResults>getScheduler())
                .compose(getV().<FollowUserOrCompanyResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<FollowUserOrCompanyResults>() {
                    @Override
                    public void onNext(FollowUserOrCompanyResults results) {
                        getV().dismissLoading();
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            // The bus event is posted only on success and only after respSuccess
                            // returns; subscribers match it by that exact string.
                            getV().respSuccess(results);
                            // 刷新推送消息
                            BusProvider.getBus().post("EBUS_MESSAGE_PUSH_REFRESH");
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().respFail(e);
                    }
                });
    }

    /**
     * 公告列表
     */
    public void getNoticeData(final RequestBody params) {

        // Uses the same home-articles endpoint as the headline and home lists, but turns the data
        // into notice items; the request body decides which articles come back.
        Api.getApiService()
                .getHomeArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            // On success the view receives a List of NoticeResults.Item, never the
                            // HomeArticleResults itself.
                            getV().respSuccess(getTransferNoticeItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }

                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 公司下的公告资讯接口
     */
    public void getCompanyNoticeData(final RequestBody params) {

        // Company-scoped variant of the notice list: it calls the company-articles endpoint and
        // uses the same notice conversion.
        Api.getApiService()
                .getCompanyArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferNoticeItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }

                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 自选列表
     */
    public void getOptionalListData(final RequestBody params) {

        // Watch-list request; the OptionalListResults is handed to the view unchanged.
        Api.getApiService()
                .getOptionalList(params)
                .compose(XApi.<OptionalListResults>getApiTransformer())
                .compose(XApi.<OptionalListResults>getScheduler())
                .compose(getV().<OptionalListResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<OptionalListResults>() {
                    @Override
                    public void onNext(OptionalListResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 查询用户信息
     */
    public void getUserPageInfo(final RequestBody params) {

        // In onNext only the loading indicator is hidden; the refresh layout is closed only in
        // onFail.
        Api.getApiService()
                .getUserInfo(params)
                .compose(XApi.<SelfUserInfoResults>getApiTransformer())
                .compose(XApi.<SelfUserInfoResults>getScheduler())
                .compose(getV().<SelfUserInfoResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<SelfUserInfoResults>() {
                    @Override
                    public void onNext(SelfUserInfoResults results) {
                        getV().dismissLoading();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 构建我的版块菜单
     */
    public void getUserPageMenu(final RequestBody params) {
        // The request body is not read here; the menu comes from local resources, so no network
        // call is made and respSuccess runs right away.
        getUserPageMenu();
    }

    /**
     * Builds six fixed menu entries in display order and gives the same list both to the adapter
     * and to respSuccess.
     */
    private void getUserPageMenu() {

        GroupListMenuModel model = new GroupListMenuModel();
        List<GroupListMenuModel.Item> list = new ArrayList<>();

        // Every entry shows the right arrow, the content layout and the menu icon; only the icon,
        // label and two divider flags vary from entry to entry.
        GroupListMenuModel.Item item = new GroupListMenuModel.Item();
        item.setShowRightIcon(true);
        item.setShowContentLayout(true);
        item.setShowMenuIcon(true);
        item.setIntIconRes(R.drawable.ic_user_menu_wallet);
        item.setStrMenuName(ResUtil.getString(R.string.user_my_wallet));
        // The first entry has a divider but no bottom divider; across the six entries the flags
        // (divider, bottom divider) run (on, off), (on, on), (off, on), (off, on), (off, off),
        // (on, off).
        item.setShowDivider(true);
        item.setShowBottomDivider(false);
        list.add(item);

        GroupListMenuModel.Item item1 = new GroupListMenuModel.Item();
        item1.setShowRightIcon(true);
        item1.setShowContentLayout(true);
        item1.setShowMenuIcon(true);
        item1.setIntIconRes(R.drawable.ic_user_menu_write_article);
        item1.setStrMenuName(ResUtil.getString(R.string.user_my_write_article));
        item1.setShowDivider(true);
        item1.setShowBottomDivider(true);
        list.add(item1);

        GroupListMenuModel.Item item2 = new GroupListMenuModel.Item();
        item2.setShowRightIcon(true);
        item2.setShowContentLayout(true);
        item2.setShowMenuIcon(true);
        item2.setIntIconRes(R.drawable.ic_user_menu_push_article);
        item2.setStrMenuName(ResUtil.getString(R.string.user_my_push_article));
        item2.setShowDivider(false);
        item2.setShowBottomDivider(true);
        list.add(item2);

        GroupListMenuModel.Item item3 = new GroupListMenuModel.Item();
        item3.setShowRightIcon(true);
        item3.setShowContentLayout(true);
        item3.setShowMenuIcon(true);
        item3.setIntIconRes(R.drawable.ic_user_menu_collect_article);
        item3.setStrMenuName(ResUtil.getString(R.string.user_my_collection_article));
        item3.setShowDivider(false);
        item3.setShowBottomDivider(true);
        list.add(item3);

        GroupListMenuModel.Item item4 = new GroupListMenuModel.Item();
        item4.setShowRightIcon(true);
        item4.setShowContentLayout(true);
        item4.setShowMenuIcon(true);
        item4.setIntIconRes(R.drawable.ic_user_menu_forward_article);
        item4.setStrMenuName(ResUtil.getString(R.string.user_my_forward_article));
        item4.setShowDivider(false);
        item4.setShowBottomDivider(false);
        list.add(item4);

        GroupListMenuModel.Item item5 = new GroupListMenuModel.Item();
        item5.setShowRightIcon(true);
        item5.setShowContentLayout(true);
        item5.setShowMenuIcon(true);
        item5.setIntIconRes(R.drawable.ic_user_menu_comment);
        item5.setStrMenuName(ResUtil.getString(R.string.user_my_comment));
        item5.setShowDivider(true);
        item5.setShowBottomDivider(false);
        list.add(item5);

        // The list is wrapped in the model and read back with getResults, so the adapter and
        // respSuccess receive that same list.
        model.setResults(list);
        // The adapter is filled before respSuccess runs, so the view's success handler already
        // sees the rows in the adapter.
        getV().getAdapter().setData(model.getResults());

        getV().respSuccess(model.getResults());
        // Only the loading indicator is hidden; the refresh layout is left as it is.
        getV().dismissLoading();
    }

    /**
     * 头条和最新列表
     */
    public void getHeadLineData(final RequestBody params) {

        // Headline and latest list; same endpoint as the home list, but the data is converted with
        // the headline converter, which also sets url and notice flags.
        Api.getApiService()
                .getHomeArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferHeadLineItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }

                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 首页头部广告
     */
    public void getHeadAdvData(final RequestBody params) {

        // Home banner ads; the raw HomeBannerAdvResults goes to the view on success.
        Api.getApiService()
                .getHeadAdvData(params)
                .compose(XApi.<HomeBannerAdvResults>getApiTransformer())
                .compose(XApi.<HomeBannerAdvResults>getScheduler())
                .compose(getV().<HomeBannerAdvResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeBannerAdvResults>() {
                    @Override
                    public void onNext(HomeBannerAdvResults results) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();

                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(results);
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                    }

                    // On a network error this request only hides the indicators; respFail is not
                    // called, so the view gets no failure callback.
                    @Override
                    protected void onFail(NetError e) {
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 首页文章列表
     */
    public void getHomeArticles(final RequestBody params) {

        // Home article list, converted to TodayModel items, which carry both a date and a short
        // time.
        Api.getApiService()
                .getHomeArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferTodayItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }

                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * Turns each DataBean into a HeadLineResults.Item. Any exception while building an item skips
     * only that item and shows one toast; an exception from results.getData() or the loop itself
     * (for example a null data list) hits the outer catch, so the method returns the empty or
     * partly filled list and never null.
     */
    @NonNull
    private List<HeadLineResults.Item> getTransferHeadLineItems(HomeArticleResults results) {
        List<HeadLineResults.Item> list = null;
        try {
            // The list is created before anything that can throw, so every exit returns a real
            // list and the @NonNull promise holds.
            list = new ArrayList<>();
            for ( HomeArticleResults.DataBean dataBean : results.getData() ) {
                try {
                    HeadLineResults.Item item = new HeadLineResults.Item();
                    item.setId(dataBean.getId());
                    // The publish time is formatted twice elsewhere in this file, but here only
                    // the normal date format is set, as the notice date.
                    item.setAuthID(dataBean.getAuthor_id());
                    item.setNoticeDate(DateUtils.getNormalFormatDate(dataBean.getPublishtime()));
                    // The raw content string is stored as the item's url and is parsed again below
                    // for images.
                    item.setUrl(dataBean.getContent());
                    item.setTitle(dataBean.getTitle());
                    item.setTarget(dataBean.getTarget());
                    // getType() is dereferenced without a null check, so an item with no type throws
                    // here and only this item is skipped.
                    item.setNotice(dataBean.getType().equals(ResUtil.getString(R.string.home_type_notice)));
                    // 获取html图片数据，最多取3张
                    List<String> items = new ArrayList<>();
                    List<IHtmlElement> htmlElements = HtmlParser.parse(dataBean.getContent());
                    // A null parse result becomes an empty list, so content without parseable HTML
                    // yields zero images and view type 3.
                    for ( IHtmlElement htmlElement : htmlElements == null ? new ArrayList<IHtmlElement>() : htmlElements ) {
                        if ( htmlElement instanceof ImgElement ) {
                            // Only the first three image elements are kept, in document order;
                            // with five images, items ends up holding the first three.
                            if ( items.size() < 3 ) {
                                items.add(((ImgElement) htmlElement).getImgUrl());
                            }
                        }
                    }

                    // 无图为3，一图或两图按一图样式为2，三图为1
                    if ( items.size() == 0 ) {
                        // Zero images gives view type 3, the text-only layout.
                        item.setViewType(3);
                    } else if ( items.size() == 1 ) {
                        item.setViewType(2);
                    } else if ( items.size() == 2 ){
                        item.setViewType(2);
                        // Two images use the one-image layout, so the second URL is dropped; for
                        // [a, b], items becomes [a] with view type 2.
                        items.remove(1);
                    } else if ( items.size() == 3 ){
                        // Exactly three images give view type 1; items can never exceed three
                        // because of the cap above, so no other size is possible here.
                        item.setViewType(1);
                    }

                    item.setImages(items);
                    item.setAuth(dataBean.getAuthor());
                    item.setLikeCount(dataBean.getDiggtimes());
                    item.setCommCount(dataBean.getCommenttimes());
                    // new BigDecimal(String) throws NumberFormatException for null, empty or
                    // non-numeric money, which lands in the catch and skips this item.
                    item.setMoney(new BigDecimal(dataBean.getMoney()));
                    // Each of the three show flags is 1 when the type string equals its constant
                    // and 0 otherwise, so at most one of them is 1 unless the constants are equal.
                    item.setShowNotice(dataBean.getType().equals(Const.TYPE_ITEM_NOTICE_STR) ? 1 : 0);
                    item.setShowNews(dataBean.getType().equals(Const.TYPE_ITEM_NEWS_STR) ? 1 : 0);
                    item.setShowReport(dataBean.getType().equals(Const.TYPE_ITEM_RESEARCH_REPORT_STR)
                            ? 1 : 0);
                    list.add(item);
                } catch (Exception ex) {
                    // This catch sits inside the loop, so a bad item shows one toast and the loop
                    // goes on; ten bad items mean ten toasts.
                    ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                }
            }
        } catch (Exception ex) {
            // Reached when the data list itself cannot be walked; the items built so far are still
            // returned.
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
        }
        return list;
    }


    /**
     * Same structure and image rules as the headline converter, but builds TodayModel items, sets
     * no url or notice flag, and fixes the news and report flags to 0.
     */
    @NonNull
    private List<TodayModel.Item> getTransferTodayItems(HomeArticleResults results) {
        List<TodayModel.Item> list = null;
        try {
            list = new ArrayList<>();
            for ( HomeArticleResults.DataBean dataBean : results.getData() ) {
                try {

                    TodayModel.Item item = new TodayModel.Item();
                    item.setId(dataBean.getId());
                    item.setAuthID(dataBean.getAuthor_id());
                    // Day and time come from the same publish time, formatted once as a date and
                    // once as a short time, so the list can show both.
                    item.setDayTime(DateUtils.getNormalFormatDate(dataBean.getPublishtime()));
                    item.setCurrTime(DateUtils.getNormalFormatShortTime(dataBean.getPublishtime()));
                    item.setTitle(dataBean.getTitle());
                    item.setTarget(dataBean.getTarget());

                    // 获取html图片数据，最多取3张
                    List<String> items = new ArrayList<>();
                    List<IHtmlElement> htmlElements = HtmlParser.parse(dataBean.getContent());
                    for ( IHtmlElement htmlElement : htmlElements == null ? new ArrayList<IHtmlElement>() : htmlElements ) {
                        if ( htmlElement instanceof ImgElement ) {
                            if ( items.size() < 3 ) {
                                items.add(((ImgElement) htmlElement).getImgUrl());
                            }
                        }
                    }

                    // 无图为3，一图或两图按一图样式为2，三图为1
                    if ( items.size() == 0 ) {
                        item.setViewType(3);
                    } else if ( items.size() == 1 ) {
                        item.setViewType(2);
                    } else if ( items.size() == 2 ){
                        item.setViewType(2);
                        items.remove(1);
                    } else if ( items.size() == 3 ){
                        item.setViewType(1);
                    }

                    item.setImages(items);
                    item.setAuth(dataBean.getAuthor());
                    item.setLikeCount(dataBean.getDiggtimes());
                    item.setCommCount(dataBean.getCommenttimes());
                    // A null, empty or non-numeric money string makes the BigDecimal constructor
                    // throw, which skips this item through the per-item catch.
                    item.setMoney(new BigDecimal(dataBean.getMoney()));
                    // These flags are fixed at 0 for every item, whatever its type.
                    item.setShowNews(0);
                    item.setShowReport(0);
                    list.add(item);
                } catch (Exception ex) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                }
            }
        } catch (Exception ex) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
        }
        return list;
    }

    /**
     * Builds ReportResults items with the same per-item guard and image rules; the publish time is
     * set as both notice date and release date, and every show flag is fixed at 0.
     */
    @NonNull
    private List<ReportResults.Item> getTransferReportItems(HomeArticleResults results) {
        List<ReportResults.Item> list = null;
        try {
            list = new ArrayList<>();
            for ( HomeArticleResults.DataBean dataBean : results.getData() ) {
                try {
                    ReportResults.Item item = new ReportResults.Item();
                    item.setId(dataBean.getId());
                    item.setAuthID(dataBean.getAuthor_id());
                    item.setNoticeDate(DateUtils.getNormalFormatDate(dataBean.getPublishtime()));
                    item.setTitle(dataBean.getTitle());
                    item.setTarget(dataBean.getTarget());

                    // 获取html图片数据，最多取3张
                    List<String> items = new ArrayList<>();
                    List<IHtmlElement> htmlElements = HtmlParser.parse(dataBean.getContent());
                    for ( IHtmlElement htmlElement : htmlElements == null ? new ArrayList<IHtmlElement>() : htmlElements ) {
                        if ( htmlElement instanceof ImgElement ) {
                            if ( items.size() < 3 ) {
                                items.add(((ImgElement) htmlElement).getImgUrl());
                            }
                        }
                    }

                    // 无图为3，一图或两图按一图样式为2，三图为1
                    if ( items.size() == 0 ) {
                        item.setViewType(3);
                    } else if ( items.size() == 1 ) {
                        item.setViewType(2);
                    } else if ( items.size() == 2 ){
                        item.setViewType(2);
                        items.remove(1);
                    } else if ( items.size() == 3 ){
                        item.setViewType(1);
                    }

                    item.setImages(items);
                    item.setAuth(dataBean.getAuthor());
                    item.setLikeCount(dataBean.getDiggtimes());
                    item.setCommCount(dataBean.getCommenttimes());
                    item.setMoney(new BigDecimal(dataBean.getMoney()));
                    // Same formatted value as the notice date set above.
                    item.setReleaseDate(DateUtils.getNormalFormatDate(dataBean.getPublishtime()));

                    // No type comparison is done here, so all three flags are 0 for every report
                    // item.
                    item.setShowNotice(0);
                    item.setShowNews(0);
                    item.setShowReport(0);
                    list.add(item);
                } catch (Exception ex) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                }
            }
        } catch (Exception ex) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
        }
        return list;
    }

    /**
     * Unlike the other converters, this one has no per-item try, so the first item that throws
     * ends the loop; items added before it are still returned, along with a single toast.
     */
    @NonNull
    private List<NoticeResults.Item> getTransferNoticeItems(HomeArticleResults results) {
        List<NoticeResults.Item> list = null;
        try {
            list = new ArrayList<>();
            for ( HomeArticleResults.DataBean dataBean : results.getData() ) {

                // No images are parsed and money is not read, so a missing money value cannot
                // cause an item to be skipped here.
                NoticeResults.Item item = new NoticeResults.Item();
                item.setId(dataBean.getId());
                item.setAuthID(dataBean.getAuthor_id());
                item.setTitle(dataBean.getTitle());
                item.setUrl(dataBean.getContent());
                item.setTarget(dataBean.getTarget());
                item.setAuthName(dataBean.getAuthor());
                item.setLikeCount(dataBean.getDiggtimes());
                item.setCommCount(dataBean.getCommenttimes());
                item.setReleaseDate(DateUtils.getNormalFormatDate(dataBean.getPublishtime()));
                list.add(item);
            }
        } catch (Exception ex) {
            // One toast, however many items are left unread.
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
        }
        return list;
    }

    /**
     * 公司下的新闻资讯接口
     */
    public void getCompanyNewsData(final RequestBody params) {

        // Company news uses the company-articles endpoint and the today converter, so its rows
        // match the home list format.
        Api.getApiService()
                .getCompanyArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferTodayItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 研报列表
     */
    public void getReportData(final RequestBody params) {

        // Research-report list: home-articles endpoint with the report converter; the request body
        // decides which articles come back.
        Api.getApiService()
                .getHomeArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferReportItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    /**
     * 公司资料-研报公告
     */
    public void getCompanyReportData(final RequestBody params) {

        // Company-scoped report list: company-articles endpoint with the same report converter as
        // the request above.
        Api.getApiService()
                .getCompanyArticles(params)
                .compose(XApi.<HomeArticleResults>getApiTransformer())
                .compose(XApi.<HomeArticleResults>getScheduler())
                .compose(getV().<HomeArticleResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeArticleResults>() {
                    @Override
                    public void onNext(HomeArticleResults results) {
                        if (results.getCode() == Const.RESPONSE_SUCCESS) {
                            getV().respSuccess(getTransferReportItems(results));
                        } else {
                            ViewUtils.toast(results.getMsg());
                            if (results.getCode() == Const.RESP_SESSION_OVERDUE) {
                                getV().sessionOverdue();
                            } else {
                                getV().respFail(results);
                            }
                        }
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().respFail(e);
                        getV().dismissLoading();
                        getV().colseSwipeRefreshLayout();
                    }
                });
    }

    public void login(final RequestBody params) {
    }
}
