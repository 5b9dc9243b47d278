/*
 * Reimu's opponent screen, whose spell recovers her life when it falls below a threshold.
 * recoveryLife compares life with lifeMax, sets the inherited spellExecution flag and applies the
 * recovery. drawSpellEnemy reads that flag to show the recovery amount. The eew flag makes the eew
 * sound play only on the first call in each run below the threshold. This class owns
 * soundLocalList and frees it in dispose.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;

public class Reimu extends GameScreen {
	/**
	 * Stays true while life is at or above the threshold, so the next drop below it plays the eew
	 * sound once.
	 */
	boolean eew = true;
	/**
	 * Sounds loaded by this class alone; index 0 is the eew sound.
	 */
	protected List<Sound> soundLocalList = new ArrayList<Sound>();

	public Reimu(Game game){
		super(game);
		Graphics g = game.getGraphics();
		enemyImage = g.newPixmap("enclosure/image/character/Reimu/" + "tachie.png", Graphics.PixmapFormat.ARGB4444);
		enemyCutIn = g.newPixmap("enclosure/image/character/Reimu/" + "cutin.png", Graphics.PixmapFormat.ARGB4444);
		enemyLose = g.newPixmap("enclosure/image/character/Reimu/" + "lose.png", Graphics.PixmapFormat.ARGB4444);
		heart = g.newPixmap("enclosure/image/character/Reimu/" + "heart.png", Graphics.PixmapFormat.ARGB4444);

		enemyImageAkire = g.newPixmap("enclosure/image/character/Reimu/" + "akire.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageFutsuu = g.newPixmap("enclosure/image/character/Reimu/" + "futsuu.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageIkari = g.newPixmap("enclosure/image/character/Reimu/" + "ikari.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageNaki = g.newPixmap("enclosure/image/character/Reimu/" + "naki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageOdoroki = g.newPixmap("enclosure/image/character/Reimu/" + "odoroki.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageTokushu1 = g.newPixmap("enclosure/image/character/Reimu/" + "tokushu1.png", Graphics.PixmapFormat.ARGB4444);
		enemyImageWarai = g.newPixmap("enclosure/image/character/Reimu/" + "warai.png", Graphics.PixmapFormat.ARGB4444);

		soundLocalList.add(game.getAudio().newSound("enclosure/sound/eew.ogg"));
	}

	@Override
	protected void musicLoad(){
		musicList.add(game.getAudio().newMusic("enclosure/bgm/koubou.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	@Override
	protected void drawKoikoiEnemy(){
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.drawPixmap(fukidashi, 0, 80);
		g.drawPixmap(heart, 190, 150);
		g.drawText("こいこい", 32, 180, 40, Color.BLACK, true, 1, Color.YELLOW);
		g.drawText("するわ！", 82, 230, 40, Color.BLACK, true, 1, Color.YELLOW);
	}

	@Override
	protected void recoveryLife(){
		float ratio = (float)enemy.life/enemy.lifeMax;
		// The threshold is half of max life when Setting.circumference is below 2, and three
		// quarters otherwise.
		float Canvas = Setting.circumference<2 ? 0.5f : 0.75f;
		if(ratio < Canvas){
			spellExecution = true;
			// The first call below the threshold plays eew. Later calls in the same run play
			// soundList index 2 until life climbs back to the threshold.
			if(eew){
				eew = false;
				soundLocalList.get(0).play(Setting.getSEVol());
			}else{
				soundList.get(2).play(Setting.getSEVol());
			}
			// Recovery grows as life sinks further under the threshold. With threshold 0.5 and
			// ratio 0.25, 20 * 0.25 / 0.5 = 10, plus 1 gives 11. The +1 keeps the amount at least
			// 1 just below the threshold, and the amount is passed negated to enemy.subtraction.
			int recovery = (int)(20*(Canvas-ratio)/Canvas)+1;
			enemy.subtraction(-recovery);
		}else{
			eew = true;
			spellExecution = false;
		}
	}

	@Override
	protected void drawSpellEnemy(){
		super.drawSpellEnemy();
		if(spellExecution){
			Graphics g = game.getGraphics();

			float Hp = (float)enemy.life/enemy.lifeMax;
			float Canvas = Setting.circumference < 2 ? 0.5f : 0.75f;
			// The amount is recomputed from current life rather than read from what was applied,
			// so it reflects life at draw time. The text grows larger and changes colour as life
			// falls: white size 20 at half or more, yellow 25 from a quarter, red 28 below that.
			int recovery = (int)(20*(Canvas-Hp)/Canvas)+1;
			if(Hp >= 0.5f){
				g.drawText("SPELL効果：体力回復("+recovery+")", 20, 76, 20, Color.WHITE, true, 1, Color.BLACK);
			}else if(Hp >= 0.25f){
				g.drawText("SPELL効果：体力回復("+recovery+")", 20, 76, 25, Color.YELLOW, true, 1, Color.BLACK);
			}else{
				g.drawText("SPELL効果：体力回復("+recovery+")", 20, 78, 28, Color.RED, true, 1, Color.BLACK);
			}
		}
	}

	@Override
	public void dispose(){
		super.dispose();
		// Base resources go first; then each local sound is disposed and the list is emptied.
		int MAX = soundLocalList.size();
		for(int i = 0;i < MAX;i++)
			soundLocalList.get(i).dispose();
		soundLocalList.clear();
	}

}
