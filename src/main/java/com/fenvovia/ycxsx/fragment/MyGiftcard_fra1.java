/*
 * Shows the user's gift cards as a paged, pull-to-refresh list and lets the user redeem a card or
 * share one. initView registers for events and asks the presenter for page 1; the presenter then
 * calls back into setAdapter, setCardList, setEmpty and finish_refresh. Redeeming runs as a chain:
 * send_My opens a confirm dialog, the presenter's getReceiveGiftCard reports back through
 * setReceiveGiftCard, and that method broadcasts a PaySuccessEvent, reloads page 1 and opens a
 * success dialog. From there the user is routed to the matching course screen. Sharing loads the
 * share image on a worker thread and builds a share link before calling webChatShare.
 */
package com.fenvovia.ycxsx.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.eventbus.Changemainfragment;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.switch_giftcard_EventBus;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.receiveGiftCardBean;
import com.fenvovia.ycxsx.ctr.MyGiftcard_fra1_Ctr;
import com.fenvovia.ycxsx.pre.MyGiftcard_fra1_Pre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 功    能: ${礼物卡}
 */
public class MyGiftcard_fra1 extends BaseFragment<MyGiftcard_fra1_Pre> implements MyGiftcard_fra1_Ctr.View {


    /**
     * Butter Knife fills these four views through MyGiftcard_fra1_ViewBinding, and unbind sets
     * them back to null, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.btn_goto)
    Button btn_goto;
    @BindView(R.id.rec_giftcard)
    RecyclerView rec_giftcard;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;


    /**
     * Page counter for the list, starting at 1. Refresh, a PaySuccessEvent and a successful redeem
     * reset it to 1; load-more moves it up by one.
     */
    private int pageNum = 1;
    /**
     * Number of cards the presenter is asked for per page.
     */
    private int pageSize = 5;
    /**
     * Latest list response from the presenter, kept so load-more can read getTotalPages(). It
     * stays null until the first response arrives.
     */
    giftCardBestowingListBean giftCardListBean;

