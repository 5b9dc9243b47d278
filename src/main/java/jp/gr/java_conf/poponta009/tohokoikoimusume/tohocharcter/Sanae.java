/*
 * Sets up the Sanae opponent screen, which adds a pick-one-of-four omikuji step. generationRandam
 * shuffles index, drawHideOmikuji shows four face-down cards, selectOmikuji maps the touched
 * position through index to an omikujiID, and drawOmikuji reveals the shuffled faces.
 * specialAttackEffect then scales every scored role by the multiplier for that omikujiID.
 * Selection must come before specialAttackEffect, since omikujiID starts at -1 and is used there
 * as an array index.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import java.math.BigDecimal;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Sanae extends GameScreen {
    /**
     * Stays -1 until selectOmikuji records a pick; afterwards it is 0 to 3, a slot in
     * omikujiPixmap and omikujiScore.
     */
    int omikujiID = -1;
    Pixmap[] omikujiPixmap = new Pixmap[4];
    /**
     * Maps each of the four on-screen positions to an omikuji result; position i shows
     * omikujiPixmap[index[i]].
     */
    int[] index = new int[]{0, 1, 2, 3};

    public Sanae(Game game) {
        super(game);

        Graphics g = game.getGraphics();
        this.enemyImage =  g.newPixmap("enclosure/image/character/Sanae/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyCutIn = g.newPixmap("enclosure/image/character/Sanae/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyLose = g.newPixmap("enclosure/image/character/Sanae/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
        this.heart = g.newPixmap("enclosure/image/character/Sanae/" + "heart.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageAkire = g.newPixmap("enclosure/image/character/Sanae/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Sanae/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageIkari = g.newPixmap("enclosure/image/character/Sanae/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageNaki = g.newPixmap("enclosure/image/character/Sanae/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Sanae/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Sanae/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageWarai = g.newPixmap("enclosure/image/character/Sanae/" + "warai.png", Graphics.PixmapFormat.ARGB4444);
        omikujiPixmap[0] = g.newPixmap("enclosure/image/card/daikichi.png", Graphics.PixmapFormat.ARGB4444);
        omikujiPixmap[1] = g.newPixmap("enclosure/image/card/kichi.png", Graphics.PixmapFormat.ARGB4444);
        omikujiPixmap[2] = g.newPixmap("enclosure/image/card/kyou.png", Graphics.PixmapFormat.ARGB4444);
        omikujiPixmap[3] = g.newPixmap("enclosure/image/card/daikyou.png", Graphics.PixmapFormat.ARGB4444);
        // Turns on the inherited omikuji flag after the four result images are loaded.
        this.omikuji = true;
    }

    @Override
    protected void musicLoad() {
        musicList.add(game.getAudio().newMusic("enclosure/bgm/bossbattle.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));

        musicList.get(0).setLooping(true);
        musicList.get(0).setVolume(Setting.getVolume());
    }

    @Override
    protected void drawKoikoiEnemy() {
        Graphics g = game.getGraphics();
        g.drawCenterPixmap(this.enemyImage, 240, 400);
        g.drawCenterPixmap(this.enemyCutIn, 240, 400);
        g.drawPixmap(fukidashi, 0, 80);
        g.drawPixmap(heart, 190, 140);
        g.drawText("こいこい", 32, 180, 40, Color.BLACK, true, 1, Color.YELLOW);
        g.drawText("します！", 82, 230, 40, Color.BLACK, true, 1, Color.YELLOW);
    }

    /**
     * おみくじの並び替え
     */
    @Override
    public void generationRandam() {
        for (int i2 = index.length - 1; i2 > 0; i2--) {
            // In-place Fisher–Yates shuffle. It starts from the previous order rather than from
            // 0..3, which still gives a uniform permutation.
            int i3 = (int) (Math.random() * (i2 + 1));
            int i4 = index[i2];
            index[i2] = index[i3];
            index[i3] = i4;
        }
    }

    @Override
    public void drawHideOmikuji() {
        Graphics g = game.getGraphics();
        g.drawText("おみくじ", 120, 200, 60, Color.WHITE);
        for (int i = 0; i < 4; i++) {
            // Card image 0 serves as the face-down card. The x positions 32, 152, 272 and 392
            // match those used by drawOmikuji.
            g.drawPixmap(CardImage.cardList.get(0), 30 + (i * 120) + 2, 398);
        }
    }

    @Override
    public void drawOmikuji() {
        Graphics g = game.getGraphics();
        for (int i = 0; i < 4; i++) {
            g.drawPixmap(omikujiPixmap[index[i]], 30 + (i * 120) + 2, 398);
        }
    }

    @Override
    public int selectOmikuji(List<Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Hit boxes start at x 30, 150, 270 and 390 and are 60 by 90 pixels; the first
                // TOUCH_UP inside one wins. Example: with index {2,0,3,1}, a tap at x 160 lands in
                // the second box and sets omikujiID to 0.
                if(LPointXY.inBounds(event.x, event.y, 30, 398, 60, 90)){
                    omikujiID = index[0];
                    // Returns 0 for a pick and -1 when no box was touched.
                    return 0;
                }
                else if(LPointXY.inBounds(event.x, event.y, 150, 398, 60, 90)){
                    omikujiID = index[1];
                    return 0;
                }
                else if(LPointXY.inBounds(event.x, event.y, 270, 398, 60, 90)){
                    omikujiID = index[2];
                    return 0;
                }
                else if(LPointXY.inBounds(event.x, event.y, 390, 398, 60, 90)){
                    omikujiID = index[3];
                    return 0;
                }
            }
        }
        return -1;
    }

    @Override
    protected void specialAttackEffect(WiningHandType[] w) {
        super.specialAttackEffect(w);
        // Multipliers by omikujiID, applied to each role's compensation below.
        float[] omikujiScore = new float[]{0.8f, 1.0f, 1.5f, 2f};
        //Setting.circumferenceが2以上なら凶2倍、大凶3倍
        if (Setting.circumference >= 2) {
            // From circumference 2 upward, the last two results weigh 2 and 3 instead of 1.5 and
            // 2.
            omikujiScore[2] = 2f;
            omikujiScore[3] = 3f;
        }

        float stetas = 0.65f;

        int judg = -1;
        float rand = rnd.nextFloat();
        if (rand > stetas) judg = 1;
        else if (rand == stetas) judg = 0;

		int kok = omikujiID;

		int i;
        for(i = 0; i < AndroidField.ROLEMAX; i++)
            if(w[i].winingHand == WiningHandType.WiningHand.NON) break;

		// Walks the roles until the first NON entry or ROLEMAX, so only scored roles are changed.
		for(i = 0; i < AndroidField.ROLEMAX; i++){
            if(w[i].winingHand == WiningHandType.WiningHand.NON) break;
			float score = omikujiScore[omikujiID];
			score *= w[i].compensation;
			// BigDecimal rounds the float product half-up to two decimals. Example: compensation
			// 1.5 times multiplier 1.5 gives 2.25, kept as is; a product near 1.2345 would be
			// stored as 1.23.
			BigDecimal bd = new BigDecimal(score);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			w[i].compensation = (float) bd.doubleValue();
            // Effect slot 5 receives the multiplier paired with a multiplication sign and the
            // enemy's spell, so each role's effect array must have at least six entries.
            w[i].effect[5]=new Effect(true, "\u00D7", omikujiScore[omikujiID], enemy.spell);
		}
    }

    @Override
    public void dispose() {
        super.dispose();
        // Frees the four omikuji images, which only this class loads.
        for (Pixmap p : omikujiPixmap) p.dispose();
    }
}
