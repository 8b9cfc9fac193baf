/*
 * A bottom-anchored dialog lets the user pick one of four study-progress filters and reports the
 * pick over EventBus. onCreateView reads the "latelypaytext", "allscheduletext" and "from"
 * arguments, then marks the current filter with a check icon and green text while the other
 * options get a plain icon and dark text. Tapping an option dismisses the dialog and posts a
 * BoughtGrowthbookBus carrying the caller's "from" value, the constant 2 and that option's label.
 * Tapping the image_alpha view only dismisses the dialog. onActivityCreated sizes and places the
 * window, and onDismiss forwards to a listener the caller can register.
 */
package com.fenvovia.ycxsx.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.bean.eventbus.BoughtGrowthbookBus;
import com.fenvovia.ycxsx.utils.ScreenAdapterUtil;
import com.mibeto.download.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

public class allschedule_fragment extends DialogFragment {
    private View view;
    ImageView image_alpha;
    /**
     * The four option rows, in the same order as the four styling blocks and the four click
     * handlers below.
     */
    TextView tv_allschedule, tv_nostudy, tv_study, tv_studyfinish;
    /**
     * These default to empty strings, so the equals checks below still run safely when an argument
     * key is absent; with both empty, no option is highlighted.
     */
    private String latelypaytext = "", allscheduletext = "";
    /**
     * Stays -1 when no "from" argument is given. It is passed as the first argument of every
     * posted BoughtGrowthbookBus and is not read anywhere else.
     */
    private int from = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is built, and onCreate runs before
        // onCreateDialog, so the no-title CustomDialog style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.allschedule_fragment_layout, container, false);
        image_alpha = view.findViewById(R.id.image_alpha);
        tv_allschedule = view.findViewById(R.id.tv_allschedule);
        tv_nostudy = view.findViewById(R.id.tv_nostudy);
        tv_study = view.findViewById(R.id.tv_study);
        tv_studyfinish = view.findViewById(R.id.tv_studyfinish);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("latelypaytext")) {
                latelypaytext = bundle.getString("latelypaytext");
            }
            if (bundle.containsKey("allscheduletext")) {
                allscheduletext = bundle.getString("allscheduletext");
            }
            if (bundle.containsKey("from")) {
                from = bundle.getInt("from");
            }
        }
        // When the caller passes "最近学习" as latelypaytext, the "未学习" option is hidden completely.
        // Any other value, including the empty default, keeps it visible.
        if (latelypaytext.equals("最近学习")) {
            tv_nostudy.setVisibility(View.GONE);
        } else {
            tv_nostudy.setVisibility(View.VISIBLE);
        }
        // Only one of these four blocks can run, because the labels differ. If allscheduletext
        // matches none of them, the rows keep their layout defaults. For example, "学习中" runs only
        // the third block, so tv_study gets icon_delete_select and 0xff1fdc84 while the other
        // three rows get ro_ffffff and 0xff232323.
        if (allscheduletext.equals("全部进度")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_delete_select);
            // setCompoundDrawables draws a drawable using the bounds it already has, unlike the
            // WithIntrinsicBounds variant. Without this setBounds call the icon would keep zero
            // bounds and would not be visible.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_allschedule.setCompoundDrawables(null, null, drawable, null);
            tv_allschedule.setTextColor(0xff1fdc84);

            Drawable drawable1 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_nostudy.setCompoundDrawables(null, null, drawable1, null);
            tv_nostudy.setTextColor(0xff232323);

            Drawable drawable2 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tv_study.setCompoundDrawables(null, null, drawable2, null);
            tv_study.setTextColor(0xff232323);

            Drawable drawable3 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tv_studyfinish.setCompoundDrawables(null, null, drawable3, null);
            tv_studyfinish.setTextColor(0xff232323);
        }
        if (allscheduletext.equals("未学习")) {
            Drawable drawable = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_allschedule.setCompoundDrawables(null, null, drawable, null);
            tv_allschedule.setTextColor(0xff232323);

            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_delete_select);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_nostudy.setCompoundDrawables(null, null, drawable1, null);
            tv_nostudy.setTextColor(0xff1fdc84);

            Drawable drawable2 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tv_study.setCompoundDrawables(null, null, drawable2, null);
            tv_study.setTextColor(0xff232323);

            Drawable drawable3 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tv_studyfinish.setCompoundDrawables(null, null, drawable3, null);
            tv_studyfinish.setTextColor(0xff232323);
        }
        if (allscheduletext.equals("学习中")) {
            Drawable drawable = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_allschedule.setCompoundDrawables(null, null, drawable, null);
            tv_allschedule.setTextColor(0xff232323);

            Drawable drawable1 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_nostudy.setCompoundDrawables(null, null, drawable1, null);
            tv_nostudy.setTextColor(0xff232323);

            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_delete_select);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tv_study.setCompoundDrawables(null, null, drawable2, null);
            tv_study.setTextColor(0xff1fdc84);

            Drawable drawable3 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tv_studyfinish.setCompoundDrawables(null, null, drawable3, null);
            tv_studyfinish.setTextColor(0xff232323);
        }
        if (allscheduletext.equals("已学完")) {
            Drawable drawable = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_allschedule.setCompoundDrawables(null, null, drawable, null);
            tv_allschedule.setTextColor(0xff232323);

            Drawable drawable1 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_nostudy.setCompoundDrawables(null, null, drawable1, null);
            tv_nostudy.setTextColor(0xff232323);

            Drawable drawable2 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tv_study.setCompoundDrawables(null, null, drawable2, null);
            tv_study.setTextColor(0xff232323);

            Drawable drawable3 = getResources().getDrawable(R.drawable.icon_delete_select);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tv_studyfinish.setCompoundDrawables(null, null, drawable3, null);
            tv_studyfinish.setTextColor(0xff1fdc84);
        }
        // This is a dismiss path that posts no event, so the subscribers' current filter stays
        // unchanged.
        image_alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allschedule_fragment.this.dismiss();
            }
        });
        // Each option handler closes the dialog first and then posts its own fixed label. That
        // label is the same string the caller can later pass back as allscheduletext to mark that
        // option as selected.
        tv_allschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allschedule_fragment.this.dismiss();
                EventBus.getDefault().post(new BoughtGrowthbookBus(from, 2, "全部进度"));
            }
        });
        tv_nostudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allschedule_fragment.this.dismiss();
                EventBus.getDefault().post(new BoughtGrowthbookBus(from, 2, "未学习"));
            }
        });
        tv_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allschedule_fragment.this.dismiss();
                EventBus.getDefault().post(new BoughtGrowthbookBus(from, 2, "学习中"));
            }
        });
        tv_studyfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allschedule_fragment.this.dismiss();
                EventBus.getDefault().post(new BoughtGrowthbookBus(from, 2, "已学完"));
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
        // getDialog() is valid here because DialogFragment has already created the dialog before
        // onActivityCreated runs.
        Window window = getDialog().getWindow();
        Dialog dialog = getDialog();
        //设置dialog可以通过Dialog以外区域取消
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background means the default dialog frame is not painted, so only
        // the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // A dim amount of 0, together with clearing FLAG_DIM_BEHIND below, keeps the screen behind
        // the dialog undimmed.
        params.dimAmount = 0;//背后背景透明度，不发生灰色变化
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height leaves 130 dp of screen uncovered above the dialog. For example, with
        // heightPixels = 2000 and dp2px returning 390, a notched screen gets 1610 px. A screen
        // without a notch also subtracts the status bar: with a 72 px status bar it gets 1538 px.
        if (ScreenAdapterUtil.hasNotchScreen(getActivity())) {
            params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 130);
        } else {
            params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 130) - JZUtils.getStatusBarHeight(getActivity());
        }
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Holds an OnDismissListener despite its field name. It stays null until setOnDismissListener
     * is called.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    /**
     * This must be set before the dialog closes to receive that dismissal. Passing null turns the
     * forwarding off.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass handles its own dismissal first, and the registered listener is then
        // called with the same DialogInterface on every dismissal, whether it came from an option,
        // image_alpha or an outside touch.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }
}
