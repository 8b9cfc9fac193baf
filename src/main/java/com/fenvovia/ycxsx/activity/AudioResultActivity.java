/*
 * Search-result screen for audio. Pressing the keyboard's search action passes the trimmed text to
 * the presenter's searchAudio. The presenter hands back a ready adapter through setRecyAudio. The
 * activity is registered with EventBus from initView until onDestroy, and audio events move the
 * presenter's current position and redraw the list. dispatchTouchEvent hides the keyboard on a
 * touch while the search field has focus.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AudioBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.ctr.AudioResultActivityCtr;
import com.fenvovia.ycxsx.pre.AudioResultActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.PowerfulEditText;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioResultActivity extends BaseActivity<AudioResultActivityPre> implements AudioResultActivityCtr.View, TextView.OnEditorActionListener {

    @BindView(R.id.search_edt)
    PowerfulEditText searchEdt;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.recy_audio)
    RecyclerView recyAudio;
    /**
     * Assigned only in setRecyAudio; eventbus refreshes this same adapter after changing the
     * presenter's position.
     */
    CommonAdapter<AudioBean.DataBean> audioAdapter;

    /**
     * Runs on the main thread because it redraws the list. Type 2 events only act when their page
     * type is 2, type 4 sets the position to -1, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        switch (audioEventMsg.getType()) {//区分EventBus来源
            case 2:
                int pageType = audioEventMsg.getPageType();
                if (pageType == 2) {
                    // For example, an event with index 3 stores 3 in the presenter before the
                    // redraw, so the adapter reads the new position.
                    mPresenter.setmPosition(audioEventMsg.getIndex());
                    audioAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                mPresenter.setmPosition(-1);
                audioAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_series_result;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);

    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        searchEdt.setOnEditorActionListener(this);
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRecyAudio(CommonAdapter<AudioBean.DataBean> audioAdapter) {
        // When the list view is not bound the method returns early, and the adapter is not stored
        // either.
        if (recyAudio == null)
            return;
        this.audioAdapter = audioAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyAudio.setLayoutManager(linearLayoutManager);
        recyAudio.setAdapter(audioAdapter);
        recyAudio.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and every branch still passes the event on to super, so
        // normal touch handling is never blocked.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches on the views from filterViewByIds skip the keyboard handling entirely.
            if (isTouchView(filterViewByIds(), ev)) {//判断是否不做处理
                return super.dispatchTouchEvent(ev);
            }

            // In this class hideSoftByEditViewIds always returns search_edt, so this early exit
            // does not trigger here.
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            //处理软键盘
            View v = getCurrentFocus();
            // If focus is in the search field, the keyboard is forced down, focus is cleared and
            // showFloat(false) runs; any other focus only calls hideFload.
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
                showFloat(false);
            } else {
                hideFload();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions leaves them to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索button
            // Text of only spaces trims to empty, so it shows a toast and no search is made.
            if (CommonUtils.isEmpty(v.getText().toString().trim())) {
                ToastUitl.showShort(getString(R.string.s_search));
            } else {
                //隐藏软件盘
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.searchAudio(v.getText().toString().trim());
                showFloat(false);
            }
            // Focus is cleared whether or not a search ran.
            v.clearFocus();//清除焦点
            return true;
        }
        return false;
    }

    @OnClick({R.id.search_edt, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_edt:
                hideFload();
                break;

            case R.id.search_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showFloat is only called when FloatWindow.get() returns a window.
        if (FloatWindow.get() != null) {
            showFloat(false);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The search box is the only field whose focus triggers keyboard hiding on touch.
        return new int[]{R.id.search_edt};
    }
}
