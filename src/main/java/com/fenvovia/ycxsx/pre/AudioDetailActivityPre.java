/*
 * Loads an audio's detail and its pinned comments, handles likes and tracking records, checks
 * local downloads and fetches poster data through getFissionPoster. Each request method builds a
 * JSON body from its arguments and the stored user id, calls one baseModel endpoint bound to the
 * view's lifecycle, and reports through mView callbacks or toasts. getAudioDetail fires two
 * independent requests. The pinned-comment response builds a RecyclerView adapter, which is kept
 * in comment_Adapter and handed to the view. A successful addZan calls getAudioDetail again, so a
 * like reloads both the detail and the comments.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.ImageView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.AudioDetailBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.FissionPosterBean;
import com.fenvovia.ycxsx.bean.ZanBean;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;
import com.fenvovia.ycxsx.ctr.AudioDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioDetailActivityPre extends AudioDetailActivityCtr.Presenter {
    /**
     * Replaced by a new adapter each time a pinned-comment response with data arrives; the view
     * receives it through setcomment.
     */
    private CommonAdapter<zhidingcommentBean.DataBean> comment_Adapter;
    /**
     * Sends a tracking record with a fixed type of 2 and ignores the result. An offline call shows
     * the network toast before returning.
     */
    @Override
    public void add_maidian(int audioId, String otype,String remake) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid",audioId);
            jsonObject.put("otype",otype);
            jsonObject.put("type",2);
            jsonObject.put("remake",remake);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.add_maidian(param).compose(mView
                .<BaseBean>bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(BaseBean response) {
            }
        });

    }

    /**
     * Sends the detail request and then the pinned-comment request without waiting in between, so
     * their callbacks may arrive in either order.
     */
    @Override
    public void getAudioDetail(int audioId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("audioId",audioId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getAudioDetail(param).compose(mView
                .<AudioDetailBean>bindToLifecycle()).subscribe(new DefaultObserver<AudioDetailBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(AudioDetailBean response) {
                // A usable detail needs a non-null response, code "200" and non-empty data. The
                // mView check sits inside that branch, so the toasts in the else branch do not
                // depend on mView.
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    if (mView ==null) return;
                    mView.setAudioDetail(response.getData());
                }else {
                    // Shows the server's message when one came back, otherwise the generic
                    // fallback toast. A null response also lands here.
                    if (CommonUtils.isNotEmpty(response)&&CommonUtils.isNotEmpty(response.getMessage())){
                        ToastUitl.showShort(response.getMessage());
                    }else {
                        ToastUitl.showShort("服务繁忙~");
                    }
                }

            }
        });

        JSONObject jsonObject1 =new JSONObject();
        try {
            // The comment request uses the camel-case keys oType and oId and sends the type as the
            // string "3". isZan uses the lower-case keys oid and otype instead.
            jsonObject1.put("oType","3");
            jsonObject1.put("oId",audioId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        baseModel.getzhidingcomment(param1).compose(mView
                .<zhidingcommentBean>bindToLifecycle()).subscribe(new DefaultObserver<zhidingcommentBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
            }

            @Override
            public void onSuccess(final zhidingcommentBean response) {
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    if (mView ==null) return;
                    // The adapter is built over response.getData(). convert fills in the nickname,
                    // the comment text and the formatted creation time for each row.
                    comment_Adapter = new CommonAdapter<zhidingcommentBean.DataBean>(mContext, R.layout.audiodetailcomment_item, response.getData()) {
                        @Override
                        protected void convert(ViewHolder holder, zhidingcommentBean.DataBean item, int position) {
                            // 设置数据
                            holder.setText(R.id.tv_name,item.getCustomer().getNickname());
                            holder.setText(R.id.tv_comment,item.getContext());
                            holder.setText(R.id.tv_time, CommonUtils.timeStamp2Date(item.getCreatetime(),""));
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            // super.onBindViewHolder runs convert first. The avatar is then loaded
                            // from the same list by position, falling back to the default audio
                            // icon.
                            super.onBindViewHolder(holder, position);
                            ImageView img_head_icon =  holder.itemView.findViewById(R.id.img_icon);
                            GlideUtils.load(mContext, response.getData().get(position).getCustomer().getIcon(),img_head_icon , R.drawable.icon_default_audio);

                        }
                    };
                    // setcomment is followed by showComment(true). Any response without usable
                    // data hides the section through showComment(false) instead.
                    mView.setcomment(comment_Adapter);
                    mView.showComment(true);
                }else {
                    mView.showComment(false);
                }
            }
        });

    }

    /**
     * Likes the audio. Code "200" shows a toast and reloads through getAudioDetail, "201" only
     * reports an existing like, and any other code or a transport failure shows the failure toast.
     * audioId is final so the callback can pass it to getAudioDetail.
     */
    @Override
    public void addZan(final int audioId, String oType) {
        //添加点赞数
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("oId",audioId);
            jsonObject.put("oType",oType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.spotFabulous(param).compose(mView
                .<BaseBean>bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("点赞失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")){
                    if (mView ==null) return;
                    //点赞成功后刷新数据
                    ToastUitl.showShort("点赞成功");
                    getAudioDetail(audioId);
                }else if (CommonUtils.isNotEmpty(response) && response.getCode().equals("201")){
                    if (mView ==null) return;
                    ToastUitl.showShort("已点赞");

                }else {
                    if (mView ==null) return;
                    ToastUitl.showShort("点赞失败");
                }

            }
        });

    }

    /**
     * Asks whether the user has liked the audio. isFabulous "0" gives isZan(false) and "1" gives
     * isZan(true). Any other value, or a response whose code is not "200", makes no call.
     */
    @Override
    public void isZan(int audioId, String otype) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("oid",audioId);
            jsonObject.put("otype",otype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.isZan(param).compose(mView
                .<ZanBean>bindToLifecycle()).subscribe(new DefaultObserver<ZanBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(ZanBean response) {
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")){
                    if (mView ==null) return;
                    if (response.getData().getIsFabulous().equals("0")){
                        mView.isZan(false);
                    }else if (response.getData().getIsFabulous().equals("1")){
                        mView.isZan(true);
                    }
                }
            }
        });
    }

    @Override
    public void isDownload(int oid, int otype) {
        boolean results = false;
        // Uses the same file-name match as the other isDownload but over the directory from
        // getDir3. A file named "42_a" matches oid 42, names without an underscore are skipped,
        // and no match leaves results false.
        List<String> fileName = CommonUtils.getFileName(CommonUtils.getDir3(mContext).getAbsolutePath());
        for (int i = 0; i < fileName.size(); i++) {
            String title = fileName.get(i);
            if (title.indexOf("_") < 0) continue;
            String fileId = title.substring(0, title.indexOf("_"));
            if (("" + oid).equals(fileId)) {
                results = true;
                break;
            }
        }

        mView.isDownloaded(results);

    }

    /**
     * Requests poster data with the user id and audio id. On code "200" the whole response, not
     * just its data, goes to set_QRcode, and failures are ignored.
     */
    @Override
    public void get_QRcode(int audioid) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("audioId",audioid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getFissionPoster(param).compose(mView
                .<FissionPosterBean>bindToLifecycle()).subscribe(new DefaultObserver<FissionPosterBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(FissionPosterBean response) {
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")){
                    mView.set_QRcode(response);
                }
            }
        });


    }
}
