/*
 * Shows a training-camp credit leaderboard for one class and series, with the user's own rank as a
 * header row, plus a paged credit-detail dialog and a shareable achievement card. Loading starts
 * with mPresenter.getMyCredit. When setmyCredit receives a code "200" bean with data, it requests
 * the leaderboard page and the share data; otherwise it shows the empty view. setData builds the
 * list adapter and header on the first page and on later pages only notifies the adapter, so a
 * full rebuild needs pageNum set to 1 and headerAndFooterAdapter set to null first. The detail
 * dialog stores its views in del_* fields that setcreditDetailBean reads, and cancelling the
 * dialog clears them so late results are dropped.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;
import com.fenvovia.ycxsx.bean.creditDetailBean;
import com.fenvovia.ycxsx.bean.creditListBean;
import com.fenvovia.ycxsx.bean.myCreditBean;
import com.fenvovia.ycxsx.bean.shareAchievementBean;
import com.fenvovia.ycxsx.ctr.TrainingCampListCtr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampListPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.File;
import java.util.List;

/**
 * The fragment is the View side of TrainingCampListCtr. The bean fields below hold the latest
 * response of each request, and click handlers and dialogs read them from there rather than having
 * them passed in.
 */
public class TrainingCampList extends BaseFragment<TrainingCampListPre> implements TrainingCampListCtr.View {


