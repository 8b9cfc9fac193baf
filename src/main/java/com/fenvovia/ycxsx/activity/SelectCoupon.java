/*
 * Shows the coupons carried in a SeriesPayInfoBean extra and lets the user mark one row or choose
 * the img_select option. When the activity pauses it publishes the current choice on EventBus. The
 * "type" extra picks the list: 1 uses the order's couponList through couponAdapter, and 2 uses the
 * simple product's productCouponList through couponAdapter2. Both adapters and the img_select
 * listener share select_po, the chosen row index, and show_Map, which tracks which descriptions
 * are expanded. initView must read the extras before building an adapter, because the adapters
 * read seriesPayInfo and select_po.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.SelectCouponBus;
import com.fenvovia.ycxsx.ctr.SelectCouponCtr;
import com.fenvovia.ycxsx.pre.SelectCouponPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.tencent.stat.StatService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCoupon extends BaseActivity<SelectCouponPre> implements SelectCouponCtr.View {
    @BindView(R.id.rec_coupon)
    RecyclerView rec_coupon;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_select)
    ImageView img_select;

    /**
     * Built by setAdapter when type is 1.
     */
    private CommonAdapter<SeriesPayInfoBean.DataBean.CouponListBean> couponAdapter;
    /**
     * Built by setAdapter2 when type is 2.
     */
    private CommonAdapter<SeriesPayInfoBean.DataBean.SimpleProductBean.ProductCouponListBean> couponAdapter2;

    /**
     * Comes from the "data" extra. It stays null when that extra is absent, and then neither
     * adapter is built.
     */
    SeriesPayInfoBean seriesPayInfo;
    /**
     * Holds a row position when a coupon is chosen, -2 after img_select is chosen, and -1 when no
     * "po" extra was given and nothing has been tapped. Rows compare their position to this value,
     * so -1 and -2 both leave every row unchecked.
     */
    private int select_po = -1;
    /**
     * From the "type" extra. It defaults to 0, which builds no adapter.
     */
    private int type;

    /**
     * Maps a coupon record id to true when that coupon's description panel is open.
     * onBindViewHolder unboxes show_Map.get for each row, so every record id in the list needs an
     * entry first.
     */
    Map<Integer, Boolean> show_Map = new HashMap<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The extras are read before an adapter is built, so the first bind already sees
        // seriesPayInfo, type and the incoming select_po.
        SystemBarHelper.immersiveStatusBar(this, 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                seriesPayInfo = (SeriesPayInfoBean) bundle.getSerializable("data");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
            if (bundle.containsKey("po")) {
                select_po = bundle.getInt("po");
                // A "po" of -2 restores the img_select choice, so its selected icon is shown at
                // once. No row will match -2.
                if (select_po == -2) {
                    select_po = -2;
                    img_select.setBackgroundResource(R.drawable.icon_delete_select);
                }
            }
        }
        // Only types 1 and 2 get a list. With any other type the RecyclerView stays without an
        // adapter.
        if (type == 1) {
            setAdapter();
        } else if (type == 2) {
            setAdapter2();
        }


        onclisklistener();
    }

    private void onclisklistener() {
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets select_po to -2 and redraws the list, so every row shows the unchecked
                // state. Any type other than 1 takes the couponAdapter2 branch.
                if (type == 1) {
                    select_po = -2;
                    couponAdapter.notifyDataSetChanged();
                    img_select.setBackgroundResource(R.drawable.icon_delete_select);
                } else {
                    select_po = -2;
                    couponAdapter2.notifyDataSetChanged();
                    img_select.setBackgroundResource(R.drawable.icon_delete_select);
                }

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen also triggers onPause, so the current select_po is still
                // posted.
                finish();
            }
        });
    }

    /**
     * Rebuilds show_Map and couponAdapter over the order's couponList and attaches the adapter to
     * rec_coupon. It returns early when no data extra arrived.
     */
    public void setAdapter() {
        if (seriesPayInfo == null) {
            return;
        }
        // A fresh map replaces the old one, so no expansion state carries over from an earlier
        // build.
        show_Map.clear();
        show_Map = new HashMap<>();
        // Seeds each record id in the list with false, so every coupon starts collapsed and every
        // later get has a value. A duplicate id keeps a single shared entry, so those rows expand
        // and collapse together.
        for (int i = 0; i < seriesPayInfo.getData().getCouponList().size(); i++) {
            SeriesPayInfoBean.DataBean.CouponListBean couponListBean = seriesPayInfo.getData().getCouponList().get(i);
            if (CommonUtils.isEmpty(show_Map.get(couponListBean.getCouponRecordId()))) {
                show_Map.put(couponListBean.getCouponRecordId(), false);
            }
        }

        // convert is left empty. All binding happens in onBindViewHolder after super, and each
        // row's item is read from seriesPayInfo by position.
        couponAdapter = new CommonAdapter<SeriesPayInfoBean.DataBean.CouponListBean>(mContext, R.layout.select_coupon_item, seriesPayInfo.getData().getCouponList()) {
            @Override
            protected void convert(ViewHolder holder, SeriesPayInfoBean.DataBean.CouponListBean v, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                final SeriesPayInfoBean.DataBean.CouponListBean couponListBean = seriesPayInfo.getData().getCouponList().get(position);
                ImageView img_top = holder.itemView.findViewById(R.id.img_top);
                TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                TextView tv_typename = holder.itemView.findViewById(R.id.tv_typename);
                TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                final ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                final TextView tv_des_close = holder.itemView.findViewById(R.id.tv_des_close);

                final Drawable drawable_down = getResources().getDrawable(R.drawable.coupon_des_down);
                final Drawable drawable_up = getResources().getDrawable(R.drawable.coupon_des_up);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to the minimum size first. Without this the arrow would have empty bounds and
                // show nothing.
                drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());// 设置边界
                drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());// 设置边界
                // Toggles this coupon's entry in show_Map and updates the panel in place. When the
                // coupon is open, the click collapses it and shows the down arrow. When it is
                // closed, the click shows the description and up arrow, or keeps the panel hidden
                // with the down arrow if the description is empty, and stores true either way. The
                // next click on a coupon with an empty description therefore stores false without
                // any visible change.
                tv_des_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (show_Map.get(couponListBean.getCouponRecordId())) {
                            tv_des.setVisibility(View.GONE);
                            tv_des_close.setCompoundDrawables(null, null, drawable_down, null);

                            show_Map.put(couponListBean.getCouponRecordId(), false);
                        } else {
                            if (CommonUtils.isNotEmpty(couponListBean.getCouponDescription())) {
                                tv_des.setText(couponListBean.getCouponDescription());
                                tv_des.setVisibility(View.VISIBLE);
                                tv_des_close.setCompoundDrawables(null, null, drawable_up, null);

                            } else {
                                tv_des.setVisibility(View.GONE);
                                tv_des_close.setCompoundDrawables(null, null, drawable_down, null);
                            }

                            show_Map.put(couponListBean.getCouponRecordId(), true);
                        }
                    }
                });

                // Rebinding reads the stored flag, so a recycled holder or a redraw after a
                // selection shows the same expanded or collapsed state as before.
                if (show_Map.get(couponListBean.getCouponRecordId())) {
                    if (CommonUtils.isNotEmpty(couponListBean.getCouponDescription())) {
                        tv_des.setText(couponListBean.getCouponDescription());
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
                tv_text.setText(couponListBean.getCouponName());
                // A coupon type of 1 shows the expiry date with hours and minutes. Every other
                // type shows the date alone.
                if (couponListBean.getCouponType() == 1) {
                    tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(couponListBean.getExpireTime(), "yyyy-MM-dd HH:mm"));
                } else {
                    tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(couponListBean.getExpireTime(), "yyyy-MM-dd"));
                }
                // Discount type 1 multiplies the amount by ten before formatting and labels it
                // with 折, so 0.8 becomes 8.0 before CommonUtils.double_0. Discount type 2 shows
                // the amount as stored. Any other value leaves these three texts as the holder
                // last had them.
                if (couponListBean.getDiscountType() == 1) {
                    tv_Num.setText(CommonUtils.double_0(couponListBean.getDiscountAmount() * 10) + "");
                    tv_type.setText("折");
                    tv_typename.setText("折扣券");
                } else if (couponListBean.getDiscountType() == 2) {
                    tv_Num.setText(CommonUtils.double_0(couponListBean.getDiscountAmount()) + "");
                    tv_type.setText("壹贝");
                    tv_typename.setText("优惠券");
                }
                // Only the row whose position equals select_po shows the checked icon and the 已选择
                // label.
                if (select_po == position) {
                    img_check.setBackgroundResource(R.drawable.icon_delete_select);
                    holder.setText(R.id.tv_check, "已选择");
                } else {
                    img_check.setBackgroundResource(R.drawable.ro_ffffff);
                    holder.setText(R.id.tv_check, "选择");
                }
                // The img_top marker appears only on the first row. Holders are recycled, so it is
                // hidden explicitly on every other row.
                if (position == 0) {
                    img_top.setVisibility(View.VISIBLE);
                } else {
                    img_top.setVisibility(View.GONE);
                }

                // Records a statistics event and stores this row's captured position as the
                // choice. It then redraws the whole list so the previous row unchecks, and
                // switches img_select to its unselected icon.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.trackCustomKVEvent(mContext,"PA_5_0015",null);
                        select_po = position;
                        couponAdapter.notifyDataSetChanged();
                        img_select.setBackgroundResource(R.drawable.icon_delete_unselect);
                    }
                });

            }
        };

        // A vertical LinearLayoutManager is set before the adapter, so rec_coupon can lay out the
        // rows.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rec_coupon.setLayoutManager(manager);
        rec_coupon.setAdapter(couponAdapter);
    }

    /**
     * Same flow as setAdapter, but over the simple product's productCouponList, and it fills
     * couponAdapter2 instead.
     */
    public void setAdapter2() {
        if (seriesPayInfo == null) {
            return;
        }
        show_Map.clear();
        show_Map = new HashMap<>();
        // The same rule applies here: every product coupon's record id gets an entry before any
        // row binds.
        for (int i = 0; i < seriesPayInfo.getData().getSimpleProduct().getProductCouponList().size(); i++) {
            SeriesPayInfoBean.DataBean.SimpleProductBean.ProductCouponListBean couponListBean = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i);
            if (CommonUtils.isEmpty(show_Map.get(couponListBean.getCouponRecordId()))) {
                show_Map.put(couponListBean.getCouponRecordId(), false);
            }
        }
        // As in setAdapter, each item is re-read from seriesPayInfo by position inside
        // onBindViewHolder.
        couponAdapter2 = new CommonAdapter<SeriesPayInfoBean.DataBean.SimpleProductBean.ProductCouponListBean>(mContext, R.layout.select_coupon_item, seriesPayInfo.getData().getSimpleProduct().getProductCouponList()) {
            @Override
            protected void convert(ViewHolder holder, SeriesPayInfoBean.DataBean.SimpleProductBean.ProductCouponListBean v, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                final SeriesPayInfoBean.DataBean.SimpleProductBean.ProductCouponListBean couponListBean = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position);
                ImageView img_top = holder.itemView.findViewById(R.id.img_top);
                TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                TextView tv_typename = holder.itemView.findViewById(R.id.tv_typename);
                TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                final ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                final TextView tv_des_close = holder.itemView.findViewById(R.id.tv_des_close);

                final Drawable drawable_down = getResources().getDrawable(R.drawable.coupon_des_down);
                final Drawable drawable_up = getResources().getDrawable(R.drawable.coupon_des_up);
                drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());// 设置边界
                drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());// 设置边界

                // The toggle works like the one in setAdapter: an empty description still flips
                // the stored flag but never shows the panel.
                tv_des_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (show_Map.get(couponListBean.getCouponRecordId())) {
                            tv_des.setVisibility(View.GONE);
                            tv_des_close.setCompoundDrawables(null, null, drawable_down, null);

                            show_Map.put(couponListBean.getCouponRecordId(), false);
                        } else {
                            if (CommonUtils.isNotEmpty(couponListBean.getCouponDescription())) {
                                tv_des.setText(couponListBean.getCouponDescription());
                                tv_des.setVisibility(View.VISIBLE);
                                tv_des_close.setCompoundDrawables(null, null, drawable_up, null);

                            } else {
                                tv_des.setVisibility(View.GONE);
                                tv_des_close.setCompoundDrawables(null, null, drawable_down, null);
                            }

                            show_Map.put(couponListBean.getCouponRecordId(), true);
                        }
                    }
                });

                if (show_Map.get(couponListBean.getCouponRecordId())) {
                    if (CommonUtils.isNotEmpty(couponListBean.getCouponDescription())) {
                        tv_des.setText(couponListBean.getCouponDescription());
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

                tv_text.setText(couponListBean.getCouponName());
                if (couponListBean.getCouponType() == 1) {
                    tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(couponListBean.getExpireTime(), "yyyy-MM-dd HH:mm"));
                } else {
                    tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(couponListBean.getExpireTime(), "yyyy-MM-dd"));
                }
                // Discount type 1 shows the amount times ten with 折. Discount type 2 shows the
                // stored amount.
                if (couponListBean.getDiscountType() == 1) {
                    tv_Num.setText(CommonUtils.double_0(couponListBean.getDiscountAmount() * 10) + "");
                    tv_type.setText("折");
                    tv_typename.setText("折扣券");
                } else if (couponListBean.getDiscountType() == 2) {
                    tv_Num.setText(CommonUtils.double_0(couponListBean.getDiscountAmount()) + "");
                    tv_type.setText("壹贝");
                    tv_typename.setText("优惠券");
                }
                if (select_po == position) {
                    img_check.setBackgroundResource(R.drawable.icon_delete_select);
                    holder.setText(R.id.tv_check, "已选择");
                } else {
                    img_check.setBackgroundResource(R.drawable.ro_ffffff);
                    holder.setText(R.id.tv_check, "选择");
                }
                if (position == 0) {
                    img_top.setVisibility(View.VISIBLE);
                } else {
                    img_top.setVisibility(View.GONE);
                }

                // Stores the position and redraws through couponAdapter2, the adapter this row
                // belongs to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.trackCustomKVEvent(mContext,"PA_5_0015",null);
                        select_po = position;
                        couponAdapter2.notifyDataSetChanged();
                        img_select.setBackgroundResource(R.drawable.icon_delete_unselect);
                    }
                });

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rec_coupon.setLayoutManager(manager);
        rec_coupon.setAdapter(couponAdapter2);
    }

    /**
     * The loading and error callbacks from SelectCouponCtr.View do nothing here.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts a SelectCouponBus with the current select_po each time the activity pauses, not only
     * when it finishes. A subscriber can therefore receive a row index, -2, or -1, and it can
     * receive the value more than once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new SelectCouponBus(select_po));
    }

}
