/*
 * Base of the game-level tests. Each test gets a freshly created game whose render thread never
 * starts, and the test moves it forward by calling step, wait and tap on the test thread. It also
 * offers helpers to read back the save file, reach the MediaPlayer inside a Music, and count
 * frame-buffer pixels of one colour. Screens are driven only through these calls, so every frame
 * and touch happens in the order the test writes it.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Screen;

/**
 * Builds the game as the program joins it, with the render loop kept still, and steps it as the
 * loop does: the current screen's update then present, with touches sent to the game's view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameHarness {
    protected ActivityController<EnclosureMain> controller;
    protected EnclosureMain game;

    @Before
    public void launch() {
        // Every media source is reported as 500 ms long with no preparation delay, so
        // AndroidMusic's prepare succeeds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The activity is never resumed, so onResume never starts the render thread, and the test
        // alone drives frames.
        controller = Robolectric.buildActivity(EnclosureMain.class).create().start().postCreate(null).visible();
        game = controller.get();
        // One frame runs the start screen once before any test acts.
        step(0.1f);
    }

    /** One frame of the render loop. */
    protected void step(float deltaTime) {
        // The screen is captured before update, while present asks again, because update may
        // switch screens and present then goes to the new one, as in the render loop.
        Screen screen = game.getCurrentScreen();
        screen.update(deltaTime);
        game.getCurrentScreen().present(deltaTime);
    }

    /** Frames adding up to the given seconds, a tenth of a second each. */
    protected void wait(float seconds) {
        for (float t = 0; t < seconds; t += 0.1f) {
            step(0.1f);
        }
    }

    /** A touch down and up at a frame-buffer point, then one frame. */
    protected void tap(int x, int y) {
        // The content view's first child is the render view that onCreate set, which carries
        // AndroidInput's listeners.
        View view = game.getWindow().getDecorView().findViewById(android.R.id.content);
        view = ((android.view.ViewGroup) view).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The 480 by 800 qualifier makes the view the size of the frame buffer, so these
        // coordinates reach the game unscaled.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        step(0.1f);
    }

    /** From the opening to the main menu, past the menu's first second. */
    protected MainMenuScreen toMenu() {
        // Waits out the opening's first second, taps the middle of the screen, then waits past the
        // menu's first second, during which it ignores taps.
        wait(1.1f);
        tap(240, 400);
        wait(1.1f);
        return (MainMenuScreen) screen();
    }

    /** What the save file holds, read back by Setting's own load. */
    protected void reload() {
        // Resetting Setting first means the fields afterwards hold only what the file held, not
        // values the test left in memory.
        Setting.setInitial();
        Setting.newLoad(game.getFileIO(), Setting.KOIKOISHOJO);
    }

    /** The host's player behind a Music of the framework. */
    protected MediaPlayer player(Music music) throws Exception {
        // Reads the private mediaPlayer field by reflection. This fails for a Music class without
        // that field.
        Field field = music.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(music);
    }

    /** How many pixels of the frame buffer in [left, right) x [top, bottom) have the colour. */
    protected int pixels(int color, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                count += game.getGraphics().getBitmap().getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    protected Screen screen() {
        return game.getCurrentScreen();
    }

    protected void idle() {
        // Runs tasks waiting on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
