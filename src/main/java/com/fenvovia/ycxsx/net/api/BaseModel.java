/*
 * Wraps the backend API calls used across the app as RxJava Observables, so screens ask this model
 * for data instead of touching the network layer directly. Each method gets the service object
 * from getApiService, inherited from AppRetrofit, calls the matching service method, and applies
 * the same scheduler pair: work started at subscription runs on the io scheduler, and results and
 * errors arrive on the Android main thread. Most methods pass a RequestBody built by the caller
 * through unchanged. A few build a String map instead, filling in the stored user id from
 * SPOperation or fixed values, and send some of those values through the private urlEnodeUTF8
 * helper. The class declares no fields, so calls share no state here, can run in any order, and
 * leave the subscription and its disposal to the caller.
 */
package com.fenvovia.ycxsx.net.api;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

/**
 * Declares no state of its own and adds only scheduling to the inherited service calls. A new
 * Observable chain is built on each method call, so repeating a request means calling the method
 * again or resubscribing, as the caller chooses.
 */
public class BaseModel extends AppRetrofit  {

    /**
     * No-argument overload of getBanner: it calls the service's parameterless banner method and
     * yields BannerBean, while the RequestBody overload further down yields NewBanner, so the
     * argument list decides which response model a caller gets.
     */
    public Observable<BannerBean> getBanner( ) {
        // subscribeOn puts the work started at subscription, including the blocking network call,
        // on the io pool. observeOn then moves emissions to the main thread, so onNext and onError
        // handlers may touch views, which Android does not allow from background threads.
        return getApiService().getBanner( )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller serializes the body; this class never reads or rewrites RequestBody contents, so
     * parameter names and encoding are entirely the caller's responsibility.
     */
    public Observable<AudioBean> getHomeAudio(@Body RequestBody body) {
        // Request failures are not thrown from this method; they reach the subscriber's onError on
        // the main thread, like the results do.
        return getApiService().getHomeAudio(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * FangfalunBean is also the result type of getHomeDashike and getHomeCaifujiazu, so one
     * parsing or adapter path can serve all three home blocks.
     */
    public Observable<FangfalunBean> getHomeFangfalun(@Body RequestBody body) {
        return getApiService().getHomeFangfalun(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Yields InnovateBookBean, while getInnovateBook_list further down returns chuangxin_bookBean,
     * so the two calls cannot share one response handler.
     */
    public Observable<InnovateBookBean> getInnovateBook(@Body RequestBody body) {
        return getApiService().getInnovateBook(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same FangfalunBean result as getHomeFangfalun; at this layer only the service method called
     * differs.
     */
    public Observable<FangfalunBean> getHomeDashike(@Body RequestBody body) {
        return getApiService().getHomeDashike(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Third home block typed FangfalunBean; a change to that model affects this call,
     * getHomeFangfalun and getHomeDashike together.
     */
    public Observable<FangfalunBean> getHomeCaifujiazu(@Body RequestBody body) {
        return getApiService().getHomeCaifujiazu(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns RecommendBean; the body is forwarded unchanged, so whatever paging or filter fields
     * the endpoint needs must already be in it.
     */
    public Observable<RecommendBean> getHomeRecommend(@Body RequestBody body) {
        return getApiService().getHomeRecommend(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Delivers HomeLogoBean on the main thread, so the result can go straight into an image view
     * without a thread hop.
     */
    public Observable<HomeLogoBean> getHomeLogo(@Body RequestBody body) {
        return getApiService().getHomeLogo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The public name and the service name differ: getHomeModule calls the service's getHomeAct,
     * so search for getHomeAct when tracing this request to its endpoint definition.
     */
    public Observable<HomeModuleBean> getHomeModule(@Body RequestBody body) {
        return getApiService().getHomeAct(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Home EMBA block; the related series data comes through getEMBASerials, which returns
     * EMBASeriesBean instead.
     */
    public Observable<EMBABean> getHomeEMBA(@Body RequestBody body){
        return getApiService().getHomeEMBA(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * List counterpart to getHomeAudio, but the response is parsed as AudioListBean rather than
     * AudioBean.
     */
    public Observable<AudioListBean> getAudioList(@Body RequestBody body) {
        return getApiService().getAudioList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * List form of the FangfalunBean home blocks, typed FangfalunListBean, so list screens use a
     * different model from the home cards.
     */
    public Observable<FangfalunListBean> getFangfalunList(@Body RequestBody body) {
        return getApiService().getFangfalunList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Despite the shared name stem, this variant parses into headImage_Bean, while
     * getHomeVideoImageByFlag returns HomeVideoImageBean.
     */
    public Observable<headImage_Bean> getHomeVideoImageByFlag2(@Body RequestBody body) {
        return getApiService().getHomeVideoImageByFlag2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed Sign_up_bean; add_baoming is a separate write call with its own BaomingBean result.
     */
    public Observable<Sign_up_bean> getSignup_img(@Body RequestBody body) {
        return getApiService().getSignup_img(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Parsed into AudioBean, the same model as getHomeAudio, so code rendering the home audio
     * block can also render these results.
     */
    public Observable<AudioBean> getAudioResultList(@Body RequestBody body) {
        return getApiService().getAudioResultList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getAllJobList and getAllCompanytypeList both yield JobBean, so both dictionaries are read
     * through one model class.
     */
    public Observable<JobBean> getAllJobList(@Body RequestBody body) {
        return getApiService().getAllJobList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same JobBean shape as getAllJobList; only the service method differs.
     */
    public Observable<JobBean> getAllCompanytypeList(@Body RequestBody body) {
        return getApiService().getAllCompanytypeList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns EmpNumBean; its sibling getAllProductNumList uses ProductNumBean, so the two lists
     * are parsed separately.
     */
    public Observable<EmpNumBean> getAllEmpNumList(@Body RequestBody body) {
        return getApiService().getAllEmpNumList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Yields ProductNumBean on the main thread, with the body forwarded as built by the caller.
     */
    public Observable<ProductNumBean> getAllProductNumList(@Body RequestBody body) {
        return getApiService().getAllProductNumList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Older detail call typed AudioDetailBean; getNewAudioDetail and getAudioDetailV3 both return
     * NewAudioDetailBean instead.
     */
    public Observable<AudioDetailBean> getAudioDetail(@Body RequestBody body) {
        return getApiService().getAudioDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Reports the outcome only as a BaseBean, so no response payload beyond that base model is
     * typed for this write.
     */
    public Observable<BaseBean> spotFabulous(@Body RequestBody body) {
        return getApiService().spotFabulous(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Read side of the like feature, returning ZanBean; addZan does the write and gives back only
     * BaseBean.
     */
    public Observable<ZanBean> isZan(@Body RequestBody body) {
        return getApiService().isZan(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call paired with isZan; success or failure is carried by BaseBean, and request errors
     * go to onError.
     */
    public Observable<BaseBean> addZan(@Body RequestBody body) {
        return getApiService().addZan(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Parsed into zhidingcommentBean, a model separate from CommentListBean and NewCommentListBean
     * used by the other comment queries.
     */
    public Observable<zhidingcommentBean> getzhidingcomment(@Body RequestBody body) {
        return getApiService().getzhidingcomment(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Public name getEMBASerials maps to the service's getEMBASeries, so the two spellings must be
     * kept in step when renaming.
     */
    public Observable<EMBASeriesBean> getEMBASerials(@Body RequestBody body){
        return getApiService().getEMBASeries(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed SeriesCourseBean; getSeriesDetail2 calls a different service method and returns
     * SeriesDetailBean.
     */
    public Observable<SeriesCourseBean> getSeriesDetail(@Body RequestBody body){
        return getApiService().getSeriesDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Theme list returned as VideoListBean, the list model for theme entries.
     */
    public Observable<VideoListBean> getThemeInfoList(@Body RequestBody body){
        return getApiService().getThemeInfoList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Theme course info parsed into VideoSetBean; the body identifies which theme is requested.
     */
    public Observable<VideoSetBean> getThemeCourseInfo(@Body RequestBody body){
        return getApiService().getThemeCourseInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Search by name; results come back as VideoSearchResult, separate from the series search
     * models used by searchSeries and searchSeries2.
     */
    public Observable<VideoSearchResult> getVideoByName(@Body RequestBody body){
        return getApiService().getVideoByName(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Older video detail typed VideoDetailBean; getNewVideoDetail returns NewVideoDetailBean.
     */
    public Observable<VideoDetailBean> getVideoDetail(@Body RequestBody body){
        return getApiService().getVideoDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns the raw OkHttp ResponseBody, so the caller must read and parse the bytes itself and
     * should close the body once done with it.
     */
    public Observable<ResponseBody> addCollege(@Body RequestBody body){
        return getApiService().addCollege(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Removal counterpart to addCollege, also returning an untyped ResponseBody for the caller to
     * parse and close.
     */
    public Observable<ResponseBody> removeCollege(@Body RequestBody body){
        return getApiService().removeCollege(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Untyped ResponseBody result; the caller decodes whatever the consume endpoint sends back.
     */
    public Observable<ResponseBody> integralConsume(@Body RequestBody body){
        return getApiService().integralConsume(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed DownloadBean; the request body carries the item being checked.
     */
    public Observable<DownloadBean> isDownload(@Body RequestBody body){
        return getApiService().isDownload(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call reporting through BaseBean only.
     */
    public Observable<BaseBean> addIntegral(@Body RequestBody body){
        return getApiService().addIntegral(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * yiBeiConsume comes in four variants with different result models: a raw ResponseBody here,
     * BuyTicketsBean for yiBeiConsume2, and yiBeiConsumeBean for yiBeiConsume3 and yiBeiConsume4.
     */
    public Observable<ResponseBody> yiBeiConsume(@Body RequestBody body){
        return getApiService().yiBeiConsume(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Variant typed BuyTicketsBean, so the caller receives parsed ticket data instead of the raw
     * body returned by yiBeiConsume.
     */
    public Observable<BuyTicketsBean> yiBeiConsume2(@Body RequestBody body){
        return getApiService().yiBeiConsume2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Shares yiBeiConsumeBean with yiBeiConsume4; at this layer only the service method differs.
     */
    public Observable<yiBeiConsumeBean> yiBeiConsume3(@Body RequestBody body){
        return getApiService().yiBeiConsume3(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same result model as yiBeiConsume3.
     */
    public Observable<yiBeiConsumeBean> yiBeiConsume4(@Body RequestBody body){
        return getApiService().yiBeiConsume4(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns CloumnInfoBean; the name keeps its spelling across service and model.
     */
    public Observable<CloumnInfoBean> getCloumnInfo(@Body RequestBody body){
        return getApiService().getCloumnInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed ShareInfoBean; getShareInfo2 reaches a different service method and yields
     * ShareInfoBean2.
     */
    public Observable<ShareInfoBean> getShareInfo(@Body RequestBody body){
        return getApiService().getShareInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Takes no arguments because the service call has none; the raw ResponseBody has to be parsed
     * and closed by the subscriber.
     */
    public Observable<ResponseBody> getHotline(){
        return getApiService().getHotline()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Bought videos parsed into BounghtVideoBean, the model name as spelled in the bean package.
     */
    public Observable<BounghtVideoBean> getBoughtVideoList(@Body RequestBody body){
        return getApiService().getBoughtVideoList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Bought series typed BoughtSeriesBean, separate from getPayList's BoughtListBean.
     */
    public Observable<BoughtSeriesBean> getBoughtSeriesList(@Body RequestBody body){
        return getApiService().getBoughtSeriesList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Video collection typed CollegeVideoBean; the audio counterpart is getMyAudioCollection.
     */
    public Observable<CollegeVideoBean> getMyVideoCollection(@Body RequestBody body){
        return getApiService().getMyVideoCollection(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * CollegeAudioBean is also the result model of getOfflineAudio, so both screens can share
     * parsing.
     */
    public Observable<CollegeAudioBean> getMyAudioCollection(@Body RequestBody body){
        return getApiService().getMyAudioCollection(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Audio history arrives as a raw ResponseBody, unlike the typed history calls such as
     * getWatchHistory.
     */
    public Observable<ResponseBody> getMyWatchAudioHistory(@Body RequestBody body){
        return getApiService().getMyWatchAudioHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Video history also comes back untyped, so the subscriber does the parsing.
     */
    public Observable<ResponseBody> getMyWatchVideoHistory(@Body RequestBody body){
        return getApiService().getMyWatchVideoHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Reuses CollegeAudioBean, the same model as getMyAudioCollection.
     */
    public Observable<CollegeAudioBean> getOfflineAudio(@Body RequestBody body){
        return getApiService().getOfflineAudio(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Offline video list parsed into DownloadVideoBean, a different model from the audio offline
     * list.
     */
    public Observable<DownloadVideoBean> getOfflineVideo(@Body RequestBody body){
        return getApiService().getOfflineVideo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Delete call with its own delete_OfflineVideoBean result.
     */
    public Observable<delete_OfflineVideoBean> delete_OfflineVideo(@Body RequestBody body){
        return getApiService().delete_OfflineVideo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The response is parsed as LoginBean, not UserInfoBean, which getMyUserInfoDetail returns.
     */
    public Observable<LoginBean> getUserInfo(@Body RequestBody body){
        return getApiService().getUserInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Edit results come back as a raw ResponseBody for the caller to interpret.
     */
    public Observable<ResponseBody> editMyUserInfo(@Body RequestBody body){
        return getApiService().editMyUserInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Untyped ResponseBody result; the caller builds the body and parses the reply.
     */
    public Observable<ResponseBody> addCampEduInfo(@Body RequestBody body){
        return getApiService().addCampEduInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no input from the caller: it hands an empty String map to the service's map-based
     * userProfileTemplate method.
     */
    public Observable<userProfileTemplateBean> userProfileTemplate( ) {

        // Created per call and left empty; any put added here would attach that pair to every
        // userProfileTemplate request.
        HashMap<String, String> map = new HashMap<>();

        return getApiService().userProfileTemplate(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed MyInfoBean, separate from the LoginBean of getUserInfo and the UserInfoBean of
     * getMyUserInfoDetail.
     */
    public Observable<MyInfoBean> getMyInfoByUserId(@Body RequestBody body) {
        return getApiService().getMyInfoByUserId(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call whose reply is parsed into BaomingBean.
     */
    public Observable<BaomingBean> add_baoming(@Body RequestBody body) {
        return getApiService().add_baoming(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Offline course list typed OfflineCoursesBean; getOfflineDetail fetches a single entry.
     */
    public Observable<OfflineCoursesBean> getOffline(@Body RequestBody body) {
        return getApiService().getOffline(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * No request body: the parameterless service call returns RechargeAmountBean.
     */
    public Observable<RechargeAmountBean> getRechargeAmountDic( ) {
        return getApiService().getRechargeAmountDic()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Recharge history parsed into YibeiRechargeDetail; getConsumeDetail is the spending side.
     */
    public Observable<YibeiRechargeDetail> getRechargeDetail(@Body RequestBody body){
        return getApiService().getRechargeDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Consumption history typed YibeiComsumeDetail, the model name as spelled.
     */
    public Observable<YibeiComsumeDetail> getConsumeDetail(@Body RequestBody body){
        return getApiService().getConsumeDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Integral income list typed IntegralGetDetail; getIntegralConsumeDetail covers the spending
     * side.
     */
    public Observable<IntegralGetDetail> getIntegralGetDetail(@Body RequestBody body){
        return getApiService().getIntegralGetDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns IntegralConsumDetail, paired with getIntegralGetDetail.
     */
    public Observable<IntegralConsumDetail> getIntegralConsumeDetail(@Body RequestBody body){
        return getApiService().getIntegralConsumeDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Parsed into PromoterDetail.
     */
    public Observable<PromoterDetail> getPromoterDetail(@Body RequestBody body){
        return getApiService().getPromoterDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Detailed profile typed UserInfoBean.
     */
    public Observable<UserInfoBean> getMyUserInfoDetail(@Body RequestBody body){
        return getApiService().getMyUserInfoDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns VersionBean; the body carries whatever the endpoint needs to compare versions.
     */
    public Observable<VersionBean> getVersion(@Body RequestBody body){
        return getApiService().getVersion(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Check call returning havezxzhBean, while zxzh reports only a BaseBean status.
     */
    public Observable<havezxzhBean> check_havezxzh(@Body RequestBody body){
        return getApiService().check_havezxzh(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Write call that yields only BaseBean.
     */
    public Observable<BaseBean> zxzh(@Body RequestBody body){
        return getApiService().zxzh(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * sendSms and checkSms both yield BaseBean, so neither returns a typed payload beyond the base
     * model.
     */
    public Observable<BaseBean> sendSms(@Body RequestBody body){
        return getApiService().sendSms(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Verification call; the code to check goes in the caller-built body.
     */
    public Observable<BaseBean> checkSms(@Body RequestBody body){
        return getApiService().checkSms(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Avatar update parsed into HeadBean; the body must already hold the image data or reference
     * the endpoint expects.
     */
    public Observable<HeadBean> updateUserAvatar(@Body RequestBody body){
        return getApiService().updateUserAvatar(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * wechatLogin and bindingPhone both return WXLoginBean, so the login flow can handle either
     * reply with one model.
     */
    public Observable<WXLoginBean> wechatLogin(@Body RequestBody body){
        return getApiService().wechatLogin(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
 /**
  * Shares WXLoginBean with wechatLogin.
  */
 public Observable<WXLoginBean> bindingPhone(@Body RequestBody body){
        return getApiService().bindingPhone(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getPrepayInfo and getPrepayInfo3 share PrepayInfoBean and differ only in the service method
     * called.
     */
    public Observable<PrepayInfoBean> getPrepayInfo(@Body RequestBody body){
        return getApiService().getPrepayInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same PrepayInfoBean model as getPrepayInfo.
     */
    public Observable<PrepayInfoBean> getPrepayInfo3(@Body RequestBody body){
        return getApiService().getPrepayInfo3(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Raw ResponseBody, unlike getQRCode2 to getQRCode4, which are parsed into QRCodeBean.
     */
    public Observable<ResponseBody> getQRCode(@Body RequestBody body){
        return getApiService().getQRCode(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call reporting through BaseBean.
     */
    public Observable<BaseBean> saveRechargeOrder(@Body RequestBody body){
        return getApiService().saveRechargeOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Public name getIndustry calls the service's getAllIndustryList, and the reply stays an
     * untyped ResponseBody.
     */
    public Observable<ResponseBody> getIndustry(@Body RequestBody body){
        return getApiService().getAllIndustryList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * City list returned raw; the subscriber parses and closes the body.
     */
    public Observable<ResponseBody> getAllCityList(@Body RequestBody body){
        return getApiService().getAllCityList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Builds the four parameters of an authorization-code token exchange: app id, app secret, the
     * one-time code passed in, and grant_type. The reply is a raw ResponseBody for the caller to
     * parse; getWxInfo takes an access_token and openid.
     */
    public Observable<ResponseBody> getWXToKenInfo(String code){
        // A HashMap holds one value per key and keeps no insertion order, so each parameter is
        // sent once and in no fixed order.
        HashMap<String, String> map = new HashMap<>();
        // The constant still passes through urlEnodeUTF8, so any reserved characters in it would
        // be percent-encoded like the caller's code.
        map.put("appid",urlEnodeUTF8("YOUR_WECHAT_APP_ID"));
        map.put("secret",urlEnodeUTF8("YOUR_WECHAT_APP_SECRET"));
        // The code comes from the caller; if encoding throws, urlEnodeUTF8 returns the input
        // unchanged, so that value, even null, goes into the map.
        map.put("code",urlEnodeUTF8(code));
        // authorization_code contains only letters and an underscore, which URLEncoder leaves
        // unchanged, so it is put without encoding.
        map.put("grant_type","authorization_code");
        return getApiService().getWXToKenInfo(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Sends a token and an openid supplied by the caller and returns the raw ResponseBody for the
     * caller to parse.
     */
    public Observable<ResponseBody> getWxInfo(String access_token, String openid){
        HashMap<String, String> map = new HashMap<>();
        // Tokens may contain characters such as '+' or '/', which URLEncoder turns into %2B and
        // %2F.
        map.put("access_token",urlEnodeUTF8(access_token));
        // The openid gets the same encoding as the token, so both values reach the service in
        // encoded form.
        map.put("openid",urlEnodeUTF8(openid));
        return getApiService().getWxInfo(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call with a BaseBean result.
     */
    public Observable<BaseBean> insertUser(@Body RequestBody body){
        return getApiService().insertUser(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Records a view; only BaseBean comes back, so callers usually just check status.
     */
    public Observable<BaseBean> insViewRecord(@Body RequestBody body){
        return getApiService().insViewRecord(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Share info typed share_bean, distinct from ShareInfoBean and ShareInfoBean2.
     */
    public Observable<share_bean> get_share(@Body RequestBody body){
        return getApiService().get_share(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Event record reported through BaseBean; the body defines the event.
     */
    public Observable<BaseBean> add_maidian(@Body RequestBody body){
        return getApiService().add_maidian(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Download record write, BaseBean result.
     */
    public Observable<BaseBean> insDownRecord(@Body RequestBody body){
        return getApiService().insDownRecord(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * uploadComment, NewuploadComment and uploadReply all yield BaseBean and differ only in the
     * service method called.
     */
    public Observable<BaseBean> uploadComment(@Body RequestBody body){
        return getApiService().uploadComment(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Second comment upload path; same BaseBean result as uploadComment.
     */
    public Observable<BaseBean> NewuploadComment(@Body RequestBody body){
        return getApiService().NewuploadComment(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reply upload; the body must identify the comment being answered.
     */
    public Observable<BaseBean> uploadReply(@Body RequestBody body){
        return getApiService().uploadReply(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Older comment list typed CommentListBean; getNewCommentList returns NewCommentListBean.
     */
    public Observable<CommentListBean> getCommentList(@Body RequestBody body){
        return getApiService().getCommentList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Innovation-book list parsed into chuangxin_bookBean.
     */
    public Observable<chuangxin_bookBean> getInnovateBook_list(@Body RequestBody body){
        return getApiService().getInnovateBook_list(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed HomeVideoImageBean, unlike getHomeVideoImageByFlag2, which yields headImage_Bean.
     */
    public Observable<HomeVideoImageBean> getHomeVideoImageByFlag(@Body RequestBody body){
        return getApiService().getHomeVideoImageByFlag(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getCommentDetail delegates to the service's getCommentListById, yielding CommentDetailBean.
     */
    public Observable<CommentDetailBean> getCommentDetail(@Body RequestBody body){
        return getApiService().getCommentListById(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getQRCode2, getQRCode3 and getQRCode4 share QRCodeBean and differ only in the service method
     * called.
     */
    public Observable<QRCodeBean> getQRCode2(@Body RequestBody body){
        return getApiService().getQRCode2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same QRCodeBean model as getQRCode2.
     */
    public Observable<QRCodeBean> getQRCode3(@Body RequestBody body){
        return getApiService().getQRCode3(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Third typed QR variant.
     */
    public Observable<QRCodeBean> getQRCode4(@Body RequestBody body){
        return getApiService().getQRCode4(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Single offline course typed OfflineDetailBean, the detail counterpart of getOffline.
     */
    public Observable<OfflineDetailBean> getOfflineDetail(@Body RequestBody body){
        return getApiService().getOfflineDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Course info and price parsed into LessondetailsBean.
     */
    public Observable<LessondetailsBean> getCourseInfoAndPrice(@Body RequestBody body){
        return getApiService().getCourseInfoAndPrice(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getSpyingListSix and getSpyingListAll share SpyingListSixBean, so the short and full lists
     * use one model.
     */
    public Observable<SpyingListSixBean> getSpyingListSix(@Body RequestBody body){
        return getApiService().getSpyingListSix(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same model as getSpyingListSix.
     */
    public Observable<SpyingListSixBean> getSpyingListAll(@Body RequestBody body){
        return getApiService().getSpyingListAll(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns NumberAndMoneyBean.
     */
    public Observable<NumberAndMoneyBean> getNumberAndMoneyList(@Body RequestBody body){
        return getApiService().getNumberAndMoneyList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed freeTeamBean.
     */
    public Observable<freeTeamBean> getfreeTeam(@Body RequestBody body){
        return getApiService().getfreeTeam(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Older order list typed OrderListBean; myOrderList further down returns myOrderListBean.
     */
    public Observable<OrderListBean> getOrderList(@Body RequestBody body){
        return getApiService().getOrderList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Detail call typed OrderDetailBean.
     */
    public Observable<OrderDetailBean> getLessonCollageOpenInfoDetail(@Body RequestBody body){
        return getApiService().getLessonCollageOpenInfoDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Parsed into CourseInfoBean2.
     */
    public Observable<CourseInfoBean2> getCourseInfoByLessonCollageId(@Body RequestBody body){
        return getApiService().getCourseInfoByLessonCollageId(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed CashWithdrawalBean; getMyCashWithdrawalCountAndValue returns the count-and-value
     * summary.
     */
    public Observable<CashWithdrawalBean> getMyCashWithdrawal(@Body RequestBody body){
        return getApiService().getMyCashWithdrawal(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * TicketsBean here is imported from the bean.eventbus package, not from bean like the other
     * models.
     */
    public Observable<TicketsBean> getgetTickets(@Body RequestBody body){
        return getApiService().getgetTickets(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * useTicket and deleteTicket both report only BaseBean.
     */
    public Observable<BaseBean> useTicket(@Body RequestBody body){
        return getApiService().useTicket(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same BaseBean result as useTicket.
     */
    public Observable<BaseBean> deleteTicket(@Body RequestBody body){
        return getApiService().deleteTicket(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call with a BaseBean result; the code goes in the caller-built body.
     */
    public Observable<BaseBean> byCode(@Body RequestBody body){
        return getApiService().byCode(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Summary call typed CashWithdrawalCountAndValueBean.
     */
    public Observable<CashWithdrawalCountAndValueBean> getMyCashWithdrawalCountAndValue(@Body RequestBody body){
        return getApiService().getMyCashWithdrawalCountAndValue(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Single record typed CashWithdrawalDetailBean.
     */
    public Observable<CashWithdrawalDetailBean> getCashWithdrawalDetail(@Body RequestBody body){
        return getApiService().getCashWithdrawalDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The obtain and consume lists share MyCashWithdrawalObtainListBean and differ only in service
     * method.
     */
    public Observable<MyCashWithdrawalObtainListBean> getMyCashWithdrawalObtainList(@Body RequestBody body){
        return getApiService().getMyCashWithdrawalObtainList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Reuses the obtain list's model for the consume side.
     */
    public Observable<MyCashWithdrawalObtainListBean> getMyCashWithdrawalConsumeList(@Body RequestBody body){
        return getApiService().getMyCashWithdrawalConsumeList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Parsed into employCashWithdrawalBean.
     */
    public Observable<employCashWithdrawalBean> employCashWithdrawal(@Body RequestBody body){
        return getApiService().employCashWithdrawal(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns InviteNumBean.
     */
    public Observable<InviteNumBean> getInviteNum(@Body RequestBody body){
        return getApiService().getInviteNum(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getVipDetails yields VipUserBean, and getCommonDetails yields CommonUserBean.
     */
    public Observable<VipUserBean> getVipDetails(@Body RequestBody body){
        return getApiService().getVipDetails(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed CommonUserBean, the counterpart of getVipDetails.
     */
    public Observable<CommonUserBean> getCommonDetails(@Body RequestBody body){
        return getApiService().getCommonDetails(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Withdraw info parsed into WithdrawInfoBean.
     */
    public Observable<WithdrawInfoBean> getMyWithdrawInfo(@Body RequestBody body){
        return getApiService().getMyWithdrawInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Account data typed SmallChangeBean.
     */
    public Observable<SmallChangeBean> getUserAccount(@Body RequestBody body){
        return getApiService().getUserAccount(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed CashWithdrawalDicBean; getWithdrawalDic is a separate call returning
     * WithdrawalDicBean.
     */
    public Observable<CashWithdrawalDicBean> getCashWithdrawalDic(@Body RequestBody body){
        return getApiService().getCashWithdrawalDic(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns FissionPosterBean; getPosterInfo and sharePoster use other poster models.
     */
    public Observable<FissionPosterBean> getFissionPoster(@Body RequestBody body){
        return getApiService().getFissionPoster(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed PortalSortBean.
     */
    public Observable<PortalSortBean> getPortalSort(@Body RequestBody body){
        return getApiService().getPortalSort(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Overload of getBanner taking a body: it calls the service's body-taking banner method and
     * yields NewBanner, not BannerBean.
     */
    public Observable<NewBanner> getBanner(@Body RequestBody body ) {
        return getApiService().getBanner(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns LastAudio.
     */
    public Observable<LastAudio> getLastCourse(@Body RequestBody body){
        return getApiService().getLastCourse(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getDailyAudio and getAudioInfo both yield DailyAudio, so one model covers both replies.
     */
    public Observable<DailyAudio> getDailyAudio(@Body RequestBody body){
        return getApiService().getDailyAudio(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed AudioClass.
     */
    public Observable<AudioClass> getAudioClass(@Body RequestBody body){
        return getApiService().getAudioClass(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Single and double audio series use different models: AudioSeriseSingle here,
     * AudioSeriseDouble in getDoubleAudioSeries.
     */
    public Observable<AudioSeriseSingle> getSingleAudioSeries(@Body RequestBody body){
        return getApiService().getSingleAudioSeries(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed AudioSeriseDouble.
     */
    public Observable<AudioSeriseDouble> getDoubleAudioSeries(@Body RequestBody body){
        return getApiService().getDoubleAudioSeries(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Single video series parsed into VideoSeriesSingle; the double form is getDoubleVideoSeries.
     */
    public Observable<VideoSeriesSingle> getSingleVideoSeries(@Body RequestBody body){
        return getApiService().getSingleVideoSeries(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed DoubleVideoSeries.
     */
    public Observable<DoubleVideoSeries> getDoubleVideoSeries(@Body RequestBody body){
        return getApiService().getDoubleVideoSeries(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns DoubleVideoCourseBean.
     */
    public Observable<DoubleVideoCourseBean> getDoubleVideoCourse(@Body RequestBody body){
        return getApiService().getDoubleVideoCourse(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed indexPortalBean.
     */
    public Observable<indexPortalBean> indexPortal(@Body RequestBody body){
        return getApiService().indexPortal(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The reply is parsed into VideoClass rather than a bean with a course-style name.
     */
    public Observable<VideoClass> getSingleVideoCourse(@Body RequestBody body){
        return getApiService().getSingleVideoCourse(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getVideoSeriesList, getAudioSeriesList and searchSeries all yield MoreSeriesBean, so one
     * list adapter can show any of them.
     */
    public Observable<MoreSeriesBean> getVideoSeriesList(@Body RequestBody body){
        return getApiService().getVideoSeriesList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same MoreSeriesBean model as the video series list.
     */
    public Observable<MoreSeriesBean> getAudioSeriesList(@Body RequestBody body){
        return getApiService().getAudioSeriesList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Series search typed MoreSeriesBean; searchSeries2 reaches another endpoint and yields
     * searchSeriesBean.
     */
    public Observable<MoreSeriesBean> searchSeries(@Body RequestBody body){
        return getApiService().searchSeries(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Reuses DailyAudio, the model of getDailyAudio.
     */
    public Observable<DailyAudio> getAudioInfo(@Body RequestBody body){
        return getApiService().getAudioInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Bought list typed BoughtListBean.
     */
    public Observable<BoughtListBean> getPayList(@Body RequestBody body){
        return getApiService().getPayList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * addHistory, addjindu, insertHistory and addCount each report only a BaseBean.
     */
    public Observable<BaseBean> addHistory(@Body RequestBody body){
        return getApiService().addHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same BaseBean-only result as addHistory.
     */
    public Observable<BaseBean> addjindu(@Body RequestBody body){
        return getApiService().addjindu(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Another BaseBean-only history write; the service method is insertHistory.
     */
    public Observable<BaseBean> insertHistory(@Body RequestBody body){
        return getApiService().insertHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Counter write with a BaseBean result.
     */
    public Observable<BaseBean> addCount(@Body RequestBody body){
        return getApiService().addCount(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * History list typed SeriesHistoryBean.
     */
    public Observable<SeriesHistoryBean> getWatchHistory(@Body RequestBody body){
        return getApiService().getWatchHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Delete call reporting through BaseBean.
     */
    public Observable<BaseBean> delUserHistory(@Body RequestBody body){
        return getApiService().delUserHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getHistory yields HistoryBreak, and getHistory2 yields HistoryBreak2.
     */
    public Observable<HistoryBreak> getHistory(@Body RequestBody body){
        return getApiService().getHistory(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed HistoryBreak2, a separate model from getHistory's.
     */
    public Observable<HistoryBreak2> getHistory2(@Body RequestBody body){
        return getApiService().getHistory2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns SeriesInfo.
     */
    public Observable<SeriesInfo> getSeriesInfo(@Body RequestBody body){
        return getApiService().getSeriesInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getNewAudioDetail and getAudioDetailV3 share NewAudioDetailBean and differ only in service
     * method.
     */
    public Observable<NewAudioDetailBean> getNewAudioDetail(@Body RequestBody body){
        return getApiService().getNewAudioDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same NewAudioDetailBean model as getNewAudioDetail.
     */
    public Observable<NewAudioDetailBean> getAudioDetailV3(@Body RequestBody body){
        return getApiService().getAudioDetailV3(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed NewVideoDetailBean, the newer video detail model.
     */
    public Observable<NewVideoDetailBean>getNewVideoDetail(@Body RequestBody body){
        return getApiService().getNewVideoDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getNewCommentList and getcourseCommentList share NewCommentListBean.
     */
    public Observable<NewCommentListBean>getNewCommentList(@Body RequestBody body){
        return getApiService().getNewCommentList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Reuses NewCommentListBean for course comments.
     */
    public Observable<NewCommentListBean>getcourseCommentList(@Body RequestBody body){
        return getApiService().getcourseCommentList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed NewCommentDetailBean.
     */
    public Observable<NewCommentDetailBean>getNewCommentDetail(@Body RequestBody body){
        return getApiService().getNewCommentDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Parsed into SeriesDetailBean, unlike getSeriesDetail's SeriesCourseBean.
     */
    public Observable<SeriesDetailBean>getSeriesDetail2(@Body RequestBody body){
        return getApiService().getSeriesDetail2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Comment like write, BaseBean result.
     */
    public Observable<BaseBean>fabulousComment(@Body RequestBody body){
        return getApiService().fabulousComment(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed SeriesPayInfoBean.
     */
    public Observable<SeriesPayInfoBean>getSeriesPayInfo(@Body RequestBody body){
        return getApiService().getSeriesPayInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns createOrderBean.
     */
    public Observable<createOrderBean>createOrder2(@Body RequestBody body){
        return getApiService().createOrder2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * getOrderStatus and getOrderStatus2 share OrderStatusBean and differ only in service method.
     */
    public Observable<OrderStatusBean>getOrderStatus(@Body RequestBody body){
        return getApiService().getOrderStatus(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same OrderStatusBean model as getOrderStatus.
     */
    public Observable<OrderStatusBean>getOrderStatus2(@Body RequestBody body){
        return getApiService().getOrderStatus2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed ShareInfoBean2.
     */
    public Observable<ShareInfoBean2>getShareInfo2(@Body RequestBody body){
        return getApiService().getShareInfo2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns WithdrawalDicBean.
     */
    public Observable<WithdrawalDicBean>getWithdrawalDic(@Body RequestBody body){
        return getApiService().getWithdrawalDic(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Typed CashOutRecordBean.
     */
    public Observable<CashOutRecordBean>getCashOutRecord(@Body RequestBody body){
        return getApiService().getCashOutRecord(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Poster info parsed into PosterInfoBean.
     */
    public Observable<PosterInfoBean> getPosterInfo(@Body RequestBody body){
        return getApiService().getPosterInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call that reports through BaseBean.
     */
    public Observable<BaseBean> insertBuryPoint(@Body RequestBody body){
        return getApiService().insertBuryPoint(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Popup info typed AdvertisementBean.
     */
    public Observable<AdvertisementBean> getPopupInfo(@Body RequestBody body){
        return getApiService().getPopupInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Write call with a BaseBean result.
     */
    public Observable<BaseBean> addPopupUserInfo(@Body RequestBody body){
        return getApiService().addPopupUserInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /*------------------推送注册------------------*/
    public Observable<BaseBean>registerPushId(String registrationId){
        // The parameters are built here rather than by the caller: userId comes from the stored
        // UID, registrationId from the argument, and appName and phoneType are fixed values.
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns whatever getUID returns into text before encoding; if it returns 42
        // the map gets userId=42, since digits pass URL encoding unchanged.
        map.put("userId",urlEnodeUTF8(String.valueOf(SPOperation.getUID(App.getAppContext()))));
        // If encoding throws, urlEnodeUTF8 returns the original argument, so that value, even
        // null, is what the map holds.
        map.put("registrationId",urlEnodeUTF8(registrationId));
        // The fixed value goes through the same encoder as the other values; letters are left as
        // they are by URLEncoder.
        map.put("appName",urlEnodeUTF8("jsq"));
        // Digits are unchanged by URLEncoder, so the fixed value is sent as written.
        map.put("phoneType",urlEnodeUTF8("2"));

        // The map goes to the service's map-based registerPushId method; the result is BaseBean on
        // the main thread.
        return getApiService().registerPushId(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //保存渠道详情
    public Observable<BaseBean> saveChannelDetails(@Body RequestBody body){
        // Write call reporting through BaseBean.
        return getApiService().saveChannelDetails(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<CSQrcodBean> getCSQrcode(@Body RequestBody body){
        // Typed CSQrcodBean.
        return getApiService().getCSQrcode(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<longShortLinks_saveBean> getlongShortLinks_save(@Body RequestBody body){
        // Returns longShortLinks_saveBean.
        return getApiService().getlongShortLinks_save(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Builds its own parameter map from a link string and a fixed phoneType, yielding
     * longLinksBean.
     */
    public Observable<longLinksBean> getselectCodeByLinks(String URL){
        HashMap<String, String> map = new HashMap<>();
        // The link is put as passed; only phoneType goes through urlEnodeUTF8, so any encoding of
        // the link is left to the caller or the service layer.
        map.put("shortLinks",URL);
        // Same fixed phoneType value that registerPushId sends.
        map.put("phoneType",urlEnodeUTF8("2"));

        // Map-based service call; the parsed longLinksBean arrives on the main thread.
        return getApiService().getselectCodeByLinks(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<addStudyBean>addStudyNum(@Body RequestBody body){
        // Typed addStudyBean.
        return getApiService().addStudyNum(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //可购买礼品卡列表
    public Observable<availableGiftCardListBean>availableGiftCardList(@Body RequestBody body){
        // Typed availableGiftCardListBean; availableBuyGiftCard further down is a separate call
        // with availableBuyGiftCardBean.
        return getApiService().availableGiftCardList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //礼品卡-赠送中列表
    public Observable<giftCardBestowingListBean>giftCardBestowingList(@Body RequestBody body){
        // Parsed into giftCardBestowingListBean; the sent-out and expired lists each have their
        // own models.
        return getApiService().giftCardBestowingList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //礼品卡-已赠送列表
    public Observable<giftCardSentOutListBean>giftCardSentOutList(@Body RequestBody body){
        // Typed giftCardSentOutListBean.
        return getApiService().giftCardSentOutList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //礼品卡-已失效列表
    public Observable<giftCardExpiredListBean>giftCardExpiredList(@Body RequestBody body){
        // Typed giftCardExpiredListBean.
        return getApiService().giftCardExpiredList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //礼品卡-查看邀请好友列表
    public Observable<inviteFriendsListBean>inviteFriendsList(@Body RequestBody body){
        // Returns inviteFriendsListBean.
        return getApiService().inviteFriendsList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //礼品卡-获取礼品卡购买须知
    public Observable<giftCardPurchaseNotesBean>giftCardPurchaseNotes(@Body RequestBody body){
        // Parsed into giftCardPurchaseNotesBean.
        return getApiService().giftCardPurchaseNotes(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //显示礼品卡信息
    public Observable<showGiftCardBean>showGiftCard(@Body RequestBody body){
        // Typed showGiftCardBean.
        return getApiService().showGiftCard(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //领取礼品卡
    public Observable<receiveGiftCardBean>receiveGiftCard(@Body RequestBody body){
        // Returns receiveGiftCardBean, separate from exchangeGiftCard's BaseBean result.
        return getApiService().receiveGiftCard(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //兑换礼品卡
    public Observable<BaseBean>exchangeGiftCard(@Body RequestBody body){
        // Reports only BaseBean.
        return getApiService().exchangeGiftCard(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //删除失效及已兑换记录
    public Observable<delCardRecordBean>delCardRecord(@Body RequestBody body){
        // Typed delCardRecordBean.
        return getApiService().delCardRecord(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取日课列表
    public Observable<dailyaudioBean>dailyaudio(@Body RequestBody body){
        // Returns dailyaudioBean, a model distinct from DailyAudio.
        return getApiService().dailyaudio(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取音频导航栏配置
    public Observable<AudioCatelogBean>AudioCatelog(@Body RequestBody body){
        // AudioCatelog and VideoCatelog use separate models, AudioCatelogBean and
        // VideoCatelogBean.
        return getApiService().AudioCatelog(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取视频导航栏配置
    public Observable<VideoCatelogBean>VideoCatelog(@Body RequestBody body){
        // Typed VideoCatelogBean.
        return getApiService().VideoCatelog(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //赠送礼品卡详情
    public Observable<giveGiftCardDetailBean>giveGiftCardDetail(@Body RequestBody body){
        // Returns giveGiftCardDetailBean.
        return getApiService().giveGiftCardDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //礼品卡使用次数
    public Observable<addGiveCardNumBean>addGiveCardNum(@Body RequestBody body){
        // Typed addGiveCardNumBean.
        return getApiService().addGiveCardNum(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //推广员首页
    public Observable<PromoterhomeBean>Promoterhome(@Body RequestBody body){
        // PromoterhomeBean is also the result model of averagehome.
        return getApiService().Promoterhome(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //领取奖励
    public Observable<obtainBonusBean>obtainBonus(@Body RequestBody body){
        // obtainBonus and obtainBonus2 share obtainBonusBean and differ only in service method.
        return getApiService().obtainBonus(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //分享领奖励
    public Observable<obtainBonusBean>obtainBonus2(@Body RequestBody body){
        // Same obtainBonusBean model as obtainBonus.
        return getApiService().obtainBonus2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //直推客户订单明细
    public Observable<selectDirectOrderBean>selectDirectOrder(@Body RequestBody body){
        // selectDirectOrder, selectDirectOrder2 and selectIndirectOrder all yield
        // selectDirectOrderBean.
        return getApiService().selectDirectOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //直推客户搜索
    public Observable<selectDirectOrderBean>selectDirectOrder2(@Body RequestBody body){
        // Same selectDirectOrderBean model as selectDirectOrder.
        return getApiService().selectDirectOrder2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //间接推广订单明细
    public Observable<selectDirectOrderBean>selectIndirectOrder(@Body RequestBody body){
        // Third call parsed into selectDirectOrderBean.
        return getApiService().selectIndirectOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //异常解除列表
    public Observable<bindExceptionListBean>bindExceptionList(@Body RequestBody body){
        // bindExceptionList and bindExceptionList2 share bindExceptionListBean.
        return getApiService().bindExceptionList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Second variant sharing bindExceptionListBean with bindExceptionList.
     */
    public Observable<bindExceptionListBean>bindExceptionList2(@Body RequestBody body){
        // The body is forwarded as built; the service method called is bindExceptionList2.
        return getApiService().bindExceptionList2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //直接推广会员，，非会员，收益为0的人数
    public Observable<selectVipUserListBean>selectVipUserList(@Body RequestBody body){
        // selectVipUserList, selectPurchaUserList, selectUnpurchaUserList and
        // selectAverageUserList all yield selectVipUserListBean.
        return getApiService().selectVipUserList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //直接推广已购买会员列表
    public Observable<selectVipUserListBean>selectPurchaUserList(@Body RequestBody body){
        // Same selectVipUserListBean model.
        return getApiService().selectPurchaUserList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //未购买会员的列表
    public Observable<selectVipUserListBean>selectUnpurchaUserList(@Body RequestBody body){
        // Same model again; only the service method differs.
        return getApiService().selectUnpurchaUserList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //收益为0的总数
    public Observable<selectVipUserListBean>selectAverageUserList(@Body RequestBody body){
        // Fourth call in the selectVipUserListBean group.
        return getApiService().selectAverageUserList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //总关注，
    public Observable<selectUserNumBean>selectUserNum(@Body RequestBody body){
        // selectUserNum and selectUserNum2 share selectUserNumBean.
        return getApiService().selectUserNum(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //异常直接推广
    public Observable<selectUserNumBean>selectUserNum2(@Body RequestBody body){
        // Same selectUserNumBean model as selectUserNum.
        return getApiService().selectUserNum2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //直接推广会员，，非会员，收益为0的人数，，详情
    public Observable<selectUserInfoBean>selectUserInfo(@Body RequestBody body){
        // selectUserInfo and selectUserInfo2 share selectUserInfoBean.
        return getApiService().selectUserInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //异常解除总关注，详情
    public Observable<selectUserInfoBean>selectUserInfo2(@Body RequestBody body){
        // Same selectUserInfoBean model, different service method.
        return getApiService().selectUserInfo2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //订单详情，，直接
    public Observable<selectUserOrderBean>selectUserOrder(@Body RequestBody body){
        // selectUserOrder and selectUserOrder2 share selectUserOrderBean.
        return getApiService().selectUserOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //订单详情，，异常解除
    public Observable<selectUserOrderBean>selectUserOrder2(@Body RequestBody body){
        // Same selectUserOrderBean model as selectUserOrder.
        return getApiService().selectUserOrder2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Reuses PromoterhomeBean, the model Promoterhome returns, so one screen model can show either
     * reply.
     */
    public Observable<PromoterhomeBean>averagehome(@Body RequestBody body){
        // The body goes to the service's averagehome method unchanged.
        return getApiService().averagehome(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //训练营介绍
    public Observable<TrainingCampIntroductionBean>introduct(@Body RequestBody body){
        // Typed TrainingCampIntroductionBean.
        return getApiService().introduct(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //训练营首页
    public Observable<TrainingCampHomepageBean>trainingCampHomepage(@Body RequestBody body){
        // Returns TrainingCampHomepageBean.
        return getApiService().trainingCampHomepage(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //训练营音频详情
    public Observable<trainingCampaudioDetailBean>trainingCampaudioDetail(@Body RequestBody body){
        // trainingCampaudioDetailBean here; the video counterpart yields
        // trainingCampvideoDetailBean.
        return getApiService().trainingCampaudioDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
   //训练营视频详情
    public Observable<trainingCampvideoDetailBean>trainingCampvideoDetail(@Body RequestBody body){
        // Typed trainingCampvideoDetailBean.
        return getApiService().trainingCampvideoDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取训练营企业微信二维码
    public Observable<campWxQrCodeBean>campWxQrCode(@Body RequestBody body){
        // Returns campWxQrCodeBean.
        return getApiService().campWxQrCode(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //同道精修列表
    public Observable<TrainingCampFineWorkBean>refinementList(@Body RequestBody body){
        // Typed TrainingCampFineWorkBean.
        return getApiService().refinementList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //同道精修增加点赞评论
    public Observable<addReviewBean>addReview(@Body RequestBody body){
        // Returns addReviewBean; delReview is the removal counterpart.
        return getApiService().addReview(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //训练营点赞
    public Observable<touchLikeBean>touchLike(@Body RequestBody body){
        // Typed touchLikeBean.
        return getApiService().touchLike(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //删除精修点赞评论
    public Observable<delReviewBean>delReview(@Body RequestBody body){
        // Returns delReviewBean.
        return getApiService().delReview(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //课程任务列表
    public Observable<courseTaskListBean>courseTaskList(@Body RequestBody body){
        // Typed courseTaskListBean.
        return getApiService().courseTaskList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //上传凭证
    public Observable<simpleUpTokenBean>simpleUpToken(@Body RequestBody body){
        // Returns simpleUpTokenBean.
        return getApiService().simpleUpToken(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //提交单条精修任务
    public Observable<addTaskBean>addTask(@Body RequestBody body){
        // addTask, delPic and saveOrUpdate all yield addTaskBean.
        return getApiService().addTask(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //我的精修列表
    public Observable<myTaskListBean>myTaskList(@Body RequestBody body){
        // Typed myTaskListBean.
        return getApiService().myTaskList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //我的精修,删除图片
    public Observable<addTaskBean>delPic(@Body RequestBody body){
        // Reuses addTaskBean, the model of addTask.
        return getApiService().delPic(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //我的精修详情
    public Observable<myTaskDetailListBean>myTaskDetailList(@Body RequestBody body){
        // Returns myTaskDetailListBean.
        return getApiService().myTaskDetailList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //我的训练营列表
    public Observable<myCampListBean>myCampList(@Body RequestBody body){
        // Typed myCampListBean, separate from campList's campListBean.
        return getApiService().myCampList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取考试题目
    public Observable<examPageBean>examPage(@Body RequestBody body){
        // Returns examPageBean.
        return getApiService().examPage(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //考试分析报告
    public Observable<schoolReportBean>schoolReport(@Body RequestBody body){
        // Typed schoolReportBean.
        return getApiService().schoolReport(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //增加考试记录
    public Observable<addExamBean>addExam(@Body RequestBody body){
        // Returns addExamBean.
        return getApiService().addExam(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取用户获取的证书
    public Observable<userCertificateBean>userCertificate(@Body RequestBody body){
        // userCertificateBean here; myCertificate returns myCertificateBean.
        return getApiService().userCertificate(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //确认报告
    public Observable<confirmReportBean>confirmReport(@Body RequestBody body){
        // Typed confirmReportBean.
        return getApiService().confirmReport(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //积分排行榜
    public Observable<creditListBean>creditList(@Body RequestBody body){
        // Returns creditListBean.
        return getApiService().creditList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //我的积分
    public Observable<myCreditBean>myCredit(@Body RequestBody body){
        // Typed myCreditBean.
        return getApiService().myCredit(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //积分明细
    public Observable<creditDetailBean>creditDetail(@Body RequestBody body){
        // Returns creditDetailBean.
        return getApiService().creditDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //分享成绩单
    public Observable<shareAchievementBean>shareAchievement(@Body RequestBody body){
        // Typed shareAchievementBean.
        return getApiService().shareAchievement(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //训练营班级列表
    public Observable<campListBean>campList(@Body RequestBody body){
        // Returns campListBean.
        return getApiService().campList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //我的证书
    public Observable<myCertificateBean>myCertificate(@Body RequestBody body){
        // Typed myCertificateBean.
        return getApiService().myCertificate(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取训练营配置
    public Observable<configInfoBean>configInfo(@Body RequestBody body){
        // Returns configInfoBean.
        return getApiService().configInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //分享增加积分
    public Observable<addCreditByShareBean>addCreditByShare(@Body RequestBody body){
        // Typed addCreditByShareBean.
        return getApiService().addCreditByShare(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //领取红包
    public Observable<BaseBean>receiveCoupon(@Body RequestBody body){
        // Reports only BaseBean.
        return getApiService().receiveCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Separate from availableGiftCardList: this call yields availableBuyGiftCardBean.
     */
    public Observable<availableBuyGiftCardBean>availableBuyGiftCard(@Body RequestBody body){
        // The body is forwarded unchanged to the service's availableBuyGiftCard method.
        return getApiService().availableBuyGiftCard(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //热搜
    public Observable<hotSearchdBean>hotSearch(@Body RequestBody body){
        // Typed hotSearchdBean, the model name as spelled.
        return getApiService().hotSearch(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //搜索课程列表
    public Observable<searchSeriesBean>searchSeries2(@Body RequestBody body){
        // Returns searchSeriesBean, unlike searchSeries, which yields MoreSeriesBean.
        return getApiService().searchSeries2(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //互动通知
    public Observable<interactListBean>interactList(@Body RequestBody body){
        // Typed interactListBean; notifyList has its own notifyListBean.
        return getApiService().interactList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //互动通知--系统消息
    public Observable<notifyListBean>notifyList(@Body RequestBody body){
        // Returns notifyListBean.
        return getApiService().notifyList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //  新消息数量
    public Observable<newMsgCountBean>newMsgCount(@Body RequestBody body){
        // Typed newMsgCountBean.
        return getApiService().newMsgCount(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //全部已读
    public Observable<BaseBean>loadSysMsg(@Body RequestBody body){
        // Reports only BaseBean; markRead returns markReadBean instead.
        return getApiService().loadSysMsg(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //新人券列表
    public Observable<listNewPeopleCouponBean>listNewPeopleCoupon(@Body RequestBody body){
        // Returns listNewPeopleCouponBean.
        return getApiService().listNewPeopleCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //领券中心列表
    public Observable<listMemberActivityCouponBean>listMemberActivityCoupon(@Body RequestBody body){
        // Typed listMemberActivityCouponBean.
        return getApiService().listMemberActivityCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //标记已读
    public Observable<markReadBean>markRead(@Body RequestBody body){
        // Returns markReadBean.
        return getApiService().markRead(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //优惠券
    public Observable<listPersonalCouponBean>listPersonalCoupon(@Body RequestBody body){
        // Typed listPersonalCouponBean.
        return getApiService().listPersonalCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //删除优惠券
    public Observable<BaseBean>deleteCoupon(@Body RequestBody body){
        // Reports only BaseBean.
        return getApiService().deleteCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //可使用的优惠券列表
    public Observable<listUsingCouponBean>listUsingCoupon(@Body RequestBody body){
        // Returns listUsingCouponBean.
        return getApiService().listUsingCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //新建启动日志
    public Observable<BaseBean>appLoginLog(@Body RequestBody body){
        // Write call reporting through BaseBean.
        return getApiService().appLoginLog(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //增加访客记录
    public Observable<BaseBean>addVisitor(@Body RequestBody body){
        // BaseBean result only.
        return getApiService().addVisitor(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //金刚位
    public Observable<navigationBarBean>navigationBar(){
        // Both navigationBar methods call the same service method and differ only in the type
        // value: "1" here and "2" in navigationBar2.
        HashMap<String, String> map = new HashMap<>();
        // The value is put without urlEnodeUTF8; a single digit is unchanged by URL encoding
        // anyway.
        map.put("type","1");
        // Map-based call; the parsed navigationBarBean arrives on the main thread.
        return getApiService().navigationBar(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //金刚位
    public Observable<navigationBarBean>navigationBar2(){
        // Same map shape as navigationBar, built fresh per call.
        HashMap<String, String> map = new HashMap<>();
        // The only difference from navigationBar is this type value.
        map.put("type","2");
        // Same service method and result model as navigationBar.
        return getApiService().navigationBar(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //商品推荐列表
    public Observable<productRecommendsBean>productRecommends(@Body RequestBody body){
        // Typed productRecommendsBean.
        return getApiService().productRecommends(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //首页置顶商品
    public Observable<productTopBean>productTop(@Body RequestBody body){
        // Returns productTopBean.
        return getApiService().productTop(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //会员中心
    public Observable<memberCenterBean>memberCenter(@Body RequestBody body){
        // Typed memberCenterBean.
        return getApiService().memberCenter(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //学院中心
    public Observable<collegeCenterBean>collegeCenter(@Body RequestBody body){
        // Returns collegeCenterBean; collegeModule is a separate call.
        return getApiService().collegeCenter(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //购买后的商品
    public Observable<productLastBean>productLast(@Body RequestBody body){
        // Typed productLastBean.
        return getApiService().productLast(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取小程序训练营列表
    public Observable<xcxCampListBean> xcxCampList(@Body RequestBody body){
        // Returns xcxCampListBean.
        return getApiService().xcxCampList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取商品介绍
    public Observable<productIntroduceBean> productIntroduce(@Body RequestBody body){
        // Typed productIntroduceBean.
        return getApiService().productIntroduce(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取学院中心金刚位
    public Observable<collegeModuleBean> collegeModule(@Body RequestBody body){
        // Returns collegeModuleBean.
        return getApiService().collegeModule(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取订单列表
    public Observable<myOrderListBean> myOrderList(@Body RequestBody body){
        // Typed myOrderListBean, distinct from getOrderList's OrderListBean.
        return getApiService().myOrderList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //添加书单
    public Observable<add_booklistBean> add_booklist(@Body RequestBody body) {
        // Returns add_booklistBean.
        return getApiService().add_booklist(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //根据系列id获取权益
    public Observable<obtainInterestBySeriesIdBean> obtainInterestBySeriesId(@Body RequestBody body) {
        // Typed obtainInterestBySeriesIdBean.
        return getApiService().obtainInterestBySeriesId(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //通用红包列表
    public Observable<selectMemberCouponBean> selectMemberCoupon(@Body RequestBody body) {
        // Returns selectMemberCouponBean.
        return getApiService().selectMemberCoupon(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no input and sends an empty String map to the service's getImageResult method,
     * yielding BaseBean.
     */
    public Observable<BaseBean> getImageResult( ) {

        // Built per call and left empty, so every request carries no parameters from this class.
        HashMap<String, String> map = new HashMap<>();

        // The empty map is the only argument to the map-based service call.
        return getApiService().getImageResult(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //创意类文章导航列表接口
    public Observable<selectComposelistBean> selectComposelist(@Body RequestBody body) {
        // Typed selectComposelistBean.
        return getApiService().selectComposelist(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取兴趣配置信息
    public Observable<findOneInterestBean> findOneInterest(@Body RequestBody body) {
        // findOneInterestBean is imported from the base package, not from bean like the other
        // result models.
        return getApiService().findOneInterest(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取媒体播放凭证
    public Observable<JZVidAuthBean> selectMedia(@Body RequestBody body) {
        // Returns JZVidAuthBean.
        return getApiService().selectMedia(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //首页分享赚钱
    public Observable<shareMakeMoneyBean> shareMakeMoney( ) {

        // Left empty, like the maps of userProfileTemplate and getImageResult; no user id is added
        // here.
        HashMap<String, String> map = new HashMap<>();

        // Map-based call yielding shareMakeMoneyBean on the main thread.
        return getApiService().shareMakeMoney(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //生成分享海报
    public Observable<sharePosterBean> sharePoster(@Body RequestBody body) {
        // Typed sharePosterBean.
        return getApiService().sharePoster(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取用户余额
    public Observable<myCashBalanceBean> myCashBalance(@Body RequestBody body) {
        // Returns myCashBalanceBean.
        return getApiService().myCashBalance(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //查询用户资金日志
    public Observable<myAccountCashLogListBean> myAccountCashLogList(@Body RequestBody body) {
        // Typed myAccountCashLogListBean.
        return getApiService().myAccountCashLogList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取用户返现金额/订单
    public Observable<myCashBackOrderListBean> myCashBackOrderList(@Body RequestBody body) {
        // Returns myCashBackOrderListBean.
        return getApiService().myCashBackOrderList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取用户提现明细
    public Observable<myCashOutListBean> myCashOutList(@Body RequestBody body) {
        // Typed myCashOutListBean.
        return getApiService().myCashOutList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //拉新排行榜
    public Observable<rankingBean> ranking( ) {

        // Raw HashMap with no type arguments, so the compiler does not check the key and value
        // types passed to the service here.
        HashMap map = new HashMap<>();
        // String concatenation turns the stored UID into text; if getUID returns 42, userId is
        // "42". Unlike registerPushId, the value does not go through urlEnodeUTF8.
        map.put("userId",""+SPOperation.getUID(App.getAppContext()));

        // The map is the only argument; the rankingBean reply arrives on the main thread.
        return getApiService().ranking(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //提现申请
    public Observable<applyBean> apply(@Body RequestBody body) {
        // Typed applyBean.
        return getApiService().apply(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //解绑手机
    public Observable<unbindPhoneBean> unbindPhone(@Body RequestBody body) {
        // unbindPhone and unbindWx both yield unbindPhoneBean.
        return getApiService().unbindPhone(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //解绑微信
    public Observable<unbindPhoneBean> unbindWx(@Body RequestBody body) {
        // Reuses unbindPhoneBean for the other unbind path.
        return getApiService().unbindWx(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //验证解绑手机合法性
    public Observable<checkUnbindWxBean> checkUnbindPhone(@Body RequestBody body) {
        // checkUnbindPhone and checkUnbindWx both yield checkUnbindWxBean.
        return getApiService().checkUnbindPhone(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //验证解绑微信合法性
    public Observable<checkUnbindWxBean> checkUnbindWx(@Body RequestBody body) {
        // Same checkUnbindWxBean model as checkUnbindPhone.
        return getApiService().checkUnbindWx(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //创建或者更新任务
    public Observable<addTaskBean> saveOrUpdate(@Body RequestBody body) {
        // Reuses addTaskBean, like addTask and delPic.
        return getApiService().saveOrUpdate(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //查询笔记记录
    public Observable<selectByNoteBean> selectByNote(@Body RequestBody body) {
        // Typed selectByNoteBean.
        return getApiService().selectByNote(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //笔记列表
    public Observable<listNoteBean> listNote(@Body RequestBody body) {
        // Returns listNoteBean.
        return getApiService().listNote(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //学习中心接口
    public Observable<learnDataBean> learnData( ) {
        // Raw HashMap again, built the same way as in ranking.
        HashMap map = new HashMap<>();
        // The user id comes from SPOperation as concatenated text and is not URL-encoded here.
        map.put("userId",""+SPOperation.getUID(App.getAppContext()));
        // Map-based call; learnDataBean is delivered on the main thread.
        return getApiService().learnData(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Percent-encodes in form style with UTF-8, so "a b&c" becomes "a+b%26c". If encoding throws,
     * the trace is printed and the original string is returned unchanged, so callers never get an
     * exception from this helper.
     */
    private String urlEnodeUTF8(String str){
        // Seeded with the input so the catch path falls back to the original value.
        String result = str;
        try {
             // UTF-8 is a charset every Java platform must support, so this charset name does not
             // trigger UnsupportedEncodingException.
             result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            // Printed to stderr only; callers get no sign that the value went out unencoded.
            e.printStackTrace();
        }
        // Either the encoded text or, after a failure, the input exactly as passed.
        return result;
    }
}
