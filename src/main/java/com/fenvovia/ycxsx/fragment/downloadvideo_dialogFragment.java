/*
 * Lists the videos of one theme, marks each row as downloadable, downloading or downloaded, and
 * queues a download when a row is tapped. The video list comes from the "data" argument. updateUI
 * reloads the unfinished download records from dbHolder and the file names in the theme's folder.
 * The adapter's onBindViewHolder compares each row against both lists, and against dbHolder2, to
 * pick an icon and a state. start_download queues the file with DownloadHelper and posts
 * DownLoadEvent 11, which comes back through eventbus to reload the lists and redraw them.
 * list_state holds one state per row and is indexed by adapter position, so it must stay as long
 * as mDatas.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.downloadvideo_dialogFragmentCtr;
import com.fenvovia.ycxsx.pre.downloadvideo_dialogFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频下载
public class downloadvideo_dialogFragment extends BaseFragment<downloadvideo_dialogFragmentPre> implements downloadvideo_dialogFragmentCtr.View {
    /**
     * Filled by the generated ViewBinding class when the layout is bound.
     */
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Built only once, by setdata on the first updateUI call, and stays null when no "data"
     * argument was given.
     */
    private CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> videoAdapter;
    /**
     * Null when the "data" argument is absent; eventbus then ignores every event.
     */
    List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas;
    /**
     * Refreshed only when the theme folder exists; otherwise the previous names are kept.
     */
    List<String> list_pathname = new ArrayList<String>();//本地文件名
    /**
     * One value per row: 0 downloadable, 1 downloading, 2 downloaded, the same codes used for type
     * in onBindViewHolder.
     */
    List<Integer> list_state = new ArrayList<Integer>();//列表状态
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;
    /**
     * Matched by course id in onBindViewHolder to show a row as downloading.
     */
    private List<FileInfo> fileInfos = new ArrayList<FileInfo>();//数据库查询出所有未下载的；

    /**
     * Runs on the main thread because it touches the adapter. Otype 2 only reloads the lists, so
     * new states appear at the next bind. Otype 11 also redraws every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        // initView registers before it reads the arguments, so events can arrive while mDatas is
        // still null, and updateUI would fail on mDatas.size().
        if (mDatas == null) {
            return;
        }
        if (downLoadEvent.getOtype() == 2) {//下载完成的通知
            updateUI(false);
        }
        if (downLoadEvent.getOtype() == 11) {//开始下载了
            updateUI(false);
            videoAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.downloadfragment_layout;
    }


    //重新赋值ui
    private void updateUI(final boolean isneed) {

        //查询出未下载的
        List<FileInfo> fileInfosone = dbHolder.getFileInfos(false);
        // The list is cleared and refilled in place because the adapter's bind code reads this
        // same list object.
        fileInfos.clear();
        fileInfos.addAll(fileInfosone);

        // The folder is named after the first video's theme id, and every row is looked up in that
        // one folder.
        if (mDatas.size() > 0) {
            boolean is_havedir = CommonUtils.ishave_getDir2(getActivity(), "/" + mDatas.get(0).getThemeId());//有无当前文件夹
            if (is_havedir) {
                list_pathname.clear();
                list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir2(getActivity(), "/" + mDatas.get(0).getThemeId()).getPath()));
            }
        }
        // Later calls only refresh the lists, so redrawing is left to the caller.
        if (videoAdapter == null) {
            setdata();
        }

    }


    @Override
    protected void initView() {
        // Balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Created only when null, so a repeated initView keeps the existing holders.
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(getActivity());
        }

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("data")) {
            // Unchecked cast. One state of 0 is added per video so list_state matches mDatas in
            // size before the first bind.
            mDatas = (List<VideoSetBean.DataBean.ThemeCourseInfoListBean>) bundle.getSerializable("data");//获取到这个专题下的所有视频
            for (int i = 0; i < mDatas.size(); i++) {
                list_state.add(0);
            }

            updateUI(false);


        }

    }


    /**
     * convert fills the text columns. The onBindViewHolder override then runs after it to set the
     * state, the icon and the click handler.
     */
    public void setdata() {
        videoAdapter = new CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean>(getActivity(), R.layout.downloadvideo_dialogitem, mDatas) {
            @Override
            protected void convert(final ViewHolder holder, final VideoSetBean.DataBean.ThemeCourseInfoListBean audioResult, final int position) {
                String time = "";
                // Times longer than 6 chars are read as h:mm:ss and give the minutes; shorter ones
                // give their first two chars, and a leading zero is dropped. For example,
                // "01:05:30" has its first ":" at 2, so substring(3,5) is "05", shown as "5";
                // "08:30" gives "08", shown as "8".
                if (audioResult.getAudioTime().length() > 6) {
                    time = audioResult.getAudioTime().substring(audioResult.getAudioTime().indexOf(":") + 1, audioResult.getAudioTime().indexOf(":") + 3);
                    if (time.substring(0, 1).equals("0")) {
                        time = time.substring(1, 2);
                    }
                } else {
                    time = audioResult.getAudioTime().substring(0, 2);
                    if (time.substring(0, 1).equals("0")) {
                        time = time.substring(1, 2);
                    }
                }
                holder.setText(R.id.tv_name, audioResult.getCourseName());
                holder.setText(R.id.tv_time, time + "分钟");
                holder.setText(R.id.tv_size, audioResult.getVideoSize());


            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // super runs convert first, so the text is set before the state logic below.
                super.onBindViewHolder(holder, position);
                final ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);

                boolean is_haved = false;
                boolean is_haveinfo = false;

                // type indexes the three labels set at the end of this method.
                int type = 0;//0:可下载  1:下载中  2：下载完成
                String time = "";
                // With no known file names, the file and record checks are skipped and only the
                // dbHolder2 check in the else branch decides.
                if (list_pathname.size() != 0) {

                    for (int i = 0; i < list_pathname.size(); i++) {//判断这条id的视频，本地有到下载
                        // Every name in the folder must contain "_"; the text before the first one
                        // is the video id, e.g. "42_1_..." gives "42".
                        String fileId = list_pathname.get(i).substring(0, list_pathname.get(i).indexOf("_"));
                        if (fileId.equals("" + mDatas.get(position).getId())) {
                            is_haved = true;
                            break;
                        }
                    }

                    // A pending record with the same course id means the video is still being
                    // downloaded.
                    for (int j = 0; j < fileInfos.size(); j++) {//判断是否等待下载
                        if (fileInfos.get(j).getCourseId() == mDatas.get(position).getId()) {
                            is_haveinfo = true;
                            break;
                        }
                    }

                    // Order of checks for a video with no local file: a pending record, then a
                    // state already set to 1, then a dbHolder2 record; only if all fail is the row
                    // downloadable.
                    if (!is_haved) {//如果本地没有下载
                        if (is_haveinfo) {//如果正在下载
                            img_icon.setBackgroundResource(R.drawable.down_down);
                            type = 1;
                        } else {//没有正在下载，判断状态
                            // Keeps the downloading state set by a tap until the database record
                            // appears.
                            if (list_state.get(position) == 1) {//已是下载中状态
                                img_icon.setBackgroundResource(R.drawable.down_down);
                                type = 1;

                            } else {//查询是否有下载记录

                                // The minutes come from the video time, not the audio time,
                                // because they are part of the file name built below.
                                if (mDatas.get(position).getVideoTime().length() > 6) {
                                    time = mDatas.get(position).getVideoTime().substring(mDatas.get(position).getVideoTime().indexOf(":") + 1, mDatas.get(position).getVideoTime().indexOf(":") + 3);
                                    if (time.substring(0, 1).equals("0")) {
                                        time = time.substring(1, 2);
                                    }
                                } else {
                                    time = mDatas.get(position).getVideoTime().substring(0, 2);
                                    if (time.substring(0, 1).equals("0")) {
                                        time = time.substring(1, 2);
                                    }
                                }

                                // The key is the video URL followed by the full file path, named
                                // id_1_size_2_name_3_minutes.mp4. It must match the file built in
                                // start_download, or the lookup misses.
                                boolean canagain = dbHolder2.has(mDatas.get(position).getVideoUrl() + (new File(CommonUtils.getDir2(getActivity(), "/" + mDatas.get(position).getThemeId()), mDatas.get(position).getId() + "_1_" + mDatas.get(position).getVideoSize() + "_2_" + mDatas.get(position).getCourseName() + "_3_" + time
                                        + ".mp4")));
                                if (canagain) {
                                    img_icon.setBackgroundResource(R.drawable.down_down);
                                    type = 1;
                                } else {
                                    img_icon.setBackgroundResource(R.drawable.ba_ff);
                                    type = 0;
                                }


                            }

                        }


                    } else {//本地有这条数据了
                        // The file exists. With no pending record it is finished; with a pending
                        // record the download is treated as still running.
                        type = 2;
                        if (is_haved & !is_haveinfo) {
                            img_icon.setBackgroundResource(R.drawable.down_finish);
                            type = 2;
                        }
                        if (is_haved & is_haveinfo) {
                            img_icon.setBackgroundResource(R.drawable.down_down);
                            type = 1;
                        }

                    }


                } else {
                    // Same minutes and dbHolder2 check as above, used when no local file names are
                    // known.
                    if (mDatas.get(position).getVideoTime().length() > 6) {
                        time = mDatas.get(position).getVideoTime().substring(mDatas.get(position).getVideoTime().indexOf(":") + 1, mDatas.get(position).getVideoTime().indexOf(":") + 3);
                        if (time.substring(0, 1).equals("0")) {
                            time = time.substring(1, 2);
                        }
                    } else {
                        time = mDatas.get(position).getVideoTime().substring(0, 2);
                        if (time.substring(0, 1).equals("0")) {
                            time = time.substring(1, 2);
                        }
                    }

                    boolean canagain = dbHolder2.has(mDatas.get(position).getVideoUrl() + (new File(CommonUtils.getDir2(getActivity(), "/" + mDatas.get(position).getThemeId()), mDatas.get(position).getId() + "_1_" + mDatas.get(position).getVideoSize() + "_2_" + mDatas.get(position).getCourseName() + "_3_" + time
                            + ".mp4")));
                    if (canagain) {
                        img_icon.setBackgroundResource(R.drawable.down_down);
                        type = 1;
                    } else {
                        img_icon.setBackgroundResource(R.drawable.ba_ff);
                        type = 0;
                    }

                }


                // Stored so the click handler and later binds read the state decided here.
                list_state.set(position, type);
                // For example, type 1 selects the middle label, "下载中".
                holder.setText(R.id.tv_state, new String[]{"下载", "下载中", "已下载"}[type]);


                // A new listener is made on every bind and holds this row's position and icon
                // view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finished rows only show a toast. Any other row is marked downloading at
                        // once and its position is passed on to start_download.
                        if (list_state.get(position) == 2) {
                            Toast.makeText(mContext, "已经下载", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
                            img_icon.setBackgroundResource(R.drawable.down_down);
                            holder.setText(R.id.tv_state, "下载中");
                            list_state.set(position, 1);
                            // The theme id and otype are passed as strings, with the position, so
                            // the download can later be started for this row.
                            mPresenter.add_downloadInfo("" + mDatas.get(position).getThemeId(), "" + mDatas.get(position).getOtype(), position);


                        }

                    }
                });

            }
        };


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(linearLayoutManager2);
        recy.setAdapter(videoAdapter);

    }


    //下载时更新
    public void set_state() {
        // Marks every row as downloading, not just one. mDatas must be non-null here.
        for (int i = 0; i < mDatas.size(); i++) {
            list_state.set(i, 1);
        }
        // The adapter may not be built yet if no data has been shown.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onDestroy() {
        // Removed before super so no event reaches the fragment during or after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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

	//这里开始下载
    @Override
    public void start_download(int position) {
        // Computed exactly as in onBindViewHolder so the file name matches the dbHolder2 key and
        // the folder scan.
        String time = "";
        if (mDatas.get(position).getVideoTime().length() > 6) {
            time = mDatas.get(position).getVideoTime().substring(mDatas.get(position).getVideoTime().indexOf(":") + 1, mDatas.get(position).getVideoTime().indexOf(":") + 3);
            if (time.substring(0, 1).equals("0")) {
                time = time.substring(1, 2);
            }
        } else {
            time = mDatas.get(position).getVideoTime().substring(0, 2);
            if (time.substring(0, 1).equals("0")) {
                time = time.substring(1, 2);
            }
        }
        // Saves into the theme folder under the id_1_size_2_name_3_minutes.mp4 name, which the
        // folder scan later splits at "_" to find the id.
        DownloadHelper.getInstance().
                addTask(
                        mDatas.get(position).getVideoUrl(),
                        new File(CommonUtils.getDir2(getActivity(), "/" + mDatas.get(position).getThemeId()), mDatas.get(position).getId() + "_1_" + mDatas.get(position).getVideoSize() + "_2_" + mDatas.get(position).getCourseName() + "_3_" + time
                                + ".mp4"),
                        getString(R.string.s_action_video),
                        mDatas.get(position).getId(),
                        2,
                        mDatas.get(position).getCourseName(),
						mDatas.get(position).getPlayBigImg(),
                        "",
						"",
						getActivity(),
						mDatas.get(position).getVideoTime(),
						mDatas.get(position).getVideoSize()
				)
                .submit(getActivity());
        // Event 11 reaches this fragment's eventbus, which reloads the lists and redraws every
        // row.
        EventBus.getDefault().post(new DownLoadEvent(11));//开始下载

    }
}
