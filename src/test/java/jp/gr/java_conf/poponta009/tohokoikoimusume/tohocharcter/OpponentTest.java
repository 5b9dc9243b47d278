/*
 * Tests each opponent's own rule by calling its hooks directly. specialAttackEffect and
 * specialDefenceEffect rewrite compensation in an array of hands; counterUpdating, poisonLife,
 * recoveryClearing and recoveryLife change life or end a match; the drawing hooks hide cards in
 * the player's hand. Most tests open the opponent at its stage, set a few fields, call one method
 * and compare the compensation left on hands built by hands(). Only Sakuya's, Sanae's, Remilia's
 * and Youmu's rules are reached through taps or time.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidField.FieldFormat;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.WiningHandType.WiningHand;

/** Each opponent's own rule, acting where its screen calls it. */
public class OpponentTest extends MatchHarness {

    /** Winning hands as the clearing hands them to an opponent: each 100 points at ×1.0. */
    private static WiningHandType[] hands(WiningHand... kinds) {
        // Always eight entries: the first ones carry the given kinds and the rest are default
        // hands; only the first eight kinds are used if more are given.
        WiningHandType[] result = new WiningHandType[8];
        for (int i = 0; i < 8; i++) {
            result[i] = i < kinds.length ? new WiningHandType(kinds[i], "", 1, 100, 1f) : new WiningHandType();
        }
        return result;
    }

    @Test
    public void sakuyaForbidsKoikoi() {
        // Against Sakuya a tap at SELF_JUDGMENT goes straight to SELF_CLEARING1, with no koi-koi
        // question in between.
        GameScreen match = open(new Sakuya(game), 9);
        dealHanami(match);
        while (match.AF.FF != FieldFormat.SELF_JUDGMENT) {
            act(match);
        }
        tap(240, 300);
        assertEquals(FieldFormat.SELF_CLEARING1, match.AF.FF);
    }

    @Test
    public void cirnoMultipliesTheFirstPerfectFreezingByFive() {
        // Two PERFECTFREEZING entries: only the first, at index 1, becomes 5 while the second and
        // the KASU stay at 1.
        WiningHandType[] w = hands(WiningHand.KASU, WiningHand.PERFECTFREEZING, WiningHand.PERFECTFREEZING);
        open(new Cirno(game), 1).specialAttackEffect(w);
        assertEquals(1f, w[0].compensation, 0f);
        assertEquals(5f, w[1].compensation, 0f);
        assertEquals(1f, w[2].compensation, 0f);
    }

    @Test
    public void yuyukoCountsDownUnlessHerHandIsMade() {
        Yuyuko yuyuko = (Yuyuko) open(new Yuyuko(game), 16);
        // The countdown starts somewhere from 70 to 99.
        assertTrue(yuyuko.senkoku >= 70 && yuyuko.senkoku < 100);
        // At 2, the first counterUpdating returns false and the second returns true, which ends
        // the match.
        yuyuko.senkoku = 2;
        assertFalse(yuyuko.counterUpdating());
        assertTrue("the countdown ends the match", yuyuko.counterUpdating());

        yuyuko.senkoku = 2;
        // Once the player makes the hand generationRandam named, on turn 1, the spell is off and
        // the counter keeps returning false even past the point where it ended the match before.
        yuyuko.generationRandam();
        yuyuko.tarn = 1;
        yuyuko.heroEffect(hands(yuyuko.WH));
        assertFalse(yuyuko.istYuyukoSpell());
        assertFalse(yuyuko.counterUpdating());
        assertFalse(yuyuko.counterUpdating());
    }

    @Test
    public void yuyukoCanNameEveryHand() {
        Yuyuko yuyuko = (Yuyuko) open(new Yuyuko(game), 16);
        // For circumference 0 and 1, up to 300 draws must name KASU at least once; each round
        // stops at its first KASU.
        for (Setting.circumference = 0; Setting.circumference < 2; Setting.circumference++) {
            boolean kasu = false;
            for (int i = 0; i < 300 && !kasu; i++) {
                yuyuko.generationRandam();
                kasu = yuyuko.WH == WiningHand.KASU;
            }
            assertTrue("round " + Setting.circumference, kasu);
        }
    }

    @Test
    public void sanaesOmikujiScalesHerHands() {
        Sanae sanae = (Sanae) open(new Sanae(game), 20);
        sanae.AF.FF = FieldFormat.ENEMY_OMIKUJI1;
        sanae.state = GameScreen.GameState.Running;
        // The tap in ENEMY_OMIKUJI1 draws the fortune and moves to ENEMY_OMIKUJI2; omikujiID 0 to
        // 3 then scales her hands by 0.8, 1.0, 1.5 or 2.
        tap(60, 443);
        assertEquals(FieldFormat.ENEMY_OMIKUJI2, sanae.AF.FF);
        WiningHandType[] w = hands(WiningHand.TANE);
        sanae.specialAttackEffect(w);
        assertEquals(new float[] {0.8f, 1.0f, 1.5f, 2f}[sanae.omikujiID], w[0].compensation, 0.001f);
    }

