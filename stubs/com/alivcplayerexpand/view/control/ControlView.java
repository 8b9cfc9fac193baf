// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): the player's control bar, written from this app's calls.
package com.alivcplayerexpand.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar along the bottom of a player with a play/pause button (icon and word: 播放, or 暂停 while
 * playing), a full-screen button and a "more" button. The player view listens to the first two;
 * the "more" button is reported to the OnShowMoreClickListener.
 */
public class ControlView extends LinearLayout {
    private final TextView mPlayStateBtn;
    private final ImageView mScreenModeBtn;
    private final ImageView mShowMoreBtn;
    private OnShowMoreClickListener mOnShowMoreClickListener;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);
        mPlayStateBtn = new TextView(context);
        setPlaying(false);
        addView(mPlayStateBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View space = new View(context);
        addView(space, new LayoutParams(0, 0, 1));
        mShowMoreBtn = new ImageView(context);
        mShowMoreBtn.setImageResource(android.R.drawable.ic_menu_more);
        mShowMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        addView(mShowMoreBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mScreenModeBtn = new ImageView(context);
        mScreenModeBtn.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mScreenModeBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    /** Used by the player view: what the play/pause button does. */
    public void setOnPlayStateClickListener(OnClickListener listener) {
        mPlayStateBtn.setOnClickListener(listener);
    }

    /** Used by the player view: what the full-screen button does. */
    public void setOnScreenModeClickListener(OnClickListener listener) {
        mScreenModeBtn.setOnClickListener(listener);
    }

    /** Shows the pause icon and word while playing, the play ones otherwise. */
    public void setPlaying(boolean playing) {
        mPlayStateBtn.setCompoundDrawablesWithIntrinsicBounds(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, 0, 0, 0);
        mPlayStateBtn.setText(playing ? "暂停" : "播放");
    }

    public interface OnShowMoreClickListener {
        /** The "more" button was tapped. */
        void showMore();
    }
}
