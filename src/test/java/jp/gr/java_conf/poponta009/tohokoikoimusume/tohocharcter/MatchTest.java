/*
 * Plays Rumia, Cirno, Flandre and Mystia matches through MatchHarness and checks the results. The
 * checks cover the damage from stopping at a hand, koi-koi passing the turn, what a win writes to
 * Setting, the ending and the next round, the retry after a loss, and the command overlay with its
 * surrender. The last few tests draw a single frame with present and count pixels of one colour to
 * check that a notice or extra overlay content appeared.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

import java.util.EnumSet;

import jp.gr.java_conf.poponta009.tohokoikoimusume.CharcterSelectScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.EndingScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.MainMenuScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidField.FieldFormat;

/** A match played by touches on the game's view, as a player plays it. */
public class MatchTest extends MatchHarness {

    @Test
    public void stoppingAtAYakuDealsItsPoints() {
        GameScreen match = toQuestion(new Rumia(game), 0);
        // Life is raised to 1000 so the hand's 300 points leave 700 and the match goes on to
        // SELF_CLEARING3 instead of ending.
        match.enemy.lifeMax = match.enemy.life = 1000;
        // Answers no to koi-koi, which goes straight to clearing.
        tap(330, 433);
        assertEquals(FieldFormat.SELF_CLEARING1, match.AF.FF);
        while (match.AF.FF != FieldFormat.SELF_CLEARING3) {
            act(match);
        }
        assertEquals(700, match.enemy.life);
    }

    @Test
    public void koikoiHandsTheTurnOverWithoutDamage() {
        GameScreen match = toQuestion(new Rumia(game), 0);
        int life = match.enemy.life;
        // Answers yes; after one step the enemy has the turn and its life is unchanged.
        tap(150, 433);
        step(0.1f);
        assertEquals(FieldFormat.ENEMY_TURN, match.AF.FF);
        assertEquals(life, match.enemy.life);
    }

    @Test
    public void aWinSetsTheNextStageAndUnlocksItsCard() {
        GameScreen match = toQuestion(new Cirno(game), 1);
        // With the enemy at 100 life the hanami points end the match, and play runs through
        // clearing back to the select screen.
        match.enemy.life = 100;
        play(2000);
        assertTrue(screen() instanceof CharcterSelectScreen);
        assertEquals(1, Setting.win);
        assertTrue(Setting.stageFlag[1]);
        assertTrue(Setting.cardFlag[1]);
        assertTrue(Setting.experience[0] > 0);
        assertFalse(Setting.getMiddleFlag());
    }

    @Test
    public void winningTheLastStageLeadsThroughTheEndingToTheNextRound() {
        // At circumference 4, a win on stage 24 leads to the ending; 194 one-second steps carry it
        // to the main menu with circumference 5, and the 5 is still there after reload.
        Setting.circumference = 4;
        GameScreen match = toQuestion(new Flandre(game), 24);
        match.enemy.life = 100;
        play(2000);
        assertTrue(screen() instanceof EndingScreen);
        for (int i = 0; i < 194; i++) {
            step(1f);
        }
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(5, Setting.circumference);
        reload();
        assertEquals(5, Setting.circumference);
    }

    @Test
    public void aLossOffersARetryOfTheSameStage() {
        GameScreen match = open(new Mystia(game), 4);
        // The player has 1 life and the enemy 100000, so the player loses; retry makes the LOSE2
        // answer yes, which opens a new Mystia at stage 4 with one loss counted.
        match.oneself.life = 1;
        match.enemy.lifeMax = match.enemy.life = 100000;
        retry = true;
        play(30000);
        assertTrue(screen() instanceof Mystia);
        assertEquals(1, Setting.lose);
        assertEquals(4, Setting.stage);
    }

