// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): the training-camp course video player, written from this app's calls.
package com.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alivcplayerexpand.view.control.ControlView;
import com.alivcplayerexpand.view.control.ControlView2;

/**
 * The player of a training-camp course. setAuthInfo2 keeps the series and course and, with
 * auto-play on, starts at once.
 */
public class TrainingCampAliyunVodPlayerView extends AliyunVodPlayerView {
    public int SeriesId;
    private int mCourseId;

    public TrainingCampAliyunVodPlayerView(Context context) {
        super(context);
    }

    public TrainingCampAliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainingCampAliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ControlView createControlView(Context context) {
        return new ControlView2(context);
    }

    /** Sets the course to play. */
    public void setAuthInfo2(int seriesId, int courseId, Context context) {
        SeriesId = seriesId;
        mCourseId = courseId;
        setPlayerState(STATE_PREPARED);
        if (isAutoPlay()) {
            start();
        }
    }

    public int getCourseId() {
        return mCourseId;
    }

    public void setOnShowMoreClickListener(ControlView2.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }
}
