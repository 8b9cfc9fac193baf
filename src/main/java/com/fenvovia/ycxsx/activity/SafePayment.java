/*
 * Shows a course's payment details and a QR code image that the user can open in a dialog and pass
 * on through two share actions. initView reads an optional courseId extra, asks the presenter for
 * course details, and always asks it for the QR code path. The presenter answers through
 * setOfflineDetail and setQRCode. setQRCode loads the image on its own thread into myCodebitmap,
 * and the pay button opens the dialog only once that bitmap exists.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.OfflineDetailBean;
import com.fenvovia.ycxsx.ctr.SafePaymentCtr;
import com.fenvovia.ycxsx.pre.SafePaymentPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.NoScrollWebView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;

import java.util.concurrent.ExecutionException;

/**
 * 安全支付
 */
public class SafePayment extends BaseActivity<SafePaymentPre> implements SafePaymentCtr.View {


    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_return)
    ImageView img_back;

    /**
     * Dialog width in pixels. It starts at 100, and the dialog's convert callback resets it to the
     * screen width minus 100dp.
     */
    int width = 100;
    int height = 100;

    int courseId;

    /**
     * Written by the Glide listener on a background thread and read on the UI thread. It stays
     * null until a load succeeds, and the pay button checks for that.
     */
    Bitmap myCodebitmap = null;

    XXDialog xxDialog;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_payment;
    }

    @Override
    public void initView() {
        tv_title.setText("安全支付");

        Bundle extras = getIntent().getExtras();
        // Details are requested only when the extra is present. Otherwise courseId stays 0 and the
        // detail views keep their layout content.
        if (extras != null) {
            if (extras.containsKey("courseId")) {
                courseId = extras.getInt("courseId");
                mPresenter.getOfflineDetail(courseId);
            }
        }

        // The QR code is requested whether or not a courseId was supplied.
        mPresenter.getQRCode();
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

    @OnClick({R.id.title_return, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_pay:
                // Covers a tap before the background load has finished, and a load that failed.
                // Both leave the bitmap null.
                if (myCodebitmap == null) {
                    Toast.makeText(getApplicationContext(), "付款失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog layout is filled in convert. Both share buttons pass the same bitmap
                // to webChatShare, one with 1 and one with 2, and then dismiss the dialog.
                xxDialog = new XXDialog(SafePayment.this, R.layout.dialog_safe_payment) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        ImageView img_pic = holder.getConvertView().findViewById(R.id.img_pic);
                        img_pic.setImageBitmap(myCodebitmap);
                        LinearLayout layout = holder.getConvertView().findViewById(R.id.layout_a);

                        holder.getConvertView().findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webChatShare(1, myCodebitmap);
                                xxDialog.dismiss();
                            }
                        });
                        holder.getConvertView().findViewById(R.id.tv_fri).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webChatShare(2, myCodebitmap);
                                xxDialog.dismiss();
                            }
                        });

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_pic.getLayoutParams();
                        // The image becomes a square of screen width minus 240dp. For example, at
                        // 1080px wide and density 3, 240dp is 720px, so the image is 360px per
                        // side.
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 240);
                        layoutParams.height = layoutParams.width;
                        img_pic.setLayoutParams(layoutParams);
                        width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 100);

                    }
                };
                // Dims the background to 0.4 and makes the dialog 10dp taller than it is wide.
                xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, (width + DisplayUtils.dp2px(mContext, 10))).showDialog();
                break;
        }
    }

    @Override
    public void setQRCode(final String path) {
        // FutureTarget.get blocks until the load ends, so the load runs on a separate thread and
        // the UI thread is not held up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FutureTarget<Bitmap> submit = null;
                try {
                    submit = Glide.with(mContext).asBitmap().load(path).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure normally. get then
                            // throws ExecutionException, which is printed, and the bitmap stays
                            // null.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                // The bitmap is stored only after BitmapUtils.bitmapToBitmap has
                                // processed it with 300.
                                myCodebitmap = BitmapUtils.bitmapToBitmap(resource, 300);
                            }
                            return false;
                        }
                    }).submit();
                    // The value returned here is discarded, because the bitmap has already been
                    // captured in onResourceReady.
                    submit.get();
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void setOfflineDetail(OfflineDetailBean.DataBean dataBean) {
        tv_des.setText(dataBean.getCourseName());
        // The price is shown after the "¥" sign, just as the bean returns it.
        tv_time.setText("需支付：¥" + dataBean.getPrice());

        // Each image is loaded only when its URL is non-empty, so a blank field leaves that view
        // as the layout defines it.
        if (CommonUtils.isNotEmpty(dataBean.getSpareImg())) {
            GlideUtils.load(mContext, dataBean.getSpareImg(), img_pic, R.drawable.icon_default_audio);
        }
        if (CommonUtils.isNotEmpty(dataBean.getEquityImg())) {
            loadUrl(SafePayment.this, webview, dataBean.getEquityImg());
        }
    }

}
