/*
 * Wraps one MediaPlayer for a single URL, preparing it asynchronously from the constructor and
 * using autoPlay to remember whether playback was asked for before preparation finished. When
 * playback starts from onPrepared, a Timer fires every second on its own thread. While the player
 * is playing, it posts MSG_UPDATE to MyHandler, which reports position and duration to the
 * OnPlayingListener. onDestroy cancels the timer, releases the player and drops the handler.
 */
package com.norrolio.l4_bottom_tab.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer implements MediaPlayer.OnPreparedListener {

    public MediaPlayer mediaPlayer;

    private boolean isPrepared;
    private boolean autoPlay;//当资源还未缓存完时，是否要自动开始播放音频

    // 播放相关的监听器
    private OnPlayingListener onPlayingListener;

    private Timer timer;// 定时器
    private TimerTask timerTask;// 定时任务

    private MyHandler myHandler;


    public MusicPlayer(String url) {
        // The handler binds to the looper of the constructing thread, so onPlaying runs on that
        // thread.
        myHandler = new MyHandler(this);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Fields are read once into locals because onDestroy may null them from another
                // thread. A released player makes isPlaying throw IllegalStateException, which is
                // swallowed here.
                Handler handler = myHandler;
                MediaPlayer player = mediaPlayer;
                try {
                    if (null != handler && null != player && player.isPlaying()) {
                        handler.sendEmptyMessage(MSG_UPDATE);
                    }
                } catch (IllegalStateException e) {
                }
            }
        };
        mediaPlayer = new MediaPlayer();
        try {
            // If setDataSource throws, the player never gets prepared, isPrepared stays false, and
            // start() only sets autoPlay.
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            //通过异步的方式装载媒体资源
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnPlayingListener(OnPlayingListener onPlayingListener) {
        this.onPlayingListener = onPlayingListener;
    }

    /**
     * 释放播放器资源
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e1) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }

        if (myHandler != null) {
            myHandler.removeMessages(MSG_UPDATE);
            myHandler = null;
        }
    }


    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * 告诉播放器是否完成加载之后就自动播放
     *
     * @param autoPlay:设置为true，播放器准备完毕时，会自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 开始播放、如果播放器没有准备好，就告诉他，准备好之后就自动播放
     */
    public void start() {
        if (isPrepared) {
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            autoPlay = true;
        }
    }

    /**
     * 停止播放、如果播放器没有准备好，就告诉他，准备好之后不要自动播放
     */
    public void stop() {
        if (isPrepared) {
            try {
                mediaPlayer.stop();
                isPrepared = false;
                autoPlay = false;
                // A stopped MediaPlayer can't start again until it is prepared, so preparation is
                // restarted at once. autoPlay is cleared first so onPrepared won't resume
                // playback.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            autoPlay = false;
        }
    }

    /**
     * 暂停播放、如果播放器没有准备好，就告诉他，准备好之后不要自动播放
     */
    public void pause() {
        if (isPrepared) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
            }
        } else {
            autoPlay = false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The timer is scheduled only on this path, when preparation finishes with autoPlay set;
        // start() on an already prepared player plays without scheduling it.
        isPrepared = true;
        if (autoPlay)
            try {
                mediaPlayer.start();
                timer.schedule(timerTask, 1000, 1000);
            } catch (Exception e) {
            }
    }

    public interface OnPlayingListener {
        void onPlaying(MediaPlayer mediaPlayer, long position, long duration);
    }


    public static final int MSG_UPDATE = 200;

    private static class MyHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding a discarded MusicPlayer, and each
         * check guards against the player being collected or destroyed.
         */
        WeakReference<MusicPlayer> playerWR;

        MyHandler(MusicPlayer musicPlayer) {
            this.playerWR = new WeakReference<>(musicPlayer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE:
                    if (null != playerWR
                            && null != playerWR.get()
                            && null != playerWR.get().mediaPlayer
                            && playerWR.get().mediaPlayer.isPlaying())
                        if (null != playerWR.get().onPlayingListener) {
                            MediaPlayer mediaPlayer = playerWR.get().mediaPlayer;
                            playerWR.get().onPlayingListener.onPlaying(
                                    mediaPlayer,
                                    mediaPlayer.getCurrentPosition(),
                                    mediaPlayer.getDuration());
                        }
                    break;
            }
        }
    }
}
