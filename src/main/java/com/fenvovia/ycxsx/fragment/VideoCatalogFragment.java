/*
 * Shows a course's episode list in two RecyclerViews and an HTML detail page for the selected
 * episode in a collapsible WebView. The selected index is kept in the static
 * VideoCatalogFragmentPre.mPosition. The two event bus handlers and setSelectItem change that
 * index, load the detail page for the item's id and refresh the adapters. When a list is given
 * through the constructor, initView passes it and the type argument to the presenter, and the
 * adapters arrive through setRecyCourse. The fragment registers with the event bus in initView and
 * unregisters in onDestroyView.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.updata_video_po;
import com.fenvovia.ycxsx.ctr.VideoCatalogFragmentCtr;
import com.fenvovia.ycxsx.pre.VideoCatalogFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.NoScrollWebView;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频目录
public class VideoCatalogFragment extends BaseFragment<VideoCatalogFragmentPre> implements VideoCatalogFragmentCtr.View {

    @BindView(R.id.tv_zhankai)
    TextView tv_zhankai;
    @BindView(R.id.audio_webview)
    NoScrollWebView webview;

    @BindView(R.id.recy_video_name)
    MyRecycleView recyVideoName;
    @BindView(R.id.recy_video_set)
    RecyclerView recyVideoSet;
    /**
     * Stays -1 when the arguments carry no type; it is passed to the presenter together with
     * mDatas.
     */
    private int type=-1;
    private int themeId;

    private CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> courseSetAdapter;//课程集数目录
    private CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> courseNameAdapter;//课程名称目录Adapter


    /**
     * The selected index lives in the presenter's static mPosition. Both adapters are refreshed so
     * they redraw the selection. When mDatas is set it must contain the posted position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(updata_video_po po){
        VideoCatalogFragmentPre.mPosition=po.getPosition();
        if (mDatas!=null){
            // The detail page is loaded only when a list was supplied; without one, only the index
            // and the adapters change.
            load_videodetail(mDatas.get(po.getPosition()).getId());
        }

        if (CommonUtils.isNotEmpty(courseSetAdapter)){
            courseSetAdapter.notifyDataSetChanged();
        }
        if (CommonUtils.isNotEmpty(courseNameAdapter)){
            courseNameAdapter.notifyDataSetChanged();
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg msg){

        // Only messages with type 2 and page type 4 move the selection; all other messages are
        // ignored.
        if (msg.getType()==2&&msg.getPageType()==4){
            setSelectItem(msg.getIndex());
        }

    }


    /**
     * false means the WebView is collapsed to 200dp; each tv_zhankai click flips the value.
     */
    private  Boolean Webview_zhankai=false;
    /**
     * mDatas holds the episode list. The no-argument constructor leaves it null, so initView
     * builds no lists and the updata_video_po handler loads no page.
     */
    public VideoCatalogFragment(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public VideoCatalogFragment() {
    }

    private List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_course;
    }

    @Override
    protected void initView() {

        Bundle bundle=getArguments();
        if (bundle!=null){
            if (bundle.containsKey("id")){
                this.themeId=bundle.getInt("id");
            }
            if (bundle.containsKey("type")){
                this.type=bundle.getInt("type");
            }
        }

        // Registered here and unregistered in onDestroyView, so event delivery follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        if (mDatas!=null&&mDatas.size()>0){
            mPresenter.setRecyCourseData(mDatas,type);
        }


        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The expand toggle appears only after a page finishes loading. The null check
                // covers the case where the field has already been cleared when the callback runs.
                if (tv_zhankai!=null){
                    tv_zhankai.setVisibility(View.VISIBLE);
                }

            }
        });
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
    public void setRecyCourse(CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> courseSetAdapter, CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> courseNameAdapter) {
        // Does nothing if the views are not bound yet.
        if (recyVideoSet==null)return;

        LinearLayoutManager mWorkInfoManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyVideoSet.setLayoutManager(mWorkInfoManager);
        this.courseSetAdapter=courseSetAdapter;
        this.courseNameAdapter=courseNameAdapter;
        recyVideoSet.setAdapter(courseSetAdapter);

        // Vertical scrolling is disabled, so the name list does not scroll on its own.
        LinearLayoutManager mWorkInfoManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyVideoName.setLayoutManager(mWorkInfoManager2);
        recyVideoName.setAdapter(courseNameAdapter);
    }

    @Override
    public void load_videodetail(int videoId) {

        // The detail page is selected only by the video id in the query string.
        loadUrl(getContext(),webview,"http://app-detail.example/html/video.html?videoId=" + videoId);
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void setSelectItem(int selectItem){//设置选中状态
        if (webview!=null){
            // mDatas must hold selectItem here. Only the episode adapter is refreshed here, while
            // the updata_video_po handler refreshes both adapters.
            loadUrl(context,webview,"http://app-detail.example/html/video.html?videoId=" + mDatas.get(selectItem).getId());
            VideoCatalogFragmentPre.mPosition=selectItem;
            courseSetAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_zhankai})
    public void onViewClicked(View view) {
        int id=view.getId();
        if (id==R.id.tv_zhankai){

            // Collapsing fixes the height at 200dp and restores the expand label and icon.
            if (Webview_zhankai){
                Webview_zhankai=false;
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)webview.getLayoutParams();
                layoutParams.height= DisplayUtils.dp2px(getActivity(),200);
                webview.setLayoutParams(layoutParams);
                tv_zhankai.setText("展开更多");
                final Drawable drawable=getResources().getDrawable(R.drawable.zhankai);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 这里一定要调用drawable.setBounds()方法,否者图片不显示;
                tv_zhankai.setCompoundDrawables(null, null, drawable, null);

            }else {
                // Expanding lets the WebView take its content height and reloads the page, and the
                // label and icon switch to the collapse variant.
                Webview_zhankai=true;
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)webview.getLayoutParams();
                layoutParams.height= LinearLayout.LayoutParams.WRAP_CONTENT;
                webview.setLayoutParams(layoutParams);
                webview.reload();
                tv_zhankai.setText("收起");

                final Drawable drawable=getResources().getDrawable(R.drawable.shouqi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 这里一定要调用drawable.setBounds()方法,否者图片不显示;
                tv_zhankai.setCompoundDrawables(null, null, drawable, null);

            }
        }
    }
}
