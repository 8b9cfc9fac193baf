/*
 * ViewPager page transformer that scales each page between 0.9 and 1 by its distance from the
 * centred position.
 */
package com.fenvovia.ycxsx.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    // 最大缩小比例
    private static final float MAX_SCALE = 1f;
    // 最小缩小比例
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (Math.abs(position) <= 1) {
            // 计算缩小的比例
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            //自身X轴缩小
            page.setScaleX(scaleFactor);
            // Side pages move about 1.8 to 2 px toward the centre page. At exactly position 0 the
            // translation is left as it was.
            if (position > 0) {
              // 右滑
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
              // 左滑
                page.setTranslationX(scaleFactor * 2);
            }
            //自身Y轴缩小
            page.setScaleY(scaleFactor);
        } else {// [-Infinity,-1) 和 (1,+Infinity]
            //自身X轴缩小
            page.setScaleX(MIN_SCALE);
            //自身Y轴缩小
            page.setScaleY(MIN_SCALE);
        }
    }
}
