/*
 * Presenter for the coupon screen: it loads the user's coupons page by page into one shared list,
 * builds a RecyclerView adapter with a spacer footer, and hands it to the view. Each network call
 * first checks connectivity, posts a hand-built JSON body, and is tied to the view's lifecycle
 * through compose. Row buttons call back into this presenter: delete runs delete_coupon, which
 * removes the row from ticketList and refreshes footerWrapper. The use button either opens an
 * introduction screen directly or calls getlistUsingCoupon to find the courses a coupon applies
 * to. Expand state for each row lives in show_Map, and deletion expects getlistPersonalCoupon to
 * have built footerWrapper first.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ActivityVoucher;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.SelectCouponCourse;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.listPersonalCouponBean;
import com.fenvovia.ycxsx.bean.listUsingCouponBean;
import com.fenvovia.ycxsx.ctr.ActivityVoucherCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.SwipeMenuLayout;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list, the adapter and the wrapper for the life of the presenter, so later pages and
 * deletions work on the same objects the first page created.
 */
public class ActivityVoucherPre extends ActivityVoucherCtr.Presenter {
    //优惠券列表
    private List<listPersonalCouponBean.DataBean.ResultBean> ticketList = new ArrayList<>();
    /**
     * Wraps commonAdapter so the spacer footer is added; a null value means no adapter has been
     * built yet, and loading page 1 resets it to null so a fresh adapter is created.
     */
    private HeaderAndFooterWrapper footerWrapper;
    /**
     * Adapter over ticketList itself, not a copy, so adding to or removing from ticketList and
     * then notifying footerWrapper is enough to refresh the rows.
     */
    private CommonAdapter commonAdapter;
    /**
     * 展开收起
     */
    Map<Integer, Boolean> show_Map = new HashMap<>();

