/*
 * Drives the home screen's portal sections. getPortalSort fetches the ordered list of sections.
 * Each per-section method posts a JSON body through baseModel (portalId, portalType, deviceType 1,
 * and userId, which is empty when SPOperation.getUID returns -1), then builds a list adapter or
 * forwards the raw data to mView with the viewIndex it was given. Audio rows start playback by
 * passing AudioInfoBean lists to MainActivity.showFloat and seeking the binder from
 * MyApp.getAudioBinder to a break position that getHistory fetches. adapterMap and seriesPosition
 * map series ids to adapters and rows, so updateAudioUI and closeAllAudio can move the playing
 * highlight between sections. dailyAudios and seriseAudios collect paged playlists that
 * getNextData and getPreData extend one page at a time.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.alibaba.fastjson.JSONObject;
import com.alivcplayerexpand.widget.HomeAliyunVodPlayerView;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.AudioClass;
import com.fenvovia.ycxsx.bean.AudioSeriseDouble;
import com.fenvovia.ycxsx.bean.AudioSeriseSingle;
import com.fenvovia.ycxsx.bean.DailyAudio;
import com.fenvovia.ycxsx.bean.DoubleVideoCourseBean;
import com.fenvovia.ycxsx.bean.DoubleVideoSeries;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.LastAudio;
import com.fenvovia.ycxsx.bean.NewBanner;
import com.fenvovia.ycxsx.bean.ParseAudio;
import com.fenvovia.ycxsx.bean.PortalSortBean;
import com.fenvovia.ycxsx.bean.VideoClass;
import com.fenvovia.ycxsx.bean.VideoSeriesSingle;
import com.fenvovia.ycxsx.bean.indexPortalBean;
import com.fenvovia.ycxsx.bean.productRecommendsBean;
import com.fenvovia.ycxsx.ctr.HomeNewFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.HomeAdapter;
import com.fenvovia.ycxsx.view.videoplayer.HomeJZVideoPlayerStandard;
import com.fenvovia.ycxsx.view.videoplayer.JZMediaExo;
import com.tencent.mm.opensdk.utils.Log;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter half of the HomeNewFragmentCtr contract. mView, mContext and baseModel are not
 * declared here and come from the parent class. Every response callback runs after the request
 * returns, so the callbacks read these fields and the shared lists below at that later moment, not
 * when the request was sent.
 */
public class HomeNewFragmentPre extends HomeNewFragmentCtr.HomeNewFragmentIP {

    /**
     * Copy of the sections from the last portal load that returned data. It is replaced as a
     * whole, never merged. closeAllAudio returns early while it is empty, so no highlight reset
     * happens before the first successful portal load.
     */
    private List<PortalSortBean.DataBean> portalList = new ArrayList<>();

    /**
     * Maps a series id to the adapter that shows it. The series-list loaders register one adapter
     * under the id of every series in the list. The daily-audio loader registers under the series
     * id of the first daily item. A successful portal reload clears the map. Its size also tells
     * getPortalSort whether any section is already on screen, which decides whether a load error
     * replaces the content.
     */
    private Map<Integer, HomeAdapter> adapterMap = new HashMap<>();

    /**
     * Series id to adapter row, written inside convert of the two audio series adapters whenever a
     * row binds. A row that has never been bound has no entry, and updateAudioUI then falls back
     * to scanning the adapter data instead of jumping to a known row.
     */
    private Map<Integer, Integer> seriesPosition = new HashMap<>();

    /**
     * Playlist behind the daily-audio section. Page 1 replaces it and later pages are appended
     * only when they follow the last loaded page. The whole list goes to showFloat and
     * setAudioResource, so a row position in the daily adapter is also an index into this list.
     */
    public List<AudioInfoBean> dailyAudios = new ArrayList<>();

    /**
     * Playlist of the series currently being started or resumed. Play clicks clear it before
     * getHistory runs, so the first page that getCurrentSeriseAudios receives lands in the
     * empty-list branch. Later pages are appended or prepended around it, and getLastAudios
     * rebuilds it from the last-course response.
     */
    public List<AudioInfoBean> seriseAudios = new ArrayList<>();


