/*
 * Shows a paged tutorial in which a character portrait and Japanese text explain the card game,
 * its screen layout, its rules, its cards and its scoring hands. A single GameState value drives
 * everything. update routes each frame's touch events to updateExplanation, which acts on one tap:
 * on the menu it picks a chapter, and inside a chapter it steps to the next page, going back to
 * the menu after that chapter's last page. present then draws the page for that state through
 * drawExplanationUI. The constructor loads the images, sounds and looping title music; pause and
 * resume stop and restart the music, and dispose saves Setting and releases the assets.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.framework.Input.TouchEvent;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidCard;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.CardImage;

/**
 * Only the back box on the menu page leaves this screen, by handing the Game a new MainMenuScreen
 * through game.setScreen.
 */
public class ExplanationScreen extends Screen {
	/**
	 * ImageFutsuu and ImageWarai are the portraits drawn beside the text pages, and each page in
	 * drawExplanationUI fixes which of the two it shows.
	 */
	protected Pixmap ImageFutsuu;
	protected Pixmap ImageOdoroki;
	protected Pixmap ImageWarai;
	protected Pixmap ImageNaki;
	/**
	 * startTime grows only while drawing and sets the blink phase of the highlighted regions,
	 * while totalTime grows only in update. Neither is reset when the page changes, so the blink
	 * phase carries over from page to page.
	 */
	float startTime = 0;
	float totalTime = 0;
	int cardopen = 0;
	int login = 0;

	/**
	 * There is one constant per tutorial page plus the chapter menu. The numeric suffixes group
	 * the pages into chapters 1 to 7 and order them, and the transitions in updateExplanation
	 * follow that order. A new page needs both a transition in updateExplanation and a drawing
	 * case in drawExplanationUI, or it shows only the black background.
	 */
	enum GameState {
		ExplanationQuestion,
		
		Explanation1_1,
		Explanation1_2,
		Explanation1_3,
		Explanation1_4,
		Explanation1_5,

		Explanation2_1,
		Explanation2_2,
		Explanation2_3,
		Explanation2_4,
		Explanation2_5,
		Explanation2_6,
		Explanation2_7,
		Explanation2_8,
		Explanation2_9,
		Explanation2_10,

		Explanation3_1,
		Explanation3_2,
		Explanation3_3,
		Explanation3_4,
		Explanation3_5,

		Explanation4_1,
		Explanation4_2,
		Explanation4_3,
		Explanation4_4,
		Explanation4_5,
		Explanation4_6,
		Explanation4_7,

		Explanation5_1,
		Explanation5_2,
		Explanation5_3,
		Explanation5_4,
		Explanation5_5,
		Explanation5_6,
		Explanation5_7,
		Explanation5_8,
		Explanation5_9,
		Explanation5_10,

		Explanation6_1,
		Explanation6_2,
		Explanation6_3,
		Explanation6_4,
		Explanation6_5,

		Explanation7_1,
		Explanation7_2,
		Explanation7_3,
		
		ExplanationEnd,
	}

	/**
	 * Starts on the chapter menu. This one field is read by both input handling and drawing, so it
	 * is the whole navigation model of the screen.
	 */
	GameState state = GameState.ExplanationQuestion;

	/**
	 * List positions matter: the constructor, pause and resume address the title track as
	 * musicList.get(0), and the comments in the constructor record each sound's index.
	 */
	public List<Sound> soundList = new ArrayList<Sound>();
	public List<Music> musicList = new ArrayList<Music>();

	/**
	 * sannkou is the full-screen backdrop drawn at (0,0) on the layout pages, and fukidashi2 and
	 * fukidashi3 are speech bubbles. field, kakutoku, status2 and tefuda are the blinking
	 * highlights placed over parts of that backdrop.
	 */
	Pixmap sannkou;
	Pixmap field;
	Pixmap fukidashi2;
	Pixmap fukidashi3;
	Pixmap kakutoku;
	Pixmap status2;
	Pixmap tefuda;

