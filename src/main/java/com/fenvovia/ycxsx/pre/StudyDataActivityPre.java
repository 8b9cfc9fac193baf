/*
 * Loads the learning-data summary for its view, answering every completed request with either the
 * response or null so the view can render an empty state.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.learnDataBean;
import com.fenvovia.ycxsx.ctr.StudyDataActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

public class StudyDataActivityPre extends StudyDataActivityCtr.Presenter {
    @Override
    public void getStudyData() {
        // Without a connection it shows a short network-error toast and makes no request, so
        // setlearnDataBean is not called in that case.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        baseModel.learnData().compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<learnDataBean>() {
                    @Override
                    public void onSuccess(learnDataBean response) {
                        // Null is passed both for a non-"200" code or empty data and, in onFail,
                        // for a failed request.
                        if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            mView.setlearnDataBean(response);
                        }else {
                            mView.setlearnDataBean(null);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.setlearnDataBean(null);
                    }
                });
    }
}
