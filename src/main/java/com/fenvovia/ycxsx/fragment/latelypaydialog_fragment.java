/*
 * A bottom-anchored, frameless dialog that offers two choices, "最近购买" and "最近学习". onCreateView
 * reads the arguments, marks whichever option matches the passed-in latelypaytext, and wires the
 * click handlers. Picking an option dismisses the dialog and posts a BoughtGrowthbookBus event on
 * the default EventBus, carrying the caller's from value and the chosen label. Tapping image_alpha
 * only dismisses. onActivityCreated then sizes and places the window, and onDismiss forwards the
 * dismissal to any listener registered through setOnDismissListener.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class latelypaydialog_fragment extends DialogFragment {

    private View view;
    /**
     * Despite its name, this holds the dismiss listener; it is set by setOnDismissListener and
     * called from onDismiss.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    /**
     * These defaults apply when no arguments are given. An empty latelypaytext matches neither
     * option, so both keep their layout styling; from stays -1 and is passed as-is in posted
     * events.
     */
    private String latelypaytext = "";
    private String allscheduletext = "";
    private int from = -1;

    ImageView image_alpha;
    TextView tv_latelypay, tv_latelystudy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog frame, so the inflated layout and R.style.CustomDialog
        // control the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.latelypaydialog_fragment_layout, container, false);

        // Each key is read only when present, so a missing key keeps the field default above.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("latelypaytext")) {
                latelypaytext = args.getString("latelypaytext");
            }
            if (args.containsKey("allscheduletext")) {
                allscheduletext = args.getString("allscheduletext");
            }
            if (args.containsKey("from")) {
                from = args.getInt("from");
            }
        }

        image_alpha = view.findViewById(R.id.image_alpha);
        tv_latelypay = view.findViewById(R.id.tv_latelypay);
        tv_latelystudy = view.findViewById(R.id.tv_latelystudy);

        // When the current selection is "最近购买", that option gets the icon_delete_select drawable
        // on its right and the highlight colour, and the other option is reset to ro_ffffff and
        // the dark text colour. setBounds is needed because setCompoundDrawables does not size the
        // drawable itself.
        if (latelypaytext.equals("最近购买")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_delete_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_latelypay.setCompoundDrawables(null, null, drawable, null);
            tv_latelypay.setTextColor(0xff1fdc84);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_latelystudy.setCompoundDrawables(null, null, drawable1, null);
            tv_latelystudy.setTextColor(0xff232323);
        }
        // This mirrors the branch above for "最近学习". Only one branch can match, since the strings
        // differ.
        if (latelypaytext.equals("最近学习")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_delete_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_latelystudy.setCompoundDrawables(null, null, drawable, null);
            tv_latelystudy.setTextColor(0xff1fdc84);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ro_ffffff);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_latelypay.setCompoundDrawables(null, null, drawable1, null);
            tv_latelypay.setTextColor(0xff232323);
        }

        // image_alpha closes the dialog without posting an event, so subscribers keep their
        // current selection.
        image_alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latelypaydialog_fragment.this.dismiss();
            }
        });
        //最近购买
        tv_latelypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latelypaydialog_fragment.this.dismiss();
                // The label string is the value subscribers receive, so it must match what they
                // compare against. The 1 is passed unchanged to the event.
                EventBus.getDefault().post(new BoughtGrowthbookBus(from, 1, "最近购买"));
            }
        });
        //最近学习
        tv_latelystudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latelypaydialog_fragment.this.dismiss();
                EventBus.getDefault().post(new BoughtGrowthbookBus(from, 1, "最近学习"));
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the dialog exists, so getDialog() is non-null here and its window can be
        // adjusted.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent background lets only the layout's own drawing show. Dimming is removed
        // through both dimAmount 0 and the cleared FLAG_DIM_BEHIND below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.0F;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the screen height minus 130 dp, and minus the status bar too on screens
        // without a notch. For example, with 1920 px, a 130 dp conversion of 390 px and a 72 px
        // status bar, the height is 1920 − 390 − 72 = 1458 px.
        if (ScreenAdapterUtil.hasNotchScreen(getActivity())) {
            params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 130.0F);
        } else {
            params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 130.0F) - JZUtils.getStatusBarHeight(getActivity());
        }
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnClickListener = listener;
    }

    /**
     * The super call runs first so the fragment's own dismiss handling completes. The external
     * listener is optional and skipped when unset.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }
}
