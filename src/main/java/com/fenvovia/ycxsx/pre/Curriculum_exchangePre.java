/*
 * Runs an exchange-voucher screen: it lists the user's vouchers with multi-select, redeems
 * selected vouchers against a course, and submits a course sign-up form. getdata fetches the
 * vouchers, keeps one selected flag per row in list_po, and passes list_po to the view through
 * setselect after every tap. duihuan1 sends the money, the course id and two voucher ids joined by
 * a comma. yiBeiConsume sends contact and job details and reports through getConsumeResult. Each
 * method quietly returns, with no toast or callback, when getUID returns -1 or the network is
 * down.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaomingBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalBean;
import com.fenvovia.ycxsx.bean.employCashWithdrawalBean;
import com.fenvovia.ycxsx.ctr.Curriculum_exchangeCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Curriculum_exchangePre extends Curriculum_exchangeCtr.Presenter {
    /**
     * Adapter over the fetched vouchers, created on each successful getdata and redrawn when a row
     * is tapped.
     */
    private CommonAdapter<CashWithdrawalBean.DataBean> MyAdapter;
    /**
     * Selection flags indexed by adapter position: list_po.get(i) is true when row i is ticked.
     * Rows read it by position, so it needs an entry for every row.
     */
    private List<Boolean> list_po = new ArrayList<>();

    @Override
    public void getdata() {
        // getUID returning -1 is treated as no signed-in user, so the request is skipped.
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getMyCashWithdrawal(body)
                .compose(mView.<CashWithdrawalBean>bindToLifecycle())
                .subscribe(new DefaultObserver<CashWithdrawalBean>() {

                    @Override
                    public void onSuccess(CashWithdrawalBean response) {
                        try {
                            // Requires code "200" and non-empty data. Any exception raised in this
                            // handler, such as a missing nested field, is caught and printed, and
                            // the view is left unchanged.
                            if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                                // With rows, the view is told the list is not empty and one false
                                // flag is appended per row, so three vouchers append three false
                                // entries. An empty list sets the empty state instead.
                                if (response.getData().size() > 0) {
                                    mView.setEmpty(false);
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        list_po.add(false);
                                    }
                                } else {
                                    mView.setEmpty(true);
                                }
                                // The adapter is built even for an empty list. convert is left
                                // blank because onBindViewHolder fills every field itself.
                                MyAdapter = new CommonAdapter<CashWithdrawalBean.DataBean>(mContext, R.layout.curriculum_exchange_item, response.getData()) {
                                    @Override
                                    protected void convert(ViewHolder holder, CashWithdrawalBean.DataBean audioList, int position) {

                                    }

                                    @Override
                                    public void onBindViewHolder(final ViewHolder holder, final int position) {
                                        super.onBindViewHolder(holder, position);
                                        ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                                        TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                                        TextView tv_haveTime = holder.itemView.findViewById(R.id.tv_haveTime);
                                        TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                                        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                        TextView tv_user = holder.itemView.findViewById(R.id.tv_user);
                                        // Name, amount and validity come from the nested
                                        // exchangeCertificate, while the acquisition date uses the
                                        // voucher's own createTime. Validity reads "有效期至" followed
                                        // by start~end, both formatted yyyy-MM-dd.
                                        tv_des.setText(response.getData().get(position).getExchangeCertificate().getExchangeCertificateName());
                                        tv_haveTime.setText("获取时间:" + CommonUtils.timeStamp2Date(response.getData().get(position).getCreateTime(), "yyyy-MM-dd"));
                                        tv_Num.setText(response.getData().get(position).getExchangeCertificate().getMoney());
                                        tv_time.setText("有效期至" + CommonUtils.timeStamp2Date(response.getData().get(position).getExchangeCertificate().getStarttime(), "yyyy-MM-dd") + "~" + CommonUtils.timeStamp2Date(response.getData().get(position).getExchangeCertificate().getEndtime(), "yyyy-MM-dd"));
                                        // State 0 shows 立即使用 in ARGB 0xffc5a47e. Any other state
                                        // shows 已使用 in ARGB 0xffa9a9a9.
                                        if (response.getData().get(position).getExchangeCertificate().getState() == 0) {
                                            tv_user.setText("立即使用");
                                            tv_user.setTextColor(0xffc5a47e);
                                        } else {
                                            tv_user.setText("已使用");
                                            tv_user.setTextColor(0xffa9a9a9);
                                        }
                                        // The check background is set from the row's flag on every
                                        // bind, so a recycled row shows its own state.
                                        if (list_po.get(position)) {
                                            img_check.setBackgroundResource(R.drawable.exchange_check);
                                        } else {
                                            img_check.setBackgroundResource(R.drawable.exchange_normal);
                                        }
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //当前项是否已经选中，否。则为选中。是则为取消选中
                                                if (list_po.get(position)) {
                                                    list_po.set(position, false);
                                                } else {
                                                    list_po.set(position, true);
                                                }
                                                // Rebinding every row redraws the check backgrounds.
                                                // The view then receives the list_po list itself,
                                                // holding one flag per row.
                                                MyAdapter.notifyDataSetChanged();
                                                mView.setselect(list_po);
                                            }
                                        });
                                    }
                                };
                                mView.setdata(MyAdapter, response);
                            }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }


                    }

                    // Fetch failures are silent.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void duihuan1(String money, String courseId, List<String> cashWithdrawalIdList) {
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPOperation.getUID(mContext));
            object.put("money", money);
            object.put("courseId", courseId);
            // The ids are joined into one string, so ["11", "12"] is sent as "11,12".
            object.put("cashWithdrawalIdList", cashWithdrawalIdList.get(0) + "," + cashWithdrawalIdList.get(1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.employCashWithdrawal(body)
                .compose(mView.<employCashWithdrawalBean>bindToLifecycle())
                .subscribe(new DefaultObserver<employCashWithdrawalBean>() {

                    @Override
                    public void onSuccess(employCashWithdrawalBean response) {
                        try {
                            // Only code "200" calls setSucceass1. Other codes and network failures
                            // show 失败 with no callback.
                            if (response.getCode().equals("200")) {

                                // setSucceass1 takes no arguments, so the view learns only that
                                // the redemption succeeded.
                                mView.setSucceass1();
                            } else {
                                ToastUitl.showShort("失败");
                            }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }


                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                    }
                });
    }

    @Override
    public void yiBeiConsume(String courseId, String name, String phone, String companyName, String zhiwei) {
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPOperation.getUID(mContext));
            object.put("phone", phone);
            object.put("courseId", courseId);
            object.put("companyName", companyName);
            object.put("job", zhiwei);
            object.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.add_baoming(body)
                .compose(mView.<BaomingBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaomingBean>() {

                    @Override
                    public void onSuccess(BaomingBean response) {
                        try {
                            // Only a non-null reply with code "200" reports true. Any other reply
                            // shows a 失败 toast and reports false.
                            if (response != null && response.getCode().equals("200")) {
                                mView.getConsumeResult(true);
                            } else {
                                ToastUitl.showShort("失败");
                                mView.getConsumeResult(false);
                            }
                        } catch (Exception e) {
                            // An exception while handling the reply also reports false, after a
                            // busy toast, so every delivered reply ends in a getConsumeResult
                            // call.
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                            mView.getConsumeResult(false);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // On network failure, false is reported with no toast, and only if the
                        // view is still attached.
                        if (mView == null) return;
                        mView.getConsumeResult(false);
                    }
                });
    }
}
