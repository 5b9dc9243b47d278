package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.EnumSet;
import java.util.Set;

import jp.gr.java_conf.poponta009.tohokoikoimusume.CharcterSelectScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.GameHarness;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidField.FieldFormat;

/** Job 15: a match played by touches on the game's view, as a player plays it. */
public class MatchTest extends GameHarness {
    static final int[][] FIELD = {{60, 304}, {120, 304}, {180, 304}, {240, 304}, {60, 398}, {120, 398},
        {180, 398}, {240, 398}, {0, 398}, {300, 304}, {300, 398}, {360, 304}, {360, 398}};

    protected final Set<FieldFormat> seen = EnumSet.noneOf(FieldFormat.class);
    /** What the player answers when asked to koi-koi, and to retry after a loss. */
    protected boolean koikoi = false;
    protected boolean retry = false;

    /** One move of the player's, or one frame when the game asks for none. */
    protected void act(GameScreen match) {
        seen.add(match.AF.FF);
        if (match.state != GameScreen.GameState.Running) {
            tap(240, 300);
            return;
        }
        switch (match.AF.FF) {
        case DETERMINATION2:
            tap(150, 443);
            break;
        case SELF_SELECT1:
            tap(match.selectCard() * 60 + 30, 725);
            break;
        case SELF_SELECT3:
        case SELF_TALONDRAW3:
            int[] card = FIELD[match.fieldSelect[0]];
            tap(card[0] + 30, card[1] + 45);
            break;
        case SELF_CONTINUE:
            tap(koikoi ? 150 : 330, 433);
            break;
        case LOSE2:
            tap(retry ? 150 : 330, 433);
            break;
        case ENEMY_OMIKUJI1:
            tap(60, 443);
            break;
        case SELF_JUDGMENT:
        case SELF_CLEARING1:
        case SELF_CLEARING3:
        case ENEMY_JUDGMENT:
        case ENEMY_CLEARING1:
        case ENEMY_CLEARING3:
        case WIN1:
        case LOSE1:
            tap(240, 300);
            break;
        default:
            step(0.1f);
        }
    }

    /** Plays until the match's screen is left; returns the frames it took. */
    protected int play(int frames) {
        GameScreen match = (GameScreen) screen();
        int n = 0;
        while (screen() == match && n++ < frames) {
            act(match);
        }
        return n;
    }

    protected GameScreen open(GameScreen match, int stage) {
        Setting.stage = stage;
        game.setScreen(match);
        return match;
    }

    @Test
    public void aMatchPlaysToItsEnd() {
        open(new Rumia(game), 0);
        int frames = play(30000);
        assertTrue("the match ended, after " + frames + " frames", screen() instanceof CharcterSelectScreen);
        assertEquals(1, Setting.win + Setting.lose);
        assertEquals(Setting.win == 1, Setting.stageFlag[0]);
        assertTrue(seen.containsAll(EnumSet.of(FieldFormat.VS, FieldFormat.DETERMINATION2, FieldFormat.SHUFFLE,
            FieldFormat.SELF_SELECT1, FieldFormat.SELF_TALONDRAW1, FieldFormat.ENEMY_SELECT,
            FieldFormat.ENEMY_TALONDRAW1)));
        assertTrue(seen.contains(FieldFormat.SELF_CLEARING2) || seen.contains(FieldFormat.ENEMY_CLEARING2));
        System.out.println("MATCH frames=" + frames + " win=" + Setting.win + " seen=" + seen);
    }
}
