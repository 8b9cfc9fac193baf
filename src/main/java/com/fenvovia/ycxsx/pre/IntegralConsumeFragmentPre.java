/*
 * Loads the user's points-spending history one page at a time and shows it in a list. Each call
 * posts the user id and page number as JSON through baseModel and handles the reply on the view's
 * lifecycle. Page 1 clears the rows held in mDatas, and each later page adds to them. The adapter
 * is built on the first successful reply and handed to the view together with the total page
 * count. Later replies only refresh the adapter.
 */
package com.fenvovia.ycxsx.pre;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.IntegralConsumDetail;
import com.fenvovia.ycxsx.ctr.IntegralConsumeFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.TimeUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralConsumeFragmentPre extends IntegralConsumeFragmentCtr.Presenter {

    /**
     * Created once, on the first successful reply, and reused after that, so the view receives it
     * through setRecyIntegralConsume only once.
     */
    private CommonAdapter<IntegralConsumDetail.DataBean.ResultBean> mConsumAdapter;
    /**
     * Holds the rows of every page loaded so far. The adapter keeps this same list, which is why
     * it is cleared and appended to and never replaced.
     */
    private List<IntegralConsumDetail.DataBean.ResultBean> mDatas = new ArrayList<>();

    @Override
    public void getIntegralConsumeDetail(final int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An id of -1 marks a logged-out user. An empty string is sent as userId in that case,
            // in place of -1.
            if (SPOperation.getUID(mContext) == -1) {
                jsonObject.put("userId", "");
            } else {
                jsonObject.put("userId", SPOperation.getUID(mContext));
            }
            // The page number is sent as "startRow" as it is, so page 1 sends 1.
            jsonObject.put("startRow", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        // bindToLifecycle ties the request to the view's lifecycle, so the reply is handled only
        // while that lifecycle allows it.
        baseModel.getIntegralConsumeDetail(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<IntegralConsumDetail>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                // Returns early if the view is already detached. Otherwise the refresh indicator
                // is stopped, and the rows stay as they were.
                if (mView == null){return;}
                mView.finishResh();
            }

            @Override
            public void onSuccess(final IntegralConsumDetail response) {
                if (mView == null){return;}
                mView.finishResh();
                // Only code "200" counts as success. Any other reply shows its message, or a
                // generic busy text if it has none.
                if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200")){
                    // Page 1 starts over. If the reply has no data object, the empty state is
                    // shown and the method returns before it touches the adapter.
                    if(pageNum == 1) {
                        mDatas.clear();
                        if(CommonUtils.isEmpty(response.getData())) {
                            mView.setEmpty(true);return;
                        }
                    }
                    // Appends the page's rows. For example, if page 1 returns 10 rows and page 2
                    // returns 10 rows, the list ends up with 20.
                    if(CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getResult())){
                        mDatas.addAll(response.getData().getResult());
                    }
                    // The empty state follows the total number of rows held, not the size of this
                    // page.
                    if(mDatas.size()>0){ mView.setEmpty(false);}else {mView.setEmpty(true);}
                    if(mConsumAdapter != null) {
                        mConsumAdapter.notifyDataSetChanged();
                    }else {
                        mConsumAdapter = new CommonAdapter<IntegralConsumDetail.DataBean.ResultBean>(mContext,R.layout.item_yibei_consume,mDatas) {
                            @Override
                            protected void convert(ViewHolder holder, IntegralConsumDetail.DataBean.ResultBean consumBean, final int position) {
                                try {
                                    SuperTextView superTextView = holder.getView(R.id.yibei_consume_num);
                                    superTextView.setLeftTextIsBold(true);
                                    superTextView.setRightTextIsBold(true);
                                    // A row with no course name gets an empty left text. Otherwise
                                    // the left text is a purchase label followed by the course
                                    // name, and the right text is the amount with a minus sign in
                                    // front.
                                    superTextView .setLeftString(consumBean.getCourseName() == null?"":"购买 "+consumBean.getCourseName())
                                            .setRightString("-"+ consumBean.getAmountMoney());
                                    // Each creation time is shown as year, then month.day, then
                                    // the time of day, formatted with the device's default locale.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy MM.dd HH:mm:ss", Locale.getDefault());
                                    holder.setText(R.id.yibei_consume_date, TimeUtils.millis2String(consumBean.getCreatetime(),format));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // The page count from this first reply is the only one passed to the view.
                        // It is not sent again on later pages.
                        mView.setRecyIntegralConsume(mConsumAdapter,response.getData().getPages());
                    }

                }else if(CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())){
                    ToastUitl.showShort(response.getMessage());
                }else {
                    ToastUitl.showShort("服务繁忙~");
                }
            }
        });
    }
}
