/*
 * Defines an opponent whose spell names two winning hands and scales their payout.
 * generationRandam picks two different hand indices and a multiplier for each, storing them in
 * WH1/WH2, roleName1/roleName2 and adjustment1/adjustment2. drawSpellEnemy prints that choice, and
 * specialAttackEffect applies it to the scored hands. Until generationRandam runs, both hands stay
 * NON with factor 1.0 and empty names.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.math.BigDecimal;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Tenshi extends GameScreen{
	WiningHandType.WiningHand WH1=WiningHandType.WiningHand.NON;
	String roleName1="";
	float adjustment1=1.0f;
	WiningHandType.WiningHand WH2=WiningHandType.WiningHand.NON;
	String roleName2="";
	float adjustment2=1.0f;

	public Tenshi(Game game) {
		super(game);

		Graphics g = game.getGraphics();
		enemyImage=g.newPixmap("enclosure/image/character/Tenshi/"+"tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn=g.newPixmap("enclosure/image/character/Tenshi/"+"cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose=g.newPixmap("enclosure/image/character/Tenshi/"+"lose.png", Graphics.PixmapFormat.ARGB4444);
		heart=g.newPixmap("enclosure/image/character/Tenshi/"+"heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire=g.newPixmap("enclosure/image/character/Tenshi/"+"akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu=g.newPixmap("enclosure/image/character/Tenshi/"+"futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari=g.newPixmap("enclosure/image/character/Tenshi/"+"ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki=g.newPixmap("enclosure/image/character/Tenshi/"+"naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki=g.newPixmap("enclosure/image/character/Tenshi/"+"odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1=g.newPixmap("enclosure/image/character/Tenshi/"+"tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai=g.newPixmap("enclosure/image/character/Tenshi/"+"warai.png", Graphics.PixmapFormat.ARGB4444);
		// This flag gates the designated-hands line in drawSpellEnemy.
		spellExecution=true;
	}

	@Override
	protected void musicLoad() {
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
		g.drawText("するわよ！", 62, 230, 40, -16777216,true,1,-256);
	}

	@Override
	public void generationRandam() {
		int rndm1, rndm2;
        // When Setting.circumference is below 1 the pick is limited to hand indices 0 to 5;
        // otherwise any index from 0 to 13 can be named.
        if(Setting.circumference<1){
	        int[] arrey = {0, 1, 2, 3, 4,5};
	    	// Fisher–Yates shuffle: each position i swaps with a random r in 0..i, so the first
	    	// two entries are two different indices and the same index is never named twice.
	    	for (int i = arrey.length -1; i > 0; i--) {
	    	  int r = (int)(Math.random() * (i + 1));
	    	  int tmp = arrey[i];
	    	  arrey[i] = arrey[r];
	    	  arrey[r] = tmp;
	    	}
	    	rndm1=arrey[0];
	    	rndm2=arrey[1];
        }else{
	    	int[] arrey = {0, 1, 2, 3, 4,5,6,7,8,9,10,11,12,13};
	    	for (int i = arrey.length -1; i > 0; i--) {
	    	  int r = (int)(Math.random() * (i + 1));
	    	  int tmp = arrey[i];
	    	  arrey[i] = arrey[r];
	    	  arrey[r] = tmp;
	    	}
	    	rndm1=arrey[0];
	    	rndm2=arrey[1];
        }

		// The factor is 1.50 plus rnd.nextFloat(), rounded half-up to two decimals via BigDecimal;
		// for example, a draw of 0.237 gives 1.737, which is stored as 1.74.
		adjustment1=rnd.nextFloat()+1.50f;
		BigDecimal dec = new BigDecimal(adjustment1);
		adjustment1 = (float)dec.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		// The same index selects both the hand and its display name, so the printed name matches
		// the hand that gets scaled.
		WH1=AndroidCard.getWiningHand(rndm1);
		roleName1=AndroidCard.getWiningHandName(rndm1);

		adjustment2=rnd.nextFloat()+1.50f;
		BigDecimal dec2 = new BigDecimal(adjustment2);
		adjustment2 = (float)dec2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		WH2=AndroidCard.getWiningHand(rndm2);
		roleName2=AndroidCard.getWiningHandName(rndm2);

	}
	@Override
	protected void drawSpellEnemy(){
		// The base spell drawing runs first, so the designated-hands line is painted over it.
		super.drawSpellEnemy();
		if(spellExecution){
			Graphics g=game.getGraphics();
			g.drawText("指定役："+roleName1+"("+adjustment1+"),"+roleName2+"("+adjustment2+")", 20, 76, 20,-1);
		}
	}

	@Override
	protected void specialAttackEffect(WiningHandType[] winingHandTypes){
		// The base effect runs before the multipliers, so they scale whatever compensation it
		// leaves.
		super.specialAttackEffect(winingHandTypes);

        // multiply the compensation of the two designated hands
        for(int i=0;i<AndroidField.ROLEMAX && winingHandTypes[i].winingHand!=WiningHandType.WiningHand.NON;i++){
        	// The loop stops at ROLEMAX or at the first NON entry, so entries after a gap are
        	// never scaled. A match has its compensation multiplied by the factor and rounded to
        	// two decimals (5 × 1.74 = 8.70), and effect slot 5 gets a "×" marker with that factor
        	// and enemy.spell.
        	if(winingHandTypes[i].winingHand==WH1){
        		float x=winingHandTypes[i].compensation*adjustment1;
    			BigDecimal dec = new BigDecimal(x);
    			dec = dec.setScale(2, BigDecimal.ROUND_HALF_UP);
    			winingHandTypes[i].compensation=(float)dec.doubleValue();
	            winingHandTypes[i].effect[5] = new Effect(true, "×", adjustment1, enemy.spell);
        	}
        	// Same scaling for the second designated hand, using adjustment2.
        	if(winingHandTypes[i].winingHand==WH2){
        		float x=winingHandTypes[i].compensation*adjustment2;
    			BigDecimal dec = new BigDecimal(x);
    			dec = dec.setScale(2, BigDecimal.ROUND_HALF_UP);
    			winingHandTypes[i].compensation=(float)dec.doubleValue();
	            winingHandTypes[i].effect[5] = new Effect(true, "×", adjustment2, enemy.spell);
        	}
        }
	}


}
