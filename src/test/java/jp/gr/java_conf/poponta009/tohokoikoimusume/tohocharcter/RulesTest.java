/*
 * Tests the rule engine without a screen: AndroidCard's hand checks on 48-slot piles,
 * AndroidField's deal, hand detection, oyaken and damage, AndroidAI's choices and Character's life
 * bounds. Before each test, cards() runs AndroidCard.initial and field.initial, because the
 * opening calls change card state that the hand checks read. The AI plays against a single
 * Character that serves as both sides, so one life value decides when its points would end the
 * match.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidField.FieldFormat;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.WiningHandType.WiningHand;

/** The rules the match rests on: hands and points, the deal, hand detection, oyaken, damage, the AI, life. */
public class RulesTest {
    AndroidField field = new AndroidField();
    /**
     * One Character with 1000 life out of 1000, given to the AI as both sides.
     */
    Character player = new Character("", "", "", 1000, 1000, "", "", 0, false, "", "", "");
    AndroidAI ai = new AndroidAI(field, player, player, AndroidAI.LevelType.Easy);

    @Before
    public void cards() {
        AndroidCard.initial();
        field.initial();
    }

    /**
     * Pads the given cards with zeros to the 48 slots the checks read; 0 marks an empty slot.
     */
    private static int[] pile(int... cards) {
        return Arrays.copyOf(cards, 48);
    }

    @Test
    public void lightsCountOnlyOnceOpenedAndTheRainManLowersThem() {
        // These three cards make no hand until the opening calls; after them they score 600. Card
        // 41 in place of 29 makes nothing, and adding it to the three makes AMESIKOU.
        assertEquals(WiningHand.NON, AndroidCard.iskou(pile(1, 9, 29)).winingHand);
        AndroidCard.openingMatsuNiTsuru();
        AndroidCard.openingSakuraNiManmaku();
        AndroidCard.openingSusukiNiTsuki();
        AndroidCard.openingYanagiNiOnonotoufuu();
        AndroidCard.openingKiriNiHouou();
        assertEquals(600, AndroidCard.iskou(pile(1, 9, 29)).point);
        assertEquals(WiningHand.NON, AndroidCard.iskou(pile(1, 9, 41)).winingHand);
        assertEquals(WiningHand.AMESIKOU, AndroidCard.iskou(pile(1, 9, 29, 41)).winingHand);
        assertEquals(1000, AndroidCard.iskou(pile(1, 9, 29, 45)).point);
        assertEquals(1500, AndroidCard.iskou(pile(1, 9, 29, 41, 45)).point);
    }

    @Test
    public void countedHandsScoreByTheirCountAndTheCupCountsTwice() {
        // TANE needs five cards for 100 and gains 100 for each card beyond that, so seven cards
        // give 300; ten KASU cards give 100 where nine give nothing.
        assertEquals(WiningHand.NON, AndroidCard.isTane(pile(5, 13, 17, 21)).winingHand);
        assertEquals(100, AndroidCard.isTane(pile(5, 13, 17, 21, 25)).point);
        assertEquals(300, AndroidCard.isTane(pile(5, 13, 17, 21, 25, 30, 37)).point);
        assertEquals(WiningHand.NON, AndroidCard.isKasu(pile(1, 3, 4, 7, 8, 9, 11, 12, 15)).winingHand);
        assertEquals(100, AndroidCard.isKasu(pile(1, 3, 4, 7, 8, 9, 11, 12, 15, 33)).point);
        assertEquals(800, AndroidCard.isGensofubi(pile(5, 13, 30, 42)).point);
    }

    @Test
    public void monthSetsAndPerfectFreezing() {
        // All four cards of month 1 score 30 and two full months 60; three of a month score
        // nothing.
        assertEquals(30, AndroidCard.isTSUKIFUDA(pile(1, 2, 3, 4, 9)).point);
        assertEquals(60, AndroidCard.isTSUKIFUDA(pile(1, 2, 3, 4, 5, 6, 7, 8)).point);
        assertEquals(WiningHand.NON, AndroidCard.isTSUKIFUDA(pile(1, 2, 3, 5)).winingHand);
        // Eight cards plus three of 45 to 48 make nothing; all four of 45 to 48 make 1500.
        assertEquals(WiningHand.NON, AndroidCard.isPERFECTFREEZING(pile(1, 2, 3, 4, 5, 6, 7, 8, 45, 46, 47)).winingHand);
        assertEquals(1500, AndroidCard.isPERFECTFREEZING(pile(1, 2, 3, 4, 5, 6, 7, 8, 45, 46, 47, 48)).point);
    }

