/*
 * Shows the course content of a training-camp audio item in a web view. initView reads a
 * serialized detail bean from the "data" argument and passes its content, series id and item id,
 * together with the fixed value 5, to loadUrl4. loadweb does the same for values supplied by the
 * host.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.trainingCampaudioDetailBean;
import com.fenvovia.ycxsx.ctr.TrainingCampAudioDetailFra1Ctr;
import com.fenvovia.ycxsx.pre.TrainingCampAudioDetailFra1Pre;
import com.fenvovia.ycxsx.view.CustomActionWebView;

/**
 * Describe:训练营音频详情里面的第一个fra
 */
public class TrainingCampAudioDetailFra1 extends BaseFragment<TrainingCampAudioDetailFra1Pre> implements TrainingCampAudioDetailFra1Ctr.View{


    @BindView(R.id.webview)
    CustomActionWebView mCustomActionWebView;

    /**
     * Detail bean kept from the arguments; it is set only when the "data" key is present.
     */
    trainingCampaudioDetailBean response;


    @Override
    protected int getLayoutResource() {
        return R.layout.trainingcampaudiodetailfra1layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            if(bundle.containsKey("data")){
                // The bean is read with getSerializable and cast, so the sender must have stored a
                // trainingCampaudioDetailBean under "data".
                response=(trainingCampaudioDetailBean)bundle.getSerializable("data");
                loadUrl4(getActivity(), mCustomActionWebView, response.getData().getCourseContent(),5,response.getData().getSeriesId(),response.getData().getId());
            }
        }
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

    /**
     * Lets the host reload the web view with new content without replacing the fragment, using the
     * same fixed 5 as initView.
     */
    public void loadweb(String content,int seriesid,int id){
        loadUrl4(getActivity(), mCustomActionWebView, content,5,seriesid,id);
    }
}
