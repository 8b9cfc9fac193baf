/*
 * Loads the stored user's 壹贝 consumption history and shows it in a RecyclerView. One adapter is
 * created on the first successful load and refreshed by notify on later loads. getConsumeDetail
 * sends the user id as JSON through baseModel, with the call bound to the view lifecycle. Every
 * response ends the view's refresh. A "200" response replaces mDatas when its data is non-empty.
 * The empty flag follows mDatas, so rows from an earlier load survive failures and empty replies.
 * Each row's left and right text depends on product type and pay type, and the date comes from
 * createTime.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.YibeiComsumeDetail;
import com.fenvovia.ycxsx.ctr.YibeiConsumeFragmentCtr;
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

public class YibeiConsumeFragmentPre extends YibeiConsumeFragmentCtr.Presenter {

   /**
    * Created once and reused; it holds the mDatas reference, which is why mDatas is cleared and
    * refilled rather than reassigned.
    */
   private CommonAdapter<YibeiComsumeDetail.DataBean> mConsumAdapter;
    /**
     * Shared backing list for the adapter; its size also decides the empty state on failure.
     */
    private List<YibeiComsumeDetail.DataBean> mDatas = new ArrayList<>();
    /**
     * There is no connectivity check here; the request is always attempted.
     */
    @Override
    public void getConsumeDetail() {

        JSONObject dataJson = new JSONObject();
        // A uid of -1 is sent as an empty-string userId instead of the number.
        if (SPOperation.getUID(mContext) == -1) {
            dataJson.put("userId", "");
        } else {
            dataJson.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        dataJson.toString());
        baseModel.getConsumeDetail(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<YibeiComsumeDetail>() {

            @Override
            public void onFail(ExceptionReason erroe) {
                // The empty state is shown only if nothing has been loaded yet, so a failed
                // refresh keeps existing rows visible.
                if (mDatas.size() == 0 )
                    mView.setEmpty(true);
                mView.finishResh();
            }

            @Override
            public void onSuccess(final YibeiComsumeDetail response) {
                // Refresh ends first so the indicator stops whatever the response holds.
                mView.finishResh();

                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {

                    // Null data keeps the previous rows. For example, 8 rows loaded earlier
                    // followed by a "200" reply with null data still shows 8.
                    if(CommonUtils.isNotEmpty(response.getData())){
                        mDatas.clear();
                        mDatas.addAll(response.getData());
                    }
                    if (mDatas.size() > 0) {
                        mView.setEmpty(false);
                    } else {
                        mView.setEmpty(true);
                    }

                    // The first success creates and hands over the adapter; later successes only
                    // call notifyDataSetChanged on it.
                    if (mConsumAdapter == null) {
                        mConsumAdapter = new CommonAdapter<YibeiComsumeDetail.DataBean>(mContext, R.layout.item_yibei_consume, mDatas) {
                            @Override
                            protected void convert(final ViewHolder holder, final YibeiComsumeDetail.DataBean consumBean, int position) {

                            // Any exception while binding a row is printed and leaves that row
                            // partly filled instead of crashing the list.
                            try{
                                SuperTextView textView = holder.getView(R.id.yibei_consume_num);
                                textView.setLeftTextIsBold(true);
                                textView.setRightTextIsBold(true);

                                // Product type 3 always gets the gift-card purchase label; pay
                                // type 1 shows the amount in 元, 2 in 壹贝, and any other value
                                // leaves the right text empty.
                                if (consumBean.getProductType() == 3) {
                                    if (consumBean.getPayType() == 1){
                                        textView.setRightString("- "+consumBean.getPayPrice()+"元");
                                        textView.setLeftString("购买礼品卡 ");
                                    }else if (consumBean.getPayType() == 2){
                                        textView.setRightString("- "+consumBean.getPayPrice()+"壹贝");
                                        textView.setLeftString("购买礼品卡 ");
                                    }else {
                                        textView.setRightString("");
                                        textView.setLeftString("购买礼品卡 ");
                                    }

                                }else {
                                    // For other products, pay type 5 shows a blank right side with
                                    // the exchange label. Types 1 and 2 show the amount with the
                                    // purchase label, and anything else shows an empty right side
                                    // with the exchange label. A null series title gives an empty
                                    // left text in every branch.
                                    if (consumBean.getPayType() == 5) { //兑换

                                        textView.setRightString(" ");
                                        textView.setLeftString(consumBean.getSeriesTitle()!=null?"兑换 "+consumBean.getSeriesTitle():"");


                                    }else if (consumBean.getPayType()== 1) { //人民币

                                        textView.setRightString( "- "+consumBean.getPayPrice()+"元");

                                        textView.setLeftString(consumBean.getSeriesTitle()!=null?"购买 "+consumBean.getSeriesTitle():"");

                                    }else if (consumBean.getPayType()==2) { //壹贝

                                        textView.setRightString("- "+consumBean.getPayPrice()+"壹贝");
                                        textView.setLeftString(consumBean.getSeriesTitle()!=null?"购买 "+consumBean.getSeriesTitle():"");

                                    } else {
                                        textView.setRightString("");
                                        textView.setLeftString(consumBean.getSeriesTitle()!=null?"兑换 "+consumBean.getSeriesTitle():"");
                                    }
                                }

                                // A new formatter is built per row with the device's default
                                // locale, and createTime is passed to TimeUtils as milliseconds.
                                String pattern = "yyyy MM.dd HH:mm:ss";
                                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                                String date = TimeUtils.millis2String(consumBean.getCreateTime(), format);
                                holder.setText(R.id.yibei_consume_date, date);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            }
                        };
                        mView.setRecyComsume(mConsumAdapter);
                    } else
                        mConsumAdapter.notifyDataSetChanged();
                }else {
                    // Non-"200" replies mark the view empty only when no rows were loaded before.
                    if (mDatas.size() == 0 )
                        mView.setEmpty(true);
                }
            }
        });

    }
}
