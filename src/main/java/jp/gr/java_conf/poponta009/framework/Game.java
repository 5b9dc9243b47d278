package jp.gr.java_conf.poponta009.framework;

/**
 * ゲーム本体のインターフェース
 */
public interface Game {

    /** 入力の取得 */
    public Input getInput();

    /** ファイル入出力の取得 */
    public FileIO getFileIO();

    /** 描画の取得 */
    public Graphics getGraphics();

    /** 音声の取得 */
    public Audio getAudio();

    /** 画面の切り替え */
    public void setScreen(Screen screen);
}
