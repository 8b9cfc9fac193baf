/*
 * Shows a paged list of audio items, tracks which item is playing, and can start sequential
 * playback from the first item. The presenter loads pages and passes back a ready adapter, the
 * item list and the page count through setRecyAudio. The activity keeps that list and the playing
 * index po, and pushes po to the presenter before each redraw. EventBus messages change po while
 * the activity is registered, from initView until onDestroy. The pull-to-refresh layout drives
 * reloading page one and loading further pages.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.ctr.AudioListActivityCtr;
import com.fenvovia.ycxsx.pre.AudioListActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioListActivity extends BaseActivity<AudioListActivityPre> implements AudioListActivityCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.img_return)
    RelativeLayout imgReturn;
    @BindView(R.id.to_search)
    TextView toSearch;
    @BindView(R.id.recy_audio)
    RecyclerView recyAudio;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.order_play)
    LinearLayout orderPlay;

    /**
     * Copy of the latest non-empty list from the presenter; order play passes it to showFloat and
     * does nothing when it is empty.
     */
    private List<AudioInfoBean> audioInfoBeans = new ArrayList<>();
    /**
     * Current page, starting at 1 and reset to 1 on refresh; loading more advances it only while
     * it is below totalPage.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Index of the playing item, where -1 means none. It is sent to the presenter and posted back
     * out through EventBus when leaving.
     */
    private int po = -1;

    private CommonAdapter<AudioListBean.DataBean.ResultBean> audioAdapter;


    /**
     * Runs on the main thread so it can redraw the list. Type 2 updates the playing index only
     * when the page type is 1 or 3; for example, index 5 with page type 3 sets po to 5. Type 4
     * resets it to -1, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg){
        int type = audioEventMsg.getType();
        switch (type){
            case 2:
                if (audioEventMsg.getPageType() == 3 || audioEventMsg.getPageType() == 1){
                    mPresenter.setmPosition(audioEventMsg.getIndex());
                    po = audioEventMsg.getIndex();
                    if (audioAdapter != null)
                        audioAdapter.notifyDataSetChanged();

                }

                break;
            case 4:
                po = -1;
                mPresenter.setmPosition(-1);
                if (audioAdapter != null)
                    audioAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registered before any loading starts; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // restore the playing item position passed in by the caller
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("po")){
            po = bundle.getInt("po");
        }
        // initFresh begins a refresh through the layout, whose callback loads page one when a
        // network is available.
        initFresh();
        mPresenter.getAudioList(page);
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
    public void initFresh() {

        refreshLayout.setDelegate(this);
        // Builds the holder with loading more enabled and forces its footer visible.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgaNormalRefreshViewHolder.getLoadMoreFooterView().setVisibility(View.VISIBLE);

        refreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);

        refreshLayout.beginRefreshing();

    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setRecyAudio(CommonAdapter<AudioListBean.DataBean.ResultBean> audioAdapter, List<AudioInfoBean> audioInfoBeans, int totalPage) {

        // totalPage is stored even when the view is gone, so later load-more checks use the newest
        // count.
        this.totalPage = totalPage;

        // Stops here when the list view field is null, such as after the bindings are cleared.
        if (recyAudio == null) return;

        // An empty or missing list leaves the previous items in place instead of wiping them.
        if (CommonUtils.isNotEmpty(audioInfoBeans)){
            this.audioInfoBeans.clear();
            this.audioInfoBeans.addAll(audioInfoBeans);
        }

        // A new layout manager and the adapter are set on every call, including each loaded page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyAudio.setLayoutManager(linearLayoutManager);
        recyAudio.setAdapter(audioAdapter);
        this.audioAdapter = audioAdapter;

        // The presenter receives po before the redraw, so the rows reflect the current playing
        // index.
        mPresenter.setmPosition(po);

        audioAdapter.notifyDataSetChanged();
    }

    @Override
    public void settotal(int total) {
        // Only a positive total changes the label; zero or a negative value leaves its current
        // text.
        if (total > 0) tv_total.setText("(已更新"+total+"讲)");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_list;
    }

    @OnClick({R.id.img_return, R.id.to_search,R.id.order_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                // When FloatWindow.get() returns null, the message is built with -1 in place of
                // po.
                if (FloatWindow.get() == null) EventBus.getDefault().post(new AudioEventMsg(2, -1, 1));
                else EventBus.getDefault().post(new AudioEventMsg(2, po, 1));
                finish();
                break;
            case R.id.to_search:
                startActivity(AudioResultActivity.class);
                break;

            case R.id.order_play:
                // Sequential playback needs at least one item.
                if (!CommonUtils.isNotEmpty(audioInfoBeans))return;
                // On API 23 and above, po moves to the first item only when overlay drawing is
                // allowed; showFloat below runs either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(mContext)) {
                        po = 0;
                        mPresenter.setmPosition(0);
                        if (audioAdapter != null)
                        audioAdapter.notifyDataSetChanged();
                    }
                }else {
                    po = 0;
                    mPresenter.setmPosition(0);
                    if (audioAdapter != null)
                    audioAdapter.notifyDataSetChanged();
                }

                showFloat(false,audioInfoBeans,true,0,3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always returns to page one. When offline it ends the refresh animation at
        // once, since no request is sent.
        if (NetWorkUtils.isNetworkConnected(mContext)){
            page = 1;
            mPresenter.getAudioList(page);
        }else {
            ToastUitl.showShort("网络异常~");
            refreshLayout.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(mContext)){
            if (page < totalPage){
                page++;
                mPresenter.getAudioList(page);
                return true;
            }
        }else {
            ToastUitl.showShort("网络异常~");
            return false;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioAdapter != null)
        audioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Unlike the return button, back always posts po, even without a float window, and posts
        // it after finishing has begun.
        EventBus.getDefault().post(new AudioEventMsg(2, po, 1));
    }
}
