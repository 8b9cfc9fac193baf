/*
 * Shows a bottom-anchored dialog that lists the episodes of an audio series. The list, the
 * selected row (audio_po), the playing row (play_po) and the series details all come from static
 * fields on NewAudioCatalogDetail, which this dialog reads but never writes. Pulling down or up
 * posts an AudioDialogFragmentReFreshEventBus of type "left" or "right". When an event of that
 * same class arrives with type "refresh", the list is re-read and redrawn, and both refresh
 * animations stop. Tapping a row either posts an AudioDialogFragmentEventBus carrying the row
 * position, or, for the episode the audio binder already holds, flips the player's play checkbox.
 * EventBus registration starts in onCreateView and ends in onDestroy.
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
import android.util.DisplayMetrics;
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

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioDialogFragmentEventBus;
import com.fenvovia.ycxsx.bean.eventbus.AudioDialogFragmentReFreshEventBus;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioDialogFragment2 extends DialogFragment {
    private View view;
    ImageView img_cancle, img_cancle2;
    TextView tv_nowNum, tv_allNum;
    RecyclerView recy;
    private CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audioAdapter;
    List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist = new ArrayList<>();
    SmartRefreshLayout mRefreshLayout;
    private int seriesId;
    private int courseId;
    private int pageNum;
    /**
     * Runs on the main thread. This fragment is itself registered for this event class, so its own
     * "left" and "right" posts also arrive here; the type check lets only "refresh" through. The
     * list is re-read from the shared static field before redrawing, so that binding and clicks
     * index the current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioDialogFragmentReFreshEventBus bean) {
        if (bean.getType().equals("refresh")) {
            audiolist = NewAudioCatalogDetail.audiolist;
          audioAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Optional callback that is forwarded on dismiss; it stays null unless setOnDismissListener is
     * called.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
    @Override
    public void onDismiss(final DialogInterface dialog) {
        // super runs first, so the fragment's own dismiss handling finishes before the outside
        // listener is told.
        super.onDismiss(dialog);
        if (mOnClickListener!=null){
            mOnClickListener.onDismiss(dialog);
        }

    }

    private BaseModel baseModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.audiodialogfragmenlayout, container, false);
        //状态栏透明和间距处理
        SystemBarHelper.immersiveStatusBar(getActivity(), 0);
        // Must be balanced by the unregister call in onDestroy, or the bus keeps a reference to
        // this fragment after it is gone.
        EventBus.getDefault().register(this);
        img_cancle = view.findViewById(R.id.img_cancle);
        img_cancle2 = view.findViewById(R.id.img_cancle2);
        tv_nowNum = view.findViewById(R.id.tv_nowNum);
        tv_allNum = view.findViewById(R.id.tv_allNum);
        recy = view.findViewById(R.id.recy);
        mRefreshLayout = view.findViewById(R.id.refreshLayouta);
        mRefreshLayout.setHeaderHeight(50);
        mRefreshLayout.setFooterHeight(50);
        // Both close icons behave the same. Each logs one tracking record that holds the user id
        // and a millisecond timestamp, both turned into strings, and then dismisses.
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("AA_0_0004", "0", "关闭按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                dismiss();
            }
        });
        img_cancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("AA_0_0004", "0", "关闭按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                dismiss();
            }
        });
        // Has to run after recy is looked up, because it sets recy's layout manager and adapter.
        setAudioAdapter();
        // Posts "left" and does not stop the refresh itself. The header spinner keeps going until
        // a "refresh" event reaches eventbus().
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AudioDialogFragmentReFreshEventBus bean = new AudioDialogFragmentReFreshEventBus();
                bean.setType("left");
                EventBus.getDefault().post(bean);

            }
        });
        // Same as pull-down, but posts "right". The footer stops only when a "refresh" event
        // arrives.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AudioDialogFragmentReFreshEventBus bean = new AudioDialogFragmentReFreshEventBus();
                bean.setType("right");
                EventBus.getDefault().post(bean);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void show(FragmentManager manager, String tag) {

        super.show(manager, tag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // The window is set up here because getDialog() has a window by this point. The background
        // is made transparent, the dialog is pinned to the bottom with no dimming, and tapping
        // outside closes it.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attrParams = window.getAttributes();
        attrParams.gravity = Gravity.BOTTOM;
        attrParams.dimAmount = 0f;
        // The height is the screen height minus the navigation bar. For example, 1920 px minus a
        // 126 px bar gives 1794 px, at full width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getResources().getDisplayMetrics().heightPixels - CommonUtils.getNavigationBarHeight(getActivity()));
        window.setAttributes(attrParams);
    }

    /**
     * Converts dp to pixels with the display density. For example, 115 dp at density 3.0 gives 345
     * px; the cast truncates any fraction.
     */
    public static int dp2px(Context context, float value) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
    }

    /**
     * Builds the adapter over the shared static list. convert() is empty because all binding is
     * done in onBindViewHolder, which can reach the header counters and the static selection
     * state.
     */
    public void setAudioAdapter() {
        audiolist = NewAudioCatalogDetail.audiolist;
        audioAdapter = new CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean>(getActivity(), R.layout.audiodialogfragment_item, audiolist) {

            @Override
            protected void convert(ViewHolder holder, NewAudioDetailBean.DataBean.PageResultBean.ResultBean audiodata, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView audioName = holder.itemView.findViewById(R.id.tv_name);
                LinearLayout layout_all = holder.itemView.findViewById(R.id.layout_all);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                ImageView img_shiting = holder.itemView.findViewById(R.id.img_shiting);
                ImageView img_free = holder.itemView.findViewById(R.id.img_free);
                // Caps the title width at the screen width minus 115 dp. For example, 1080 - 345 =
                // 735 px on a density-3 screen.
                audioName.setMaxWidth(getActivity().getResources().getDisplayMetrics().widthPixels - dp2px(getActivity(), 115));
                // A currentType of 1 marks a placeholder row. It hides all three icons, since a
                // recycled holder may still show icons from a real row.
                if (audiolist.get(position).getCurrentType() == 1) {

                    //占位条目
                    audioName.setText("待更新......");
                    audioName.setTextColor(0xFF333333);
                    img_icon.setVisibility(View.GONE);
                    img_shiting.setVisibility(View.GONE);
                    img_free.setVisibility(View.GONE);
                } else {

                    img_icon.setVisibility(View.VISIBLE);
                    audioName.setText(audiolist.get(position).getCourseTitle());
                    // The header counters are updated only while the selected row is being bound.
                    // They do not change if that row is never bound.
                    if (NewAudioCatalogDetail.audio_po == position) {
                        //选中的音频
                        audioName.setTextColor(0xFF1FDC84);
                        if (NewAudioCatalogDetail.audioDetailBean.getData().getSeriesType() == 3) {
                            // Series type 3 numbers episodes from the other end: shown number =
                            // updateNum + 1 - currentIndex. With updateNum 20 and currentIndex 1,
                            // the text reads episode 20; with currentIndex 20, it reads episode 1.
                            tv_nowNum.setText("第" + (NewAudioCatalogDetail.audioDetailBean.getData().getUpdateNum() + 1 - audiolist.get(position).getCurrentIndex()) + "集");
                        } else {
                            tv_nowNum.setText("第" + audiolist.get(position).getCurrentIndex() + "集");
                        }
                        tv_allNum.setText("/更新至" + NewAudioCatalogDetail.audioDetailBean.getData().getUpdateNum() + "集");
                    } else {
                        audioName.setTextColor(0xFF333333);
                    }
                    // Icon choice depends only on whether this row is play_po. The row that
                    // matches play_po gets dia_play and every other row gets dia_pause.
                    if (NewAudioCatalogDetail.play_po == position) {
                        //播放的icon显示
                        img_icon.setBackgroundResource(R.drawable.dia_play);
                    } else {
                        //暂停的icon显示
                        img_icon.setBackgroundResource(R.drawable.dia_pause);
                    }
                    // An isPay value other than 1 means the series is unpaid, and the badges then
                    // depend on the row. A free row (gratis 1) shows the free badge, and a trial
                    // row (isShowLook 1) shows the trial badge. In both cases the badge is hidden
                    // if isObtainFreeInterest is 1. Every path sets both badges, so recycled
                    // holders never keep a stale one.
                    if (NewAudioCatalogDetail.audioDetailBean.getData().getIsPay() != 1) {
                        if (audiolist.get(position).getGratis() == 1) {
                            //免费音频显示免费icon
                            if (CommonUtils.isNotEmpty(NewAudioCatalogDetail.audioDetailBean.getData().getIsObtainFreeInterest()) && NewAudioCatalogDetail.audioDetailBean.getData().getIsObtainFreeInterest() == 1) {
                                //领取过免费兴趣课时隐藏
                                img_free.setVisibility(View.GONE);
                                img_shiting.setVisibility(View.GONE);
                            } else {
                                img_free.setVisibility(View.VISIBLE);
                                img_shiting.setVisibility(View.GONE);
                            }
                        } else if (audiolist.get(position).getIsShowLook() == 1) {
                            //可试听的音频显示试听icon
                            if (CommonUtils.isNotEmpty(NewAudioCatalogDetail.audioDetailBean.getData().getIsObtainFreeInterest()) && NewAudioCatalogDetail.audioDetailBean.getData().getIsObtainFreeInterest() == 1) {
                                //领取过免费兴趣课时隐藏
                                img_shiting.setVisibility(View.GONE);
                            } else {
                                img_shiting.setVisibility(View.VISIBLE);
                            }

                            img_free.setVisibility(View.GONE);
                        } else {
                            img_shiting.setVisibility(View.GONE);
                            img_free.setVisibility(View.GONE);
                        }
                    } else {
                        //已付费，隐藏试听和免费icon
                        img_shiting.setVisibility(View.GONE);
                        img_free.setVisibility(View.GONE);
                    }

                }
            }


        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setHasFixedSize(true);
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(audioAdapter);

        audioAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Placeholder rows only show a toast; nothing is logged or posted.
                if (audiolist.get(position).getCurrentType() == 1) {
                    //占位条目
                    Toast.makeText(getContext(), "正在努力更新中", Toast.LENGTH_SHORT).show();
                } else {
                    // Logs a tracking record with this row's series id and course id before acting
                    // on the tap.
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("AD_6_0013", "6", "选集面板内容结果", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", audiolist.get(position).getSeriesId() + "", audiolist.get(position).getId() + "", "", "", "", System.currentTimeMillis() + ""));
                    // If there is no binder, or it has no current audio, the tap is treated as a
                    // new selection. The position is posted and the list redrawn so the highlight
                    // can follow the static state.
                    if (MyApp.getAudioBinder() == null || MyApp.getAudioBinder().getCurrentAudioInfo()==null) {
                        AudioDialogFragmentEventBus bean = new AudioDialogFragmentEventBus();

                        bean.setSelect_po(position);
                        EventBus.getDefault().post(bean);
                        audioAdapter.notifyDataSetChanged();
                    } else {
                        // Matching is by course id, not by position. Tapping the loaded episode
                        // sets the play checkbox to the opposite of its play status: status 1
                        // unchecks it, anything else checks it. Nothing is posted, and the
                        // checkbox is skipped when there is no player view.
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == audiolist.get(position).getId()) {

                      //点击当前音频时切换播放按钮状态
                      if(MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus()==1){

                          if(MyApp.getPlayerView()!=null){
                              final CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                              check_play.setChecked(false);

                          }

                      }else {

                          if(MyApp.getPlayerView()!=null){
                              final CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                              check_play.setChecked(true);

                          }
                      }



                        } else {
                            // A different episode is handled the same way as when nothing is
                            // loaded: the position is posted and the list redrawn.
                            AudioDialogFragmentEventBus bean = new AudioDialogFragmentEventBus();

                            bean.setSelect_po(position);
                            EventBus.getDefault().post(bean);
                            audioAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // Brings the selected row into view when the dialog opens. It relies on audio_po being a
        // valid index into the list.
        recy.scrollToPosition(NewAudioCatalogDetail.audio_po);

    }

    @Override
    public void onDestroy() {

        // Unregisters before super so no event is delivered to a fragment that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
