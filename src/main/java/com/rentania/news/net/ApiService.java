/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. A Retrofit instance built
 * elsewhere turns each method into a POST to a path relative to its base URL. The response is
 * decoded into the declared result type and returned as a Flowable. Most methods take a prebuilt
 * RequestBody that the caller fills with the JSON the endpoint expects; the three upload methods
 * send multipart form data plus query parameters instead. No state is kept here, and each
 * subscription to a returned Flowable issues its own request, so nothing goes over the network
 * until a caller subscribes.
 */
package com.rentania.news.net;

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
import com.rentania.news.model.results.CommentsArticleResults;
import com.rentania.news.model.results.CommentsCompResults;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.model.results.CompCommFabulousOrCancelResults;
import com.rentania.news.model.results.CompanyFabOrTrampleResults;
import com.rentania.news.model.results.CompanyInfoResults;
import com.rentania.news.model.results.CompanyListResults;
import com.rentania.news.model.results.FeedBackResults;
import com.rentania.news.model.results.FetchRedPacketResults;
import com.rentania.news.model.results.FollowUserOrCompanyResults;
import com.rentania.news.model.results.FriendsCircleResults;
import com.rentania.news.model.results.HomeArticleResults;
import com.rentania.news.model.results.HomeBannerAdvResults;
import com.rentania.news.model.results.HotSearchResults;
import com.rentania.news.model.results.IDCardImgUploadResults;
import com.rentania.news.model.results.IndustryListResults;
import com.rentania.news.model.results.InvestigationDiyResults;
import com.rentania.news.model.results.InvestigationNoticeResults;
import com.rentania.news.model.results.InvestigationOfentrustmentResults;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.model.results.MyWalletResults;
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
import com.rentania.news.model.results.SearchCompanyListResults;
import com.rentania.news.model.results.SelfUserDetailInfoResults;
import com.rentania.news.model.results.SelfUserInfoResults;
import com.rentania.news.model.results.ShareArticleForAppResults;
import com.rentania.news.model.results.SmsCodeResults;
import com.rentania.news.model.results.SponsorDetailsResults;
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

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves them against the full base URL, including its
 * path segments. Retrofit also rejects a base URL whose path does not end in a slash when the
 * instance is built. Returning Flowable needs an RxJava 2 call adapter registered on that
 * instance, and turning replies into the result classes needs a registered converter.
 */
public interface ApiService {

    /**
     * The fixed Content-Type header replaces whatever media type the caller gave the RequestBody,
     * so every body is labelled application/json. The bytes are sent unchanged and are not checked
     * here to be JSON, so a malformed body only fails on the server side.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/sms_code")
    Flowable<SmsCodeResults> smsCode(@Body RequestBody requestBody);

    /**
     * A 2xx reply emits one LoginResults item and then completes. A non-2xx reply reaches
     * subscribers as an onError signal instead, so a rejected request never produces a result
     * object and callers must handle both paths.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/login")
    Flowable<LoginResults> login(@Body RequestBody requestBody);

    /**
     * The detail and list endpoints for spreads use different paths and separate result classes,
     * so each can change its fields independently.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/get_spread_log_detail")
    Flowable<SpreadDetailsResults> getSpreadDetailsData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/spread_list")
    Flowable<SponsorDetailsResults> getSponsorDetails(@Body RequestBody requestBody);

    /**
     * Binding and unbinding use separate paths with separate result types. Whatever distinguishes
     * the binding type has to travel inside the JSON body, because neither method takes any other
     * parameter.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/bind")
    Flowable<UserBindResults> bindUserByType(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/unbind")
    Flowable<UserUnBindResults> unBindUserByType(@Body RequestBody requestBody);

    /**
     * getHomeArticles, getSpreadArticles and getSearchArticles all decode into HomeArticleResults,
     * as do the personal, author and company article lists further down. A change to that class's
     * fields therefore affects every one of those endpoints at once.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/home_articles")
    Flowable<HomeArticleResults> getHomeArticles(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/homespreads")
    Flowable<HomeArticleResults> getSpreadArticles(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/homearticlesearch")
    Flowable<HomeArticleResults> getSearchArticles(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/reward_list")
    Flowable<RewardDetailsResults> getRewardDetails(@Body RequestBody requestBody);

    /**
     * Like and dislike for an article share one path and one result type, so the body alone
     * decides which action the server applies.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/digg_article")
    Flowable<ArticleFabulousOrCancelResults> fabulousOrTrampleArticle(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/add_favorite")
    Flowable<ArticleFavoriteOrCancelResults> favoriteOrCancelArticle(@Body RequestBody requestBody);

    /**
     * The caller's own follow and fan lists and another author's lists hit different paths. The
     * follow pair shares UserCareListResults and the fan pair shares UserFansListResults, so each
     * result class must fit both paths' replies.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/userfollows")
    Flowable<UserCareListResults> getSelfCareListData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/authorfollows")
    Flowable<UserCareListResults> getOtherUserCareListData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/userfans")
    Flowable<UserFansListResults> getSelfFansListData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/authorfans")
    Flowable<UserFansListResults> getOtherUserFansListData(@Body RequestBody requestBody);

    /**
     * The user's own summary, another author's page and the user's own detail each have a distinct
     * result class, even though all three describe a user.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/userinfo")
    Flowable<SelfUserInfoResults> getUserInfo(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/authorinfo")
    Flowable<OtherUserInfoResults> getOtherUserPageInfo(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/user_detail")
    Flowable<SelfUserDetailInfoResults> getUserDetailInfo(@Body RequestBody requestBody);

    /**
     * A multipart request: Retrofit builds a multipart/form-data body with its own boundary, which
     * is why no Content-Type header is declared here. The map entries go into the URL as query
     * parameters, not into form fields, and a null key or value in the map makes the request fail
     * with an exception. The Part annotation has no name, so the MultipartBody.Part must already
     * carry its own form name and filename.
     */
    @POST("api/ajax/upload_article_image")
    @Multipart
    Flowable<ArticleImgUploadResults> uploadArticleImage(@QueryMap Map<String, String> map,
                                                         @Part MultipartBody.Part file);

