/*
 * Shows a grid of character chips and turns a released touch on one of them into a switch to that
 * character's screen. The constructor loads chips only for characters whose Setting flag is on,
 * stores each in a fixed grid slot, and starts looping music. update hands the touch events to
 * updateMain, which walks an else-if chain of hit rectangles, sets Setting.stage and replaces the
 * screen. present redraws the grid, the bottom row and the lock icons every frame. Several
 * characters also need Setting.getRankInt() of at least 4; below that their taps fall through and
 * drawKeyUI marks them with a key icon.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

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
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Aya;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Chen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Cirno;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Flandre;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Iku;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Koishi;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Komachi;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Medicine;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Meirin;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Momiji;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Mystia;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Patchouli;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Ran;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Reimu;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Remilia;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Rumia;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Sakuya;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Sanae;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Suika;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Suwako;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Tenshi;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Udongein;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Utsuho;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Youmu;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Yukari;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Yuyuko;

public class CharcterSelectScreen extends Screen {
    /**
     * Sum of deltaTime since construction, or since the Kourindou branch reset it; the back button
     * acts only once it is above 1.
     */
    float startTime = 0;
	/**
	 * Grid of 11 rows by 9 columns stored row by row: slot 9*i+j is row i, column j, and
	 * drawMainUI centres it at x = 48 + 48*j, y = 105 + 65*i. Slots for disabled characters, and
	 * slots never assigned, stay null and are skipped by both loops. Example: slot 22 is row 2,
	 * column 4, drawn at (240, 235).
	 */
	CharChip charList[] = new CharChip[11 * 9];
	GameState state = GameState.NoSelect;
	int selectID = 0;

	/**
	 * Sounds and music created by this screen; dispose releases every entry and empties both
	 * lists.
	 */
	public List<Sound> soundList = new ArrayList<Sound>();
	public List<Music> musicList = new ArrayList<Music>();

    //画像
    Pixmap key_icon;
    /**
     * The full-size chips (resized 2 by 2) mark the current character in the bottom row, and the
     * mini chips from the same images mark the other one.
     */
    CharChip marisaChip, aliceChip, minimarisaChip, minialiceChip;
    /**
     * Null unless Setting.isKourindou() was true when the screen was built.
     */
    CharChip rinnosukeChip;

    enum GameState {
		NoSelect,
		MainCharcterSelect,
		EnemyCharcterSelect
	}

	/**
	 * Loads every image and audio resource up front, so update and present only read fields; the
	 * music is already playing when the constructor returns.
	 */
	public CharcterSelectScreen(Game game) {
		super(game);

        {
            // This Graphics local lives only inside the brace block, which lets the same name be
            // declared again below.
            Graphics g = game.getGraphics();
            // Sets the font that drawRightText later uses for the back label.
            g.setTypeface("enclosure/setup/TanukiMagic.ttf");

            key_icon = g.newPixmap("enclosure/image/icon/icon019.png", Graphics.PixmapFormat.ARGB4444);
            marisaChip = g.newCharChip("enclosure/image/charchip/a01_marisa_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2);
            aliceChip = g.newCharChip("enclosure/image/charchip/a22_alice-s_11.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2);
            minimarisaChip = g.newCharChip("enclosure/image/charchip/a01_marisa_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4);
            minialiceChip = g.newCharChip("enclosure/image/charchip/a22_alice-s_11.png", Graphics.PixmapFormat.ARGB4444, 3, 4);
            // Loaded only when the Kourindou flag is on; drawMainUI checks the same flag before
            // drawing it.
            rinnosukeChip = Setting.isKourindou()? g.newCharChip("enclosure/image/charchip/d03_rinnosuke_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        }

        Graphics g = game.getGraphics();

		// Each slot below holds a chip only if that character's flag is on, else null. The slot
		// number fixes where the chip is drawn: slot 0 is centred at (48, 105), and the Rumia hit
		// rectangle starts at (24, 81), 24 pixels left and up, half of its 48-pixel size.
		charList[0] = Setting.isRumia()? g.newCharChip("enclosure/image/charchip/a10_rumia_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[2] = Setting.isCirno()? g.newCharChip("enclosure/image/charchip/a12_cirno_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[3] = Setting.isMeirin()? g.newCharChip("enclosure/image/charchip/a13_meirin_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[5] = Setting.isPatchouli()? g.newCharChip("enclosure/image/charchip/a15_patchouli_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[6] = Setting.isSakuya()? g.newCharChip("enclosure/image/charchip/a17_sakuya_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[7] = Setting.isRemilia()? g.newCharChip("enclosure/image/charchip/a18_remilia_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[8] = Setting.isFlandre()? g.newCharChip("enclosure/image/charchip/a19_flandre_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;

		// Slot 10 is row 1, column 1, centred at (96, 170).
		charList[10] = Setting.isChen()? g.newCharChip("enclosure/image/charchip/a21_chen_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;

		charList[14] = Setting.isYoumu()? g.newCharChip("enclosure/image/charchip/a28_youmu_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[15] = Setting.isYuyuko()? g.newCharChip("enclosure/image/charchip/a30_yuyuko_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[16] = Setting.isRan()? g.newCharChip("enclosure/image/charchip/a31_ran_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[17] = Setting.isYukari()? g.newCharChip("enclosure/image/charchip/a32_yukari_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;

		charList[19] = Setting.isMystia()? g.newCharChip("enclosure/image/charchip/a34_mystia_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
		charList[22] = Setting.isUdonge()? g.newCharChip("enclosure/image/charchip/a37_udonge_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        // Slot 28 is row 3, column 1, centred at (96, 300); the Suika hit rectangle starts at (72,
        // 276).
        charList[28] = Setting.isSuika()? g.newCharChip("enclosure/image/charchip/c00_suika_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[30] = Setting.isIku()? g.newCharChip("enclosure/image/charchip/c01_iku_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[31] = Setting.isTenshi()? g.newCharChip("enclosure/image/charchip/c02_tenshi_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[35] = Setting.isReimu()? g.newCharChip("enclosure/image/charchip/a00_reimu_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[36] = Setting.isMedicine()? g.newCharChip("enclosure/image/charchip/a42_medicine-f_11.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[38] = Setting.isKomachi()? g.newCharChip("enclosure/image/charchip/a45_komachi_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[42] = Setting.isAya()? g.newCharChip("enclosure/image/charchip/a50_aya-f_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[48] = Setting.isMomiji()? g.newCharChip("enclosure/image/charchip/a64_momiji_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[49] = Setting.isSanae()? g.newCharChip("enclosure/image/charchip/a65_sanae_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[51] = Setting.isSuwako()? g.newCharChip("enclosure/image/charchip/a67_suwako_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        // Slots 60 and 61 are the last ones used: row 6, columns 6 and 7, centred at (336, 495)
        // and (384, 495).
        charList[60] = Setting.isUtsuho()? g.newCharChip("enclosure/image/charchip/a76_utsuho_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;
        charList[61] = Setting.isKoishi()? g.newCharChip("enclosure/image/charchip/a77_koishi_01.png", Graphics.PixmapFormat.ARGB4444, 3, 4).resize(2, 2): null;

        // Walks all 99 slots in the same row-by-row order that drawMainUI uses, touching only the
        // non-null chips.
        for (int i = 0; i < 11; i++) {
			for (int j = 0; j < 9; j++) {
				if (charList[9 * i + j] != null) {
					charList[9 * i + j].setRandomStatus(true);
				}
			}
		}

		soundList.add(game.getAudio().newSound("enclosure/sound/bgm_coinin_1.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));
		// Only musicList entry 0 is ever played, stopped or resumed; it loops at the volume stored
		// in Setting.
		musicList.add(game.getAudio().newMusic("enclosure/bgm/field.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
		musicList.get(0).play();
	}

	/**
	 * Fetches this frame's input from the game and hands the touch list, together with deltaTime,
	 * to updateMain.
	 */
	@Override
	public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        updateMain(touchEvents, deltaTime);
	}

    private void updateMain(List<Input.TouchEvent> touchEvents, float deltaTime){
        // Time is added even on frames with no touches, so the back button becomes active after 1
        // unit of deltaTime whether or not the user touches.
        startTime += deltaTime;
        int len = touchEvents.size();

        // Events are handled in list order, and every matching branch returns, so at most one
        // action runs per frame and later events in the same list are dropped.
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            // タッチを離したとき
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                //香霖堂
                if (Setting.isKourindou() && LPointXY.inBounds(event.x, event.y, 16 * 12, 184 * 4, 3 * 16, 3 * 16)) {
                    // Only this branch resets the timer before leaving.
                    startTime = 0;
                    game.setScreen(new KourindouScreen(game));
                    return;
                }
                //ルーミア
                else if (Setting.isRumia() && LPointXY.inBounds(event.x, event.y, 24, 81, 3 * 16, 3 * 16)) {
                    // Setting.stage is assigned before the next screen is constructed, so it
                    // already holds the new value while that constructor runs. Stage numbers do
                    // not follow slot order: Rumia 0, Cirno 1, Chen 2, Udonge 3.
                    Setting.stage = 0;
                    game.setScreen(new Rumia(game));
                    return;
                }
                //チルノ
                else if (Setting.isCirno() && LPointXY.inBounds(event.x, event.y, 120, 81, 3 * 16, 3 * 16)) {
                    Setting.stage = 1;
                    game.setScreen(new Cirno(game));
                    return;
                }
                //美鈴
                else if (Setting.isMeirin() && LPointXY.inBounds(event.x, event.y, 168, 81, 3 * 16, 3 * 16)) {
                    Setting.stage = 6;
                    game.setScreen(new Meirin(game));
                    return;
                }
                //パチュリー
                else if (Setting.isPatchouli() && LPointXY.inBounds(event.x, event.y, 264, 81, 3 * 16, 3 * 16)) {
                    Setting.stage = 7;
                    game.setScreen(new Patchouli(game));
                    return;
                }
                //咲夜
                else if (Setting.isSakuya() && LPointXY.inBounds(event.x, event.y, 312, 81, 3 * 16, 3 * 16)) {
                    Setting.stage = 9;
                    game.setScreen(new Sakuya(game));
                    return;
                }
                //レミリア
                else if (Setting.isRemilia() && Setting.getRankInt() >= 4 && LPointXY
                        .inBounds(event.x, event.y, 360, 81, 3 * 16, 3 * 16)) {
                    // Rank-gated entry: when getRankInt() is below 4 the condition is false, so
                    // the tap falls through to the later branches instead of opening this
                    // character, and drawKeyUI puts a key icon at the same (360, 81).
                    Setting.stage = 22;
                    game.setScreen(new Remilia(game));
                    return;
                }
                //フランドール
                else if (Setting.isFlandre() && Setting.getRankInt() >= 4 && LPointXY
                        .inBounds(event.x, event.y, 408, 81, 3 * 16, 3 * 16)) {
                    Setting.stage = 24;
                    game.setScreen(new Flandre(game));
                    return;
                }
                //橙
                else if (Setting.isChen() && LPointXY.inBounds(event.x, event.y, 72, 81, 3 * 16, 113)) {
                    // Chen's rectangle starts at y 81 and is 113 high rather than 48, reaching y
                    // 194, so it spans the top row as well as the chip centred at (96, 170).
                    Setting.stage = 2;
                    game.setScreen(new Chen(game));
                    return;
                }
                //妖夢
                else if (Setting.isYoumu() && LPointXY
                        .inBounds(event.x, event.y, 264, 81, 3 * 16, 113)) {
                    // Youmu's rectangle starts at (264, 81) with width 48, the same as
                    // Patchouli's, and is 113 high; Patchouli's branch comes first, so when
                    // Patchouli is enabled a tap in their shared area opens Patchouli.
                    Setting.stage = 15;
                    game.setScreen(new Youmu(game));
                    return;
                }
                //幽々子
                else if (Setting.isYuyuko() && Setting.getRankInt() >= 4 && LPointXY
                        .inBounds(event.x, event.y, 312, 146, 3 * 16, 3 * 16)) {
                    Setting.stage = 16;
                    game.setScreen(new Yuyuko(game));
                    return;
                }
                //藍
                else if (Setting.isRan() && LPointXY.inBounds(event.x, event.y, 360, 146, 3 * 16, 3 * 16)) {
                    Setting.stage = 13;
                    game.setScreen(new Ran(game));
                    return;
                }
                //紫
                else if (Setting.isYukari() && Setting.getRankInt() >= 4 && LPointXY
                        .inBounds(event.x, event.y, 408, 146, 3 * 16, 3 * 16)) {
                    Setting.stage = 14;
                    game.setScreen(new Yukari(game));
                    return;
                }

                //ミスティア
                else if (Setting.isMystia() && LPointXY.inBounds(event.x, event.y, 72, 211, 3 * 16, 3 * 16)) {
                    Setting.stage = 4;
                    game.setScreen(new Mystia(game));
                    return;
                }
                //鈴仙
                else if (Setting.isUdonge() && LPointXY
                        .inBounds(event.x, event.y, 216, 211, 3 * 16, 3 * 16)) {
                    Setting.stage = 3;
                    game.setScreen(new Udongein(game));
                    return;
                }

                //萃香
                else if (Setting.isSuika() && Setting.getRankInt() >= 4 && LPointXY.inBounds(event.x, event.y, 72, 276, 3 * 16, 3 * 16)) {
                    Setting.stage = 17;
                    game.setScreen(new Suika(game));
                    return;
                }

                //衣玖
                else if(Setting.isIku() && Setting.getRankInt() >= 4 && LPointXY.inBounds(event.x, event.y, 168, 276, 3 * 16, 3 * 16)){
                    Setting.stage = 18;
                    game.setScreen(new Iku(game));
                    return;
                }

                //天子
                else if(Setting.isTenshi() && Setting.getRankInt() >= 4 && LPointXY.inBounds(event.x, event.y, 216, 276, 3 * 16, 3 * 16)){
                    Setting.stage = 19;
                    game.setScreen(new Tenshi(game));
                    return;
                }
                //霊夢
                else if(Setting.isReimu() && Setting.getRankInt() >= 4 && LPointXY.inBounds(event.x, event.y, 408, 276, 3 * 16, 3 * 16)){
                    // Reimu sits in slot 35, centred at (432, 300); the rectangle and the key icon
                    // both start at (408, 276).
                    Setting.stage = 21;
                    game.setScreen(new Reimu(game));
                    return;
                }

                //メディスン
                else if (Setting.isMedicine() && LPointXY.inBounds(event.x, event.y, 24, 341, 3 * 16, 3 * 16)) {
                    Setting.stage = 8;
                    game.setScreen(new Medicine(game));
                    return;
                }
                //小町
                else if (Setting.isKomachi() && LPointXY
                        .inBounds(event.x, event.y, 120, 341, 3 * 16, 3 * 16)) {
                    Setting.stage = 5;
                    game.setScreen(new Komachi(game));
                    return;
                }
                //文
                else if (Setting.isAya() && LPointXY
                        .inBounds(event.x, event.y, 312, 341, 3 * 16, 3 * 16)) {
                    Setting.stage = 12;
                    game.setScreen(new Aya(game));
                    return;
                }
                //椛
                else if (Setting.isMomiji() && LPointXY
                        .inBounds(event.x, event.y, 168, 406, 3 * 16, 3 * 16)) {
                    Setting.stage = 10;
                    game.setScreen(new Momiji(game));
                    return;
                }

                //早苗
                else if(Setting.isSanae() && Setting.getRankInt() >= 4 && LPointXY.inBounds(event.x, event.y, 216, 406, 3 * 16, 3 * 16)){
                    Setting.stage = 20;
                    game.setScreen(new Sanae(game));
                    return;
                }
                //諏訪子
                else if(Setting.isSuwako() && Setting.getRankInt() >= 4 && LPointXY.inBounds(event.x, event.y, 312, 406, 3 * 16, 3 * 16)){
                    Setting.stage = 23;
                    game.setScreen(new Suwako(game));
                    return;
                }

                //空
                else if (Setting.isUtsuho() && LPointXY
                        .inBounds(event.x, event.y, 312, 471, 3 * 16, 3 * 16)) {
                    // Utsuho is slot 60 and uses stage 11.
                    Setting.stage = 11;
                    game.setScreen(new Utsuho(game));
                    return;
                }

                //こいし
                else if (Setting.isKoishi() && LPointXY
                        .inBounds(event.x, event.y, 360, 471, 3 * 16, 3 * 16)) {
                    // Koishi uses stage 100 rather than the next number after 24.
                    Setting.stage = 100;
                    game.setScreen(new Koishi(game));
                    return;
                }

                else if (LPointXY.inBounds(event.x, event.y, 16 * 3, 16 * 46, 3 * 16, 3 * 16)) {
                    // Active whatever the Setting flags say; its rectangle (48, 736, 48, 48)
                    // surrounds the large chip drawn at (72, 760).
                    game.setScreen(new MarisaHouseScreen(game));
                    return;
                //アリス
                } else if (Setting.isArice() && LPointXY.inBounds(event.x, event.y, 84, 16 * 46, 3 * 16, 3 * 16)) {
                    // Toggles the current character: MARISA becomes ALICE, and ALICE or any other
                    // value becomes MARISA. This rectangle starts at x 84, inside the house
                    // rectangle that ends at x 96, and the house branch is checked first.
                    Setting.charctorNo = Setting.charctorNo == Setting.MARISA? Setting.ALICE: Setting.MARISA;
                    return;

                //戻る
                } else if (LPointXY.inBounds(event.x, event.y, 400, 760, 40, 40)) {
                    // 画面表示直後のタッチは無視する
                    if(startTime  > 1) {
                        game.setScreen(new MainMenuScreen(game));
                    }
                    // Returns in both cases, so an early tap here is consumed and also ends
                    // handling of this frame's events.
                    return;
                }
            }
        }
    }

    /**
     * Draws the grid and bottom row first, then the lock icons on top of them.
     */
    @Override
	public void present(float deltaTime) {
        drawMainUI(deltaTime);
        drawKeyUI(deltaTime);
    }

    private void drawMainUI(float deltaTime){
        Graphics g = game.getGraphics();
        // Clears to opaque black each frame, so nothing from the previous frame remains.
        g.clear(0xFF000000);

        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 9; j++) {
                if (charList[9 * i + j] != null) {
                    // Same layout as charList: column j steps 48 pixels from x 48 and row i steps
                    // 65 pixels from y 105, so slot 61 (row 6, column 7) lands at (384, 495).
                    g.drawCenterCharChip(charList[9 * i + j], deltaTime, 16 * 3 + j * 16 * 3, 105 + i * 65);
                }
            }
        }

        {
            // In both branches the mini chip is drawn first at x 108 and the large chip last at x
            // 72, so the large one is on top. The mini Alice appears only when Alice is unlocked,
            // while the other branch draws both chips without that check.
            if(Setting.charctorNo == Setting.MARISA) {
                if (Setting.isArice()) {
                    g.drawCenterCharChip(minialiceChip, deltaTime, 108, 760);
                }
                g.drawCenterCharChip(marisaChip, deltaTime, 72, 760);
            }else{
                g.drawCenterCharChip(minimarisaChip, deltaTime, 108, 760);
                g.drawCenterCharChip(aliceChip, deltaTime, 72, 760);
            }

            if(Setting.isKourindou()){
                // Centred at (216, 760), the middle of the Kourindou hit rectangle that starts at
                // (192, 736).
                g.drawCenterCharChip(rinnosukeChip, deltaTime, 216, 760);
            }
        }
        // Right-aligned at x 450, 10 pixels past the right edge of the back rectangle (400 + 40);
        // y 780 is that rectangle's vertical middle (760 + 20).
        g.drawRightText("戻る", 400 + 50, 760 + 20, 30, 0xFFFFFFFF);
    }

    /**
     * Draws a key icon for each enabled character that still needs rank 4, at the point where its
     * touch rectangle starts rather than at the chip centre.
     */
    private void drawKeyUI(float deltaTime){
        Graphics g = game.getGraphics();

        {
            // レミリア
            if (Setting.isRemilia() && Setting.getRankInt() < 4) {
                // A rank below 4 here is exactly the case in which updateMain's branch for this
                // character is false.
                g.drawCenterPixmap(key_icon, 360, 81);
            }

            // フランドール
            if (Setting.isFlandre() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 408, 81);
            }

            // 幽々子
            if (Setting.isYuyuko() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 312, 146);
            }

            // 紫
            if (Setting.isYukari() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 408, 146);
            }

            // 萃香
            if (Setting.isSuika() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 72, 276);
            }

            // 衣玖
            if (Setting.isIku() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 168, 276);
            }

            // 天子
            if (Setting.isTenshi() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 216, 276);
            }

            // 霊夢
            if (Setting.isReimu() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 408, 276);
            }

            // 早苗
            if (Setting.isSanae() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 216, 406);
            }

            // 諏訪子
            if (Setting.isSuwako() && Setting.getRankInt() < 4) {
                g.drawCenterPixmap(key_icon, 312, 406);
            }
        }
    }

	@Override
	public void pause() {
        // Settings are written out whenever the screen is paused, as well as in dispose.
        Setting.save(game.getFileIO());
		// The size check makes this do nothing once dispose has emptied the list.
		if (musicList.size() > 0) musicList.get(0).stop();
	}

	@Override
	public void resume() {
		// Restarts entry 0 if it still exists; after dispose the list is empty and nothing plays.
		if (musicList.size() > 0) musicList.get(0).play();
	}

	@Override
	public void dispose() {
        // Saves before releasing audio; each Sound and Music is then disposed and the lists
        // cleared, so pause and resume find nothing to act on.
        Setting.save(game.getFileIO());

		for (int i = 0, len = soundList.size(); i < len; i++) {
			soundList.get(i).dispose();
		}
		soundList.clear();

		for (int i = 0, len = musicList.size(); i < len; i++) {
			musicList.get(i).dispose();
		}
		musicList.clear();
	}
}
