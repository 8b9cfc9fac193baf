/*
 * Lets the user pick a job title and save it to their profile. initView asks the presenter to load
 * the jobs, and the presenter hands the list adapter to setRec. setJob receives a chosen id and
 * name and enables the save button. Save logs a tracking record and asks the presenter to send the
 * job id. sendInfoResult then updates the cached user info, posts a LoginEvent and closes the
 * screen.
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
import com.fenvovia.ycxsx.bean.JobBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.JobActivityCtr;
import com.fenvovia.ycxsx.pre.JobActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

public class JobActivity extends BaseActivity<JobActivityPre> implements JobActivityCtr.View {

    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.title_save)
    TextView tv_save;
    @BindView(R.id.rec_job)
    RecyclerView rec;

    /**
     * Both stay empty until setJob supplies them. Save stays disabled while no non-empty id has
     * arrived.
     */
    private String job_id="";
    private String job_name="";
    private IOSLoadingDialog dialog;
    /**
     * Parsed from the stored user-info JSON in initView. It is changed and written back only after
     * a successful save.
     */
    private UserInfoBean.DataBean userInfo;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("");
        mPresenter.getJob();
        // Disabled from the start so an empty job id cannot be sent.
        tv_save.setEnabled(false);
        userInfo = JSON.parseObject(SPOperation.getUserInfo(this),UserInfoBean.DataBean.class);
    }

    @Override
    public void setRec(CommonAdapter<JobBean.DataBean> adapter) {
        // A null adapter leaves the list unchanged.
        if (adapter == null){
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(JobActivity.this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return true;//ture为可以滑动
            }
        };

        rec.setLayoutManager(layoutManager);

        rec.setAdapter(adapter);
    }

    @Override
    public void setJob(String id,String dic_name1) {
        job_id = id;
        job_name=dic_name1;
        // An empty id leaves the button as it was. A non-empty id enables it and colours it green,
        // and nothing here disables it again afterwards.
        if (!id.equals("")) {
            tv_save.setEnabled(true);
            tv_save.setTextColor(Color.parseColor("#1fdc84"));
        }

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {
        // Each call creates a new dialog and overwrites the reference, so stopLoading dismisses
        // only the latest one.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.title_cancel, R.id.title_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_save:            //点击完成时埋点
                // The tracking record is added before the send request, so it is logged whether or
                // not the save succeeds.
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("PC_4_0019","4","个人资料完成按钮","2",
                                SPOperation.getMac(mContext),SPOperation.getUID(mContext) + "","","",
                                "","","",System.currentTimeMillis()+""));
                // The outcome comes back through sendInfoResult.
                mPresenter.sendInfo("job", job_id);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job;
    }

    @Override
    public void sendInfoResult(boolean isSuccess) {
        if (isSuccess) {
            // The cached profile is updated locally with the job name instead of being fetched
            // again, then serialised back to storage.
            setUserInfo();
            SPOperation.setUserInfo(JobActivity.this, CommonUtils.toJSONString(userInfo));

            ToastUitl.showShort("修改成功");
            // Posted before finish so EventBus subscribers to LoginEvent are told of the change.
            EventBus.getDefault().post(new LoginEvent(4));
            finish();
        } else {
            // On failure the screen stays open, so the user can try saving again.
            ToastUitl.showShort("修改职务失败");
        }
    }

    /**
     * Only the display name is stored on the cached object. job_id goes to the server but is not
     * kept here.
     */
    private void setUserInfo() {
        userInfo.setDicJobStr(job_name);
    }
}