    /**
     * Series id taken from the homepage bean. It is sent with every credit and leaderboard
     * request, and its string form is the key for the once-a-day auto share.
     */
    public int seriesId;
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nest_Empty)
    NestedScrollView nest_Empty;
    /**
     * Latest leaderboard rows handed to setData. The row adapter is built over the list given on
     * the call that builds it.
     */
    private List<creditListBean.DataBean.ResultBean> camplist;
    private CommonAdapter<creditListBean.DataBean.ResultBean> campListAdapter;
    /**
     * 1-based leaderboard page. setmyCredit sends it to getData, so its value when getMyCredit is
     * called decides which page loads.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Doubles as a built flag. While it is non-null, setData only calls notifyDataSetChanged; when
     * it is null, the next setData rebuilds both the row adapter and the header from myCreditBean.
     */
    private HeaderAndFooterWrapper<creditListBean.DataBean.ResultBean> headerAndFooterAdapter;
    /**
     * Holds whichever dialog was shown last, detail or share. Each dialog's close icon dismisses
     * through this field.
     */
    private XXDialog xxDialog;
    /**
     * Filled in when the detail dialog's layout is converted and set back to null on cancel.
     * setcreditDetailBean returns early while this or del_recyclerView is null.
     */
    private SmartRefreshLayout del_mRefreshLayout;
    private RecyclerView del_recyclerView;
    private List<creditDetailBean.DataBean.ResultBean> detail_list;
    private CommonAdapter<creditDetailBean.DataBean.ResultBean> detailListAdapter;
    /**
     * 1-based page of the credit detail list. It is reset to 1 when the dialog opens, is refreshed
     * or is cancelled.
     */
    private int del_pageNum = 1;
    private int del_pageSize = 10;
    private creditListBean creditListBean;
    private myCreditBean myCreditBean;
    private creditDetailBean detailBean;
    private shareAchievementBean achievementBean;
    /**
     * True once auto_showShare has opened the share card in this fragment instance. Later calls
     * then return at once, even if the stored day has changed.
     */
    private Boolean auto_showShare = false;
    private CommonAdapter<creditDetailBean.DataBean.ResultBean.RecordsBean> detailListItemAdapter;
    private ImageView img_empty;

    @Override
    public void initPresenter() {
        // Links this fragment to the presenter as its view. Results come back through the set...
        // callbacks below.
        mPresenter.setVM(this);
    }

    TrainingCampHomepageBean response;

    @Override
    protected void initView() {
        // The bean arrives under the "data" key. Without it, or with an empty series id, no
        // request is made, but the listeners are still attached.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                response = (TrainingCampHomepageBean) bundle.getSerializable("data");
                if (CommonUtils.isNotEmpty(response.getData().getSeriesId())) {
                    seriesId = response.getData().getSeriesId();
                    mPresenter.getMyCredit(response.getData().getCampClassId(), seriesId);
                }
            }
        }

        addlistener();
    }

    public void setNewData(TrainingCampHomepageBean response) {
        this.response=response;
        // Unlike initView, this also requires a non-empty campClassId before reloading. Resetting
        // pageNum and nulling the wrapper makes the next setData rebuild the header for the new
        // data instead of just notifying the old adapter.
        if (CommonUtils.isNotEmpty(response.getData().getSeriesId())&&CommonUtils.isNotEmpty(this.response.getData().getCampClassId())) {
            seriesId = response.getData().getSeriesId();
            pageNum = 1;
            headerAndFooterAdapter=null;
            mPresenter.getMyCredit(this.response.getData().getCampClassId(), seriesId);
        }
    }

    private void addlistener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as setNewData: back to page 1 with a null wrapper, so setData
                // rebuilds the list and header instead of refreshing the old adapter.
                pageNum = 1;
                headerAndFooterAdapter=null;
                mPresenter.getMyCredit(response.getData().getCampClassId(), seriesId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // No leaderboard page has arrived yet, so there is no total page count to compare
                // against.
                if (CommonUtils.isEmpty(creditListBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }

                // Paging stops when the page just loaded reaches the server's total page count.
                // Before that, the next page is requested with the same class and series.
                if (pageNum >= creditListBean.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    // Example: with pageNum 2 and getTotalPages() 3, pageNum becomes 3 and the
                    // request goes out; the next pull finds 3 >= 3 and stops. The request goes
                    // through getMyCredit, so the user's own credit is fetched again before
                    // setmyCredit asks for the page.
                    pageNum = pageNum + 1;
                    mPresenter.getMyCredit(response.getData().getCampClassId(), seriesId);
                }
            }
        });

    }

    @Override
    public void setData(creditListBean creditListBean, List<creditListBean.DataBean.ResultBean> camplist) {
        // Both fields are replaced on every page. Header content is read from myCreditBean, which
        // setmyCredit stored before requesting this page.
        this.creditListBean = creditListBean;
        this.camplist = camplist;

        // Page 1 comes from a first load or a pull-to-refresh, so both indicators are closed.
        // Later pages come only from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // Later pages arrive with the wrapper already built, so only a redraw is needed. The
        // header keeps the contents it was given when it was built.
        if (headerAndFooterAdapter != null) {
            headerAndFooterAdapter.notifyDataSetChanged();
            return;
        }
        campListAdapter = new CommonAdapter<creditListBean.DataBean.ResultBean>(getActivity(), R.layout.trainingcamplist_item, camplist) {
            @Override
            protected void convert(final ViewHolder holder, creditListBean.DataBean.ResultBean o, final int position) {


                TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                ImageView img_Num = holder.itemView.findViewById(R.id.img_Num);

                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);

                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_xf = holder.itemView.findViewById(R.id.tv_xf);
                TextView tv_xf_Num = holder.itemView.findViewById(R.id.tv_xf_Num);
                ImageView img_rank = holder.itemView.findViewById(R.id.img_rank);
                TextView tv_rank = holder.itemView.findViewById(R.id.tv_rank);


                // Ranks 1 to 3 get a highlight color on the credit text and a medal image instead
                // of a number. For example, rank 2 shows camplist_num2, while rank 7 shows the
                // text "7" in grey. A rank of 0 or below also enters this branch but sets no medal
                // drawable.
                if (o.getTodayTranking() < 4) {
                    tv_xf_Num.setTextColor(0xff0ad5aa);
                    tv_xf.setTextColor(0xff0ad5aa);

                    tv_Num.setVisibility(View.GONE);
                    img_Num.setVisibility(View.VISIBLE);
                    if (o.getTodayTranking() == 1) {
                        img_Num.setBackgroundResource(R.drawable.camplist_num1);
                    } else if (o.getTodayTranking() == 2) {
                        img_Num.setBackgroundResource(R.drawable.camplist_num2);
                    } else if (o.getTodayTranking() == 3) {
                        img_Num.setBackgroundResource(R.drawable.camplist_num3);
                    }
                } else {
                    tv_xf_Num.setTextColor(0xffa4a5b4);
                    tv_xf.setTextColor(0xffa4a5b4);
                    tv_Num.setVisibility(View.VISIBLE);
                    img_Num.setVisibility(View.GONE);
                    tv_Num.setText("" + o.getTodayTranking());
                }

                // The last argument is the corner radius passed to GlideUtils. Every avatar in
                // this fragment uses 50.
                GlideUtils.load_roundCorner(App.getAppContext(), o.getWxHeadImg(), img_icon,50);

                tv_name.setText(o.getWxNickName());
                tv_xf_Num.setText("" + o.getTotalCredit());


                img_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.VISIBLE);
                // Zero and positive changes share the up arrow and a "+" prefix, so 0 shows "+0"
                // and 4 shows "+4". A negative value such as -3 shows "-3" because the number
                // carries its own sign.
                if (o.getCampareYestoday() > 0 || o.getCampareYestoday() == 0) {
                    img_rank.setBackgroundResource(R.drawable.camplist_top);
                    tv_rank.setTextColor(0xffff765a);
                    tv_rank.setText("+" + o.getCampareYestoday());
                } else {
                    img_rank.setBackgroundResource(R.drawable.camplist_bottom);
                    tv_rank.setTextColor(0xffa4a5b4);
                    tv_rank.setText("" + o.getCampareYestoday());
                }


            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

            }
        };

        // The header is inflated with no parent, and the wrapper places it when it is added. Its
        // views are filled and wired only when the user's credit bean passes the check below.
        View HeadView = LayoutInflater.from(getActivity()).inflate(R.layout.trainingcamplist_headitem, null, false);


        LinearLayout layout_head = HeadView.findViewById(R.id.layout_head);

        // Uses the same code "200" and non-empty data test as setmyCredit. If the user's own
        // credit did not load, the header content is hidden and only leaderboard rows remain.
        if (CommonUtils.isNotEmpty(myCreditBean) && myCreditBean.getCode().equals("200") && CommonUtils.isNotEmpty(myCreditBean.getData())) {


            TextView tv_Num = HeadView.findViewById(R.id.tv_Num);
            ImageView img_Num = HeadView.findViewById(R.id.img_Num);

            ImageView img_icon = HeadView.findViewById(R.id.img_icon);

            TextView tv_name = HeadView.findViewById(R.id.tv_name);
            TextView tv_xf = HeadView.findViewById(R.id.tv_xf);
            TextView tv_xf_Num = HeadView.findViewById(R.id.tv_xf_Num);
            ImageView img_rank = HeadView.findViewById(R.id.img_rank);
            TextView tv_rank = HeadView.findViewById(R.id.tv_rank);
            TextView tv_detail = HeadView.findViewById(R.id.tv_detail);
            TextView tv_share = HeadView.findViewById(R.id.tv_share);

            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The achievement bean comes from the separate getshareAchievement request, so
                    // this button can be tapped before that bean has arrived.
                    if (CommonUtils.isEmpty(achievementBean)) {
                        ToastUitl.showShort("分享失败");
                        return;
                    }
                    // Records a custom analytics event under a fixed id before the dialog opens.
                    // The detail link below does the same with its own id.
                    StatService.trackCustomKVEvent(getActivity(), "TCI_4_0017", null);
                    ShowShareDialog();
                }
            });
            tv_detail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StatService.trackCustomKVEvent(getActivity(), "TCI_4_0016", null);
                    showdetaildialog();
                }
            });

            // Same rank, credit and change styling as the list rows, applied to the user's own
            // entry.
            if (myCreditBean.getData().getTodayTranking() < 4) {
                tv_xf_Num.setTextColor(0xff0ad5aa);
                tv_xf.setTextColor(0xff0ad5aa);

                tv_Num.setVisibility(View.GONE);
                img_Num.setVisibility(View.VISIBLE);
                if (myCreditBean.getData().getTodayTranking() == 1) {
                    img_Num.setBackgroundResource(R.drawable.camplist_num1);
                } else if (myCreditBean.getData().getTodayTranking() == 2) {
                    img_Num.setBackgroundResource(R.drawable.camplist_num2);
                } else if (myCreditBean.getData().getTodayTranking() == 3) {
                    img_Num.setBackgroundResource(R.drawable.camplist_num3);
                }
            } else {
                tv_xf_Num.setTextColor(0xffa4a5b4);
                tv_xf.setTextColor(0xffa4a5b4);
                tv_Num.setVisibility(View.VISIBLE);
                img_Num.setVisibility(View.GONE);
                tv_Num.setText("" + myCreditBean.getData().getTodayTranking());
            }


            GlideUtils.load_roundCorner(App.getAppContext(), myCreditBean.getData().getWxHeadImg(), img_icon,50);

            tv_xf_Num.setText("" + myCreditBean.getData().getTotalCredit());


            img_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.VISIBLE);

            if (myCreditBean.getData().getCampareYestoday() > 0 || myCreditBean.getData().getCampareYestoday() == 0) {
                img_rank.setBackgroundResource(R.drawable.camplist_top);
                tv_rank.setTextColor(0xffff765a);
                tv_rank.setText("+" + myCreditBean.getData().getCampareYestoday());
            } else {
                img_rank.setBackgroundResource(R.drawable.camplist_bottom);
                tv_rank.setTextColor(0xffa4a5b4);
                tv_rank.setText("" + myCreditBean.getData().getCampareYestoday());
            }
        } else {
            layout_head.setVisibility(View.GONE);
        }

        // The wrapper puts the header at position 0, ahead of the leaderboard rows. Setting it on
        // the RecyclerView replaces any adapter from an earlier build.
        headerAndFooterAdapter = new HeaderAndFooterWrapper<creditListBean.DataBean.ResultBean>(campListAdapter);
        headerAndFooterAdapter.addHeaderView(HeadView);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(headerAndFooterAdapter);


    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setEmpty(Boolean isEmpty) {

        // Closes both indicators in every case, because this can follow either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (isEmpty) {
            nest_Empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nest_Empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.trainingcamplistlayout;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setmyCredit(myCreditBean myCredit) {

        this.myCreditBean = myCredit;
        // Both requests go out together and may return in either order. setData and
        // setshareAchievementBean each store or render only their own bean.
        if (myCredit.getCode().equals("200") && CommonUtils.isNotEmpty(myCredit.getData())) {
            mPresenter.getData(response.getData().getCampClassId(), seriesId, pageNum, pageSize);
            mPresenter.getshareAchievement(myCredit.getData().getCampClassStudentId(), seriesId);
        } else {

            // A refresh or load-more that fails this check never reaches setData, so the
            // indicators must be closed here.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            setEmpty(true);
        }


    }


    public void showdetaildialog() {
        // convert reads myCreditBean.getData() with no check. From the header, the detail link is
        // wired only when that data is present.
        xxDialog = new XXDialog(getActivity(), R.layout.trainingcamplist_detail) {
            @Override
            public void convert(DialogViewHolder holder) {


                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);

                TextView tv_Num = holder.getConvertView().findViewById(R.id.tv_Num);
                ImageView img_Num = holder.getConvertView().findViewById(R.id.img_Num);

                ImageView img_icon = holder.getConvertView().findViewById(R.id.img_icon);

                TextView tv_xf = holder.getConvertView().findViewById(R.id.tv_xf);
                TextView tv_xf_Num = holder.getConvertView().findViewById(R.id.tv_xf_Num);
                ImageView img_rank = holder.getConvertView().findViewById(R.id.img_rank);
                TextView tv_rank = holder.getConvertView().findViewById(R.id.tv_rank);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);

                img_empty = holder.getConvertView().findViewById(R.id.img_empty);
                del_mRefreshLayout = holder.getConvertView().findViewById(R.id.refreshLayouta);
                del_recyclerView = holder.getConvertView().findViewById(R.id.rec_work);


                // Each opening starts from page 1 with a null adapter, so setcreditDetailBean
                // builds a fresh adapter instead of notifying one from an earlier dialog.
                del_pageNum = 1;
                detailListAdapter = null;
                mPresenter.getcreditDetail(myCreditBean.getData().getCampClassStudentId(), del_pageNum, del_pageSize);

                // Same rank and change styling as the header row, here with the extra tv_text line
                // made visible.
                if (myCreditBean.getData().getTodayTranking() < 4) {
                    tv_xf_Num.setTextColor(0xff0ad5aa);
                    tv_xf.setTextColor(0xff0ad5aa);

                    tv_Num.setVisibility(View.GONE);
                    img_Num.setVisibility(View.VISIBLE);
                    if (myCreditBean.getData().getTodayTranking() == 1) {
                        img_Num.setBackgroundResource(R.drawable.camplist_num1);
                    } else if (myCreditBean.getData().getTodayTranking() == 2) {
                        img_Num.setBackgroundResource(R.drawable.camplist_num2);
                    } else if (myCreditBean.getData().getTodayTranking() == 3) {
                        img_Num.setBackgroundResource(R.drawable.camplist_num3);
                    }
                } else {
                    tv_xf_Num.setTextColor(0xffa4a5b4);
                    tv_xf.setTextColor(0xffa4a5b4);
                    tv_Num.setVisibility(View.VISIBLE);
                    img_Num.setVisibility(View.GONE);
                    tv_Num.setText("" + myCreditBean.getData().getTodayTranking());
                }

                GlideUtils.load_roundCorner(App.getAppContext(), myCreditBean.getData().getWxHeadImg(), img_icon,50);

                tv_xf_Num.setText("" + myCreditBean.getData().getTotalCredit());


                img_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.VISIBLE);

                tv_text.setVisibility(View.VISIBLE);

                if (myCreditBean.getData().getCampareYestoday() > 0 || myCreditBean.getData().getCampareYestoday() == 0) {
                    img_rank.setBackgroundResource(R.drawable.camplist_top);
                    tv_rank.setTextColor(0xffff765a);
                    tv_rank.setText("+" + myCreditBean.getData().getCampareYestoday());
                } else {
                    img_rank.setBackgroundResource(R.drawable.camplist_bottom);
                    tv_rank.setTextColor(0xffa4a5b4);
                    tv_rank.setText("" + myCreditBean.getData().getCampareYestoday());
                }


                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });


                del_mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {

                        // detailBean stays null until the first detail response arrives, and
                        // without it there is no total page count.
                        if (CommonUtils.isEmpty(myCreditBean) || CommonUtils.isEmpty(detailBean)) {
                            del_mRefreshLayout.finishLoadMore();
                            return;
                        }

                        // Example: with del_pageNum 1 and getTotalPages() 2, the page becomes 2
                        // and the next request goes out. At 2 >= 2 the list stops and a toast is
                        // shown.
                        if (del_pageNum >= detailBean.getData().getTotalPages()) {
                            del_mRefreshLayout.finishLoadMore();
                            ToastUitl.showShort("没有数据了");
                        } else {
                            del_pageNum = del_pageNum + 1;
                            mPresenter.getcreditDetail(myCreditBean.getData().getCampClassStudentId(), del_pageNum, del_pageSize);
                        }
                    }
                });

                del_mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        if (CommonUtils.isEmpty(myCreditBean)) return;
                        del_pageNum = 1;
                        detailListAdapter = null;
                        mPresenter.getcreditDetail(myCreditBean.getData().getCampClassStudentId(), del_pageNum, del_pageSize);
                    }
                });

            }
        };

        // Width is the screen width minus 80dp, and height is 1.5 times the width plus 70dp. On a
        // 1080px-wide screen where 80dp is 240px, the width is 840 and the height is 1260 plus the
        // pixels for 70dp.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(getActivity(), 80f);

        xxDialog.backgroundLight(0.7)

                .fromBottomToMiddle()

                .setWidthAndHeight(dialogWidth, (int) (dialogWidth * 1.5) + DisplayUtils.dp2px(getActivity(), 70f))


                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Nulling the views makes setcreditDetailBean drop any result that arrives
                        // after the dialog is gone. The reset page and adapter match what the next
                        // opening expects.
                        del_pageNum = 1;
                        img_empty = null;
                        del_mRefreshLayout = null;
                        del_recyclerView = null;
                        detailListAdapter = null;
                    }
                })

                .showDialog();
    }

    @Override
    public void setcreditDetailBean(creditDetailBean creditDetailBean, List<creditDetailBean.DataBean.ResultBean> lis) {


        // Stored even when the dialog is closed, so detailBean always holds the latest detail
        // response and its page count.
        this.detailBean = creditDetailBean;
        this.detail_list = lis;


        if (del_mRefreshLayout == null || del_recyclerView == null) return;
        // Page 1 comes from opening the dialog or a pull-to-refresh, so both indicators are
        // closed. Later pages come only from load-more.
        if (del_pageNum == 1) {
            del_mRefreshLayout.finishLoadMore();
            del_mRefreshLayout.finishRefresh();
        } else {
            del_mRefreshLayout.finishLoadMore();
        }

        // An empty page shows the empty image and returns before any adapter work, leaving the
        // list as it was.
        if (lis.size() == 0) {
            if (img_empty != null) {
                img_empty.setVisibility(View.VISIBLE);
                return;
            }
        }
        img_empty.setVisibility(View.GONE);
        // A later page with an adapter already in place only needs a redraw. Page 1 always builds
        // a new adapter over the given list.
        if (detailListAdapter != null && del_pageNum > 1) {
            detailListAdapter.notifyDataSetChanged();
            return;
        }
        detailListAdapter = new CommonAdapter<creditDetailBean.DataBean.ResultBean>(getActivity(), R.layout.trainingcamplist_detailitem, lis) {
            @Override
            protected void convert(final ViewHolder holder, creditDetailBean.DataBean.ResultBean o, final int position) {


                MyRecycleView my_recy = holder.itemView.findViewById(R.id.my_recy);
                TextView tv_time1 = holder.itemView.findViewById(R.id.tv_time1);
                TextView tv_time2 = holder.itemView.findViewById(R.id.tv_time2);

                // Each row is one day. The day of the month goes in tv_time1, and the month number
                // with a suffix character goes in tv_time2, both from the row's createTime.
                tv_time1.setText(CommonUtils.timeStamp2Date(o.getCreateTime(), "dd"));
                tv_time2.setText(CommonUtils.timeStamp2Date(o.getCreateTime(), "MM") + "月");


                // A new inner adapter is made on every bind over that day's records, so the nested
                // list shows the records of the row being bound. The field keeps only the most
                // recent one.
                detailListItemAdapter = new CommonAdapter<creditDetailBean.DataBean.ResultBean.RecordsBean>(getActivity(), R.layout.trainingcamplist_detailitem2, o.getRecords()) {
                    @Override
                    protected void convert(final ViewHolder holder, creditDetailBean.DataBean.ResultBean.RecordsBean o1, final int position1) {


                        TextView tv_test = holder.itemView.findViewById(R.id.tv_test);
                        TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);

                        tv_test.setText(o1.getTitle());

                        // Each record shows its credit with a leading "+", so 5 becomes "+5"
                        // followed by the unit text.
                        tv_Num.setText("+" + o1.getTotalCredit() + "学分");


                    }

                    @Override
                    public void onBindViewHolder(ViewHolder holder, final int position1) {
                        super.onBindViewHolder(holder, position1);

                    }
                };


                my_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
                my_recy.setAdapter(detailListItemAdapter);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

            }
        };


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        del_recyclerView.setLayoutManager(layoutManager);
        del_recyclerView.setAdapter(detailListAdapter);


    }

    @Override
    public void setshareAchievementBean(shareAchievementBean shareAchievementBean) {

        // Only stored here. The share card reads it when ShowShareDialog runs, and auto_showShare
        // needs it before opening anything.
        this.achievementBean = shareAchievementBean;

    }

    public void auto_showShare() {

        // Skipped if the share data has not arrived yet or if the card was already auto-shown in
        // this fragment instance.
        if (CommonUtils.isEmpty(achievementBean) || auto_showShare) return;

        // The value stored per series is the day of the last auto share, formatted as
        // "yyyy-MM-dd". If it equals today's string, the card is not shown, so each series gets at
        // most one auto share per day.
        if (SPOperation.getauto_showBD_time(getActivity(), "" + response.getData().getSeriesId()).equals(CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return;
        }

        ShowShareDialog();
        auto_showShare = true;
        // Written after the dialog is shown, so the next day check sees today's date, keyed by the
        // series id string.
        SPOperation.setauto_showBD_time(getActivity(), CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"), "" + response.getData().getSeriesId());

    }


    public void ShowShareDialog() {
        // convert reads achievementBean.getData() and myCreditBean.getData() with no checks, so
        // both must be loaded. The header's share button checks achievementBean, and the header is
        // only wired when myCreditBean has data.
        xxDialog = new XXDialog(getActivity(), R.layout.trainingcamplist_share) {
            @Override
            public void convert(DialogViewHolder holder) {

                RelativeLayout rel_ba = holder.getConvertView().findViewById(R.id.rel_ba);
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);


                ImageView img_ba = holder.getConvertView().findViewById(R.id.img_ba);
                ImageView img_qrcode = holder.getConvertView().findViewById(R.id.img_qrcode);

                ImageView img_icon = holder.getConvertView().findViewById(R.id.img_icon);

                ImageView img_wx = holder.getConvertView().findViewById(R.id.img_wx);
                ImageView img_fri = holder.getConvertView().findViewById(R.id.img_fri);
                ImageView img_savepic = holder.getConvertView().findViewById(R.id.img_savepic);


                img_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The shared image is a bitmap drawn from the rel_ba card layout, so it
                        // includes the background, text and QR code set below.
                        Bitmap bitmap = BitmapUtils.createBitmap(rel_ba);
                        if (bitmap != null) {
                            // This button calls webChatShare with 1 and the next one with 2. After
                            // a snapshot succeeds, the dialog closes and addCreditByShare is sent
                            // the series id, the student id from the homepage bean and 56.
                            webChatShare(1, bitmap);
                            dismiss();
                            AddHistoryRecord.getInstance().addCreditByShare(seriesId, response.getData().getCampClassStudentId(), 56);
                        } else {
                            ToastUitl.showShort("分享失败");
                        }

                    }
                });

                img_fri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = BitmapUtils.createBitmap(rel_ba);
                        if (bitmap != null) {
                            webChatShare(2, bitmap);
                            dismiss();
                            AddHistoryRecord.getInstance().addCreditByShare(seriesId, response.getData().getCampClassStudentId(), 56);
                        } else {
                            ToastUitl.showShort("分享失败");
                        }
                    }
                });

                img_savepic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = BitmapUtils.createBitmap(rel_ba);
                        if (bitmap != null) {
                            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + "_My_QRcode.png";
                            // The file name starts with the current time in milliseconds, so
                            // repeated saves do not overwrite each other. The file goes into the
                            // public Pictures directory.
                            BitmapUtils.saveBitmap(bitmap, filePath, "png");
                            //通知系统相册刷新:
                            getActivity()
                                    .sendBroadcast(
                                            new Intent(
                                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.parse("file://" + filePath)
                                            )
                                    );
                            ToastUitl.showShort("保存成功");
                            dismiss();
                        } else {
                            ToastUitl.showShort("保存失败");
                        }
                    }
                });


                TextView tv_days = holder.getConvertView().findViewById(R.id.tv_days);
                TextView tv_year = holder.getConvertView().findViewById(R.id.tv_year);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                TextView tv_name = holder.getConvertView().findViewById(R.id.tv_name);
                TextView tv_Num = holder.getConvertView().findViewById(R.id.tv_Num);

                TextView tv_time = holder.getConvertView().findViewById(R.id.tv_time);
                TextView tv_time2 = holder.getConvertView().findViewById(R.id.tv_time2);
                TextView tv_taskNum = holder.getConvertView().findViewById(R.id.tv_taskNum);
                TextView tv_all = holder.getConvertView().findViewById(R.id.tv_all);

                TextView tv_xlyname = holder.getConvertView().findViewById(R.id.tv_xlyname);

                tv_days.setText(CommonUtils.timeStamp2Date(System.currentTimeMillis(), "dd"));
                // The "M" pattern gives the month without a leading zero, for example "3".
                // Integer.valueOf turns it into the number passed to CommonUtils.getMonth,
                // followed by two spaces and the four-digit year.
                tv_year.setText(CommonUtils.getMonth(Integer.valueOf(CommonUtils.timeStamp2Date(System.currentTimeMillis(), "M"))) + "  " + CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy"));
                tv_text.setText(achievementBean.getData().getContent());
                tv_name.setText(achievementBean.getData().getWxNickName());

                GlideUtils.load_roundCorner(App.getAppContext(), achievementBean.getData().getWxHeadImg(), img_icon,50);

                // tv_Num and tv_all come from the user's credit bean rather than the achievement
                // bean, so the card combines the two responses.
                tv_Num.setText(myCreditBean.getData().getShowContent());
                tv_time.setText("" + achievementBean.getData().getTodayTime());
                tv_time2.setText("" + achievementBean.getData().getTotalTime());
                tv_taskNum.setText("" + achievementBean.getData().getTaskNum());
                tv_all.setText("" + myCreditBean.getData().getTotalCredit());

                // A scoreCycle of 1 picks one caption and any other value picks the other. Both
                // are built from the series title and the study day count.
                if (achievementBean.getData().getScoreCycle() == 1) {
                    tv_xlyname.setText("加入《" + achievementBean.getData().getSeriesTitle() + "》\n" + "训练营第" + achievementBean.getData().getStudyDay() + "天~");
                } else {
                    tv_xlyname.setText("完成《" + achievementBean.getData().getSeriesTitle() + "》" + "\n训练营" + achievementBean.getData().getStudyDay() + "天的学业");
                }


                // The QR code arrives as a Base64 string and is decoded into image bytes. If those
                // bytes are not a decodable image, decodeByteArray returns null and the view gets
                // no bitmap.
                byte[] qrCode_bff = Base64.decode(achievementBean.getData().getQrcode(), Base64.DEFAULT);
                Bitmap qrCode_bm = BitmapFactory.decodeByteArray(qrCode_bff, 0, qrCode_bff.length);
                img_qrcode.setImageBitmap(qrCode_bm);


                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();

                    }
                });

                GlideUtils.load_roundCorner(App.getAppContext(), achievementBean.getData().getImg(), img_ba,8);

            }
        };

        // Same sizing rule as the detail dialog, but with a 70dp side margin and 110dp added to
        // the height. On a 1080px screen where 70dp is 210px, the width is 870 and the height is
        // 1305 plus the pixels for 110dp.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(getActivity(), 70f);

        xxDialog.backgroundLight(0.7)
                .fromBottomToMiddle()
                .setWidthAndHeight(dialogWidth, (int) (dialogWidth * 1.5) + DisplayUtils.dp2px(getActivity(), 110f))
                .showDialog();


    }

}
