/*
 * Plays one sound by its id in the SoundPool it was loaded into. dispose unloads that id from the
 * pool.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.media.SoundPool;

import jp.gr.java_conf.poponta009.framework.Sound;

/**
 * 効果音 (アンドロイド実装)
 */
public class AndroidSound implements Sound {
    int soundId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    public void play(float volume) {
        // Same volume on both channels, priority 0, no repeat, normal rate 1.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    public void dispose() {
        soundPool.unload(soundId);
    }
}
