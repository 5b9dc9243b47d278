/*
 * Makes an opponent screen whose spell multiplies the first PERFECTFREEZING hand by 5. The
 * constructor loads this character's portrait, cut-in and expression images into the base fields.
 * drawKoikoiEnemy shows the continue speech bubble. specialAttackEffect runs the base scoring
 * first and then applies the bonus on top.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import java.math.BigDecimal;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;

/**
 * チルノ
 *_最初のパーフェクトフリーズの役に×5の補正がかかる
 */
public class Cirno extends GameScreen {
	public Cirno(Game game) {
		super(game);

		Graphics g = game.getGraphics();

		super.enemyImage = g.newPixmap("enclosure/image/character/Cirno/"
				+ "tachie.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyCutIn = g.newPixmap("enclosure/image/character/Cirno/"
				+ "cutin.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyLose = g.newPixmap("enclosure/image/character/Cirno/"
				+ "lose.png", Graphics.PixmapFormat.ARGB4444);
		super.heart = g.newPixmap("enclosure/image/character/Cirno/"
				+ "heart.png", Graphics.PixmapFormat.ARGB4444);

		//表情差分
		super.enemyImageAkire = g.newPixmap("enclosure/image/character/Cirno/"
				+ "akire.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Cirno/"
				+ "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageIkari = g.newPixmap("enclosure/image/character/Cirno/"
				+ "ikari.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageNaki= g.newPixmap("enclosure/image/character/Cirno/"
				+ "naki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Cirno/"
				+ "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Cirno/"
				+ "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageWarai = g.newPixmap("enclosure/image/character/Cirno/"
				+ "warai.png", Graphics.PixmapFormat.ARGB4444);

	}

	@Override
	protected void drawKoikoiEnemy() {
		Graphics g = game.getGraphics();

		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		//キャラクターのセリフ表示
		g.drawPixmap(fukidashi, 0, 100);
		g.drawPixmap(heart, 190, 150);
		g.drawText("こいこいよ！", 32, 225, 40, Color.BLACK, true, 1,
				Color.YELLOW);
	}

	@Override
	protected void specialAttackEffect(WiningHandType[] winingHand) {

		super.specialAttackEffect(winingHand);

		// Scans hands in order and stops at the first NON entry, so any hand after a gap is never
		// looked at. The break after a match means that at most one PERFECTFREEZING hand gets the
		// bonus, even if more are listed.
		for (int i = 0; i < AndroidField.ROLEMAX; i++) {
			if (winingHand[i].winingHand != WiningHandType.WiningHand.NON) {
				if (winingHand[i].winingHand == WiningHandType.WiningHand.PERFECTFREEZING) {
					winingHand[i].effect[5] = new Effect(true, "×",
							5, enemy.spell);
					float f = winingHand[i].compensation * (float)5;
					BigDecimal bd = new BigDecimal(f);
					// The product is rounded half-up to two decimals. For example, a compensation
					// of 1.35 becomes 6.75, and 1.2 becomes 6.0. Because BigDecimal is built from
					// the float's exact binary value, a product that sits just below a .005
					// boundary rounds down.
					winingHand[i].compensation = (float)bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					break;
				}
			} else {
				break;
			}
		}
	}

}
