/*
 * Runs the game loop on its own thread. Each pass measures the seconds since the previous pass,
 * calls update and then present on the game's current screen, and stretches the frame-buffer
 * bitmap over the whole surface. resume starts a fresh thread and pause stops it and waits for it
 * to end, so the two calls must alternate. running is volatile so the loop sees pause's write.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 描画ビュー (アンドロイド実装)<br>
 *   専用スレッドで毎フレーム現在の画面を更新・描画し、フレームバッファを画面に拡大転送する
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Thread renderThread = null;
    SurfaceHolder holder;
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game) {
        super(game);
        this.game = game;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // Worked example: 16,666,667 ns between passes gives a deltaTime of about 0.0167
            // seconds.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            game.getCurrentScreen().update(deltaTime);
            // The screen is fetched again for present because update may have switched screens
            // through setScreen.
            game.getCurrentScreen().present(deltaTime);

            // lockCanvas gives null while the surface cannot be drawn; that frame is not shown.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                continue;
            }
            // The clip bounds give the surface size, so a 480x800 buffer on a 1080x1800 surface is
            // drawn 2.25 times larger.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(game.getGraphics().getBitmap(), null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        // join is retried after each interrupt, so pause only returns once the thread has ended
        // and nothing is still drawing.
        while (renderThread != null) {
            try {
                renderThread.join();
                renderThread = null;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
