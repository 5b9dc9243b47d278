/*
 * Makes a boss screen whose spell multiplies every scored hand by a factor that grows with the
 * continuation count. The constructor loads this character's images, and musicLoad sets a looping
 * battle track at index 0. specialAttackEffect does nothing extra until the count is positive.
 * After that, each hand up to the first NON is multiplied by the same factor, rounded, and tagged
 * in effect slot 5.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import java.math.BigDecimal;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

/**
 * 永江衣玖
 * こいこいの続行回数に応じて全ての役に補正がかかる
 * (×1.1→×1.2→×1.5→×2→×3→×4→×5→×10)
 *
 */
public class Iku extends GameScreen {
	public Iku(Game game) {
		super(game);

		Graphics g = game.getGraphics();

		super.enemyImage = g.newPixmap("enclosure/image/character/Iku/"
				+ "tachie.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyCutIn = g.newPixmap("enclosure/image/character/Iku/"
				+ "cutin.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyLose = g.newPixmap("enclosure/image/character/Iku/"
				+ "lose.png", Graphics.PixmapFormat.ARGB4444);
		super.heart = g.newPixmap("enclosure/image/character/Iku/"
				+ "heart.png", Graphics.PixmapFormat.ARGB4444);

		//表情差分
		super.enemyImageAkire = g.newPixmap("enclosure/image/character/Iku/"
				+ "akire.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Iku/"
				+ "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageIkari = g.newPixmap("enclosure/image/character/Iku/"
				+ "ikari.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageNaki= g.newPixmap("enclosure/image/character/Iku/"
				+ "naki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Iku/"
				+ "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Iku/"
				+ "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageWarai = g.newPixmap("enclosure/image/character/Iku/"
				+ "warai.png", Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	protected void musicLoad() {
		musicList.add(game.getAudio().newMusic("enclosure/bgm/bossbattle.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
		// ループ再生
		musicList.get(0).setLooping(true);
		// 音楽の音量をプロパティから設定
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	protected void drawKoikoiEnemy() {
		Graphics g = game.getGraphics();

		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		// キャラクターのセリフ表示
		g.drawPixmap(fukidashi, 0, 80);
		g.drawPixmap(heart, 185, 145);
		g.drawText("こいこい", 32, 180, 40, Color.BLACK, true, 1,
				Color.YELLOW);
		g.drawText("しますわ", 82, 230, 40, Color.BLACK, true, 1,
				Color.YELLOW);

	}

	@Override
	protected void specialAttackEffect(WiningHandType[] winingHand) {
		super.specialAttackEffect(winingHand);
		// A count of zero or less means no continuation yet, so the base scoring is left as is.
		if (continuation <= 0)
			return;
		// Index k holds the factor for continuation k+1: 1 gives ×1.1, 3 gives ×1.5 and 7 gives
		// ×5.
		float[] in = new float[]{1.1f, 1.2f, 1.5f, 2, 3, 4, 5, 10};
		for (int i = 0; i < AndroidField.ROLEMAX; i++) {
			if (winingHand[i].winingHand != WiningHandType.WiningHand.NON) {
				// 続行回数に応じた倍率をかける
				float f;
				// Counts of 8 or more are capped at ×10 here, which keeps continuation − 1 from
				// running past the last index of the table.
				if(continuation>=8)f=10f; else f= in[continuation - 1];
				float f2 = winingHand[i].compensation * f;
				BigDecimal bd = new BigDecimal(f2);
				// The product is rounded half-up to two decimals. For example, 1.3 at ×1.1 gives
				// 1.43, and 2.0 at a count of 4 gives 4.0.
				winingHand[i].compensation = (float)bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				winingHand[i].effect[5] = new Effect(true, "×", f, enemy.spell);
			} else {
				break;
			}
		}
	}
}
