/*
 * Plays a raw audio resource once through a MediaPlayer that releases itself on completion, on
 * error, or when start fails.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.RawRes;

/**
 * 播放一段短提示音.
 */
public final class MediaUtil {

    private MediaUtil() {
    }

    /**
     * 播放 res/raw 里的音频一次, 播完 (或出错) 后释放播放器. 设备无法播放时什么也不做.
     */
    public static void play(Context context, @RawRes int resId) {
        MediaPlayer player;
        try {
            // create can throw for some resources; the exception is printed and nothing is played.
            player = MediaPlayer.create(context.getApplicationContext(), resId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // create returns null when the player cannot be prepared.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();
                // Returning true marks the error as handled, so the completion listener is not
                // called as well and release happens only in this path.
                return true;
            }
        });
        try {
            player.start();
        } catch (IllegalStateException e) {
            // If start throws, no listener will ever fire, so the player is released here.
            player.release();
        }
    }
}
