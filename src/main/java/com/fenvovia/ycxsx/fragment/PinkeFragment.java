/*
 * Shows a course page with a title, a web view of the course details and three ways to join.
 * Tapping an option opens an order screen, a team screen or the login screen. initView wires up
 * the reload tip and asks the presenter for data, and the presenter answers through setdata,
 * setTeamid or showErrorTip. The bean stored by setdata is the shared state the click handler
 * reads later, so tapping the solo option before data arrives does nothing.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AllPinke2;
import com.fenvovia.ycxsx.activity.FillOrder2;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.OrderDetails2;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.PinkeFragmentCtr;
import com.fenvovia.ycxsx.pre.PinkeFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.yanzhenjie.sofia.Utils;

import org.greenrobot.eventbus.EventBus;

public class PinkeFragment extends BaseFragment<PinkeFragmentPre> implements PinkeFragmentCtr.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_alone)
    TextView tv_alone;
    @BindView(R.id.tv_organize)
    TextView tv_organize;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    /**
     * Last response passed to setdata; it stays null until the first load succeeds, and the click
     * handler checks it before building an order.
     */
    LessondetailsBean bean;
    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view so that results come back through
        // setdata, setTeamid and showErrorTip.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pinke;
    }

    @Override
    protected void initView() {

        // The reload listener is attached before the first request so that a failed load can be
        // retried from the error tip.
        setOnListener();
        mPresenter.getdata(2);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Any error, whatever its message, puts the tip into its network-error state; msg itself
        // is not shown.
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.netError);
    }
    private void setOnListener() {
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reloadTip() {
                // Repeats the request made in initView with the same argument.
                mPresenter.getdata(2);
            }
        });
    }
    @Override
    public void setdata(LessondetailsBean bean) {
        this.bean = bean;

        // Each label is written only when its value is present, so a missing value leaves the
        // label as it was; for a price of 99 the solo button reads 99元 on one line and 单独参课 on the
        // next.
        if (CommonUtils.isNotEmpty(bean.getData().getPrice())){
            tv_alone.setText(bean.getData().getPrice()+"元\n单独参课");
        }
        if (CommonUtils.isNotEmpty(bean.getData().getMinPrice())){
            tv_organize.setText(bean.getData().getMinPrice()+"元\n与好友组队加入");
        }
        if (CommonUtils.isNotEmpty(bean.getData().getDetails())){
            // The details value is handed to loadUrl together with the web view to fill the page
            // body.
            loadUrl(getActivity(),webview,bean.getData().getDetails());
        }
        if (CommonUtils.isNotEmpty(bean.getData().getCourse_name())){
            tv_title.setText(bean.getData().getCourse_name());
        }
    }

    @Override
    public void setTeamid(int id) {
        // Opens the order details screen for the given id with show_ba set to yes, then posts
        // RefreshEvent(true) on the default EventBus.
        Intent intent = new Intent(getActivity(),OrderDetails2.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        bundle.putString("show_ba","yes");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        EventBus.getDefault().post(new RefreshEvent(true));


    }

    @OnClick({R.id.tv_alone, R.id.tv_free, R.id.tv_organize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alone:
                // Each level is checked before the next is read, so a tap before data arrives, or
                // on a course without a price, does nothing instead of throwing.
                if (CommonUtils.isNotEmpty(bean)){
                    if (CommonUtils.isNotEmpty(bean.getData())){
                        if (CommonUtils.isNotEmpty(bean.getData().getPrice())){
                            // A non-empty stored UID counts as logged in; otherwise the login
                            // screen opens instead of the order form.
                            if (CommonUtils.isNotEmpty(SPOperation.getUID(getActivity()))){
                                Intent intent = new Intent(getActivity(),FillOrder2.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",2);
                                bundle.putInt("hd_id",2);
                                bundle.putString("price",bean.getData().getPrice()+"");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                startActivity(LoginActivity.class);
                            }

                        }
                    }

                }



                break;
            case R.id.tv_free:
                if (CommonUtils.isNotEmpty(SPOperation.getUID(getActivity()))){
                    // Only logged-in users reach this presenter call; its arguments are fixed
                    // strings.
                    mPresenter.freeteam("2","7");
                }else{
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_organize:
                if (CommonUtils.isNotEmpty(SPOperation.getUID(getActivity()))){
                    // Proceeds only when the team button's label is non-blank after trimming, and
                    // setdata fills that label when a minimum price exists; the whole course data
                    // object travels as a Serializable extra named data.
                    if (!tv_organize.getText().toString().trim().equals("")){
                        Intent intent1 = new Intent(getActivity(),AllPinke2.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("data",bean.getData());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    }
                }else{
                    startActivity(LoginActivity.class);
                }

                break;
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not run onResume, so the dark status-bar font is
        // reapplied here each time the fragment becomes visible again.
        if (!hidden) {
            // Fragment Appear
            Utils.setStatusBarDarkFont(getActivity(),true);
        }
    }
}
