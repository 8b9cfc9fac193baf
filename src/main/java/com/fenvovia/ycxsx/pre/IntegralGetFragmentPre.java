/*
 * Loads the history of points the user has earned, one page at a time, and shows it in a list.
 * Each call posts the user id and page number as JSON through baseModel. Page 1 clears the rows
 * held in mDatas, and each later page appends to them. The adapter is built on the first
 * successful reply and passed to the view with the page count. It turns each row's numeric type
 * into a sentence that describes how the points were earned.
 */
package com.fenvovia.ycxsx.pre;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.IntegralGetDetail;
import com.fenvovia.ycxsx.ctr.IntegralGetFragmentCtr;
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

public class IntegralGetFragmentPre extends IntegralGetFragmentCtr.Presenter {

    /**
     * Created on the first successful reply. Later pages only call notifyDataSetChanged on it.
     */
    private CommonAdapter<IntegralGetDetail.DataBean.ResultBean> mIntegralAdapter;
    /**
     * The list the adapter reads from. It is cleared on page 1 and appended to on later pages, and
     * it is never reassigned.
     */
    private List<IntegralGetDetail.DataBean.ResultBean> mDatas = new ArrayList<>();
    /**
     * Despite its name, this method requests the earned-points history through
     * getIntegralGetDetail.
     */
    @Override
    public void getIntegralConsumeDetail(final int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The stored user id is sent as it is, including -1.
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("startRow", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getIntegralGetDetail(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<IntegralGetDetail>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                // Returns if the view is gone. Otherwise the refresh indicator stops and the list
                // is left unchanged.
                if (mView == null){return;}
                mView.finishResh();
            }

            @Override
            public void onSuccess(final IntegralGetDetail response) {
                if (mView == null){return;}
                mView.finishResh();
                if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200")){
                    // On page 1 a reply with no data object shows a "no records" toast and the
                    // empty state, then returns before the adapter is built or refreshed.
                    if(pageNum == 1) {
                        mDatas.clear();
                        if(CommonUtils.isEmpty(response.getData())) {
                            ToastUitl.showShort("暂无获取记录");
                            mView.setEmpty(true);return;
                        }
                    }
                    // Adds this page's rows. For example, 10 rows from page 1 and 5 rows from page
                    // 2 give 15 rows in total.
                    if(CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getResult())){
                        mDatas.addAll(response.getData().getResult());
                    }
                    if(mDatas.size()>0){ mView.setEmpty(false);}else {mView.setEmpty(true);}
                    if(mIntegralAdapter != null) {
                        // On a refresh that leaves no rows at all, the "no records" toast is shown
                        // again.
                        if(CommonUtils.isEmpty(mDatas))ToastUitl.showShort("暂无获取记录");
                        mIntegralAdapter.notifyDataSetChanged();
                    }else {
                        mIntegralAdapter = new CommonAdapter<IntegralGetDetail.DataBean.ResultBean>(mContext,R.layout.item_yibei_recharge,mDatas) {
                            @Override
                            protected void convert(ViewHolder holder, IntegralGetDetail.DataBean.ResultBean integralBean, final int position) {
                                try {
                                    SuperTextView superTextView = holder.getView(R.id.yibei_recharge_num);
                                    superTextView.setLeftTextIsBold(true);
                                    superTextView.setRightTextIsBold(true);
                                    // Types 1 to 6 each choose a fixed sentence. In order they
                                    // are: the registration gift, a course share, a newly
                                    // registered user, watching a course, listening to a course,
                                    // and a friend's purchase. Types outside 1 to 6 set no left
                                    // text.
                                    if(integralBean.getType() ==1){
                                        superTextView.setLeftString("恭喜您注册成功，获赠初始积分");
                                    }else if(integralBean.getType() ==2){
                                        superTextView.setLeftString("分享课程赠送积分");
                                    }else if(integralBean.getType() ==3){
                                        // Type 3 puts the nickname before the phone number only
                                        // when the nickname is non-null. Otherwise only the phone
                                        // number is shown.
                                        if(integralBean.getNickname()!=null ){
                                            superTextView.setLeftString( "新用户"+integralBean.getNickname()+" "+integralBean.getPhone()+"注册成功");
                                        }else {
                                            superTextView.setLeftString( "新用户"+integralBean.getPhone()+"注册成功");
                                        }
                                    }else if(integralBean.getType() ==4){
                                        superTextView.setLeftString ("观看《"+integralBean.getCourseName()+"》课程" );
                                    }else if(integralBean.getType() ==5){
                                        superTextView.setLeftString( "收听《"+integralBean.getCourseName()+"》课程");
                                    }else if(integralBean.getType() ==6){
                                        // Type 6 swaps a null nickname for an empty string, so the
                                        // phone number follows straight after it.
                                        superTextView.setLeftString("您的好友"+(integralBean.getNickname()!=null ? integralBean.getNickname() : "")+integralBean.getPhone()+"购买《"+integralBean.getCourseName()+"》");
                                    }
                                    // The right text is the amount with a plus sign in front. Any
                                    // exception thrown while binding is caught here, so one bad
                                    // row does not stop the rest of the list from binding.
                                    superTextView.setRightString("+"+ integralBean.getAmountMoney());
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy MM.dd HH:mm:ss", Locale.getDefault());
                                    holder.setText(R.id.yibei_recharge_date, TimeUtils.millis2String(integralBean.getCreatetime(),format));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        // The page count is taken from the first successful reply only.
                        mView.setRecyIntegral(mIntegralAdapter,response.getData().getPages());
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
