/*
 * Runs a secure-payment page for a course. It takes id, hd_id and price from the intent and, when
 * hd_id is present, asks the presenter both for course details and for a QR code. setdata then
 * shows the course pictures, name and price, and setQRCode fetches the code image on its own
 * thread and stores a compressed bitmap. Pressing the upload button shows a dialog with that
 * bitmap and two share actions, and falls back to a failure toast while no bitmap has been stored.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.CourseInfoBean2;
import com.fenvovia.ycxsx.ctr.FillOrder2Ctr;
import com.fenvovia.ycxsx.pre.FillOrder2Pre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;

import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FillOrder2 extends BaseActivity<FillOrder2Pre> implements FillOrder2Ctr.View {
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.img_js)
    ImageView img_js;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_zhiwei)
    EditText edit_zhiwei;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    /**
     * Default values remain (-1, -1 and an empty price) for any extra the intent lacks.
     */
    int id = -1;
    int hd_id = -1;
    String price = "";
    CourseInfoBean2 bean2;
    XXDialog xxDialog;
    //二维码模块
    int width = 100;
    int height = 100;
    /**
     * Holds the compressed QR image and stays null until the background load in setQRCode
     * succeeds; the upload click depends on it being set.
     */
    Bitmap myCodebitmap = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_order2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("安全支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                id = bundle.getInt("id");
            }
            if (bundle.containsKey("hd_id")) {
                hd_id = bundle.getInt("hd_id");
                // getdata and getQRCode are only requested when hd_id is supplied. Otherwise the
                // page never receives course details or a QR image, and the upload button always
                // ends in the failure toast.
                mPresenter.getdata(hd_id);
                mPresenter.getQRCode();
            }
            if (bundle.containsKey("price")) {
                price = bundle.getString("price");
            }
        }
        //不让输入表情
        InputFilter emojiFilter = new InputFilter() {
            // Matches a surrogate pair with high half D83C or D83D and low half DC00–DFFF, or one
            // char in U+2600–U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Searches the whole source rather than only the start..end range. Any hit drops
                // the whole insertion, since an empty CharSequence replaces it; null accepts the
                // input unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // The array order matters: LengthFilter trims first and the emoji filter sees its result.
        // The limits are 10 for the name, 11 for the phone and 15 for edit_zhiwei.
        edit_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emojiFilter});
        edit_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emojiFilter});
        edit_zhiwei.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), emojiFilter});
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

    @Override
    public void setdata(CourseInfoBean2 courseinfobean) {
        // Stores the response in bean2. Each view below is touched only when its value is
        // non-empty, so missing data leaves whatever the layout shows by default.
        bean2 = courseinfobean;
        if (CommonUtils.isNotEmpty(courseinfobean.getData().getCourseInfo().getListPic())) {
            // Images are loaded with the application context from App; the list picture passes
            // icon_default_audio_big as its default drawable, while the benefit image passes none.
            GlideUtils.load(App.getAppContext(), courseinfobean.getData().getCourseInfo().getListPic(), img_pic, R.drawable.icon_default_audio_big);
        }
        if (CommonUtils.isNotEmpty(courseinfobean.getData().getCourseInfo().getEquityImg())) {
            GlideUtils.load(App.getAppContext(), courseinfobean.getData().getCourseInfo().getEquityImg(), img_js);
        }
        if (CommonUtils.isNotEmpty(courseinfobean.getData().getCourseInfo().getCourseName())) {
            tv_des.setText(courseinfobean.getData().getCourseInfo().getCourseName());
        }
        if (CommonUtils.isNotEmpty(price)) {
            // The shown amount is the intent's price, not a response field; for example, price
            // "25.5" becomes 需支付：¥25.5.
            tv_time.setText("需支付：¥" + price);
        }
    }

    /**
     * 二维码
     */
    @Override
    public void setQRCode(final String qrCode) {
        // The Glide call ends in submit().get(), which waits for the result, so it is run on a
        // separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(mContext).
                            asBitmap()
                            .load(qrCode).
                            listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                    // Returning false keeps Glide's own failure path, which makes
                                    // get() throw ExecutionException; myCodebitmap keeps its
                                    // previous value.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    // The value stored is the output of BitmapUtils.bitmapToBitmap
                                    // with 300, and that compressed copy is what the dialog
                                    // displays and shares.
                                    if (bitmap != null) { //处理异常
                                        //处理相片bitmap
                                        Bitmap path = bitmap;
                                        //压缩bitmap
                                        myCodebitmap = BitmapUtils.bitmapToBitmap(path, 300);
                                    }
                                    // With false, Glide carries on delivering the result, so the
                                    // waiting get() call returns.
                                    return false;
                                }
                            }).submit().get();
                } catch (ExecutionException e) {
                    // Load errors are only printed to the log; the screen is not told, so the user
                    // notices only when tapping upload.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // An interrupt of the waiting thread is likewise only printed, and the bitmap
                    // stays unset.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //二维码结束

    @OnClick({R.id.title_return,R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_upload:
                // Stops here while the QR load is unfinished or has failed, showing a
                // payment-failure message instead of an empty dialog.
                if (myCodebitmap == null) {
                    Toast.makeText(getApplicationContext(), "付款失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                (xxDialog = new XXDialog(this, R.layout.dialog_safe_payment) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        // Inside convert the QR bitmap goes into the dialog's img_pic, and tv_wx
                        // and tv_fri get share handlers.
                        ImageView imageView = holder.getConvertView().findViewById(R.id.img_pic);
                        imageView.setImageBitmap(myCodebitmap);
                        LinearLayout layout_a = holder.getConvertView().findViewById(R.id.layout_a);
                        holder.getConvertView().findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Share type 1 here and 2 for tv_fri; each handler shares
                                // myCodebitmap and then dismisses the dialog.
                                webChatShare(1, myCodebitmap);
                                xxDialog.dismiss();
                            }
                        });
                        holder.getConvertView().findViewById(R.id.tv_fri).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                webChatShare(2, myCodebitmap);
                                xxDialog.dismiss();
                            }
                        });
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // The image is made square, with a side of screen width minus 240dp; for
                        // example, 720px width at density 2 gives 720 - 480 = 240px.
                        params.height = params.width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 240);
                        imageView.setLayoutParams(params);
                        // Sets width to screen width minus 100dp; on the same 720px, density-2
                        // screen that is 720 - 200 = 520px.
                        width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 100);
                    }
                }).backgroundLight(0.4).fromBottomToMiddle().
                        setWidthAndHeight(width, width + DisplayUtils.dp2px(mContext, 10)).showDialog();
                break;
        }
    }
}
