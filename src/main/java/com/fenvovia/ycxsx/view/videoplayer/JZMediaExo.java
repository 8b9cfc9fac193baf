/*
 * Adapts Android's MediaPlayer to the JZ player's media interface. Each control call from the
 * player is posted to a worker handler, so the MediaPlayer is driven from one background thread.
 * Queries instead read the current player directly and fall back to false or 0 when it is missing
 * or in a wrong state. Listener callbacks from MediaPlayer are reposted to the main-thread handler
 * before they reach the player. Call order matters: prepare builds the thread and both handlers,
 * so control calls made before it return early.
 */
package com.fenvovia.ycxsx.view.videoplayer;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The media engine the app's JZ video players are set up with. It plays the player's data source
 * (its current URL and request headers) with Android's MediaPlayer, which runs on its own handler
 * thread; every MediaPlayer event is passed back to the player on the main thread. Playback is
 * prepared once the player's texture view has a surface, and the video is drawn into that
 * surface.
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Set on the worker thread in prepare and cleared in release on the calling thread; readers
     * copy it to a local so that one null check covers the call they make.
     */
    public MediaPlayer mediaPlayer;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // A previous player, if one exists, is released first, so each prepare gets a new thread
        // and handler pair.
        release();
        mMediaHandlerThread = new HandlerThread("JZMediaExo");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Main-thread handler that every listener below uses to hand events back to the player.
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaPlayer player = new MediaPlayer();
                    // Assigned before setup so that control calls queued behind this runnable on
                    // the same thread find the player.
                    mediaPlayer = player;
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setLooping(jzvd.jzDataSource.looping);
                    player.setOnPreparedListener(JZMediaExo.this);
                    player.setOnCompletionListener(JZMediaExo.this);
                    player.setOnBufferingUpdateListener(JZMediaExo.this);
                    player.setOnSeekCompleteListener(JZMediaExo.this);
                    player.setOnErrorListener(JZMediaExo.this);
                    player.setOnInfoListener(JZMediaExo.this);
                    player.setOnVideoSizeChangedListener(JZMediaExo.this);
                    player.setScreenOnWhilePlaying(true);
                    // String.valueOf keeps a null URL from throwing here; it becomes the string
                    // "null".
                    Uri uri = Uri.parse(String.valueOf(jzvd.jzDataSource.getCurrentUrl()));
                    player.setDataSource(jzvd.getContext(), uri, jzvd.jzDataSource.headerMap);
                    // Without a saved surface the video has nowhere to draw until setSurface
                    // attaches one.
                    if (SAVED_SURFACE != null) {
                        player.setSurface(new Surface(SAVED_SURFACE));
                    }
                    // Returns at once; readiness arrives later through onPrepared and the main
                    // handler.
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any setup failure, such as a data source that cannot be opened, is
                            // reported to the player as an unknown I/O error on the main thread.
                            jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void start() {
        // Before the first prepare there is no worker thread, so the call is dropped rather than
        // queued.
        if (mMediaHandler == null) {
            return;
        }
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void pause() {
        if (mMediaHandler == null) {
            return;
        }
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // Read on the calling thread because a result is needed now; MediaPlayer throws
        // IllegalStateException in some states, and that is mapped to false.
        MediaPlayer player = mediaPlayer;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(final long time) {
        if (mMediaHandler == null) {
            return;
        }
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null) {
                        // MediaPlayer.seekTo takes int milliseconds, so the long is narrowed.
                        mediaPlayer.seekTo((int) time);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Releases the MediaPlayer and ends its thread; the saved surface is dropped so that the next
     * player prepares on a fresh one.
     */
    @Override
    public void release() {
        // Does nothing unless a player exists; the thread and player are captured so the posted
        // cleanup still reaches the old objects after prepare has replaced the fields.
        if (mMediaHandler != null && mMediaHandlerThread != null && mediaPlayer != null) {
            final HandlerThread thread = mMediaHandlerThread;
            final MediaPlayer player = mediaPlayer;
            SAVED_SURFACE = null;
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the player's own thread: the surface is detached, the player
                    // released, then the thread quits, which lets this runnable finish first.
                    player.setSurface(null);
                    player.release();
                    thread.quit();
                }
            });
            // Cleared at once so queries and new posts see no player even while the cleanup is
            // still queued.
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        MediaPlayer player = mediaPlayer;
        try {
            // Milliseconds; 0 is returned when there is no player or its position cannot be read
            // in its current state.
            return player != null ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        MediaPlayer player = mediaPlayer;
        try {
            return player != null ? player.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        if (mMediaHandler == null) {
            return;
        }
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    /**
     * Playback speed (1 is normal); needs Android 6.0 or later, below that the call does nothing.
     */
    @Override
    public void setSpeed(float speed) {
        // Unlike the other controls, this runs on the calling thread, straight on the MediaPlayer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mediaPlayer == null) {
            return;
        }
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            // Setting the params can throw if the state or the speed is not accepted; the error is
            // only logged.
            mediaPlayer.setPlaybackParams(params);
        } catch (IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Applied directly rather than through the worker thread.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Each listener below runs on the thread MediaPlayer delivers on and reposts to the main
        // handler, because the player updates views.
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onError(what, extra);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        // Returning false leaves the info unhandled for MediaPlayer; the player is still told
        // through the main handler.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    /**
     * The first surface starts preparation; a player shown again (e.g. after switching to full
     * screen) gets the saved surface back, so the video goes on where it was.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // SAVED_SURFACE is shared through the base class, and release clears it, so the first
        // surface after a release starts a new prepare.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // The new texture view is given the old texture, so the MediaPlayer, already drawing
            // into it, keeps its output without a new prepare.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * The surface is kept (false) so it can be handed to the next texture view.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the SurfaceTexture alive after its view goes, which handing it to
        // another view with setSurfaceTexture relies on; true would let the view release it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
