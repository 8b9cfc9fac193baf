/*
 * Hosts three gift-card pages in a ViewPager and keeps a tab strip and three title TextViews in
 * step with the page that is showing. Pages can change in three ways: a swipe, a click on a title,
 * or a switch_giftcard_EventBus event. Every page change ends in onPageSelected, which highlights
 * the matching title, writes the position into Giftcard.select_position and posts
 * show_deleteBtnEventBus and delete_giftcardEventBus events. The fragment registers on the default
 * EventBus in initView and unregisters in onDestroy. The bus callback and the adapter both depend
 * on the views that ButterKnife binds.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.Giftcard;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.delete_giftcardEventBus;
import com.fenvovia.ycxsx.bean.eventbus.show_deleteBtnEventBus;
import com.fenvovia.ycxsx.bean.eventbus.switch_giftcard_EventBus;
import com.fenvovia.ycxsx.ctr.MyGiftcardFragmentCtr;
import com.fenvovia.ycxsx.pre.MyGiftcardFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.CustomViewPager;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGiftcardFragment extends BaseFragment<MyGiftcardFragmentPre> implements MyGiftcardFragmentCtr.View {

    @BindView(R.id.Vp_mygiftcard)
    CustomViewPager Vp_mygiftcard;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;

    private List<Fragment> fragments;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;//Tab导航使用的实体类集合
    /**
     * 适配器
     */
    private MyFragmentAdapter adapter;
    /**
     * Only switch type 2 is handled, and it returns to page 0. Any other value is ignored. The
     * title highlight is also applied here directly, so it is correct even when the pager is
     * already on page 0 and onPageSelected does not fire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(switch_giftcard_EventBus giftcardEventBus){
        if (giftcardEventBus.getSwitch_type()==2){//切换到可赠送页面
            Vp_mygiftcard.setCurrentItem(0);
            tv_title1.setBackgroundResource(R.drawable.ro_f5fffa);
            tv_title2.setBackgroundResource(R.drawable.ro_f2f2f2);
            tv_title3.setBackgroundResource(R.drawable.ro_f2f2f2);
            tv_title1.setTextColor(0xff333333);
            tv_title2.setTextColor(0xff9da2a7);
            tv_title3.setTextColor(0xff9da2a7);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mygiftcardfragmentlayout;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. Without that unregister, the bus would keep
        // delivering switch events to a destroyed fragment.
        EventBus.getDefault().register(this);//页面显示注册EventBus
        init_fragment();
    }

    /**
     * Each title maps to a fixed page index: tv_title1 to 0, tv_title2 to 1 and tv_title3 to 2.
     * The selected title gets the ro_f5fffa background and opaque 0xff333333 text, and the other
     * two get ro_f2f2f2 and 0xff9da2a7.
     */
    @OnClick({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1://可赠送
                // When the index differs from the current page, setCurrentItem also triggers
                // onPageSelected, which repeats this highlight and posts the delete-button events.
                // Clicking the title that is already selected only re-applies the highlight and
                // records the entry below.
                Vp_mygiftcard.setCurrentItem(0);
                tv_title1.setBackgroundResource(R.drawable.ro_f5fffa);
                tv_title2.setBackgroundResource(R.drawable.ro_f2f2f2);
                tv_title3.setBackgroundResource(R.drawable.ro_f2f2f2);
                tv_title1.setTextColor(0xff333333);
                tv_title2.setTextColor(0xff9da2a7);
                tv_title3.setTextColor(0xff9da2a7);
                // Records a Maidian_Info entry through MaiDianHelper that carries this tab's
                // label, the stored MAC and UID, and the current time in milliseconds as a string.
                // Only the first field and the label differ between the three cases.
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_4_0055", "4", "可赠送", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                break;
            case R.id.tv_title2://已送出
                Vp_mygiftcard.setCurrentItem(1);
                tv_title1.setBackgroundResource(R.drawable.ro_f2f2f2);
                tv_title2.setBackgroundResource(R.drawable.ro_f5fffa);
                tv_title3.setBackgroundResource(R.drawable.ro_f2f2f2);
                tv_title1.setTextColor(0xff9da2a7);
                tv_title2.setTextColor(0xff333333);
                tv_title3.setTextColor(0xff9da2a7);
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_4_0059", "4", "已送出", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                break;
            case R.id.tv_title3://已失效
                Vp_mygiftcard.setCurrentItem(2);
                tv_title1.setBackgroundResource(R.drawable.ro_f2f2f2);
                tv_title2.setBackgroundResource(R.drawable.ro_f2f2f2);
                tv_title3.setBackgroundResource(R.drawable.ro_f5fffa);
                tv_title1.setTextColor(0xff9da2a7);
                tv_title2.setTextColor(0xff9da2a7);
                tv_title3.setTextColor(0xff333333);
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_4_0060", "4", "已失效", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                break;
        }
    }

    /**
     * Builds the pages, the tab strip and the adapter. The order of the three lists must match,
     * because positions 0 to 2 are also hard-coded in onViewClicked and onPageSelected.
     */
    public void init_fragment() {

        //--------------------------------加载Viewpager与Fragment----------------------
        Vp_mygiftcard.setOffscreenPageLimit(3);
        fragments = new ArrayList<>();
        fragments.add(0, new MyGiftcard_fra1());
        fragments.add(1, new MyGiftcard_fra2());
        fragments.add(2, new MyGiftcard_fra3());
        titles = new ArrayList<>();
        titles.add(0, "可赠送");
        titles.add(1, "已送出");
        titles.add(2, "已失效");
        //----------------------------------加载tablayout------------------------------------------
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(2), 0, 0));
        // The tab strip only displays the three titles. Its select listener below is empty, so
        // tapping a tab does not move the pager. Syncing runs one way, from pager to tabs, in
        // onPageSelected.
        orderTablayout.setTabData(mTabEntities);
        //--------------------------------加载fragmentAdapter--------------------------------------
        adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments, titles);
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The listener is added before setAdapter, so it is in place before any page selection can
        // be reported.
        Vp_mygiftcard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This is the single place where the tabs, the shared Giftcard.select_position and
                // the title highlight are updated for every kind of page change.
                orderTablayout.setCurrentTab(position);
                Giftcard.select_position = position;
                if (position == 0) {
                    tv_title1.setBackgroundResource(R.drawable.ro_f5fffa);
                    tv_title2.setBackgroundResource(R.drawable.ro_f2f2f2);
                    tv_title3.setBackgroundResource(R.drawable.ro_f2f2f2);
                    tv_title1.setTextColor(0xff333333);
                    tv_title2.setTextColor(0xff9da2a7);
                    tv_title3.setTextColor(0xff9da2a7);
                    // On pages 0 and 1 the delete button is hidden with type 3, and editing is
                    // cancelled with false.
                    EventBus.getDefault().post(new show_deleteBtnEventBus(3));
                    EventBus.getDefault().post(new delete_giftcardEventBus(false));//取消编辑状态
                } else if (position == 1) {
                    tv_title1.setBackgroundResource(R.drawable.ro_f2f2f2);
                    tv_title2.setBackgroundResource(R.drawable.ro_f5fffa);
                    tv_title3.setBackgroundResource(R.drawable.ro_f2f2f2);
                    tv_title1.setTextColor(0xff9da2a7);
                    tv_title2.setTextColor(0xff333333);
                    tv_title3.setTextColor(0xff9da2a7);
                    EventBus.getDefault().post(new show_deleteBtnEventBus(3));
                    EventBus.getDefault().post(new delete_giftcardEventBus(false));//取消编辑状态
                } else if (position == 2) {
                    tv_title1.setBackgroundResource(R.drawable.ro_f2f2f2);
                    tv_title2.setBackgroundResource(R.drawable.ro_f2f2f2);
                    tv_title3.setBackgroundResource(R.drawable.ro_f5fffa);
                    tv_title1.setTextColor(0xff9da2a7);
                    tv_title2.setTextColor(0xff9da2a7);
                    tv_title3.setTextColor(0xff333333);
                    //有礼品卡的时候才让显示编辑按钮
                    if (CommonUtils.isNotEmpty(MyGiftcard_fra3.giftCardListBean)) {
                        if (MyGiftcard_fra3.giftCardListBean.getData().getResult().size() > 0) {
                            EventBus.getDefault().post(new show_deleteBtnEventBus(1));
                        } else {
                            EventBus.getDefault().post(new show_deleteBtnEventBus(3));
                        }
                    } else {
                        EventBus.getDefault().post(new show_deleteBtnEventBus(3));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Setting the adapter last means the pages are attached only after the tabs and the
        // listener are ready.
        Vp_mygiftcard.setAdapter(adapter);
    }

    /**
     * Loading and error callbacks from the view contract do nothing in this fragment.
     */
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
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(), so switch events can be delivered until that point.
        EventBus.getDefault().unregister(this);//页面销毁的时候取消注册EventBus
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base behaviour.
        super.onResume();

    }
}