    @Test
    public void chenRanAndYukariHideAHandCard() {
        Chen chen = new Chen(game);
        // Chen hides only while effect is true; with hide 0, each of the three must hide hand slot
        // 0.
        chen.effect = true;
        chen.hide = 0;
        assertHidesFirstCard(chen);
        Ran ran = new Ran(game);
        ran.hide = 0;
        assertHidesFirstCard(ran);
        Yukari yukari = new Yukari(game);
        yukari.hide1 = 0;
        yukari.hide2 = 4;
        assertHidesFirstCard(yukari);

        // With effect off, drawing the field selection must put something other than black at 90,
        // 364.
        chen.effect = false;
        chen.hide = 2;
        chen.select = 2;
        chen.AF.FF = FieldFormat.SELF_SELECT1;
        chen.fieldSelect = new int[] {0, -1, -1};
        game.getGraphics().clear(Color.BLACK);
        chen.drawFieldSelectCard(0);
        assertNotEquals("no card is hidden, so the pool shows", Color.BLACK, game.getGraphics().getBitmap().getPixel(90, 364));
    }

    /**
     * Fills the hand with cards 4i + 1, draws the open hand on black, then checks that slot 1 does
     * not show the card back and slot 0 does not show its own card at the sampled point.
     */
    private void assertHidesFirstCard(GameScreen match) {
        for (int i = 0; i < 8; i++) {
            match.AF.oneselfHand[i] = 4 * i + 1;
        }
        game.getGraphics().clear(Color.BLACK);
        match.drawOneselfOpenCard();
        Bitmap screen = game.getGraphics().getBitmap();
        int back = CardImage.cardList.get(0).getBitmap().getPixel(28, 45);
        assertNotEquals(back, screen.getPixel(90, 725));
        assertNotEquals(CardImage.cardList.get(match.imageNo(1)).getBitmap().getPixel(28, 45), screen.getPixel(30, 725));
    }

    @Test
    public void medicinePoisonsCapturesOfHerMonthUnlessCured() {
        Medicine medicine = (Medicine) open(new Medicine(game), 8);
        medicine.generationRandam();
        // The first card of the drawn month: month 3 gives card 9. Two captured cards of that
        // month cost the player 10 life.
        int first = (medicine.tsuki - 1) * 4 + 1;
        medicine.AF.acquisitionOneself[0] = first;
        medicine.AF.acquisitionOneself[1] = first + 1;
        int life = medicine.oneself.life;
        medicine.poisonLife();
        assertEquals(life - 10, medicine.oneself.life);

        // With item 2 owned and switched on, the poison costs nothing and uses the item up,
        // leaving a count of 0.
        Setting.extensionInt[16 + 2] = 1;
        Setting.setItemFlag(2, true);
        medicine.poisonLife();
        assertEquals(life - 10, medicine.oneself.life);
        assertEquals(0, Setting.getItemCount(2));
    }

    @Test
    public void patchouliRecoversHalfHerDamage() {
        Patchouli patchouli = (Patchouli) open(new Patchouli(game), 7);
        // A TANE hand worth 300 at ×1 makes her recover 150 at the circumference the test starts
        // with, and 300 at circumference 2.
        patchouli.AF.enemyWiningHand[0] = new WiningHandType(WiningHand.TANE, "", 5, 300, 1f);
        assertEquals(150, patchouli.recoveryClearing());
        Setting.circumference = 2;
        assertEquals(300, patchouli.recoveryClearing());
    }

    @Test
    public void ikuMultipliesByHerParentStreak() {
        Iku iku = (Iku) open(new Iku(game), 18);
        WiningHandType[] w = hands(WiningHand.TANE, WiningHand.KASU);
        iku.specialAttackEffect(w);
        assertEquals(1f, w[0].compensation, 0f);
        // A parent streak of 3 sets 1.5 on every hand in the array, the KASU as well.
        iku.continuation = 3;
        iku.specialAttackEffect(w);
        assertEquals(1.5f, w[0].compensation, 0f);
        assertEquals(1.5f, w[1].compensation, 0f);
    }

