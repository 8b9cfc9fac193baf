package com.fenvovia.ycxsx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.utils.TUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment counterpart of BaseActivity: inflates getLayoutResource(), binds the ButterKnife views,
 * creates the presenter T from the class's type argument (with the activity as its context), then
 * runs initPresenter() and initView(). bindToLifecycle() comes from RxFragment.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment {

    public T mPresenter;
    public Context mContext;
    protected View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            // The view is kept across view re-creation (e.g. in a ViewPager); detach it first.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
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
}
