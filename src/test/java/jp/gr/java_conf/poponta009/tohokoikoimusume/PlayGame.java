/*
 * Walks the real game for a person to look at and asserts nothing. The game is fully started, so
 * its own render thread runs. Taps from a system property alternate with real-time waits, and each
 * step saves the frame buffer as a picture and prints the class of the current screen.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the host's part only. Robolectric stands in for the device: it builds EnclosureMain at
 * 480x800, the game runs on its own render thread in real time, the taps given in -Dtaps
 * ("x,y x,y ...", frame-buffer pixels) are sent to the game's view with -Dwait seconds (default 2)
 * before each, and after each step the game is paused for a moment while the screen is saved as
 * target/start-N.png.
 * Run: mvn test -Dtest=PlayGame -Dtaps="240,400 165,595"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PlayGame {

    @Test
    public void play() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup also resumes the activity, which starts the render thread that draws in real time
        // alongside this test thread.
        ActivityController<EnclosureMain> controller = Robolectric.buildActivity(EnclosureMain.class).setup();
        EnclosureMain game = controller.get();
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        long wait = (long) (Float.parseFloat(System.getProperty("wait", "2")) * 1000);
        // An empty property gives one empty entry. The loop then still makes two pictures and
        // sends no tap.
        String[] taps = System.getProperty("taps", "").trim().split("\\s+");
        // Step i sends tap i-1, so step 0 shows the start before any tap, and there is one step
        // more than there are taps.
        for (int i = 0; i <= taps.length; i++) {
            if (i > 0 && !taps[i - 1].isEmpty()) {
                String[] xy = taps[i - 1].split(",");
                float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
            Thread.sleep(wait);
            // Pausing lets the render thread finish its frame, so the picture is a whole one.
            controller.pause();
            File png = new File("target/start-" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The picture is saved from a copy of the frame buffer, taken while the render
                // thread is paused.
                game.getGraphics().getBitmap().copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("step " + i + ": " + game.getCurrentScreen().getClass().getSimpleName() + " -> " + png);
            // Resuming starts a new render thread and resumes the current screen before the next
            // tap.
            controller.resume();
        }
    }
}
