/*
 * Runs one koikoi-style card match against a computer opponent. update() and present() switch on
 * the outer GameState. While the state is Running, statusChange() moves the match phase held in
 * AF.FF forward frame by frame, and drawWorld() draws the view for that same phase. Phases pass
 * work to each other through shared fields: total is a per-phase timer, statusf lets a phase do
 * its entry work once, SF and fieldSelect carry the card in play and its matching field slots, and
 * damege and recovery are drained over several frames during clearing. Lives, parent role and turn
 * counts are saved through Setting when cards are dealt and after clearing, so the constructor can
 * resume a match in progress.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jp.gr.java_conf.poponta009.framework.CharChip;
import jp.gr.java_conf.poponta009.framework.EmotionChip;
import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.framework.Input.TouchEvent;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.CharcterSelectScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.EndingScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.MainMenuScreen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.Setting;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidField.FieldFormat;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.WiningHandType.WiningHand;

/**
 * Subclasses must assign the enemy portraits, cut-in, lose image and heart before the first
 * present() and before dispose(), because the drawing code and dispose() use them without checks.
 * The empty protected methods at the end are the extension points for spells and special rules.
 */
public abstract class GameScreen extends Screen {

	Pixmap atari;
	/**
	 * Indexed by card and sized AndroidCard.CARDMAX. It is filled with None at INITIAL and on
	 * every SHUFFLE. This class only resets it, so marking cards Enemy or Oneself is left to
	 * subclasses.
	 */
	public CardState[] cardState = new CardState[AndroidCard.CARDMAX];
	enum CardState {
		None, Enemy, Oneself,
	}
	/**
	 * Seconds spent in the current phase. Almost every transition sets it back to 0, so each
	 * phase's threshold (0.3, 0.5, 1.0 s and so on) counts from that phase's own start.
	 * updateReady also uses it for the 5-second title timeout.
	 */
	float total = 0;
	/**
	 * One-shot entry flag. A phase that sees it true does its setup once and clears it, and the
	 * code that moves to the next phase sets it true again. If a new transition forgets to set it,
	 * the next phase skips its setup.
	 */
	boolean statusf = true;
	enum GameState {
		Ready, Running, Card, Role, Status, Command
	}
	/**
	 * Outer screen mode. Card, Role, Status and Command are overlays opened from the Running
	 * bottom bar. The first three go back to Running on any touch.
	 */
	GameState state = GameState.Ready;

	/**
	 * Holds the hands, the field, the talon, the captured piles and the current phase AF.FF.
	 * statusChange and drawWorld both switch on AF.FF, so the two must stay in step.
	 */
	AndroidField AF = new AndroidField();
	AndroidAI.LevelType level = AndroidAI.LevelType.Easy;
	/**
	 * The play waiting to happen. select is the card id, field is the target slot, and point 0
	 * means no field card matches. It is replaced with a new SelectField after each play, so
	 * drawTalonCard and drawPileCard stop drawing the card.
	 */
	SelectField SF = new SelectField();
	int selectItemID = -1;
	/**
	 * Hand slot highlighted by the first tap in SELF_SELECT1, or -1 when none is highlighted. A
	 * second tap on the same slot confirms the choice.
	 */
	int select = -1;
	/**
	 * A card id rather than a hand slot. It is the card taken from the hand through
	 * oneselfSelectCard, or the card drawn from the talon through getNextCard.
	 */
	int selectCard = -1;
	/**
	 * Set to 0 or 1 at random in DETERMINATION1. The player becomes parent when the tapped card
	 * position (selectParent's 0 or 1) equals this value.
	 */
	int oyakime = 0; // 親決めでどのカードなのかを保持する
	boolean end = false;
	/**
	 * Set when the enemy declares koikoi or after an enemy omikuji, and cleared on SHUFFLE.
	 * drawEnemyName shows it as a banner.
	 */
	boolean koikoi = false;

	/**
	 * Counts rounds dealt while the enemy is parent. PARENT_FIRST sets it to 0 on a player-parent
	 * round and adds one on each enemy-parent round. It is saved to Setting and drawn after 親:
	 * only while the enemy is parent.
	 */
	protected int continuation = 0;
	int damege = 0;
	int recovery = 0;
	boolean fushigi = false;
	/**
	 * Up to three field slots that match the card in play, padded with -1. [0] == -1 means no
	 * match, [1] == -1 one match, [2] == -1 two matches (the player must choose), and otherwise
	 * three matches, which are all taken.
	 */
	int[] fieldSelect = new int[3];
	/**
	 * Turns in the current round. It is reset on SHUFFLE and goes up at the start of each side's
	 * turn. heroEffect indexes its table with tarn - 1, and item bonuses scale with 17 - tarn.
	 * totalTarn keeps counting across rounds and is saved.
	 */
	int tarn = 0;
	int totalTarn = 0;
	boolean spellExecution = false;
	/**
	 * Result of selectParent: 0 for the left card, 1 for the right card, 2 for the return button,
	 * and -1 when nothing was hit.
	 */
	int selectParentID = -1;
	/**
	 * When true, the enemy's koikoi answer is ignored and the player's judgment always goes
	 * straight to clearing. Only subclasses change it.
	 */
	boolean koikoiKinshi = false;
	/**
	 * When true, the player keeps the parent role after winning a round. When false,
	 * SELF_CLEARING3 flips a coin and may give the role to the enemy.
	 */
	protected boolean parent = true;
	/**
	 * When true, an enemy win goes through ENEMY_OMIKUJI1 and ENEMY_OMIKUJI2 before clearing,
	 * instead of clearing directly.
	 */
	protected boolean omikuji = false;
	/**
	 * Taps on the surrender button during one visit to the Command overlay. The third tap forces
	 * LOSE1. A value above 2 also withholds experience and shows the tension message on the lose
	 * screen.
	 */
	protected int giveupCount = 0;

	protected AndroidAI.FaceType fType = AndroidAI.FaceType.Futsuu;
	Random rnd = new Random();
	int oldStage = 0;
	int exp = 0;
	/**
	 * Show which categories the currently flagged items cover. They are recomputed when the
	 * command button is pressed or an item is toggled, and drawCommandUI shows one label for each
	 * true flag.
	 */
	boolean attakFlag = false;
	boolean defenceFlag = false;
	boolean recoverFlag = false;
	boolean fieldFlag = false;
	boolean statusFlag = false;
	/**
	 * Item bonuses stored in thousandths. heroEffect and enemyEffect divide them by 1000 and round
	 * to two decimals before adding them to a hand's multiplier, so 700 becomes +0.70.
	 */
	int attackPoint = 0;
	int defencePoint = 0;
	int recoverPoint = 0;
	int fieldPoint = 0;
	int statusPoint = 0;
	int[] oneselfTension = new int[5];
	int[] enemyTension = new int[5];
	/**
	 * Controls drawFieldSelectCard. When it is false, no matching-slot hints are drawn.
	 */
	boolean supportFlag = true;
	/**
	 * Item indices into AndroidItem.attributeItem for which Setting.isItemCount is true. It is
	 * rebuilt on SHUFFLE and at the start of each player turn, so items that are used up drop out.
	 * Command-screen box k maps to itemList.get(k).
	 */
	protected List<Integer> itemList = new ArrayList<Integer>();
	/**
	 * Filled in the constructor in a fixed order that other code indexes directly: 0 is the card
	 * sound, 1 the click, 2 the recovery sound and 5 the cut-in hit. Adding or reordering entries
	 * shifts these indexes.
	 */
	protected List<Sound> soundList = new ArrayList<Sound>();
	/**
	 * Index 0 is the battle track, 1 the win track and 2 the lose track, in the order musicLoad
	 * adds them. pause and resume choose a track by phase using these indexes.
	 */
	protected List<Music> musicList = new ArrayList<Music>();

	Pixmap icon009;
	Pixmap icon018;
	Pixmap icon020;
	Pixmap icon024;
	Pixmap icon029;
	Pixmap icon030;
	/**
	 * Emotion sprite sheet shared by drawFace and drawCommandUI. Each draw first calls setNo to
	 * pick the frame, and present advances the animation every frame through setDelta.
	 */
	EmotionChip enemyEmotion1;

	// ___________________画像関連

	Pixmap acquisition1;
	Pixmap acquisition2;

	Pixmap oya;
	Pixmap ko;
	Pixmap vs;
	protected Pixmap fukidashi;
	Pixmap spell;
	protected Pixmap enemyCutIn;
	protected Pixmap enemyImage;
	protected Pixmap enemyImageAkire;
	protected Pixmap enemyImageFutsuu;
	protected Pixmap enemyImageIkari;
	protected Pixmap enemyImageNaki;
	protected Pixmap enemyImageOdoroki;
	protected Pixmap enemyImageTokushu1;
	protected Pixmap enemyImageWarai;
	protected Pixmap enemyLose;
	protected Pixmap heart;
	/**
	 * Animated sprite drawn over each field slot that matches the card in play.
	 */
	CharChip fairyChip;

	protected Character oneself;
	protected Character enemy;
	protected Pixmap oneselfImage;
	protected Pixmap oneselfLose;

	/**
	 * Result of Setting.setNextStage() when the game ends. It is null until then, so the win and
	 * lose views check it before reading rankF, cardF and card.
	 */
	StageInformation SI;

	/**
	 * Created after the characters and level are read from Setting, and shares the same
	 * AndroidField AF as the screen.
	 */
	AndroidAI AI;

	/**
	 * Loads the shared images and sounds. It then either starts a new match (AF.FF INITIAL) or,
	 * when Setting.getMiddleFlag() reports an interrupted match, restores lives, total turns,
	 * continuation and parent role and starts at SHUFFLE with battle music playing.
	 */
	public GameScreen(Game game) {
		super(game);
		Graphics g = game.getGraphics();
		g.setTypeface("enclosure/setup/TanukiMagic.ttf");
		icon009 = g.newPixmap("enclosure/image/icon/icon009.png",
				PixmapFormat.ARGB4444);
		icon018 = g.newPixmap("enclosure/image/icon/icon018.png",
				PixmapFormat.ARGB4444);
		icon020 = g.newPixmap("enclosure/image/icon/icon020.png",
				PixmapFormat.ARGB4444);
		icon024 = g.newPixmap("enclosure/image/icon/icon024.png",
				PixmapFormat.ARGB4444);
		icon029 = g.newPixmap("enclosure/image/icon/icon029.png",
				PixmapFormat.ARGB4444);
		icon030 = g.newPixmap("enclosure/image/icon/icon030.png",
				PixmapFormat.ARGB4444);
		enemyEmotion1 = g.newEmotionChip(
				"enclosure/image/charchip/pipo-emotionset.png",
				PixmapFormat.ARGB4444, 30, 18, 7);
		acquisition1 = g.newPixmap("enclosure/image/acquisition1.png",
				PixmapFormat.ARGB4444);
		acquisition2 = g.newPixmap("enclosure/image/acquisition2.png",
				PixmapFormat.ARGB4444);

		oya = g.newPixmap("enclosure/image/card/oya.png", PixmapFormat.ARGB4444);
		ko = g.newPixmap("enclosure/image/card/ko.png", PixmapFormat.ARGB4444);
		vs = g
				.newPixmap("enclosure/image/vs.png", PixmapFormat.ARGB4444);
		fukidashi = g.newPixmap("enclosure/image/fukidashi.png",
				PixmapFormat.ARGB4444);
		spell = g.newPixmap("enclosure/image/spell.png", PixmapFormat.ARGB4444);
		fairyChip = g.newCharChip("enclosure/image/charchip/g00_fairy-b_01.png",
				PixmapFormat.ARGB4444, 3, 4);

		// Must run before the resume branch below, which plays musicList.get(0).
		musicLoad();

		total = 0;
		oneself = Setting.getOneselfCharacter();
		enemy = Setting.getEnemyCharacter();
		oneselfTension = Setting.getAllTension();

		AF.FF = FieldFormat.INITIAL;
		AF.setOyaken(false);
		AF.initial();
		attackPoint = 0;
		defencePoint = 0;
		recoverPoint = 0;
		fieldPoint = 0;
		statusPoint = 0;

		// A saved match resumes at SHUFFLE, which skips the VS screen and the parent decision and
		// deals a new round.
		if (Setting.getMiddleFlag()) {
			oneself.life = Setting.getSelfLife();
			enemy.life = Setting.getEnemyLife();
			totalTarn = Setting.getTotalTarn();
			continuation = Setting.getContinuation();
			AF.setOyaken(Setting.getParentFlag());
			AF.FF = FieldFormat.SHUFFLE;
			musicList.get(0).play();
		}

		level = Setting.getLevel();
		// The player's portraits follow the selected character number. Any value other than
		// Setting.MARISA uses the other image set.
		if (Setting.charctorNo == Setting.MARISA) {
			oneselfImage = g.newPixmap("enclosure/image/character/Marisa/tachie.png",
					PixmapFormat.ARGB4444);
			oneselfLose = g.newPixmap("enclosure/image/character/Marisa/lose.png",
					PixmapFormat.ARGB4444);
		} else {
			oneselfImage = g.newPixmap("enclosure/image/character/Alice/tachie.png",
					PixmapFormat.ARGB4444);
			oneselfLose = g.newPixmap("enclosure/image/character/Alice/lose.png",
					PixmapFormat.ARGB4444);
		}

		AI = new AndroidAI(AF, oneself, enemy, level);
		// Keep this order, because other methods fetch these sounds by index.
		soundList.add(game.getAudio().newSound("enclosure/sound/fuda.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_recovery.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_te.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/se_get_1.ogg"));
		soundList.add(game.getAudio().newSound("enclosure/sound/tm2_metalhit001.ogg"));

	}

	/**
	 * Sends one frame to the handler for the outer state. Only Running moves the match forward.
	 * The overlays wait for a touch, and Command handles item and surrender input.
	 */
	@Override
	public void update(float deltaTime) {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		switch (state) {
		case Ready:
			updateReady(touchEvents, deltaTime);
			break;
		case Running:
			updateRunning(touchEvents, deltaTime);
			break;
		case Command:
			updateCommand(touchEvents);
			break;
		case Card:
			updateCard(touchEvents);
			break;
		case Role:
			updateRole(touchEvents);
			break;
		case Status:
			updateStatus(touchEvents);
			break;
		}
	}

	/**
	 * Protected so that subclasses can load other tracks. The rest of the class still assumes
	 * index 0 loops during play and indexes 1 and 2 are the win and lose tracks.
	 */
	protected void musicLoad() {
		musicList.add(game.getAudio().newMusic("enclosure/bgm/battle.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/win.mp3"));
		musicList.add(game.getAudio().newMusic("enclosure/bgm/lose.mp3"));
		musicList.get(0).setLooping(true);
		musicList.get(0).setVolume(Setting.getVolume());
	}

