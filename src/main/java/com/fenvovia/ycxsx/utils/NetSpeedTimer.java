/*
 * Samples the download speed of one uid on a java.util.Timer thread and hands each result to the
 * Handler. The shared NetSpeed keeps the previous byte count and time between ticks, so each tick
 * measures the interval since the last one. Delay and period are read only when startSpeedTimer
 * schedules, so set them before starting. stopSpeedTimer cancels both task and timer, and start
 * calls it before making new ones.
 */
package com.fenvovia.ycxsx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Samples the app's download speed periodically and sends it to a handler as message
 * {@link #NET_SPEED_TIMER_DEFAULT} with the speed text in obj.
 */
public class NetSpeedTimer {

    public static final int NET_SPEED_TIMER_DEFAULT = 101010;

    private long defaultDelay = 1000;
    private long defaultPeriod = 1000;
    private final Handler mHandler;
    private final NetSpeed mNetSpeed;
    private final int uid;
    private Timer mSpeedTimer;
    private TimerTask mSpeedTimerTask;

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        this.mHandler = handler;
        this.mNetSpeed = netSpeed;
        // Without a context, the uid of the current process is used.
        this.uid = context != null ? context.getApplicationInfo().uid : android.os.Process.myUid();
    }

    public NetSpeedTimer setDelayTime(long delay) {
        this.defaultDelay = delay;
        return this;
    }

    public NetSpeedTimer setPeriodTime(long period) {
        this.defaultPeriod = period;
        return this;
    }

    /**
     * Starts sampling (again); a timer already running is replaced.
     */
    public void startSpeedTimer() {
        stopSpeedTimer();
        mSpeedTimer = new Timer();
        mSpeedTimerTask = new TimerTask() {
            @Override
            public void run() {
                String speed = mNetSpeed.getNetSpeed(uid);
                Message msg = mHandler.obtainMessage();
                msg.what = NET_SPEED_TIMER_DEFAULT;
                msg.obj = speed;
                mHandler.sendMessage(msg);
            }
        };
        // Fixed-delay schedule: the first tick comes after defaultDelay ms, then defaultPeriod ms
        // after each previous run; a period of 0 or less makes Timer throw.
        mSpeedTimer.schedule(mSpeedTimerTask, defaultDelay, defaultPeriod);
    }

    public void stopSpeedTimer() {
        if (mSpeedTimerTask != null) {
            mSpeedTimerTask.cancel();
            mSpeedTimerTask = null;
        }
        if (mSpeedTimer != null) {
            mSpeedTimer.cancel();
            mSpeedTimer = null;
        }
    }
}
