/*
 * Lets the user pick an employee-count option and save it to their profile. initView disables the
 * save button, asks the presenter to load the options, and reads the cached user info from
 * SPOperation. The presenter then supplies a ready adapter through setRec and reports each pick
 * through setJob. Saving records an analytics event and sends the chosen id under the key
 * employeeNum. On success, sendInfoResult writes the chosen name into the cached user info, stores
 * it back, posts a LoginEvent and closes the screen.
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
import com.fenvovia.ycxsx.bean.EmpNumBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.EmployeenumActivityCtr;
import com.fenvovia.ycxsx.pre.EmployeenumActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

public class EmployeenumActivity extends BaseActivity<EmployeenumActivityPre> implements EmployeenumActivityCtr.View {
    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.title_save)
    TextView tv_save;
    @BindView(R.id.rec_empnum)
    RecyclerView rec;
    private IOSLoadingDialog dialog;
    /**
     * Parsed from the stored JSON in initView and written back after a successful save; only
     * dicEmpNumStr is changed here.
     */
    private UserInfoBean.DataBean userInfo;//用户信息
    /**
     * Set by setJob; it stays empty until the user picks an option, and the save click sends it as
     * it is.
     */
    private String empnum_id = "";
    private String empnum_name = "";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);

    }

    @Override
    public void initView() {
        tv_title.setText("");
        mPresenter.getJob();
        // Save stays disabled until setJob receives a non-empty id.
        tv_save.setEnabled(false);
        userInfo = JSON.parseObject(SPOperation.getUserInfo(this), UserInfoBean.DataBean.class);
    }

    @Override
    public void setRec(CommonAdapter<EmpNumBean.DataBean> adapter1) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec.setLayoutManager(linearLayoutManager);
        rec.setAdapter(adapter1);
    }

    @Override
    public void setJob(String id, String name) {
        empnum_id = id;
        empnum_name = name;
        // An empty id leaves the button as it is; nothing here disables it again once it is
        // enabled.
        if (!id.equals("")) {
            tv_save.setEnabled(true);
            tv_save.setTextColor(Color.parseColor("#1fdc84"));
        }
    }

    @Override
    public void sendInfoResult(boolean isSuccess) {
        if (isSuccess) {
            // The name is written into userInfo before it is serialised, so the stored copy holds
            // the new value.
            setUserInfo();
            SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));
            ToastUitl.showShort("修改成功");
            // Listeners on the default EventBus learn of the change through this event, which is
            // posted before the screen closes.
            EventBus.getDefault().post(new LoginEvent(4));
            finish();
        } else {
            ToastUitl.showShort("修改企业人数失败");
        }
    }

    private void setUserInfo() {
        userInfo.setDicEmpNumStr(empnum_name);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employeenum;
    }

    @Override
    public void showLoading(String title) {
        // Each call creates a new dialog, and stopLoading dismisses only the one created last.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    @OnClick({R.id.title_cancel, R.id.title_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_save:
                // Analytics record carrying the device MAC, the user id and the current time in
                // milliseconds as text; it is added before the save request is sent, whatever that
                // request's result.
                Maidian_Info maidian_info = new Maidian_Info
                        ("PC_4_0019",
                                "4",
                                "个人资料完成按钮",
                                "2",
                                SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "",
                                System.currentTimeMillis() + "");
                MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                mPresenter.sendInfo("employeeNum", empnum_id);
                break;
        }
    }
}
