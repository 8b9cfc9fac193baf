/*
 * Shows, page by page, the courses a given coupon can be used on, and opens the matching detail
 * screen when a row or its button is tapped. The coupon id comes from the launching intent in
 * initView. Every fetch goes through the presenter's getlistUsingCoupon, and the presenter returns
 * each page through setCouponCourseBean. pageNum, seriesAdapter and response are shared by the
 * refresh and load-more listeners, onResume and that callback. Setting pageNum to 1 and
 * seriesAdapter to null before a fetch makes the next callback build a new adapter, while a
 * non-null adapter is only redrawn.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.listUsingCouponBean;
import com.fenvovia.ycxsx.ctr.SelectCouponCourseCtr;
import com.fenvovia.ycxsx.pre.SelectCouponCoursePre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SelectCouponCourse extends BaseActivity<SelectCouponCoursePre> implements SelectCouponCourseCtr.View {

    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rec_couponcourse)
    RecyclerView recy_;
    @BindView(R.id.refreshLayouta)//上拉刷新
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page index sent to the presenter; it starts at 1, is reset to 1 by pull-to-refresh and by
     * onResume, and goes up by one on each load-more.
     */
    private int pageNum = 1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize = 10;
    /**
     * Null means the next page callback must build a fresh adapter; refresh and onResume clear it
     * for that reason.
     */
    CommonAdapter<listUsingCouponBean.DataBean.ResultBean> seriesAdapter;//可用课程
    private List<listUsingCouponBean.DataBean.ResultBean> couponCourse_list;
    /**
     * Stays 0 when the intent has no commonId extra, and that 0 is then sent with every request.
     */
    private int commonId;//优惠券id
    /**
     * Last page response; load-more reads its total page count from it and does nothing until one
     * has arrived.
     */
    private listUsingCouponBean response;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupon_course;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Reads the coupon id before any request is made; the fetch itself is left to onResume.
     */
    @Override
    public void initView() {
        tv_title.setText("以下课程可用");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("commonId")) {
            commonId = bundle.getInt("commonId");
        }
        onclicklistener();
    }

    private void onclicklistener() {
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//销毁当前页面
            }
        });

        // Pull-to-refresh restarts from page 1 and drops the adapter, so the response rebuilds the
        // list and may pick a different row layout.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                seriesAdapter = null;
                mPresenter.getlistUsingCoupon(commonId, pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response has arrived there is no page count, so the spinner is only
                // stopped.
                if (CommonUtils.isEmpty(response)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // pageNum counts from 1, so reaching getTotalPages() means the last page is
                // already shown.
                if (pageNum >= response.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    // The page number is raised before the request so the callback sees the page
                    // it is receiving; e.g. with 3 total pages, loads happen at pageNum 1 and 2,
                    // and at 3 the toast is shown.
                    pageNum++;
                    mPresenter.getlistUsingCoupon(commonId, pageNum, pageSize);
                }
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

    /**
     * Receives each page from the presenter, stops the refresh and load spinners, then either
     * redraws the existing adapter or builds one for this page and attaches it with a vertical
     * layout manager.
     */
    @Override
    public void setCouponCourseBean(listUsingCouponBean response, List<listUsingCouponBean.DataBean.ResultBean> result) {
        this.response = response;
        this.couponCourse_list = result;
        // Page 1 may come from pull-to-refresh or from onResume, so both indicators are stopped;
        // later pages only come from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is only told to redraw; the result list passed here is not handed to
        // it.
        if (seriesAdapter != null) {
            seriesAdapter.notifyDataSetChanged();
            return;
        }
        // The first item alone picks the layout for the whole list: series type 5 or 6 gives the
        // camp row, and any other type, or an empty page, gives the series row.
        if (!result.isEmpty() && (result.get(0).getSeriesType() == 5 || result.get(0).getSeriesType() == 6)) {//训练营
            seriesAdapter = new CommonAdapter<listUsingCouponBean.DataBean.ResultBean>(mContext, R.layout.item_home_camp_small2, result) {
                @Override
                protected void convert(ViewHolder holder, listUsingCouponBean.DataBean.ResultBean resultBean, int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                    TextView tv_enter = holder.itemView.findViewById(R.id.tv_enter);
                    TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                    TextView tv_stop = holder.itemView.findViewById(R.id.tv_stop);

                    GlideUtils.load_roundCorner(mContext, resultBean.getSeriesListImg(), img_pic, 5);
                    if (CommonUtils.isNotEmpty(resultBean.getSeriesTitle())) {
                        tv_title.setText(resultBean.getSeriesTitle());
                    }
                    // Counts above 9999 are shown in units of ten thousand with one decimal: 12345
                    // / 10000 = 1.2345, which the ".0" pattern formats as "1.2".
                    if (resultBean.getSeriesViewCount() > 9999) {
                        tv_studyNum.setText(new DecimalFormat(".0").format(resultBean.getSeriesViewCount() / 10000f) + "万人学习");
                    } else {
                        holder.setText(R.id.tv_studyNum, resultBean.getSeriesViewCount() + "人学习");
                    }
                    tv_Num.setText(resultBean.getUpdateNum() + "期");
                    // Only states 5, 4 and 2 set the button; any other state leaves the visibility
                    // and text that a recycled row already had.
                    if (resultBean.getState() == 5) {
                        tv_enter.setVisibility(View.GONE);
                        tv_stop.setVisibility(View.VISIBLE);
                    } else if (resultBean.getState() == 4) {
                        tv_enter.setVisibility(View.VISIBLE);
                        tv_stop.setVisibility(View.GONE);
                        tv_enter.setText("报名学习");
                    } else if (resultBean.getState() == 2) {
                        tv_enter.setVisibility(View.VISIBLE);
                        tv_stop.setVisibility(View.GONE);
                        tv_enter.setText("进入学习");
                    }

                    // The button and the whole row route the same way: when logged in, state 2
                    // opens the camp home page and every other state opens the introduction page;
                    // when not logged in, nothing is started here.
                    tv_enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SelectCouponCourse.this.isLogin()) {
                                if (resultBean.getState() == 4) {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else if (resultBean.getState() == 2) {
                                    Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });

                    // The click event is recorded before the login check, so it is counted even
                    // when no screen opens.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "PC_4_0077", null);
                            //跳转训练营详情
                            if (SelectCouponCourse.this.isLogin()) {
                                if (resultBean.getState() == 4) {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else if (resultBean.getState() == 2) {
                                    Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                }
            };
        } else {
            seriesAdapter = new CommonAdapter<listUsingCouponBean.DataBean.ResultBean>(mContext, R.layout.item_more_series, result) {
                @Override
                protected void convert(ViewHolder holder, listUsingCouponBean.DataBean.ResultBean resultBean, int position) {
                    // Only the last row shows the bottom spacer; the else branch resets it on
                    // recycled rows.
                    if (position == getItemCount() - 1) {
                        holder.setVisible(R.id.bottom_empty, true);
                    } else {
                        holder.setVisible(R.id.bottom_empty, false);
                    }
                    LinearLayout label_layout = holder.getView(R.id.label_layout);
                    // Rows are recycled, so old labels are removed before the new ones are added.
                    label_layout.removeAllViews();
                    if (CommonUtils.isNotEmpty(resultBean.getLabel())) {
                        // Labels and colours are paired by index, so the colour string must have
                        // at least as many comma-separated entries as the label string.
                        String label[] = resultBean.getLabel().split(",");
                        String labelColor[] = resultBean.getLabelColor().split(",");
                        for (int i = 0; i < label.length; i++) {
                            label_layout.addView(CommonUtils.newLabel(mContext, label[i], labelColor[i]));
                        }
                    }
                    TextView title = holder.getView(R.id.tv_title);
                    if (CommonUtils.isNotEmpty(resultBean.getSeriesTitle())) {
                        title.setText(Html.fromHtml(resultBean.getSeriesTitle()));
                    }
                    TextView des = holder.getView(R.id.tv_des);
                    if (CommonUtils.isNotEmpty(resultBean.getSeriesDetail())) {
                        des.setText(Html.fromHtml(resultBean.getSeriesDetail()));
                    } else {
                        // Cleared explicitly so that a recycled row does not keep another item's
                        // detail.
                        des.setText("");
                    }
                    ImageView img_pic = holder.itemView.findViewById(R.id.round_img);
                    ImageView series_play = holder.itemView.findViewById(R.id.series_play);
                    // Series type 2 hides the play icon with INVISIBLE, so the icon still takes up
                    // its space.
                    if (resultBean.getSeriesType() == 2) {
                        series_play.setVisibility(View.INVISIBLE);
                    } else {
                        series_play.setVisibility(View.VISIBLE);
                    }
                    GlideUtils.load_roundCorner(mContext, resultBean.getSeriesListImg(), img_pic, R.drawable.icon_default_home, 4);
                    if (resultBean.getSeriesViewCount() > 9999) {
                        holder.setText(R.id.tv_seeNum, new DecimalFormat(".0").format(resultBean.getSeriesViewCount() / 10000f) + "万人听过");
                    } else {
                        holder.setText(R.id.tv_seeNum, resultBean.getSeriesViewCount() + "人听过");
                    }
                    holder.setText(R.id.tv_update_class, "共" + resultBean.getTotalNum() + "讲");
                    // The free mark shows for a price of 0 or below.
                    holder.setVisible(R.id.series_free, resultBean.getSeriesPrice() <= 0);
                    // canPlay with type 0 is true only when the price is not above 0, so the audit
                    // icon shows for a paid series whose showLookNum is positive.
                    if (!canPlay(resultBean.getSeriesPrice(), 0) && resultBean.getShowLookNum() > 0) {
                        holder.setImageResource(R.id.series_audit, R.drawable.icon_home_audio_audit);
                        holder.setVisible(R.id.series_audit, true);
                    } else {
                        holder.setVisible(R.id.series_audit, false);
                    }
                    holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                        StatService.trackCustomKVEvent(mContext, "PC_4_0077", null);
                        // Product types 7 and 8 are routed by product type alone; for all other
                        // product types the series type decides, and series types other than 1, 2,
                        // 5 and 6 open nothing.
                        if (resultBean.getProductType() != 7 && resultBean.getProductType() != 8) {
                            if (resultBean.getSeriesType() == 5 || resultBean.getSeriesType() == 6) {
                                //训练营详情
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", resultBean.getSeriesId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                if (resultBean.getSeriesType() == 1) {
                                    //课程目录页
                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if (resultBean.getSeriesType() == 2) {
                                    Intent intent = new Intent(mContext, IntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            if (resultBean.getProductType() == 7) {
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", resultBean.getSeriesId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromType", "3");
                                bundle.putInt("seriesId", resultBean.getSeriesId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            };
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recy_.setLayoutManager(layoutManager);
        recy_.setAdapter(seriesAdapter);

    }

    /**
     * Runs on first show and on every return to this screen, so the list is reloaded from page 1
     * with a new adapter each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        seriesAdapter = null;
        mPresenter.getlistUsingCoupon(commonId, pageNum, pageSize);
    }

    /**
     * True when the price is not above 0 or type_series is 1; !(x > 0) is also true for NaN.
     */
    private boolean canPlay(double SeriesPrice, int type_series) {
        return !(SeriesPrice > 0) || type_series == 1;
    }
}
