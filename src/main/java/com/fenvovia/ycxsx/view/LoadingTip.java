/*
 * Overlay that shows one page state at a time: an empty or error image, an optional reload button,
 * a loading state or nothing. setLoadingTip maps each LoadStatus to this view's visibility, the
 * reload container's visibility and the image. setEmptyTip shows an image chosen by the caller,
 * without the reload button. Tapping reload while a listener is set plays a short scale animation
 * on the image, hides the whole view through the finish state and then calls reloadTip.
 */
package com.fenvovia.ycxsx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvovia.ycxsx.R;

/**
 * <br/>功能描述：页面故障提示工具
 */
public class LoadingTip extends RelativeLayout {

    public ImageView imgEmpty;
    ImageView ivReload;
    private String errorMsg;
    /**
     * Set by setOnReloadListener; while it is null, reload taps do nothing.
     */
    private onReloadListener onReloadListener;

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_loading_tip, this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        imgEmpty = findViewById(R.id.img_tip_empty);
        ivReload = findViewById(R.id.tip_reload);
        ivReload.setOnClickListener(v -> {
            if (onReloadListener == null)
                return;

            //这里的动画可不要，也可自定义
            AnimatorSet scaleSet = new AnimatorSet();
            // The image shrinks to half size and back on both axes together over 300ms.
            ObjectAnimator onScaleY = ObjectAnimator.ofFloat(imgEmpty, "scaleY", 1f, .5f, 1f);
            ObjectAnimator onScaleX = ObjectAnimator.ofFloat(imgEmpty, "scaleX", 1f, .5f, 1f);
            scaleSet.play(onScaleY).with(onScaleX);
            scaleSet.setDuration(300);
            scaleSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The button stays disabled for the length of the animation, so taps during it
                    // are ignored.
                    ivReload.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ivReload.setEnabled(true);
                }
            });
            scaleSet.start();

            // The tip is hidden before reloadTip runs, so the listener finds this view already
            // GONE and may set another state.
            setLoadingTip(LoadStatus.finish);
            onReloadListener.reloadTip();
        });
    }

    /**
     * 无数据布局
     */
    public void setEmptyTip(int imgResourse) {
        // The container holding the reload button is hidden, not only the button itself.
        setVisibility(VISIBLE);
        ((View) ivReload.getParent()).setVisibility(GONE);
        imgEmpty.setImageResource(imgResourse);
        imgEmpty.setVisibility(VISIBLE);
    }

    /**
     * 加载提示
     */
    public void setLoadingTip(LoadStatus loadStatus) {
        // The image is made visible first, so an earlier loading state does not leave it hidden.
        imgEmpty.setVisibility(VISIBLE);
        switch (loadStatus) {
            case noData:
                // netError, loadError and lostError show the reload container; noData and loading
                // hide it.
                this.setVisibility(VISIBLE);
                ((View) ivReload.getParent()).setVisibility(GONE);
                imgEmpty.setImageResource(R.drawable.empty_date);
                break;
            case netError:
                this.setVisibility(VISIBLE);
                ((View) ivReload.getParent()).setVisibility(VISIBLE);
                imgEmpty.setImageResource(R.drawable.icon_net_error);
                break;
            case loadError:
                this.setVisibility(VISIBLE);
                ((View) ivReload.getParent()).setVisibility(VISIBLE);
                imgEmpty.setImageResource(R.drawable.icon_system_error);
                break;
            case lostError:
                this.setVisibility(VISIBLE);
                ((View) ivReload.getParent()).setVisibility(VISIBLE);
                imgEmpty.setImageResource(R.drawable.icon_lost_error);
                break;
            case loading:
                this.setVisibility(VISIBLE);
                ((View) ivReload.getParent()).setVisibility(GONE);
                // Only this state hides imgEmpty; the other states show it.
                imgEmpty.setVisibility(GONE);
                break;
            case finish:
                // Only visibility changes here; the image and reload container keep their last
                // state until another status is set.
                this.setVisibility(GONE);
                break;
        }

    }

    /**
     * 此处不拦截事件，放行给子View处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always returns false, so touches go on to the child views such as the reload button.
        return false;
    }

    public void setOnReloadListener(LoadingTip.onReloadListener reloadListener) {
        this.onReloadListener = reloadListener;
    }

    /**
     * 重新加载
     */
    public interface onReloadListener {
        void reloadTip();
    }

    /**
     * 加载状态
     */
    public enum LoadStatus {
        noData, // 无内容
        netError,//网络异常，
        loadError,//服务器异常
        lostError,
        loading, //加载中
        finish  //完成
    }

}
