/*
 * Robolectric tests for framework pieces the game's screens rely on. They cover the overlap of
 * collinear segments in LPointXY.Cross, character and emotion chips with their clear methods, and
 * erase weights applied to a pixmap. Each test builds small solid-colour bitmaps through sheet and
 * checks single pixels or returned values.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.poponta009.framework.CharChip;
import jp.gr.java_conf.poponta009.framework.EmotionChip;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.framework.LPointXY;

/** The framework's segment crossing, sprite sheets and erase weights. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /** A sheet of 3 by 4 cells of 2 by 2 pixels, all one colour. */
    private static Bitmap sheet(int color) {
        // 6 by 8 pixels gives 3 columns and 4 rows of 2 by 2 cells, matching the counts passed to
        // the chip constructors.
        Bitmap bitmap = Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void crossGivesTheOverlapOfCollinearSegments() {
        LPointXY ans1 = new LPointXY();
        LPointXY ans2 = new LPointXY();
        // From a shared start, the shorter segment ends the overlap.
        assertEquals(5, LPointXY.Cross(new LPointXY(0, 0), new LPointXY(10, 0), new LPointXY(0, 0), new LPointXY(4, 0), ans1, ans2));
        // ans2 receives the far end of the overlap, here the end of the shorter segment at x 4.
        assertEquals(4, ans2.x);
        // B starts before A and ends inside it: the overlap runs from A's start to B's end.
        assertEquals(6, LPointXY.Cross(new LPointXY(10, 10), new LPointXY(20, 10), new LPointXY(7, 10), new LPointXY(14, 10), ans1, ans2));
        assertEquals(10, ans1.x);
        assertEquals(10, ans1.y);
        assertEquals(14, ans2.x);
    }

    @Test
    public void chipsKeepTheirOwnSheetAndChangeEveryCell() {
        AndroidPixmap unmasked = new AndroidPixmap(sheet(Color.WHITE), PixmapFormat.ARGB4444);
        CharChip chip = new AndroidCharChip(sheet(Color.RED), PixmapFormat.ARGB4444, 3, 4);
        // clear returns another chip. The test expects every pixel of the faded copy to be fully
        // transparent.
        CharChip faded = chip.clear(0f);
        // Reading with direction 3 checks that the clear reached cells beyond the first ones.
        faded.setDirection(3);
        assertEquals(0, Color.alpha(faded.getBitmap(0).getPixel(0, 0)));
        CharChip filled = chip.clear(Color.BLUE, unmasked);
        filled.setDirection(3);
        assertEquals(Color.BLUE, filled.getBitmap(0).getPixel(0, 0));

        EmotionChip emotion = new AndroidEmotionChip(sheet(Color.RED), PixmapFormat.ARGB4444, 3, 4, 3);
        // A second chip with a green sheet is built only to show that it leaves the first chip's
        // red pixels as they were.
        new AndroidEmotionChip(sheet(Color.GREEN), PixmapFormat.ARGB4444, 3, 4, 3);
        assertEquals(Color.RED, emotion.getBitmap().getPixel(0, 0));
        EmotionChip fadedEmotion = emotion.clear(0f);
        assertEquals(0, Color.alpha(fadedEmotion.getBitmap().getPixel(0, 0)));
        // Clearing with a colour and an unmasked white pixmap is expected to paint the cell blue.
        assertEquals(Color.BLUE, emotion.clear(Color.BLUE, unmasked).getBitmap().getPixel(0, 0));
    }

    @Test
    public void evenWeightMapsEraseAroundTheirCentre() {
        AndroidWeight weight = new AndroidWeight(4, 4);
        weight.setWeightSin(2, 0f, 1f);
        // The test expects weight 0 at the centre cell (2,2) of the 4 by 4 map.
        assertEquals(0f, weight.getWeight()[2 * 4 + 2], 0f);
        AndroidPixmap pixmap = new AndroidPixmap(sheet(Color.RED), PixmapFormat.ARGB4444);
        // With the map's centre placed at (3,3) on the 6 by 8 sheet, that pixel is expected to be
        // erased fully while the far corner keeps full alpha.
        pixmap.setErase(weight.getWeight(), 4, 4, 3, 3);
        assertEquals(0, Color.alpha(pixmap.getBitmap().getPixel(3, 3)));
        assertEquals(255, Color.alpha(pixmap.getBitmap().getPixel(0, 0)));
    }
}
