/*
 * Momiji's opponent screen only supplies her own image set and her koi-koi call drawing. All game
 * logic, music and spell handling come from GameScreen.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;

public class Momiji extends GameScreen{

	public Momiji(Game game) {
		super(game);
		Graphics g = game.getGraphics();
        // Each path is the folder prefix plus a fixed name, so the folder must contain all eleven
        // PNGs. The fields being set are inherited from GameScreen.
        enemyImage = g.newPixmap("enclosure/image/character/Momiji/" + "tachie.png", PixmapFormat.ARGB4444);
        enemyCutIn = g.newPixmap("enclosure/image/character/Momiji/" + "cutin.png", PixmapFormat.ARGB4444);
        enemyLose = g.newPixmap("enclosure/image/character/Momiji/" + "lose.png", PixmapFormat.ARGB4444);
        heart = g.newPixmap("enclosure/image/character/Momiji/" + "heart.png", PixmapFormat.ARGB4444);

        enemyImageAkire = g.newPixmap("enclosure/image/character/Momiji/" + "akire.png", PixmapFormat.ARGB4444);
        enemyImageFutsuu = g.newPixmap("enclosure/image/character/Momiji/" + "futsuu.png", PixmapFormat.ARGB4444);
        enemyImageIkari = g.newPixmap("enclosure/image/character/Momiji/" + "ikari.png", PixmapFormat.ARGB4444);
        enemyImageNaki = g.newPixmap("enclosure/image/character/Momiji/" + "naki.png", PixmapFormat.ARGB4444);
        enemyImageOdoroki = g.newPixmap("enclosure/image/character/Momiji/" + "odoroki.png", PixmapFormat.ARGB4444);
        enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Momiji/" + "tokushu1.png", PixmapFormat.ARGB4444);
        enemyImageWarai = g.newPixmap("enclosure/image/character/Momiji/" + "warai.png", PixmapFormat.ARGB4444);

	}


	@Override//メソッドのオーバーライド
	protected void drawKoikoiEnemy() {
		Graphics g = game.getGraphics();

        //敵の絵描画
		g.drawCenterPixmap(enemyImage, 240,400);
		g.drawCenterPixmap(enemyCutIn, 240,400);

        // The speech bubble, heart and two text lines use the same fixed positions as Meirin's
        // screen: bubble at y 50, heart at (190, 110), text at y 150 and 200.
        g.drawPixmap(fukidashi, 0, 50);
        g.drawPixmap(heart, 190, 110);//ハート
        g.drawText("こいこい", 32, 150, 40,Color.BLACK, true, 1, Color.YELLOW);
        g.drawText("します", 112, 200, 40,Color.BLACK,true,1,Color.YELLOW);

	}

}
