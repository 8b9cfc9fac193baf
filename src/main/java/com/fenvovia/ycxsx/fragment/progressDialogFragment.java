/*
 * A small centred loading dialog. onCreate picks a style without a title, onCreateView inflates
 * the loading layout, and onActivityCreated adjusts the window once the dialog exists. The window
 * is made transparent and undimmed and is sized 100 dp square.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvovia.ycxsx.R;
import com.mibeto.download.utils.DisplayUtils;

public class progressDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.loadinglayout2, container, false);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies this style only if it is set before the dialog is created, which
        // is why it is set in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);//新建的Style
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of zero keeps the screen behind the spinner at full brightness.
        window.getAttributes().dimAmount = 0f;
        // dp2px turns 100 dp into pixels for the current screen density, so the box keeps the same
        // physical size across densities.
        window.setLayout(DisplayUtils.dp2px(getActivity(),100),
                DisplayUtils.dp2px(getActivity(), 100));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
