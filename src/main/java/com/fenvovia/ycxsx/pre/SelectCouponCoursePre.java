/*
 * Pages through the courses a coupon can be used on and keeps every row loaded so far in
 * CouponCourse_list. getlistUsingCoupon checks the network, then posts the user id, page number,
 * page size and commonId. On a "200" reply with a non-empty result, it clears the list first when
 * pageNum is 1 and appends that page. The view then receives both the reply and the accumulated
 * list. A failed request is ignored.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.listUsingCouponBean;
import com.fenvovia.ycxsx.ctr.SelectCouponCourseCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCouponCoursePre extends SelectCouponCourseCtr.Presenter {

    /**
     * Public and shared with the view. Example with pageSize 10: page 1 leaves 10 rows, and page 2
     * appends to make 20.
     */
    public List<listUsingCouponBean.DataBean.ResultBean> CouponCourse_list = new ArrayList<>();

    @Override
    public void getlistUsingCoupon(int commonId, int pageNum, int pageSize) {

        // Uses the application context rather than mContext for both the network check and the
        // user id.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("commonId", commonId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.listUsingCoupon(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<listUsingCouponBean>() {
                    @Override
                    public void onSuccess(listUsingCouponBean response) {
                        // A later page with no results leaves both the list and the view untouched,
                        // so it keeps the rows already loaded. An empty page 1 clears them and
                        // hands the view no response, so it has no page count to load more from.
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getResult())) {

                            if (CommonUtils.isNotEmpty(response.getData())) {
                                // Page 1 means a fresh load, so earlier rows are dropped before
                                // the new page is added.
                                if (pageNum == 1) {
                                    CouponCourse_list.clear();
                                }
                                CouponCourse_list.addAll(response.getData().getResult());
                            }

                            // The same list instance is passed on every call, holding all pages
                            // loaded so far.
                            mView.setCouponCourseBean(response, CouponCourse_list);

                        } else if (pageNum == 1) {
                            CouponCourse_list.clear();
                            mView.setCouponCourseBean(null, CouponCourse_list);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }

}
