/*
 * Builds two RecyclerView adapters over one course list: a compact grid of episode numbers and a
 * list of numbered course names with durations. Both adapters share the static mPosition as the
 * selected item and highlight it. A tap on either one checks canPlay. It then moves mPosition and
 * refreshes both adapters so their highlights stay in step. If the floating window and player view
 * exist, it stops that player and hands it the audio list at the new index. Finally it posts a
 * ClickViewItem event and asks the view to load that course's video detail.
 */
package com.fenvovia.ycxsx.pre;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.ParseHealper;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.eventbus.ClickViewItem;
import com.fenvovia.ycxsx.ctr.VideoCatalogFragmentCtr;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VideoCatalogFragmentPre extends VideoCatalogFragmentCtr.Presenter {
    CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> courseSetAdapter;
    CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> courseNameAdapter;
    List<AudioInfoBean> mAudioList;
    /**
     * Static, so the selected index is shared by every instance of this presenter and persists
     * after a new list is set, until a playable tap changes it.
     */
    public static int mPosition;

    @Override
    public void setRecyCourseData(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas,int otype) {
        // mAudioList is read with the same index as mDatas in the click handlers, so it is
        // expected to have an entry at each tappable position.
        mAudioList = ParseHealper.parseVideo2Audio(mDatas);//将数据转换为音频播放的实体类
        courseSetAdapter = new CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean>(mContext,R.layout.item_course_set,mDatas) {
            @Override
            protected void convert(final ViewHolder holder, VideoSetBean.DataBean.ThemeCourseInfoListBean courseList, final int position) {

            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView mTextView = holder.itemView.findViewById(R.id.item_course_set);
                TextView tv_shikan=holder.itemView.findViewById(R.id.tv_shikan);
                // A notice item is always labelled with a fixed text, whatever its position, and
                // never shows the trial badge.
                if (mDatas.get(position).getNotice()==1){
                    mTextView.setText("预");
                    tv_shikan.setVisibility(View.GONE);
                }else {
                    // The trial badge shows only for a trial item that is not paid; a paid trial
                    // item gets the plain label.
                    if (mDatas.get(position).getShowLook()==1&&mDatas.get(position).getIsPay()==0){//剥离试看的集数
                        // When the first item is a notice, it takes the first slot and later items
                        // are numbered by raw position; otherwise numbering starts at 1. For
                        // example, [notice, A, B] gives labels notice, 1, 2, and [A, B] gives 1,
                        // 2.
                        if (mDatas.get(0).getNotice()==1){//剥离预告的集数
                            mTextView.setText(position+"");
                        } else {
                            mTextView.setText(position+1+"");
                        }
                        tv_shikan.setVisibility(View.VISIBLE);
                    }else {
                        if (mDatas.get(0).getNotice()==1){//剥离预告的集数
                            mTextView.setText(position+"");
                        } else {
                            mTextView.setText(position+1+"");
                        }
                        tv_shikan.setVisibility(View.GONE);
                    }

                }
                if (position == mPosition) {
                    mTextView.setTextColor(Color.parseColor("#d3b489"));
                } else {
                    mTextView.setTextColor(Color.parseColor("#282828"));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unplayable items only show a toast; the selection, the player and the
                        // detail view stay as they were.
                        if (canPlay(mDatas, position)) {//可以播放时
                            mPosition = position;
                            // Both adapters are refreshed because each one colours its rows by the
                            // shared mPosition.
                            courseSetAdapter.notifyDataSetChanged();
                            courseNameAdapter.notifyDataSetChanged();

                            // The floating player is touched only when the window and its player
                            // view both exist; otherwise only the event and the detail load
                            // happen.
                            if (FloatWindow.get() != null && MyApp.getPlayerView() != null) {
                                CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                check_play.setChecked(false);//先将悬浮窗停止播放，
                                MyApp.getAudioBinder().setAudioResource(mAudioList, false, mPosition,otype);//音频播放选中
                            }
                            // The event carries the audio entry's id at the new index, not the
                            // course id used for the detail load below.
                            EventBus.getDefault().post(new ClickViewItem(mPosition, mAudioList.get(mPosition).getId()));
                            mView.load_videodetail(mDatas.get(position).getId());
                        } else {
                            ToastUitl.showShort("请先购买课程!");
                        }
                    }
                });
            }
        };

        courseNameAdapter = new CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean>(mContext,R.layout.item_course_name,mDatas) {
            @Override
            protected void convert(final ViewHolder holder, VideoSetBean.DataBean.ThemeCourseInfoListBean courseList, final int position) {
                holder.setText(R.id.item_course_name, courseList.getCourseName());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView mTextView = holder.itemView.findViewById(R.id.item_course_name);
                TextView tv_shikan = holder.itemView.findViewById(R.id.tv_shikan);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                tv_time.setText(mDatas.get(position).getVideoTime());
                if (position == mPosition) {
                    mTextView.setTextColor(Color.parseColor("#d3b489"));
                } else {
                    mTextView.setTextColor(Color.parseColor("#282828"));
                }

                // Here the listener sits on the name text only, while the number grid listens on
                // the whole row. A tap elsewhere in this row does nothing.
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canPlay(mDatas, position)) {//可以播放时
                            mPosition = position;
                            courseSetAdapter.notifyDataSetChanged();
                            courseNameAdapter.notifyDataSetChanged();

                            if (FloatWindow.get() != null && MyApp.getPlayerView() != null) {
                                CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                check_play.setChecked(false);//先将悬浮窗停止播放
                                MyApp.getAudioBinder().setAudioResource(mAudioList, false, mPosition,otype);//音频播放选中
                            }
                            EventBus.getDefault().post(new ClickViewItem(mPosition, mAudioList.get(mPosition).getId()));
                            mView.load_videodetail(mDatas.get(position).getId());

                        } else {
                            ToastUitl.showShort("请先购买课程!");
                        }
                    }
                });

                // Uses the same numbering and badge rules as the number grid, with the course name
                // appended after a dot, so the two lists label each item alike.
                if (mDatas.get(position).getNotice()==1){
                    mTextView.setText("0.预告");
                    tv_shikan.setVisibility(View.GONE);
                }else {
                    if (mDatas.get(position).getShowLook()==1&&mDatas.get(position).getIsPay()==0){//剥离试看的集数
                        if (mDatas.get(0).getNotice()==1){//剥离预告的集数
                            mTextView.setText(position + "." + mDatas.get(position).getCourseName());
                        } else {
                            mTextView.setText(position+1+ "." + mDatas.get(position).getCourseName());
                        }
                        tv_shikan.setVisibility(View.VISIBLE);
                    }else {
                        if (mDatas.get(0).getNotice()==1){//剥离预告的集数
                            mTextView.setText(position + "." + mDatas.get(position).getCourseName());
                        } else {
                            mTextView.setText(position+1+ "." + mDatas.get(position).getCourseName());
                        }
                        tv_shikan.setVisibility(View.GONE);
                    }
                }
            }
        };
        // The adapters are built and stored in the fields even when the view is gone; they are
        // just not attached.
        if (mView == null)
            return;
        mView.setRecyCourse(courseSetAdapter, courseNameAdapter);

    }


    //根据预告、试看或是否购买来判断是否能播放
    final boolean canPlay(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas, int currentIndex) {
        // An item can play if it is a notice or a trial item, or if it has been bought; any other
        // value of these flags blocks playback.
        if (mDatas.get(currentIndex).getNotice() == 1 || mDatas.get(currentIndex).getShowLook() == 1)//预告/试看
            return true;

        if (mDatas.get(currentIndex).getIsPay() == 1)//已购买
            return true;

        return false;
    }

}
