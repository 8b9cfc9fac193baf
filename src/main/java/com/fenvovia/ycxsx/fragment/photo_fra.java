/*
 * Shows one zoomable picture whose path comes from the "path" fragment argument. initView sets the
 * PhotoView zoom range and starts a worker thread. That thread asks Glide for a bitmap and blocks
 * until the request ends. The request listener scales the decoded bitmap with BitmapUtils and
 * shows it, or shows a default drawable if the resource is null. Without a "path" argument nothing
 * is loaded and the view stays empty.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.ctr.photo_fraCtr;
import com.fenvovia.ycxsx.pre.photo_fraPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;

import java.util.concurrent.ExecutionException;

public class photo_fra extends BaseFragment<photo_fraPre> implements photo_fraCtr.View {

    /**
     * Stays empty until initView copies the argument into it. The worker thread reads it through
     * the enclosing fragment.
     */
    String pic_path = "";
    @BindView(R.id.photo_view)
    PhotoView photo_view;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.photo_fra_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("path")) {
            pic_path = bundle.getString("path");
            // The user can shrink the picture to half size or enlarge it up to ten times.
            photo_view.setMinimumScale((float) 0.5);
            photo_view.setMaximumScale(10);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // future.get() blocks, which is why the whole load runs on its own thread and
                    // not inside initView.
                    FutureTarget<Bitmap> future = null;
                    try {
                        future = Glide.with(App.getAppContext())
                                .asBitmap()
                                .load(pic_path)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // Returning false leaves failure handling to Glide, so the
                                        // failed future makes get() throw an ExecutionException.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource!=null){
                                            // The bitmap is passed through
                                            // BitmapUtils.getBitmapByBitmap with the bounds 1200
                                            // and 10000 before it is displayed.
                                            Bitmap bitmapByBitmap = BitmapUtils.getBitmapByBitmap(resource, 1200, 10000);
                                            photo_view.setImageBitmap(bitmapByBitmap);
                                        }else{
                                            photo_view.setImageResource(R.drawable.icon_default_audio);
                                        }
                                        // Returning false lets Glide also deliver the bitmap to
                                        // the future target, so future.get() returns.
                                        return false;
                                    }
                                })
                                .submit();
                        // The returned bitmap is ignored. get only waits until the listener has
                        // run or the load has failed.
                        future.get();
                    } catch (ExecutionException e) {
                        // Errors are only printed, and the PhotoView keeps whatever it showed
                        // before.
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        }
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
}
