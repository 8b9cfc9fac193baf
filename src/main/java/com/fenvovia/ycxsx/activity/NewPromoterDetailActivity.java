/*
 * Shows a promoter summary screen. initView asks the presenter for home data, and setPromoterhome
 * writes the total bonus, bound-user, order and visit figures from a PromoterhomeBean into four
 * text views. The back button and three rows share one click handler, which either closes the
 * screen or opens a follow-up screen.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.PromoterhomeBean;
import com.fenvovia.ycxsx.ctr.NewPromoterDetailActivityCtr;
import com.fenvovia.ycxsx.pre.NewPromoterDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;

//推广首页详情
public class NewPromoterDetailActivity extends BaseActivity<NewPromoterDetailActivityPre> implements NewPromoterDetailActivityCtr.View {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_userNum)
    TextView tv_userNum;
    @BindView(R.id.tv_bindNum)
    TextView tv_bindNum;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.layout_promoter_order)
    LinearLayout layout_promoter_order;
    @BindView(R.id.layout_bind_user)
    LinearLayout layout_bind_user;
    @BindView(R.id.layout_abnormal_access)
    LinearLayout layout_abnormal_access;

    @Override
    public void initPresenter() {
        // Hands this view to the presenter before initView uses mPresenter, so the presenter can
        // report back through the NewPromoterDetailActivityCtr.View methods.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_promoter_detail;
    }

    @Override
    public void initView() {
        SystemBarHelper.immersiveStatusBar(this, 0);
        // Starts the data request, and the four counters keep their layout text until
        // setPromoterhome runs.
        mPresenter.gethome();
    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.img_back, R.id.layout_promoter_order, R.id.layout_bind_user, R.id.layout_abnormal_access})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_promoter_order:
                startActivity(PromoterOrderActivity.class);
                break;
            case R.id.layout_bind_user:
                startActivity(BindUserActivity.class);
                break;
            case R.id.layout_abnormal_access:
                // The abnormal access screen receives the int 2 in its extras under the key
                // "type".
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(AbnormalAccessActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setPromoterhome(PromoterhomeBean promoterhomeBean) {
        // A reply with no data leaves every counter at its current text instead of failing on
        // getData().
        if (promoterhomeBean.getData() == null) {
            return;
        }
        tv_money.setText("" + CommonUtils.double_0(Double.valueOf(promoterhomeBean.getData().getTotalBouns())));
        // Prefixing "" turns each value into a String, so setText(CharSequence) is used and a
        // numeric count is never read as a resource id.
        tv_bindNum.setText("" + promoterhomeBean.getData().getBindNum());
        tv_orderNum.setText("" + promoterhomeBean.getData().getOrderNum());
        tv_userNum.setText("" + promoterhomeBean.getData().getVisitNum());
    }

}
