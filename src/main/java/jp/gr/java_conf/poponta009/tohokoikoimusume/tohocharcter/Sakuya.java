/*
 * Sets up the Sakuya opponent screen. The constructor loads her portrait and expression images
 * into the inherited fields and turns on the inherited koikoiKinshi flag. musicLoad queues a
 * looping battle track followed by two more tracks, and drawKoikoiEnemy draws the koikoi cut-in.
 * She keeps no extra images, so dispose is inherited unchanged.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Sakuya extends GameScreen {

    public Sakuya(Game game){
        super(game);

        Graphics g = game.getGraphics();
        this.enemyImage =  g.newPixmap("enclosure/image/character/Sakuya/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyCutIn = g.newPixmap("enclosure/image/character/Sakuya/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyLose = g.newPixmap("enclosure/image/character/Sakuya/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
        this.heart = g.newPixmap("enclosure/image/character/Sakuya/" + "heart.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageAkire = g.newPixmap("enclosure/image/character/Sakuya/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Sakuya/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageIkari = g.newPixmap("enclosure/image/character/Sakuya/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageNaki = g.newPixmap("enclosure/image/character/Sakuya/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Sakuya/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Sakuya/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageWarai = g.newPixmap("enclosure/image/character/Sakuya/" + "warai.png", Graphics.PixmapFormat.ARGB4444);
        // Set after the images load; besides images and music, this flag is the only inherited
        // setting this class changes.
        this.koikoiKinshi = true;
    }

    @Override
    protected void musicLoad() {
        musicList.add(game.getAudio().newMusic("enclosure/bgm/bossbattle.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));

        // Only track 0 loops and takes the volume from Setting; the order of the three adds fixes
        // their indices in musicList.
        musicList.get(0).setLooping(true);
        musicList.get(0).setVolume(Setting.getVolume());
    }

    @Override
    protected void drawKoikoiEnemy() {
        Graphics g = game.getGraphics();
        g.drawCenterPixmap(this.enemyImage, 240, 400);
        g.drawCenterPixmap(this.enemyCutIn, 240, 400);
        // The bubble sits higher than for the other opponents, at y 50, with the heart and text
        // placed to match.
        g.drawPixmap(fukidashi, 0, 50);
        g.drawPixmap(heart, 170, 180);
        g.drawText("こいこいよ！", 31, 174, 40, Color.BLACK, true, 1, Color.YELLOW);
    }
}
