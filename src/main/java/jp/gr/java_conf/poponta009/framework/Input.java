/*
 * Declares polled input for keys, touch and the accelerometer: the is/get methods report current
 * state, while getKeyEvents and getTouchEvents return lists of the KeyEvent and TouchEvent records
 * declared here. Touch queries take a pointer index to pick one touch.
 */
package jp.gr.java_conf.poponta009.framework;

import java.util.List;

/**
 * 入力系インターフェース
 */
public interface Input {

    /**
     * キーボード入力
     */
    public static class KeyEvent {

        /** キーダウン */
    	public static final int KEY_DOWN = 0;

        /** キーアップ */
        public final static int KEY_UP = 1;

        /**
         * type takes its value from KEY_DOWN or KEY_UP above.
         */
        public int type;
        public int keyCode;
        public char keyChar;
    }

    /**
     * タッチ入力
     */
    public static class TouchEvent {

        /** タッチダウン */
    	public static final int TOUCH_DOWN = 0;

        /** タッチアップ */
    	public static final int TOUCH_UP = 1;

        /** タッチドラッグ */
    	public static final int TOUCH_DRAGGED = 2;

        /**
         * type takes its value from the TOUCH_ constants above; pointer is the same index the
         * touch queries take.
         */
        public int type;
        public int x, y;
        public int pointer;
    }

    /** ボタンが押されているかを判定 */
    public boolean isKeyPressed(int keyCode);

    /** タッチスクリーンが押されているかを判定 */
    public boolean isTouchDown(int pointer);

    /** タッチイベントX座標取得 */
    public int getTouchX(int pointer);

    /** タッチイベントY座標取得 */
    public int getTouchY(int pointer);

    /** 加速度センサーのX座標取得 */
    public float getAccelX();

    /** 加速度センサーのY座標取得 */
    public float getAccelY();

    /** 加速度センサーのZ座標取得 */
    public float getAccelZ();

    /** キーイベント取得 */
    public List<KeyEvent> getKeyEvents();

    /** タッチイベント取得 */
    public List<TouchEvent> getTouchEvents();
}
