/*
 * Builds one opponent on top of GameScreen. The constructor loads this character's portrait,
 * cut-in, defeat, heart and expression images from its own asset folder. musicLoad queues a
 * looping match track plus win and lose tracks, and drawKoikoiEnemy paints the opponent's koikoi
 * announcement.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Suika extends GameScreen{

	/**
	 * Every image comes from the same character folder, so reskinning this opponent only means
	 * changing the folder prefix and file names.
	 */
	public Suika(Game game) {
		super(game);
		
		Graphics g = game.getGraphics();
		enemyImage=g.newPixmap("enclosure/image/character/Suika/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn=g.newPixmap("enclosure/image/character/Suika/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose=g.newPixmap("enclosure/image/character/Suika/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
		heart=g.newPixmap("enclosure/image/character/Suika/"+"heart.png", Graphics.PixmapFormat.ARGB4444);
		
		// The seven expression images are only assigned to inherited fields here; this class never
		// draws them itself.
		enemyImageAkire=g.newPixmap("enclosure/image/character/Suika/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu=g.newPixmap("enclosure/image/character/Suika/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari=g.newPixmap("enclosure/image/character/Suika/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki=g.newPixmap("enclosure/image/character/Suika/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki=g.newPixmap("enclosure/image/character/Suika/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1=g.newPixmap("enclosure/image/character/Suika/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai=g.newPixmap("enclosure/image/character/Suika/"+"warai.png", Graphics.PixmapFormat.ARGB4444);
		
		//親子フラグを切り替え
		parent=false;
	}

	@Override
	protected void musicLoad() {
		// Only index 0 is set to loop and given the configured volume below, so the match track
		// must be added first.
		musicList.add(game.getAudio().newMusic("enclosure/bgm/"+"broomrace.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/"+"win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/"+"lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	protected void drawKoikoiEnemy() {
		Graphics g=game.getGraphics();
		// Layers go down in call order: the portrait, then the cut-in on the same centre (240,
		// 400), then the speech bubble at (0, 100) with the heart and the two text lines on top.
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 100);
		g.drawPixmap(heart, 190, 150);
		g.drawText("こいこい", 32, 200, 40, -16777216,true,1,-256);
		g.drawText("する"+"ぞ！", 82, 250, 40, -16777216,true,1,-256);
	}
}
