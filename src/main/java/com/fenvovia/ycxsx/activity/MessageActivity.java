/*
 * Shows a message center with two tabs, "互动" and "通知", each backed by a fragment in a ViewPager.
 * Listeners on each side keep tab and page in step. On start it asks the presenter for the
 * new-message count, and setnewMsgCount shows img_point2 only for a count above zero.
 * setImgPoint2_state hides it. On destroy it posts updataMsgPoint(true) on the default EventBus.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.updataMsgPoint;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.ctr.MessageActivityCtr;
import com.fenvovia.ycxsx.fragment.MessageActivity_Fra1;
import com.fenvovia.ycxsx.fragment.MessageActivity_Fra2;
import com.fenvovia.ycxsx.pre.MessageActivityPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 消息中心*/
public class MessageActivity extends BaseActivity<MessageActivityPre> implements MessageActivityCtr.View {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.layout_icon)
    LinearLayout layout_icon;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.img_point2)
    ImageView img_point2;
    @BindView(R.id.img_point1)
    ImageView img_point1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * fragments, titles and mTabEntities are index-aligned: index 0 is the interaction page and
     * index 1 is the notice page.
     */
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The count request is issued before the pager is built.
        mPresenter.getnewMsgCount();
        init_fragment();
        addlistener();
    }

    private void addlistener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void init_fragment() {
        fragments = new ArrayList<>();
        fragments.add(0, new MessageActivity_Fra1());
        fragments.add(1, new MessageActivity_Fra2());
        titles = new ArrayList<>();
        titles.add(0, "互动");
        titles.add(1, "通知");
        mTabEntities = new ArrayList<>();
        // Tab labels come from the same titles list handed to the adapter, so tab text and page
        // titles match.
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        tablayout.setTabData(mTabEntities);

        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // Tapping a tab moves the pager, and reselecting the current tab does nothing.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping pages moves the tab indicator, the reverse of the tab listener above.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setAdapter(adapter);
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
    public void setnewMsgCount(newMsgCountBean msgCountBean) {
        // A count of zero or below hides the dot with INVISIBLE, which keeps its layout space.
        if (msgCountBean.getData().getNewMsgCount() > 0) {
            img_point2.setVisibility(View.VISIBLE);
        } else {
            img_point2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the dot without a new count from the presenter.
     */
    public void setImgPoint2_state() {
        img_point2.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy each time this activity is destroyed, always carrying true.
        EventBus.getDefault().post(new updataMsgPoint(true));
    }
}
