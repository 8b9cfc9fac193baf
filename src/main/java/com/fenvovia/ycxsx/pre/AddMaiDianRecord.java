/*
 * Uploads a batch of tracking records in one JSON POST under the key buryPoints. It logs when the
 * server answers with code 200; failures are ignored.
 */
package com.fenvovia.ycxsx.pre;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.mibeto.download.MaiDianInfo;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddMaiDianRecord {
    private BaseModel baseModel = null;
    /**
     * 上传埋点数据
     */
    public void addMaiDian(List<MaiDianInfo> maiDianInfos) {
        // A new BaseModel is created on every call, before the network check, replacing the
        // previous one in the field.
        baseModel = new BaseModel();
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        JSONObject object = new JSONObject();
        // fastjson serializes the list entries as a JSON array.
        object.put("buryPoints", maiDianInfos);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.insertBuryPoint(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // getCode() is converted with toString before being compared with "200".
                        if (response.getCode().toString().equals("200")){
                            Log.e("wwwwwwwwwwwwwwww埋点成功","");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }
}
