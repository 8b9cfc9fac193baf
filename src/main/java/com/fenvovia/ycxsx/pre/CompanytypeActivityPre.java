/*
 * Backs a single-choice company-type picker and saves the choice to the user's profile. getJob
 * shows loading, posts an empty JSON object and, on a "200" reply with data, builds an adapter
 * whose rows show a check mark only at select_po. Tapping a row's name moves select_po, redraws
 * the list and reports the id and name through setJob. sendInfo posts the user id plus one
 * caller-named field to editMyUserInfo and reports whether the raw reply's code was "200". Both
 * methods return early, without a request, when there is no network.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.JobBean;
import com.fenvovia.ycxsx.ctr.CompanytypeActivityCtr;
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

public class CompanytypeActivityPre extends CompanytypeActivityCtr.Presenter {
    /**
     * Raw-typed adapter built in getJob's success handler. Row click handlers use it to redraw the
     * list after a selection.
     */
    CommonAdapter JobAdapter;
    /**
     * Adapter position of the chosen row. -1 means nothing is chosen, and every check mark is then
     * hidden.
     */
    private int select_po = -1;

    @Override
    public void getJob() {
        // Without a network only a toast is shown: no loading indicator and no request.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            if (mView == null) return;
            return;
        }
        JSONObject object = new JSONObject();

        // Checked before showLoading, so a detached view is never put into a loading state that
        // nothing would end.
        if (mView == null) return;
        mView.showLoading("正在加载");
        // The body is an empty JSON object {}, so the list request carries no parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getAllCompanytypeList(body)
                .compose(mView.<JobBean>bindToLifecycle())
                .subscribe(new DefaultObserver<JobBean>() {
                    @Override
                    public void onSuccess(final JobBean response) {
                        if (mView == null) return;
                        // Loading is stopped before the reply is inspected, so it ends on every
                        // delivered reply, including an empty or non-"200" one.
                        mView.stopLoading();
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    JobAdapter = new CommonAdapter<JobBean.DataBean>(mContext, R.layout.item_job, response.getData()) {
                                        @Override
                                        protected void convert(ViewHolder holder, JobBean.DataBean dataBean, int position) {
                                            // The name is read from response data by position.
                                            // That is the same list the adapter was built over, so
                                            // it matches dataBean.
                                            holder.setText(R.id.tv_name, response.getData().get(position).getName());
                                        }

                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, final int position) {
                                            super.onBindViewHolder(holder, position);
                                            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                            final ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                                            // Visibility is set on every bind so a recycled row
                                            // never keeps an old mark. With select_po 2, row 2 is
                                            // VISIBLE and rows 0, 1 and 3 are INVISIBLE. With -1,
                                            // all rows are INVISIBLE.
                                            if (select_po != -1) {
                                                if (select_po == position) {
                                                    img_check.setVisibility(View.VISIBLE);
                                                }else {
                                                    img_check.setVisibility(View.INVISIBLE);
                                                }
                                            } else {
                                                img_check.setVisibility(View.INVISIBLE);
                                            }
                                            tv_name.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The click stores the position captured at bind
                                                    // time, and notifyDataSetChanged rebinds every row
                                                    // so the mark moves there. setJob receives the id as
                                                    // a string, so id 7 becomes "7", plus the row's
                                                    // name.
                                                    select_po = position;
                                                    JobAdapter.notifyDataSetChanged();
                                                    mView.setJob(response.getData().get(position).getId() + "", response.getData().get(position).getName());
                                                }
                                            });
                                        }
                                    };
                                    mView.setRec(JobAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) return;
                        mView.stopLoading();
                    }
                });
    }

    @Override
    public void sendInfo(String key, String id) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        if (mView == null) return;
        mView.showLoading("正在加载");
        JSONObject object = new JSONObject();
        try {
            object.put("id", SPOperation.getUID(mContext));
            object.put(key, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.editMyUserInfo(body)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) return;
                            mView.stopLoading();
                            // The raw reply body is read as text and parsed with org.json. A
                            // missing code counts as failure.
                            JSONObject jsonObject = new JSONObject(response.string());
                            if (jsonObject.optString("code").equals("200")) {
                                mView.sendInfoResult(true);
                            } else {
                                mView.sendInfoResult(false);
                            }
                        } catch (Exception e) {
                            // A read or parse error shows a busy toast. Loading was already
                            // stopped, but the view gets no sendInfoResult in this case.
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // On network failure, loading stops and false is reported, provided the
                        // view is still attached.
                        if (mView == null) return;
                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }
                });
    }
}
