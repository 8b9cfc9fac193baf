/*
 * Wraps Glide requests that load an image into an ImageView or fetch a Bitmap. The variants differ
 * in source (URL string, File or drawable id), placeholders and rounded-corner transforms. Every
 * request starts from App.getAppContext(), so it follows the application's lifecycle rather than
 * any screen's. The Context argument is used only to convert corner radii from dp to pixels, and
 * in download to decode the fallback resource. The two Bitmap methods block on get() and catch
 * every failure.
 */
package com.fenvovia.ycxsx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    public static void load(Context context, String url, final ImageView mImageSet, int res) {

        // One res serves as both placeholder and error image, so a failed load keeps showing it.
        // dontAnimate drops Glide's transition, and ALL caches both the source and the transformed
        // image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(res)//图片加载出来前，显示的图片
                .error(res)//图片加载失败后，显示的图片
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(App.getAppContext())
                .load(url).apply(options)
                .into(mImageSet);

    }

    public static void load_roundCorner(Context context, String url, final ImageView mImageSet, int res, int round) {
        RequestOptions options = new RequestOptions()
                .placeholder(res)//图片加载出来前，显示的图片
                .error(res)//图片加载失败后，显示的图片
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        // round is given in dp and converted to pixels for the corner radius. The margin of 0
        // draws the corners right at the image edge.
        options = options.transform(new RoundedCornersTransformation(DisplayUtils.dp2px(context, round), 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(App.getAppContext())
                .load(url).apply(options)
                .into(mImageSet);

    }

    /**
     * 仅顶部圆角
     *
     * @param context
     * @param url
     * @param mImageSet
     * @param round
     */
    public static void load_roundCorner2(Context context, String url, final ImageView mImageSet, int round) {
        RequestOptions options = new RequestOptions()
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        // CornerType.TOP rounds only the two top corners, with the radius converted from dp as in
        // the other round-corner loaders.
        options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtils.dp2px(context, round), 0, RoundedCornersTransformation.CornerType.TOP));
        Glide.with(App.getAppContext())
                .load(url).apply(options)
                .into(mImageSet);

    }

    public static void load(Context context, String url, final ImageView mImageSet) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(App.getAppContext())
                .load(url).apply(options)
                .into(mImageSet);
    }

    public static void load_roundCorner(Context context, String url, final ImageView mImageSet, int round) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Rounds all four corners, with round converted from dp to pixels.
        options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtils.dp2px(context, round), 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(App.getAppContext())
                .load(url).apply(options)
                .into(mImageSet);

    }

    public static void load_roundCorner(Context context, File file, final ImageView mImageSet, int round) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtils.dp2px(context, round), 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(App.getAppContext())
                .load(file).apply(options)
                .into(mImageSet);

    }

    /**
     * Here resId is a drawable resource id, not a path.
     */
    public static void load_roundCorner3(Context context, int resId, final ImageView mImageSet, int round) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtils.dp2px(context, round), 0, RoundedCornersTransformation.CornerType.ALL));
        // Glide treats the int as a resource id, so the drawable is decoded from the app's
        // resources and then rounded.
        Glide.with(App.getAppContext())
                .load(resId).apply(options)
                .into(mImageSet);

    }

    public static void load(Context context, File file, final ImageView mImageSet) {

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(App.getAppContext())
                .load(file).apply(options)
                .into(mImageSet);

    }

    public static void load(Context context, File file, final ImageView mImageSet, int res) {

        // Only a placeholder is set here, with no error drawable and no explicit disk cache
        // strategy, unlike the URL variant that takes res.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(res);

        Glide.with(App.getAppContext())
                .load(file).apply(options)
                .into(mImageSet);

    }

    public static Bitmap downloadBitmap(final Context context, String mUrl) {
        {
            try {
                // get() blocks until the full-size bitmap is ready, and SIZE_ORIGINAL keeps the
                // source dimensions. Glide rejects get() on the main thread, which here would only
                // surface as a null return, as would any load failure.
                return Glide.with(App.getAppContext())
                        .asBitmap()
                        .load(mUrl)
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static Bitmap download(final Context context, String mUrl) {
        {
            try {
                // Center-crops into a 100 by 100 pixel bitmap. On any failure the app's launcher
                // icon is decoded instead.
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                return Glide.with(App.getAppContext())
                        .asBitmap()
                        .load(mUrl)
                        .apply(requestOptions)
                        .into(100, 100)
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            }
        }
    }

    /**
     * Callback for handing over a loaded Bitmap.
     */
    public interface CallBack {
        void onFinish(Bitmap bp);
    }
}
