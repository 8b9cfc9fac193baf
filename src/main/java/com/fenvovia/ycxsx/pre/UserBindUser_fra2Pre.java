/*
 * Loads pages of linked users for the logged-in user from baseModel.selectUnpurchaUserList and
 * keeps the pages merged in resultBeans for the view. The request shape and paging match the
 * purchased-list presenter; only the endpoint differs.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;
import com.fenvovia.ycxsx.ctr.UserBindUser_fra2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserBindUser_fra2Pre extends UserBindUser_fra2Ctr.Presenter {
    /**
     * Holds all pages loaded so far. Page 1 clears the list the view last received before
     * replacing it with a new list.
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
        // Pages hold 10 items each; type and sort are left out when their argument is 0 or less.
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

        baseModel.selectUnpurchaUserList(body)

                .compose(((UserBindUser_fra2Ctr.View) mView).bindToLifecycle())
                .subscribe(new DefaultObserver<selectVipUserListBean>() {
            @Override
            public void onSuccess(selectVipUserListBean response) {
                if (response.getCode().equals("200")) {
                    // For example, page 1 with 10 items gives 10, and a following page 2 with 3
                    // items gives 13. A pageNum below 1 leaves the list as it was and still
                    // reports it.
                    if(pageNum==1){
                        resultBeans.clear();
                        resultBeans=new ArrayList<>();
                        resultBeans.addAll(response.getData().getResult());
                    }else if(pageNum>1){
                        resultBeans.addAll(response.getData().getResult());
                    }
                    // The empty check is on the merged list, so setempey fires only when nothing
                    // at all has been loaded; an empty later page still sends the existing items.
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
