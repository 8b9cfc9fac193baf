package com.fenvovia.ycxsx.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.utils.TUtil;
import com.fenvovia.ycxsx.view.CustomActionWebView;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment counterpart of BaseActivity: inflates getLayoutResource(), binds the ButterKnife views,
 * creates the presenter T from the class's type argument (with the activity as its context), then
 * runs initPresenter() and initView(), once per fragment. bindToLifecycle() comes from RxFragment.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment {

    public T mPresenter;
    public Context mContext;
    public Context context;
    protected View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // The view is kept across view re-creation (e.g. in a ViewPager) and the page is set up once.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        context = mContext;
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The layout of the fragment.
     */
    protected abstract int getLayoutResource();

    /**
     * Attaches the view to mPresenter (usually mPresenter.setVM(this)).
     */
    public abstract void initPresenter();

    /**
     * Sets up the views once they are bound.
     */
    protected abstract void initView();

    /**
     * A user id of -1 opens LoginActivity and returns false.
     */
    public boolean isLogin() {
        if (SPOperation.getUID(App.getAppContext()) == -1) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    public void startActivity(Class<?> cla) {
        startActivity(cla, null);
    }

    public void startActivity(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The hosting activity, whose shared helpers (web pages, sharing, dialogs) the fragments use. */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    public void finishFresh(BGARefreshLayout mRefreshLayout) {
        host().finishFresh(mRefreshLayout);
    }

    public int getScreenWidth() {
        return host().getScreenWidth();
    }

    public void loadUrl(Context mContext, WebView mWebView, String url) {
        host().loadUrl(mContext, mWebView, url);
    }

    public void loadUrl4(Context mContext, CustomActionWebView mWebView, String url, int type, int seriesid, int courseid) {
        host().loadUrl4(mContext, mWebView, url, type, seriesid, courseid);
    }

    public void loadUrl5(Context mContext, WebView mWebView, String url) {
        host().loadUrl5(mContext, mWebView, url);
    }

    public void loadUrl11(Context mContext, WebView mWebView, String url) {
        host().loadUrl(mContext, mWebView, url);
    }

    protected void showCallDialog(Context context, String tel) {
        host().showCallDialog(context, tel);
    }

    public void webChatShare(int type, Bitmap bitmap) {
        host().webChatShare(type, bitmap);
    }

    public void webChatShare(int type, String title, String descr, String url, Bitmap bitmap) {
        host().webChatShare(type, title, descr, url, bitmap);
    }

    public void webChatminiProgram(String title, String des, Bitmap thumbBmp, String path) {
        host().webChatminiProgram(title, des, thumbBmp, path);
    }
}
