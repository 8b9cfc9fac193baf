/*
 * Shows one training-camp lesson: the lesson content is passed to loadUrl4 for the custom web
 * view, and a caption of the form "第N期 | title" is built from the lesson's cycle and title. Lesson
 * data can arrive in three ways: a serialized "data" argument read in initView, a
 * trainingCampvideoDetailBus event posted through EventBus, or a direct setData call. initView
 * registers with EventBus and onDestroy unregisters, so events are received only between those two
 * calls.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBean;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBus;
import com.fenvovia.ycxsx.ctr.TrainingCampVideoDetailFra1Ctr;
import com.fenvovia.ycxsx.pre.TrainingCampVideoDetailFra1Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.CustomActionWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCampVideoDetailFra1 extends BaseFragment<TrainingCampVideoDetailFra1Pre> implements TrainingCampVideoDetailFra1Ctr.View {

    @BindView(R.id.webview)
    CustomActionWebView webview;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Last lesson received from the arguments or from an event; setData does not update it.
     */
    trainingCampvideoDetailBean response;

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
     * Delivered on the main thread, where the web view and text view must be touched. Unlike the
     * other two paths, this one writes the caption to tv_des instead of the host activity. For
     * cycle 3 and title "Intro", the caption reads "第3期 | Intro".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(trainingCampvideoDetailBus response){
        if(CommonUtils.isNotEmpty(response)){
            this.response = response.getDetailBean();
            loadUrl4(getActivity(), webview, this.response.getData().getCourseContent(),  6,  this.response.getData().getSeriesId(), this.response.getData().getId());
            tv_des.setText("第"+this.response.getData().getCycle()+"期" + " | "+this.response.getData().getCourseTitle());
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if(bundle != null){
            if(bundle.containsKey("data")){
                response = (trainingCampvideoDetailBean) bundle.getSerializable("data");
                loadUrl4(getActivity(), webview, response.getData().getCourseContent(),  6,  response.getData().getSeriesId(), response.getData().getId());
                // The cast requires the host to be a TrainingCampVideoDetailActivity. The null
                // check covers a fragment that is no longer attached to an activity.
                TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
                if(activity != null){
                    activity.setdes_title("第"+response.getData().getCycle()+"期" + " | "+response.getData().getCourseTitle());
                }
            }
        }
    }
    public void setData(String CourseContent,int  Cycle,String CourseTitle,int SeriesId,int  Id){
        loadUrl4(getActivity(), webview, CourseContent, 6, SeriesId, Id);
        TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
        if (activity != null) {
            activity.setdes_title("第" + Cycle + "期" + " | " + CourseTitle);
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.trainingcampvideodetailfra1layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
