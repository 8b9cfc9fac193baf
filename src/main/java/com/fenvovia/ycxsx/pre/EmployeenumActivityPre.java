/*
 * Loads the employee-count options into a selectable list and saves the chosen value to the user's
 * profile. getJob fetches the options and wraps them in a RecyclerView adapter that tracks one
 * selected row in select_po. It hands that adapter to the view, and tapping a row reports the
 * option's id and text back. sendInfo then posts one key and value with the stored user id and
 * reports success as a boolean. Both methods show a loading indicator and stop it when the request
 * ends, and their bodies use org.json rather than fastjson.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.EmpNumBean;
import com.fenvovia.ycxsx.ctr.EmployeenumActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeenumActivityPre  extends EmployeenumActivityCtr.Presenter {

    /**
     * Rebuilt on every successful getJob; the click handler uses this field to redraw the rows.
     */
    CommonAdapter JobAdapter ;
    /**
     * Position of the selected row, or -1 for none. It is not reset when a new adapter is built,
     * so a reloaded list keeps the earlier position marked.
     */
    private int select_po = -1;

    @Override
    public void getJob() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        // Loading starts only after the network check, so an offline call shows the toast without
        // a spinner. Both callbacks stop it.
        mView.showLoading("正在加载");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getAllEmpNumList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<EmpNumBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(EmpNumBean response) {
                        mView.stopLoading();
                        // The adapter is created only when the response is non-null, coded 200 and
                        // has items. Otherwise the loader stops and the view keeps its current
                        // list.
                        if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            JobAdapter = new CommonAdapter<EmpNumBean.DataBean>(mContext, R.layout.item_job, response.getData()) {
                                @Override
                                protected void convert(ViewHolder holder, EmpNumBean.DataBean s, int position) {

                                    holder.setText(R.id.tv_name,response.getData().get(position).getNum());

                                }

                                @Override
                                public void onBindViewHolder(ViewHolder holder, final int position) {
                                    super.onBindViewHolder(holder, position);
                                    TextView view = holder.itemView.findViewById(R.id.tv_name);
                                    ImageView img_check = holder.itemView.findViewById(R.id.img_check);

                                    if (select_po!=-1 && select_po == position){
                                        img_check.setVisibility(View.VISIBLE);
                                    }else {
                                        img_check.setVisibility(View.INVISIBLE);
                                    }
                                    // Only the name text is clickable. Tapping row 2 sets
                                    // select_po to 2, and notifyDataSetChanged rebinds every row
                                    // so the old check hides. The view then gets the row's id as a
                                    // string along with its text.
                                    view.setOnClickListener(v->{

                                        select_po = position;
                                        JobAdapter.notifyDataSetChanged();
                                        mView.setJob(response.getData().get(position).getId()+"",response.getData().get(position).getNum());

                                    });

                                }
                            };
                            mView.setRec(JobAdapter);

                        }
                    }
                });

    }



    @Override
    public void sendInfo(String key, String id) {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        mView.showLoading("正在加载");
        JSONObject object = new JSONObject();
        try {
            // The body always carries the stored user id as "id" plus one field chosen by the
            // caller. A key of "id" would replace the user id, because put overwrites an existing
            // key.
            object.put("id", SPOperation.getUID(mContext));
            object.put(key, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.editMyUserInfo(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                        // The view may be detached by the time the reply arrives, so both
                        // callbacks return early when it is null.
                        if (mView == null){
                            return;
                        }

                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }


                    @Override
                    public void onSuccess(ResponseBody response) {

                        try {
                            if (mView == null){
                                return;
                            }
                            mView.stopLoading();
                            // The raw body is read and parsed here; a code other than "200", or no
                            // code, reports false.
                            JSONObject object = new JSONObject(response.string());
                            if (object.optString("code").equals("200")) {
                                mView.sendInfoResult(true);
                            }else {
                                mView.sendInfoResult(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });

    }





}
