/*
 * Shows search results for one search category together with a row of hot-search tags, and acts as
 * the view half of a presenter pair. initView asks the presenter for hot searches and stores the
 * query passed in the "text" argument. onResume and newSearch ask the presenter to search with
 * that query and the fixed value 3. The presenter answers through three callbacks: setData fills
 * the tag row and routes tag taps to detail screens, setResultBean rebuilds the result list, and
 * setEmpty swaps the list for a placeholder. search_text is shared by the search calls and by the
 * title highlighting in the list.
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
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.bean.searchSeriesBean;
import com.fenvovia.ycxsx.ctr.SearchResult_Fra3Ctr;
import com.fenvovia.ycxsx.pre.SearchResult_Fra3Pre;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;

/**
 * Fields marked with BindView are package-private so the generated SearchResult_Fra3_ViewBinding
 * can assign them directly, and they can only be used after that binding has run.
 */
public class SearchResult_Fra3 extends BaseFragment<SearchResult_Fra3Pre> implements SearchResult_Fra3Ctr.View {

    /**
     * Placeholder shown instead of the result list when setEmpty(true) is called.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.img_empty)
    ImageView img_empty;


    /**
     * Tag row of hot searches; every setData call replaces its click listener, and replaces its
     * adapter when the list is not empty.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.recy_)
    RecyclerView recy_;
    /**
     * Heading above the tag row, hidden when the hot list is empty.
     */
    @BindView(R.id.tv_hot_search)
    TextView tv_hot_search;

    /**
     * Current query, set from the "text" argument or by newSearch, sent to the presenter and
     * highlighted in result titles; it stays null until one of those supplies it.
     */
    String search_text;


    @Override
    public void initPresenter() {
        // Links the presenter back to this fragment so its callbacks setData, setResultBean and
        // setEmpty reach this view.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.searchresult_fra3_layout;
    }

