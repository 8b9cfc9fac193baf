// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): common part of the app's video player views, written from this app's calls.
package com.alivcplayerexpand.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alivcplayerexpand.view.control.ControlView;
import com.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.bumptech.glide.Glide;

/**
 * A video player view without a decoder: it shows the cover image and a control bar, keeps the
 * settings it is given (speed, scale mode, loop, brightness, auto-play) and tracks the player
 * state it is told to take (start, pause, stop, complete, release). No picture is drawn and the
 * position does not advance. A vertical drag on the left half reports a brightness (0-100) to
 * the OnScreenBrightnessListener, on the right half a volume (0.0-1.0) to the
 * OnScreenVoiceListener.
 */
public abstract class AliyunVodPlayerView extends FrameLayout {
    /** Player states, as the Aliyun player numbers them. */
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARED = 2;
    protected static final int STATE_STOPPED = 5;
    protected static final int STATE_COMPLETION = 6;

    protected final ImageView mCoverView;
    protected final ControlView mControlView;
    private int mPlayerState = STATE_IDLE;
    private int mCurrentPosition;
    private int mDuration;
    private boolean mAutoPlay = true;
    private float mCurrentSpeed = SpeedValue.One.getValue();
    private final float mCurrentVolume = 1.0f;
    private IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean mLoop;
    private int mScreenBrightness = -1;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    private boolean mNetWatching;
    private String mCoverUri;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private OnScreenVoiceListener mOnScreenVoiceListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;

    private float mDownY;
    private float mStartValue;
    private int mDragSide; // 0 none, 1 brightness (left), 2 volume (right)

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView = createControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mControlView.setOnPlayStateClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        mControlView.setOnScreenModeClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeScreenMode(mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            }
        });
    }

    /** The control bar this player shows. */
    protected abstract ControlView createControlView(Context context);

    protected void setPlayerState(int state) {
        mPlayerState = state;
        mControlView.setPlaying(state == IPlayer.started);
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    public void start() {
        setPlayerState(IPlayer.started);
    }

    public void pause() {
        if (mPlayerState == IPlayer.started) {
            setPlayerState(IPlayer.paused);
        }
    }

    /** Marks playback as finished: the cover and the play button show again. */
    public void palyComplete() {
        setPlayerState(STATE_COMPLETION);
    }

    /** Stops playback when the screen is left. */
    public void onStop() {
        if (mPlayerState == IPlayer.started || mPlayerState == IPlayer.paused) {
            setPlayerState(STATE_STOPPED);
        }
    }

    /** Releases the player: back to idle at position 0. */
    public void onDestroy() {
        mCurrentPosition = 0;
        mDuration = 0;
        setPlayerState(STATE_IDLE);
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public int getmDuration() {
        return mDuration;
    }

    /** Whether a newly set source starts playing on its own. */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    protected boolean isAutoPlay() {
        return mAutoPlay;
    }

    public void setCoverUri(String uri) {
        mCoverUri = uri;
        mCoverView.setVisibility(VISIBLE);
        Glide.with(getContext().getApplicationContext()).load(uri).into(mCoverView);
    }

    public void changeSpeed(SpeedValue speedValue) {
        mCurrentSpeed = speedValue.getValue();
    }

    public float getCurrentSpeed() {
        return mCurrentSpeed;
    }

    /** The player's own gain, 0.0-1.0. */
    public float getCurrentVolume() {
        return mCurrentVolume;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    /** Brightness 0-100: the last one set, else the window's or the system's. */
    public int getScreenBrightness() {
        if (mScreenBrightness >= 0) {
            return mScreenBrightness;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            if (lp.screenBrightness >= 0) {
                return (int) (lp.screenBrightness * 100);
            }
        }
        int system = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        return system * 100 / 255;
    }

    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    /** Leaves full screen. */
    public void gotoNormalScreen() {
        changeScreenMode(AliyunScreenMode.Small);
    }

    /** Full screen turns the activity to landscape; small turns it back to portrait. */
    private void changeScreenMode(AliyunScreenMode mode) {
        mScreenMode = mode;
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Back leaves full screen. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mScreenMode == AliyunScreenMode.Full) {
            gotoNormalScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Starts watching the network state (stopped by stopNetWatch). */
    public void startNetWatch() {
        mNetWatching = true;
    }

    public void stopNetWatch() {
        mNetWatching = false;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    public void setOnScreenVoice(OnScreenVoiceListener listener) {
        mOnScreenVoiceListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = Math.max(1, getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                if (event.getX() < getWidth() / 2f) {
                    mDragSide = 1;
                    mStartValue = getScreenBrightness();
                } else {
                    mDragSide = 2;
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    int max = am == null ? 0 : am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    mStartValue = max == 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float fraction = (mDownY - event.getY()) / height;
                if (mDragSide == 1 && mOnScreenBrightnessListener != null) {
                    int brightness = (int) Math.max(0, Math.min(100, mStartValue + fraction * 100));
                    mScreenBrightness = brightness;
                    mOnScreenBrightnessListener.onScreenBrightness(brightness);
                } else if (mDragSide == 2 && mOnScreenVoiceListener != null) {
                    mOnScreenVoiceListener.setOnScreenVoice(Math.max(0f, Math.min(1f, mStartValue + fraction)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragSide = 0;
                return true;
            default:
                return true;
        }
    }

    public interface OnScreenBrightnessListener {
        /** Brightness 0-100 chosen by a drag on the left half. */
        void onScreenBrightness(int brightness);
    }

    public interface OnScreenVoiceListener {
        /** Volume 0.0-1.0 chosen by a drag on the right half. */
        void setOnScreenVoice(float voice);
    }
}
