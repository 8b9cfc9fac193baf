/*
 * Shows a search page with hot-search tags in a flow layout and a vertical list of matching
 * series; tapping a tag or a row opens a catalog, detail, introduction or training-camp screen.
 * The presenter drives it. initView asks for hot searches, and onResume and newSearch ask for page
 * 1 of results for search_text. The presenter answers through setData, setResultBean and setEmpty.
 * search_text is shared state: it is both the query and the text highlighted in each result row,
 * so it has to be set before results bind. Access to priced series is judged by canPlay from price
 * and isPay, and taps on tags or rows do nothing unless isLogin() returns true.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.bean.searchSeriesBean;
import com.fenvovia.ycxsx.ctr.SearchResult_Fra1Ctr;
import com.fenvovia.ycxsx.pre.SearchResult_Fra1Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;

/**
 * 搜索结果
 */
public class SearchResult_Fra1 extends BaseFragment<SearchResult_Fra1Pre> implements SearchResult_Fra1Ctr.View {

    /**
     * Shown in place of the result list when setEmpty(true) is called.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Holds the hot-search tags; both its adapter and its click listener are replaced on every
     * setData call.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowlayout;

    /**
     * Result list; it gets a fresh layout manager and adapter each time setResultBean runs.
     */
    @BindView(R.id.recy_)
    RecyclerView recy_;

    /**
     * Header for the tag area; it is hidden whenever the hot list comes back empty.
     */
    @BindView(R.id.tv_hot_search)
    TextView tv_hot_search;

