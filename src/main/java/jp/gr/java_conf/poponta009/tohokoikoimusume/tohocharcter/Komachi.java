/*
 * Komachi's opponent screen adds a defensive spell. Each round, generationRandam picks marked
 * winning hands and reduction multipliers, drawSpellEnemy prints them, and specialDefenceEffect
 * scales down the compensation of a matching hand in the list it receives. These three methods
 * share WH1/WH2, roleName1/2 and adjustment1/2, so generationRandam has to run before the other
 * two for the values to mean anything. When Setting.circumference is below 1, one marked hand from
 * the first four tags is used. At 1 or above, two hands from fourteen tags are used.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.math.BigDecimal;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Komachi extends GameScreen{
  /**
   * WH1 and WH2 start as NON, and specialDefenceEffect never matches NON because its loop stops at
   * NON entries before comparing.
   */
  WiningHandType.WiningHand WH1 = WiningHandType.WiningHand.NON;//指定役
  String roleName1 = "";//役の名前
  float adjustment1 = 1f;//その役のときの倍率変化
  WiningHandType.WiningHand WH2 = WiningHandType.WiningHand.NON;
  String roleName2 = "";
  float adjustment2 = 1f;

  public Komachi(Game game) {
    super(game);
    Graphics g = game.getGraphics();
    enemyImage = g.newPixmap("enclosure/image/character/Komachi/" + "tachie.png", PixmapFormat.ARGB4444);
    enemyCutIn = g.newPixmap("enclosure/image/character/Komachi/" + "cutin.png", PixmapFormat.ARGB4444);
    enemyLose = g.newPixmap("enclosure/image/character/Komachi/" + "lose.png", PixmapFormat.ARGB4444);
    heart = g.newPixmap("enclosure/image/character/Komachi/" + "heart.png", PixmapFormat.ARGB4444);

    enemyImageAkire = g.newPixmap("enclosure/image/character/Komachi/" + "akire.png", PixmapFormat.ARGB4444);
    enemyImageFutsuu = g.newPixmap("enclosure/image/character/Komachi/" + "futsuu.png", PixmapFormat.ARGB4444);
    enemyImageIkari = g.newPixmap("enclosure/image/character/Komachi/" + "ikari.png", PixmapFormat.ARGB4444);
    enemyImageNaki = g.newPixmap("enclosure/image/character/Komachi/" + "naki.png", PixmapFormat.ARGB4444);
    enemyImageOdoroki = g.newPixmap("enclosure/image/character/Komachi/" + "odoroki.png", PixmapFormat.ARGB4444);
    enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Komachi/" + "tokushu1.png", PixmapFormat.ARGB4444);
    enemyImageWarai = g.newPixmap("enclosure/image/character/Komachi/" + "warai.png", PixmapFormat.ARGB4444);

    // Turns spellExecution on, which the drawSpellEnemy override checks before printing the marked
    // hands.
    spellExecution = true;
  }

  @Override
  protected void musicLoad() {
    musicList.add(game.getAudio().newMusic("enclosure/bgm/battletheme2.mp3"));
    musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
    musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
    // Looping and volume are applied to index 0, so the battle theme has to stay the first entry
    // added.
    musicList.get(0).setLooping(true);
    musicList.get(0).setVolume(Setting.getVolume());
  }



  @Override
  protected void drawKoikoiEnemy() {
    Graphics g = game.getGraphics();
    g.drawCenterPixmap(enemyImage, 240, 400);
    g.drawCenterPixmap(enemyCutIn, 240, 400);

    g.drawPixmap(fukidashi, 0, 100);
    g.drawPixmap(heart, 190, 160);//ハート
    g.drawText("こいこい", 32, 200, 40,Color.BLACK, true, 1, Color.YELLOW);
    g.drawText("するよ", 92, 250, 40,Color.BLACK,true,1,Color.YELLOW);

  }

  /**
   * Both tags come from one shuffle, so data[0] and data[1] always differ. The two marked hands
   * are never the same.
   */
  @Override
  public void generationRandam() {
    int tag1, tag2;
    //小町専用生成処理(指定役)
    if(Setting.circumference < 1){
      int[] data = {0,1,2,3};//4つの数字を入れる
      // Fisher-Yates shuffle: each pass swaps slot i with a random slot in 0..i, then the first
      // two slots are taken as the two tags.
      for (int i = data.length - 1; i > 0; i--) {
        int r = (int)(Math.random() * (i + 1));
        int tmp = data[i];
        data[i] = data[r];
        data[r] = tmp;
      }
      tag1 = data[0];//一種類目、役の種類
      tag2 = data[1];
    }else{
      int[] data = {0,1,2,3,4,5,6,7,8,9,10,11,12,13};//14種類の数字
      for (int i = data.length - 1; i > 0; i--) {
        int r = (int)(Math.random() * (i + 1));
        int tmp = data[i];
        data[i] = data[r];
        data[r] = tmp;
      }
      tag1 = data[0];//役の種類
      tag2 = data[1];
    }

    if(Setting.circumference < 1){
      // At low circumference, adjustment1 lies in [0.3, 1.0) and adjustment2 in [0.5, 1.0), so
      // both can only reduce. At higher circumference the ranges are [0, 0.8) and [0, 0.6), which
      // can cut a hand to zero.
      adjustment1 = rnd.nextFloat() * 0.7f + 0.3f;//役の倍率
    }else{
      adjustment1 = rnd.nextFloat() * 0.8f;//役の倍率
    }
    BigDecimal bd1 = new BigDecimal(adjustment1);
    // BigDecimal built from a float holds the float's exact binary value, and that value is
    // rounded half-up to two places. A draw of 0.4567 becomes 0.46, and a draw near 0.996 rounds
    // up to 1.0.
    bd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);//小数第二位に四捨五入
    adjustment1 = (float) bd1.doubleValue();

    // The same tag feeds both lookups, so the hand type used for matching and the displayed name
    // describe the same hand.
    WH1 = AndroidCard.getWiningHand(tag1);//役の種類だす
    roleName1 = AndroidCard.getWiningHandName(tag1);//表示用
    //ここまでtag1

    //ここから2つ目の指定役
    if(Setting.circumference < 1){
      // The second multiplier and hand are drawn even when circumference is below 1, where only
      // WH1 is displayed and applied.
      adjustment2 = rnd.nextFloat() * 0.5f + 0.5f;//役の倍率
    }else{
      adjustment2 = rnd.nextFloat() * 0.6f;//役の倍率
    }
    BigDecimal bd2 = new BigDecimal(adjustment2);
    bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);//小数第二位に四捨五入
    adjustment2 = (float) bd2.doubleValue();

    WH2 = AndroidCard.getWiningHand(tag2);//役の種類だす
    roleName2 = AndroidCard.getWiningHandName(tag2);//表示用
  }



  @Override
  protected void drawSpellEnemy() {
    super.drawSpellEnemy();
    if(spellExecution){
      Graphics g = game.getGraphics();
      // Below circumference 1 only the first marked hand is shown. This matches
      // specialDefenceEffect, which checks WH2 only at circumference 1 or above.
      if(Setting.circumference < 1){
        g.drawText("指定役：" + roleName1 + "(" + adjustment1 + ")", 20, 76, 20, Color.WHITE);
      }else{
        g.drawText("指定役：" + roleName1 + "(" + adjustment1 + ")," + roleName2 + "(" + adjustment2 + ")", 20, 76, 20, Color.WHITE);
      }

    }
  }



  @Override
  protected void specialDefenceEffect(WiningHandType[] winingHand) {
    // Walks the hand list up to ROLEMAX or the first NON entry. Because of the break after a
    // match, at most one hand per call is reduced: whichever entry matches WH1 or WH2 first in
    // list order.
    for(int i = 0;i < AndroidField.ROLEMAX;i++){
      if(winingHand[i].winingHand == WiningHandType.WiningHand.NON)break;
      if(winingHand[i].winingHand == WH1){
        // Example: compensation 1.5 with adjustment1 0.46 gives 0.69 after two-place rounding.
        // Slot 5 of that hand's effect array then gets a "×" effect carrying the multiplier and
        // the enemy's spell.
        winingHand[i].compensation *= adjustment1;//補正に反映かけ算
        BigDecimal bd = new BigDecimal(winingHand[i].compensation);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//小数第二位に四捨五入
        winingHand[i].compensation = (float) bd.doubleValue();
        winingHand[i].effect[5] = new Effect(true, "×", adjustment1, enemy.spell);
        break;
      }else if(Setting.circumference >= 1){
        if(winingHand[i].winingHand == WH2){
          winingHand[i].compensation *= adjustment2;//補正に反映かけ算
          BigDecimal bd = new BigDecimal(winingHand[i].compensation);
          bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//小数第二位に四捨五入
          winingHand[i].compensation = (float) bd.doubleValue();
          winingHand[i].effect[5] = new Effect(true, "×", adjustment2, enemy.spell);
          break;
        }
      }
    }
  }


}
