/*
 * Drives the main menu with taps at frame-buffer points. It checks the resulting screen or menu
 * state, the music players and, after a pause or a reload, what was saved. Every test starts from
 * toMenu, so the menu has been showing long enough to accept taps. Setting's shared fields are
 * written directly where a test needs particular progress or flags.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Cirno;

/** The main menu and the screens it opens. */
public class MenuTest extends GameHarness {

    @Test
    public void ninetySecondsIdleBringsTheOpeningBack() {
        toMenu();
        // After 85 more seconds the menu still shows, and within 5 more seconds it has gone back
        // to the opening.
        wait(85f);
        assertTrue(screen() instanceof MainMenuScreen);
        wait(5f);
        assertTrue(screen() instanceof OpeningScreen);
    }

    @Test
    public void startOpensTheSelectScreenOrTheSuspendedBattle() {
        toMenu();
        tap(230, 595);
        assertTrue(screen() instanceof CharcterSelectScreen);

        // A suspended battle at stage 1 should make the same start button open that battle instead
        // of the select screen.
        Setting.setMiddleFlag(true);
        Setting.stage = 1;
        // A fresh menu, made through setScreen, sees the flags set above, and its first second
        // ignores taps.
        game.setScreen(new MainMenuScreen(game));
        tap(230, 595);
        assertTrue("an early tap is swallowed", screen() instanceof MainMenuScreen);
        wait(1f);
        tap(230, 595);
        assertTrue(screen() instanceof Cirno);
    }

    @Test
    public void settingsChangeLanguageAndVolumesAndAreSaved() throws Exception {
        MainMenuScreen menu = toMenu();
        // The title track is the menu's first music and should already be playing.
        ShadowMediaPlayer title = shadowOf(player(menu.musicList.get(0)));
        assertEquals(ShadowMediaPlayer.State.STARTED, title.getState());
        tap(230, 717);
        assertEquals(MainMenuScreen.GameState.Settings, menu.state);
        tap(216, 157);
        tap(160, 242);
        // These taps change the settings that the reload checks. The music volume reaches the
        // playing track at once, which makes its left volume 0.
        tap(220, 292);
        assertEquals(0f, title.getLeftVolume(), 0f);
        tap(380, 737);
        assertEquals(MainMenuScreen.GameState.Main, menu.state);
        // The test expects the settings to be in the save file once the activity has paused.
        controller.pause();
        reload();
        assertEquals(1, Setting.language);
        assertEquals(0, Setting.volume);
        assertEquals(5, Setting.sevol);
    }

    @Test
    public void resetWipesProgressOnYesOnly() {
        MainMenuScreen menu = toMenu();
        Setting.win = 5;
        tap(20, 20);
        assertEquals(MainMenuScreen.GameState.Initialization, menu.state);
        // The answer at x 330 keeps progress, shown by win still being 5.
        tap(330, 433);
        assertEquals(5, Setting.win);
        tap(20, 20);
        // The answer at x 150 wipes progress and returns to the menu. win is set to 5 again before
        // the reload so that only the saved value can give 0.
        tap(150, 433);
        assertEquals(MainMenuScreen.GameState.Main, menu.state);
        Setting.win = 5;
        reload();
        assertEquals(0, Setting.win);
    }

    @Test
    public void elevenTapsUnlockAllCards() {
        MainMenuScreen menu = toMenu();
        for (int i = 0; i < 10; i++) {
            tap(465, 15);
        }
        // Ten taps on the corner leave the menu as it was; the eleventh, confirmed at x 150,
        // unlocks every card and saves.
        assertEquals(MainMenuScreen.GameState.Main, menu.state);
        tap(465, 15);
        tap(150, 433);
        reload();
        for (boolean flag : Setting.cardFlag) {
            assertTrue(flag);
        }
    }

