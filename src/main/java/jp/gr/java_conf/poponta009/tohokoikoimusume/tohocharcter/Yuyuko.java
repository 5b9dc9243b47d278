/*
 * Runs the screen for an opponent whose spell is tied to one designated winning hand, counting
 * down turns until it fires. The constructor loads this character's images and a warning sound. It
 * then either restores the countdown and armed flag from suspended data or draws a fresh random
 * countdown. generationRandam picks the designated hand and counterUpdating ticks the countdown.
 * heroEffect disarms the spell if the hero completes that hand, and item 4 can also cancel it.
 * dispose releases the sounds this class owns.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

/**
 * 指定役スペルを使うキャラ
 */
public class Yuyuko extends GameScreen  {

	/**
	 * Index 0 is the warning sound played by eewStart, and dispose releases every entry.
	 */
	protected List<Sound> soundLocalList; //SE保存用

	/**
	 * Chosen by generationRandam; heroEffect compares each of the hero's hands against it.
	 */
	WiningHandType.WiningHand WH = WiningHandType.WiningHand.NON;
	String roleName = "";
	int senkoku = 0; //宣言されるまでのカウンター
	/**
	 * Once false it stays false in the shown code, which freezes the countdown and makes
	 * drawSpellEnemy show "SPELL回避".
	 */
	boolean hatudou = true; //スペル発動するか
	boolean eew = true;

	public Yuyuko(Game game) {
		super(game);

		this.soundLocalList = new ArrayList<>();

		Graphics g = game.getGraphics();

		enemyImage = g.newPixmap("enclosure/image/character/Yuyuko/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn = g.newPixmap("enclosure/image/character/Yuyuko/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose = g.newPixmap("enclosure/image/character/Yuyuko/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
		heart = g.newPixmap("enclosure/image/character/Yuyuko/" + "heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire = g.newPixmap("enclosure/image/character/Yuyuko/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu = g.newPixmap("enclosure/image/character/Yuyuko/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari = g.newPixmap("enclosure/image/character/Yuyuko/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki = g.newPixmap("enclosure/image/character/Yuyuko/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki = g.newPixmap("enclosure/image/character/Yuyuko/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Yuyuko/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai = g.newPixmap("enclosure/image/character/Yuyuko/" + "warai.png", Graphics.PixmapFormat.ARGB4444);

		soundLocalList.add(game.getAudio().newSound("enclosure/sound/eew.ogg"));

		// Lets drawSpellEnemy print the designated hand and countdown line.
		spellExecution = true;
		if(Setting.getMiddleFlag()){
			//中断データからカウントと発動状態を復元
			senkoku =  Setting.getYuyukoCount();
			hatudou = Setting.getYuyukoFlag();
			// On resume, the warning plays again only if the restored flag is still armed.
			eewStart();
		}else{
			if(Setting.circumference < 2){
				// nextInt(30) yields 0–29, so early rounds start at 70–99 turns and later rounds
				// at 55–84.
				senkoku = rnd.nextInt(30) + 70;
			}else{
				senkoku = rnd.nextInt(30) + 55;
			}
		}
	}

	/**
	 * スペル発動予定なら警告音を鳴らす
	 */
	@Override
	protected void eewStart(){
		if(hatudou){
			soundLocalList.get(0).play(Setting.getSEVol());
		}
	}

	/**
	 * 音の読み込み
	 */
	@Override
	protected void musicLoad(){ 	
		musicList.add(game.getAudio().newMusic("enclosure/bgm/koubou.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	/**
	 * 立ち絵・カットイン・台詞をまとめて描写
	 */
	@Override
	protected void drawKoikoiEnemy(){
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 80);
		g.drawPixmap(heart, 190, 150);

		g.drawText("あらあら",31,179,40, Color.BLACK, true, 1, Color.YELLOW);
		g.drawText("まあまあ",81,229,40, Color.BLACK, true, 1, Color.YELLOW);
	}

	/**
	 * 役をランダムで生成
	 */
	@Override
	public void generationRandam(){
		int rand = 0;
		// Below circumference 1 only hands 0–5 can be picked; after that, index 6 is also
		// possible.
		if(Setting.circumference < 1){
			int[] randArrey = {0,1,2,3,4,5};
			for(int j = randArrey.length - 1; j > 0; j--){
				// r runs from 0 to j, so a slot may keep its value. Only randArrey[0] is used: one
				// of 0–5 when circumference is below 1, otherwise one of 0–6.
				int r = (int)(Math.random() * (j + 1));
				int k = randArrey[j];
				randArrey[j] = randArrey[r];
				randArrey[r] = k;
			}
			rand = randArrey[0];
		}else{
			int[] randArrey = {0,1,2,3,4,5,6};
			for(int j = randArrey.length - 1; j > 0; j--){
				int r = (int)(Math.random() * (j + 1));
				int k = randArrey[j];
				randArrey[j] = randArrey[r];
				randArrey[r] = k;
			}
			rand = randArrey[0];
		}

		// The same index picks both the hand and its display name, so the two always match.
		WH = AndroidCard.getWiningHand(rand);
		roleName = AndroidCard.getWiningHandName(rand);
	}

	/**
	 * 発動カウントを進め、スペル発動ならtrue
	 */
	@Override
	public boolean counterUpdating(){
		if(hatudou){
			// The countdown only falls while the spell is armed.
			senkoku--;
		}

		//アイテム4があればスペルを回避
		if(hatudou && senkoku <= 0 && Setting.isItemCount(4) && Setting.getItemFlag(4)){
			Setting.diffItem(4);
			Setting.setItemFlag(4, false);
			hatudou = false;
			senkoku = 1;
		}

		// Keeps returning true on every later call, since nothing here resets the count.
		if(senkoku <= 0){
			return true;
		}

		return false;
	}

	@Override
	protected boolean istYuyukoSpell(){
		return hatudou;
	}

	@Override
	protected int getYuyukoCount(){
		return senkoku;
	}

	/**
	 * 指定役とスペル発動までのカウントを描写
	 */
	@Override
	public void drawSpellEnemy(){
		super.drawSpellEnemy();
		if(spellExecution){
			Graphics g = game.getGraphics();

			if(hatudou){
				// Shows the designated hand name and the remaining count.
				g.drawText("指定役：" + roleName + " SPELL発動まであと　" + senkoku, 20, 76, 20, Color.WHITE);
			}else{
				g.drawText("SPELL回避", 20, 76, 20, Color.YELLOW);
			}
		}
	}

	@Override
	public void heroEffect(WiningHandType[] heroWH){
		super.heroEffect(heroWH);
		// The hero's hand list ends at the first NON entry. A match anywhere before it disarms the
		// spell.
		for(int i = 0; i < AndroidField.ROLEMAX; i++){
			if(heroWH[i].winingHand == WiningHandType.WiningHand.NON){
				break;
			}else if(heroWH[i].winingHand == WH){
				hatudou = false;
				break;
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();

		// After every sound is disposed, the list is cleared so it holds no released sounds.
		int listSize = soundLocalList.size();
		for(int i = 0; i < listSize; i++){
			soundLocalList.get(i).dispose();
		}
		soundLocalList.clear();
	}

}
