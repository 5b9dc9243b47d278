package jp.gr.java_conf.poponta009.framework;

/**
 * BGMインターフェース
 */
public interface Music {

    /** 再生(停止後は最初から、再生中は何もしない) */
    public void play();

    /** 停止 */
    public void stop();

    /** ループ設定 */
    public void setLooping(boolean looping);

    /** 音量設定(0～1) */
    public void setVolume(float volume);

    /** 破棄 */
    public void dispose();
}
