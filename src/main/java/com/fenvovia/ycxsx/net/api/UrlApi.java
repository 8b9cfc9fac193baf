/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface, from which a Retrofit
 * instance builds one proxy that turns each method call into a request. Every method returns an
 * RxJava 2 Observable that sends its request only when subscribed and emits the decoded reply.
 * POST methods mostly take a RequestBody the caller has built, and GET methods take a map of query
 * parameters. A static bqs_auth header marks most ycxsx-Controller methods and the two sns paths,
 * while no api/v2 method carries it. Typed results rely on a converter registered on the Retrofit
 * instance, and ResponseBody results stay raw.
 */
package com.fenvovia.ycxsx.net.api;

import com.fenvovia.ycxsx.base.findOneInterestBean;
import com.fenvovia.ycxsx.bean.AdvertisementBean;
import com.fenvovia.ycxsx.bean.AudioBean;
import com.fenvovia.ycxsx.bean.AudioCatelogBean;
import com.fenvovia.ycxsx.bean.AudioClass;
import com.fenvovia.ycxsx.bean.AudioDetailBean;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.AudioSeriseDouble;
import com.fenvovia.ycxsx.bean.AudioSeriseSingle;
import com.fenvovia.ycxsx.bean.BannerBean;
import com.fenvovia.ycxsx.bean.BaomingBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.BoughtListBean;
import com.fenvovia.ycxsx.bean.BoughtSeriesBean;
import com.fenvovia.ycxsx.bean.BounghtVideoBean;
import com.fenvovia.ycxsx.bean.BuyTicketsBean;
import com.fenvovia.ycxsx.bean.CSQrcodBean;
import com.fenvovia.ycxsx.bean.CashOutRecordBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalCountAndValueBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalDetailBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalDicBean;
import com.fenvovia.ycxsx.bean.CloumnInfoBean;
import com.fenvovia.ycxsx.bean.CollegeAudioBean;
import com.fenvovia.ycxsx.bean.CollegeVideoBean;
import com.fenvovia.ycxsx.bean.CommentDetailBean;
import com.fenvovia.ycxsx.bean.CommentListBean;
import com.fenvovia.ycxsx.bean.CommonUserBean;
import com.fenvovia.ycxsx.bean.CourseInfoBean2;
import com.fenvovia.ycxsx.bean.DailyAudio;
import com.fenvovia.ycxsx.bean.DoubleVideoCourseBean;
import com.fenvovia.ycxsx.bean.DoubleVideoSeries;
import com.fenvovia.ycxsx.bean.DownloadBean;
import com.fenvovia.ycxsx.bean.DownloadVideoBean;
import com.fenvovia.ycxsx.bean.EMBABean;
import com.fenvovia.ycxsx.bean.EMBASeriesBean;
import com.fenvovia.ycxsx.bean.EmpNumBean;
import com.fenvovia.ycxsx.bean.FangfalunBean;
import com.fenvovia.ycxsx.bean.FangfalunListBean;
import com.fenvovia.ycxsx.bean.FissionPosterBean;
import com.fenvovia.ycxsx.bean.HeadBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.HomeLogoBean;
import com.fenvovia.ycxsx.bean.HomeModuleBean;
import com.fenvovia.ycxsx.bean.HomeVideoImageBean;
import com.fenvovia.ycxsx.bean.InnovateBookBean;
import com.fenvovia.ycxsx.bean.IntegralConsumDetail;
import com.fenvovia.ycxsx.bean.IntegralGetDetail;
import com.fenvovia.ycxsx.bean.InviteNumBean;
import com.fenvovia.ycxsx.bean.JZVidAuthBean;
import com.fenvovia.ycxsx.bean.JobBean;
import com.fenvovia.ycxsx.bean.LastAudio;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.LoginBean;
import com.fenvovia.ycxsx.bean.MoreSeriesBean;
import com.fenvovia.ycxsx.bean.MyCashWithdrawalObtainListBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewBanner;
import com.fenvovia.ycxsx.bean.NewCommentDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.NumberAndMoneyBean;
import com.fenvovia.ycxsx.bean.OfflineCoursesBean;
import com.fenvovia.ycxsx.bean.OfflineDetailBean;
import com.fenvovia.ycxsx.bean.OrderDetailBean;
import com.fenvovia.ycxsx.bean.OrderListBean;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.PortalSortBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.PrepayInfoBean;
import com.fenvovia.ycxsx.bean.ProductNumBean;
import com.fenvovia.ycxsx.bean.PromoterDetail;
import com.fenvovia.ycxsx.bean.PromoterhomeBean;
import com.fenvovia.ycxsx.bean.QRCodeBean;
import com.fenvovia.ycxsx.bean.RechargeAmountBean;
import com.fenvovia.ycxsx.bean.RecommendBean;
import com.fenvovia.ycxsx.bean.SeriesCourseBean;
import com.fenvovia.ycxsx.bean.SeriesDetailBean;
import com.fenvovia.ycxsx.bean.SeriesHistoryBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.Sign_up_bean;
import com.fenvovia.ycxsx.bean.SmallChangeBean;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;
import com.fenvovia.ycxsx.bean.TrainingCampFineWorkBean;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.VersionBean;
import com.fenvovia.ycxsx.bean.VideoCatelogBean;
import com.fenvovia.ycxsx.bean.VideoClass;
import com.fenvovia.ycxsx.bean.VideoDetailBean;
import com.fenvovia.ycxsx.bean.VideoListBean;
import com.fenvovia.ycxsx.bean.VideoSearchResult;
import com.fenvovia.ycxsx.bean.VideoSeriesSingle;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.VipUserBean;
import com.fenvovia.ycxsx.bean.WXLoginBean;
import com.fenvovia.ycxsx.bean.WithdrawInfoBean;
import com.fenvovia.ycxsx.bean.WithdrawalDicBean;
import com.fenvovia.ycxsx.bean.YibeiComsumeDetail;
import com.fenvovia.ycxsx.bean.YibeiRechargeDetail;
import com.fenvovia.ycxsx.bean.ZanBean;
import com.fenvovia.ycxsx.bean.addCreditByShareBean;
import com.fenvovia.ycxsx.bean.addExamBean;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.addStudyBean;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.applyBean;
import com.fenvovia.ycxsx.bean.availableBuyGiftCardBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.bindExceptionListBean;
import com.fenvovia.ycxsx.bean.campListBean;
import com.fenvovia.ycxsx.bean.campWxQrCodeBean;
import com.fenvovia.ycxsx.bean.checkUnbindWxBean;
import com.fenvovia.ycxsx.bean.chuangxin_bookBean;
import com.fenvovia.ycxsx.bean.collegeCenterBean;
import com.fenvovia.ycxsx.bean.collegeModuleBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.confirmReportBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.bean.creditDetailBean;
import com.fenvovia.ycxsx.bean.creditListBean;
import com.fenvovia.ycxsx.bean.dailyaudioBean;
import com.fenvovia.ycxsx.bean.delCardRecordBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.delete_OfflineVideoBean;
import com.fenvovia.ycxsx.bean.employCashWithdrawalBean;
import com.fenvovia.ycxsx.bean.eventbus.TicketsBean;
import com.fenvovia.ycxsx.bean.examPageBean;
import com.fenvovia.ycxsx.bean.freeTeamBean;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giftCardExpiredListBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.bean.giftCardSentOutListBean;
import com.fenvovia.ycxsx.bean.giveGiftCardDetailBean;
import com.fenvovia.ycxsx.bean.havezxzhBean;
import com.fenvovia.ycxsx.bean.headImage_Bean;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.bean.indexPortalBean;
import com.fenvovia.ycxsx.bean.interactListBean;
import com.fenvovia.ycxsx.bean.inviteFriendsListBean;
import com.fenvovia.ycxsx.bean.learnDataBean;
import com.fenvovia.ycxsx.bean.listMemberActivityCouponBean;
import com.fenvovia.ycxsx.bean.listNewPeopleCouponBean;
import com.fenvovia.ycxsx.bean.listNoteBean;
import com.fenvovia.ycxsx.bean.listPersonalCouponBean;
import com.fenvovia.ycxsx.bean.listUsingCouponBean;
import com.fenvovia.ycxsx.bean.longLinksBean;
import com.fenvovia.ycxsx.bean.longShortLinks_saveBean;
import com.fenvovia.ycxsx.bean.markReadBean;
import com.fenvovia.ycxsx.bean.memberCenterBean;
import com.fenvovia.ycxsx.bean.myAccountCashLogListBean;
import com.fenvovia.ycxsx.bean.myCampListBean;
import com.fenvovia.ycxsx.bean.myCashBackOrderListBean;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;
import com.fenvovia.ycxsx.bean.myCashOutListBean;
import com.fenvovia.ycxsx.bean.myCertificateBean;
import com.fenvovia.ycxsx.bean.myCreditBean;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.myTaskDetailListBean;
import com.fenvovia.ycxsx.bean.myTaskListBean;
import com.fenvovia.ycxsx.bean.navigationBarBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.bean.notifyListBean;
import com.fenvovia.ycxsx.bean.obtainBonusBean;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.bean.productIntroduceBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productRecommendsBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.bean.rankingBean;
import com.fenvovia.ycxsx.bean.receiveGiftCardBean;
import com.fenvovia.ycxsx.bean.schoolReportBean;
import com.fenvovia.ycxsx.bean.searchSeriesBean;
import com.fenvovia.ycxsx.bean.selectByNoteBean;
import com.fenvovia.ycxsx.bean.selectComposelistBean;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;
import com.fenvovia.ycxsx.bean.selectUserInfoBean;
import com.fenvovia.ycxsx.bean.selectUserNumBean;
import com.fenvovia.ycxsx.bean.selectUserOrderBean;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;
import com.fenvovia.ycxsx.bean.shareAchievementBean;
import com.fenvovia.ycxsx.bean.shareMakeMoneyBean;
import com.fenvovia.ycxsx.bean.sharePosterBean;
import com.fenvovia.ycxsx.bean.share_bean;
import com.fenvovia.ycxsx.bean.showGiftCardBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.bean.trainingCampaudioDetailBean;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBean;
import com.fenvovia.ycxsx.bean.unbindPhoneBean;
import com.fenvovia.ycxsx.bean.userCertificateBean;
import com.fenvovia.ycxsx.bean.userProfileTemplateBean;
import com.fenvovia.ycxsx.bean.xcxCampListBean;
import com.fenvovia.ycxsx.bean.yiBeiConsumeBean;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create returns a dynamic proxy for this interface, and calling a method only builds an
 * Observable without sending anything. Each subscription clones the underlying call, so
 * subscribing twice to one Observable sends the request twice. Disposing before the reply arrives
 * cancels the request. With the RxJava 2 call adapter, a non-2xx status reaches onError as an
 * HttpException instead of being decoded.
 */
