/*
 * Lets the user pick an industry from two lists and save it to the profile. The presenter fills
 * both RecyclerViews through setRec and setRec2, reports each pick through setIndustry_id and
 * reports the save outcome through sendInfoResult. The save button starts disabled and is enabled
 * only by a pick other than "-1". On success, the cached user info is updated with the new
 * industry name and saved back, a LoginEvent(4) is posted and the screen closes.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.IndustryActivityCtr;
import com.fenvovia.ycxsx.pre.IndustryActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

public class IndustryActivity extends BaseActivity<IndustryActivityPre> implements IndustryActivityCtr.View {


    @BindView(R.id.rec_industry1)
    RecyclerView rec1;
    @BindView(R.id.rec_industry2)
    RecyclerView rec2;

    /**
     * Both stay empty until setIndustry_id receives an id other than "-1"; a later "-1" keeps the
     * last valid values.
     */
    private String industry_id = "";
    private String industry_name = "";
    private IOSLoadingDialog dialog;
    /**
     * Parsed in initView from the user info JSON stored through SPOperation; only its industry
     * name is changed before it is saved back.
     */
    private UserInfoBean.DataBean userInfo;

    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_save)
    TextView tv_save;

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("行业");
        mPresenter.getIndustry();
        // The save button stays disabled until a real industry is picked, so sendInfo is not
        // reached with an empty id.
        tv_save.setEnabled(false);
        userInfo = JSON.parseObject(SPOperation.getUserInfo(this), UserInfoBean.DataBean.class);
    }

    @Override
    public void showLoading(String title) {
        // The dialog reference is kept so that stopLoading can dismiss it.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        // Dismisses only a dialog that exists and is still showing, so stopLoading is harmless
        // before showLoading or after a dismissal.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.title_cancel, R.id.title_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_save:
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0019", "4", "个人资料完成按钮", "2", SPOperation.getMac(mContext),
                        SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                // Sends the "industry" field with the chosen id; the outcome arrives in
                // sendInfoResult.
                mPresenter.sendInfo("industry", industry_id);
                break;
        }
    }

    @Override
    public void setRec(CommonAdapter<String> adapter) {
        // A null adapter leaves the list as it is.
        if (adapter == null) {
            return;
        }
        // Vertical, not reversed, with vertical scrolling always allowed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec1.setLayoutManager(layoutManager);
        rec1.setAdapter(adapter);
    }

    @Override
    public void setRec2(CommonAdapter<Industry_entity> adapter) {
        if (adapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec2.setLayoutManager(layoutManager);
        rec2.setAdapter(adapter);
    }


    @Override
    public void setIndustry_id(String id, String name) {
        // "-1" means no valid choice: the button is disabled and turned grey. Any other id, such
        // as "5", enables it in green and stores the id and name for saving.
        if (id.equals("-1")) {
            tv_save.setEnabled(false);
            tv_save.setTextColor(Color.parseColor("#969fa9"));
        } else {
            tv_save.setEnabled(true);
            tv_save.setTextColor(Color.parseColor("#1fdc84"));
            industry_id = id;
            industry_name = name;
        }
    }

    @Override
    public void sendInfoResult(boolean isSuccess) {
        if (isSuccess) {
            // The name is set on userInfo before it is turned into JSON, so the stored copy
            // carries the new industry.
            setUserInfo();
            SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));
            ToastUitl.showShort("修改成功");
            // Posts LoginEvent with 4 so other subscribers can react to the changed profile before
            // this screen finishes.
            EventBus.getDefault().post(new LoginEvent(4));
            finish();
        } else {
            ToastUitl.showShort("修改行业失败");
        }
    }

    private void setUserInfo() {
        userInfo.setDicIndustryStr(industry_name);
    }
}
