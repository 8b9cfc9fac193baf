/*
 * Presenter for the growth-book home screen: each method builds a JSON body with fastjson, posts
 * it through baseModel and hands a successful response (code "200" with non-empty data) to mView.
 * getHistory and getCurrentSeriseAudios work as a chain. The first fetches the saved break point
 * for a series, and the second loads one page of that series' audio into seriseAudios and passes
 * it to the app-wide audio binder. The binder either refreshes an already open float player or
 * opens a new one at the break point. seriseAudios is the state shared by these two calls and
 * holds a run of consecutive pages.
 */
package com.fenvovia.ycxsx.pre;

import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.DailyAudio;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.ParseAudio;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.eventbus.addnewbook_bus;
import com.fenvovia.ycxsx.bean.memberCenterBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.HomeGrowthbookFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 成长书
 */
public class HomeGrowthbookFragmentPre extends HomeGrowthbookFragmentCtr.Presenter {
    /**
     * Audio of the series being played, kept as consecutive pages in page order; getHistory
     * empties it and getCurrentSeriseAudios grows it at either end.
     */
    public List<AudioInfoBean> seriseAudios = new ArrayList<>();

    @Override
    public void getproductTop(int ProductId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", ProductId);
        jsonObject.put("type", type);
        jsonObject.put("deviceType", 1);
        // A stored UID of -1 means there is no user, and it is sent as an empty userId rather than
        // as -1.
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        // Only a non-null response with code "200" and non-empty data reaches the view; anything
        // else, and any failure, leaves the view unchanged.
        baseModel.productTop(body).subscribe(new DefaultObserver<productTopBean>() {
            @Override
            public void onSuccess(productTopBean productTopBean) {
                if (CommonUtils.isNotEmpty(productTopBean)) {
                    if (productTopBean.getCode().equals("200")) {
                        if (CommonUtils.isNotEmpty(productTopBean.getData())) {
                            mView.setproductTop(productTopBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getmemberCenter(int ProductId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", ProductId);
        jsonObject.put("type", type);
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        // Same filtering as getproductTop, with the result delivered to setmemberCenter.
        baseModel.memberCenter(body).subscribe(new DefaultObserver<memberCenterBean>() {
            @Override
            public void onSuccess(memberCenterBean memberCenterBean) {
                if (CommonUtils.isNotEmpty(memberCenterBean)) {
                    if (memberCenterBean.getCode().equals("200")) {
                        if (CommonUtils.isNotEmpty(memberCenterBean.getData())) {
                            mView.setmemberCenter(memberCenterBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getproductLast(int ProductId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", ProductId);
        jsonObject.put("type", type);
        // Always asks for the first page of 15 items; no later page is requested from here.
        jsonObject.put("pageNum", 1);
        jsonObject.put("pageSize", 15);
        jsonObject.put("deviceType", 1);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.productLast(body).subscribe(new DefaultObserver<productLastBean>() {
            @Override
            public void onSuccess(productLastBean productLastBean) {
                if (CommonUtils.isNotEmpty(productLastBean)) {
                    if (productLastBean.getCode().equals("200")) {
                        // Emptiness is checked on the result list, so a response whose data
                        // carries an empty list is dropped.
                        if (CommonUtils.isNotEmpty(productLastBean.getData().getResult())) {
                            mView.setproductLast(productLastBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");
            }
        });
    }

    @Override
    public void add_booklist(int seriesId) {
        // Checked before anything is built, so an offline tap only shows a toast.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        // Unlike the other requests, the raw UID is sent here even when it is -1.
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // compose ties the subscription to the view's lifecycle, so the callback is not delivered
        // once the view has been torn down.
        baseModel.add_booklist(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<add_booklistBean>() {
                    @Override
                    public void onSuccess(add_booklistBean add_booklistBean) {
                        if (add_booklistBean.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(add_booklistBean.getData())) {
                                mView.setAddbooklistBeanResult(add_booklistBean);
                                // Posted on the default EventBus only after a successful add with
                                // data, so other subscribers learn which series was added.
                                EventBus.getDefault().post(new addnewbook_bus(true, seriesId));
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("添加失败");
                    }

                });
    }

    @Override
    public void getHistory(int seriesId) {
        // Cleared before the network check, so even an offline call leaves the list empty and the
        // next page load starts a fresh run.
        seriseAudios.clear();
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
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getHistory(body).subscribe(new DefaultObserver<HistoryBreak>() {
            @Override
            public void onSuccess(HistoryBreak historyBreak) {
                HistoryBreak.DataBean data = historyBreak.getData();
                // A record gives the last course id, position and page; playerTime is multiplied
                // by 1000 before being passed on, so 90 becomes 90000.
                if (historyBreak.getCode().equals("200") && data != null) {
                    LogUtils.d("break:" + data.getCourseId() + "==>" + data.getPlayerTime());
                    getCurrentSeriseAudios(seriesId, data.getCourseId(), data.getPlayerTime() * 1000, data.getPageNum());
                } else {
                    // Without a record the series starts from page 1 with breakId -1 and position
                    // 0; a failed history request falls back the same way.
                    getCurrentSeriseAudios(seriesId, -1, 0, 1);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                getCurrentSeriseAudios(seriesId, -1, 0, 1);
            }
        });
    }

    /**
     * 获取当前系列所有音频
     */
    public void getCurrentSeriseAudios(int seriseId, int breakId, int breakPos, int pageNum) {
        // breakId -1 means no saved point, and breakPos goes unchanged to setBreakPos. pageNum is
        // both the page requested and the key that decides where that page joins seriseAudios.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriseId);
        jsonObject.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getAudioInfo(body).subscribe(new DefaultObserver<DailyAudio>() {
            @Override
            public void onSuccess(DailyAudio DailyAudio) {
                if (CommonUtils.isNotEmpty(DailyAudio)) {
                    if (!DailyAudio.getCode().equals("200"))
                        return;

                    if (!CommonUtils.isNotEmpty(DailyAudio.getData()))
                        return;
                    // A null mView means the screen is gone, so the response is dropped.
                    if (null == mView) {
                        return;
                    }


                    // Nothing is loaded or played unless an audio binder is available.
                    if (MyApp.getAudioBinder() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On Android M and later the float player needs overlay permission.
                            // Without it MainActivity is asked to request it and this call returns
                            // before seriseAudios is touched, so the page is not kept. mContext
                            // must be a MainActivity for this cast and the showFloat calls.
                            if (!Settings.canDrawOverlays(mContext)) {
                                ((MainActivity) mContext).getOverlayPermission();
                                return;
                            }
                        }


                        boolean isPre = false;

                        // A page joins at the end when the list is empty or the page follows the
                        // last item's page, and at the front when it precedes the first item's
                        // page. For example, with page 3 held, page 4 is appended, page 2 is
                        // prepended with isPre set, and page 6 is not added at all.
                        if (seriseAudios.size() == 0 || seriseAudios.get(seriseAudios.size() - 1).getPageNum() + 1 == pageNum) {
                            seriseAudios.addAll(ParseAudio.parseTo(
                                    DailyAudio.getData().getResult(), seriseId, pageNum, DailyAudio.getData().getTotalPages()));
                        } else if (seriseAudios.get(0).getPageNum() - 1 == pageNum) {
                            isPre = true;
                            seriseAudios.addAll(0, ParseAudio.parseTo(
                                    DailyAudio.getData().getResult(), seriseId, pageNum, DailyAudio.getData().getTotalPages()));
                        }

                        // An open float window that is playing nothing or this same series gets
                        // its playlist replaced in place; otherwise a new float player is opened.
                        if (FloatWindow.get() != null && (MyApp.getAudioBinder().getCurrentAudioInfo() == null || MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriseId)) {

                            if (isPre) {
                                // Prepending shifts every held item right by the new page's size,
                                // so the current index moves by that much to keep the same track;
                                // for example, index 2 plus 15 prepended items gives 17.
                                MyApp.getAudioBinder().setAudioResource(seriseAudios, true, MyApp.getAudioBinder().getCurrentIndex() + DailyAudio.getData().getResult().size(), 3);
                            } else {
                                MyApp.getAudioBinder().setAudioResource(seriseAudios, true, MyApp.getAudioBinder().getCurrentIndex(), 3);
                            }
                        } else {

                            // Resume: the binder gets the saved position and the float opens at
                            // the index whose id matches breakId; if no loaded item matches,
                            // nothing is opened.
                            if (breakId != -1) {

                                // 从上次播放的位置继续
                                for (int i = 0; i < seriseAudios.size(); i++) {
                                    if (seriseAudios.get(i).getId() == breakId) {
                                        MyApp.getAudioBinder().setBreakPos(breakPos);
                                        ((MainActivity) mContext).showFloat(true, seriseAudios, true, i, 3);
                                        // Each start of playback is also handed to MaiDianHelper
                                        // as a Maidian_Info record carrying the device MAC, the
                                        // user id and the current time.
                                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_2_0038", "2", "推荐小集播放事件", "2", SPOperation.getMac(mContext),
                                                SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                                    }
                                }

                            } else {
                                ((MainActivity) mContext).showFloat(true, seriseAudios, true, 0, 3);
                                //播放单集上报
                                Maidian_Info maidianInfo = new Maidian_Info("HP_2_0038", "2", "推荐小集播放事件", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                                MaiDianHelper.getInstance().Add_data(mContext, maidianInfo);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");
            }
        });
    }

}