	/**
	 * Every asset is loaded here, before the first frame, and each pixmap created here is released
	 * again in dispose. The music starts playing at once rather than waiting for resume.
	 */
	public ExplanationScreen(Game game) {
		super(game);
		
		Graphics g = game.getGraphics();
		// The typeface is set on the Game's Graphics object, so every drawText call on this screen
		// uses it.
		g.setTypeface("enclosure/setup/TanukiMagic.ttf");

		// 画像ロード
		sannkou = g.newPixmap("enclosure/image/sannkou.png", PixmapFormat.ARGB4444);
		field = g.newPixmap("enclosure/image/field.png", PixmapFormat.ARGB4444);
		fukidashi2 = g.newPixmap("enclosure/image/fukidashi2.png", PixmapFormat.ARGB4444);
		fukidashi3 = g.newPixmap("enclosure/image/fukidashi3.png", PixmapFormat.ARGB4444);
		kakutoku = g.newPixmap("enclosure/image/kakutoku.png", PixmapFormat.ARGB4444);
		status2 = g.newPixmap("enclosure/image/status2.png", PixmapFormat.ARGB4444);
		tefuda = g.newPixmap("enclosure/image/tefuda.png", PixmapFormat.ARGB4444);

		// The character portraits come from a per-character folder. ImageFutsuu and ImageWarai are
		// the two that the tutorial pages draw.
		ImageFutsuu = g.newPixmap("enclosure/image/character/Koishi/tachie.png", PixmapFormat.ARGB4444);
		ImageOdoroki = g.newPixmap("enclosure/image/character/Koishi/ImageOdoroki.png", PixmapFormat.ARGB4444);
		ImageWarai = g.newPixmap("enclosure/image/character/Koishi/tachie2.png", PixmapFormat.ARGB4444);

		// サウンド(SE)ロード
		soundList.add(game.getAudio().newSound("enclosure/sound/pafu.ogg"));				//(0)
		soundList.add(game.getAudio().newSound("enclosure/sound/bgm_coinin_1.ogg"));	//コイン(1)
		soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));			//クリック音(2)
		soundList.add(game.getAudio().newSound("enclosure/sound/dqdelete.ogg"));	//削除音(3)

		// Only one track is added, so index 0 is the title music. Looping keeps it running while
		// the player stays in the tutorial, and its volume is read from Setting once, at load
		// time.
		musicList.add(game.getAudio().newMusic("enclosure/bgm/title.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
		musicList.get(0).play();

	}

	/**
	 * Adds deltaTime to totalTime, takes this frame's touch events and hands them to
	 * updateExplanation. Every state, including ExplanationEnd, shares that handler, so the switch
	 * only lists the states.
	 */
	@Override
	public void update(float deltaTime) {
		totalTime = totalTime + deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and the result is discarded, so no key input affects this screen.
		game.getInput().getKeyEvents();

		switch (state) {
		case ExplanationQuestion:
		case Explanation1_1:
		case Explanation1_2:
		case Explanation1_3:
		case Explanation1_4:
		case Explanation1_5:
		case Explanation2_1:
		case Explanation2_2:
		case Explanation2_3:
		case Explanation2_4:
		case Explanation2_5:
		case Explanation2_6:
		case Explanation2_7:
		case Explanation2_8:
		case Explanation2_9:
		case Explanation2_10:
		case Explanation3_1:
		case Explanation3_2:
		case Explanation3_3:
		case Explanation3_4:
		case Explanation3_5:
		case Explanation4_1:
		case Explanation4_2:
		case Explanation4_3:
		case Explanation4_4:
		case Explanation4_5:
		case Explanation4_6:
		case Explanation4_7:
		case Explanation5_1:
		case Explanation5_2:
		case Explanation5_3:
		case Explanation5_4:
		case Explanation5_5:
		case Explanation5_6:
		case Explanation5_7:
		case Explanation5_8:
		case Explanation5_9:
		case Explanation5_10:
		case Explanation6_1:
		case Explanation6_2:
		case Explanation6_3:
		case Explanation6_4:
		case Explanation6_5:
		case Explanation7_1:
		case Explanation7_2:
		case Explanation7_3:
		case ExplanationEnd:
			updateExplanation(touchEvents);
			break;
		}
	}

	/**
	 * Acts on at most one tap per call. It walks the events in order, skipping those whose type is
	 * not 1 and those outside the 480 by 800 area. The first remaining event decides the
	 * transition, and the method then returns. If no event qualifies, state is left unchanged.
	 */
	private void updateExplanation(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Only events with type 1 are acted on; any other event is skipped, and the loop moves
			// on to the next one.
			if (event.type != 1) continue;

			// 画面域中のタッチイベントのみ受付
			if (LPointXY.inBounds(event.x, event.y, 0, 0, 480, 800)) {
				// Inside a chapter, each tap advances exactly one page wherever it lands. The last
				// page of chapters 1 to 7 (1_5, 2_10, 3_5, 4_7, 5_10, 6_5, 7_3) sends the player
				// back to the menu.
				switch (state) {
				case ExplanationQuestion:
					// Menu rows are boxes 400 wide and 40 tall, starting at x 60, one every 60
					// pixels from y 190. This reads the last four arguments as left, top, width
					// and height, as the full-screen check above uses them. Example: a tap at
					// (100, 265) misses the first box (190 to 230), lands in the second (250 to
					// 290) and opens chapter 2.
					if (LPointXY.inBounds(event.x, event.y, 60, 190, 400, 40)) {
						state = GameState.Explanation1_1;
					} else if (LPointXY.inBounds(event.x, event.y, 60, 250, 400, 40)) {
						state = GameState.Explanation2_1;
					} else if (LPointXY.inBounds(event.x, event.y, 60, 310, 400, 40)) {
						state = GameState.Explanation3_1;
					} else if (LPointXY.inBounds(event.x, event.y, 60, 370, 400, 40)) {
						state = GameState.Explanation4_1;
					} else if (LPointXY.inBounds(event.x, event.y, 60, 430, 400, 40)) {
						state = GameState.Explanation5_1;
					} else if (LPointXY.inBounds(event.x, event.y, 60, 490, 400, 40)) {
						// The boxes at y 490 and 550 open chapters 6 and 7. The menu page in
						// drawExplanationUI draws labels only at y 230, 290, 350, 410 and 470, on
						// the lower edges of the first five boxes.
						state = GameState.Explanation6_1;
					} else if (LPointXY.inBounds(event.x, event.y, 60, 550, 400, 40)) {
						state = GameState.Explanation7_1;
					} else if (LPointXY.inBounds(event.x, event.y, 300, 720, 165, 35)) {
						// The back box in the lower right is tested last. A menu tap that hits no
						// box leaves state unchanged but still ends this call through the return
						// below.
						game.setScreen(new MainMenuScreen(game));
					}
					break;
				case Explanation1_1:
					state = GameState.Explanation1_2;
					break;
				case Explanation1_2:
					state = GameState.Explanation1_3;
					break;
				case Explanation1_3:
					state = GameState.Explanation1_4;				
					break;
				case Explanation1_4:
					state = GameState.Explanation1_5;				
					break;
				case Explanation1_5:
					state = GameState.ExplanationQuestion;
					break;
				case Explanation2_1:
					state = GameState.Explanation2_2;
					break;
				case Explanation2_2:
					state = GameState.Explanation2_3;
					break;
				case Explanation2_3:
					state = GameState.Explanation2_4;				
					break;
				case Explanation2_4:
					state = GameState.Explanation2_5;				
					break;
				case Explanation2_5:
					state = GameState.Explanation2_6;				
					break;
				case Explanation2_6:
					state = GameState.Explanation2_7;				
					break;
				case Explanation2_7:
					state = GameState.Explanation2_8;				
					break;
				case Explanation2_8:
					state = GameState.Explanation2_9;				
					break;
				case Explanation2_9:
					state = GameState.Explanation2_10;				
					break;
				case Explanation2_10:
					state = GameState.ExplanationQuestion;
					break;
				case Explanation3_1:
					state = GameState.Explanation3_2;
					break;
				case Explanation3_2:
					state = GameState.Explanation3_3;
					break;
				case Explanation3_3:
					state = GameState.Explanation3_4;
					break;
				case Explanation3_4:
					state = GameState.Explanation3_5;				
					break;
				case Explanation3_5:
					state = GameState.ExplanationQuestion;
					break;
				case Explanation4_1:
					state = GameState.Explanation4_2;
					break;
				case Explanation4_2:
					state = GameState.Explanation4_3;
					break;
				case Explanation4_3:
					state = GameState.Explanation4_4;
					break;
				case Explanation4_4:
					state = GameState.Explanation4_5;				
					break;
				case Explanation4_5:
					state = GameState.Explanation4_6;				
					break;
				case Explanation4_6:
					state = GameState.Explanation4_7;				
					break;
				case Explanation4_7:
					state = GameState.ExplanationQuestion;
					break;
				case Explanation5_1:
					state = GameState.Explanation5_2;
					break;
				case Explanation5_2:
					state = GameState.Explanation5_3;
					break;
				case Explanation5_3:
					state = GameState.Explanation5_4;				
					break;
				case Explanation5_4:
					state = GameState.Explanation5_5;				
					break;
				case Explanation5_5:
					state = GameState.Explanation5_6;				
					break;
				case Explanation5_6:
					state = GameState.Explanation5_7;				
					break;
				case Explanation5_7:
					state = GameState.Explanation5_8;				
					break;
				case Explanation5_8:
					state = GameState.Explanation5_9;				
					break;
				case Explanation5_9:
					state = GameState.Explanation5_10;				
					break;
				case Explanation5_10:
					state = GameState.ExplanationQuestion;
					break;
				case Explanation6_1:
					state = GameState.Explanation6_2;
					break;
				case Explanation6_2:
					state = GameState.Explanation6_3;				
					break;
				case Explanation6_3:
					state = GameState.Explanation6_4;				
					break;
				case Explanation6_4:
					state = GameState.Explanation6_5;				
					break;
				case Explanation6_5:
					state = GameState.ExplanationQuestion;
					break;
				case Explanation7_1:
					state = GameState.Explanation7_2;
					break;
				case Explanation7_2:
					state = GameState.Explanation7_3;				
					break;
				case Explanation7_3:
					state = GameState.ExplanationQuestion;
					break;

				// ExplanationEnd has no outgoing transition: a tap there is consumed and the state
				// stays the same.
				case ExplanationEnd:
					break;
				}
				// Because the method returns after the first in-bounds tap, several taps queued in
				// one frame advance only one page, and any later events in the list are ignored.
				return;
			}
		}
	}

	/**
	 * Both language branches draw through drawExplanationUI, so every page shows the same Japanese
	 * text whatever Setting.language holds.
	 */
	@Override
	public void present(float deltaTime) {
		if (Setting.language == Setting.ENGLISH) {
			// ＵＩの描画
			switch (state) {
			case ExplanationQuestion:
			case Explanation1_1:
			case Explanation1_2:
			case Explanation1_3:
			case Explanation1_4:
			case Explanation1_5:
			case Explanation2_1:
			case Explanation2_2:
			case Explanation2_3:
			case Explanation2_4:
			case Explanation2_5:
			case Explanation2_6:
			case Explanation2_7:
			case Explanation2_8:
			case Explanation2_9:
			case Explanation2_10:
			case Explanation3_1:
			case Explanation3_2:
			case Explanation3_3:
			case Explanation3_4:
			case Explanation3_5:
			case Explanation4_1:
			case Explanation4_2:
			case Explanation4_3:
			case Explanation4_4:
			case Explanation4_5:
			case Explanation4_6:
			case Explanation4_7:
			case Explanation5_1:
			case Explanation5_2:
			case Explanation5_3:
			case Explanation5_4:
			case Explanation5_5:
			case Explanation5_6:
			case Explanation5_7:
			case Explanation5_8:
			case Explanation5_9:
			case Explanation5_10:
			case Explanation6_1:
			case Explanation6_2:
			case Explanation6_3:
			case Explanation6_4:
			case Explanation6_5:
			case Explanation7_1:
			case Explanation7_2:
			case Explanation7_3:
			case ExplanationEnd:
				drawExplanationUI(deltaTime);
				break;
			}
		} else {
			// ＵＩの描画
			switch (state) {
			case ExplanationQuestion:
			case Explanation1_1:
			case Explanation1_2:
			case Explanation1_3:
			case Explanation1_4:
			case Explanation1_5:
			case Explanation2_1:
			case Explanation2_2:
			case Explanation2_3:
			case Explanation2_4:
			case Explanation2_5:
			case Explanation2_6:
			case Explanation2_7:
			case Explanation2_8:
			case Explanation2_9:
			case Explanation2_10:
			case Explanation3_1:
			case Explanation3_2:
			case Explanation3_3:
			case Explanation3_4:
			case Explanation3_5:
			case Explanation4_1:
			case Explanation4_2:
			case Explanation4_3:
			case Explanation4_4:
			case Explanation4_5:
			case Explanation4_6:
			case Explanation4_7:
			case Explanation5_1:
			case Explanation5_2:
			case Explanation5_3:
			case Explanation5_4:
			case Explanation5_5:
			case Explanation5_6:
			case Explanation5_7:
			case Explanation5_8:
			case Explanation5_9:
			case Explanation5_10:
			case Explanation6_1:
			case Explanation6_2:
			case Explanation6_3:
			case Explanation6_4:
			case Explanation6_5:
			case Explanation7_1:
			case Explanation7_2:
			case Explanation7_3:
			case ExplanationEnd:
				drawExplanationUI(deltaTime);
				break;
			}
		}
	}

	/**
	 * Clears the screen to black and paints the page for the current state. It also advances
	 * startTime, so the blinking highlights depend on this running every frame. Text pages put a
	 * portrait at the lower right and white size-20 lines stepping 20 pixels down from y 200.
	 * Layout pages draw the sannkou backdrop, speech bubbles and black text stepping 26 pixels,
	 * with one blinking highlight.
	 */
	private void drawExplanationUI(float deltaTime) {
		startTime = startTime + deltaTime;
		Graphics g = game.getGraphics();
		// States with no case fall to default and are left as this plain black screen.
		g.clear(Color.BLACK);

		switch (state) {
		// The row labels on the menu page pair with the hit boxes in updateExplanation, so moving
		// one means moving the other.
		case ExplanationQuestion:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "何について知りたいのかしら？", 40, 150, 30, Color.WHITE);
			g.drawText( "ゲームの進め方について", 60, 230, 30, Color.WHITE);
			g.drawText( "ゲームの画面構成", 60, 290, 30, Color.WHITE);
			g.drawText( "こいこいの基本ルール", 60, 350, 30, Color.WHITE);
			g.drawText( "札について", 60, 410, 30, Color.WHITE);
			g.drawText( "役について", 60, 470, 30, Color.WHITE);
			g.drawText( "戻る(Back）", 300, 750, 30, Color.WHITE);
			break;

		case Explanation1_1:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "ゲームの進め方について", 40, 200, 20, Color.WHITE);
			g.drawText( "説明しますね", 40, 220, 20, Color.WHITE);
			g.drawText( "このゲームは花札（こいこい）です", 40, 240, 20, Color.WHITE);
			g.drawText( "主人公（" + Setting.getName( Setting.charctorNo) + ")が", 40,260, 20, Color.WHITE);
			g.drawText( "幻想郷のキャラクターと対戦していきます", 40, 280, 20, Color.WHITE);
			// Two Setting values choose the wording. Only when the player character is MARISA and
			// Setting.circumference is 0 does the page say that cards are sealed and unlocked by
			// winning; otherwise it describes the opponents' spells.
			if( Setting.charctorNo == Setting.MARISA && Setting.circumference == 0) {
				g.drawText( "花札の主要札は各キャラによって", 40, 300, 20, Color.WHITE);
				g.drawText( "封印されています", 40, 320, 20, Color.WHITE);
				g.drawText( "対戦して勝つことで札を", 40, 340, 20, Color.WHITE);
				g.drawText( "開放することができるみたい", 40, 360, 20, Color.WHITE);
			} else {
				g.drawText( "通常の花札の対戦と違い", 40, 300, 20, Color.WHITE);
				g.drawText( "対戦キャラは固有のスペルを使ってくるの", 40, 320, 20, Color.WHITE);
				g.drawText( "対戦した相手のスペル情報は", 40, 340, 20, Color.WHITE);
				g.drawText( "ステータス情報で確認できるみたい", 40, 360, 20, Color.WHITE);
			}
			break;
		case Explanation1_2:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "対戦すると経験値がもらえます", 40, 200, 20, Color.WHITE);
			g.drawText( "対戦した時の難易度によって", 40, 220, 20, Color.WHITE);
			g.drawText( "得られる経験値が", 40, 240, 20, Color.WHITE);
			g.drawText( "ちょっとだけ異なるみたい", 40, 260, 20, Color.WHITE);
			g.drawText( "ゲーム中の情報は下メニュー", 40, 280, 20, Color.WHITE);
			g.drawText( "札、役、ステータス、ステージで", 40, 300, 20, Color.WHITE);
			g.drawText( "確認することができるのよ", 40, 320, 20, Color.WHITE);
			break;
		case Explanation1_3:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "基本的に勝たないと", 40, 200, 20, Color.WHITE);
			g.drawText( "先に進めないみたいよ", 40, 220, 20, Color.WHITE);
			g.drawText( "一度でも勝った相手は", 40, 240, 20, Color.WHITE);
			g.drawText( "再戦して負けても", 40, 260, 20, Color.WHITE);
			g.drawText( "勝った条件で進むみたいね", 40, 280, 20, Color.WHITE);
			g.drawText( "勝率も関係ないみたい", 40, 300, 20, Color.WHITE);
			break;
		case Explanation1_4:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "それと対戦する相手によっては", 40, 200, 20, Color.WHITE);
			g.drawText( "固有のSPELLを使ってくるの", 40, 220, 20, Color.WHITE);
			g.drawText( "役を上がった時に影響するSPELLとか", 40, 240, 20, Color.WHITE);
			g.drawText( "いろいろあるみたい", 40, 260, 20, Color.WHITE);
			g.drawText( "中にはとんでもないSPELLを", 40, 280, 20, Color.WHITE);
			g.drawText( "使ってくる人もいるみたい", 40, 300, 20, Color.WHITE);
			g.drawText( "もちろんあなたも", 40, 320, 20, Color.WHITE);
			g.drawText( "SPELLを使うことができるの", 40, 340, 20, Color.WHITE);
			g.drawText( "いろいろ試してみるといいわね", 40, 360, 20, Color.WHITE);
			break;
		case Explanation1_5:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "ゲームの簡単な説明はこんな感じね", 40, 200, 20, Color.WHITE);
			g.drawText( "わかったかしら？", 40, 240, 20, Color.WHITE);
			break;

		case Explanation2_1:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "それじゃ", 40, 200, 20, Color.WHITE);
			g.drawText( "このゲームの画面構成について", 40, 220, 20, Color.WHITE);
			g.drawText( "教えるわね", 40, 240, 20, Color.WHITE);
			break;
		case Explanation2_2:
			// The layout pages share one drawing order: the backdrop at (0,0), then the bubbles,
			// then an optional highlight, then the text. The text therefore sits on top of its
			// bubble.
			g.drawPixmap(sannkou, 0, 0);
			g.drawCenterPixmap(fukidashi2, 240, 400);
			g.drawText( "これが対戦画面ね", 115, 410, 30, Color.BLACK);
			break;
		case Explanation2_3:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 150, 195);
			g.drawPixmap(fukidashi3, 400, 248);
			// 0.5秒毎に点滅させる
			if( startTime % 1.0f > 0.5f) {
				// Worked example of the blink: with startTime at 2.7, 2.7 % 1.0 is 0.7, which is
				// above 0.5, so status2 is drawn. At 2.3 the remainder is 0.3 and it is hidden, so
				// the highlight shows during the second half of each second.
				g.drawPixmap(status2, 350, 293);
			}
			g.drawText( "ここがステータス情報", 170, 226, 20, Color.BLACK);
			g.drawText( "相手のHPや自分のHPがわかるの", 170, 252, 20, Color.BLACK);
			g.drawText( "自分のHPが０になったら負けよ", 170, 278, 20, Color.BLACK);
			break;
		case Explanation2_4:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 20, 130);
			g.drawPixmap(fukidashi3, 50, 120);
			// Same half-second rule: tefuda is drawn at y 15 over the opponent's hand on this page
			// and at y 672 over the player's hand on the next.
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(tefuda, 0, 15);
			}
			g.drawText( "ここが対戦相手の手札", 40, 180, 20, Color.BLACK);
			break;
		case Explanation2_5:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 20, 568);
			g.drawPixmap(fukidashi3, 50, 625);
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(tefuda, 0, 672);
			}
			g.drawText( "ここがあなたの手札ね", 40, 600, 20, Color.BLACK);
			g.drawText( "２回タッチすると選択できるの", 40, 630, 20, Color.BLACK);
			break;
		case Explanation2_6:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 60, 190);
			g.drawPixmap(fukidashi3, 90, 250);
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(field, 0, 294);
			}
			g.drawText( "ここが場（Field）", 80, 220, 20, Color.BLACK);
			g.drawText( "同じ絵柄の札を選ぶ様にするの", 80, 246, 20, Color.BLACK);
			g.drawText( "札についてはあとで説明するね", 80, 272, 20, Color.BLACK);
			break;
		case Explanation2_7:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 60, 320);
			g.drawPixmap(fukidashi3, 90, 310);
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(kakutoku, 0, 110);
			}
			g.drawText( "ここが相手が獲得した札ね", 80, 350, 20, Color.BLACK);
			g.drawText( "どの札をとられたのか", 80, 376, 20, Color.BLACK);
			g.drawText( "ちゃんと確認した方がいいの", 80, 402, 20, Color.BLACK);
			break;
		case Explanation2_8:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 60, 375);
			g.drawPixmap(fukidashi3, 90, 435);
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(kakutoku, 0, 485);
			}
			g.drawText( "ここがあなたの獲得した札ね", 80, 400, 20, Color.BLACK);
			g.drawText( "札の点数毎に分けてあるの", 80, 426, 20, Color.BLACK);
			g.drawText( "小さな数字は獲得した枚数なの", 80, 452, 20, Color.BLACK);
			break;
		case Explanation2_9:
			g.drawPixmap(sannkou, 0, 0);
			g.drawPixmap(fukidashi2, 60, 30);
			// On this page the smaller bubble itself blinks, twice, once near the top and once
			// near the bottom. Both blink in the same phase because they share startTime.
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(fukidashi3, 90, 20);
			}
			g.drawText( "上の方にあるのは", 80, 55, 20, Color.BLACK);
			g.drawText( "対戦相手のSPELL情報や", 80, 81, 20, Color.BLACK);
			g.drawText( "現在のターン数などね", 80, 107, 20, Color.BLACK);
			g.drawPixmap(fukidashi2, 60, 665);
			if( startTime % 1.0f > 0.5f) {
				g.drawPixmap(fukidashi3, 90, 720);
			}
			g.drawText( "下の方にあるのはメニューね", 80, 697, 20, Color.BLACK);
			g.drawText( "触ってみると何かわかるの", 80, 723, 20, Color.BLACK);
			g.drawText( "対戦中いつでも確認できるの", 80, 749, 20, Color.BLACK);
			break;
		case Explanation2_10:
			// Unlike the other chapter-ending pages, this one places the portrait with y 600
			// instead of 700.
			g.drawRightBottomPixmap(ImageWarai, 480, 600);
			g.drawText( "画面構成についてはこんな感じね", 40, 200, 20, Color.WHITE);
			g.drawText( "わかったかしら？", 40, 240, 20, Color.WHITE);
			break;

		case Explanation3_1:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "それじゃ", 40, 200, 20, Color.WHITE);
			g.drawText( "一般的なこいこいのルールについて", 40, 220, 20, Color.WHITE);
			g.drawText( "教えるわね", 40, 240, 20, Color.WHITE);
			break;
		case Explanation3_2:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "こいこいは絵合わせゲームです", 40, 200, 20, Color.WHITE);
			g.drawText( "親→子→親→子→の順番で", 40, 220, 20, Color.WHITE);
			g.drawText( "進めていくのよ", 40, 240, 20, Color.WHITE);
			g.drawText( "順番がきたら配られた８枚の札から", 40, 260, 20, Color.WHITE);
			g.drawText( "１枚を選択し場に捨てます", 40, 280, 20, Color.WHITE);
			g.drawText( "同じ絵柄（月）の札が", 40, 300, 20, Color.WHITE);
			g.drawText( "場にあると獲得札になるの", 40, 320, 20, Color.WHITE);
			break;
		case Explanation3_3:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "手札を捨てたあと山から１枚めくります", 40, 200, 20, Color.WHITE);
			g.drawText( "めくった札と場にある札が合うと", 40, 220, 20, Color.WHITE);
			g.drawText( "さらに獲得札になるわ", 40, 240, 20, Color.WHITE);
			g.drawText( "獲得札に特定の役ができるとあがりね", 40, 260, 20, Color.WHITE);
			g.drawText( "最初はあがれる役が少ないけど", 40, 280, 20, Color.WHITE);
			g.drawText( "ゲームを進めていくと増えていくの", 40, 300, 20, Color.WHITE);
			g.drawText( "特殊な役もあるみたい", 40, 320, 20, Color.WHITE);
			break;
		case Explanation3_4:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "役ができてあがった場合、『こいこい』して", 40, 200, 20, Color.WHITE);
			g.drawText( "ゲームを続行することができるの", 40, 220, 20, Color.WHITE);
			g.drawText( "さらに高得点が狙えるけど", 40, 240, 20, Color.WHITE);
			g.drawText( "相手に役が出来て上がられてしまうと", 40, 260, 20, Color.WHITE);
			g.drawText( "自分の出来た役は無効になっちゃうの", 40, 280, 20, Color.WHITE);
			g.drawText( "あがった方が次の親ね", 40, 300, 20, Color.WHITE);
			g.drawText( "基本的に『親』の方が有利なの", 40, 320, 20, Color.WHITE);
			g.drawText( "できるだけ", 40, 340, 20, Color.WHITE);
			g.drawText( "親をキープするように", 40, 360, 20, Color.WHITE);
			g.drawText( "した方がいいわ", 40, 380, 20, Color.WHITE);
			break;
		case Explanation3_5:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "こいこいについてはこんな感じね", 40, 200, 20, Color.WHITE);
			g.drawText( "わかったかしら？", 40, 240, 20, Color.WHITE);
			break;

		case Explanation4_1:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "それじゃ", 40, 200, 20, Color.WHITE);
			g.drawText( "札について", 40, 220, 20, Color.WHITE);
			g.drawText( "教えるわね", 40, 240, 20, Color.WHITE);
			break;
		case Explanation4_2:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "花札は１月から１２月まで", 40, 200, 20, Color.WHITE);
			g.drawText( "月毎に４毎の札があるの", 40, 220, 20, Color.WHITE);
			g.drawText( "１月は『松（まつ）』", 40, 240, 20, Color.WHITE);
			g.drawText( "２月は『梅（うめ）』", 40, 260, 20, Color.WHITE);
			g.drawText( "３月は『桜（さくら）』", 40, 280, 20, Color.WHITE);
			g.drawText( "４月は『藤（ふじ）』", 40, 300, 20, Color.WHITE);
			g.drawText( "５月は『菖蒲（あやめ）』", 40, 320, 20, Color.WHITE);
			g.drawText( "６月は『牡丹（ぼたん）』", 40, 340, 20, Color.WHITE);
			g.drawText( "７月は『萩（はぎ）』", 40, 360, 20, Color.WHITE);
			g.drawText( "８月は『薄（すすき）』", 40, 380, 20, Color.WHITE);
			g.drawText( "９月は『菊（きく）』", 40, 400, 20, Color.WHITE);
			g.drawText( "１０月は『紅葉（もみじ）』", 40, 420, 20, Color.WHITE);
			g.drawText( "１１月は『柳（やなぎ）』", 40, 440, 20, Color.WHITE);
			g.drawText( "１２月は『桐（きり）』", 40, 460, 20, Color.WHITE);
			// The month list ends at y 460 and the total follows at 500, leaving one empty
			// 20-pixel step between them.
			g.drawText( "４枚×１２ヶ月", 40, 500, 20, Color.WHITE);
			g.drawText( "全部で４８枚になるわね", 40, 520, 20, Color.WHITE);
			break;
		case Explanation4_3:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "１１月（柳）の１点札（カス）は", 40, 200, 20, Color.WHITE);
			g.drawText( "ちょっと特殊なの", 40, 220, 20, Color.WHITE);
			// This picture comes straight from CardImage.cardList by a fixed index, while the
			// other card pages first look up the image through
			// AndroidCard.currentCard[...].imageId.
			g.drawPixmap( CardImage.cardList.get( 58), 40, 240);
			g.drawText( "は覚えないとわからないわね", 110, 320, 20, Color.WHITE);
			g.drawText( "１１月以外の月は", 40, 360, 20, Color.WHITE);
			g.drawText( "同じ柄が描いてあるので", 40, 380, 20, Color.WHITE);
			g.drawText( "わかりやすいね", 40, 400, 20, Color.WHITE);
			break;
		case Explanation4_4:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "それぞれ札には、点数があるの", 40, 200, 20, Color.WHITE);
			g.drawText( "２０点（光）、１０点（タネ）、", 40, 220, 20, Color.WHITE);
			g.drawText( "５点（短冊）、１点（カス）ね", 40, 240, 20, Color.WHITE);
			g.drawText( "札に何か描いてあれば", 40, 260, 20, Color.WHITE);
			g.drawText( "２０点か１０点か５点で", 40, 280, 20, Color.WHITE);
			g.drawText( "札に何も描いてなければ１点", 40, 300, 20, Color.WHITE);
			g.drawText( "最初は、この覚え方で十分", 40, 320, 20, Color.WHITE);
			g.drawText( "自動的に獲得した札は", 40, 340, 20, Color.WHITE);
			g.drawText( "点数毎に振り分けられるし", 40, 360, 20, Color.WHITE);
			g.drawText( "下のメニューの札で", 40, 380, 20, Color.WHITE);
			g.drawText( "確認することができるの", 40, 400, 20, Color.WHITE);
			break;
		case Explanation4_5:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "９月（菊）の１０点札（杯）は、", 40, 200, 20, Color.WHITE);
			g.drawText( "ちょっと特殊なの", 40, 220, 20, Color.WHITE);
			// The currentCard entries are read at draw time, so the picture follows whatever image
			// id AndroidCard holds for that slot at that moment. CardImage.cardList must already
			// be filled, because this screen does not load it.
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[32].imageId), 40, 240);
			g.drawText( "は覚えておいた方がいいね", 110, 320, 20, Color.WHITE);
			g.drawText( "この札は", 40, 360, 20, Color.WHITE);
			g.drawText( "１０点札にもなるし", 40, 380, 20, Color.WHITE);
			g.drawText( "１点札にもなるのよ", 40, 400, 20, Color.WHITE);
			g.drawText( "その他にもいろいろな役に", 40, 420, 20, Color.WHITE);
			g.drawText( "絡んでくるの", 40, 440, 20, Color.WHITE);
			break;
		case Explanation4_6:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "そうそう大事なことを忘れてた", 40, 200, 20, Color.WHITE);
			g.drawText( "相手の札８枚の札８枚", 40, 220, 20, Color.WHITE);
			g.drawText( "場の札８枚、山からめくる札１６枚で", 40, 240, 20, Color.WHITE);
			g.drawText( "１回の勝負に使う札は", 40, 260, 20, Color.WHITE);
			g.drawText( "最大４０枚なの", 40, 280, 20, Color.WHITE);
			g.drawText( "つまり使わない（出てこない）札が８枚ある", 40, 300, 20, Color.WHITE);
			g.drawText( "っていうのは覚えておいた方がいいね", 40, 320, 20, Color.WHITE);
			break;
		case Explanation4_7:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "札についてはこんな感じね", 40, 200, 20, Color.WHITE);
			g.drawText( "わかったかしら？", 40, 240, 20, Color.WHITE);
			break;

		case Explanation5_1:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "それじゃ", 40, 200, 20, Color.WHITE);
			g.drawText( "こいこいの役について", 40, 220, 20, Color.WHITE);
			g.drawText( "教えるね", 40, 240, 20, Color.WHITE);
			break;
		case Explanation5_2:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "基本的な役は", 40, 200, 20, Color.WHITE);
			g.drawText( "『カス』、『短冊』、『タネ』　になるわ", 40, 220, 20, Color.WHITE);
			g.drawText( "『カス』は、１点札を１０枚以上", 40, 240, 20, Color.WHITE);
			g.drawText( "『短冊』は、５点札を５枚以上", 40, 260, 20, Color.WHITE);
			g.drawText( "『タネ』は、１０点札を５枚以上", 40, 280, 20, Color.WHITE);
			g.drawText( "それぞれ集めると役になるわ", 40, 300, 20, Color.WHITE);
			g.drawText( "この役は、『こいこい』した後に", 40, 320, 20, Color.WHITE);
			g.drawText( "１枚でも新たに獲得した札が増えると", 40, 340, 20, Color.WHITE);
			g.drawText( "またあがったことになるの", 40, 360, 20, Color.WHITE);
			break;
		case Explanation5_3:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "その他の役は", 40, 200, 20, Color.WHITE);
			g.drawText( "特定の札を集めると", 40, 220, 20, Color.WHITE);
			g.drawText( "役になるものが多いわ", 40, 240, 20, Color.WHITE);
			break;
		case Explanation5_4:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "赤短は", 40, 200, 20, Color.WHITE);
			g.drawText( "松・梅・桜の５点札", 40, 220, 20, Color.WHITE);
			// Cards are laid out 70 pixels apart from x 40 (40, 110, 180) on one row at y 240,
			// with the unlock text below at y 360.
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[1].imageId), 40, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[5].imageId), 110, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[9].imageId), 180, 240);
			// The unlock message comes from Setting.cardFlag. Only when every flag tested here is
			// true does the page say all the cards are released; one false flag switches to the
			// not-yet text. Each hand page tests its own set of flag indices.
			if( Setting.cardFlag[1] && Setting.cardFlag[2] && Setting.cardFlag[4]) {
				g.drawText( "全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されてるみたい", 40, 380, 20, Color.WHITE);
			} else {
				g.drawText( "残念だけどまだ全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されていないみたい", 40, 380, 20, Color.WHITE);
			}
			break;
		case Explanation5_5:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "青短は、", 40, 200, 20, Color.WHITE);
			g.drawText( "牡丹・菊・紅葉の５点札", 40, 220, 20, Color.WHITE);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[21].imageId), 40, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[33].imageId), 110, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[37].imageId), 180, 240);
			if( Setting.cardFlag[6] && Setting.cardFlag[10] && Setting.cardFlag[12]) {
				g.drawText( "全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されているみたい", 40, 380, 20, Color.WHITE);
			} else {
				g.drawText( "残念だけど全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されていないみたい", 40, 380, 20, Color.WHITE);
			}
			break;
		case Explanation5_6:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "猪鹿蝶は、", 40, 200, 20, Color.WHITE);
			g.drawText( "萩・紅葉・牡丹の１０点札", 40, 220, 20, Color.WHITE);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[24].imageId), 40, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[36].imageId), 110, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[20].imageId), 180, 240);
			if( Setting.cardFlag[5] && Setting.cardFlag[7] && Setting.cardFlag[11]) {
				g.drawText( "全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されているみたい", 40, 380, 20, Color.WHITE);
			} else {
				g.drawText( "残念だけどまだ全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されていないみたい", 40, 380, 20, Color.WHITE);
			}
			break;
		case Explanation5_7:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "次は、三光、雨四光、四光、五光ね", 40, 200, 20, Color.WHITE);
			g.drawText( "三光は柳を除く２０点札が３枚", 40, 220, 20, Color.WHITE);
			g.drawText( "雨四光は柳を含む２０点札４枚", 40, 240, 20, Color.WHITE);
			g.drawText( "四光は柳を除く２０点札４枚", 40, 260, 20, Color.WHITE);
			g.drawText( "五光は２０点札５枚", 40, 280, 20, Color.WHITE);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[0].imageId), 40, 300);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[8].imageId), 110, 300);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[28].imageId), 180, 300);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[40].imageId), 250, 300);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[44].imageId), 320, 300);
			// All five flags must be true here. They match the five cards drawn in one row from x
			// 40 to 320 at y 300, which is why this page's text starts lower, at y 420.
			if( Setting.cardFlag[0] && Setting.cardFlag[3] && Setting.cardFlag[8] && Setting.cardFlag[13] && Setting.cardFlag[14]) {
				g.drawText( "全部札が", 40, 420, 20, Color.WHITE);
				g.drawText( "開放されているみたい", 40, 440, 20, Color.WHITE);
			} else {
				g.drawText( "残念だけど全部札が", 40, 420, 20, Color.WHITE);
				g.drawText( "開放されていないみたい", 40, 440, 20, Color.WHITE);
			}
			break;
		case Explanation5_8:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "月見で一杯は", 40, 200, 20, Color.WHITE);
			g.drawText( "薄の２０点札と菊の１０点札", 40, 220, 20, Color.WHITE);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[28].imageId), 40, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[32].imageId), 110, 240);
			if( Setting.cardFlag[8] && Setting.cardFlag[9]) {
				g.drawText( "全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されているみたい", 40, 380, 20, Color.WHITE);
			} else {
				g.drawText( "残念だけどまだ全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されていないみたい", 40, 380, 20, Color.WHITE);
			}
			break;
		case Explanation5_9:
			g.drawRightBottomPixmap(ImageFutsuu, 480, 700);
			g.drawText( "花見で一杯は", 40, 200, 20, Color.WHITE);
			g.drawText( "桜の２０点札と菊の１０点札", 40, 220, 20, Color.WHITE);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[8].imageId), 40, 240);
			g.drawPixmap( CardImage.cardList.get( AndroidCard.currentCard[32].imageId), 110, 240);
			if( Setting.cardFlag[3] && Setting.cardFlag[9]) {
				g.drawText( "全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されているみたいね", 40, 380, 20, Color.WHITE);
			} else {
				g.drawText( "残念だけどまだ全部札が", 40, 360, 20, Color.WHITE);
				g.drawText( "開放されていないみたい", 40, 380, 20, Color.WHITE);
			}
			break;
		case Explanation5_10:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "これらの他にも役はあるのだけれど", 40, 200, 20, Color.WHITE);
			g.drawText( "その辺は自分でいろいろ探してみると", 40, 220, 20, Color.WHITE);
			g.drawText( "いいかもしれないですね", 40, 240, 20, Color.WHITE);
			break;

		case ExplanationEnd:
			g.drawRightBottomPixmap(ImageWarai, 480, 700);
			g.drawText( "それでは", 40, 200, 20, Color.WHITE);
			g.drawText( "ゲームを楽しんでもらえたら", 40, 220, 20, Color.WHITE);
			g.drawText( "うれしいわ", 40, 240, 20, Color.WHITE);
			g.drawText( "がんばってね！", 40, 280, 20, Color.WHITE);
			break;

		default:
			break;
		}
	}

	/**
	 * Saves Setting through the game's file IO and stops the title music. The size check skips the
	 * stop once dispose has cleared the list.
	 */
	@Override
	public void pause() {
		Setting.save(game.getFileIO());
		if(musicList.size() > 0) musicList.get(0).stop();
	}

	/**
	 * Restarts the title track under the same guard as pause. Together the two are the only places
	 * the music is stopped or restarted after construction.
	 */
	@Override
	public void resume() {
		if(musicList.size() > 0) musicList.get(0).play();
	}

	/**
	 * Saves Setting, then releases each pixmap the constructor loaded and every sound and music
	 * entry. Both lists are cleared afterwards, so the guards in pause and resume find them empty.
	 */
	@Override
	public void dispose() {
		Setting.save(game.getFileIO());
		// ◆イメージの解放
		ImageFutsuu.dispose();
		ImageOdoroki.dispose();
		ImageWarai.dispose();
		sannkou.dispose();
		field.dispose();
		fukidashi2.dispose();
		fukidashi3.dispose();
		kakutoku.dispose();
		status2.dispose();
		tefuda.dispose();

		// ◆Androidサウンド(リソースID 0 - )
			int len = soundList.size();
			// len is read before the loop and clear runs only after it, so no entry is removed and
			// no index shifts while the sounds are being disposed.
			for (int i = 0; i < len; i++) {
				soundList.get(i).dispose();
			}
			soundList.clear();

		// ◆Androidミュージック(リソースID 0 - )
			len = musicList.size();
			// The same pattern applies to music. The title track at index 0 is disposed here, so
			// after this pause and resume find the list empty and leave it alone.
			for(int i = 0; i < len; i++) {
				musicList.get(i).dispose();
			}
			musicList.clear();
	}
}
