/*
 * Loads music and sound effects from the app's assets. Each music file gets its own MediaPlayer
 * through AndroidMusic. All sound effects share one SoundPool that plays at most 20 streams at
 * once, and AndroidSound plays them by id. An asset that fails to open becomes an unchecked
 * RuntimeException naming the file.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import jp.gr.java_conf.poponta009.framework.Audio;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Sound;

/**
 * 音声 (アンドロイド実装)<br>
 *   BGMはMediaPlayer、効果音はSoundPoolでアセットから再生する
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Makes the device's volume keys change the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    public Music newMusic(String fileName) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'");
        }
    }

    public Sound newSound(String fileName) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
            int soundId = soundPool.load(assetDescriptor, 0);
            // The sound's descriptor is closed here, once it has been handed to the pool. Music
            // instead passes its descriptor to AndroidMusic, which closes it after prepare.
            assetDescriptor.close();
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'");
        }
    }
}
