/*
 * Runs an item shop screen in two stages: Kourindou1 shows the shopkeeper portrait and a welcome
 * text, and a touch moves to Kourindou2, a list of nine items with price, owned count and a 買
 * button each. update reads touch releases and changes state, selectItemNo or the values held in
 * Setting. present draws the stage that state names, with an item detail panel on top while
 * selectItemNo is not -1. Touching 戻る saves settings and switches to CharcterSelectScreen; pause,
 * resume and dispose handle settings and audio.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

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
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidItem;

public class KourindouScreen extends Screen {

	enum GameState {
		Kourindou1, Kourindou2
	}

	float startTime = 0f;
	float totalTime = 0f;
	/**
	 * Index of the item whose detail panel is open, or -1 for none; it is set from the name column
	 * and reset by the next touch release.
	 */
	int selectItemNo = -1;

	/**
	 * Starts at the welcome stage; nothing in this class moves state back from Kourindou2 to
	 * Kourindou1.
	 */
	GameState state = GameState.Kourindou1;

	/**
	 * Loaded in the order pafu, coin-in, click, delete; this class plays only index 2, the click,
	 * after a successful purchase.
	 */
	public List<Sound> soundList = new ArrayList<Sound>();
	public List<Music> musicList = new ArrayList<Music>();
	CharChip rinnosukeChip;
	Pixmap rinnosuke;
	Pixmap icon009, icon018, icon020, icon024, icon029, icon030;

	public KourindouScreen(Game game) {
		super(game);

		Graphics g = game.getGraphics();
		g.setTypeface("enclosure/setup/TanukiMagic.ttf");

		rinnosukeChip = g.newCharChip("enclosure/image/charchip/d03_rinnosuke_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2f, 2f);
		rinnosukeChip.setDirection(0);

		rinnosuke = g.newPixmap("enclosure/image/character/Rinnosuke/tachie.png", Graphics.PixmapFormat.ARGB4444);

		icon009 = g.newPixmap("enclosure/image/icon/icon009.png", Graphics.PixmapFormat.ARGB4444);
		icon018 = g.newPixmap("enclosure/image/icon/icon018.png", Graphics.PixmapFormat.ARGB4444);
		icon020 = g.newPixmap("enclosure/image/icon/icon020.png", Graphics.PixmapFormat.ARGB4444);
		icon024 = g.newPixmap("enclosure/image/icon/icon024.png", Graphics.PixmapFormat.ARGB4444);
		icon029 = g.newPixmap("enclosure/image/icon/icon029.png", Graphics.PixmapFormat.ARGB4444);
		icon030 = g.newPixmap("enclosure/image/icon/icon030.png", Graphics.PixmapFormat.ARGB4444);

		soundList.add(game.getAudio().newSound("enclosure/sound/pafu.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/bgm_coinin_1.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/dqdelete.ogg"));

		musicList.add(game.getAudio().newMusic("enclosure/bgm/title.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
		musicList.get(0).play();
	}

	@Override
	public void update(float deltaTime) {

		//更新処理は、タッチイベントにより決まる
		totalTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		switch (state) {
		case Kourindou1:
		case Kourindou2:
			updateKourindou(touchEvents);
			break;
		}
	}

	private void updateKourindou(List<Input.TouchEvent> touchEvents) {
		int counta, countb, len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// state is read again for each event, so if one release moves Kourindou1 to
			// Kourindou2, any later release in the same batch is handled as a Kourindou2 touch.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				switch (state) {
				case Kourindou1: {
					if (LPointXY.inBounds(event.x, event.y, 0, 0, 480, 800)) {
						if (!Setting.getKourindouFlag()) {
							// Set on the first touch in the welcome stage; from then on
							// drawKourindouUI shows the shorter welcome text.
							Setting.setKourindouFlag(true);
						}
						state = GameState.Kourindou2;
					}
				}
					break;

				case Kourindou2: {
					// While the detail panel is open, a release only closes it and ends this
					// frame's handling, so buttons under the panel cannot be hit through it.
					if (selectItemNo != -1) {
						selectItemNo = -1;
						return;
					}

					countb = 3;

					// 「買」ボタン
					for (counta = 0; counta < 9; counta++) {
						// Row counta has text baseline countb*40+40, with countb starting at 3,
						// and its hit box starts 20 above that and is 25 high; e.g. item 0 has
						// baseline 160 and a box from (410, 140), 40 wide, while item 8 has
						// baseline 480 and a box from (410, 460).
						if (LPointXY.inBounds(event.x, event.y, 410, countb * 40 + 40 - 20, 40, 25)) {
							if (!Setting.isItemMaxCount(counta)) {
								// A purchase is tried only below the item cap; addItem gets the
								// price from attributeItem, and only a true result plays the click
								// sound.
								if (Setting.addItem(counta, AndroidItem.attributeItem.get(counta).itemPrice)) {
									soundList.get(2).play(Setting.getSEVol());
								}
							}
							// Returning after any hit on a buy row, bought or not, means one touch
							// never reaches the name column or the back button.
							return;
						}
						countb++;
					}

					countb = 3;

					// アイテム名の選択
					for (counta = 0; counta < 9; counta++) {
						// The name column uses the same row formula as the buy buttons but starts
						// at x 30 and is 120 wide, so the two columns never overlap.
						if (LPointXY.inBounds(event.x, event.y, 30, countb * 40 + 40 - 20, 120, 25)) {
							selectItemNo = counta;
							return;
						}
						countb++;
					}

					if (LPointXY.inBounds(event.x, event.y, 290, 740, 200, 35)) {
						// Saved before the screen switch, so changes made in this screen are
						// written before leaving.
						Setting.save(game.getFileIO());
						game.setScreen(new CharcterSelectScreen(game));
					}

				}
					break;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {

		// Both language branches send the two states to drawKourindouUI in the same way.
		if (Setting.language == Setting.ENGLISH) {
			switch (state) {
			case Kourindou1:
			case Kourindou2:
				drawKourindouUI(deltaTime);
				break;
			}
		} else {
			switch (state) {
			case Kourindou1:
			case Kourindou2:
				drawKourindouUI(deltaTime);
				break;
			}
		}

	}

	private void drawItem(float deltaTime) {
		Graphics g = game.getGraphics();

		// The panel is inset 30 pixels from the left and right edges and 200 from the top and
		// bottom of the size reported by g, and it covers the list drawn before it.
		g.drawRoundRect(new RectF(30, 200, g.getWidth() - 30, g.getHeight() - 200), 10, 0xff333333, Paint.Style.FILL);
		// selectItemNo is a valid index here because it is only set to 0 through 8 and the caller
		// skips -1; the name comes first, then four explanation lines spaced 40 pixels apart from
		// y 340.
		g.drawText(AndroidItem.attributeItem.get(selectItemNo).itemName, 60, 260, 30, Color.YELLOW, true, 1, Color.WHITE);
		g.drawText(AndroidItem.attributeItem.get(selectItemNo).explanation1, 80, 340, 20, Color.WHITE, false, 1, Color.YELLOW);
		g.drawText(AndroidItem.attributeItem.get(selectItemNo).explanation2, 80, 380, 20, Color.WHITE, false, 1, Color.YELLOW);
		g.drawText(AndroidItem.attributeItem.get(selectItemNo).explanation3, 80, 420, 20, Color.WHITE, false, 1, Color.YELLOW);
		g.drawText(AndroidItem.attributeItem.get(selectItemNo).explanation4, 80, 460, 20, Color.WHITE, false, 1, Color.YELLOW);

	}

	private void drawKourindouUI(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.BLACK);

		switch (state) {
		case Kourindou1: {
			g.drawPixmap(rinnosuke, 240, 400);

			g.drawText("アイテムショップ香霖堂へようこそ", 40, 160, 25, Color.WHITE);

			// The first-visit text has extra lines, so its prompt sits 40 pixels lower than on
			// later visits.
			if (!Setting.getKourindouFlag()) {
				g.drawText("お客さんは当店のご利用は、初めてですね", 40, 200, 20, Color.WHITE);
				g.drawText("アイテムを購入することが出来ます", 40, 240, 20, Color.WHITE);
				g.drawText("アイテムの効果は", 40, 280, 20, Color.WHITE);
				g.drawText("アイテム名を選択すると表示されます", 40, 320, 20, Color.WHITE);
				g.drawText("アイテムは１つにつき最大１６個までです", 40, 360, 20, Color.WHITE);
				g.drawText("何にしますか？", 40, 400, 30, Color.WHITE);
				g.drawText("(Touch)", 40, 440, 30, Color.WHITE);
			} else {
				g.drawText("アイテムは１つにつき最大１６個までです", 40, 200, 20, Color.WHITE);
				g.drawText("アイテムの効果は", 40, 240, 20, Color.WHITE);
				g.drawText("アイテム名を選択すると表示されます", 40, 280, 20, Color.WHITE);
				g.drawText("何にしますか？", 40, 320, 30, Color.WHITE);
				g.drawText("(Touch)", 40, 360, 30, Color.WHITE);
			}
		}
			break;

		case Kourindou2: {
			g.drawRightText("現在の所持金 " + Setting.getExperience(), 440, 80, 30, Color.WHITE);
			g.drawLeftBottomPixmap(icon020, 450, 83);

			g.drawText("ITEM", 40, 120, 20, Color.WHITE);
			g.drawText("値段", 270, 120, 20, Color.WHITE);
			g.drawText("所持数", 330, 120, 20, Color.WHITE);

			int countb = 3;

			// Needs at least nine entries in attributeItem and nine item counts in Setting; each
			// row uses the same baseline formula as the hit boxes in updateKourindou, so changing
			// one means changing the other.
			for (int counta = 0; counta < 9; counta++) {

				// The icon is placed by its bottom-left corner, 3 pixels below the row's text
				// baseline.
				g.drawLeftBottomPixmap(AndroidItem.attributeItem.get(counta).itemImage, 45, countb * 40 + 40 + 3);
				g.drawText(AndroidItem.attributeItem.get(counta).itemName, 70, countb * 40 + 40, 20, Color.WHITE);
				g.drawRightText("" + AndroidItem.attributeItem.get(counta).itemPrice, 310, countb * 40 + 40, 20, Color.WHITE);
				g.drawRightText("" + Setting.getItemCount(counta), 380, countb * 40 + 40, 20, Color.WHITE);
				g.drawText("買", 410, countb * 40 + 40, 20, Color.WHITE);
				countb++;
			}

			g.drawRightText("戻る", 450, 780, 30, Color.WHITE);

			// Drawn last in Kourindou2 so the panel sits above the list and the 戻る label.
			if (selectItemNo != -1) {
				drawItem(deltaTime);
			}
		}
			break;

		}
	}

	@Override
	public void pause() {
		// Settings are written on every pause, before the music stops.
		Setting.save(game.getFileIO());
		if (musicList.size() > 0) musicList.get(0).stop();
	}

	@Override
	public void resume() {
		// Restarts the track stopped in pause; with an empty list nothing happens.
		if (musicList.size() > 0) musicList.get(0).play();
	}

	@Override
	public void dispose() {
		Setting.save(game.getFileIO());
		//音声に関するデータの破棄
		int len = soundList.size();
		for (int i = 0; i < len; i++) {
			soundList.get(i).dispose();
		}
		soundList.clear();

		len = musicList.size();
		for (int i = 0; i < len; i++) {
			musicList.get(i).dispose();
		}
		// Clearing leaves both lists empty, so a later pause or resume skips the music through its
		// size check.
		musicList.clear();
	}
}
