/*
 * Shows the audio downloads stored in the local download database as a pull-to-refresh list and,
 * on Wi-Fi, queues their files with DownloadHelper. initView registers for EventBus, creates the
 * DbHolder and runs updateUI(true). A pull refresh runs updateUI(true) again, while a
 * DownLoadEvent with otype 3 runs updateUI(false), which only redraws. updateUI reads the database
 * on an IO thread and, back on the main thread, copies the rows into fileInfos, the list the
 * adapter holds, before setRecyView redraws. onDestroyView cancels pending reads and unregisters
 * from EventBus.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.DownloadingAudioFragmentCtr;
import com.fenvovia.ycxsx.pre.DownloadingAudioFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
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

public class DownloadingAudioFragment
        extends BaseFragment<DownloadingAudioFragmentPre> implements DownloadingAudioFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Built on the first setRecyView call; every later call only notifies it that fileInfos
     * changed.
     */
    private CommonAdapter mAdapter;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * The adapter keeps a reference to this list once it is built, so the list is changed in place
     * and never reassigned.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Created in initView only while still null, so one instance serves every later view of this
     * fragment.
     */
    private DbHolder dbHolder;
    /**
     * Holds each database read started by updateUI, so onDestroyView can cancel reads whose
     * results would otherwise reach a destroyed view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Delivered on the main thread. Events of other otypes are ignored, and passing false redraws
     * the list without queuing downloads again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        if (downLoadEvent.getOtype() == 3) {
            updateUI(false);
        }
    }

    /**
     * needToUpdateDownloadList is true on first load and on pull refresh, so files are queued only
     * then. The read runs on Schedulers.io() and the result is handled on the main thread, where
     * views may be touched. finishResh runs first in both the result and the error callback, so
     * the refresh ends however the read turns out. Tasks are queued from the fresh rows before
     * fileInfos is replaced.
     */
    private void updateUI(final boolean needToUpdateDownloadList) {
        mDisposables.add(Observable.create(new ObservableOnSubscribe<List<FileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileInfo>> fileInfolist) throws Exception {
                // getFileInfos(true) is this fragment's query; the video list passes false. An
                // exception thrown here reaches the error consumer below.
                fileInfolist.onNext(dbHolder.getFileInfos(true));
                fileInfolist.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FileInfo>>() {
            @Override
            public void accept(List<FileInfo> fileInfolist) {
                finishResh();
                if (needToUpdateDownloadList) {
                    addDownloadTask(fileInfolist);
                }
                // Clearing and refilling keeps the same list object the adapter was built with;
                // assigning a new list would leave the adapter showing the old rows.
                fileInfos.clear();
                fileInfos.addAll(fileInfolist);
                setRecyView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                finishResh();
            }
        }));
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

    /**
     * Called only from the main-thread result of updateUI.
     */
    public void setRecyView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter binds rows straight from fileInfos.
        mAdapter = new CommonAdapter<FileInfo>(getActivity(), R.layout.item_downloading_audio, fileInfos) {
            @Override
            protected void convert(final ViewHolder holder, FileInfo mVideo, final int position) {
                // A row whose FileInfo fails CommonUtils.isNotEmpty is left unbound.
                if (!CommonUtils.isNotEmpty(mVideo)) {
                    return;
                }
                // Status 44 gets icon_download_audio; every other status gets
                // icon_download_audio_pre.
                if (mVideo.getDownloadStatus() == 44) {
                    holder.setImageResource(R.id.download_video_img, R.drawable.icon_download_audio);
                } else {
                    holder.setImageResource(R.id.download_video_img, R.drawable.icon_download_audio_pre);
                }
                holder.setText(R.id.download_audio_name, mVideo.getCourseName());
                SuperTextView dataView = holder.getView(R.id.download_data);
                // Size in whole megabytes, truncated: 5,242,880 bytes shows as 5M and 1,000,000
                // bytes as 0M.
                dataView.setLeftString((int) (mVideo.getSize() / 1024 / 1024) + "M");
                // Percent fetched, truncated toward zero: location 2,621,440 of size 5,242,880
                // gives 0.5, then 50, shown as 50% and as 50 of 100 on the bar.
                int pre = (int) (((float) (mVideo.getDownloadLocation() * 1.0 / mVideo.getSize())) * 100);
                dataView.setRightString(pre + "%");
                holder.setProgress(R.id.download_audio_bar, pre, 100);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                ImageView view = holder.itemView.findViewById(R.id.download_video_img);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // A zero change duration makes row change animations end at once.
        recy.getItemAnimator().setChangeDuration(0);
        recy.setLayoutManager(manager);
        recy.setAdapter(mAdapter);
    }

    /**
     * 添加下载的任务(仅在wifi下)
     */
    private void addDownloadTask(List<FileInfo> fileInfolist) {
        // Returns early when CommonUtils.isEmpty reports the list empty or when Wi-Fi is not
        // connected.
        if (CommonUtils.isEmpty(fileInfolist)) {
            return;
        }
        if (!NetWorkUtils.isWifiConnected(this.getActivity())) {
            return;
        }
        for (int i = 0; i < fileInfolist.size(); i++) {
            FileInfo info = fileInfolist.get(i);
            // Null rows are skipped without ending the loop.
            if (info == null) {
                continue;
            }
            // Each entry can add up to three tasks: the audio file, then the small image, then the
            // big image, each only if its URL is non-empty. The audio file keeps the extension of
            // the URL's last path segment, if any, e.g. "<courseId>_<courseName>.mp3".
            if (CommonUtils.isNotEmpty(info.getDownloadUrl())) {
                // The audio task is added with type 3 and submitted at once, with its target file
                // in CommonUtils.getDir.
                DownloadHelper.getInstance()
                        .addTask(info.getDownloadUrl()
                                , new File(CommonUtils.getDir(getActivity()), info.getCourseId() + "_" + info.getCourseName() + urlExtension(info.getDownloadUrl())),
                                getString(R.string.s_action_audio)
                                , info.getCourseId()
                                , 3
                                , info.getCourseName()
                                , info.getCourseImgUrl()
                                , info.getSml_img()
                                , info.getSml_img(), getActivity(), "", "")
                        .submit(this.getActivity());
            }


            if (CommonUtils.isNotEmpty(info.getSml_img())) {
                DownloadHelper.getInstance()
                        .addTask(info.getSml_img()
                                , new File(CommonUtils.getDir(getActivity()), info.getId() + "_" + 1 + "_" + info.getSml_img().substring(info.getSml_img().lastIndexOf("/") + 1, info.getSml_img().length())),
                                getString(R.string.s_action_img)
                                , Integer.valueOf(info.getCourseId())
                                , 4
                                , info.getCourseName()
                                , info.getSml_img()
                                , info.getSml_img()
                                , info.getBig_img(), getActivity(), "", "")
                        .submit(this.getActivity());
            }
            // Uses the same naming and arguments as the small image but downloads the big image
            // URL.
            if (CommonUtils.isNotEmpty(info.getBig_img())) {
                DownloadHelper.getInstance()
                        .addTask(info.getBig_img()
                                , new File(CommonUtils.getDir(getActivity()), info.getId() + "_" + 1 + "_" + info.getBig_img().substring(info.getBig_img().lastIndexOf("/") + 1, info.getBig_img().length())),
                                getString(R.string.s_action_img)
                                , Integer.valueOf(info.getCourseId())
                                , 4
                                , info.getCourseName()
                                , info.getSml_img()
                                , info.getSml_img()
                                , info.getBig_img(), getActivity(), "", "")
                        .submit(this.getActivity());
            }


        }

    }


    private static String urlExtension(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf(".");
        return dot < 0 ? "" : name.substring(dot);
    }

    @Override
    public void onDestroyView() {
        // Clearing cancels pending reads so no result reaches views that are gone; clear, unlike
        // dispose, leaves mDisposables usable if the view is created again.
        mDisposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initFresh() {
        // Makes this fragment the refresh delegate and hides the load-more footer, so only
        // pull-to-refresh is active.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    @Override
    public void finishResh() {
        // Hands the refresh layout to the base class's finishFresh.
        finishFresh(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull refresh both reloads the list and queues downloads again.
        updateUI(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recycler2;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines loading more; the whole list comes from one database read.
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
