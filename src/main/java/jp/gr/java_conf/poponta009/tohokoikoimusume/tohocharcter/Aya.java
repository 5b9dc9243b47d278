/*
 * Defines one opponent screen on top of GameScreen. The constructor loads the portrait, cut-in,
 * defeat, heart and seven expression images from one asset folder into inherited fields. musicLoad
 * registers three tracks. drawKoikoiEnemy paints the portrait, cut-in, speech balloon, heart and a
 * two-line "こいこい / するわ" call-out. specialAttackEffect adds a fivefold bonus to one hand type after
 * the base class has filled in its effects.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.math.BigDecimal;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Aya extends GameScreen{
	public Aya(Game game){
		super(game);
		Graphics g = game.getGraphics();

		enemyImage = g.newPixmap("enclosure/image/character/Aya/" + "tachie.png",Graphics.PixmapFormat.ARGB4444);
		enemyCutIn = g.newPixmap("enclosure/image/character/Aya/" + "cutin.png",Graphics.PixmapFormat.ARGB4444);
		enemyLose = g.newPixmap("enclosure/image/character/Aya/" + "lose.png",Graphics.PixmapFormat.ARGB4444);
		heart = g.newPixmap("enclosure/image/character/Aya/" + "heart.png",Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire = g.newPixmap("enclosure/image/character/Aya/" + "akire.png",Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu = g.newPixmap("enclosure/image/character/Aya/" + "futsuu.png",Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari = g.newPixmap("enclosure/image/character/Aya/" + "ikari.png",Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki = g.newPixmap("enclosure/image/character/Aya/" + "naki.png",Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki = g.newPixmap("enclosure/image/character/Aya/" + "odoroki.png",Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Aya/" + "tokushu1.png",Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai = g.newPixmap("enclosure/image/character/Aya/" + "warai.png",Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	protected void musicLoad() {
		// List order matters: entry 0 is the one set to loop and given a volume below, while the
		// other two keep their default settings.
		musicList.add(game.getAudio().newMusic("enclosure/bgm/bossbattle.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));

		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	protected void drawKoikoiEnemy() {
		Graphics g = game.getGraphics();
		/** 立ち絵等 */
		g.drawCenterPixmap(enemyImage, 480/2, 400);
		/** カットイン画像 */
		g.drawCenterPixmap(enemyCutIn, 480/2, 400);
		/** 吹き出し */
		g.drawPixmap(fukidashi, 0, 50);
		/** ハート画像 */
		g.drawPixmap(heart, 200-10, 80+30);
		/** 言葉 */
		int x = 32;
		// Text is drawn last so it lands over the balloon; the second line is shifted right by
		// 48+32 px and down by 50 px from the first.
		g.drawText("こいこい", x, 100+50, 40, Color.BLACK, true, 1, Color.YELLOW);
		g.drawText("するわ", x+48+32, 100+100, 40, Color.BLACK, true, 1, Color.YELLOW);
	}

	@Override
	protected void specialAttackEffect(WiningHandType[] wht) {
		// The base effects are filled in first, so the change below is applied on top of them.
		super.specialAttackEffect(wht);
		// Scans at most ROLEMAX hands and stops at the first NON entry, so matching hands must sit
		// before any NON. The bound is tested first, so wht is never indexed at ROLEMAX.
		for(int i = 0;i < AndroidField.ROLEMAX && wht[i].winingHand != WiningHandType.WiningHand.NON;++i){
			if(wht[i].winingHand == WiningHandType.WiningHand.GENSOFUBI){
				wht[i].effect[5] = new Effect(true, "×", 5.0f, enemy.spell);
				// Compensation is multiplied by 5, then rounded half-up to two decimals through
				// BigDecimal; for example 0.125 becomes 0.625 and then 0.63.
				float x = wht[i].compensation * 5;
				BigDecimal bd = new BigDecimal(x);
				wht[i].compensation = (float) bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				// Only the first matching hand gets the bonus.
				break;
			}
		}
	}

}