    /**
     * Current query, taken from the "text" argument or from newSearch. It is sent to the presenter
     * and also highlighted inside result titles and descriptions.
     */
    String search_text;

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view so its callbacks reach setData,
        // setResultBean and setEmpty.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.searchresult_fra1_layout;
    }

    @Override
    protected void initView() {
        // Hot searches are requested before the argument is read because they do not depend on
        // search_text.
        mPresenter.searchHot();
        Bundle bundle = getArguments();
        // search_text stays null when there are no arguments or no "text" key. No search is
        // started here; the first one runs in onResume.
        if(bundle != null){
            if(bundle.containsKey("text")){
                search_text = bundle.getString("text");
            }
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

    /**
     * Replaces the query and asks again for page 1, so a new search always restarts from the first
     * page.
     */
    public void newSearch(String text) {
        search_text = text;
        mPresenter.search(search_text, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so the results are fetched again after
        // returning from any screen opened here.
        mPresenter.search(search_text, 1);
    }

    @Override
    public void setData(hotSearchdBean searchdBean) {
        // Only a non-empty hot list installs a new adapter. With an empty list the header hides,
        // but the layout keeps whatever adapter it had before.
        if (searchdBean.getData().getHotList().size() > 0) {
            tv_hot_search.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<hotSearchdBean.DataBean.HotListBean>(searchdBean.getData().getHotList()) {
                @Override
                public View getView(FlowLayout parent, int position, hotSearchdBean.DataBean.HotListBean s) {
                    // Inflated with attachToRoot false so that the flow layout can add the
                    // returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.tagflowlayout_tv, flowlayout, false);
                    tv.setText(s.getSeriesTitle());
                    return tv;
                }
            });
        } else {
            tv_hot_search.setVisibility(View.GONE);
        }

        // The listener looks up the tapped item by position in the searchdBean captured here, so
        // positions must match the list the adapter was built from.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!isLogin()) return false;
                // productType 7 or 8 is checked before seriesType: 7 opens the audio catalog, and
                // 8 opens the video detail screen with fromType "3". Otherwise seriesType decides.
                // 1 opens the audio catalog. 2 opens the video catalog if isPay is 1, else the
                // introduction. 5 and 6 open the training-camp homepage if isPay is 1, else its
                // introduction. Any other seriesType opens nothing.
                if (searchdBean.getData().getHotList().get(position).getProductType() == 7 ||
                        searchdBean.getData().getHotList().get(position).getProductType() == 8) {
                    if (searchdBean.getData().getHotList().get(position).getProductType() == 7) {
                        Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        // Every target screen gets the item id under the key "seriesId".
                        bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromType", "3");
                        bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    if (searchdBean.getData().getHotList().get(position).getSeriesType() == 1) {
                        Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 2) {
                        if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                            //视频课程
                            Intent intent = new Intent(getActivity(), NewVideoCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            //视频课程简介
                            Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 5) {
                        if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                            //已支付课程-训练营
                            Intent intent = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 6) {
                        if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                            Intent intent = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }

                // Returns false after every branch, including the ones where a screen was opened.
                return false;
            }
        });
    }

    @Override
    public void setResultBean(searchSeriesBean dataBeans) {
        // A new adapter is built over dataBeans.getData() on each call. convert binds one row at a
        // time, and rows are recycled, so every view it touches is set in both branches.
        CommonAdapter commonAdapter = new CommonAdapter<searchSeriesBean.DataBean>(getActivity(), R.layout.item_more_series, dataBeans.getData()) {
            @Override
            protected void convert(ViewHolder holder, searchSeriesBean.DataBean dataBean, int position) {
                // Only the last row shows the bottom spacer, which pads the end of the list.
                if (position == getItemCount() - 1) {
                    holder.setVisible(R.id.bottom_empty, true);
                } else {
                    holder.setVisible(R.id.bottom_empty, false);
                }

                LinearLayout view_label_layout = holder.getView(R.id.label_layout);
                // Cleared first because a recycled row may still hold the labels of another item.
                view_label_layout.removeAllViews();
                if (CommonUtils.isNotEmpty(dataBean.getLabel())) {
                    // label and labelColor are comma lists paired by index, so "A,B" with "c1,c2"
                    // gives label A in c1 and label B in c2. labelColor must have at least as many
                    // entries as label.
                    String[] string_t = dataBean.getLabel().split(",");
                    String[] string_t_color = dataBean.getLabelColor().split(",");
                    for (int i = 0; i < string_t.length; i++) {
                        TextView tv_text1 = CommonUtils.newLabel(mContext, string_t[i], string_t_color[i]);
                        view_label_layout.addView(tv_text1);
                    }
                }

                TextView view_tv_title = holder.getView(R.id.tv_title);

                String seriesTitle = dataBean.getSeriesTitle();
                // Every occurrence of search_text is wrapped in a font tag, and Html.fromHtml then
                // renders it. For example, the query "ab" in the title "abc ab" colors both
                // occurrences. Titles without a match still pass through fromHtml, so any markup
                // already in them is rendered too.
                if (seriesTitle.contains(search_text)) {
                    String spanningStr = "<font color='#1fdc84'>" + search_text + "</font>";
                    seriesTitle = seriesTitle.replace(search_text, spanningStr);
                }

                view_tv_title.setText(Html.fromHtml(seriesTitle));

                TextView tv_des = holder.getView(R.id.tv_des);

                // The description is highlighted the same way as the title.
                String seriesDetail = dataBean.getSeriesDetail();
                if (seriesDetail.contains(search_text)) {
                    String spanningStr = "<font color='#1fdc84'>" + search_text + "</font>";
                    seriesDetail = seriesDetail.replace(search_text, spanningStr);
                }

                tv_des.setText(Html.fromHtml(seriesDetail));

                ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                ImageView img_play = holder.itemView.findViewById(R.id.series_play);
                // seriesType 2 hides the play icon with INVISIBLE rather than GONE, so the row
                // layout does not shift.
                if (dataBean.getSeriesType() == 2) {
                    img_play.setVisibility(View.INVISIBLE);
                } else {
                    img_play.setVisibility(View.VISIBLE);
                }

                GlideUtils.load_roundCorner(mContext, dataBean.getSeriesListImg(), imageView,
                        R.drawable.icon_default_home, 4);
                // Counts above 9999 are shown in units of ten thousand with one decimal: 12345
                // becomes 1.2345, which formats as "1.2" followed by the 万 suffix, and 10000 gives
                // "1.0". Smaller counts print whole, e.g. 9999.
                if (dataBean.getSeriesViewCount() > 9999) {
                    DecimalFormat df = new DecimalFormat(".0");
                    holder.setText(R.id.tv_seeNum, df.format((float) dataBean.getSeriesViewCount() / 10000) + "万人听过");
                } else {
                    holder.setText(R.id.tv_seeNum, dataBean.getSeriesViewCount() + "人听过");
                }
                holder.setText(R.id.tv_update_class, "共" + dataBean.getTotalNum() + "讲");
                // The free badge shows when the price is zero or below.
                holder.setVisible(R.id.series_free, dataBean.getSeriesPrice() <= 0);
                // The audit icon shows only for series that canPlay rejects (priced and unpaid)
                // and whose showLookNum is above zero.
                if (!canPlay(dataBean.getSeriesPrice(), dataBean.getIsPay()) && dataBean.getShowLookNum() > 0) {
                    holder.setImageResource(R.id.series_audit, R.drawable.icon_home_audio_audit);
                    holder.setVisible(R.id.series_audit, true);
                } else {
                    holder.setVisible(R.id.series_audit, false);
                }
                holder.itemView.findViewById(R.id.layout_item).setOnClickListener(view -> {
                    if (!isLogin()) return;
                    // A tracking record is built and handed to MaiDianHelper before any
                    // navigation. It carries the series id, isPay and the current time in
                    // milliseconds.
                    Maidian_Info maidian_info = new Maidian_Info("HP_3_0008"
                            , "3", "搜索结果", "2", SPOperation.getMac(mContext)
                            , "" + SPOperation.getUID(mContext), "" + dataBean.getId(), ""
                            , "" + dataBean.getIsPay(), "", "", "" + System.currentTimeMillis());
                    MaiDianHelper.getInstance().Add_data(mContext, maidian_info);

                    // productType 7 or 8 is routed the same way as in the hot-tag listener, ahead
                    // of any price check.
                    if (dataBean.getProductType() == 7 || dataBean.getProductType() == 8) {
                        if (dataBean.getProductType() == 7) {
                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", dataBean.getId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromType", "3");
                            bundle.putInt("seriesId", dataBean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // Playable video opens NewVideoCatalog. Unplayable video opens
                        // IntroductionActivity instead. Audio opens NewAudioCatalog in both cases.
                        if (canPlay(dataBean.getSeriesPrice(), dataBean.getIsPay())) {
                            if (dataBean.getSeriesType() == 2) {
                                Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", dataBean.getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                // Audio is routed only when MyApp's audio binder passes
                                // CommonUtils.isNotEmpty. Otherwise the tap records the tracking
                                // event but opens nothing.
                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                                    if (MyApp.getAudioBinder().isPlaying()) {
                                        //有音频正在播放
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == dataBean.getId()) {
                                            //点进当前播放音频课程目录
                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", dataBean.getId());
                                            // When this series is the one currently playing, the
                                            // playing track's id goes in as "courseId" with type
                                            // "2". Every other audio case sends type "1" and no
                                            // courseId.
                                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                            bundle.putString("type", "2");
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", dataBean.getId());
                                            bundle.putString("type", "1");
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", dataBean.getId());
                                        bundle.putString("type", "1");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            // This unplayable branch repeats the playable audio routing; only the
                            // video target differs.
                            if (dataBean.getSeriesType() == 2) {
                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", dataBean.getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                                    if (MyApp.getAudioBinder().isPlaying()) {
                                        //有音频正在播放
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == dataBean.getId()) {
                                            //点进当前播放音频课程目录
                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", dataBean.getId());
                                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                            bundle.putString("type", "2");
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", dataBean.getId());
                                            bundle.putString("type", "1");
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", dataBean.getId());
                                        bundle.putString("type", "1");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };

        // Vertical and not reversed, so items appear in the order the presenter supplied.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_.setLayoutManager(linearLayoutManager);
        recy_.setAdapter(commonAdapter);
    }

    @Override
    public void setEmpty(Boolean isEmpty) {
        // Exactly one of the empty view and the list is visible after each call.
        if (isEmpty) {
            layout_empty.setVisibility(View.VISIBLE);
            recy_.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            recy_.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the price is zero or below, or when isPay is 1. For example, (9.9, 0)
     * gives false, (9.9, 1) gives true and (0, 0) gives true.
     */
    private boolean canPlay(double seriesPrice, int isPay) {
        if (seriesPrice > 0) {
            if (isPay == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
