/*
 * Base of every screen, keeping the Game it was made for so that update and present can reach
 * input, graphics, audio and files, and can switch screens.
 */
package jp.gr.java_conf.poponta009.framework;

/**
 * 画面の基底クラス。update と present は前のフレームからの経過秒数を受け取る。
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    /** 更新 */
    public abstract void update(float deltaTime);

    /** 描画 */
    public abstract void present(float deltaTime);

    /** 一時停止 */
    public abstract void pause();

    /** 再開 */
    public abstract void resume();

    /** 破棄 */
    public abstract void dispose();
}
