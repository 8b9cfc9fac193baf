/*
 * Shows a list of image paths from the launching intent as full-screen pages, starting at a given
 * index, with a "current/total" counter that follows page changes. Tapping the download icon waits
 * 500 ms on a background thread. It then queues the image of whichever page is current at that
 * moment with DownloadHelper, and the isClick flag drops repeat taps inside that window. A
 * PicLoadEvent delivered on the main thread shows a success toast. The EventBus registration made
 * in initView is undone in onDestroy.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.PicLoadEvent;
import com.fenvovia.ycxsx.ctr.PhotoDetailCtr;
import com.fenvovia.ycxsx.fragment.photo_fra;
import com.fenvovia.ycxsx.pre.PhotoDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyViewpager;
import com.mibeto.download.DownloadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoDetail extends BaseActivity<PhotoDetailPre> implements PhotoDetailCtr.View{

    @BindView(R.id.viewpager)
    MyViewpager mViewPager;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.img_download)
    ImageView img_download;
    @BindView(R.id.img_back)
    ImageView img_back;


    /**
     * Stays an empty list when the extras carry no "pic_path"; in that case no adapter is set and
     * the pager stays empty.
     */
    List<String> list_picPath =new ArrayList<>();
    /**
     * Zero-based page position. It is set from the "index" extra, kept in step with the pager by
     * onPageSelected, and read when a queued download finally runs.
     */
    int index = 0;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True from a download tap until the background thread clears it 500 ms later; taps made while
     * it is true do nothing.
     */
    private Boolean isClick = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PicLoadEvent picLoadEvent){
        // Only a successful state gives feedback; any other state is passed over without a
        // message.
        if (picLoadEvent.getDownloadState()){
            ToastUitl.showShort("下载成功!");
        }
    }

    @Override
    public int getLayoutId() {
        // Window features have to be requested before any content is set, so getLayoutId must be
        // called before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(mContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("index")){
                index = bundle.getInt("index");
            }
            if (bundle.containsKey("pic_path")){
                list_picPath = bundle.getStringArrayList("pic_path");
                if (CommonUtils.isNotEmpty(list_picPath)){
                    // Keeps up to three pages on each side of the current one alive, so nearby
                    // photos are not recreated while swiping.
                    mViewPager.setOffscreenPageLimit(3);
                    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                    // The counter is one-based: with index 2 and five paths it reads "3/5", and
                    // setCurrentItem(2) then opens the third photo.
                    tv_index.setText((index+1)+"/"+list_picPath.size());
                    mViewPager.setCurrentItem(index);
                }

            }
        }
        addlistener();




    }

    private void  addlistener(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                tv_index.setText((position+1)+"/"+list_picPath.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleClick();
            }
        });
    }

    private void  doubleClick(){
        // Example: taps at 0 ms and 300 ms queue one download, while a tap at 600 ms, after the
        // flag is cleared, queues another.
        if (!isClick) {
            isClick = true;
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        //500毫秒内的重复点击不会再次触发下载
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isClick) {
                        isClick = false;
                    }
                    // The download is queued back on the UI thread, and list_picPath.get(index)
                    // picks the page that is current after the delay, not the one shown at the
                    // tap.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each download targets a file named by the current milliseconds plus
                            // ".jpg", inside the directory returned by CommonUtils.getDir10.
                            DownloadHelper.getInstance().addTask(list_picPath.get(index),
                                            new File(CommonUtils.getDir10(mContext), System.currentTimeMillis() + ".jpg"),
                                            getString(R.string.s_action_Pic), (int) System.currentTimeMillis(), 4, "", "", "", "",
                                            mContext,"","")
                                    .submit(mContext);
                        }

                    });

                }
            }.start();
        }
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

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // Clears the shared list first so a new adapter never appends a second set of
            // fragments. It builds one photo_fra per path, each getting its path under the "path"
            // argument, so getCount equals the number of paths.
            mFragments.clear();
            for (int i = 0; i <  list_picPath.size(); i++) {
                photo_fra fra = new photo_fra();
                Bundle bundle = new Bundle();
                bundle.putString("path",list_picPath.get(i));
                fra.setArguments(bundle);
                mFragments.add(fra);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
