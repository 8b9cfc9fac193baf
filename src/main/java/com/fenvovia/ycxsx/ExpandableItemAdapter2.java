/*
 * Binds a two-level expandable course catalog for a training camp. Level-0 rows are collapsible
 * group headers. Level-1 rows each show one course with its lock, unlock date, progress, playing
 * marker and optional exam. The constructor flattens every course in the response into
 * courseListBeans, and the click handlers use that flat order to find the course before the
 * clicked one and decide whether it may open. Rows read and write static fields of
 * TrainingCampMuluFragment (level0Items, check_duandian, video_po) and post ExpandableItemBus
 * events, so the fragment and the adapter share that state. Clicks start the exam, result, audio
 * or video activities through mContext.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvovia.ycxsx.activity.TrainingCampTest;
import com.fenvovia.ycxsx.activity.TrainingCampTestResult;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;
import com.fenvovia.ycxsx.bean.eventbus.ExpandableItemBus;
import com.fenvovia.ycxsx.bean.xlyLevel0Item;
import com.fenvovia.ycxsx.bean.xlyLevel1Item;
import com.fenvovia.ycxsx.bean.xlyLevelItemBean;
import com.fenvovia.ycxsx.fragment.TrainingCampMuluFragment;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.stat.StatService;
import com.yhao.floatwindow.FloatWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandableItemAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean isOnlyExpandOne = false;
    private static final String TAG = "ExpandableItemAdapter2";

    /**
     * Registers one layout per item type. response must be assigned before addList runs, because
     * addList reads it to build the flat course list.
     */
    public ExpandableItemAdapter2(List<MultiItemEntity> data, TrainingCampHomepageBean response) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.xlyitem_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.trainingcampmulu_item);
        this.response=response;
        addList();
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }



    TrainingCampHomepageBean response;
    /**
     * Flat list of every course across all directories, in directory order and then course order.
     * check_position2 indexes into it, and the unlock rules read the entry just before a course.
     */
    List<TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean> courseListBeans=new ArrayList<>();

    /**
     * Rebuilds courseListBeans from response, so response, its data, its directory list and each
     * course list must be non-null or this throws. Example: directories with 2 and 3 courses yield
     * 5 entries, and index 2 is the first course of the second directory.
     */
    public void addList(){
        courseListBeans.clear();
        courseListBeans=new ArrayList<>();
        for (int i=0;i<response.getData().getSeriesDirectoryList().size();i++){
            for (int b=0;b<response.getData().getSeriesDirectoryList().get(i).getCourseList().size();b++){
                courseListBeans.add(response.getData().getSeriesDirectoryList().get(i).getCourseList().get(b));
            }
        }

    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private XXDialog xxDialog;

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        // Views are recycled, so each branch below sets visibility, images and colours in both of
        // its cases instead of relying on layout defaults.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final xlyLevel0Item lv0 = (xlyLevel0Item) item;
                boolean in=false;
                int counter=0;
                // Looks for an entry whose header is this same object, compared by reference, and
                // the last match wins. If a match exists its recorded adapter position is
                // replaced; otherwise a new entry is appended.
                for (int i=0;i<TrainingCampMuluFragment.level0Items.size();i++){
                    if (TrainingCampMuluFragment.level0Items.get(i).getLevel0Item()==lv0){
                        counter=i;
                        in=true;
                    }
                }
                if (in){
                    TrainingCampMuluFragment.level0Items.set(counter,new xlyLevelItemBean(lv0, holder.getAdapterPosition()));
                }else {
                    TrainingCampMuluFragment.level0Items.add(new xlyLevelItemBean(lv0, holder.getAdapterPosition()));
                }

                Log.d("ExpandableItemAdapter", "Level 0 item pos: "+holder.getAdapterPosition());
                holder.setText(R.id.title, lv0.title)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.catalog_arrowtop : R.drawable.catalog_arrowbottom);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time rather than bind time, because groups
                        // above may have been expanded or collapsed since binding.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                            // An event is posted only after a current row has been bound.
                            // Collapsing the group whose title equals that row's tag posts true,
                            // and any other collapse or expand posts false.
                            if (TrainingCampMuluFragment.check_duandian!=null){
                                if (TrainingCampMuluFragment.check_duandian.getTag().equals(lv0.title)){
                                    EventBus.getDefault().post(new ExpandableItemBus(true));
                                }else {
                                    EventBus.getDefault().post(new ExpandableItemBus(false));
                                }
                            }
                        } else {
                            expand(pos);
                            if (TrainingCampMuluFragment.check_duandian!=null){
                                EventBus.getDefault().post(new ExpandableItemBus(false));
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final xlyLevel1Item item1 = (xlyLevel1Item) item;

                final TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean data=item1.courseListBean;
                RelativeLayout relDuandian=holder.itemView.findViewById(R.id.rel_duandian);
                RelativeLayout relTest=holder.itemView.findViewById(R.id.rel_test);
                TextView tvTest=holder.itemView.findViewById(R.id.tv_test);
                ImageView imgTestLock=holder.itemView.findViewById(R.id.img_testlock);
                TextView tvDay=holder.itemView.findViewById(R.id.tv_day);
                TextView tvMonth=holder.itemView.findViewById(R.id.tv_month);
                TextView tvTitle=holder.itemView.findViewById(R.id.tv_title);
                TextView tvTime=holder.itemView.findViewById(R.id.tv_time);
                TextView tvTimeline=holder.itemView.findViewById(R.id.tv_timeline);
                ImageView imgStudyIcon=holder.itemView.findViewById(R.id.img_studyIcon);
                TextView tvStudyType=holder.itemView.findViewById(R.id.tv_studyType);
                ImageView imgLastStudy=holder.itemView.findViewById(R.id.img_laststudy);
                ImageView imgLock=holder.itemView.findViewById(R.id.img_lock);
                TextView tvPlaying=holder.itemView.findViewById(R.id.tv_playing);

                // The exam row appears when the course has an exam and either usageStatus is 1 or
                // the exam is already passed (testResults 1). Otherwise it is hidden.
                if (CommonUtils.isNotEmpty(data.getCampExam())){
                    if (data.getCampExam().getUsageStatus()==1) {
                        relTest.setVisibility(View.VISIBLE);
                        if (data.getCampExam().getTestResults() == 1) {//已通过
                            tvTest.setText(data.getCampExam().getExaminationName()+"(已通过)");
                        } else if (data.getCampExam().getTestResults() == 0) {//未通过
                            tvTest.setText(data.getCampExam().getExaminationName()+"(未通过)");
                        } else {
                            tvTest.setText(data.getCampExam().getExaminationName());
                        }
                        // The exam unlocks at 90 percent progress: 89 keeps the closed lock and
                        // grey text, while 90 opens it.
                        if (data.getLearnProgress()>89) {
                            imgTestLock.setBackgroundResource(R.drawable.openlock);
                            tvTest.setTextColor(0xff4a4a4a);
                        } else {
                            imgTestLock.setBackgroundResource(R.drawable.closelock);
                            tvTest.setTextColor(0xff9da2a7);
                        }
                    }else {
                        if (data.getCampExam().getTestResults()==1){
                            relTest.setVisibility(View.VISIBLE);
                            imgTestLock.setBackgroundResource(R.drawable.openlock);
                            tvTest.setText(data.getCampExam().getExaminationName()+"(已通过)");
                        }else {
                            relTest.setVisibility(View.GONE);
                        }

                    }

                    // The listener is attached whatever usageStatus is, since a passed exam row
                    // stays visible and clickable either way.
                    relTest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "TCI_4_0018", null);
                            // Uses the same 90 percent threshold as the lock icon. A passed exam
                            // opens its result screen with userExaminationId added. Any other
                            // result opens the test screen and then closes the floating player.
                            if (data.getLearnProgress()>89){
                                Bundle bundle=new Bundle();
                                bundle.putString("testName",data.getCampExam().getExaminationName());
                                bundle.putInt("courseId",data.getId());
                                bundle.putInt("num",data.getCampExam().getSubjectNumber());
                                bundle.putInt("examinationPapersId",data.getCampExam().getExaminationPapersId());
                                bundle.putInt("campClassStudentId",response.getData().getCampClassStudentId());
                                if (data.getCampExam().getTestResults()==1) {//已经完成了考试
                                    Intent intent=new Intent(mContext, TrainingCampTestResult.class);
                                    bundle.putInt("userExaminationId",data.getCampExam().getUserExaminationId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }else {
                                    Intent intent=new Intent(mContext, TrainingCampTest.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                    closeFloatview();

                                }
                            }else {
                                ToastUitl.showShort("学习完上一集才能考试哦");
                                return;
                            }

                        }
                    });
                }else {
                    relTest.setVisibility(View.GONE);
                }

                tvTitle.setText(data.getCourseTitle());
                // The lock opens only when unlockState is 1 and the unlock time, in epoch
                // milliseconds compared with System.currentTimeMillis, has passed.
                if (data.getUnlockState()==1){
                    if (data.getUnlockTime()>System.currentTimeMillis()){
                        imgLock.setBackgroundResource(R.drawable.closelock);
                    }else {
                        imgLock.setBackgroundResource(R.drawable.openlock);
                    }
                }else {
                    imgLock.setBackgroundResource(R.drawable.closelock);
                }

                tvDay.setText(CommonUtils.timeStamp2Date(data.getUnlockTime(),"dd"));
                String month=CommonUtils.timeStamp2Date(data.getUnlockTime(),"MM");
                // Drops a leading zero, so a month of "03" is shown as 3 before the month suffix,
                // while "11" stays unchanged.
                if (month.length()>1) {
                    if (month.substring(0, 1).equals("0")) {
                        month = month.substring(1, month.length());
                    }
                }
                tvMonth.setText(month+"月");
                // Progress 0 hides the study status. 100 shows the finished label and icon.
                // Anything else shows the percentage, so 45 shows the learned text with 45%.
                if (data.getLearnProgress()==0){
                    tvStudyType.setVisibility(View.GONE);
                    imgStudyIcon.setVisibility(View.GONE);
                    tvTimeline.setVisibility(View.GONE);
                }else {
                    tvStudyType.setVisibility(View.VISIBLE);
                    imgStudyIcon.setVisibility(View.VISIBLE);
                    tvTimeline.setVisibility(View.VISIBLE);
                    if (data.getLearnProgress()==100){
                        tvStudyType.setText("已学完");
                        imgStudyIcon.setBackgroundResource(R.drawable.icon_delete_select);
                    }else {
                        tvStudyType.setText("已学"+data.getLearnProgress()+"%");
                        imgStudyIcon.setBackgroundResource(R.drawable.nostudyfinish);
                    }
                }
                // The row whose position equals the fragment's video_po is the current one. It is
                // highlighted green, and its rel_duandian view, tagged with item1.name, becomes
                // check_duandian for the header click logic.
                if (TrainingCampMuluFragment.video_po==item1.position){//正在播放的
                    // The playing label shows only if the audio binder exists, has current audio
                    // with the same series id and course id, and is playing. Otherwise the
                    // last-studied marker shows.
                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())&&CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())&&MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==data.getSeriesId()&&MyApp.getAudioBinder().getCurrentAudioInfo().getId()==data.getId()) {
                        if (MyApp.getAudioBinder().isPlaying()) {
                            tvPlaying.setVisibility(View.VISIBLE);
                            imgLastStudy.setVisibility(View.GONE);
                        }else {
                            tvPlaying.setVisibility(View.GONE);
                            imgLastStudy.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvPlaying.setVisibility(View.GONE);
                        imgLastStudy.setVisibility(View.VISIBLE);
                    }

                    relDuandian.setTag(item1.name);
                    tvTitle.setTextColor(0xff1fdc84);
                    TrainingCampMuluFragment.check_duandian = relDuandian;
                } else {
                    tvPlaying.setVisibility(View.GONE);
                    imgLastStudy.setVisibility(View.GONE);
                    if (data.getUnlockState()==1){
                        tvTitle.setTextColor(0xff4a4a4a);
                    }else {
                        tvTitle.setTextColor(0xff9da2a7);
                    }
                }

                // courseTime is in seconds, so 125 is shown as 2 minutes 5 seconds.
                tvTime.setText(data.getCourseTime()/60+"分"+data.getCourseTime()%60+"秒");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The camp-level unlock time gates every course before any per-course rule
                        // is checked.
                        if (response.getData().getUnlockTime()>System.currentTimeMillis()){
                            ToastUitl.showShort("未到开营时间,无法解锁");
                        }else {
                            // Index 0 in the flat list needs only its own unlock time.
                            // check_position2 also returns 0 for an id that is not in the list, so
                            // such a course follows the same rule.
                            if (check_position2(data.getId())==0){//第一集判断开课时间
                                if (data.getUnlockTime()>System.currentTimeMillis()){
                                    ToastUitl.showShort("还没有到解锁时间");
                                }else {
                                    Bundle bundle=new Bundle();
                                    bundle.putInt("seriesId",data.getSeriesId());
                                    bundle.putInt("courseId",data.getId());
                                    bundle.putInt("campPeriodId",response.getData().getCampPeriodId());
                                    if (data.getCourseType() == 5) {//音频
                                        Intent intent=new Intent(mContext, TrainingCampAudioDetailActivity.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent=new Intent(mContext, TrainingCampVideoDetailActivity.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }else {

                                // Courses with unlockState 1 go straight to launching. Locked
                                // courses are judged by the previous course in the flat list,
                                // which may belong to the previous directory.
                                if (data.getUnlockState()!=1){
                                    // When the previous course is not locked (unlockState other
                                    // than 0) and this course's time has come, opening is refused
                                    // if the previous exam has testResults 0 or -1, or if the
                                    // previous progress is below 90. Otherwise it falls through to
                                    // launch.
                                    if (courseListBeans.get(check_position2(data.getId())-1).getUnlockState()!=0&&data.getUnlockTime()<=System.currentTimeMillis()) {
                                        if (CommonUtils.isNotEmpty(courseListBeans.get(check_position2(data.getId()) - 1).getCampExam())) {
                                            if (courseListBeans.get(check_position2(data.getId()) - 1).getCampExam().getTestResults()==0){
                                                ToastUitl.showShort("需要通过考试才能解锁");
                                                return;
                                            }else if (courseListBeans.get(check_position2(data.getId()) - 1).getCampExam().getTestResults()==-1){
                                                ToastUitl.showShort("需要通过考试才能解锁");
                                                return;
                                            }
                                        }
                                        if (courseListBeans.get(check_position2(data.getId()) - 1).getLearnProgress()<90){
                                            ToastUitl.showShort("上一集课程学习完成才能解锁哦");
                                            return;
                                        }
                                    } else {
                                        //判断是否有考试
                                        //判断是否完成考试
                                        if (data.getUnlockTime()>System.currentTimeMillis()){
                                            ToastUitl.showShort("还没有到解锁时间");
                                            return;
                                        }else {
                                            // Here the previous course is locked or this course's
                                            // time has not come. Once the time has passed, a
                                            // previous exam with result 0 or -1 blocks, having no
                                            // previous exam blocks, and only an exam with some
                                            // other result lets the course open.
                                            if (CommonUtils.isNotEmpty(courseListBeans.get(check_position2(data.getId()) - 1).getCampExam())) {
                                                if (courseListBeans.get(check_position2(data.getId()) - 1).getCampExam().getTestResults()==0){
                                                    ToastUitl.showShort("需要通过考试才能解锁");
                                                    return;
                                                }else if (courseListBeans.get(check_position2(data.getId()) - 1).getCampExam().getTestResults()==-1){
                                                    ToastUitl.showShort("需要通过考试才能解锁");
                                                    return;
                                                }
                                            }else {
                                                ToastUitl.showShort("上一集课程学习完成才能解锁哦");
                                                return;
                                            }
                                        }

                                    }
                                }

                                Bundle bundle=new Bundle();
                                bundle.putInt("seriesId",data.getSeriesId());
                                bundle.putInt("courseId",data.getId());
                                bundle.putInt("campPeriodId",response.getData().getCampPeriodId());
                                // Course type 5 opens the audio detail screen and every other type
                                // opens the video screen. Both receive seriesId, courseId and
                                // campPeriodId.
                                if (data.getCourseType() == 5) {//音频
                                    Intent intent=new Intent(mContext, TrainingCampAudioDetailActivity.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent=new Intent(mContext, TrainingCampVideoDetailActivity.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }

                            }
                        }

                    }
                });

                break;
        }
    }

    /**
     * Searches linearly for the flat index of a course id and returns the first match. It returns
     * 0 when nothing matches, which is the same value as the first course. Example: with ids [7,
     * 9, 12], id 12 gives 2 and id 5 gives 0.
     */
    public int check_position2(int id){
        int position=0;
        for (int i=0;i<courseListBeans.size();i++){
            if (courseListBeans.get(i).getId()==id){
                position=i;
                break;
            }
        }
        return position;
    }

    /**
     * Returns true when some unlocked course (unlockState 1) has an exam whose testResults is not
     * 1. Returns false for an empty list or when every such exam has result 1. Example: states [1,
     * 1, 0], where the second course has a result-0 exam, give true.
     */
    public Boolean check_showTestToast(){
        //判断是否有考试
        int counter=-1;
        for (int i=0;i<courseListBeans.size();i++){
            if (courseListBeans.get(i).getUnlockState()==1){
                if (CommonUtils.isNotEmpty(courseListBeans.get(i).getCampExam())) {
                    if (courseListBeans.get(i).getCampExam().getTestResults()!=1){
                        counter=i;
                        break;
                    }
                }
            }

        }
        if (counter==-1){
            return false;
        }else {
            return true;
        }

    }

    //关闭悬浮窗
    public void closeFloatview() {
        // Unchecks the play checkbox in the player float's view when both the float and the view
        // exist, so that view shows a stopped state.
        if (FloatWindow.get("player") != null) {
            if (MyApp.getPlayerView() != null) {
                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                checkBox.setChecked(false);
            }
        }

        // If either the default float window or the player float window exists, audio is stopped
        // and both windows are destroyed, so getAudioBinder must be non-null at that point.
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }


}
