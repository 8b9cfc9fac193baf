/*
 * Shows the video downloads from the local download database in a pull-to-refresh list and, on
 * Wi-Fi, queues their files with DownloadHelper. initView registers for EventBus, creates the
 * DbHolder and calls updateUI(true). A pull refresh does the same, while a DownLoadEvent with
 * otype 1 or 2 calls updateUI(false), which only redraws. updateUI reads rows on an IO thread,
 * then on the main thread refills fileInfos, the list the adapter was built on, before setRecyView
 * notifies it. onDestroyView unregisters from EventBus and cancels pending reads.
 */
package com.fenvovia.ycxsx.fragment;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.DownloadingVideoFragmentCtr;
import com.fenvovia.ycxsx.pre.DownloadingVideoFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingVideoFragment
        extends BaseFragment<DownloadingVideoFragmentPre> implements DownloadingVideoFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private CommonAdapter mAdapter;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;


    /**
     * The adapter keeps this list, so updateUI refills it in place rather than replacing it.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Created lazily in initView and kept for later views of the fragment.
     */
    private DbHolder dbHolder;
    /**
     * Tracks database reads so onDestroyView can cancel them before the views go away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    //    更新下载视频列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        // Events with other otypes are ignored; false redraws the list without queuing downloads
        // again.
        if (downLoadEvent.getOtype() == 1 || downLoadEvent.getOtype() == 2) {
            updateUI(false);
        }
    }

    /**
     * Rows come from getFileInfos(false), read on Schedulers.io() and handled on the main thread.
     * finishResh ends the refresh first, new tasks are queued only when needToUpdateDownloadList
     * is true, and only then is fileInfos refilled and redrawn.
     */
    private void updateUI(final boolean needToUpdateDownloadList) {
        disposables.add(Observable.create(new ObservableOnSubscribe<List<FileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileInfo>> fileInfolist) throws Exception {
                fileInfolist.onNext(dbHolder.getFileInfos(false));
                fileInfolist.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FileInfo>>() {
            @Override
            public void accept(List<FileInfo> fileInfolist) {
                finishResh();
                if (needToUpdateDownloadList) {
                    addDownloadTask(fileInfolist);
                }
                // Refilling in place keeps the adapter pointing at the current rows.
                fileInfos.clear();
                fileInfos.addAll(fileInfolist);
                setRecyView();
            }
        }));
    }

    private static String getUrlSuffix(String url) {
        String path = Uri.parse(url).getEncodedPath();
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * 添加下载的任务(仅在wifi下)
     */
    private void addDownloadTask(List<FileInfo> fileInfolist) {
        // Stops when CommonUtils.isEmpty reports the list empty or when Wi-Fi is not connected.
        if (CommonUtils.isEmpty(fileInfolist)) {
            return;
        }
        if (!NetWorkUtils.isWifiConnected(this.getActivity())) {
            return;
        }
        for (int i = 0; i < fileInfolist.size(); i++) {
            FileInfo info = fileInfolist.get(i);
            if (info == null) {
                continue;
            }
            // The task type comes from the entry's own otype. The file keeps the extension of the
            // URL path's last segment, e.g. "<courseId>_<courseName>.mp4".
            if (CommonUtils.isNotEmpty(info.getDownloadUrl())) {
                // Only the video URL is queued. The task type is the row's own otype, the image
                // arguments are empty, and the target file is in CommonUtils.getDir.
                DownloadHelper.getInstance()
                        .addTask(info.getDownloadUrl()
                                , new File(CommonUtils.getDir(getActivity()), info.getCourseId() + "_" + info.getCourseName() + getUrlSuffix(info.getDownloadUrl()))
                                , getString(R.string.s_action_video)
                                , info.getCourseId()
                                , info.getOtype()
                                , info.getCourseName()
                                , info.getCourseImgUrl()
                                , ""
                                , "", getActivity(), "", "")
                        .submit(this.getActivity());
            }

        }

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        initFresh();
        updateUI(true);
    }

    @Override
    public void initFresh() {
        // Only pull-to-refresh is active: the load-more footer is hidden and the delegate declines
        // loading more.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    @Override
    public void finishResh() {
        // Passes the refresh layout to the base class's finishFresh.
        finishFresh(refreshLayout);
    }

    public void setRecyView() {
        // After the first call the adapter already wraps fileInfos, so a notify is enough.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new CommonAdapter<FileInfo>(getActivity(), R.layout.item_downloading_video, fileInfos) {
            @Override
            protected void convert(final ViewHolder holder, FileInfo mVideo, final int position) {
                // Rows that fail CommonUtils.isNotEmpty are left unbound.
                if (!CommonUtils.isNotEmpty(mVideo)) {
                    return;
                }
                RoundedImageView img = holder.getView(R.id.download_video_img);
                // The course cover is loaded into the rounded image through GlideUtils.
                GlideUtils.load(getActivity(), mVideo.getCourseImgUrl(), img);
                // Status 44 shows icon_download_video_pre; any other status shows
                // icon_download_video.
                if (mVideo.getDownloadStatus() == 44) {
                    holder.setImageResource(R.id.download_video_status, R.drawable.icon_download_video_pre);
                } else {
                    holder.setImageResource(R.id.download_video_status, R.drawable.icon_download_video);
                }
                holder.setText(R.id.download_video_name, mVideo.getCourseName());
                SuperTextView dataView = holder.getView(R.id.download_data);
                // Whole megabytes, truncated: 10,485,760 bytes shows as 10M.
                dataView.setLeftString((int) (mVideo.getSize() / 1024 / 1024) + "M");
                // Truncated percent: 1,048,576 fetched of 10,485,760 gives 0.1, then 10, shown as
                // 10% and as 10 of 100 on the bar.
                int pre = (int) (((float) (mVideo.getDownloadLocation() * 1.0 / mVideo.getSize())) * 100);
                dataView.setRightString(pre + "%");
                holder.setProgress(R.id.download_video_bar, pre, 100);
            }


        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        // A zero change duration makes row change animations end at once.
        recy.getItemAnimator().setChangeDuration(0);
        recy.setAdapter(mAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pulling down reloads the rows and queues downloads again.
        updateUI(true);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // clear cancels pending reads but leaves the container reusable when the view is created
        // again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recycler2;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines loading more pages.
        return false;
    }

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
