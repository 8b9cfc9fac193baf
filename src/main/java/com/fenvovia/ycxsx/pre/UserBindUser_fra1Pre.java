/*
 * Loads pages of linked users for the logged-in user from baseModel.selectPurchaUserList and keeps
 * the pages merged in resultBeans. The view receives either the merged list or an empty-state
 * call.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;
import com.fenvovia.ycxsx.ctr.UserBindUser_fra1Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserBindUser_fra1Pre extends UserBindUser_fra1Ctr.Presenter {
    /**
     * Holds every page loaded so far and is handed to the view as is. Page 1 first clears the list
     * object the view was last given and then swaps in a new list.
     */
    public List<selectVipUserListBean.DataBean.ResultBean> resultBeans=new ArrayList<>();


    @Override
    public void selectVipUserList(int pageNum,int roleType,int dynamicType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("parentId", SPOperation.getUID(App.getAppContext()));
        object.put("pageNum",pageNum);
        // The page size is fixed at 10, so page n covers items 10*(n-1)+1 to 10*n.
        object.put("pageSize",10);
        // filters are only sent when set
        if(roleType>0){
            object.put("type",roleType);
        }
        if(dynamicType>0){
            object.put("sort", dynamicType);
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());

        baseModel.selectPurchaUserList(body)
                .compose(((UserBindUser_fra1Ctr.View) mView).bindToLifecycle()).subscribe(new DefaultObserver<selectVipUserListBean>() {
            @Override
            public void onSuccess(selectVipUserListBean response) {
                if (response.getCode().equals("200")) {
                    // For example, page 1 with 10 items gives 10, and a following page 2 with 4
                    // items gives 14. A pageNum of 0 or less leaves the list unchanged but still
                    // reports it.
                    if(pageNum==1){
                        resultBeans.clear();
                        resultBeans=new ArrayList<>();
                        resultBeans.addAll(response.getData().getResult());
                    }else if(pageNum>1){
                        resultBeans.addAll(response.getData().getResult());
                    }
                    // Checked after merging, so an empty page 2 still calls setselectVipUserList
                    // when earlier items exist. setempey is reached only when no items have been
                    // loaded at all.
                    if(resultBeans.size()==0){
                        mView.setempey(response);
                    }else{
                        mView.setselectVipUserList(response,resultBeans);
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
