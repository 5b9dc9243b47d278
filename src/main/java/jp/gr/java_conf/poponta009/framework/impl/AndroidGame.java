/*
 * Activity that owns one instance of each framework service and the current screen, and passes the
 * activity lifecycle on to them. onCreate builds the fixed-size frame buffer that graphics draws
 * into, the render view that shows it, input scaled to its size, and the start screen the subclass
 * supplies. onResume resumes the screen before it starts the render thread. onPause stops the
 * thread before it pauses the screen, so no frame is still running when the screen pauses, and it
 * disposes the screen when the activity is finishing.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import jp.gr.java_conf.poponta009.framework.Audio;
import jp.gr.java_conf.poponta009.framework.FileIO;
import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.Screen;

/**
 * ゲーム本体のアクティビティ (アンドロイド実装)<br>
 *   480x800 のフレームバッファに描画し、描画ビューが画面に合わせて拡大する
 */
public abstract class AndroidGame extends Activity implements Game {
    public static final int FRAME_WIDTH = 480;
    public static final int FRAME_HEIGHT = 800;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, which is why that call comes
        // last in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Config.ARGB_8888);
        renderView = new AndroidFastRenderView(this);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, renderView, FRAME_WIDTH, FRAME_HEIGHT);
        // getStartScreen runs after every service exists, so a start screen may use graphics,
        // audio or files in its constructor.
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        if (isFinishing()) {
            screen.dispose();
        }
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setScreen(Screen screen) {
        if (screen == null) {
            throw new IllegalArgumentException("Screen must not be null");
        }
        // The old screen is paused and disposed before the new one is resumed. update(0) then
        // gives the new screen a zero-length first frame. When this is called from update on the
        // render thread, that same pass's present already goes to the new screen.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
        screen.update(0);
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    /** 最初の画面 */
    public abstract Screen getStartScreen();
}
