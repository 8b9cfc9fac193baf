/*
 * Turns server response beans into the flat item lists the app shows and plays. parseModul
 * flattens home modules into one list in which each module's title row (type 1) is followed by its
 * theme rows (type 2, built by parseThme). The other public methods map several audio, detail and
 * video-course shapes onto AudioInfoBean through private parseAudioBean overloads. Each overload
 * stamps a pageType that records which source built the item: 1 or 2 from AudioBean data depending
 * on the flag passed, 3 from list results and parseAudio2, 4 from video courses, 5 from audio
 * detail. The class keeps no state, and every call builds new lists and beans.
 */
package com.fenvovia.ycxsx.bean;

import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ParseHealper {


    /**
     * 解析数据  不做操作的是1  点击进入详情的是2
     */
    public static List<HomThemeInfoeMul> parseModul(List<HomeModuleBean.DataBean> dataBeanList) {
        // When CommonUtils.isEmpty accepts the input, the caller gets null rather than an empty
        // list, so it has to check the result before using it.
        if (CommonUtils.isEmpty(dataBeanList)) return null;
        List<HomThemeInfoeMul> datas = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            // A null module is skipped and gets no row, so it leaves no gap in the output.
            if (dataBeanList.get(i) == null) continue;

            // Header row for the module: type 1 is the row that is shown but not opened, per the
            // method's doc, and only the id and title are copied from the module.
            HomThemeInfoeMul modulBean = new HomThemeInfoeMul();
            modulBean.setType(1);
            modulBean.setId(dataBeanList.get(i).getId());

            modulBean.setThemeName(dataBeanList.get(i).getTitle());
            datas.add(modulBean);

            // Themes follow their module directly, so modules A with two themes and B with none
            // give [A, A's theme 1, A's theme 2, B]. A module whose theme list
            // CommonUtils.isNotEmpty rejects still gets its header row.
            List<HomeModuleBean.DataBean.ThemeInfoListBean> themeInfoList = dataBeanList.get(i).getThemeInfoList();
            if (CommonUtils.isNotEmpty(themeInfoList)) {
                for (int j = 0; j < themeInfoList.size(); j++) {
                    // A null theme is dropped on its own, and the rest keep the order the list
                    // gives them.
                    if (themeInfoList.get(j) == null) continue;
                    datas.add(parseThme(themeInfoList.get(j)));
                }
            }
        }

        return datas;
    }

    /**
     * Builds a type 2 row, the kind that opens a detail page per parseModul's doc. It copies the
     * theme's id, name, images, synopsis, price, details and payment rule id as they are, and the
     * theme passed in must be non-null.
     */
    private static HomThemeInfoeMul parseThme(HomeModuleBean.DataBean.ThemeInfoListBean thmeItem) {

        HomThemeInfoeMul item = new HomThemeInfoeMul();
        item.setType(2);
        item.setId(thmeItem.getId());

        item.setDetailImg(thmeItem.getDetailImg());

        item.setThemeName(thmeItem.getThemeName());
        item.setSynopsis(thmeItem.getSynopsis());
        item.setPrice(thmeItem.getPrice());
        item.setImg(thmeItem.getImg());
        item.setDetails(thmeItem.getDetails());
        item.setPayRegularId(thmeItem.getPayRegularId());

        return item;
    }

    /*****
     * 处理首页 的数据
     */
    public static List<AudioInfoBean> parseAudios(List<AudioBean.DataBean> audioBeanList,int portalId) {
        // audioBeanList must be non-null because size() is called on it directly; null entries are
        // skipped, so the result can be shorter than the input.
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        for (int i = 0; i < audioBeanList.size(); i++) {
            if (audioBeanList.get(i) == null) continue;
            // Items built here get pageType 1 and carry portalId, which no other overload sets.
            AudioInfoBean audioInfoBean = parseAudioBean(audioBeanList.get(i), true,portalId);
            audioInfoList.add(audioInfoBean);
        }

        return audioInfoList;
    }


    /**
     * Copies id, URL, name, remark, collection flag and both player images. pageType is 1 when
     * isHmePage is true and 2 otherwise, and portalId is stored as given.
     */
    private static AudioInfoBean parseAudioBean(AudioBean.DataBean audioBean, boolean isHmePage,int portalId) {
        AudioInfoBean audioInfoBean = new AudioInfoBean();
        if (isHmePage) {
            audioInfoBean.setPageType(1);
        } else {
            audioInfoBean.setPageType(2);
        }
        audioInfoBean.setPortalId(portalId);
        audioInfoBean.setId(audioBean.getId());
        audioInfoBean.setAudioUrl(audioBean.getAudioUrl());
        audioInfoBean.setAudioName(audioBean.getName());
        audioInfoBean.setRemark(audioBean.getRemark());
        audioInfoBean.setIsCollection(audioBean.getIsCollection());
        audioInfoBean.setPlaySmallImg(audioBean.getPlaySmallImg());
        audioInfoBean.setPlayBigImg(audioBean.getPlayBigImg());
        return audioInfoBean;
    }


    /*****
     * 处理专题 的数据
     */
    public static List<AudioInfoBean> parseAudios(List<AudioBean.DataBean> audioBeanList) {
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        for (int i = 0; i < audioBeanList.size(); i++) {
            if (audioBeanList.get(i) == null) continue;
            // Passes true, so these items get pageType 1 like the home-page ones but have no
            // portalId set.
            AudioInfoBean audioInfoBean = parseAudioBean(audioBeanList.get(i), true);
            audioInfoList.add(audioInfoBean);
        }

        return audioInfoList;
    }


    /*****
     * 处理商品的数据
     */
    public static List<AudioInfoBean> parseAudio4(List<AudioBean.DataBean> audioBeanList) {
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        for (int i = 0; i < audioBeanList.size(); i++) {
            if (audioBeanList.get(i) == null) continue;
            // Passes false, which gives pageType 2; this is the only path that produces that
            // value.
            AudioInfoBean audioInfoBean = parseAudioBean(audioBeanList.get(i), false);
            audioInfoList.add(audioInfoBean);
        }

        return audioInfoList;
    }



    /**
     * Same mapping as the three-argument overload but without portalId, which stays unset on the
     * beans it returns.
     */
    private static AudioInfoBean parseAudioBean(AudioBean.DataBean audioBean, boolean isHmePage) {
        AudioInfoBean audioInfoBean = new AudioInfoBean();
        if (isHmePage) {
            audioInfoBean.setPageType(1);
        } else {
            audioInfoBean.setPageType(2);
        }
        audioInfoBean.setId(audioBean.getId());
        audioInfoBean.setAudioUrl(audioBean.getAudioUrl());
        audioInfoBean.setAudioName(audioBean.getName());
        audioInfoBean.setRemark(audioBean.getRemark());
        audioInfoBean.setIsCollection(audioBean.getIsCollection());
        audioInfoBean.setPlaySmallImg(audioBean.getPlaySmallImg());
        audioInfoBean.setPlayBigImg(audioBean.getPlayBigImg());
        return audioInfoBean;
    }


    /**
     * Maps list results to pageType 3 items. The list must be non-null, and null results are
     * skipped.
     */
    public static List<AudioInfoBean> parseAudio(List<AudioListBean.DataBean.ResultBean> audioBeanList) {
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        for (int i = 0; i < audioBeanList.size(); i++) {
            if (audioBeanList.get(i) == null) continue;
            AudioInfoBean audioInfoBean = parseAudioBean(audioBeanList.get(i));
            audioInfoList.add(audioInfoBean);
        }
        return audioInfoList;
    }


    /**
     * Gives the same pageType 3 as parseAudio but starts from AudioBean data, through
     * parseAudioBean2, which copies size but not isPay or showlook.
     */
    public static List<AudioInfoBean> parseAudio2(List<AudioBean.DataBean> audioBeanList) {
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        for (int i = 0; i < audioBeanList.size(); i++) {
            if (audioBeanList.get(i) == null) continue;
            AudioInfoBean audioInfoBean = parseAudioBean2(audioBeanList.get(i));
            audioInfoList.add(audioInfoBean);
        }

        return audioInfoList;
    }

    public static List<AudioInfoBean> parseAudio(AudioListBean.DataBean.ResultBean audioBean) {

        // Wraps one result into a single-element list; the result is dereferenced without a check,
        // so it must be non-null.
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        AudioInfoBean audioInfoBean = parseAudioBean(audioBean);
        audioInfoList.add(audioInfoBean);


        return audioInfoList;
    }

    /**
     * The only mapper that also copies isPay and showlook. getSize() is cast to String, so the
     * size must be a String or null, or a ClassCastException is thrown.
     */
    private static AudioInfoBean parseAudioBean(AudioListBean.DataBean.ResultBean audioBean) {
        AudioInfoBean audioInfoBean = new AudioInfoBean();
        audioInfoBean.setId(audioBean.getId());
        audioInfoBean.setPageType(3);
        audioInfoBean.setAudioUrl(audioBean.getAudioUrl());
        audioInfoBean.setRemark(audioBean.getRemark());
        audioInfoBean.setIsCollection(audioBean.getIsCollection());
        audioInfoBean.setAudioName(audioBean.getName());
        audioInfoBean.setPlaySmallImg(audioBean.getPlaySmallImg());
        audioInfoBean.setPlayBigImg(audioBean.getPlayBigImg());
        audioInfoBean.setSize((String) audioBean.getSize());
        audioInfoBean.setIsPay(audioBean.getIsPay());
        audioInfoBean.setShowlook(audioBean.getShowlook());
        return audioInfoBean;
    }


    private static AudioInfoBean parseAudioBean2(AudioBean.DataBean audioBean) {
        AudioInfoBean audioInfoBean = new AudioInfoBean();
        audioInfoBean.setId(audioBean.getId());
        audioInfoBean.setPageType(3);
        audioInfoBean.setAudioUrl(audioBean.getAudioUrl());
        audioInfoBean.setRemark(audioBean.getRemark());
        audioInfoBean.setIsCollection(audioBean.getIsCollection());
        audioInfoBean.setAudioName(audioBean.getName());
        audioInfoBean.setPlaySmallImg(audioBean.getPlaySmallImg());
        audioInfoBean.setPlayBigImg(audioBean.getPlayBigImg());
        audioInfoBean.setSize(audioBean.getSize());
        return audioInfoBean;
    }


    public static List<AudioInfoBean> parseAudio(AudioDetailBean.DataBean audioBean) {

        // Wraps one detail bean into a single-element list; there is no null check, so the bean
        // must be non-null.
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        AudioInfoBean audioInfoBean = parseAudioBean(audioBean);
        audioInfoList.add(audioInfoBean);
        return audioInfoList;
    }


