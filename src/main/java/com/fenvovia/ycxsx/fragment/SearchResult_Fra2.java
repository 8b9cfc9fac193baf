/*
 * Fragment that shows search results and a hot-search tag list, with taps opening course pages.
 * initView asks the presenter for the hot list and reads the search term from the "text" argument.
 * onResume and newSearch run presenter.search with that term. The presenter calls back into
 * setData (tags), setResultBean (result list) and setEmpty (empty-state toggle). Both tag taps and
 * result-row taps do nothing unless isLogin() is true, and the target activity depends on
 * productType, seriesType, isPay and, for result rows, the price. The search_text field is shared
 * between the search calls and the keyword highlighting done when rows bind.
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

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.bean.searchSeriesBean;
import com.fenvovia.ycxsx.ctr.SearchResult_Fra2Ctr;
import com.fenvovia.ycxsx.pre.SearchResult_Fra2Pre;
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
 * View half of the SearchResult_Fra2Ctr contract: the presenter supplied through BaseFragment
 * fetches the data and pushes it back through the overridden View methods below.
 */
public class SearchResult_Fra2 extends BaseFragment<SearchResult_Fra2Pre> implements SearchResult_Fra2Ctr.View {

    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.recy_)
    RecyclerView recy_;
    @BindView(R.id.tv_hot_search)
    TextView tv_hot_search; //热门搜索
    /**
     * Set from the "text" argument or by newSearch. Read both when a search is sent and later when
     * each result row binds, so highlighting uses whatever term the field holds at bind time.
     */
    String search_text;  //搜索的关键字

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, so its callbacks reach setData,
        // setResultBean and setEmpty.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.searchresult_fra2_layout;
    }

    @Override
    protected void initView() {

        // The hot list does not depend on the search term, so it is requested once per view setup,
        // before the term is read.
        mPresenter.searchHot(); //加载热门搜索
        Bundle arguments = getArguments();
        // Only the "text" key is read; without it, search_text keeps its current value.
        if (arguments!=null&&arguments.containsKey("text")){ //获取传过来的搜索关键字
            search_text = arguments.getString("text");
        }
    }

    /**
     * Entry point for a fresh search on an existing fragment. It updates the field before
     * searching, so rows bound from the new result highlight the new term.
     */
    public void newSearch(String text) {
        search_text = text;
        mPresenter.search(search_text, 2); //更新数据内容
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a course page, so the list is re-fetched
        // for the current term. The 2 is passed through to the presenter unchanged, as in
        // newSearch.
        mPresenter.search(search_text, 2); //更新数据内容
    }

    /**
     * This callback and the next two have empty bodies, so loading and error notices from the
     * presenter change nothing on screen.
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
    public void setData(final hotSearchdBean searchdBean) {//热门搜索
        // A new TagAdapter is installed only when the list has items; when it is empty, only the
        // header is hidden.
        if (searchdBean.getData().getHotList().size() > 0) {
            tv_hot_search.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<hotSearchdBean.DataBean.HotListBean>(searchdBean.getData().getHotList()) {
                @Override
                public View getView(FlowLayout parent, int position, hotSearchdBean.DataBean.HotListBean s) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tagflowlayout_tv,
                            flowlayout, false);
                    // Each tag is a fresh TextView inflated from tagflowlayout_tv, showing only
                    // the series title.
                    tv.setText(s.getSeriesTitle());
                    return tv;
                }
            });
        }else {
            tv_hot_search.setVisibility(View.GONE);
        }

        // The listener indexes the same hotList the adapter was built from, so a tag's position
        // maps directly to its list item.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() { //点击标签进入对应的课程页面
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps while not logged in fall straight through to the return without navigating.
                if (isLogin()) {
                    // productType 7 or 8 is checked before seriesType, so for those two products
                    // seriesType and isPay are ignored.
                    if (searchdBean.getData().getHotList().get(position).getProductType()==7 ||
                            searchdBean.getData().getHotList().get(position).getProductType()==8){

                        // Type 7 opens NewAudioCatalog. Type 8 opens NewVideoDetailActivity with
                        // fromType "3". Both pass only seriesId.
                        if (searchdBean.getData().getHotList().get(position).getProductType()==7){
                            Intent intent2 = new Intent(getActivity(), NewAudioCatalog.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                        }else {
                            Intent intent2 = new Intent(getActivity(), NewVideoDetailActivity.class);//进入视频详情
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("fromType", "3");//进入函授详情课程
                            bundle2.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                        }

                    }else {
                        // For other products the page is chosen by seriesType. 1 always opens
                        // NewAudioCatalog. 2 opens NewVideoCatalog when isPay is 1, otherwise
                        // IntroductionActivity. 5 and 6 both go to TrainingCampHomepageActivity
                        // when paid and TrainingCampIntroductionActivity when not. Any other
                        // seriesType does nothing.
                        if (searchdBean.getData().getHotList().get(position).getSeriesType() == 1) {
                            Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 2) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent intent2 = new Intent(getActivity(), NewVideoCatalog.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent2.putExtras(bundle2);
                                startActivity(intent2);
                            } else {
                                Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }else if (searchdBean.getData().getHotList().get(position).getSeriesType()==5){ //训练营 没有订阅 去介绍页
                            if (searchdBean.getData().getHotList().get(position).getIsPay()==1){ //有订阅 去分章节页
                                Intent intent = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }else if (searchdBean.getData().getHotList().get(position).getSeriesType()==6){ //函授 没有订阅去介绍页
                            if (searchdBean.getData().getHotList().get(position).getIsPay()==1){ //有订阅去分章节页
                                Intent intent = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void setResultBean(searchSeriesBean dataBeans) { //搜索结果
        // A new adapter over the full result list is built on every call, replacing the previous
        // list instead of appending to it.
        CommonAdapter<searchSeriesBean.DataBean> searchYeilei = new CommonAdapter<searchSeriesBean.DataBean>(getActivity(),
                R.layout.item_more_series2, dataBeans.getData()) {
            @Override
            protected void convert(ViewHolder holder, final searchSeriesBean.DataBean dataBean, int position) {

                // Only the final row shows the bottom spacer. For example, with 5 results only
                // position 4 shows it. The else branch is needed because recycled holders keep
                // their old visibility.
                if (position == getItemCount() - 1) {
                    holder.setVisible(R.id.bottom_empty, true);
                } else {
                    holder.setVisible(R.id.bottom_empty, false);
                }

                LinearLayout linearLayout = holder.getView(R.id.label_layout);
                // Recycled rows still hold the previous item's labels, so they are cleared before
                // new ones are added.
                linearLayout.removeAllViews();
                // label and labelColor are parallel comma-separated lists paired by index. For
                // example, "New,Hot" with "#f00,#0f0" makes two labels, New in #f00 and Hot in
                // #0f0. labelColor must therefore hold at least as many entries as label.
                if (CommonUtils.isNotEmpty(dataBean.getLabel())) {
                    String[] split = dataBean.getLabel().split(",");
                    String[] split1 = dataBean.getLabelColor().split(",");
                    for (int i = 0; i < split.length; i++) {
                        linearLayout.addView(CommonUtils.newLabel( mContext, split[i], split1[i]));
                    }
                }
                TextView view = holder.getView(R.id.tv_title);
                String seriesTitle=dataBean.getSeriesTitle();

                // String.replace wraps every exact, case-sensitive occurrence in a font tag. For
                // example, "Java Basics" searched with "Java" becomes "<font
                // color='#1fdc84'>Java</font> Basics", which Html.fromHtml then renders coloured.
                // Titles without a match still go through fromHtml.
                if (seriesTitle.contains(search_text)){//区域变色模块
                    String highlightedKeyword="<font color='#1fdc84'>" + search_text + "</font>";
                    seriesTitle= seriesTitle.replace(search_text,highlightedKeyword);
                }
                view.setText(Html.fromHtml(seriesTitle));

                TextView view1 = holder.getView(R.id.tv_des);
                String seriesDetail= dataBean.getSeriesDetail();
                // Same highlighting as the title, applied to the description text.
                if (seriesDetail.contains(search_text)){//区域变色模块
                    String highlightedKeyword="<font color='#1fdc84'>" + search_text + "</font>";
                    seriesDetail= seriesDetail.replace(search_text,highlightedKeyword);
                }
                view1.setText(Html.fromHtml(seriesDetail));

                ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                ImageView series_play = holder.itemView.findViewById(R.id.series_play);

                // seriesType 2 hides the play icon with INVISIBLE, which keeps its space so the
                // row layout does not shift. All other types show it.
                if (dataBean.getSeriesType() == 2) {
                    series_play.setVisibility(View.INVISIBLE);
                } else {
                    series_play.setVisibility(View.VISIBLE);
                }
                GlideUtils.load_roundCorner(mContext, dataBean.getSeriesListImg(), imageView, R.drawable.icon_default_home, 4);

                // Counts above 9999 are shown in units of 10,000 with one decimal. For example,
                // 12345 becomes 1.2345f and is formatted as "1.2", giving "1.2万人听过". A count of
                // 9999 stays as "9999人听过".
                if (dataBean.getSeriesViewCount() > 9999) {
                    holder.setText(R.id.tv_seeNum, new DecimalFormat(".0").format(dataBean.getSeriesViewCount() / 10000f) + "万人听过");
                } else {
                    holder.setText(R.id.tv_seeNum, dataBean.getSeriesViewCount() + "人听过");
                }
                // The free and audit badges in the shared row layout are always hidden in search
                // results.
                holder.setVisible(R.id.series_free, false);
                holder.setVisible(R.id.series_audit, false);

                holder.itemView.findViewById(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            // Before navigating, one Maidian_Info is handed to
                            // MaiDianHelper.Add_data. It carries device MAC, user id, series id,
                            // isPay and the current time in milliseconds alongside the fixed
                            // strings.
                            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0008", "3", "搜索结果",
                                    "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", dataBean.getId() + "",
                                    "",
                                    dataBean.getIsPay() + "", "", "", System.currentTimeMillis() + ""));

                            // Except for products 7 and 8, canPlay decides between content pages
                            // and intro or catalog pages, and seriesType 2 picks the video
                            // variant. For example, price 0 with seriesType 2 opens
                            // NewVideoDetailActivity with fromType "1". A priced, unpaid audio
                            // series opens NewAudioCatalog.
                            if (dataBean.getProductType() != 7 && dataBean.getProductType() != 8) {  //不是函授以及实操订阅
                                if (SearchResult_Fra2.this.canPlay(dataBean.getSeriesPrice(), dataBean.getIsPay())) {
                                    if (dataBean.getSeriesType() == 2) {
                                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", dataBean.getId());
                                        bundle.putInt("courseId", dataBean.getCourseId());
                                        bundle.putString("fromType", "1");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", dataBean.getId());
                                        bundle.putInt("courseId", dataBean.getCourseId());
                                        // Only the audio-detail path tags its origin with "from";
                                        // the video path uses fromType instead.
                                        bundle.putString("from","SearchResult_Fra2");

                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    if (dataBean.getSeriesType() == 2) {
                                        Intent intent = new Intent(mContext, IntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", dataBean.getId());
                                        bundle.putInt("courseId", dataBean.getCourseId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", dataBean.getId());
                                        bundle.putInt("courseId", dataBean.getCourseId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            } else {
                                // Matches the hot-tag routing for products 7 and 8, but each
                                // Intent here also carries courseId.
                                if (dataBean.getProductType() == 7) { //实操
                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getId());
                                    bundle.putInt("courseId", dataBean.getCourseId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent2 = new Intent(getActivity(), NewVideoDetailActivity.class);//进入视频详情
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("fromType", "3");//进入函授详情课程
                                    bundle2.putInt("seriesId", dataBean.getId());
                                    bundle2.putInt("courseId", dataBean.getCourseId());
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                }

                            }
                        }
                    }
                });
            }
        };

        // Vertical, non-reversed layout; a new manager is set together with each new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_.setLayoutManager(layoutManager);
        recy_.setAdapter(searchYeilei);
    }

    @Override
    public void setEmpty(Boolean b) {
        if (b) {
            layout_empty.setVisibility(View.VISIBLE);
            recy_.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            recy_.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false only for a priced series that is not paid. For example, price 0 with any isPay
     * gives true, price 9.9 with isPay 0 gives false, and price 9.9 with isPay 1 gives true. A
     * negative price counts as free.
     */
    private boolean canPlay(double money, int isPay) {
        if (money > 0 && isPay != 1) {
            return false;
        } else {
            return true;
        }
    }
}
