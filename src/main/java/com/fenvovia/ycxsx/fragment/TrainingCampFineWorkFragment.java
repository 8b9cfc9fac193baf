/*
 * Shows a paged list of works, each with its author, time, text, pictures, likes and replies, and
 * lets the user like a work, reply to it and delete their own replies. initView asks the presenter
 * for page 1, and the presenter answers through setData, setEmpty and the set...Bean callbacks.
 * pageNum and workBean are shared by the refresh and load-more listeners: refresh goes back to
 * page 1, and load-more moves forward until the server's total page count is reached. Every like,
 * reply or deletion reloads from page 1 instead of patching the item in place, and xxDialog holds
 * the latest dialog so the success callbacks can close it.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.TrainingCampFineWorkBean;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.ctr.TrainingCampFineWorkFragmentCtr;
import com.fenvovia.ycxsx.pre.TrainingCampFineWorkFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FormatCurrentData;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView3;
import com.mibeto.download.utils.DisplayUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//训练营精选作业
/**
 * The camp's refined (selected) homework of one class, with likes and replies like the homework
 * tab of the camp course pages. The series, period and class ids come in the arguments.
 */
public class TrainingCampFineWorkFragment extends BaseFragment<TrainingCampFineWorkFragmentPre> implements TrainingCampFineWorkFragmentCtr.View {
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rec_work)
    MyRecycleView3 recyclerView;
    /**
     * Shown in place of the list when setEmpty(true) is called.
     */
    @BindView(R.id.nest_Empty)
    NestedScrollView nest_Empty;

    /**
     * All three ids stay 0 when the fragment has no arguments. They go unchanged into every
     * getdata call.
     */
    private int seriesId;
    private int campPeriodId;
    private int campClassId;
    /**
     * Holds the page last requested. It returns to 1 on refresh and after any like, reply or
     * delete, and rises by one per load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Null until the first setData. Load-more reads its total page count to decide when to stop.
     */
    private TrainingCampFineWorkBean workBean;
    /**
     * Reassigned by setData, but the adapter built on the first call keeps the list it was given
     * then.
     */
    private List<TrainingCampFineWorkBean.DataBean.ResultBean> worklist = new ArrayList<>();
    /**
     * Created on the first setData; after that it is only notified.
     */
    private CommonAdapter<TrainingCampFineWorkBean.DataBean.ResultBean> workAdapter;
    //控制弹框的显示
    private XXDialog xxDialog;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.trainingcampfineworkfragmentlayout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            seriesId = bundle.getInt("seriesId");
            campPeriodId = bundle.getInt("campPeriodId");
            campClassId = bundle.getInt("campClassId");
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.getdata(seriesId, campPeriodId, campClassId, pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more waits for a first page, and stops at the server's last page.
                if (CommonUtils.isEmpty(workBean) || pageNum >= workBean.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    // The toast shows only when the last page has been reached. Before any data
                    // has arrived, the gesture just ends without a message.
                    if (CommonUtils.isNotEmpty(workBean)) {
                        ToastUitl.showShort("没有数据了");
                    }
                    return;
                }
                // The page is raised before the request, so pageNum names the page being fetched.
                // With 5 total pages, a load-more from page 4 asks for page 5, and the next
                // attempt is refused by the check above.
                pageNum++;
                mPresenter.getdata(seriesId, campPeriodId, campClassId, pageNum, pageSize);
            }
        });
        // The first load of page 1. The screen stays blank until setData or setEmpty answers.
        mPresenter.getdata(seriesId, campPeriodId, campClassId, pageNum, pageSize);
    }

    /**
     * The presenter passes the same accumulated list every time, so the adapter is built once.
     */
    @Override
    public void setData(TrainingCampFineWorkBean bean, List<TrainingCampFineWorkBean.DataBean.ResultBean> list) {
        this.workBean = bean;
        this.worklist = list;
        // Both spinners are ended because setData cannot tell whether a refresh or a load-more
        // started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Later pages and reloads only repaint; the rows are rebound from the list the adapter
        // already holds.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
            return;
        }
        workAdapter = new CommonAdapter<TrainingCampFineWorkBean.DataBean.ResultBean>(getActivity(), R.layout.trainingcampfineworkfragment_item, worklist) {
            @Override
            protected void convert(ViewHolder holder, final TrainingCampFineWorkBean.DataBean.ResultBean data, int position) {
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_username = holder.itemView.findViewById(R.id.tv_username);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                ImageView img_edit = holder.itemView.findViewById(R.id.img_edit);
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                TextView tv_all = holder.itemView.findViewById(R.id.tv_all);
                RecyclerView rel_pic = holder.itemView.findViewById(R.id.rel_pic);
                ImageView img_Onepic = holder.itemView.findViewById(R.id.img_Onepic);
                LinearLayout layout_zan = holder.itemView.findViewById(R.id.layout_zan);
                ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                LinearLayout layout_comment = holder.itemView.findViewById(R.id.layout_comment);
                LinearLayout layout_share = holder.itemView.findViewById(R.id.layout_share);
                LinearLayout layout_zanAndComent = holder.itemView.findViewById(R.id.layout_zanAndComent);
                LinearLayout layout_zanlist = holder.itemView.findViewById(R.id.layout_zanlist);
                TextView tv_allZanName = holder.itemView.findViewById(R.id.tv_allZanName);
                ImageView zan_line = holder.itemView.findViewById(R.id.zan_line);
                RecyclerView rel_comment = holder.itemView.findViewById(R.id.rel_comment);

                // Selected works are read-only here: no editing, no sharing, no expand toggle.
                ((View) img_edit.getParent()).setVisibility(View.GONE);
                layout_share.setVisibility(View.GONE);
                tv_all.setVisibility(View.GONE);

                GlideUtils.load_roundCorner(App.getAppContext(), data.getWxHeadImg(), img_icon, 50);
                tv_username.setText(data.getWxNickName());
                // updateTime is first turned into a date string, and the row shows whatever
                // FormatCurrentData.getTimeRange returns for that string.
                tv_time.setText(FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(data.getUpdateTime(), "")));
                // Text counts only if something besides whitespace remains. It is shown trimmed,
                // so " hi " displays as "hi", while "   " hides the view.
                if (CommonUtils.isNotEmpty(data.getContent()) && data.getContent().trim().length() > 0) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(data.getContent().trim());
                } else {
                    tv_content.setVisibility(View.GONE);
                }

                //展示图片
                final ArrayList<String> lisp_path = new ArrayList<>();
                // A null or empty image list leaves lisp_path empty, which leads to the last
                // branch below.
                if (CommonUtils.isNotEmpty(data.getImgList())) {
                    for (int i = 0; i < data.getImgList().size(); i++) {
                        lisp_path.add(data.getImgList().get(i).getImgPath());
                    }
                }
                // Visibility is set in every branch because rows are reused: a row that showed a
                // grid may next show one picture or none.
                if (lisp_path.size() > 1) {
                    rel_pic.setVisibility(View.VISIBLE);
                    img_Onepic.setVisibility(View.GONE);
                    // Read per row. For example, with a 1080 px screen and 87dp at 261 px, each
                    // cell below is (1080 - 261) / 3 = 273 px tall.
                    final int screen_width = getResources().getDisplayMetrics().widthPixels;
                    // Three columns, so four pictures fill one row and one cell of the next.
                    rel_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rel_pic.setAdapter(new CommonAdapter<String>(mContext, R.layout.pic_item2, lisp_path) {
                        @Override
                        protected void convert(ViewHolder holder, String item, final int position) {
                            View rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            // The delete marker in the shared cell layout is hidden because
                            // pictures cannot be removed here.
                            holder.itemView.findViewById(R.id.img_delete).setVisibility(View.GONE);
                            // Each cell is a third of the width left after 87dp.
                            rel_ba.getLayoutParams().height = (screen_width - DisplayUtils.dp2px(mContext, 87)) / 3;
                            // The same size suffix is added for grid and single pictures, while
                            // the viewer receives the bare paths from lisp_path.
                            GlideUtils.load(mContext, item + "?imageView2/1/w/400/h/400", img_pic);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // position is the index of the tapped cell, so the viewer
                                    // opens at that picture within the full list.
                                    openPhotos(lisp_path, position);
                                }
                            });
                        }
                    });
                } else if (lisp_path.size() == 1) {
                    rel_pic.setVisibility(View.GONE);
                    img_Onepic.setVisibility(View.VISIBLE);
                    GlideUtils.load(App.getAppContext(), lisp_path.get(0) + "?imageView2/1/w/400/h/400", img_Onepic);
                    img_Onepic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPhotos(lisp_path, 0);
                        }
                    });
                } else {
                    rel_pic.setVisibility(View.GONE);
                    img_Onepic.setVisibility(View.GONE);
                }

                //点赞
                if (data.getIsLike() == 0) {
                    img_zan.setBackgroundResource(R.drawable.no_zan);
                    holder.setText(R.id.tv_zan, "点赞");
                } else {
                    img_zan.setBackgroundResource(R.drawable.have_zan);
                    holder.setText(R.id.tv_zan, "已点赞");
                }
                layout_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current isLike is sent so the presenter can choose between adding
                        // and removing. The row changes only after setZanBean reloads the list.
                        mPresenter.addZan(data.getId(), data.getIsLike());
                    }
                });
                layout_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the reply dialog for this work's id; nothing is sent until its
                        // upload button passes the checks there.
                        showdialog(data.getId());
                    }
                });

                // An empty list counts the same as null, so the block below is hidden only when
                // both lists are missing or empty.
                boolean hasLikes = CommonUtils.isNotEmpty(data.getLikedList()) && data.getLikedList().size() > 0;
                boolean hasReviews = CommonUtils.isNotEmpty(data.getReviewList()) && data.getReviewList().size() > 0;
                if (hasLikes || hasReviews) {
                    layout_zanAndComent.setVisibility(View.VISIBLE);
                    // The divider appears only between a likes line and replies, never on its own.
                    zan_line.setVisibility(hasLikes && hasReviews ? View.VISIBLE : View.GONE);
                    if (hasLikes) {
                        layout_zanlist.setVisibility(View.VISIBLE);
                        // Names are joined with commas and no spaces, so likers A and B give
                        // "A,B".
                        StringBuilder zan_name = new StringBuilder();
                        for (int i = 0; i < data.getLikedList().size(); i++) {
                            if (i > 0) {
                                zan_name.append(",");
                            }
                            zan_name.append(data.getLikedList().get(i).getWxNickName());
                        }
                        tv_allZanName.setText(zan_name.toString());
                    } else {
                        layout_zanlist.setVisibility(View.GONE);
                    }
                    if (hasReviews) {
                        rel_comment.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter over this work's reply list are set on
                        // every bind.
                        rel_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rel_comment.setAdapter(new CommonAdapter<TrainingCampFineWorkBean.DataBean.ResultBean.ReviewListBean>(getActivity(), R.layout.trainingcampfineworkfragment_comentitem, data.getReviewList()) {
                            @Override
                            protected void convert(ViewHolder holder, final TrainingCampFineWorkBean.DataBean.ResultBean.ReviewListBean data2, int position2) {
                                // String.valueOf turns a null name or null content into the text
                                // "null" instead of throwing; only the content is trimmed.
                                TextView tv_commentText = holder.itemView.findViewById(R.id.tv_commentText);
                                // User text is HTML-escaped so it shows literally.
                                tv_commentText.setText(Html.fromHtml("<font color='#485E8B'>" + TextUtils.htmlEncode(String.valueOf(data2.getWxNickName())) + ": </font>" +
                                        "<font color='#444444'>" + TextUtils.htmlEncode(String.valueOf(data2.getCommentContent()).trim()) + "</font>"));
                                tv_commentText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the author of a reply may delete it.
                                        if (data2.getUserId() == SPOperation.getUID(App.getAppContext())) {
                                            // Passes both the work id and the reply id. A tap on
                                            // someone else's reply does nothing.
                                            showDeleteCommentDialog(data.getId(), data2.getId());
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        rel_comment.setVisibility(View.GONE);
                    }
                } else {
                    // Hidden when the work has neither likes nor replies.
                    layout_zanAndComent.setVisibility(View.GONE);
                }
            }
        };
        // The list's adapter is attached here once, at the end of the first setData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(workAdapter);
    }

    /**
     * Opens PhotoDetail with the start index and the full path list under the keys index and
     * pic_path.
     */
    private void openPhotos(ArrayList<String> lisp_path, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putStringArrayList("pic_path", lisp_path);
        startActivity(PhotoDetail.class, bundle);
    }

    /**
     * isLike is the state before the tap: 0 means a like was just added.
     */
    @Override
    public void setZanBean(touchLikeBean bean, int taskId, int isLike) {
        ToastUitl.showShort(isLike == 0 ? "点赞成功!" : "取消点赞");
        // Likes and replies are reloaded from page 1 so the names shown match the server.
        reload();
    }

    @Override
    public void setReviewBean(addReviewBean bean, int taskId, String content) {
        // xxDialog is null until a dialog has been shown. It holds only the most recent dialog,
        // and that is the one dismissed.
        if (xxDialog != null) {
            xxDialog.dismiss();
        }
        ToastUitl.showShort("评论成功!");
        // As after a like, the list is reloaded from page 1.
        reload();
    }

    @Override
    public void setDelReviewBean(delReviewBean bean, int taskId, int commentId) {
        if (xxDialog != null) {
            xxDialog.dismiss();
        }
        ToastUitl.showShort("删除成功");
        reload();
    }

    /**
     * Paging is reset before the fetch, so a later load-more continues from page 2 of the fresh
     * result.
     */
    private void reload() {
        pageNum = 1;
        mPresenter.getdata(seriesId, campPeriodId, campClassId, pageNum, pageSize);
    }

    //展示评论对话框
    public void showdialog(final int studentTaskId) {
        // Each call puts a new dialog in the field. Its buttons dismiss whatever xxDialog holds
        // when tapped, which is this dialog unless another has been opened since.
        xxDialog = new XXDialog(getActivity(), R.layout.uploadcommentdia_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                Button btn_upload = holder.getConvertView().findViewById(R.id.btn_upload);
                final EditText edi_comment = holder.getConvertView().findViewById(R.id.edi_comment);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                btn_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = edi_comment.getText().toString();
                        // Whitespace-only input is refused, but the limit counts the untrimmed
                        // text: 195 letters plus 10 spaces make 205 characters, which is refused.
                        if (content.trim().length() == 0) {
                            ToastUitl.showShort("请输入评论内容");
                        } else if (content.length() > 200) {
                            ToastUitl.showShort("最多输入200个字");
                        } else {
                            // The untrimmed text is sent and the dialog stays open; setReviewBean
                            // closes it.
                            mPresenter.addReview(studentTaskId, content);
                        }
                    }
                });
            }
        };
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Full screen width and 240dp tall, rising from the bottom. A touch outside does not close
        // it, so only the cancel icon or setReviewBean does.
        xxDialog.backgroundLight(0.4)
                .fromBottom()
                .setCanceledOnTouchOutside(false)
                .setWidthAndHeight(screenWidth, DisplayUtils.dp2px(getActivity(), 240))
                .showDialog();
    }

    //删除评论
    public void showDeleteCommentDialog(final int studentTaskId, final int commentId) {
        // Reuses the same field, so opening this dialog replaces any reference to an earlier reply
        // dialog.
        xxDialog = new XXDialog(getActivity(), R.layout.deletecommentdialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_cancle = holder.getConvertView().findViewById(R.id.tv_cancle);
                TextView tv_delete = holder.getConvertView().findViewById(R.id.tv_delete);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open until setDelReviewBean dismisses it.
                        mPresenter.delReview(studentTaskId, commentId);
                    }
                });
            }
        };
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 130dp tall. Unlike the reply dialog, closing on an outside touch is left at XXDialog's
        // own setting.
        xxDialog.backgroundLight(0.4)
                .fromBottom()
                .setWidthAndHeight(screenWidth, DisplayUtils.dp2px(getActivity(), 130))
                .showDialog();
    }

    @Override
    public void setEmpty(Boolean isEmpty) {
        // Ends both spinners, as setData does, so an empty result also stops the refresh or
        // load-more animation.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // isEmpty is unboxed here, so a null argument throws a NullPointerException.
        if (isEmpty) {
            nest_Empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nest_Empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors and loading states produce nothing on screen in this fragment.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
