// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): the player's "more" panel (speed, scale, loop, brightness, volume), written from this app's calls.
package com.alivcplayerexpand.view.more;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;

/**
 * Built in code: screen-cast and barrage buttons, then radio groups for speed, scale mode and
 * loop, then seek bars (0-100) for brightness and volume. The radio buttons carry the app's ids
 * rb_speed_normal, rb_speed_onequartern, rb_speed_onehalf, rb_speed_twice, rb_scale_aspect_fit,
 * rb_scale_aspect_fill, rb_scale_to_fill, rb_loop_open and rb_loop_close (looked up by name), so
 * the listeners can tell them apart. The values given at construction are preselected.
 */
public class ShowMoreView extends LinearLayout {
    private final SeekBar mBrightnessBar;
    private final SeekBar mVoiceBar;
    private OnScreenCastButtonClickListener mOnScreenCastButtonClickListener;
    private OnBarrageButtonClickListener mOnBarrageButtonClickListener;
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnScaleModeCheckedChangedListener mOnScaleModeCheckedChangedListener;
    private OnLoopCheckedChangedListener mOnLoopCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE6000000);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        Button cast = new Button(context);
        cast.setText("投屏");
        cast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenCastButtonClickListener != null) {
                    mOnScreenCastButtonClickListener.onScreenCastClick();
                }
            }
        });
        Button barrage = new Button(context);
        barrage.setText("弹幕");
        barrage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBarrageButtonClickListener != null) {
                    mOnBarrageButtonClickListener.onBarrageClick();
                }
            }
        });
        buttons.addView(cast);
        buttons.addView(barrage);
        addView(buttons);

        float speed = moreValue == null ? 1.0f : moreValue.getSpeed();
        RadioGroup speedGroup = addGroup("倍速",
                new String[]{"rb_speed_normal", "rb_speed_onequartern", "rb_speed_onehalf", "rb_speed_twice"},
                new String[]{"1.0X", "1.25X", "1.5X", "2.0X"},
                speed == SpeedValue.Twice.getValue() ? 3 : speed == SpeedValue.OneHalf.getValue() ? 2
                        : speed == SpeedValue.OneQuartern.getValue() ? 1 : 0);
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnSpeedCheckedChangedListener != null) {
                    mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });

        IPlayer.ScaleMode mode = moreValue == null ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : moreValue.getScaleMode();
        RadioGroup scaleGroup = addGroup("画面",
                new String[]{"rb_scale_aspect_fit", "rb_scale_aspect_fill", "rb_scale_to_fill"},
                new String[]{"按原比例显示", "放大裁剪", "全屏显示"},
                mode == IPlayer.ScaleMode.SCALE_ASPECT_FILL ? 1 : mode == IPlayer.ScaleMode.SCALE_TO_FILL ? 2 : 0);
        scaleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnScaleModeCheckedChangedListener != null) {
                    mOnScaleModeCheckedChangedListener.onScaleModeChanged(group, checkedId);
                }
            }
        });

        RadioGroup loopGroup = addGroup("循环播放",
                new String[]{"rb_loop_open", "rb_loop_close"},
                new String[]{"开启", "关闭"},
                moreValue != null && moreValue.isLoop() ? 0 : 1);
        loopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnLoopCheckedChangedListener != null) {
                    mOnLoopCheckedChangedListener.onLoopChanged(group, checkedId);
                }
            }
        });

        mBrightnessBar = addSeekBar("亮度");
        mBrightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStop(seekBar);
                }
            }
        });
        mVoiceBar = addSeekBar("音量");
        mVoiceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(0, dp(8), 0, dp(4));
        return tv;
    }

    /** The app's id of that name, or a fresh id when the app has none. */
    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private RadioGroup addGroup(String title, String[] idNames, String[] texts, int checked) {
        addView(label(title));
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(HORIZONTAL);
        int checkedId = View.NO_ID;
        for (int i = 0; i < idNames.length; i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setId(idNamed(idNames[i]));
            rb.setText(texts[i]);
            rb.setTextColor(Color.WHITE);
            group.addView(rb);
            if (i == checked) {
                checkedId = rb.getId();
            }
        }
        group.check(checkedId);
        addView(group);
        return group;
    }

    private SeekBar addSeekBar(String title) {
        addView(label(title));
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(100);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** Brightness 0-100. */
    public void setBrightness(int brightness) {
        mBrightnessBar.setProgress(brightness);
    }

    /** Volume as a fraction 0.0-1.0. */
    public void setVoiceVolume(float volume) {
        mVoiceBar.setProgress((int) (volume * 100));
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener l) {
        mOnScreenCastButtonClickListener = l;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener l) {
        mOnBarrageButtonClickListener = l;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener l) {
        mOnSpeedCheckedChangedListener = l;
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener l) {
        mOnScaleModeCheckedChangedListener = l;
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener l) {
        mOnLoopCheckedChangedListener = l;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener l) {
        mOnLightSeekChangeListener = l;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener l) {
        mOnVoiceSeekChangeListener = l;
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }
}
