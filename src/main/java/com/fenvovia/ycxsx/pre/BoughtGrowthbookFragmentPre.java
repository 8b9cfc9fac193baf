/*
 * Presenter that turns the fragment's requests into JSON POST bodies for baseModel and hands
 * replies that pass its checks to mView. Order pages build up in beanList, which resets whenever
 * page 1 is requested. Playback is a chain: getHistory empties seriseAudios, asks for the saved
 * resume point, and from either callback continues into getCurrentSeriseAudios. That method merges
 * the fetched page into seriseAudios, then either refreshes the audio binder or opens the floating
 * player through MainActivity.
 */
package com.fenvovia.ycxsx.pre;

import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.DailyAudio;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.ParseAudio;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.BoughtGrowthbookFragmentCtr;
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

public class BoughtGrowthbookFragmentPre extends BoughtGrowthbookFragmentCtr.Presenter {
    /**
     * Order items from every page loaded so far; page 1 replaces the contents, later pages append,
     * and the whole list goes to mView.setData each time.
     */
    public List<myOrderListBean.DataBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Audio items of one series, kept as a run of consecutive pages; getHistory empties it, and
     * getCurrentSeriseAudios extends it at either end and hands it to the binder or floating
     * player.
     */
    public List<AudioInfoBean> seriseAudios = new ArrayList<>();

    /**
     * The view is updated only when the reply is non-empty, has code "200" and carries data; a
     * failed request leaves the view as it was.
     */
    @Override
    public void getproductTop(int ProductId, int type) {
        JSONObject object = new JSONObject();
        object.put("productId", ProductId);
        object.put("type",type);
        object.put("deviceType",1);
        // A stored UID of -1 is sent as an empty string instead of the number.
        if (SPOperation.getUID(mContext)==-1) {
            object.put("userId","");
        }else {
            object.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toJSONString());
        baseModel.productTop(body).subscribe(new DefaultObserver<productTopBean>() {
            @Override
            public void onSuccess(final productTopBean response) {
                if(CommonUtils.isNotEmpty(response)){
                    if(response.getCode().equals("200")){
                        if(CommonUtils.isNotEmpty(response.getData())){
                            mView.setproductTop(response);
                        }
                    }
                }


            }

            @Override
            public void onFail(final ExceptionReason erroe) {

            }
        });
    }

    /**
     * With pageNum 1 the list is rebuilt, otherwise the page is appended, e.g. page 2 of 10 items
     * after page 1 of 10 leaves 20 items in beanList.
     */
    @Override
    public void getmyOrderList(int pageNum, int pageSize,int bizType,int sortType, int filterType) {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize",pageSize);
        object.put("bizType",bizType);
        object.put("sortType",sortType);
        object.put("filterType",filterType);
        if (SPOperation.getUID(mContext)==-1) {
            object.put("userId","");
        }else {
            object.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toJSONString());
        baseModel.myOrderList(body).subscribe(new DefaultObserver<myOrderListBean>() {
            @Override
            public void onSuccess(final myOrderListBean response) {
                if (response.getCode().equals("200")) {
                    if(CommonUtils.isNotEmpty(response.getData())){
                        if(CommonUtils.isNotEmpty(response.getData())){
                            if(pageNum==1){
                                beanList.clear();
                            }
                            beanList.addAll(response.getData().getResult());
                        }
                        // The empty flag reflects the whole accumulated list, not this page: an
                        // empty page 3 after two full pages still reports non-empty.
                        if(beanList.size() > 0){
                            mView.setEmpty(false);
                        }else {
                            mView.setEmpty(true);
                        }
                        mView.setData(response, beanList);
                    }else{
                        mView.setEmpty(true);
                    }

                }else {
                    mView.setEmpty(true);
                }

            }

            @Override
            public void onFail(final ExceptionReason erroe) {

            }
        });
    }

