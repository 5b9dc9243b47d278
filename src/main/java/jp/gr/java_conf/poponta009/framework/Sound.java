package jp.gr.java_conf.poponta009.framework;

/**
 * 効果音インターフェース
 */
public interface Sound {

    /** 再生(音量0～1) */
    public void play(float volume);

    /** 破棄 */
    public void dispose();
}
