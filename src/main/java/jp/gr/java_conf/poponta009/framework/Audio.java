package jp.gr.java_conf.poponta009.framework;

/**
 * 音声インターフェース(ファイル名はアセットのパス)
 */
public interface Audio {

    /** BGMの読み込み */
    public Music newMusic(String fileName);

    /** 効果音の読み込み */
    public Sound newSound(String fileName);
}
