/*
 * A music gallery that plays the chosen track in a loop and marks the current choice on screen.
 * updateMain hit-tests each tap against fixed 40-pixel rows. A matching tap disposes the previous
 * Music, creates and starts the new one at Setting.getVolume(), and records its number in no.
 * drawMainUI redraws the list each frame, showing the row that matches no larger and flashing on
 * the running total. Most tracks are gated by Setting.isKourindou, Setting.circumference or
 * Setting.stage. The same conditions decide both whether a row reacts and whether it shows its
 * title or question marks. The back area switches to MainMenuScreen.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import java.util.List;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.framework.Screen;

public class MusicScreen extends Screen {

	/**
	 * marisa is the background while Setting.circumference is 0 or less; alice replaces it once it
	 * is above 0.
	 */
	Pixmap marisa = null;
	Pixmap alice = null;
	
	/**
	 * The single track currently loaded; each new selection disposes it before creating the next
	 * one.
	 */
	Music music = null;
	/**
	 * Number of the selected track, -1 until something is tapped, so no row is highlighted at
	 * first; values 0–9 and 11 are assigned by the handlers.
	 */
	int no = -1;
	
	//全体のタイマー
	float total = 0;

	public MusicScreen(Game game) {
		super(game);

		//グラフィック情報の読み込み
		Graphics g = game.getGraphics();

		//フォント設定
		g.setTypeface("enclosure/setup/TanukiMagic.ttf");
		
		marisa = g.newPixmap("enclosure/image/marisa.png", Graphics.PixmapFormat.ARGB4444);
		alice = g.newPixmap("enclosure/image/alice.png", Graphics.PixmapFormat.ARGB4444);
		
	}

	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		//未使用 Androidのボタン
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		
		// Running total of seconds, used by drawMainUI to time the flashing of the selected title.
		total += deltaTime;

		updateMain(touchEvents);
	}
	/**
	 * The first hit row wins, and its return skips any further events this frame. Track rows sit
	 * at x=50 with tops 140 to 420 in 40 steps, then at 530, 570 and 650. Each row's hit box
	 * begins 30 above where drawMainUI draws its text, so the first title is drawn at 170 and hit
	 * from 140. For example, with circumference 0 and stage 10, Boss Battle (stage 9 or more)
	 * reacts but Broom Race (13 or more) does not.
	 */
	private void updateMain(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// The opening track only reacts when Setting.isKourindou() is true, matching the
				// name shown in drawMainUI.
				if (Setting.isKourindou() && LPointXY.inBounds(event.x, event.y, 50, 140, 300, 40)){
					no = 0;
					// Disposing before creating the new track keeps only one Music alive at a
					// time.
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/opening.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if (LPointXY.inBounds(event.x, event.y, 50, 180, 300, 40)){
					no = 1;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/battle.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					 return;
				}
				if (LPointXY.inBounds(event.x, event.y, 50, 220, 300, 40)){
					no = 2;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/win.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				// Any circumference above 0 unlocks every gated track whatever the stage;
				// otherwise the stage threshold applies, here 13.
				if ((Setting.circumference > 0 || Setting.stage >= 13) && LPointXY.inBounds(event.x, event.y, 50, 260, 300, 40)){
					no = 3;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/broomrace.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if ((Setting.circumference > 0 || Setting.stage >= 9) && LPointXY.inBounds(event.x, event.y, 50, 300, 300, 40)){
					no = 4;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/bossbattle.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if (LPointXY.inBounds(event.x, event.y, 50, 340, 300, 40)){
					no = 5;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/lose.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if ((Setting.circumference > 0 || Setting.stage >= 14) && LPointXY.inBounds(event.x, event.y, 50, 380, 300, 40)){
					no = 6;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/koubou.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if ((Setting.circumference > 0 || Setting.stage >= 22) && LPointXY.inBounds(event.x, event.y, 50, 420, 300, 40)){
					no = 7;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/last.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if (LPointXY.inBounds(event.x, event.y, 50, 530, 300, 40)){
					no = 8;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/title.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				if ((Setting.circumference > 0 || Setting.stage >= 5) && LPointXY.inBounds(event.x, event.y, 50, 570, 300, 40)){
					no = 9;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/battletheme2.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}
				// Staff roll depends on circumference alone; its box at 650 skips 610, the row
				// that always shows question marks.
				if ((Setting.circumference > 0 ) && LPointXY.inBounds(event.x, event.y, 50, 650, 300, 40)){
					no = 11;
					if (music!=null)
						music.dispose();
					 music = game.getAudio().newMusic("enclosure/bgm/staffroll.mp3");
					 music.setLooping(true);
					 music.setVolume(Setting.getVolume());
					 music.play();
					return;
				}

				// Unlike the track rows this does not return, so any later events in the list are
				// still checked after the screen is switched.
				if(LPointXY.inBounds(event.x, event.y, 300, 720, 165, 35)){
					game.setScreen(new MainMenuScreen(game));
				}
			}
		}
	}

	public void present(float deltaTime) {
		drawMainUI();
	}

	/**
	 * y grows in the same 40 steps as the hit boxes in updateMain, which is what keeps each drawn
	 * title over the box that plays it.
	 */
	private void drawMainUI() {
		Graphics g = game.getGraphics();
		g.clear(Color.BLACK);
		//周回済みならアリス、それ以外は魔理沙の背景を表示する
		if (Setting.circumference > 0)
			g.drawPixmap(alice,0,0);
		else
			g.drawPixmap(marisa, 0, 0);
		
		g.drawText("- Music Gallery - ", 50, 40, 30, Color.WHITE,true,1,Color.YELLOW);
		g.drawRightText("BGM by 東京アクティブNEETs", 460, 80, 20, Color.WHITE,true,1,Color.YELLOW);
		
		int y = 130;
		g.drawText("Legend of Marisa", 50, y, 30, Color.WHITE,true,1,Color.YELLOW);
		y += 40;
		if (Setting.isKourindou()){
			if (no == 0 ){
				// total % 1.0 above 0.5 swaps the white and yellow colours every half second; the
				// selected title is also drawn at size 40 instead of 30.
				if ((total % 1.0f ) > 0.5f )
					g.drawText("1.Opening", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
				else
					g.drawText("1.Opening", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
			}
			else
				g.drawText("1.Opening", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		}
		else
			g.drawText("1.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		
		
		y += 40;
		if (no == 1 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("2.Battle Theme", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("2.Battle Theme", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("2.Battle Theme", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		if (no == 2 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("3.勝利", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("3.勝利", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("3.勝利", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		// This is the exact negation of the touch condition for Broom Race, so a title shows its
		// name only when tapping it will play it.
		if (Setting.circumference <= 0 && Setting.stage < 13)
			g.drawText("4.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		else if (no == 3 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("4.Broom Race", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("4.Broom Race", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("4.Broom Race", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		
		y += 40;
		if (Setting.circumference <= 0 && Setting.stage < 9)
			g.drawText("5.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		else if (no == 4 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("5.Boss Battle", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("5.Boss Battle", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("5.Boss Battle", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		if (no == 5 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("6.全滅", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("6.全滅", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("6.全滅", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		
		y += 40;
		if (Setting.circumference <= 0 && Setting.stage < 14)
			g.drawText("7.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		else if (no == 6 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("7.突入～最後の攻防戦", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("7.突入～最後の攻防戦", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("7.突入～最後の攻防戦", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		if (Setting.circumference <= 0 && Setting.stage < 22)
			g.drawText("8.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		else if (no == 7 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("8.Last Battle", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("8.Last Battle", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("8.Last Battle", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		
		// The extra 30 adds a gap before the second header, which lands at y=520 with TitleTheme
		// at 560, 30 below its hit box at 530.
		y += 30;
		y += 40;
		g.drawText("Legend of Marisa plus", 50, y, 30, Color.WHITE,true,1,Color.YELLOW);
		y += 40;
		if ( no == 8 ){
			if ((total % 1.0f ) > 0.5f )
				g.drawText("1.TitleTheme", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("1.TitleTheme", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("1.TitleTheme", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		if (Setting.circumference <= 0 && Setting.stage < 5 )
			g.drawText("2.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		else if ( no == 9 ){
			
			if ((total % 1.0f ) > 0.5f )
				g.drawText("2.BattleTheme2", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
			else
				g.drawText("2.BattleTheme2", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
		}
		else
			g.drawText("2.BattleTheme2", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		// This row is always drawn as question marks and has no touch handler.
		g.drawText("3.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);

		y += 40;
		if (Setting.circumference > 0){
			if ( no == 11 ){
				
				if ((total % 1.0f ) > 0.5f )
					g.drawText("4.Staff Roll", 50, y, 40, Color.WHITE,true,1,Color.YELLOW);
				else
					g.drawText("4.Staff Roll", 50, y, 40, Color.YELLOW,true,1,Color.WHITE);
			}
			else
				g.drawText("4.Staff Roll", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		}
		else
			g.drawText("4.???????", 50, y, 30, Color.WHITE,false,1,Color.YELLOW);
		
		//戻る
        g.drawText("戻る（Back）", 300,750, 30, Color.WHITE);
	}

	/**
	 * Only stops the track; it stays loaded, so resume can call play on the same Music.
	 */
	public void pause() {
		if (music != null)
			music.stop();
	}

	public void resume() {
		if (music != null)
			music.play();
	}

	/**
	 * Releases both backgrounds and the current track; music may still be null if nothing was ever
	 * chosen, hence the check.
	 */
	public void dispose() {
		alice.dispose();
		marisa.dispose();
		if (music != null)
			music.dispose();
	}

}
