/*
 * Shows the audio lessons of one theme, passed in the "data" argument, as a list where each row
 * carries a download state: 0 means not downloaded, 1 means downloading and 2 means downloaded.
 * initView registers for events, opens both database holders, fills list_state with zeros and
 * calls updateUI. updateUI reloads the database records and scans the theme's folder, and it
 * builds the adapter only once. Each row bind works out its state from those snapshots and
 * dbHolder2. Clicking a row hands the request to the presenter. start_download submits the task
 * and posts a type-10 event, which this fragment's own subscriber uses to refresh the whole list.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.downloadaudio_dialogFragmentCtr;
import com.fenvovia.ycxsx.pre.downloadaudio_dialogFragmentPre;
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

public class downloadaudio_dialogFragment extends BaseFragment<downloadaudio_dialogFragmentPre>implements downloadaudio_dialogFragmentCtr.View {

    /**
     * Filled by the generated view binding when the view is bound.
     */
    @BindView(R.id.recy)
    RecyclerView recy;

    //当前主题下已下载了的音频
    List<String>                        list_pathname  =new ArrayList<>();
    /**
     * Built once in setdata; later refreshes reuse it and call notifyDataSetChanged.
     */
    private CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> audioAdapter;
    /**
     * Comes from the "data" argument and also backs the adapter, so it stays null when that
     * argument is absent.
     */
    List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas;

    //记录列表中各个文件的下载状态
    List<Integer> list_state=new ArrayList<>();
    /**
     * list_state runs parallel to mDatas, one entry per position, and holds 0, 1 or 2.
     * onBindViewHolder overwrites it on every bind, and clicks read it back.
     */
    private DownloadHelper mDownloadHelper;
    /**
     * Snapshot of dbHolder.getFileInfos(true), replaced in place on every updateUI. A course id
     * found here marks the row as downloading.
     */
    private List<FileInfo> fileInfos=new ArrayList<>();
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;


    /**
     * Registration happens before the arguments are read, so an event can arrive with mDatas still
     * null. The null guard covers that case. A type 3 event refreshes only the snapshots, so rows
     * pick the new data up on their next bind. A type 10 event also redraws every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        if (mDatas == null) {
            return;
        }
        if (downLoadEvent.getOtype()==3){
            updateUI(false);
        }
        if (downLoadEvent.getOtype()==10){
            updateUI(false);
            audioAdapter.notifyDataSetChanged();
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

    @Override
    protected void initView() {
        // The subscription is paired with the unregister in onDestroy.
        mDownloadHelper = DownloadHelper.getInstance();
        EventBus.getDefault().register(downloadaudio_dialogFragment.this);
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        if (dbHolder2==null){
            dbHolder2=new DbHolder2(getActivity());
        }
        Bundle bundle=getArguments();
        if (bundle!=null){
            if (bundle.containsKey("data")){
                mDatas= (List<VideoSetBean.DataBean.ThemeCourseInfoListBean>) bundle.getSerializable("data");
                // Every position starts at state 0, so list_state.set in the adapter never indexes
                // past the end.
                for (int i = 0; i < mDatas.size(); i++) {
                    list_state.add(0);
                }
               updateUI(false);
            }
        }
    }

    private void updateUI(final boolean shouldAddTask) {
        // Both snapshots must be current before the adapter binds, because onBindViewHolder reads
        // them directly.
        List<FileInfo> fileInfos1 = dbHolder.getFileInfos(true);
        fileInfos.clear();
        fileInfos.addAll(fileInfos1);

        // The folder is rescanned only when it exists and the list is non-empty. Otherwise
        // list_pathname keeps its previous contents rather than being cleared.
        if (mDatas.size()>0&&CommonUtils.ishave_getDir3(getActivity(),"/"+mDatas.get(0).getThemeId())){
            list_pathname.clear();
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir3(getActivity(),"/"+mDatas.get(0).getThemeId()).getPath()));
        }

        if (audioAdapter==null){
            setdata();
        }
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
    public void setdata(){


        audioAdapter = new CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean>(getActivity(), R.layout.downloadaudio_dialogitem, mDatas) {
            @Override
            protected void convert(ViewHolder holder, VideoSetBean.DataBean.ThemeCourseInfoListBean audioResult, int position) {
                String time;
                // Gives whole minutes. For "00:05:30" the length is over 6, so the two characters
                // after the first colon give "05". For "05:30" the first two characters give "05".
                // Either way a leading zero is dropped, leaving "5", while "12:30" stays "12". The
                // value needs at least two characters.
                if (mDatas.get(position).getAudioTime().length()>6){
                    time=mDatas.get(position).getAudioTime().substring(mDatas.get(position).getAudioTime().indexOf(":")+1,mDatas.get(position).getAudioTime().indexOf(":")+3);
                    if (time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }else {
                    time=mDatas.get(position).getAudioTime().substring(0,2);
                    if (time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }
                holder.setText(R.id.tv_name,audioResult.getCourseName());
                holder.setText(R.id.tv_time,time+"分钟");
                holder.setText(R.id.tv_size,audioResult.getAudioSize());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder,position);

                final ImageView img_icon=holder.itemView.findViewById(R.id.img_icon);
                LinearLayout layout=holder.itemView.findViewById(R.id.layout_all);
                // Precedence: a file on disk with a database record gives 1, a file alone gives 2,
                // and a record alone gives 1. With neither, a remembered state 1 stays 1. Failing
                // all of these, dbHolder2 decides between 1 and 0.
                int state=0;
                if (list_pathname.size()!=0){
                    Boolean ishave=false;
                    for (int i=0;i<list_pathname.size();i++){
                        // Saved names start with the course id before the first underscore, so
                        // "42_1_3.2M_2_Intro_3_5.mp3" yields "42". Every name in the folder must
                        // contain an underscore.
                        String id=list_pathname.get(i).substring(0,list_pathname.get(i).indexOf("_"));
                        if (id.equals(mDatas.get(position).getId()+"")){
                            ishave=true;
                            break;
                        }
                    }

                    Boolean ishave2=false;
                    for (int i = 0; i <fileInfos.size() ; i++) {
                        String itemid=fileInfos.get(i).getCourseId()+"";
                        if (itemid.equals(mDatas.get(position).getId()+"")){
                            ishave2=true;
                            break;
                        }

                    }
                    if (ishave){
                        if (ishave&&!ishave2){
                            img_icon.setBackgroundResource(R.drawable.down_finish);
                            state=2;

                        }
                        if (ishave&&ishave2){
                            img_icon.setBackgroundResource(R.drawable.down_down);
                            state=1;
                        }
                    }else if (ishave2){
                        img_icon.setBackgroundResource(R.drawable.down_down);
                        state=1;
                    }else if (list_state.get(position)==1){
                        img_icon.setBackgroundResource(R.drawable.down_down);
                        state=1;
                    }else {
                        final String file_name;
                        //如果有.mp3知道lastIndexOf("/")+1则直接包含在原字符串里面
                        if (mDatas.get(position).getAudioUrl().contains(".mp3")){
                            file_name=mDatas.get(position).getAudioUrl().substring(mDatas.get(position).getAudioUrl().lastIndexOf("/")+1,mDatas.get(position).getAudioUrl().length());
                        }else {
                            file_name=mDatas.get(position).getAudioUrl().substring(mDatas.get(position).getAudioUrl().lastIndexOf("/")+1,mDatas.get(position).getAudioUrl().length())+".mp3";
                        }

                        String time1;
                        if (mDatas.get(position).getAudioTime().length()>6){
                            time1=mDatas.get(position).getAudioTime().substring(mDatas.get(position).getAudioTime().indexOf(":")+1,mDatas.get(position).getAudioTime().indexOf(":")+3);
                            if (time1.substring(0,1).equals("0")){
                                time1=time1.substring(1,2);
                            }
                        }else {
                            time1=mDatas.get(position).getAudioTime().substring(0,2);
                            if (time1.substring(0,1).equals("0")){
                                time1=time1.substring(1,2);
                            }
                        }
                        // Rebuilds the exact target path that start_download writes:
                        // id_1_size_2_name_3_minutes.mp3 under the theme folder. The dbHolder2 key
                        // is the audio URL joined directly to this absolute path.
                        File file = new File(CommonUtils.getDir3(getActivity(),"/"+mDatas.get(position).getThemeId()), mDatas.get(position).getId()+"_1_"+mDatas.get(position).getAudioSize()+"_2_"+mDatas.get(position).getCourseName()+"_3_"+time1+".mp3");
                        if (!dbHolder2.has(mDatas.get(position).getAudioUrl()+ file.getAbsolutePath())){
                            img_icon.setBackgroundResource(R.drawable.ba_ff);
                            state=0;
                        }else {
                            img_icon.setBackgroundResource(R.drawable.down_down);
                            state=1;
                        }

                    }

                }else {
                    String time2;
                    if (mDatas.get(position).getAudioTime().length()>6){
                        time2=mDatas.get(position).getAudioTime().substring(mDatas.get(position).getAudioTime().indexOf(":")+1,mDatas.get(position).getAudioTime().indexOf(":")+3);
                        if (time2.substring(0,1).equals("0")){
                            time2=time2.substring(1,2);
                        }
                    }else {
                        time2=mDatas.get(position).getAudioTime().substring(0,2);
                        if (time2.substring(0,1).equals("0")){
                            time2=time2.substring(1,2);
                        }
                    }

                    File file = new File(CommonUtils.getDir3(getActivity(),"/"+mDatas.get(position).getThemeId()), mDatas.get(position).getId()+"_1_"+mDatas.get(position).getAudioSize()+"_2_"+mDatas.get(position).getCourseName()+"_3_"+time2+".mp3");

                    if (!dbHolder2.has(mDatas.get(position).getAudioUrl()+ file.getAbsolutePath())){
                        img_icon.setBackgroundResource(R.drawable.ba_ff);
                        state=0;
                    }else {
                        img_icon.setBackgroundResource(R.drawable.down_down);
                        state=1;
                    }
                }
                list_state.set(position,state);
                // The state indexes the label array directly, so it must stay within 0 to 2.
                holder.setText(R.id.tv_state, new String[]{"下载", "下载中", "已下载"}[state]);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read when the click happens, not when the row was bound, so
                        // set_state or a later bind can change the outcome.
                        if (list_state.get(position)==2){
                            Toast.makeText(mContext,"已经下载",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext,"开始下载",Toast.LENGTH_SHORT).show();
                            // The row is shown as downloading at once, before the presenter does
                            // any work. position is the final index captured at bind time.
                            img_icon.setBackgroundResource(R.drawable.down_down);
                            holder.setText(R.id.tv_state, "下载中");
                            list_state.set(position,1);
                            mPresenter.add_downloadInfo( mDatas.get(position).getThemeId()+"",mDatas.get(position).getOtype()+"",position);

                        }
                    }
                });
            }
        };

        LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recy.setLayoutManager(manager);
        recy.setAdapter(audioAdapter);


    }
    //将所有条目标记为下载中并刷新列表
    public void set_state(){
        for (int i = 0; i < mDatas.size(); i++) {
            list_state.set(i,1);
        }
        if (audioAdapter!=null){
            audioAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(downloadaudio_dialogFragment.this);
        super.onDestroy();
    }

    @Override
    public void start_download(int id) {
        String time;
        if (mDatas.get(id).getAudioTime().length()>6){
            time=mDatas.get(id).getAudioTime().substring(mDatas.get(id).getAudioTime().indexOf(":")+1,mDatas.get(id).getAudioTime().indexOf(":")+3);
            if (time.substring(0,1).equals("0")){
                time=time.substring(1,2);
            }
        }else {
            time=mDatas.get(id).getAudioTime().substring(0,2);
            if (time.substring(0,1).equals("0")){
                time=time.substring(1,2);
            }
        }
        File file1 = new File(CommonUtils.getDir3(getActivity(),"/"+mDatas.get(id).getThemeId()), mDatas.get(id).getId()+"_1_"+mDatas.get(id).getAudioSize()+"_2_"+mDatas.get(id).getCourseName()+"_3_"+time+".mp3");

        mDownloadHelper.addTask(mDatas.get(id).getAudioUrl(), file1,
                getString(R.string.s_action_audio),mDatas.get(id).getId(), 3, mDatas.get(id).getCourseName(), mDatas.get(id).getPlayBigImg(), "", "", getActivity(),mDatas.get(id).getAudioTime(),mDatas.get(id).getAudioSize()).submit(getActivity());

        // This fragment's own subscriber receives type 10, reloads the snapshots and redraws every
        // row.
        EventBus.getDefault().post(new DownLoadEvent(10));
    }
}