	/**
	 * Any TOUCH_UP anywhere on the 480×800 screen skips the title. Without a touch it advances
	 * after 5 seconds.
	 */
	private void updateReady(List<TouchEvent> touchEvents, float deltaTime) {
		total += deltaTime;
		if (touchEvents.size() > 0) {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				if (event.type == TouchEvent.TOUCH_UP)
					if (LPointXY.inBounds(event.x, event.y, 0, 0, 480, 800)) {
						state = GameState.Running;
					}
			}
		}
		// total is not reset here. INITIAL sets it to 0 on the first Running frame, so the VS
		// timer starts from zero.
		if (total > 5) {
			state = GameState.Running;
		}
	}

	/**
	 * Any touch event, not only TOUCH_UP, returns to Running. updateCard and updateStatus follow
	 * the same rule.
	 */
	private void updateRole(List<TouchEvent> touchEvents) {
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	private void updateCard(List<TouchEvent> touchEvents) {
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	private void updateStatus(List<TouchEvent> touchEvents) {
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	/**
	 * 画面がRunningの時に動くステータスの変化システム
	 * 
	 * @param touchEvents
	 */
	protected void statusChange(List<TouchEvent> touchEvents, float deltaTime) {
		// Called once per frame from updateRunning. Each case handles one phase of AF.FF. Timed
		// phases add deltaTime to total and advance once a threshold is reached, and interactive
		// phases poll the touch events instead.
		int len = 0;
		switch (AF.FF) {

		// Lasts one frame only. It clears card ownership and the timer before the 3-second VS
		// screen.
		case INITIAL:
			AF.FF = FieldFormat.VS;
			total = 0;
			Arrays.fill(cardState, CardState.None);
			break;

		case VS:
			total += deltaTime;
			if (total >= 3.0) {
				continuation = 0;
				AF.FF = FieldFormat.DETERMINATION1;
				statusf = false;
				total = 0;
				fType = AI.getOpeningFeeling();
			}
			break;

		case DETERMINATION1:
			// Both cards stay face down (drawDeterminationHide) until the player taps one in
			// DETERMINATION2.
			oyakime = rnd.nextInt(2);
			statusf = false;
			total = 0;
			AF.FF = FieldFormat.DETERMINATION2;
			break;

		case DETERMINATION2:
			// Polled every frame. Without a tap, selectParent returns -1 and the phase stays as it
			// is.
			selectParentID = selectParent(touchEvents);
			if (selectParentID == 2) {
				soundList.get(1).play(Setting.getSEVol());
				// return leaves statusChange at once because this screen is being replaced.
				// Nothing is saved on this path.
				game.setScreen(new CharcterSelectScreen(game));
				return;
			} else if (selectParentID == 0) {
				AF.FF = FieldFormat.DETERMINATION3;
				// Worked cases: tapping the left card (0) when oyakime is 0 sets oyaken true, so
				// the player is parent. Tapping it when oyakime is 1 sets oyaken false. The
				// right-card branch below is the mirror image.
				if (oyakime == 0) {
					AF.setOyaken(true);
				} else {
					AF.setOyaken(false);
				}
				total = 0;
				statusf = true;
			} else if (selectParentID == 1) {
				AF.FF = FieldFormat.DETERMINATION3;
				if (oyakime == 0) {
					AF.setOyaken(false);
				} else {
					AF.setOyaken(true);
				}
				total = 0;
				statusf = true;
			}
			// Saves the decided parent role and sets the middle flag, so an interruption from here
			// on resumes at SHUFFLE instead of repeating the decision.
			if (selectParentID == 0 || selectParentID == 1) {
				Setting.setSelfLife(oneself.life);
				Setting.setEnemyLife(enemy.life);
				Setting.setMiddleFlag(true);
				Setting.setParentFlag(AF.oyaken);
				Setting.setTotalTarn(totalTarn);
				Setting.setContinuation(continuation);
				Setting.setYuyukoCount(getYuyukoCount());
				Setting.setYuyukoFlag(istYuyukoSpell());
				Setting.save(game.getFileIO());
			}
			
			break;

		case DETERMINATION3:
			total += deltaTime;
			// Shows the revealed cards for 2 seconds, then dealing starts and the battle music
			// begins.
			if (total >= 2.0) {
				AF.FF = FieldFormat.SHUFFLE;
				total = 0;
				statusf = true;
				musicList.get(0).play();
			}
			break;

		case SHUFFLE:
			total += deltaTime;
			// Round setup runs once: it resets the round flags and item bonuses, reshuffles,
			// rebuilds itemList, lets generationRandam adjust the round, and saves the snapshot
			// the constructor resumes from.
			if (statusf) {
				statusf = false;
				end = false;
				koikoi = false;
				fushigi = false;
				tarn = 0;
				AF.initial();
				AF.shuffle();
				Arrays.fill(cardState, CardState.None);
				attackPoint = 0;
				defencePoint = 0;
				recoverPoint = 0;
				fieldPoint = 0;
				statusPoint = 0;
				itemList.clear();
				for (int i = 0; i < AndroidItem.attributeItem.size(); i++) {
					if (Setting.isItemCount(i)) {
						itemList.add(i);
					}
				}
				generationRandam();
				Setting.setSelfLife(oneself.life);
				Setting.setEnemyLife(enemy.life);
				Setting.setMiddleFlag(true);
				Setting.setParentFlag(AF.oyaken);
				Setting.setTotalTarn(totalTarn);
				Setting.setContinuation(continuation);
				Setting.setYuyukoCount(getYuyukoCount());
				Setting.setYuyukoFlag(istYuyukoSpell());
				Setting.save(game.getFileIO());
			}
			if (total >= 1.0) {
				AF.FF = FieldFormat.PARENT_FIRST;
				total = 0;
				statusf = true;
			}
			break;

		case PARENT_FIRST:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				// The parent is dealt first. continuation returns to 0 on a player-parent round
				// and grows by one per enemy-parent round. For example, three enemy-parent rounds
				// in a row show 親:3.
				if (AF.oyaken) {
					continuation = 0;
					AF.oneselfDeal();
				} else {
					continuation++;
					AF.enemyDeal();
				}
			}
			if (total >= 0.5) {
				AF.FF = FieldFormat.CHILD_FIRST;
				total = 0;
				statusf = true;
			}
			break;

		// CHILD_FIRST, FIELD_FIRST, PARENT_SECOND, CHILD_SECOND and FIELD_SECOND follow the same
		// pattern: one deal and one card sound on entry, then a 0.5 s wait. This gives the order
		// parent, child, field, parent, child, field.
		case CHILD_FIRST:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				if (AF.oyaken) {
					AF.enemyDeal();
				} else {
					AF.oneselfDeal();
				}
			}
			if (total >= 0.5) {
				AF.FF = FieldFormat.FIELD_FIRST;
				total = 0;
				statusf = true;
			}
			break;

		case FIELD_FIRST:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				AF.fieldDeal();
			}
			if (total >= 0.5) {
				AF.FF = FieldFormat.PARENT_SECOND;
				total = 0;
				statusf = true;
			}
			break;

		case PARENT_SECOND:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				if (AF.oyaken) {
					AF.oneselfDeal();
				} else {
					AF.enemyDeal();
				}
			}
			if (total >= 0.5) {
				AF.FF = FieldFormat.CHILD_SECOND;
				total = 0;
				statusf = true;
			}
			break;

		case CHILD_SECOND:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				if (AF.oyaken) {
					AF.enemyDeal();
				} else {
					AF.oneselfDeal();
				}
			}
			if (total >= 0.5) {
				AF.FF = FieldFormat.FIELD_SECOND;
				total = 0;
				statusf = true;
			}
			break;

		case FIELD_SECOND:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				AF.fieldDeal();
			}
			if (total >= 0.5) {
				// After the last field deal, AndroidCard.isRyukyoku checks the field. A TSUKIFUDA
				// result voids the round and goes to RYUUKYOKU, which redeals after 2 seconds
				// without changing the parent.
				if (AndroidCard.isRyukyoku(AF.gameField).winingHand == WiningHand.TSUKIFUDA) {
					AF.FF = FieldFormat.RYUUKYOKU;
				} else {
					AF.FF = FieldFormat.CARD_OPEN1;
				}
				total = 0;
				statusf = true;
			}
			break;

		// Shows the player's hand half open for 0.3 s. SpecificationCard then runs once before the
		// hand is fully shown.
		case CARD_OPEN1:
			total += deltaTime;
			if (total >= 0.3) {
				AF.FF = FieldFormat.CARD_OPEN2;
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
				SpecificationCard();
			}
			break;

		case CARD_OPEN2:
			total += deltaTime;
			if (total >= 0.3) {
				// The parent moves first. eewStart runs once here as play begins.
				if (AF.oyaken) {
					AF.FF = FieldFormat.SELF_TURN;
				} else {
					AF.FF = FieldFormat.ENEMY_TURN;
				}
				total = 0;
				statusf = true;
				eewStart();
			}
			break;

		case RYUUKYOKU:
			total += deltaTime;
			if (total >= 2.0) {
				AF.FF = FieldFormat.SHUFFLE;
				total = 0;
				statusf = true;
			}
			break;
			
			// ----------------------------------------------------敵ターン
		case ENEMY_TURN:
			// Entry work increases both turn counters and runs the turn hooks. If counterUpdating
			// reports true, the player's life is set to 0 and the phase jumps to LOSE1.
			if (statusf) {
				totalTarn++;
				tarn++;
				statusf = false;
				eewMiddle();
				timeReset();
				recoveryLife();
				if(counterUpdating()==true){
					oneself.life=0;
					AF.FF = FieldFormat.LOSE1;
					total = 0;
					statusf = true;
				}
			}
			total += deltaTime;
			if (total >= 0.5) {
				AF.FF = FieldFormat.ENEMY_SELECT;
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
			}
			// This runs on every frame of the phase and after the timer, so it overrides the move
			// to ENEMY_SELECT. When AF.isOyaken() is true while the enemy is parent, the enemy
			// skips its play and is judged with end set, so ENEMY_JUDGMENT goes to clearing
			// instead of the koikoi choice.
			end = AF.isOyaken();
			if (end && AF.oyaken == false) {
				fType = AI.getRoleWinFeeling();
				AF.FF = FieldFormat.ENEMY_JUDGMENT;
			}
			break;

		// -----------------------------------------敵セレクト
		case ENEMY_SELECT:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				SF = AI.select(); //コンピュータ処理
				// point 0 means no field card matches, so there is no target to show and the play
				// happens at once. Otherwise the chosen card is drawn on its target slot for 0.5
				// s.
				if (SF.point == 0) {
					AF.FF = FieldFormat.ENEMY_TRICK;
					total = 0;
					statusf = true;
				}
			}
			if (total >= 0.5) {
				AF.FF = FieldFormat.ENEMY_TRICK;
				total = 0;
				statusf = true;
			}
			break;

		// -----------------------------敵手札
		case ENEMY_TRICK:
			// Completes in a single frame. A card with no match is placed on the field. With
			// matches, three matches are all taken; otherwise the AI's chosen slot SF.field is
			// used.
			if (SF.point == 0) {
				AF.enemyTrumpCard(SF.select);
			} else {
				fieldSelect = AF.enemyFieldSelectCard(SF.select);
				if (fieldSelect[2] != -1) {
					AF.enemyTrumpCard(SF.select,
							fieldSelect[0], fieldSelect[1], fieldSelect[2]);
				} else {
					AF.enemyTrumpCard(SF.select,
							SF.field);
				}
			}
			SF = new SelectField();
			AF.setAcquisitionEnemy();//取る札を選ぶ処理
			AF.FF = FieldFormat.ENEMY_TALONDRAW1;
			total = 0;
			statusf = true;
			soundList.get(0).play(Setting.getSEVol());
			break;

		// -------------------------敵山札1
		case ENEMY_TALONDRAW1:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				// AI.talonDraw returns both the drawn talon card and its target, once on entry.
				// drawTalonCard shows the card for 1 s.
				SF = AI.talonDraw();
			}
			if (total >= 1.0) {
				AF.FF = FieldFormat.ENEMY_TALONDRAW2;
				total = 0;
				statusf = true;
			}
			break;

		// 敵山札2
		case ENEMY_TALONDRAW2:
			total += deltaTime;
			if (statusf) {
				statusf = false;
				soundList.get(0).play(Setting.getSEVol());
				// 場に１枚もない場合
				if (SF.point == 0) {
					AF.FF = FieldFormat.ENEMY_TALONDRAW3;
					AF.enemyTrumpCard(SF.select);
					SF = new SelectField();
					total = 0;
					statusf = true;
				}
			}
			// When the no-match branch above runs, it leaves this phase and sets total to 0 after
			// the addition, so this block runs only for drawn cards that match something on the
			// field.
			if (total >= 0.5) {
				AF.FF = FieldFormat.ENEMY_TALONDRAW3;
				fieldSelect = AF.enemyFieldSelectCard(SF.select);
				if (fieldSelect[2] != -1) {
					AF.enemyTrumpCard(SF.select,
							fieldSelect[0], fieldSelect[1], fieldSelect[2]);
				} else {
					AF.enemyTrumpCard(SF.select,
							SF.field);
				}
				AF.setAcquisitionEnemy();
				SF = new SelectField();
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
			}
			break;

		// 敵山札3
		case ENEMY_TALONDRAW3:
			// Takes one frame. Whether the enemy completed a hand decides between the cut-in and
			// the player's turn, and both paths reset statusf and total.
			if (AF.isEnemyRole()) {
				AF.FF = FieldFormat.ENEMY_CUTIN;
				fType = AI.getRoleWinFeeling();
				total = 0;
				statusf = true;
			} else {
				AF.FF = FieldFormat.SELF_TURN;
			}
			total = 0;
			statusf = true;
			break;
		// ------------------------------------------------敵カットイン演出
		case ENEMY_CUTIN:
			if (statusf) {
				// Sound 5 plays once on entry, and the cut-in lasts 1.2 s.
				soundList.get(5).play(Setting.getSEVol());
				statusf = false;
			}
			total += deltaTime;
			if (total >= 1.2) {
				AF.FF = FieldFormat.ENEMY_JUDGMENT;
				total = 0;
				statusf = true;
				fType = AI.getRoleWinFeeling();
			}
			break;

		// ------------------------------------------------敵判定
		case ENEMY_JUDGMENT:
			// Waits for any touch. With end set, the round ends without a choice; otherwise the AI
			// decides on koikoi in ENEMY_CONTINUE.
			if (touchEvents.size() > 0) {
				if (end) {
					if (!omikuji) {
						AF.FF = FieldFormat.ENEMY_CLEARING1;
						// enemyEffect applies the defence and field bonuses to the enemy's
						// multipliers before specialAttackEffect runs. Both must happen before
						// ENEMY_CLEARING1 reads the total.
						enemyEffect(AF.enemyWiningHand);
						specialAttackEffect(AF.enemyWiningHand);
					} else {
						AF.FF = FieldFormat.ENEMY_OMIKUJI1;
					}
				} else {
					AF.FF = FieldFormat.ENEMY_CONTINUE;
				}
				fType = AI.getRoleWinFeeling();
			}
			break;

		// 敵こいこい
		case ENEMY_CONTINUE:
			// AI.continueGame is always asked, but its answer only counts when koikoiKinshi is
			// false.
			boolean koikoiFlag = AI.continueGame();
			if (!koikoiKinshi && koikoiFlag) {
				AF.FF = FieldFormat.ENEMY_KOIKOI;
			} else {
				if (!omikuji) {
					AF.FF = FieldFormat.ENEMY_CLEARING1;
					enemyEffect(AF.enemyWiningHand);
					specialAttackEffect(AF.enemyWiningHand);
				} else {
					AF.FF = FieldFormat.ENEMY_OMIKUJI1;
				}
			}
			total = 0;
			statusf = true;
			fType = AI.getRoleWinFeeling();
			break;

		// 敵こいこい演出
		case ENEMY_KOIKOI:
			// Shows the enemy's koikoi for 3 s, then hands the turn to the player with the koikoi
			// banner on.
			total += deltaTime;
			if (total >= 3.0) {
				AF.FF = FieldFormat.SELF_TURN;
				total = 0;
				statusf = true;
				koikoi = true;
			}
			break;

		// 敵おみくじ
		case ENEMY_OMIKUJI1:
			// Waits until selectOmikuji returns something other than -1. The default
			// implementation always returns -1, so a subclass that sets omikuji needs its own
			// version for this phase to end.
			int num = selectOmikuji(touchEvents);
			if (num != -1) {
				AF.FF = FieldFormat.ENEMY_OMIKUJI2;
				total = 0;
				statusf = true;
				fType = AI.getRoleWinFeeling();
			}
			break;

		// 敵おみくじ演出
		case ENEMY_OMIKUJI2:
			total += deltaTime;
			if (total >= 3.0) {
				AF.FF = FieldFormat.ENEMY_CLEARING1;
				enemyEffect(AF.enemyWiningHand);
				specialAttackEffect(AF.enemyWiningHand);
				total = 0;
				statusf = true;
				koikoi = true;
			}
			break;

			// --------------------------------------------------敵清盤＆結果
		case ENEMY_CLEARING1:
			// damege and recovery are fixed once here. ENEMY_CLEARING2 then uses them up a step at
			// a time.
			if (touchEvents.size() > 0) {
				damege = AF.getTotalDamegeEnemy();
				recovery = recoveryClearing();
				AF.FF = FieldFormat.ENEMY_CLEARING2;
				total = 0;
				statusf = true;
				fType = AI.getRoleWinFeeling();
			}
			break;

		// --------------------------------------------------敵清盤1
		case ENEMY_CLEARING2:
			// Every 0.05 s the enemy regains up to 10 life and the player loses up to 10. For
			// damege 35 the steps are 10, 10, 10 and then 5, over four ticks. The move to
			// ENEMY_CLEARING3 depends only on damage reaching 0, so any recovery still left at
			// that point is not applied.
			total += deltaTime;
			if (total > 0.05) {
				total = 0;
				//===================================回復処理
				if (recovery > 0) {
					if (recovery > 10) {
						// subtraction is called with a negative amount to raise life. All healing
						// in this class uses this convention.
						enemy.subtraction(-10);
						recovery = recovery - 10;
					} else {
						enemy.subtraction(-recovery);
						recovery = 0;
					}
				}
				//===================================HP減らす処理begin
				if (damege > 0) {
					if (damege > 10) {
						oneself.subtraction(10);
						damege = damege - 10;
					} else {
						oneself.subtraction(damege);
						damege = 0;
					}
					//===================================プレイヤ死亡処理begin
					if (oneself.isDeath()) {
						// アイテムチェック
						if (Setting.getItemFlag(5) && Setting.isItemCount(5)) {
							Setting.setItemFlag(5, false);
							Setting.diffItem(5);
							oneself.life = 600;
							damege = 0;
							soundList.get(2).play(Setting.getSEVol()); // 回復
						} else {
							// A death ends the drain here without saving lives. The LOSE1 entry
							// saves the reset state instead.
							AF.FF = FieldFormat.ENEMY_CLEARING3;
							total = 0;
							statusf = true;
						}
					}
					//===================================プレイヤ死亡処理end
				} else {
					AF.FF = FieldFormat.ENEMY_CLEARING3;
					total = 0;
					statusf = true;
					// Lives are saved here only when the drain finishes and the player survives.
					Setting.setSelfLife(oneself.life);
					Setting.setEnemyLife(enemy.life);
					Setting.setMiddleFlag(true);
					Setting.setParentFlag(AF.oyaken);
					Setting.save(game.getFileIO());
				}
				//===================================HP減らす処理end
			}
			break;

		// --------------------------------------------------敵清盤3
		case ENEMY_CLEARING3:
			if (touchEvents.size() > 0) {
				// The enemy won the round, so it becomes parent for the next one. The player's
				// death then overrides SHUFFLE with LOSE1.
				AF.setOyaken(false);
				AF.FF = FieldFormat.SHUFFLE;
				if (oneself.isDeath()) {
					AF.FF = FieldFormat.LOSE1;
					total = 0;
					statusf = true;
				}
			}
			break;

		// ---------------------------------------------------------------自分ターン
		case SELF_TURN:
			// Same entry pattern as ENEMY_TURN, but poisonLife runs instead of recoveryLife.
			// Flagged items are also applied here.
			if (statusf) {
				totalTarn++;
				tarn++;
				statusf = false;
				eewMiddle();
				timeReset();
				poisonLife();
				if(counterUpdating()==true){
					oneself.life=0;
					AF.FF = FieldFormat.LOSE1;
					total = 0;
					statusf = true;
					fType = AI.getRoleWinFeeling();
				}
				fieldSelect = AF.oneselfFieldSelectCard(-1);
				//====================================アイテムによるバフ
				for (int i = 0; i < itemList.size(); i++) {
					if (Setting.getItemFlag(itemList.get(i))) {
						if (AndroidItem.attributeItem.get(itemList.get(i)).attakFlag) {
							Setting.setItemFlag(itemList.get(i), false);
							Setting.diffItem(itemList.get(i));
							attackPoint += AndroidItem.attributeItem.get(itemList.get(i)).attakPoint*(17-tarn)/2;
						}
					}
					if (Setting.getItemFlag(itemList.get(i))) {
						if (AndroidItem.attributeItem.get(itemList.get(i)).defenceFlag) {
							Setting.setItemFlag(itemList.get(i), false);
							Setting.diffItem(itemList.get(i));
							defencePoint +=	AndroidItem.attributeItem.get(itemList.get(i)).defencePoint*(17-tarn)/2;
						}
					}
					if (Setting.getItemFlag(itemList.get(i))) {
						if (AndroidItem.attributeItem.get(itemList.get(i)).recoverFlag) {
							// Recovery items are spent only when the player is hurt. The amount is
							// recoverPoint plus nextInt(recoverPoint), so a recoverPoint of 50
							// heals 50 to 99. nextInt needs recoverPoint to be positive.
							if (oneself.life < oneself.lifeMax) {
								Setting.setItemFlag(itemList.get(i), false);
								Setting.diffItem(itemList.get(i));
								int recoverAmount = AndroidItem.attributeItem.get(itemList.get(i)).recoverPoint
										+ rnd.nextInt(AndroidItem.attributeItem.get(itemList.get(i)).recoverPoint);
								oneself.subtraction(-recoverAmount);
								soundList.get(2).play(Setting.getSEVol()); // 回復
							}
						}
					}
					if (Setting.getItemFlag(itemList.get(i))) {
						if (AndroidItem.attributeItem.get(itemList.get(i)).fieldFlag) {
							Setting.setItemFlag(itemList.get(i), false);
							Setting.diffItem(itemList.get(i));
							fieldPoint += AndroidItem.attributeItem.get(itemList.get(i)).fieldPoint*(17-tarn)/2;
						}
					}
					// Status items are neither unflagged nor spent, so while their flag stays on
					// the bonus is added again on every player turn.
					if (Setting.getItemFlag(itemList.get(i))) {
						if (AndroidItem.attributeItem.get(itemList.get(i)).statusFlag) {
							statusPoint += AndroidItem.attributeItem.get(itemList.get(i)).statusPoint*(17-tarn)/2;
						}
					}
				}
				// Rebuilt after spending, so items whose count reached zero disappear from the
				// Command overlay.
				itemList.clear();
				for (int i = 0; i < AndroidItem.attributeItem.size(); i++) {
					if (Setting.isItemCount(i)) {
						itemList.add(i);
					}
				}
			}
			total += deltaTime;
			if (total >= 1.0) { 
				AF.FF = FieldFormat.SELF_SELECT1; //選択開始
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
			}
			// As in ENEMY_TURN, this runs every frame and takes priority over the timer. When
			// AF.isOyaken() is true and the player is parent, the player goes straight to judgment
			// with end set.
			end = AF.isOyaken();
			if (end && AF.oyaken) {
				AF.FF = FieldFormat.SELF_JUDGMENT; //判定へ
				fType = AI.getRoleLoseFeeling();
			}
			break;

		// ------------------------------------カードセレクト1
		case SELF_SELECT1:
			// updateTime and isNotime are hooks for a turn timer. With the defaults, time never
			// runs out.
			updateTime(deltaTime);
			if (isNotime()==false) {
				int selectID = selectCard(touchEvents);//カードセレクト
				if (selectID != -1) {
					//select=選択前 selectID=選択後
					if (select == selectID) {
						// The first tap highlights a slot and computes fieldSelect, so
						// drawFieldSelectCard can mark the matches. Tapping the same slot again
						// confirms. For example, taps on slot 2 and then 2 confirm, while taps on
						// 2 and then 5 only move the highlight.
						AF.FF = FieldFormat.SELF_SELECT2;
					} else {
						select = selectID;
						fieldSelect = AF.oneselfFieldSelectCard(select);
					}
					fType = AI.getFieldFeeling();
				}
			} else {
				// On timeout, the first non-empty hand slot is played.
				select = selectCard(); // 時間切れのとき
				AF.FF = FieldFormat.SELF_SELECT2; //カードセレクト2へ
			}
			// total is reset on every frame here, so this phase has no time limit of its own.
			total = 0;
			statusf = true;
			break;

		// -------------------------------------カードセレクト2
		case SELF_SELECT2:
			// Recomputed for the confirmed slot. The branches follow the fieldSelect padding: no
			// match plays the card to the field and goes to the talon draw, one match goes to
			// SELF_TRICK, two matches ask the player to choose (SELF_SELECT3), and three are all
			// taken through SELF_TRICK2.
			fieldSelect = AF.oneselfFieldSelectCard(select);
			if (fieldSelect[0] == -1) {
				selectCard = AF.oneselfSelectCard(select);
				AF.oneselfTrumpCard(selectCard);
				AF.FF = FieldFormat.SELF_TALONDRAW1;
				select = -1;
				soundList.get(0).play(Setting.getSEVol());
				
			} else if (fieldSelect[1] == -1) {
				selectCard = AF.oneselfSelectCard(select);
				SF.select = selectCard;
				SF.point = 1;
				SF.field = fieldSelect[0];
				AF.FF = FieldFormat.SELF_TRICK;
				select = -1;
				soundList.get(0).play(Setting.getSEVol());
				
			} else if (fieldSelect[2] == -1) {
				// select is kept so that drawDecisionCard can mark the confirmed card while the
				// player chooses a field slot.
				AF.FF = FieldFormat.SELF_SELECT3;
				
			} else {
				selectCard = AF.oneselfSelectCard(select);
				SF.select = selectCard;
				SF.point = 1;
				SF.field = fieldSelect[0];
				AF.FF = FieldFormat.SELF_TRICK2;
				select = -1;
				soundList.get(0).play(Setting.getSEVol());
			}
			total = 0;
			statusf = true;
			break;

		// -----------------------------------カードセレクト3
		case SELF_SELECT3:
			// Only a tap on one of the matching slots is accepted. Taps on other occupied slots
			// are ignored, and the phase keeps waiting.
			int selectField = selectField(touchEvents);
			if (selectField != -1) {
				for (int j = 0; j < 3; j++) {
					if (fieldSelect[j] == selectField) {
						selectCard = AF.oneselfSelectCard(select);
						SF.select = selectCard;
						SF.point = 1;
						SF.field = selectField;
						AF.FF = FieldFormat.SELF_TRICK;
						select = -1;
						total = 0;
						statusf = true;
						soundList.get(0).play(Setting.getSEVol());
						break;
					}
				}
			}
			break;

		// -------------------------------------自分手札
		case SELF_TRICK:
			// Waits 0.5 s with the card drawn on its target slot, then captures the cards and
			// records what the player gains.
			total += deltaTime;
			if (total >= 0.5) {
				AF.oneselfTrumpCard(SF.select,
						SF.field);
				AF.setAcquisitionOneself();//取る札
				AF.FF = FieldFormat.SELF_TALONDRAW1;
				SF = new SelectField();
				total = 0;
				statusf = true;
			}
			break;

		// -------------------------------------自分手札2
		case SELF_TRICK2:
			total += deltaTime;
			if (total >= 0.5) {
				AF.oneselfTrumpCard(SF.select,
						fieldSelect[0], fieldSelect[1], fieldSelect[2]);
				AF.setAcquisitionOneself();
				AF.FF = FieldFormat.SELF_TALONDRAW1;
				SF = new SelectField();
				total = 0;
				statusf = true;
			}
			break;

		// ------------------------------------自分山札1
		case SELF_TALONDRAW1:
			total += deltaTime;
			// The talon card is drawn once on entry and shown for 1 s in the talon position.
			if (statusf) {
				statusf = false;
				selectCard = AF.getNextCard();
				SF.select = selectCard;
			}
			if (total >= 1.0) {
				AF.FF = FieldFormat.SELF_TALONDRAW2;
				total = 0;
				statusf = true;
			}
			break;

		// -----------------------------------自分山札2
		case SELF_TALONDRAW2:
			// Uses the same four-way split as SELF_SELECT2, applied to the drawn card. A two-match
			// draw waits in SELF_TALONDRAW3 for the player to choose.
			fieldSelect = AF.TalonFieldSelectCard(selectCard);
			if (fieldSelect[0] == -1) {
				// 場に合う札が一枚もない
				AF.oneselfTrumpCard(selectCard);
				AF.FF = FieldFormat.SELF_FIELD3;
				soundList.get(0).play(Setting.getSEVol());
				
			} else if (fieldSelect[1] == -1) {
				// 場に合う札が一枚
				SF.select = selectCard;
				SF.point = 1;
				SF.field = fieldSelect[0];
				AF.FF = FieldFormat.SELF_FIELD1;
				soundList.get(0).play(Setting.getSEVol());
				
			} else if (fieldSelect[2] == -1) {
				AF.FF = FieldFormat.SELF_TALONDRAW3;
				
			} else {
				SF.select = selectCard;
				SF.point = 1;
				SF.field = fieldSelect[0];
				AF.FF = FieldFormat.SELF_FIELD2;
				soundList.get(0).play(Setting.getSEVol());
			}
			total = 0;
			statusf = true;
			break;

		// -----------------------------------自分山札3
		case SELF_TALONDRAW3:
			// As in SELF_SELECT3, only a matching slot is accepted. The choice is then captured as
			// a single match in SELF_FIELD1.
			selectField = selectField(touchEvents);
			if (selectField != -1) {
				for (int j = 0; j < 3; j++) {
					if (fieldSelect[j] == selectField) {
						SF.select = selectCard;
						SF.point = 1;
						SF.field = selectField;
						AF.FF = FieldFormat.SELF_FIELD1;
						total = 0;
						statusf = true;
						soundList.get(0).play(Setting.getSEVol());
						break;
					}
				}
			}
			break;

		// -----------------------------------自分場1
		case SELF_FIELD1:
			total += deltaTime;
			if (total >= 0.5) {
				AF.oneselfTrumpCard(SF.select,
						SF.field);
				AF.setAcquisitionOneself();
				AF.FF = FieldFormat.SELF_FIELD3;
				SF = new SelectField();
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
			}
			break;

		// -----------------------------------自分場2
		case SELF_FIELD2:
			total += deltaTime;
			if (total >= 0.5) {
				// Captures all three matches with the drawn card, which selectCard still holds
				// from SELF_TALONDRAW1.
				AF.oneselfTrumpCard(selectCard, fieldSelect[0],
						fieldSelect[1], fieldSelect[2]);
				AF.setAcquisitionOneself();
				AF.FF = FieldFormat.SELF_FIELD3;
				SF = new SelectField();
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
			}
			break;

		// -----------------------------------自分場3
		case SELF_FIELD3:
			if (AF.isOneselfRole()) {//現在のカードが役か判定
				AF.FF = FieldFormat.SELF_JUDGMENT;
				fType = AI.getRoleLoseFeeling();
			} else {
				AF.FF = FieldFormat.ENEMY_TURN;
			}
			
			total = 0;
			statusf = true;
			break;

		// -----------------------------------自判定
		case SELF_JUDGMENT:
			// Waits for any touch. Clearing is forced when koikoi is forbidden, when end was set
			// by AF.isOyaken(), or when the player has no cards left. Only otherwise does the
			// koikoi question appear. fType is assigned again at the end, so the face shown
			// afterwards is getFieldFeeling's.
			if (touchEvents.size() > 0) {
				if (!koikoiKinshi) {
					if (end) {
						AF.FF = FieldFormat.SELF_CLEARING1;
						fType = AI.getRoleLoseFeeling();
						heroEffect(AF.oneselfWiningHand);
						specialDefenceEffect(AF.oneselfWiningHand); 
					} else {
						AF.FF = FieldFormat.SELF_CONTINUE;
						if (AF.getRemainderCard() == 0) {
							AF.FF = FieldFormat.SELF_CLEARING1;
							heroEffect(AF.oneselfWiningHand);
							specialDefenceEffect(AF.oneselfWiningHand); 
						}
					}
					
				} else {
					AF.FF = FieldFormat.SELF_CLEARING1;
					fType = AI.getRoleLoseFeeling();
					heroEffect(AF.oneselfWiningHand);
					specialDefenceEffect(AF.oneselfWiningHand); 
				}
				fType = AI.getFieldFeeling();
			}
			break;

		// -------------------------------自こいこい
		case SELF_CONTINUE:
			// selectKoikoi returns 0 for the left button and 1 for the right one. Any other tap
			// leaves the question open.
			int selectKoikoi = selectKoikoi(touchEvents);
			if (selectKoikoi == 0) {
				AF.FF = FieldFormat.SELF_KOIKOI;
				total = 0;
				statusf = true;
				fType = AI.getFieldFeeling();
				
			} else if (selectKoikoi == 1) {
				AF.FF = FieldFormat.SELF_CLEARING1;
				total = 0;
				statusf = true;
				heroEffect(AF.oneselfWiningHand);
				specialDefenceEffect(AF.oneselfWiningHand); 
				fType = AI.getRoleLoseFeeling();
			}
			break;

		// -------------------------------自こいこい演出
		case SELF_KOIKOI:
			// Has no delay of its own and passes the turn to the enemy on the next frame. koikoi
			// is not changed here.
			AF.FF = FieldFormat.ENEMY_TURN;
			break;

		// -------------------------------自分清盤1
		case SELF_CLEARING1:
			if (touchEvents.size() > 0) {
				// Unlike the enemy side, no recovery is computed here; only damege is drained.
				damege = AF.getTotalDamegeOneself();
				AF.FF = FieldFormat.SELF_CLEARING2;
			}
			break;

		// -------------------------------自分清盤2
		case SELF_CLEARING2:
			total += deltaTime;
			// Every 0.05 s the enemy loses up to 10 life, so 25 takes 10, 10 and then 5. The
			// enemy's death ends the drain at once, even if damage remains.
			if (total > 0.05) {
				total = 0;
				//===================================HP減らす処理begin
				if (damege > 0) {
					if (damege > 10) {
						enemy.subtraction(10);
						damege = damege - 10;
					} else {
						enemy.subtraction(damege);
						damege = 0;
					}
					//===================================HP減らす処理end
					//===================================NPC死亡処理begin
					if (enemy.isDeath()) {
						// 判定へ
						AF.FF = FieldFormat.SELF_CLEARING3;
						total = 0;
						statusf = true;
					}
					//===================================NPC死亡処理end
				} else {//HP減らす処理が終わった後
					AF.FF = FieldFormat.SELF_CLEARING3;
					total = 0;
					statusf = true;
				}
			}
			break;

		// ------------------------------自分清盤3
		case SELF_CLEARING3:
			if (touchEvents.size() > 0) {
				// With the default parent = true, the player keeps the parent role. Otherwise
				// nextInt(2) < 1 is a 50% chance: one outcome keeps the player as parent, and the
				// other gives the role to the enemy and shows the SELF_WAGAMAMA cut-in for 2.5 s
				// before the redeal. A dead enemy overrides both with WIN1.
				if (parent) {
					AF.setOyaken(true);
					AF.FF = FieldFormat.SHUFFLE;
				} else {
					if (rnd.nextInt(2) < 1) {
						AF.setOyaken(true);
						AF.FF = FieldFormat.SHUFFLE;
					} else {
						AF.setOyaken(false);
						AF.FF = FieldFormat.SELF_WAGAMAMA;
						total = 0;
						statusf = true;
					}
				}
				if (enemy.isDeath()) {
					AF.FF = FieldFormat.WIN1;
					total = 0;
					statusf = true;
				}
			}
			break;

		// -------------------------------自分わがまま演出
		case SELF_WAGAMAMA:
			total += deltaTime;
			if (total > 2.5) {
				total = 0;
				AF.FF = FieldFormat.SHUFFLE;
			}
			break;

		// ----------------------------------------------------------今回バトルの勝利
		case WIN1:
			// Entry work records tension and experience, advances the stage, clears the saved
			// match so the next launch does not resume it, and switches to the win music. The
			// break skips the timer on this first frame.
			if (statusf) {
				statusf = false;
				Setting.setTension(oneself.lifeMax, oneself.life, enemy.lifeMax, enemy.life, giveupCount);
				fType = AI.getRoleLoseFeeling();
				exp = Setting.getCalcExp(oneself, enemy);
				Setting.setExperience(exp);
				Setting.setJudgment(true);
				SI = Setting.setNextStage();
				Setting.setSelfLife(0);
				Setting.setEnemyLife(0);
				Setting.setMiddleFlag(false);
				Setting.setParentFlag(false);
				Setting.setTotalTarn(0);
				Setting.setContinuation(0);
				Setting.setYuyukoCount(0);
				Setting.setYuyukoFlag(false);
				Setting.save(game.getFileIO());
				musicList.get(0).stop();
				musicList.get(1).setVolume(Setting.getVolume());
				musicList.get(1).play();
				break;
			}
			total += deltaTime;
			// Leaves after 46 s, or on a TOUCH_UP once 1 s has passed.
			if (total > 46.0) {
				total = 0;
				AF.FF = FieldFormat.WIN2;
			}
			if (total > 1.0) {
				len = touchEvents.size();
				for (int j = 0; j < len; j++) {
					TouchEvent event = touchEvents.get(j);
					if (event.type == TouchEvent.TOUCH_UP)
						if (LPointXY.inBounds(event.x, event.y, 0, 0, 480, 800)) {
							AF.FF = FieldFormat.WIN2;
						}
				}
			}
			break;

		// ----------------------------------------------------------決着
		case WIN2:
			// Setting.stage is read after setNextStage. A value of 24 leads to the ending screen,
			// and 100 and every other value go back to character selection.
			if (Setting.stage == 100) {
				game.setScreen(new CharcterSelectScreen(game));
			} else if (Setting.stage == 24) {
				game.setScreen(new EndingScreen(game));
			} else {
				game.setScreen(new CharcterSelectScreen(game));
			}
			break;

		// -----------------------今回のバトル再戦するかセレクト
		case LOSE1:
			// Same entry work as WIN1, except that experience is given only when the loss was not
			// a triple surrender (giveupCount < 3), and the stage before advancing is kept for a
			// retry.
			if (statusf) {
				statusf = false;
				Setting.setTension(oneself.lifeMax, oneself.life, enemy.lifeMax, enemy.life, giveupCount);
				fType = AI.getRoleWinFeeling();
				if (giveupCount < 3) {
					exp = Setting.getCalcExp(oneself, enemy);
					Setting.setExperience(exp);
				}
				Setting.setJudgment(false);
				// Kept so that a retry can restore it.
				oldStage = Setting.stage;
				SI = Setting.setNextStage();
				Setting.setSelfLife(0);
				Setting.setEnemyLife(0);
				Setting.setMiddleFlag(false);
				Setting.setParentFlag(false);
				Setting.setTotalTarn(0);
				Setting.setContinuation(0);
				Setting.setYuyukoCount(0);
				Setting.setYuyukoFlag(false);
				Setting.save(game.getFileIO());
				musicList.get(0).stop();
				musicList.get(2).setVolume(Setting.getVolume());
				musicList.get(2).play();
				break;
			}
			total += deltaTime;
			// Moves on automatically after 63 s, or on a TOUCH_UP after 1 s.
			if (total > 63.0) {
				total = 0;
				AF.FF = FieldFormat.LOSE2;
			}
			if (total > 1.0) {
				len = touchEvents.size();
				for (int j = 0; j < len; j++) {
					TouchEvent event = touchEvents.get(j);
					if (event.type == TouchEvent.TOUCH_UP)
						if (LPointXY.inBounds(event.x, event.y, 0, 0, 480, 800)) {
							AF.FF = FieldFormat.LOSE2;
						}
				}
			}
			break;

		// ----------------------------------------------------只今の敗北再戦するかセレクト
		case LOSE2:
			total += deltaTime;
			// Waits until total is past 1 s. total is reset only when LOSE1 timed out, so after a
			// tap it is usually already past that point. The local select hides the field of the
			// same name. An answer of 0 restores and saves the stage kept in LOSE1 before
			// Setting.selectScreen is called; an answer of 1 goes to character selection.
			if (total > 1.0) {
				int select = selectContinue(touchEvents);
				if (select == 0) {// 再戦
					musicList.get(2).stop();
					Setting.stage = oldStage;
					Setting.save(game.getFileIO());
					Setting.selectScreen(game);
					
				} else if (select == 1) {
					musicList.get(2).stop();
					game.setScreen(new CharcterSelectScreen(game));
				}
			}
			break;
		// Goes to the main menu on its first frame.
		case LOSE3:
			game.setScreen(new MainMenuScreen(game));
			break;

		}
	}

	/**
	 * Hit boxes match drawDeterminationHide: two 60x90 cards at x 120 and x 300, y 398, and the
	 * return button's 170x60 box at (300, 660). The first TOUCH_UP that hits one of them decides
	 * the result.
	 */
	public int selectParent(List<TouchEvent> touchEvents) {

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				if (LPointXY.inBounds(event.x, event.y, 120, 398, 60, 90)) {
					return 0;
				}
				if (LPointXY.inBounds(event.x, event.y, 300, 398, 60, 90)) {
					return 1;
				}
				if (LPointXY.inBounds(event.x, event.y, 300, 660, 170, 60)) {
					return 2;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns 0 when the hand is empty, the same value as for a card in slot 0.
	 */
	protected int selectCard() { // 手札の先頭のカードを選ぶ
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			if (AF.oneselfHand[i] != 0) {
				return i;
			}
		}
		return 0;
	}
	/**
	 * 一度発動すると以後回復し続けるアイテム効果
	 */
	protected void FushigiNaKinokoLife() {

		// The effect starts once item 3 is flagged and owned while the player is hurt. One unit is
		// spent, and fushigi then stays true until the next SHUFFLE, so every call heals.
		// subtraction receives -7 + nextInt(7) - 2, which is -9 to -3, meaning a heal of 3 to 9.
		if (!fushigi) {
			if (oneself.life < oneself.lifeMax && Setting.isItemCount(3)) {
				if (Setting.getItemFlag(3)) {
					fushigi = true;
					Setting.diffItem(3);
				}
			}
		}
		if (fushigi) {
			oneself.subtraction(-7 + rnd.nextInt(7) - 2);
			soundList.get(2).play(Setting.getSEVol());
			soundList.get(2).play(Setting.getSEVol());
		}
	}

	/**
	 * 主人公の特殊効果やボーナスを決める
	 * 
	 * @param winingHand
	 */
	protected void heroEffect(WiningHandType[] winingHand) {
		// Looks at up to eight hands and stops each loop at the first NON. For Setting.MARISA, the
		// base multiplier depends on the hand's position: the first hand gets ×1.0, the second
		// ×1.1 and the third ×1.5. For other characters, every hand shares a value based on the
		// turn: tarn 1 gives ×2.0, tarn 3 ×1.8, and tarn 13 or later ×1.0.
		int length = 8;
		if (Setting.charctorNo == Setting.MARISA) {
			float[] compensationT = { 1.0f, 1.1f, 1.5f, 2.0f, 3.0f, 4.0f, 5.0f,
					10.0f };
			for (int i = 0; i < length; i++) {
				if (winingHand[i].winingHand == WiningHand.NON) {
					break;
				}
				winingHand[i].compensation = compensationT[i];
				// effect[0] records the character multiplier, so drawClearingOneself can list it
				// next to the item bonuses.
				winingHand[i].effect[0] = new Effect(true, "×",
						compensationT[i], Setting.getSkill(Setting.charctorNo));
			}
		} else {
			float[] compensationR = { 2.0f, 2.0f, 1.8f, 1.8f, 1.6f, 1.6f,
					1.5f, 1.5f, 1.2f, 1.2f, 1.1f, 1.1f, 1.0f, 1.0f, 1.0f, 1.0f,
					1.0f };
			for (int i = 0; i < length; i++) {
				if (winingHand[i].winingHand == WiningHand.NON) {
					break;
				}
				winingHand[i].compensation = compensationR[tarn - 1];
				winingHand[i].effect[0] = new Effect(true, "×",
						compensationR[tarn - 1], Setting.getSkill(Setting.charctorNo));
			}
		}
		for (int i = 0; i < length; i++) {
			if (winingHand[i].winingHand == WiningHand.NON) {
				break;
			}
		}
		// attackPoint and fieldPoint are in thousandths and are rounded half up to two decimals,
		// so 700 becomes 0.70. Each addition below is rounded again, so a base of 1.1 with attack
		// 700 and field 0 ends at 1.80.
		BigDecimal ap = new BigDecimal((double) attackPoint/1000);
		BigDecimal fp = new BigDecimal((double) fieldPoint/1000);
		float attackPointT = (float) ap.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		float fieldPointT = (float) fp.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();

		for (int i = 0; i < length; i++) {
			if (winingHand[i].winingHand == WiningHand.NON) {
				break;
			}
			winingHand[i].effect[1] = new Effect(true, "＋", attackPointT, "攻撃補正");
			float f = winingHand[i].compensation + attackPointT;
			BigDecimal b = new BigDecimal(f);
			float f1 = (float) b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			winingHand[i].compensation = f1;

			winingHand[i].effect[2] = new Effect(true, "＋", fieldPointT, "戦場補正");
			float f2 = winingHand[i].compensation + fieldPointT;
			BigDecimal b2 = new BigDecimal(f2);
			float f3 = (float) b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			winingHand[i].compensation = f3;
		}
	}

	/**
	 * Applies the second half of heroEffect to enemy hands, scanning up to AndroidField.ROLEMAX
	 * entries. The player's defence bonus lowers each multiplier and the field bonus raises it.
	 * For example, a base of 1.0 with defencePoint 250 and fieldPoint 0 gives 1.0 - 0.25 = 0.75.
	 */
	protected void enemyEffect(WiningHandType[] winingHand) {

		BigDecimal dp = new BigDecimal((double) defencePoint/1000);
		BigDecimal fp = new BigDecimal((double) fieldPoint/1000);
		float defencePointT = (float) dp.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		float fieldPointT = (float) fp.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		for (int i = 0; i < AndroidField.ROLEMAX; i++) {
			if (winingHand[i].winingHand == WiningHand.NON) {
				break;
			}
			winingHand[i].effect[1] = new Effect(true, "ー", defencePointT, "防御補正");
			float f = winingHand[i].compensation - defencePointT;
			BigDecimal b = new BigDecimal(f);
			float f1 = (float) b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			winingHand[i].compensation = f1;
			winingHand[i].effect[2] = new Effect(true, "＋", fieldPointT, "戦場補正");
			float f2 = winingHand[i].compensation + fieldPointT;
			BigDecimal b2 = new BigDecimal(f2);
			float f3 = (float) b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			winingHand[i].compensation = f3;
		}
	}
	/**
	 * 自分の手札の残り枚数
	 */
	public int remainderCard() {
		// Counts the non-zero slots of the player's hand; throughout this class, 0 marks an empty
		// slot.
		int count = 0;
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			if (AF.oneselfHand[i] != 0)
				count++;
		}
		return count;
	}
