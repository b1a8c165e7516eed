/*
 * Plays a raw sound resource found by name, using a new MediaPlayer for each call and releasing it
 * once playback completes.
 */
package com.calmeza.teentani.Utils;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays one of the game's sounds (res/raw/<name>) once. */
public class MyPlayer {

    public void PlayMusic(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        MediaPlayer mediaPlayer = MediaPlayer.create(context, id);
        // create returns null when no player can be prepared; then nothing plays and there is
        // nothing to release.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }
}
