/*
 * Medicine's opponent screen adds a poison rule. generationRandam picks a marked month and clears
 * the antidote state, drawSpellEnemy shows that month's card name, and poisonLife takes life from
 * the player for each captured card of that month. The doku flag is shared by generationRandam and
 * poisonLife and decides whether damage is dealt.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Medicine extends GameScreen{
  /**
   * After generationRandam this is 1..12, and poisonLife compares it with month numbers derived
   * from card ids.
   */
  int tsuki = 0;//指定月
  String card = "";//指定札の表示文字列
  boolean doku = false;//アイテム発動用boolean

  public Medicine(Game game) {
    super(game);
    Graphics g = game.getGraphics();
    enemyImage = g.newPixmap("enclosure/image/character/Medicine/" + "tachie.png", PixmapFormat.ARGB4444);
    enemyCutIn = g.newPixmap("enclosure/image/character/Medicine/" + "cutin.png", PixmapFormat.ARGB4444);
    enemyLose = g.newPixmap("enclosure/image/character/Medicine/" + "lose.png", PixmapFormat.ARGB4444);
    heart = g.newPixmap("enclosure/image/character/Medicine/" + "heart.png", PixmapFormat.ARGB4444);

    enemyImageAkire = g.newPixmap("enclosure/image/character/Medicine/" + "akire.png", PixmapFormat.ARGB4444);
    enemyImageFutsuu = g.newPixmap("enclosure/image/character/Medicine/" + "futsuu.png", PixmapFormat.ARGB4444);
    enemyImageIkari = g.newPixmap("enclosure/image/character/Medicine/" + "ikari.png", PixmapFormat.ARGB4444);
    enemyImageNaki = g.newPixmap("enclosure/image/character/Medicine/" + "naki.png", PixmapFormat.ARGB4444);
    enemyImageOdoroki = g.newPixmap("enclosure/image/character/Medicine/" + "odoroki.png", PixmapFormat.ARGB4444);
    enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Medicine/" + "tokushu1.png", PixmapFormat.ARGB4444);
    enemyImageWarai = g.newPixmap("enclosure/image/character/Medicine/" + "warai.png", PixmapFormat.ARGB4444);

    spellExecution = true;
  }

  @Override
  protected void drawKoikoiEnemy() {
    Graphics g = game.getGraphics();
    g.drawCenterPixmap(enemyImage, 240, 400);
    g.drawCenterPixmap(enemyCutIn, 240, 400);

    g.drawPixmap(fukidashi, 0, 50);
    g.drawPixmap(heart, 190, 110);//ハート
    g.drawText("こいこい", 31, 149, 40,Color.BLACK, true, 1, Color.YELLOW);
    g.drawText("するわ", 111, 199, 40,Color.BLACK,true,1,Color.YELLOW);
  }

  @Override
  public void generationRandam() {
    tsuki = rnd.nextInt(12)+1;//1から12の値
    card = AndroidCard.getTsukiName(tsuki);
    // Clearing doku means damage resumes with each new marked month unless the item is used again.
    doku = false;//状態リセット
  }


  @Override
  protected void drawSpellEnemy() {
    super.drawSpellEnemy();
    if(spellExecution){
      Graphics g = game.getGraphics();
      g.drawText("指定札：" + card, 20, 76, 20, Color.WHITE);
    }
  }


  @Override
  public void poisonLife(){//メディスン専用
    int positive = 0;//指定月の取得札の数
    int finalPoisonDamage = 0;//ダメージ
    for(int i = 0;i < AndroidCard.CARDMAX;i++){//繰り返し
      if(AF.acquisitionOneself[i] != 0){//取得札
        // Card ids start at 1 with four cards per month, so id 9 gives (9-1)/4+1 = 3. A zero slot
        // holds no card and is skipped.
        int cardNumber = (AF.acquisitionOneself[i] - 1) / 4 + 1;
        if(cardNumber == tsuki){//指定月
          positive += 1;
        }
      }
    }//for


    if(positive > 0){
      // Item 2 is spent here at most once while doku stays true: its count is reduced, its flag
      // cleared and doku set. Until generationRandam resets doku, every call deals no damage and
      // spends no further item.
      if(!doku){//解毒状態でなければ
        if(Setting.isItemCount(2)){
          if(Setting.getItemFlag(2)) {
            Setting.diffItem(2);
            Setting.setItemFlag(2, false);//状態を解毒中にする
            doku = true;
          }
        }
      }
      if(!doku){
        finalPoisonDamage = positive;//解毒状態出ないときに書き込み
      }
    }else{
      // With no matching cards, positive is 0, so the damage is 0.
      finalPoisonDamage = positive;
    }
    // Each matching card costs 5 life, so three cards cost 15.
    int pl = finalPoisonDamage * 5;
    if(pl > 0){
      // The sound plays only when life was above 1 before the hit, so a player already at 1 hears
      // nothing.
      if(oneself.life > 1){
        soundList.get(4).play(Setting.getSEVol());
      }
    }
    oneself.life -= pl;
    // Life is clamped to 1, so poison never finishes the player: life 10 minus 15 ends at 1.
    if(oneself.life <= 0){
      oneself.life = 1;
    }

  }//MidicinePoison




}
