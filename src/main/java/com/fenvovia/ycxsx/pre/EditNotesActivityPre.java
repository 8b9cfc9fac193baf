/*
 * Fetches an upload token, loads an existing note and saves a note for the note editing view. Each
 * method checks connectivity first, posts a fastjson body through baseModel tied to the view's
 * lifecycle, and reports back through view callbacks or a "失败" toast. Optional fields are added
 * only when their values are set, so the server receives just the keys that apply to the call.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.pic_keyBean2;
import com.fenvovia.ycxsx.bean.selectByNoteBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;
import com.fenvovia.ycxsx.ctr.EditNotesActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditNotesActivityPre extends EditNotesActivityCtr.Presenter {

    @Override
    public void getToken() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The token request carries an empty JSON object as its body.
        JSONObject object = new JSONObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.simpleUpToken(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<simpleUpTokenBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                    }

                    @Override
                    public void onSuccess(simpleUpTokenBean response) {
                        // A 200 code alone is not enough: data must also be non-empty before
                        // setToken is called, otherwise the user sees the failure toast.
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            mView.setToken(response);
                        }else {
                            ToastUitl.showShort("失败");
                        }
                    }
                });


    }

    @Override
    public void getnote(int seriesid, int courseid, int note_id) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId",SPOperation.getUID(App.getAppContext()));

        // id is sent only for a positive note_id, and seriesId with courseId only for a positive
        // seriesid. For example, getnote(0, 5, 7) sends userId and id but no series or course.
        if (note_id>0){
            object.put("id",note_id);
        }
        // courseId is sent along with seriesId even when courseid itself is zero or negative.
        if (seriesid>0)
        {
            object.put("seriesId",seriesid);
            object.put("courseId",courseid);

        }



        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.selectByNote(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectByNoteBean>() {
                    @Override
                    public void onSuccess(selectByNoteBean response) {
                        // A 200 response with empty data is dropped without a toast, unlike in
                        // getToken.
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            mView.setselectByNoteBean(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                    }
                });
    }

    @Override
    public void upload(int id, int seriesId, int courseId, int type, String content, List< pic_keyBean2> pic_keylist) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The custom analytics event is recorded before the request, so it counts every online
        // attempt whether or not the save succeeds.
        StatService.trackCustomKVEvent(mContext, "TCD_6_0023", null);

        JSONObject object = new JSONObject();
        object.put("userId",SPOperation.getUID(App.getAppContext()));
        object.put("courseId",courseId);
        object.put("seriesId",seriesId);
        object.put("type",type);

        // Any non-zero id, negative ones included, is sent; zero leaves the id key out.
        if (id != 0){
            object.put("id",id);
        }

        if (CommonUtils.isNotEmpty(content)){
            object.put("content",content);
        }
        // The list object itself is put into the body, and fastjson serialises it as a JSON array
        // when toString runs. An empty list omits imgs entirely.
        if (CommonUtils.isNotEmpty(pic_keylist)){
            object.put("imgs",pic_keylist);
        }



        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.saveOrUpdate(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<addTaskBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                        // The dialog is dismissed in both callbacks, and on success before the
                        // code is checked, so it closes on either outcome of the request.
                        mView.cancleDia();
                    }

                    @Override
                    public void onSuccess(addTaskBean response) {
                        mView.cancleDia();
                        if (response.getCode().equals("200")) {

                            mView.setTaskBean(response);
                        }else {
                            ToastUitl.showShort("失败");

                        }
                    }
                });
    }


}
