/*
 * Lets the user pick a company type from a list and save it to their profile. initView requests
 * the list from the presenter and reads the cached user info from SPOperation. The presenter
 * supplies the adapter through setRec and reports each pick through setJob, which stores the id
 * and name and enables Save. Save logs a tracking record, then calls sendInfo with the key
 * "companyType". sendInfoResult either updates and re-caches the user info, posts LoginEvent(4)
 * and closes, or shows a failure toast.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.JobBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.CompanytypeActivityCtr;
import com.fenvovia.ycxsx.pre.CompanytypeActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 修改公司类型
 */
public class CompanytypeActivity extends BaseActivity<CompanytypeActivityPre> implements CompanytypeActivityCtr.View {

    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.title_save)
    TextView tv_save;
    @BindView(R.id.rec_companytype)
    RecyclerView rec;

    /**
     * The chosen type, empty until setJob runs; the name is used only to update the cached
     * profile.
     */
    private String companytype_id = "";
    private String companytype_name = "";
    /**
     * Kept so stopLoading can dismiss the dialog that showLoading created.
     */
    private IOSLoadingDialog dialog;
    private UserInfoBean.DataBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_companytype;
    }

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

        // Local copy of the cached profile; it is changed and written back only after a successful
        // save.
        userInfo = JSON.parseObject(SPOperation.getUserInfo(this), UserInfoBean.DataBean.class);
    }

    @Override
    public void setRec(CommonAdapter<JobBean.DataBean> adapter) {
        if (adapter == null) {
            return;
        }

        LinearLayoutManager RecyclerViewSetting = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec.setLayoutManager(RecyclerViewSetting);
        rec.setAdapter(adapter);
    }

    @Override
    public void setJob(String job_id, String job_name) {
        this.companytype_id = job_id;
        this.companytype_name = job_name;
        // An empty id leaves the button as it is and does not disable it again.
        if (!job_id.equals("")) {
            tv_save.setEnabled(true);
            tv_save.setTextColor(Color.parseColor("#1fdc84"));
        }
    }

    @Override
    public void sendInfoResult(boolean isSuccess) {
        if (isSuccess) {
            // The name is set in memory before serializing, so the stored JSON carries the new
            // type.
            setUserInfo();
            SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));

            ToastUitl.showShort("修改成功");

            // Subscribers to LoginEvent receive the code 4; what it means is up to them.
            EventBus.getDefault().post(new LoginEvent(4));
            finish();
        } else {
            ToastUitl.showShort("修改企业类型失败");
        }
    }


    /**
     * 设置更新后的用户信息
     */
    private void setUserInfo() {
        userInfo.setDicComptypeStr(companytype_name);
    }


    @Override
    public void showLoading(String title) {
        // Each call replaces the stored reference with the newly shown dialog.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        // Does nothing when no dialog was shown or it is already closed.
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
            // Before saving, a tracking record is added with the device MAC, the user id and the
            // current time in milliseconds as strings; the remaining fields are left empty.
            case R.id.title_save:
                //数据统计: 点完成
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info(
                        "PC_4_0019",
                        "4",
                        "个人资料完成按钮",
                        "2",
                        SPOperation.getMac(mContext)
                        ,
                        SPOperation.getUID(mContext) + "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        System.currentTimeMillis() + ""
                ));

                // Save can only be clicked once setJob has enabled it, so an id has been chosen by
                // this point.
                mPresenter.sendInfo("companyType", companytype_id);
                break;
        }
    }
}
