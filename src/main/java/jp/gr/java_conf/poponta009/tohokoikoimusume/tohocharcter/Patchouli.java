/*
 * Patchouli's opponent screen. The constructor loads this character's images into inherited
 * fields, and musicLoad fills the inherited musicList with a battle theme plus win and lose
 * tracks. drawKoikoiEnemy paints the portrait, the cut-in and a two-line message. recoveryClearing
 * sets the amount recovered at clearing from the damage total kept by AF, and halves it at the
 * lower Setting.circumference values.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Patchouli extends GameScreen {

	public Patchouli(Game game){
		super(game);
		Graphics g = game.getGraphics();
		enemyImage = g.newPixmap("enclosure/image/character/Patchouli/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn = g.newPixmap("enclosure/image/character/Patchouli/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose = g.newPixmap("enclosure/image/character/Patchouli/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
		heart = g.newPixmap("enclosure/image/character/Patchouli/" + "heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire = g.newPixmap("enclosure/image/character/Patchouli/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu = g.newPixmap("enclosure/image/character/Patchouli/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari = g.newPixmap("enclosure/image/character/Patchouli/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki = g.newPixmap("enclosure/image/character/Patchouli/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki = g.newPixmap("enclosure/image/character/Patchouli/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Patchouli/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai = g.newPixmap("enclosure/image/character/Patchouli/" + "warai.png", Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	protected void musicLoad(){
		// The order here fixes each track's index in musicList: 0 is the battle theme, 1 is win
		// and 2 is lose. Only index 0 is set to loop and given the volume from Setting.
		musicList.add(game.getAudio().newMusic("enclosure/bgm/battletheme2.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	protected void drawKoikoiEnemy(){
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 50);
		g.drawPixmap(heart, 190, 110);
		// The two text lines are drawn 50 pixels apart, at y 150 and y 200, below the heart at y
		// 110.
		g.drawText("こいこい", 32, 150, 40, Color.BLACK, true, 1, Color.YELLOW);
		g.drawText("するわ", 112, 200, 40, Color.BLACK, true, 1, Color.YELLOW);
	}

	@Override
	protected int recoveryClearing(){
		// The result is AF's total enemy damage, halved with integer division when
		// Setting.circumference is below 2. For example, 15 becomes 7, while at circumference 2 or
		// more it stays 15.
		int recovery = AF.getTotalDamegeEnemy();
		if(Setting.circumference < 2)
			recovery /= 2;
		return recovery;
	}

}