    /**
     * Has the same shape as uploadArticleImage, with query parameters from the map plus one file
     * part; only the path and the result type differ.
     */
    @POST("api/ajax/realnameauth")
    @Multipart
    Flowable<IDCardImgUploadResults> uploadIDCardImage(@QueryMap Map<String, String> map,
                                                       @Part MultipartBody.Part file);

    /**
     * Deleting an uploaded image sends a JSON body rather than multipart data. The order of the
     * annotations does not matter to Retrofit.
     */
    @POST("api/ajax/delete_article_image")
    @Headers({"Content-Type:application/json"})
    Flowable<WriteBarImgDelResults> delServerImgForWriteBar(@Body RequestBody requestBody);

    /**
     * Up-vote and down-vote for a company use two separate paths but decode into the same
     * CompanyFabOrTrampleResults type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/digg_company")
    Flowable<CompanyFabOrTrampleResults> fabulousOrCancelCompany(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/down_company")
    Flowable<CompanyFabOrTrampleResults> trampleOrCancelCompany(@Body RequestBody requestBody);

    /**
     * addCompanyComment and addCompComments are bound to the same path, header, body type and
     * result type, so they send identical requests. Editing the path of one leaves the other
     * unchanged.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/do_co_comment")
    Flowable<CommentsAddResults> addCompanyComment(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/do_co_comment")
    Flowable<CommentsAddResults> addCompComments(@Body RequestBody requestBody);

    /**
     * Article comments go to a different path from company comments but reuse CommentsAddResults,
     * so that class must fit both replies.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/do_comment")
    Flowable<CommentsAddResults> addComments(@Body RequestBody requestBody);

    /**
     * Takes a body like the other calls even when only the session matters, because every JSON
     * endpoint here expects a RequestBody argument.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/canwritearticle")
    Flowable<UserWriteArticlePermissionResults> getUserWriteArticlePermission(@Body RequestBody requestBody);

    /**
     * Saving a draft and publishing share one path, so the body must tell the server which to do.
     * The saved draft is read back through getRecoveryNotReleaseArticle.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/add_article")
    Flowable<SaveOrReleaseArticleResults> saveOrReleaseArticle(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/add_article_spread")
    Flowable<ArticleSpreadResults> spreadArticle(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/get_saved_article_detail")
    Flowable<RecoveryNotReleaseArticleResults> getRecoveryNotReleaseArticle(@Body RequestBody requestBody);

    /**
     * Despite the method name, this reaches the hotsearch path and decodes into HotSearchResults;
     * actual article and company searches go through the homearticlesearch and homecompanysearch
     * methods.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/hotsearch")
    Flowable<HotSearchResults> getSearchData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/get_my_articles")
    Flowable<HomeArticleResults> getMyArticles(@Body RequestBody requestBody);

    /**
     * The user's own article, spread, favourite and shared lists all decode into
     * HomeArticleResults, the same type as the home feed.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/get_spread_articles")
    Flowable<HomeArticleResults> getSpreadSelfData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/get_fivarite_articles")
    Flowable<HomeArticleResults> getCollectionSelfData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/sharedarticles")
    Flowable<HomeArticleResults> getForwardSelfData(@Body RequestBody requestBody);

    /**
     * Article body and article comments are fetched by separate calls. Callers that need both must
     * subscribe to each Flowable, and the two requests may complete in either order.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/article_detail")
    Flowable<ArticleDetailsResults> getArticleContent(@Body RequestBody requestBody);

    /**
     * Four comment lists, for articles, companies, replies to company comments and replies to
     * article comments, all decode into CommentsResults, so that class has to fit all four
     * replies.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/article_comments")
    Flowable<CommentsResults> getArticleComments(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/cocomments")
    Flowable<CommentsResults> getCompanyComments(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/co_comment_comments")
    Flowable<CommentsResults> getCompCommComments(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/comment_comments")
    Flowable<CommentsResults> getCommComments(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/fetchredpacket")
    Flowable<FetchRedPacketResults> fetchRedPacket(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/addfollow")
    Flowable<FollowUserOrCompanyResults> followUserOrCompany(@Body RequestBody requestBody);

    /**
     * Article comments and company comments are voted on through different paths with different
     * result classes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/digg_comment")
    Flowable<ArticCommFabulousOrCancelResults> fabulousOrTrampleArticComm(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/digg_co_comment")
    Flowable<CompCommFabulousOrCancelResults> fabulousOrCancelComComm(@Body RequestBody requestBody);

    /**
     * The notice centre (messagers) and the chat list (messages, further down) are separate paths
     * with separate result types.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/messagers")
    Flowable<NoticeCenterResults> getNoticeCenterData(@Body RequestBody requestBody);

    /**
     * The other-author forward, favourite and written-article lists mirror the self lists above.
     * They use author-specific paths but the same HomeArticleResults type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/authorsharedarticles")
    Flowable<HomeArticleResults> getUserForwardData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/author_fivarite_articles")
    Flowable<HomeArticleResults> getUserCollectionData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/get_author_articles")
    Flowable<HomeArticleResults> getUserWriteArticleData(@Body RequestBody requestBody);

    /**
     * The self and other-author comment histories split by target. Article targets decode into
     * CommentsArticleResults and company targets into CommentsCompResults, whoever the author is.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/user_comments2article")
    Flowable<CommentsArticleResults> getSelfArticleCommentsData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/user_comments2company")
    Flowable<CommentsCompResults> getSelfCompCommentsData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/author_comments2article")
    Flowable<CommentsArticleResults> getOtherUserArticleCommentsData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/author_comments2company")
    Flowable<CommentsCompResults> getOtherUserCompCommentsData(@Body RequestBody requestBody);

    /**
     * Banner images come back as HomeBannerAdvResults and are not part of the article list calls.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/ad_images")
    Flowable<HomeBannerAdvResults> getHeadAdvData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/authorselections")
    Flowable<OtherUserOptionalListResults> getUserOptionalData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/homecompanysearch")
    Flowable<SearchCompanyListResults> getSearchCompanyListData(@Body RequestBody requestBody);

    /**
     * The user's own list, the search used to add entries, and the member lists each decode into a
     * separate type. getOptionalMemberList and getAuthListData share OptionalMemberListResults
     * even though their paths differ.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/self_selections")
    Flowable<OptionalListResults> getOptionalList(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/searchselections")
    Flowable<OptionalAddResults> getOptionalAddData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/selectors")
    Flowable<OptionalMemberListResults> getOptionalMemberList(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/homeauthorsearch")
    Flowable<OptionalMemberListResults> getAuthListData(@Body RequestBody requestBody);

    /**
     * Industry and company lists are separate calls, so any filtering of companies by industry has
     * to be expressed in the body of getCompanyList.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/indus_list")
    Flowable<IndustryListResults> getIndustryList(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/comp_list")
    Flowable<CompanyListResults> getCompanyList(@Body RequestBody requestBody);

    /**
     * Writing push settings (user_setting) and reading them (getusersetting) use different paths
     * and result classes, so a caller must fetch again to see what was saved.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/user_setting")
    Flowable<PushSettingsModifyResults> modifyPushSettingsData(@Body RequestBody requestBody);

    /**
     * The method is named report, but its path targets articles specifically.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/reportarticle")
    Flowable<ReportingResults> report(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/getusersetting")
    Flowable<UserPushSettingsResults> getPushSettingsData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/messages")
    Flowable<ChatPageResults> getChatListData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/tixianchaxun")
    Flowable<MyWalletResults> getMoneyData(@Body RequestBody requestBody);

    /**
     * Rewarding an article is a separate endpoint from reward_list, which getRewardDetails reads.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/reward_article")
    Flowable<RewardArticleResults> rewardArticle(@Body RequestBody requestBody);

    /**
     * Listing bound cards and binding a new card use different paths; a caller must reload the
     * list to see a newly added card.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/getbinddingcards")
    Flowable<BinkCardListResults> getBankCardListData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/bindbankcard")
    Flowable<AddBankCardResults> addBankCardData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/addfeedback")
    Flowable<FeedBackResults> addFeedBack(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/companyarticles")
    Flowable<HomeArticleResults> getCompanyArticles(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/balancedetail")
    Flowable<PaymentsDetailsResults> getPaymentsDetailsData(@Body RequestBody requestBody);

    /**
     * getWxPayData and getAliPayData post to the same path with the same header and body type.
     * Only the body content can tell the server which reply to build. The reply is decoded into
     * whichever result class the called method declares, so the body must match the method used,
     * or the decoded fields will not match the reply.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/charge")
    Flowable<ReChargeWxPrepareResults> getWxPayData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/charge")
    Flowable<ReChargeAliPayPrepareResults> getAliPayData(@Body RequestBody requestBody);

    /**
     * Checks the current phone as its own request. Any later step that depends on the check must
     * wait for this Flowable to emit before calling on.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/checkphone")
    Flowable<ValidOldPhoneResults> validOldPhone(@Body RequestBody requestBody);

    /**
     * Withdrawals return WithDrawalsResults, which is separate from the balance data that
     * getMoneyData decodes into MyWalletResults.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/withdraw")
    Flowable<WithDrawalsResults> withDrawals(@Body RequestBody requestBody);

    /**
     * Introduction, nickname, gender and address each have their own path and result class. A
     * profile edit that touches several fields therefore needs one request per field.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/change_profile")
    Flowable<UserIntroductionModifyResults> modifyUserIntroduction(@Body RequestBody requestBody);

    /**
     * Recommended and followed friends' activity come from two paths but decode into the same
     * FriendsCircleResults type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/recommend_friend_circle")
    Flowable<FriendsCircleResults> getRecommFriendsDynamicData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/friend_circle")
    Flowable<FriendsCircleResults> getCareFriendsDynamicData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/change_nickname")
    Flowable<UserNickNameModifyResults> modifyNickName(@Body RequestBody requestBody);

    /**
     * Has the same multipart shape as the other uploads: the map becomes query parameters and the
     * single part must already carry its own form name and filename.
     */
    @POST("api/ajax/change_user_image")
    @Multipart
    Flowable<UserAvatarUploadResults> uploadUserAvatar(@QueryMap Map<String, String> map,
                                                         @Part MultipartBody.Part file);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/change_gender")
    Flowable<UserSexModifyResults> modifyUserSex(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/change_address")
    Flowable<UserAddressModifyResults> modifyUserAddress(@Body RequestBody requestBody);

    /**
     * Suggested accounts come back as SuggestedCareResults, which is separate from the follow
     * lists above.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/recommend_bignames")
    Flowable<SuggestedCareResults> getSuggestedCareData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/companyinfo")
    Flowable<CompanyInfoResults> getCompanyInfoData(@Body RequestBody requestBody);

    /**
     * The custom research application, the research notice list and the question submission are
     * three separate paths, each with its own result class.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/add_custom_research")
    Flowable<InvestigationDiyResults> applyDiyInvestigation(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/researchlist")
    Flowable<InvestigationNoticeResults> getInvestigationNoticeData(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/add_research_questions")
    Flowable<InvestigationOfentrustmentResults> investigationOfentrustment(@Body RequestBody requestBody);

    /**
     * Despite the method name, this reaches the share_article path and decodes into
     * ShareArticleForAppResults; it takes a JSON body like the other non-upload calls.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/ajax/share_article")
    Flowable<ShareArticleForAppResults> articleForAppParams(@Body RequestBody requestBody);
}
