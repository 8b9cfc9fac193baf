/*
 * Shows the series content of an audio catalog in a WebView inside a presenter-based fragment.
 * initView reads the bean held in a static field of NewAudioCatalog, so that bean has to be filled
 * before this fragment's view is set up.
 */
package com.fenvovia.ycxsx.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.ctr.NewAudioCatalog_contentfragmentCtr;
import com.fenvovia.ycxsx.pre.NewAudioCatalog_contentfragmentPre;

public class NewAudioCatalog_contentfragment extends BaseFragment<NewAudioCatalog_contentfragmentPre> implements NewAudioCatalog_contentfragmentCtr.View {

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Gives the presenter this fragment as its view.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // With no catalog bean loaded yet, the WebView is left empty and is not filled later by
        // this method.
        if (NewAudioCatalog.audioCatelogBean==null){
            return;
        }
        // The hosting activity, the bound WebView and the series content string from the static
        // bean are passed to the inherited loadUrl.
        loadUrl(getActivity(), webview, NewAudioCatalog.audioCatelogBean.getData().getSeriesContent());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newaudiocatalog_contentfragment;
    }


    /**
     * The loading and error callbacks are empty, so calls from the presenter change nothing on
     * screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
