/*
 * Exposes openImage to JavaScript in a WebView so that tapping an image in the page opens the
 * PhotoDetail screen. The screen gets a one-item list holding only the tapped image's URL. The
 * URLs passed in at construction are only written to the log.
 */
package com.fenvovia.ycxsx.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.base.App;

import java.util.ArrayList;
import java.util.List;

public class MJavascriptInterface {

    private Context context;
    /**
     * Read only for logging in openImage; it does not decide which images PhotoDetail shows.
     */
    private String[] imageUrls;

    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img) {
        for (int i = 0; i < imageUrls.length; i++) {//对所有图片进行遍历
            Log.e("图片地址"+i, imageUrls[i].toString());
        }
        List<String> currentUrls = new ArrayList<>();
        currentUrls.add(img);//将当前点击的图片加入集合中
        Bundle bundle = new Bundle();
        // Index 0 because the list holds only the tapped image.
        bundle.putInt("index", 0);
        bundle.putStringArrayList("pic_path", (ArrayList<String>) currentUrls);
        Intent intent=new Intent(App.getAppContext(), PhotoDetail.class);
        intent.putExtras(bundle);
        // Needed because the activity is started from the application context rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
        Log.e("图片地址", "点击图片"+ img);
    }
}
