/*
 * Meirin's opponent screen adds an offensive spell. generationRandam picks one marked winning hand
 * and a boost multiplier, drawSpellEnemy prints them, and specialAttackEffect raises the
 * compensation of the first matching hand after the base class has applied its own effect. WH,
 * roleName and adjustment are shared among these methods, so generationRandam has to run first.
 * Until it does, WH is NON, and the loop stops at NON entries before any comparison, so nothing is
 * boosted.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.math.BigDecimal;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Meirin extends GameScreen{
  WiningHandType.WiningHand WH = WiningHandType.WiningHand.NON;//指定役
  String roleName = "";//役の名前
  float adjustment = 1f;//その役のときの倍率変化

  public Meirin(Game game) {
    super(game);
    Graphics g = game.getGraphics();
    enemyImage = g.newPixmap("enclosure/image/character/Meirin/" + "tachie.png", PixmapFormat.ARGB4444);
    enemyCutIn = g.newPixmap("enclosure/image/character/Meirin/" + "cutin.png", PixmapFormat.ARGB4444);
    enemyLose = g.newPixmap("enclosure/image/character/Meirin/" + "lose.png", PixmapFormat.ARGB4444);
    heart = g.newPixmap("enclosure/image/character/Meirin/" + "heart.png", PixmapFormat.ARGB4444);

    enemyImageAkire = g.newPixmap("enclosure/image/character/Meirin/" + "akire.png", PixmapFormat.ARGB4444);
    enemyImageFutsuu = g.newPixmap("enclosure/image/character/Meirin/" + "futsuu.png", PixmapFormat.ARGB4444);
    enemyImageIkari = g.newPixmap("enclosure/image/character/Meirin/" + "ikari.png", PixmapFormat.ARGB4444);
    enemyImageNaki = g.newPixmap("enclosure/image/character/Meirin/" + "naki.png", PixmapFormat.ARGB4444);
    enemyImageOdoroki = g.newPixmap("enclosure/image/character/Meirin/" + "odoroki.png", PixmapFormat.ARGB4444);
    enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Meirin/" + "tokushu1.png", PixmapFormat.ARGB4444);
    enemyImageWarai = g.newPixmap("enclosure/image/character/Meirin/" + "warai.png", PixmapFormat.ARGB4444);

    // Turns spellExecution on, which drawSpellEnemy checks before printing the marked hand.
    spellExecution = true;
  }

  @Override
  protected void musicLoad() {
    musicList.add(game.getAudio().newMusic("enclosure/bgm/battletheme2.mp3"));
    musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
    musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
    // Looping and volume go to index 0, so the battle theme must stay the first track added.
    musicList.get(0).setLooping(true);
    musicList.get(0).setVolume(Setting.getVolume());
  }

  @Override
  protected void drawKoikoiEnemy() {
    Graphics g = game.getGraphics();
    g.drawCenterPixmap(enemyImage, 240, 400);
    g.drawCenterPixmap(enemyCutIn, 240, 400);

    g.drawPixmap(fukidashi, 0, 50);
    g.drawPixmap(heart, 190, 110);//ハート

    g.drawText("こいこい", 32, 150, 40,Color.BLACK, true, 1, Color.YELLOW);
    g.drawText("します", 112, 200, 40,Color.BLACK,true,1,Color.YELLOW);
  }

  @Override
  public void generationRandam() {
    int tag;
    // Below circumference 1, the tag is one of the first three hands and the boost lies in [1.2,
    // 2.0). Otherwise the tag is one of twelve hands and the boost lies in [1.5, 2.5).
    if(Setting.circumference < 1){
      tag = rnd.nextInt(3);//0から2までの乱数
      adjustment = rnd.nextFloat() * 0.8f + 1.2f;//役の倍率
    }else{
      tag = rnd.nextInt(12);//0から11までの乱数
      adjustment = rnd.nextFloat() + 1.5f;//役の倍率
    }

    // Rounded half-up to two places from the float's exact binary value. For example, 1.734
    // becomes 1.73, and a draw near 1.999 becomes 2.0.
    BigDecimal bd = new BigDecimal(adjustment);
    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//小数第二位に四捨五入
    adjustment = (float) bd.doubleValue();

    // The same tag feeds both lookups, so the matched hand and the displayed name agree.
    WH = AndroidCard.getWiningHand(tag);//役の種類だす
    roleName = AndroidCard.getWiningHandName(tag);//表示用
  }

  @Override
  protected void drawSpellEnemy() {
    super.drawSpellEnemy();
    if(spellExecution){
      Graphics g = game.getGraphics();
      // Unlike Komachi's line, this uses a larger text size at x 60 and shows only the single
      // marked hand.
      g.drawText("指定役：" + roleName + "(" + adjustment + ")", 60, 76, 25, Color.WHITE);
    }
  }


  @Override
  protected void specialAttackEffect(WiningHandType[] winingHand) {
    // Base processing runs first, so the multiplier scales whatever compensation the base class
    // left.
    super.specialAttackEffect(winingHand);
    // Stops at the first NON entry, and the break means only the first hand equal to WH is
    // boosted. Example: compensation 2.0 with adjustment 1.73 gives 3.46, and slot 5 of the effect
    // array records a "×1.73" effect with the enemy's spell.
    for(int i = 0;i < AndroidField.ROLEMAX;i++){
      if(winingHand[i].winingHand == WiningHandType.WiningHand.NON)break;
      if(winingHand[i].winingHand == WH){
        winingHand[i].compensation *= adjustment;//補正に反映かけ算
        BigDecimal bd = new BigDecimal(winingHand[i].compensation);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//小数第二位に四捨五入
        winingHand[i].compensation = (float) bd.doubleValue();
        winingHand[i].effect[5] = new Effect(true, "×", adjustment, enemy.spell);
        break;
      }
    }
  }


}
