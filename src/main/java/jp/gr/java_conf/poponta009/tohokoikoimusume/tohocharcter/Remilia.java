/*
 * Sets up the Remilia opponent screen on top of GameScreen. The constructor loads her portrait
 * images plus an extra gunnigle overlay, and musicLoad queues three tracks. Each round,
 * SpecificationCard picks one slot of the player's hand and stores it in hide. drawOneselfOpenCard
 * then paints gunnigle over that slot, and selectCard ignores touches on it, so that card stays
 * locked. Both methods lift the lock once remainderCard() reports one card or fewer, so the last
 * card can still be played.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;

import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Remilia extends GameScreen {
    /**
     * Hand slot locked by SpecificationCard; -1 means no slot has been chosen yet.
     */
    int hide = -1;
    Pixmap gunnigle;

    public Remilia(Game game) {
        super(game);

        Graphics g = game.getGraphics();
        this.enemyImage =  g.newPixmap("enclosure/image/character/Remilia/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyCutIn = g.newPixmap("enclosure/image/character/Remilia/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyLose = g.newPixmap("enclosure/image/character/Remilia/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
        this.heart = g.newPixmap("enclosure/image/character/Remilia/" + "heart.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageAkire = g.newPixmap("enclosure/image/character/Remilia/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Remilia/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageIkari = g.newPixmap("enclosure/image/character/Remilia/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageNaki = g.newPixmap("enclosure/image/character/Remilia/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Remilia/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Remilia/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
        this.enemyImageWarai = g.newPixmap("enclosure/image/character/Remilia/" + "warai.png", Graphics.PixmapFormat.ARGB4444);

        // This is not one of the inherited images, so dispose below frees it separately.
        gunnigle = g.newPixmap("enclosure/image/character/Remilia/" + "gunnigle.png", Graphics.PixmapFormat.ARGB4444);
    }

    @Override
    protected void musicLoad() {
        musicList.add(game.getAudio().newMusic("enclosure/bgm/last.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
        musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));

        // Only the first, looping track gets looping and the volume from Setting; the other two
        // keep their defaults.
        musicList.get(0).setLooping(true);
        musicList.get(0).setVolume(Setting.getVolume());
    }

    @Override
    protected void drawKoikoiEnemy() {
        Graphics g = game.getGraphics();
        g.drawCenterPixmap(this.enemyImage, 240, 400);
        g.drawCenterPixmap(this.enemyCutIn, 240, 400);
        g.drawPixmap(fukidashi, 0, 80);
        g.drawPixmap(heart, 190, 130);
        g.drawText("こいこいよ！", 31, 209, 40, Color.BLACK, true, 1, Color.YELLOW);
    }

    /**
     * 相手の札を指定
     */
    @Override
    public void SpecificationCard() {
        //配列をシャッフルする
        int[] index = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
        //配列を適当に入れ替える
        for (int i2 = index.length - 1; i2 > 0; i2--) {
            // Fisher–Yates shuffle: swaps slot i2 with a random slot from 0 to i2, so the POINT20
            // and POINT10 searches below start at a random hand slot instead of always at slot 0.
            int i3 = (int) (Math.random() * (i2 + 1));
            int i4 = index[i2];
            index[i2] = index[i3];
            index[i3] = i4;
        }
        // rand picks the strongest class to look for, and the cases fall through when nothing
        // matches. So rand 0 tries POINTSK, then POINT20, then POINT10, while rand 2 tries only
        // POINT10. Example: rand 1, no 20-point card in hand and a 10-point card in slot 3 gives
        // hide 3.
        int rand = rnd.nextInt(3);
        hide = -1;
        boolean ok = false;
        switch (rand) {
            //相手の手札で確率を指定
            case 0:
                // Scans slots in plain order, unlike the two shuffled searches. A slot holding 0
                // is empty, and card numbers are 1-based into currentCard. The index array has
                // eight entries, so these loops rely on HANDMAX being at most 8.
                for (int i = 0; i < AndroidField.HANDMAX; i++) {
                    if (AF.oneselfHand[i] != 0 && AndroidCard.currentCard[AF.oneselfHand[i] - 1].point == AndroidCard.CardFormat.POINTSK) {
                        ok = true;
                        hide = i;
                        break;
                    }
                }
                if (ok) break;
            case 1:
                for (int i = 0; i < AndroidField.HANDMAX; i++) {
                    if (AF.oneselfHand[index[i]] != 0 && AndroidCard.currentCard[AF.oneselfHand[index[i]] - 1].point == AndroidCard.CardFormat.POINT20) {
                        ok = true;
                        hide = index[i];
                        break;
                    }
                }
                if (ok) break;
            case 2:
                for (int i = 0; i < AndroidField.HANDMAX; i++) {
                    if (AF.oneselfHand[index[i]] != 0 && AndroidCard.currentCard[AF.oneselfHand[index[i]] - 1].point == AndroidCard.CardFormat.POINT10) {
                        ok = true;
                        hide = index[i];
                        break;
                    }
                }
                if (ok) break;
        }
        // When no searched class is in hand, any of slots 0 to 7 is picked; if that slot is empty,
        // nothing is locked.
        if (hide == -1) hide = rnd.nextInt(8);
    }

    /**
     * 自分の手札を表示 ついでに指定したカードにはgunnigleを重ねて表示
     */
    @Override
    public void drawOneselfOpenCard() {
        // r is read once per draw; the overlay appears only while more than one card remains.
        int r = remainderCard();
        Graphics g = game.getGraphics();
        for (int i = 0; i < AndroidField.HANDMAX; i++) {
            if (AF.oneselfHand[i] == 0) continue;
            Pixmap p = CardImage.cardList.get(imageNo(AF.oneselfHand[i]));
            // Cards sit 60 pixels apart from x 2 at y 680, matching the hit boxes used by
            // selectCard.
            g.drawPixmap(p, 2 + i * 60, 680);
            if(hide == i && r > 1){
                g.drawPixmap(gunnigle, 2 + i * 60, 680);
            }
        }
    }

    /**
     * 自分の手札を範囲内選択して取得 指定したカードは返さない
     */
    @Override
    protected int selectCard(List<Input.TouchEvent> touchEvents) {
        int r = remainderCard();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only lift-off events select. The first TOUCH_UP landing on a filled slot decides the
            // result even when that slot is locked, so later events in the same batch are not
            // examined.
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                for (int j = 0; j < AndroidField.HANDMAX; j++) {
                    if (LPointXY.inBounds(event.x, event.y, j * 60, 680, 60, 90) && AF.oneselfHand[j] != 0) {
                        // Returning -1 means no selection, the same value as when nothing was
                        // touched.
                        if(hide == j && r > 1) return -1;
                        return j;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public void dispose() {
        // The base class frees the inherited images; gunnigle is only known here.
        super.dispose();
        gunnigle.dispose();
    }
}
