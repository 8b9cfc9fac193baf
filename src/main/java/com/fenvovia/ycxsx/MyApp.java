/*
 * Holds process-wide static state that screens and the audio service share: the bound audio
 * binder, the floating player views and their rotation animators, the Lottie view, and the course,
 * album and episode data passed from one screen to the next. Each setter only swaps the stored
 * reference, so a reader gets the very object the last caller stored, and everything lives only as
 * long as the process. No synchronization is done here. Getters of never-set fields return null,
 * except for the fields given initial values below.
 */
package com.fenvovia.ycxsx;

import android.animation.ObjectAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.VideoClass;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.push_bean;
import com.fenvovia.ycxsx.services.AudioNewService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApp {

    /**
     * Both views stay null until the matching setter runs, so callers of the getters must handle
     * null.
     */
    private static View circleView;
    private static View playerView;

    /**
     * Null until a ServiceConnection binds; the connection in NotificationBroadcastReceiver stores
     * it on connect.
     */
    private static AudioNewService.AudioBinder audioBinder;
    private static List<AudioInfoBean> audioInfoBeans;
    private static push_bean bean;
    //用于首页上个课程列表传值
    public static List<VideoSetBean.DataBean.ThemeCourseInfoListBean> Video_data = new ArrayList<>();
    /**
     * Has a getter but no setter, so writers assign this public field directly.
     */
    public static int video_position;
    private static int downloadVideoSize = 0;

    //用于专辑列表传值
    public static List<AudioListBean.DataBean.ResultBean> mAudioData = new ArrayList<>();

    //用于视频播放器传值
    public static NewAudioDetailBean audioDetailBean;
    public static NewVideoDetailBean videoDetailBean;
    /**
     * Starts at -1 and stays -1 until setOtype or a direct write changes it.
     */
    public static int otype = -1;  //表示谁跳转到视频播放器

    //专辑对应的集合
    public static List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist = new ArrayList<>();
    //系列课对应的集合

    public static List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();

    private static LottieAnimationView lottieAnimView;

    private static ObjectAnimator playerRotateAnim;




    public static int getDownloadVideoSize() {
        return downloadVideoSize;
    }

    public static void setDownloadVideoSize(int downloadVideoSize) {
        MyApp.downloadVideoSize = downloadVideoSize;
    }

    public static int getVideo_position() {
        return video_position;
    }

    public static View getPlayerView() {
        return playerView;
    }

    public static View getCircleView() {
        return circleView;
    }

    public static void setPlayerView(View playerView) {
        MyApp.playerView = playerView;
    }

    public static void setCircleView(View circleView) {
        MyApp.circleView = circleView;
    }

    public static AudioNewService.AudioBinder getAudioBinder() {
        return audioBinder;
    }

    public static void setAudioBinder(AudioNewService.AudioBinder audioBinder) {
        MyApp.audioBinder = audioBinder;
    }

    public static List<AudioInfoBean> getAudioInfoBeans() {
        return audioInfoBeans;
    }

    public static void setAudioInfoBeans(List<AudioInfoBean> audioInfoBeans) {
        MyApp.audioInfoBeans = audioInfoBeans;
    }

    /**
     * Replaces the list reference, so the empty list created above is dropped; passing null makes
     * getAllAudio return null.
     */
    public static void setAllAudio(List<AudioListBean.DataBean.ResultBean> audioData) {
        mAudioData = audioData;
    }

    public static List<AudioListBean.DataBean.ResultBean> getAllAudio() {
        return mAudioData;
    }

    /**
     * Kept apart from playerRotateAnim; the two animators are stored and returned separately, and
     * nothing here starts or stops them.
     */
    private static ObjectAnimator rotateAnimation;
    public static void setRotateAnimation(ObjectAnimator rotateAnimation) {
        MyApp.rotateAnimation = rotateAnimation;
    }

    public static ObjectAnimator getRotateAnimation() {
        return rotateAnimation;
    }

    public static ObjectAnimator getPlayerRotateAnim() {
        return playerRotateAnim;
    }

    public static void setPlayerRotateAnim(ObjectAnimator playerRotateAnim) {
        MyApp.playerRotateAnim = playerRotateAnim;
    }

    public static void setLottieAnimView(LottieAnimationView lottieAnimView) {
        MyApp.lottieAnimView = lottieAnimView;
    }

    public static LottieAnimationView getLottieAnimView() {
        return lottieAnimView;
    }

    public static void setDetailAudioBean(NewAudioDetailBean audioDetail){
        audioDetailBean = audioDetail;
    }
    public static NewAudioDetailBean getDetailAudioBean(){
        return  audioDetailBean;
    }

    /**
     * Same replace-the-reference rule as setAllAudio: the initial empty audiolist is gone after
     * the first call.
     */
    public static void setDetailAudio(List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audioList){
        audiolist = audioList;
    }
    public static List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> getDetailAudio(){
        return  audiolist;
    }
    public static void setDetailVideoList(List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videoList) {
        videolist = videoList;
    }
    public static List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> getDetailVideoList(){
        return videolist;
    }
    public static void setDetailVideo(NewVideoDetailBean videoDetail){
        videoDetailBean = videoDetail;
    }
    public static NewVideoDetailBean getDetailVideo(){
        return  videoDetailBean;
    }

    /**
     * Defaults to true, so the floating view counts as shown until someone sets it false.
     */
    public static boolean showFloatView = true;

    public static boolean getshowFloatView() {
        return showFloatView;
    }

    public static void setshowFloatView(boolean showFloatView) {
        MyApp.showFloatView = showFloatView;
    }

    public static int getOtype() {
        return otype;
    }

    public static void setOtype(int otype) {
        MyApp.otype = otype;
    }


    //首页音视频对应专辑
    private static Map<Integer, VideoClass.DataBean> homeVideoMap = new HashMap<>();

    //************************首页音视频对应专辑集合start******************************
    public static Map<Integer, VideoClass.DataBean> getHomeVideoMap() {
        // Returns the live map itself, so callers fill or clear it in place; the field is never
        // reassigned, so this is never null.
        return homeVideoMap;
    }
    //************************首页音视频对应专辑集合end********************************

}
