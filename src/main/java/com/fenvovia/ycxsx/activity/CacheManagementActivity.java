/*
 * Shows two download lists, cached and in progress, in a ViewPager kept in step with a
 * SegmentTabLayout, and manages a delete entry, a trash icon and a cancel label. The activity
 * subscribes to EventBus in initView and unsubscribes in onDestroy. Incoming DownLoadEvents change
 * which of those controls are visible. Tapping the delete entry posts a DeleteDownloadEvent whose
 * type depends on whether the cancel label is showing. Each page change records a tracking entry
 * through MaiDianHelper and updates select_position, which decides whether an otype 40 event may
 * reveal the delete entry.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.DeleteDownloadEvent;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.CacheManagementActivityCtr;
import com.fenvovia.ycxsx.fragment.CacheManagement_have;
import com.fenvovia.ycxsx.fragment.CacheManagement_loading;
import com.fenvovia.ycxsx.pre.CacheManagementActivityPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManagementActivity extends BaseActivity<CacheManagementActivityPre> implements CacheManagementActivityCtr.View {

    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    CacheManagement_have cacheManagement_have;
    CacheManagement_loading cacheManagementLoading;
    /**
     * These titles feed both the tab strip and the adapter in the same order as mFragments, so
     * index 0 is the cached list and index 1 the in-progress list.
     */
    private String[] mTitles = {"已缓存", "缓存中"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.img_del)
    ImageView img_del;
    @BindView(R.id.layout_delete)
    LinearLayout layout_delete;

    /**
     * Starts at 0 and changes only in onPageSelected; it gates the otype 40 branch of eventbus.
     */
    private int select_position = 0;


    /** 根据下载事件类型切换删除入口的显示 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent event) {
        // 30 hides the delete entry and switches back to the trash icon with the cancel label
        // gone. 40 reveals the delete entry only while page 1 is current. 50 restores the icon and
        // label but leaves the delete entry as it is.
        if (event.getOtype() == 30) {
            layout_delete.setVisibility(View.INVISIBLE);
            ((View) img_del.getParent()).setVisibility(View.VISIBLE);
            tv_cancle.setVisibility(View.GONE);
        } else if (event.getOtype() == 40) {
            if (select_position == 1) {
                layout_delete.setVisibility(View.VISIBLE);

            }
        } else if (event.getOtype() == 50) {
            ((View) img_del.getParent()).setVisibility(View.VISIBLE);
            tv_cancle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache_management;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; events posted before this point
        // are not delivered to this activity.
        EventBus.getDefault().register(this);
        cacheManagement_have = new CacheManagement_have();
        cacheManagementLoading = new CacheManagement_loading();
        mFragments.add(cacheManagement_have);
        mFragments.add(cacheManagementLoading);
        tablayout.setTabData(mTitles);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // Tab taps move the pager, and onPageSelected sets the tab back, so swipes and taps keep
        // the two widgets on the same index.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                select_position = position;
                // Page 0 always hides the delete entry. Page 1 leaves its visibility unchanged
                // until an otype 40 event arrives.
                if (position == 0) {
                    /** 埋点 */
                    MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("HP_3_0017",
                            "3",
                            "已缓存按钮",
                            "2",
                            SPOperation.getMac(mContext),
                            SPOperation.getUID(mContext) + "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            System.currentTimeMillis() + ""));
                    layout_delete.setVisibility(View.INVISIBLE);
                } else {
                    /** 埋点 */
                    MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("HP_3_0029",
                            "3",
                            "缓存中按钮",
                            "2",
                            SPOperation.getMac(mContext),
                            SPOperation.getUID(mContext) + "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            System.currentTimeMillis() + ""));

                }
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Works as a toggle whose mode is read from the cancel label's visibility, so the same
        // view both enters and leaves deletion.
        layout_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 埋点 */

                Maidian_Info info = new Maidian_Info("HP_3_0030",
                    "3",
                    "缓存中删除入口按钮",
                    "2",
                    SPOperation.getMac(mContext),
                    SPOperation.getUID(mContext) + "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    System.currentTimeMillis() + "");

                MaiDianHelper.getInstance().Add_data(mContext, info);
                // With the cancel label hidden, it posts type "10", hides the icon's parent and
                // shows the label. Otherwise it posts type "20" and reverses both, so consecutive
                // taps alternate between the two types.
                if (tv_cancle.getVisibility() == View.GONE) {
                    DeleteDownloadEvent deleteDownloadEvent = new DeleteDownloadEvent();
                    deleteDownloadEvent.setDeleteType("10");
                    EventBus.getDefault().post(deleteDownloadEvent);
                    ((View) img_del.getParent()).setVisibility(View.GONE);
                    tv_cancle.setVisibility(View.VISIBLE);
                } else {
                    DeleteDownloadEvent deleteDownloadEvent = new DeleteDownloadEvent();
                    deleteDownloadEvent.setDeleteType("20");
                    EventBus.getDefault().post(deleteDownloadEvent);
                    ((View) img_del.getParent()).setVisibility(View.VISIBLE);
                    tv_cancle.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops events from reaching views of a destroyed
        // activity.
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


}