public interface UrlApi {

    /**
     * Retrofit splits the header string at its first colon, so each request carries a header named
     * bqs_auth with value BASEURL_WX; only this method and getWxInfo use that value. Every map
     * entry becomes a URL-encoded query parameter, in the map's iteration order, so a map of a=1
     * then b=2 yields a=1&b=2. A null map, key or value fails the call with
     * IllegalArgumentException.
     */
    @Headers("bqs_auth:BASEURL_WX")
    @GET("sns/oauth2/access_token")
    Observable<ResponseBody> getWXToKenInfo(@QueryMap Map<String,String> params);

    @Headers("bqs_auth:BASEURL_WX")
    @GET("sns/userinfo")
    Observable<ResponseBody> getWxInfo(@QueryMap Map<String,String> params);

    /**
     * The first method carrying bqs_auth with value BASEURL_2, which is attached to every request
     * this method makes and cannot change per call. The RequestBody is written as-is, so its
     * content type and encoding come from how the caller built it. A null body fails the request
     * with IllegalArgumentException before anything is sent.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getFangFaLunList")
    Observable<FangfalunListBean> getFangfalunList(@Body RequestBody body);

    /**
     * Posts to the same homePage/getPayList path as getBoughtSeriesList below; the two differ only
     * in the class the reply is decoded into. Whatever distinguishes the two replies can only be
     * driven by the body the caller sends, so the chosen method must match that body. A mismatch
     * shows up as a decoding error or as missing fields, depending on the converter.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getPayList")
    Observable<BounghtVideoBean> getBoughtVideoList(@Body RequestBody body);


    /**
     * Twin of getBoughtVideoList: identical path and header, with the reply decoded into
     * BoughtSeriesBean instead of BounghtVideoBean.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getPayList")
    Observable<BoughtSeriesBean> getBoughtSeriesList(@Body RequestBody body);

    /**
     * getMyAudioCollection and getMyVideoCollection both post to my/getMyNewCollection with the
     * same header. Their requests differ only in the body, so the body is what selects the reply,
     * and each caller must pick the method whose result class fits that reply.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyNewCollection")
    Observable<CollegeAudioBean> getMyAudioCollection(@Body RequestBody body);
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyNewCollection")
    Observable<CollegeVideoBean> getMyVideoCollection(@Body RequestBody body);

    /**
     * Both watch-history methods post to my/getMyNewWatchingHistory and return a raw ResponseBody,
     * so nothing is decoded here. The two requests are identical apart from the body. The caller
     * parses the buffered text itself and can read it only once.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyNewWatchingHistory")
    Observable<ResponseBody> getMyWatchAudioHistory(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyNewWatchingHistory")
    Observable<ResponseBody> getMyWatchVideoHistory(@Body RequestBody body);

    /**
     * Decodes into CollegeAudioBean, the same class getMyAudioCollection uses, so any change to
     * that class affects both replies at once.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyOfflineCaching")
    Observable<CollegeAudioBean> getOfflineAudio(@Body RequestBody body);

    @POST("ycxsx-Controller/LessonOffline/getMyLessonOffline")
    Observable<OfflineCoursesBean> getOffline(@Body RequestBody body);

    @POST("ycxsx-Controller/LessonOffline/getMyLessonOfflineDetail")
    Observable<OfflineDetailBean> getOfflineDetail(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/deleteDownLoadInfo")
    Observable<delete_OfflineVideoBean> delete_OfflineVideo(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyDownLoadInfoList")
    Observable<DownloadVideoBean> getOfflineVideo(@Body RequestBody body);


    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getAudioList")
    Observable<AudioListBean> getAudioList(@Body RequestBody body);

    /**
     * getAudioInfo and getDailyAudio post to different audio paths but share the DailyAudio result
     * class, so both replies must fit one field layout.
     */
    @POST("api/v2/ycxsx-product/audio/getAudioInfo")
    Observable<DailyAudio> getAudioInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/history/getLastCourse")
    Observable<LastAudio> getLastCourse(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/audio/getDailyAudio")
    Observable<DailyAudio> getDailyAudio(@Body RequestBody body);

    /**
     * The V3 suffix is part of the literal path. getNewAudioDetail further down posts to
     * audio/getAudioDetail yet decodes into the same NewAudioDetailBean. The older getAudioDetail,
     * sent under the header, decodes into AudioDetailBean instead.
     */
    @POST("api/v2/ycxsx-product/audio/getAudioDetailV3")
    Observable<NewAudioDetailBean> getAudioDetailV3(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/audio/getSingleAudioSeries")
    Observable<AudioSeriseSingle> getSingleAudioSeries(@Body RequestBody body);
    @POST("api/v2/ycxsx-product/audio/getDoubleAudioSeries")
    Observable<AudioSeriseDouble> getDoubleAudioSeries(@Body RequestBody body);
    /**
     * The method name does not follow the path: getAudioClass posts to audio/getSingleAudioCourse
     * and decodes into AudioClass. Search by path rather than method name when matching requests
     * to this call.
     */
    @POST("api/v2/ycxsx-product/audio/getSingleAudioCourse")
    Observable<AudioClass> getAudioClass(@Body RequestBody body);


    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cloumnManagerApi/getColumnInfo")
    Observable<CloumnInfoBean> getCloumnInfo(@Body RequestBody body);

    /**
     * The BASEURL_2 variant of video detail decodes into VideoDetailBean. getNewVideoDetail posts
     * to video/getVideoDetailV3 without the header and decodes into NewVideoDetailBean, so a
     * caller moving between them must also switch classes.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getVideoDetail")
    Observable<VideoDetailBean> getVideoDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/video/getVideoDetailV3")
    Observable<NewVideoDetailBean> getNewVideoDetail(@Body RequestBody body);

    /**
     * Single and double series and course calls each take their own result class. This mirrors the
     * audio calls above, where getSingleAudioSeries and getDoubleAudioSeries split into
     * AudioSeriseSingle and AudioSeriseDouble.
     */
    @POST("api/v2/ycxsx-product/video/getSingleVideoSeries")
    Observable<VideoSeriesSingle> getSingleVideoSeries(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/video/getDoubleVideoSeries")
    Observable<DoubleVideoSeries> getDoubleVideoSeries(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/video/getSingleVideoCourse")
    Observable<VideoClass> getSingleVideoCourse(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/video/getDoubleVideoCourse")
    Observable<DoubleVideoCourseBean> getDoubleVideoCourse(@Body RequestBody body);


    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getThemeInfoList")
    Observable<VideoListBean> getThemeInfoList(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getThemeCourseInfo")
    Observable<VideoSetBean> getThemeCourseInfo(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getVideoByName")
    Observable<VideoSearchResult> getVideoByName(@Body RequestBody body);

    /**
     * Posts to homePage/getAudioByName but decodes into AudioBean, the class getHomeAudio also
     * uses, so these search results and the home audio list share one model.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getAudioByName")
    Observable<AudioBean> getAudioResultList(@Body RequestBody body);


    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/LessonOfflineOrder/getOrderList")
    Observable<OrderListBean> getOrderList(@Body RequestBody body);

    /**
     * The numeric suffixes do not follow the paths. getQRCode2 posts to
     * LessonOffline/generateQRCode, getQRCode3 to spying/generateQRCode and getQRCode4 to
     * spying/generateQRCode2, all decoded into QRCodeBean. getQRCode further down instead returns
     * a raw body from my/generateMyCodeFixed.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/LessonOffline/generateQRCode")
    Observable<QRCodeBean> getQRCode2(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/generateQRCode")
    Observable<QRCodeBean> getQRCode3(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/generateQRCode2")
    Observable<QRCodeBean> getQRCode4(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/wxCashWithdrawal/getMyWithdrawInfo")
    Observable<WithdrawInfoBean> getMyWithdrawInfo(@Body RequestBody body);

    /**
     * getMyCashWithdrawal, getMyCashWithdrawalCountAndValue and getCashWithdrawalDetail go out
     * under the BASEURL_2 header. getCashWithdrawalDic, placed between them, posts to an api/v2
     * cashout path with no header, so this group does not share one header setup.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawal")
    Observable<CashWithdrawalBean> getMyCashWithdrawal(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawalCountAndValue")
    Observable<CashWithdrawalCountAndValueBean> getMyCashWithdrawalCountAndValue(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/cashout/getCashOutDic")
    Observable<CashWithdrawalDicBean> getCashWithdrawalDic(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cashWithdrawal/getCashWithdrawalDetail")
    Observable<CashWithdrawalDetailBean> getCashWithdrawalDetail(@Body RequestBody body);

    /**
     * The method name drops the trailing 2 of its path, cashWithdrawal/employCashWithdrawal2.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cashWithdrawal/employCashWithdrawal2")
    Observable<employCashWithdrawalBean> employCashWithdrawal(@Body RequestBody body);

    /**
     * The obtain and consume lists both decode into MyCashWithdrawalObtainListBean, so that class
     * has to hold the fields of either reply.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawalObtainList")
    Observable<MyCashWithdrawalObtainListBean> getMyCashWithdrawalObtainList(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawalConsumeList")
    Observable<MyCashWithdrawalObtainListBean> getMyCashWithdrawalConsumeList(@Body RequestBody body);

    /**
     * These three change/ methods carry no header. getgetTickets decodes into TicketsBean from the
     * eventbus subpackage. deleteTicket and useTicket are typed only as BaseBean, so callers can
     * read nothing beyond that class's fields.
     */
    @POST("ycxsx-Controller/change/getTickets")
    Observable<TicketsBean> getgetTickets(@Body RequestBody body);

    @POST("ycxsx-Controller/change/deleteTickets")
    Observable<BaseBean> deleteTicket(@Body RequestBody body);

    @POST("ycxsx-Controller/change/byTicket")
    Observable<BaseBean> useTicket(@Body RequestBody body);


    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/LessonOffline/saveLessonOfflineInfo")
    Observable<BaomingBean> add_baoming(@Body RequestBody body);

    /**
     * Despite its name, this posts to LessonOffline/buySaveLessonOfflineInfo and decodes into
     * BuyTicketsBean. yiBeiConsume, yiBeiConsume3 and yiBeiConsume4 are separate paths with their
     * own result handling.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/LessonOffline/buySaveLessonOfflineInfo")
    Observable<BuyTicketsBean> yiBeiConsume2(@Body RequestBody body);

    /**
     * getSignup_img posts to LessonOffline/getOneImage, so the method name and path share no
     * words.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/LessonOffline/getOneImage")
    Observable<Sign_up_bean> getSignup_img(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/comment/spotFabulous")
    Observable<BaseBean> spotFabulous(@Body RequestBody body);

    /**
     * The all-list and six-list spying calls share SpyingListSixBean, so both replies are read
     * through one class regardless of how many entries each returns.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/getSpyingListAll")
    Observable<SpyingListSixBean>getSpyingListAll(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/getSpyingListSix")
    Observable<SpyingListSixBean>getSpyingListSix(@Body RequestBody body);

    /**
     * getCourseInfoAndPrice decodes into LessondetailsBean, and getLessonCollageOpenInfoDetail
     * decodes into OrderDetailBean, so in this spying group the result class names do not follow
     * the paths.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/getCourseInfoAndPrice")
    Observable<LessondetailsBean>getCourseInfoAndPrice(@Body RequestBody body);
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/freeTeam")
    Observable<freeTeamBean>getfreeTeam(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/getNumberAndMoneyList")
    Observable<NumberAndMoneyBean>getNumberAndMoneyList(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/getLessonCollageOpenInfoDetail")
    Observable<OrderDetailBean>getLessonCollageOpenInfoDetail(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/spying/getCourseInfoByLessonCollageId")
    Observable<CourseInfoBean2>getCourseInfoByLessonCollageId(@Body RequestBody body);

    /**
     * getPrepayInfo3 and getPrepayInfo both decode into PrepayInfoBean but post to different pay
     * paths: gatewayV2 here and unifiedOrder further down. Neither carries a header.
     */
    @POST("api/v2/ycxsx-pay/pay/gatewayV2")
    Observable<PrepayInfoBean>getPrepayInfo3(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getExtensionInfo")
    Observable<PromoterDetail>getPromoterDetail(@Body RequestBody body);

    /**
     * addIntegral decodes into BaseBean, whereas integralConsume returns an undecoded
     * ResponseBody. The consume caller must therefore read and parse the buffered text itself.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/jiFen/jiFenGain")
    Observable<BaseBean>addIntegral(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/jiFen/jiFenConsume")
    Observable<ResponseBody>integralConsume(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyIntegralObtainInfoList")
    Observable<IntegralGetDetail>getIntegralGetDetail(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/getMyIntegralConsumptionInfoList")
    Observable<IntegralConsumDetail>getIntegralConsumeDetail(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getRecommendList")
    Observable<RecommendBean>getHomeRecommend(@Body RequestBody body);

    /**
     * Decodes homePage/getSerialsDetail into SeriesCourseBean. getSeriesDetail2 posts to an
     * unrelated api/v2 path and returns SeriesDetailBean, so the two names do not describe one
     * endpoint.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getSerialsDetail")
    Observable<SeriesCourseBean>getSeriesDetail(@Body RequestBody body);


    /**
     * Returns the raw body of my/generateMyCodeFixed. Retrofit buffers it fully in memory before
     * emitting, so a large payload costs its full size before the caller sees it, and the body can
     * be consumed only once.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/generateMyCodeFixed")
    Observable<ResponseBody>getQRCode(@Body RequestBody body);

    /**
     * getEMBASeries posts to homePage/getSerialsInfoList, and getHomeEMBA posts to
     * homePage/getHomePageSerialsInfo. Neither path contains the EMBA of the method names.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getSerialsInfoList")
    Observable<EMBASeriesBean>getEMBASeries(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageSerialsInfo")
    Observable<EMBABean> getHomeEMBA(@Body RequestBody body);

    /**
     * Takes no parameters, yet as a POST it still needs a body, so Retrofit sends an empty
     * zero-byte body with no content type. It overloads the getBanner below, and Java picks the
     * variant by argument count. getBanner() reaches the BASEURL_2 path, while getBanner(body)
     * reaches the api/v2 banner path and returns NewBanner.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageBannerList")
    Observable<BannerBean> getBanner();

    @POST("api/v2/ycxsx-product/banner/getBanner")
    Observable<NewBanner> getBanner(@Body RequestBody body);


    /**
     * getHomeCaifujiazu, getHomeDashike and getHomeFangfalun all decode into FangfalunBean, so one
     * class serves three homePage paths. getFangfalunList uses the separate FangfalunListBean.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageCaiFuJiaZu")
    Observable<FangfalunBean>getHomeCaifujiazu(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageDaShiKe")
    Observable<FangfalunBean>getHomeDashike(@Body RequestBody body);

    //获取 音频列表
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageAudioList")
    Observable<AudioBean>getHomeAudio(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/insViewRecord")
    Observable<BaseBean>insViewRecord(@Body RequestBody body);

    /**
     * addCollege and removeCollege return the raw ResponseBody, so any result must be judged by
     * parsing the buffered text. Only a non-2xx status reaches onError as an HttpException.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/insCollectRecord")
    Observable<ResponseBody>addCollege(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/delCollection")
    Observable<ResponseBody>removeCollege(@Body RequestBody body);

    /**
     * The method name and path differ: getHomeAct posts to homePage/getHomePageVideoList and
     * decodes into HomeModuleBean.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageVideoList")
    Observable<HomeModuleBean> getHomeAct(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomePageFangFaLun")
    Observable<FangfalunBean>getHomeFangfalun(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getInnovationBookList")
    Observable<chuangxin_bookBean>getInnovateBook_list(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getInnovateBook")
    Observable<InnovateBookBean>getInnovateBook(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getHomeLogo")
    Observable<HomeLogoBean>getHomeLogo(@Body RequestBody body);

    /**
     * The comment calls under the BASEURL_2 header sit beside api/v2 counterparts: uploadComment
     * with NewuploadComment, getCommentList with getNewCommentList, and getCommentListById with
     * getNewCommentDetail. Each has its own result class, so moving a caller across means changing
     * the bean it reads.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/comment/addComment")
    Observable<BaseBean>uploadComment(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/comment/getCommentList")
    Observable<CommentListBean>getCommentList(@Body RequestBody body);


    @POST("api/v2/ycxsx-user/comment/addComment")
    Observable<BaseBean>NewuploadComment(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/comment/getCommentList")
    Observable<NewCommentListBean>getNewCommentList(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/comment/getCommentListById")
    Observable<CommentDetailBean>getCommentListById(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/comment/getCommentDetail")
    Observable<NewCommentDetailBean>getNewCommentDetail(@Body RequestBody body);

    /**
     * uploadReply has no api/v2 counterpart in this interface. getzhidingcomment reads
     * comment/getRoofPlacementComment into zhidingcommentBean.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/comment/addReply")
    Observable<BaseBean>uploadReply(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/comment/getRoofPlacementComment")
    Observable<zhidingcommentBean>getzhidingcomment(@Body RequestBody body);


    @POST("api/v2/ycxsx-user/user/headUpload")
    Observable<HeadBean>updateUserAvatar(@Body RequestBody body);

    /**
     * addHistory posts to history/addHistory, while insertHistory further down posts to
     * history/insertHistory. Both return BaseBean, so only the path tells them apart.
     */
    @POST("api/v2/ycxsx-user/history/addHistory")
    Observable<BaseBean>addHistory(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/learnprogress/add")
    Observable<BaseBean>addjindu(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/isDownload")
    Observable<DownloadBean>isDownload(@Body RequestBody body);

    /**
     * findOneInterestBean is the only result class here imported from the base package rather than
     * bean, so moving or renaming it means updating that import.
     */
    @POST("api/v2/ycxsx-order/interest/findOneInterest")
    Observable<findOneInterestBean>findOneInterest(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getAudioDetail")
    Observable<AudioDetailBean>getAudioDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/audio/getAudioDetail")
    Observable<NewAudioDetailBean>getNewAudioDetail(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/my/saveDownLoadInfo")
    Observable<BaseBean>insDownRecord(@Body RequestBody body);

    /**
     * Two methods named after homeVideoImage/getHomeVideoImageByFlag decode their replies into
     * different classes: HomeVideoImageBean here and headImage_Bean in getHomeVideoImageByFlag2.
     * Each caller can read only the fields of its own class.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller//homeVideoImage/getHomeVideoImageByFlag")
    Observable<HomeVideoImageBean>getHomeVideoImageByFlag(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homeVideoImage/getHomeVideoImageByFlag")
    Observable<headImage_Bean>getHomeVideoImageByFlag2(@Body RequestBody body);

    /**
     * getShareInfo, sent under the BASEURL_2 header, decodes into ShareInfoBean. getShareInfo2
     * reads share/getShareInfo through api/v2 into the separate ShareInfoBean2.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homeVideoImage/getShareInfo")
    Observable<ShareInfoBean>getShareInfo(@Body RequestBody body);

    /**
     * yiBeiConsume returns a raw ResponseBody. yiBeiConsume3 and yiBeiConsume4 further down decode
     * into yiBeiConsumeBean from order/yiBeiConsume and order/yiBeiPay respectively.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/yiBei/yiBeiConsume")
    Observable<ResponseBody>yiBeiConsume(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/isFabulous")
    Observable<ZanBean>isZan(@Body RequestBody body);



    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/fission/getFissionPoster")
    Observable<FissionPosterBean>getFissionPoster(@Body RequestBody body);

    @POST("api/v2/ycxsx-media/media/selectMedia")
    Observable<JZVidAuthBean>selectMedia(@Body RequestBody body);


    //学习数据

    @GET("api/v2/ycxsx-product/note/learnData")
    Observable<learnDataBean> learnData(@QueryMap Map<String, String> params);


    //学习笔记

    @POST("api/v2/ycxsx-product/note/listNote")
    Observable<listNoteBean> listNote(@Body RequestBody body);


    //查询笔记

    @POST("api/v2/ycxsx-product/note/selectByNote")
    Observable<selectByNoteBean> selectByNote(@Body RequestBody body);


    //保存或修改笔记
    @POST("api/v2/ycxsx-product/note/saveOrUpdate")
    Observable<addTaskBean> saveOrUpdate(@Body RequestBody body);


    /**
     * createOrder2 posts to order/submitOrder and decodes into createOrderBean; this interface has
     * no createOrder without the suffix.
     */
    @POST("api/v2/ycxsx-order/order/submitOrder")
    Observable<createOrderBean> createOrder2(@Body RequestBody body);
    @POST("api/v2/ycxsx-product/composeActivity/selectCompose/list")
    Observable<selectComposelistBean> selectComposelist(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/myTaskList")
    Observable<myTaskListBean> myTaskList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/myTaskDetailList")
    Observable<myTaskDetailListBean> myTaskDetailList(@Body RequestBody body);

    /**
     * delPic, addTask and saveOrUpdate all decode into addTaskBean, so a change to that class
     * reaches three different replies.
     */
    @POST("api/v2/ycxsx-product/task/delPic")
    Observable<addTaskBean> delPic(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/touchLike")
    Observable<touchLikeBean> touchLike(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/addTask")
    Observable<addTaskBean> addTask(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/file/simpleUpToken")
    Observable<simpleUpTokenBean> simpleUpToken(@Body RequestBody body);

    /**
     * trainingCampHomepage begins the camp calls. Like every api/v2 method it carries no bqs_auth
     * header, and no other method uses its result class, TrainingCampHomepageBean.
     */
    @POST("api/v2/ycxsx-product/camp/home")
    Observable<TrainingCampHomepageBean> trainingCampHomepage(@Body RequestBody body);

    /**
     * addCampEduInfo and editMyUserInfo return a raw ResponseBody, so the caller parses the
     * buffered text. A 2xx reply carrying an error payload still arrives through onNext rather
     * than onError.
     */
    @POST("api/v2/ycxsx-product/camp/addCampEduInfo")
    Observable<ResponseBody> addCampEduInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/editMyUserInfo")
    Observable<ResponseBody> editMyUserInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/share/getShareInfo")
    Observable<ShareInfoBean2> getShareInfo2(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/share/getPosterInfo")
    Observable<PosterInfoBean> getPosterInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/refinementList")
    Observable<TrainingCampFineWorkBean> refinementList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/introduct")
    Observable<TrainingCampIntroductionBean> introduct(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/audioDetail")
    Observable<trainingCampaudioDetailBean> trainingCampaudioDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/videoDetail")
    Observable<trainingCampvideoDetailBean> trainingCampvideoDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/addReview")
    Observable<addReviewBean> addReview(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/delReview")
    Observable<delReviewBean> delReview(@Body RequestBody body);


    @POST("api/v2/ycxsx-product/camp/campList")
    Observable<campListBean> campList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/indexPortal")
    Observable<indexPortalBean> indexPortal(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/examPage")
    Observable<examPageBean> examPage(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/addExam")
    Observable<addExamBean> addExam(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/confirmReport")
    Observable<confirmReportBean> confirmReport(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/schoolReport")
    Observable<schoolReportBean> schoolReport(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/myCertificate")
    Observable<myCertificateBean> myCertificate(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/userCertificate")
    Observable<userCertificateBean> userCertificate(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/myCampList")
    Observable<myCampListBean> myCampList(@Body RequestBody body);

    /**
     * campWxQrCode sits among the camp calls but posts to an order path, and decodes into
     * campWxQrCodeBean.
     */
    @POST("api/v2/ycxsx-order/order/campWxQrCode")
    Observable<campWxQrCodeBean> campWxQrCode(@Body RequestBody body);

    /**
     * getPrepayInfo's unifiedOrder path and getPrepayInfo3's gatewayV2 path both decode into
     * PrepayInfoBean. Switching a caller between them changes the path and the body it must send,
     * not the class it reads.
     */
    @POST("api/v2/ycxsx-pay/pay/unifiedOrder")
    Observable<PrepayInfoBean>getPrepayInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/credit/myCredit")
    Observable<myCreditBean>myCredit(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/credit/creditDetail")
    Observable<creditDetailBean>creditDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/credit/shareAchievement")
    Observable<shareAchievementBean>shareAchievement(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/credit/creditList")
    Observable<creditListBean>creditList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/dailyaudio/outline")
    Observable<dailyaudioBean>dailyaudio(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/task/courseTaskList")
    Observable<courseTaskListBean>courseTaskList(@Body RequestBody body);

    /**
     * AudioCatelog and VideoCatelog post to the homePage path inside the api/v2 audio and video
     * groups. These are different paths from the ycxsx-Controller homePage paths used above.
     */
    @POST("api/v2/ycxsx-product/audio/homePage")
    Observable<AudioCatelogBean>AudioCatelog(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/video/homePage")
    Observable<VideoCatelogBean>VideoCatelog(@Body RequestBody body);

    /**
     * Promoterhome and averagehome decode into the same PromoterhomeBean, from promoter/home and
     * average/home. getInviteNum and the promote lists sit under ycxsx-user/promoter rather than
     * ycxsx-common/promoter.
     */
    @POST("api/v2/ycxsx-common/promoter/home")
    Observable<PromoterhomeBean>Promoterhome(@Body RequestBody body);
    @POST("api/v2/ycxsx-user/promoter/getInviteNum")
    Observable<InviteNumBean>getInviteNum(@Body RequestBody body);

    /**
     * getVipDetails and getCommonDetails post to the same promoter/getPromoteList path and differ
     * only in result class. The body decides which reply comes back, so the caller must choose the
     * matching method.
     */
    @POST("api/v2/ycxsx-user/promoter/getPromoteList")
    Observable<VipUserBean>getVipDetails(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/promoter/getPromoteList")
    Observable<CommonUserBean>getCommonDetails(@Body RequestBody body);

    /**
     * A GET whose parameters come from the map: Retrofit appends them as a query string, and the
     * request has no body. For example, a map holding the single entry page=1 produces
     * cashBack/shareMakeMoney?page=1.
     */
    @GET("api/v2/ycxsx-product/cashBack/shareMakeMoney")
    Observable<shareMakeMoneyBean>shareMakeMoney(@QueryMap Map<String, String> params);

    @POST("api/v2/ycxsx-order/cashorder/myCashBackOrderList")
    Observable<myCashBackOrderListBean>myCashBackOrderList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/cashBack/sharePoster")
    Observable<sharePosterBean>sharePoster(@Body RequestBody body);

    /**
     * ranking and navigationBar are further GETs with query maps. A HashMap gives no fixed
     * parameter order, so pass a LinkedHashMap when a stable order in the URL is wanted.
     */
    @GET("api/v2/ycxsx-product/cashBack/ranking")
    Observable<rankingBean>ranking(@QueryMap Map<String, String> params);

    @GET("api/v2/ycxsx-product/member/navigationBar")
    Observable<navigationBarBean>navigationBar(@QueryMap Map<String, String> params);

    /**
     * The member group posts caller-built bodies to member/ paths and reads one class per call.
     * navigationBar in the same group is the exception: a GET with a query map.
     */
    @POST("api/v2/ycxsx-product/member/memberCenter")
    Observable<memberCenterBean>memberCenter(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/collegeModule")
    Observable<collegeModuleBean>collegeModule(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/collegeCenter")
    Observable<collegeCenterBean>collegeCenter(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/productRecommends")
    Observable<productRecommendsBean>productRecommends(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/productLast")
    Observable<productLastBean>productLast(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/obtainInterestBySeriesId")
    Observable<obtainInterestBySeriesIdBean>obtainInterestBySeriesId(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/productIntroduce")
    Observable<productIntroduceBean>productIntroduce(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/member/productTop")
    Observable<productTopBean>productTop(@Body RequestBody body);

    /**
     * The promoter and average paths come in suffixed pairs that share a result class. Examples
     * are selectUserNum with selectUserNum2 and selectUserInfo with selectUserInfo2, as well as
     * obtainBonus, bindExceptionList and selectUserOrder with their suffixed twins. In each pair
     * the suffix picks the average path while the class stays the same.
     */
    @POST("api/v2/ycxsx-common/promoter/selectUserNum")
    Observable<selectUserNumBean>selectUserNum(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/selectUserNum")
    Observable<selectUserNumBean>selectUserNum2(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/promoter/selectUserInfo")
    Observable<selectUserInfoBean>selectUserInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/selectUserInfo")
    Observable<selectUserInfoBean>selectUserInfo2(@Body RequestBody body);

    /**
     * selectDirectOrder, selectDirectOrder2 and selectIndirectOrder all decode into
     * selectDirectOrderBean. The second of these posts to average/selectUserOrderList rather than
     * to a path named after direct orders.
     */
    @POST("api/v2/ycxsx-common/promoter/selectDirectOrder")
    Observable<selectDirectOrderBean>selectDirectOrder(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/selectUserOrderList")
    Observable<selectDirectOrderBean>selectDirectOrder2(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/promoter/selectIndirectOrder")
    Observable<selectDirectOrderBean>selectIndirectOrder(@Body RequestBody body);

    /**
     * Four user-list calls, two under promoter and two under average, all decode into
     * selectVipUserListBean, so that class must cover every one of their replies.
     */
    @POST("api/v2/ycxsx-common/promoter/selectVipUserList")
    Observable<selectVipUserListBean>selectVipUserList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/promoter/selectAverageUserList")
    Observable<selectVipUserListBean>selectAverageUserList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/selectUnpurchaUserList")
    Observable<selectVipUserListBean>selectUnpurchaUserList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/selectPurchaUserList")
    Observable<selectVipUserListBean>selectPurchaUserList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/promoter/selectUserOrder")
    Observable<selectUserOrderBean>selectUserOrder(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/selectUserDetailOrderList")
    Observable<selectUserOrderBean>selectUserOrder2(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/promoter/obtainBonus")
    Observable<obtainBonusBean>obtainBonus(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/promoter/bindExceptionList")
    Observable<bindExceptionListBean>bindExceptionList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/count/addCount")
    Observable<BaseBean>addCount(@Body RequestBody body);

    /**
     * getSeriesInfo posts to series/getSeriesInfoV2, and getVersion posts to
     * version/getVersionInfo. No other method uses their result classes, SeriesInfo and
     * VersionBean.
     */
    @POST("api/v2/ycxsx-product/series/getSeriesInfoV2")
    Observable<SeriesInfo>getSeriesInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/version/getVersionInfo")
    Observable<VersionBean>getVersion(@Body RequestBody body);

    /**
     * addZan, add_maidian and get_share are the only methods past this point that still carry the
     * BASEURL_2 header.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/commentFabulous/insertCommentGoods")
    Observable<BaseBean>addZan(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/addCreditByShare")
    Observable<addCreditByShareBean> addCreditByShare(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/addGiveCardNum")
    Observable<addGiveCardNumBean> addGiveCardNum(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/advert/popup/addPopupUserInfo")
    Observable<BaseBean> addPopupUserInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/act/doubleEleven/addStudyNum")
    Observable<addStudyBean> addStudyNum(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/addVisitor")
    Observable<BaseBean> addVisitor(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/booklist/add")
    Observable<add_booklistBean> add_booklist(@Body RequestBody body);

    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/statisticalData/saveStatisticalData")
    Observable<BaseBean> add_maidian(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/appLoginLog")
    Observable<BaseBean> appLoginLog(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/cashout/apply")
    Observable<applyBean> apply(@Body RequestBody body);

    /**
     * availableGiftCardList posts to availableGiftCardListV2, whereas availableBuyGiftCard's path
     * has no suffix.
     */
    @POST("api/v2/ycxsx-product/giftCard/availableBuyGiftCard")
    Observable<availableBuyGiftCardBean> availableBuyGiftCard(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/availableGiftCardListV2")
    Observable<availableGiftCardListBean> availableGiftCardList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/home")
    Observable<PromoterhomeBean> averagehome(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/bindExceptionList")
    Observable<bindExceptionListBean> bindExceptionList2(@Body RequestBody body);

    /**
     * bindingPhone and wechatLogin both decode into WXLoginBean, while getUserInfo, which posts to
     * user/login, uses LoginBean.
     */
    @POST("api/v2/ycxsx-user/user/bindingPhone")
    Observable<WXLoginBean> bindingPhone(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/card/byCode")
    Observable<BaseBean> byCode(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/Sms/checkSms")
    Observable<BaseBean> checkSms(@Body RequestBody body);

    /**
     * checkUnbindPhone and checkUnbindWx share checkUnbindWxBean. unbindPhone and unbindWx further
     * down share unbindPhoneBean, so each check pair and each unbind pair reads a single class.
     */
    @POST("api/v2/ycxsx-user/user/checkUnbindPhone")
    Observable<checkUnbindWxBean> checkUnbindPhone(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/checkUnbindWx")
    Observable<checkUnbindWxBean> checkUnbindWx(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/cancel/check")
    Observable<havezxzhBean> check_havezxzh(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/common/configInfo")
    Observable<configInfoBean> configInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCardRecord/batchDelCardRecordV2")
    Observable<delCardRecordBean> delCardRecord(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/history/delUserHistory")
    Observable<BaseBean> delUserHistory(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/deleteCoupon")
    Observable<BaseBean> deleteCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/exchangeGiftCard")
    Observable<BaseBean> exchangeGiftCard(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/comment/fabulousComment")
    Observable<BaseBean> fabulousComment(@Body RequestBody body);

    /**
     * getAllCityList and getAllIndustryList return raw ResponseBody. The other getAll lists decode
     * into JobBean, EmpNumBean or ProductNumBean, with getAllCompanytypeList and getAllJobList
     * sharing JobBean.
     */
    @POST("api/v2/ycxsx-user/user/getAllCityList")
    Observable<ResponseBody> getAllCityList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getAllCompanytypeList")
    Observable<JobBean> getAllCompanytypeList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getAllEmpNumList")
    Observable<EmpNumBean> getAllEmpNumList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getAllIndustryList")
    Observable<ResponseBody> getAllIndustryList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getAllJobList")
    Observable<JobBean> getAllJobList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getAllProductNumList")
    Observable<ProductNumBean> getAllProductNumList(@Body RequestBody body);

    /**
     * getAudioSeriesList, getVideoSeriesList and searchSeries all decode into MoreSeriesBean.
     * searchSeries2 posts to a different search path and decodes into searchSeriesBean.
     */
    @POST("api/v2/ycxsx-product/audio/getAudioSeriesList")
    Observable<MoreSeriesBean> getAudioSeriesList(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/order/getCSQrcode")
    Observable<CSQrcodBean> getCSQrcode(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/cashout/getCashOutRecord")
    Observable<CashOutRecordBean> getCashOutRecord(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/order/getYiBeiConsumeRecord")
    Observable<YibeiComsumeDetail> getConsumeDetail(@Body RequestBody body);

    /**
     * The V2 suffixes sit inside the path literals. getHistory reads HistoryBreak, while
     * getHistory2, despite its name, posts to series/getCoursePageNumV2 and reads HistoryBreak2.
     */
    @POST("api/v2/ycxsx-user/history/getHistoryV2")
    Observable<HistoryBreak> getHistory(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/series/getCoursePageNumV2")
    Observable<HistoryBreak2> getHistory2(@Body RequestBody body);

    /**
     * getHotline has no parameter, so like getBanner() and getRechargeAmountDic() it posts an
     * empty zero-byte body. It returns the raw buffered ResponseBody for the caller to parse.
     */
    @POST("api/v2/ycxsx-user/user/getTelephoneConsultation")
    Observable<ResponseBody> getHotline();

    /**
     * getImageResult is a GET, so its parameters travel in the query string of Sms/getImageResult
     * and the reply is decoded into BaseBean.
     */
    @GET("api/v2/ycxsx-user/Sms/getImageResult")
    Observable<BaseBean> getImageResult(@QueryMap Map<String, String> params);

    @POST("api/v2/ycxsx-user/user/getMyInfoByUserId")
    Observable<MyInfoBean> getMyInfoByUserId(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getMyUserInfoDetail")
    Observable<UserInfoBean> getMyUserInfoDetail(@Body RequestBody body);

    /**
     * getOrderStatus and getOrderStatus2 are identical in path, verb, headers and result class, so
     * for the same body either one issues exactly the same request.
     */
    @POST("api/v2/ycxsx-order/order/getOrderStatusV2")
    Observable<OrderStatusBean> getOrderStatus(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/order/getOrderStatusV2")
    Observable<OrderStatusBean> getOrderStatus2(@Body RequestBody body);

    /**
     * getPayList decodes order/getPayList into BoughtListBean. The older homePage/getPayList path
     * is reached through getBoughtVideoList and getBoughtSeriesList.
     */
    @POST("api/v2/ycxsx-order/order/getPayList")
    Observable<BoughtListBean> getPayList(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/advert/popup/getPopupInfo")
    Observable<AdvertisementBean> getPopupInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/portal/getPortalSort")
    Observable<PortalSortBean> getPortalSort(@Body RequestBody body);

    /**
     * getRechargeAmountDic sends an empty POST body, so nothing this method sends can vary its
     * reply.
     */
    @POST("api/v2/ycxsx-user/user/getRechargeAmount")
    Observable<RechargeAmountBean> getRechargeAmountDic();

    @POST("api/v2/ycxsx-order/order/getYiBeiRechargeRecord")
    Observable<YibeiRechargeDetail> getRechargeDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/series/getCommentSeries")
    Observable<SeriesDetailBean> getSeriesDetail2(@Body RequestBody body);

    /**
     * getSeriesPayInfo posts to cashier/obtainCashierInfoV2 and decodes into SeriesPayInfoBean.
     */
    @POST("api/v2/ycxsx-order/cashier/obtainCashierInfoV2")
    Observable<SeriesPayInfoBean> getSeriesPayInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/getUserAccount")
    Observable<SmallChangeBean> getUserAccount(@Body RequestBody body);

    /**
     * getUserInfo posts to user/login and decodes into LoginBean; the name matches neither the
     * path nor the result class.
     */
    @POST("api/v2/ycxsx-user/user/login")
    Observable<LoginBean> getUserInfo(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/video/getVideoSeriesList")
    Observable<MoreSeriesBean> getVideoSeriesList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/history/getUserHistoryV2")
    Observable<SeriesHistoryBean> getWatchHistory(@Body RequestBody body);

    /**
     * getWithdrawalDic posts to cashOut/event/async under ycxsx-common and decodes into
     * WithdrawalDicBean. This is separate from getCashWithdrawalDic, which uses
     * cashout/getCashOutDic and CashWithdrawalDicBean.
     */
    @POST("api/v2/ycxsx-common/cashOut/event/async")
    Observable<WithdrawalDicBean> getWithdrawalDic(@Body RequestBody body);

    /**
     * get_share keeps the BASEURL_2 header and decodes homePage/getThemeInfoDetail into
     * share_bean.
     */
    @Headers("bqs_auth:BASEURL_2")
    @POST("ycxsx-Controller/homePage/getThemeInfoDetail")
    Observable<share_bean> get_share(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/comment/courseCommentList")
    Observable<NewCommentListBean> getcourseCommentList(@Body RequestBody body);

    /**
     * getlongShortLinks_save posts a body to longShortLinks/save. getselectCodeByLinks is a GET
     * that sends its map as query parameters, so the same path group uses two verbs.
     */
    @POST("api/v2/ycxsx-product/longShortLinks/save")
    Observable<longShortLinks_saveBean> getlongShortLinks_save(@Body RequestBody body);

    @GET("api/v2/ycxsx-product/longShortLinks/selectCodeByLinks")
    Observable<longLinksBean> getselectCodeByLinks(@QueryMap Map<String, String> params);

    /**
     * Only the bestowing and expired gift card list paths carry a V2 suffix; sent-out list,
     * purchase notes and give detail have none. Each path must be used exactly as written.
     */
    @POST("api/v2/ycxsx-product/giftCard/giftCardBestowingListV2")
    Observable<giftCardBestowingListBean> giftCardBestowingList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/giftCardExpiredListV2")
    Observable<giftCardExpiredListBean> giftCardExpiredList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/giftCardPurchaseNotes")
    Observable<giftCardPurchaseNotesBean> giftCardPurchaseNotes(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/giftCardSentOutList")
    Observable<giftCardSentOutListBean> giftCardSentOutList(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/giveGiftCardDetail")
    Observable<giveGiftCardDetailBean> giveGiftCardDetail(@Body RequestBody body);

    @POST("api/v2/ycxsx-search/searchNew/hotSearch")
    Observable<hotSearchdBean> hotSearch(@Body RequestBody body);

    /**
     * insertBuryPoint posts to its own ycxsx-bury-point path group, while add_maidian posts to
     * statisticalData/saveStatisticalData under the header. Both decode into BaseBean.
     */
    @POST("api/v2/ycxsx-bury-point/buryPoint/insertBuryPoint")
    Observable<BaseBean> insertBuryPoint(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/history/insertHistory")
    Observable<BaseBean> insertHistory(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/insertUser")
    Observable<BaseBean> insertUser(@Body RequestBody body);

    /**
     * interactList, loadSysMsg, markRead, newMsgCount and notifyList share the ycxsx-common msg
     * path group. loadSysMsg is typed only as BaseBean.
     */
    @POST("api/v2/ycxsx-common/msg/interactList")
    Observable<interactListBean> interactList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/inviteFriendsList")
    Observable<inviteFriendsListBean> inviteFriendsList(@Body RequestBody body);

    /**
     * The four coupon list calls each have a result class of their own. receiveCoupon,
     * deleteCoupon and appLoginLog return plain BaseBean.
     */
    @POST("api/v2/ycxsx-act/coupon/listMemberActivityCoupon")
    Observable<listMemberActivityCouponBean> listMemberActivityCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/listNewPeopleCoupon")
    Observable<listNewPeopleCouponBean> listNewPeopleCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/listPersonalCoupon")
    Observable<listPersonalCouponBean> listPersonalCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/listUsingCoupon")
    Observable<listUsingCouponBean> listUsingCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/msg/loadSysMsg")
    Observable<BaseBean> loadSysMsg(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/msg/markRead")
    Observable<markReadBean> markRead(@Body RequestBody body);

    /**
     * myAccountCashLogList and myCashBalance sit under ycxsx-user/useracc, while myCashOutList and
     * myOrderList sit under ycxsx-order. All four decode into separate classes.
     */
    @POST("api/v2/ycxsx-user/useracc/myAccountCashLogList")
    Observable<myAccountCashLogListBean> myAccountCashLogList(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/useracc/myCashBalance")
    Observable<myCashBalanceBean> myCashBalance(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/cashout/myCashOutList")
    Observable<myCashOutListBean> myCashOutList(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/order/myOrderList")
    Observable<myOrderListBean> myOrderList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/msg/newMsgCount")
    Observable<newMsgCountBean> newMsgCount(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/msg/notifyList")
    Observable<notifyListBean> notifyList(@Body RequestBody body);

    @POST("api/v2/ycxsx-common/average/obtainBonus")
    Observable<obtainBonusBean> obtainBonus2(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/receiveCoupon")
    Observable<BaseBean> receiveCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/receiveGiftCardV2")
    Observable<receiveGiftCardBean> receiveGiftCard(@Body RequestBody body);

    /**
     * registerPushId is a GET returning BaseBean. Its map entries become query parameters, so a
     * null entry fails the call with IllegalArgumentException while the request is being built,
     * before anything is sent.
     */
    @GET("api/v2/ycxsx-product/push/registerPushId")
    Observable<BaseBean> registerPushId(@QueryMap Map<String, String> params);

    /**
     * saveChannelDetails is the only path here under api/v2/html rather than an api/v2/ycxsx-
     * group.
     */
    @POST("api/v2/html/channelDetails/saveChannelDetails")
    Observable<BaseBean> saveChannelDetails(@Body RequestBody body);

    /**
     * saveRechargeOrder posts to user/yiBeiRecharge, and the recharge records come back separately
     * through getRechargeDetail as YibeiRechargeDetail.
     */
    @POST("api/v2/ycxsx-user/user/yiBeiRecharge")
    Observable<BaseBean> saveRechargeOrder(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/search/searchSeries")
    Observable<MoreSeriesBean> searchSeries(@Body RequestBody body);

    @POST("api/v2/ycxsx-search/searchNew/searchSeries")
    Observable<searchSeriesBean> searchSeries2(@Body RequestBody body);

    @POST("api/v2/ycxsx-act/coupon/selectMemberCoupon")
    Observable<selectMemberCouponBean> selectMemberCoupon(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/Sms/sendSmsNew")
    Observable<BaseBean> sendSms(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/giftCard/showGiftCard")
    Observable<showGiftCardBean> showGiftCard(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/unbindPhone")
    Observable<unbindPhoneBean> unbindPhone(@Body RequestBody body);

    @POST("api/v2/ycxsx-user/user/unbindWx")
    Observable<unbindPhoneBean> unbindWx(@Body RequestBody body);

    /**
     * userProfileTemplate is a GET with no body, and Retrofit URL-encodes every key and value in
     * its map before adding them to the query.
     */
    @GET("api/v2/ycxsx-user/user/userProfileTemplate")
    Observable<userProfileTemplateBean> userProfileTemplate(@QueryMap Map<String, String> params);

    @POST("api/v2/ycxsx-user/user/wechatLogin")
    Observable<WXLoginBean> wechatLogin(@Body RequestBody body);

    @POST("api/v2/ycxsx-product/camp/campAllList")
    Observable<xcxCampListBean> xcxCampList(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/order/yiBeiConsume")
    Observable<yiBeiConsumeBean> yiBeiConsume3(@Body RequestBody body);

    @POST("api/v2/ycxsx-order/order/yiBeiPay")
    Observable<yiBeiConsumeBean> yiBeiConsume4(@Body RequestBody body);

    /**
     * zxzh posts to cancel/account and returns BaseBean, while check_havezxzh reads cancel/check
     * into havezxzhBean. Nothing in this interface makes one call depend on the other, so their
     * order is up to the caller.
     */
    @POST("api/v2/ycxsx-user/cancel/account")
    Observable<BaseBean> zxzh(@Body RequestBody body);

}
