/*
 * Shows the "dynamic" tab of the message center as a paged, pull-to-refresh list of notifications,
 * loaded through the presenter, which calls back into setData, setEmpty and setnewMsgCount. Paging
 * state (pageNum, response, worklist) is shared between the refresh and load-more listeners and
 * setData. The adapter is built once and then only notified; setting it to null forces the next
 * setData to build a fresh one. Tapping an item marks it read and opens a screen chosen by its
 * business type and series or product type. A dialog marks every message read. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.MessageActivity;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.bean.notifyListBean;
import com.fenvovia.ycxsx.ctr.MessageActivity_Fra2Ctr;
import com.fenvovia.ycxsx.pre.MessageActivity_Fra2Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*消息中心 动态*/
public class MessageActivity_Fra2 extends BaseFragment<MessageActivity_Fra2Pre> implements MessageActivity_Fra2Ctr.View {
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page index sent to the presenter; 1 means the first page, and setData treats it as a full
     * reload.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last page response, kept so load-more can compare pageNum with its total page count; it is
     * null until the first setData.
     */
    private notifyListBean response;
    private List<notifyListBean.DataBean.ResultBean> worklist;
    @BindView(R.id.recy_mess)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.read_all)
    TextView read_all;
    @BindView(R.id.layout_read_all)
    LinearLayout layout_read_all;
    private XXDialog xxDialog;
    private CommonAdapter<notifyListBean.DataBean.ResultBean> MesAdapter;
    /**
     * Unread-count result from setnewMsgCount; it stays null until the first count arrives, and
     * while it is null the list shows no top marker.
     */
    newMsgCountBean msgCountBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.messageactivity_fra2_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Needed so PaySuccessEvent reaches eventbus(); onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        // Both requests go out together, so their callbacks may arrive in either order;
        // setnewMsgCount re-notifies the adapter to cover the case where the list is bound first.
        mPresenter.getnewMsgCount();
        mPresenter.getData(pageNum, pageSize);
        addlistener();
    }

    private void addlistener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and drops the adapter, so setData builds a
                // new one instead of only notifying the old one.
                pageNum = 1;
                mRefreshLayout.finishRefresh();
                MesAdapter = null;
                mPresenter.getData(pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The load-more indicator is stopped at once, so it never stays spinning,
                // whichever branch runs below.
                mRefreshLayout.finishLoadMore();
                // No page has loaded yet, so there is no total to compare against and nothing is
                // requested.
                if (CommonUtils.isEmpty(response)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Paging stops when the current page reaches or passes the total. For example,
                // with totalPages 3, page 3 shows the toast instead of requesting page 4.
                if (pageNum >= response.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    pageNum++;
                    mPresenter.getData(pageNum, pageSize);
                }
            }
        });
        read_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog_markRead();
            }
        });
    }


    @Override
    public void setEmpty(Boolean bg) {
        // Empty or not, both the refresh and load-more indicators are stopped here, so neither
        // spins after a request with no results.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (bg) {
            img_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            img_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(notifyListBean notifyListBean, List<notifyListBean.DataBean.ResultBean> resultBeans) {
        response = notifyListBean;
        worklist = resultBeans;
        // On page 1 (first load, refresh or pay event) both indicators may be running; later pages
        // only start load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is only told the data changed; the code below runs only after a
        // reset or on first load.
        if (MesAdapter != null) {
            MesAdapter.notifyDataSetChanged();
            return;
        }
        MesAdapter = new CommonAdapter<notifyListBean.DataBean.ResultBean>(getActivity(), R.layout.messageactivity_fra2_item, worklist) {
            @Override
            protected void convert(final ViewHolder holder, final notifyListBean.DataBean.ResultBean bs, final int positionS) {
                ImageView img_point = holder.itemView.findViewById(R.id.img_point);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                ImageView img_top = holder.itemView.findViewById(R.id.img_top);
                // The top marker goes only on row 0, and only when the count result has arrived
                // and reports zero unread messages; every other row hides it, because rows are
                // recycled.
                if (CommonUtils.isNotEmpty(msgCountBean) && positionS == 0) {
                    if (msgCountBean.getData().getNewMsgCount() == 0) {
                        img_top.setVisibility(View.VISIBLE);
                    } else {
                        img_top.setVisibility(View.GONE);
                    }
                } else {
                    img_top.setVisibility(View.GONE);
                }

                tv_time.setText(CommonUtils.formatDateTime2(bs.getCreateTime()));
                tv_text.setText(bs.getContent());
                // State 1 marks a read message. INVISIBLE keeps the dot's space, so read and
                // unread rows stay aligned.
                if (bs.getState() == 1) {
                    img_point.setVisibility(View.INVISIBLE);
                } else {
                    img_point.setVisibility(View.VISIBLE);
                }
                // Type values other than 1, 2, 3, 4 and 9 get an empty title here.
                if (bs.getBizDetailType() == 1) {
                    tv_title.setText("课程更新");
                } else if (bs.getBizDetailType() == 2) {
                    tv_title.setText("训练营开课");
                } else if (bs.getBizDetailType() == 3) {
                    tv_title.setText("课程到期");
                }else if (bs.getBizDetailType() == 4) {
                    tv_title.setText("作业加精");
                }else if (bs.getBizDetailType() == 9) {
                    tv_title.setText("会员到期");
                } else {
                    tv_title.setText("");
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an unread item (state 0) is marked read. The presenter gets the
                        // message id with mode 0, and the local state is set to 1 so the dot
                        // disappears without a reload.
                        if (worklist.get(positionS).getState() == 0) {
                            mPresenter.markRead(bs.getUserMessageId(), 0);
                            mPresenter.setPointState(positionS);
                            worklist.get(positionS).setState(1);
                            MesAdapter.notifyDataSetChanged();
                        }

                        // Navigation runs on every tap, read or not. Type 1 opens the audio or
                        // video detail for series type 1 or 2; other series types open nothing.
                        if (bs.getBizDetailType() == 1) {//课程更新
                            if (bs.getSeriesType() == 1) {//音频
                                Intent intent_audio = new Intent(mContext, NewAudioCatalogDetail.class);
                                Bundle bundle_audio = new Bundle();
                                bundle_audio.putInt("seriesId", bs.getSeriesId());
                                bundle_audio.putInt("courseId", bs.getCourseId());
                                bundle_audio.putString("from", "SearchResult_Fra2");
                                intent_audio.putExtras(bundle_audio);
                                mContext.startActivity(intent_audio);

                            } else if (bs.getSeriesType() == 2) {//视频
                                Intent intent_video = new Intent(mContext, NewVideoDetailActivity.class);
                                Bundle bundle_video = new Bundle();
                                bundle_video.putInt("seriesId", bs.getSeriesId());
                                bundle_video.putInt("courseId", bs.getCourseId());
                                bundle_video.putString("fromType", "1");
                                intent_video.putExtras(bundle_video);
                                mContext.startActivity(intent_video);
                            }

                        } else if (bs.getBizDetailType() == 2) {//训练营开课了
                            Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", bs.getSeriesId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        }else if (bs.getBizDetailType() == 3) {//课程到期
                            // For course expiry, product types 7 and 8 take priority; only other
                            // product types fall through to the series-type check below.
                            if (bs.getProductType() == 7||bs.getProductType() == 8) {
                                if (bs.getProductType() == 7 ) {//音频
                                    Intent intent_audio = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle_audio = new Bundle();
                                    bundle_audio.putInt("seriesId", bs.getSeriesId());
                                    intent_audio.putExtras(bundle_audio);
                                    mContext.startActivity(intent_audio);
                                } else {//视频
                                    Intent intent_video = new Intent(getActivity(), NewVideoDetailActivity.class);
                                    Bundle bundle_video = new Bundle();
                                    bundle_video.putString("fromType", "3");
                                    bundle_video.putInt("seriesId", bs.getId());
                                    intent_video.putExtras(bundle_video);
                                    startActivity(intent_video);
                                }
                            }else{
                                if (bs.getSeriesType() == 1) {//音频
                                    Intent intent_audio = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle_audio = new Bundle();
                                    bundle_audio.putInt("seriesId", bs.getSeriesId());
                                    intent_audio.putExtras(bundle_audio);
                                    mContext.startActivity(intent_audio);
                                } else if (bs.getSeriesType() == 2) {//视频
                                    // For an expired video series, an isPay of 1 opens the
                                    // catalog; any other value opens the introduction page
                                    // instead.
                                    if(bs.getIsPay()==1){
                                        Intent intent_video = new Intent(mContext, NewVideoCatalog.class);
                                        Bundle bundleCatalog = new Bundle();
                                        bundleCatalog.putInt("seriesId", bs.getSeriesId());
                                        intent_video.putExtras(bundleCatalog);
                                        startActivity(intent_video);
                                    }else{//未购买 到介绍页
                                        Intent intent_video = new Intent(mContext, IntroductionActivity.class);
                                        Bundle bundleCatalog = new Bundle();
                                        bundleCatalog.putInt("seriesId", bs.getSeriesId());
                                        intent_video.putExtras(bundleCatalog);
                                        mContext.startActivity(intent_video);
                                    }

                                }
                            }

                        } else if (bs.getBizDetailType() == 4) {//作业加精了
                            // One bundle serves both branches; series types other than 5 and 6
                            // build it but open nothing.
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", bs.getSeriesId());
                            bundle.putInt("courseId", bs.getCourseId());
                            bundle.putInt("fromType", 1);//消息,课程提醒
                            if (bs.getSeriesType() == 5) {//音频
                                Intent intent_signAudio = new Intent(mContext, TrainingCampAudioDetailActivity.class);
                                intent_signAudio.putExtras(bundle);
                                mContext.startActivity(intent_signAudio);
                            } else if (bs.getSeriesType() == 6) {//视频
                                Intent intent_signVideo = new Intent(mContext, TrainingCampVideoDetailActivity.class);
                                intent_signVideo.putExtras(bundle);
                                mContext.startActivity(intent_signVideo);
                            }
                        } else if (bs.getBizDetailType() == 9) {//会员到期了
                            // Series types 7 and 8 open the same screen; the type is passed on in
                            // the bundle so that screen can tell them apart.
                            if (bs.getSeriesType() == 7) {//音频
                                Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("productId", bs.getSeriesId());
                                bundle.putInt("type", bs.getSeriesType());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (bs.getSeriesType() == 8) {//视频
                                Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("productId", bs.getSeriesId());
                                bundle.putInt("type", bs.getSeriesType());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }

                    }
                });

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int positionSs) {
                super.onBindViewHolder(holder, positionSs);

            }
        };
        // The layout manager and adapter are attached only when a new adapter is built; later
        // pages reuse them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(MesAdapter);

    }

    /**
     * Builds a new confirmation dialog on each tap. Cancel just closes it; continue asks the
     * presenter to mark all messages read (id 0, mode 2) and then closes it.
     */
    public void showdialog_markRead() {
        xxDialog = new XXDialog(getActivity(), R.layout.markread_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_continue = holder.getConvertView().findViewById(R.id.img_continue);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击继续 一键已读
                        mPresenter.markRead(0, 2);
                        xxDialog.dismiss();
                    }
                });

            }
        };
        // The dialog is the screen width minus the pixel value of 80 dp; for example, on a 1080 px
        // wide screen where dp2px returns 240, it is 840 px wide.
        int width = (int) getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(getActivity(), 80);
        // Outside touches and the back key cannot close the dialog, so only its two buttons do.
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(width, RelativeLayout.LayoutParams.WRAP_CONTENT).showDialog();

    }


    @Override
    public void setnewMsgCount(newMsgCountBean bean) {
        msgCountBean = bean;
        if (bean.getData().getNewMsgCount() > 0) {
            layout_read_all.setVisibility(View.VISIBLE);

        } else {//count=0 该消息列表没有未读
            layout_read_all.setVisibility(View.GONE);
            MessageActivity activity = (MessageActivity) getActivity();
            if (activity != null) {
                activity.setImgPoint2_state();
            }
        }
        // Rebinding makes row 0 re-check the top marker against the new count.
        if (MesAdapter !=null){
            MesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Runs each time the fragment comes back, so the mark-all bar and top marker catch reads
        // made on other screens.
        super.onResume();
        mPresenter.getnewMsgCount();
    }

    //EventBus 订阅方法名随便
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent event) {
        pageNum = 1;
        mRefreshLayout.finishRefresh();
        MesAdapter = null;
        mPresenter.getData(pageNum, pageSize);

    }

    @Override
    public void showErrorTip(String str) {

    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep sending events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