    /**
     * Restores the last course the user listened to into the floating player. It does nothing for
     * a logged-out user (uid -1) or when no audio binder exists yet, because every success path
     * needs the binder and MainActivity's float window.
     */
    @Override
    public void getLastAudios() {
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
        if (MyApp.getAudioBinder() == null) {
            return;
        }
        // The request carries only the user id. The server picks the course list, the course to
        // resume and the saved play time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        baseModel.getLastCourse(requestBody).subscribe(new DefaultObserver<LastAudio>() {
            @Override
            public void onSuccess(LastAudio lastAudio) {
                LastAudio.DataBean data = lastAudio.getData();
                // Settings.canDrawOverlays exists only from API 23 (M), hence the version guard.
                // Without overlay permission the restore is dropped silently; the tap handlers
                // below ask for the permission instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(mContext)) {
                        return;
                    }
                }
                // All four conditions must hold: code "200", non-null data, a non-empty course
                // list and isPay == 1. An unpaid last course is never restored here.
                if (lastAudio.getCode().equals("200") && data != null && CommonUtils.isNotEmpty(data.getCourseList())
                        && data.getIsPay() == 1) {
                    // The course type of the first entry picks the path. Types 5 and 6 go to
                    // play_Audio, which builds a one-course list. Any other type loads the whole
                    // page of courses as a series playlist.
                    LastAudio.DataBean.CourseListBean firstCourse = (LastAudio.DataBean.CourseListBean) data.getCourseList().get(0);
                    if (firstCourse.getCourseType() != 5 && firstCourse.getCourseType() != 6) {
                        // The list is rebuilt from the full course list with the response's paging
                        // values, so getNextData and getPreData can later extend it from pageNum.
                        seriseAudios.clear();
                        seriseAudios.addAll(ParseAudio.parseTo(data.getCourseList(), data.getIsPay(), data.getShowLookTime(), data.getPageNum(), data.getTotalPages()));
                        for (int i = 0; i < seriseAudios.size(); i++) {
                            AudioInfoBean audioInfoBean = seriseAudios.get(i);
                            // Every entry is set to play status 2 before the float is shown; the
                            // matching course gets no different status at this point.
                            audioInfoBean.setPlayStatus(2);
                            // The course whose id equals data.getCourseId() decides the start
                            // index. For example, if the resumed course is the third entry,
                            // showFloat starts at index 2. The saved player time is multiplied by
                            // 1000 before setBreakPos, so 75 becomes 75000.
                            if (audioInfoBean.getId() == data.getCourseId()) {
                                ((MainActivity) mContext).showFloat(true, seriseAudios, true, i, 50);
                                if (MyApp.getAudioBinder() != null) {
                                    MyApp.getAudioBinder().setBreakPos(data.getPlayerTime() * 1000);
                                }
                                MaiDianHelper.getInstance().
                                        Add_data(mContext, new Maidian_Info("HP_2_0038",
                                                "2",
                                                "推荐小集播放事件",
                                                "2",
                                                SPOperation.getMac(mContext),
                                                SPOperation.getUID(mContext) + "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                System.currentTimeMillis() + ""
                                        ));
                                // Returns at the first match, so at most one float start and one
                                // event record happen. If no entry matches, nothing is shown,
                                // although seriseAudios has already been refilled.
                                return;
                            }
                        }
                    } else {
                        // Types 5 and 6 take a separate path that keeps only the resumed course
                        // instead of the whole list.
                        play_Audio(lastAudio);
                    }
                }
            }

            // A failed restore is ignored; the home screen keeps working without the float.
            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }

    /**
     * Builds a playlist holding only the course(s) whose id equals the resumed course id and
     * starts the float at index 0. isPay, pageNum and totalPages are forced to 1, so this list is
     * treated as a single paid page.
     */
    public void play_Audio(LastAudio lastAudio) {
        List<AudioInfoBean> list = new ArrayList<>();
        int playerTime = 0;
        for (int i = 0; i < lastAudio.getData().getCourseList().size(); i++) {
            LastAudio.DataBean.CourseListBean course = (LastAudio.DataBean.CourseListBean) lastAudio.getData().getCourseList().get(i);
            if (lastAudio.getData().getCourseId() == course.getId()) {
                AudioInfoBean audioInfoBean = new AudioInfoBean();
                audioInfoBean.setAudioUrl(course.getCourseAudioUrl());
                audioInfoBean.setSeriesId(course.getSeriesId());
                audioInfoBean.setId(course.getId());
                audioInfoBean.setPlayBigImg(course.getCourseAudioImg());
                audioInfoBean.setPlaySmallImg(course.getCourseAudioImg());
                audioInfoBean.setAudioName(course.getCourseTitle());
                audioInfoBean.setIsPay(1);
                audioInfoBean.setPageNum(1);
                audioInfoBean.setCampPeriodId(lastAudio.getData().getCampPeriodId());
                audioInfoBean.setCampClassStudentId(lastAudio.getData().getCampClassStudentId());
                audioInfoBean.setTotalPages(1);
                // Course type 5 maps to play type 110 and every other type (in practice 6, given
                // the caller) maps to 120.
                if (course.getCourseType() == 5) {
                    audioInfoBean.setPlay_type(110);
                } else {
                    audioInfoBean.setPlay_type(120);
                }
                // playerTime keeps the value of the last matching course. With one match it is
                // that course's saved time; with none it stays 0 and the break position is reset
                // to 0.
                playerTime = course.getPlayerTime();
                list.add(audioInfoBean);
            }
        }
        // Both branches pass the same arguments, so the first course's type does not change this
        // call. Index 0 is the only matched course.
        if (((LastAudio.DataBean.CourseListBean) lastAudio.getData().getCourseList().get(0)).getCourseType() == 5) {
            ((MainActivity) mContext).showFloat(true, list, true, 0, 50);
        } else {
            ((MainActivity) mContext).showFloat(true, list, true, 0, 50);
        }
        // The break position is applied after showFloat, using the same ×1000 scaling as in
        // getLastAudios (30 → 30000).
        if (MyApp.getAudioBinder() != null) {
            MyApp.getAudioBinder().setBreakPos(playerTime * 1000);
        }
    }

    /**
     * Loads the list of portal sections that makes up the home screen. Pull-to-refresh also ends
     * here: finishResh is called on the offline path and in both callbacks.
     */
    @Override
    public void getPortalSort() {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // When offline, the error tip is shown only if no section adapter exists yet. A
            // refresh without network therefore keeps the sections already on screen.
            if (adapterMap.size() <= 0) {
                mView.showErrorTip("");
            }
            mView.finishResh();
            return;
        }

        // The loading indicator starts only once a request is really sent; both callbacks stop it.
        mView.showLoading("");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceType", 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getPortalSort(requestBody).subscribe(new DefaultObserver<PortalSortBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                // mView is checked because it can be null by the time the response arrives; every
                // view call below depends on it.
                if (mView == null) {
                    return;
                }
                mView.finishResh();
                // Same rule as the offline case: a failed reload shows "loadError" only when
                // nothing has been displayed yet.
                if (adapterMap.size() <= 0) {
                    mView.showErrorTip("loadError");
                }
                mView.stopLoading();
            }

            @Override
            public void onSuccess(PortalSortBean portalSortBean) {
                if (mView == null) {
                    return;
                }
                mView.finishResh();
                mView.stopLoading();
                // Only a non-empty response replaces the sections. adapterMap is cleared together
                // with portalList, so highlight bookkeeping for the old sections is dropped before
                // the view rebuilds them. The per-section loaders then register new adapters.
                if (portalSortBean != null && CommonUtils.isNotEmpty(portalSortBean.getData())) {
                    adapterMap.clear();
                    portalList.clear();
                    portalList.addAll(portalSortBean.getData());
                    mView.setPortalSort(portalList);
                } else {
                    // An empty or null response keeps the old sections. It reports an error only
                    // when there is nothing to keep.
                    if (adapterMap.size() <= 0) {
                        mView.showErrorTip("loadError");
                    }
                }

            }
        });
    }

    /**
     * Fetches a grid of static images for one portal section and wraps them in a plain
     * CommonAdapter. It is not a HomeAdapter and is never put in adapterMap, so audio highlighting
     * never touches it.
     */
    @Override
    public void getStaticData(int viewIndex, PortalSortBean.DataBean portalSort) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceType", 1);
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        // A logged-out user (uid -1) is sent as an empty-string userId rather than -1. The same
        // pattern repeats in every section request below.
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getBanner(requestBody).subscribe(new DefaultObserver<NewBanner>() {
            @Override
            public void onSuccess(NewBanner newBanner) {

                // Checks run in order: non-null body with code "200", non-empty data, then a live
                // view. A response that fails any of them leaves the section as it was.
                if (!CommonUtils.isNotEmpty(newBanner) || !newBanner.getCode().equals("200")) {
                    return;
                }

                if (!CommonUtils.isNotEmpty(newBanner.getData())) {
                    return;
                }

                if (mView == null) {
                    return;
                }

                // Each grid cell loads its image with a default banner placeholder. A tap forwards
                // the whole item to mView.jumpToOtherPage, which decides where to go.
                CommonAdapter<NewBanner.DataBean> adapter = new CommonAdapter<NewBanner.DataBean>(mContext, R.layout.item_static_layout, newBanner.getData()) {
                    @Override
                    public void convert(ViewHolder holder, NewBanner.DataBean itemData, int position) {
                        ImageView imageView = holder.getView(R.id.img_static);
                        GlideUtils.load(mContext, itemData.getImgUrl(), imageView, R.drawable.icon_default_banner);
                        imageView.setOnClickListener(v -> {
                            mView.jumpToOtherPage(itemData);
                        });

                    }
                };

                // The item count is passed separately so the view can lay out the grid before
                // binding.
                mView.setStaticView(adapter, newBanner.getData().size(), viewIndex);
            }

            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }


    /**
     * Uses the same banner endpoint as getStaticData and getBanner, but hands the raw item list to
     * the view for an auto-scrolling banner instead of building an adapter.
     */
    @Override
    public void getAutoBanner(int viewIndex, PortalSortBean.DataBean portalSort) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceType", 1);
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getBanner(requestBody).subscribe(new DefaultObserver<NewBanner>() {
            @Override
            public void onSuccess(NewBanner newBanner) {
                if (mView == null) {
                    return;
                }

                // mView is checked first here, unlike the sibling banner methods, but the same
                // three data conditions apply before anything is shown.
                if (CommonUtils.isNotEmpty(newBanner) && newBanner.getCode().equals("200") && CommonUtils.isNotEmpty(newBanner.getData())) {
                    mView.setAutoBanner(newBanner.getData(), viewIndex);
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }


    /**
     * Builds a horizontally scrolling banner adapter whose first and last cards get wider outer
     * margins.
     */
    @Override
    public void getBanner(int viewIndex, PortalSortBean.DataBean portalSort) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceType", 1);
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getBanner(requestBody).subscribe(new DefaultObserver<NewBanner>() {
            @Override
            public void onSuccess(NewBanner newBanner) {
                if (!CommonUtils.isNotEmpty(newBanner) || !newBanner.getCode().equals("200")) {
                    return;
                }

                if (!CommonUtils.isNotEmpty(newBanner.getData())) {
                    return;
                }
                if (mView == null) {
                    return;
                }
                CommonAdapter adapter = new CommonAdapter<NewBanner.DataBean>(mContext, R.layout.item_banner_layout, newBanner.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, NewBanner.DataBean dataBean, int position) {
                        ImageView imageView = holder.getView(R.id.speed_banner);
                        GlideUtils.load(mContext, dataBean.getImgUrl(), imageView, R.drawable.icon_default_banner);
                        // The first card gets 15dp on the left and 5dp on the right, and the last
                        // card the reverse. With three items, position 0 gets (15,0,5,0) and
                        // position 2 gets (5,0,15,0). With one item, only the first-position
                        // branch runs because it is tested first.
                        if (position == 0) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                            layoutParams.setMargins(CommonUtils.dp2px(mContext, 15), 0, CommonUtils.dp2px(mContext, 5), 0);
                            holder.itemView.setLayoutParams(layoutParams);
                        } else if (position == getItemCount() - 1) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                            layoutParams.setMargins(CommonUtils.dp2px(mContext, 5), 0, CommonUtils.dp2px(mContext, 15), 0);
                            holder.itemView.setLayoutParams(layoutParams);
                        }

                        imageView.setOnClickListener(v -> {
                            mView.jumpToOtherPage(dataBean);
                        });
                    }
                };

                mView.setBanner(adapter, viewIndex);
            }

            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }

    /**
     * Loads one page (6 items) of the daily-audio section. Page 1 resets the playlist and builds
     * the adapter. Later pages, requested through getNextData, only extend dailyAudios and refresh
     * the binder's playlist.
     */
    @Override
    public void getDayAudio(int viewIndex, PortalSortBean.DataBean portalSort, int pageNum) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        // pageNum comes from the caller: 1 for the initial section load, or the current audio's
        // page plus one when getNextData asks for more.
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 6);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toJSONString());
        baseModel.getDailyAudio(requestBody).subscribe(new DefaultObserver<DailyAudio>() {
            @Override
            public void onSuccess(DailyAudio dailyAudio) {
                if (!CommonUtils.isNotEmpty(dailyAudio) || !dailyAudio.getCode().equals("200")) {
                    return;
                }
                if (!CommonUtils.isNotEmpty(dailyAudio.getData())) {
                    return;
                }

                // A first page replaces the playlist entirely, dropping any pages appended
                // earlier.
                if (pageNum == 1) {
                    dailyAudios.clear();
                    dailyAudios.addAll(ParseAudio.parseTo(dailyAudio.getData().getResult(), portalSort, pageNum, dailyAudio.getData().getTotalPages()));
                    // Playback is stopped and both float windows destroyed under one condition.
                    // The binder must be playing this series, and its first entry must differ from
                    // the new page's first entry. When the same first item is still at the head,
                    // playback continues.
                    if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                            && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == dailyAudios.get(0).getSeriesId()
                            && (dailyAudios.get(0).getId() != MyApp.getAudioBinder().getTheAudioId(0))) {
                        MyApp.getAudioBinder().pause();
                        MyApp.getAudioBinder().stop();
                        FloatWindow.destroy("player");
                        FloatWindow.destroy();
                    }
                } else {
                    // A later page is accepted only if it directly follows the last loaded one.
                    // With page 2 loaded, a page 3 response is appended, while a repeated page 3
                    // or a jump to page 5 is ignored. The binder then gets the longer list with
                    // its current index unchanged.
                    if (dailyAudios.get(dailyAudios.size() - 1).getPageNum() + 1 == pageNum) {
                        dailyAudios.addAll(ParseAudio.parseTo(dailyAudio.getData().getResult(), portalSort, pageNum, dailyAudio.getData().getTotalPages()));
                        if (MyApp.getAudioBinder() != null) {
                            MyApp.getAudioBinder().setAudioResource(dailyAudios, true, MyApp.getAudioBinder().getCurrentIndex(), 3);
                        }
                    }
                }
                //从列表中取到系列ID，用数据数起装
                int seriesId = dailyAudios.get(0).getSeriesId();
                //如果这个系列的adapter还没有，就新创建一个adapter当成系列的adapter放进去
                HomeAdapter adapter = adapterMap.get(seriesId);
                // The adapter is built only once per series id. Page 2+ responses find it already
                // registered and stop here without touching the view.
                if (adapter == null) {
                    List<DailyAudio.DataBean.ResultBean> newList = new ArrayList<>();
                    List<DailyAudio.DataBean.ResultBean> result = dailyAudio.getData().getResult();
                    // At most three rows are shown, even though dailyAudios holds the full pages.
                    // Six results give three rows; two results give two.
                    for (int i = 0; i < 3 && i < result.size(); i++) {
                        newList.add(result.get(i));
                    }
                    //如果是日音频
                    adapter = new HomeAdapter<DailyAudio.DataBean.ResultBean>(mContext, R.layout.item_home_day_audio, newList, portalSort) {
                        @Override
                        protected void convert(final ViewHolder holder, DailyAudio.DataBean.ResultBean data, final int position) {

                            // The row at getCurrentPosition() is the one playing. It shows the
                            // pause icon and green text, and every other row shows the play icon
                            // and grey text.
                            TextView textView = holder.itemView.findViewById(R.id.item_audio_name);
                            textView.setText(data.getCourseTitle());
                            Drawable nav_up;
                            if (position == getCurrentPosition()) {
                                nav_up = mContext.getResources().getDrawable(R.drawable.ic_home_audio_pause);
                                textView.setTextColor(Color.parseColor("#1fdc84"));
                            } else {
                                nav_up = mContext.getResources().getDrawable(R.drawable.ic_home_audio_play);
                                textView.setTextColor(Color.parseColor("#333333"));
                            }
                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so bounds are set from its intrinsic minimum size first.
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            textView.setCompoundDrawables(nav_up, null, null, null);

                            holder.itemView.setOnClickListener(v -> {
                                // Overlay permission is checked before anything else because
                                // playback runs in a floating window. When permission is missing,
                                // MainActivity asks for it and the tap does nothing more.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(mContext)) {
                                        ((MainActivity) mContext).getOverlayPermission();
                                        return;
                                    }
                                }
                                if (getCurrentPosition() != position) {
                                    // isCurrentAudio2 returns true when the float already plays
                                    // this row of this portal. It then re-marks the row and
                                    // re-checks the play box instead of restarting the audio.
                                    if (isCurrentAudio2(this, position, seriesId)) {
                                        return;
                                    }
                                    // Order matters: the highlight moves first, then the float
                                    // starts from dailyAudios at the tapped position, then
                                    // getHistory seeks to the saved break position if it belongs
                                    // to this course.
                                    updateAudioUI(data.getSeriesId(), data.getId(), position, 1);
                                    ((MainActivity) mContext).showFloat(true, dailyAudios, true, position, 3);
                                    getHistory(data.getSeriesId(), data.getId());

                                    MaiDianHelper.getInstance().
                                            Add_data(mContext, new Maidian_Info("HP_2_0038",
                                                    "2",
                                                    "推荐小集播放事件",
                                                    "2",
                                                    SPOperation.getMac(mContext),
                                                    SPOperation.getUID(mContext) + "",
                                                    data.getSeriesId() + "",
                                                    data.getId() + "",
                                                    "",
                                                    "",
                                                    "",
                                                    System.currentTimeMillis() + ""
                                            ));

                                } else {
                                    //点击的是同一个，判断当前播放的ID是不是点击那个的ID，If判断playstatus，来控制暂停和开始
                                    if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                                            && MyApp.getAudioBinder().getCurrentAudioInfo().getId() == data.getId()) {
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                                            if (MyApp.getPlayerView() != null) {
                                                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
                                            }
                                        } else {
                                            if (MyApp.getPlayerView() != null) {
                                                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                                            }
                                        }
                                    }
                                }

                            });
                        }
                    };

                    // The adapter is registered before the view check, so updateAudioUI can find
                    // it by series id even if the view is gone.
                    adapterMap.put(seriesId, adapter);
                    if (mView == null) {
                        return;
                    }
                    // totalPages goes to the view along with the adapter and the series id used as
                    // its key.
                    mView.setDayAudio(adapter, seriesId, portalSort, viewIndex, dailyAudio.getData().getTotalPages());
                }
            }

            // Failures are ignored; the section simply stays unfilled.
            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });

    }

    /**
     * Loads the courses of a single audio series. Each row has a play button that may use one of
     * the series' trial listens, and the row body opens the series catalog or detail page.
     */
    @Override
    public void getAudioClass(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getAudioClass(requestBody).subscribe(new DefaultObserver<AudioClass>() {
            @Override
            public void onSuccess(AudioClass audioClass) {
                if (!CommonUtils.isNotEmpty(audioClass) || !audioClass.getCode().equals("200")) {
                    return;
                }
                if (!CommonUtils.isNotEmpty(audioClass.getData())) {
                    return;
                }

                AudioClass.DataBean data = audioClass.getData();
                HomeAdapter adapter = new HomeAdapter<AudioClass.DataBean.AudioListBean>(mContext, R.layout.item_home_audioclass, data.getAudioList(), portalSort) {
                    @Override
                    protected void convert(ViewHolder holder, AudioClass.DataBean.AudioListBean audioclass, int position) {
                        // Rows are recycled, so old labels are removed before adding new ones.
                        // Labels and colours are parallel comma lists paired by index: "A,B" with
                        // "#f00,#0f0" gives label A in #f00 and B in #0f0.
                        LinearLayout linearLayout = holder.getView(R.id.label_layout);
                        linearLayout.removeAllViews();
                        if (CommonUtils.isNotEmpty(audioclass.getLabel())) {
                            String[] label = audioclass.getLabel().split(",");
                            String[] labelColor = audioclass.getLabelColor().split(",");
                            for (int i = 0; i < label.length; i++) {
                                linearLayout.addView(CommonUtils.newLabel(mContext, label[i], labelColor[i]));
                            }
                        }

                        holder.setText(R.id.tv_title, audioclass.getCourseTitle());
                        // Portal type 7 hides the "new" badge and, further down, loads the course
                        // face image instead of the list image.
                        if (portalSort.getPortalType() == 7) {
                            holder.setVisible(R.id.class_label_new, false);
                        } else {
                            holder.setVisible(R.id.class_label_new, audioclass.getIsNew() == 1);
                        }

                        // The trial badge (label_looked) never shows on a playable series.
                        // Otherwise it shows only when the course was already previewed
                        // (isShowLook 1) and is not free (gratis not 1).
                        if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                            holder.setVisible(R.id.label_looked, false);
                        } else {
                            if (audioclass.getIsShowLook() == 1) {
                                if (audioclass.getGratis() == 1) {
                                    holder.setVisible(R.id.label_looked, false);
                                } else {
                                    holder.setVisible(R.id.label_looked, true);
                                }

                            } else {
                                holder.setVisible(R.id.label_looked, false);
                            }
                        }

                        holder.setText(R.id.tv_des, audioclass.getCourseDetail());
                        holder.setText(R.id.tv_seeNum, audioclass.getCourseViewCount() + "人听过");
                        ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                        if (portalSort.getPortalType() == 7) {
                            GlideUtils.load_roundCorner(mContext, audioclass.getCourseFaceImg(), imageView, R.drawable.icon_default_book, 3);
                        } else {
                            GlideUtils.load_roundCorner(mContext, audioclass.getCourseListImg(), imageView, R.drawable.icon_default_book, 3);
                        }

                        if (position == getCurrentPosition()) {
                            holder.setImageResource(R.id.paly_audio_class, R.drawable.icon_home_item_pause);
                        } else {
                            holder.setImageResource(R.id.paly_audio_class, R.drawable.icon_home_item_play);
                        }
                        holder.itemView.findViewById(R.id.paly_audio_class).setOnClickListener(v -> {

                            // A series with isPay 1 skips the login check; otherwise isLogin()
                            // must pass before anything plays. Tapping the row that is already
                            // current does nothing here.
                            if (data.getIsPay() == 1 || isLogin()) {
                                if (getCurrentPosition() != position) {
                                    if (isCurrentAudio2(this, position, data.getSeriesId())) {
                                        return;
                                    }

                                    // Trial path: the series is not playable, this course was not
                                    // previewed before and is not free. Each new preview uses one
                                    // of remainLookNum. With 2 left, tapping row A leaves 1 and
                                    // tapping row B leaves 0, so row C gets the toast. Tapping A
                                    // again takes the else branch and plays without using a count.
                                    if (!canPlay(data.getSeriesPrice(), data.getIsPay()) && audioclass.getIsShowLook() != 1 && audioclass.getGratis() != 1) {
                                        if (data.getRemainLookNum() > 0) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                if (!Settings.canDrawOverlays(mContext)) {
                                                    ((MainActivity) mContext).getOverlayPermission();
                                                    return;
                                                }
                                            }
                                            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                                                ToastUitl.showShort("网络异常~");
                                                return;
                                            }
                                            updateAudioUI(data.getSeriesId(), audioclass.getId(), position, 1);
                                            // The badge becomes visible at once, and the adapter
                                            // is refreshed at this position before the counter
                                            // changes.
                                            holder.itemView.findViewById(R.id.label_looked).setVisibility(View.VISIBLE);
                                            updateAdapter(position);
                                            //试听减一
                                            data.setRemainLookNum(data.getRemainLookNum() - 1);
                                            audioclass.setIsShowLook(1);
                                            // A one-course playlist is built for the tapped course
                                            // and started at index 0. getHistory then seeks to the
                                            // saved point only if the history course matches.
                                            List<AudioInfoBean> list = ParseAudio.parseTo(audioclass, portalSort, position, data.getSeriesId(), data.getIsPay(), data.getShowLookTime());
                                            ((MainActivity) mContext).showFloat(true, list, true, 0, 3);
                                            getHistory(data.getSeriesId(), audioclass.getId());
                                            MaiDianHelper.getInstance().
                                                    Add_data(mContext, new Maidian_Info("HP_2_0038",
                                                            "2",
                                                            "推荐小集播放事件",
                                                            "2",
                                                            SPOperation.getMac(mContext),
                                                            SPOperation.getUID(mContext) + "",
                                                            data.getSeriesId() + "",
                                                            audioclass.getId() + "",
                                                            "",
                                                            "",
                                                            "",
                                                            System.currentTimeMillis() + ""
                                                    ));
                                        } else {
                                            // No trial listens are left, so nothing plays and the
                                            // user only sees the toast.
                                            ToastUitl.showShort("试听结束购买后可畅听");
                                        }

                                    } else {
                                        // Direct-play path for playable, already-previewed or free
                                        // courses. It runs the same permission and network checks
                                        // as the trial path but uses no trial count.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (!Settings.canDrawOverlays(mContext)) {
                                                ((MainActivity) mContext).getOverlayPermission();
                                                return;
                                            }
                                        }
                                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                                            ToastUitl.showShort("网络异常~");
                                            return;
                                        }
                                        updateAudioUI(data.getSeriesId(), audioclass.getId(), position, 1);
                                        List<AudioInfoBean> list = ParseAudio.parseTo(audioclass, portalSort, position, data.getSeriesId(), data.getIsPay(), data.getShowLookTime());
                                        ((MainActivity) mContext).showFloat(true, list, true, 0, 3);
                                        getHistory(data.getSeriesId(), audioclass.getId());

                                        MaiDianHelper.getInstance().
                                                Add_data(mContext, new Maidian_Info("HP_2_0038",
                                                        "2",
                                                        "推荐小集播放事件",
                                                        "2",
                                                        SPOperation.getMac(mContext),
                                                        SPOperation.getUID(mContext) + "",
                                                        data.getSeriesId() + "",
                                                        audioclass.getId() + "",
                                                        "",
                                                        "",
                                                        "",
                                                        System.currentTimeMillis() + ""
                                                ));
                                    }
                                }
                            }

                        });

                        // The row body needs a logged-in user. It records the entry event, then
                        // opens the detail page for a playable series or the catalog page for one
                        // that is not.
                        holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                            if (isLogin()) {
                                MaiDianHelper.getInstance().
                                        Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                "2",
                                                "推荐入口内容事件",
                                                "2",
                                                SPOperation.getMac(mContext),
                                                SPOperation.getUID(mContext) + "",
                                                data.getSeriesId() + "",
                                                audioclass.getId() + "",
                                                "",
                                                "",
                                                "",
                                                System.currentTimeMillis() + ""
                                        ));

                                // If the binder is playing this series, the detail page opens on
                                // the course actually playing rather than the tapped row. For
                                // example, while course 12 plays, tapping the row of course 15
                                // opens detail for 12.
                                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying() && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getSeriesId()) {
                                    if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                        Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", data.getSeriesId());
                                        bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                        bundle.putString("type", "2");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", data.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                        Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", data.getSeriesId());
                                        bundle.putInt("courseId", audioclass.getId());
                                        bundle.putString("type", "2");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", data.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        });

                    }
                };

                // Here the view check comes before registration, so a response arriving without a
                // view leaves no adapter in adapterMap for this series.
                if (mView == null) {
                    return;
                }

                adapterMap.put(data.getSeriesId(), adapter);
                // The canPlay result is passed so the view can style the section header for a paid
                // or free series.
                mView.setAudioClass(adapter, portalSort, viewIndex, data.getSeriesId(), canPlay(data.getSeriesPrice(), data.getIsPay()));

            }

            // A failure only stops the loading indicator; no error tip is shown for one section.
            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null) {
                    return;
                }
                mView.stopLoading();
            }
        });
    }

    /**
     * Loads a list of audio series, one row per series. The state button starts, toggles or
     * previews the whole series, and the row body opens the series catalog.
     */
    @Override
    public void getAudioSeries(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getSingleAudioSeries(requestBody).subscribe(new DefaultObserver<AudioSeriseSingle>() {
            @Override
            public void onSuccess(AudioSeriseSingle audioSeriseSingle) {
                if (!CommonUtils.isNotEmpty(audioSeriseSingle) || !audioSeriseSingle.getCode().equals("200")) {
                    return;
                }
                if (!CommonUtils.isNotEmpty(audioSeriseSingle.getData())) {
                    return;
                }
                List<AudioSeriseSingle.DataBean> data = audioSeriseSingle.getData();
                HomeAdapter adapter = new HomeAdapter<AudioSeriseSingle.DataBean>(mContext, R.layout.item_home_audioseries2, data, portalSort) {
                    @Override
                    protected void convert(ViewHolder holder, AudioSeriseSingle.DataBean data, int position) {
                        // Records which row shows this series every time it binds; updateAudioUI
                        // uses the entry to highlight the row without scanning.
                        seriesPosition.put(data.getId(), position);
                        TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                        LinearLayout linearLayout = holder.getView(R.id.label_layout);
                        linearLayout.removeAllViews();
                        if (CommonUtils.isNotEmpty(data.getLabel())) {
                            String[] label = data.getLabel().split(",");
                            String[] labelColor = data.getLabelColor().split(",");
                            for (int i = 0; i < label.length; i++) {
                                linearLayout.addView(CommonUtils.newLabel(mContext, label[i], labelColor[i]));
                            }
                        }
                        ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                        GlideUtils.load_roundCorner(mContext, data.getSeriesRecommendImg(), imageView, R.drawable.icon_default_home, 3);
                        holder.setText(R.id.tv_title, data.getSeriesTitle());
                        holder.setText(R.id.tv_des, data.getSeriesDetail());
                        holder.setText(R.id.tv_seeNum, data.getSeriesViewCount() + "人听过");
                        // The free badge shows for a price of zero or less, whatever the pay flag.
                        holder.setVisible(R.id.audio_series_free, data.getSeriesPrice() <= 0);
                        holder.setText(R.id.tv_update_class, "共" + data.getTotalNum() + "讲");
                        // A playable series shows the green_audio_play icon with "暂停" on its
                        // current row and green_audio_pause with "播放" on other rows. A series that
                        // is not playable always shows green_audio_pause with "试听".
                        if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                            if (position == getCurrentPosition()) {
                                Drawable nav_up = mContext.getResources().getDrawable(R.drawable.green_audio_play);
                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                tv_state.setCompoundDrawables(nav_up, null, null, null);
                                tv_state.setText("暂停");
                            } else {
                                Drawable nav_up = mContext.getResources().getDrawable(R.drawable.green_audio_pause);
                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                tv_state.setCompoundDrawables(nav_up, null, null, null);
                                tv_state.setText("播放");
                            }
                        } else {
                            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.green_audio_pause);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tv_state.setCompoundDrawables(nav_up, null, null, null);
                            tv_state.setText("试听");
                        }
                        holder.itemView.findViewById(R.id.tv_state).setOnClickListener(v -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Settings.canDrawOverlays(mContext)) {
                                    ((MainActivity) mContext).getOverlayPermission();
                                    return;
                                }
                            }
                            // Logged-out users may start a free or already-paid series; a priced,
                            // unpaid series sends them to the login screen.
                            if (SPOperation.getUID(mContext) == -1) {
                                if (data.getSeriesPrice() <= 0 || data.getIsPay() == 1) {
                                    // If the float already plays this series, isCurrentAudio
                                    // re-marks the row and resumes instead of reloading.
                                    if (isCurrentAudio(this, position, data.getId())) {
                                        return;
                                    }
                                    // seriseAudios is emptied before getHistory so the first page
                                    // arrives into an empty list and is appended fresh.
                                    // updateAudioUI(series, 0, 0, 1) then moves the highlight
                                    // right away, before any network reply.
                                    seriseAudios.clear();
                                    getHistory(portalSort, position, data.getId());
                                    updateAudioUI(data.getId(), 0, 0, 1);
                                } else {
                                    ((MainActivity) mContext).startActivity(LoginActivity.class);
                                }
                            } else {
                                if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                    // A logged-in tap on the current row of a playable series
                                    // toggles play through check_play, but only while the binder's
                                    // current audio belongs to this series.
                                    if (getCurrentPosition() == position) {
                                        if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                                                && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getId()) {
                                            if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                                                if (MyApp.getPlayerView() != null)
                                                    ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
                                            } else {
                                                if (MyApp.getPlayerView() != null)
                                                    ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                                            }
                                        }
                                    } else {
                                        if (isCurrentAudio(this, position, data.getId())) {
                                            return;
                                        }
                                        seriseAudios.clear();
                                        getHistory(portalSort, position, data.getId());
                                        updateAudioUI(data.getId(), 0, 0, 1);
                                    }
                                } else {
                                    // A logged-in user tapping a series that is not playable is
                                    // sent to its catalog rather than a preview.
                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", data.getId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }

                        });
                        // The row body needs a logged-in user and always opens the catalog for the
                        // series id shown.
                        holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                            if (isLogin()) {
                                MaiDianHelper.getInstance().
                                        Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                "2",
                                                "推荐入口内容事件",
                                                "2",
                                                SPOperation.getMac(mContext),
                                                SPOperation.getUID(mContext) + "",
                                                data.getId() + "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                System.currentTimeMillis() + ""
                                        ));
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }

                        });
                    }
                };
                // Every series in the list maps to this one adapter, so updateAudioUI can reach it
                // from any of their ids. seriesPosition then picks the row.
                for (int i = 0; i < data.size(); i++) {
                    adapterMap.put(data.get(i).getId(), adapter);
                }
                if (mView == null) {
                    return;
                }
                mView.setAudioSeries(adapter, portalSort, viewIndex);
            }

            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }

    /**
     * Two-column version of the audio series list. Its play button starts a series only for a
     * logged-in user on a playable series that is not on the current row; every other logged-in
     * tap opens the catalog.
     */
    @Override
    public void getAudioSeriesDouble(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getDoubleAudioSeries(requestBody).subscribe(new DefaultObserver<AudioSeriseDouble>() {
            @Override
            public void onSuccess(AudioSeriseDouble audioSeriseDouble) {
                if (!CommonUtils.isNotEmpty(audioSeriseDouble) || !audioSeriseDouble.getCode().equals("200")) {
                    return;
                }
                if (CommonUtils.isNotEmpty(audioSeriseDouble.getData())) {
                    HomeAdapter<AudioSeriseDouble.DataBean> adapter = new HomeAdapter<AudioSeriseDouble.DataBean>(mContext, R.layout.item_home_audioseries_double, audioSeriseDouble.getData(), portalSort) {
                        @Override
                        protected void convert(ViewHolder holder, AudioSeriseDouble.DataBean data, int position) {
                            seriesPosition.put(data.getId(), position);
                            ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                            GlideUtils.load_roundCorner(mContext, data.getSeriesRecommendImg(), imageView, R.drawable.icon_default_home, 3);
                            holder.setText(R.id.tv_title, data.getSeriesTitle());
                            holder.setText(R.id.tv_des, data.getSeriesDetail());
                            holder.setVisible(R.id.audio_series_free, data.getSeriesPrice() <= 0);
                            // The audit badge shows only for a series that is not playable and
                            // still offers preview listens (showLookNum > 0).
                            if (!canPlay(data.getSeriesPrice(), data.getIsPay()) && data.getShowLookNum() > 0) {
                                holder.setVisible(R.id.audio_series_audit, true);
                            } else {
                                holder.setVisible(R.id.audio_series_audit, false);
                            }

                            if (position == getCurrentPosition()) {
                                holder.setImageResource(R.id.audio_series_play, R.drawable.icon_home_item_pause);
                            } else {
                                holder.setImageResource(R.id.audio_series_play, R.drawable.icon_home_item_play);
                            }

                            holder.itemView.findViewById(R.id.audio_series_play).setOnClickListener(v -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(mContext)) {
                                        ((MainActivity) mContext).getOverlayPermission();
                                        return;
                                    }
                                }
                                // Logged-out handling matches the single-column list: free or paid
                                // series play or resume, others go to login.
                                if (SPOperation.getUID(mContext) == -1) {
                                    if (data.getSeriesPrice() <= 0 || data.getIsPay() == 1) {
                                        if (isCurrentAudio(this, position, data.getId())) {
                                            return;
                                        }
                                        seriseAudios.clear();
                                        getHistory(portalSort, position, data.getId());
                                        updateAudioUI(data.getId(), 0, 0, 1);
                                    } else {
                                        ((MainActivity) mContext).startActivity(LoginActivity.class);
                                    }
                                } else {
                                    // Unlike the single-column list, tapping the current row opens
                                    // the catalog instead of toggling playback.
                                    if (canPlay(data.getSeriesPrice(), data.getIsPay()) && getCurrentPosition() != position) {
                                        if (isCurrentAudio(this, position, data.getId())) {
                                            return;
                                        }
                                        seriseAudios.clear();
                                        getHistory(portalSort, position, data.getId());
                                        updateAudioUI(data.getId(), 0, 0, 1);
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", data.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }

                            });

                            holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                                if (isLogin()) {
                                    MaiDianHelper.getInstance().
                                            Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                    "2",
                                                    "推荐入口内容事件",
                                                    "2",
                                                    SPOperation.getMac(mContext),
                                                    SPOperation.getUID(mContext) + "",
                                                    data.getId() + "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    System.currentTimeMillis() + ""
                                            ));
                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", data.getId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    };


                    // Series ids are read back from the adapter's own data list, and each is
                    // registered to this adapter as in getAudioSeries.
                    List<AudioSeriseDouble.DataBean> realData = adapter.getDatas();
                    for (int i = 0; i < realData.size(); i++) {
                        adapterMap.put(realData.get(i).getId(), adapter);
                    }
                    if (mView == null) {
                        return;
                    }
                    mView.setAudioSeriesDouble(adapter, portalSort, viewIndex);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * Loads the video courses of one series. Each row embeds two players, and its detail button
     * opens the detail or introduction page, resuming from the inline player's position when
     * possible.
     */
    @Override
    public void getVideoClass(int viewIndex, PortalSortBean.DataBean portalSort) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getSingleVideoCourse(requestBody).subscribe(new DefaultObserver<VideoClass>() {
            @Override
            public void onSuccess(VideoClass videoClass) {

                // Only an empty data object stops here; the response code is not checked before
                // the data is used.
                if (CommonUtils.isEmpty(videoClass.getData())) {
                    return;
                }

                VideoClass.DataBean data = videoClass.getData();
                // The series data is also stored app-wide in MyApp.getHomeVideoMap under its
                // series id, replacing any earlier entry for that series.
                MyApp.getHomeVideoMap().put(data.getSeriesId(), data);
                HomeAdapter videoAdapter = new HomeAdapter<VideoClass.DataBean.VideoListBean>(mContext, R.layout.item_videoplayer, videoClass.getData().getVideoList(), portalSort) {
                    @Override
                    protected void convert(final ViewHolder holder, VideoClass.DataBean.VideoListBean videoClassData, final int position) {


                        if (CommonUtils.isNotEmpty(videoClassData)) {

                            // The Aliyun view gets the cover image and the course for its auth
                            // setup. The JZ player is configured at the end of convert.
                            HomeJZVideoPlayerStandard player1 = holder.getView(R.id.video_player);
                            HomeAliyunVodPlayerView aliyunVodPlayerView = holder.getView(R.id.video_view);
                            aliyunVodPlayerView.setCoverUri(videoClassData.getCourseFaceImg());
                            aliyunVodPlayerView.setAuthInfo2(videoClassData, mContext);
                            // Portal type 10 hides the "new" badge, like portal type 7 does for
                            // audio courses.
                            if (portalSort.getPortalType() == 10) {
                                holder.setVisible(R.id.class_label_new, false);
                            } else {
                                holder.setVisible(R.id.class_label_new, videoClassData.getIsNew() == 1);
                            }
                            holder.setText(R.id.video_title, videoClassData.getCourseTitle());
                            holder.itemView.findViewById(R.id.video_detail).setOnClickListener(v -> {
                                if (isLogin()) {
                                    MaiDianHelper.getInstance().
                                            Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                    "2",
                                                    "推荐入口内容事件",
                                                    "2",
                                                    SPOperation.getMac(mContext),
                                                    SPOperation.getUID(mContext) + "",
                                                    videoClassData.getSeriesId() + "",
                                                    videoClassData.getId() + "",
                                                    "",
                                                    "",
                                                    "",
                                                    System.currentTimeMillis() + ""
                                            ));
                                    // Product type 8 always opens the video detail page in mode
                                    // "3" with only the series id, whatever the price.
                                    if (videoClassData.getProductType() == 8) {
                                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromType", "3");
                                        bundle.putInt("seriesId", videoClassData.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                            // For a playable series, an inline player that has
                                            // already played opens the detail page at its current
                                            // position with course_duandian true. A player at 0
                                            // asks getHistory2 to choose the break flag from the
                                            // server history.
                                            if (player1.getCurrentPositionWhenPlaying() > 0) {
                                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("seriesId", videoClassData.getSeriesId());
                                                bundle.putInt("courseId", videoClassData.getId());
                                                bundle.putInt("fromTime", (int) player1.getCurrentPositionWhenPlaying());
                                                bundle.putString("fromType", "2");
                                                bundle.putBoolean("course_duandian", true);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            } else {

                                                getHistory2(videoClassData.getSeriesId(), videoClassData.getId());


                                            }

                                        } else {
                                            // A series that is not playable opens the introduction
                                            // page, still passing the inline player's position as
                                            // fromTime.
                                            Intent intent = new Intent(mContext, IntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", videoClassData.getSeriesId());
                                            bundle.putInt("courseId", videoClassData.getId());
                                            bundle.putInt("fromTime", (int) player1.getCurrentPositionWhenPlaying());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }


                                }

                            });

                            // SAVE_PROGRESS is a static field, so setting it false affects every
                            // HomeJZVideoPlayerStandard instance, not only this row.
                            HomeJZVideoPlayerStandard.SAVE_PROGRESS = false;
                            player1.setCurrentIndex(position);
                            player1.setSeriesId(data.getSeriesId());
                            player1.setAudioInfo(ParseAudio.parseAudio(videoClassData, data.getSeriesId(), data.getIsPay(), data.getShowLookTime()));
                            // The data source takes the course video url and title, with
                            // JZMediaExo as the playback engine class.
                            player1.setUp(new JZDataSource(videoClassData.getCourseVideoUrl(), videoClassData.getCourseTitle()), 0, JZMediaExo.class);
                            GlideUtils.load(mContext, videoClassData.getCourseFaceImg(), player1.posterImageView, R.drawable.icon_default_banner);

                        }
                    }

                };

                // The adapter is registered before the view check. The video list's first entry
                // supplies the product type that the view receives.
                adapterMap.put(data.getSeriesId(), videoAdapter);
                if (mView == null) {
                    return;
                }
                mView.setVideoClass(videoAdapter, portalSort, viewIndex, data.getSeriesId(), canPlay(data.getSeriesPrice(), data.getIsPay()), videoClass.getData().getVideoList().get(0).getProductType());


            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }

        });
    }

    /**
     * Opens the video detail page for a course and tells it whether to resume. course_duandian is
     * true only when the server's last course in this series is the tapped course: history course
     * 12 with tapped course 12 gives true, tapped 13 gives false. The call is composed with
     * mView.bindToLifecycle(), unlike the other requests here. Non-200 replies open nothing.
     */
    public void getHistory2(int seriesId, int courseID) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        baseModel.getHistory(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<HistoryBreak>() {
            @Override
            public void onSuccess(HistoryBreak historyBreak) {
                if (historyBreak.getCode().equals("200")) {
                    if (!CommonUtils.isNotEmpty(historyBreak.getData()) ||
                            historyBreak.getData().getCourseId() != courseID) {
                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        bundle.putInt("courseId", courseID);
                        bundle.putString("fromType", "2");
                        bundle.putBoolean("course_duandian", false);
                        intent.putExtras(bundle);

                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        bundle.putInt("courseId", courseID);
                        bundle.putString("fromType", "2");
                        bundle.putBoolean("course_duandian", true);
                        intent.putExtras(bundle);

                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }

    /**
     * Loads a list of video series; each row shows "试看" when a preview is available and "播放"
     * otherwise, and its body routes by product type and price.
     */
    @Override
    public void getVideoSeries(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getSingleVideoSeries(requestBody).subscribe(new DefaultObserver<VideoSeriesSingle>() {
            @Override
            public void onSuccess(VideoSeriesSingle videoSeries) {
                if (!CommonUtils.isNotEmpty(videoSeries) || !videoSeries.getCode().equals("200")) {
                    return;
                }
                if (CommonUtils.isNotEmpty(videoSeries.getData())) {
                    HomeAdapter adapter = new HomeAdapter<VideoSeriesSingle.DataBean>(mContext, R.layout.item_home_videoseries, videoSeries.getData(), portalSort) {
                        @Override
                        protected void convert(ViewHolder holder, VideoSeriesSingle.DataBean data, int position) {
                            LinearLayout linearLayout = holder.getView(R.id.label_layout);
                            TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                            linearLayout.removeAllViews();
                            if (CommonUtils.isNotEmpty(data.getLabel())) {
                                String[] label = data.getLabel().split(",");
                                String[] labelColor = data.getLabelColor().split(",");
                                for (int i = 0; i < label.length; i++) {
                                    linearLayout.addView(CommonUtils.newLabel(mContext, label[i], labelColor[i]));
                                }
                            }

                            ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                            GlideUtils.load_roundCorner(mContext, data.getSeriesRecommendImg(), imageView, R.drawable.icon_default_home, 3);
                            holder.setText(R.id.tv_title, data.getSeriesTitle());
                            holder.setText(R.id.tv_des, data.getSeriesDetail());
                            holder.setText(R.id.tv_seeNum, data.getSeriesViewCount() + "人看过");
                            // tv_state is visible in both branches; only the text changes.
                            if (!canPlay(data.getSeriesPrice(), data.getIsPay()) && data.getShowLookNum() > 0) {
                                holder.setVisible(R.id.tv_state, true);
                                holder.setText(R.id.tv_state, "试看");

                            } else {
                                holder.setVisible(R.id.tv_state, true);
                                holder.setText(R.id.tv_state, "播放");
                            }

                            holder.setVisible(R.id.video_series_free, data.getSeriesPrice() <= 0);
                            holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                                if (isLogin()) {
                                    MaiDianHelper.getInstance().
                                            Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                    "2",
                                                    "推荐入口内容事件",
                                                    "2",
                                                    SPOperation.getMac(mContext),
                                                    SPOperation.getUID(mContext) + "",
                                                    data.getId() + "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    System.currentTimeMillis() + ""
                                            ));
                                    // Product type 8 opens the detail page in mode "3". Otherwise
                                    // a playable series opens its catalog and any other series
                                    // opens the introduction page.
                                    if (data.getProductType() == 8) {
                                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromType", "3");
                                        bundle.putInt("seriesId", data.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                            Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, IntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }

                                }

                            });
                        }
                    };


                    if (mView == null) {
                        return;
                    }
                    mView.setVideoSeries(adapter, portalSort, viewIndex);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });

    }


    /**
     * Loads large cards from indexPortal. Their text and buttons depend on data.getState(): state
     * 5 shows tv_stop, state 4 shows "报名学习" and state 2 shows "进入学习". Other states leave the two
     * views as they were.
     */
    @Override
    public void getxlybigSeries(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.indexPortal(requestBody).subscribe(new DefaultObserver<indexPortalBean>() {
            @Override
            public void onSuccess(indexPortalBean videoSeries) {
                if (!CommonUtils.isNotEmpty(videoSeries) || !videoSeries.getCode().equals("200")) {
                    return;
                }
                if (CommonUtils.isNotEmpty(videoSeries.getData())) {
                    HomeAdapter adapter = new HomeAdapter<indexPortalBean.DataBean>(mContext, R.layout.item_home_camp_big, videoSeries.getData(), portalSort) {
                        @Override
                        protected void convert(ViewHolder holder, indexPortalBean.DataBean data, int position) {
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                            TextView tv_study = holder.itemView.findViewById(R.id.tv_study);
                            TextView tv_stop = holder.itemView.findViewById(R.id.tv_stop);
                            TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                            TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                            GlideUtils.load_roundCorner(mContext, data.getRecommendImg(), img_pic, 5);
                            holder.setText(R.id.tv_title, data.getRecommendTitle());
                            // The card line joins the cycle number with the unlock time formatted
                            // as yyyy-MM-dd.
                            holder.setText(R.id.tv_Num, data.getCycle() + "期｜" + CommonUtils.timeStamp2Date(data.getUnlockTime(), "yyyy-MM-dd") + "开营");
                            // Counts above 9999 are shown in units of ten thousand with one
                            // decimal. 12345 becomes 1.2345, which the ".0" pattern formats as
                            // "1.2". 9999 and below are shown as they are.
                            if (data.getLearnPersonNum() > 9999) {
                                DecimalFormat df = new DecimalFormat(".0");
                                tv_studyNum.setText(df.format(data.getLearnPersonNum() / 10000.0f) + "万人学习");
                            } else {
                                holder.setText(R.id.tv_studyNum, data.getLearnPersonNum() + "人学习");
                            }
                            //5 已经结束
                            if (data.getState() == 5) {
                                tv_stop.setVisibility(View.VISIBLE);
                                tv_study.setVisibility(View.GONE);


                            } else {
                                //4 要进入介绍页面未报名
                                if (data.getState() == 4) {
                                    tv_stop.setVisibility(View.GONE);
                                    tv_study.setText("报名学习");
                                    tv_study.setVisibility(View.VISIBLE);
                                } else if (data.getState() == 2) {
                                    tv_stop.setVisibility(View.GONE);
                                    tv_study.setText("进入学习");
                                    tv_study.setVisibility(View.VISIBLE);

                                }

                            }


                            // The stop label, shown for state 5, always opens the camp
                            // introduction page for a logged-in user.
                            tv_stop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (isLogin()) {
                                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", data.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });

                            tv_study.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isLogin()) {
                                        // State 4 opens the introduction page, state 2 the camp
                                        // homepage, and every other state the introduction page.
                                        // The whole card uses the same routing below.
                                        if (data.getState() == 4) {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else if (data.getState() == 2) {
                                            Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            });
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isLogin()) {
                                        if (data.getState() == 4) {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else if (data.getState() == 2) {
                                            Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }


                                }
                            });

                        }
                    };


                    if (mView == null) {
                        return;
                    }
                    mView.setxlybig(adapter, portalSort, viewIndex);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });

    }


    /**
     * Small card version of the camp list from the same indexPortal endpoint, with an enter button
     * in place of the study button.
     */
    @Override
    public void getxlysmallSeries(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.indexPortal(requestBody).subscribe(new DefaultObserver<indexPortalBean>() {
            @Override
            public void onSuccess(indexPortalBean videoSeries) {
                if (!CommonUtils.isNotEmpty(videoSeries) || !videoSeries.getCode().equals("200")) {
                    return;
                }
                if (CommonUtils.isNotEmpty(videoSeries.getData())) {
                    HomeAdapter adapter = new HomeAdapter<indexPortalBean.DataBean>(mContext, R.layout.item_home_camp_small, videoSeries.getData(), portalSort) {
                        @Override
                        protected void convert(ViewHolder holder, indexPortalBean.DataBean data, int position) {
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                            TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                            TextView tv_enter = holder.itemView.findViewById(R.id.tv_enter);

                            TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);

                            TextView tv_stop = holder.itemView.findViewById(R.id.tv_stop);

                            GlideUtils.load_roundCorner(mContext, data.getRecommendImg(), img_pic, 5);
                            // The title starts with three full-width spaces before the recommend
                            // title.
                            tv_title.setText("　　　" + data.getRecommendTitle());
                            if (data.getLearnPersonNum() > 9999) {
                                DecimalFormat df = new DecimalFormat(".0");
                                tv_studyNum.setText(df.format(data.getLearnPersonNum() / 10000.0f) + "万人学习");
                            } else {
                                holder.setText(R.id.tv_studyNum, data.getLearnPersonNum() + "人学习");
                            }
                            // Only the cycle number is shown here; the small card has no unlock
                            // date.
                            tv_Num.setText(data.getCycle() + "期");
                            //5 已经结束
                            if (data.getState() == 5) {
                                tv_enter.setVisibility(View.GONE);
                                tv_stop.setVisibility(View.VISIBLE);

                            } else {

                                //4 要进入介绍页面未报名
                                if (data.getState() == 4) {
                                    tv_enter.setVisibility(View.VISIBLE);
                                    tv_stop.setVisibility(View.GONE);
                                    tv_enter.setText("报名学习");
                                } else if (data.getState() == 2) {
                                    tv_enter.setVisibility(View.VISIBLE);
                                    tv_stop.setVisibility(View.GONE);
                                    tv_enter.setText("进入学习");
                                }

                            }


                            // The enter button and the whole card route the same way: state 2 to
                            // the camp homepage, everything else to the introduction page.
                            tv_enter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (isLogin()) {
                                        if (data.getState() == 4) {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else if (data.getState() == 2) {
                                            Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }


                                }
                            });
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isLogin()) {
                                        if (data.getState() == 4) {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else if (data.getState() == 2) {
                                            Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }

                                }
                            });

                        }
                    };


                    if (mView == null) {
                        return;
                    }
                    mView.setxlysmall(adapter, portalSort, viewIndex);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });

    }


    /**
     * 推荐商品
     *
     * @param viewIndex 标记
     * @param portalSort 内容
     */


    @Override
    public void getProductRecommends(int viewIndex, PortalSortBean.DataBean portalSort) {
        // Builds the same section request as the others and forwards the whole response bean to
        // mView. Unlike most loaders here, it does not check mView for null first.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.productRecommends(requestBody).subscribe(new DefaultObserver<productRecommendsBean>() {
            @Override
            public void onSuccess(productRecommendsBean videoSeries) {
                if (!CommonUtils.isNotEmpty(videoSeries) || !videoSeries.getCode().equals("200")) {
                    return;
                }
                if (CommonUtils.isNotEmpty(videoSeries.getData())) {

                    mView.setProductRecommendsBean(videoSeries, portalSort, viewIndex);
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // A failure is only logged under a fixed tag; the section is left empty.
                Log.e("wwwwwwwww", "失败");
            }
        });

    }

    @Override
    public void getProductRecommends2(int viewIndex, PortalSortBean.DataBean portalSort) {
        // Same request and endpoint as getProductRecommends; the only difference is the view
        // method that receives the result.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.productRecommends(requestBody).subscribe(new DefaultObserver<productRecommendsBean>() {
            @Override
            public void onSuccess(productRecommendsBean videoSeries) {
                if (!CommonUtils.isNotEmpty(videoSeries) || !videoSeries.getCode().equals("200")) {
                    return;
                }

                if (CommonUtils.isNotEmpty(videoSeries.getData())) {

                    mView.setProductRecommendsBean2(videoSeries, portalSort, viewIndex);
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {
                Log.e("wwwwwwwww", "失败");
            }
        });

    }


    /**
     * Loads the two-column video series list with its price display. The lock icon, the viewer
     * count format and the price or study button all depend on the pay state.
     */
    @Override
    public void getVideoSeriesDouble(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getDoubleVideoSeries(requestBody).subscribe(new DefaultObserver<DoubleVideoSeries>() {
            @Override
            public void onSuccess(DoubleVideoSeries doubleVideoSeries) {
                if (!CommonUtils.isNotEmpty(doubleVideoSeries) || !doubleVideoSeries.getCode().equals("200")) {
                    return;
                }

                if (CommonUtils.isNotEmpty(doubleVideoSeries.getData())) {
                    HomeAdapter adapter = new HomeAdapter<DoubleVideoSeries.DataBean>(mContext, R.layout.item_home_videoseries_double, doubleVideoSeries.getData(), portalSort) {
                        @Override
                        protected void convert(ViewHolder holder, DoubleVideoSeries.DataBean data, int position) {
                            ImageView imageView = holder.itemView.findViewById(R.id.img_bannericon);
                            GlideUtils.load(mContext, data.getSeriesRecommendImg(), imageView, R.drawable.icon_default_home);
                            ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                            TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                            TextView tv_study = holder.itemView.findViewById(R.id.tv_study);
                            TextView tv_price = holder.itemView.findViewById(R.id.tv_price);

                            TextView tv_price2 = holder.itemView.findViewById(R.id.tv_price2);

                            holder.setText(R.id.tv_title, data.getSeriesTitle());
                            holder.setText(R.id.tv_des, data.getSeriesDetail());

                            // The lock icon shows only when canPlay is false, which means a
                            // positive price without isPay 1.
                            if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                img_icon.setVisibility(View.GONE);
                            } else {
                                img_icon.setVisibility(View.VISIBLE);
                            }
                            // Below 10000 the raw count is shown. From 10000 up, the count is
                            // divided by 10000.0 and formatted by CommonUtils.double_ with the
                            // ten-thousand unit: 25000 gives 2.5 before formatting.
                            if (data.getSeriesViewCount() < 10000) {
                                tv_studyNum.setText(data.getSeriesViewCount() + "人已学" + "/共" + data.getTotalNum() + "讲");
                            } else {
                                tv_studyNum.setText(CommonUtils.double_(data.getSeriesViewCount() / 10000.0) + "万人已学" + "/共" + data.getTotalNum() + "讲");
                            }

                            // A paid series clears both price texts and shows the study button. An
                            // unpaid series hides the button and shows prices instead.
                            if (data.getIsPay() == 1) {
                                tv_price.setText("");
                                tv_price2.setText("");
                                tv_study.setVisibility(View.VISIBLE);
                            } else {
                                tv_study.setVisibility(View.GONE);
                                // With a discount above 0, the discount is the main price and the
                                // full price is struck through in tv_price2. Without one, only the
                                // full price shows and tv_price2 is blank.
                                if (data.getDiscountPrice() > 0d) {
                                    tv_price.setText(CommonUtils.double_0(data.getDiscountPrice()) + "壹贝");
                                    tv_price2.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                                    tv_price2.getPaint().setFlags(tv_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    tv_price.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                                    tv_price2.setText("");

                                }

                            }


                            // The study button and the row body share the routing: product type 8
                            // to detail mode "3", playable to the catalog, otherwise to the
                            // introduction page.
                            tv_study.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (isLogin()) {
                                        MaiDianHelper.getInstance().
                                                Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                        "2",
                                                        "推荐入口内容事件",
                                                        "2",
                                                        SPOperation.getMac(mContext),
                                                        SPOperation.getUID(mContext) + "",
                                                        data.getId() + "",
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        System.currentTimeMillis() + ""
                                                ));
                                        if (data.getProductType() == 8) {
                                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fromType", "3");
                                            bundle.putInt("seriesId", data.getId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                                Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("seriesId", data.getId());
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("seriesId", data.getId());
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }

                                }
                            });


                            holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                                if (isLogin()) {
                                    MaiDianHelper.getInstance().
                                            Add_data(mContext, new Maidian_Info("HP_2_0037",
                                                    "2",
                                                    "推荐入口内容事件",
                                                    "2",
                                                    SPOperation.getMac(mContext),
                                                    SPOperation.getUID(mContext) + "",
                                                    data.getId() + "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    System.currentTimeMillis() + ""
                                            ));
                                    if (data.getProductType() == 8) {
                                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromType", "3");
                                        bundle.putInt("seriesId", data.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        if (canPlay(data.getSeriesPrice(), data.getIsPay())) {
                                            Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, IntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getId());
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }

                            });

                        }
                    };

                    if (mView == null) {
                        return;
                    }
                    mView.setVideoSeriesDouble(adapter, portalSort, viewIndex);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * Loads the courses of one video series for a two-column grid. Price and pay state come from
     * the series-level response data, not from the course items.
     */
    @Override
    public void getVideoDouble(int viewIndex, PortalSortBean.DataBean portalSort) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("portalId", portalSort.getId());
        jsonObject.put("portalType", portalSort.getPortalType());
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getDoubleVideoCourse(requestBody).subscribe(new DefaultObserver<DoubleVideoCourseBean>() {
            @Override
            public void onSuccess(DoubleVideoCourseBean doubleVideoSeries) {
                if (!CommonUtils.isNotEmpty(doubleVideoSeries) || !doubleVideoSeries.getCode().equals("200")) {
                    return;
                }

                if (CommonUtils.isNotEmpty(doubleVideoSeries.getData())) {
                    HomeAdapter adapter = new HomeAdapter<DoubleVideoCourseBean.DataBean.VideoListBean>(mContext, R.layout.item_home_videocourse_double, doubleVideoSeries.getData().getVideoList(), portalSort) {
                        @Override
                        protected void convert(ViewHolder holder, DoubleVideoCourseBean.DataBean.VideoListBean data, int position) {
                            ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                            GlideUtils.load_roundCorner(mContext, data.getCourseFaceImg(), imageView, R.drawable.icon_default_home, 5);
                            holder.setText(R.id.tv_title, data.getCourseTitle());
                            holder.setText(R.id.tv_des, data.getCourseDetail());
                            holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                                if (isLogin()) {
                                    if (data.getProductType() == 8) {
                                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromType", "3");
                                        bundle.putInt("seriesId", doubleVideoSeries.getData().getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        // Playable courses open the detail page in mode "2" from
                                        // time 0; others open the introduction page for the same
                                        // course from time 0.
                                        if (canPlay(doubleVideoSeries.getData().getSeriesPrice(), doubleVideoSeries.getData().getIsPay())) {
                                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", doubleVideoSeries.getData().getSeriesId());
                                            bundle.putInt("courseId", data.getId());
                                            bundle.putInt("fromTime", 0);
                                            bundle.putString("fromType", "2");
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, IntroductionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", doubleVideoSeries.getData().getSeriesId());
                                            bundle.putInt("courseId", data.getId());
                                            bundle.putInt("fromTime", 0);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);

                                        }
                                    }
                                }


                            });

                        }
                    };


                    if (mView == null) {
                        return;
                    }
                    // The whole response is passed too, so the view can read the series-level
                    // fields.
                    mView.setVideoCourseDouble(adapter, portalSort, viewIndex, doubleVideoSeries);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * 获取系列的断点，断点是当前这一集时设置播放位置
     */
    public void getHistory(int seriesId, int currenId) {

        // A matching break position is applied only when the server's last course for the series
        // equals currenId. History course 40 at time 90 with currenId 40 gives setBreakPos(90000);
        // currenId 41 leaves the position alone.
        JSONObject jsonObject = new JSONObject();
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        jsonObject.put("seriesId", seriesId);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        baseModel.getHistory(requestBody).subscribe(new DefaultObserver<HistoryBreak>() {
            @Override
            public void onSuccess(HistoryBreak historyBreak) {

                HistoryBreak.DataBean data1 = historyBreak.getData();
                if (historyBreak.getCode().equals("200") && data1 != null && data1.getCourseId() == currenId) {
                    MyApp.getAudioBinder().setBreakPos(data1.getPlayerTime() * 1000);
                }


            }

            @Override
            public void onFail(ExceptionReason erroe) {
            }
        });
    }


    /**
     * Fetches the saved break for a series and then loads the page that holds it. With history
     * course 88 at time 30 on page 2, it calls getCurrentSeriseAudios(portal, series, 88, 30000,
     * 2, position). A non-200 reply, missing data or a failure falls back to page 1 with no break
     * (-1, 0).
     */
    @Override
    public void getHistory(PortalSortBean.DataBean portalSort, int position, int seriesId) {

        // Offline taps stop here with a toast, before seriseAudios gets any new page.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        jsonObject.put("seriesId", seriesId);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        baseModel.getHistory(requestBody).subscribe(new DefaultObserver<HistoryBreak>() {
            @Override
            public void onSuccess(HistoryBreak historyBreak) {

                HistoryBreak.DataBean data1 = historyBreak.getData();
                if (historyBreak.getCode().equals("200") && data1 != null) {
                    LogUtils.d("break:" + data1.getCourseId() + "==>" + data1.getPlayerTime());
                    getCurrentSeriseAudios(portalSort, seriesId, data1.getCourseId(), data1.getPlayerTime() * 1000, data1.getPageNum(), position);
                } else {
                    getCurrentSeriseAudios(portalSort, seriesId, -1, 0, 1, position);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                getCurrentSeriseAudios(portalSort, seriesId, -1, 0, 1, position);
            }
        });
    }

    /**
     * Loads one page of a series into seriseAudios and then either updates the running player's
     * playlist or starts a new float. pageNum decides whether the page is appended or prepended;
     * breakId chooses the start index.
     */
    @Override
    public void getCurrentSeriseAudios(PortalSortBean.DataBean portalSort, int seriseId, int breakId, int breakPos, int pageNum, int itemPosition) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriseId);
        jsonObject.put("pageNum", pageNum);
        RequestBody requestBody = RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getAudioInfo(requestBody).subscribe(new DefaultObserver<DailyAudio>() {
            @Override
            public void onSuccess(DailyAudio srcAudios) {
                if (!CommonUtils.isNotEmpty(srcAudios) || !srcAudios.getCode().equals("200")) {
                    return;
                }
                if (!CommonUtils.isNotEmpty(srcAudios.getData())) {
                    return;
                }

                if (mView == null) {
                    return;
                }

                // Nothing is merged without a binder, and nothing plays without overlay
                // permission. The overlay check runs before any change to seriseAudios.
                if (MyApp.getAudioBinder() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(mContext)) {
                            ((MainActivity) mContext).getOverlayPermission();
                            return;
                        }
                    }
                    boolean isSetResource = false;
                    //当前列表是空的或者当前ID是下一页的数据，就正常添加进list
                    if (seriseAudios.size() == 0 || seriseAudios.get(seriseAudios.size() - 1).getPageNum() + 1 == pageNum) {
                        seriseAudios.addAll(ParseAudio.parseTo(srcAudios.getData().getResult(), portalSort, seriseId, pageNum, itemPosition, srcAudios.getData().getTotalPages()));
                    } else {
                        // The page right before the first loaded one is inserted at the front.
                        // With pages 2–3 loaded, page 1 goes to index 0. Any other page number is
                        // dropped, but the steps below still run with the unchanged list.
                        if ((seriseAudios.get(0).getPageNum() - 1) == pageNum) {
                            isSetResource = true;
                            //添加列表不为空且这次数据是前一页的
                            seriseAudios.addAll(0, ParseAudio.parseTo(srcAudios.getData().getResult(), portalSort, seriseId, pageNum, itemPosition, srcAudios.getData().getTotalPages()));
                        }
                    }

                    // If a float window exists and the binder is idle or already on this series,
                    // the playlist is swapped without restarting. After a prepend, the current
                    // index moves by the number of inserted items: index 4 with 10 prepended
                    // becomes 14.
                    if (FloatWindow.get() != null && (MyApp.getAudioBinder().getCurrentAudioInfo() == null
                            || MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriseId)) {
                        Log.e("ssssssssssss", "开始");
                        if (isSetResource) {
                            MyApp.getAudioBinder().setAudioResource(seriseAudios, true, MyApp.getAudioBinder().getCurrentIndex() + srcAudios.getData().getResult().size(), 3);
                        } else {
                            MyApp.getAudioBinder().setAudioResource(seriseAudios, true, MyApp.getAudioBinder().getCurrentIndex(), 3);
                        }

                    } else {
                        //这里条件成立，暂时拿id判断，seriseAudios里面应该都有id
                        if (breakId != -1) {
                            // A new float starts at the first entry whose id equals breakId, after
                            // the break position is set. If breakId is not on this page, no float
                            // starts.
                            for (int i = 0; i < seriseAudios.size(); i++) {
                                if (seriseAudios.get(i).getId() == breakId) {
                                    MyApp.getAudioBinder().setBreakPos(breakPos);
                                    ((MainActivity) mContext).showFloat(true, seriseAudios, true, i, 3);

                                    MaiDianHelper.getInstance().
                                            Add_data(mContext, new Maidian_Info("HP_2_0038",
                                                    "2",
                                                    "推荐小集播放事件",
                                                    "2",
                                                    SPOperation.getMac(mContext),
                                                    SPOperation.getUID(mContext) + "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    System.currentTimeMillis() + ""
                                            ));
                                }
                            }
                        } else {
                            ((MainActivity) mContext).showFloat(true, seriseAudios, true, 0, 3);
                            MaiDianHelper.getInstance().
                                    Add_data(mContext, new Maidian_Info("HP_2_0038",
                                            "2",
                                            "推荐小集播放事件",
                                            "2",
                                            SPOperation.getMac(mContext),
                                            SPOperation.getUID(mContext) + "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            System.currentTimeMillis() + ""
                                    ));
                        }
                    }
                }

            }

            // Any failure only shows a generic toast; seriseAudios keeps what it had.
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");
            }
        });
    }


    /**
     * Moves the "playing" highlight to one series and clears it everywhere else. seriesId -1 is
     * ignored. A series with no adapter clears every highlight via closeAllAudio. Otherwise the
     * row comes from seriesPosition when known, or from scanning the adapter's data.
     */
    public void updateAudioUI(int seriesId, int courseId, int audioIndex, int pageType) {
        if (seriesId == -1) {
            return;
        }
        //要更新都界面的adapter，因为adapterMap里小集和日音频公用adapter
        final HomeAdapter freshAdapter = adapterMap.get(seriesId);
        if (freshAdapter == null) {
            closeAllAudio();
            return;
        }
        Integer position = seriesPosition.get(seriesId);
        // Every other key is reset first and the target adapter set afterwards. An adapter
        // registered under several series ids is therefore reset through another key and then set
        // again, so it ends up highlighted.
        for (Integer key : adapterMap.keySet()) {
            HomeAdapter adapter = adapterMap.get(key);
            if (key != seriesId && adapter != null) {
                adapter.updateAdapter(-1);
            }
        }

        if (position != null) {
            freshAdapter.updateAdapter(position);
        } else {
            // No recorded row: daily-audio and course-list adapters are searched by item type
            // instead.
            List realData = freshAdapter.getDatas();

            //取消掉其他的position
            if (pageType != 1) {
                freshAdapter.updateAdapter(-1);
            }

            for (int i = 0; i < realData.size(); i++) {
                Object o = realData.get(i);
                //如果对象没有强转成功说明是遍历的日音频，还要多加一个判断日后台返回的ID就是数据起装之前的位置，因为播放中的那一个永远在最前面
                if (o instanceof DailyAudio.DataBean.ResultBean) {
                    // For daily items the row is audioIndex itself, but only if dailyAudios at
                    // that index has the same id as the binder's audio at that index. Otherwise
                    // the adapter is set to -1, the value closeAllAudio treats as no current row.
                    if (audioIndex <= 3) {
                        if (MyApp.getAudioBinder() != null
                                && dailyAudios.get(audioIndex).getId() == MyApp.getAudioBinder().getTheAudioId(audioIndex)) {
                            freshAdapter.updateAdapter(audioIndex);
                        } else {
                            //要意思一下，把当前可见的元素取消播放动画
                            freshAdapter.updateAdapter(-1);
                        }
                    }

                    //被强转成功肯定是遍历的小集列表
                } else if (o instanceof AudioClass.DataBean.AudioListBean) {
                    //判断按几个ID就知道哪个不播放动画了
                    AudioClass.DataBean.AudioListBean audioListBean = (AudioClass.DataBean.AudioListBean) o;
                    // For course items the row whose id equals courseId is highlighted and the
                    // scan stops at the first match.
                    if (audioListBean.getId() == courseId) {
                        freshAdapter.updateAdapter(i);
                        break;
                    }
                }
            }

        }
    }

    /**
     * Requests the page after the given audio's page for the source it came from. Portal type 4
     * reloads daily audio, with viewIndex 0 and a DataBean built from the audio's portal type and
     * id. Types 5 and 6 load the next series page without a break. For example, pageNum 2 requests
     * page 3. A null audio, pageNum 0 or any other type does nothing.
     */
    public void getNextData(AudioInfoBean audioInfoBean) {
        if (audioInfoBean != null && audioInfoBean.getPageNum() > 0) {
            int portalType = audioInfoBean.getPortalType();
            if (audioInfoBean.getPortalType() == 4) {
                getDayAudio(0, new PortalSortBean.DataBean(audioInfoBean.getPortalType(), audioInfoBean.getPortalId()), audioInfoBean.getPageNum() + 1);
            } else if (portalType == 5 || portalType == 6) {
                getCurrentSeriseAudios(new PortalSortBean.DataBean(audioInfoBean.getPortalType(), audioInfoBean.getPortalId()), audioInfoBean.getSeriesId(), -1, 0, audioInfoBean.getPageNum() + 1, audioInfoBean.getItemPosition());
            }

        }
    }

    /**
     * Mirror of getNextData for series sources only: pageNum 3 requests page 2, which
     * getCurrentSeriseAudios prepends if page 3 is the first loaded one. Daily audio has no
     * previous-page load.
     */
    public void getPreData(AudioInfoBean audioInfoBean) {
        if (audioInfoBean != null && audioInfoBean.getPageNum() > 0) {
            int portalType = audioInfoBean.getPortalType();
            if (portalType == 5 || portalType == 6) {
                getCurrentSeriseAudios(new PortalSortBean.DataBean(audioInfoBean.getPortalType(), audioInfoBean.getPortalId()), audioInfoBean.getSeriesId(), -1, 0, audioInfoBean.getPageNum() - 1, audioInfoBean.getItemPosition());
            }
        }
    }

    /**
     * Clears the highlight in every registered adapter whose current position is not -1. Nothing
     * happens before the portal list has loaded.
     */
    public void closeAllAudio() {
        if (portalList.size() <= 0) {
            return;
        }

        for (Integer key : adapterMap.keySet()) {
            HomeAdapter adapter = adapterMap.get(key);
            if (adapter == null) {
                continue;
            }

            if (adapter.getCurrentPosition() != -1) {
                adapter.updateAdapter(-1);
            }
        }
    }

    /**
     * 判断是不是切换至当前音频
     */
    private boolean isCurrentAudio(HomeAdapter adapter, int position, int SeriesId) {
        // Matches on series id alone. When the visible float already plays this series, the tapped
        // row is marked current, the list redrawn and check_play checked. Returning true tells the
        // caller to skip the reload.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing() && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == SeriesId) {
            adapter.setCurrentPosition(position);
            adapter.notifyDataSetChanged();
            ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
            return true;
        }
        return false;
    }

    /**
     * 按入口ID和列表位置判断是不是当前音频
     */
    private boolean isCurrentAudio2(HomeAdapter adapter, int position, int SeriesId) {
        // Matches on portal id and list position instead of series id, so a different row of the
        // same section is not treated as already playing. On a match it marks and redraws the row
        // and checks check_play, as isCurrentAudio does.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing() &&
                MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
            AudioInfoBean currentAudioInfo = MyApp.getAudioBinder().getCurrentAudioInfo();
            if (currentAudioInfo.getPortalId() == adapter.getPortalId() &&
                    position == currentAudioInfo.getItemPosition()) {
                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();
                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                return true;
            }

        }
        return false;
    }

    /**
     * A series is playable unless it has a positive price and is not paid. canPlay(0, 0) and
     * canPlay(9.9, 1) are true; canPlay(9.9, 0) is false.
     */
    private boolean canPlay(double currentPrice, int isPay) {
        return !(currentPrice > 0 && isPay != 1);
    }


}
