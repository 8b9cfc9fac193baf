/*
 * Shows the user's invitation code image over a downloaded background, with a title-bar share
 * action and a long-press save to the public Pictures directory. initView first shows any copy
 * cached in the app's files directory, then asks the presenter for fresh images. setQRCodeImage
 * receives two URLs and loads the background first. Only once the background is ready does it load
 * the code image, which is stored in myCodebitmap, written over the cached file and displayed.
 * myCodebitmap is written by a worker thread and read by the share and save handlers, which do
 * nothing useful while it is still null.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.QRCodeActivityCtr;
import com.fenvovia.ycxsx.pre.QRCodeActivityPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class QRCodeActivity extends BaseActivity<QRCodeActivityPre> implements QRCodeActivityCtr.View {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.title_divid)
    View titleDivid;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.layout_ba)
    RelativeLayout layout_ba;
    private IOSLoadingDialog dialog;
    /**
     * Absolute path of the cached code image inside the app's private files directory. It is set
     * in initView before any load starts, and the code-loading thread reads it when saving.
     */
    private String localPath;
    /**
     * Latest code image produced by BitmapUtils.bitmapToBitmap(resource, 100). It is null until
     * the nested load succeeds, and it keeps its old value if a later load fails.
     */
    private Bitmap myCodebitmap;
    private HashMap<String,Bitmap> map =new HashMap<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("邀请好友");
        titleShare.setVisibility(View.VISIBLE);
        titleDivid.setVisibility(View.GONE);

        // The file name is fixed, so each successful load overwrites the copy from the previous
        // visit.
        localPath = getFilesDir().getAbsolutePath()+"/My_QRcode.png";

        File file = new File(localPath);
        // Shows the cached copy at once so the image area is filled while the network load runs. A
        // missing path, or a directory at that path, is skipped.
        if(file.exists() && file.isFile()){
            Glide.with(this).load(file).into(imgQrcode);
        }

        // Fresh images are requested on every start, even when a cached copy is already shown.
        mPresenter.getQRCodeImage();
    }

    @OnClick({R.id.title_return, R.id.title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_share:
                // Only myCodebitmap is checked, not the cached file. A code shown from cache
                // before the new load finishes still leads to the toast.
                if (myCodebitmap==null) {
                    ToastUitl.showShort("二维码为空");
                }else {
                    showShareDialog(myCodebitmap);
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        // Each call replaces the reference, so stopLoading can dismiss only the dialog created by
        // the latest call.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setQRCodeImage(final String bgUrl, final String bgImageUrl) {
        // submit().get() blocks until Glide finishes the load. Glide does not allow get() on the
        // main thread, so the wait runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(mContext).asBitmap().load(bgImageUrl).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            // View changes below go through runOnUiThread, so they reach the main
                            // thread whichever thread calls this listener.
                            if (resource != null) {
                                //加载背景图片
                                BitmapDrawable drawable = new BitmapDrawable(BitmapUtils.getBitmapByBitmap(resource, 800, 800));
                                runOnUiThread(() -> layout_ba.setBackground(drawable));


                                //加载二维码
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Glide.with(mContext).asBitmap().load(bgUrl).listener(new RequestListener<Bitmap>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                    if (resource != null) {
                                                        runOnUiThread(() -> imgQrcode.setVisibility(View.VISIBLE));

                                                        // myCodebitmap is assigned before the runOnUiThread
                                                        // post, so the posted lambda shows the new bitmap.
                                                        // The same bitmap is also written to localPath.
                                                        myCodebitmap = BitmapUtils.bitmapToBitmap(resource, 100);
                                                        BitmapUtils.saveBitmap(myCodebitmap, localPath, "png");
                                                        runOnUiThread(() -> imgQrcode.setImageBitmap(myCodebitmap));
                                                    } else {
                                                        runOnUiThread(() -> imgQrcode.setVisibility(View.GONE));
                                                    }
                                                    // Returning false lets Glide finish its normal
                                                    // delivery, so the blocking get() returns instead of
                                                    // waiting on a consumed request.
                                                    return false;
                                                }
                                            }).submit().get();
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();

                            } else {
                                ToastUitl.showShort("加载失败");
                            }
                            return false;
                        }
                    }).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        //长按保存二维码
        imgQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog();
                // Returning false leaves the long press unconsumed by this view.
                return false;
            }
        });

    }

    /**
     * Bottom sheet over a half-dimmed background. Confirm saves a new copy of myCodebitmap, and
     * both buttons close the sheet.
     */
    private void showSaveDialog() {
        new XXDialog(this, R.layout.dialog_save_img) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView confirm = dialogViewHolder.getView(R.id.confirm);
                TextView cancel = dialogViewHolder.getView(R.id.cancel);

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myCodebitmap!=null) {
                            // A millisecond-timestamp prefix gives each save its own file in the
                            // public Pictures directory, so earlier saves are kept. This local
                            // variable shadows the localPath field.
                            String localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                            BitmapUtils.saveBitmap(myCodebitmap, localPath, "png");
                            QRCodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + localPath)
                            ));
                        }
                        // The sheet closes even when no bitmap was available to save.
                        dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

            }
        }.fullWidth().fromBottom().backgroundLight(0.5).showDialog();
    }

    /**
     * Returns a new bitmap with the size and config of bitmap. It draws bitmap at the origin, then
     * codeBitmap near the bottom-right corner. Both arguments must be non-null, and codeBitmap
     * should fit inside bitmap for the placement to stay on-canvas.
     */
    private Bitmap getCodeBitmap(Bitmap bitmap, Bitmap codeBitmap) {
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(bitmap1);

        //将二维码画在背景图上
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Places the code image 10dp in from the right and 23dp up from the bottom. For example,
        // with an 800x800 background, a 200x200 code and 3 pixels per dp, x = 800-200-30 = 570 and
        // y = 800-200-69 = 531.
        canvas.drawBitmap(codeBitmap, bitmap.getWidth() - codeBitmap.getWidth() - CommonUtils.dp2px(this, 10),
                bitmap.getHeight() - codeBitmap.getHeight() - CommonUtils.dp2px(this, 23), null);
        canvas.save();
        canvas.restore();


        return bitmap1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }


}
