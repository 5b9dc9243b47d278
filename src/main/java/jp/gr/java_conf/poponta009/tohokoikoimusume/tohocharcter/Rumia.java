/*
 * Sets up the Rumia opponent screen. The constructor loads her portrait and expression images from
 * her own folder into the fields GameScreen declares, and drawKoikoiEnemy draws the koikoi cut-in.
 * Unlike the other opponents here, it does not override musicLoad, and dispose is inherited as
 * well.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;

public class Rumia extends GameScreen {

    public Rumia(Game game) {
        super(game);
        Graphics g = game.getGraphics();
        this.enemyImage =  g.newPixmap("enclosure/image/character/Rumia/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyCutIn = g.newPixmap("enclosure/image/character/Rumia/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyLose = g.newPixmap("enclosure/image/character/Rumia/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
        this.heart = g.newPixmap("enclosure/image/character/Rumia/" + "heart.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageAkire = g.newPixmap("enclosure/image/character/Rumia/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Rumia/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageIkari = g.newPixmap("enclosure/image/character/Rumia/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageNaki = g.newPixmap("enclosure/image/character/Rumia/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Rumia/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Rumia/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageWarai = g.newPixmap("enclosure/image/character/Rumia/" + "warai.png", Graphics.PixmapFormat.ARGB4444);
    }

    @Override
    protected void drawKoikoiEnemy() {
        Graphics g = game.getGraphics();
        // Portrait and cut-in share the centre point 240,400, so the cut-in is drawn over the
        // portrait.
        g.drawCenterPixmap(this.enemyImage, 240, 400);
        g.drawCenterPixmap(this.enemyCutIn, 240, 400);
        g.drawPixmap(fukidashi, 0, 100);
        g.drawPixmap(heart, 190, 150);
        // The line is split in two, 50 pixels apart, so the bubble and heart sit 20 pixels lower
        // than in Remilia's version.
        g.drawText("こいこい", 32, 200, 40, Color.BLACK, true, 1, Color.YELLOW);
        g.drawText("なのかー", 72, 250, 40, Color.BLACK, true, 1, Color.YELLOW);
    }
}
