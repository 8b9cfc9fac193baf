/*
 * Lists cached courses by reading the file names in the directory from CommonUtils.getDir5 and
 * showing them in a RecyclerView, or an empty image when there are none. loadData rebuilds both
 * the list and a new adapter each time it runs: from initView, on pull-to-refresh, on every
 * onResume, and when a DownLoadEvent of type 10 or 11 arrives. Each row splits its file name into
 * an id and a title, counts the files in that id's getDir3 and getDir2 directories, and leaves out
 * each file that dbHolder matches. Tapping a row records a tracking entry through MaiDianHelper
 * and opens the audio or video detail screen, depending on whether the name contains "mp4". The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioCacheDetail;
import com.fenvovia.ycxsx.activity.NewVideoCacheDetail;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.CacheManagement_haveCtr;
import com.fenvovia.ycxsx.pre.CacheManagement_havePre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManagement_have extends BaseFragment<CacheManagement_havePre> implements CacheManagement_haveCtr.View {
    private CommonAdapter<String> freshadapter;
    /**
     * Replaced, not just cleared, on each load. The adapter's bind code and the click handler read
     * this field directly, so they always index the list of the latest load.
     */
    private List<String> list_pathname = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    /**
     * Created only while null, so it survives a second initView. Row binding uses it to decide
     * which files are left out of the counts.
     */
    DbHolder2 dbHolder;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        // Only event types 10 and 11 trigger a rescan of the directory; every other type is
        // ignored.
        if (downLoadEvent.getOtype() == 10 || downLoadEvent.getOtype() == 11) {
            loadData();
        }
    }

    @Override
    protected void initView() {
        // Registered before the first load so no event is missed; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        if (dbHolder == null) {
            dbHolder = new DbHolder2(getContext());
        }

        // Only pull-down refresh is offered, because each load reads the whole directory at once
        // and there are no further pages.
        mRefreshLayout.setEnableLoadMore(false);
        loadData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();

            }
        });
    }

    public void loadData() {
        // Clearing first empties the list the previous adapter was built on, before the field
        // points at the new list returned by the directory scan.
        list_pathname.clear();
        list_pathname = CommonUtils.getFileName(CommonUtils.getDir5(getContext()).getPath());
        // The refresh indicator is stopped before the empty check, so it ends on both the empty
        // branch and the filled branch.
        mRefreshLayout.finishRefresh();
        // When empty, the method returns before building an adapter, so the previous adapter stays
        // attached to the hidden RecyclerView.
        if (CommonUtils.isEmpty(list_pathname)) {
            img_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        img_empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // convert is left empty because all row binding happens in the onBindViewHolder override
        // below.
        freshadapter = new CommonAdapter<String>(context, R.layout.cachemanagement_haveitem, list_pathname) {


            @Override
            protected void convert(ViewHolder holder, String pic_path, int position) {


            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                String path = list_pathname.get(position);

                // Example: for the name "123_1_Intro_2_0930_3_x.mp4", pid is "123" (text before
                // the first "_"), title is "Intro" (between "_1_" and "_2_"), and time is "0930"
                // (between "_2_" and the last "_3_"). A name missing any of these markers makes
                // indexOf return -1, and substring then throws.
                String pid = path.substring(0, path.indexOf("_"));
                String title = path.substring(path.indexOf("_1_") + 3, path.indexOf("_2_"));
                String time = path.substring(path.indexOf("_2_") + 3, path.lastIndexOf("_3_"));

                RoundedImageView roundedImageView = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_videoname = holder.itemView.findViewById(R.id.video_name);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);


                // These are raw file counts of the id's getDir3 and getDir2 directories, shown
                // below as audio and video counts.
                int audioSize = CommonUtils.getFileName(CommonUtils.getDir3(mContext, "/" + pid).getPath()).size();
                int videoSize = CommonUtils.getFileName(CommonUtils.getDir2(mContext, "/" + pid).getPath()).size();

                // Each file whose full path makes dbHolder.getFileInfosByfilepath return true
                // lowers the count; for example, 5 files with 2 matches shows 3. The local
                // list_pathname shadows the field only inside this block.
                if (audioSize > 0) {
                    String path2 = CommonUtils.getDir3(mContext, "/" + pid).getPath();
                    List<String> list_pathname = CommonUtils.getFileName(path2);
                    for (int i = 0; i < list_pathname.size(); i++) {
                        if (dbHolder.getFileInfosByfilepath(path2 + "/" + list_pathname.get(i))) {
                            audioSize--;
                        }

                    }
                }

                if (videoSize > 0) {
                    String path2 = CommonUtils.getDir2(mContext, "/" + pid).getPath();
                    List<String> list_pathname = CommonUtils.getFileName(path2);
                    for (int i = 0; i < list_pathname.size(); i++) {

                        if (dbHolder.getFileInfosByfilepath(path2 + "/" + list_pathname.get(i))) {
                            videoSize--;
                        }
                    }
                }

                // A name containing "mp4" shows both the video and audio counts; any other name
                // shows only the audio count. The font tags colour the numbers differently from
                // the labels.
                if (path.contains("mp4")) {
                    tv_des.setText(Html.fromHtml("<font color='#444444'>已缓存</font><font color='#1fdc84'>" + videoSize + "</font><font color='#444444'>节视频</font><font color='#1fdc84'>" + audioSize + "</font><font color='#444444'>节音频</font>"));
                } else {
                    tv_des.setText(Html.fromHtml("<font color='#444444'>已缓存</font><font color='#1fdc84'>" + audioSize + "</font><font color='#444444'>节音频</font>"));
                }

                // The cover image is the listed file itself, loaded from the getDir5 directory.
                File file = new File(CommonUtils.getDir5(mContext).getPath() + "/" + path);
                GlideUtils.load(mContext, file, roundedImageView);
                tv_videoname.setText(title);
            }
        };
        LinearLayoutManager mm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mm);
        recyclerView.setAdapter(freshadapter);
        freshadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // pid is cut from the clicked name with the same rule used in binding.
                String path = list_pathname.get(position);

                String pid = path.substring(0, path.indexOf("_"));
                // Records the click with the course pid, the device MAC, the user id and the
                // current time in milliseconds.
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_3_0018", "3", "已缓存系列课程结果", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", pid, "", "", "", "", System.currentTimeMillis() + ""));

                // Uses the same "mp4" test as binding to pick the screen. The detail screen
                // receives the whole file name under the key "path".
                if (!list_pathname.get(position).contains("mp4")) {
                    Intent intent = new Intent(getActivity(), NewAudioCacheDetail.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("path", list_pathname.get(position));
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewVideoCacheDetail.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("path", list_pathname.get(position));
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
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
    protected int getLayoutResource() {
        return R.layout.cachemanagement_havelayout;
    }


    @Override
    public void onResume() {
        // Rescanning on every resume shows files that were added or removed while another screen
        // was in front.
        loadData();

        super.onResume();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
