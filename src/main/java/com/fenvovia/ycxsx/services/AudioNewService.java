/*
 * Plays a list of AudioInfoBean items from an Android service that is both started and bound,
 * using one static MediaPlayer driven by AudioBinder, a custom notification, and a floating player
 * view held by MyApp. A play request fetches a play URL through getVidAuth, which prepares the
 * player asynchronously. onPrepared then starts playback, applies the speed and any pending seek,
 * and prefetches neighbouring pages. While playing, a background loop wakes every 50 ms and hands
 * UI work to the main-thread handler, which also enforces the trial-listen limit. setAudioResource
 * must precede play, and pause, stop and completion end the loop and write listening history.
 */
package com.fenvovia.ycxsx.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.MyActivityManager;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.JZVidAuthBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.StopFloatEvent;
import com.fenvovia.ycxsx.bean.eventbus.change_audiostatebus;
import com.fenvovia.ycxsx.bean.eventbus.quanxian_bus;
import com.fenvovia.ycxsx.bean.eventbus.speedEventBus;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.LoadAudioPaging;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.TimeUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AudioNewService extends Service {
    /**
     * Play status values written through AudioInfoBean.setPlayStatus. The notification code treats
     * status 2 as paused and labels the button 播放 (play); any other status gets 暂停 (pause).
     */
    public static final int STATUES_PAUSE = 2;
    public static final int STATUES_PLAY = 1;
    /**
     * The playlist that the binder walks by currentIndex. setAudioResource replaces it with a
     * fresh copy and shares it with MyApp. stop empties it, after which getCurrentAudioInfo
     * returns null.
     */
    private List<AudioInfoBean> audioInfos = new ArrayList<>();
    /**
     * Static, so the player outlives any single AudioBinder instance. Null means no player exists
     * and play() must create one; stop and onDestroy release it and set it back to null.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Sleep interval of the polling loop in initThread, so the progress UI refreshes up to 20
     * times a second (1000 / 50).
     */
    private static final int milliseconds = 50;    //毫秒;
    /**
     * Channel id used both when creating the channel on Android 8+ and for every
     * NotificationCompat.Builder here, so the two uses must stay identical.
     */
    private String CHANNEL_ONE_ID = "com.ycxsx.cn";
    private String CHANNEL_ONE_NAME = "Channel One";
    /**
     * Non-null once a notification has been built. play and onPrepared use this to choose between
     * building it through initNotification and only updating the existing views; stop resets it to
     * null.
     */
    private Notification notification = null;
    private NotificationManager manager = null;
    private RemoteViews views = null;
    /**
     * Playback rate applied in onPrepared and changeSpeed. setAudioResource resets it to 1 when
     * the new list belongs to a different series, so a chosen rate carries over only within one
     * series.
     */
    private float speed = 1;
    private PendingIntent pi, pendingIntentCancel;
    /**
     * Becomes true once onStartCommand runs, letting binder clients see through getStartCommand
     * whether the service was started as well as bound.
     */
    private Boolean StartCommand = false;
    /**
     * Start time of the current listening session in milliseconds, as a decimal string, or "0"
     * when no session is open. Pause and track changes pass it to getplayTime to compute elapsed
     * time and then reset it to "0".
     */
    private String token = "0";
    private Thread thread;
    /**
     * Loop flag for the polling thread. It is volatile because play, pause and stop write it on
     * the caller's thread while the poll thread reads it. It starts true, so the thread started in
     * onCreate exits at once and play must start a new one.
     */
    private volatile Boolean endThread;
    /**
     * Last known playback position in ms, with special values. -1 after setAudioResource and 0
     * after a reset both tell play() to fetch and prepare the source again. 1 after a track
     * completes makes play() resume from 1 ms without reloading.
     */
    private static long currentPos;
    private AudioInfoBean currentAudioInfo;
    /**
     * Index of the playing item in audioInfos, static like the player. nextAudio and lastAudio
     * move it by one before changeAudio loads that item.
     */
    private static int currentIndex;
    /**
     * Pending start position in ms set by setBreakPos. onPrepared seeks there and clears it. Until
     * playback reports a position, the handler shows this value on the seek bar instead of
     * currentPos.
     */
    private static long current_Seek_Pos;
    /**
     * When true, onCompletion calls nextAudio to continue with the following item. It is cleared
     * once the last item finishes.
     */
    private boolean isOrderPlay;
    /**
     * True while the user drags the seek bar. The handler then leaves the bar and time label
     * alone, so polling does not overwrite the thumb; onPrepared also clears it.
     */
    private boolean drage = false;
    private TextView float_time;
    private IndicatorSeekBar seekBar;
    /**
     * Set true whenever initNotification builds a notification, and false when the user presses
     * the notification's delete button.
     */
    private static boolean refresh_notify = true;
    private AudioManager am;
    private Context context;
    private MyReceiver myReceiver_notify;
    private int otype;
    /**
     * Server page numbers of the loaded list: left_Num is the lowest page fetched and right_Num
     * the highest, while pageNum records the page last requested. Equal values, including the -1
     * written on reset, mean no extra pages have been fetched, and setAudioResource then seeds all
     * three from the new list's first item.
     */
    private int pageNum;
    private int left_Num;
    private int right_Num;

    /**
     * Buffering percentage, 0 to 100, reported by onBufferingUpdate and read through
     * getBufferProgress to draw the secondary progress.
     */
    private int percent = 0;
    private NotificationCompat.Builder builder;

    public AudioNewService() {
        endThread = true;

    }

    /**
     * Built while the service is constructed, so it runs on the main thread, where Android creates
     * services. The poll thread sends message 100 here so views are only touched on that thread.
     * Each message checks connectivity, keeps the rotate animation going, refreshes the time label
     * and seek bar, and enforces the trial-listen limit.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                if (null == mediaPlayer) {
                    return false;
                }
                // Losing the network pauses playback, switches the float view to its stopped
                // state, refreshes the notification and plays a bundled sound clip, ending the
                // message early.
                if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
                    MyApp.getAudioBinder().pause();
                    MyApp.getAudioBinder().updateFloatView(false);
                    MyApp.getAudioBinder().updatanotification();
                    MediaPlayer.create(context, R.raw.no_network).start();
                    return false;
                }
                // Restarts the shared rotate animation whenever audio is playing but the animation
                // has stopped, for example after a pause and resume.
                if (mediaPlayer.isPlaying()) {
                    if (!MyApp.getRotateAnimation().isRunning()) {
                        MyApp.getRotateAnimation().start();
                    }
                }
                // A non-zero pending seek while currentPos is still 0 means onPrepared has not
                // applied the seek yet, so the bar shows the pending position. Once a real
                // position exists, the pending value is dropped.
                if (current_Seek_Pos != 0 && currentPos == 0) {
                    if (!drage) {
                        float_time.setText(TimeUtils.parseTimeToString((int) current_Seek_Pos));
                        updatefloattime();//更新float播放消息
                        seekBar.setMax(mediaPlayer.getDuration());
                        seekBar.setProgress((int) current_Seek_Pos);
                    }
                    Log.e("kkkkkkkkkkk", current_Seek_Pos + String.valueOf(drage));

                } else {
                    current_Seek_Pos = 0;

                    // Skipped during a drag so the user's thumb position is not overwritten every
                    // 50 ms.
                    if (!drage) {
                        float_time.setText(TimeUtils.parseTimeToString((int) currentPos));
                        updatefloattime();//更新float播放消息
                        seekBar.setProgress((int) currentPos);
                    }

                }
                // Trial limit: for items with isPay 0 and no free interest, playback may reach
                // only getShowLookTime percent of the duration. Example: a duration of 600000 ms
                // and getShowLookTime 20 give i = 600000 * 20 / 100 = 120000. Once the player
                // passes 120000 ms it is seeked back there and paused, and the purchase prompt and
                // sound are shown.
                if (currentAudioInfo.getIsPay() == 0 && mediaPlayer.isPlaying()) {
                    //试听
                    if (currentAudioInfo.getIsObtainFreeInterest() == 0) {
                        // Multiplying before dividing in int arithmetic keeps the percentage exact
                        // to the millisecond; for example 450000 * 15 / 100 = 67500.
                        int i = mediaPlayer.getDuration() * currentAudioInfo.getShowLookTime() / 100;
                            if (i < mediaPlayer.getCurrentPosition()) {
                                mediaPlayer.seekTo(i);
                                MyApp.getAudioBinder().pause();
                                MyApp.getAudioBinder().updateFloatView(false);
                                MyApp.getAudioBinder().updatanotification();
                                ToastUitl.showShort("试听结束购买后可畅听");
                                MediaPlayer.create(context,R.raw.free_finish).start();
                            }
                    }
                }
            }
            return false;
        }
    });

    /**
     * Creates and starts a new poll thread on each call. The loop runs until endThread becomes
     * true, and play() calls this again when the previous thread has ended.
     */
    private void initThread() {
        thread = new Thread() {
            @Override
            public void run() {
                while (!endThread) {
                    try {
                        sleep(milliseconds);
                        // Posts AudioEventMsg(0) on every cycle, even when nothing is playing, so
                        // subscribers can refresh progress themselves.
                        EventBus.getDefault().post(new AudioEventMsg(0));
                        // Position and UI work happen only when a current item exists, the player
                        // view is attached and the item is marked as playing (status 1).
                        if (currentAudioInfo != null && MyApp.getPlayerView() != null && currentAudioInfo.getPlayStatus() == 1) {

                            currentPos = MyApp.getAudioBinder().getCurrentPos();

                            // Looks up the time label and seek bar the first time the player view
                            // is available; updateFloatView also sets them.
                            if (float_time == null) {
                                float_time = MyApp.getPlayerView().findViewById(R.id.float_time);
                                seekBar = MyApp.getPlayerView().findViewById(R.id.seekbar);
                                seekBar.setpaintcolor("#B7BDCB");
                                seekBar.interceptAction(true);
                                seekBar.invalidate();

                            }

                            // Past 90% of the duration the item's learning progress is set to 95.
                            // The next item is then unlocked if its unlock time has passed and the
                            // current item's camp test state is 0. Example: a duration of 300000
                            // ms gives a threshold of 270000 ms.
                            if (currentPos > currentAudioInfo.getAudioDuration() * 0.9) {

                                currentAudioInfo.setLeaningProgress(95);
                                if (currentIndex + 1 < audioInfos.size()) {
                                    if (audioInfos.get(currentIndex + 1).getUnlockTime() < System.currentTimeMillis()) {
                                        if (audioInfos.get(currentIndex).getCampTestState() == 0) {
                                            audioInfos.get(currentIndex + 1).setUnlockState(1);
                                        }
                                    }
                                }
                            }
                            // UI changes go through the handler because this loop does not run on
                            // the main thread.
                            handler.sendEmptyMessage(100);

                        }
                    } catch (Exception e) {
                        // An exception in one cycle is printed and the loop carries on with the
                        // next cycle.
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the poll thread, which exits immediately because endThread is still true; play()
        // later starts a live one.
        initThread();

        context = this;

        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only on Android 8.0 (API 26) and newer. Clearing the sound
        // keeps the frequent notification updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Recorded so getStartCommand can report that the service was also started, not only
        // bound.
        StartCommand = true;
        requestAudioFocs();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new AudioBinder, but all state lives in the enclosing service and its
        // static fields, so every binder controls the same player.
        return new AudioBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("ssssssssssssssss", "解绑");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.e("ssssssssssssssss", "销毁");
        abandonAudioFocs();
        // Setting the flag ends the poll loop at its next check. The player is then stopped if
        // playing, released and set to null, so a later play() builds a fresh one.
        endThread = true;
        if (thread!=null){
            thread = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Sends an AudioEventMsg with the key and the current index, attaching the current item when
     * there is one. Keys used here: 2 after switching item, 3 once playback starts, and 5 and 6
     * when items after or before the loaded list are needed.
     */
    private void postEvent(int key) {
        AudioEventMsg msg = new AudioEventMsg(key, currentIndex);
        if (currentAudioInfo != null) {
            msg.setAudioInfo(currentAudioInfo);
        }
        EventBus.getDefault().post(msg);
    }

    /**
     * Builds the custom notification and puts the service in the foreground, except for play type
     * 105, which gets no notification. Cover art is loaded on a worker thread because Glide's
     * blocking submit().get() must not run on the main thread.
     */
    private void initNotification() {
        if (currentAudioInfo.getPlay_type() == 105) {
            return;
        } else {
            refresh_notify = true;
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("from_type", 1);
            // FLAG_UPDATE_CURRENT keeps one PendingIntent for MainActivity and refreshes its
            // from_type extra when the notification is rebuilt.
            pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views = new RemoteViews(context.getPackageName(), R.layout.activity_audio_notification);
            views.setTextViewText(R.id.tv_name, currentAudioInfo.getAudioName());
            // Status 2 gets the label 播放 (play) and any other status 暂停 (pause), so the button
            // names the action a tap performs.
            if (MyApp.getAudioBinder().getCurrentAudioInfo() != null && MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 2) {
                views.setImageViewResource(R.id.img_videoIcon, R.drawable.icon_audio_pause);
                views.setTextViewText(R.id.tv_videoIcon, "播放");
            } else {
                views.setImageViewResource(R.id.img_videoIcon, R.drawable.icon_audio_play);
                views.setTextViewText(R.id.tv_videoIcon, "暂停");
            }
            // One receiver object serves both buttons. It is created once and kept, so stop() can
            // unregister it.
            if (CommonUtils.isEmpty(myReceiver_notify)) {
                myReceiver_notify = new MyReceiver();
            }

            views.setOnClickPendingIntent(R.id.img_videoIcon, PendingIntent.getBroadcast(this, 0, new Intent("Notification_click"), PendingIntent.FLAG_UPDATE_CURRENT));
            IntentFilter filter = new IntentFilter();
            filter.addAction("Notification_click");
            registerReceiver(myReceiver_notify, filter);

            views.setOnClickPendingIntent(R.id.img_delete, PendingIntent.getBroadcast(this, 1, new Intent("Notification_delete"), PendingIntent.FLAG_UPDATE_CURRENT));
            IntentFilter filter1 = new IntentFilter();
            filter1.addAction("Notification_delete");
            registerReceiver(myReceiver_notify, filter1);

            // A path containing "http" is treated as a URL; anything else is read as a local file
            // path.
            if (currentAudioInfo.getPlaySmallImg().contains("http")) {
                Intent intent = new Intent();
                intent.setAction("notification_cancelled");
                intent.putExtra("type", 3);
                intent.putExtra("message", "message");
                // FLAG_ONE_SHOT lets this delete PendingIntent fire only once.
                pendingIntentCancel = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

                builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID);
                builder.setContent(views)
                        .setContentTitle("")
                        .setContentText("")
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                        .setDeleteIntent(pendingIntentCancel)
                        .setContentIntent(pi);
                notification = builder.build();

                // In the URL branch the service goes foreground right away without the cover, and
                // the bitmap is written into the shared RemoteViews when it arrives.
                startForeground(1, notification);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Glide.with(AudioNewService.this).asBitmap().load(currentAudioInfo.getPlaySmallImg()).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    views.setImageViewBitmap(R.id.img, bitmap);
                                    return false;
                                }
                            }).submit().get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // In the file branch, startForeground runs only inside onResourceReady, after the
                // cover bitmap has loaded.
                File file = new File(currentAudioInfo.getPlaySmallImg());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Glide.with(AudioNewService.this).asBitmap().load(file).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    views.setImageViewBitmap(R.id.img, bitmap);
                                    Intent intent = new Intent();
                                    intent.setAction("notification_cancelled");
                                    intent.putExtra("type", 3);
                                    intent.putExtra("message", "message");
                                    pendingIntentCancel = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                                    builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID);
                                    builder.setContent(views)
                                            .setContentTitle("")
                                            .setContentText("")
                                            .setWhen(System.currentTimeMillis())
                                            .setSmallIcon(R.drawable.ic_launcher)
                                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                                            .setDeleteIntent(pendingIntentCancel)
                                            .setContentIntent(pi);
                                    notification = builder.build();
                                    startForeground(1, notification);

                                    return false;
                                }
                            }).submit().get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }


        }

    }

    /**
     * Handles the two notification button broadcasts registered in initNotification. The play
     * button toggles the float player's play checkbox; the delete button stops playback and tears
     * down the float windows.
     */
    class MyReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // The checkbox is set opposite to the player's state: unchecked while playing or with
            // no current item, checked while paused. Playback itself follows from whatever listens
            // to that checkbox.
            if (intent.getAction().equals("Notification_click")) {
                if (FloatWindow.get()!=null){
                    AudioInfoBean currentAudioInfo = MyApp.getAudioBinder().getCurrentAudioInfo();
                    CheckBox checkbox = MyApp.getPlayerView().findViewById(R.id.check_play);
                    if (currentAudioInfo != null) {
                        if (mediaPlayer.isPlaying()) {
                            checkbox.setChecked(false);
                            updata_notification();
                        } else {
                            checkbox.setChecked(true);
                            updata_notification();
                        }
                    } else {
                        checkbox.setChecked(false);
                        updata_notification();
                    }
                }

            } else if (intent.getAction().equals("Notification_delete")) {
                if (MyApp.getAudioBinder() != null) {
                    // pause records history and closes the session first; stop then releases the
                    // player and removes the foreground notification.
                    refresh_notify = false; //点击删除通知栏先停掉
                    MyApp.getAudioBinder().pause();
                    MyApp.getAudioBinder().stop();
                }

                FloatWindow.destroy("player");
                FloatWindow.destroy();

                //停止播放
                MyApp.setAudioInfoBeans(null);
                // -1 on all three page counters marks the paging state as empty, so the next
                // setAudioResource seeds them again.
                pageNum = left_Num = right_Num = -1;
                MyApp.setPlayerView(null);
                MyApp.setCircleView(null);
                EventBus.getDefault().post(new StopFloatEvent(true));
            }
        }
    }


    //更新通知栏
    public void updata_notification() {
        // Does nothing before the first notification exists. It rebuilds from the saved builder,
        // which holds the RemoteViews just edited, and reposts under id 1, the id passed to
        // startForeground, so the foreground notification is replaced.
        if (views == null || notification == null) {
            return;
        }
        if (MyApp.getAudioBinder().getCurrentAudioInfo() != null && MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 2) {
            views.setImageViewResource(R.id.img_videoIcon, R.drawable.icon_audio_pause);
            views.setTextViewText(R.id.tv_videoIcon, "播放");
        } else {
            views.setImageViewResource(R.id.img_videoIcon, R.drawable.icon_audio_play);
            views.setTextViewText(R.id.tv_videoIcon, "暂停");
        }
        notification = builder.build();
        manager.notify(1, notification);
    }

    /**
     * Returns the milliseconds elapsed since the session start in time, and never a negative
     * value. Example: time "1000" and current 4500 give 3500; a start later than current gives 0.
     * time must hold a decimal number, because Long.valueOf throws NumberFormatException
     * otherwise.
     */
    public int getplayTime(String time, long current) {
        if (current - Long.valueOf(time) > 0) {
            return (int) (current - Long.valueOf(time));
        } else {
            return 0;
        }
    }

    /**
     * The client-facing control surface, and also the MediaPlayer listener, so prepare,
     * completion, error and buffering callbacks land in the same object that issues play, pause
     * and seek. All state it touches lives in the enclosing service.
     */
    public class AudioBinder extends Binder implements IAudio, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

        //设置播放资源
        @Override
        public void setAudioResource(List<AudioInfoBean> audioInfo, boolean isOrderPlay, int playIndex, int otype) {
            // Replaces the playlist and selects the item to play without starting it; play() must
            // follow. A negative index is treated as 0. An index at or beyond the list size
            // returns early, leaving the previous current item and index in place.
            if (playIndex < 0) {
                playIndex = 0;
            }
            if (currentAudioInfo != null) {
                // Saves the outgoing item's position to history before it is replaced. A different
                // series also resets the page counters to -1.
                AddHistoryRecord.getInstance().addHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), (int) currentPos, currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                if (audioInfo.size() > 0) {
                    if (currentAudioInfo.getSeriesId() != audioInfo.get(0).getSeriesId()) {
                        pageNum = right_Num = left_Num = -1;
                    }
                }
            }
            AudioNewService.this.otype = otype;
            // The rate resets to 1 only when the old list is empty or starts with a different
            // series than the new one.
            if (audioInfos.size() == 0 || audioInfos.get(0).getSeriesId() != audioInfo.get(0).getSeriesId()) {
                //不是同一个列表。更改速度为1
                speed = 1;
            }

            // Equal counters mean no extra pages were fetched, so all three take the new first
            // item's page. Example: after a reset to -1, a list whose first item is on page 3 sets
            // pageNum, left_Num and right_Num to 3.
            if (left_Num == right_Num && audioInfo.size() > 0) {
                pageNum = left_Num = right_Num = audioInfo.get(0).getPageNum();
            }
            MyApp.setOtype(otype);
            // Copies into a fresh ArrayList, so later adds or removes on the caller's list do not
            // change the playlist.
            audioInfos = new ArrayList<>();
            audioInfos.addAll(audioInfo);
            MyApp.setAudioInfoBeans(audioInfos);
            AudioNewService.this.isOrderPlay = isOrderPlay;
            // -1 forces play() to reset the player and fetch the new source instead of resuming.
            currentPos = -1;
            // Every branch that does not return sets currentIndex to playIndex. The order-play
            // case with index 0 is the same as choosing item 0.
            if (!isOrderPlay || playIndex != 0) {
                if (playIndex >= audioInfos.size()) {
                    return;
                } else if (isOrderPlay && playIndex != 0) {
                    currentAudioInfo = audioInfos.get(playIndex);
                    currentIndex = playIndex;
                } else {
                    currentIndex = playIndex;
                    currentAudioInfo = audioInfos.get(currentIndex);
                }
            } else {
                currentAudioInfo = audioInfos.get(0);
                currentIndex = 0;
            }
        }

        public boolean getStartCommand() {
            return StartCommand;
        }

        /**
         * Starts or resumes playback of currentAudioInfo along one of three paths. With no player
         * yet, it creates one and loads the source. With currentPos 0 or -1, it resets the
         * existing player and loads again. At any other position it seeks there and resumes
         * without a network call.
         */
        @Override
        public void play() {
            // Reopens the poll loop and starts a new thread if the old one has ended, since pause
            // and stop end it.
            endThread = false;
            if (thread == null || !thread.isAlive()) {
                initThread();
            }
            requestAudioFocs();
            updateFloatView(true);//显示悬浮框，默认为开启的状态
            if (mediaPlayer == null) {
                //创建MediaPlayer

                mediaPlayer = new MediaPlayer();
                // The listeners are this binder, so prepareAsync in getVidAuth leads to onPrepared
                // here.
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnBufferingUpdateListener(this);

                try {
                    // Needs a current item with an id. getVidAuth then loads asynchronously and
                    // onPrepared starts playback, while the loading overlay stays visible until
                    // then.
                    if (CommonUtils.isNotEmpty(currentAudioInfo) && CommonUtils.isNotEmpty(currentAudioInfo.getId())) {
                        getVidAuth(currentAudioInfo.getId() + "");
                        if (currentAudioInfo.getPlay_type() != 105) {
                            {
                                // The first play builds the notification. Later plays only swap
                                // the title and cover in the existing RemoteViews and repost them.
                                if (notification == null) {
                                    initNotification();
                                } else {
                                    views.setTextViewText(R.id.tv_name, currentAudioInfo.getAudioName());
                                    if (currentAudioInfo.getPlaySmallImg().contains("http")) {
                                        // Reposts immediately with the new title, then again when
                                        // the cover bitmap arrives on the worker thread.
                                        notification = builder.build();
                                        manager.notify(1, notification);
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Glide.with(AudioNewService.this).asBitmap().load(currentAudioInfo.getPlaySmallImg()).listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                                            views.setImageViewBitmap(R.id.img, bitmap);
                                                            notification = builder.build();
                                                            manager.notify(1, notification);
                                                            return false;
                                                        }
                                                    }).submit().get();
                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    } else {
                                        notification = builder.build();
                                        manager.notify(1, notification);
                                        File file = new File(currentAudioInfo.getPlaySmallImg());
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Glide.with(AudioNewService.this).asBitmap().load(file).listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                                            views.setImageViewBitmap(R.id.img, bitmap);
                                                            notification = builder.build();
                                                            manager.notify(1, notification);
                                                            return false;
                                                        }
                                                    }).submit().get();
                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }

                                }
                            }
                        }

                        if (MyApp.getPlayerView() != null) {
                            MyApp.getPlayerView().findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUitl.showShort("音频获取失败");
                        closeLoading();
                    }
                } catch (Exception e) {
                    ToastUitl.showShort("音频播放失败");
                    LogUtils.e(e.getMessage());
                    closeLoading();
                }


            } else {
                // 0 or -1 means the source must be loaded again. Any open session is first
                // recorded as paused, then reset returns the player to idle so setDataSource can
                // be called.
                if (currentPos == 0 || currentPos == -1) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            Log.e("ssssssssssss", "暂停      " + token);
                            MaiDianHelper.getInstance().Add_data(context, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(context), "" + SPOperation.getUID(context), "" + currentAudioInfo.getSeriesId() + "", "" + currentAudioInfo.getId(), "" + currentAudioInfo.getIsPay() + "", token, "", "" + System.currentTimeMillis(), "" + currentAudioInfo.getType(), "" + getplayTime(token, System.currentTimeMillis()), "" + currentAudioInfo.getCampClassStudentId()));
                            token = "0";
                        }
                        mediaPlayer.reset();
                        currentPos = 0;
                        if (CommonUtils.isNotEmpty(currentAudioInfo) && CommonUtils.isNotEmpty(currentAudioInfo.getId())) {
                            getVidAuth(currentAudioInfo.getId() + "");
                            if (currentAudioInfo.getPlay_type() != 105) {

                                if (notification == null) {
                                    initNotification();
                                } else {
                                    views.setTextViewText(R.id.tv_name, currentAudioInfo.getAudioName());
                                    // Shows the default cover while the new image loads, so the
                                    // previous item's art does not linger.
                                    views.setImageViewResource(R.id.img, R.drawable.icon_default_audio);
                                    if (currentAudioInfo.getPlaySmallImg().contains("http")) {
                                        notification = builder.build();
                                        manager.notify(1, notification);
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Glide.with(AudioNewService.this).asBitmap().load(currentAudioInfo.getPlaySmallImg()).listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                                            views.setImageViewBitmap(R.id.img, bitmap);
                                                            notification = builder.build();
                                                            manager.notify(1, notification);
                                                            return false;
                                                        }
                                                    }).submit().get();
                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    } else {
                                        notification = builder.build();
                                        manager.notify(1, notification);
                                        File file = new File(currentAudioInfo.getPlaySmallImg());
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Glide.with(AudioNewService.this).asBitmap().load(file).listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                                            views.setImageViewBitmap(R.id.img, bitmap);
                                                            notification = builder.build();
                                                            manager.notify(1, notification);
                                                            return false;
                                                        }
                                                    }).submit().get();
                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }

                                }
                            }
                            if (MyApp.getPlayerView() != null) {
                                MyApp.getPlayerView().findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUitl.showShort("音频获取失败");
                            closeLoading();
                        }
                    } catch (Exception e) {
                        ToastUitl.showShort("音频播放失败");
                        LogUtils.e(e.getMessage());
                        closeLoading();
                    }
                } else {
                    // Resume path: seeks to the saved position, starts, opens a new session token,
                    // records a play event and posts event 3. After completion currentPos is 1, so
                    // this replays the item from 1 ms.
                    mediaPlayer.seekTo((int) currentPos);
                    mediaPlayer.start();
                    token = System.currentTimeMillis() + "";
                    MaiDianHelper.getInstance().Add_data(context, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(context), "" + SPOperation.getUID(context), "" + currentAudioInfo.getSeriesId() + "", "" + currentAudioInfo.getId(), "" + currentAudioInfo.getIsPay() + "", token, "", token));
                    Log.e("ssssssssssss", "播放     " + token);
                    if (currentAudioInfo != null) {
                        currentAudioInfo.setAudioDuration(mediaPlayer.getDuration());
                        currentAudioInfo.setPlayStatus(STATUES_PLAY);
                        postEvent(3);
                    }
                    closeLoading();
                }
            }
        }


        /**
         * Runs when prepareAsync finishes. It writes history and prefetches neighbouring pages
         * near either end of the list. It then refreshes the notification and float view, applies
         * the speed and any pending seek, opens a session and starts playback.
         */
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            drage = false;
            // Also returns early if the list was cleared or shrank below currentIndex while
            // preparing, only hiding the loading overlay.
            if (mediaPlayer == null || !CommonUtils.isNotEmpty(audioInfos) || audioInfos.size() <= currentIndex) {
                closeLoading();
                return;
            }
            AddHistoryRecord.getInstance().insertHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId());
            AddHistoryRecord.getInstance().addCount(currentAudioInfo.getSeriesId(), currentAudioInfo.getId());
            // otype 20 fetches pages through get_videodetail without posting events. Other types
            // post 6 or 5 and call get_audiodetailV3, unless one of the two catalog screens is in
            // front.
            if (otype == 20) {
                // Near the start (index 0 or 1) of a list whose item is not on page 1, the next
                // lower page is requested. Near the end, when the item is last or second to last
                // and more pages exist, the next higher page is requested. Example: with 20 items,
                // index 18 and page 2 of 5, size equals index + 2, so right_Num goes from 2 to 3.
                if (currentAudioInfo.getPageNum() != 1 && (currentIndex == 0 || currentIndex == 1)) {
                    pageNum = --left_Num;
                    Log.e("aaaaaaaaaaaaa", "获取上一页分页数据");
                    LoadAudioPaging.getInstance().get_videodetail(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), left_Num, "left");
                } else if (currentAudioInfo.getPageNum() < currentAudioInfo.getTotalPages() && (audioInfos.size() == currentIndex + 1 || audioInfos.size() == currentIndex + 2)) {
                    pageNum = ++right_Num;
                    Log.e("aaaaaaaaaaaaa", "获取下一页分页数据");
                    LoadAudioPaging.getInstance().get_videodetail(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), right_Num, "right");
                }
            } else {

                if (currentAudioInfo.getPageNum() != 1 && (currentIndex == 0 || currentIndex == 1)) {
                    postEvent(6);
                    pageNum = --left_Num;
                    if (!(MyActivityManager.getInstance().getCurrentActivity().equals("NewDayAudioCatalog") || MyActivityManager.getInstance().getCurrentActivity().equals("NewAudioCatalogDetail"))) {
                        Log.e("aaaaaaaaaaaaa", "获取上一页分页数据");
                        LoadAudioPaging.getInstance().get_audiodetailV3(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), left_Num, "left");
                    }
                } else if (currentAudioInfo.getPageNum() < currentAudioInfo.getTotalPages() && (audioInfos.size() == currentIndex + 1 || audioInfos.size() == currentIndex + 2)) {
                    postEvent(5);
                    pageNum = ++right_Num;
                    if (!(MyActivityManager.getInstance().getCurrentActivity().equals("NewDayAudioCatalog") || MyActivityManager.getInstance().getCurrentActivity().equals("NewAudioCatalogDetail"))) {
                        Log.e("aaaaaaaaaaaaa", "获取下一页分页数据");
                        LoadAudioPaging.getInstance().get_audiodetailV3(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), right_Num, "right");
                    }
                }
            }
            // Re-reads the item at currentIndex, since the list may have been replaced while
            // preparing.
            currentAudioInfo = audioInfos.get(currentIndex);
            currentAudioInfo.setAudioDuration(mediaPlayer.getDuration());
            currentAudioInfo.setPlayStatus(STATUES_PLAY);
            if ((currentAudioInfo.getPlay_type()) != 105) {
                if (notification == null) {
                    initNotification();
                } else {
                    views.setTextViewText(R.id.tv_name, currentAudioInfo.getAudioName());
                    if (currentAudioInfo.getPlaySmallImg().contains("http")) {
                        notification = builder.build();
                        manager.notify(1, notification);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Glide.with(AudioNewService.this).asBitmap().load(currentAudioInfo.getPlaySmallImg()).listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                            views.setImageViewBitmap(R.id.img, bitmap);
                                            notification = builder.build();
                                            manager.notify(1, notification);
                                            return false;
                                        }
                                    }).submit().get();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        notification = builder.build();
                        manager.notify(1, notification);
                        File file = new File(currentAudioInfo.getPlaySmallImg());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Glide.with(AudioNewService.this).asBitmap().load(file).listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                            views.setImageViewBitmap(R.id.img, bitmap);
                                            notification = builder.build();
                                            manager.notify(1, notification);
                                            return false;
                                        }
                                    }).submit().get();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                }
            }

            if (null != MyApp.getPlayerView()) {
                ((TextView) MyApp.getPlayerView().findViewById(R.id.float_dut)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));
                ((TextView) MyApp.getPlayerView().findViewById(R.id.float_dut)).setText(TimeUtils.parseTimeToString(currentAudioInfo.getAudioDuration()));
                // The seek bar maximum is the duration in ms, matching the positions from
                // getCurrentPosition.
                seekBar.setMax(mediaPlayer.getDuration());
            }
            postEvent(3);

            // PlaybackParams needs API 23 (Android 6.0); older devices always play at normal rate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }

            // A pending seek from setBreakPos is applied once and cleared, so the next track
            // starts at 0.
            if (current_Seek_Pos != 0) {
                mediaPlayer.seekTo((int) current_Seek_Pos);
                currentPos = current_Seek_Pos;
                current_Seek_Pos = 0;
            } else {
                currentPos = 0;
            }
            // A new token starts the session that a later pause or track change closes with
            // getplayTime.
            token = System.currentTimeMillis() + "";
            MaiDianHelper.getInstance().Add_data(context, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(context), "" + SPOperation.getUID(context), "" + currentAudioInfo.getSeriesId() + "", "" + currentAudioInfo.getId(), "" + currentAudioInfo.getIsPay() + "", token, "", token));
            Log.e("ssssssssssss", "播放     " + token);
            mediaPlayer.start();
            // otype 50 unchecks the play checkbox once after starting, then clears otype so later
            // prepares skip this step.
            if (otype == 50) {
                CheckBox checkbox = MyApp.getPlayerView().findViewById(R.id.check_play);
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                }
                otype = 0;
            }
            closeLoading();
        }


        //暂停
        @Override
        public void pause() {
            // Ends the poll loop, saves the position and pauses. If the player is not playing and
            // sits at 0 or -1, for example while still preparing, it is reset instead. The session
            // record is written only while a token is open, and the token is then cleared.
            endThread = true;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Position -1 means a source change is pending, so 0 is saved instead of the live
                // position.
                if (currentPos != -1) {
                    currentPos = mediaPlayer.getCurrentPosition();
                } else {
                    currentPos = 0;
                }

                mediaPlayer.pause();

            } else if (mediaPlayer != null && (currentPos == 0 || currentPos == -1)) {
                mediaPlayer.reset();
            }
            if (mediaPlayer != null && currentAudioInfo != null) {
                if (CommonUtils.isNotEmpty(currentAudioInfo.getSeriesId())) {
                    AddHistoryRecord.getInstance().addHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), (int) currentPos, currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                    if (!"0".equals(token)) {
                        MaiDianHelper.getInstance().Add_data(context, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(context), "" + SPOperation.getUID(context), "" + currentAudioInfo.getSeriesId() + "", "" + currentAudioInfo.getId(), "" + currentAudioInfo.getIsPay() + "", token, "", "" + System.currentTimeMillis(), "" + currentAudioInfo.getType(), "" + getplayTime(token, System.currentTimeMillis()), "" + currentAudioInfo.getCampClassStudentId()));
                    }
                    token = "0";
                }
                currentAudioInfo.setAudioDuration(mediaPlayer.getDuration());
                currentAudioInfo.setPlayStatus(STATUES_PAUSE);

            }

            Log.e("ssssssssssss", "暂停      " + token);
            EventBus.getDefault().post(new AudioEventMsg(1));
        }

        //停止
        @Override
        public void stop() {
            // Tears playback down fully: releases the player, drops the notification reference so
            // the next play rebuilds it through initNotification, leaves the foreground state and
            // clears the playlist. unregisterReceiver is wrapped because Android throws
            // IllegalArgumentException for a receiver that is not registered.
            endThread = true;
            abandonAudioFocs();
            EventBus.getDefault().post(new AudioEventMsg(4));
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                notification = null;
                currentPos = 0;
                current_Seek_Pos = 0;
                stopForeground(true);
                try {
                    unregisterReceiver(myReceiver_notify);
                } catch (IllegalArgumentException e) {
                    LogUtils.w(e.getMessage());
                }
            }
            currentAudioInfo = null;
            if (CommonUtils.isNotEmpty(audioInfos)) {
                audioInfos.clear();
            }
        }

        //下一首
        @Override
        public void nextAudio() {
            // Moves to the next item if its access rules allow, otherwise pauses with a notice.
            // For isPay 1 items of play type 110 or 120, the next item must already be unlocked,
            // or the current one must be over 90 learned and unlocked with the next unlock time
            // past. Other isPay 1 items always advance. isPay 0 items advance with free interest,
            // a trial grant or gratis, or by spending one trial from the count held on item 0.
            if (audioInfos.size() > currentIndex + 1) {
                if (audioInfos.get(currentIndex + 1).getIsPay() == 1) {
                    if ((audioInfos.get(currentIndex + 1).getPlay_type()) == 110 || (audioInfos.get(currentIndex + 1).getPlay_type()) == 120) {
                        //打卡课程
                        if (audioInfos.get(currentIndex + 1).getUnlockState() == 1) {
                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                            currentIndex++;
                            changeAudio();
                        } else {
                            // Camp test states 2 and 3 always stop here with the not-unlocked
                            // notice.
                            if (audioInfos.get(currentIndex).getCampTestState() == 2 || audioInfos.get(currentIndex).getCampTestState() == 3) {
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                pause();
                                updateFloatView(false);
                                EventBus.getDefault().post(new AudioEventMsg(1));
                                if (audioInfos.get(currentIndex).getCampTestState() == 2) {
                                    ToastUitl.showShort("下一集还未解锁");
                                } else {
                                    ToastUitl.showShort("下一集还未解锁");
                                }
                                // The unlock sound plays only within the final second. Example: a
                                // duration of 300000 ms and a position of 299500 give 300500 >
                                // 300000, so it plays; at 250000 it does not.
                                if (getCurrentPos() + 1000 > currentAudioInfo.getAudioDuration()) {
                                    MediaPlayer.create(context, R.raw.unlock).start();
                                }
                            } else {
                                if (audioInfos.get(currentIndex).getLeaningProgress() > 90) {
                                    if (audioInfos.get(currentIndex).getUnlockState() == 1) {
                                        if (audioInfos.get(currentIndex + 1).getUnlockTime() < System.currentTimeMillis()) {
                                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                            currentIndex++;
                                            changeAudio();
                                        } else {
                                            if (audioInfos.get(currentIndex + 1).getUnlockTime() > System.currentTimeMillis()) {
                                                ToastUitl.showShort("下一集还未解锁");
                                            } else {
                                                ToastUitl.showShort("下一集还未解锁");
                                            }
                                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                            pause();
                                            updateFloatView(false);
                                            EventBus.getDefault().post(new AudioEventMsg(1));
                                            if (getCurrentPos() + 1000 > currentAudioInfo.getAudioDuration()) {
                                                MediaPlayer.create(context, R.raw.unlock).start();
                                            }
                                        }

                                    } else {
                                        ToastUitl.showShort("下一集还未解锁");
                                        currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                        pause();
                                        updateFloatView(false);
                                        EventBus.getDefault().post(new AudioEventMsg(1));
                                        if (getCurrentPos() + 1000 > currentAudioInfo.getAudioDuration()) {
                                            MediaPlayer.create(context, R.raw.unlock).start();
                                        }
                                    }
                                } else {

                                    ToastUitl.showShort("下一集还未解锁");
                                    currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                    pause();
                                    updateFloatView(false);
                                    EventBus.getDefault().post(new AudioEventMsg(1));
                                    if (getCurrentPos() + 1000 > currentAudioInfo.getAudioDuration()) {
                                        MediaPlayer.create(context, R.raw.unlock).start();
                                    }
                                }
                            }

                        }

                    } else {
                        currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                        currentIndex++;
                        changeAudio();
                    }
                } else {
                    if (audioInfos.get(currentIndex + 1).getIsObtainFreeInterest() == 1) {
                        currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                        currentIndex++;
                        changeAudio();
                    } else {
                        if (audioInfos.get(currentIndex + 1).getShowlook() == 1) {
                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                            currentIndex++;
                            changeAudio();
                        } else {
                            if (audioInfos.get(currentIndex + 1).getGratis() == 1) {
                                //跳转到下一首
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                currentIndex++;
                                changeAudio();
                            } else if (audioInfos.get(0).getShowLookNum() > 0) {
                                audioInfos.get(currentIndex + 1).setShowlook(1);
                                audioInfos.get(0).setShowLookNum(audioInfos.get(0).getShowLookNum() - 1);
                                EventBus.getDefault().post(new change_audiostatebus(audioInfos.get(currentIndex + 1).getSeriesId(), audioInfos.get(currentIndex + 1).getId()));
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                currentIndex++;
                                changeAudio();
                            } else {
                                //试听权限
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                // No access: playback stays on the current item. On the catalog
                                // detail screen quanxian_bus is posted; elsewhere the trial-ended
                                // prompt is shown. The bundled sound plays in both cases.
                                updateFloatView(false);
                                EventBus.getDefault().post(new AudioEventMsg(1));
                                if (MyActivityManager.getInstance().getCurrentActivity().equals("NewAudioCatalogDetail")) {
                                    EventBus.getDefault().post(new quanxian_bus(true));
                                    MediaPlayer.create(context, R.raw.free_finish).start();
                                } else {
                                    ToastUitl.showShort("试听结束购买后可畅听");
                                    MediaPlayer.create(context, R.raw.free_finish).start();
                                }
                                abandonAudioFocs();
                            }
                        }
                    }
                }

            } else {
                // At the end of the loaded list, more pages may exist while totalCount is unknown
                // (-1) or differs from the list size. In that case event 5 asks listeners to load
                // the next page; otherwise there is no next item.
                if (currentAudioInfo.getPageNum() < currentAudioInfo.getTotalPages()) {
                    if (currentAudioInfo.getTotalCount() == -1 ? false : (currentAudioInfo.getTotalCount() == audioInfos.size())) {
                        ToastUitl.showShort("没有下一集");
                    } else {
                        postEvent(5);
                    }
                } else {
                    ToastUitl.showShort("没有下一集");
                }
            }
        }

        //上一首
        @Override
        public void lastAudio() {
            // Mirrors nextAudio for the previous item with simpler rules. A locked item of play
            // type 110 or 120 stops playback entirely rather than pausing, and the same trial
            // spending applies to isPay 0 items.
            if (currentIndex > 0 && audioInfos.size() > currentIndex) {

                if (audioInfos.get(currentIndex - 1).getIsPay() == 1) {
                    if ((audioInfos.get(currentIndex - 1).getPlay_type()) == 110 || (audioInfos.get(currentIndex - 1).getPlay_type()) == 120) {
                        //打卡课程
                        if (audioInfos.get(currentIndex - 1).getUnlockState() == 1) {
                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                            currentIndex--;
                            changeAudio();
                        } else {
                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                            ToastUitl.showShort("下一集还未解锁");
                            stop();
                        }
                    } else {
                        currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                        currentIndex--;
                        changeAudio();
                    }

                } else {
                    if (audioInfos.get(currentIndex - 1).getIsObtainFreeInterest() == 1) {
                        currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                        currentIndex--;
                        changeAudio();
                    } else {
                        if (audioInfos.get(currentIndex - 1).getShowlook() == 1) {
                            currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                            currentIndex--;
                            changeAudio();
                        } else {
                            if (audioInfos.get(currentIndex - 1).getGratis() == 1) {
                                //跳转到上一首
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                currentIndex--;
                                changeAudio();
                            } else if (audioInfos.get(0).getShowLookNum() > 0) {
                                audioInfos.get(currentIndex - 1).setShowlook(1);
                                audioInfos.get(0).setShowLookNum(audioInfos.get(0).getShowLookNum() - 1);
                                EventBus.getDefault().post(new change_audiostatebus(audioInfos.get(currentIndex - 1).getSeriesId(), audioInfos.get(currentIndex - 1).getId()));
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                currentIndex--;
                                changeAudio();
                            } else {
                                //试听权限
                                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
                                updateFloatView(false);
                                EventBus.getDefault().post(new AudioEventMsg(1));
                                if (MyActivityManager.getInstance().getCurrentActivity().equals("NewAudioCatalogDetail")) {
                                    EventBus.getDefault().post(new quanxian_bus(true));
                                    MediaPlayer.create(context, R.raw.free_finish).start();
                                } else {
                                    ToastUitl.showShort("试听结束购买后可畅听");
                                    MediaPlayer.create(context, R.raw.free_finish).start();
                                }
                                abandonAudioFocs();
                            }
                        }
                    }
                }

            } else {
                // At the start of the loaded list, page 1 means there is nothing earlier.
                // Otherwise event 6 asks for the previous page, unless totalCount shows the whole
                // series is already loaded.
                if (currentAudioInfo.getPageNum() == 1) {
                    ToastUitl.showShort("没有上一集");
                } else {
                    if (currentAudioInfo.getTotalCount() == -1 ? false : (currentAudioInfo.getTotalCount() == audioInfos.size())) {
                        ToastUitl.showShort("没有上一集");
                    } else {
                        postEvent(6);
                    }
                }

            }
        }

        //切换到currentIndex对应的音频
        private void changeAudio() {
            // Loads the item at currentIndex, which the callers have already moved. An open
            // session is recorded and saved to history first. Then the player is reset and both
            // position fields are cleared, so onPrepared starts from 0.
            try {
                if (mediaPlayer.isPlaying()) {
                    Log.e("ssssssssssss", "暂停      " + token);
                    MaiDianHelper.getInstance().Add_data(context, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(context), "" + SPOperation.getUID(context), "" + currentAudioInfo.getSeriesId(), "" + currentAudioInfo.getId(), "" + currentAudioInfo.getIsPay(), token, "", "" + System.currentTimeMillis(), "" + currentAudioInfo.getType(), "" + getplayTime(token, System.currentTimeMillis()), "" + currentAudioInfo.getCampClassStudentId()));
                    AddHistoryRecord.getInstance().addHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), mediaPlayer.getCurrentPosition(), currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                    token = "0";
                }
                mediaPlayer.reset();
                currentPos = 0;
                current_Seek_Pos = 0;
                if (CommonUtils.isNotEmpty(audioInfos) && CommonUtils.isNotEmpty(audioInfos.get(currentIndex)) && CommonUtils.isNotEmpty(audioInfos.get(currentIndex).getId())) {
                    currentAudioInfo = audioInfos.get(currentIndex);
                    // With the float player shown and its play checkbox unchecked, this only
                    // checks the box and does not call getVidAuth itself. When the box is already
                    // checked, the source is fetched directly.
                    if (FloatWindow.get("player") != null) {
                        CheckBox checkbox = MyApp.getPlayerView().findViewById(R.id.check_play);
                        if (!checkbox.isChecked()) {
                            checkbox.setChecked(true);
                        } else {
                            getVidAuth("" + audioInfos.get(currentIndex).getId());
                        }
                    } else {
                        getVidAuth("" + audioInfos.get(currentIndex).getId());
                    }
                    updateFloatView(true);
                    MyApp.getPlayerView().findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
                    // Event 2 announces the switch with the new index and item.
                    postEvent(2);
                } else {
                    updateFloatView(false);
                    ToastUitl.showShort("音频获取失败");
                }
            } catch (Exception e) {
                updateFloatView(false);
                ToastUitl.showShort("音频播放失败");
                e.printStackTrace();
            }
        }

        //调整进度
        @Override
        public void setBreakPos(long pos) {
            // Only stores the position. It takes effect in the next onPrepared, so call it before
            // play() or a track change.
            current_Seek_Pos = pos;
        }

        //改变进度
        @Override
        public void changeSeek(long pro2Play) {
            // Seeks immediately and sends a handler refresh, so the label and bar jump without
            // waiting for the next poll. On API 26+, SEEK_CLOSEST lands on the exact ms rather
            // than a nearby sync point.
            if (null == mediaPlayer) {
                return;
            }
            currentPos = pro2Play;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo((int) currentPos, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo((int) currentPos);
            }
            handler.sendEmptyMessage(100);
            EventBus.getDefault().post(new AudioEventMsg(0));
        }

        /**
         * Stores the rate on the item and the service, announces it with speedEventBus, then
         * applies it on API 23+. setPlaybackParams with a non-zero speed starts a paused player,
         * which is why the paused branch calls pause() right after. Failures such as an unprepared
         * player are ignored, and the stored rate is applied at the next onPrepared.
         */
        @Override
        public void changeSpeed(float spd) {
            if (currentAudioInfo != null) {
                currentAudioInfo.setSpeed(spd);
            }
            speed = spd;
            EventBus.getDefault().post(new speedEventBus(speed));
            if (null == mediaPlayer) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                        playbackParams.setSpeed(speed);
                        mediaPlayer.setPlaybackParams(playbackParams);
                    } else {
                        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                        playbackParams.setSpeed(speed);
                        mediaPlayer.setPlaybackParams(playbackParams);
                        mediaPlayer.pause();
                    }
                } catch (Exception e) {
                    return;
                }
            }
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public AudioInfoBean getCurrentAudioInfo() {
            // Returns null when the list is empty or currentIndex is past its end, as after
            // stop().
            if (CommonUtils.isNotEmpty(audioInfos) && audioInfos.size() > currentIndex) {
                return audioInfos.get(currentIndex);
            } else {
                return null;
            }
        }

        @Override
        public List<AudioInfoBean> getCurrentAudiolist() {
            // Returns the list in both branches, including when it is empty.
            if (CommonUtils.isNotEmpty(audioInfos) && audioInfos.size() > currentIndex) {
                return audioInfos;
            } else {
                return audioInfos;
            }
        }

        @Override
        public int getCurrentPos() {
            // Returns 0 when no player exists or when getCurrentPosition throws
            // IllegalStateException in the player's current state.
            if (null == mediaPlayer) {
                return 0;
            }
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                return 0;
            }
        }

        @Override
        public int getCurrentIndex() {
            return currentIndex;
        }

        @Override
        public int getBufferProgress() {
            if (null == mediaPlayer) {
                return 0;
            }
            try {
                return percent;
            } catch (IllegalStateException e) {
                return 0;
            }
        }

        @Override
        public int getTheAudioId(int index) {
            // Returns 0 for an index past the end of the list.
            if (audioInfos.size() > index) {
                return audioInfos.get(index).getId();
            } else {
                return 0;
            }
        }

        @Override
        public Boolean isPlaying() {
            if (null == mediaPlayer) {
                return false;
            }
            try {
                return mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                return false;
            }
        }

        @Override
        public void updatanotification() {
            updata_notification();
        }


        /**
         * Marks the item paused and posts event 8. On the last item, or without order play,
         * history gets the full duration, the float view stops and currentPos becomes 1, so play()
         * replays from the start without reloading. With order play and more items left, the
         * session is closed and nextAudio decides whether playback continues.
         */
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (null != currentAudioInfo) {
                currentAudioInfo.setPlayStatus(STATUES_PAUSE);
            }
            EventBus.getDefault().post(new AudioEventMsg(8));

            if (currentIndex == audioInfos.size() - 1) {
                AddHistoryRecord.getInstance().addHistory3(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), mediaPlayer.getDuration(), currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                EventBus.getDefault().post(new AudioEventMsg(1));
                isOrderPlay = false;
                updateFloatView(false);
                currentPos = 1;
                abandonAudioFocs();
                Log.e("ssssssssssss", "音频列表播放完");
            } else {
                if (isOrderPlay) {
                    AddHistoryRecord.getInstance().addHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), mediaPlayer.getDuration(), currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                    Log.e("ssssssssssss", "暂停      " + token);
                    MaiDianHelper.getInstance().Add_data(context, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(context), "" + SPOperation.getUID(context), "" + currentAudioInfo.getSeriesId() + "", "" + currentAudioInfo.getId(), "" + currentAudioInfo.getIsPay() + "", token, "", "" + System.currentTimeMillis(), "" + currentAudioInfo.getType(), "" + getplayTime(token, System.currentTimeMillis()), "" + currentAudioInfo.getCampClassStudentId()));
                    token = "0";
                    nextAudio();
                } else {
                    AddHistoryRecord.getInstance().addHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), mediaPlayer.getDuration(), currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                    Log.e("ssssssssssss", "非顺序播放");
                    updateFloatView(false);
                    currentPos = 1;

                    EventBus.getDefault().post(new AudioEventMsg(1));

                    abandonAudioFocs();
                }

            }
        }

        //更新悬浮窗口的界面
        private void updateFloatView(boolean audioMode) {
            // Refreshes the floating player: cover images, the ±15 s buttons, the seek bar
            // listener and the speed labels. When audioMode is true it also sets the title and
            // art; when false it unchecks the play checkbox. Returns early without a current item
            // or circle view, and each call replaces the listeners attached by the previous one.
            if (currentAudioInfo == null) {
                return;
            }
            View circleView = MyApp.getCircleView();
            if (circleView == null) {
                return;
            }
            ImageView headerImg = circleView.findViewById(R.id.float_audio_img);
            if (currentAudioInfo.getPlaySmallImg().contains("http")) {
                GlideUtils.load(AudioNewService.this, currentAudioInfo.getPlaySmallImg(), headerImg);
            } else {
                File file = new File(currentAudioInfo.getPlaySmallImg());
                GlideUtils.load(AudioNewService.this, file, headerImg);
            }
            View PlayerView = MyApp.getPlayerView();

            seekBar = PlayerView.findViewById(R.id.seekbar);
            ImageView img_catalog_deltime = PlayerView.findViewById(R.id.img_catalog_deltime);
            ImageView img_catalog_addtime = PlayerView.findViewById(R.id.img_catalog_addtime);
            img_catalog_deltime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isEmpty(MyApp.getAudioBinder()) && !CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                        int seek = 0;
                        // Back 15 s, clamped at 0. Example: progress 40000 gives 25000; progress
                        // 10000 gives 0.
                        if (seekBar.getProgress() > 15000) {
                            seek = seekBar.getProgress() - 15000;
                        }
                        MyApp.getAudioBinder().changeSeek(seek);
                        seekBar.setProgress(seek);
                    }
                }
            });

            img_catalog_addtime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isEmpty(MyApp.getAudioBinder()) && !CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                        int seek = 0;

                        // Forward 15 s, clamped at the duration. Example: a duration of 300000 and
                        // progress 290000 leave 10000, which is not more than 15000, so it seeks
                        // to 300000.
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() - seekBar.getProgress() > 15000) {
                            seek = seekBar.getProgress() + 15000;
                        } else {
                            seek = MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration();
                        }
                        MyApp.getAudioBinder().changeSeek(seek);
                        seekBar.setProgress(seek);
                    }
                }
            });

            seekBar.interceptAction(true);
            seekBar.setpaintcolor("#B7BDCB");
            seekBar.invalidate();

            float_time = PlayerView.findViewById(R.id.float_time);
            float_time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));

            seekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
                @Override
                public void onProgressChanged() {
                    float_time.setText(TimeUtils.parseTimeToString(seekBar.getProgress()));
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Stops the handler from moving the bar while the user drags it.
                    drage = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    drage = false;
                    // On release, an item with isPay 0 and no free interest cannot move past the
                    // trial limit. It is seeked back to i, and the bar is reset on the main thread
                    // through handler.post.
                    int i = mediaPlayer.getDuration() * currentAudioInfo.getShowLookTime() / 100;
                    if (currentAudioInfo.getIsPay() == 0 && seekBar.getProgress() > i) {
                        if (currentAudioInfo.getIsObtainFreeInterest() == 0) {
                            changeSeek(i);
                            handler.post(()->{
                                seekBar.setProgress(i);
                                ToastUitl.showShort("试听结束购买后可畅听");
                                MediaPlayer.create(context,R.raw.free_finish).start();

                            });

                        } else {
                            Log.e("kkkkkkkkkkk", seekBar.getProgress() + "");
                            changeSeek(seekBar.getProgress());
                            MaiDianHelper.getInstance().Add_data(AudioNewService.this, new Maidian_Info("HP_3_0041", "3", "播放进度", "2", SPOperation.getMac(AudioNewService.this),
                                    "" + SPOperation.getUID(AudioNewService.this), "" + currentAudioInfo.getSeriesId(), "" + currentAudioInfo.getId(), "", "", "", "" + System.currentTimeMillis()));
                        }
                    } else {
                        Log.e("kkkkkkkkkkk", seekBar.getProgress() + "");
                        changeSeek(seekBar.getProgress());
                        MaiDianHelper.getInstance().Add_data(AudioNewService.this, new Maidian_Info("HP_3_0041", "3", "播放进度", "2", SPOperation.getMac(AudioNewService.this),
                                "" + SPOperation.getUID(AudioNewService.this), "" + currentAudioInfo.getSeriesId(), "" + currentAudioInfo.getId(), "", "", "", "" + System.currentTimeMillis()));
                    }
                    // Every release, clamped or not, writes the bar's progress to both history
                    // stores.
                    AddHistoryRecord.getInstance().addjindu2(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), seekBar.getProgress(), 2, currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                    AddHistoryRecord.getInstance().addHistory(currentAudioInfo.getSeriesId(), currentAudioInfo.getId(), seekBar.getProgress(), false, currentAudioInfo.getCampPeriodId(), currentAudioInfo.getCampClassStudentId());
                    // The same 90% unlock rule as the poll loop, applied at once after a seek.
                    if (seekBar.getProgress() > currentAudioInfo.getAudioDuration() * 0.9) {

                        currentAudioInfo.setLeaningProgress(95);
                        if (currentIndex + 1 < audioInfos.size()) {
                            if (audioInfos.get(currentIndex + 1).getUnlockTime() < System.currentTimeMillis()) {
                                if (audioInfos.get(currentIndex).getCampTestState() == 0) {
                                    audioInfos.get(currentIndex + 1).setUnlockState(1);
                                }
                            }
                        }
                    }
                }
            });


            final TextView player_speed = PlayerView.findViewById(R.id.player_speed);
            final View player_speed1 = PlayerView.findViewById(R.id.player_speed1);
            final View player_speed2 = PlayerView.findViewById(R.id.player_speed2);
            final View player_speed3 = PlayerView.findViewById(R.id.player_speed3);
            // Float equality works here because 1.25 and 1.5 are exact in binary floating point.
            // Any other rate shows the 1x label.
            if (speed == 1.25) {
                player_speed.setText("1.25倍速");

                player_speed1.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed2.setBackgroundResource(R.drawable.shape_speed_selected);
                player_speed3.setBackgroundResource(R.drawable.shape_speed_normal);
            } else if (speed == 1.5) {
                player_speed.setText("1.5倍速");

                player_speed1.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed2.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed3.setBackgroundResource(R.drawable.shape_speed_selected);
            } else {
                player_speed.setText("1倍速");

                player_speed1.setBackgroundResource(R.drawable.shape_speed_selected);
                player_speed2.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed3.setBackgroundResource(R.drawable.shape_speed_normal);
            }

            if (audioMode) {
                TextView textView = PlayerView.findViewById(R.id.float_audioname);
                textView.setText(currentAudioInfo.getAudioName());
                // A selected TextView runs its marquee, so long titles scroll.
                textView.setSelected(true);
                ImageView imageView = PlayerView.findViewById(R.id.float_audioimg);
                if (currentAudioInfo.getPlaySmallImg().contains("http")) {
                    GlideUtils.load(AudioNewService.this, currentAudioInfo.getPlaySmallImg(), imageView);
                } else {
                    File file = new File(currentAudioInfo.getPlaySmallImg());
                    GlideUtils.load(AudioNewService.this, file, imageView);
                }
            } else {
                CheckBox checkbox = MyApp.getPlayerView().findViewById(R.id.check_play);
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                }
            }
        }


        /**
         * Hides the loading overlay, and does nothing when no player view is attached.
         */
        public void closeLoading() {

            if (MyApp.getPlayerView() != null) {
                MyApp.getPlayerView().findViewById(R.id.loading_layout).setVisibility(View.GONE);
            }
        }


        /**
         * Returning true tells MediaPlayer the error was handled, so onCompletion is not called
         * afterwards.
         */
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e("音频错误：" + what + ",,,," + extra);
            closeLoading();

            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            AudioNewService.this.percent = percent;
        }
    }

    /**
     * This requests the play URL for the item and uses the first media entry. The player must be
     * freshly created or reset before setDataSource. prepareAsync then leads to onPrepared. onFail
     * posts a pause event and hides the loading overlay.
     */
    public void getVidAuth(String CourseId) {
        // The request body is sent as JSON to selectMedia: the item id as resourcesId, bizType 0,
        // playAuthShow false and a definition list with a single entry.
        List<String> list = new ArrayList<>();
        list.add("OD");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resourcesId", CourseId);
        jsonObject.put("bizType", 0);
        jsonObject.put("playAuthShow", false);
        jsonObject.put("definition", list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        new BaseModel().selectMedia(body).subscribe(new DefaultObserver<JZVidAuthBean>() {
            @Override
            public void onSuccess(final JZVidAuthBean musicAuthBean) {
                // The response code is compared as a string. Any code other than "200" shows the
                // failure toast and posts event 1.
                if (musicAuthBean.getCode().equals("200")) {
                    String playUrl = musicAuthBean.getData().getMediaInfoList().get(0).getPlayUrl();
                    try {
                        // An IOException here shows the failure toast, posts event 1 and hides the
                        // loading overlay, returning without preparing.
                        mediaPlayer.setDataSource(playUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUitl.showShort("获取播放资源失败");
                        EventBus.getDefault().post(new AudioEventMsg(1));
                        if (MyApp.getPlayerView() != null) {
                            MyApp.getPlayerView().findViewById(R.id.loading_layout).setVisibility(View.GONE);
                        }
                        return;
                    }
                    // Prepares asynchronously; onPrepared on the binder continues once the source
                    // is ready.
                    mediaPlayer.prepareAsync();
                } else {
                    ToastUitl.showShort("获取播放资源失败");
                    EventBus.getDefault().post(new AudioEventMsg(1));
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("获取播放资源失败");
                EventBus.getDefault().post(new AudioEventMsg(1));
                if (MyApp.getPlayerView() != null) {
                    MyApp.getPlayerView().findViewById(R.id.loading_layout).setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestAudioFocs() {
    }

    private void abandonAudioFocs() {
    }

    /**
     * Seekbar maximum and progress are in ms, and the buffering percentage is scaled to ms for the
     * secondary progress.
     */
    public void updatefloattime() {
        // Reads everything through the binder, so it needs an attached player view and a current
        // item.
        final IndicatorSeekBar seekBar = MyApp.getPlayerView().findViewById(R.id.seekbar);
        seekBar.setMax(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
        seekBar.setProgress(MyApp.getAudioBinder().getCurrentPos());
        // Casting to long before multiplying keeps percent times duration from overflowing int.
        // Example: 40 percent of 300000 ms gives 120000.
        seekBar.setSecondaryProgress((int) ((long) MyApp.getAudioBinder().getBufferProgress() * MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() / 100));
        seekBar.setTime(TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentPos()) + "/" + TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()));

    }
}
