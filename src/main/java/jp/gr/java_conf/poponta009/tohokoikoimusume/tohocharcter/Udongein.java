/*
 * Defines an opponent that hides card information. The opponent's acquired cards are always
 * covered by an image and its hand UI is never drawn. Once Setting.circumference is above 1, the
 * player's own card UI is skipped and the player's acquired cards are covered the same way. The
 * constructor loads this character's images plus that cover image, and drawKoikoiEnemy shows the
 * koikoi call.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Udongein extends GameScreen{
	Pixmap miserarenaiyo;

	public Udongein(Game game) {
		super(game);

		Graphics g = game.getGraphics();
		enemyImage=g.newPixmap("enclosure/image/character/Udongein/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn=g.newPixmap("enclosure/image/character/Udongein/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose=g.newPixmap("enclosure/image/character/Udongein/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
		heart=g.newPixmap("enclosure/image/character/Udongein/"+"heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire=g.newPixmap("enclosure/image/character/Udongein/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu=g.newPixmap("enclosure/image/character/Udongein/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari=g.newPixmap("enclosure/image/character/Udongein/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki=g.newPixmap("enclosure/image/character/Udongein/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki=g.newPixmap("enclosure/image/character/Udongein/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1=g.newPixmap("enclosure/image/character/Udongein/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai=g.newPixmap("enclosure/image/character/Udongein/"+"warai.png", Graphics.PixmapFormat.ARGB4444);

		// This is the cover image drawn by both acquisition overrides in place of the cards.
		miserarenaiyo=g.newPixmap("enclosure/image/character/Udongein/"+"miserarenaiyo.png", Graphics.PixmapFormat.ARGB4444);
	}

			/**
			 * Layers go in call order: the portrait and cut-in centred at (240, 400), then the
			 * bubble at (0, 100), the heart and the two text lines.
			 */
			@Override
	protected void drawKoikoiEnemy() {
		Graphics g=game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 100);
		g.drawPixmap(heart, 190, 150);
		g.drawText("こいこい", 32, 200, 40, -16777216,true,1,-256);
		g.drawText("します", 72, 250, 40, -16777216,true,1,-256);
	}
	@Override
	protected void drawOneselfCardUI(){
		// Up to 1 the base card UI is drawn; above 1 nothing is drawn here at all.
		if(Setting.circumference<=1){
			super.drawOneselfCardUI();

		}
	}
    @Override
    protected void drawAcquisitionEnemy(){
    	// Always covers the opponent's acquired area at (148, 116), whatever the circumference.
    	game.getGraphics().drawPixmap(miserarenaiyo, 80+68, 80+36);
    }
    @Override
    protected void drawAcquisitionOneself(){
        Graphics g = game.getGraphics();
        // This uses the same threshold as drawOneselfCardUI. Above 1 the player's acquired area is
        // covered at (148, 492), the y offset 456 against the opponent's 80 placing it on the
        // player's side.
        if(Setting.circumference>1){
        	g.drawPixmap(miserarenaiyo, 80+68, 456+36);
        }else{
        	super.drawAcquisitionOneself();
        }
    }
    // the enemy's hand is never drawn
    @Override
    protected void drawEnamyCardUI(){
    }



}
