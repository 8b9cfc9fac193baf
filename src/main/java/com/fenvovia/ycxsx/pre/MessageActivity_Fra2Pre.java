/*
 * Drives the notification tab. It pages the notification list into worklist, flips a row's state
 * locally, marks messages read on the server and fetches the new-message count. getData follows
 * the same flow as the interaction list: page 1 replaces worklist, later pages append, and
 * emptiness is judged on the whole list. markRead sends userId and type, adding a one-element
 * userMessageIds array only for type 0. A successful type-2 reply shows a toast and reloads page 1
 * with size 10, and every successful reply then refreshes the count through getnewMsgCount. Each
 * request is skipped with a toast when there is no network.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.markReadBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.bean.notifyListBean;
import com.fenvovia.ycxsx.ctr.MessageActivity_Fra2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageActivity_Fra2Pre extends MessageActivity_Fra2Ctr.Presenter {
    /**
     * Holds the accumulated rows of all fetched pages. setPointState takes an index into this
     * list.
     */
    public List<notifyListBean.DataBean.ResultBean> worklist = new ArrayList<>();


    /**
     * 获取通知列表
     */
    @Override
    public void getData(int pageNum, int pageSize) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();

        json.put("userId", SPOperation.getUID(App.getAppContext()));
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        baseModel.notifyList(requestBody).compose(mView.<notifyListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<notifyListBean>() {
                    @Override
                    public void onSuccess(notifyListBean response) {
                        // A non-"200" code only sets the empty state, and worklist keeps whatever
                        // it held.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    // For example, after pages 1 and 2 of 10 rows, a refresh of
                                    // page 1 clears the list and leaves 10 rows.
                                    if (pageNum == 1) { //下拉刷新的时候 要判断是否有值 有值 就清空数据
                                        worklist.clear();
                                    }
                                    worklist.addAll(response.getData().getResult());
                                }

                                // The check uses the whole accumulated list, so an empty later
                                // page does not mark the view empty while earlier rows remain.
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
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }

                });
    }


    /**
     * 设置状态为已读
     */
    @Override
    public void setPointState(int position) {
        // Changes only the local bean to state 1 and sends no request; markRead is the separate
        // call that tells the server. The position must lie within worklist's bounds or get throws
        // IndexOutOfBoundsException.
        worklist.get(position).setState(1);
    }

    /**
     * （0.单条已读 1.全部已读 2.全部已读(校验有新消息))
     * @param userMessageIds
     * @param type
     */
    @Override
    public void markRead(int userMessageIds, int type) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject json = new JSONObject();
        json.put("userId", SPOperation.getUID(App.getAppContext()));
        // Only type 0 carries an id, wrapped in a list so the body holds an array such as [42].
        // For types 1 and 2 the userMessageIds argument is ignored.
        if (type==0){
            List<Integer> userMessageIdss = new ArrayList<>();
            userMessageIdss.add(userMessageIds);
            json.put("userMessageIds",userMessageIdss);
        }
        json.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        baseModel.markRead(body).compose(mView.<markReadBean>bindToLifecycle()).subscribe(new DefaultObserver<markReadBean>() {
            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }
            @Override
            public void onSuccess(markReadBean response) {
                // Type 2 reloads from page 1 with pageSize 10, which clears worklist and refetches
                // it, so the row states shown afterwards come from the server. Other types leave
                // the list as it is.
                if (type==2){
                    ToastUitl.showShort("已全部已读");
                    getData(1,10);
                }
                // Runs after every successful mark, including type 2. The count request and the
                // page reload are therefore independent requests that are in flight at the same
                // time.
                getnewMsgCount();
            }
        });

    }

    /**
     * 获取通知的新消息数量
     */
    @Override
    public void getnewMsgCount(){

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject json = new JSONObject();
        json.put("userId", SPOperation.getUID(App.getAppContext()));
        // The count request always sends type 2, whatever the caller is.
        json.put("type", 2);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        baseModel.newMsgCount(requestBody).compose(mView.<newMsgCountBean>bindToLifecycle()).subscribe(new DefaultObserver<newMsgCountBean>() {
            @Override
            public void onSuccess(newMsgCountBean response) {

                // Only a "200" reply reaches the view. Other codes and failures leave the shown
                // count unchanged.
                if (response.getCode().equals("200")) {
                    mView.setnewMsgCount(response);
                }

            }

            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }
        });
    }
}