    /**
     * The loading and error callbacks of the view contract are left empty, so no spinner or error
     * message is shown by this fragment.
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
    protected void initView() {
        // The hot-search request goes out before the arguments are read, since it does not depend
        // on the query.
        mPresenter.searchHot();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the "text" key, search_text keeps whatever value it already had.
            if (bundle.containsKey("text")) {
                search_text = bundle.getString("text");
            }
        }
    }

    /**
     * Lets a host screen rerun the search with a new query without recreating the fragment; the
     * outcome arrives through setResultBean or setEmpty.
     */
    public void newSearch(String text) {
        this.search_text = text;
        mPresenter.search(search_text, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Searching on every resume refreshes the results after returning from a detail screen,
        // using whatever search_text holds at that moment.
        mPresenter.search(search_text, 3);
    }

    @Override
    public void setData(final hotSearchdBean searchdBean) {
        // An empty hot list hides only the heading; the tag row keeps whatever adapter it had
        // before.
        if (searchdBean.getData().getHotList().size() > 0) {
            tv_hot_search.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<hotSearchdBean.DataBean.HotListBean>(searchdBean.getData().getHotList()) {

                @Override
                public View getView(FlowLayout parent, int position, final hotSearchdBean.DataBean.HotListBean s) {
                    // Each tag is a TextView inflated from tagflowlayout_tv with attachToRoot
                    // false, because the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tagflowlayout_tv,
                            flowlayout, false);
                    tv.setText(s.getSeriesTitle());
                    return tv;
                }
            });
        } else {
            tv_hot_search.setVisibility(View.GONE);
        }
        // The listener captures searchdBean, so position indexes the same list the adapter was
        // built from.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Taps start nothing unless isLogin() returns true.
                if (isLogin()) {
                    // productType 7 opens the audio catalog and 8 the video detail screen; any
                    // other productType falls through to seriesType. There, 1 opens the audio
                    // catalog, 2 opens the video catalog if isPay is 1 or the introduction
                    // otherwise, and 5 and 6 both open the camp homepage if isPay is 1 or the camp
                    // introduction otherwise. Other seriesType values start nothing. Example:
                    // productType 3, seriesType 5, isPay 0 leads to
                    // TrainingCampIntroductionActivity.
                    if (searchdBean.getData().getHotList().get(position).getProductType() == 7 || searchdBean.getData().getHotList().get(position).getProductType() == 8) {
                        if (searchdBean.getData().getHotList().get(position).getProductType() == 7) {
                            Intent i = new Intent(getActivity(), NewAudioCatalog.class);
                            Bundle b = new Bundle();
                            b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            i.putExtras(b);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle b = new Bundle();
                            // Only the video detail route adds fromType, here the string "3";
                            // every route passes the item id as seriesId.
                            b.putString("fromType", "3");
                            b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            i.putExtras(b);
                            startActivity(i);
                        }
                    } else {
                        if (searchdBean.getData().getHotList().get(position).getSeriesType() == 1) {
                            Intent i = new Intent(getActivity(), NewAudioCatalog.class);
                            Bundle b = new Bundle();
                            b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            i.putExtras(b);
                            startActivity(i);
                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 2) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent i = new Intent(getActivity(), NewVideoCatalog.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                i.putExtras(b);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(getActivity(), IntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                i.putExtras(b);
                                startActivity(i);
                            }


                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 5) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent i = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                i.putExtras(b);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                i.putExtras(b);
                                startActivity(i);
                            }


                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 6) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent i = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                i.putExtras(b);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                i.putExtras(b);
                                startActivity(i);
                            }

                        }
                    }
                }
                // The return value is false on every path, whether or not a screen was opened.
                return false;
            }
        });
    }

    @Override
    public void setResultBean(final searchSeriesBean resultBean) {
        // A new adapter and layout manager are created for each result set, so the list is rebuilt
        // from the top rather than updated in place; item_home_camp_small2 supplies the views
        // looked up in convert.
        CommonAdapter adapter = new CommonAdapter<searchSeriesBean.DataBean>(getActivity(), R.layout.item_home_camp_small2,
                resultBean.getData()) {

            @Override
            protected void convert(final ViewHolder holder, final searchSeriesBean.DataBean dataBean, final int position) {
                ImageView pic = holder.itemView.findViewById(R.id.img_pic);
                TextView title = holder.itemView.findViewById(R.id.tv_title);
                TextView num = holder.itemView.findViewById(R.id.tv_Num);
                TextView enter = holder.itemView.findViewById(R.id.tv_enter);
                TextView studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                TextView stop = holder.itemView.findViewById(R.id.tv_stop);

                // The cover image is loaded through GlideUtils with rounded corners, passing 5 as
                // the corner argument.
                GlideUtils.load_roundCorner(mContext, dataBean.getSeriesListImg(), pic, 5);
                String seriesTitle = dataBean.getSeriesTitle();
                // Every occurrence of the query in the title is wrapped in a green font tag, and
                // the text is then parsed with Html.fromHtml. Example: query "ab" and title
                // "abcab" give two highlighted parts.
                if (seriesTitle.contains(search_text)) {
                    String search = "<font color='#1fdc84'>" + search_text + "</font>";
                    seriesTitle = seriesTitle.replace(search_text, search);
                }
                title.setText(Html.fromHtml(seriesTitle));


                // Counts above 9999 are shown in units of ten thousand with one decimal. Example:
                // 12345 / 10000 = 1.2345, which the ".0" pattern formats as "1.2" before the
                // suffix. 9999 and below print the plain count.
                if (dataBean.getSeriesViewCount() > 9999) {
                    DecimalFormat df = new DecimalFormat(".0");
                    studyNum.setText(df.format(((float) dataBean.getSeriesViewCount()) / 10000) + "万人学习");
                } else {
                    // holder.setText writes to the same tv_studyNum view that the other branch
                    // sets directly.
                    holder.setText(R.id.tv_studyNum, dataBean.getSeriesViewCount() + "人学习");
                }

                num.setText(dataBean.getUpdateNum() + "期");
                // The state decides which of the enter and stop views shows: 5 shows the stop
                // label, while 4 and 2 show the enter button with different text. Any other state
                // leaves the visibility and text of both views as they were.
                if (dataBean.getState() == 5) {
                    //停止更新
                    enter.setVisibility(View.GONE);
                    stop.setVisibility(View.VISIBLE);
                } else if (dataBean.getState() == 4) {//待开始
                    enter.setVisibility(View.VISIBLE);
                    stop.setVisibility(View.GONE);
                    enter.setText("报名学习");
                } else if (dataBean.getState() == 2) {
                    enter.setVisibility(View.VISIBLE);
                    stop.setVisibility(View.GONE);
                    enter.setText("进入学习");
                    //学习中
                }

                // The enter button routes only when isLogin() returns true: state 2 opens the camp
                // homepage, and any other state, 4 included, opens the camp introduction, each
                // passing the item id as seriesId.
                enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            // State 4 and the final else start the same screen; the separate
                            // branch only spells out the pending-start case.
                            if (dataBean.getState() == 4) {
                                Intent i = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", dataBean.getId());
                                i.putExtras(b);
                                mContext.startActivity(i);
                            } else if (dataBean.getState() == 2) {
                                Intent i = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", dataBean.getId());
                                i.putExtras(b);
                                mContext.startActivity(i);
                            } else {
                                Intent i = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", dataBean.getId());
                                i.putExtras(b);
                                mContext.startActivity(i);
                            }
                        }
                    }
                });
                // Uses the same routing as the enter button, so a tap anywhere on the row behaves
                // like pressing it; mContext is the context the adapter was given, here
                // getActivity().
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            if (dataBean.getState() == 4) {
                                Intent i = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", dataBean.getId());
                                i.putExtras(b);
                                mContext.startActivity(i);
                            } else if (dataBean.getState() == 2) {
                                Intent i = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", dataBean.getId());
                                i.putExtras(b);
                                mContext.startActivity(i);
                            } else {
                                Intent i = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("seriesId", dataBean.getId());
                                i.putExtras(b);
                                mContext.startActivity(i);
                            }
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // Only defers to the superclass.
                super.onBindViewHolder(holder, position);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy_.setLayoutManager(manager);
        recy_.setAdapter(adapter);
    }

    @Override
    public void setEmpty(Boolean empty) {
        // Exactly one of the placeholder and the list is visible after each call.
        if (empty) {
            layout_empty.setVisibility(View.VISIBLE);
            recy_.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            recy_.setVisibility(View.VISIBLE);

        }
    }
}
