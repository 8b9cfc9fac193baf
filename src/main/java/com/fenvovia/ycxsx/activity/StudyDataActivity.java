/*
 * Builds a study-time line chart once the presenter delivers learning data. initView sets the
 * title, wires the back button and asks the presenter for data, and the presenter answers through
 * setlearnDataBean. That method inflates a chart view, adds it to layout_all, builds one ChartBean
 * per timestamp from CommonUtils.getDaysBetwwen(6), and then sets the chart's drawing options. The
 * loading and error callbacks are empty here.
 */
package com.fenvovia.ycxsx.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.ChartBean;
import com.fenvovia.ycxsx.bean.learnDataBean;
import com.fenvovia.ycxsx.ctr.StudyDataActivityCtr;
import com.fenvovia.ycxsx.pre.StudyDataActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.LineChartView;
import com.fenvovia.ycxsx.view.drawtype.DrawBgType;
import com.fenvovia.ycxsx.view.drawtype.DrawConnectLineType;
import com.fenvovia.ycxsx.view.drawtype.DrawLineType;

import java.util.ArrayList;
import java.util.List;

public class StudyDataActivity extends BaseActivity<StudyDataActivityPre> implements StudyDataActivityCtr.View{

    @BindView(R.id.layout_all)
    LinearLayout layout_all;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Chart points, created on the first setlearnDataBean call and appended to there.
     */
    private ArrayList<ChartBean> lineChartBeanList;

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter so that its result callback,
        // setlearnDataBean, reaches this screen.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("学习数据");
        addlistener();
        //加载网络数据
        mPresenter.getStudyData();
    }

    private void addlistener() {
        title_return.setOnClickListener(new View .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_data;
    }

    @Override
    public void setlearnDataBean(learnDataBean response) {
        // The view is inflated without a parent, so the layout root's own params are not applied
        // before addView, and each call adds another chart view to layout_all.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_linechartview,null);
        LineChartView lineChartView = view.findViewById(R.id.line_chart_view);
        layout_all.addView(view);
        // 生成日期列表
        List<Long> daysBetwwen = new ArrayList<>();
        daysBetwwen.addAll(CommonUtils.getDaysBetwwen(6));

        if (lineChartBeanList == null){
            lineChartBeanList = new ArrayList<>();
        }

        // 获取数据
        if(response == null){
            // With no response every date gets the placeholder value "0.05", so the chart still
            // has one point per date.
            for (int i = 0; i < daysBetwwen.size(); i++){
                ChartBean line = new ChartBean();
                line.setValue("0.05");
                String daydate = CommonUtils.timeStamp2Date(daysBetwwen.get(i),"MM-dd");
                line.setDate(daydate);
                lineChartBeanList.add(line);
            }
        }else {
            //判断时间戳是不是秒
            int miao ;
            // Only the first entry decides the unit, so every entry must use that same unit.
            // A 10-digit value such as 1600000000 is read as
            // seconds and multiplied by 1000 to get milliseconds.
            if (response.getData().getLearnList().size() > 0 && String.valueOf(response.getData().getLearnList().get(0).getDate()).length() == 10){
                miao=1000;
            }else {
                miao =1;
            }

            for (int i = 0; i < daysBetwwen.size(); i++) {

                // Each date starts at the placeholder and is replaced only when a learn entry
                // falls on the same day.
                ChartBean line = new ChartBean();
                line.setValue("0.05");
                String daydate = CommonUtils.timeStamp2Date(daysBetwwen.get(i),"MM-dd");

                line.setDate(daydate);

                // Entries are matched on "MM-dd" text only and scanned in order, so when two
                // entries share a day the later one wins. For example, entries for 03-05 with 10
                // and then 25 minutes give the point "25".
                for (int j = 0; j < response.getData().getLearnList().size(); j++) {
                    if (CommonUtils.timeStamp2Date(response.getData().getLearnList().get(j).getDate()*miao,"MM-dd").equals(CommonUtils.timeStamp2Date(daysBetwwen.get(i),"MM-dd"))) {
                        // The minutes are turned into text because ChartBean stores its value as a
                        // string.
                        line.setValue(response.getData().getLearnList().get(j).getLearnMinute() + "");
                    }
                }

                lineChartBeanList.add(line);
                Log.e("dadadadadadadad",""+line.getDate()+",,,,"+line.getValue());
            }
        }

        // 设置默认文字大小
        lineChartView.setDefaultTextSize( 24);

        // 设置数据
        lineChartView.setData(lineChartBeanList);
        // 设置Y轴标注内容
        lineChartView.setyLableText("");


        // The background is drawn as a bitmap from the launcher icon, and points are joined by
        // dotted connect lines.
        lineChartView.setDrawBgType(DrawBgType.DrawBitmap);
        lineChartView.setShowPicResource(R.drawable.ic_launcher);
        lineChartView.setDrawConnectLineType(DrawConnectLineType.DrawDottedLine);

        lineChartView.setClickable(false);

        // Draws the connecting line from each point down to the Y data and fills the area beneath
        // the curve.
        lineChartView.setNeedDrawConnectYDataLine(true);

        //是否需要阴影
        lineChartView.setNeedBg(true);

        // 设置是直线、曲线算法
        lineChartView.setDrawLineType(DrawLineType.Draw_Curve);
    }
}
