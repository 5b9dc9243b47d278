/*
 * Makes an opponent screen that, on some rounds, masks one slot of the player's hand. Each
 * generationRandam call rolls whether the effect is on this round and which slot it masks. The
 * three draw overrides then read the shared effect and hide fields. The own-hand view shows the
 * sukima image in that slot, the decision view blacks out the slot before drawing over it, and the
 * field pool is not drawn while the masked slot is selected during SELF_SELECT1. The extra sukima
 * image is loaded in the constructor and released in dispose.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

/**
 * チェン
 * _確率で手札の一枚を隠す
 */
public class Chen extends GameScreen {

	/**
	 * Holds the last roll from nextFloat, in [0, 1); it is compared against the per-lap threshold.
	 */
	float randomRoll = 0;
	boolean effect = false;
	/**
	 * Slot index 0..7 to mask; it only matters while effect is true. Its starting value of -1
	 * matches no slot.
	 */
	int hide = -1;

	// 画像
	Pixmap sukima;

	public Chen(Game game) {
		super(game);

		Graphics g = game.getGraphics();

		super.enemyImage = g.newPixmap("enclosure/image/character/Chen/"
				+ "tachie.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyCutIn = g.newPixmap("enclosure/image/character/Chen/"
				+ "cutin.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyLose = g.newPixmap("enclosure/image/character/Chen/"
				+ "lose.png", Graphics.PixmapFormat.ARGB4444);
		super.heart = g.newPixmap("enclosure/image/character/Chen/"
				+ "heart.png", Graphics.PixmapFormat.ARGB4444);

		//表情差分
		super.enemyImageAkire = g.newPixmap("enclosure/image/character/Chen/"
				+ "akire.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageFutsuu = g.newPixmap("enclosure/image/character/Chen/"
				+ "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageIkari = g.newPixmap("enclosure/image/character/Chen/"
				+ "ikari.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageNaki= g.newPixmap("enclosure/image/character/Chen/"
				+ "naki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageOdoroki = g.newPixmap("enclosure/image/character/Chen/"
				+ "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Chen/"
				+ "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		super.enemyImageWarai = g.newPixmap("enclosure/image/character/Chen/"
				+ "warai.png", Graphics.PixmapFormat.ARGB4444);

		sukima = g.newPixmap("enclosure/image/card/sukima.png", Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	protected void drawKoikoiEnemy() {
		Graphics g = game.getGraphics();

		// The speech text is placed inside the bubble drawn at y = 50, on two lines at y = 150 and
		// y = 200.
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);

		//キャラクターのセリフ表示
		g.drawPixmap(fukidashi, 0, 50);
		g.drawPixmap(heart, 190, 110);
		g.drawText("こいこい", 32, 150, 40, Color.BLACK, true, 1,
				Color.YELLOW);
		g.drawText("するよ", 112, 200, 40, Color.BLACK, true, 1,
				Color.YELLOW);

	}

	@Override
	public void generationRandam() {
		super.generationRandam();
		// Both rolls are redone on every call, so a new round can mask a different slot or none at
		// all. With circumference 0 or 1, a roll of 0.4 leaves the effect off; from 2 up, the same
		// roll turns it on.
		randomRoll = rnd.nextFloat();
		hide = rnd.nextInt(8);

		//周回に応じて選択される確率変化
		if(Setting.circumference<2)effect=randomRoll<0.3?true:false;
		else effect=randomRoll<0.5?true:false;
	}

	@Override
	public void drawOneselfOpenCard() {
		Graphics g = game.getGraphics();

		// 8枚の手札を表示
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			// A 0 entry is an empty slot and draws nothing. Otherwise slot i is drawn at x =
			// i*60+2, so slot 3 lands at x = 182.
			if (AF.oneselfHand[i] != 0)
				if (effect == true && hide == i) {
					g.drawPixmap(sukima, i * 60 + 2, 680);
				} else {
					g.drawPixmap(
							CardImage.cardList.get(imageNo(AF.oneselfHand[i])),
							i * 60 + 2, 680);
				}
		}

	}

	@Override
	public void drawDecisionCard() {
		if (select != -1) {
			Graphics g = game.getGraphics();
			// 一枚の手札を表示
			if (effect == true && select == hide) {
				// The black 56x90 fill covers the slot first, so card 66 drawn next sits on a
				// blank background instead of over anything left in that spot.
				g.drawRect(select * 60 + 2, 680, 56, 90, Color.BLACK, Paint.Style.FILL);
			}
			g.drawPixmap(CardImage.cardList.get(66), select * 60 + 2, 680);
		}
	}

	@Override
	protected void drawFieldSelectCard(float ctr) {

		// The pool is skipped only while the selected card is the hidden one, during SELF_SELECT1.
		if (effect && select == hide
				&& AF.FF == AndroidField.FieldFormat.SELF_SELECT1) {
			return;
		}

		Graphics g = game.getGraphics();
		// 3枚の選択プール場のカードを表示

		for (int i = 0; i < 3 && fieldSelect[i] != -1; i++) {
			// The scan stops at the first -1 entry or after three entries. Each position code has
			// a fixed spot. Codes 0–3 and 9 use the top row at y = 304, and codes 4–8 and 10 use
			// the lower row at y = 398, with code 8 at the far left (x = 2). The fairy chip is
			// centred 10 px right and 10 px down from the card's corner. Codes not listed draw
			// nothing.
			switch (fieldSelect[i]) {
				case 0:
					g.drawPixmap(CardImage.cardList.get(65), 62, 304);
					g.drawCenterCharChip(fairyChip,ctr ,72, 314);
					break;
				case 1:
					g.drawPixmap(CardImage.cardList.get(65), 122, 304);
					g.drawCenterCharChip(fairyChip,ctr ,132, 314);
					break;
				case 2:
					g.drawPixmap(CardImage.cardList.get(65), 182, 304);
					g.drawCenterCharChip(fairyChip,ctr ,192, 314);
					break;
				case 3:
					g.drawPixmap(CardImage.cardList.get(65), 242, 304);
					g.drawCenterCharChip(fairyChip,ctr ,252, 314);
					break;
				case 9:
					g.drawPixmap(CardImage.cardList.get(65), 302, 304);
					g.drawCenterCharChip(fairyChip,ctr ,312, 314);
					break;
				case 4:
					g.drawPixmap(CardImage.cardList.get(65), 62, 398);
					g.drawCenterCharChip(fairyChip,ctr ,72, 408);
					break;
				case 5:
					g.drawPixmap(CardImage.cardList.get(65), 122, 398);
					g.drawCenterCharChip(fairyChip,ctr ,132, 408);
					break;
				case 6:
					g.drawPixmap(CardImage.cardList.get(65), 182, 398);
					g.drawCenterCharChip(fairyChip,ctr ,192, 408);
					break;
				case 7:
					g.drawPixmap(CardImage.cardList.get(65), 242, 398);
					g.drawCenterCharChip(fairyChip,ctr ,252, 408);
					break;
				case 8:
					g.drawPixmap(CardImage.cardList.get(65), 2, 398);
					g.drawCenterCharChip(fairyChip,ctr ,12, 408);
					break;
				case 10:
					g.drawPixmap(CardImage.cardList.get(65), 302, 398);
					g.drawCenterCharChip(fairyChip,ctr ,312, 408);
					break;
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// sukima is loaded only by this class, so it is released here after the base resources.
		sukima.dispose();
	}
}