    /**
     * When there is no network the method only toasts and stops, and seriseAudios has already been
     * emptied by then.
     */
    @Override
    public void getHistory(int seriesId) {
            seriseAudios.clear();
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        if (SPOperation.getUID(mContext) == -1) {
            object.put("userId", "");
        } else {
            object.put("userId", SPOperation.getUID(mContext));
        }
        object.put("seriesId",seriesId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getHistory(body).subscribe(new DefaultObserver<HistoryBreak>() {
            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {
                // On failure loading starts at page 1 with no resume item (-1) and position 0.
                getCurrentSeriseAudios(seriesId, -1, 0,1);
            }

            @Override
            public void onSuccess(HistoryBreak response) {
                HistoryBreak.DataBean data = response.getData();
                if (response.getCode().equals("200") && data != null) {
                    LogUtils.d("break:"+data.getCourseId()+"==>"+data.getPlayerTime());
                    // The saved player time is multiplied by 1000 to give breakPos, e.g. 42
                    // becomes 42000, and the saved page number selects the page to load.
                    getCurrentSeriseAudios(seriesId, data.getCourseId(), data.getPlayerTime() * 1000,  data.getPageNum());
                } else {
                    getCurrentSeriseAudios(seriesId, -1, 0,1);
                }

            }
        });

    }



    /**
     * breakId -1 means there is no resume item, otherwise the item with that id is played from
     * breakPos; mContext must be a MainActivity, since it is cast for the permission request and
     * the floating player.
     */
    public void getCurrentSeriseAudios(int seriseId, int breakId, int breakPos,int pageNum) {
        JSONObject object = new JSONObject();
        object.put("seriesId", seriseId);
        object.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        baseModel.getAudioInfo(body).subscribe(new DefaultObserver<DailyAudio>() {

            @Override
            public void onSuccess(final DailyAudio response) {
                if (!CommonUtils.isNotEmpty(response)) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    if (CommonUtils.isNotEmpty(response.getData())) {
                        // Each of these guards returns before seriseAudios changes; on Android 6.0
                        // and later, without overlay permission MainActivity is asked for it and
                        // the fetched page is dropped.
                        if (mView == null) {
                            return;
                        }
                        if (MyApp.getAudioBinder()==null)
                        {
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if(!Settings.canDrawOverlays(mContext)) {
                                ((MainActivity)mContext).getOverlayPermission();
                                return;
                            }
                        }
                        // isAdd: a previous page was prepended, so the current index must shift
                       boolean isAdd=false;
                        // Only pages next to the held run merge: with pages 3 and 4 held, page 5
                        // is appended, page 2 prepended, and an empty list takes any page; page 4
                        // again or page 7 matches no branch and is discarded.
                        if(seriseAudios.size()!=0&&seriseAudios.get(seriseAudios.size()-1).getPageNum()+1==pageNum)
                        {
                            seriseAudios.addAll(ParseAudio.parseTo(response.getData().getResult(),seriseId,pageNum,response.getData().getTotalPages()));

                        }else if(seriseAudios.size()!=0&&seriseAudios.get(0).getPageNum()-1==pageNum)
                        {
                            seriseAudios.addAll(0,ParseAudio.parseTo(response.getData().getResult(),seriseId,pageNum,response.getData().getTotalPages()));
                            isAdd=true;
                        }else if(seriseAudios.size()==0)
                        {
                            seriseAudios.addAll(ParseAudio.parseTo(response.getData().getResult(),seriseId,pageNum,response.getData().getTotalPages()));

                        }
                        // When a floating window exists and the binder has no current audio or is
                        // on this series, the binder gets the grown list instead of the player
                        // being reopened.
                        if (FloatWindow.get() != null && (MyApp.getAudioBinder().getCurrentAudioInfo() == null || MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriseId)) {
                            if (isAdd)
                            {
                                // The current index moves by the number of results in this
                                // response, e.g. index 2 with 20 prepended results becomes 22.
                                MyApp.getAudioBinder().setAudioResource(seriseAudios, true, MyApp.getAudioBinder().getCurrentIndex()+response.getData().getResult().size(), 3);

                            }else
                            {
                                MyApp.getAudioBinder().setAudioResource(seriseAudios, true, MyApp.getAudioBinder().getCurrentIndex(), 3);

                            }



                        } else if (breakId != -1) {
                            // Every item whose id equals breakId sets the break position, opens
                            // the player at that index and records a tracking event; if none
                            // matches, nothing is shown.
                            for (int i = 0; i < seriseAudios.size(); i++) {
                                if (seriseAudios.get(i).getId() == breakId) {
                                    MyApp.getAudioBinder().setBreakPos(breakPos);
                                    ((MainActivity)mContext).showFloat(true, seriseAudios, true, i, 3);
                                    MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("HP_2_0038","2","推荐小集播放事件","2", SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",""+System.currentTimeMillis()));
                                }
                            }
                        } else {
                            ((MainActivity)mContext).showFloat(true, seriseAudios, true,0, 3);
                            // Without a resume item playback opens at index 0 and records the same
                            // tracking event.
                            MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("HP_2_0038","2","推荐小集播放事件","2", SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",""+System.currentTimeMillis()));
                        }
                    }
                }
            }

            @Override
            public void onFail(final ExceptionReason erroe) {
                ToastUitl.showShort("失败");
            }
        });
    }
}
