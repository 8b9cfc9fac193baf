/*
 * Shows a bottom-anchored dialog listing the episodes of the current audio series, taken from
 * MyApp.getDetailAudio(), and lets the user pick an episode or toggle the one already playing.
 * Talk with the host goes through EventBus. Pull-to-refresh posts an
 * AudioDialogFragmentReFreshEventBus of type "left" and load-more posts one of type "right". A
 * later event of type "refresh" makes the dialog reload the list and stop both spinners, and
 * tapping an episode posts an AudioDialogFragmentEventBus with its position. Row rendering reads
 * the selected and playing positions from static fields of NewAudioDetailActivity and series data
 * from MyApp.getDetailAudioBean().
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioDetailActivity;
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

public class AudioDialogFragment extends DialogFragment {
    private View view;
    RecyclerView recy;
    private CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audioAdapter;
    /**
     * Reassigned from MyApp.getDetailAudio() in setAudioAdapter and on each "refresh" event. Row
     * binding and clicks index into it by adapter position.
     */
    List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist = new ArrayList<>();
    ImageView img_cancle, img_cancle2;
    SmartRefreshLayout mRefreshLayout;
    TextView tv_allNum, tv_nowNum;
    private BaseModel baseModel;
    private int seriesId, courseId,pageNum;

    /**
     * Runs on the main thread because it touches views. Only the "refresh" type is handled. The
     * "left" and "right" events this dialog posts itself also arrive here, since it is registered
     * for this event type, and the type check ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioDialogFragmentReFreshEventBus bus) {
        if (bus.getType().equals("refresh")) {
            audiolist = MyApp.getDetailAudio();
            audioAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }

    }

    /**
     * Optional callback forwarded from onDismiss. Null means no callback.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnClickListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the caller's listener.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be applied before the dialog is created, so it is done here rather than
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.audiodialogfragmenlayout, container, false);
        SystemBarHelper.immersiveStatusBar(getActivity(), 0);
        // Registering before any refresh can be triggered means the "refresh" reply is not missed.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        img_cancle = view.findViewById(R.id.img_cancle);
        img_cancle2 = view.findViewById(R.id.img_cancle2);
        tv_nowNum = view.findViewById(R.id.tv_nowNum);
        tv_allNum = view.findViewById(R.id.tv_allNum);
        recy = view.findViewById(R.id.recy);
        mRefreshLayout = view.findViewById(R.id.refreshLayouta);
        mRefreshLayout.setHeaderHeight(50);
        mRefreshLayout.setFooterHeight(50);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both close buttons record the same Maidian_Info event through MaiDianHelper
                // before dismissing, with the current time in milliseconds as its last field.
                Maidian_Info maidian_info = new Maidian_Info("AA_0_0004",
                        "0",
                        "关闭按钮",
                        "2",
                        SPOperation.getMac(getActivity()),
                        SPOperation.getUID(getActivity()) + "",
                        "", "",
                        "", "", "", System.currentTimeMillis() + "");
                MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                dismiss();
            }
        });
        img_cancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Maidian_Info maidian_info = new Maidian_Info("AA_0_0004",
                        "0",
                        "关闭按钮",
                        "2",
                        SPOperation.getMac(getActivity()),
                        SPOperation.getUID(getActivity()) + "",
                        "", "",
                        "", "", "", System.currentTimeMillis() + "");
                MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                dismiss();
            }
        });
        // setAudioAdapter attaches the adapter to recy, so recy must already be looked up at this
        // point.
        setAudioAdapter();
        // The dialog loads nothing itself. It only posts a "left" request and keeps refreshing
        // until a "refresh" event arrives.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                AudioDialogFragmentReFreshEventBus audioDialogFragmentReFreshEventBus=new AudioDialogFragmentReFreshEventBus();
                audioDialogFragmentReFreshEventBus.setType("left");
                EventBus.getDefault().post(audioDialogFragmentReFreshEventBus);
            }
        });
        // Load-more works the same way with a "right" request, and eventbus ends it.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                AudioDialogFragmentReFreshEventBus audioDialogFragmentReFreshEventBus=new AudioDialogFragmentReFreshEventBus();
                audioDialogFragmentReFreshEventBus.setType("right");
                EventBus.getDefault().post(audioDialogFragmentReFreshEventBus);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is anchored to the bottom with a transparent background and no dimming. It
        // closes on a touch outside it and fills the width.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.dimAmount = 0f;
        // The height is the screen height less the navigation bar height, e.g. 1920 − 126 = 1794
        // pixels.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getActivity().getResources().getDisplayMetrics().heightPixels-CommonUtils.getNavigationBarHeight(getActivity()));
        window.setAttributes(wlp);
    }

    /**
     * Converts density-independent pixels to pixels using the display's density, truncating the
     * result: 115 dp at density 3.0 gives 345.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }
    public void setAudioAdapter() {
        audiolist = MyApp.getDetailAudio();
        // convert is left empty. All binding happens in onBindViewHolder, after the base class has
        // bound the holder.
        audioAdapter = new CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean>(getActivity(), R.layout.audiodialogfragment_item, audiolist) {
            @Override
            protected void convert(final ViewHolder holder, NewAudioDetailBean.DataBean.PageResultBean.ResultBean data, final int position) {
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                LinearLayout layout_all = holder.itemView.findViewById(R.id.layout_all);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                ImageView img_shiting = holder.itemView.findViewById(R.id.img_shiting);
                // The title width is capped at the screen width minus 115 dp, e.g. 1080 − 345 =
                // 735 pixels at density 3.0.
                tv_name.setMaxWidth(getActivity().getResources().getDisplayMetrics().widthPixels - dp2px(getActivity(), 115));
                 // An item with currentType 1 gets fixed text, grey colour and both icons hidden.
                 // Each branch sets the icons' visibility so a recycled row does not keep a
                 // previous row's state.
                 if(audiolist.get(position).getCurrentType()==1){
                     tv_name.setText("待更新......");
                     tv_name.setTextColor(0xFF333333);
                     img_icon.setVisibility(View.GONE);
                     img_shiting.setVisibility(View.GONE);
                 }else{
                     img_icon.setVisibility(View.VISIBLE);
                     tv_name.setText(audiolist.get(position).getCourseTitle());
                     // The row at audio_po is highlighted green. Binding that row also rewrites
                     // the dialog's header counters, so they change only when that row is bound.
                     if (NewAudioDetailActivity.audio_po == position) {
                         tv_name.setTextColor(0xFF1FDC84);
                         // For series type 3 the index is counted from the other end: with
                         // updateNum 10 and currentIndex 1 the header shows episode 10. Otherwise
                         // currentIndex is shown as it is.
                         if (MyApp.getDetailAudioBean().getData().getSeriesType() == 3) {
                             tv_nowNum.setText("第" + (MyApp.getDetailAudioBean().getData().getUpdateNum() + 1 - audiolist.get(position).getCurrentIndex()) + "集");
                         } else {
                             tv_nowNum.setText("第" + audiolist.get(position).getCurrentIndex() + "集");
                         }
                         tv_allNum.setText("/更新至" + MyApp.getDetailAudioBean().getData().getUpdateNum() + "集");
                     }else{
                         tv_name.setTextColor(0xFF333333);
                     }
                     // Only the row at play_po gets dia_play; every other row gets dia_pause.
                     if (NewAudioDetailActivity.play_po == position) {
                         img_icon.setBackgroundResource(R.drawable.dia_play);
                     } else {
                         img_icon.setBackgroundResource(R.drawable.dia_pause);
                     }
                     // img_shiting shows only when isPay is not 1, the item's isShowLook is 1, and
                     // isObtainFreeInterest is not both non-empty and 1. Every other combination
                     // hides it.
                     if (MyApp.getDetailAudioBean().getData().getIsPay() != 1) {
                         if (audiolist.get(position).getIsShowLook() == 1) {
                             if (CommonUtils.isNotEmpty(MyApp.getDetailAudioBean().getData().getIsObtainFreeInterest()) && MyApp.getDetailAudioBean().getData().getIsObtainFreeInterest() == 1) {
                                 img_shiting.setVisibility(View.GONE);
                             } else {
                                 img_shiting.setVisibility(View.VISIBLE);
                             }
                         } else {
                             img_shiting.setVisibility(View.GONE);
                         }
                     } else {
                         img_shiting.setVisibility(View.GONE);
                     }

                 }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(layoutManager);
        recy.setHasFixedSize(true);
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items with currentType 1 only show a toast; they are neither logged nor passed
                // on.
                if(audiolist.get(position).getCurrentType()==1){
                    Toast.makeText(getContext(), "正在努力更新中", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each real pick is logged with the item's series id and id before anything else
                // happens.
                Maidian_Info maidian_info = new Maidian_Info(
                        "AD_6_0013",
                        "6",
                        "选集面板内容结果",
                        "2",
                        SPOperation.getMac(getActivity()),
                        SPOperation.getUID(getActivity()) + "",
                        audiolist.get(position).getSeriesId() + "",
                        audiolist.get(position).getId() + "",
                        "", "", "", System.currentTimeMillis() + "");
                MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                // If the audio binder's current item is the tapped one, the tap toggles the
                // player's check_play box instead of posting a selection. playStatus 1 unchecks it
                // and any other status checks it. The toggle is skipped when there is no player
                // view.
                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == audiolist.get(position).getId()) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                            if (MyApp.getPlayerView() != null) {
                                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
                            }
                        } else {
                            if (MyApp.getPlayerView() != null) {
                                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                            }
                        }
                    } else {
                        // For a different item, the position is posted for subscribers and the
                        // list is redrawn so the highlights can move.
                        AudioDialogFragmentEventBus audioDialogFragmentEventBus=new AudioDialogFragmentEventBus();
                        audioDialogFragmentEventBus.setSelect_po(position);
                        EventBus.getDefault().post(audioDialogFragmentEventBus);
                        audioAdapter.notifyDataSetChanged();
                    }
                } else {
                    // This is the same path, taken when there is no binder or it has no current
                    // audio.
                    AudioDialogFragmentEventBus audioDialogFragmentEventBus=new AudioDialogFragmentEventBus();
                    audioDialogFragmentEventBus.setSelect_po(position);
                    EventBus.getDefault().post(audioDialogFragmentEventBus);
                    audioAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }


    @Override
    public void onDestroy() {
        // This pairs with the register in onCreateView. Without it the bus would keep delivering
        // to, and holding, this fragment after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
