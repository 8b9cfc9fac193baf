/*
 * Lets the user pick a sales-amount option for their profile. The presenter fetches the options
 * and returns an adapter through setRec. A selection comes back through setJob, which enables the
 * save title. Save records an event and sends the chosen id under the key "salesAmount". A true
 * result writes the chosen name into the locally stored user info, posts LoginEvent(4) and closes
 * the screen.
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
import com.fenvovia.ycxsx.bean.ProductNumBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.SalesamountActivityCtr;
import com.fenvovia.ycxsx.pre.SalesamountActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

public class SalesamountActivity extends BaseActivity<SalesamountActivityPre> implements SalesamountActivityCtr.View {

    @BindView(R.id.rec_productnum)
    RecyclerView rec;
    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_save)
    TextView tv_save;
    @BindView(R.id.title_title)
    TextView tv_title;

    /**
     * Empty strings mean that nothing has been chosen yet. Save stays disabled until setJob
     * receives a non-empty id.
     */
    private String productnum_id="";
    private String productnum_name="";

    private IOSLoadingDialog dialog;

    private UserInfoBean.DataBean userInfo;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesamount;
    }

    @Override
    public void initView() {
        tv_title.setText("");
        mPresenter.getJob();

        tv_save.setEnabled(false);
        // Loaded from stored JSON so that a successful save can change one field and write the
        // whole object back.
        userInfo = JSON.parseObject(SPOperation.getUserInfo(this), UserInfoBean.DataBean.class);
    }

    @Override
    public void showLoading(String title) {
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setRec(CommonAdapter<ProductNumBean.DataBean> adapter) {
        // With no adapter, the list gets neither a layout manager nor an adapter and stays empty.
        if (adapter == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec.setLayoutManager(linearLayoutManager);
        rec.setAdapter(adapter);
    }

    @Override
    public void setJob(String val,String val2) {
        productnum_id = val;
        productnum_name = val2;
        // An empty id leaves save as it is. Once enabled, save is not disabled again here, even if
        // a later call passes an empty id.
        if (!val.equals("")) {
            tv_save.setEnabled(true);
            tv_save.setTextColor(Color.parseColor("#1fdc84"));
        }
    }

    /**
     * 响应修改是否成功
     *
     * @param result
     */
    @Override
    public void sendInfoResult(boolean result) {
        if (result) {
            // The name is copied into userInfo before it is saved, so the stored JSON holds the
            // new selection.
            setUserInfo();
            SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));
            ToastUitl.showShort("修改成功");
            EventBus.getDefault().post(new LoginEvent(4));
            finish();
        } else ToastUitl.showShort("修改失败");
    }

    private void setUserInfo() {
        userInfo.setDicProductNumStr(productnum_name);
    }

    @OnClick({R.id.title_cancel, R.id.title_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_save:
                // Logs an event record through MaiDianHelper, including the device MAC, the user
                // id and the current time in milliseconds as a string, before the change is sent.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0019", "4", "个人资料完成按钮", "2",
                        SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "",
                        System.currentTimeMillis() + ""));
                mPresenter.sendInfo("salesAmount", productnum_id);
                break;
        }
    }
}
