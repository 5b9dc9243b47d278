/*
 * Sets up one opponent screen on top of GameScreen: the constructor loads every portrait, cut-in,
 * heart and expression image from the Utsuho image folder, musicLoad queues three tracks, and
 * drawKoikoiEnemy shows the koikoi call. Its scoring twist lives in specialAttackEffect, which
 * lets the parent run first and then raises the compensation multiplier of each SANKOU, AMESIKOU,
 * SIKOU or GOKOU hand, recording the extra factor in effect slot 5 of that hand.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.math.BigDecimal;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Utsuho extends GameScreen {
    public Utsuho(Game game) {
        super(game);
        Graphics g=game.getGraphics();
        enemyImage=g.newPixmap("enclosure/image/character/Utsuho/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
        enemyCutIn=g.newPixmap("enclosure/image/character/Utsuho/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
        enemyLose=g.newPixmap("enclosure/image/character/Utsuho/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
        heart=g.newPixmap("enclosure/image/character/Utsuho/"+"heart.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageAkire=g.newPixmap("enclosure/image/character/Utsuho/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageFutsuu=g.newPixmap("enclosure/image/character/Utsuho/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageIkari=g.newPixmap("enclosure/image/character/Utsuho/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageNaki=g.newPixmap("enclosure/image/character/Utsuho/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageOdoroki=g.newPixmap("enclosure/image/character/Utsuho/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageTokushu1=g.newPixmap("enclosure/image/character/Utsuho/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageWarai=g.newPixmap("enclosure/image/character/Utsuho/"+"warai.png", Graphics.PixmapFormat.ARGB4444);
    }

    @Override
    protected void musicLoad() {
        // Index 0 must be the battle track, because only entry 0 is set to loop and given the
        // volume from Setting; win.mp3 and lose.mp3 follow at 1 and 2.
        musicList.add(game.getAudio().newMusic("enclosure/bgm/bossbattle.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
        musicList.get(0).setLooping(true);
        musicList.get(0).setVolume(Setting.getVolume());
    }

    @Override
    protected void drawKoikoiEnemy() {
        Graphics g=game.getGraphics();
        g.drawCenterPixmap(enemyImage, 240, 400);
        g.drawCenterPixmap(enemyCutIn, 240, 400);
        g.drawPixmap(fukidashi, 0, 150);
        g.drawPixmap(heart, 190, 260);
        g.drawText("こいこいよ！", 32, 250, 40, Color.BLACK, true, 1, Color.YELLOW);
    }
    @Override
    protected void specialAttackEffect(WiningHandType[] wht) {
        // super runs first, so the factors below multiply the compensation as the parent leaves
        // it.
        super.specialAttackEffect(wht);
        for(int i=0;i<AndroidField.ROLEMAX;i++) {
            // Entries are read in order up to ROLEMAX and the scan stops at the first NON, so
            // hands after an empty entry are never boosted; each entry read before that must be
            // non-null.
            if(wht[i].winingHand==WiningHandType.WiningHand.NON)
                break;
            // At most one branch matches per entry, since each compares the same single winingHand
            // value.
            if(wht[i].winingHand==WiningHandType.WiningHand.SANKOU) {
                // The float product is rounded half-up to two decimals through BigDecimal; e.g.
                // 1.2 times 1.5 gives about 1.8000001f, which is stored as 1.80.
                float comp=wht[i].compensation*1.5f;
                BigDecimal bd=new BigDecimal(comp);
                wht[i].compensation=(float)bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                // Each matching branch writes its own factor into slot 5, replacing whatever
                // Effect was there.
                wht[i].effect[5]=new Effect(true,"×", 1.5f, enemy.spell);
            }
            if(wht[i].winingHand==WiningHandType.WiningHand.AMESIKOU) {
                float comp=wht[i].compensation*1.6f;
                BigDecimal bd=new BigDecimal(comp);
                wht[i].compensation=(float)bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                wht[i].effect[5]=new Effect(true,"×", 1.6f, enemy.spell);
            }
            if(wht[i].winingHand==WiningHandType.WiningHand.SIKOU) {
                float comp=wht[i].compensation*1.8f;
                BigDecimal bd=new BigDecimal(comp);
                wht[i].compensation=(float)bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                wht[i].effect[5]=new Effect(true,"×", 1.8f, enemy.spell);
            }
            if(wht[i].winingHand==WiningHandType.WiningHand.GOKOU) {
                float comp=wht[i].compensation*2.0f;
                BigDecimal bd=new BigDecimal(comp);
                wht[i].compensation=(float)bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                wht[i].effect[5]=new Effect(true,"×", 2.0f, enemy.spell);
            }
        }
    }
}
