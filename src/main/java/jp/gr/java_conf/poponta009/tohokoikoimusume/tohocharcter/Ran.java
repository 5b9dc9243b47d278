/*
 * Ran's opponent screen, which hides one card of the player's hand. Each time generationRandam
 * runs, hide is set to a random slot from 0 to 7. drawOneselfOpenCard then draws the sukima image
 * in that slot instead of the card face, and drawDecisionCard blacks out that slot under the
 * selection overlay. drawFieldSelectCard skips its field highlights when the hidden card is the
 * one selected in SELF_SELECT1. The music, portrait and koikoi text follow the pattern of the
 * other character screens, and dispose also releases sukima.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Ran extends GameScreen {
	/**
	 * This image is drawn in place of the hidden hand card; it is loaded once and released in
	 * dispose.
	 */
	Pixmap sukima;
	/**
	 * Holds the slot index of the hidden card. It stays -1 until generationRandam first runs, so
	 * no slot matches and every card is drawn face up.
	 */
	int hide = -1;

	public Ran(Game game){
		super(game);
		Graphics g = game.getGraphics();
		enemyImage = g.newPixmap("enclosure/image/character/Ran/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn = g.newPixmap("enclosure/image/character/Ran/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose = g.newPixmap("enclosure/image/character/Ran/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
		heart = g.newPixmap("enclosure/image/character/Ran/" + "heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire = g.newPixmap("enclosure/image/character/Ran/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu = g.newPixmap("enclosure/image/character/Ran/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari = g.newPixmap("enclosure/image/character/Ran/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki = g.newPixmap("enclosure/image/character/Ran/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki = g.newPixmap("enclosure/image/character/Ran/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Ran/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai = g.newPixmap("enclosure/image/character/Ran/" + "warai.png", Graphics.PixmapFormat.ARGB4444);

		sukima = g.newPixmap("enclosure/image/card/sukima.png", Graphics.PixmapFormat.ARGB4444);
	}

	@Override
	protected void drawKoikoiEnemy(){
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 50);
		g.drawPixmap(heart, 190, 100);
		g.drawText("こいこい", 32, 150, 40, Color.BLACK, true, 1, Color.YELLOW);
		g.drawText("しましょう", 72, 200, 40, Color.BLACK, true, 1, Color.YELLOW);
	}

	@Override
	protected void musicLoad(){
		musicList.add(game.getAudio().newMusic("enclosure/bgm/broomrace.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	public void generationRandam(){
		super.generationRandam();
		// Runs after the base generation; nextInt(8) gives 0 to 7, so one of slots 0 to 7 is
		// hidden.
		hide = rnd.nextInt(8);
	}

	@Override
	public void drawOneselfOpenCard(){
		Graphics g = game.getGraphics();

		// Slots holding 0 are empty and draw nothing. Each slot sits 60 pixels right of the one
		// before, so slot 3 is drawn at x 182, y 680.
		for(int i = 0;i < AndroidField.HANDMAX;i++){
			if(AF.oneselfHand[i] != 0){
				if(hide == i)
					g.drawPixmap(sukima, 2 + i*60, 680);
				else
					g.drawPixmap(CardImage.cardList.get(imageNo(AF.oneselfHand[i])), 2 + i*60, 680);
			}
		}
	}

	@Override
	public void drawDecisionCard(){
		if(select != -1){
			Graphics g = game.getGraphics();

			// When the chosen card is the hidden one, a black 56 by 90 rectangle is painted at its
			// slot before card image 66 is drawn over it.
			if(select == hide){
				g.drawRect(2 + select*60, 680, 56, 90, Color.BLACK, Paint.Style.FILL);
			}
			g.drawPixmap(CardImage.cardList.get(66), 2 + select*60, 680);
		}
	}

	@Override
	protected void drawFieldSelectCard(float keikaJikan){
		// Returns before drawing anything, so no field position is highlighted for a hidden
		// selected card in SELF_SELECT1.
		if(select == hide && AF.FF == AndroidField.FieldFormat.SELF_SELECT1)
			return;

		Graphics g = game.getGraphics();

		// Reads up to three field indexes and stops at the first -1. Each index draws card image
		// 65 at its field position, with the fairy chip centred 10 pixels right of and below that
		// corner.
		for(int i = 0;i < 3 && fieldSelect[i] != -1;i++){
			switch(fieldSelect[i]){
			// Indexes 0 to 3 form the upper row at y 304 and 4 to 7 the lower row at y 398,
			// stepping 60 pixels from x 62. Index 8 sits at x 2 on the lower row, 9 and 10 sit at
			// x 302, and any other value draws nothing.
			case 0: g.drawPixmap(CardImage.cardList.get(65), 62, 304);
			g.drawCenterCharChip(fairyChip, keikaJikan, 72, 314);
			break;
			case 1: g.drawPixmap(CardImage.cardList.get(65), 122, 304);
			g.drawCenterCharChip(fairyChip, keikaJikan, 132, 314);
			break;
			case 2: g.drawPixmap(CardImage.cardList.get(65), 182, 304);
			g.drawCenterCharChip(fairyChip, keikaJikan, 192, 314);
			break;
			case 3: g.drawPixmap(CardImage.cardList.get(65), 242, 304);
			g.drawCenterCharChip(fairyChip, keikaJikan, 252, 314);
			break;
			case 4: g.drawPixmap(CardImage.cardList.get(65), 62, 398);
			g.drawCenterCharChip(fairyChip, keikaJikan, 72, 408);
			break;
			case 5: g.drawPixmap(CardImage.cardList.get(65), 122, 398);
			g.drawCenterCharChip(fairyChip, keikaJikan, 132, 408);
			break;
			case 6: g.drawPixmap(CardImage.cardList.get(65), 182, 398);
			g.drawCenterCharChip(fairyChip, keikaJikan, 192, 408);
			break;
			case 7: g.drawPixmap(CardImage.cardList.get(65), 242, 398);
			g.drawCenterCharChip(fairyChip, keikaJikan, 252, 408);
			break;
			case 8: g.drawPixmap(CardImage.cardList.get(65), 2, 398);
			g.drawCenterCharChip(fairyChip, keikaJikan, 12, 408);
			break;
			case 9: g.drawPixmap(CardImage.cardList.get(65), 302, 304);
			g.drawCenterCharChip(fairyChip, keikaJikan, 312, 314);
			break;
			case 10: g.drawPixmap(CardImage.cardList.get(65), 302, 398);
			g.drawCenterCharChip(fairyChip, keikaJikan, 312, 408);
			}
		}
	}

	@Override
	public void dispose() {
		// Base resources are released first, then sukima, which only this class owns.
		super.dispose();
		sukima.dispose();
	}
}
