/*
 * Plays a short raw sound resource, each call on its own MediaPlayer, so sounds can overlap.
 */
package com.selsalor.modulebase.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtils {
    /**
     * 播放 raw 资源中的提示音, 播完释放
     */
    public static void playSound(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // create gives null when the resource cannot be prepared, and then nothing plays.
        if (player == null) {
            return;
        }
        // The listener is set before start so the player is always released once it finishes.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