    @Test
    public void creditsRunAndAnyTouchReturns() {
        MainMenuScreen menu = toMenu();
        tap(440, 760);
        assertEquals(MainMenuScreen.GameState.Circle, menu.state);
        wait(3f);
        // startTime counts the seconds the credits have run, so after 3 seconds it has passed 2.5.
        assertTrue(menu.startTime > 2.5f);
        tap(10, 300);
        assertEquals(MainMenuScreen.GameState.Main, menu.state);
    }

    @Test
    public void howToPlayStepsThroughAChapterAndBack() {
        toMenu();
        tap(235, 657);
        ExplanationScreen book = (ExplanationScreen) screen();
        tap(260, 210);
        assertEquals(ExplanationScreen.GameState.Explanation1_1, book.state);
        for (int i = 0; i < 4; i++) {
            // Taps anywhere in the middle turn pages: four taps take the chapter from page 1 to
            // page 5, and one more reaches the question.
            tap(240, 400);
        }
        assertEquals(ExplanationScreen.GameState.Explanation1_5, book.state);
        tap(240, 400);
        assertEquals(ExplanationScreen.GameState.ExplanationQuestion, book.state);
        tap(380, 737);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void theAllLightsPageReadsTheCraneFlag() {
        toMenu();
        tap(235, 657);
        ExplanationScreen book = (ExplanationScreen) screen();
        tap(260, 450);
        for (int i = 0; i < 6; i++) {
            tap(240, 400);
        }
        assertEquals(ExplanationScreen.GameState.Explanation5_7, book.state);
        for (int flag : new int[] {1, 3, 8, 13, 14}) {
            Setting.cardFlag[flag] = true;
        }
        // Each step redraws the page, so the pixel checks see the flags as they are now.
        step(0.1f);
        // With flags 1, 3, 8, 13 and 14 set, the band from x 130 to 230 and y 402 to 420 holds
        // white pixels. Moving one set flag from index 1 to index 0 makes the band free of white.
        assertTrue("not all lights are open", pixels(Color.WHITE, 130, 402, 230, 420) > 0);
        Setting.cardFlag[0] = true;
        Setting.cardFlag[1] = false;
        step(0.1f);
        assertEquals(0, pixels(Color.WHITE, 130, 402, 230, 420));
    }

    @Test
    public void musicGalleryPlaysUnlockedRowsLooping() throws Exception {
        toMenu();
        // The volume is set before the gallery opens so the player's volume can be compared with
        // Setting.getVolume.
        Setting.volume = 40;
        tap(230, 767);
        MusicScreen gallery = (MusicScreen) screen();
        tap(200, 160);
        // The row at y 160 is locked, so no track is chosen and no stays -1.
        assertEquals("the opening row is locked", -1, gallery.no);
        tap(200, 200);
        MediaPlayer first = player(gallery.music);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertTrue(first.isLooping());
        assertEquals(Setting.getVolume(), shadowOf(first).getLeftVolume(), 0f);
        tap(200, 240);
        assertEquals(2, gallery.no);
        // Choosing another row ends the first player and builds a new one for the new track.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, player(gallery.music));
        tap(380, 737);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void developmentRowsSetProgressAndSave() {
        toMenu();
        for (int i = 0; i < 11; i++) {
            // Eleven taps at the bottom-left corner open the development screen.
            tap(10, 790);
        }
        assertTrue(screen() instanceof DevelopmentScreen);
        tap(100, 85);
        tap(300, 55);
        tap(300, 355);
        tap(300, 625);
        tap(300, 685);
        tap(300, 745);
        // The taps above set the development rows, and the last one returns to the menu. The
        // reload then shows what they saved.
        assertTrue(screen() instanceof MainMenuScreen);
        reload();
        assertEquals(2, Setting.stage);
        assertTrue(Setting.stageFlag[1]);
        assertFalse(Setting.stageFlag[2]);
        assertEquals(1, Setting.rank[0]);
        assertEquals(100000, Setting.experience[0]);
        assertEquals(1, Setting.circumference);
        assertEquals(15, Setting.lose);
    }
}
