/*
 * Shows a fixed layout, links the presenter to this view through setVM, and in initView reads a
 * serializable list of course entries from its arguments under the key "data". The loading and
 * error callbacks have empty bodies.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.ctr.Cache_MoreVideoFragmentCtr;
import com.fenvovia.ycxsx.pre.Cache_MoreVideoFragmentPre;

import java.util.List;

/**
 * Describe:缓存  更多视频
 */
public class Cache_MoreVideoFragment extends BaseFragment<Cache_MoreVideoFragmentPre> implements Cache_MoreVideoFragmentCtr.View {
    /**
     * Stays null when there are no arguments or no "data" key.
     */
    List<VideoSetBean.DataBean.ThemeCourseInfoListBean> data;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    protected void initView() {
        Bundle bundle = this.getArguments();//得到传来的数据
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                // The cast is unchecked. A list holding some other element type is not rejected
                // here; it fails with ClassCastException only where an element is used as
                // ThemeCourseInfoListBean.
                data = (List<VideoSetBean.DataBean.ThemeCourseInfoListBean>) bundle.getSerializable("data");

            }

        }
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
    protected int getLayoutResource() {
        return R.layout.cache_morevideofragmentlayout;
    }
}