/**
 * 所定位置をタッチしているか検出
 * 
 * @param touchEvents
 * @return
 */
	public int selectKoikoi(List<TouchEvent> touchEvents) {

		// Hit boxes are 120x50 at (90, 408) and (270, 408), under the はい and いいえ answers that
		// drawQuestion draws.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				if (LPointXY.inBounds(event.x, event.y, 90, 408, 120, 50))
					return 0;
				if (LPointXY.inBounds(event.x, event.y, 270, 408, 120, 50))
					return 1;
			}
		}
		return -1;
	}
	
	/**
	 * 所定位置をタッチしているか検出
	 * 
	 * @param touchEvents
	 * @return
	 */
	public int selectContinue(List<TouchEvent> touchEvents) {

		// Uses the same two boxes as selectKoikoi; drawContinue places its yes/no answers there.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				if (LPointXY.inBounds(event.x, event.y, 90, 408, 120, 50))
					return 0;
				if (LPointXY.inBounds(event.x, event.y, 270, 408, 120, 50))
					return 1;
			}
		}
		return -1;
	}
	
	/**
	 * 所定位置をタッチしているか検出
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public int selectItem(int x, int y) {
		// Ten rows of two 200x40 boxes, starting at y 120. The left column gives even indices and
		// the right column odd ones, so a tap at (300, 170) falls in row 1, right column, and
		// returns 3. The index refers to itemList, and drawCommandUI writes item i with its
		// baseline at 160 + 40 * (i / 2), the bottom edge of the same box.
		for (int k = 0; k < 10; k++) {
			if (LPointXY.inBounds(x, y, 40, 120 + k * 40, 200, 40)) {
				return k * 2;
			}
			if (LPointXY.inBounds(x, y, 280, 120 + k * 40, 200, 40)) {
				return k * 2 + 1;
			}
		}
		return -1;
	}

	/**
	 * 所定位置をタッチしているか検出
	 * 
	 * @param touchEvents
	 * @return
	 */
	public int selectField(List<TouchEvent> touchEvents) {
		// Slot layout: slots 0 to 3 form the top row and 4 to 7 the bottom row from x 60, slot 8
		// is at the bottom left, and 9/10 and 11/12 are the two columns to the right. Empty slots
		// cannot be chosen. Returns the first slot hit by the first TOUCH_UP that hits any slot.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// 0〜8
				if (LPointXY.inBounds(event.x, event.y, 60, 304, 60, 90)
						&& AF.gameField[0] != 0)
					return 0;
				if (LPointXY.inBounds(event.x, event.y, 120, 304, 60, 90)
						&& AF.gameField[1] != 0)
					return 1;
				if (LPointXY.inBounds(event.x, event.y, 180, 304, 60, 90)
						&& AF.gameField[2] != 0)
					return 2;
				if (LPointXY.inBounds(event.x, event.y, 240, 304, 60, 90)
						&& AF.gameField[3] != 0)
					return 3;
				if (LPointXY.inBounds(event.x, event.y, 60, 398, 60, 90)
						&& AF.gameField[4] != 0)
					return 4;
				if (LPointXY.inBounds(event.x, event.y, 120, 398, 60, 90)
						&& AF.gameField[5] != 0)
					return 5;
				if (LPointXY.inBounds(event.x, event.y, 180, 398, 60, 90)
						&& AF.gameField[6] != 0)
					return 6;
				if (LPointXY.inBounds(event.x, event.y, 240, 398, 60, 90)
						&& AF.gameField[7] != 0)
					return 7;
				if (LPointXY.inBounds(event.x, event.y, 0, 398, 60, 90)
						&& AF.gameField[8] != 0)
					return 8;
				// 9,10,11,12
				if (LPointXY.inBounds(event.x, event.y, 300, 304, 60, 90)
						&& AF.gameField[9] != 0)
					return 9;
				if (LPointXY.inBounds(event.x, event.y, 300, 398, 60, 90)
						&& AF.gameField[10] != 0)
					return 10;
				if (LPointXY.inBounds(event.x, event.y, 360, 304, 60, 90)
						&& AF.gameField[11] != 0)
					return 11;
				if (LPointXY.inBounds(event.x, event.y, 360, 398, 60, 90)
						&& AF.gameField[12] != 0)
					return 12;
			}
		}
		return -1;
	}

	/**
	 * Hand slots are 60x90 boxes at x = j * 60, y 680. A tap on an empty slot is ignored, and
	 * later events are still checked.
	 */
	protected int selectCard(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				for (int j = 0; j < AndroidField.HANDMAX; j++) {
					if (LPointXY.inBounds(event.x, event.y, j * 60, 680, 60, 90)) {
						if (AF.oneselfHand[j] != 0) {
							return j;
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Bottom-bar buttons are 120x30 boxes at y 770; from left to right they open the card list,
	 * roles, status and command. They are ignored in the listed phases, which is the same list
	 * present uses to hide drawRunningUI. statusChange still runs in the same frame with the same
	 * events, even when a button has switched the state.
	 */
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				if ((AF.FF != FieldFormat.DETERMINATION1)
						&& (AF.FF != FieldFormat.DETERMINATION2)
						&& (AF.FF != FieldFormat.DETERMINATION3)
						&& (AF.FF != FieldFormat.VS)
						&& (AF.FF != FieldFormat.WIN1)
						&& (AF.FF != FieldFormat.LOSE1)
						&& (AF.FF != FieldFormat.WIN2)
						&& (AF.FF != FieldFormat.LOSE2)
						&& (AF.FF != FieldFormat.LOSE3)
						&& (AF.FF != FieldFormat.ENEMY_OMIKUJI1)
						&& (AF.FF != FieldFormat.ENEMY_OMIKUJI2)
						&& (AF.FF != FieldFormat.ENEMY_JUDGMENT)
						&& (AF.FF != FieldFormat.SELF_JUDGMENT)
						&& (AF.FF != FieldFormat.ENEMY_CLEARING1)
						&& (AF.FF != FieldFormat.ENEMY_CLEARING2)
						&& (AF.FF != FieldFormat.ENEMY_CLEARING3)
						&& (AF.FF != FieldFormat.SELF_CLEARING1)
						&& (AF.FF != FieldFormat.SELF_CLEARING2)
						&& (AF.FF != FieldFormat.SELF_CLEARING3)
						&& (AF.FF != FieldFormat.SELF_WAGAMAMA)
						) {
					if (LPointXY.inBounds(event.x, event.y, 360, 770, 120, 30)) {
						attakFlag = false;
						defenceFlag = false;
						recoverFlag = false;
						fieldFlag = false;
						statusFlag = false;
						// Each flag ends true when at least one entry in itemList is flagged in
						// Setting and belongs to that category. && binds more tightly than ||, so
						// each item's two conditions are combined before the OR.
						for (int j = 0; j < itemList.size(); j++) {
							attakFlag = attakFlag
									|| Setting.getItemFlag(itemList.get(j))
									&& AndroidItem.attributeItem.get(itemList.get(j)).attakFlag;
							defenceFlag = defenceFlag
									|| Setting.getItemFlag(itemList.get(j))
									&& AndroidItem.attributeItem.get(itemList.get(j)).defenceFlag;
							recoverFlag = recoverFlag
									|| Setting.getItemFlag(itemList.get(j))
									&& AndroidItem.attributeItem.get(itemList.get(j)).recoverFlag;
							fieldFlag = fieldFlag
									|| Setting.getItemFlag(itemList.get(j))
									&& AndroidItem.attributeItem.get(itemList.get(j)).fieldFlag;
							statusFlag = statusFlag
									|| Setting.getItemFlag(itemList.get(j))
									&& AndroidItem.attributeItem.get(itemList.get(j)).statusFlag;
						}
						state = GameState.Command;
					}
					if (LPointXY.inBounds(event.x, event.y, 240, 770, 120, 30)) {
						state = GameState.Status;
					}
					if (LPointXY.inBounds(event.x, event.y, 120, 770, 120, 30)) {
						state = GameState.Role;
					}
					if (LPointXY.inBounds(event.x, event.y, 0, 770, 120, 30)) {
						state = GameState.Card;
					}
				}
			}
		}
		statusChange(touchEvents, deltaTime);
	}

	/**
	 * Only the first TOUCH_UP per frame is handled.
	 */
	private void updateCommand(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				selectItemID = selectItem(event.x, event.y);
				// selectItem's index is used only when it names an existing entry of itemList.
				// Toggling flips the Setting flag that SELF_TURN later uses and spends.
				if (selectItemID >= 0 && selectItemID < itemList.size()) {
					boolean flag = Setting.getItemFlag(itemList.get(selectItemID));
					Setting.setItemFlag(itemList.get(selectItemID), !flag);
					attakFlag = false;
					defenceFlag = false;
					recoverFlag = false;
					fieldFlag = false;
					statusFlag = false;
					for (int j = 0; j < itemList.size(); j++) {
						attakFlag = attakFlag
								|| Setting.getItemFlag(itemList.get(j))
								&& AndroidItem.attributeItem.get(itemList.get(j)).attakFlag;
						defenceFlag = defenceFlag
								|| Setting.getItemFlag(itemList.get(j))
								&& AndroidItem.attributeItem.get(itemList.get(j)).defenceFlag;
						recoverFlag = recoverFlag
								|| Setting.getItemFlag(itemList.get(j))
								&& AndroidItem.attributeItem.get(itemList.get(j)).recoverFlag;
						fieldFlag = fieldFlag
								|| Setting.getItemFlag(itemList.get(j))
								&& AndroidItem.attributeItem.get(itemList.get(j)).fieldFlag;
						statusFlag = statusFlag
								|| Setting.getItemFlag(itemList.get(j))
								&& AndroidItem.attributeItem.get(itemList.get(j)).statusFlag;
					}
				}
				// The return button resets giveupCount, so surrendering needs three taps within
				// one visit to this overlay. On the third tap (giveupCount 3), the player's life
				// is set to 0 and LOSE1 starts with statusf true, so its entry work runs.
				if (LPointXY.inBounds(event.x, event.y, 380, 750, 100, 50)) {
					giveupCount = 0;
					state = GameState.Running;
					break;
				}
				if (LPointXY.inBounds(event.x, event.y, 0, 750, 100, 50)) {
					giveupCount++;
					if (giveupCount > 2) {
						statusf = true;
						AF.FF = FieldFormat.LOSE1;
						oneself.life = 0;
						state = GameState.Running;
					}
					break;
				}
				// 最初のタッチだけを処理する
				break;
			}
		}
	}

	/**
	 * Top status line. The koikoi-forbidden text uses the same position as the koikoi text and is
	 * drawn over it when both are set.
	 */
	private void drawEnemyName() {
		Graphics g = game.getGraphics();
		g.drawText("SPELL：" + enemy.spell, 20, 18, 15, Color.WHITE);
		if (koikoi) {
			g.drawText("こいこい中", 230, 18, 15, Color.YELLOW);
		}
		if(koikoiKinshi){
			g.drawText("こいこい禁止", 230, 18, 15, Color.YELLOW);
		}
		if(AF.oyaken==false){
			g.drawText("親:" + continuation, 350, 18, 15, Color.YELLOW);
		}
		g.drawText("TT:" + totalTarn , 390, 18, 15, Color.YELLOW);
		g.drawText("TN:" + tarn , 440, 18, 15, Color.YELLOW);
	}

	/**
	 * Draws the enemy's hand face down with cardList image 0 at x 2 + 60 * slot. Empty slots are
	 * skipped, so gaps stay where cards were played.
	 */
	private void drawEnemyCard() {

		Graphics g = game.getGraphics();
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			if (AF.enemyHand[i] != 0) {
				g.drawPixmap(CardImage.cardList.get(0), 62 - 60 + i * 60, 20 + 2);
			}
		}
	}

	private void drawOneselfHideCard() {

		Graphics g = game.getGraphics();
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			if (AF.oneselfHand[i] != 0) {
				g.drawPixmap(CardImage.cardList.get(0), 62 - 60 + i * 60, 678 + 2);
			}
		}
	}

	private void drawOneselfHalfOpenCard() {

		Graphics g = game.getGraphics();
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			if (AF.oneselfHand[i] != 0) {
				g.drawPixmap(CardImage.cardList.get(64), 62 - 60 + i * 60, 678 + 2);

			}
		}
	}

	/**
	 * Card ids start at 1, and 0 marks empty slots elsewhere. Passing 0 here would index
	 * currentCard[-1] and throw.
	 */
	public int imageNo(int i) {
		return AndroidCard.currentCard[i-1].imageId;
	}

	/**
	 * Slot positions match selectField's boxes, shifted 2 px right: slot 0 is at x 62, and each
	 * column adds 60 px.
	 */
	private void drawFieldCard() {

		Graphics g = game.getGraphics();

		if (AF.gameField[0] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[0])), 62, 304);
		}
		if (AF.gameField[1] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[1])), 62 + 60, 304);
		}
		if (AF.gameField[2] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[2])), 62 + 120, 304);
		}
		if (AF.gameField[3] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[3])), 62 + 180, 304);
		}
		if (AF.gameField[4] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[4])), 62, 398);
		}
		if (AF.gameField[5] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[5])), 62 + 60, 398);
		}
		if (AF.gameField[6] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[6])), 62 + 120, 398);
		}
		if (AF.gameField[7] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[7])), 62 + 180, 398);
		}
		if (AF.gameField[8] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[8])), 62 - 60, 398);
		}
		if (AF.gameField[9] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[9])), 62 + 240, 304);
		}
		if (AF.gameField[10] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[10])), 62 + 240, 398);
		}
		if (AF.gameField[11] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[11])), 62 + 300, 304);
		}
		if (AF.gameField[12] != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(AF.gameField[12])), 62 + 300, 398);
		}
	}

	/**
	 * Draws the card in play on top of its target slot, 20 px right and down, so the card
	 * underneath stays visible. -1 means there is no card, and nothing is drawn.
	 */
	private void drawPileCard(int selectCardID, int fieldID) {

		if (selectCardID == -1)
			return;
		Graphics g = game.getGraphics();
		switch (fieldID) {
		case 0:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 82, 324);
			break;
		case 1:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 142, 324);
			break;
		case 2:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 202, 324);
			break;
		case 3:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 262, 324);
			break;
		case 4:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 82, 418);
			break;
		case 5:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 142, 418);
			break;
		case 6:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 202, 418);
			break;
		case 7:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 262, 418);
			break;
		case 8:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 22, 418);
			break;
		case 9:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 322, 324);
			break;
		case 10:
			g.drawPixmap(CardImage.cardList.get(imageNo(selectCardID)), 322, 418);
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the captured piles. The first and fourth arrays share the row at startY, and the
	 * second and third share the row at line. Each list ends at its first 0. When a pile holds
	 * more than fits, its step shrinks so the last card stays within a fixed span. For example, 11
	 * cards of acquisition1 step 250 / 10 = 25 px from x 162, and the count is then written at x
	 * 468.
	 */
	private void drawAcquisition(int[] acquisition20, int[] acquisition10, int[] acquisition5, int[] acquisition1, int startY, int line) {

		int count = 0;
		int width;
		Graphics g = game.getGraphics();
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition20[i] == 0) {
				count = i;
				break;
			}
		}
		// Up to two cards use the full 60 px step; four cards step 90 / 3 = 30 px.
		if (count <= 2) {
			width = 60;
		} else {
			width = 90 / (count - 1);
		}
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition20[i] == 0) {
				break;
			}
			g.drawPixmap(CardImage.cardList.get(imageNo(acquisition20[i])), 62 - 60 + i * width, startY);
		}
		if (count <= 0) {
			g.drawText("" + count, 62 - 58, startY + (110 - 26), 10, Color.WHITE);
		} else if (count <= 2) {
			g.drawText("" + count, 62 + (count - 1) * width, startY + (110 - 26), 10, Color.WHITE);
		} else {
			g.drawText("" + count, 148, startY + (110 - 26), 10, Color.WHITE);
		}
		count = 0;
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition1[i] == 0) {
				count = i;
				break;
			}
		}
		if (count <= 5) {
			width = 60;
		} else {
			width = 250 / (count - 1);
		}
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition1[i] == 0) {
				break;
			}
			g.drawPixmap(CardImage.cardList.get(imageNo(acquisition1[i])), 62 - 60 + i * width
					+ 80 * 2, startY);
		}
		if (count <= 0) {
			g.drawText("" + count, 62 - 58 + 80 * 2, startY + (110 - 26), 10, Color.WHITE);
		} else if (count <= 5) {
			g.drawText("" + count, 62 + (count - 1) * width + 80 * 2, startY
					+ (110 - 26), 10, Color.WHITE);
		} else {
			g.drawText("" + count, 468, startY + (110 - 26), 10, Color.WHITE);
		}
		count = 0;
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition10[i] == 0) {
				count = i;
				break;
			}
		}
		if (count <= 3) {
			width = 60;
		} else {
			width = 170 / (count - 1);
		}
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition10[i] == 0) {
				break;
			}
			g.drawPixmap(CardImage.cardList.get(imageNo(acquisition10[i])), 62 - 60 + i * width, line);
		}
		if (count <= 0) {
			g.drawText("" + count, 62 - 58, line + (110 - 26), 10, Color.WHITE);
		} else if (count <= 3) {
			g.drawText("" + count, 62 + (count - 1) * width, line + (110 - 26), 10, Color.WHITE);
		} else {
			g.drawText("" + count, 228, line + (110 - 26), 10, Color.WHITE);
		}
		count = 0;
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition5[i] == 0) {
				count = i;
				break;
			}
		}
		if (count <= 3) {
			width = 60;
		} else {
			width = 170 / (count - 1);
		}
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (acquisition5[i] == 0) {
				break;
			}
			g.drawPixmap(CardImage.cardList.get(imageNo(acquisition5[i])), 62 - 60 + i * width
					+ 80 * 3, line);
		}
		if (count <= 0) {
			g.drawText("" + count, 62 - 58 + 80 * 3, line + (110 - 26), 10, Color.WHITE);
		} else if (count <= 3) {
			g.drawText("" + count, 62 + (count - 1) * width + 80 * 3, line
					+ (110 - 26), 10, Color.WHITE);
		} else {
			g.drawText("" + count, 468, line
					+ (110 - 26), 10, Color.WHITE);
		}

	}

	/**
	 * The enemy's piles fill the upper band (rows at y 116 and 210); drawAcquisitionOneself puts
	 * the player's in the lower band (492 and 586), over the acquisition1 and acquisition2
	 * backgrounds.
	 */
	protected void drawAcquisitionEnemy() {
		drawAcquisition(AF.acquisitionEnemy20, AF.acquisitionEnemy10, AF.acquisitionEnemy5,
				AF.acquisitionEnemy1, 116, 210);
	}

	protected void drawAcquisitionOneself() {
		drawAcquisition(AF.acquisitionOneself20, AF.acquisitionOneself10,
				AF.acquisitionOneself5, AF.acquisitionOneself1, 492, 586);
	}

	/**
	 * Places the cards of row index at y = 116 + 94 * index. Up to five cards step 60 px, and
	 * seven cards step 240 / 6 = 40 px. Lists of two or fewer start further right, at x 170. A
	 * non-zero sakazuki card is added after the last card.
	 */
	private void drawRoleCard(int index, int count, int[] card, int sakazuki) {
		final int y = 116 + 94 * index;
		int x;
		int width;
		if (count <= 2) {
			x = 170;
		} else {
			x = 110;
		}
		if (count <= 5) {
			width = 60;
		} else {
			width = 240 / (count - 1);
		}
		Graphics g = game.getGraphics();
		int i;
		for (i = 0; i < AndroidCard.CARDMAX; i++) {
			if (card[i] == 0) {
				break;
			}
			g.drawPixmap(CardImage.cardList.get(imageNo(card[i])), x + i * width, y);
		}
		if (sakazuki != 0) {
			g.drawPixmap(CardImage.cardList.get(imageNo(sakazuki)), x + i * width, y);
		}
	}

	/**
	 * Returns the length up to the first 0, or AndroidCard.CARDMAX if the first CARDMAX entries
	 * hold no 0.
	 */
	protected int getArraySize(int[] card) {
		for (int i = 0; i < AndroidCard.CARDMAX; i++) {
			if (card[i] == 0)
				return i;
		}
		return AndroidCard.CARDMAX;
	}

	/**
	 * Overlay listing the completed hands with their cards. Counted hands show the matching
	 * captured pile, and fixed hands show a constant card list. With four or fewer hands, or when
	 * all ROLEMAX entries are filled, the list starts one row lower (startIndex 1). Names sit 84
	 * px below each card row, at x 30, except OYAKEN, which is drawn at x 220.
	 */
	private void drawRole(WiningHandType[] winingHand, int[] acquisition20, int[] acquisition10, int[] acquisition5, int[] acquisition1, int sakazuki) {

		Graphics g = game.getGraphics();
		g.clear(0xdd000000, 3);

		// Fixed card ids for hands made of specific cards. Each list ends with 0 so drawRoleCard
		// stops there, and the count passed below matches the ids before the 0.
		int[] akatan = { 2, 6, 10, 0 };
		int[] aotan = { 22, 34, 38, 0 };
		int[] inoshikachou = { 21, 25, 37, 0 };
		int[] tsukimi = { 29, 33, 0 };
		int[] hanami = { 9, 33, 0 };
		int[] gensofubi = { 5, 13, 30, 42, 0 };
		int[] perfect = { 1, 2, 3, 4, 5, 6, 7, 8, 45, 46, 47, 48, 0 };

		int index = 0;
		for (int i = 0; i < AndroidField.ROLEMAX; i++) {
			if (winingHand[i].winingHand == WiningHand.NON) {
				index = i;
				break;
			}
		}
		int startIndex;
		if (index <= 4) {
			startIndex = 1;
		} else {
			startIndex = 0;
		}
		for (int i = 0; i < AndroidField.ROLEMAX; i++) {

			if (winingHand[i].winingHand == WiningHand.NON) {
				break;
			}
			final int count;
			switch (winingHand[i].winingHand) {
			case SIKOU:
			case AMESIKOU:
			case SANKOU:
			case GOKOU:
				count = getArraySize(acquisition20);
				drawRoleCard(i + startIndex, count, acquisition20, 0);
				break;
			case TANE:
				count = getArraySize(acquisition10);
				drawRoleCard(i + startIndex, count, acquisition10, 0);
				break;
			case TANZAKU:
				count = getArraySize(acquisition5);
				drawRoleCard(i + startIndex, count, acquisition5, 0);
				break;
			case KASU:
				count = getArraySize(acquisition1);
				drawRoleCard(i + startIndex, count, acquisition1, sakazuki);
				break;
			case INOSHIKACHOU:
				drawRoleCard(i + startIndex, 3, inoshikachou, 0);
				break;
			case AKATAN:
				drawRoleCard(i + startIndex, 3, akatan, 0);
				break;
			case AOTAN:
				drawRoleCard(i + startIndex, 3, aotan, 0);
				break;
			case HANAMIDEIPPAI:
				drawRoleCard(i + startIndex, 2, hanami, 0);
				break;
			case TSUKIMIDEIPPAI:
				drawRoleCard(i + startIndex, 2, tsukimi, 0);
				break;
			case GENSOFUBI:
				drawRoleCard(i + startIndex, 4, gensofubi, 0);
				break;
			case PERFECTFREEZING:
				drawRoleCard(i + startIndex, 12, perfect, 0);
				break;
			}
			if (winingHand[i].winingHand != WiningHand.OYAKEN) {
				g.drawText(winingHand[i].winingHandName, 30, 200 + (i + startIndex) * 94, 20, Color.WHITE);
			} else {
				g.drawText(winingHand[i].winingHandName, 220, 200 + (i + startIndex) * 94, 20, Color.WHITE);
			}
		}
	}

	private void drawRoleEnemy() {

		drawRole(AF.enemyWiningHand, AF.acquisitionEnemy20,
				AF.acquisitionEnemy10, AF.acquisitionEnemy5,
				AF.acquisitionEnemy1, AF.sakazukiEnemy);
	}

	/**
	 * Draws the life rows after the total. offset goes up once for the total row and then once for
	 * each side, so the enemy and the player each get a row, with HP 30 px below the name line. A
	 * hidden enemy shows 不明 and, while both sides are alive, the damage still to be drained in
	 * parentheses.
	 */
	protected void drawClearingLife(int i, int offset, int line) {
		Graphics g = game.getGraphics();
		// 合計の次の行から表示する
		offset++;
		if (enemy.life > 0) {
			g.drawText(enemy.name, 90, 200 + (i + offset++) * line, 20,
					Color.YELLOW, true, 1, Color.RED);
			g.drawText("HP: ", 150, 230 + (i + offset - 1) * line, 20,
					Color.YELLOW, true, 1, Color.RED);
			if (enemy.hide)
				g.drawRightText("不明", 270, 230 + (i + offset - 1) * line, 20,
						Color.YELLOW, true, 1, Color.RED);
			else
				g.drawRightText("" + enemy.life, 270, 230 + (i + offset - 1)
						* line, 20, Color.YELLOW, true, 1, Color.RED);
			if (recovery > 0) {
				g.drawText("!", 270, 230
						+ (i + offset - 1) * line, 20,
						Color.YELLOW, true, 1, Color.RED);
			}
		} else {
			g.drawText(enemy.name, 90, 200 + (i + offset++) * line, 20,
					Color.RED, true, 1, Color.YELLOW);
			g.drawCenterText("OVER KILL", 240, 230 + (i + offset - 1) * line,
					30, Color.RED, true, 1, Color.YELLOW);
		}
		if (oneself.life > 0) {
			g.drawText(oneself.name, 90, 200 + (i + offset++) * line, 20,
					Color.YELLOW, true, 1, Color.RED);
			g.drawText("HP: ", 150, 230 + (i + offset - 1) * line, 20,
					Color.YELLOW, true, 1, Color.RED);
			g.drawRightText("" + oneself.life, 270, 230 + (i + offset - 1)
					* line, 20, Color.YELLOW, true, 1, Color.RED);
		} else {
			g.drawText(oneself.name, 90, 200 + (i + offset++) * line, 20,
					Color.RED, true, 1, Color.YELLOW);
			g.drawCenterText("OVER KILL", 240, 230 + (i + offset - 1) * line,
					30, Color.RED, true, 1, Color.YELLOW);
		}

		if (enemy.hide) {
			if (oneself.life > 0) {
				if (enemy.life > 0) {
					if (damege != 0) {
						g.drawRightText("(" + damege + ")", 380, i * line
								- line / 2 + 230 + (offset - 1) * line, 20,
								Color.YELLOW, true, 1, Color.RED);
					}
				}
			}
		}
	}

	protected void drawClearingEnemyImage() {
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
		g.clear(0x77000000);
	}

	/**
	 * Lays out the rows by hand count: zero or one hand moves the rows down (offset 1), two hands
	 * use the default, three or four move them up one row, and five or six also shrink the font
	 * and line spacing so they fit. handCount stays 0 when every ROLEMAX entry is filled. The
	 * effect lines start at effect[1].
	 */
	private void drawClearingEnemy() {

		Graphics g = game.getGraphics();
		int i, line;
		g.clear(0xdd000000, 3);
		drawClearingEnemyImage();

		int handCount = 0;
		for (i = 0; i < AndroidField.ROLEMAX; i++) {
			if (AF.enemyWiningHand[i].winingHand == WiningHand.NON) {
				handCount = i;
				break;
			}
		}
		final int offset;
		final int fontSize;
		switch (handCount) {
		case 0:
		case 1:
			offset = 1;
			fontSize = 12;
			line = 92;
			break;
		case 3:
		case 4:
			offset = -1;
			fontSize = 12;
			line = 92;
			break;
		case 5:
			offset = -1;
			fontSize = 9;
			line = 74;
			break;
		case 6:
			offset = -1;
			fontSize = 8;
			line = 68;
			break;
		default:
			offset = 0;
			fontSize = 12;
			line = 92;
		}
		g.drawText("SPELL補正", 285, 200 + (0 + offset) * line - 20, 20,
				Color.YELLOW, true, 1, Color.RED);

		for (i = 0; i < AndroidField.ROLEMAX; i++) {
			if (AF.enemyWiningHand[i].winingHand == WiningHand.NON) {
				break;
			}
			g.drawText(AF.enemyWiningHand[i].winingHandName, 90, 200
					+ (i + offset) * line, 20, Color.YELLOW, true, 1, Color.RED);
			g.drawRightText("" + AF.enemyWiningHand[i].point, 270,
					200 + (i + offset) * line, 20, Color.YELLOW, true, 1,
					Color.RED);
			g.drawText("×" + AF.enemyWiningHand[i].compensation, 285,
					200 + (i + offset) * line, 15, Color.YELLOW, true, 1,
					Color.RED);
			int count = 1;
			for (int j = 1; j < WiningHandType.EFFECTMAX; j++) {
				if ((AF.enemyWiningHand[i].effect[j] != null)
						&& (AF.enemyWiningHand[i].effect[j].active)) {
					String s = AF.enemyWiningHand[i].effect[j].ex
							+ AF.enemyWiningHand[i].effect[j].compensation;
					g.drawText(s, 295, 200 + (i + offset) * line + fontSize
							* count, fontSize, Color.YELLOW, true, 1, Color.RED);
					g.drawText(AF.enemyWiningHand[i].effect[j].comment, 335,
							200 + (i + offset) * line + fontSize * count,
							fontSize, Color.YELLOW, true, 1, Color.RED);
					count++;
				}
			}

		}
		// This local damege hides the field. It is recomputed from AF on every frame and is not
		// the value being drained.
		int damege = AF.getTotalDamegeEnemy();
		g.drawText("合計", 90, 200 + (i + offset) * line, 20, Color.YELLOW,
				true, 1, Color.RED);
		g.drawRightText("" + damege, 270, 200 + (i + offset) * line, 20,
				Color.YELLOW, true, 1, Color.RED);
		drawClearingLife(i, offset, line);
	}

	protected void drawClearingOneselfImage() {
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyLose, 240, 400);
		g.clear(0x77000000);
	}

	/**
	 * Same layout as drawClearingEnemy, but the effect list starts at effect[0], so heroEffect's
	 * character multiplier is listed too, at x 285 instead of 295.
	 */
	private void drawClearingOneself() {

		Graphics g = game.getGraphics();
		int i;
		g.clear(0xdd000000, 3);
		drawClearingOneselfImage();

		int handCount = 0;
		for (i = 0; i < AndroidField.ROLEMAX; i++) {
			if (AF.oneselfWiningHand[i].winingHand == WiningHand.NON) {
				handCount = i;
				break;
			}
		}
		final int offset;
		final int line;
		final int fontSize;
		switch (handCount) {
		case 0:
		case 1:
			offset = 1;
			fontSize = 12;
			line = 92;
			break;
		case 3:
		case 4:
			offset = -1;
			fontSize = 12;
			line = 92;
			break;
		case 5:
			offset = -1;
			fontSize = 9;
			line = 74;
			break;
		case 6:
			offset = -1;
			fontSize = 8;
			line = 68;
			break;
		default:
			offset = 0;
			fontSize = 12;
			line = 92;
		}
		g.drawText("SPELL補正", 285, 200 + (0 + offset) * line - 20, 20,
				Color.YELLOW, true, 1, Color.RED);

		for (i = 0; i < AndroidField.ROLEMAX; i++) {
			if (AF.oneselfWiningHand[i].winingHand == WiningHand.NON) {
				break;
			}
			g.drawText(AF.oneselfWiningHand[i].winingHandName, 90, 200 + (i + offset) * line, 20, Color.YELLOW,
					true, 1, Color.RED);
			g.drawRightText("" + AF.oneselfWiningHand[i].point, 270, 200 + (i + offset) * line, 20, Color.YELLOW,
					true, 1, Color.RED);
			g.drawText("×" + AF.oneselfWiningHand[i].compensation, 285, 200 + (i + offset) * line, 15, Color.YELLOW,
					true, 1, Color.RED);
			int count = 1;
			for (int j = 0; j < WiningHandType.EFFECTMAX; j++) {
				if ((AF.oneselfWiningHand[i].effect[j] != null)
						&& (AF.oneselfWiningHand[i].effect[j].active)) {
					String s = AF.oneselfWiningHand[i].effect[j].ex
							+ AF.oneselfWiningHand[i].effect[j].compensation;
					g.drawText(s, 285, 200 + (i + offset) * line + fontSize
							* count, fontSize, Color.YELLOW, true, 1, Color.RED);
					g.drawText(AF.oneselfWiningHand[i].effect[j].comment, 325,
							200 + (i + offset) * line + fontSize * count,
							fontSize, Color.YELLOW, true, 1, Color.RED);
					count++;
				}
			}
		}

		int damege = AF.getTotalDamegeOneself();
		g.drawText("合計", 90, 200 + (i + offset) * line, 20, Color.YELLOW, true, 1, Color.RED);
		g.drawRightText("" + damege, 270, 200 + (i + offset) * line, 20, Color.YELLOW, true, 1, Color.RED);
		drawClearingLife(i, offset, line);
	}

	/**
	 * Shows the total the player would score by stopping now, above the yes/no answers that
	 * selectKoikoi checks.
	 */
	private void drawQuestion() {

		int damege = AF.getTotalDamegeOneself();
		Graphics g = game.getGraphics();
		g.clear(0x66000000, 15, 30, 300, 420, 280);
		g.drawText("こいこいする？", 122, 364, 40, Color.RED, true, 1, Color.WHITE);
		g.drawText("はい", 90, 449, 40, Color.RED, true, 1, Color.WHITE);
		g.drawText("いいえ", 270, 449, 40, Color.RED, true, 1, Color.WHITE);
		g.drawText("仮合計　" + damege, 90, 534, 40, Color.RED, true, 1, Color.WHITE);
	}

	protected void drawContinue() {

		Graphics g = game.getGraphics();
		g.drawCenterPixmap(oneselfLose, 240, 360);
		g.clear(0x66000000);
		g.drawText("再戦する？", 122, 364, 40, Color.RED, true, 1, Color.WHITE);
		g.drawText("はい", 90, 449, 40, Color.RED, true, 1, Color.WHITE);
		g.drawText("いいえ", 270, 449, 40, Color.RED, true, 1, Color.WHITE);
	}

	private void drawRoleOneself() {

		drawRole(AF.oneselfWiningHand, AF.acquisitionOneself20,
				AF.acquisitionOneself10, AF.acquisitionOneself5,
				AF.acquisitionOneself1, AF.sakazukiOneself);
	}

	protected void drawOneselfOpenCard() {
		Graphics g = game.getGraphics();
		for (int i = 0; i < AndroidField.HANDMAX; i++) {
			if (AF.oneselfHand[i] != 0) {
				g.drawPixmap(
						CardImage.cardList.get(imageNo(AF.oneselfHand[i])),
						62 - 60 + i * 60, 678 + 2);
			}
		}
	}

	/**
	 * Draws SF.select in the talon position with overlay image 65 on top. Nothing is drawn while
	 * SF.select is -1.
	 */
	private void drawTalonCard() {
		if (SF.select != -1) {
			Graphics g = game.getGraphics();
			g.drawPixmap(CardImage.cardList.get(imageNo(SF.select)), 2, 304);
			g.drawPixmap(CardImage.cardList.get(65), 2, 304);
		}
	}

	/**
	 * Overlay 65 marks the highlighted hand slot. drawDecisionCard uses overlay 66 for the
	 * confirmed slot while SELF_SELECT3 waits.
	 */
	private void drawSelectCard() {

		if (select != -1) {
			Graphics g = game.getGraphics();
			g.drawPixmap(CardImage.cardList.get(65), 62 - 60 + select * 60, 678 + 2);
		}

	}

	protected void drawDecisionCard() {

		if (select != -1) {
			Graphics g = game.getGraphics();
			g.drawPixmap(CardImage.cardList.get(66), 62 - 60 + select * 60, 678 + 2);
		}
	}

	/**
	 * Marks each slot listed in fieldSelect with overlay 65 and the animated fairy, and stops at
	 * the first -1 padding entry.
	 */
	protected void drawFieldSelectCard(float deltaTime) {
		if (supportFlag == false)
			return;
		Graphics g = game.getGraphics();
		for (int i = 0; i < 3; i++) {
			if (fieldSelect[i] == -1)
				break;
			switch (fieldSelect[i]) {
			case 0:
				g.drawPixmap(CardImage.cardList.get(65), 62, 304);
				g.drawCenterCharChip(fairyChip, deltaTime, 72, 314);
				break;
			case 1:
				g.drawPixmap(CardImage.cardList.get(65), 62 + 60, 304);
				g.drawCenterCharChip(fairyChip, deltaTime, 132, 314);
				break;
			case 2:
				g.drawPixmap(CardImage.cardList.get(65), 62 + 60 * 2, 304);
				g.drawCenterCharChip(fairyChip, deltaTime, 192, 314);
				break;
			case 3:
				g.drawPixmap(CardImage.cardList.get(65), 62 + 60 * 3, 304);
				g.drawCenterCharChip(fairyChip, deltaTime, 252, 314);
				break;
			case 4:
				g.drawPixmap(CardImage.cardList.get(65), 62, 398);
				g.drawCenterCharChip(fairyChip, deltaTime, 72, 408);
				break;
			case 5:
				g.drawPixmap(CardImage.cardList.get(65), 62 + 60, 398);
				g.drawCenterCharChip(fairyChip, deltaTime, 132, 408);
				break;
			case 6:
				g.drawPixmap(CardImage.cardList.get(65), 62 + 60 * 2, 398);
				g.drawCenterCharChip(fairyChip, deltaTime, 192, 408);
				break;
			case 7:
				g.drawPixmap(CardImage.cardList.get(65), 62 + 60 * 3, 398);
				g.drawCenterCharChip(fairyChip, deltaTime, 252, 408);
				break;
			case 8:
				g.drawPixmap(CardImage.cardList.get(65), 62 - 60, 398);
				g.drawCenterCharChip(fairyChip, deltaTime, 12, 408);
				break;
			case 9:
				g.drawPixmap(CardImage.cardList.get(65), 302, 304);
				g.drawCenterCharChip(fairyChip, deltaTime, 312, 314);
				break;
			case 10:
				g.drawPixmap(CardImage.cardList.get(65), 302, 398);
				g.drawCenterCharChip(fairyChip, deltaTime, 312, 408);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * spellExecution starts false and this class never sets it, so only a subclass can turn the
	 * banner on.
	 */
	protected void drawSpellEnemy() {
		if (spellExecution) {
			Graphics g = game.getGraphics();
			g.drawPixmap(spell, 0, 39);
		}
	}

	/**
	 * Draws two face-down cards at x 122 and 302, y 398, inside selectParent's boxes, with the
	 * return text near its third box.
	 */
	private void drawDeterminationHide() {

		Graphics g = game.getGraphics();
		g.drawText("親決め", 120, 255, 40, Color.WHITE);
		g.drawPixmap(CardImage.cardList.get(0), 122, 398);
		g.drawPixmap(CardImage.cardList.get(0), 302, 398);
		g.drawRightText("冒険に戻る", 360 + 120 - 20, 783 - 100 + 17, 30,	Color.WHITE, true, 1, Color.WHITE);
	}

	/**
	 * oyakime decides which side shows the parent card, so the side the player tapped reveals the
	 * result.
	 */
	private void drawDeterminationOpen() {

		Graphics g = game.getGraphics();
		g.drawText("親決め", 120, 255, 40, Color.WHITE);
		if (oyakime == 0) {
			g.drawPixmap(oya, 122, 398);
			g.drawPixmap(ko, 302, 398);

		} else {
			g.drawPixmap(ko, 122, 398);
			g.drawPixmap(oya, 302, 398);
		}
	}

	protected void drawCutIn() {
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyCutIn, 240, 400);
	}

	/**
	 * The enemy is on the left and the player on the right, both aligned to y 528, with their
	 * status names drawn below.
	 */
	private void drawVS() {
		Graphics g = game.getGraphics();
		g.drawCenterBottomPixmap(enemyImage, 120, 528);
		if(oneselfImage!=null)
			g.drawRightBottomPixmap(oneselfImage, 480, 528);
		g.drawCenterBottomPixmap(vs, 240, 428);
		g.drawCenterText(enemy.statusName, 120, 488, 26, Color.WHITE, true, 1, Color.BLACK);
		g.drawCenterText(oneself.statusName, 360, 488, 26, Color.WHITE, true, 1, Color.BLACK);
	}

	/**
	 * The portrait and emotion frame follow fType, which the AI feeling calls set at phase
	 * changes. setNo selects the frame on the shared emotion sheet before each draw.
	 */
	public void drawFace() {
		Graphics g = game.getGraphics();
		switch (fType) {
		case Akire:
			g.drawPixmap(enemyImageAkire, 362, 304);
			enemyEmotion1.setNo(13);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		case Futsuu:
			g.drawPixmap(enemyImageFutsuu, 362, 304);
			enemyEmotion1.setNo(2);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		case Ikari:
			g.drawPixmap(enemyImageIkari, 362, 304);
			enemyEmotion1.setNo(10);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		case Naki:
			g.drawPixmap(enemyImageNaki, 362, 304);
			enemyEmotion1.setNo(22);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		case Odoroki:
			g.drawPixmap(enemyImageOdoroki, 362, 304);
			enemyEmotion1.setNo(15);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		case Tokushu1:
			g.drawPixmap(enemyImageTokushu1, 362, 304);
			enemyEmotion1.setNo(0);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		case Warai:
			g.drawPixmap(enemyImageWarai, 362, 304);
			enemyEmotion1.setNo(3);
			g.drawEmotionChip(enemyEmotion1, 378, 294);
			break;
		}
	}

	/**
	 * A red box with a black box inside forms the panel to the right of the field. For a hidden
	 * enemy, 不明 is written over the HP label.
	 */
	protected void drawStatus() {
		Graphics g = game.getGraphics();
		g.drawRoundRect(new RectF(360, 302, 480, 490), 2, 0xffff0000, Paint.Style.FILL);
		g.drawRoundRect(new RectF(362, 304, 478, 488), 2, 0xff000000, Paint.Style.FILL);
		g.drawCenterText(enemy.statusName, 420, 394, 15, Color.WHITE);
		g.drawText("HP: ", 380, 420, 15, Color.WHITE);
		if (enemy.hide)
			g.drawText("HP: 不明        ", 380, 420, 15, Color.WHITE);
		else
			g.drawRightText("" + (enemy.life), 440, 420, 15, Color.WHITE);
		g.drawCenterText(oneself.statusName, 420, 444, 15, Color.WHITE);
		g.drawText("HP: ", 380, 470, 15, Color.WHITE);
		g.drawRightText("" + oneself.life, 440, 470, 15, Color.WHITE);
		drawFace();
	}

	/**
	 * Clears to black and draws both capture-area backgrounds and the talon back at x 2, y 304.
	 */
	private void drawBase() {
		Graphics g = game.getGraphics();
		g.clear(Color.BLACK);
		g.drawPixmap(acquisition1, 0, 114);
		g.drawPixmap(acquisition2, 0, 490);
		g.drawPixmap(CardImage.cardList.get(0), 2, 304);

	}

	/**
	 * Used while dealing: the player's hand is face down and the captured piles are not drawn yet.
	 */
	private void drawBaseHiddenHand() {
		drawBase();
		drawEnemyName();
		drawEnemyCard();
		drawOneselfHideCard();
		drawStatus();
		drawFieldCard();
	}

	/**
	 * The full play view. drawWorld adds its phase overlays on top of it.
	 */
	private void drawBaseOpenHand() {
		drawBase();
		drawEnemyName();
		drawEnemyCard();
		drawOneselfOpenCard();
		drawAcquisitionEnemy();
		drawAcquisitionOneself();
		drawStatus();
		drawFieldCard();
		drawSpellEnemy();
	}

	/**
	 * 画面がRunningの時の描画
	 * 
	 * @param deltaTime
	 */
	private void drawWorld(float deltaTime) {

		// Chooses the view for the current AF.FF. Each phase statusChange can enter needs a case
		// here, or only the black clear is shown.
		Graphics g = game.getGraphics();
		g.clear(Color.BLACK);

		switch (AF.FF) {

		case INITIAL:
			break;
		case VS:
			drawVS();
			break;

		case DETERMINATION1:
			drawDeterminationHide();
			break;
		case DETERMINATION2:
			drawDeterminationHide();
			break;

		case DETERMINATION3:
			drawDeterminationOpen();
			break;

		case SHUFFLE:
			drawBase();
			drawEnemyName();
			drawStatus();
			break;

		case PARENT_FIRST:
			drawBaseHiddenHand();
			break;

		case CHILD_FIRST:
			drawBaseHiddenHand();
			break;

		case FIELD_FIRST:
			drawBaseHiddenHand();
			break;

		case PARENT_SECOND:
			drawBaseHiddenHand();
			break;

		case CHILD_SECOND:
			drawBaseHiddenHand();
			break;

		case FIELD_SECOND:
			drawBaseHiddenHand();
			break;

		case CARD_OPEN1:
			drawBase();
			drawEnemyName();
			drawStatus();
			drawEnemyCard();
			drawOneselfHalfOpenCard();
			drawFieldCard();
			break;

		case CARD_OPEN2:
			drawBaseOpenHand();
			break;

		case ENEMY_TURN:
			drawBaseOpenHand();
			break;

		case ENEMY_SELECT:
			drawBaseOpenHand();
			drawPileCard(SF.select, SF.field);
			break;

		case ENEMY_TRICK:
			drawBaseOpenHand();
			break;

		case ENEMY_TALONDRAW1:
			drawBaseOpenHand();
			drawTalonCard();
			break;

		case ENEMY_TALONDRAW2:
			drawBaseOpenHand();
			drawPileCard(SF.select, SF.field);
			break;

		case ENEMY_TALONDRAW3:
			drawBaseOpenHand();
			break;

		case ENEMY_CUTIN:
			drawBaseOpenHand();
			drawCutIn();
			break;

		case RYUUKYOKU:
			drawBaseOpenHand();
			g.drawText("流局", 182, 488, 40, Color.WHITE);
			break;

		case ENEMY_JUDGMENT:
			drawBaseOpenHand();
			drawRoleEnemy();
			break;
			
		case ENEMY_CONTINUE:
			drawBaseOpenHand();
			drawRoleEnemy();
			break;

		case ENEMY_KOIKOI:
			drawBaseOpenHand();
			drawKoikoiEnemy();
			break;

		case ENEMY_OMIKUJI1:
			drawHideOmikuji();
			break;

		case ENEMY_OMIKUJI2:
			drawOmikuji();
			break;

		case ENEMY_CLEARING1:
			drawBaseOpenHand();
			drawClearingEnemy();
			break;

		case ENEMY_CLEARING2:
			drawBaseOpenHand();
			drawClearingEnemy();
			break;

		case ENEMY_CLEARING3:
			drawBaseOpenHand();
			drawClearingEnemy();
			break;

		case SELF_TURN:
			drawBaseOpenHand();
			break;

		case SELF_SELECT1:
			drawBaseOpenHand();
			drawSelectCard();
			drawFieldSelectCard(deltaTime);
			break;
		case SELF_SELECT2:
			drawBaseOpenHand();
			break;
		case SELF_SELECT3:
			drawBaseOpenHand();
			drawDecisionCard();
			drawFieldSelectCard(deltaTime);
			break;
		case SELF_TRICK:
			drawBaseOpenHand();
			drawPileCard(SF.select, SF.field);
			break;
		case SELF_TRICK2:
			drawBaseOpenHand();
			drawPileCard(SF.select, SF.field);
			break;
		case SELF_TALONDRAW1:
			drawBaseOpenHand();
			drawTalonCard();
			break;
		case SELF_TALONDRAW2:
			drawBaseOpenHand();
			drawTalonCard();
			break;
		case SELF_TALONDRAW3:
			drawBaseOpenHand();
			drawTalonCard();
			drawFieldSelectCard(deltaTime);
			break;
		case SELF_FIELD1:
			drawBaseOpenHand();
			drawPileCard(SF.select, SF.field);
			break;
		case SELF_FIELD2:
			drawBaseOpenHand();
			drawPileCard(SF.select, SF.field);
			break;
		case SELF_FIELD3:
			drawBaseOpenHand();
			break;

		case SELF_JUDGMENT:
			drawBaseOpenHand();
			drawRoleOneself();
			break;

		case SELF_CONTINUE:
			drawBaseOpenHand();
			drawQuestion();
			break;

		case SELF_KOIKOI:
			drawBaseOpenHand();
			break;

		case SELF_CLEARING1:
			drawBaseOpenHand();
			drawClearingOneself();
			break;

		case SELF_CLEARING2:
			drawBaseOpenHand();
			drawClearingOneself();
			break;

		case SELF_CLEARING3:
			drawBaseOpenHand();
			drawClearingOneself();
			break;

		case SELF_WAGAMAMA:
			drawCutIn();
			g.drawCenterText("わがまま発動！", 240, 550, 60, Color.WHITE, true, 1, Color.YELLOW);
			break;

		case WIN1:
			drawGameOverWin();
			break;

		case LOSE1:
			drawGameOverLose();
			break;

		case LOSE2:
			drawContinue();
			break;

		case LOSE3:
			drawContinue();
			break;

		}
	}

	/**
	 * setDelta advances the emotion animation every frame in every state. In Running, the bottom
	 * bar is added except in the phases that updateRunning also excludes.
	 */
	@Override
	public void present(float deltaTime) {

		enemyEmotion1.setDelta(deltaTime);

		switch (state) {
		case Ready:
			drawReadyUI();
			break;
		case Running:
			drawWorld(deltaTime);

			if((AF.FF != FieldFormat.DETERMINATION1)
					&&(AF.FF != FieldFormat.DETERMINATION2)
					&&(AF.FF != FieldFormat.DETERMINATION3)
					&&(AF.FF != FieldFormat.VS)
					&&(AF.FF != FieldFormat.WIN1)
					&&(AF.FF != FieldFormat.LOSE1)
					&&(AF.FF != FieldFormat.WIN2)
					&&(AF.FF != FieldFormat.LOSE2)
					&&(AF.FF != FieldFormat.LOSE3)
					&&(AF.FF != FieldFormat.ENEMY_OMIKUJI1)
					&&(AF.FF != FieldFormat.ENEMY_OMIKUJI2)
					&&(AF.FF != FieldFormat.ENEMY_JUDGMENT)
					&&(AF.FF != FieldFormat.SELF_JUDGMENT)
					&&(AF.FF != FieldFormat.ENEMY_CLEARING1)
					&&(AF.FF != FieldFormat.ENEMY_CLEARING2)
					&&(AF.FF != FieldFormat.ENEMY_CLEARING3)
					&&(AF.FF != FieldFormat.SELF_CLEARING1)
					&&(AF.FF != FieldFormat.SELF_CLEARING2)
					&&(AF.FF != FieldFormat.SELF_CLEARING3)
					&&(AF.FF != FieldFormat.SELF_WAGAMAMA)
					) {
			drawRunningUI();
			}
			break;
		case Command:
			drawCommandUI(deltaTime);
			break;
		case Card:
			drawCardUI();
			break;
		case Role:
			drawRoleUI();
			break;
		case Status:
			drawStatusUI();
			break;
		}
	}
 
	/**
	 * Saves only while Running, then stops the track that belongs to the current phase: the battle
	 * track for play phases, the win track for WIN1 and WIN2, and the lose track for LOSE1 to
	 * LOSE3. The size checks guard against a list with fewer tracks.
	 */
	@Override
	public void pause() {

		if (state == GameState.Running) {
			Setting.save(game.getFileIO());
		}

		switch (AF.FF) {
		case INITIAL:
		case VS:
		case DETERMINATION1:
		case DETERMINATION2:
		case DETERMINATION3:
		case SHUFFLE:
		case PARENT_FIRST:
		case CHILD_FIRST:
		case FIELD_FIRST:
		case PARENT_SECOND:
		case CHILD_SECOND:
		case FIELD_SECOND:
		case CARD_OPEN1:
		case CARD_OPEN2:
		case RYUUKYOKU:
		case ENEMY_WORDS:
		case ENEMY_TURN:
		case ENEMY_SELECT:
		case ENEMY_TRICK:
		case ENEMY_TALONDRAW1:
		case ENEMY_TALONDRAW2:
		case ENEMY_TALONDRAW3:
		case ENEMY_CUTIN:
		case ENEMY_JUDGMENT:
		case ENEMY_CONTINUE:
		case ENEMY_KOIKOI:
		case ENEMY_OMIKUJI1:
		case ENEMY_OMIKUJI2:
		case ENEMY_CLEARING1:
		case ENEMY_CLEARING2:
		case ENEMY_CLEARING3:
		case SELF_TURN:
		case SELF_SELECT1:
		case SELF_SELECT2:
		case SELF_SELECT3:
		case SELF_TRICK:
		case SELF_TRICK2:
		case SELF_TALONDRAW1:
		case SELF_TALONDRAW2:
		case SELF_TALONDRAW3:
		case SELF_FIELD1:
		case SELF_FIELD2:
		case SELF_FIELD3:
		case SELF_JUDGMENT:
		case SELF_CONTINUE:
		case SELF_KOIKOI:
		case SELF_CLEARING1:
		case SELF_CLEARING2:
		case SELF_CLEARING3:
		case SELF_WAGAMAMA:
		case ENEMY_OPEN:
		case NO_ROLE:
			if (musicList.size() > 0) {
				musicList.get(0).stop();
			}
			break;
		case WIN1:
		case WIN2:
			if (musicList.size() > 1) {
				musicList.get(1).stop();
			}
			break;
		case LOSE1:
		case LOSE2:
		case LOSE3:
			if (musicList.size() > 2) {
				musicList.get(2).stop();
			}
			break;
		}
	}

	/**
	 * Restarts the same track that pause stopped, chosen by the same phase groups.
	 */
	@Override
	public void resume() {

		switch (AF.FF) {
		case INITIAL:
		case VS:
		case DETERMINATION1:
		case DETERMINATION2:
		case DETERMINATION3:
		case SHUFFLE:
		case PARENT_FIRST:
		case CHILD_FIRST:
		case FIELD_FIRST:
		case PARENT_SECOND:
		case CHILD_SECOND:
		case FIELD_SECOND:
		case CARD_OPEN1:
		case CARD_OPEN2:
		case RYUUKYOKU:
		case ENEMY_WORDS:
		case ENEMY_TURN:
		case ENEMY_SELECT:
		case ENEMY_TRICK:
		case ENEMY_TALONDRAW1:
		case ENEMY_TALONDRAW2:
		case ENEMY_TALONDRAW3:
		case ENEMY_CUTIN:
		case ENEMY_JUDGMENT:
		case ENEMY_CONTINUE:
		case ENEMY_KOIKOI:
		case ENEMY_OMIKUJI1:
		case ENEMY_OMIKUJI2:
		case ENEMY_CLEARING1:
		case ENEMY_CLEARING2:
		case ENEMY_CLEARING3:
		case SELF_TURN:
		case SELF_SELECT1:
		case SELF_SELECT2:
		case SELF_SELECT3:
		case SELF_TRICK:
		case SELF_TRICK2:
		case SELF_TALONDRAW1:
		case SELF_TALONDRAW2:
		case SELF_TALONDRAW3:
		case SELF_FIELD1:
		case SELF_FIELD2:
		case SELF_FIELD3:
		case SELF_JUDGMENT:
		case SELF_CONTINUE:
		case SELF_KOIKOI:
		case SELF_CLEARING1:
		case SELF_CLEARING2:
		case SELF_CLEARING3:
		case SELF_WAGAMAMA:
		case ENEMY_OPEN:
		case NO_ROLE:
			if (musicList.size() > 0) {
				musicList.get(0).play();
			}
			break;
		case WIN1:
		case WIN2:
			if (musicList.size() > 1) {
				musicList.get(1).play();
			}
			break;
		case LOSE1:
		case LOSE2:
		case LOSE3:
			if (musicList.size() > 2) {
				musicList.get(2).play();
			}
			break;
		}
	}

	/**
	 * Saves first, then frees every image and sound. Fields that subclasses assign, such as the
	 * enemy images and heart, are disposed here too, so they must be non-null by then. soundList
	 * is emptied after disposal.
	 */
	@Override
	public void dispose() {
		Setting.save(game.getFileIO());
		enemyImage.dispose();
		enemyCutIn.dispose();
		enemyLose.dispose();
		heart.dispose();
		enemyImageAkire.dispose();
		enemyImageFutsuu.dispose();
		enemyImageIkari.dispose();
		enemyImageNaki.dispose();
		enemyImageOdoroki.dispose();
		enemyImageTokushu1.dispose();
		enemyImageWarai.dispose();
		fukidashi.dispose();
		oneselfImage.dispose();
		oneselfLose.dispose();
		icon009.dispose();
		icon018.dispose();
		icon020.dispose();
		icon024.dispose();
		icon029.dispose();
		icon030.dispose();
		enemyEmotion1.dispose();
		acquisition1.dispose();
		acquisition2.dispose();
		oya.dispose();
		ko.dispose();
		vs.dispose();
		spell.dispose();
		fairyChip.dispose();
		int len = soundList.size();
		for (int i = 0; i < len; i++) {
			soundList.get(i).dispose();
		}
		soundList.clear();
		len = musicList.size();
		for (int i = 0; i < len; i++) {
			musicList.get(i).dispose();
		}
	}

	/**
	 * Stage title: stages below 22 are drawn in white at x 100, stages 22 to 24 in red and further
	 * left, and any other stage draws nothing.
	 */
	protected void drawReadyUI() {
		Graphics g = game.getGraphics();
		g.clear(0xff000000);
		if(Setting.stage<22){
			g.drawText("STAGE : " + Setting.getStageName(), 100, 440, 60, Color.WHITE, true, 1, Color.YELLOW);
		}else if(Setting.stage==22){
			g.drawText("STAGE : " + Setting.getStageName(), 20, 440, 60, Color.RED, true, 1, Color.WHITE);
		}else if(Setting.stage==23){
			g.drawText("STAGE : " + Setting.getStageName(), 50, 440, 60, Color.RED, true, 1, Color.WHITE);
		}else if(Setting.stage==24){
			g.drawText("STAGE : " + Setting.getStageName(), 50, 440, 60, Color.RED, true, 1, Color.WHITE);
		}
	}

	/**
	 * Static rules sheet. After the first three entries, each entry appears only when the
	 * Setting.cardFlag entries it tests are set, and x counts how many of four flags are set to
	 * control the entries after it. adjustment is the row counter, 20 px per row from y 130.
	 */
	private void drawRoleUI() {
		Graphics g = game.getGraphics();
		g.clear(0xff000000);
		g.drawText("上がり役", 80, 80, 40, Color.WHITE, true, 1, Color.RED);
		int adjustment = 0;

		g.drawText("カス", 80, 130 + adjustment * 20, 20, Color.YELLOW);
		g.drawText("100+", 200, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;

		g.drawText("1点札10枚　以降1枚増える毎に+100", 120, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;

		g.drawText("短冊", 80, 130 + adjustment * 20, 20, Color.YELLOW);
		g.drawText("100+", 200, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;

		g.drawText("5点札5枚　以降1枚増える毎に+100", 120, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;

		g.drawText("タネ", 80, 130 + adjustment * 20, 20, Color.YELLOW);
		g.drawText("100+", 200, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;

		g.drawText("10点札5枚　以降1枚増える毎に+100", 120, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;

		if (Setting.cardFlag[1] && Setting.cardFlag[2] && Setting.cardFlag[4]) {
			g.drawText("赤短", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("600", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("松・梅・桜の5点札", 120, 130 + adjustment * 20, 20,
					Color.WHITE);
			adjustment++;
		}

		if (Setting.cardFlag[6] && Setting.cardFlag[10] && Setting.cardFlag[12]) {
			g.drawText("青短", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("600", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("牡丹・菊・紅葉の5点札", 120, 130 + adjustment * 20, 20,
					Color.WHITE);
			adjustment++;
		}
		if (Setting.cardFlag[5] && Setting.cardFlag[7] && Setting.cardFlag[11]) {
			g.drawText("猪鹿蝶", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("500", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("萩・紅葉・牡丹の10点札", 120, 130 + adjustment * 20, 20,
					Color.WHITE);
			adjustment++;
		}

		int x = 0;
		if (Setting.cardFlag[0])
			x++;
		if (Setting.cardFlag[3])
			x++;
		if (Setting.cardFlag[8])
			x++;
		if (Setting.cardFlag[14])
			x++;
		if (x >= 3) {
			g.drawText("三光", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("600", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("柳を除く20点札3枚", 120, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
		}
		if ((x >= 3) && Setting.cardFlag[13]) {
			g.drawText("雨四光", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("800", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("柳を含む20点札4枚", 120, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
		}
		if (x >= 4) {
			g.drawText("四光", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("1000", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("柳を除く20点札4枚", 120, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
		}
		if ((x >= 4) && Setting.cardFlag[13]) {
			g.drawText("五光", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("1500", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("20点札5枚", 120, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
		}
		if (Setting.cardFlag[8] && Setting.cardFlag[9]) {
			g.drawText("月見で一杯", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("300", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("薄の20点札と菊の10点札", 120, 130 + adjustment * 20, 20,
					Color.WHITE);
			adjustment++;
		}
		if (Setting.cardFlag[3] && Setting.cardFlag[9]) {
			g.drawText("花見で一杯", 80, 130 + adjustment * 20, 20, Color.YELLOW);
			g.drawText("300", 200, 130 + adjustment * 20, 20, Color.WHITE);
			adjustment++;
			g.drawText("桜の20点札と菊の10点札", 120, 130 + adjustment * 20, 20,
					Color.WHITE);
			adjustment++;
		}
		g.drawText("親権", 80, 130 + adjustment * 20, 20, Color.YELLOW);
		g.drawText("600", 200, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;
		g.drawText("親と子の両方が上がらなかったとき", 120, 130 + adjustment * 20, 20,
				Color.WHITE);
		adjustment++;
		g.drawText("最後に切った札で役ができた場合は", 120, 130 + adjustment * 20, 20,
				Color.WHITE);
		adjustment++;
		g.drawText("強制的に上がりとなります", 120, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;
		adjustment++;
		g.drawText("菊の10点札（杯）は", 60, 130 + adjustment * 20, 20, Color.WHITE);
		adjustment++;
		g.drawText("10点札と1点札に加算される特殊札です", 60, 130 + adjustment * 20, 20,
				Color.WHITE);
		adjustment++;
		adjustment++;
		g.drawText("その他特殊役、特殊効果があります", 60, 130 + adjustment * 20, 20,
				Color.WHITE);
	}

	/**
	 * Tints the enemy's captured cards in the card-list grid. Card id n sits at column (n - 1) % 8
	 * and row (n - 1) / 8, so card 10 is at column 1, row 1, which is x 62, y 160.
	 */
	protected void drawEnamyCardUI() {
		Graphics g = game.getGraphics();
		for (int i = 0; i < AF.acquisitionEnemy.length; i++) {
			if (AF.acquisitionEnemy[i] == 0) {
				break;
			}
			int y = (AF.acquisitionEnemy[i] - 1) / 8;
			int x = (AF.acquisitionEnemy[i] - 1) % 8;
			g.clear(0x77ff0000, 0, x * 60 + 2, y * 110 + 50, 56, 90);
		}
	}

	/**
	 * Uses the same grid formula as drawEnamyCardUI, with a blue tint and a 獲得 label for the
	 * player's captured cards.
	 */
	protected void drawOneselfCardUI() {
		Graphics g = game.getGraphics();
		for (int i = 0; i < AF.acquisitionOneself.length; i++) {
			if (AF.acquisitionOneself[i] == 0) {
				break;
			}
			int y = (AF.acquisitionOneself[i] - 1) / 8;
			int x = (AF.acquisitionOneself[i] - 1) % 8;

			g.clear(0x770000ff, 0, x * 60 + 2, y * 110 + 50, 56, 90);
			g.drawText("獲得", x * 60 + 2 - 3 + 7, y * 110 + 50 + 45 - 2 - 2, 23,
					Color.RED, true, 1, Color.BLACK, false, 0, Color.WHITE, true, 3, 0xaaffffff);
		}
	}

	/**
	 * Draws all 48 ids in an 8-column grid of 60x110 cells from y 50. startY goes up after every
	 * eighth card, so card 8 ends row 0 and card 9 starts row 1. The capture tints go on top, then
	 * each card's fuda value in a white box at its lower right, then the month labels.
	 */
	private void drawCardUI() {
		Graphics g = game.getGraphics();
		g.clear(0xff000000);
		int startY = 0;
		for (int i = 1; i < 49; i++) {
			g.drawPixmap(CardImage.cardList.get(imageNo(i)), (i - 1) % 8 * 60 + 2, startY * 110 + 50);
			if (i % 8 == 0) {
				startY++;
			}
		}

		drawOneselfCardUI();
		drawEnamyCardUI();

		startY = 0;
		for (int i = 1; i < 49; i++) {
			int x = (i - 1) % 8 * 60;
			int y = startY * 110 + 50 + 90 - 2;
			g.drawRect(x + 2 + 40 - 1 - 5, y - 1 - 15, 20, 16, 0xffffffff, Paint.Style.FILL);
			g.drawRightText("" + AndroidCard.currentCard[i-1].fuda, x + 53, y - 2, 15, Color.RED);
			if (i % 8 == 0) {
				startY++;
			}
		}
		g.drawText("札一覧", 180, 39, 40, Color.WHITE);
		g.drawCenterText("１月（松）", 120, 159, 20, Color.WHITE);
		g.drawCenterText("２月（梅）", 360, 159, 20, Color.WHITE);
		g.drawCenterText("３月（桜）", 120, 269, 20, Color.WHITE);
		g.drawCenterText("４月（藤）", 360, 269, 20, Color.WHITE);
		g.drawCenterText("５月（菖蒲）", 120, 379, 20, Color.WHITE);
		g.drawCenterText("６月（牡丹）", 360, 379, 20, Color.WHITE);
		g.drawCenterText("７月（萩）", 120, 489, 20, Color.WHITE);
		g.drawCenterText("８月（薄）", 360, 489, 20, Color.WHITE);
		g.drawCenterText("９月（菊）", 120, 599, 20, Color.WHITE);
		g.drawCenterText("１０月（紅葉）", 360, 599, 20, Color.WHITE);
		g.drawCenterText("１１月（柳）", 120, 709, 20, Color.WHITE);
		g.drawCenterText("１２月（桐）", 360, 709, 20, Color.WHITE);
	}

	/**
	 * Spell explanations appear only when Setting.circumference is above 0. The stage number is
	 * shown as Setting.stage + 1.
	 */
	protected void drawStatusUI() {
		Graphics g = game.getGraphics();
		g.clear(0xff000000);
		g.drawCenterPixmap(enemyImage, 100, 170);
		g.drawCenterText(enemy.statusName, 320, 70, 30, Color.WHITE, true, 1, Color.BLACK);
		g.drawCenterText(enemy.futatsu, 320, 100, 20, Color.WHITE, true, 1, Color.BLACK);
		g.drawText("RANK : " + enemy.lank, 220, 130, 20, Color.WHITE, true, 1, Color.BLACK);
		g.drawText("SPELL: " + enemy.spell, 220, 160, 20, Color.WHITE, true, 1, Color.BLACK);
		if(enemy.hide==true){
			g.drawText("MAX HP  : 不明", 270, 190, 20, Color.WHITE, true, 1, Color.BLACK);
			g.drawText("    HP  : 不明", 270, 220, 20, Color.WHITE, true, 1, Color.BLACK);
		}else{
			g.drawText("MAX HP  : " + enemy.lifeMax, 190, 190, 20, Color.WHITE, true, 1, Color.BLACK);
			g.drawText("    HP  : " + enemy.life, 190, 220, 20, Color.WHITE, true, 1, Color.BLACK);
		}
		if(Setting.circumference>0){
			g.drawText("SPELL効果", 230, 280, 20, Color.WHITE, true, 1, Color.BLACK);
			g.drawText(enemy.spellExplain1, 230, 280 + 1 * 30, 20, Color.WHITE, true, 1, Color.BLACK);
			g.drawText(enemy.spellExplain2, 230, 280 + 2 * 30, 20, Color.WHITE, true, 1, Color.BLACK);
			g.drawText(enemy.spellExplain3, 230, 280 + 3 * 30, 20, Color.WHITE, true, 1, Color.BLACK);
		}
		g.drawText("STAGE : " + (Setting.stage+1), 100, 440, 60, Color.WHITE, true, 1, Color.BLACK);
		g.drawRightBottomPixmap(oneselfImage, 480, 800);
		g.drawText(oneself.statusName, 50, 624 - 50, 30, Color.WHITE);
		g.drawText(oneself.futatsu, 50, 654 - 50, 20, Color.WHITE);
		g.drawText("RANK : " + oneself.lank, 80, 684 - 50, 20, Color.WHITE);
		g.drawText("SPELL: " + oneself.spell, 30, 714 - 50, 20, Color.WHITE);
		g.drawText("MAX HP  : " + oneself.lifeMax, 50, 744 - 50, 20, Color.WHITE);
		g.drawText("    HP  : " + oneself.life, 50, 774 - 50, 20, Color.WHITE);
	}
	
	/**
	 * Labels are centred over updateRunning's four 120 px buttons, at x 60, 180, 300 and 420.
	 */
	private void drawRunningUI() {
		Graphics g = game.getGraphics();
		//ボタン
		g.drawCenterText("札", 60, 795, 20, Color.WHITE);
		g.drawCenterText("役", 180, 795, 20, Color.WHITE);
		g.drawCenterText("ステータス", 300, 795, 20, Color.WHITE);
		g.drawCenterText("コマンド", 420, 795, 20, Color.WHITE);
	}

	/**
	 * Item rows: itemTemp starts at 2 and goes up before each even index, so items 0 and 1 share
	 * the line at y 160 and items 2 and 3 the line at y 200. These lines sit inside selectItem's
	 * boxes. The surrender label turns yellow after one tap and red after two.
	 */
	protected void drawCommandUI(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(0xff000000);
		int itemTemp = 2;
		if (attakFlag) {
			g.drawCenterText("攻撃", 38, 40, 20, Color.WHITE);
			enemyEmotion1.setNo(60);
			g.drawCenterEmotionChip(enemyEmotion1, 76, 32);
		}
		if (defenceFlag) {
			g.drawCenterText("防御", 134, 40, 20, Color.WHITE);
			enemyEmotion1.setNo(60);
			g.drawCenterEmotionChip(enemyEmotion1, 172, 32);
		}
		if (recoverFlag) {
			g.drawCenterText("回復", 230, 40, 20, Color.WHITE);
			enemyEmotion1.setNo(60);
			g.drawCenterEmotionChip(enemyEmotion1, 268, 32);
		}
		if (fieldFlag) {
			g.drawCenterText("戦場", 326, 40, 20, Color.WHITE);
			enemyEmotion1.setNo(60);
			g.drawCenterEmotionChip(enemyEmotion1, 364, 32);
		}
		if (statusFlag) {
			g.drawCenterText("状態", 422, 40, 20, Color.WHITE);
			enemyEmotion1.setNo(60);
			g.drawCenterEmotionChip(enemyEmotion1, 460, 32);
		}

		BigDecimal ap = new BigDecimal((double) attackPoint/1000);
		BigDecimal dp = new BigDecimal((double) defencePoint/1000);
		BigDecimal fp = new BigDecimal((double) fieldPoint/1000);
		float attackPointT = (float) ap.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		float defencePointT = (float) dp.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		float fieldPointT = (float) fp.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

		g.drawText("SPELL補正 " + attackPointT, 20, 80, 20, Color.WHITE);
		g.drawText("防御補正 " + defencePointT, 180, 80, 20, Color.WHITE);
		g.drawText("戦場補正 " + fieldPointT, 340, 80, 20, Color.WHITE);

		g.drawText("アイテム(タッチで選択・解除)", 40, 100 + 20, 20, Color.WHITE);
		for (int i = 0; i < itemList.size(); i++) {
			int x;
			if (i % 2 == 0) {
				x = 0;
				itemTemp++;
			} else {
				x = 240;
			}
			g.drawText(AndroidItem.attributeItem.get(itemList.get(i)).itemName, 40 + x, 40 + itemTemp * 40, 20, Color.WHITE, false, 0, Color.WHITE,
					false, 0, Color.WHITE, Setting.getItemFlag(itemList.get(i)), 5, Color.RED
					);
			g.drawLeftBottomPixmap(AndroidItem.attributeItem.get(itemList.get(i)).itemImage, 15 + x, 40 + itemTemp * 40
					+ 3);
			g.drawRightText("" + Setting.getItemCount(itemList.get(i)), 225 + x, 40 + itemTemp * 40, 20, Color.WHITE);
		}

		if (giveupCount == 0) {
			g.drawText("投降(3回タッチ)", 20, 750 + 10, 20, Color.WHITE);
			g.drawText("TENSIONが下がります", 20, 750 + 30, 10, Color.WHITE);
		} else if (giveupCount == 1) {
			g.drawText("投降(3回タッチ)", 20, 750 + 10, 20, Color.YELLOW);
			g.drawText("TENSIONが下がります", 20, 750 + 30, 10, Color.YELLOW);
		} else {
			g.drawText("投降(3回タッチ)", 20, 750 + 10, 20, Color.RED);
			g.drawText("TENSIONが下がります", 20, 750 + 30, 10, Color.RED);
		}

		g.drawRightText("戻る", 480 - 30, 750 + 30, 30, Color.WHITE);
	}

	protected void drawGameOverEnemy() {
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(enemyImage, 240, 400);
		g.drawCenterPixmap(enemyLose, 240, 400);		
	}

	/**
	 * Shows the unlocked card when SI.cardF is set. SI.card selects a cardList image and an
	 * attributeCard entry, with the image index one above the attribute index. A value outside 0
	 * to 14 leaves p null, and nothing is drawn.
	 */
	private void drawGameOverWin() {
		Graphics g = game.getGraphics();
		g.clear(0xff000000);
		drawGameOverEnemy();
		g.drawCenterText("勝利", 240, 580, 100, Color.RED, true, 1, Color.WHITE);
		if ((SI != null) && SI.rankF) {
			g.drawCenterText("RANKが　" + Setting.getRank(Setting.charctorNo) + "　になりました", 240, 620, 30, Color.WHITE, true, 1, Color.RED);
		}
		if ((exp != 0)) {
			g.drawCenterText("お金　" + exp + " を獲得しました", 240, 660, 30, Color.WHITE, true, 1, Color.RED);
		}
		if ((SI != null) && SI.cardF) {
			Pixmap p = null;
			String s = "";
			switch (SI.card) {
			case 0:
				p = CardImage.cardList.get(1);
				s = AndroidCard.attributeCard.get(0).yomi;
				break;
			case 1:
				p = CardImage.cardList.get(3);
				s = AndroidCard.attributeCard.get(2).yomi;
				break;
			case 2:
				p = CardImage.cardList.get(8);
				s = AndroidCard.attributeCard.get(7).yomi;
				break;
			case 3:
				p = CardImage.cardList.get(12);
				s = AndroidCard.attributeCard.get(11).yomi;
				break;
			case 4:
				p = CardImage.cardList.get(14);
				s = AndroidCard.attributeCard.get(13).yomi;
				break;
			case 5:
				p = CardImage.cardList.get(26);
				s = AndroidCard.attributeCard.get(25).yomi;
				break;
			case 6:
				p = CardImage.cardList.get(28);
				s = AndroidCard.attributeCard.get(27).yomi;
				break;
			case 7:
				p = CardImage.cardList.get(32);
				s = AndroidCard.attributeCard.get(31).yomi;
				break;
			case 8:
				p = CardImage.cardList.get(37);
				s = AndroidCard.attributeCard.get(36).yomi;
				break;
			case 9:
				p = CardImage.cardList.get(42);
				s = AndroidCard.attributeCard.get(41).yomi;
				break;
			case 10:
				p = CardImage.cardList.get(44);
				s = AndroidCard.attributeCard.get(43).yomi;
				break;
			case 11:
				p = CardImage.cardList.get(48);
				s = AndroidCard.attributeCard.get(47).yomi;
				break;
			case 12:
				p = CardImage.cardList.get(50);
				s = AndroidCard.attributeCard.get(49).yomi;
				break;
			case 13:
				p = CardImage.cardList.get(54);
				s = AndroidCard.attributeCard.get(53).yomi;
				break;
			case 14:
				p = CardImage.cardList.get(59);
				s = AndroidCard.attributeCard.get(58).yomi;
				break;
			}
			if (p != null) {
				g.drawPixmap(p, 240 - 64 - 64, 670);
				g.drawText(s + " が", 180, 715, 30, Color.WHITE);
				g.drawText(s + " が", 179, 714, 30, Color.RED);
				g.drawText(" 　　開放されました", 180, 750, 30, Color.WHITE);
				g.drawText(" 　　開放されました", 179, 749, 30, Color.RED);
			}
		}
	}

	/**
	 * The rank and money lines use SI and exp, which the LOSE1 entry set. giveupCount above 2
	 * marks a loss by surrender.
	 */
	private void drawGameOverLose() {
		Graphics g = game.getGraphics();
		g.drawCenterPixmap(oneselfLose, 240, 360);
		g.drawCenterText("敗北", 240, 600, 100, Color.RED, true, 1, Color.WHITE);
		if ((SI != null) && SI.rankF) {
			g.drawCenterText("RANKが　" + Setting.getRank(Setting.charctorNo) + "　になりました", 240, 650, 30, Color.WHITE, true, 1, Color.RED);
		}
		if ((exp != 0)) {
			g.drawCenterText("お金 " + exp + " を獲得しました", 240, 700, 30, Color.WHITE, true, 1, Color.RED);
		}
		if (giveupCount > 2) {
			g.drawCenterText("TENSIONが下がりました", 240, 700, 30, Color.WHITE, true, 1, Color.RED);
		}
	}

	/**
	 * The methods from here on are no-op or neutral defaults for subclasses to override.
	 * SpecificationCard runs at CARD_OPEN1, eewStart and eewMiddle run when play starts and at
	 * each turn, generationRandam runs at SHUFFLE, poisonLife and recoveryLife run at the start of
	 * the player's and the enemy's turn, and the special effect methods run after the multipliers
	 * are set.
	 */
	protected void SpecificationCard() {
	}

	/**
	 * Returning false means no turn counter ever forces a loss.
	 */
	protected boolean counterUpdating() {
		return false;
	}

	protected void drawHideOmikuji() {
	}

	protected void drawKoikoiEnemy() {
	}

	protected void drawOmikuji() {
	}

	protected void eewMiddle() {
	}

	protected void eewStart() {
	}

	protected void generationRandam() {
	}

	/**
	 * Saved to Setting with each snapshot. The default value is 0.
	 */
	protected int getYuyukoCount() {
		return 0;
	}

	/**
	 * Returning false keeps SELF_SELECT1 waiting for a tap with no time limit.
	 */
	public boolean isNotime() {
		return false;
	}

	protected boolean istYuyukoSpell() {
		return false;
	}

	protected void poisonLife() {
	}

	/**
	 * The enemy's heal when it wins a round, drained by ENEMY_CLEARING2. The default value is 0.
	 */
	protected int recoveryClearing() {
		return 0;
	}

	protected void recoveryLife() {
	}

	/**
	 * Returning -1 means no pick is ever made, so ENEMY_OMIKUJI1 never ends unless a subclass
	 * overrides this.
	 */
	protected int selectOmikuji(List<TouchEvent> touchEvents) {
		return -1;
	}

	protected void specialAttackEffect(WiningHandType[] winingHand) {
	}

	protected void specialDefenceEffect(WiningHandType[] winingHand) {
	}

	protected void timeReset() {
	}

	protected void updateTime(float deltaTime) {
	}

}