    @Test
    public void utsuhoMultipliesLightHands() {
        // SANKOU goes to 1.5 and GOKOU to 2, while TANE stays at 1.
        WiningHandType[] w = hands(WiningHand.SANKOU, WiningHand.TANE, WiningHand.GOKOU);
        open(new Utsuho(game), 11).specialAttackEffect(w);
        assertEquals(1.5f, w[0].compensation, 0f);
        assertEquals(1f, w[1].compensation, 0f);
        assertEquals(2f, w[2].compensation, 0f);
    }

    @Test
    public void ayaMultipliesGensofubiByFive() {
        WiningHandType[] w = hands(WiningHand.GENSOFUBI);
        open(new Aya(game), 12).specialAttackEffect(w);
        assertEquals(5f, w[0].compensation, 0f);
    }

    @Test
    public void meirinAndTenshiRaiseTheirChosenHands() {
        // The hand generationRandam picks gets her adjustment, at least 1.2; NEKOPANCHI stays at
        // 1.
        Meirin meirin = (Meirin) open(new Meirin(game), 6);
        meirin.generationRandam();
        WiningHandType[] w = hands(WiningHand.NEKOPANCHI, meirin.WH);
        meirin.specialAttackEffect(w);
        assertEquals(1f, w[0].compensation, 0f);
        assertEquals(meirin.adjustment, w[1].compensation, 0.001f);
        assertTrue(meirin.adjustment >= 1.2f);

        Tenshi tenshi = (Tenshi) open(new Tenshi(game), 19);
        tenshi.generationRandam();
        w = hands(tenshi.WH1, tenshi.WH2);
        tenshi.specialAttackEffect(w);
        assertEquals(tenshi.adjustment1, w[0].compensation, 0.001f);
        assertEquals(tenshi.adjustment2, w[1].compensation, 0.001f);
    }

    @Test
    public void komachiLowersThePlayersChosenHand() {
        // The defence hook lowers the player's WH1 to adjustment1, which is below 1.
        Komachi komachi = (Komachi) open(new Komachi(game), 5);
        komachi.generationRandam();
        WiningHandType[] w = hands(komachi.WH1);
        komachi.specialDefenceEffect(w);
        assertEquals(komachi.adjustment1, w[0].compensation, 0.001f);
        assertTrue(komachi.adjustment1 < 1f);
    }

    @Test
    public void flandreGrowsStrongerBelowHalfLife() {
        Flandre flandre = (Flandre) open(new Flandre(game), 24);
        WiningHandType[] w = hands(WiningHand.TANE);
        flandre.specialAttackEffect(w);
        assertEquals(1f, w[0].compensation, 0f);
        // At 0 life a TANE hand's compensation becomes 4.75.
        flandre.enemy.life = 0;
        flandre.specialAttackEffect(w);
        assertEquals(4.75f, w[0].compensation, 0.001f);
    }

    @Test
    public void reimuHealsBelowHalfLife() {
        Reimu reimu = (Reimu) open(new Reimu(game), 21);
        // At full life recoveryLife changes nothing; from 0 it restores 21.
        reimu.recoveryLife();
        assertEquals(reimu.enemy.lifeMax, reimu.enemy.life);
        reimu.enemy.life = 0;
        reimu.recoveryLife();
        assertEquals(21, reimu.enemy.life);
    }

    @Test
    public void remiliaBlocksHerMarkedCardWhileOthersRemain() {
        Remilia remilia = (Remilia) open(new Remilia(game), 22);
        // Hand slots 0 and 1 hold cards 1 and 5, and hide 0 marks slot 0: a tap on it leaves
        // select at -1, while a tap on slot 1 selects it.
        remilia.AF.oneselfHand[0] = 1;
        remilia.AF.oneselfHand[1] = 5;
        remilia.hide = 0;
        remilia.AF.FF = FieldFormat.SELF_SELECT1;
        remilia.state = GameScreen.GameState.Running;
        tap(30, 725);
        assertEquals(-1, remilia.select);
        tap(90, 725);
        assertEquals(1, remilia.select);
    }

    @Test
    public void youmuPlaysForThePlayerWhenTimeRunsOut() {
        Youmu youmu = (Youmu) open(new Youmu(game), 15);
        youmu.AF.oneselfHand[3] = 1;
        youmu.AF.FF = FieldFormat.SELF_SELECT1;
        youmu.state = GameScreen.GameState.Running;
        // After 7.5 seconds the player is still choosing; a second later the turn has been played
        // for them and slot 3, the only card, is empty.
        wait(7.5f);
        assertEquals(FieldFormat.SELF_SELECT1, youmu.AF.FF);
        wait(1f);
        assertNotEquals(FieldFormat.SELF_SELECT1, youmu.AF.FF);
        assertEquals(0, youmu.AF.oneselfHand[3]);
    }
}
