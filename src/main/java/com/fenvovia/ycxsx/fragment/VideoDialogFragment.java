/*
 * Shows the episode list of the current video as a bottom dialog that fills the window. The list
 * and course details come from MyApp's shared detail data, and the playing row is the one whose
 * position equals NewVideoDetailActivity.video_po. Pull-down and pull-up post
 * AnthologyRefreshEventBus requests typed "left" and "right". A "refresh" event received on the
 * main thread reloads the list, ends both animations and redraws the rows. Tapping an episode
 * closes the floating audio and video windows and posts a NewVideoEventBus with its position.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.AnthologyRefreshEventBus;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoEventBus;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDialogFragment extends DialogFragment{

    /**
     * The two close buttons behave the same: each one records an event and then dismisses the
     * dialog.
     */
    ImageView img_cancle,img_cancle2;

    /** 现在播放的集数 **/
    TextView tv_nowNum;

    /** 全部的集数 **/
    TextView tv_allNum;

    RecyclerView recy;

    private View view;

    /**
     * The bind and click code read rows from this field. It is replaced from
     * MyApp.getDetailVideoList() in onCreateView and on "refresh" events.
     */
    List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();

    /**
     * Created in setVideoAdapter and null until then, which the "refresh" handler checks.
     */
    private CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videoAdapter;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videodialogfragmenlayout,container,false);

        /** 注册eventbus **/
        EventBus.getDefault().register(this);

        img_cancle = view.findViewById(R.id.img_cancle);
        img_cancle2 = view.findViewById(R.id.img_cancle2);
        tv_nowNum = view.findViewById(R.id.tv_nowNum);
        tv_allNum = view.findViewById(R.id.tv_allNum);
        recy = view.findViewById(R.id.recy);

        // Sets the pull-down header and pull-up footer heights through SmartRefreshLayout.
        mRefreshLayout = view.findViewById(R.id.refreshLayouta);
        mRefreshLayout.setHeaderHeight(50);
        mRefreshLayout.setFooterHeight(50);


        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 打点 **/
                Maidian_Info maidian_info = new Maidian_Info("AA_0_0004", "0", "关闭按钮", "2", SPOperation.getMac(getActivity()), "" + SPOperation.getUID(getActivity()), "", "", "", "", "", "" + System.currentTimeMillis());
                // The record built above carries the device MAC, the user id and the current time
                // in milliseconds, and both close buttons send the same record.
                MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                dismiss();
            }
        });

        img_cancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 打点 **/
                Maidian_Info maidian_info = new Maidian_Info("AA_0_0004", "0", "关闭按钮", "2", SPOperation.getMac(getActivity()), "" + SPOperation.getUID(getActivity()), "", "", "", "", "", "" + System.currentTimeMillis());
                MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                dismiss();
            }
        });

        // Read before setVideoAdapter, which hands this list to the adapter.
        videolist = MyApp.getDetailVideoList();

        setVideoAdapter();

        // This only requests data. The refresh animation keeps running until a "refresh" event
        // reaches eventbus() and calls finishRefresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                /** 发生eventbus发送左集列表数据的消息 **/
                AnthologyRefreshEventBus anthologyRefreshEventBus = new AnthologyRefreshEventBus();
                anthologyRefreshEventBus.setType("left");
                EventBus.getDefault().post(anthologyRefreshEventBus);
            }
        });

        // Works the same for pull-up with type "right"; finishLoadMore is also called only from
        // eventbus().
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /** 发生eventbus发送右集列表数据的消息 **/
                AnthologyRefreshEventBus anthologyRefreshEventBus = new AnthologyRefreshEventBus();
                anthologyRefreshEventBus.setType("right");
                EventBus.getDefault().post(anthologyRefreshEventBus);
            }
        });

        return view;
    }

    /**
     * Declared after onCreateView but assigned inside it, so it is null until the view has been
     * created.
     */
    SmartRefreshLayout mRefreshLayout;

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the dialog exists. Its window gets a transparent background,
        // the dialogWindowAnim animation, no dimming, bottom gravity and full width and height.
        Window window = this.getDialog().getWindow();
        this.getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;//高
        window.setAttributes(params);

    }

    /**
     * Converts dp to pixels with the display density and truncates the result; for example, 115 dp
     * at density 2.0 gives 230 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds the adapter over the current videolist, stacks the rows vertically and adds click
     * handling. eventbus() also calls it when no adapter exists yet.
     */
    public void setVideoAdapter() {
        videoAdapter = new CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean>(getActivity(),
                R.layout.audiodialogfragment_item, videolist) {

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                LinearLayout item_layout = holder.itemView.findViewById(R.id.layout_all);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                ImageView img_shiting = holder.itemView.findViewById(R.id.img_shiting);
                ImageView img_free = holder.itemView.findViewById(R.id.img_free);
                // Caps the title width at the screen width minus 115 dp; at density 2.0 on a 1080
                // px screen that is 1080 minus 230, which is 850 px.
                tv_name.setMaxWidth(getActivity().getResources().getDisplayMetrics().widthPixels - dp2px(getActivity(), 115f));

                // Rows with currentType 1 are placeholders: fixed text, grey colour and all three
                // icons hidden. Clicking one only shows a toast.
                if (videolist.get(position).getCurrentType() == 1) {
                    tv_name.setText("待更新......");
                    tv_name.setTextColor(0xff333333);
                    img_icon.setVisibility(View.GONE);
                    img_free.setVisibility(View.GONE);
                    img_shiting.setVisibility(View.GONE);
                } else {
                    img_icon.setVisibility(View.VISIBLE);

                    // For a course not yet bought, a trial row shows the free badge if the
                    // episode's gratis is 1 and the trial badge otherwise, unless the course's
                    // isObtainFreeInterest is 1, which hides both. A non-trial row shows only the
                    // free badge, and only when gratis is 1. A bought course shows neither badge.
                    if (MyApp.getDetailVideo().getData().getIsPay() == 0) {//未购买课程 显示试听标识

                        if (videolist.get(position).getIsShowLook() == 1){//可以试听

                            if (CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData().getIsObtainFreeInterest()) &&
                                    MyApp.getDetailVideo().getData().getIsObtainFreeInterest() == 1) {//赠送权益
                                img_shiting.setVisibility(View.GONE);
                                img_free.setVisibility(View.GONE);
                            } else {
                                if (videolist.get(position).getGratis() == 1) {//视频集数标识赠送
                                    img_free.setVisibility(View.VISIBLE);
                                    img_shiting.setVisibility(View.GONE);
                                } else {
                                    img_free.setVisibility(View.GONE);
                                    img_shiting.setBackgroundResource(R.drawable.catalog_video_look);
                                    img_shiting.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {//不可以试听
                            img_shiting.setVisibility(View.GONE);

                            if (videolist.get(position).getGratis() == 1) {//视频集数标识赠送
                                img_free.setVisibility(View.VISIBLE);
                            } else {
                                img_free.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        img_shiting.setVisibility(View.GONE);
                        img_free.setVisibility(View.GONE);
                    }
                    img_icon.setVisibility(View.VISIBLE);
                    tv_name.setText(videolist.get(position).getCourseTitle());

                    // The current episode gets the green title colour, and binding it also writes
                    // the header's current and total counts, so the header changes only when that
                    // row is bound.
                    if (NewVideoDetailActivity.video_po == position) {
                        tv_name.setTextColor(0xff1fdc84);

                        tv_nowNum.setText("第" + videolist.get(position).getCurrentIndex() + "集");
                        tv_allNum.setText("/更新至" + MyApp.getDetailVideo().getData().getUpdateNum() + "集");
                    } else {
                        tv_name.setTextColor(0xff333333);
                    }


                    // The current episode shows dia_play while the player is in one of the three
                    // preparing states and dia_pause otherwise; every other row shows dia_pause.
                    if (NewVideoDetailActivity.video_po == position) {
                        if (CommonUtils.isNotEmpty(Jzvd.CURRENT_JZVD.state)) {//视频播放
                            int state = Jzvd.CURRENT_JZVD.state;
                            if (state != Jzvd.STATE_PREPARING && state != Jzvd.STATE_PREPARING_CHANGE_URL && state != Jzvd.STATE_PREPARING_PLAYING) {//设置播放结束
                                img_icon.setBackgroundResource(R.drawable.dia_pause);

                            } else {//视频播放中
                                img_icon.setBackgroundResource(R.drawable.dia_play);

                            }
                        } else {//设置播放结束
                            img_icon.setBackgroundResource(R.drawable.dia_pause);

                        }
                    } else {
                        img_icon.setBackgroundResource(R.drawable.dia_pause);

                    }
                }
            }

            // Left empty because all row filling happens in the onBindViewHolder override above.
            @Override
            protected void convert(final ViewHolder holder, NewVideoDetailBean.DataBean.PageResultBean.ResultBean audioModel, final int position) {

            }
        };
        //竖排线性
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(mLayoutManager);
        recy.setHasFixedSize(true);
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(videoAdapter);

        // Clicks are handled by their position in videolist, the same index that is posted to
        // switch episodes.
        videoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final RecyclerView.ViewHolder holder, final int position) {
                if (videolist.get(position).getCurrentType() == 1) {
                    Toast.makeText(getContext(), "正在努力更新中", Toast.LENGTH_SHORT).show();
                } else {
                    // Updates the tapped row's icon with the same rule used in binding, before the
                    // floating windows are closed and the switch is posted.
                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                    if (NewVideoDetailActivity.video_po == position) {
                        if (CommonUtils.isNotEmpty(Jzvd.CURRENT_JZVD.state)) {//视频播放
                            int state = Jzvd.CURRENT_JZVD.state;
                            if (state != Jzvd.STATE_PREPARING && state != Jzvd.STATE_PREPARING_CHANGE_URL && state != Jzvd.STATE_PREPARING_PLAYING) {//设置播放结束
                                img_icon.setBackgroundResource(R.drawable.dia_pause);

                            } else {//视频播放中
                                img_icon.setBackgroundResource(R.drawable.dia_play);

                            }
                        } else {//设置播放结束
                            img_icon.setBackgroundResource(R.drawable.dia_pause);

                        }

                    }

                    /** 关闭悬浮窗口 **/
                    closeFloatview();

                    /** 通知切换到所选集数 **/
                    NewVideoEventBus videoEventBus = new NewVideoEventBus(position);
                    // Posted after closeFloatview, so the floating windows and the audio are
                    // already stopped when the position goes out.
                    EventBus.getDefault().post(videoEventBus);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * 关闭悬浮窗
     */
    private void closeFloatview() {
        // If the "player" floating window exists, its check_play box is unchecked first, before
        // the windows are destroyed below.
        if (FloatWindow.get("player") != null) {//关闭悬浮窗
            if (MyApp.getPlayerView() != null) {
                final CheckBox check_play = ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play));
                check_play.setChecked(false);
            }
        }

        // If either the default or the "player" floating window exists, audio is stopped through
        // MyApp's binder and both windows are destroyed; if neither exists, nothing happens.
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {//关闭音频及视频悬浮窗
            /** 调用音频销毁 **/
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    /**
     * 接收eventbus消息
     *
     * @param anthologyRefreshEventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AnthologyRefreshEventBus anthologyRefreshEventBus) {
        // Only "refresh" events are acted on. The "left" and "right" requests this dialog posts
        // also reach it, because it is registered, and they are ignored here.
        if (anthologyRefreshEventBus.getType().equals("refresh")) {
            // The list is replaced only when MyApp holds detail data, but the animations end and
            // the rows redraw in either case.
            if (CommonUtils.isNotEmpty(MyApp.getDetailVideo())) {
                videolist = MyApp.getDetailVideoList();
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Builds the adapter if none exists yet; otherwise it redraws every row from
            // videolist.
            if (videoAdapter == null ) {
                setVideoAdapter();
            } else {
                videoAdapter.notifyDataSetChanged();
            }
        }
    }

    /** 设置dismiss监听 **/
    private DialogInterface.OnDismissListener mOnClickListener;
    /**
     * Holds one listener: a later call replaces it, and null removes it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The stored listener runs after the DialogFragment's own dismiss handling, and only if
        // one was set.
        super.onDismiss(dialog);
        if (null != mOnClickListener) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the dialog is built, so the no-title style and the CustomDialog
        // theme apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.CustomDialog);
    }

    /**
     * Unregisters before super.onDestroy, so no further main-thread events reach the dialog while
     * it is being torn down.
     */
    @Override
    public void onDestroy() {
        /** 卸载eventbus **/
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
