/*
 * Shows the cached audio files of one series as a list, lets the user play or delete each one, and
 * reloads when a download event arrives. `initView` reads `seriesId` from the arguments, then
 * `getData` fills `list_pathname` from that series' folder and `setAdapter` binds a row to each
 * entry. Each row's size, name and time come from the file name. A delete posts event 10, which
 * comes back through `eventbus` and reloads the list. A tap builds a playlist from every entry and
 * hands it to the host activity.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewVideoCacheDetail;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.NewVideoCacheDetail_AudioFraCtr;
import com.fenvovia.ycxsx.pre.NewVideoCacheDetail_AudioFraPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter gets this view through `initPresenter`; none of the presenter's methods are called
 * here.
 */
public class NewVideoCacheDetail_AudioFra extends BaseFragment<NewVideoCacheDetail_AudioFraPre> implements NewVideoCacheDetail_AudioFraCtr.View {

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.img_kong)
    ImageView img_kong;


    /**
     * Used as a folder name in `getData` and read with `Integer.valueOf` in `play_Audio`, so
     * playback needs it to be numeric.
     */
    private String seriesId;//从activity传递过来 系列id


    /**
     * Created once in `initView` before `getData` first runs; `getData` calls it for every file it
     * checks.
     */
    DbHolder2 dbHolder;
    /**
     * The adapter holds this same list object, so `getData` clears and refills it in place rather
     * than replacing it.
     */
    List<String> list_pathname = new ArrayList<>();


    /**
     * Stays null until `setAdapter` runs, which does not happen in `initView` when the arguments
     * lack `seriesId`.
     */
    private CommonAdapter<String> freshadapter;



    /**
     * 收到下载事件（类型10或11）时更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        // Type 10 is also posted by this fragment's own delete button, so a delete comes back here
        // and reloads the list.
        if (downLoadEvent.getOtype() == 10||downLoadEvent.getOtype() == 11) {
            //更新数据
            getData();
            // If `initView` skipped `setAdapter`, the first matching event builds the adapter
            // instead.
            if (freshadapter == null) {
                setAdapter();
            } else {
                freshadapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newvideocachedetail_audiofra_layout;
    }

    @Override
    public void showLoading(String loading) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Matched by the unregister in `onDestroy`.
        EventBus.getDefault().register(this);//eventbus注册
        if (dbHolder == null) {
            dbHolder = new DbHolder2(this.getActivity());
        }
        Bundle args = getArguments();
        // With no arguments or no `seriesId`, nothing is loaded and the list is left empty.
        if (args!=null){
            if (args.containsKey("seriesId")) {
                seriesId = args.getString("seriesId");
                getData();//获取数据
                setAdapter();
            }
        }
    }

    /**
     * 获取数据（排除数据库中仍有下载记录的文件）
     */

    public void getData(){

        list_pathname.clear();

        // Lists the series folder; each name found is checked against the download database by its
        // full path.
        File finalpath = CommonUtils.getDir3(getContext(), "/" + seriesId);
        final String path = finalpath.getPath();
        List<String> list_name = CommonUtils.getFileName(path);
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < list_name.size(); i++) {

            // A file is kept only when the database check returns false, so files that still have
            // a download record are left out.
            if (!dbHolder.getFileInfosByfilepath(path + "/" + list_name.get(i))) {
                list2.add(list_name.get(i));

            }
        }
        list_pathname.addAll(list2);

        // An empty result hides the list and shows the `img_kong` placeholder instead.
        if (list_pathname.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            img_kong.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            img_kong.setVisibility(View.GONE);
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(){

        // Rows are filled in the three-argument `onBindViewHolder` override, and `convert` is left
        // empty.
        freshadapter = new CommonAdapter<String>(getContext(), R.layout.cachedetailitem, list_pathname) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);

                ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);
                img_audio.setBackgroundResource(R.drawable.down_audio);

                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
                LinearLayout layout_all = holder.itemView.findViewById(R.id.layout_all);

                // Names have the form id`_1_`size`_2_`name`_3_`time`.mp3. For example,
                // "12_1_3.2M_2_Intro_3_05:30.mp3" gives size "3.2M", name "Intro" and time
                // "05:30".
                final String path = list_pathname.get(position);

                //对path解析
                String str_size = path.substring(path.lastIndexOf("_1_") + 3, path.lastIndexOf("_2_"));
                String str_name = path.substring(path.lastIndexOf("_2_") + 3, path.lastIndexOf("_3_"));
                String str_time = path.substring(path.lastIndexOf("_3_") + 3, path.lastIndexOf(".mp3"));

                //name
                tv_name.setText(str_name);

                //size
                tv_size.setText(str_size);

                //time
                tv_time.setText(str_time);


                // Deletes the file at the series folder plus this entry's name.
                holder.itemView.findViewById(R.id.layout_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //删除音频
                        File finalpath = CommonUtils.getDir3(mContext, "/" + seriesId + "/" + path);
                        String pathname = finalpath.getPath();
                        // On success the row is not removed here; the posted event 10 reloads
                        // `list_pathname` and calls `notifyDataSetChanged`.
                        if (CommonUtils.delete(pathname)) {
                            ToastUitl.showShort("删除成功");

                            //通知列表刷新
                            EventBus.getDefault().post(new DownLoadEvent(10));


                            // The id is everything before the last `_1_`, so "12_1_…" gives "12".
                            String id = path.substring(0, path.lastIndexOf("_1_"));

                            //“已缓存课程详情删除按钮”
                            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_4_0021", "4", "已缓存课程详情删除按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId, id, "", "", "", System.currentTimeMillis() + ""));

                        }else {
                            ToastUitl.showShort("删除失败");
                        }


                    }
                });


                // `position` is captured when the row is bound and is used as the index of the
                // tapped item in the playlist.
                layout_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击具体一项 播放音频

                        play_Audio(position);

                        String id = path.substring(0, path.lastIndexOf("_1_"));

                        //“已缓存课程小集结果”
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_4_0022", "4", "已缓存课程小集结果", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId, id, "", "", "", System.currentTimeMillis() + ""));

                    }
                });

            }

            @Override
            protected void convert(ViewHolder holder, String s, int position) {

            }
        };

        // A new layout manager and adapter are set on each call, so each call replaces the earlier
        // adapter.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(freshadapter);
    }

    //解注册
    @Override
    public void onDestroy() {
        // Unregisters before the fragment is torn down, so no more events reach this fragment.
        EventBus.getDefault().unregister(this);//解注册
        super.onDestroy();
    }


    //构造playAudiolist
    public void play_Audio(int audio_po){

        // Builds one entry per item, in `list_pathname` order, so `audio_po` points at the tapped
        // file. `getContext()` must be a `NewVideoCacheDetail`, because the result goes to its
        // `showFloat`.
        List<AudioInfoBean> playAudioList = new ArrayList<>();
        //构造playAudiolist
        File finalpath_pic = CommonUtils.getDir4(getContext());
        String path_pic = finalpath_pic.getPath();
        // Picture names are expected to begin with an id followed by `_1_`, the same form used for
        // the audio ids.
        final List<String> list_name_pic = CommonUtils.getFileName(path_pic);


            for (int j = 0; j < list_pathname.size(); j++) {

                String path = list_pathname.get(j);
                String id = path.substring(0, path.lastIndexOf("_1_"));
                String str_size = path.substring(path.lastIndexOf("_1_") + 3, path.lastIndexOf("_2_"));
                String str_name = path.substring(path.lastIndexOf("_2_") + 3, path.lastIndexOf("_3_"));
                String str_time = path.substring(path.lastIndexOf("_3_") + 3, path.lastIndexOf(".mp3"));


                AudioInfoBean audioInfoBean = new AudioInfoBean();
                File finalpath = CommonUtils.getDir3(getActivity(), "/" + seriesId + "/" + path);
                audioInfoBean.setAudioUrl(finalpath.getPath());
                audioInfoBean.setSeriesId(Integer.valueOf(seriesId));
                // 小集id
                audioInfoBean.setId(Integer.valueOf(id));

                //本地图片
                String pic_name = "";
                // Takes the first picture whose id matches. If none matches, `pic_name` stays ""
                // and both image paths end at the folder followed by "/".
                for (int n = 0; n < list_name_pic.size(); n++) {
                    String pic_id = list_name_pic.get(n).substring(0, list_name_pic.get(n).lastIndexOf("_1_"));
                    if (pic_id.equals(id)) {
                        pic_name = list_name_pic.get(n);
                        break;
                    }
                }

                audioInfoBean.setPlayBigImg(path_pic + "/" + pic_name);
                audioInfoBean.setPlaySmallImg(path_pic + "/" + pic_name);

                // 小集名称
                audioInfoBean.setAudioName(str_name);
                // These fields are the same for every cached entry in the playlist.
                audioInfoBean.setIsPay(1);
                audioInfoBean.setShowLookTime(0);
                audioInfoBean.setShowLookNum(0);
                audioInfoBean.setPageNum(1);
                playAudioList.add(audioInfoBean);
            }



        ((NewVideoCacheDetail) getContext()).showFloat(true, playAudioList, true, audio_po, 40);

    }
}
