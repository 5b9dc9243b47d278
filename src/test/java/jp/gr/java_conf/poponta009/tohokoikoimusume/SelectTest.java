/*
 * Drives the character select screen and the screens it opens by tapping screen coordinates, then
 * checks which screen follows and what the static Setting fields hold. Each test reaches the
 * select screen from the main menu through toSelect. It sets progress fields such as
 * circumference, rank, win, lose, experience or extensionInt directly, then taps and asserts. The
 * last test instead pauses the controller and starts fresh activities, to check that progress is
 * saved on pause and read back on the next start, including when the main save is unreadable.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileWriter;

import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.*;

/** Choosing an opponent, the shop, Marisa's house, saving and loading. */
public class SelectTest extends GameHarness {

    /**
     * One tap on the main menu opens the select screen; the cast throws if that tap led to any
     * other screen.
     */
    private CharcterSelectScreen toSelect() {
        toMenu();
        tap(230, 595);
        return (CharcterSelectScreen) screen();
    }

    @Test
    public void onlyUnlockedOpponentsOpen() {
        toSelect();
        // Before any win, a tap on Cirno's spot leaves the select screen in place, while Rumia's
        // spot opens her match and sets stage 0.
        tap(144, 105);
        assertTrue("Cirno is locked at first", screen() instanceof CharcterSelectScreen);
        tap(48, 105);
        assertTrue(screen() instanceof Rumia);
        assertEquals(0, Setting.stage);
    }

    @Test
    public void eachOpponentOpensItsOwnScreen() {
        // Each row holds the tap's x and y, the match class that must open and the stage it must
        // set; Koishi's stage is 100 rather than the next in the run.
        Object[][] opponents = {
            {48, 105, Rumia.class, 0}, {144, 105, Cirno.class, 1}, {96, 170, Chen.class, 2},
            {240, 235, Udongein.class, 3}, {96, 235, Mystia.class, 4}, {144, 365, Komachi.class, 5},
            {192, 105, Meirin.class, 6}, {288, 105, Patchouli.class, 7}, {48, 365, Medicine.class, 8},
            {336, 105, Sakuya.class, 9}, {192, 430, Momiji.class, 10}, {336, 495, Utsuho.class, 11},
            {336, 365, Aya.class, 12}, {384, 170, Ran.class, 13}, {432, 170, Yukari.class, 14},
            {288, 170, Youmu.class, 15}, {336, 170, Yuyuko.class, 16}, {96, 300, Suika.class, 17},
            {192, 300, Iku.class, 18}, {240, 300, Tenshi.class, 19}, {240, 430, Sanae.class, 20},
            {432, 300, Reimu.class, 21}, {384, 105, Remilia.class, 22}, {336, 430, Suwako.class, 23},
            {432, 105, Flandre.class, 24}, {384, 495, Koishi.class, 100},
        };
        toSelect();
        Setting.circumference = 1;
        // With circumference 1 and two wins every listed opponent is expected to open, and rank 4
        // also passes the rank gate that keeps Remilia shut in the next test.
        Setting.rank[0] = 4;
        Setting.win = 2;
        for (Object[] o : opponents) {
            // A new select screen for every row, so each tap lands on the select screen and not on
            // the match the previous row opened.
            game.setScreen(new CharcterSelectScreen(game));
            tap((Integer) o[0], (Integer) o[1]);
            assertEquals(o[2], screen().getClass());
            assertEquals(o[3], Setting.stage);
            wait(0.3f);
        }
    }

    @Test
    public void rankGateAndAliceToggleAndBack() {
        toSelect();
        Setting.circumference = 1;
        Setting.win = 10;
        game.setScreen(new CharcterSelectScreen(game));
        tap(384, 105);
        assertTrue("Remilia needs rank 4", screen() instanceof CharcterSelectScreen);
        // The same spot toggles the played character, from MARISA to ALICE and back.
        tap(108, 760);
        assertEquals(Setting.ALICE, Setting.charctorNo);
        tap(108, 760);
        assertEquals(Setting.MARISA, Setting.charctorNo);
        // The back button ignores taps in the screen's first second, so this first tap keeps the
        // select screen and the tap after wait(1f) returns to the main menu.
        tap(420, 780);
        assertTrue("back waits a second", screen() instanceof CharcterSelectScreen);
        wait(1f);
        tap(420, 780);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void shopSellsOnlyWithEnoughExperience() {
        // Starting with 30 experience, buying the first item costs 25 (30 to 5); the second buy
        // attempt, with only 5 left, changes neither the count nor the experience.
        Setting.lose = 2;
        Setting.experience[0] = 30;
        toSelect();
        tap(216, 760);
        KourindouScreen shop = (KourindouScreen) screen();
        tap(240, 400);
        tap(430, 152);
        assertEquals(1, Setting.getItemCount(0));
        assertEquals(5, Setting.experience[0]);
        tap(430, 152);
        assertEquals(1, Setting.getItemCount(0));
        assertEquals(5, Setting.experience[0]);
        // The same spot selects item 0 and, tapped again, clears the selection back to -1.
        tap(90, 152);
        assertEquals(0, shop.selectItemNo);
        tap(90, 152);
        assertEquals(-1, shop.selectItemNo);
        tap(390, 757);
        assertTrue(screen() instanceof CharcterSelectScreen);
        // The count of 1 survives reload, so the purchase was written to the save.
        reload();
        assertEquals(1, Setting.getItemCount(0));
    }

    @Test
    public void marisasHouseTogglesAnOwnedItem() {
        // Item 4 is marked as owned through the extensionInt entry at 16 plus the item number, so
        // the house lets its flag be switched on and off.
        Setting.extensionInt[16 + 4] = 1;
        toSelect();
        tap(72, 760);
        assertTrue(screen() instanceof MarisaHouseScreen);
        tap(140, 140);
        assertTrue(Setting.getItemFlag(4));
        tap(140, 140);
        assertFalse(Setting.getItemFlag(4));
        // Item 5 is not owned, so a tap on its slot leaves its flag false.
        tap(380, 140);
        assertFalse("an empty slot does nothing", Setting.getItemFlag(5));
        wait(1f);
        tap(390, 757);
        assertTrue(screen() instanceof CharcterSelectScreen);
    }

    @Test
    public void progressSavedOnPauseLoadsOnNextStartAndBackupServesABrokenFile() throws Exception {
        toMenu();
        Setting.win = 3;
        // Pausing saves win 3; setInitial then resets Setting, so the 3 seen after the new
        // activity's first update can only have come from loading the save.
        controller.pause();
        Setting.setInitial();
        Robolectric.buildActivity(EnclosureMain.class).create().get().getCurrentScreen().update(0);
        assertEquals(3, Setting.win);

        // The main save is overwritten with a file whose fourth line is not a number; the next
        // start must still find win 3, which can only come from the backup, and must still show
        // the opening.
        try (FileWriter broken = new FileWriter(new File(Environment.getExternalStorageDirectory(), Setting.KOIKOISHOJO))) {
            broken.write("true\nfalse\ntrue\nbroken\n");
        }
        Setting.setInitial();
        EnclosureMain next = Robolectric.buildActivity(EnclosureMain.class).create().get();
        next.getCurrentScreen().update(0);
        assertEquals(3, Setting.win);
        assertTrue(next.getCurrentScreen() instanceof OpeningScreen);
    }
}
