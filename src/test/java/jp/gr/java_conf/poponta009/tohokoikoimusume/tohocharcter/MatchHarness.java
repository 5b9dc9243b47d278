/*
 * Plays koi-koi matches through taps, turning each FieldFormat state into the spot a player would
 * touch. act makes one move for the current state and play repeats it until the match's screen is
 * left or a frame limit is reached. open sets the stage and installs a match, and dealHanami
 * stacks the deck after the deal so the player's first plays make HANAMIDEIPPAI. toQuestion chains
 * these to stop at the koi-koi question. The koikoi and retry fields choose the answers, and seen
 * records every state passed through for later assertions.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;
import java.util.Set;

import jp.gr.java_conf.poponta009.tohokoikoimusume.GameHarness;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidField.FieldFormat;

/** Plays a match by touches on the game's view, as a player plays it. */
public abstract class MatchHarness extends GameHarness {
    /**
     * Top-left corners of the thirteen field slots in screen pixels; taps add 30 and 45 to land
     * inside the card.
     */
    static final int[][] FIELD = {{60, 304}, {120, 304}, {180, 304}, {240, 304}, {60, 398}, {120, 398},
        {180, 398}, {240, 398}, {0, 398}, {300, 304}, {300, 398}, {360, 304}, {360, 398}};

    /**
     * Every FieldFormat that act has met, filled across the whole test for assertions on the
     * states a match went through.
     */
    protected final Set<FieldFormat> seen = EnumSet.noneOf(FieldFormat.class);
    /** What the player answers when asked to koi-koi, and to retry after a loss. */
    protected boolean koikoi = false;
    protected boolean retry = false;

    /** One move of the player's, or one frame when the game asks for none. */
    protected void act(GameScreen match) {
        seen.add(match.AF.FF);
        // Any state other than Running gets one tap in the middle, which is how the tests close
        // overlays.
        if (match.state != GameScreen.GameState.Running) {
            tap(240, 300);
            return;
        }
        switch (match.AF.FF) {
        case DETERMINATION2:
            tap(150, 443);
            break;
        case SELF_SELECT1:
            // Plays the card that selectCard picks; hand slots are 60 pixels apart starting at x
            // 30, so slot 2 is tapped at x 150.
            tap(match.selectCard() * 60 + 30, 725);
            break;
        case SELF_SELECT3:
        case SELF_TALONDRAW3:
            // fieldSelect[0] is the field slot to take; its corner from FIELD plus the offset
            // gives the tap.
            int[] card = FIELD[match.fieldSelect[0]];
            tap(card[0] + 30, card[1] + 45);
            break;
        case SELF_CONTINUE:
            // The left button at x 150 answers yes and the right one at x 330 answers no, here and
            // for the retry question.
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
            // States that need no touch just advance 0.1 seconds.
            step(0.1f);
        }
    }

    /** Plays until the match's screen is left; returns the frames it took. */
    protected int play(int frames) {
        GameScreen match = (GameScreen) screen();
        int n = 0;
        // If the screen changes after k moves the result is k, but when the limit stops the loop
        // the failed n++ leaves frames + 1, so play(2000) then returns 2001.
        while (screen() == match && n++ < frames) {
            act(match);
        }
        return n;
    }

    protected GameScreen open(GameScreen match, int stage) {
        // The stage is set before the screen is installed, so it is already in place when the
        // match starts.
        Setting.stage = stage;
        game.setScreen(match);
        return match;
    }

    /**
     * Plays to the deal as the parent, then lays the deck so that the player's first two cards
     * (cherry curtain, chrysanthemum cup) each take their month's card from the field.
     */
    protected void dealHanami(GameScreen match) {
        AndroidCard.openingSakuraNiManmaku();
        AndroidCard.openingKikuNiSakaduki();
        // Waits for SHUFFLE with statusf false; during DETERMINATION2 it taps the card that makes
        // the player the parent: x 150 when oyakime is 0, else x 330.
        while (!(match.AF.FF == FieldFormat.SHUFFLE && !match.statusf)) {
            if (match.AF.FF == FieldFormat.DETERMINATION2) {
                tap(match.oyakime == 0 ? 150 : 330, 443);
            } else {
                act(match);
            }
        }
        // The first 27 deck positions in this order; the other 21 of cards 1 to 48 follow in
        // rising order, so the deck still holds each card once.
        int[] top = {9, 33, 2, 6, 17, 21, 25, 29, 10, 34, 37, 41, 13, 19, 23, 27, 3, 7, 30, 31, 45, 46, 38, 42, 1, 5, 8};
        Set<Integer> used = new java.util.HashSet<>();
        int i = 0;
        for (int card : top) {
            match.AF.cards[i++] = card;
            used.add(card);
        }
        for (int card = 1; card <= 48; card++) {
            if (!used.contains(card)) {
                match.AF.cards[i++] = card;
            }
        }
    }

    /** Deals the hanami deck and plays to the koi-koi question. */
    protected GameScreen toQuestion(GameScreen match, int stage) {
        open(match, stage);
        dealHanami(match);
        // Plays the stacked deal until the question comes, then checks that the first hand found
        // is HANAMIDEIPPAI.
        while (match.AF.FF != FieldFormat.SELF_CONTINUE) {
            act(match);
        }
        assertEquals(WiningHandType.WiningHand.HANAMIDEIPPAI, match.AF.oneselfWiningHand[0].winingHand);
        return match;
    }
}
