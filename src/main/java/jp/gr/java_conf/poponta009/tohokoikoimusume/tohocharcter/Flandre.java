/*
 * Makes a final-opponent screen whose spell scales every scored hand more strongly the lower its
 * life falls below half. The multiplier is 15·(r−0.5)²+1, where r = life / lifeMax, rounded to two
 * decimals. The same formula is computed separately in drawSpellEnemy, for the on-screen label,
 * and in specialAttackEffect, for scoring, so both must change together. eewMiddle plays a
 * one-time sound the first time life drops below half. The sound list belongs to this class and is
 * freed in dispose.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

/**
 * フランドール
 * 残りライフが50%未満になると全ての役に補正がかかる(ライフが減るほど大きくなる)
 */
public class Flandre extends GameScreen {
	
	/**
	 * Starts true and is cleared on first use, so the sound plays at most once for each screen
	 * instance.
	 */
	boolean eew=true;

	protected List<Sound> soundLocalList = new ArrayList<Sound>();

	public Flandre(Game game) {
		super(game);
		Graphics g = game.getGraphics();

		super.enemyImage = g.newPixmap("enclosure/image/character/Flandre/"
				+ "tachie.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyCutIn = g.newPixmap("enclosure/image/character/Flandre/"
				+ "cutin.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyLose = g.newPixmap("enclosure/image/character/Flandre/"
				+ "lose.png", Graphics.PixmapFormat.ARGB4444);
		super.heart = g.newPixmap("enclosure/image/character/Flandre/"
				+ "heart.png", Graphics.PixmapFormat.ARGB4444);

		//表情差分
		super.enemyImageAkire = g.newPixmap("enclosure/image/character/Flandre/"
				+ "akire.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Flandre/"
				+ "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageIkari = g.newPixmap("enclosure/image/character/Flandre/"
				+ "ikari.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageNaki= g.newPixmap("enclosure/image/character/Flandre/"
				+ "naki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Flandre/"
				+ "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Flandre/"
				+ "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageWarai = g.newPixmap("enclosure/image/character/Flandre/"
				+ "warai.png", Graphics.PixmapFormat.ARGB4444);

		soundLocalList.add(game.getAudio().newSound("enclosure/sound/eew.ogg"));

		// Turns on the spell label drawn in drawSpellEnemy right from the start.
		super.spellExecution = true;
	}

	@Override
	protected void musicLoad() {
		musicList.add(game.getAudio().newMusic("enclosure/bgm/last.mp3"));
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
		g.drawText("こいこい", 31, 179, 40, Color.BLACK, true, 1,
				Color.YELLOW);
		g.drawText("するね！", 81, 229, 40, Color.BLACK, true, 1,
				Color.YELLOW);
	}

	@Override
	protected void drawSpellEnemy() {
		super.drawSpellEnemy();
		if (super.spellExecution == true) {
			Graphics g = game.getGraphics();
			// Below half life the multiplier climbs: r = 0.2 gives 15·0.09+1 = 2.35, and r = 0
			// gives 4.75. At half life or above, f stays 1.
			float LifeRate = (float) enemy.life / (float) enemy.lifeMax;
			float f = 1;
			if (LifeRate < 0.5f) {
				double d = LifeRate - 0.5f;
				BigDecimal bd = new BigDecimal(15.0 * d * d + 1.0);
				f = (float)bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			}
			// Just under half life, the rounded value can still be 1.00, so the label stays "???".
			// It turns yellow above 1, and red and larger from 1.5, which starts at about r <
			// 0.317.
			if (f <= 1) {
				g.drawText("SPELL効果：？？？", 20, 76, 20, Color.WHITE, true,
						1, Color.BLACK);
			} else if (f < 1.5f) {
				g.drawText("SPELL効果：全ての役(" + f + ")", 20, 76, 25, Color.YELLOW, true,
						1, Color.BLACK);
			} else {
				g.drawText("SPELL効果：全ての役(" + f + ")", 20, 78, 28, Color.RED, true,
						1, Color.BLACK);
			}
		}
	}
	@Override
	protected void eewMiddle() {
		// Checked on every call, but the flag makes the sound fire only on the first call that
		// finds life below half.
		if(eew && (float) enemy.life / (float) enemy.lifeMax<0.5f){
			eew=false;
			soundLocalList.get(0).play(Setting.getSEVol());
		}
	}
	@Override
	protected void specialAttackEffect(WiningHandType[] winingHand) {

		super.specialAttackEffect(winingHand);
		// The multiplier is rounded before it is used, and each product is rounded again. For
		// example, a compensation of 1.5 at r = 0.2 gives 1.5 × 2.35 = 3.525, which rounds half-up
		// to 3.53, or to 3.52 if the float product lands just under it. Hands up to the first NON
		// each get slot 5 of their effects overwritten.
		float f = (float) enemy.life / (float) enemy.lifeMax;
		if (f < 0.5f) {
			double d = f - 0.5f;
			BigDecimal bd = new BigDecimal(15.0 * d * d + 1.0);
			f = (float)bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			for (int i = 0; i < AndroidField.ROLEMAX; i++) {
				if (winingHand[i].winingHand != WiningHandType.WiningHand.NON) {
					winingHand[i].effect[5] = new Effect(true, "×", f, enemy.spell);
					float f2 = winingHand[i].compensation * f;
					BigDecimal bd2 = new BigDecimal(f2);
					winingHand[i].compensation = (float)bd2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				} else {
					break;
				}
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		//サウンドを開放
		int size = soundLocalList.size();
		// Frees every loaded sound before the list is cleared, so no dispose call is lost when the
		// references are dropped.
		for (int i = 0; i < size; ++i) {
			//メモリの解放を忘れずに
			soundLocalList.get(i).dispose();
		}
		soundLocalList.clear();
	}
}
