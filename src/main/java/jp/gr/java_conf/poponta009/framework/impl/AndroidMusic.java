/*
 * Wraps one MediaPlayer that is set to an asset's region and prepared during construction.
 * isPrepared tracks whether the player may start: stop clears it, and the next play prepares again
 * before starting, so playback after a stop begins from the top. play does nothing while the track
 * is already playing. dispose stops and releases the player.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import jp.gr.java_conf.poponta009.framework.Music;

/**
 * BGM (アンドロイド実装)<br>
 *   停止後の再生は準備し直して最初から、再生中の再生は何もしない
 */
public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            // The offset and length select this asset's bytes within the file the descriptor
            // opens.
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
            assetDescriptor.close();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music");
        }
    }

    public void play() {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            synchronized (this) {
                // The check and the prepare share a lock with stop's reset of the flag.
                if (!isPrepared) {
                    mediaPlayer.prepare();
                    isPrepared = true;
                }
                mediaPlayer.start();
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music");
        }
    }

    public void stop() {
        mediaPlayer.stop();
        synchronized (this) {
            isPrepared = false;
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void dispose() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
