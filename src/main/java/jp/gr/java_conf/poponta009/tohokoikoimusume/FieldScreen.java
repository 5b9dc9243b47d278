/*
 * Shows a field screen: the constructor loads a background image, a set of character chips, two
 * sound effects and looping background music. Each frame, present draws the background with every
 * chip at a fixed spot and a 戻る label. Meanwhile update adds up elapsed time and sends the player
 * to MainMenuScreen on a touch release. pause, resume and dispose save settings and stop, restart
 * or free the audio that the constructor started.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.CharChip;
import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.Sound;

public class FieldScreen extends Screen {

	enum GameState {
		Main
	}

	/**
	 * Seconds since this screen was created, summed from deltaTime in updateMain; a touch counts
	 * as a request to leave only once this passes 1.
	 */
	float startTime = 0f;
	int selectID = 0;

	/**
	 * Sounds in load order, the coin-in effect at index 0 and the click effect at index 1; dispose
	 * frees them in that order.
	 */
	public List<Sound> soundList = new ArrayList<Sound>();
	/**
	 * Holds only the field track at index 0; pause, resume and dispose reach it through that index
	 * behind a size check.
	 */
	public List<Music> musicList = new ArrayList<Music>();

	Pixmap field;

	CharChip marisaChip;
	CharChip aliceChip;

	CharChip KoishiChip;

	CharChip RumiaChip;
	CharChip CirnoChip;
	CharChip ChenChip;
	CharChip UdongeChip;
	CharChip MystiaChip;
	CharChip KomachiChip;
	CharChip MeirinChip;
	CharChip PatchouliChip;

	CharChip MedicineChip;
	CharChip SakuyaChip;
	CharChip MomijiChip;
	CharChip UtsuhoChip;
	CharChip AyaChip;

	CharChip RanChip;
	CharChip YukariChip;
	CharChip YoumuChip;
	CharChip YuyukoChip;
	CharChip SuikaChip;
	CharChip IkuChip;
	CharChip TenshiChip;
	CharChip SanaeChip;

	CharChip ReimuChip;
	CharChip RemilliaChip;
	CharChip SuwakoChip;
	CharChip flandreChip;

	public FieldScreen(Game game) {
		super(game);

		Graphics g = game.getGraphics();

		// Set before anything is drawn, so the drawCenterText call in drawMainUI renders with this
		// face.
		g.setTypeface("enclosure/setup/TanukiMagic.ttf");

		field = g.newPixmap("enclosure/image/field/fieldtest.png", Graphics.PixmapFormat.ARGB4444);

		// Every chip is built the same way, with the same pixel format and grid arguments, and the
		// field keeps the value returned by the chained resize call.
		marisaChip = g.newCharChip("enclosure/image/charchip/a01_marisa_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		aliceChip = g.newCharChip("enclosure/image/charchip/a22_alice-s_11.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		// Of all chips, only Alice's gets setDrawStatus(false) and only Koishi's gets
		// setRandomStatus(true); both are still passed to drawCenterCharChip every frame.
		aliceChip.setDrawStatus(false);

		KoishiChip = g.newCharChip("enclosure/image/charchip/a77_koishi_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		KoishiChip.setRandomStatus(true);

		RumiaChip = g.newCharChip("enclosure/image/charchip/a10_rumia_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		CirnoChip = g.newCharChip("enclosure/image/charchip/a12_cirno_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		ChenChip = g.newCharChip("enclosure/image/charchip/a21_chen_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		UdongeChip = g.newCharChip("enclosure/image/charchip/a37_udonge_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		MystiaChip = g.newCharChip("enclosure/image/charchip/a34_mystia_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		KomachiChip = g.newCharChip("enclosure/image/charchip/a45_komachi_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		MeirinChip = g.newCharChip("enclosure/image/charchip/a13_meirin_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		PatchouliChip = g.newCharChip("enclosure/image/charchip/a15_patchouli_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);

		MedicineChip = g.newCharChip("enclosure/image/charchip/a42_medicine-f_11.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		SakuyaChip = g.newCharChip("enclosure/image/charchip/a17_sakuya_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		MomijiChip = g.newCharChip("enclosure/image/charchip/a64_momiji_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		UtsuhoChip = g.newCharChip("enclosure/image/charchip/a76_utsuho_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		AyaChip = g.newCharChip("enclosure/image/charchip/a50_aya-f_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);

		RanChip = g.newCharChip("enclosure/image/charchip/a31_ran_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		YukariChip = g.newCharChip("enclosure/image/charchip/a32_yukari_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		YoumuChip = g.newCharChip("enclosure/image/charchip/a28_youmu_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		YuyukoChip = g.newCharChip("enclosure/image/charchip/a30_yuyuko_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		SuikaChip = g.newCharChip("enclosure/image/charchip/c00_suika_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		IkuChip = g.newCharChip("enclosure/image/charchip/c01_iku_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		TenshiChip = g.newCharChip("enclosure/image/charchip/c02_tenshi_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		SanaeChip = g.newCharChip("enclosure/image/charchip/a65_sanae_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);

		ReimuChip = g.newCharChip("enclosure/image/charchip/a00_reimu_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		RemilliaChip = g.newCharChip("enclosure/image/charchip/a18_remilia_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		SuwakoChip = g.newCharChip("enclosure/image/charchip/a67_suwako_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		flandreChip = g.newCharChip("enclosure/image/charchip/a19_flandre_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);

		soundList.add(game.getAudio().newSound("enclosure/sound/bgm_coinin_1.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));

		musicList.add(game.getAudio().newMusic("enclosure/bgm/field.mp3"));
		// Looping and volume are set before play, so the track starts at the saved volume and
		// repeats; the volume is read from Setting only here, at construction.
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
		musicList.get(0).play();
	}

	@Override
	public void update(float deltaTime) {
		//更新処理は、タッチイベントにより決まる
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// GameState has only Main, so every update goes straight to updateMain.
		updateMain(touchEvents, deltaTime);
	}

	private void updateMain(List<Input.TouchEvent> touchEvents, float deltaTime) {
		// Time is added before the touch check, so the frame that crosses 1 second can already
		// accept a touch.
		startTime += deltaTime;

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Only TOUCH_UP events inside the 480 by 800 rectangle at the origin count; downs and
			// drags are ignored.
			if (event.type == Input.TouchEvent.TOUCH_UP && LPointXY.inBounds(event.x, event.y, 0, 0, 480, 800)) {
				//MainMenuへ飛ぶ
				if (startTime > 1) game.setScreen(new MainMenuScreen(game));
				// The return runs even when startTime is 1 or less, so an early touch is swallowed
				// and the rest of this frame's events are skipped; e.g. a release at 0.6 s does
				// nothing, while one at 1.2 s switches to MainMenuScreen.
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		drawMainUI(deltaTime);

	}

	private void drawMainUI(float deltaTime) {
		Graphics g = game.getGraphics();
		// Clearing to black and then drawing the background at (0,0) leaves nothing of the
		// previous frame; every later draw lands on top in call order.
		g.clear(Color.BLACK);

		g.drawPixmap(field, 0, 0);
		// Chips sit in a fixed layout: a row of nine at y 100 from x 48 to 432 in steps of 48, a
		// row of five at y 160, a column at x 48 from y 220 to 640 in steps of 60, a row of four
		// at y 700, and two chips at y 760 (x 72 and 144); each call gets the same deltaTime.
		g.drawCenterCharChip(KoishiChip, deltaTime, 48, 100);

		g.drawCenterCharChip(RumiaChip, deltaTime, 96, 100);
		g.drawCenterCharChip(CirnoChip, deltaTime, 144, 100);
		g.drawCenterCharChip(ChenChip, deltaTime, 192, 100);
		g.drawCenterCharChip(UdongeChip, deltaTime, 240, 100);
		g.drawCenterCharChip(MystiaChip, deltaTime, 288, 100);
		g.drawCenterCharChip(KomachiChip, deltaTime, 336, 100);
		g.drawCenterCharChip(MeirinChip, deltaTime, 384, 100);
		g.drawCenterCharChip(PatchouliChip, deltaTime, 432, 100);

		g.drawCenterCharChip(MedicineChip, deltaTime, 48, 160);
		g.drawCenterCharChip(SakuyaChip, deltaTime, 96, 160);
		g.drawCenterCharChip(MomijiChip, deltaTime, 144, 160);
		g.drawCenterCharChip(UtsuhoChip, deltaTime, 192, 160);
		g.drawCenterCharChip(AyaChip, deltaTime, 240, 160);

		g.drawCenterCharChip(RanChip, deltaTime, 48, 220);
		g.drawCenterCharChip(YukariChip, deltaTime, 48, 280);
		g.drawCenterCharChip(YoumuChip, deltaTime, 48, 340);
		g.drawCenterCharChip(YuyukoChip, deltaTime, 48, 400);
		g.drawCenterCharChip(SuikaChip, deltaTime, 48, 460);
		g.drawCenterCharChip(IkuChip, deltaTime, 48, 520);
		g.drawCenterCharChip(TenshiChip, deltaTime, 48, 580);
		g.drawCenterCharChip(SanaeChip, deltaTime, 48, 640);

		g.drawCenterCharChip(ReimuChip, deltaTime, 48, 700);
		g.drawCenterCharChip(RemilliaChip, deltaTime, 96, 700);
		g.drawCenterCharChip(SuwakoChip, deltaTime, 144, 700);
		g.drawCenterCharChip(flandreChip, deltaTime, 192, 700);

		g.drawCenterCharChip(marisaChip, deltaTime, 72, 760);
		g.drawCenterCharChip(aliceChip, deltaTime, 144, 760);
		
		// Drawn last so the 戻る label sits above the chips; the touch test in updateMain covers the
		// whole 480 by 800 area, not just this label.
		g.drawCenterText("戻る", 420, 780, 45, Color.WHITE, true, 1, Color.RED);
	}

	@Override
	public void pause() {
		// Settings are written before the music stops, on every pause.
		Setting.save(game.getFileIO());
		// The size check guards get(0) when the list is empty, for instance after dispose has
		// cleared it.
		if (musicList.size() > 0) musicList.get(0).stop();
	}

	@Override
	public void resume() {
		// Restarts the track stopped in pause; with an empty list nothing happens.
		if (musicList.size() > 0) musicList.get(0).play();
	}

	@Override
	public void dispose() {
		// Saves settings just as pause does, so a pause followed by dispose writes them twice.
		Setting.save(game.getFileIO());
		//音声に関するデータの破棄
		int len = soundList.size();
		for (int i = 0; i < len; i++) {
			soundList.get(i).dispose();
		}
		// Clearing after the loop leaves the lists empty, so a later pause or resume skips the
		// music through its size check and a second dispose frees nothing again.
		soundList.clear();

		len = musicList.size();
		for (int i = 0; i < len; i++) {
			musicList.get(i).dispose();
		}
		musicList.clear();
	}
}
