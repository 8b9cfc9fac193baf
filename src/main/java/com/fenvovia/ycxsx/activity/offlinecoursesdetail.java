/*
 * Shows the detail of an offline course. initView reads the launching Intent's extras into fields,
 * sets the title, styles the sign-up button by a state code and loads the course detail into a web
 * view. When the button is tapped, the same fields are copied into a new Bundle, so the state code
 * read here decides both how the button looks and whether a tap leads to BuyTickets. The loading,
 * stop-loading and error callbacks from the presenter do nothing.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.OfflineCoursesBean;
import com.fenvovia.ycxsx.ctr.offlinecoursesdetailCtr;
import com.fenvovia.ycxsx.pre.offlinecoursesdetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.NoScrollWebView;

//线下课程详情页面
public class offlinecoursesdetail extends BaseActivity<offlinecoursesdetailPre> implements offlinecoursesdetailCtr.View{

    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.title_return)
    ImageView img_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_sign_up)
    Button btn_sign_up;

    /**
     * virtualIds, courseId and startTime are only forwarded to BuyTickets, and only when
     * virtualIds passes CommonUtils.isNotEmpty.
     */
    private String virtualIds;
    private int courseId;
    private Long startTime;
    OfflineCoursesBean.DataBean dataBean;//WebView的内容
    /**
     * Stays -1 when the extras carry no state; the button then keeps its layout styling and taps
     * on it do nothing.
     */
    int State=-1;  // 按钮的状态 1 领取门票  2 购买门票  3、4 已经领取  7 活动结束

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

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
        return R.layout.activity_offlinecoursesdetail;
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Each extra is read only when its key is present, so absent keys leave the field
            // defaults (null, 0, null) in place.
            if (bundle.containsKey("virtualIds")) {
                virtualIds=bundle.getString("virtualIds");
            }
            if (bundle.containsKey("courseId")) {
                courseId=bundle.getInt("courseId");
            }
            if (bundle.containsKey("startTime")) {
                startTime=bundle.getLong("startTime");
            }

            if (bundle.containsKey("title")) {
                tv_title.setText(bundle.getString("title"));
            }

            if (bundle.containsKey("state")) {

                State =bundle.getInt("state");
                // Codes other than 1, 2, 3, 4 and 7 leave the button unchanged, and codes 3 and 4
                // give the same look.
                if(State==1)
                {
                    btn_sign_up.setBackgroundResource(R.drawable.ba_ad2);
                    btn_sign_up.setTextColor(Color.WHITE);
                    btn_sign_up.setText("领取门票");
                }
                else  if(State==2)
                {
                    btn_sign_up.setBackgroundResource(R.drawable.ba_ad);
                    btn_sign_up.setTextColor(Color.WHITE);
                    btn_sign_up.setText("购买门票");
                }
                else  if(State==3)
                {
                    btn_sign_up.setBackgroundResource(R.drawable.ba_ad3);
                    btn_sign_up.setTextColor(0xff939393);
                    btn_sign_up.setText("已经领取");
                }
                else  if(State==4)
                {
                    btn_sign_up.setBackgroundResource(R.drawable.ba_ad3);
                    btn_sign_up.setTextColor(0xff939393);
                    btn_sign_up.setText("已经领取");
                }
                else  if(State==7)
                {
                    btn_sign_up.setBackgroundResource(R.drawable.ba_ad3);
                    btn_sign_up.setTextColor(0xff939393);
                    btn_sign_up.setText("活动结束");
                }
            }

            // The detail text is handed to the inherited loadUrl only when it passes
            // CommonUtils.isNotEmpty; otherwise the web view stays blank.
            if (bundle.containsKey("data")) {
                dataBean =(OfflineCoursesBean.DataBean) bundle.getSerializable("data");
                if(CommonUtils.isNotEmpty(dataBean.getDetail())){
                    loadUrl(this, webview, dataBean.getDetail());
                }
            }

        }

    }

    @OnClick({R.id.title_return, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_sign_up:
                //报名
                if(State==1||State==2)
                {
                    Intent intent = new Intent(this, BuyTickets.class);
                    Bundle bundle=new Bundle();
                    if(CommonUtils.isNotEmpty(virtualIds))
                    {
                        bundle.putString("virtualIds",virtualIds);
                        bundle.putInt("courseId",courseId);
                        bundle.putLong("startTime",startTime);
                    }
                    bundle.putSerializable("data",dataBean);
                    bundle.putInt("state",State);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


}
