/*
 * Shows the user's watch history in a list with pull-to-refresh and a multi-select delete mode.
 * The presenter loads the history and hands back a SeriesHistoryAdapter through setRecyAudio. It
 * then drives the screen through the setEmpty, showChecked and isCheckedAll callbacks. Title and
 * bottom-bar clicks switch between normal and edit mode by toggling views, and the adapter does
 * the selecting and deleting. Without a network connection the list is replaced by an empty image,
 * both at start and on refresh. The delete entry, delete button and select-all actions also record
 * a tracking event through MaiDianHelper.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.WatchSeriesActivityCtr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.WatchSeriesActivityPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.view.SeriesHistoryAdapter;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

/**
 * Acts as the view side of the WatchSeriesActivityCtr contract and as the delegate for the
 * pull-down refresh layout.
 */
public class WatchSeriesActivity extends BaseActivity<WatchSeriesActivityPre> implements WatchSeriesActivityCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_history;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, so its results come back through the
        // callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(titleName);
        initFresh();
        // History is fetched only when online; offline, the empty image is shown at once and the
        // presenter is not asked.
        if (NetWorkUtils.isNetworkConnected(WatchSeriesActivity.this)){
            mPresenter.getWatchHistory();
        }else {
            setEmpty(true);
        }

    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    @Override
    public void finishResh() {
        // The presenter calls this when a fetch ends so the pull-down header closes through the
        // base class helper.
        finishFresh(refreshLayout);
    }


    /**
     * Errors and loading are not shown on this screen; these callbacks do nothing.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setEmpty(boolean Empty) {
        // Exactly one of the list and the empty image is visible after each call.
        if (Empty) {
            recy.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.VISIBLE);
            imgEmpty.setVisibility(View.GONE);
        }
    }


    private SeriesHistoryAdapter mAdapter;

    /**
     * Mirrors whether every item is selected; the isCheckedAll callback sets it, and the check-all
     * click flips it.
     */
    private boolean isCheckedAll = false;//是否全选

    @Override
    public void isCheckedAll(boolean isCheckAll) {
        // Storing the reported state makes the next check-all click toggle from it: after the view
        // is told true, the next click sends false and clears the selection.
        isCheckedAll = isCheckAll;
        if (isCheckAll) {
            checkAll.setImageResource(R.drawable.icon_delete_select);
        } else {
            checkAll.setImageResource(R.drawable.icon_delete_no);
        }
    }

    @Override
    public void showChecked(boolean isShowChecked) {
        // Edit mode shows the delete bar and the cancel text and hides the delete entry's parent
        // container; normal mode reverses all three.
        if (isShowChecked) {
            deleteLayout.setVisibility(View.VISIBLE);
            ((View) titleDelete.getParent()).setVisibility(View.GONE);
            titleCancel.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
            ((View) titleDelete.getParent()).setVisibility(View.VISIBLE);
            titleCancel.setVisibility(View.GONE);
        }
        // When no history is left, neither the delete entry nor cancel stays visible and the empty
        // image replaces the list, whichever mode was requested.
        if (mPresenter.historyDatas.size() == 0) {
            ((View) titleDelete.getParent()).setVisibility(View.GONE);
            titleCancel.setVisibility(View.GONE);
            setEmpty(true);
        }
    }

    @Override
    public void setRecyAudio(SeriesHistoryAdapter mAdapter) {
        this.mAdapter = mAdapter;
        // Vertical and not reversed, so the first history item is at the top.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(mAdapter);
    }

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_delete)
    ImageView titleDelete;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;


    @BindView(R.id.my_title)
    LinearLayout myTitle;
    @BindView(R.id.check_all)
    ImageView checkAll;
    @BindView(R.id.delete_some)
    TextView deleteSome;
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;

    @BindString(R.string.s_watch_history)
    String titleName;

    /**
     * All five click targets share this handler and are told apart by view id.
     */
    @OnClick({R.id.check_all_layout, R.id.delete_some, R.id.title_cancel, R.id.title_delete, R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_delete:
                // With an empty history the delete entry does nothing: no event is logged and the
                // mode does not change.
                if (mPresenter.historyDatas.size() == 0) {
                    return;
                }
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("HP_3_0010",
                                "3",
                                "历史记录删除入口",
                                "2",
                                SPOperation.getMac(mContext),
                                "" + SPOperation.getUID(mContext),
                                "", "", "", "", "",
                                "" + System.currentTimeMillis()));
                // Puts the adapter into selection mode, then sets the same visibility that
                // showChecked(true) would.
                mAdapter.setSelectSome();
                deleteLayout.setVisibility(View.VISIBLE);
                ((View) titleDelete.getParent()).setVisibility(View.GONE);
                titleCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.title_cancel:
                // Takes the adapter out of selection mode and restores the normal title bar.
                mAdapter.setCancel();
                deleteLayout.setVisibility(View.GONE);
                ((View) titleDelete.getParent()).setVisibility(View.VISIBLE);
                titleCancel.setVisibility(View.GONE);
                break;
            case R.id.delete_some:
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("HP_4_0012",
                                "4",
                                "删除历史按钮",
                                "2",
                                SPOperation.getMac(mContext),
                                "" + SPOperation.getUID(mContext),
                                "", "", "", "", "",
                                "" + System.currentTimeMillis()));
                // Removes the selected entries through the adapter; this branch changes no
                // visibility itself.
                mAdapter.deleteHistory();
                break;
            case R.id.check_all_layout:
                // The adapter exists only after the presenter has delivered it through
                // setRecyAudio, so earlier taps are ignored.
                if (mAdapter != null) {
                    MaiDianHelper.getInstance().Add_data(mContext,
                            new Maidian_Info("HP_4_0014",
                                    "4",
                                    "历史记录全选按钮",
                                    "2",
                                    SPOperation.getMac(mContext),
                                    "" + SPOperation.getUID(mContext),
                                    "", "", "", "", "",
                                    "" + System.currentTimeMillis()));
                    // Flips the field and passes the new value: a false field becomes true and
                    // every item is selected.
                    mAdapter.setCheckedAll(isCheckedAll = !isCheckedAll);
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(this)) {
            setEmpty(false);
            // When the floating window exists and audio is playing with a current item, that
            // item's series, id, position and camp ids are saved as history before the refetch
            // below.
            if (!(FloatWindow.get() == null)){
                if (MyApp.getAudioBinder().isPlaying()&&MyApp.getAudioBinder().getCurrentAudioInfo()!=null){
                    AddHistoryRecord
                            .getInstance()
                            .addHistory(
                                    MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId(),
                                    MyApp.getAudioBinder().getCurrentAudioInfo().getId(),
                                    MyApp.getAudioBinder().getCurrentPos(),
                                    MyApp.getAudioBinder().getCurrentAudioInfo().getCampPeriodId(),
                                    MyApp.getAudioBinder().getCurrentAudioInfo().getCampClassStudentId());
                }

            }

            mPresenter.getWatchHistory();
        } else {
            // Offline, the header is closed at once, because no fetch will run to close it.
            finishResh();
            setEmpty(true);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so the list is only reloaded by pulling down.
        return false;
    }
}
