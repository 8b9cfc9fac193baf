/*
 * Loads the current user's recharge history into a list, and tells mView when refreshing ends and
 * whether to show the empty state. The reply is copied into mDatas, the same list the adapter was
 * built on. Later loads therefore refresh rows in place through notifyDataSetChanged instead of
 * building a new adapter.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.YibeiRechargeDetail;
import com.fenvovia.ycxsx.ctr.YibeiRechargeFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class YibeiRechargeFragmentPre extends YibeiRechargeFragmentCtr.Presenter {

    /**
     * Created on the first successful load only; later loads reuse it.
     */
    private CommonAdapter<YibeiRechargeDetail.DataBean> mRechargeAdapter;
    /**
     * Backing list shared with mRechargeAdapter. It must be changed in place, never reassigned, or
     * the adapter would no longer see new rows.
     */
    private List<YibeiRechargeDetail.DataBean> mDatas = new ArrayList<>();

    @Override
    public void getRechargeDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getRechargeDetail(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<YibeiRechargeDetail>() {
                    @Override
                    public void onSuccess(final YibeiRechargeDetail response) {
                        // Refreshing is stopped first, so it ends even when the reply is not 200.
                        mView.finishResh();
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            // A reply with empty data does not clear mDatas, so rows from an
                            // earlier load stay. For example, 3 loaded rows followed by an empty
                            // reply leave 3 rows and call setEmpty(false).
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mDatas.clear();
                                mDatas.addAll(response.getData());
                            }
                            if (mDatas.size()>0){
                                mView.setEmpty(false);
                            }else {
                                mView.setEmpty(true);
                            }
                            // With an adapter already attached, the in-place change to mDatas is
                            // enough, so it is notified and the method returns before building
                            // another.
                            if (mRechargeAdapter != null) {
                                mRechargeAdapter.notifyDataSetChanged();
                                return;
                            }

                            mRechargeAdapter = new CommonAdapter<YibeiRechargeDetail.DataBean>(mContext, R.layout.item_yibei_recharge, mDatas) {
                                @Override
                                protected void convert(final ViewHolder holder, YibeiRechargeDetail.DataBean rechargeBean, final int position) {
                                    try {
                                        SuperTextView superTextView = holder.getView(R.id.yibei_recharge_num);
                                        superTextView.setLeftTextIsBold(true);
                                        superTextView.setRightTextIsBold(true);
                                        superTextView.setLeftString("充值成功");
                                        // A price of 50 shows as "+ 50壹贝" next to the bold success
                                        // label.
                                        superTextView.setRightString("+ " + rechargeBean.getPrice() + "壹贝");
                                        // A new formatter is built per row with the device locale;
                                        // it turns createTime millis into year, month.day and
                                        // time.
                                        final SimpleDateFormat sdf = new SimpleDateFormat(
                                                "yyyy MM.dd HH:mm:ss",
                                                Locale.getDefault()
                                        );
                                        holder.setText(R.id.yibei_recharge_date, TimeUtils.millis2String(rechargeBean.getCreateTime(), sdf));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            mView.setRecyRecharge(mRechargeAdapter);
                        }else {
                            // A non-200 reply or a failure shows the empty state only if nothing
                            // was loaded before; existing rows stay visible.
                            if (mDatas.size()==0){
                                mView.setEmpty(true);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mDatas.size()==0){
                            mView.setEmpty(true);
                        }
                        mView.finishResh();
                    }
                });
    }

}
