/*
 * Binds a two-level course catalog in a RecyclerView. Level-0 rows are collapsible section
 * headers, and level-1 rows are single courses showing trial badges, progress, duration, play
 * count and a download control. Both row kinds read and write static state held on
 * NewVideoCatalog: the catalog bean, the last-studied position, per-row download states,
 * downloaded file names and section positions. The catalog screen and this adapter share that
 * state. Course taps open NewVideoDetailActivity, or a purchase dialog that leads to OrderPayment
 * once the trial is used up. Download taps check purchase and network, may ask for confirmation on
 * mobile data, and then queue the series cover and the course video through DownloadHelper.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.bean.Level0Item;
import com.fenvovia.ycxsx.bean.Level1Item;
import com.fenvovia.ycxsx.bean.LevelItemBean;
import com.fenvovia.ycxsx.bean.VideoCatelogBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.bean.eventbus.ExpandableItemBus;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.NoDoubleClickUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Always set a multi type to the adapter.
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";

    /**
     * View-type keys returned by each item's getItemType; the constructor maps 0 to the
     * section-header layout and 1 to the course-row layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private boolean isOnlyExpandOne = false;

    /**
     * Holds the dialog most recently built by one of the three show methods. Their button
     * listeners dismiss through this field, so it points at whichever dialog was opened last.
     */
    private XXDialog xxDialog;

    /**
     * BaseMultiItemQuickAdapter picks the layout from each item's type, so every entry in data
     * must report TYPE_LEVEL_0 or TYPE_LEVEL_1.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    /**
     * Called once per bind. The view type decides whether the item is cast to Level0Item or
     * Level1Item, so a mismatched type and class would fail at the cast.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;

                // Records this section and its current adapter position in
                // NewVideoCatalog.level0Items. The match uses reference equality, so only the same
                // Level0Item object counts, and if several entries match, the last one found is
                // replaced.
                boolean isHaveThisItem = false;
                int haveNum = -1;
                for(int h = 0; h < NewVideoCatalog.level0Items.size(); h++) {
                    if(NewVideoCatalog.level0Items.get(h).getLevel0Item() == lv0) {
                        haveNum = h;
                        isHaveThisItem = true;
                    }
                }

                // Replacing rather than appending keeps one entry per section while its position
                // shifts as other sections expand or collapse.
                if(isHaveThisItem) {
                    NewVideoCatalog.level0Items.set(haveNum, new LevelItemBean(lv0, holder.getAdapterPosition()));
                } else {
                    NewVideoCatalog.level0Items.add(new LevelItemBean(lv0, holder.getAdapterPosition()));
                }

                Log.d(TAG, "Level 0 item pos: " + holder.getAdapterPosition());

                // The arrow drawable mirrors the expansion flag, so after collapse or expand
                // rebinds this row, the arrow flips.
                holder.setText(R.id.title, lv0.title)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.catalog_arrowtop : R.drawable.catalog_arrowbottom);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing sections above moves this row.
                        int position = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            // After collapsing, it posts true only when the last-studied course
                            // row's tag equals this section's title. Otherwise it posts false. No
                            // event is sent while no last-studied row has been bound yet
                            // (Myrel_duandian is null).
                            collapse(position);

                            if(NewVideoCatalog.Myrel_duandian != null) {
                                if(NewVideoCatalog.Myrel_duandian.getTag().equals(lv0.title)) {
                                    EventBus.getDefault().post(new ExpandableItemBus(true));
                                } else {
                                    EventBus.getDefault().post(new ExpandableItemBus(false));
                                }
                            }

                        } else {
                            // Expanding always posts false, again only once a last-studied row has
                            // been recorded.
                            expand(position);
                            if(NewVideoCatalog.Myrel_duandian != null) {
                                EventBus.getDefault().post(new ExpandableItemBus(false));
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                // Course rows look up every child view on each bind. Every visibility set in the
                // following branches is assigned in both arms, so recycled rows don't keep another
                // course's state.
                final Level1Item lv1 = (Level1Item) item;

                final VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean data = lv1.courseListBean;

                RelativeLayout rel_duandian = holder.itemView.findViewById(R.id.rel_duandian);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_playNum = holder.itemView.findViewById(R.id.tv_playNum);
                TextView tv_studyType = holder.itemView.findViewById(R.id.tv_studyType);
                ImageView img_line2 = holder.itemView.findViewById(R.id.img_line2);
                ImageView img_laststudy = holder.itemView.findViewById(R.id.img_laststudy);
                TextView tv_playing = holder.itemView.findViewById(R.id.tv_playing);
                ImageView img_haveleaning = holder.itemView.findViewById(R.id.img_haveleaning);
                ImageView img_free = holder.itemView.findViewById(R.id.img_free);
                TextView tv_bottom = holder.itemView.findViewById(R.id.tv_bottom);
                ImageView img_download = holder.itemView.findViewById(R.id.img_download);
                RelativeLayout layout_download = holder.itemView.findViewById(R.id.layout_download);
                TextView tv_download = holder.itemView.findViewById(R.id.tv_download);

                tv_title.setText(data.getCourseTitle());

                // Badges appear only when the series is not paid (isPay other than 1). Free
                // courses (gratis 1) get img_free, and non-free courses with isShowLook 1 get
                // img_haveleaning. Either badge is hidden when the free interest is present and
                // equals 1.
                if(NewVideoCatalog.videoCatelogBean.getData().getIsPay() != 1) {
                    if(data.getGratis() == 1) {
                        if (CommonUtils.isNotEmpty(NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest()) && NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest() == 1) {
                            img_free.setVisibility(View.GONE);
                        } else {
                            img_free.setVisibility(View.VISIBLE);
                        }
                        img_haveleaning.setVisibility(View.GONE);
                    } else {
                        if(data.getIsShowLook() == 1) {
                            if (CommonUtils.isNotEmpty(NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest()) && NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest() == 1) {
                                img_haveleaning.setVisibility(View.GONE);
                            } else {
                                img_haveleaning.setVisibility(View.VISIBLE);
                            }
                        } else {
                            img_haveleaning.setVisibility(View.GONE);
                        }

                        img_free.setVisibility(View.GONE);
                    }
                } else {
                    // A paid series shows neither badge.
                    img_haveleaning.setVisibility(View.GONE);
                    img_free.setVisibility(View.GONE);
                }

                // The course whose position equals NewVideoCatalog.video_po is the last-studied
                // one. It gets the last-study marker and a bold title, and its progress text and
                // separator are hidden.
                if(NewVideoCatalog.video_po == lv1.position) {
                    img_laststudy.setVisibility(View.VISIBLE);
                    img_line2.setVisibility(View.GONE);
                    tv_studyType.setVisibility(View.GONE);

                    // The tag (lv1.name) and the stored view are what the section click handler
                    // compares with a section title to decide which ExpandableItemBus value to
                    // post.
                    rel_duandian.setTag(lv1.name);
                    NewVideoCatalog.Myrel_duandian = rel_duandian;

                    tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    Log.d(TAG, "Level 0 item pos: " + "加粗");
                } else {
                    // Every other row is reset to the normal typeface and shown markers, because a
                    // recycled view may previously have been the bolded last-studied row.
                    img_laststudy.setVisibility(View.GONE);
                    img_line2.setVisibility(View.VISIBLE);
                    tv_studyType.setVisibility(View.VISIBLE);

                    tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    // Progress 0 hides the text and its separator, 100 shows "已学完", and any other
                    // value shows a percentage, for example 35 gives "已学35%".
                    if(data.getLearnProgress()==0){
                        tv_studyType.setVisibility(View.GONE);
                        img_line2.setVisibility(View.GONE);
                    }else {
                        tv_studyType.setVisibility(View.VISIBLE);
                        if(data.getLearnProgress() == 100) {
                            tv_studyType.setText("已学完");
                        } else {
                            tv_studyType.setText("已学" + data.getLearnProgress() + "%");
                        }
                    }
                }

                // getCourseTime is split into whole minutes and leftover seconds with integer
                // division and modulo, for example 125 becomes "2分5秒".
                tv_time.setText(data.getCourseTime()/60+"分"+data.getCourseTime()%60+"秒");

                tv_playNum.setText("播放"+data.getCourseViewCount()+"次");

                // 0: not downloaded, 1: downloading, 2: downloaded
                int current_state = 0;
                // When names of downloaded files are known, the state comes from two lookups. isIn
                // means a finished file name starts with this course id, and isInto means a
                // pending entry in fileInfos has this course id.
                if(NewVideoCatalog.list_pathname.size() != 0) {
                    Boolean isIn = false;
                    for(int h = 0; h < NewVideoCatalog.list_pathname.size(); h++) {
                        // Saved files are named id_1_size_2_title_3_time.mp4, so the text before
                        // the first underscore is the course id. For example, "42_1_..." gives
                        // "42", which is compared with data.getId() + "".
                        String mysubpathString = NewVideoCatalog.list_pathname.get(h).substring(0,NewVideoCatalog.list_pathname.get(h).indexOf("_"));

                        if(mysubpathString.equals(data.getId()+"")) {
                            isIn = true;
                            break;
                        }
                    }

                    Boolean isInto = false;
                    for(int h = 0; h < NewVideoCatalog.fileInfos.size(); h++) {
                        if(NewVideoCatalog.fileInfos.get(h).getCourseId() == data.getId()) {
                            isInto = true;
                            break;
                        }
                    }

                    // With no finished file, the row is shown as downloading (1) in three cases: a
                    // pending fileInfos entry exists, list_state already holds 1, or
                    // dbHolder2.getFileInfosByUrl on the course audio URL is true. Only when all
                    // three fail does the row show the download icon with state 0.
                    if(!isIn) {
                        if(isInto) {
                            img_download.setVisibility(View.GONE);
                            tv_download.setVisibility(View.VISIBLE);
                            current_state = 1;
                        } else {

                            if(NewVideoCatalog.list_state.get(lv1.position) ==1){
                                img_download.setVisibility(View.GONE);
                                tv_download.setVisibility(View.VISIBLE);
                                current_state = 1;
                            }else{
                                if(NewVideoCatalog.dbHolder2.getFileInfosByUrl(data.getCourseAudioUrl())==false) {
                                    tv_download.setVisibility(View.GONE);
                                    img_download.setVisibility(View.VISIBLE);

                                    img_download.setImageResource(R.drawable.catalog_do);
                                    current_state = 0;
                                }else{
                                    img_download.setVisibility(View.GONE);
                                    tv_download.setVisibility(View.VISIBLE);
                                    current_state = 1;
                                }
                            }
                        }
                    }

                    // A finished file with no pending entry is downloaded (2) and gets the
                    // completed icon. A finished file that still has a pending entry is treated as
                    // downloading (1).
                    if(isIn == true&&isInto == false) {
                        tv_download.setVisibility(View.GONE);
                        img_download.setVisibility(View.VISIBLE);
                        img_download.setImageResource(R.drawable.catelog_havedownload2);
                        current_state = 2;
                    }

                    if(isIn == true&&isInto == true) {
                        img_download.setVisibility(View.GONE);
                        tv_download.setVisibility(View.VISIBLE);
                        current_state = 1;
                    }

                } else {
                    // With no file-name list, the row rebuilds the same file path that
                    // start_download2 writes. It asks dbHolder2 whether a record keyed by video
                    // URL plus absolute path exists: a hit means downloading (1), a miss means not
                    // downloaded (0).
                    File chacheFile = new File(CommonUtils.getDir2(mContext, "/" + (data.getSeriesId())), data.getId() + "_1_" + data.getCourseVideoSize() + "_2_" + data.getCourseTitle() + "_3_"+data.getCourseTime2()+".mp4");
                    boolean ishave = NewVideoCatalog.dbHolder2.has(data.getCourseVideoUrl() + chacheFile.getAbsolutePath());

                    if (!ishave) {
                        current_state = 0;
                        tv_download.setVisibility(View.GONE);
                        img_download.setVisibility(View.VISIBLE);

                        img_download.setImageResource(R.drawable.catalog_do);
                    } else {
                        current_state = 1;
                        img_download.setVisibility(View.GONE);
                        tv_download.setVisibility(View.VISIBLE);
                    }
                }

                // The computed state is stored per course position so the download click and later
                // binds can read it. list_state must already have an element at lv1.position, or
                // List.set throws.
                NewVideoCatalog.list_state.set(lv1.position, current_state);

                ImageView finalImg_download = img_download;
                // Download tap checks, in order: unpaid series (isPay 0), no network, already
                // downloaded (2), already downloading (1). Only state 0 goes on to start a
                // download.
                layout_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(NewVideoCatalog.videoCatelogBean.getData().getIsPay()==0){
                            ToastUitl.showShort("您还没有购买");
                        }else {
                            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                                ToastUitl.showShort("网络连接失败!");
                            } else {
                                if (NewVideoCatalog.list_state.get(lv1.position) == 2) {
                                    ToastUitl.showShort("已经下载");
                                } else if (NewVideoCatalog.list_state.get(lv1.position) == 1) {
                                    ToastUitl.showShort("正在下载,请稍等");
                                } else {
                                    // On a mobile-data connection the user must confirm first
                                    // through showdialog_NoNetWork. Otherwise the download starts
                                    // at once, with the same steps as btn_start_download.
                                    if (CommonUtils.isMobileConnected(mContext)) {
                                        showdialog_NoNetWork(lv1.position, finalImg_download, tv_download, lv1.courseListBean);
                                    } else {
                                        ToastUitl.showShort("开始下载");
                                        finalImg_download.setVisibility(View.GONE);
                                        tv_download.setVisibility(View.VISIBLE);
                                        // State is set to 1 before queuing, so a second tap
                                        // reports "正在下载,请稍等" instead of queuing the video twice.
                                        NewVideoCatalog.list_state.set(lv1.position, 1);

                                        // The series cover is named
                                        // seriesId_1_title_2_totalNum_3_mp4.jpg, for example
                                        // series 7 with 12 items gives
                                        // "7_1_<title>_2_12_3_mp4.jpg". When the two-argument
                                        // getDir5 returns false, the cover is queued first. The
                                        // course video is queued in both branches.
                                        if (!CommonUtils.getDir5(mContext, NewVideoCatalog.seriesId + "_1_" + NewVideoCatalog.videoCatelogBean.getData().getSeriesTitle() + "_2_" + NewVideoCatalog.videoCatelogBean.getData().getTotalNum() + "_3_mp4.jpg")) {
                                            DownloadHelper.getInstance().addTask(
                                                    NewVideoCatalog.videoCatelogBean.getData().getSeriesListImg(),
                                                    new File(CommonUtils.getDir5(mContext), NewVideoCatalog.seriesId + "_1_" + NewVideoCatalog.videoCatelogBean.getData().getSeriesTitle() + "_2_" + NewVideoCatalog.videoCatelogBean.getData().getTotalNum() + "_3_mp4.jpg"),
                                                    mContext.getString(R.string.s_action_img), NewVideoCatalog.seriesId, 4, "", "", "", "", mContext, "", "").submit(mContext);
                                            start_download2(data);
                                        } else {
                                            start_download2(data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });




                // Course tap: the trial check applies only when isShowLook is not 1. Free interest
                // counts only when it is present and equals 1.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(data.getIsShowLook()!=1) {
                            // For a non-free course in an unpaid series with no trial views left
                            // (showlookNum below 1) and no free interest, the purchase dialog
                            // opens and no activity starts.
                            if (data.getGratis() != 1 && NewVideoCatalog.videoCatelogBean.getData().getIsPay() == 0 && NewVideoCatalog.showlookNum < 1 && (CommonUtils.isNotEmpty(NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest()) == false || NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest() != 1)) {
                                show_quanyidialog();
                                return;
                            }
                            // Otherwise, while the series is unpaid, trial views remain and there
                            // is no free interest, one trial view is used. For example,
                            // showlookNum 2 drops to 1 before the detail screen opens.
                            if (NewVideoCatalog.videoCatelogBean.getData().getIsPay() == 0 && NewVideoCatalog.showlookNum > 0 && (CommonUtils.isNotEmpty(NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest()) == false || NewVideoCatalog.videoCatelogBean.getData().getIsObtainFreeInterest() != 1)) {
                                NewVideoCatalog.showlookNum = NewVideoCatalog.showlookNum - 1;
                            }
                        }

                        // Any open detail screen is removed from the task manager before a new one
                        // is launched. This runs even when the double-click guard then blocks the
                        // launch.
                        ActivityTaskManager.getInstance().removeActivity("NewVideoDetailActivity");

                        // NoDoubleClickUtils keeps rapid repeated taps from starting several
                        // detail activities. The extras carry the series id, the course id and
                        // fromType "2".
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", NewVideoCatalog.seriesId);
                            bundle.putInt("courseId", data.getId());
                            bundle.putString("fromType", "2");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    /**
     * Queues the course video into the series folder under the id_1_size_2_title_3_time.mp4 name
     * that the bind logic later parses. It then posts DownLoadEvent(11) on the default EventBus.
     */
    public void start_download2(VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean data) {
        DownloadHelper.getInstance().addTask(
                data.getCourseVideoUrl(),
                new File(CommonUtils.getDir2(mContext, "/" + (NewVideoCatalog.seriesId)), data.getId() + "_1_" + data.getCourseVideoSize() + "_2_" + data.getCourseTitle() + "_3_"+data.getCourseTime2()+".mp4"),
                mContext.getString(R.string.s_action_video), data.getId(), 2, data.getCourseTitle(), data.getCourseFaceImg(), "", "", mContext, data.getCourseTime2(), data.getCourseVideoSize()).submit(mContext);
        EventBus.getDefault().post(new DownLoadEvent(11));
    }

    /**
     * Shows the trial-used-up dialog. When getFreeLearnNum is 0, there was no trial to use, so the
     * buy-only dialog from show_quanyidialog2 appears instead.
     */
    public void show_quanyidialog() {
        if(NewVideoCatalog.videoCatelogBean.getData().getFreeLearnNum()==0){
            show_quanyidialog2();
            return;
        }

        xxDialog =  new XXDialog(mContext, R.layout.quanyidia_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_pay = holder.getConvertView().findViewById(R.id.img_pay);
                TextView tv_text1 = holder.getConvertView().findViewById(R.id.tv_text1);
                TextView tv_text2 = holder.getConvertView().findViewById(R.id.tv_text2);
                // Both lines embed the free trial count, for example 3 gives "本课可以免费试学3集课程" and
                // "3集课程已学完~".
                tv_text1.setText("本课可以免费试学"+NewVideoCatalog.videoCatelogBean.getData().getFreeLearnNum() + "集课程");
                tv_text2.setText(NewVideoCatalog.videoCatelogBean.getData().getFreeLearnNum() + "集课程已学完~");
                img_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pay opens OrderPayment with only the series id and then closes the
                        // dialog. Cancel only closes it.
                        Intent intent = new Intent(mContext, OrderPayment.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", NewVideoCatalog.seriesId);

                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        xxDialog.dismiss();
                    }
                });
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };
        // Dialog width is the screen width less DisplayUtils.dp2px(mContext, 80). For example, if
        // that returns 240 on a 1080-pixel-wide screen, the dialog is 840 pixels wide, and its
        // height wraps the content.
        int ordialogwidth = mContext.getResources().getDisplayMetrics().widthPixels- DisplayUtils.dp2px(mContext,80);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setWidthAndHeight(ordialogwidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }

    /**
     * Same dialog shape and buttons as show_quanyidialog, but with quanyidia_layout2 and a fixed
     * message that the course can be fully studied after purchase.
     */
    public void show_quanyidialog2() {
        xxDialog = new XXDialog(mContext, R.layout.quanyidia_layout2) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_pay = holder.getConvertView().findViewById(R.id.img_pay);
                TextView tv_text1 = holder.getConvertView().findViewById(R.id.tv_text1);

                tv_text1.setText("该课程购买后即可完整学习");

                img_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OrderPayment.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", NewVideoCatalog.seriesId);

                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        xxDialog.dismiss();
                    }
                });
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };
        int ordialogwidth = mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setWidthAndHeight(ordialogwidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }

    /**
     * Confirmation shown from the download tap when CommonUtils.isMobileConnected is true. Its
     * arguments are passed through unchanged to btn_start_download.
     */
    public void showdialog_NoNetWork(int posittion, ImageView finalImg_download, TextView tv_download, VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean data) {
        xxDialog = new XXDialog(mContext, R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_continue = holder.getConvertView().findViewById(R.id.img_continue);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });

                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the download starts, so the row update
                        // and toast happen after it closes.
                        xxDialog.dismiss();
                        btn_start_download(posittion, finalImg_download, tv_download, data);
                    }
                });
            }
        };
        int ordialogwidth = mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        // Built with setCanceledOnTouchOutside(false) and setCancelAble(false), so the choice is
        // made through the cancel and continue buttons.
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight(ordialogwidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }

    /**
     * Starts a confirmed download with the same steps as the direct path in the row's download
     * click. It shows "开始下载", swaps the icon for the downloading text, marks list_state at
     * posittion as 1, and queues the cover if needed before the video.
     */
    public void btn_start_download(int posittion, ImageView finalImg_download, TextView tv_download, VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean data) {
        ToastUitl.showShort("开始下载");
        finalImg_download.setVisibility(View.GONE);
        tv_download.setVisibility(View.VISIBLE);
        NewVideoCatalog.list_state.set(posittion, 1);

        // This check builds the cover name from "_3_" + "mp4.jpg", which is the same text as
        // "_3_mp4.jpg" in the file passed to addTask.
        if (!CommonUtils.getDir5(mContext, NewVideoCatalog.seriesId + "_1_" + NewVideoCatalog.videoCatelogBean.getData().getSeriesTitle() + "_2_" + NewVideoCatalog.videoCatelogBean.getData().getTotalNum() + "_3_" + "mp4.jpg")) {
            DownloadHelper.getInstance().addTask(
                    NewVideoCatalog.videoCatelogBean.getData().getSeriesListImg(),
                    new File(CommonUtils.getDir5(mContext), NewVideoCatalog.seriesId + "_1_" + NewVideoCatalog.videoCatelogBean.getData().getSeriesTitle() + "_2_" + NewVideoCatalog.videoCatelogBean.getData().getTotalNum() + "_3_mp4.jpg"),
                    mContext.getString(R.string.s_action_img), NewVideoCatalog.seriesId, 4,"","","","",mContext,"","").submit(mContext);
            start_download2(data);
        } else {
            start_download2(data);
        }
    }
}
