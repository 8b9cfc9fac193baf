// Stand-in for the unpublished youth banner 1.x (com.youth.banner): loads one banner image, written from this app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app subclasses this (utils.GlideImageLoader) to load a banner image from its path or URL.
 */
public abstract class ImageLoader {
    /** Creates the view of one banner page. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Loads the image named by path (as given to Banner.setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
