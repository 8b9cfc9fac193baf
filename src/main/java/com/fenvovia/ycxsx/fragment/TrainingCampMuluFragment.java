/*
 * Shows a training camp's course list and keeps the host activity's return-to-study and continue
 * labels in step with where the current course sits on screen. Data arrives as the "data" argument
 * in initView or through a TrainingCampHomepageBus event. When the first directory has a name, the
 * courses appear as expandable groups in recyclerView2 inside mScrollView; otherwise the first
 * directory's courses fill recyclerView as a flat list. check_position or check_position2 must run
 * before the adapter is built, because binding, scrolling and every visibility check read
 * video_po. Audio, progress and scroll events change courseId, learn progress and unlock state
 * inside response in place, then refresh whichever adapter exists and recheck the labels. Each
 * check sets a label's visibility when select_item is 0, or otherwise stores the wanted state in
 * returnstudy_isShow.
 */
package com.fenvovia.ycxsx.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvovia.ycxsx.ExpandableItemAdapter2;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.activity.TrainingCampTest;
import com.fenvovia.ycxsx.activity.TrainingCampTestResult;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.NewAudioCatalogBean;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.ExpandableItemBus;
import com.fenvovia.ycxsx.bean.eventbus.NewAudioCatalogEvent;
import com.fenvovia.ycxsx.bean.eventbus.Save_jinduBus;
import com.fenvovia.ycxsx.bean.eventbus.TrainingCampHomepageBus;
import com.fenvovia.ycxsx.bean.eventbus.TrainingCampMulueventBus;
import com.fenvovia.ycxsx.bean.eventbus.newAudioCatalog_audiofragmentBus;
import com.fenvovia.ycxsx.bean.xlyLevel0Item;
import com.fenvovia.ycxsx.bean.xlyLevel1Item;
import com.fenvovia.ycxsx.bean.xlyLevelItemBean;
import com.fenvovia.ycxsx.ctr.TrainingCampMuluFragmentCtr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampMuluFragmentPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.NestedScrollView_ScrollState;
import com.tencent.stat.StatService;
import com.mibeto.download.utils.DisplayUtils;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's View contract: initPresenter hands this fragment to mPresenter, and
 * the loading and error callbacks do nothing. Most work is driven by EventBus subscribers, all
 * delivered on the main thread, and by the scroll listeners attached in addlistener.
 */
public class TrainingCampMuluFragment extends BaseFragment<TrainingCampMuluFragmentPre> implements TrainingCampMuluFragmentCtr.View {