    /**
     * Runs on the main thread for every PaySuccessEvent, including the one this fragment posts
     * itself in setReceiveGiftCard. It hides the empty layout before reloading, so the list area
     * shows while page 1 is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        setEmpty(false);
        pageNum = 1;
        mPresenter.getgiftCardExpiredList(pageNum, pageSize);
    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view; every setX/finish_refresh callback
        // below is reached through that link.
        mPresenter.setVM(this);
    }


    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy, since EventBus keeps a
        // reference to registered subscribers.
        EventBus.getDefault().register(this);
        mPresenter.getgiftCardExpiredList(pageNum, pageSize);
        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any response has arrived there is no page count, so the load-more spinner
                // is only stopped.
                if (CommonUtils.isNotEmpty(giftCardListBean)) {
                    // The counter is raised before the check. Example: with totalPages 3 and
                    // pageNum 3, it becomes 4, 4 > 3, so the toast shows and no request is made.
                    pageNum++;
                    if (pageNum > giftCardListBean.getData().getTotalPages()) {
                        ToastUitl.showShort("没有更多礼品卡了");
                        refreshLayouta.finishLoadMore();

                    } else {
                        mPresenter.getgiftCardExpiredList(pageNum, pageSize);
                    }
                } else {
                    refreshLayouta.finishLoadMore();
                }
            }
        });
        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over from the first page.
                pageNum = 1;
                mPresenter.getgiftCardExpiredList(pageNum, pageSize);

            }
        });

    }

    @Override
    public void setAdapter(CommonAdapter<giftCardBestowingListBean.DataBean.ResultBean> giftcardAdapter, giftCardBestowingListBean giftCardListBean) {
        // Keeps the response so later load-more checks use its total page count.
        this.giftCardListBean = giftCardListBean;
        // A new layout manager and adapter are installed on every call, replacing any earlier ones
        // on the RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rec_giftcard.setLayoutManager(manager);
        rec_giftcard.setAdapter(giftcardAdapter);
    }

    @Override
    public void setCardList(giftCardBestowingListBean giftCardListBean) {
        // Only records the response; it is the source of the total page count that load-more
        // compares against.
        this.giftCardListBean = giftCardListBean;
    }

    @Override
    public void finish_refresh(Boolean refresh) {
        // Both animations are stopped whatever the argument is, because the same fetch serves both
        // refresh and load-more.
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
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

    @Override
    public void setEmpty(Boolean show) {
        // A true value shows the empty-state layout with its button, and a false value removes it
        // from layout with GONE.
        if (show) {
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.GONE);
        }
    }


    @Override
    public void send_My(giftCardBestowingListBean.DataBean.ResultBean resultBean) {
        // First step of the redeem chain: the confirm dialog's button passes this card on to the
        // presenter.
        show_dialog2(resultBean);
    }

    @Override
    public void send_Fri(giftCardBestowingListBean.DataBean.ResultBean resultBean) {

    }


    @Override
    public void setShareInfo(ShareInfoBean2 shareInfo, int card_id, int type, int cardRecordId, int seriesId, addGiveCardNumBean addGiveCardNumBean, giftCardBestowingListBean.DataBean.ResultBean data) {

        // submit().get() blocks until Glide finishes, so the load and the wait run on a new thread
        // rather than the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(getActivity()).asBitmap()
                            .load(shareInfo.getData().getShareImg())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false passes the failure on to the future. get()
                                    // then throws ExecutionException, which the catch below logs
                                    // and reports to the user with a toast.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // The loaded image is scaled through BitmapUtils with 100,
                                    // 100. If the resource is null, the launcher icon is decoded
                                    // instead, so webChatShare always receives a bitmap.
                                    Bitmap bigbitmap;
                                    if (resource != null) {
                                        bigbitmap = BitmapUtils.getBitmapByBitmap(resource, 100, 100);
                                    } else {
                                        bigbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                    }
                                    String url;
                                    // For userType 2 the pmid parameter carries the user's own
                                    // UID; for other types it carries getPromoterId() from the
                                    // share info. The remaining parameters are the same in both
                                    // branches: the card id, the user's UID as pid and fu, the
                                    // series id, the channel type and the card's getRedisCardId().
                                    if (shareInfo.getData().getUserType() == 2) {
                                        url = "https://giftshare.example/m/gc?cd=" + card_id + "&pid=" + SPOperation.getUID(getActivity()) + "&pmid=" + SPOperation.getUID(getActivity()) + "&fu=" + SPOperation.getUID(getActivity()) + "&sid=" + seriesId + "&ct=" + data.getChannelType() + "&rid=" + addGiveCardNumBean.getData().getRedisCardId();
                                    } else {
                                        url = "https://giftshare.example/m/gc?cd=" + card_id + "&pid=" + SPOperation.getUID(getActivity()) + "&pmid=" + shareInfo.getData().getPromoterId() + "&fu=" + SPOperation.getUID(getActivity()) + "&sid=" + seriesId + "&ct=" + data.getChannelType() + "&rid=" + addGiveCardNumBean.getData().getRedisCardId();
                                    }
                                    // The order id is appended last, so it follows the rid
                                    // parameter in the final link.
                                    String share_url = url + "&oid=" + data.getOrderId();
                                    // This call is made from inside the Glide callback, so
                                    // webChatShare receives the finished link and the scaled
                                    // bitmap together.
                                    webChatShare(1, shareInfo.getData().getShareTitle(), shareInfo.getData().getShareDetail(), share_url, bigbitmap);
                                    // Returning false lets Glide go on and complete the future, so
                                    // the get() call above returns normally.
                                    return false;
                                }
                            })
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // The fragment may already be detached by the time the load fails. In that
                    // case getActivity() returns null and no toast is shown.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUitl.showShort("分享图片加载失败");
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    @Override
    public void setReceiveGiftCard(receiveGiftCardBean bean, giftCardBestowingListBean.DataBean.ResultBean data) {
        // Success is flagged on the event before it is posted to subscribers.
        PaySuccessEvent paySuccessEvent = new PaySuccessEvent();
        paySuccessEvent.setSuccess(true);
        // Posting from here also reaches this fragment's own eventbus method, which hides the
        // empty layout and requests page 1 as well.
        EventBus.getDefault().post(paySuccessEvent);
        // The list is reloaded from page 1 so the redeemed card's new state is shown.
        pageNum = 1;
        mPresenter.getgiftCardExpiredList(pageNum, pageSize);
        // Last step of the redeem chain: the card returned by the presenter decides where the
        // success dialog's button leads.
        show_dialog(data);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mygiftcard_fra1_layout;
    }

    @OnClick(R.id.btn_goto)
    public void onViewClicked(View view) {
        // The check only passes for btn_goto, the sole view bound to this handler. Its event
        // carries switch type 1 to whichever subscriber switches the gift-card view.
        if (view.getId() == R.id.btn_goto) {
            switch_giftcard_EventBus switch_giftcard_eventBus = new switch_giftcard_EventBus();
            switch_giftcard_eventBus.setSwitch_type(1);
            EventBus.getDefault().post(switch_giftcard_eventBus);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy() stops any further events from reaching a fragment
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void show_dialog(giftCardBestowingListBean.DataBean.ResultBean data) {

        Activity activity = getActivity();
        // The width and height are given in dp (320 by 365) and converted to pixels for the
        // current screen before being passed to setWidthAndHeight.
        final int dialog_margin_left_right = DisplayUtils.dp2px(activity, 320);
        final int dialog_h = DisplayUtils.dp2px(activity, 365);
        new XXDialog(getActivity(), R.layout.giftcard_success_dia) {
            @Override
            public void convert(DialogViewHolder holder) {
                Button btn_cancle = holder.getConvertView().findViewById(R.id.btn_cancle);
                ImageView img_close = holder.getConvertView().findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Series types 7 and 8 do not open a new screen. They finish the main task
                        // stack and post a Changemainfragment event: (0, 7) for type 7 and (1, 8)
                        // for type 8.
                        if (data.getSeriesType() == 7 || data.getSeriesType() == 8) {
                            if (data.getSeriesType() == 7) {
                                ActivityTaskManager.getInstance().finishAll_main();
                                Changemainfragment changemainfragment = new Changemainfragment(0, 7);
                                EventBus.getDefault().post(changemainfragment);
                            } else {
                                ActivityTaskManager.getInstance().finishAll_main();
                                Changemainfragment changemainfragment = new Changemainfragment(1, 8);
                                EventBus.getDefault().post(changemainfragment);
                            }
                        } else {
                            // Types 5 and 6 open the training camp home page. Type 2 opens either
                            // the video detail screen or the video catalog, and every other type
                            // opens the audio catalog. Each route passes the card's seriesId.
                            if (data.getSeriesType() == 5 || data.getSeriesType() == 6) {
                                ActivityTaskManager.getInstance().removeActivity("TrainingCampHomepageActivity");
                                Intent trainingCampHomepageActivity = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getSeriesId());
                                trainingCampHomepageActivity.putExtras(bundle);
                                getActivity().startActivity(trainingCampHomepageActivity);
                            } else if (data.getSeriesType() == 2) {
                                // Video series with product type 8 open the detail screen with
                                // fromType "3". The detail route is the only video route that
                                // skips the removeActivity call.
                                if (data.getProductType() == 8) {
                                    Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromType", "3");
                                    bundle.putInt("seriesId", data.getSeriesId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    // The entry is removed by its class name from
                                    // ActivityTaskManager before a new catalog screen is started.
                                    ActivityTaskManager.getInstance().removeActivity("NewVideoCatalog");
                                    Intent VideoActivity = new Intent(getActivity(), NewVideoCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", data.getSeriesId());
                                    VideoActivity.putExtras(bundle);
                                    getActivity().startActivity(VideoActivity);
                                }
                            } else {
                                ActivityTaskManager.getInstance().removeActivity("NewAudioCatalog");
                                Intent AudioCatalogActivity = new Intent(getActivity(), NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getSeriesId());
                                bundle.putString("type", "1");
                                AudioCatalogActivity.putExtras(bundle);
                                getActivity().startActivity(AudioCatalogActivity);
                            }
                        }
                        // The dialog closes after any of the routes above has been started, and
                        // then a tracking event with the current time in milliseconds is sent.
                        dismiss();
                        MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_6_0058", "6", "去学习", "2", SPOperation.getMac(getActivity()), "" + SPOperation.getUID(getActivity()), "", "", "", "", "",
                                "" + System.currentTimeMillis()));
                    }
                });
            }
        }.fromBottomToMiddle()
                .backgroundLight(0.5)
                .setWidthAndHeight(dialog_margin_left_right, dialog_h)        //自定义宽高
                .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .showDialog();
    }


    public void show_dialog2(giftCardBestowingListBean.DataBean.ResultBean resultBean) {
        Activity activity = getActivity();
        final int dialog_margin_left_right = DisplayUtils.dp2px(activity, 300);
        final int dialog_h = DisplayUtils.dp2px(activity, 360);
        // Confirm dialog for redeeming a card: close and cancel only dismiss it, while the confirm
        // button starts the request.
        new XXDialog(getActivity(), R.layout.exchange_tips) {
            @Override
            public void convert(DialogViewHolder holder) {
                Button btn_cancle = holder.getConvertView().findViewById(R.id.btn_cancle);
                Button btn_Determine = holder.getConvertView().findViewById(R.id.btn_Determine);
                ImageView img_close = holder.getConvertView().findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                btn_Determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole resultBean is passed along with the ids, so setReceiveGiftCard
                        // gets it back and can route the success dialog.
                        mPresenter.getReceiveGiftCard(resultBean.getCardId(),
                                resultBean.getCardRecordId(), resultBean);
                        // The dialog closes right after the request is sent, without waiting for
                        // the result.
                        dismiss();
                    }
                });
            }
        }.fromBottomToMiddle()
                .backgroundLight(0.5)
                .setWidthAndHeight(dialog_margin_left_right, dialog_h)        //自定义宽高
                .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .showDialog();
    }
}
