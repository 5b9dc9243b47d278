/*
 * Koishi's opponent screen. The constructor loads her portrait set from one asset folder into
 * image fields inherited from GameScreen. The two overrides change only what is drawn for the
 * koi-koi call and for the screen shown before the match. All other play logic comes from the base
 * class.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;

public class Koishi extends GameScreen{
  float r = 0;
  boolean effect = false;
  public Koishi(Game game) {
    super(game);
    Graphics g = game.getGraphics();
    // Every image path is the folder prefix plus a fixed file name, so the folder must hold all
    // eleven of these PNGs.
    enemyImage = g.newPixmap("enclosure/image/character/Koishi/" + "tachie.png", PixmapFormat.ARGB4444);
    enemyCutIn = g.newPixmap("enclosure/image/character/Koishi/" + "cutin.png", PixmapFormat.ARGB4444);
    enemyLose = g.newPixmap("enclosure/image/character/Koishi/" + "lose.png", PixmapFormat.ARGB4444);
    heart = g.newPixmap("enclosure/image/character/Koishi/" + "heart.png", PixmapFormat.ARGB4444);

    enemyImageAkire = g.newPixmap("enclosure/image/character/Koishi/" + "akire.png", PixmapFormat.ARGB4444);
    enemyImageFutsuu = g.newPixmap("enclosure/image/character/Koishi/" + "futsuu.png", PixmapFormat.ARGB4444);
    enemyImageIkari = g.newPixmap("enclosure/image/character/Koishi/" + "ikari.png", PixmapFormat.ARGB4444);
    enemyImageNaki = g.newPixmap("enclosure/image/character/Koishi/" + "naki.png", PixmapFormat.ARGB4444);
    enemyImageOdoroki = g.newPixmap("enclosure/image/character/Koishi/" + "odoroki.png", PixmapFormat.ARGB4444);
    enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Koishi/" + "tokushu1.png", PixmapFormat.ARGB4444);
    enemyImageWarai = g.newPixmap("enclosure/image/character/Koishi/" + "warai.png", PixmapFormat.ARGB4444);

  }


  @Override
  protected void drawKoikoiEnemy() {
    Graphics g = game.getGraphics();
    // Only the cut-in is drawn here, centred at (240, 400). Unlike the other opponents in this
    // package, the standing portrait is not drawn underneath it.
    g.drawCenterPixmap(enemyCutIn, 240, 400);

    // The speech bubble, heart and two text lines sit at fixed screen positions, with the text at
    // y 150 and 200 inside the bubble drawn at y 50.
    g.drawPixmap(fukidashi, 0, 50);
    g.drawPixmap(heart, 190, 110);//ハート
    g.drawText("こいこい", 32, 150, 40,Color.BLACK, true, 1, Color.YELLOW);
    g.drawText("するね", 112, 200, 40,Color.BLACK,true,1,Color.YELLOW);
  }


  @Override
  protected void drawReadyUI() {
    Graphics g = game.getGraphics();
    // The frame is cleared to black first, so the stage label is drawn on an empty screen.
    g.clear(Color.BLACK);
    g.drawText("STAGE：練習", 70, 440, 60, Color.WHITE);
  }



}