//    转换成音频参数
    private static AudioInfoBean parseAudioBean(AudioDetailBean.DataBean audioBean) {
        // Detail items get pageType 5 and carry size, but unlike list results they have no isPay
        // or showlook.
        AudioInfoBean audioInfoBean = new AudioInfoBean();
        audioInfoBean.setId(audioBean.getId());
        audioInfoBean.setSize(audioBean.getSize());
        audioInfoBean.setPageType(5);
        audioInfoBean.setAudioUrl(audioBean.getAudioUrl());
        audioInfoBean.setAudioName(audioBean.getName());
        audioInfoBean.setRemark(audioBean.getRemark());
        audioInfoBean.setIsCollection(audioBean.getIsCollection());
        audioInfoBean.setPlaySmallImg(audioBean.getPlaySmallImg());
        audioInfoBean.setPlayBigImg(audioBean.getPlayBigImg());
        return audioInfoBean;
    }


    /**
     * 解析视频方法搞到 音频列表里去
     */
    public static List<AudioInfoBean> parseVideo2Audio(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> videoList) {
        // Each video course becomes an audio item so that it can sit in the same audio list. Null
        // courses are skipped, and the list itself must be non-null.
        List<AudioInfoBean> audioInfoList = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i) == null) continue;
            AudioInfoBean audioInfoBean = parseAudioBean(videoList.get(i));
            audioInfoList.add(audioInfoBean);
        }

        return audioInfoList;
    }

    /**
     * Field names differ from the audio beans: courseName becomes audioName and audioSize becomes
     * size. themeId is copied here and by no other mapper, and pageType is 4.
     */
    private static AudioInfoBean parseAudioBean(VideoSetBean.DataBean.ThemeCourseInfoListBean videoBean) {

        AudioInfoBean audioInfoBean = new AudioInfoBean();
        audioInfoBean.setId(videoBean.getId());
        audioInfoBean.setThemeId(videoBean.getThemeId());
        audioInfoBean.setPageType(4);
        audioInfoBean.setAudioUrl(videoBean.getAudioUrl());
        audioInfoBean.setRemark(videoBean.getRemark());
        audioInfoBean.setIsCollection(videoBean.getIsCollection());
        audioInfoBean.setAudioName(videoBean.getCourseName());
        audioInfoBean.setPlaySmallImg(videoBean.getPlaySmallImg());
        audioInfoBean.setPlayBigImg(videoBean.getPlayBigImg());
        audioInfoBean.setSize(videoBean.getAudioSize());
        return audioInfoBean;
    }


}
