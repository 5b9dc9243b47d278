/*
 * Defines a timed opponent screen: besides loading its own images and tracks, it turns
 * spellExecution on and keeps a countdown in remainder. updateTime lowers it by each delta passed
 * in, down to zero; isNotime reports expiry and timeReset restores the limit. drawSpellEnemy shows
 * the seconds left, then the spell name once time runs out.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.math.BigDecimal;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Youmu extends GameScreen {

    public Youmu(Game game) {
        super(game);
        Graphics g=game.getGraphics();
        enemyImage=g.newPixmap("enclosure/image/character/Youmu/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
        enemyCutIn=g.newPixmap("enclosure/image/character/Youmu/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
        enemyLose=g.newPixmap("enclosure/image/character/Youmu/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
        heart=g.newPixmap("enclosure/image/character/Youmu/"+"heart.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageAkire=g.newPixmap("enclosure/image/character/Youmu/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageFutsuu=g.newPixmap("enclosure/image/character/Youmu/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageIkari=g.newPixmap("enclosure/image/character/Youmu/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageNaki=g.newPixmap("enclosure/image/character/Youmu/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageOdoroki=g.newPixmap("enclosure/image/character/Youmu/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageTokushu1=g.newPixmap("enclosure/image/character/Youmu/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageWarai=g.newPixmap("enclosure/image/character/Youmu/"+"warai.png", Graphics.PixmapFormat.ARGB4444);
        spellExecution=true;
        if(Setting.circumference>=1)
            timeLimit=5.0f;
        else
            timeLimit=8.0f;
        // Field initializers have already set remainder to 10 before this body runs, so this reset
        // is what makes the countdown start from the 5 or 8 just chosen.
        timeReset();
    }

    @Override
    protected void musicLoad() {
        musicList.add(game.getAudio().newMusic("enclosure/bgm/broomrace.mp3"));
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
        g.drawPixmap(fukidashi, 0, 80);
        g.drawPixmap(heart, 190, 120);
        g.drawText("こいこい", 32, 180, 40, Color.BLACK, true, 1, Color.YELLOW);
        g.drawText("致します", 82, 230, 40, Color.BLACK, true, 1, Color.YELLOW);
    }
    @Override
    protected void drawSpellEnemy() {
        super.drawSpellEnemy();
        if(spellExecution) {
            Graphics g=game.getGraphics();
            float nok=remainder;
            // Rounded half-up to two decimals so the printed number is short; e.g. 3.14159 prints
            // as 3.14.
            BigDecimal bd=new BigDecimal(nok);
            nok=(float)bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            // Float 0.05f is slightly above the double 0.05, so a value rounded to 0.05 still
            // shows the countdown; the spell text appears once it rounds to 0.04 or less.
            if(nok>0.05) {
                g.drawText("SPELL発動まで", 60, 76, 20, Color.WHITE);
                // The number grows and changes colour as time runs out: above 4 white at size 20,
                // above 2 yellow at 25, otherwise red at 30; e.g. 4.004 rounds to 4.0, which is
                // not above 4, so it is already yellow.
                if(nok>4.0f)
                    g.drawText(nok+"", 240, 76, 20, Color.WHITE);
                else if(nok>2f)
                    g.drawText(nok+"", 240, 76, 25, Color.YELLOW);
                else
                    g.drawText(nok+"", 240, 78, 30, Color.RED);
            } else {
                g.drawText("SPELL発動:白楼剣", 100, 78, 30, Color.WHITE);
            }
        }
    }

    float timeLimit=10.0f; // タイムリミット
    float remainder=timeLimit; // 残りの時間
    @Override
    public void updateTime(float delta) { remainder-=delta; if(remainder<=0.0f) remainder=0.0f; }
    @Override
    public void timeReset() { remainder=timeLimit; }
    @Override
    public boolean isNotime() { return remainder<=0.001f; }
    @Override
    protected int selectCard() { return AI.oneselfSelect(); }
}