    @Test
    public void overlaysOpenAndCloseItemsToggleAndThreeTapsSurrender() {
        // Item 0 is marked as owned so the command overlay can toggle its flag.
        Setting.extensionInt[16] = 1;
        GameScreen match = open(new Rumia(game), 0);
        // Plays until either side's selection turn, when the bottom bar answers taps.
        while (match.AF.FF != FieldFormat.SELF_SELECT1 && match.AF.FF != FieldFormat.ENEMY_SELECT) {
            act(match);
        }
        // The first three bar buttons open the Card, Role and Status overlays; a middle tap
        // returns each one to Running.
        int[][] bar = {{60, 785}, {180, 785}, {300, 785}};
        GameScreen.GameState[] overlays = {GameScreen.GameState.Card, GameScreen.GameState.Role, GameScreen.GameState.Status};
        for (int i = 0; i < 3; i++) {
            tap(bar[i][0], bar[i][1]);
            assertEquals(overlays[i], match.state);
            tap(240, 300);
            assertEquals(GameScreen.GameState.Running, match.state);
        }
        tap(420, 785);
        assertEquals(GameScreen.GameState.Command, match.state);
        tap(140, 140);
        assertTrue(Setting.getItemFlag(0));
        tap(140, 140);
        assertFalse(Setting.getItemFlag(0));
        int experience = Setting.experience[0];
        // Three taps at this spot surrender: the state becomes LOSE1 with player life 0, and after
        // one step a loss is counted while experience stays unchanged.
        for (int i = 0; i < 3; i++) {
            tap(50, 775);
        }
        assertEquals(FieldFormat.LOSE1, match.AF.FF);
        assertEquals(0, match.oneself.life);
        step(0.1f);
        assertEquals(1, Setting.lose);
        assertEquals(experience, Setting.experience[0]);
    }

    @Test
    public void theRedealNoticeShowsOnScreen() {
        GameScreen match = open(new Rumia(game), 0);
        // The redeal state is forced and one frame drawn; more than 20 white pixels in that box
        // count as the notice being shown.
        match.state = GameScreen.GameState.Running;
        match.AF.FF = FieldFormat.RYUUKYOKU;
        match.present(0.1f);
        assertTrue(pixels(Color.WHITE, 182, 450, 262, 492) > 20);
    }

    @Test
    public void theYakuOverlayCountsTheCraneAmongTheLights() {
        GameScreen match = open(new Rumia(game), 0);
        // The Role overlay is drawn with card flags 1, 3 and 8 set, then again with flag 0 added;
        // the second frame must hold more yellow pixels than the first.
        match.state = GameScreen.GameState.Role;
        for (int flag : new int[] {1, 3, 8}) {
            Setting.cardFlag[flag] = true;
        }
        match.present(0.1f);
        int without = pixels(Color.YELLOW, 0, 0, 480, 800);
        Setting.cardFlag[0] = true;
        match.present(0.1f);
        assertTrue(pixels(Color.YELLOW, 0, 0, 480, 800) > without);
    }

    @Test
    public void aMatchPlaysToItsEnd() {
        // A match on an unstacked deal must end within 30000 frames with exactly one win or loss,
        // and stageFlag[0] must be true exactly when it was a win.
        open(new Rumia(game), 0);
        int frames = play(30000);
        assertTrue("the match ended, after " + frames + " frames", screen() instanceof CharcterSelectScreen);
        assertEquals(1, Setting.win + Setting.lose);
        assertEquals(Setting.win == 1, Setting.stageFlag[0]);
        assertTrue(seen.containsAll(EnumSet.of(FieldFormat.VS, FieldFormat.DETERMINATION2, FieldFormat.SHUFFLE,
            FieldFormat.SELF_SELECT1, FieldFormat.SELF_TALONDRAW1, FieldFormat.ENEMY_SELECT,
            FieldFormat.ENEMY_TALONDRAW1)));
        // At least one side has reached its second clearing state.
        assertTrue(seen.contains(FieldFormat.SELF_CLEARING2) || seen.contains(FieldFormat.ENEMY_CLEARING2));
    }
}
