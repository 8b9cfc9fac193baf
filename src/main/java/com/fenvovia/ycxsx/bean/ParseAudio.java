/*
 * Converts several kinds of course item into AudioInfoBean objects, with one public entry per
 * source shape. Each list entry walks its input in order, skips null entries and hands each
 * remaining item to a matching private parseAudio overload, which builds a fresh AudioInfoBean and
 * copies the item's id, audio URL, title, images and size together with paging, portal or payment
 * values supplied by the caller. The overloads are chosen by argument count and types, so changing
 * a parameter list can route a call to a different conversion. Fields a given converter does not
 * set keep whatever a new AudioInfoBean holds.
 */
package com.fenvovia.ycxsx.bean;

import com.fenvovia.ycxsx.base.AudioInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 音频实体转换类
 *
 */

public class ParseAudio {
    /////////////////////////////////每日音频///////////////////////////////

    //每日音频
    public static List<AudioInfoBean> parseTo(List<DailyAudio.DataBean.ResultBean> audioList, PortalSortBean.DataBean portal, int pageNum, int totalPages) {
        // A null audioList throws NullPointerException on size(). Null entries are skipped while i
        // still counts them, so itemPosition is the source index: input [a, null, b] gives two
        // beans at positions 0 and 2.
        List<AudioInfoBean> list = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            if (null != audioList.get(i))
                list.add(parseAudio(audioList.get(i), portal, pageNum, i, totalPages));
        }
        return list;
    }

    //每日音频
    private static AudioInfoBean parseAudio(DailyAudio.DataBean.ResultBean audioBean, PortalSortBean.DataBean portal, int pageNum, int itemPosition, int totalPages) {
        // The series id comes from each item itself and the portal fields from portal; a null
        // portal throws only once a non-null item reaches this point.
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.setPageType(1);
        audioInfo.setId(audioBean.getId());
        audioInfo.setAudioUrl(audioBean.getCourseAudioUrl());
        audioInfo.setAudioName(audioBean.getCourseTitle());
        audioInfo.setPlaySmallImg(audioBean.getCourseAudioImg());
        audioInfo.setPlayBigImg(audioBean.getCourseListImg());
        audioInfo.setSize(audioBean.getCourseAudioSize());
        audioInfo.setSeriesId(audioBean.getSeriesId());
        audioInfo.setPageNum(pageNum);
        audioInfo.setTotalPages(totalPages);
        audioInfo.setPortalType(portal.getPortalType());
        audioInfo.setPortalId(portal.getId());
        audioInfo.setItemPosition(itemPosition);
        return audioInfo;
    }

    ////////////////////////////////音频专辑详情里面的音频列表////////////////////////////

    //音频专辑详情里面的音频列表
    public static List<AudioInfoBean> parseTo(List<DailyAudio.DataBean.ResultBean> audioList, PortalSortBean.DataBean portal, int seriseId, int pageNum, int itemPosition, int totalPages) {
        // Unlike the first list converter, every bean produced here gets the same itemPosition
        // argument instead of its index in the list.
        List<AudioInfoBean> list = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            if (null != audioList.get(i))
                list.add(parseAudio(audioList.get(i), portal, seriseId, pageNum, itemPosition, totalPages));
        }
        return list;
    }

    //音频专辑详情里面的音频列表
    private static AudioInfoBean parseAudio(DailyAudio.DataBean.ResultBean audioBean, PortalSortBean.DataBean portal, int seriseId, int pageNum, int itemPosition, int totalPages) {
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.setPageType(1);
        audioInfo.setId(audioBean.getId());
        audioInfo.setAudioUrl(audioBean.getCourseAudioUrl());
        audioInfo.setAudioName(audioBean.getCourseTitle());
        audioInfo.setPlaySmallImg(audioBean.getCourseAudioImg());
        audioInfo.setPlayBigImg(audioBean.getCourseListImg());
        audioInfo.setPageNum(pageNum);
        audioInfo.setTotalPages(totalPages);
        audioInfo.setSize(audioBean.getCourseAudioSize());
        audioInfo.setPortalType(portal.getPortalType());
        audioInfo.setPortalId(portal.getId());
        // The seriseId argument replaces the item's own seriesId, so every bean in the list shares
        // one series id.
        audioInfo.setSeriesId(seriseId);
        audioInfo.setItemPosition(itemPosition);
        return audioInfo;
    }


    ////////////////////////////////音频专辑详情里面的音频列表////////////////////////////

    //音频专辑详情里面的音频列表
    public static List<AudioInfoBean> parseTo(List<DailyAudio.DataBean.ResultBean> audioList, int seriseId, int pageNum, int totalPages) {
        // Same null-skipping loop as above, but no portal object is needed.
        List<AudioInfoBean> list = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            if (null != audioList.get(i))
                list.add(parseAudio(audioList.get(i), seriseId, pageNum, totalPages));
        }
        return list;
    }

    //音频专辑详情里面的音频列表
    private static AudioInfoBean parseAudio(DailyAudio.DataBean.ResultBean audioBean, int seriseId, int pageNum, int totalPages) {
        // No pageType, portal fields or itemPosition are set here, unlike the two converters
        // above; the series id again comes from the argument.
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.setId(audioBean.getId());
        audioInfo.setAudioUrl(audioBean.getCourseAudioUrl());
        audioInfo.setAudioName(audioBean.getCourseTitle());
        audioInfo.setPlaySmallImg(audioBean.getCourseAudioImg());
        audioInfo.setPlayBigImg(audioBean.getCourseListImg());
        audioInfo.setPageNum(pageNum);
        audioInfo.setTotalPages(totalPages);
        audioInfo.setSize(audioBean.getCourseAudioSize());
        audioInfo.setSeriesId(seriseId);
        return audioInfo;
    }

    ////////////////////////////////音频分类详情////////////////////////////////////////////////

    //音频分类详情
    public static List<AudioInfoBean> parseTo(AudioClass.DataBean.AudioListBean audio, PortalSortBean.DataBean portal, int itemPosition, int seriesId, int isPay, int showLookTime) {
        // Wraps one item in a new single-element list; there is no null check, so a null audio
        // throws inside parseAudio.
        List<AudioInfoBean> list = new ArrayList<>();
        list.add(parseAudio(audio, portal, itemPosition, seriesId,isPay,showLookTime));
        return list;
    }

    //音频分类详情
    private static AudioInfoBean parseAudio(AudioClass.DataBean.AudioListBean audioBean, PortalSortBean.DataBean portal, int itemPosition, int seriesId, int isPay, int showLookTime) {
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.setPageType(1);
        audioInfo.setId(audioBean.getId());
        audioInfo.setAudioUrl(audioBean.getCourseAudioUrl());
        audioInfo.setAudioName(audioBean.getCourseTitle());
        // Both the small and big image come from courseListImg; courseAudioImg is not read in this
        // converter.
        audioInfo.setPlaySmallImg(audioBean.getCourseListImg());
        audioInfo.setPlayBigImg(audioBean.getCourseListImg());
        audioInfo.setSize(audioBean.getCourseAudioSize());
        audioInfo.setPortalType(portal.getPortalType());
        audioInfo.setPortalId(portal.getId());
        audioInfo.setItemPosition(itemPosition);
        audioInfo.setSeriesId(seriesId);
        audioInfo.setIsPay(isPay);
        audioInfo.setShowLookTime(showLookTime);
        return audioInfo;
    }

    ////////////////////////////////视频详情文稿////////////////////////////////////////////////
    public static AudioInfoBean parseAudio(VideoClass.DataBean.VideoListBean video, int seriesId, int isPay, int showLookTime) {
        // Returns a single bean rather than a list, sets portalId to the video's own id instead of
        // a portal id, and takes the big image from courseFaceImg; pageType is left unset.
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.setId(video.getId());
        audioInfo.setAudioUrl(video.getCourseAudioUrl());
        audioInfo.setAudioName(video.getCourseTitle());
        audioInfo.setPlaySmallImg(video.getCourseListImg());
        audioInfo.setPlayBigImg(video.getCourseFaceImg());
        audioInfo.setSize(video.getCourseAudioSize());
        audioInfo.setPortalId(video.getId());
        audioInfo.setSeriesId(seriesId);
        audioInfo.setIsPay(isPay);
        audioInfo.setShowLookTime(showLookTime);
        return audioInfo;
    }

    ///////////////////////////////音频专辑最后一个所听课程////////////////////////

    public static List<AudioInfoBean> parseTo(List<LastAudio.DataBean.CourseListBean> audioList, int isPay, int showLookTime, int pageNum, int totalPages) {
        // Same loop rules as the other list converters: a null list throws, null entries are
        // skipped, and order is kept.
        List<AudioInfoBean> list = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            if (null != audioList.get(i))
                list.add(parseAudio(audioList.get(i), isPay, showLookTime, pageNum, totalPages));
        }
        return list;
    }

    /**
     * Portal type is fixed to 5 instead of coming from a portal object, portalId and itemPosition
     * are not set, and the series id comes from the item itself.
     */
    private static AudioInfoBean parseAudio(LastAudio.DataBean.CourseListBean audioBean, int isPay, int showLookTime, int pageNum, int totalPages) {
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.setPageType(1);
        audioInfo.setId(audioBean.getId());
        audioInfo.setAudioUrl(audioBean.getCourseAudioUrl());
        audioInfo.setAudioName(audioBean.getCourseTitle());
        audioInfo.setPlaySmallImg(audioBean.getCourseAudioImg());
        audioInfo.setPlayBigImg(audioBean.getCourseListImg());
        audioInfo.setSize(audioBean.getCourseAudioSize());
        audioInfo.setSeriesId(audioBean.getSeriesId());
        audioInfo.setPageNum(pageNum);
        audioInfo.setTotalPages(totalPages);
        audioInfo.setPortalType(5);
        audioInfo.setIsPay(isPay);
        audioInfo.setShowLookTime(showLookTime);
        return audioInfo;
    }


}
