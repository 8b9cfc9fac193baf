/*
 * Loads the interaction message list page by page and keeps the rows gathered so far in worklist,
 * which goes to the view together with each raw response. getData checks connectivity, posts
 * userId, pageNum and pageSize as a JSON body, and on a "200" reply replaces the list for page 1
 * or appends to it for later pages, then tells the view whether the list is empty. markRead posts
 * userId and a type code to the read-marking endpoint and does not use the reply. Both requests
 * pass through the view's bindToLifecycle transformer, and both show a short toast and send
 * nothing when there is no network.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.interactListBean;
import com.fenvovia.ycxsx.bean.markReadBean;
import com.fenvovia.ycxsx.ctr.MessageActivity_Fra1Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageActivity_Fra1Pre extends MessageActivity_Fra1Ctr.Presenter {
    /**
     * Holds the rows of every page fetched so far. The same list object is handed to setData on
     * each reply, and only a page-1 reply clears it.
     */
    public List<interactListBean.DataBean.ResultBean> worklist = new ArrayList<>();


    /**
     * 获取互动消息列表
     */
    @Override
    public void getData(int pageNum,int pageSize) {

        // With no connection nothing is sent and the view is not updated, so its empty state stays
        // as it was.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();

        // The caller keeps the page counter, and a pageNum of 1 resets the list in the reply
        // handler.
        json.put("userId", SPOperation.getUID(App.getAppContext()));
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        baseModel.interactList(requestBody).compose(mView.<interactListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<interactListBean>() {
                    @Override
                    public void onSuccess(interactListBean response) {

                        // Any code other than "200" only marks the view empty and leaves worklist
                        // untouched.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {

                                    if (CommonUtils.isNotEmpty(response.getData())) {
                                        // For example, pages 1 and 2 of size 10 give 20 rows.
                                        // Pulling page 1 again clears the list first, leaving 10.
                                        if (pageNum == 1) { //下拉刷新的时候 要判断是否有值 有值 就清空数据
                                            worklist.clear();
                                        }
                                        worklist.addAll(response.getData().getResult());
                                    }

                                // Emptiness is judged on the accumulated list, not on the current
                                // page. An empty page 3 after 20 rows still reports non-empty.
                                if (worklist.size() > 0) {
                                    mView.setEmpty(false);
                                } else {
                                    mView.setEmpty(true);
                                }

                                mView.setData(response, worklist);
                            } else {
                                mView.setEmpty(true);
                            }



                        }  else {
                            mView.setEmpty(true);
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {}
                });
    }


    /**
     *（0.单条已读 1.全部已读 2.全部已读(校验有新消息))
     * @param type
     */
    @Override
    public void markRead(int type) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        // No message id is sent here, only userId and the type code.
        JSONObject json = new JSONObject();
        json.put("userId", SPOperation.getUID(App.getAppContext()));
        json.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        // Both callbacks are empty, so neither the view nor worklist changes after marking.
        baseModel.markRead(body).compose(mView.<markReadBean>bindToLifecycle()).subscribe(new DefaultObserver<markReadBean>() {
            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(markReadBean response) {

            }
        });

    }
}