    /**
     * Row of the flat list that was last bound as the current course. This class assigns it only
     * while binding in setAdapter, and clears it in setNewData and onDestroy. Because it is static
     * and row views are recycled, the view can later be showing another position, which is why the
     * flat-list checks also consult list_position. Every visibility check tests it for null first.
     */
    public static RelativeLayout check_duandian;
    /**
     * Id of the course to highlight, -1 when none. It is loaded from the response's course
     * history, replaced by TrainingCampMulueventBus events and audio events of type 2 or 3, and
     * reset to -1 in onDestroy.
     */
    public static int courseId = -1;
    /**
     * Index of courseId in display order: across all directories in the grouped form
     * (check_position2), or within the first directory in the flat form (check_position). It is -1
     * when the course is absent. Several checks test video_po > 0, so index 0 is treated the same
     * as not found there.
     */
    public static int video_po = -1;
    @BindView(R.id.tv_lastStudyName)
    TextView tv_lastStudyName;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.mScrollView)
    NestedScrollView_ScrollState mScrollView;
    /**
     * Recommendation image whose on-screen visibility decides tv_continueStudy. setCatelogAdapter
     * points it at the footer image. In the flat form it is the image in the last course row, set
     * only once that row binds with a recommendation, and it stays null until then.
     */
    ImageView bottomimg_continueStudy;
    private ArrayList<MultiItemEntity> list;
    /**
     * Index of the directory holding the current course, set by check_position2 and reset there to
     * 0 rather than to a negative number.
     */
    private int item_po = 0;
    private ExpandableItemAdapter2 adapter;
    /**
     * True until the first scroll animation ends or the first delayed check in setCatelogAdapter
     * finds the current row visible. While it is true, check_show does nothing, so the label is
     * not toggled during the initial automatic scroll.
     */
    private Boolean is_firstscroll = true;
    /**
     * Adapter positions of flat-list rows currently attached to the window, kept up to date by
     * onViewAttachedToWindow and onViewDetachedFromWindow. If video_po is not in it, the current
     * course is off screen even when check_duandian's view is visible, because that view was
     * recycled for another position.
     */
    List<Integer> list_position = new ArrayList<>();
    /**
     * The flat form's row adapter. A non-null value is how the event handlers tell that the flat
     * form is active, while refreshes go through taskAdapter, which wraps it and adds the footer.
     */
    private CommonAdapter<TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean> videoAdapter;
    private HeaderAndFooterWrapper<TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean> taskAdapter;
    /**
     * Homepage data shared by both forms; progress and unlock changes are written into it directly
     * so the next bind shows them. Nearly every handler reads getSeriesDirectoryList().get(0), so
     * it assumes at least one directory.
     */
    TrainingCampHomepageBean response;
    /**
     * Group headers of the grouped form, read by index alongside getSeriesDirectoryList. This
     * class only reads, replaces or clears the list and never adds to it: setNewData swaps in a
     * new list and onDestroy clears it in place.
     */
    public static List<xlyLevelItemBean> level0Items = new ArrayList<>();
    /**
     * Label owned by the host activity and fetched in initView; it offers a jump back to the
     * current course, while tv_continueStudy below points at the related recommendation.
     */
    TextView tv_returnstudy;
    TextView tv_continueStudy;
    /**
     * Series the course history belongs to, copied from TrainingCampHomepageActivity.seriesId only
     * when the response has a course history; otherwise it keeps its previous value, 0 at first.
     * TrainingCampMulueventBus events are ignored unless their series id equals it.
     */
    public int seriesId;
    /**
     * Receives fresh homepage data, reloads courseId from the course history and rebuilds the
     * matching form. It neither clears level0Items nor reattaches listeners; setNewData does that.
     * When the course history is empty, courseId keeps its previous value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(TrainingCampHomepageBus trainingCampHomepageBus) {
        if (CommonUtils.isNotEmpty(trainingCampHomepageBus.getResponse())) {
            response = trainingCampHomepageBus.getResponse();
            if (CommonUtils.isNotEmpty(response.getData().getCourseHistory())) {
                courseId = response.getData().getCourseHistory().getCourseId();
                seriesId = TrainingCampHomepageActivity.seriesId;
            }
            // A non-empty name on the first directory selects the grouped form. Unlike initView,
            // this path assumes the directory list is not empty. The position is found before the
            // adapter is built, because binding and the delayed visibility check in
            // setCatelogAdapter or setAdapter read video_po.
            if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                mScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                check_position2();
                setCatelogAdapter();
            } else {
                mScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                check_position();
                setAdapter();
            }
        }
    }

    /**
     * Moves the highlight when the activity reports another course for this series. Each existing
     * adapter has its position recomputed and is refreshed; the two checks are independent, and
     * normally only one form's adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(TrainingCampMulueventBus trainingCampMulueventBus) {
        if (trainingCampMulueventBus.getSeriesId() == seriesId) {
            courseId = trainingCampMulueventBus.getCourseId();
            if (CommonUtils.isNotEmpty(videoAdapter)) {
                check_position();
                taskAdapter.notifyDataSetChanged();
            }
            if (CommonUtils.isNotEmpty(adapter)) {
                check_position2();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Estimated height in dp of the whole flat list. It is rebuilt on each scroll request in the
     * newAudioCatalog_audiofragmentBus handler and divided there by the course count.
     */
    private int scroller_size = 0;

    /**
     * Reacts to a group in the grouped form being toggled by deciding whether tv_returnstudy
     * should show. A true check shows it at once. Otherwise the group whose title equals
     * check_duandian's tag is looked up: a collapsed group hides the current row so the label
     * shows, and an expanded one is measured after a delay. With check_duandian null the handler
     * returns before any refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ExpandableItemBus itemBus) {
        if (check_duandian == null) {
            Log.e("kkkkkkkkkk11111111", "check_duandian空");
            return;
        }
        if (itemBus.check) {
            Log.e("kkkkkkkkkk11111111", "显示");
            if (TrainingCampHomepageActivity.select_item == 0) {
                tv_returnstudy.setVisibility(View.VISIBLE);
            } else {
                TrainingCampHomepageActivity.returnstudy_isShow = true;
            }
        } else {
            // w ends as the last matching group, since the loop does not stop at the first. It
            // stays -1 when adapter is null, level0Items is empty or no title matches, and the
            // handler then returns without refreshing the list.
            int w = -1;
            if (adapter != null) {
                if (level0Items.size() > 0) {
                    for (int i = 0; i < level0Items.size(); i++) {
                        if (check_duandian != null && check_duandian.getTag() != null) {
                            if (level0Items.get(i).getLevel0Item().title.equals(check_duandian.getTag())) {
                                w = i;
                            }
                        }
                    }
                }
            }

            if (w == -1) {
                Log.e("kkkkkkkkkk11111111", "w == -1");
                return;
            }
            // A collapsed group hides the current row, so the label shows without any measuring.
            if (!level0Items.get(w).getLevel0Item().isExpanded()) {
                Log.e("kkkkkkkkkk11111111", "显示");
                if (TrainingCampHomepageActivity.select_item == 0) {
                    tv_returnstudy.setVisibility(View.VISIBLE);
                } else {
                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                }
            } else {
                // The 500 ms delay lets the expanded rows lay out before the row's rectangles are
                // read.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (check_duandian != null) {
                            Rect bound = new Rect();
                            Rect bound1 = new Rect();
                            check_duandian.getGlobalVisibleRect(bound1);
                            boolean localVisibleRect = check_duandian.getLocalVisibleRect(bound);
                            if (localVisibleRect) {
                                // A visible row still counts as scrolled away when its global top
                                // is above 100 dp minus its own height. For example, if 100 dp
                                // converts to 300 px and the row is 120 px tall, the limit is 180
                                // px: a top of 150 px shows the label and a top of 200 px hides
                                // it.
                                if ((bound1.top) < CommonUtils.dp2px(getActivity(), 100) - check_duandian.getHeight()) {
                                    Log.e("kkkkkkkkkk1111111", localVisibleRect + "显示" + bound1.top);
                                    if (TrainingCampHomepageActivity.select_item == 0) {
                                        tv_returnstudy.setVisibility(View.VISIBLE);
                                    } else {
                                        TrainingCampHomepageActivity.returnstudy_isShow = true;
                                    }
                                } else {
                                    Log.e("kkkkkkkkkk111111111", localVisibleRect + "隐藏" + bound1.top);
                                    if (TrainingCampHomepageActivity.select_item == 0) {
                                        tv_returnstudy.setVisibility(View.GONE);
                                    } else {
                                        TrainingCampHomepageActivity.returnstudy_isShow = false;
                                    }
                                }
                            } else {
                                Log.e("kkkkkkkkkk11111111", localVisibleRect + "显示" + bound1.top);
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }
                            }
                        } else {
                            if (TrainingCampHomepageActivity.select_item == 0) {
                                tv_returnstudy.setVisibility(View.GONE);
                            } else {
                                TrainingCampHomepageActivity.returnstudy_isShow = false;
                            }
                        }

                    }

                }, 500);

            }
        }
        // Refreshes the grouped list after the toggle; it is reached when check was true or a
        // matching group was found.
        adapter.notifyDataSetChanged();

        // 200 ms later the continue label is recalculated: it shows only when a recommendation
        // exists and the bottom image is off screen, and hides while that image is visible. The
        // Handler is created here on the main thread, because this subscriber runs on MAIN.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (bottomimg_continueStudy == null) {
                    return;
                }
                if (tv_continueStudy == null) {
                    return;
                }
                Rect bound = new Rect();
                boolean localVisibleRect = bottomimg_continueStudy.getLocalVisibleRect(bound);
                if (!localVisibleRect) {
                    if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                        tv_continueStudy.setVisibility(View.GONE);
                    } else {
                        tv_continueStudy.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_continueStudy.setVisibility(View.GONE);
                }

            }
        }, 200);
    }

    /**
     * Handles a request to recheck tv_returnstudy after scrolling. Nothing happens before a
     * response exists or when getScroll() is false. The grouped form hands off to check_show; the
     * flat form decides from check_duandian and list_position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewAudioCatalogBean newAudioCatalogBean) {
        if (CommonUtils.isEmpty(response)) {
            return;
        }
        if (newAudioCatalogBean.getScroll()) {
            if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                check_show();
            } else {
                if (check_duandian != null) {
                    Rect rect = new Rect();


                    Rect bound1 = new Rect();
                    check_duandian.getGlobalVisibleRect(bound1);

                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);

                    if (localVisibleRect) {
                        if (videoAdapter != null) {
                            // The current row's view may be visible yet recycled for another
                            // position. If video_po is not among the attached positions, the
                            // current course is off screen and the label shows.
                            if (!list_position.contains(video_po)) {
                                Log.e("kkkkkkkkkk11111111111", localVisibleRect + "断点出去" + bound1.top);
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }
                            } else {
                                // When the current row is attached, a global top of exactly 0 is
                                // taken as scrolled away and shows the label; any other top hides
                                // it.
                                if (bound1.top == 0) {
                                    Log.e("kkkkkkkkkk2222222", localVisibleRect + "显示" + bound1.top);
                                    if (TrainingCampHomepageActivity.select_item == 0) {
                                        TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                    } else {
                                        TrainingCampHomepageActivity.returnstudy_isShow = true;
                                    }
                                } else {
                                    Log.e("kkkkkkkkkk222222", localVisibleRect + "隐藏" + bound1.top);
                                    if (TrainingCampHomepageActivity.select_item == 0) {
                                        TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                    } else {
                                        TrainingCampHomepageActivity.returnstudy_isShow = false;
                                    }
                                }
                            }
                        }
                    } else {
                        Log.e("kkkkkkkkkk2", localVisibleRect + "显示" + bound1.top);
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                        }
                    }
                } else {
                    // Without a bound current row, the label shows only for a current index above
                    // 0; both 0 and -1 hide it.
                    if (video_po > 0) {
                        Log.e("kkkkkkkkkk2", "显示");
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                        }
                    } else {
                        Log.e("kkkkkkkkkk2", "隐藏");
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a progress save to the in-memory course data so the rows show it without a reload.
     * Saves for other series are ignored, and learnProgress is only ever raised, capped at 100.
     * The value is time / 10 / courseTime in integer steps, which is a percentage when time is in
     * milliseconds and course time in seconds. The course time must be non-zero, because integer
     * division by zero throws ArithmeticException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(Save_jinduBus save_jinduBus) {

        if (CommonUtils.isEmpty(response)) {
            return;
        }

        if (CommonUtils.isNotEmpty(save_jinduBus)) {
            if (save_jinduBus.getSeriesId() == TrainingCampHomepageActivity.seriesId) {
                int course_id = save_jinduBus.getCourseId();

                int qianmianzhangjiegeshu = 0;
                int end_po = -1;
                // A positive course count on the first directory selects the grouped walk.
                // qianmianzhangjiegeshu sums the course counts of earlier directories, so k +
                // qianmianzhangjiegeshu is the flat index: counts of 3 and 4 give flat index 5 for
                // k = 2 in the second directory. The break leaves only the inner loop.
                if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getCourseNum()) && response.getData().getSeriesDirectoryList().get(0).getCourseNum() > 0) {
                    for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
                        if (i > 0) {
                            qianmianzhangjiegeshu += response.getData().getSeriesDirectoryList().get(i - 1).getCourseNum();
                        }
                        for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseNum(); k++) {
                            if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getId() == course_id) {
                                end_po = k + qianmianzhangjiegeshu;
                                if (end_po != -1) {
                                    // For example, a time of 90000 and a course time of 120 give
                                    // 90000 / 10 = 9000, then 9000 / 120 = 75.
                                    int progress = save_jinduBus.getTime() / 10 / response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getCourseTime();
                                    if (progress > response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getLearnProgress()) {
                                        if (progress > 100) {
                                            progress = 100;
                                        }
                                        // Only a crossing from below 90 to 90 or more calls the
                                        // activity's setjindu(true) and refreshes the list; 90 is
                                        // the threshold the flat rows use for the exam lock and
                                        // for opening the next course. Smaller increases are
                                        // stored silently and appear on the next bind.
                                        if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getLearnProgress() < 90 && progress > 89) {
                                            response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).setLearnProgress(progress);
                                            ((TrainingCampHomepageActivity) getActivity()).setjindu(true);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).setLearnProgress(progress);
                                        }
                                        Log.e("sssssssssssss进度", progress + "");
                                    }
                                }
                                break;
                            }
                        }
                    }

                } else {
                    // The flat form searches only the first directory, and end_po2 keeps the last
                    // matching index because the loop does not break.
                    int end_po2 = -1;
                    for (int i = 0; i < response.getData().getSeriesDirectoryList().get(0).getCourseList().size(); i++) {
                        if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(i).getId() == course_id) {
                            end_po2 = i;
                        }
                    }
                    if (end_po2 != -1) {
                        int progress = save_jinduBus.getTime() / 10 / response.getData().getSeriesDirectoryList().get(0).getCourseList().get(end_po2).getCourseTime();

                        if (progress > response.getData().getSeriesDirectoryList().get(0).getCourseList().get(end_po2).getLearnProgress()) {
                            if (progress > 100) {
                                progress = 100;
                            }

                            if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(end_po2).getLearnProgress() < 90 && progress > 89) {
                                response.getData().getSeriesDirectoryList().get(0).getCourseList().get(end_po2).setLearnProgress(progress);
                                ((TrainingCampHomepageActivity) getActivity()).setjindu(true);
                                // Same threshold crossing as in the grouped walk, with the flat
                                // list refreshed through taskAdapter.
                                taskAdapter.notifyDataSetChanged();
                            } else {
                                response.getData().getSeriesDirectoryList().get(0).getCourseList().get(end_po2).setLearnProgress(progress);
                            }

                        }

                    }


                }
            }
        }


    }

    /**
     * Mirrors the audio player's state. Type 0 checks for near completion, type 1 refreshes both
     * lists and unchecks the floating player's play box, and types 2 and 3 move the highlight to
     * the track now playing. Each branch acts only when the player's current audio belongs to the
     * activity's series.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        switch (audioEventMsg.getType()) {
            case 0:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    return;
                }
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == TrainingCampHomepageActivity.seriesId) {
                    // Acts only while the highlighted course is the one playing and playback has
                    // passed 90 percent of its duration; a duration of 600000 gives a threshold of
                    // 540000. The grouped form hands off to check_positionData, and the flat form
                    // handles the next course here.
                    if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentPos() > 0 && MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId && MyApp.getAudioBinder().isPlaying()) {
                        if (MyApp.getAudioBinder().getCurrentPos() > ((float) MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()) * 0.9) {
                            if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                                check_positionData();
                            } else {
                                // The next course must exist, have reached its unlock time and
                                // still be in unlock state 0. If the current course has an exam,
                                // the next one stays locked in memory, but the progress save is
                                // still posted; because the state then stays 0, the save is posted
                                // again on each later type 0 event past the threshold.
                                if (video_po + 1 < response.getData().getSeriesDirectoryList().get(0).getCourseList().size()) {

                                    if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(video_po + 1).getUnlockTime() < System.currentTimeMillis()) {

                                        if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(video_po + 1).getUnlockState() == 0) {
                                            if (CommonUtils.isEmpty(response.getData().getSeriesDirectoryList().get(0).getCourseList().get(video_po).getCampExam())) {
                                                response.getData().getSeriesDirectoryList().get(0).getCourseList().get(video_po + 1).setUnlockState(1);
                                            }

                                            // The posted Save_jinduBus comes back to this class's
                                            // own Save_jinduBus subscriber, which raises the
                                            // stored learn progress.
                                            EventBus.getDefault().post(new Save_jinduBus(MyApp.getAudioBinder().getCurrentPos(), TrainingCampHomepageActivity.seriesId, courseId));
                                        }

                                    }
                                }


                            }
                        }

                    }
                }


                break;
            case 1:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == TrainingCampHomepageActivity.seriesId) {
                    if (CommonUtils.isNotEmpty(videoAdapter)) {
                        taskAdapter.notifyDataSetChanged();
                    }
                    if (CommonUtils.isNotEmpty(adapter)) {
                        adapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                    if (MyApp.getPlayerView() != null) {
                        CheckBox viewById = MyApp.getPlayerView().findViewById(R.id.check_play);
                        viewById.setChecked(false);
                    }
                }
                break;
            // Track changed: the new track becomes the highlighted course both here and in the
            // activity, its index is recomputed for the active form, and both lists refresh.
            case 2:
            case 3:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == TrainingCampHomepageActivity.seriesId) {
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    TrainingCampHomepageActivity.courseId = courseId;
                    // Each track change adds one count to the history record for the activity's
                    // series and course.
                    AddHistoryRecord.getInstance().addCount(TrainingCampHomepageActivity.seriesId, TrainingCampHomepageActivity.courseId);
                    if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                        check_position2();
                    } else {
                        check_position();
                    }
                    if (CommonUtils.isNotEmpty(videoAdapter)) {
                        taskAdapter.notifyDataSetChanged();
                    }
                    if (CommonUtils.isNotEmpty(adapter)) {
                        adapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));

                    // With scrolltype 1 the recheck is deferred so the refreshed rows can lay out
                    // first. The grouped form calls check_show after 500 ms; the flat form posts
                    // NewAudioCatalogBean(true) after 200 ms, which this class's own subscriber
                    // handles.
                    if (TrainingCampHomepageActivity.scrolltype == 1) {
                        if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    check_show();
                                }
                            }, 500);
                        } else {

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new NewAudioCatalogBean(true));
                                }
                            }, 200);

                        }
                    } else {
                        // Otherwise, 200 ms later, the label depends only on whether the current
                        // row is visible at all: a visible row hides it, and a hidden row shows
                        // it. With no row, it shows only when video_po is above 0.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (check_duandian != null) {
                                    Rect rect = new Rect();
                                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                                    Rect bound1 = new Rect();
                                    check_duandian.getGlobalVisibleRect(bound1);
                                    if (localVisibleRect) {
                                        Log.e("kkkkkkkkkk4", localVisibleRect + "隐藏" + bound1.top);
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                                        }

                                    } else {
                                        Log.e("kkkkkkkkkk4", localVisibleRect + "显示" + bound1.top);
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                                        }

                                    }
                                } else {
                                    if (video_po > 0) {
                                        Log.e("kkkkkkkkkk4", "显示");
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                                        }
                                    } else {
                                        Log.e("kkkkkkkkkk4", "隐藏");
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                                        }
                                    }
                                }
                            }

                        }, 200);
                    }

                }
                break;
        }
    }

    /**
     * Exposes the current homepage data, which stays null until the data arrives.
     */
    public TrainingCampHomepageBean getresponse() {
        return response;
    }

    /**
     * Scrolls to the current course when getScroller() is true and a response exists. The flat
     * form scrolls recyclerView by an average row height. The grouped form first expands the
     * current group, then animates mScrollView to the measured offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(newAudioCatalog_audiofragmentBus event) {
        if (CommonUtils.isEmpty(response)) {
            return;
        }
        if (event.getScroller()) {
            if (videoAdapter != null) {
                scroller_size = 0;
                // Each course counts 95 dp when its title is longer than textview_maxSize
                // characters and 80 dp otherwise, plus 55 dp when it has an exam row.
                int course_count = 0;
                for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
                    for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseList().size(); k++) {
                        course_count++;
                        if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getCourseTitle().length() > TrainingCampHomepageActivity.textview_maxSize) {
                            scroller_size = scroller_size + 95;
                        } else {
                            scroller_size = scroller_size + 80;
                        }
                        if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getCampExam())) {
                            scroller_size = scroller_size + 55;
                        }
                    }
                }
                // Adapter position of the first attached child, the row currently at the top of
                // the list.
                int size = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                // Integer average row height in dp, divided by at least 1 so an empty list causes
                // no division by zero. For example, three courses where one has a long title and
                // an exam give 95 + 55 + 80 + 80 = 310, so row_dp is 103. With video_po 10 and a
                // first visible position of 2, the list scrolls five rows of 103 dp each.
                int row_dp = scroller_size / Math.max(1, course_count);

                // The scroll distance is dp2px(scroller_size divided by the course count) times
                // ((video_po - 2) - (first visible position + 1)). The division is integer dp.
                if (DisplayUtils.dp2px(App.getAppContext(), 87) * (video_po + 1) > DisplayUtils.dp2px(App.getAppContext(), 87) * size) {
                    recyclerView.scrollBy(0, DisplayUtils.dp2px(App.getAppContext(), row_dp) * (video_po - 2) - DisplayUtils.dp2px(App.getAppContext(), row_dp) * (size + 1) + 0);
                } else {
                    recyclerView.scrollBy(0, DisplayUtils.dp2px(App.getAppContext(), row_dp) * (video_po - 2) - DisplayUtils.dp2px(App.getAppContext(), row_dp) * (size + 1) + 0);
                }

            } else {
                // Expands the first collapsed group whose title equals check_duandian's tag.
                // Groups that are already expanded are skipped, and the labelled break stops after
                // one expansion.
                if (adapter != null) {
                    if (level0Items.size() > 0) {
                        internal:
                        for (int i = 0; i < level0Items.size(); i++) {
                            if (check_duandian != null && check_duandian.getTag() != null) {
                                if (level0Items.get(i).getLevel0Item().isExpanded() == false) {
                                    if (level0Items.get(i).getLevel0Item().title.equals(check_duandian.getTag())) {
                                        // expand takes the group's adapter position from getPo,
                                        // which is not necessarily its index in level0Items.
                                        adapter.expand(level0Items.get(i).getPo());
                                        break internal;
                                    }
                                }
                            }
                        }
                    }
                }


                // Targets 100 dp above the current course's measured offset, so the row ends up
                // below the top edge. The offset is measured right after the expand call, from
                // each group's isExpanded state.
                if (adapter != null) {
                    scrollToPosition(mScrollView, 0, CommonUtils.dp2px(getActivity(), getHaveML_ScrollerWidth() - 100));
                }
            }
        }
    }

    /**
     * Returns the grouped list to the top one second after the fragment pauses. The background
     * thread only posts to handler, so the scroll itself runs on the looper that handler was
     * created on.
     */
    @Override
    public void onPause() {
        super.onPause();
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition(mScrollView, 0, 0);
                    }
                }, 1 * 1000);
            }
        }).start();
    }

    /**
     * Used only for postDelayed runnables, which run directly and never reach this callback; the
     * callback returns false and so handles no messages.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Animates the view's scroll position to (x, y) over 100 ms by driving its scrollX and scrollY
     * properties together. The first listener does nothing. The second, added after start, clears
     * is_firstscroll and hides the activity's tv_returnstudy when the animation ends, whatever
     * select_item is.
     */
    public void scrollToPosition(View view, int x, int y) {
        ObjectAnimator animator_scroll1 = ObjectAnimator.ofInt(view, "scrollX", x);
        ObjectAnimator animator_scroll2 = ObjectAnimator.ofInt(view, "scrollY", y);
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(100);
        set2.playTogether(animator_scroll1, animator_scroll2);
        set2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set2.start();

        set2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                is_firstscroll = false;
                TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });


    }

    /**
     * Measures in dp the height from the top of the grouped list down to the current course: 40
     * per group header, 95 or 80 per row depending on title length, and 55 per exam row, counting
     * rows only in expanded groups and stopping at video_po. It relies on index i of level0Items
     * matching directory i. For example, an expanded first group of two short-titled courses with
     * video_po 1 gives 40 + 80 + 80 = 200.
     */
    public int getHaveML_ScrollerWidth() {
        int size_max = 0;
        int qianmianzhangjiegeshu = 0;
        outer:
        for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
            if (i > 0) {
                qianmianzhangjiegeshu += response.getData().getSeriesDirectoryList().get(i - 1).getCourseNum();
            }
            // Each header counts whether or not its group is expanded, while rows of collapsed
            // groups are skipped entirely. With video_po -1 and the first group expanded, the
            // first row fails the check and the result is 40.
            size_max += 40;
            if (level0Items.get(i).level0Item.isExpanded()) {
                for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseNum(); k++) {
                    if ((k + qianmianzhangjiegeshu) <= video_po) {
                        if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getCourseTitle().length() > TrainingCampHomepageActivity.textview_maxSize) {
                            size_max = size_max + 95;
                        } else {
                            size_max = size_max + 80;
                        }
                    } else {
                        break outer;
                    }
                    if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getCampExam())) {
                        if ((k + qianmianzhangjiegeshu) <= video_po) {
                            size_max = size_max + 55;
                        } else {
                            break outer;
                        }
                    }
                    // stop once the current item has been measured
                    if ((k + qianmianzhangjiegeshu) >= video_po) {
                        break outer;
                    }
                }
            }
        }

        Log.e("ssssssssssssssssss", size_max + "");
        return size_max;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);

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
    protected int getLayoutResource() {
        return R.layout.trainingcampmulufragmentlayout;

    }

    /**
     * Registers for events first, then takes the shared labels from the host, which must be a
     * TrainingCampHomepageActivity for the cast to succeed. If present, the "data" argument seeds
     * response and courseId, and the form is chosen as for a TrainingCampHomepageBus event, but
     * only when the directory list is non-empty. addlistener then reads the same response.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        TrainingCampHomepageActivity trainingCampHomepageActivity = (TrainingCampHomepageActivity) getActivity();
        tv_returnstudy = trainingCampHomepageActivity.getTextView();
        tv_continueStudy = trainingCampHomepageActivity.getContinueTextView();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("data")) {
            response = (TrainingCampHomepageBean) arguments.getSerializable("data");
            if (CommonUtils.isNotEmpty(response.getData().getCourseHistory())) {
                courseId = response.getData().getCourseHistory().getCourseId();
                seriesId = TrainingCampHomepageActivity.seriesId;
            }

            if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList())) {

                if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                    mScrollView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    check_position2();
                    setCatelogAdapter();
                } else {
                    mScrollView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    check_position();
                    setAdapter();
                }
            }
        }
        addlistener();
    }

    /**
     * Switches to another series' data: the static current row, both adapters, level0Items and
     * list_position are dropped before the new response is stored. Listeners are attached again,
     * but within this class the lists are rebuilt only by initView or a TrainingCampHomepageBus
     * event.
     */
    public void setNewData(TrainingCampHomepageBean new_response) {
        check_duandian = null;
        videoAdapter = null;
        adapter = null;
        taskAdapter = null;
        level0Items = new ArrayList<>();
        list_position = new ArrayList<>();
        response = new_response;
        addlistener();
    }

    /**
     * Attaches the scroll listeners for the active form. In the grouped form, a scroll-status
     * listener hides tv_continueStudy while scrolling and re-evaluates it when scrolling stops,
     * and a scroll-change listener re-evaluates tv_returnstudy. In the flat form an
     * OnScrollListener and an OnScrollChangeListener do the same two jobs. addOnScrollListener
     * adds to any earlier listeners on each call, while the set methods replace them.
     */
    public void addlistener() {

        if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList())) {
            if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getDirectoryName())) {
                mScrollView.setOnScrollStatusListener(new NestedScrollView_ScrollState.OnScrollStatusListener() {
                    @Override
                    public void onScrollStop() {
                        if (bottomimg_continueStudy == null) {
                            return;
                        }
                        if (tv_continueStudy == null) {
                            return;
                        }
                        Rect bound = new Rect();
                        boolean localVisibleRect = bottomimg_continueStudy.getLocalVisibleRect(bound);
                        if (!localVisibleRect) {
                            if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                                tv_continueStudy.setVisibility(View.GONE);
                            } else {
                                tv_continueStudy.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv_continueStudy.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onScrolling() {
                        if (tv_continueStudy == null) {
                            return;
                        }
                        tv_continueStudy.setVisibility(View.GONE);
                    }
                });
                mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // Returns unless select_item is 0, so this listener only ever sets
                        // tv_returnstudy's visibility directly.
                        if (TrainingCampHomepageActivity.select_item != 0) {
                            return;
                        }
                        if (check_duandian != null) {
                            Rect bound = new Rect();
                            Rect bound1 = new Rect();
                            check_duandian.getGlobalVisibleRect(bound1);
                            boolean localVisibleRect = check_duandian.getLocalVisibleRect(bound);
                            if (localVisibleRect) {
                                // Same rule as in the ExpandableItemBus handler: a visible row
                                // whose top is above 100 dp minus its height counts as scrolled
                                // away.
                                if ((bound1.top) < DisplayUtils.dp2px(getActivity(), 100) - check_duandian.getHeight()) {
                                    if (TrainingCampHomepageActivity.select_item == 0) {
                                        Log.e("kkkkkkkkkk5", localVisibleRect + "显示" + bound1.top);
                                        tv_returnstudy.setVisibility(View.VISIBLE);
                                    } else {
                                        TrainingCampHomepageActivity.returnstudy_isShow = true;
                                    }
                                } else {

                                    // Otherwise the label depends on whether the current course's
                                    // group is collapsed. Summing group sizes finds the first
                                    // group whose running total is greater than video_po: for
                                    // sizes 3 and 4 and video_po 5 the totals are 3, then 7, so
                                    // the second group is chosen. If no group qualifies,
                                    // is_xianshi stays false.
                                    boolean is_xianshi = false;
                                    if (adapter != null) {
                                        if (level0Items.size() > 0) {
                                            int qianmianzhangjiegeshu = 0;
                                            for (int i = 0; i < level0Items.size(); i++) {
                                                if (check_duandian != null && check_duandian.getTag() != null) {
                                                    qianmianzhangjiegeshu += level0Items.get(i).getLevel0Item().size;
                                                    if (qianmianzhangjiegeshu > video_po) {
                                                        if (level0Items.get(i).getLevel0Item().isExpanded() == false) {
                                                            is_xianshi = true;
                                                        } else {
                                                            is_xianshi = false;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }


                                    if (is_xianshi) {
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            Log.e("kkkkkkkkkk5", localVisibleRect + "显示" + bound1.top);
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                                        }
                                    } else {
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            Log.e("kkkkkkkkkk5", localVisibleRect + "隐藏" + bound1.top);
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                                        }
                                    }
                                }
                            } else {
                                Log.e("kkkkkkkkkk5", localVisibleRect + "显示" + bound1.top);
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }
                            }
                        } else {
                            // Without a current row view, the label shows only when video_po is
                            // above 0.
                            if (video_po > 0) {
                                Log.e("kkkkkkkkkk5", "显示");
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }
                            } else {
                                Log.e("kkkkkkkkkk5", "隐藏");
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = false;
                                }
                            }
                        }
                    }
                });
            } else {
                // When the flat list comes to rest, the continue label is recalculated; dragging
                // hides it.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // If the last course row has never bound a recommendation image, the
                            // label shows exactly when a recommendation exists.
                            if (bottomimg_continueStudy == null) {
                                if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                                    tv_continueStudy.setVisibility(View.GONE);
                                } else {
                                    tv_continueStudy.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            if (tv_continueStudy == null) {
                                return;
                            }
                            Rect bound = new Rect();
                            boolean localVisibleRect = bottomimg_continueStudy.getLocalVisibleRect(bound);
                            Rect bound1 = new Rect();
                            tv_continueStudy.getGlobalVisibleRect(bound1);
                            // While the bottom image is visible, the label hides once the last
                            // visible position reaches the last course index. For five courses, a
                            // last visible position of 4 or more hides it, which includes the
                            // footer.
                            if (localVisibleRect) {
                                int lastItemPosition = -1;
                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                if (layoutManager instanceof LinearLayoutManager) {
                                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                                    lastItemPosition = linearManager.findLastVisibleItemPosition();
                                    linearManager.findFirstVisibleItemPosition();
                                }
                                if (lastItemPosition >= response.getData().getSeriesDirectoryList().get(0).getCourseList().size() - 1) {
                                    tv_continueStudy.setVisibility(View.GONE);
                                } else {
                                    tv_continueStudy.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                                    tv_continueStudy.setVisibility(View.GONE);
                                } else {
                                    tv_continueStudy.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            if (tv_continueStudy == null) {
                                return;
                            }
                            tv_continueStudy.setVisibility(View.GONE);
                        }

                    }
                });
                // Flat-form version of the scroll-change rule. The row's view being visible is not
                // enough: the course must also be among the attached positions in list_position,
                // and a global top of exactly 0 counts as scrolled away.
                recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        if (TrainingCampHomepageActivity.select_item != 0) {
                            return;
                        }
                        if (check_duandian != null) {
                            Rect bound = new Rect();

                            Rect bound1 = new Rect();
                            check_duandian.getGlobalVisibleRect(bound1);
                            boolean localVisibleRect = check_duandian.getLocalVisibleRect(bound);
                            if (localVisibleRect) {

                                if (!list_position.contains(video_po)) {
                                    Log.e("kkkkkkkkkk11111111111", localVisibleRect + "断点出去" + bound1.top);
                                    if (TrainingCampHomepageActivity.select_item == 0) {
                                        TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                    } else {
                                        TrainingCampHomepageActivity.returnstudy_isShow = true;
                                    }
                                } else {
                                    if (bound1.top == 0) {
                                        Log.e("kkkkkkkkkk11111111111", localVisibleRect + "显示" + bound1.top);
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                                        }
                                    } else {

                                        Log.e("kkkkkkkkkk11111111111", localVisibleRect + "隐藏" + bound1.top);
                                        if (TrainingCampHomepageActivity.select_item == 0) {
                                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                        } else {
                                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                                        }
                                    }
                                }

                            } else {

                                Log.e("kkkkkkkkkk", localVisibleRect + "显示" + bound1.top);
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }
                            }
                        } else {
                            if (video_po > 0) {
                                Log.e("kkkkkkkkkk", "显示");
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }

                            } else {
                                Log.e("kkkkkkkkkk", "隐藏");
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = false;
                                }
                            }

                        }

                    }
                });
            }
        }
    }

    /**
     * Finds video_po as a flat index across all directories, adding the sizes of earlier
     * directories' course lists, and item_po as the directory index. Both stay at -1 and 0 when
     * courseId is not found. The break leaves only the inner loop, so if an id repeats, the last
     * directory's match wins. For example, lists of 3 and 4 with the course at k = 1 in the second
     * give video_po 4 and item_po 1.
     */
    public void check_position2() {
        video_po = -1;
        item_po = 0;
        int qianmianzhangjiegeshu = 0;
        for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
            if (i > 0) {
                qianmianzhangjiegeshu += response.getData().getSeriesDirectoryList().get(i - 1).getCourseList().size();
            }
            for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseList().size(); k++) {
                if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getId() == courseId) {
                    video_po = k + qianmianzhangjiegeshu;
                    item_po = i;
                    break;
                }
            }
        }
        if (video_po == -1) {
            video_po = -1;
        }
    }

    /**
     * Grouped-form version of the near-completion unlock. From the player's playlist it takes the
     * id of the next track, 0 when the current one is last, and the id of the current track. If
     * the current track's course has an exam, progress is saved at once and the next course stays
     * locked. The next course is then unlocked in memory if its time has passed and it is still
     * locked, and progress is saved; the saves carry courseId.
     */
    public void check_positionData() {
        Boolean is_have_test = false;
        int id = 0;
        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudiolist())) {
                if (MyApp.getAudioBinder().getCurrentIndex() + 1 < MyApp.getAudioBinder().getCurrentAudiolist().size()) {
                    id = MyApp.getAudioBinder().getCurrentAudiolist().get(MyApp.getAudioBinder().getCurrentIndex() + 1).getId();
                }
            }
        }
        int odl_id = 0;
        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudiolist())) {
                // Assumes getCurrentIndex is a valid index into the playlist whenever the playlist
                // is non-empty.
                odl_id = MyApp.getAudioBinder().getCurrentAudiolist().get(MyApp.getAudioBinder().getCurrentIndex()).getId();
            }
        }
        for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
            for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseList().size(); k++) {
                if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getId() == odl_id) {
                    if (CommonUtils.isEmpty(response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getCampExam())) {
                        is_have_test = false;
                    } else {
                        is_have_test = true;
                        EventBus.getDefault().post(new Save_jinduBus(MyApp.getAudioBinder().getCurrentPos(), TrainingCampHomepageActivity.seriesId, courseId));
                    }
                    break;
                }
            }

        }
        Log.e("kkkkkkkkkk解锁id", id + "");
        for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
            for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseList().size(); k++) {
                if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getId() == id) {
                    if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getUnlockTime() < System.currentTimeMillis()) {

                        if (response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).getUnlockState() == 0) {
                            if (!is_have_test) {
                                response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k).setUnlockState(1);
                            }

                            EventBus.getDefault().post(new Save_jinduBus(MyApp.getAudioBinder().getCurrentPos(), TrainingCampHomepageActivity.seriesId, courseId));
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the grouped list: groups from generateData, a one-column GridLayoutManager and a
     * footer with the recommendation image. After resetting the scroll and expanding the groups, a
     * check 300 ms later either confirms that the current row is visible or shows tv_returnstudy
     * and scrolls to the row, then sets tv_continueStudy.
     */
    private void setCatelogAdapter() {

        list = generateData();
        adapter = new ExpandableItemAdapter2(list, response);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        // Every position takes the single span, so the grid lays out as a plain vertical list.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                adapter.getItemViewType(position);

                return 1;
            }
        });
        View view_bottom = LayoutInflater.from(getActivity()).inflate(R.layout.trainingcampmulufragment_bottomview, null, false);
        ImageView img_continue = view_bottom.findViewById(R.id.img_continue);
        bottomimg_continueStudy = img_continue;
        if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
            img_continue.setVisibility(View.GONE);
        } else {
            GlideUtils.load(App.getAppContext(), response.getData().getRelationRecommend().getRecommendImg(), img_continue);
            img_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A paid recommendation switches the host activity to the related series in
                    // place. Otherwise any open introduction screen is removed and a new one opens
                    // with the related series id, fromtype 100 and the relation id.
                    if (response.getData().getRelationRecommend().getIsPay() == 1) {
                        ((TrainingCampHomepageActivity) getActivity()).setNewdata(response.getData().getRelationRecommend().getRelationSeriesId());
                    } else {
                        ActivityTaskManager.getInstance().removeActivity("TrainingCampIntroductionActivity");
                        Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", response.getData().getRelationRecommend().getRelationSeriesId());
                        bundle.putInt("fromtype", 100);
                        bundle.putInt("relationId", response.getData().getRelationRecommend().getRelationId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }

        adapter.addFooterView(view_bottom);


        // Nested scrolling is turned off so the scroll happens in mScrollView, which is why this
        // form scrolls mScrollView with offsets from getHaveML_ScrollerWidth rather than scrolling
        // recyclerView2.
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(manager);
        recyclerView2.setAdapter(adapter);
        // Starts from the top; the delayed check below then decides whether to scroll to the
        // current course.
        scrollToPosition(mScrollView, 0, 0);

        // item_po is never negative, so this test always passes and every group starts expanded.
        if (item_po > -1) {
            adapter.expandAll();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // A visible current row marks the first automatic scroll as done and hides the
                // label. Otherwise the app bar collapses and mScrollView animates to 100 dp above
                // the course, and that animation's end listener clears is_firstscroll later.
                if (check_duandian != null) {
                    String tag = (String) check_duandian.getTag();
                    Rect rect = new Rect();
                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                    if (localVisibleRect) {
                        is_firstscroll = false;
                        Log.e("kkkkkkkkkk", localVisibleRect + "隐藏");
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            tv_returnstudy.setVisibility(View.GONE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                        }
                    } else {
                        ToastUitl.showShort("滑动到指定位置");
                        Log.e("kkkkkkkkkk", localVisibleRect + "显示");
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                        }
                        if (adapter != null) {
                            TrainingCampHomepageActivity.appBarLayout2.setExpanded(false, true);

                            scrollToPosition(mScrollView, 0, CommonUtils.dp2px(getActivity(), getHaveML_ScrollerWidth() - 100));
                        }

                    }


                } else {
                    is_firstscroll = false;
                    Log.e("kkkkkkkkkk", "隐藏");
                    if (TrainingCampHomepageActivity.select_item == 0) {
                        tv_returnstudy.setVisibility(View.GONE);
                    } else {
                        TrainingCampHomepageActivity.returnstudy_isShow = false;
                    }
                }

                // Continue label: it shows only when a recommendation exists and the footer image
                // is off screen.
                if (bottomimg_continueStudy == null) {
                    return;
                }
                if (tv_continueStudy == null) {
                    return;
                }
                Rect bound = new Rect();
                boolean localVisibleRect = bottomimg_continueStudy.getLocalVisibleRect(bound);
                if (!localVisibleRect) {
                    if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                        tv_continueStudy.setVisibility(View.GONE);
                    } else {
                        tv_continueStudy.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_continueStudy.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * Turns each directory into a group header that carries its name and course count, and each
     * course into a child that carries a running index across all directories. For lists of 3 and
     * 4 courses the indexes run 0 to 2 and 3 to 6, the same numbering that check_position2 gives
     * video_po.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        int flags = 0;
        for (int i = 0; i < response.getData().getSeriesDirectoryList().size(); i++) {
            xlyLevel0Item item = new xlyLevel0Item(response.getData().getSeriesDirectoryList().get(i).getDirectoryName(), response.getData().getSeriesDirectoryList().get(i).getCourseList().size());
            for (int k = 0; k < response.getData().getSeriesDirectoryList().get(i).getCourseList().size(); k++) {
                xlyLevel1Item xlyLevel1Item = new xlyLevel1Item(response.getData().getSeriesDirectoryList().get(i).getDirectoryName(), response.getData().getSeriesDirectoryList().get(i).getCourseList().get(k), flags);
                item.addSubItem(xlyLevel1Item);
                flags = flags + 1;
            }
            res.add(item);
        }
        return res;
    }

    /**
     * Flat-form lookup: video_po becomes the first index in the first directory whose id equals
     * courseId, or -1 if there is none.
     */
    public void check_position() {
        video_po = -1;
        for (int i = 0; i < response.getData().getSeriesDirectoryList().get(0).getCourseList().size(); i++) {
            if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(i).getId() == courseId) {
                video_po = i;
                break;
            }
        }
        if (video_po == -1) {
            video_po = -1;
        }
    }

    /**
     * Builds the flat list over the first directory's courses, with all binding done in
     * onBindViewHolder and convert left empty. It returns early when the fragment has no activity.
     * The footer is added through taskAdapter, and 500 ms later both labels are evaluated from the
     * laid-out rows.
     */
    private void setAdapter() {
        if (getActivity() == null) {
            return;
        }
        videoAdapter = new CommonAdapter<TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean>(getActivity(), R.layout.trainingcampmulu_item, response.getData().getSeriesDirectoryList().get(0).getCourseList()) {
            @Override
            public void onViewAttachedToWindow(ViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Each bound row is tagged with its position in onBindViewHolder, so these hooks
                // keep list_position equal to the positions currently on screen.
                list_position.add((Integer) holder.itemView.getTag());
                Log.e("aaaaaaaaaa", "进入" + holder.itemView.getTag());
            }

            @Override
            public void onViewDetachedFromWindow(ViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // The Integer cast makes List.remove drop that value, not the element at that
                // index.
                list_position.remove((Integer) holder.itemView.getTag());
                Log.e("aaaaaaaaaa", "出去" + holder.itemView.getTag());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position_fujiancaidan) {
                // The course is read from response by position, so in-place progress and unlock
                // changes appear on the next bind.
                super.onBindViewHolder(holder, position_fujiancaidan);
                final TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean data = response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan);
                RelativeLayout rel_duandian = holder.itemView.findViewById(R.id.rel_duandian);
                RelativeLayout rel_test = holder.itemView.findViewById(R.id.rel_test);
                TextView tv_test = holder.itemView.findViewById(R.id.tv_test);
                ImageView img_testlock = holder.itemView.findViewById(R.id.img_testlock);
                holder.itemView.setTag(position_fujiancaidan);
                LinearLayout layout_continue = holder.itemView.findViewById(R.id.layout_continue);
                ImageView img_continue = holder.itemView.findViewById(R.id.img_continue);
                // Only the last course row shows the related recommendation, sized to the screen
                // width minus 75 dp by 60 dp tall. The latest such image bound becomes
                // bottomimg_continueStudy.
                if (position_fujiancaidan == response.getData().getSeriesDirectoryList().get(0).getCourseList().size() - 1) {
                    if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                        layout_continue.setVisibility(View.GONE);
                    } else {
                        layout_continue.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_continue.getLayoutParams();
                        params.width = getScreenWidth() - DisplayUtils.dp2px(getActivity(), 75);
                        params.height = DisplayUtils.dp2px(getActivity(), 60);
                        img_continue.setLayoutParams(params);
                        bottomimg_continueStudy = img_continue;
                        GlideUtils.load(App.getAppContext(), response.getData().getRelationRecommend().getRecommendImg(), img_continue);
                    }
                } else {
                    layout_continue.setVisibility(View.GONE);
                }

                // The listener is set on every row, but the image is visible only in the last row
                // when a recommendation exists. A click behaves like a click on the grouped
                // footer's image.
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (response.getData().getRelationRecommend().getIsPay() == 1) {
                            ((TrainingCampHomepageActivity) getActivity()).setNewdata(response.getData().getRelationRecommend().getRelationSeriesId());
                        } else {
                            ActivityTaskManager.getInstance().removeActivity("TrainingCampIntroductionActivity");
                            Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", response.getData().getRelationRecommend().getRelationSeriesId());
                            bundle.putInt("fromtype", 100);
                            bundle.putInt("relationId", response.getData().getRelationRecommend().getRelationId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });


                TextView tv_day = holder.itemView.findViewById(R.id.tv_day);
                TextView tv_month = holder.itemView.findViewById(R.id.tv_month);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);

                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_timeline = holder.itemView.findViewById(R.id.tv_timeline);

                ImageView img_studyIcon = holder.itemView.findViewById(R.id.img_studyIcon);
                TextView tv_studyType = holder.itemView.findViewById(R.id.tv_studyType);

                ImageView img_laststudy = holder.itemView.findViewById(R.id.img_laststudy);
                ImageView img_lock = holder.itemView.findViewById(R.id.img_lock);
                TextView tv_playing = holder.itemView.findViewById(R.id.tv_playing);


                // When usage status is 1, the exam row always shows, with a passed or failed
                // suffix depending on the test result and an open lock once learn progress exceeds
                // 89. Otherwise it appears only for a passed exam. Courses without an exam hide
                // it.
                if (CommonUtils.isNotEmpty(data.getCampExam())) {

                    if (data.getCampExam().getUsageStatus() == 1) {
                        rel_test.setVisibility(View.VISIBLE);
                        if (data.getCampExam().getTestResults() == 1) {
                            tv_test.setText(data.getCampExam().getExaminationName() + "(已通过)");
                        } else if (data.getCampExam().getTestResults() == 0) {
                            tv_test.setText(data.getCampExam().getExaminationName() + "(未通过)");
                        } else {
                            tv_test.setText(data.getCampExam().getExaminationName());
                        }
                        if (data.getLearnProgress() > 89) {
                            tv_test.setTextColor(Color.parseColor("#4A4A4A"));
                            img_testlock.setBackgroundResource(R.drawable.openlock);
                        } else {
                            img_testlock.setBackgroundResource(R.drawable.closelock);
                            tv_test.setTextColor(Color.parseColor("#9DA2A7"));
                        }

                    } else {
                        if (data.getCampExam().getTestResults() == 1) {
                            rel_test.setVisibility(View.VISIBLE);
                            img_testlock.setBackgroundResource(R.drawable.openlock);
                            tv_test.setText(data.getCampExam().getExaminationName() + "(已通过)");
                        } else {
                            rel_test.setVisibility(View.GONE);
                        }
                    }


                    // Opening the exam also requires learn progress above 89. A passed exam opens
                    // the result screen with the user's examination id; any other result opens the
                    // test screen and closes the floating player. The bundle carries the exam
                    // name, course id, subject number, paper id and class student id.
                    rel_test.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "TCI_4_0018", null);
                            if (data.getLearnProgress() > 89) {
                                Bundle bundle = new Bundle();
                                bundle.putString("testName", data.getCampExam().getExaminationName());
                                bundle.putInt("courseId", data.getId());
                                bundle.putInt("num", data.getCampExam().getSubjectNumber());

                                bundle.putInt("examinationPapersId", data.getCampExam().getExaminationPapersId());
                                bundle.putInt("campClassStudentId", response.getData().getCampClassStudentId());
                                if (data.getCampExam().getTestResults() == 1) {

                                    Intent intent = new Intent(mContext, TrainingCampTestResult.class);
                                    bundle.putInt("userExaminationId", data.getCampExam().getUserExaminationId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, TrainingCampTest.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                    closeFloatview();
                                }
                            } else {
                                ToastUitl.showShort("学习完上一集才能考试哦");
                            }

                        }
                    });
                } else {
                    rel_test.setVisibility(View.GONE);
                }

                tv_title.setText(data.getCourseTitle());

                // The lock shows open only when the course is in unlock state 1 and its unlock
                // time has passed.
                if (data.getUnlockState() == 1) {
                    if (data.getUnlockTime() > System.currentTimeMillis()) {
                        img_lock.setBackgroundResource(R.drawable.closelock);
                    } else {
                        img_lock.setBackgroundResource(R.drawable.openlock);
                    }

                } else {
                    img_lock.setBackgroundResource(R.drawable.closelock);
                }
                // Day and month come from the unlock time, and a leading zero is dropped from the
                // month, so 03 becomes 3.
                tv_day.setText(CommonUtils.timeStamp2Date(data.getUnlockTime(), "dd"));
                String month = CommonUtils.timeStamp2Date(data.getUnlockTime(), "MM");
                if (month.length() > 1 && month.substring(0, 1).equals("0")) {
                    month = month.substring(1, month.length());
                }
                tv_month.setText(month + "月");
                // Progress 0 hides the study status, 100 shows the finished text, and any other
                // value shows the percentage.
                if (data.getLearnProgress() == 0) {
                    tv_studyType.setVisibility(View.GONE);
                    img_studyIcon.setVisibility(View.GONE);
                    tv_timeline.setVisibility(View.GONE);
                } else {
                    tv_studyType.setVisibility(View.VISIBLE);
                    img_studyIcon.setVisibility(View.VISIBLE);
                    tv_timeline.setVisibility(View.VISIBLE);
                    if (data.getLearnProgress() == 100) {
                        tv_studyType.setText("已学完");
                        img_studyIcon.setBackgroundResource(R.drawable.icon_delete_select);
                    } else {
                        tv_studyType.setText("已学" + data.getLearnProgress() + "%");
                        img_studyIcon.setBackgroundResource(R.drawable.nostudyfinish);
                    }

                }
                // The current course's row shows the playing marker when the player's current
                // audio is this course of this series and is playing, and the last-study marker
                // otherwise. The row is tagged with its position, coloured, and stored as
                // check_duandian for the visibility checks.
                if (video_po == position_fujiancaidan) {

                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())
                            && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getSeriesId() && MyApp.getAudioBinder().getCurrentAudioInfo().getId() == data.getId() && MyApp.getAudioBinder().isPlaying()) {
                        tv_playing.setVisibility(View.VISIBLE);
                        img_laststudy.setVisibility(View.GONE);
                    } else {
                        tv_playing.setVisibility(View.GONE);
                        img_laststudy.setVisibility(View.VISIBLE);
                    }
                    rel_duandian.setTag(position_fujiancaidan);

                    tv_title.setTextColor(Color.parseColor("#1FDC84"));

                    check_duandian = rel_duandian;
                } else {
                    tv_playing.setVisibility(View.GONE);
                    img_laststudy.setVisibility(View.GONE);
                    if (data.getUnlockState() == 1) {
                        tv_title.setTextColor(Color.parseColor("#4A4A4A"));

                    } else {
                        tv_title.setTextColor(Color.parseColor("#9DA2A7"));
                    }

                }

                // Course time is split into whole minutes and remaining seconds, so 125 gives 2
                // and 5.
                tv_time.setText(data.getCourseTime() / 60 + "分" + data.getCourseTime() % 60 + "秒");
                // Opening a course is gated in order. The camp's own unlock time must have passed,
                // and the first course needs only its own unlock time. Courses already in unlock
                // state 1 open without further checks. For the rest, if the previous course is not
                // in state 0, an exam result of 0 or -1 or progress below 90 blocks. If it is in
                // state 0, a future unlock time, no exam, or an exam result of 0 or -1 blocks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (response.getData().getUnlockTime() > System.currentTimeMillis()) {
                            ToastUitl.showShort("未到开营时间,无法解锁");
                        } else {
                            if (position_fujiancaidan == 0) {
                                if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan).getUnlockTime() > System.currentTimeMillis()) {
                                    ToastUitl.showShort("还没有到解锁时间");
                                    return;
                                }
                            } else if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan).getUnlockState() != 1) {
                                if (!(response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getUnlockState() == 0 || response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan).getUnlockTime() > System.currentTimeMillis())) {
                                    if (CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getCampExam())) {
                                        if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getCampExam().getTestResults() == 0) {
                                            ToastUitl.showShort("需要通过考试才能解锁");
                                            return;
                                        }
                                        if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getCampExam().getTestResults() == -1) {
                                            ToastUitl.showShort("需要通过考试才能解锁");
                                            return;
                                        }

                                    }
                                    if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getLearnProgress() < 90) {
                                        ToastUitl.showShort("上一集课程学习完成才能解锁哦");
                                        return;
                                    }
                                } else if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan).getUnlockTime() > System.currentTimeMillis()) {
                                    ToastUitl.showShort("还没有到解锁时间");
                                    return;
                                } else {
                                    if (!CommonUtils.isNotEmpty(response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getCampExam())) {
                                        ToastUitl.showShort("上一集课程学习完成才能解锁哦");
                                        return;
                                    } else if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getCampExam().getTestResults() == 0) {
                                        ToastUitl.showShort("需要通过考试才能解锁");
                                        return;
                                    } else if (response.getData().getSeriesDirectoryList().get(0).getCourseList().get(position_fujiancaidan - 1).getCampExam().getTestResults() == -1) {
                                        ToastUitl.showShort("需要通过考试才能解锁");
                                        return;
                                    }
                                }
                            }

                            // Both detail screens receive the series id, course id and camp period
                            // id.
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", data.getSeriesId());
                            bundle.putInt("courseId", data.getId());
                            bundle.putInt("campPeriodId", response.getData().getCampPeriodId());
                            if(data.getCourseType()==5){//音频
                                startActivity(TrainingCampAudioDetailActivity.class, bundle);
                            }else {//视频
                                startActivity(TrainingCampVideoDetailActivity.class, bundle);
                            }

                        }
                    }
                });
            }

            @Override
            protected void convert(ViewHolder holder, TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean data, final int position_fujiancaidan) {
            }
        };
        // The flat footer's image stays hidden whether or not a recommendation exists; the last
        // course row shows it instead.
        View view_bottom = LayoutInflater.from(getActivity()).inflate(R.layout.trainingcampmulufragment_bottomview, null, false);
        ImageView img_continue = view_bottom.findViewById(R.id.img_continue);
        if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
            img_continue.setVisibility(View.GONE);
        } else {
            img_continue.setVisibility(View.GONE);
        }
        // taskAdapter wraps videoAdapter only to add the footer. With no header added, wrapper
        // positions match course indexes.
        taskAdapter = new HeaderAndFooterWrapper<TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean>(videoAdapter);
        taskAdapter.addFootView(view_bottom);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(taskAdapter);
        // After 500 ms, once rows have bound and check_duandian is set if the current row has
        // bound, the return label follows whether that row is visible. The continue label is then
        // set as in the idle scroll handler, except that it hides only when the last visible
        // position equals the last course index exactly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (check_duandian != null) {
                    Rect rect = new Rect();
                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);

                    Rect bound1 = new Rect();

                    check_duandian.getGlobalVisibleRect(bound1);
                    if (localVisibleRect) {
                        Log.e("kkkkkkkkkk1", localVisibleRect + "隐藏" + bound1.top);
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                        }
                    } else {


                        Log.e("kkkkkkkkkk1", localVisibleRect + "显示" + bound1.top);
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                        }

                    }
                } else {
                    if (video_po > 0) {
                        Log.e("kkkkkkkkkk1", "显示");
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = true;
                        }

                    } else {
                        Log.e("kkkkkkkkkk1", "隐藏");
                        if (TrainingCampHomepageActivity.select_item == 0) {
                            TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                        } else {
                            TrainingCampHomepageActivity.returnstudy_isShow = false;
                        }
                    }
                }
                if (bottomimg_continueStudy == null) {
                    if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                        tv_continueStudy.setVisibility(View.GONE);
                    } else {
                        tv_continueStudy.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (tv_continueStudy == null) {
                    return;
                }
                Rect bound = new Rect();
                boolean localVisibleRect = bottomimg_continueStudy.getLocalVisibleRect(bound);
                Rect bound1 = new Rect();
                tv_continueStudy.getGlobalVisibleRect(bound1);
                if (localVisibleRect) {
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        lastVisibleItem = linearManager.findLastVisibleItemPosition();
                        linearManager.findFirstVisibleItemPosition();
                    }
                    if (lastVisibleItem == response.getData().getSeriesDirectoryList().get(0).getCourseList().size() - 1) {
                        tv_continueStudy.setVisibility(View.GONE);
                    } else {
                        tv_continueStudy.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
                        tv_continueStudy.setVisibility(View.GONE);
                    } else {
                        tv_continueStudy.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 500);


    }

    /**
     * Rechecks tv_returnstudy for either form, doing nothing until the first automatic scroll has
     * finished. A visible current row whose top is above 100 dp minus its height shows the label.
     * Below that limit, the flat form hides the label and the grouped form shows it only if the
     * current group is collapsed, found by the same running-total search as the scroll listener. A
     * hidden row shows it and a missing row hides it.
     */
    public void check_show() {
        if (!is_firstscroll) {
            if (check_duandian != null) {
                Rect bound = new Rect();
                Rect bound1 = new Rect();
                check_duandian.getGlobalVisibleRect(bound1);
                boolean localVisibleRect = check_duandian.getLocalVisibleRect(bound);
                if (localVisibleRect) {
                    if (videoAdapter != null) {
                        if ((bound1.top) < (DisplayUtils.dp2px(getActivity(), 100) - check_duandian.getHeight())) {
                            Log.e("kkkkkkkkkk11111111111", localVisibleRect + "显示" + bound1.top);
                            if (TrainingCampHomepageActivity.select_item == 0) {
                                TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                            } else {
                                TrainingCampHomepageActivity.returnstudy_isShow = true;
                            }
                        } else {
                            Log.e("kkkkkkkkkk11111111111", localVisibleRect + "隐藏" + bound1.top);
                            if (TrainingCampHomepageActivity.select_item == 0) {
                                TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                            } else {
                                TrainingCampHomepageActivity.returnstudy_isShow = false;
                            }
                        }
                    }
                    if (adapter != null) {
                        if ((bound1.top) < (DisplayUtils.dp2px(getActivity(), 100) - check_duandian.getHeight())) {
                            Log.e("kkkkkkkkkk111111111113", localVisibleRect + "显示" + bound1.top);
                            if (TrainingCampHomepageActivity.select_item == 0) {
                                TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                            } else {
                                TrainingCampHomepageActivity.returnstudy_isShow = true;
                            }

                        } else {

                            boolean is_xianshi = false;
                            if (adapter != null) {
                                if (level0Items.size() > 0) {
                                    int qianmianzhangjiegeshu = 0;
                                    for (int i = 0; i < level0Items.size(); i++) {
                                        if (check_duandian != null && check_duandian.getTag() != null) {
                                            qianmianzhangjiegeshu += level0Items.get(i).getLevel0Item().size;
                                            if (qianmianzhangjiegeshu > video_po) {
                                                if (level0Items.get(i).getLevel0Item().isExpanded() == false) {
                                                    is_xianshi = true;
                                                } else {
                                                    is_xianshi = false;
                                                }


                                                break;
                                            }
                                        }
                                    }
                                }
                            }


                            if (is_xianshi) {
                                Log.e("kkkkkkkkkk111111111114", localVisibleRect + "显示" + bound1.top + ",,," + video_po);
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = true;
                                }
                            } else {
                                Log.e("kkkkkkkkkk111111111110", localVisibleRect + "隐藏" + bound1.top);
                                if (TrainingCampHomepageActivity.select_item == 0) {
                                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                                } else {
                                    TrainingCampHomepageActivity.returnstudy_isShow = false;
                                }
                            }
                        }
                    }
                } else {
                    Log.e("kkkkkkkkkk2", localVisibleRect + "显示" + bound1.top);
                    if (TrainingCampHomepageActivity.select_item == 0) {
                        TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.VISIBLE);
                    } else {
                        TrainingCampHomepageActivity.returnstudy_isShow = true;
                    }

                }
            } else {
                Log.e("kkkkkkkkkk2", "隐藏");
                if (TrainingCampHomepageActivity.select_item == 0) {
                    TrainingCampHomepageActivity.tv_returnstudy.setVisibility(View.GONE);
                } else {
                    TrainingCampHomepageActivity.returnstudy_isShow = false;
                }
            }
        }
    }

    /**
     * Resets the static state so a later instance does not see this one's row, course or groups.
     * level0Items is cleared in place, so any other holder of the same list sees it emptied.
     * Unregistering pairs with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        check_duandian = null;
        bottomimg_continueStudy = null;
        courseId = -1;
        video_po = -1;
        level0Items.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unchecks the floating player's play box if the player window exists. Then, if either the
     * default window or the player window exists, it stops the audio and destroys both.
     */
    public void closeFloatview() {

        if (FloatWindow.get("player") != null) {

            if (MyApp.getPlayerView() != null) {
                CheckBox viewById = MyApp.getPlayerView().findViewById(R.id.check_play);
                viewById.setChecked(false);
            }

        }
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }
}
