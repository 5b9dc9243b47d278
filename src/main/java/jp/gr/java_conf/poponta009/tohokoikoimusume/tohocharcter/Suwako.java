/*
 * Builds one opponent on GameScreen. The constructor loads this character's images plus a card
 * overlay and clears supportFlag, musicLoad queues a looping match track with win and lose tracks,
 * and drawKoikoiEnemy shows the koikoi call. It also replaces drawOneselfOpenCard so that, while
 * the player still holds eight cards, each hand card is drawn with the overlay on top.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Suwako extends GameScreen{
	Pixmap misyaguji1;

	public Suwako(Game game) {
		super(game);

		Graphics g = game.getGraphics();
		enemyImage=g.newPixmap("enclosure/image/character/Suwako/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn=g.newPixmap("enclosure/image/character/Suwako/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose=g.newPixmap("enclosure/image/character/Suwako/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
		heart=g.newPixmap("enclosure/image/character/Suwako/"+"heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire=g.newPixmap("enclosure/image/character/Suwako/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu=g.newPixmap("enclosure/image/character/Suwako/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari=g.newPixmap("enclosure/image/character/Suwako/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki=g.newPixmap("enclosure/image/character/Suwako/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki=g.newPixmap("enclosure/image/character/Suwako/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1=g.newPixmap("enclosure/image/character/Suwako/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai=g.newPixmap("enclosure/image/character/Suwako/"+"warai.png", Graphics.PixmapFormat.ARGB4444);

		// Unlike the character images, this overlay is loaded from the shared card folder.
		misyaguji1=g.newPixmap("enclosure/image/card/"+"misyaguji1.png",Graphics.PixmapFormat.ARGB4444);

		supportFlag=false;
	}
	@Override
	protected void musicLoad() {
		// Index 0 must be the match track, because only it is set to loop and given the configured
		// volume.
		musicList.add(game.getAudio().newMusic("enclosure/bgm/"+"koubou.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/"+"win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/"+"lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	protected void drawKoikoiEnemy() {
		Graphics g=game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 80);
		g.drawPixmap(heart, 190, 150);
		g.drawText("こいこい", 32, 180, 40, -16777216,true,1,-256);
		g.drawText("だぞ！", 112, 230, 40, -16777216,true,1,-256);
	}
    @Override
    public void drawOneselfOpenCard(){
	    	// Computed once before the loop, so the overlay decision is the same for every slot in
	    	// this frame.
	    	int myCardNo=remainderCard();
	        Graphics g = game.getGraphics();
	        for(int i=0;i<AndroidField.HANDMAX;i++){
	        	// A zero entry is an empty slot and is skipped without shifting later cards, so
	        	// each slot keeps a fixed position: i=0 at x=2, i=1 at x=62, i=3 at x=182.
	        	if(AF.oneselfHand[i]!=0){
	        		// imageNo turns the card value held in the hand into an index into
	        		// CardImage.cardList.
	        		int id=imageNo(AF.oneselfHand[i]);
		        	Pixmap p=CardImage.cardList.get(id);
		        	int x=2+60*i;
					g.drawPixmap(p, x, 680);
					// all eight cards still in hand: overlay the card mark
					if(myCardNo==8){
						g.drawPixmap(misyaguji1, x, 680);
					}
	        	}
	        }
	    }
}