    /**
     * Deletes virtual tickets by id string and, on success, closes the swiped row and drops the
     * item at position from ticketList. It returns silently with no network, and a failed call
     * leaves the list unchanged.
     */
    @Override
    public void deletTicket(SwipeMenuLayout view, String virtualIds, int position) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // A UID of -1 is sent as an empty userId string rather than the number, the same rule
            // used when loading coupons and deleting a coupon.
            if (SPOperation.getUID(mContext) == -1) {
                jsonObject.put("userId", "");
            } else {
                jsonObject.put("userId", SPOperation.getUID(mContext));
            }
            jsonObject.put("virtualIds", virtualIds);
            jsonObject.put("deleteWhere", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The response is only acted on while the view's lifecycle allows it, because of the
        // compose with bindToLifecycle.
        baseModel.deleteTicket(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Success here is recognised only by the exact code string
                        // GLOBALSUCCESS_200, unlike delete_coupon which checks for "200".
                        if (CommonUtils.isNotEmpty(baseBean) && baseBean.getCode().equals("GLOBALSUCCESS_200")) {
                            //优惠券删除成功
                            view.quickClose();
                            // Close the swipe menu before removing, then notify the wrapper so the
                            // footer position is recomputed along with the rows.
                            ticketList.remove(position);
                            footerWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Redeems an exchange code for the logged-in user and reports the outcome with a toast;
     * nothing is reloaded here, so the coupon list on screen is not refreshed by this method.
     */
    @Override
    public void userVoucherCode(String changeCode) {
        // With no login, the screen itself is closed; mContext must be an ActivityVoucher for this
        // cast to succeed.
        if (!isLogin()) {
            ((ActivityVoucher) mContext).finish();
            return;
        } else {
            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                return;
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", SPOperation.getUID(mContext));
                    jsonObject.put("changeCode", changeCode);
                    jsonObject.put("changeWhere", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                // Any network or parse failure ends up in onFail and shows the generic failure
                // toast, while server-side rejections arrive in onSuccess with a code.
                baseModel.byCode(requestBody).compose(mView.bindToLifecycle())
                        .subscribe(new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(DefaultObserver.ExceptionReason erroe) {
                                ToastUitl.showShort("兑换失败");
                            }

                            @Override
                            public void onSuccess(BaseBean response) {
                                // A null or empty response shows no toast at all.
                                if (CommonUtils.isEmpty(response)) {
                                    return;
                                }
                                // Each known code gets its own message: 200 success, 201 course
                                // already bought, 202 code already used, 203 code expired or void,
                                // 401 code not found; any other code falls to the final branch.
                                if (response.getCode().equals("200")) {
                                    ToastUitl.showShort("兑换成功");
                                } else if (response.getCode().equals("201")) {
                                    ToastUitl.showShort("已购买过该课程");
                                } else if (response.getCode().equals("202")) {
                                    ToastUitl.showShort("该兑换码已使用");
                                } else if (response.getCode().equals("203")) {
                                    ToastUitl.showShort("兑换码已过期或作废,请联系客服");
                                } else if (response.getCode().equals("401")) {
                                    ToastUitl.showShort("兑换码不存在");
                                } else {
                                    ToastUitl.showShort("兑换码暂不可使用");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Loads one page of the user's coupons. pageNum 1 replaces the list and rebuilds the adapter,
     * while any higher page appends to ticketList and only notifies the existing wrapper.
     */
    @Override
    public void getlistPersonalCoupon(int pageNum , int pageSize) {
        // Clear the empty state first so a previous empty result does not stay visible while this
        // page loads.
        mView.setEmpty(false);
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Without a network the view gets an error tip and no loading indicator or request is
            // started.
            mView.showErrorTip("");
        } else {
            mView.showLoading("");
            JSONObject jsonObject = new JSONObject();
            try {
                if (SPOperation.getUID(mContext) == -1) {
                    jsonObject.put("userId", "");
                } else {
                    jsonObject.put("userId", SPOperation.getUID(mContext));
                }
                jsonObject.put("pageNum", pageNum);
                jsonObject.put("pageSize", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // onFail stops loading and shows the empty state, even when earlier pages are already
            // on screen.
            baseModel.listPersonalCoupon(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<listPersonalCouponBean>() {
                @Override
                public void onFail(DefaultObserver.ExceptionReason erroe) {
                    mView.stopLoading();
                    mView.setEmpty(true);
                }

                @Override
                public void onSuccess(listPersonalCouponBean listPersonalCouponBean) {
                    // A response counts only when it is non-empty, has code "200" and a non-empty
                    // result list; a page with no results also shows the empty state, so asking
                    // for page 2 past the end sets setEmpty(true).
                    if (CommonUtils.isNotEmpty(listPersonalCouponBean) && listPersonalCouponBean.getCode().equals("200")
                            && CommonUtils.isNotEmpty(listPersonalCouponBean.getData().getResult())) {
                        mView.setEmpty(false);
                        // Dropping footerWrapper here is what forces the else branch below to
                        // build and hand over a new adapter for a fresh first page.
                        if (pageNum == 1) {
                            ticketList.clear();
                            footerWrapper = null;
                        }
                        // New rows are appended, so for page 2 with pageSize 10 the list grows
                        // from 10 to 20 entries and the existing adapter sees them after
                        // notifyDataSetChanged.
                        ticketList.addAll(listPersonalCouponBean.getData().getResult());

                        mView.stopLoading();
                        // Later pages reuse the wrapper already given to the view; only the first
                        // successful page reaches the else branch.
                        if (footerWrapper != null) {
                            footerWrapper.notifyDataSetChanged();
                        } else {
                            // All binding happens in onBindViewHolder, which reads each row from
                            // ticketList by position rather than from the convert callback.
                            commonAdapter = new CommonAdapter<listPersonalCouponBean.DataBean.ResultBean>(mContext, R.layout.item_voucher2, ticketList) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    listPersonalCouponBean.DataBean.ResultBean resultBean = ticketList.get(position);
                                    // First sight of a coupon record defaults it to collapsed;
                                    // entries are never removed here, so a record keeps its
                                    // expanded state across rebinds and reloads.
                                    if (CommonUtils.isEmpty(show_Map.get(resultBean.getCouponRecordId()))) {
                                        show_Map.put(resultBean.getCouponRecordId(), false);
                                    }
                                    if (resultBean == null) {
                                        return;
                                    }

                                    TextView tv_delete = holder.itemView.findViewById(R.id.tv_delete);
                                    TextView tv_des_close = holder.itemView.findViewById(R.id.tv_des_close);
                                    TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                                    TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                                    TextView tv_typename = holder.itemView.findViewById(R.id.tv_typename);
                                    TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                                    TextView tv_user = holder.itemView.findViewById(R.id.tv_user);
                                    ImageView img_state = holder.itemView.findViewById(R.id.img_state);

                                    // Both arrows are loaded and bounded on every bind so either
                                    // can be set as the right-hand compound drawable of
                                    // tv_des_close.
                                    Drawable drawable_down = mContext.getResources().getDrawable(R.drawable.coupon_des_down);
                                    Drawable drawable_up = mContext.getResources().getDrawable(R.drawable.coupon_des_up);

                                    drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
                                    //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());

                                    // Toggling flips the stored flag for this record. Opening
                                    // shows the description only when it is non-empty; an empty
                                    // description keeps the down arrow even though the flag
                                    // becomes true.
                                    tv_des_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // This unboxes the stored Boolean, which is present
                                            // because the bind step above put false for any
                                            // missing record.
                                            if (show_Map.get(resultBean.getCouponRecordId())) {
                                                tv_des.setVisibility(View.GONE);
                                                tv_des_close.setCompoundDrawables(null, null, drawable_down, null);//画在右边
                                                show_Map.put(resultBean.getCouponRecordId(), false);
                                            } else {
                                                if (CommonUtils.isNotEmpty(resultBean.getCouponDescription())) {
                                                    tv_des.setText(resultBean.getCouponDescription());
                                                    tv_des.setVisibility(View.VISIBLE);
                                                    tv_des_close.setCompoundDrawables(null, null, drawable_up, null);
                                                } else {
                                                    tv_des.setVisibility(View.GONE);
                                                    tv_des_close.setCompoundDrawables(null, null, drawable_down, null);
                                                }
                                                show_Map.put(resultBean.getCouponRecordId(), true);
                                            }
                                        }
                                    });

                                    // Re-applies the stored state on every bind, since recycled
                                    // rows may carry the visibility and arrow of another coupon.
                                    if (show_Map.get(resultBean.getCouponRecordId())) {
                                        if (CommonUtils.isNotEmpty(resultBean.getCouponDescription())) {
                                            tv_des.setText(resultBean.getCouponDescription());
                                            tv_des.setVisibility(View.VISIBLE);
                                            tv_des_close.setCompoundDrawables(null, null, drawable_up, null);
                                        } else {
                                            tv_des.setVisibility(View.GONE);
                                            tv_des_close.setCompoundDrawables(null, null, drawable_down, null);
                                        }
                                    } else {
                                        tv_des.setVisibility(View.GONE);
                                        tv_des_close.setCompoundDrawables(null, null, drawable_down, null);
                                    }

                                    // The delete button sends the coupon record id together with
                                    // the bind-time position and this row's SwipeMenuLayout, which
                                    // delete_coupon closes and removes on success.
                                    tv_delete.setOnClickListener(view -> delete_coupon(resultBean.getCouponRecordId(), position, (SwipeMenuLayout) holder.getConvertView()));

                                    tv_user.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            /*
                                             * 跳转去使用：通过commonId获取全部课程，只有一个课程直接跳转，多个课程跳转列表；
                                             * 部分类型直接跳介绍界面
                                             * */
                                            if (resultBean.getCouponType() == 5 || resultBean.getCouponType() == 4) {
                                                // couponType 5 always opens ModuleBuyIntroduction,
                                                // whatever the series type; only the productId extra
                                                // depends on it, 300 when seriesType is 7 and 301
                                                // otherwise.
                                                if (resultBean.getCouponType() == 5) {
                                                    //跳介绍界面
                                                    Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("type", resultBean.getSeriesType());
                                                    // Same mapping in each branch: seriesType 7 gives
                                                    // productId 300; any other value, including 8, gives
                                                    // 301.
                                                    if (resultBean.getSeriesType() == 7) {
                                                        bundle.putInt("productId", 300);
                                                    } else {
                                                        bundle.putInt("productId", 301);
                                                    }
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);

                                                } else {
                                                    // For couponType 4 and for all other types the rule
                                                    // is the same: seriesType 7 or 8 opens the
                                                    // introduction screen, anything else asks the server
                                                    // which courses the coupon covers.
                                                    if (resultBean.getSeriesType() == 7 || resultBean.getSeriesType() == 8) {
                                                        //跳介绍界面
                                                        Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("type", resultBean.getSeriesType());
                                                        if (resultBean.getSeriesType() == 7) {
                                                            bundle.putInt("productId", 300);
                                                        } else {
                                                            bundle.putInt("productId", 301);
                                                        }
                                                        intent.putExtras(bundle);
                                                        mContext.startActivity(intent);
                                                    } else {
                                                        getlistUsingCoupon(resultBean.getCouponId());
                                                    }
                                                }

                                            } else {
                                                // Example: couponType 1 with seriesType 2 skips the
                                                // introduction and calls getlistUsingCoupon with the
                                                // coupon's id.
                                                if (resultBean.getSeriesType() == 7 || resultBean.getSeriesType() == 8) {
                                                    //跳介绍界面
                                                    Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("type", resultBean.getSeriesType());
                                                    if (resultBean.getSeriesType() == 7) {
                                                        bundle.putInt("productId", 300);
                                                    } else {
                                                        bundle.putInt("productId", 301);
                                                    }
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                } else {
                                                    getlistUsingCoupon(resultBean.getCouponId());
                                                }

                                            }
                                        }
                                    });

                                    // Expired (state 4) and state 3 rows are drawn alike: delete
                                    // button shown, muted text colours, use button hidden and a
                                    // state image shown; they differ only in the image.
                                    if (resultBean.getCouponState() == 4) {     //4:过期
                                        tv_delete.setVisibility(View.VISIBLE);
                                        tv_type.setTextColor(0xffc6c6c6);   //卷类型颜色
                                        tv_des.setTextColor(0xff969696);
                                        tv_typename.setTextColor(0xffc6c6c6);
                                        tv_Num.setTextColor(0xffc6c6c6);

                                        tv_user.setVisibility(View.GONE);
                                        img_state.setVisibility(View.VISIBLE);
                                        img_state.setBackgroundResource(R.drawable.coupon_expire);
                                    } else if (resultBean.getCouponState() == 3) {
                                        tv_delete.setVisibility(View.VISIBLE);
                                        tv_type.setTextColor(0xffc6c6c6);
                                        tv_des.setTextColor(0xff969696);
                                        tv_typename.setTextColor(0xffc6c6c6);
                                        tv_Num.setTextColor(0xffc6c6c6);

                                        tv_user.setVisibility(View.GONE);
                                        img_state.setVisibility(View.VISIBLE);
                                        img_state.setBackgroundResource(R.drawable.coupon_to_user);
                                    } else if (resultBean.getCouponState() == 1) {
                                        tv_delete.setVisibility(View.GONE);
                                        tv_type.setTextColor(0xff1fdc84);
                                        tv_des.setTextColor(0xff969696);
                                        tv_typename.setTextColor(0xff1fdc84);
                                        tv_Num.setTextColor(0xff1fdc84);

                                        tv_user.setVisibility(View.VISIBLE);
                                        img_state.setVisibility(View.GONE);

                                    } else {
                                        // Any other state uses the active colours but hides
                                        // delete, use and the state image, so the row offers no
                                        // action.
                                        tv_delete.setVisibility(View.GONE);
                                        tv_type.setTextColor(0xff1fdc84);
                                        tv_des.setTextColor(0xff969696);
                                        tv_typename.setTextColor(0xff1fdc84);
                                        tv_Num.setTextColor(0xff1fdc84);

                                        tv_user.setVisibility((View.GONE));
                                        img_state.setVisibility(View.GONE);
                                    }
                                    //按金额位数调整数字位置
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_Num.getLayoutParams();
                                    // Only discountType 2 moves the number: a text form longer
                                    // than one character, such as 50, gets a 33dp left margin,
                                    // while a single character such as 5 gets 40dp. Other types
                                    // set the params back unchanged.
                                    if (resultBean.getDiscountType() == 2) {
                                        if (String.valueOf(CommonUtils.double_0(resultBean.getDiscountAmount())).length() > 1) {
                                            layoutParams.setMargins(DisplayUtils.dp2px(mContext, 33), DisplayUtils.dp2px(mContext, 12), 0, 0);
                                        } else {
                                            layoutParams.setMargins(DisplayUtils.dp2px(mContext, 40), DisplayUtils.dp2px(mContext, 12), 0, 0);
                                        }
                                    }
                                    tv_Num.setLayoutParams(layoutParams);

                                    tv_text.setText(resultBean.getCouponName());
                                    // couponType 1 shows the expiry with hours and minutes; every
                                    // other type shows the date only.
                                    if (resultBean.getCouponType() == 1) {
                                        tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(resultBean.getExpireTime(), "yyyy-MM-dd HH:mm"));
                                    } else {
                                        tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(resultBean.getExpireTime(), "yyyy-MM-dd"));
                                    }

                                    // discountType 1 multiplies the amount by ten before
                                    // formatting, so a stored 0.8 is passed on as 8.0 with the 折
                                    // unit. discountType 2 shows the amount itself with the 壹贝
                                    // unit, and other types leave the texts from the previous
                                    // bind.
                                    if (resultBean.getDiscountType() == 1) {
                                        tv_Num.setText("" + CommonUtils.double_0(resultBean.getDiscountAmount() * 10));
                                        tv_type.setText("折");
                                        tv_typename.setText("");
                                    } else if (resultBean.getDiscountType() == 2) {
                                        tv_Num.setText("" + CommonUtils.double_0(resultBean.getDiscountAmount()));
                                        tv_type.setText("");
                                        tv_typename.setText("壹贝");
                                    }
                                }

                                // Left empty because onBindViewHolder is overridden and does all
                                // the work.
                                @Override
                                protected void convert(ViewHolder holder, listPersonalCouponBean.DataBean.ResultBean resultBean, int position) {

                                }
                            };
                            // The footer is created once per adapter; later pages reuse it through
                            // the existing wrapper.
                            TextView footerView = getFooterView();

                            footerWrapper = new HeaderAndFooterWrapper(commonAdapter);
                            footerWrapper.addFootView(footerView);

                            // The view receives the wrapper, not the bare adapter, so the footer
                            // appears below the last coupon.
                            mView.setVoucherAdapter(footerWrapper, listPersonalCouponBean);
                        }

                    } else {
                        // Reached for a null response, a code other than "200" or an empty result
                        // list.
                        mView.setEmpty(true);
                    }
                    mView.stopLoading();
                }
            });
        }
    }

    /**
     * Finds the courses a coupon can be used on and navigates. Exactly one result opens that
     * course's screen, and two or more open SelectCouponCourse to choose. The commonId passed in
     * is the coupon id from the use button.
     */
    @Override
    public void getlistUsingCoupon(int commonId) {
        // Unlike the other requests, this one toasts a network error, and it reads connectivity
        // and UID from the application context while screens are started from mContext.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Built with fastjson, whose put does not throw, so no try/catch is needed; the UID is
        // sent as is, with no -1 substitution.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", 1);
        // Only the first page of ten is requested, so the single-course check below sees at most
        // ten courses.
        jsonObject.put("pageSize", 10);
        jsonObject.put("commonId", commonId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.listUsingCoupon(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<listUsingCouponBean>() {
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }

                    @Override
                    public void onSuccess(listUsingCouponBean baseBean) {
                        // Needs code "200" and a non-empty data and result list; anything else
                        // shows the no-usable-course toast.
                        if (baseBean.getCode().equals("200") && CommonUtils.isNotEmpty(baseBean.getData()) && CommonUtils.isNotEmpty(baseBean.getData().getResult())) {
                            // The count decides the target: exactly one course jumps straight to
                            // it, any larger count hands commonId to the selection screen, which
                            // fetches its own list.
                            if (baseBean.getData().getResult().size() == 1) {

                                listUsingCouponBean.DataBean.ResultBean resultBean = baseBean.getData().getResult().get(0);

                                // productType 7 opens the audio catalog and 8 opens video details
                                // with fromType "3"; in both cases only seriesId is passed.
                                if (resultBean.getProductType() == 7 || resultBean.getProductType() == 8) {
                                    if (resultBean.getProductType() == 7) {
                                        //跳到语音首页
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", resultBean.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromType", "3");
                                        bundle.putInt("seriesId", resultBean.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // For other product types the seriesType decides: 5 or 6 opens
                                    // the training camp introduction, 1 the audio catalog, 2
                                    // IntroductionActivity. Any other value starts no screen and
                                    // shows no message.
                                    if (resultBean.getSeriesType() == 5 || resultBean.getSeriesType() == 6) {
                                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", resultBean.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else if (resultBean.getSeriesType() == 1) {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", resultBean.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else if (resultBean.getSeriesType() == 2) {
                                        Intent intent = new Intent(mContext, IntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", resultBean.getSeriesId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            } else {
                                // Passes the same commonId used for this request so the selection
                                // screen can list the courses.
                                Intent intent = new Intent(mContext, SelectCouponCourse.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("commonId", commonId);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Also shown when the server returns a non-200 code, not only when the
                            // list is empty.
                            ToastUitl.showShort("没有可使用课程");
                        }
                    }
                });
    }


    /**
     * Footer shown below the list, MATCH_PARENT wide and WRAP_CONTENT high. The
     * text colour has alpha 0x99, so it is partly transparent. The empty text means the footer
     * only adds spacing: 7dp above and 20dp below.
     */
    private TextView getFooterView() {
        TextView textView = new TextView(mContext);
        textView.setText("");
        textView.setTextColor(Color.parseColor("#99969fa9"));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(11);
        textView.setPadding(0, CommonUtils.dp2px(mContext, 7), 0, CommonUtils.dp2px(mContext, 20));
        return textView;
    }

    /**
     * 删除优惠券
     */
    public void delete_coupon(int couponId, int position, SwipeMenuLayout view) {
        // With no network it returns without any message; otherwise it posts the id as commonId,
        // which at the adapter call site is the coupon record id.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            if (SPOperation.getUID(mContext) == -1) {
                jsonObject.put("userId", "");
            } else {
                jsonObject.put("userId", SPOperation.getUID(mContext));
            }
            // The JSON key is commonId even though the value comes from the couponId parameter.
            jsonObject.put("commonId", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.deleteCoupon(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Success needs code "200"; the swipe menu is closed, the row at the given
                        // position is removed from the shared list, and the wrapper is told to
                        // redraw.
                        if (CommonUtils.isNotEmpty(baseBean) && baseBean.getCode().equals("200")) {
                            //优惠券删除成功
                            view.quickClose();
                            ticketList.remove(position);
                            footerWrapper.notifyDataSetChanged();
                            ToastUitl.showShort("删除成功");
                        } else if (CommonUtils.isNotEmpty(baseBean.getMessage())) {
                            ToastUitl.showShort(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
}
