/*
 * Collects a registrant's name, phone, company and position for a course and sends them through
 * the presenter, picking the path from the "state" extra. initView sends users with no stored UID
 * to LoginActivity; otherwise it prefills the phone and reads the course bean and voucher extras
 * from the intent. For state 1 the sign-up button submits directly. For state 2 it opens a payment
 * dialog that either redeems a voucher (useTicket, then submitInfo in useTicketResult) or pays
 * from the balance requested in initPresenter (submitInfoYiBei, answered in getConsumeResult).
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.OfflineCoursesBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.MoneyChange;
import com.fenvovia.ycxsx.ctr.BuyTicketsCtr;
import com.fenvovia.ycxsx.pre.BuyTicketsPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BuyTickets extends BaseActivity<BuyTicketsPre> implements BuyTicketsCtr.View {


    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_sign_up)
    Button btn_sign_up;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_companyname)
    EditText edit_companyname;
    @BindView(R.id.edit_zhiwei)
    EditText edit_zhiwei;
    @BindView(R.id.edit_guimo)
    EditText edit_guimo;

    /**
     * Stays 0 when the extras lack "data"; the sign-up button then validates the form but takes
     * neither submit branch.
     */
    private  int state=0;

    /**
     * Supplies the course id, type and price read by the free submit path, the dialog's
     * voucher-row check and the balance payment.
     */
    OfflineCoursesBean.DataBean dataBean;


    XXDialog xxDialog;
    /**
     * width is recomputed inside the dialog's convert as the screen width minus 70dp.
     */
    int width = 100;
    int height = 100;
    /**
     * Reset to 0 each time the dialog's convert runs and then switched by tapping the two option
     * rows; the confirm button branches on it.
     */
    private static int paytype;//默认支付方式 1 抵用券兑换 0 易呗支付

    Boolean can_pay=true;

    /**
     * Filled asynchronously by getMyInfoResult; until it arrives, balance payment shows a failure
     * toast and stops.
     */
    private MyInfoBean.DataBean myInfoBean;

    /**
     * An empty value hides the voucher row in the payment dialog; otherwise it is passed to
     * useTicket together with courseId and startTime.
     */
    private String virtualIds;
    private  int courseId;
    private Long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_tickets;
    }

    @Override
    public void initPresenter() {
        // The view is attached before the balance lookup starts, so that lookup can report back
        // through getMyInfoResult.
        mPresenter.setVM(this);
        mPresenter.getMyInfoByUserId();

    }

    @Override
    public void initView() {

        tv_title.setText("填写报名信息");
        // A UID of -1 means no stored login; the early return skips reading the extras and
        // installing the input filters.
        if (SPOperation.getUID(mContext) == -1) {
            startActivity(LoginActivity.class);
            finish();
            return;
        } else {

            if (CommonUtils.isNotEmpty(SPOperation.getUserPhone(mContext))) {
                edit_phone.setText(SPOperation.getUserPhone(mContext));
            }
        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("data"))
            {
                /**  课程信息*/
                dataBean = (OfflineCoursesBean.DataBean) bundle.getSerializable("data");
                /**  1 免费课程 2 付费课程*/
                state = bundle.getInt("state");
            }
            if(bundle.containsKey("virtualIds")){
                virtualIds = bundle.getString("virtualIds");
            }
            if(bundle.containsKey("courseId")){
                courseId = bundle.getInt("courseId");
            }

            if(bundle.containsKey("startTime")){
                // getLong is autoboxed into the Long field; without this key startTime stays null
                // when passed to useTicket.
                startTime = bundle.getLong("startTime");
            }

        }
        // Shared by all five fields. If the inserted text contains any matching character, it
        // shows a toast and returns an empty string, dropping the whole insertion; returning null
        // keeps the input as typed.
        InputFilter emojiFilter = new InputFilter() {
            // The first two alternatives match surrogate pairs with high surrogate D83C or D83D
            // and low surrogate DC00–DFFF; the third matches the BMP range 2600–27FF.
            Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emoji.matcher(source);
                if (matcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the length cap is applied before the emoji check. For
        // example, a pasted 12-character name is cut to 10 first. The phone cap of 11 matches the
        // length check in onViewClicked.
        edit_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emojiFilter});
        edit_companyname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), emojiFilter});
        edit_guimo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emojiFilter});
        edit_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emojiFilter});
        edit_zhiwei.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emojiFilter});


    }

    /**
     * Loading and error callbacks from the presenter have no effect on this screen.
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


    @OnClick({R.id.title_return, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.btn_sign_up:
                // Checks stop at the first failure: empty name, empty phone, a trimmed phone whose
                // length is not 11, then CommonUtils.isMobileNO. For example, a 10-digit number
                // fails at the length check and never reaches isMobileNO.
                if (edit_name.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "姓名不能为空!", Toast.LENGTH_SHORT).show();
                }else  if (edit_phone.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "电话不能为空!", Toast.LENGTH_SHORT).show();
                }else  if (edit_phone.getText().toString().trim().length() != 11) {
                    Toast.makeText(getApplicationContext(), "电话号码格式错误", Toast.LENGTH_SHORT).show();
                }else if(!CommonUtils.isMobileNO(edit_phone.getText().toString().trim()))
                {
                    Toast.makeText(getApplicationContext(), "电话号码格式错误", Toast.LENGTH_SHORT).show();
                }
                else{

                    // 1 submits at once with dataBean's id. 2 defers submission to the payment
                    // dialog. Any other value does nothing.
                    if(state==1)
                    {
                        /**  免费课程报名*/
                        mPresenter.submitInfo("" + dataBean.getId(),
                                edit_name.getText().toString().trim(),
                                edit_phone.getText().toString().trim(),
                                edit_companyname.getText().toString().trim(),
                                edit_zhiwei.getText().toString().trim()
                                );
                    }else if(state==2)
                    {
                        (xxDialog = new XXDialog(BuyTickets.this, R.layout.check_pay_layout) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                // Each showing of the dialog starts with balance payment selected,
                                // whatever was chosen the last time.
                                paytype=0;
                                LinearLayout layout_b = holder.getConvertView().findViewById(R.id.layout_b);
                                LinearLayout layout_a = holder.getConvertView().findViewById(R.id.layout_a);

                                  // The voucher row is shown only when the course type is empty or
                                  // 0 and virtualIds is non-empty; a non-zero type or missing
                                  // voucher ids hide it.
                                  if(CommonUtils.isNotEmpty(dataBean.getType())&&dataBean.getType()!=0)
                                  {
                                      layout_b.setVisibility(View.INVISIBLE);
                                  }else if(CommonUtils.isEmpty(virtualIds))
                                  {
                                      layout_b.setVisibility(View.INVISIBLE);
                                  }else
                                  {
                                      layout_b.setVisibility(View.VISIBLE);
                                  }


                                ImageView imgCancle = holder.getConvertView().findViewById(R.id.img_cancle);
                                Button confirm=holder.getConvertView().findViewById(R.id.btn_pay);


                                ImageView select_voucher=holder.getView(R.id.select_voucher);
                                ImageView select_yibei=holder.getView(R.id.select_yibei);
                                imgCancle.setOnClickListener(view -> xxDialog.dismiss());

                                // The balance row selects paytype 0: it sets the confirm button to
                                // its pay label and swaps the two selection icons.
                                layout_a.setOnClickListener(v -> {

                                    paytype=0;
                                    confirm.setText("确认支付");
                                    select_voucher.setBackgroundResource(R.drawable.pay_no);
                                    select_yibei.setBackgroundResource(R.drawable.pay_dh);
                                });
                                // The voucher row selects paytype 1: it sets the confirm button to
                                // its redeem label and swaps the icons the other way.
                                layout_b.setOnClickListener(v -> {

                                    paytype=1;
                                    confirm.setText("立即兑换");
                                    select_voucher.setBackgroundResource(R.drawable.pay_dh);
                                    select_yibei.setBackgroundResource(R.drawable.pay_no);
                                });

                                confirm.setOnClickListener(view -> {

                                    // A voucher redemption only registers the user after
                                    // useTicketResult reports success.
                                    if(paytype==1)
                                    {
                                        /**  使用抵用券*/
                                        mPresenter.useTicket(virtualIds,courseId,startTime);
                                    }else
                                    {
                                        //paytype 0 为易呗支付，判断余额是否足够
                                        if(myInfoBean==null)
                                        {
                                            Toast.makeText(getApplicationContext(),"失败",Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Compares the balance with the course price. For example,
                                        // a cash balance of 50 against a price of 80 shows the
                                        // insufficient-balance toast and stops, while a balance of
                                        // 80 goes on to payment.
                                        if(myInfoBean.getCash()<dataBean.getPrice())
                                        {
                                            Toast.makeText(getApplicationContext(),"余额不足",Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        can_pay=false;
                             // The dialog is not dismissed here; on success getConsumeResult
                             // closes the whole activity.
                             mPresenter.submitInfoYiBei(dataBean.getPrice(),
                                 "" + dataBean.getId(),
                                 edit_name.getText().toString().trim(),
                                 edit_phone.getText().toString().trim(),
                                 "123",
                                 edit_companyname.getText().toString().trim(),
                                 edit_zhiwei.getText().toString().trim()

                                 );

                                    }

                                });
                                width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 70);

                            }
                        }).backgroundLight(0.5).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 218)).showDialog();
                    }

                }
                break;



            case R.id.title_return:
                finish();
                break;
        }
    }

    @Override
    public void getMyInfoResult(MyInfoBean.DataBean data) {
        // Stores the balance used by the payment dialog's check against the course price.
        myInfoBean=data;
    }

    @Override
    public void getConsumeResult(boolean result) {
        // can_pay is reset whatever the outcome. Only on success does it post MoneyChange and
        // LoginEvent(1) for other subscribers and close the screen; on failure nothing is shown.
        can_pay=true;
        if(result)
        {
            EventBus.getDefault().post(new MoneyChange());
            EventBus.getDefault().post(new LoginEvent(1));
            finish();
        }
    }



    @Override
    public void useTicketResult(boolean result) {
        // After a successful redemption, registers with courseId from the extras rather than
        // dataBean's id; a failed redemption leaves the screen unchanged.
        if(result)
        {
            mPresenter.submitInfo(courseId+"",
                edit_name.getText().toString().trim(),
                edit_phone.getText().toString().trim(),
                edit_companyname.getText().toString().trim(),
                edit_zhiwei.getText().toString().trim()
                );
        }
    }
}
