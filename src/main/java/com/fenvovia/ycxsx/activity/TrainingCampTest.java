/*
 * Runs a timed quiz for a training camp class. initView reads the paper and student ids from the
 * intent, asks the presenter for the questions, and starts a one-second ticker. The presenter
 * returns the questions through setData, which builds a nested list where each question row holds
 * its own list of options; tapping an option writes its id into that question's mycheckid. The
 * upload button submits only when every question has a choice, sending the elapsed seconds with
 * the answers, and setExamData then opens the result screen with the same ids. The ticker thread
 * and the UI thread share time and endThread.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.addExamBean;
import com.fenvovia.ycxsx.bean.campQuestionStemListBean;
import com.fenvovia.ycxsx.bean.examPageBean;
import com.fenvovia.ycxsx.ctr.TrainingCampTestCtr;
import com.fenvovia.ycxsx.pre.TrainingCampTestPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/******
 * 训练营 考试页面
 */
public class TrainingCampTest extends BaseActivity<TrainingCampTestPre> implements TrainingCampTestCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
     TextView tv_title;
    @BindView(R.id.tv_time)TextView tv_time;
    @BindView(R.id.btn_upload)Button btn_upload;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Holds the last page of questions from setData. The chosen answer for each question lives in
     * its DataBean, so the upload button reads answers from here rather than from the views.
     */
    private examPageBean examPageBean;
    private CommonAdapter<examPageBean.DataBean> workAdapter;
    /**
     * Wraps workAdapter with a header and a footer. Option clicks call notifyDataSetChanged on
     * this wrapper, so the whole list rebinds.
     */
    private HeaderAndFooterWrapper<examPageBean.DataBean> testAdapter;
    private MyThread timeThread;
    private int courseId=0;
    private int examinationPapersId=0;
    private int campClassStudentId=0;
    /**
     * These defaults are used when the intent lacks a key. num 30 is passed unchanged to getData
     * and to the result screen.
     */
    private int num=30;
    private String testName="";

    /**
     * Elapsed seconds, starting at 1 so the first display reads 1 second. The ticker thread
     * increments it and the UI thread reads it.
     */
    private  int time=1;
    /**
     * Stop flag for the ticker loop, set on submit and in onDestroy.
     */
    private  boolean endThread=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp_test;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        //examinationPapersId  考卷id
        Bundle bundle = getIntent().getExtras();
        // Without extras no data is requested, yet the timer below still starts, so the screen
        // counts time over an empty list.
        if(bundle!=null){
            if (bundle.containsKey("examinationPapersId")){
                examinationPapersId = bundle.getInt("examinationPapersId");
            }
            if (bundle.containsKey("campClassStudentId")){
                campClassStudentId = bundle.getInt("campClassStudentId");
            }
            if (bundle.containsKey("num")){
                num = bundle.getInt("num");
            }
            if (bundle.containsKey("courseId")){
                courseId = bundle.getInt("courseId");
            }
            if (bundle.containsKey("testName")){
                testName = bundle.getString("testName");
                // The title is set only when testName is supplied. Otherwise the layout's text
                // stays, and testName stays empty for the result screen.
                tv_title.setText(testName);
            }
            //请求数据
            mPresenter.getData(examinationPapersId,campClassStudentId,num);
        }
        addlistener();
        timeThread=new MyThread();
        new Thread(timeThread).start();
    }

    private void addlistener() {
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns when CommonUtils.isEmpty reports the page as empty, for example before
                // setData has delivered any questions.
                if(CommonUtils.isEmpty(examPageBean)){return;}
                Boolean flag=true;
                for (int i=0;i<examPageBean.getData().size();i++){
                    // A mycheckid of -1 marks an unanswered question. The first one found stops
                    // the scan and blocks the submit.
                    if(examPageBean.getData().get(i).getMycheckid()==-1){
                        ToastUitl.showShort("您还没有答完所有题!");
                        flag=false;
                      break;
                    }
                }
                if(flag){
                    List<campQuestionStemListBean> list = new ArrayList<>();
                    for (int i=0;i<examPageBean.getData().size();i++){
                        // Each entry pairs a question id with its chosen option id, in the
                        // question order of the page.
                        list.add(new campQuestionStemListBean(examPageBean.getData().get(i).getId(),examPageBean.getData().get(i).getMycheckid()));
                    }
                    mPresenter.addTest(campClassStudentId,courseId,time,examinationPapersId,list);
                    // Stopping the ticker after addTest freezes time at the submitted value. The
                    // loop ends after its current sleep.
                    endThread=true;
                }
            }
        });
    }

    @Override
    public void setData(examPageBean data) {
        this.examPageBean=data;
        workAdapter = new CommonAdapter<examPageBean.DataBean>(mContext,R.layout.activity_training_camp_test_item,data.getData()) {
            @Override
            protected void convert(ViewHolder holder, examPageBean.DataBean content_data, int position) {
                TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                TextView tv_text=holder.itemView.findViewById(R.id.tv_text);
                MyRecycleView recyclerView=holder.itemView.findViewById(R.id.recy);
                tv_Num.setText(position + ".");
                tv_text.setText(content_data.getTopicContent());
                // A new options adapter is built on every bind of a question row, so its rows
                // always reflect the current mycheckid.
                CommonAdapter<examPageBean.DataBean.CampQuestionStemListBean> mAdapter = new CommonAdapter<examPageBean.DataBean.CampQuestionStemListBean>(mContext,R.layout.activity_training_camp_test_item2,content_data.getCampQuestionStemList() ) {
                    @Override
                    protected void convert(ViewHolder holder, examPageBean.DataBean.CampQuestionStemListBean data, int position) {
                        LinearLayout layout_chcek1=holder.itemView.findViewById(R.id.layout_chcek1);
                        ImageView img_check1=holder.itemView.findViewById(R.id.img_check1);
                        TextView tv_answer1=holder.itemView.findViewById(R.id.tv_answer1);
                        tv_answer1.setText(data.getStemOption()+"、"+data.getContent());
                        // An option shows as checked when its id equals the question's mycheckid,
                        // so at most one option per question is checked.
                        if(content_data.getMycheckid()==data.getId()){
                            img_check1.setImageResource(R.drawable.test_check);
                        }else{
                            img_check1.setImageResource(R.drawable.test_nocheck);
                        }
                        layout_chcek1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stores the choice on the question, then rebinds the outer list
                                // so the option checked before in this question is redrawn
                                // unchecked.
                                content_data.setMycheckid(data.getId());
                                testAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                        super.onBindViewHolder(holder, position);
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(mAdapter);
            }
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        View headView= LayoutInflater.from(mContext).inflate(R.layout.activity_training_camp_test_headview,null,false);
        // The footer is inflated from the same layout as the header. Clearing its text leaves it
        // as blank space below the last question.
        View footView= LayoutInflater.from(mContext).inflate(R.layout.activity_training_camp_test_headview,null,false);
        TextView tv_text=footView.findViewById(R.id.tv_text);
        tv_text.setText("");
        testAdapter=new HeaderAndFooterWrapper<examPageBean.DataBean>(workAdapter);
        testAdapter.addHeaderView(headView);
        testAdapter.addFootView(footView);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(testAdapter);
    }

    @Override
    public void setExamData(addExamBean data) {
        Bundle bundle = new Bundle();
        // Forwards the server's userExaminationId together with the ids this screen received, so
        // the result screen gets the same paper, course and student.
        bundle.putInt("userExaminationId",data.getData().getUserExaminationId());
        bundle.putString("testName",testName);
        bundle.putInt("courseId",courseId);
        bundle.putInt("num",num);
        bundle.putInt("examinationPapersId",examinationPapersId);
        bundle.putInt("campClassStudentId",campClassStudentId);
        // Asks ActivityTaskManager to remove the entry registered as TrainingCampTestResult before
        // starting a new one; finish then closes this quiz.
        ActivityTaskManager.getInstance().removeActivity("TrainingCampTestResult");
        Intent intent=new Intent(mContext,TrainingCampTestResult.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the ticker loop so no more messages are posted after the screen closes. The thread
        // exits after its current one-second sleep.
        endThread=true;
    }

    class  MyThread implements Runnable{
        public MyThread(){}
        @Override
        public void run() {
            // Each pass posts message 1 before sleeping and increments afterwards, so the shown
            // value is the count before this tick's increment. An interrupted sleep is swallowed
            // and the loop continues.
            while (!endThread){
                try {
                    handler.sendEmptyMessage(1);
                    Thread.sleep(1000);
                    time++;
                }catch (Exception e){ }
            }
        }
    }

    /**
     * This Handler is created when the activity is constructed, on the main thread, so
     * handleMessage runs there and may touch tv_time.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 1:
                    // Above 60 seconds the count splits into minutes and seconds: time 125 gives
                    // min 2 and sec 5, shown as 2分5秒. Exactly 60 still takes the seconds branch
                    // and shows 60秒.
                    if(time>60){
                        int min=time/60;
                        int sec=time-min*60;
                        tv_time.setText("答题用时："+min+"分" + sec + "秒");
                    }else{
                        tv_time.setText("答题用时："+time+"秒");
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which adds nothing
            // here.
            return false;
        }
    });

}
