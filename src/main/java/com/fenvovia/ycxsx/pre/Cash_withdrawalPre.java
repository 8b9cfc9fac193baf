/*
 * Presenter for a withdrawal screen. It loads a list of withdrawal amounts and builds a grid
 * adapter, where the tapped cell is kept in `select` and reported to the view. It also runs the
 * WeChat steps: token from an auth code, user info from the token, then registration of that user.
 * It can log in by unionId, submit a withdrawal amount in fen, and fetch the account balance. Each
 * call posts JSON through baseModel, most are bound to the view lifecycle, and results return
 * through mView; only getWxInfo chains onward itself, calling insertUser after a valid reply.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalDicBean;
import com.fenvovia.ycxsx.bean.SmallChangeBean;
import com.fenvovia.ycxsx.bean.WXLoginBean;
import com.fenvovia.ycxsx.bean.WithdrawalDicBean;
import com.fenvovia.ycxsx.ctr.Cash_withdrawalCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class Cash_withdrawalPre extends Cash_withdrawalCtr.Presenter {


    /**
     * Rebuilt on every successful amount load; the click handler inside it reads this field to
     * refresh all cells.
     */
    private CommonAdapter<CashWithdrawalDicBean.DataBean> MyAdapter;
    /**
     * Index of the highlighted amount. It starts at 0, so the first amount shows as chosen before
     * any tap, and it is kept when the adapter is rebuilt.
     */
    private int select = 0;

    /**
     * Sends an empty JSON object "{}" as the body; screen_width is captured by the adapter so each
     * cell is a third of that width.
     */
    @Override
    public void getCashWithdrawalDic(final int screen_width) { //获取提现金额字典
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getCashWithdrawalDic(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<CashWithdrawalDicBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) return;
                    }

                    @Override
                    public void onSuccess(final CashWithdrawalDicBean response) {
                        if (mView == null) return;
                        // Only code "200" with a non-empty data list goes on; any other reply
                        // leaves the view without data or an adapter, and nothing is shown.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setdata(response);
                            MyAdapter = new CommonAdapter<CashWithdrawalDicBean.DataBean>(mContext, R.layout.cash_withdrawal_item, response.getData()) {
                                // Left empty because all binding happens in the onBindViewHolder
                                // override below, so highlight and size are re-applied on every
                                // bind.
                                @Override
                                protected void convert(ViewHolder holder, CashWithdrawalDicBean.DataBean item, int position) {
                                }

                                @Override
                                public void onBindViewHolder(ViewHolder holder, final int position) {
                                    super.onBindViewHolder(holder, position);

                                    TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                                    RelativeLayout rel_1 = holder.itemView.findViewById(R.id.rel_1);
                                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);


                                    // Cell highlight and tick icon follow the shared select index,
                                    // so a single notifyDataSetChanged moves the highlight.
                                    if (position == select) {

                                        rel_1.setBackgroundResource(R.drawable.ba_daba8e);
                                        img_icon.setVisibility(View.VISIBLE);
                                    } else {
                                        rel_1.setBackgroundResource(R.drawable.ba_c9c9c9);
                                        img_icon.setVisibility(View.GONE);

                                    }
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_1.getLayoutParams();
                                    layoutParams.height = DisplayUtils.dp2px(mContext, 60);
                                    // Integer pixel maths, e.g. screen_width 1080 at density 3:
                                    // dp2px(20)=60, so width = 1080/3 - 60 = 300 px and height =
                                    // dp2px(60) = 180 px.
                                    layoutParams.width = screen_width / 3 - DisplayUtils.dp2px(mContext, 20);
                                    rel_1.setLayoutParams(layoutParams);

                                    // Reads from response.getData(), the same list handed to the
                                    // adapter, and adds the yuan suffix.
                                    tv_Num.setText(response.getData().get(position).getMoney() + "元");


                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //埋点：点击单个提现金额
                                            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0025", "4", "提现金额选项", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                                            // Order matters: store the index, tell the view which
                                            // amount is chosen, then rebind every cell so the old
                                            // highlight is cleared.
                                            select = position;
                                            mView.set_select(position);
                                            MyAdapter.notifyDataSetChanged();
                                        }
                                    });

                                }
                            };
                            mView.setadapter(MyAdapter);

                        }


                    }
                });
    }


    @Override
    public void getWXToKenInfo(String code) { //获取微信token
        // Offline shows a toast; an empty code returns silently, and in both cases no loading
        // indicator is shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        if (CommonUtils.isEmpty(code)) {
            return;
        }
        // Shown before the request; both onFail and onSuccess stop it.
        mView.showLoading("正在加载");
        baseModel.getWXToKenInfo(code)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) return;
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (mView == null) return;
                        mView.stopLoading();
                        try {
                            // Parses the raw body with fastjson; a read or parse error is only
                            // printed, so the view gets no result but loading is already stopped.
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.string());
                            mView.getWXToKenInfoResult(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Override
    public void tixian(double price) { //提现
        // Uses userId and openId from SPOperation, so a user id and openid are expected to be
        // stored by this point.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        // Converts yuan to fen and rounds away floating error, e.g. 0.3 * 100 =
        // 30.000000000000004, which Math.round makes 30 and then sends as 30.0.
        jsonObject.put("price", (double) Math.round(price * 100));   //元为单位  转成分
        jsonObject.put("openId", SPOperation.getOpenid(mContext));
        jsonObject.put("deviceType", 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Posts the withdrawal payload through baseModel.getWithdrawalDic; the reply goes to the
        // view whatever its code, and the view decides the outcome.
        baseModel.getWithdrawalDic(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<WithdrawalDicBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("服务繁忙~");
                    }

                    @Override
                    public void onSuccess(WithdrawalDicBean response) {
                        mView.settixian(response);
                    }
                });
    }

    @Override
    public void getWxInfo(String access_token, String openid) { //获取微信用户信息
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Empty token or openid returns with no message; both result paths call stopLoading.
        if (CommonUtils.isEmpty(access_token) || CommonUtils.isEmpty(openid)) return;
        baseModel.getWxInfo(access_token, openid)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (mView == null) return;
                        mView.stopLoading();
                        try {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.string());
                            // A reply with no unionid is dropped: the view is not told and no user
                            // is registered.
                            if (CommonUtils.isEmpty(jsonObject) || CommonUtils.isEmpty(jsonObject.getString("unionid"))) {
                                return;
                            }
                            mView.getWxInfoResult(jsonObject);

                            // The same parsed object is passed on for registration after the view
                            // has handled it.
                            insertUser(jsonObject);//注册微信用户信息
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }

    @Override
    public void insertUser(com.alibaba.fastjson.JSONObject jsonObject) {
        // Silently skipped when offline; no toast is shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        // Missing WeChat fields come through getString as null; fastjson's toJSONString leaves
        // null map values out by default.
        HashMap map = new HashMap<>();
        map.put("unionId", jsonObject.getString("unionid"));  //用户唯一标识
        map.put("wxNickName", jsonObject.getString("nickname"));   //用户名
        map.put("wxHeadImg", jsonObject.getString("headimgurl"));  //用户头像
        map.put("wxOpenId", jsonObject.getString("openid"));
        map.put("wxSex", jsonObject.getString("sex"));
        // userSource is a fixed "7" and userId is sent as a string.
        map.put("userSource", 7 + "");
        map.put("userId", SPOperation.getUID(mContext) + "");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), com.alibaba.fastjson.JSONObject.toJSONString(map));
        // Not bound to the view lifecycle, and both outcomes are ignored.
        baseModel.insertUser(requestBody)
                .subscribe(new DefaultObserver<BaseBean>() {

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                    }
                });
    }

    @Override
    public void wechatLogin(String unionId) { //登录
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("unionId", unionId);
        jsonObject.put("parentId", SPOperation.getParentid(mContext));
        jsonObject.put("promoterId", SPOperation.getPromotersid(mContext));
        // seriesId is always 0 in this request.
        jsonObject.put("seriesId", 0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.wechatLogin(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<WXLoginBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(WXLoginBean response) {
                        // Loading is stopped before the reply is inspected, so every outcome hides
                        // it.
                        mView.stopLoading();
                        if (response != null) {
                            WXLoginBean.DataBean dataBean = response.getData();
                            // Code "200" with a data id, and code "300", both call settixian2. Any
                            // other code toasts the server message, or the fallback text if it is
                            // empty. A null reply shows the busy toast.
                            if (response.getCode().equals("200") && CommonUtils.isNotEmpty(dataBean) && CommonUtils.isNotEmpty(dataBean.getId())) {
                                mView.settixian2();
                            } else if (response.getCode().equals("300")) {
                                mView.settixian2();
                            } else {
                                if (CommonUtils.isNotEmpty(response.getMessage())) {
                                    ToastUitl.showShort(response.getMessage());
                                } else {
                                    ToastUitl.showShort("提现失败");
                                }
                            }
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }

                    }
                });
    }


    @Override
    public void getMyMoney() {
        // Skipped when no user id is stored (UID -1) or when offline; neither case shows a
        // message.
        if (SPOperation.getUID(mContext) == -1) return;
        if (!NetWorkUtils.isNetworkConnected(mContext)) return;
        com.alibaba.fastjson.JSONObject mjsonobject = new com.alibaba.fastjson.JSONObject();
        mjsonobject.put("userId", SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mjsonobject.toString());
        baseModel.getUserAccount(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<SmallChangeBean>() {
                    @Override
                    public void onSuccess(SmallChangeBean response) {
                        // Non-"200" codes and null data are ignored, so the balance is only
                        // updated on a full success.
                        if (response == null || !response.getCode().equals("200")) {
                            return;
                        }
                        if (null == response.getData()) return;
                        mView.setMoney(response.getData().getSmallChange());
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
