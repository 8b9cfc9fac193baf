/*
 * Loads the signed-in user's series watch history from the server, flattens the grouped response
 * into one list and shows it through a RecyclerView adapter that is built on the first successful
 * load and reused after that. The presenter and the adapter share two lists: historyDatas holds
 * every row shown, and checkedDatas holds the rows ticked in select mode. The adapter's
 * select-all, cancel and row-click handlers keep checkedDatas in step with historyDatas. Both ways
 * of deleting, a swipe on one row or deleting the ticked rows, go through deleteHitory, which
 * posts the series ids and, on success, prunes the ticked rows, leaves select mode and shows the
 * empty view when no rows remain. Tapping a row outside select mode opens a detail or catalog
 * screen, chosen from the product type, the pay flag and the course type.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.SeriesHistoryBean;
import com.fenvovia.ycxsx.ctr.WatchSeriesActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.SeriesHistoryAdapter;
import com.fenvovia.ycxsx.view.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WatchSeriesActivityPre extends WatchSeriesActivityCtr.Presenter {
    /**
     * Rows ticked in select mode. Entries are the same bean objects held in historyDatas, and
     * select-all copies the references across, so a tick set on a bean shows in both lists.
     */
    private List<SeriesHistoryBean.DataBean.LearnHistoryListBean> checkedDatas = new ArrayList<>();
    /**
     * Flat list behind the adapter. The adapter was given this list object, so reloads clear and
     * refill it in place rather than assigning a new list.
     */
    public List<SeriesHistoryBean.DataBean.LearnHistoryListBean> historyDatas = new ArrayList<>();
    /**
     * Null until the first successful load. The null test in getWatchHistory decides whether to
     * build the adapter and hand it to the view, or only reset the existing one.
     */
    private SeriesHistoryAdapter mAdapter;

    @Override
    public void getWatchHistory() {
        // A UID of -1 means no signed-in user. With no user or no network the empty view is shown
        // and no request is sent.
        if (SPOperation.getUID(mContext)==-1 || !NetWorkUtils.isNetworkConnected(mContext)) {
            mView.setEmpty(true);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("userId", SPOperation.getUID(mContext));
        // The body is the JSON object {"userId": uid}, sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The compose step applies the view's lifecycle transformer to the request before
        // subscribing.
        baseModel.getWatchHistory(body)
                .compose(mView.<SeriesHistoryBean>bindToLifecycle())
                .subscribe(new DefaultObserver<SeriesHistoryBean>() {
                    @Override
                    public void onSuccess(SeriesHistoryBean response) {
                        // The refresh indicator is stopped before anything else, so it ends on
                        // success whether or not rows follow.
                        mView.finishResh();
                        // Rows are shown only for a non-null response with code "200" and
                        // non-empty data. Any other result goes to the empty view.
                        if (response != null && response.getCode().equals("200")
                                && CommonUtils.isNotEmpty(response.getData())) {
                            // Cleared before setData appends to it. Without this, a refresh would
                            // list every row twice.
                            historyDatas.clear();
                            setData(response.getData());
                            // On a reload the adapter already points at historyDatas. Only select
                            // mode is switched off, the view's select controls are hidden and
                            // stale ticks are dropped.
                            if (mAdapter != null) {
                                mAdapter.setShowChecked(false);
                                mAdapter.notifyDataSetChanged();
                                mView.showChecked(false);
                                checkedDatas.clear();
                            } else {
                                // Built once with the item_new_history row layout over
                                // historyDatas. The overrides below work directly on the
                                // presenter's two lists.
                                mAdapter = new SeriesHistoryAdapter<SeriesHistoryBean.DataBean.LearnHistoryListBean>(mContext, R.layout.item_new_history, historyDatas) {
                                    @Override
                                    public void setCheckedAll(boolean ischeckAll) {
                                        if (ischeckAll) {
                                            for (int i = 0; i < historyDatas.size(); i++) {
                                                historyDatas.get(i).setChecked(true);
                                            }
                                            checkedDatas.clear();
                                            checkedDatas.addAll(historyDatas);
                                        } else {
                                            for (int i = 0; i < historyDatas.size(); i++) {
                                                historyDatas.get(i).setChecked(false);
                                            }
                                            checkedDatas.clear();
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void deleteHistory() {
                                        // Collects the seriesId of each ticked row, for example
                                        // [12, 40] when rows of series 12 and 40 are ticked. An
                                        // empty selection gives an empty array, which deleteHitory
                                        // ignores.
                                        JSONArray json = new JSONArray();
                                        for (int i = 0; i < checkedDatas.size(); i++) {
                                            json.add(checkedDatas.get(i).getSeriesId());
                                        }
                                        deleteHitory(json);
                                    }

                                    @Override
                                    public void setSelectSome() {
                                        // Enters select mode with nothing ticked: it clears each
                                        // row's flag and turns the check icons on. Both the mode
                                        // switch and the refresh sit inside the loop, so with zero
                                        // rows select mode is not turned on.
                                        for (int i = 0; i < historyDatas.size(); i++) {
                                            historyDatas.get(i).setChecked(false);
                                            setShowChecked(true);
                                            notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void setCancel() {
                                        for (int i = 0; i < historyDatas.size(); i++) {
                                            historyDatas.get(i).setChecked(false);
                                            setShowChecked(false);
                                            notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    protected void convert(ViewHolder holder, final SeriesHistoryBean.DataBean.LearnHistoryListBean bean, int position) {
                                        // Binds one row: the date-group header, title, progress
                                        // text, progress bar, cover, the check icon or delete
                                        // button, and the two click handlers.
                                        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                                        final SwipeMenuLayout layout = holder.itemView.findViewById(R.id.history_item);
                                        // A header shows on row 0 and on any row whose dateType
                                        // differs from the row above. dateType 1 reads "today", 2
                                        // "within a week" and 3 "earlier". For dateTypes [1, 1,
                                        // 2], headers appear on rows 0 and 2 only, so this depends
                                        // on rows arriving grouped by dateType.
                                        if (position == 0) {
                                            tvTime.setVisibility(View.VISIBLE);
                                            if (bean.getDateType() == 1) {
                                                tvTime.setText("今天");
                                            } else if (bean.getDateType() == 2) {
                                                tvTime.setText("一周内");
                                            } else if (bean.getDateType() == 3) {
                                                tvTime.setText("更早");
                                            }
                                        } else {
                                            if (historyDatas.get(position - 1).getDateType() == bean.getDateType()) {
                                                tvTime.setVisibility(View.GONE);
                                            } else {
                                                tvTime.setVisibility(View.VISIBLE);
                                                if (bean.getDateType() == 1) {
                                                    tvTime.setText("今天");
                                                } else if (bean.getDateType() == 2) {
                                                    tvTime.setText("一周内");
                                                } else if (bean.getDateType() == 3) {
                                                    tvTime.setText("更早");
                                                }
                                            }
                                        }
                                        //课程名称
                                        holder.setText(R.id.tv_class_name, bean.getCourseTitle());
                                        //学习提示
                                        if (bean.getSeriesType() == 3) {
                                            // playerTime / 60 is whole minutes by integer
                                            // division. Under 60 prints "less than a minute" even
                                            // when the episode is finished, because that test
                                            // comes first. A value equal to courseTime prints
                                            // "episode finished". Otherwise courseType 2 says
                                            // "watched up to N minutes" and other types "listened
                                            // up to N minutes"; for example, playerTime 150 gives
                                            // 2.
                                            if (bean.getPlayerTime() / 60 == 0) {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 学习不足一分钟");
                                            } else if (bean.getPlayerTime() == bean.getCourseTime()) {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 本集已学完");
                                            } else if (bean.getCourseType() == 2) {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 已观看至" + bean.getPlayerTime() / 60 + "分钟");
                                            } else {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 已听至" + bean.getPlayerTime() / 60 + "分钟");
                                            }
                                        } else {
                                            // Same wording rules as the seriesType 3 branch above.
                                            if (bean.getPlayerTime() / 60 == 0) {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 学习不足一分钟");
                                            } else if (bean.getPlayerTime() == bean.getCourseTime()) {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 本集已学完");
                                            } else if (bean.getCourseType() == 2) {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 已观看至" + bean.getPlayerTime() / 60 + "分钟");
                                            } else {
                                                holder.setText(R.id.tv_class_desc, "第" + bean.getCurrentIndex() + "集 已听至" + bean.getPlayerTime() / 60 + "分钟");
                                            }
                                        }
                                        //设置进度
                                        ProgressBar progress = holder.getView(R.id.history_progress);
                                        // The bar's maximum is the course length and its position
                                        // the played time. Both use the same unit, so a played
                                        // time equal to courseTime fills the bar.
                                        progress.setMax(bean.getCourseTime());
                                        progress.setProgress(bean.getPlayerTime());
                                        //封面
                                        RoundedImageView riv = holder.getView(R.id.history_riv);
                                        // Loads the cover through GlideUtils, with
                                        // icon_default_home as the fallback image.
                                        GlideUtils.load(mContext, bean.getCourseListImg(), riv, R.drawable.icon_default_home);
                                        final TextView tvDelete = holder.getView(R.id.tv_delete);
                                        final ImageView checkImage = holder.getView(R.id.history_check);
                                        // Binding a row also drives the view's select-all toggle.
                                        // A ticked row turns it on when the two list sizes match,
                                        // and an unticked row turns it off when they differ. This
                                        // runs for each bound row, so the last row bound sets the
                                        // final state.
                                        if (bean.getChecked()) {
                                            checkImage.setImageResource(R.drawable.icon_delete_select);
                                            if (checkedDatas.size() == historyDatas.size()) {
                                                mView.isCheckedAll(true);
                                            }
                                        } else {
                                            checkImage.setImageResource(R.drawable.icon_delete_no);
                                            if (checkedDatas.size() != historyDatas.size()) {
                                                mView.isCheckedAll(false);
                                            }
                                        }
                                        // In select mode the check icon replaces the swipe delete
                                        // button; outside select mode only the delete button
                                        // shows.
                                        if (isShowChecked()) {
                                            checkImage.setVisibility(View.VISIBLE);
                                            tvDelete.setVisibility(View.GONE);
                                        } else {
                                            checkImage.setVisibility(View.GONE);
                                            tvDelete.setVisibility(View.VISIBLE);
                                        }
                                        // Swipe delete: records a MaiDianHelper event, removes the
                                        // row locally, closes the swipe menu and sends only this
                                        // row's seriesId to deleteHitory.
                                        tvDelete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                MaiDianHelper.getInstance().Add_data(mContext,
                                                        new Maidian_Info("HP_3_0013", "3",
                                                                "历史记录滑动删除", "2",
                                                                SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", bean.getSeriesId() + "",
                                                                bean.getCourseId() + "", bean.getIsPay() + "",
                                                                "", "", System.currentTimeMillis() + ""));
                                                // The row is removed from both lists before the
                                                // request is sent, so it disappears at once. If the
                                                // request fails, it stays hidden until the next load
                                                // refills the list.
                                                historyDatas.remove(bean);
                                                layout.quickClose();
                                                checkedDatas.remove(bean);
                                                notifyDataSetChanged();
                                                JSONArray json = new JSONArray();
                                                json.add(bean.getSeriesId());
                                                deleteHitory(json);
                                            }
                                        });
                                        // In select mode (check icon showing), a tap toggles the
                                        // row's tick and its place in checkedDatas. Otherwise the
                                        // tap records an event and opens the content.
                                        holder.itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (checkImage.isShown()) {
                                                    if (bean.getChecked()) {
                                                        bean.setChecked(false);
                                                        checkedDatas.remove(bean);
                                                    } else {
                                                        // An event is recorded only when a row is ticked,
                                                        // not when it is unticked.
                                                        MaiDianHelper.getInstance().Add_data(mContext,
                                                                new Maidian_Info("HP_4_0011", "4",
                                                                        "历史记录单选", "2",
                                                                        SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", bean.getSeriesId() + "",
                                                                        bean.getCourseId() + "", bean.getIsPay() + "",
                                                                        "", "", System.currentTimeMillis() + ""));
                                                        bean.setChecked(true);
                                                        checkedDatas.add(bean);
                                                    }
                                                    // Rebinds only this row, which refreshes its icon
                                                    // and re-runs the select-all check above.
                                                    notifyItemRangeChanged(position, 1);
                                                } else {
                                                    MaiDianHelper.getInstance().Add_data(mContext,
                                                            new Maidian_Info("HP_3_0015", "3",
                                                                    "历史记录结果", "2",
                                                                    SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", bean.getSeriesId() + "",
                                                                    bean.getCourseId() + "", bean.getIsPay() + "",
                                                                    "", "", System.currentTimeMillis() + ""));
                                                    // Product types 7 and 8 skip the pay check: 7 opens
                                                    // the audio catalog and 8 opens the video detail
                                                    // screen.
                                                    if (bean.getProductType() == 7 || bean.getProductType() == 8) {
                                                        if (bean.getProductType() == 7) {
                                                            Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                                            Bundle bundle1 = new Bundle();
                                                            bundle1.putInt("seriesId", bean.getSeriesId());
                                                            //如果当前有音频在播放的话，跳转到正在播放的目录页
                                                            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && MyApp.getAudioBinder().isPlaying()
                                                                    && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == bean.getSeriesId()) {
                                                                // This applies only when the player is playing a
                                                                // course from this same series. The catalog then
                                                                // opens at the course actually playing; otherwise it
                                                                // opens at the course recorded in history.
                                                                bundle1.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                                                bundle1.putString("type", "2");
                                                                intent1.putExtras(bundle1);
                                                                mContext.startActivity(intent1);
                                                            } else {
                                                                bundle1.putInt("courseId", bean.getCourseId());
                                                                bundle1.putString("type", "2");
                                                                intent1.putExtras(bundle1);
                                                                mContext.startActivity(intent1);
                                                            }
                                                        } else {
                                                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", bean.getSeriesId());
                                                            bundle.putInt("courseId", bean.getCourseId());
                                                            // fromTime is playerTime times 1000, so a playerTime
                                                            // of 90 is passed as 90000. It goes along with
                                                            // fromType "2" and the course_duandian flag.
                                                            bundle.putInt("fromTime", bean.getPlayerTime() * 1000);
                                                            bundle.putString("fromType", "2");
                                                            bundle.putBoolean("course_duandian", true);
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        }
                                                    } else {
                                                        // For other products with isPay 1, courseType
                                                        // decides: 6 is the training-camp video, 5 the
                                                        // training-camp audio, 2 the video detail with
                                                        // fromTime, and any other value the audio catalog
                                                        // detail.
                                                        if (bean.getIsPay() == 1) {
                                                            if (bean.getCourseType() == 6) {
                                                                Intent intent = new Intent(mContext, TrainingCampVideoDetailActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", bean.getSeriesId());
                                                                bundle.putInt("courseId", bean.getCourseId());
                                                                intent.putExtras(bundle);
                                                                mContext.startActivity(intent);
                                                            } else if (bean.getCourseType() == 5) {
                                                                //进入音频详情
                                                                Intent intent = new Intent(mContext, TrainingCampAudioDetailActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", bean.getSeriesId());
                                                                bundle.putInt("courseId", bean.getCourseId());
                                                                intent.putExtras(bundle);
                                                                mContext.startActivity(intent);
                                                            } else if (bean.getCourseType() == 2) {
                                                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", bean.getSeriesId());
                                                                bundle.putInt("courseId", bean.getCourseId());
                                                                bundle.putInt("fromTime", bean.getPlayerTime() * 1000);
                                                                bundle.putString("fromType", "2");
                                                                bundle.putBoolean("course_duandian", true);
                                                                intent.putExtras(bundle);
                                                                mContext.startActivity(intent);
                                                            } else {
                                                                Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", bean.getSeriesId());
                                                                //如果当前有音频在播放的话，跳转到正在播放的目录页
                                                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && MyApp.getAudioBinder().isPlaying()
                                                                        && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == bean.getSeriesId()) {
                                                                    // The same playing-series check as above picks the
                                                                    // courseId passed to the catalog detail.
                                                                    bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                                                    bundle.putString("type", "2");
                                                                    intent.putExtras(bundle);
                                                                    mContext.startActivity(intent);
                                                                } else {
                                                                    //跳转详情
                                                                    bundle.putInt("courseId", bean.getCourseId());
                                                                    bundle.putString("type", "2");
                                                                    intent.putExtras(bundle);
                                                                    mContext.startActivity(intent);
                                                                }
                                                            }
                                                        } else {
                                                            // When isPay is not 1, courseType 2 opens the
                                                            // introduction screen with series and course ids
                                                            // only. Any other type opens the audio catalog.
                                                            if (bean.getCourseType() == 2) {
                                                                //进入视频详情
                                                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", bean.getSeriesId());
                                                                bundle.putInt("courseId", bean.getCourseId());
                                                                intent.putExtras(bundle);
                                                                mContext.startActivity(intent);
                                                            } else {
                                                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", bean.getSeriesId());
                                                                //如果当前有音频在播放的话，跳转到正在播放的目录页
                                                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && MyApp.getAudioBinder().isPlaying()
                                                                        && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == bean.getSeriesId()) {
                                                                    // The same playing-series check decides between the
                                                                    // playing course and the course recorded in history.
                                                                    bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                                                    bundle.putString("type", "2");
                                                                    intent.putExtras(bundle);
                                                                    mContext.startActivity(intent);
                                                                } else {
                                                                    bundle.putInt("courseId", bean.getCourseId());
                                                                    bundle.putString("type", "2");
                                                                    intent.putExtras(bundle);
                                                                    mContext.startActivity(intent);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                };
                                // The view receives the adapter only here, on the first successful
                                // load.
                                mView.setRecyAudio(mAdapter);
                            }
                        } else {
                            // A non-200 code or empty data shows the empty view but leaves
                            // historyDatas and the adapter unchanged.
                            mView.setEmpty(true);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason error) {
                        // On a request failure the refresh indicator is stopped and the empty view
                        // is shown, whatever rows were showing before.
                        mView.finishResh();
                        mView.setEmpty(true);
                    }
                });
    }

    /**
     * 处理历史记录数据
     */
    public void setData(List<SeriesHistoryBean.DataBean> data) {
        // Appends each group's learnHistoryList entries in response order without clearing first,
        // which the caller does. For example, groups of 2 and 3 entries add 5 rows.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getLearnHistoryList().size(); j++) {
                historyDatas.add(data.get(i).getLearnHistoryList().get(j));
            }
        }
    }

    @Override
    public void deleteHitory(JSONArray json) {
        // Nothing is sent for a null or empty id array or when no user is signed in. When offline,
        // a "network error" toast is shown instead.
        if(json==null||json.size()==0||SPOperation.getUID(mContext)==-1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        LogUtils.d("删除seriesId ==> " + json.toJSONString());
        // The body is {"userId": uid, "seriesIdArray": [ids]}.
        JSONObject jsons = new JSONObject();
        jsons.put("userId", SPOperation.getUID(mContext));
        jsons.put("seriesIdArray", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsons.toString());
        baseModel.delUserHistory(body)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("删除失败");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // On success, every row still in checkedDatas is removed from the list,
                        // whichever ids were sent. Select mode is then cleared and the view's
                        // select controls are hidden before the refresh.
                        historyDatas.removeAll(checkedDatas);
                        checkedDatas.clear();
                        mAdapter.setCancel();
                        mView.showChecked(false);
                        mAdapter.notifyDataSetChanged();
                        ToastUitl.showShort("删除成功");
                        // When the last row is gone, the empty view replaces the list.
                        if (historyDatas.size() == 0) {
                            mView.setEmpty(true);
                        }
                    }
                });
    }

    /**
     * 是否允许播放
     */
    private boolean canPlay(double price, int isPay) {
        // Content with a price of 0 or less is always playable. Priced content is playable only
        // when isPay is 1; for example, price 9.9 with isPay 0 gives false.
        if (price > 0) {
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
