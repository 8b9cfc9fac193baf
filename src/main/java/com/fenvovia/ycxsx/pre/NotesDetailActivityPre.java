/*
 * Presenter for a note-series detail screen that requests the current user's notes for one series
 * and either passes them to the view or marks the screen empty.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.listNoteBean;
import com.fenvovia.ycxsx.ctr.NotesDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NotesDetailActivityPre extends NotesDetailActivityCtr.Presenter {
    @Override
    public void getlistNote(int seriesId) {


        // Offline, a toast is shown and no request is sent.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject jsonParam = new JSONObject();
        jsonParam.put("userId", SPOperation.getUID(mContext));
        // Type 2 is sent together with a seriesId, while the notes list screen sends type 1 with
        // no series; both go through listNote.
        jsonParam.put("type", 2);
        jsonParam.put("seriesId", seriesId);



        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        baseModel.listNote(body).compose(mView
                .<listNoteBean>bindToLifecycle()).subscribe(new DefaultObserver<listNoteBean>() {
            @Override
            public void onSuccess(listNoteBean response) {
                // A code other than "200", or empty data, marks the view empty. A transport
                // failure in onFail changes nothing on screen.
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    mView.setlistNoteBean(response);
                }else {
                    mView.setEmpty(true);
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
