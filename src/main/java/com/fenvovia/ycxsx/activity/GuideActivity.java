/*
 * Shows a full-screen pager built from three drawables with a row of dots below, then opens
 * MainActivity when start or skip is tapped. initView makes one ImageView per drawable and serves
 * them through an inline PagerAdapter. initPoint then builds one dot per page into list_img, which
 * updataPoint recolours on each page change. tv_start is shown only while the last page is
 * selected. The loading and error callbacks do nothing.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.GuideActivityCtr;
import com.fenvovia.ycxsx.pre.GuideActivityPre;
import com.mibeto.download.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: a few full-screen pages, then MainActivity. The guide flag is not set here;
 * MainActivity sets it on its first start and initialises the SDKs then.
 */
public class GuideActivity extends BaseActivity<GuideActivityPre> implements GuideActivityCtr.View {

    @BindView(R.id.guide_viewpager)
    ViewPager guide_viewpager;
    @BindView(R.id.layout_point)
    LinearLayout layout_point;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_skip)
    TextView tv_skip;

    /**
     * One page per image, in this order.
     */
    private final int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    /**
     * Dot i is the indicator of page i; updataPoint relies on that index match.
     */
    private List<ImageView> list_img = new ArrayList<>();

    @Override
    protected void initActivityStyle() {
        super.initActivityStyle();
        // requestWindowFeature only takes effect before the content view is set, so this must run
        // before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // Each page view is created once here; instantiateItem adds that same instance to the
        // container and destroyItem removes it again.
        final List<ImageView> pages = new ArrayList<>();
        for (int guideImage : guideImages) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(guideImage);
            pages.add(imageView);
        }
        guide_viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The dots have to exist before updataPoint(0) below, or its loop would have nothing to
        // colour.
        initPoint(pages.size());
        guide_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updataPoint(position);
                // The start button shows on the last page only.
                tv_start.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The page listener only reacts to changes, so the first dot and the start button are set
        // here by hand.
        updataPoint(0);
        // With three images pages.size() is 3, so start stays hidden until position 2; a one-image
        // array would show it at once.
        tv_start.setVisibility(pages.size() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * One dot per page, the current one highlighted.
     */
    private void initPoint(int count) {
        // Clearing both lists keeps the views and list_img matched if initPoint is ever run again.
        layout_point.removeAllViews();
        list_img.clear();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 6dp square with 3dp side margins, so it takes 12dp of the row's width,
            // plus 2dp above and below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(this, 6), DisplayUtils.dp2px(this, 6));
            layoutParams.setMargins(DisplayUtils.dp2px(this, 3), DisplayUtils.dp2px(this, 2), DisplayUtils.dp2px(this, 3), DisplayUtils.dp2px(this, 2));
            imageView.setLayoutParams(layoutParams);
            layout_point.addView(imageView);
            list_img.add(imageView);
        }
    }

    private void updataPoint(int index) {
        // For index 1 of 3, dot 1 gets ro_1fdc84_1 and dots 0 and 2 get ro_6_d1d1d1. An index
        // outside the range highlights no dot.
        for (int a = 0; a < list_img.size(); a++) {
            if (index == a) {
                list_img.get(a).setBackgroundResource(R.drawable.ro_1fdc84_1);
            } else {
                list_img.get(a).setBackgroundResource(R.drawable.ro_6_d1d1d1);
            }
        }
    }

    /**
     * Start on the last page and skip on any page both leave the guide for the home screen.
     */
    @OnClick({R.id.tv_start, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Start and skip share one branch.
        switch (view.getId()) {
            case R.id.tv_start:
            case R.id.tv_skip:
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing the guide keeps it out of the back stack, so going back from
                // MainActivity does not show it again.
                finish();
                break;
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
}
