/*
 * Lets the user pick a city from two lists and save it to their profile. initView asks the
 * presenter for cities and reads the cached user profile. The presenter hands back adapters
 * through setRec and setRec2, and reports each selection through setCity_id, which turns the save
 * button on or off. Saving records a MaiDianHelper entry and then sends the city id. On success,
 * sendInfoResult writes the new city name into the cached profile, posts LoginEvent(4) and closes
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
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.CityActivityCtr;
import com.fenvovia.ycxsx.pre.CityActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity<CityActivityPre> implements CityActivityCtr.View{

    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.title_save)
    TextView tv_save;
    @BindView(R.id.rec_city1)
    RecyclerView rec1;
    @BindView(R.id.rec_city2)
    RecyclerView rec2;
    /**
     * Last valid selection. It stays empty until setCity_id receives an id other than "-1", which
     * is also when save becomes clickable.
     */
    private String city_id = "";
    private String city_name = "";
    /**
     * Replaced on each showLoading call, so stopLoading dismisses only the dialog stored last.
     */
    private IOSLoadingDialog dialog;
    /**
     * Cached profile parsed in initView; only its city name string is changed here before it is
     * written back.
     */
    private UserInfoBean.DataBean userInfo;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("城市");
        mPresenter.getCity();
        // Save starts disabled so the still-empty city_id cannot be sent before a selection
        // arrives.
        tv_save.setEnabled(false);
        userInfo = JSON.parseObject(SPOperation.getUserInfo(this), UserInfoBean.DataBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    @OnClick({R.id.title_cancel, R.id.title_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            // The MaiDianHelper entry is recorded first, then the field key "city" is sent with
            // the selected id; the outcome comes back through sendInfoResult.
            case R.id.title_save:
                //加入埋点
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("PC_4_0019","4","个人资料完成按钮","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                //调用更新城市接口
                mPresenter.sendInfo("city", city_id);
                break;
        }
    }

    @Override
    public void setRec(CommonAdapter<String> adapter1) {
        // A null adapter leaves the list as it was.
        if (adapter1==null){
            return;
        }
        // The anonymous subclass reports vertical scrolling as always allowed for the first list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec1.setLayoutManager(linearLayoutManager);
        rec1.setAdapter(adapter1);
    }

    @Override
    public void setRec2(CommonAdapter<Industry_entity> adapter1) {
        if (adapter1==null){
            return;
        }
        // Same setup as setRec, but for the second list, whose items are Industry_entity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec2.setLayoutManager(linearLayoutManager);
        rec2.setAdapter(adapter1);
    }

    /**
     * The id "-1" means there is no usable selection: save is greyed out and the previous city_id
     * and city_name are kept, so only a later valid pick overwrites them. city_id must be non-null
     * because equals is called on it.
     */
    @Override
    public void setCity_id(String city_id ,String city_name) {
        //监听 city_id
        if (city_id.equals("-1")) {
            tv_save.setEnabled(false);
            tv_save.setTextColor(Color.parseColor("#969fa9"));
        } else {
            tv_save.setEnabled(true);
            tv_save.setTextColor(Color.parseColor("#1fdc84"));
            this.city_id = city_id;
            this.city_name = city_name;
        }

    }

    @Override
    public void sendInfoResult(boolean isSuccess) {
        // setUserInfo must run before the profile is serialized so the saved JSON carries the new
        // city name; finish comes last, after the event is posted.
        if (isSuccess) {
            //保存用户信息并回传Eventbus
            setUserInfo();
            SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));
            ToastUitl.showShort("修改成功");
            EventBus.getDefault().post(new LoginEvent(4));
            finish();
        } else
            ToastUitl.showShort("修改城市失败");
    }

    /**
     * Copies only the display name; the id goes to the server through sendInfo but is not stored
     * in userInfo.
     */
    private void setUserInfo() {
        userInfo.setDicCityStr(city_name);
    }

}