    @Test
    public void theDealGivesEightCardsEachFromOneDeck() {
        // Runs the six deal steps in order, each with FF set, since every step deals according to
        // the state.
        field.shuffle();
        FieldFormat[] order = {FieldFormat.PARENT_FIRST, FieldFormat.CHILD_FIRST, FieldFormat.FIELD_FIRST,
            FieldFormat.PARENT_SECOND, FieldFormat.CHILD_SECOND, FieldFormat.FIELD_SECOND};
        for (FieldFormat step : order) {
            field.FF = step;
            switch (step) {
            case PARENT_FIRST: case PARENT_SECOND: field.oneselfDeal(); break;
            case CHILD_FIRST: case CHILD_SECOND: field.enemyDeal(); break;
            default: field.fieldDeal();
            }
        }
        Set<Integer> dealt = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            dealt.add(field.oneselfHand[i]);
            dealt.add(field.enemyHand[i]);
            dealt.add(field.gameField[i]);
        }
        // Empty slots hold 0 and are dropped so only dealt cards count: 24 distinct cards, the
        // index at 24, and field slot 8 still empty.
        dealt.remove(0);
        assertEquals(24, dealt.size());
        assertEquals(24, field.cardIndex);
        assertEquals(0, field.gameField[8]);
    }

    @Test
    public void aHandIsFoundOnceAndAgainWhenItGrows() {
        int[] tane = {5, 13, 17, 21, 25, 30};
        // Four TANE cards make no hand, five do, and asking again with no change finds nothing
        // new; a sixth card finds it again at 200.
        System.arraycopy(tane, 0, field.acquisitionOneself, 0, 4);
        assertFalse(field.isOneselfRole());
        System.arraycopy(tane, 0, field.acquisitionOneself, 0, 5);
        assertTrue(field.isOneselfRole());
        assertEquals(WiningHand.TANE, field.oneselfWiningHand[0].winingHand);
        assertFalse(field.isOneselfRole());
        System.arraycopy(tane, 0, field.acquisitionOneself, 0, 6);
        assertTrue(field.isOneselfRole());
        assertEquals(200, field.oneselfWiningHand[0].point);
    }

    @Test
    public void whenBothHandsAreEmptyTheParentWins() {
        // A card left in the player's hand blocks oyaken; once both hands are empty,
        // setOyaken(true) gives OYAKEN to the player as parent and nothing to the enemy.
        field.oneselfHand[3] = 7;
        assertFalse(field.isOyaken());
        field.oneselfHand[3] = 0;
        field.setOyaken(true);
        assertTrue(field.isOyaken());
        assertEquals(WiningHand.OYAKEN, field.oneselfWiningHand[0].winingHand);
        assertEquals(WiningHand.NON, field.enemyWiningHand[0].winingHand);
    }

    @Test
    public void damageAddsEachHandTimesItsCompensationUpToTheFirstGap() {
        // 100 × 1.55 + 100 × 1 = 255; the TANZAKU at slot 3 comes after the empty slot 2, so it is
        // not added.
        field.oneselfWiningHand[0] = new WiningHandType(WiningHand.TANE, "", 5, 100, 1.55f);
        field.oneselfWiningHand[1] = new WiningHandType(WiningHand.KASU, "", 10, 100, 1f);
        field.oneselfWiningHand[3] = new WiningHandType(WiningHand.TANZAKU, "", 5, 100, 1f);
        assertEquals(255, field.getTotalDamegeOneself());
    }

    @Test
    public void theAiTakesItsRichestPairOrShedsItsCheapestCard() {
        // The AI holds 1 and 37 with 38 and 2 on the field; it takes 38 with 37 for 15 points and
        // empties hand slot 1. With no pair left it sheds card 1, with field -1.
        field.enemyHand[0] = 1;
        field.enemyHand[1] = 37;
        field.gameField[0] = 38;
        field.gameField[1] = 2;
        SelectField choice = ai.select();
        assertEquals(37, choice.select);
        assertEquals(0, choice.field);
        assertEquals(15, choice.point);
        assertEquals(0, field.enemyHand[1]);

        field.enemyHand[1] = 37;
        field.gameField[0] = 5;
        field.gameField[1] = 0;
        choice = ai.select();
        assertEquals(1, choice.select);
        assertEquals(-1, choice.field);
    }

    @Test
    public void theAiGoesOnOnlyWhileItIsSafe() {
        // A full hand keeps the AI's cards from running out; a TANE worth 100 lets it go on while
        // the player has 1000 life, but not at 100, and not once the player has a hand.
        Arrays.fill(field.enemyHand, 10);
        field.enemyWiningHand[0] = new WiningHandType(WiningHand.TANE, "", 5, 100, 1f);
        assertTrue(ai.continueGame());
        player.life = 100;
        assertFalse("its points would end the match", ai.continueGame());
        player.life = 1000;
        field.oneselfWiningHand[0] = new WiningHandType(WiningHand.KASU, "", 10, 100, 1f);
        assertFalse("the player has a hand", ai.continueGame());
    }

    @Test
    public void lifeStaysBetweenZeroAndItsMaximum() {
        // From 500, subtracting -800 stops at the maximum of 1000, and subtracting 1200 stops at
        // 0, which counts as death.
        player.life = 500;
        player.subtraction(-800);
        assertEquals(1000, player.life);
        player.subtraction(1200);
        assertEquals(0, player.life);
        assertTrue(player.isDeath());
    }
}
