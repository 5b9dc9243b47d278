/*
 * Builds an opponent screen that hides two of the player's hand slots: after the parent
 * randomizes, generationRandam picks one hidden slot from 0 to 3 and one from 4 to 7. The hand,
 * selected-card and field-selection drawing methods then check hide1, hide2 and select, so hidden
 * slots show the sukima image instead of their card and get no field highlights while being
 * chosen. The constructor loads sukima, which dispose releases after the parent's cleanup.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Yukari extends GameScreen {
    /** スキマで隠す手札 */
    int hide1=-1, hide2=-1;
    /** スキマの画像 */
    Pixmap sukima;

    public Yukari(Game game) {
        super(game);
        Graphics g=game.getGraphics();
        enemyImage=g.newPixmap("enclosure/image/character/Yukari/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
        enemyCutIn=g.newPixmap("enclosure/image/character/Yukari/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
        enemyLose=g.newPixmap("enclosure/image/character/Yukari/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
        heart=g.newPixmap("enclosure/image/character/Yukari/"+"heart.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageAkire=g.newPixmap("enclosure/image/character/Yukari/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageFutsuu=g.newPixmap("enclosure/image/character/Yukari/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageIkari=g.newPixmap("enclosure/image/character/Yukari/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageNaki=g.newPixmap("enclosure/image/character/Yukari/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageOdoroki=g.newPixmap("enclosure/image/character/Yukari/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageTokushu1=g.newPixmap("enclosure/image/character/Yukari/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        enemyImageWarai=g.newPixmap("enclosure/image/character/Yukari/"+"warai.png", Graphics.PixmapFormat.ARGB4444);
        sukima=g.newPixmap("enclosure/image/card/"+"sukima.png", Graphics.PixmapFormat.ARGB4444);
    }

    @Override
    protected void musicLoad() {
        musicList.add(game.getAudio().newMusic("enclosure/bgm/koubou.mp3"));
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
        g.drawPixmap(fukidashi, 0, 50);
        g.drawPixmap(heart, 180, 110);
        g.drawText("こいこい", 32, 150, 40, Color.BLACK, true, 1, Color.YELLOW);
        g.drawText("するわよ", 72, 200, 40, Color.BLACK, true, 1, Color.YELLOW);
    }

    /** 隠す手札を前半と後半から1枚ずつランダムに決める */
    @Override
    public void generationRandam() {
        super.generationRandam();
        // nextInt(4) yields 0 to 3 and adding 4 gives 4 to 7, so the two hidden slots are always
        // distinct, one in each group.
        hide1=rnd.nextInt(4);
        hide2=rnd.nextInt(4)+4;
    }

    /** 自分の手札を描画。隠す手札はスキマの画像で描く */
    @Override
    public void drawOneselfOpenCard() {
        Graphics g=game.getGraphics();
        int x=60,y=680; // 手札の間隔60
        for(int i=0;i<AndroidField.HANDMAX;i++) {
            // Slots holding 0 are skipped, leaving a gap instead of shifting later cards left.
            if(AF.oneselfHand[i]!=0) { // 存在するカードのみ
                if(hide1!=i && hide2!=i) { // 隠す手札以外描画
                    // Each slot is 60 pixels wide with a 2-pixel inset, e.g. slot 5 is drawn at
                    // x=302, y=680; hidden slots use the same position.
                    g.drawPixmap(CardImage.cardList.get(imageNo(AF.oneselfHand[i])), x*i+2, y);
                } else {
                    g.drawPixmap(sukima, x*i+2, y);
                }
            }
        }
    }
    /** 選択したカードを描画。隠す手札の場合は先に黒で塗りつぶす */
    @Override
    public void drawDecisionCard() {
        if(select!=-1) {
            Graphics g=game.getGraphics();
            // For a hidden slot, the 56x90 black rectangle blanks the slot before image 66 is
            // drawn over it; other slots get image 66 straight over their card.
            if(select==hide1 || select==hide2)
                g.drawRect(select*60+2, 680, 56, 90, Color.BLACK, Paint.Style.FILL);
            g.drawPixmap(CardImage.cardList.get(66), select*60+2, 680);
        }
    }
    /** fieldSelectを参照しカードを描画。隠す手札を選択中の場合は描画しない */
    @Override
    protected void drawFieldSelectCard(float deltaTime) {
        // While AF.FF equals SELF_SELECT1 and the selected slot is hidden, nothing is drawn, so no
        // highlights appear for a card the player cannot see.
        if((select==hide1||select==hide2) && AF.FF==AndroidField.FieldFormat.SELF_SELECT1)
            return;
        Graphics g=game.getGraphics();
        int x=60,xp=2;
        int y=304,yp=10;
        int cnt=0; // 取得枚数
        // At most three entries are read; cnt<3 is tested first so fieldSelect[3] is never
        // touched, and the first -1 ends the list early.
        while(cnt<3 && fieldSelect[cnt]!=-1) { // fieldSelectにおいて-1はそれ以降カードがないことを意味する
            // 0-3 map to columns 1-4 of the top row, 4-7 to columns 1-4 of the row 94 pixels
            // lower, 8 to column 0 of that lower row, and 9 and 10 to column 5 top and bottom;
            // e.g. 9 puts image 65 at x=302, y=304 and the fairy chip at 312, 314. Values outside
            // 0-10 draw nothing but still count toward the three.
            switch (fieldSelect[cnt]) {
                case 0: g.drawPixmap(CardImage.cardList.get(65), xp+x, y);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x+10, y+yp); break;
                case 1: g.drawPixmap(CardImage.cardList.get(65), xp+x*2, y);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*2+10, y+yp); break;
                case 2: g.drawPixmap(CardImage.cardList.get(65), xp+x*3, y);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*3+10, y+yp); break;
                case 3: g.drawPixmap(CardImage.cardList.get(65), xp+x*4, y);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*4+10, y+yp); break;
                case 4: g.drawPixmap(CardImage.cardList.get(65), xp+x, y+94);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x+10, y+yp+94); break;
                case 5: g.drawPixmap(CardImage.cardList.get(65), xp+x*2, y+94);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*2+10, y+yp+94); break;
                case 6: g.drawPixmap(CardImage.cardList.get(65), xp+x*3, y+94);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*3+10, y+yp+94); break;
                case 7: g.drawPixmap(CardImage.cardList.get(65), xp+x*4, y+94);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*4+10, y+yp+94); break;
                case 8: g.drawPixmap(CardImage.cardList.get(65), xp, y+94);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+10, y+yp+94); break;
                case 9: g.drawPixmap(CardImage.cardList.get(65), xp+x*5, y);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*5+10, y+yp); break;
                case 10: g.drawPixmap(CardImage.cardList.get(65), xp+x*5, y+94);
                    g.drawCenterCharChip(fairyChip, deltaTime, xp+x*5+10, y+yp+94); break;
            }
            cnt++;
        }
    }
    @Override
    public void dispose() {
        // Parent cleanup runs first, then the sukima image this class loaded is released.
        super.dispose();
        sukima.dispose();
    }
}
