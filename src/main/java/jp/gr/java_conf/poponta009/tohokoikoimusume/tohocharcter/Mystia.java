/*
 * Mystia's opponent screen. The constructor loads this character's portrait, cut-in, lose, heart
 * and seven expression images from its own asset folder into fields inherited from GameScreen.
 * drawKoikoiEnemy paints the portrait, the cut-in, a speech image and one line of text. No music
 * or other hook is overridden here, so that behaviour comes from GameScreen.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;

public class Mystia extends GameScreen {

	public Mystia(Game game){
		super(game);
		Graphics g = game.getGraphics();
		// Every image is loaded as ARGB4444 from the Mystia folder, following the same path
		// pattern the other character classes use.
		enemyImage = g.newPixmap("enclosure/image/character/Mystia/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn = g.newPixmap("enclosure/image/character/Mystia/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose = g.newPixmap("enclosure/image/character/Mystia/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
		heart = g.newPixmap("enclosure/image/character/Mystia/" + "heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire = g.newPixmap("enclosure/image/character/Mystia/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu = g.newPixmap("enclosure/image/character/Mystia/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari = g.newPixmap("enclosure/image/character/Mystia/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki = g.newPixmap("enclosure/image/character/Mystia/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki = g.newPixmap("enclosure/image/character/Mystia/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Mystia/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai = g.newPixmap("enclosure/image/character/Mystia/" + "warai.png", Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	protected void drawKoikoiEnemy(){
		Graphics g = game.getGraphics();
		// The portrait and cut-in share the centre point (240, 400), so the cut-in is drawn over
		// the portrait. The inherited fukidashi is placed at (0, 100), with the heart and the text
		// below and right of its corner.
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 100);
		g.drawPixmap(heart, 190, 150);
		g.drawText("こいこいよ！", 32, 225, 40, Color.BLACK, true, 1, Color.YELLOW);
	}


}
