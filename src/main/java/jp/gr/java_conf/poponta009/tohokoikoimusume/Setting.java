/*
 * Holds the game's shared state in static fields and methods. That state covers options, win/loss
 * tallies, per-character experience and rank, opened cards, cleared stages, the lap count, and two
 * general slot arrays whose positions get their meaning from the accessors. load chooses among the
 * main save, the backup, a legacy file and fresh defaults, and savefile writes everything back one
 * value per line in the fixed order newLoad reads. After a match, setJudgment records the result
 * and setNextStage turns cleared-stage flags into card openings and rank promotions, reported in a
 * StageInformation. selectScreen and getEnemyCharacter map the current stage number to the
 * opponent screen and its stats, with life scaled from the player's rank.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;

import jp.gr.java_conf.poponta009.framework.FileIO;
import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidAI;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidCard;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Aya;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Character;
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
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.StageInformation;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Suika;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Suwako;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Tenshi;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Udongein;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Utsuho;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Youmu;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Yukari;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.Yuyuko;

//全体で参照する情報
public class Setting {

	/**
	 * Game mode identifiers; nothing in this class reads them.
	 */
	public static final int NORMALGAME = 0;//通常ゲーム
	public static final int WIREREPULLERGAME = 1;
	public static final int TRUTHRGAME = 2;

	//ゲームの解放段階(stage)
	public static final int NORMALSTART = 0;
	/**
	 * NORMALSTART, BACKUPSTART and NGSTART are load's return codes.
	 */
	public static final int NGSTART = 2;//NEW GAME
	public static final int BACKUPSTART =1;

	/**
	 * Character codes, used both as charctorNo values and as positions in experience and rank, so
	 * only 0 and 1 are valid array positions.
	 */
	public static final int MARISA = 0;//魔理沙が0
	public static final int ALICE = 1;//アリスが1
	/**
	 * Difficulty codes 0 to 6, the same range getLevelInt draws from; getCharLevel and getLevel
	 * map each code to a name or an AndroidAI.LevelType.
	 */
	public static final int VERYEASY = 0;
	public static final int EASY = 1;
	public static final int NORMAL = 2;
	public static final int EXTRA = 3;
	public static final int HARD = 4;
	public static final int LUNATIC = 5;
	public static final int PHANTASM = 6; 

	/**
	 * Language codes kept in language; initialExtension resets it to JAPANESE.
	 */
	public static final int JAPANESE = 0;
	public static final int ENGLISH = 1;

	/**
	 * Volume levels on a 0 to 100 scale; getVolume and getSEVol divide by 100, so FULLVOL becomes
	 * 0.6 and HALFVOL 0.2.
	 */
	public static final int SILENT = 0;
	public static final int FULLVOL = 60;
	public static final int HALFVOL = 20;
	public static final int FOURDIVVOL = 5;
	public static final int FOUR3DIVVOL = 40;

//保存に使う先頭値とファイル名
//ファイル名変更でbackupとseve初期化するのでファイル名注意
	public static final String KOIKOISHOJO = ".koikoishojo_flags";
	/**
	 * Backup copy, written by backupsave after a successful main load or a legacy conversion, and
	 * read only when the main file fails to parse.
	 */
	public static final String BACKUP_KOIKOISHOJO = ".backup_koikoishojo_flags";

	/**
	 * These are the first three values savefile writes; the order of fields in savefile is the
	 * file format.
	 */
	public static boolean soundEnabled;
	public static boolean tweetEnabled;
	/**
	 * startTweet is true both here and after setInitial.
	 */
	public static boolean startTweet = true;

	/**
	 * Totals of all matches except those on stage 100, updated by setJudgment; they gate
	 * isKourindou, isKoishi and isArice.
	 */
	public static int win, lose;

	/**
	 * Experience per character, indexed by MARISA or ALICE, and changed through charctorNo by
	 * setExperience and addItem.
	 */
	public static int[] experience = new int[2];

	/**
	 * Rank per character; the lookup tables cover 0 to 12 and fall back to a default value outside
	 * that range.
	 */
	public static int[] rank = new int[2];

	/**
	 * Opened cards; setCard acts on positions 0 to 14, while position 15 is saved and loaded but
	 * has no opening call.
	 */
	public static boolean[] cardFlag = new boolean[16];

	/**
	 * Cleared-stage flags indexed by stage number; setJudgment sets them, and setNextStage clears
	 * all of them when it processes stage 24.
	 */
	public static boolean[] stageFlag = new boolean[32];

	/**
	 * Selected character, expected to be MARISA or ALICE since several methods index experience
	 * and rank with it.
	 */
	public static int charctorNo;
	public static int stage;//each stage
	/**
	 * Count of finished laps, incremented in setNextStage case 24; any value above 0 opens every
	 * opponent, and 2 or more switches later enemies to their stronger form.
	 */
	public static int circumference;//２週目とか四週目とか六週目とか

	/**
	 * Window of the last five tension scores, oldest at 0 and newest at 4, filled by the two
	 * setTension overloads.
	 */
	public static int[] tension = new int[5];//盛り上がり状況　プレイヤーの評価

	/**
	 * Saved with the options and reset to VERYEASY by initialExtension.
	 */
	public static int gameLevel;


	public static int language;
	/**
	 * Music and effect volumes as integers out of 100.
	 */
	public static int volume;
	public static int sevol;


	/**
	 * Extension slots, saved after the core fields. The accessors fix the layout: ints 0 to 6 hold
	 * main-run progress and Koishi results, 7 to 10 practice progress, 16 onward item counts, and
	 * 31 the spent-experience total. Booleans 0 to 4 are progress flags, 16 onward item flags, and
	 * 31 the Kourindou flag.
	 */
	public static int[] extensionInt = new int[32];
	public static boolean[] extensionBoolean = new boolean[32];


	/**
	 * Main-run middle and parent flags use slots 0 and 1; the practice copies further down use
	 * slots 3 and 4.
	 */
	public static boolean getMiddleFlag() {
		return extensionBoolean[0];
	}

	public static void setMiddleFlag(boolean flag) {
		extensionBoolean[0] = flag;
	}

	public static boolean getParentFlag() {
		return extensionBoolean[1];
	}

	public static void setParentFlag(boolean flag) {
		extensionBoolean[1] = flag;
	}

	public static boolean getYuyukoFlag() {
		return extensionBoolean[2];
	}

	public static void setYuyukoFlag(boolean flag) {
		extensionBoolean[2] = flag;
	}

	public static boolean getRenshuMiddleFlag() {
		return extensionBoolean[3];
	}

	public static void setRenshuMiddleFlag(boolean flag) {
		extensionBoolean[3] = flag;
	}

	public static boolean getRenshuParentFlag() {
		return extensionBoolean[4];
	}

	public static void setRenshuParentFlag(boolean flag) {
		extensionBoolean[4]= flag;
	}


	/**
	 * Item flags are offset by 16, so index must be 0 to 15 to stay inside the 32 slots; for
	 * example, index 2 uses slot 18.
	 */
	public static boolean getItemFlag(int index) {
		return extensionBoolean[index+16];
	}

	public static void setItemFlag(int index, boolean flag) {
		extensionBoolean[index+16] = flag;
	}
	
	public static void setKourindouFlag(boolean flag) {
		extensionBoolean[31] = flag;
	}
	public static boolean getKourindouFlag() {
		return extensionBoolean[31];
	}
	

	/**
	 * Main-run battle progress lives in int slots 0 to 3; the practice counterparts below use
	 * slots 7 to 10.
	 */
	public static int getEnemyLife() {

		return extensionInt[0];

	}

	public static void setEnemyLife(int life) {

		extensionInt[0] = life;

	}

	public static int getSelfLife() {

		return extensionInt[1];

	}

	public static void setSelfLife(int life) {

		extensionInt[1] = life;

	}

	public static int getTotalTarn() {

		return extensionInt[2];

	}

	public static void setTotalTarn(int tarn) {

		extensionInt[2] = tarn;

	}

	public static int getContinuation() {

		return extensionInt[3];

	}

	public static void setContinuation(int continuation) {

		extensionInt[3] = continuation;

	}

	public static int getYuyukoCount() {

		return extensionInt[4];

	}

	public static void setYuyukoCount(int yuyukoCount) {

		extensionInt[4] = yuyukoCount;

	}


	/**
	 * Koishi results are kept apart from win and lose; setJudgment updates them when stage is 100.
	 */
	public static int getKoishiWin() {
		return extensionInt[5];
	}

	public static void setKoishiWin(int koishiWin) {
		extensionInt[5] = koishiWin;
	}

	public static int getKoishiLose() {
		return extensionInt[6];
	}

	public static void setKoishiLose(int koishiLose) {
		extensionInt[6] = koishiLose;
	}

	public static int getRenshuEnemyLife() {

		return extensionInt[7];

	}

	public static void setRenshuEnemyLife(int life) {

		extensionInt[7] = life;

	}

	public static int getRenshuSelfLife() {

		return extensionInt[8];

	}

	public static void setRenshuSelfLife(int life) {

		extensionInt[8] = life;

	}

	public static int getRenshuTotalTarn() {

		return extensionInt[9];

	}

	public static void setRenshuTotalTarn(int tarn) {

		extensionInt[9] = tarn;

	}

	public static int getRenshuContinuation() {

		return extensionInt[10];

	}

	public static void setRenshuContinuation(int continuation) {

		extensionInt[10] = continuation;

	}
	
	/**
	 * Math.random returns a value in [0, 1), so scaling by 7 and truncating gives 0 to 6 with
	 * equal chance; each call draws anew.
	 */
	public static int getLevelInt(){
		
		return (int)(Math.random()*7);
	}

	/**
	 * Item counts use the same index+16 offset as the item flags, but in the int array.
	 */
	public static boolean isItemCount(int index) {
		return extensionInt[index+16]>0;
	}
	public static boolean isItemMaxCount(int index) {
		return extensionInt[index+16]>=16;
	}
	/**
	 * Buys one item, but only while the count is below 16 and the selected character has at least
	 * exp experience. On success the count rises, exp is subtracted through setExperience with a
	 * negative value, and exp is added to the spent total in slot 31. Example: count 3, cost 100
	 * and experience 250 give count 4, experience 150 and a spent total 100 higher.
	 */
	public static boolean addItem(int index,int exp) {
		if(!isItemMaxCount(index) && isDiffExperience(exp)){
			extensionInt[index+16]++;
			setExperience(-exp);
			addMitsuidaExp(exp);
			return true;
		}else{
			return false;
		}
	}	
	/**
	 * Decrements only when the count is positive, so this never takes a count below zero.
	 */
	public static void diffItem(int index){
		if(isItemCount(index)){
				extensionInt[index+16]--;

		}
		
	}
	public static int getItemCount(int index){
		return extensionInt[index+16];
	}
	public static boolean isMitsuidaExpCount(){
		return extensionInt[31]>0;
	}
	/**
	 * Running total of experience spent on items; addItem adds each purchase cost here.
	 */
	public static void addMitsuidaExp(int exp){
		extensionInt[31]+=exp;
	}
	public static int getMitsuidaExpCount(){
		return extensionInt[31];
	}
	public static void setMitsuidaExpCount(int exp){
		extensionInt[31]=exp;
	}
	
	
	
	/**
	 * Converts the 0 to 100 integer to a fraction; for example, sevol 40 gives 0.4.
	 */
	public static float getSEVol(){
		return(float)sevol/100;
	}
	public static float getVolume(){
		return (float)volume/100;
	}
	

	/**
	 * Returns the stored array itself, so writes by a caller change the window.
	 */
	public static int[] getAllTension(){//tension tension0~4
		return tension;
	}
	/**
	 * Unlock thresholds on match totals: 2 losses here, and 2 matches of any result for isKoishi.
	 */
	public static boolean isKourindou() {
		return lose>=2;
	}

	public static boolean isKoishi() {
		return win + lose >= 2;
	}

	/**
	 * Compares against the selected character's experience, which reads as 0 when charctorNo is
	 * neither character.
	 */
	public static boolean isDiffExperience(int point) {
		return getExperience() >= point;
	}

	/**
	 * Resets the options and extension slots that the legacy save lacks; load calls it after
	 * oldLoad so those fields start from defaults.
	 */
	public static void initialExtension(){
		language = JAPANESE;
		volume = SILENT;
		sevol = SILENT;
		gameLevel = VERYEASY;
		Arrays.fill(extensionInt, 0);
		Arrays.fill(extensionBoolean, false);
	}
	

	

	/**
	 * Adds point to the selected character's experience (a negative point spends it); the call is
	 * ignored when charctorNo is out of range.
	 */
	public static void setExperience(int point) {

		if (charctorNo != MARISA && charctorNo != ALICE)// ないキャラ参照
			return;
		else {
			experience[charctorNo] += point;// キャラ経験値

		}
	}



	/**
	 * Picks a level name from a fresh getLevelInt draw; the final return is a fallback for a code
	 * outside 0 to 6.
	 */
	public static String getCharLevel() {

		int i = getLevelInt();
		if (i == VERYEASY) {
			return "VeryEasy";
		}

		else if (i == EASY) {
			return "Easy";
		}

		else if (i == NORMAL) {
			return "Normal";
		}

		else if (i == EXTRA) {
			return "Extra";
		}

		else if (i == HARD) {
			return "Hard";
		}

		else if (i == LUNATIC) {
			return "Lunatic";
		}

		else if (i == PHANTASM) {
			return "Phantasm";
		}
		return "VeryEasy";
	}
	/**
	 * Uses the same kind of random draw as getCharLevel, mapped to AndroidAI.LevelType, so two
	 * calls can return different levels.
	 */
	public static AndroidAI.LevelType getLevel() {

		int i = getLevelInt();
		if (i == VERYEASY) {
			return AndroidAI.LevelType.VeryEasy;
		}

		else if (i == EASY) {
			return AndroidAI.LevelType.Easy;
		}

		else if (i == NORMAL) {
			return AndroidAI.LevelType.Normal;
		}

		else if (i == EXTRA) {
			return AndroidAI.LevelType.Extra;
		}

		else if (i == HARD) {
			return AndroidAI.LevelType.Hard;
		}

		else if (i == LUNATIC) {
			return AndroidAI.LevelType.Lunatic;
		}

		else if (i == PHANTASM) {
			return AndroidAI.LevelType.Phantasm;
		}
		return AndroidAI.LevelType.VeryEasy;
	}



	/**
	 * Guards the array index: any charctorNo other than MARISA or ALICE reads as zero experience.
	 */
	public static int getExperience() {
		if (charctorNo != MARISA && charctorNo != ALICE)// ないキャラ参照
			return 0;
		else
			return experience[charctorNo];
	}

	/**
	 * Shifts the window left by one, dropping tension[0], and stores num as the newest score.
	 */
	public static int setTension(int num) {
		for (int i = 0; i < 4; i++) {
			tension[i] = tension[i + 1];
		}
		tension[4] = num;
		return num;
	}


	/**
	 * Scores a finished hand from -2 to 2 and pushes it into the window. When tarn is 2 or less,
	 * the window shifts once. If own life is gone, the score comes from the enemy's remaining
	 * ratio: above 0.66 gives -2, above 0.33 gives -1, and anything else gives 0. Otherwise it
	 * comes from the player's own ratio: above 0.66 gives 2, above 0.33 gives 1. Example: life 700
	 * of 1000 gives 0.7 and a score of 2.
	 */
	public static int setTension(int max, int life, int emax, int elife,
			int tarn) {

		int calc = 0;
		if (tarn <= 2) {
			for (int i = 0; i < 4; i++) {
				tension[i] = tension[i + 1];
			}
			if (life <= 0) {
				// Example: elife 500 of emax 1000 gives 0.5, so the score is -1. A zero maximum
				// makes the float division give Infinity or NaN rather than throw, and NaN fails
				// both tests and scores 0.
				double ratio = (float) elife / emax;
			
				if (ratio > 0.66) {
					calc = -2;

				} else if (ratio > 0.33) {
					calc = -1;
				} else {
					calc = 0;
				}
			} else {
				double ratio = (float) life / max;
				if (ratio > 0.66) {
					calc = 2;
				} else if (ratio > 0.33) {
					calc = 1;
				} else {
					calc = 0;
				}

			}

		} else {
			// More than two turns: the two newest scores move to positions 0 and 1, the rest are
			// filled with -2, and -2 is returned.
			tension[0] = tension[3];
			tension[1] = tension[4];
			tension[2] = -2;
			tension[3] = -2;
			tension[4] = -2;
			return -2;
		}
		tension[4] = calc;
		return calc;
	}

	/**
	 * Life comes from the stored rank of character i, so i must be 0 or 1; rank 3 gives 1200.
	 */
	public static int getCharLife(int i) {

		return getLife(rank[i]);
	}

	/**
	 * The title comes from the character's own table at its current rank.
	 */
	public static String getFutatsuna(int i) {
		if (i == 0) {
			return getMarisaFutatsuna(rank[i]);
		} else if (i == 1) {
			return getAliceFutatsuna(rank[i]);
		} else {
			return "ERROR";
		}

	}

	public static String getRank(int i) {
		if (i != 0 && i != 1) {
			return "ERROR";
		}

		return getCharRank(rank[i]);
	}


	/**
	 * Reads rank with no guard, so charctorNo must be 0 or 1.
	 */
	public static int getRankInt(){

		return rank[charctorNo];
	}

	/**
	 * Both methods set every flag, then call setCard, which makes an opening call only for flags
	 * that are true.
	 */
	public static void cardOpen() {
		Arrays.fill(cardFlag, true);
		setCard();
	}

	public static void cardClose() {
		Arrays.fill(cardFlag, false);
		setCard();
	}

	/**
	 * Assigns chara only while the current charctorNo is MARISA or ALICE; otherwise charctorNo
	 * becomes MARISA and chara is not used.
	 */
	public static void setCharctor(int chara) {
		if (charctorNo != MARISA && charctorNo != ALICE)// ないキャラ参照
			charctorNo = MARISA;
		else {
			charctorNo = chara;
		}
	}

	/**
	 * On stage 100 the result goes to the Koishi tallies and stageFlag is untouched. On other
	 * stages win or lose is counted, and a stage flag only ever moves from false to true, so a
	 * later loss never clears an earlier clear.
	 */
	public static void setJudgment(boolean flag) {
		if (stage == 100) {
			if (flag) {
				setKoishiWin(getKoishiWin() + 1);
			} else {
				setKoishiLose(getKoishiLose() + 1);
			}
		} else {
			if (flag) {
				win++;
			} else {
				lose++;
			}
			if (!stageFlag[stage]) {
				stageFlag[stage] = flag;
			}
		}
	}

	/**
	 * Builds the stage label: the last three stages get names and the rest get one-based numbers,
	 * so stage 0 shows "1" and stage 21 shows "22".
	 */
	public static String getStageName() {
		if (stage == 24) {
			return "FINAL";
		} else if (stage == 23) {
			return "EXTRA";
		} else if (stage == 22) {
			return "S・FINAL";
		} else {
			return (stage + 1) + "";
		}
	}

	/**
	 * Applies the results of the stage just played. Each case resets the report, opens that
	 * stage's card when it is cleared and the card is still closed, and raises rank by one when
	 * every stage in its group is cleared and rank sits at the group's start value. The groups are
	 * stages 0-1 (rank 0), 2-4 (1), 5-8 (2), 9-12 (3), 13-14 (4), 15-17 (5), 18-19 (6) and 22 (7).
	 * The exact-rank test keeps each promotion to one time.
	 */
	public static StageInformation setNextStage() {
		StageInformation info = new StageInformation(false,
				getRank(charctorNo), false, 0);
		switch (stage) {
		case 0:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;

			// Stage 0 opens no card; it only shares the first rank check with stage 1.
			if (stageFlag[0] && stageFlag[1]) {
				if (rank[charctorNo] == 0) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}
			break;
		case 1:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[1]) {
				if (!cardFlag[1]) {
					cardFlag[1] = true;
					// setCard runs after each newly opened card so AndroidCard receives the
					// updated flags.
					setCard();
					info.cardF = true;
					info.card = 1;
				}
			}
			if (stageFlag[0] && stageFlag[1]) {
				if (rank[charctorNo] == 0) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;

		case 2:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[2]) {
				if (!cardFlag[4]) {
					cardFlag[4] = true;
					setCard();
					info.cardF = true;
					info.card = 4;
				}
			}
			if (stageFlag[2] && stageFlag[3] && stageFlag[4]) {
				if (rank[charctorNo] == 1) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;

		case 3:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[3]) {
				if (!cardFlag[2]) {
					cardFlag[2] = true;
					setCard();
					info.cardF = true;
					info.card = 2;
				}
			}
			if (stageFlag[2] && stageFlag[3] && stageFlag[4]) {
				if (rank[charctorNo] == 1) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 4:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[2] && stageFlag[3] && stageFlag[4]) {
				if (rank[charctorNo] == 1) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 5:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[5]) {
				if (!cardFlag[10]) {
					cardFlag[10] = true;
					setCard();
					info.cardF = true;
					info.card = 10;
				}
			}
			if (stageFlag[5] && stageFlag[6] && stageFlag[7] && stageFlag[8]) {
				if (rank[charctorNo] == 2) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 6:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[6]) {
				if (!cardFlag[12]) {
					cardFlag[12] = true;
					setCard();
					info.cardF = true;
					info.card = 12;
				}
			}
			if (stageFlag[5] && stageFlag[6] && stageFlag[7] && stageFlag[8]) {
				if (rank[charctorNo] == 2) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 7:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[7]) {
				if (!cardFlag[6]) {
					cardFlag[6] = true;
					setCard();
					info.cardF = true;
					info.card = 6;
				}
			}
			if (stageFlag[5] && stageFlag[6] && stageFlag[7] && stageFlag[8]) {
				if (rank[charctorNo] == 2) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 8:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;

			if (stageFlag[5] && stageFlag[6] && stageFlag[7] && stageFlag[8]) {
				if (rank[charctorNo] == 2) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 9:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[9]) {
				if (!cardFlag[11]) {
					cardFlag[11] = true;
					setCard();
					info.cardF = true;
					info.card = 11;
				}
			}
			if (stageFlag[9] && stageFlag[10] && stageFlag[11] && stageFlag[12]) {
				if (rank[charctorNo] == 3) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 10:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[9] && stageFlag[10] && stageFlag[11] && stageFlag[12]) {
				if (rank[charctorNo] == 3) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 11:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[11]) {
				if (!cardFlag[5]) {
					cardFlag[5] = true;
					setCard();
					info.cardF = true;
					info.card = 5;
				}
			}
			if (stageFlag[9] && stageFlag[10] && stageFlag[11] && stageFlag[12]) {
				if (rank[charctorNo] == 3) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 12:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[12]) {
				if (!cardFlag[7]) {
					cardFlag[7] = true;
					setCard();
					info.cardF = true;
					info.card = 7;
				}
			}
			if (stageFlag[9] && stageFlag[10] && stageFlag[11] && stageFlag[12]) {
				if (rank[charctorNo] == 3) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;

		case 13:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			// 残り2面のクリア状態でランク上昇
			if (stageFlag[13] && stageFlag[14]) {
				if (rank[charctorNo] == 4) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;

		case 14:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[14]) {

				if (!cardFlag[13]) {
					cardFlag[13] = true;
					setCard();
					info.cardF = true;
					info.card = 13;
				}
			}

			// 残り2面のクリア状態でランク上昇
			if (stageFlag[13] && stageFlag[14]) {
				if (rank[charctorNo] == 4) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 15:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			// 残り3面のクリア状態でランク上昇
			if (stageFlag[15] && stageFlag[16] && stageFlag[17]) {
				if (rank[charctorNo] == 5) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);

				}
				// Lap jump: with circumference above 1, rank goes straight to 9 after the step
				// above. Example: rank 5 on circumference 2 becomes 6 and then 9 within one call.
				if (rank[charctorNo] <= 8 && circumference > 1) {
					rank[charctorNo] = 9;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}
			break;
		case 16:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[16]) {

				if (!cardFlag[3]) {
					cardFlag[3] = true;
					setCard();
					info.cardF = true;
					info.card = 3;
				}
			}
			// 残り3面のクリア状態でランク上昇
			if (stageFlag[15] && stageFlag[16] && stageFlag[17]) {
				if (rank[charctorNo] == 5) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
				if (rank[charctorNo] <= 8 && circumference > 1) {
					rank[charctorNo] = 9;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;

		case 17:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[17]) {

				if (!cardFlag[9]) {
					cardFlag[9] = true;
					setCard();
					info.cardF = true;
					info.card = 9;
				}
			}
			// 残り3面のクリア状態でランク上昇
			if (stageFlag[15] && stageFlag[16] && stageFlag[17]) {
				if (rank[charctorNo] == 5) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
				if (rank[charctorNo] == 8 && circumference > 1) {
					rank[charctorNo] = 9;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}

			break;
		case 18:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[18] && stageFlag[19]) {
				if (rank[charctorNo] == 6) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}
			break;
		case 19:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[19]) {

				if (!cardFlag[14]) {
					cardFlag[14] = true;
					setCard();
					info.cardF = true;
					info.card = 14;
				}
			}
			if (stageFlag[18] && stageFlag[19]) {
				if (rank[charctorNo] == 6) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}
			break;
		// Stages 20 and 23 open nothing and change no rank.
		case 20:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			break;
		case 21:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			// The card opened here is card 0, which equals the default value of info.card, so only
			// cardF tells the caller that something was opened.
			if (stageFlag[21]) {
				if (!cardFlag[0]) {
					cardFlag[0] = true;
					setCard();
					info.cardF = true;
					info.card = 0;
				}
			}
			break;
		case 22:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			if (stageFlag[22]) {
				if (!cardFlag[8]) {
					cardFlag[8] = true;
					setCard();
					info.cardF = true;
					info.card = 8;
				}
			}
			// Stage 22 forms a group on its own: clearing it opens card 8 and also lifts rank 7 to
			// 8.
			if (stageFlag[22]) {
				if (rank[charctorNo] == 7) {
					rank[charctorNo]++;
					info.rankF = true;
					info.r = getRank(charctorNo);
				}
			}
			break;
		case 23:
			info.rankF = false;
			info.r = getRank(charctorNo);
			info.cardF = false;
			info.card = 0;
			break;
		case 24:
			// Final stage: the report keeps the values given to the constructor. With stages 23
			// and 24 both cleared, ranks 9 to 11 step up only when circumference is above 1, while
			// rank 8 steps to 9 on any lap. The tests run from 11 down to 8, so at most one
			// promotion happens per call; for example, rank 10 becomes 11 and then fails the later
			// tests.
			if (stageFlag[23] && stageFlag[24]) {
				if (rank[charctorNo] == 11) {
					if (circumference > 1) {
						rank[charctorNo] = 12;
						info.rankF = true;
						info.r = getRank(charctorNo);
					}
				}

				if (rank[charctorNo] == 10) {
					if (circumference > 1) {
						rank[charctorNo] = 11;
						info.rankF = true;
						info.r = getRank(charctorNo);
					}
				}
				if (rank[charctorNo] == 9) {
					if (circumference > 1) {
						rank[charctorNo] = 10;
						info.rankF = true;
						info.r = getRank(charctorNo);
					}
				}
				if (rank[charctorNo] == 8) {
					rank[charctorNo] = 9;
					info.rankF = true;
					info.r = getRank(charctorNo);

				}
			}
			// stageFlagリセット ここにくるのは最後だけ
			Arrays.fill(stageFlag, false);
			// Starts a new lap; from here on, every opponent check returns true because
			// circumference is above 0.
			circumference++;

			break;

		}
		return info;
	}

	/**
	 * NORMALSTART means the main file loaded, the legacy file was converted, or there was no save
	 * and defaults were set. BACKUPSTART means only the backup could be read. NGSTART means both
	 * failed, and the state was left reset by setInitial.
	 */
	public static int load(FileIO io) {

		// All three existence checks run first; the main file takes precedence, then the legacy
		// file, then defaults.
		boolean flag_d = io.existFile(KOIKOISHOJO);
		boolean flag_type1 = io.existFile(".koikoimusume_flags");
		boolean flag_b = io.existFile(BACKUP_KOIKOISHOJO);
		if (flag_d) {
			// A failed newLoad has already reset state through setInitial, so NGSTART leaves
			// defaults in memory. The backup is tried only if it exists.
			if (!newLoad(io, KOIKOISHOJO)) {
				if (flag_b) {
					if (newLoad(io, BACKUP_KOIKOISHOJO)) {
						// The backup's values are now in memory, but nothing is written to the
						// main file on this path.
						return BACKUPSTART;
					} else {
						return NGSTART;
					}
				}
				return NGSTART;

			} else {
				// Overwrites the backup with what was just read, so the backup tracks the last
				// main file that loaded.
				backupsave(io);
				return NORMALSTART;
			}

		} else if (flag_type1) {
			// oldLoad fills the fields of the 60-line legacy layout; initialExtension then resets
			// the options and extension slots that layout does not carry. The result is written
			// only to the backup file here.
			oldLoad(io);
			initialExtension();
			backupsave(io);
			return NORMALSTART;
		} else {
			// No save file of any kind exists: start from defaults without writing anything.
			setInitial();
			return NORMALSTART;

		}
	}

	/**
	 * Reads the legacy 60-line layout, which matches the first 60 lines of savefile. A parse or IO
	 * error resets everything through setInitial; unlike newLoad, this method reports nothing to
	 * its caller.
	 */
	public static void oldLoad(FileIO io) {

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					io.readFile(".koikoimusume_flags")));
			// readLine returns null at the end of the file. Boolean.parseBoolean(null) is false
			// while Integer.parseInt(null) throws NumberFormatException, so a short file fails
			// only when an int line is missing.
			soundEnabled = Boolean.parseBoolean(reader.readLine());
			tweetEnabled = Boolean.parseBoolean(reader.readLine());
			startTweet = Boolean.parseBoolean(reader.readLine());
			win = Integer.parseInt(reader.readLine());
			lose = Integer.parseInt(reader.readLine());
			experience[MARISA] = Integer.parseInt(reader.readLine());
			experience[ALICE] = Integer.parseInt(reader.readLine());
			rank[MARISA] = Integer.parseInt(reader.readLine());
			rank[ALICE] = Integer.parseInt(reader.readLine());
			for (int i = 0; i < 16; i++) {
				cardFlag[i] = Boolean.parseBoolean(reader.readLine());
			}
			charctorNo = Integer.parseInt(reader.readLine());
			stage = Integer.parseInt(reader.readLine());
			for (int i = 0; i < 32; i++) {
				stageFlag[i] = Boolean.parseBoolean(reader.readLine());
			}
			circumference = Integer.parseInt(reader.readLine());

			// Passes the loaded card flags on to AndroidCard.
			setCard();

		} catch (IOException ex) {
			setInitial();
		} catch (NumberFormatException e) {
			setInitial();
		} finally {

			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ex) {

			}
		}

	}

	/**
	 * Reads the 128-line layout written by savefile: 9 header values, 16 card flags, character and
	 * stage, 32 stage flags, circumference, 4 options, 32 ints and 32 booleans. Returns true only
	 * when both reading and closing succeed; on a read or parse error, setInitial resets state
	 * before false is returned.
	 */
	public static boolean newLoad(FileIO io, String fileName) {

		BufferedReader reader = null;
		boolean closeFailed = false;
		try {
			reader = new BufferedReader(new InputStreamReader(
					io.readFile(fileName)));
			// Missing lines are handled the same way as in oldLoad: missing booleans read as
			// false, while a missing int line aborts the load.
			soundEnabled = Boolean.parseBoolean(reader.readLine());
			tweetEnabled = Boolean.parseBoolean(reader.readLine());
			startTweet = Boolean.parseBoolean(reader.readLine());
			win = Integer.parseInt(reader.readLine());
			lose = Integer.parseInt(reader.readLine());
			experience[MARISA] = Integer.parseInt(reader.readLine());
			experience[ALICE] = Integer.parseInt(reader.readLine());
			rank[MARISA] = Integer.parseInt(reader.readLine());
			rank[ALICE] = Integer.parseInt(reader.readLine());
			for (int i = 0; i < 16; i++) {
				cardFlag[i] = Boolean.parseBoolean(reader.readLine());
			}
			charctorNo = Integer.parseInt(reader.readLine());
			stage = Integer.parseInt(reader.readLine());
			for (int i = 0; i < 32; i++) {
				stageFlag[i] = Boolean.parseBoolean(reader.readLine());
			}

			circumference = Integer.parseInt(reader.readLine());

			// The four option values and the two extension arrays exist only in this layout, which
			// is why legacy data needs initialExtension.
			language = Integer.parseInt(reader.readLine());
			volume = Integer.parseInt(reader.readLine());
			sevol = Integer.parseInt(reader.readLine());
			gameLevel = Integer.parseInt(reader.readLine());

			for (int i = 0; i < 32; i++) {
				extensionInt[i] = Integer.parseInt(reader.readLine());
			}
			for (int i = 0; i < 32; i++) {
				extensionBoolean[i] = Boolean.parseBoolean(reader.readLine());
			}
			// Re-applies card openings after the flags have been replaced.
			setCard();

		} catch (IOException ex) {
			setInitial();
			return false;
		} catch (NumberFormatException e) {
			setInitial();
			return false;
		} finally {

			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ex) {
				// A close failure still returns false, but the values already read stay in memory
				// because setInitial is not called on this path.
				closeFailed = true;
			}

		}

		// 閉じられなかった場合も失敗扱い
		return !closeFailed;
	}

	/**
	 * The main and backup saves share one writer; only the file name differs.
	 */
	public static void save(FileIO io) {
		savefile(io, KOIKOISHOJO);
	}

	public static void backupsave(FileIO io) {
		savefile(io, BACKUP_KOIKOISHOJO);
	}

	/**
	 * Writes one value per line in exactly the order newLoad reads them, so any field added or
	 * moved here must be changed there too or existing files will parse wrongly. IO errors are
	 * caught and dropped, so the caller gets no signal that a save failed.
	 */
	public static void savefile(FileIO io, String fileName) {

		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new OutputStreamWriter(
					io.writeFile(fileName)));
			writer.write(Boolean.toString(soundEnabled));
			writer.newLine();
			writer.write(Boolean.toString(tweetEnabled));
			writer.newLine();
			writer.write(Boolean.toString(startTweet));
			writer.newLine();
			writer.write(Integer.toString(win));
			writer.newLine();
			writer.write(Integer.toString(lose));
			writer.newLine();
			writer.write(Integer.toString(experience[MARISA]));
			writer.newLine();
			writer.write(Integer.toString(experience[ALICE]));
			writer.newLine();
			writer.write(Integer.toString(rank[MARISA]));
			writer.newLine();
			writer.write(Integer.toString(rank[ALICE]));
			writer.newLine();
			for (int i = 0; i < 16; i++) {
				writer.write(Boolean.toString(cardFlag[i]));
				writer.newLine();
			}
			writer.write(Integer.toString(charctorNo));
			writer.newLine();
			writer.write(Integer.toString(stage));
			writer.newLine();
			for (int i = 0; i < 32; i++) {
				writer.write(Boolean.toString(stageFlag[i]));
				writer.newLine();
			}

			writer.write(Integer.toString(circumference));
			writer.newLine();

			writer.write(Integer.toString(language));
			writer.newLine();
			writer.write(Integer.toString(volume));
			writer.newLine();
			writer.write(Integer.toString(sevol));
			writer.newLine();
			
			writer.write(Integer.toString(gameLevel));
			writer.newLine();

			for (int i = 0; i < 32; i++) {
				writer.write(Integer.toString(extensionInt[i]));
				writer.newLine();
			}
			for (int i = 0; i < 32; i++) {
				writer.write(Boolean.toString(extensionBoolean[i]));
				writer.newLine();
			}

		} catch (IOException ex) {

		} finally {

			try {
				if (writer != null) {
					// Flush pushes the buffered lines out before close; both sit in the finally
					// block so the writer is closed even after an error part-way through.
					writer.flush();
					writer.close();
				}
			} catch (IOException ex) {

			}
		}

	}

	/**
	 * Full reset, used when no save exists and after any failed load; it clears card flags but
	 * does not call setCard.
	 */
	public static void setInitial() {
		soundEnabled = false;
		tweetEnabled = false;
		startTweet = true;
		win = 0;
		lose = 0;
		experience[MARISA] = 0;
		experience[ALICE] = 0;
		rank[MARISA] = 0;
		rank[ALICE] = 0;
		Arrays.fill(cardFlag, false);
		Arrays.fill(stageFlag, false);
		charctorNo = MARISA;
		stage = 0;
		circumference = 0;
		initialExtension();
	}

	// カードを有効にする。
	private static void setCard() {
		// Makes the opening call for each true flag in positions 0 to 14; false flags cause no
		// call, so this method only ever opens cards.
		if (cardFlag[0]) {
			AndroidCard.openingMatsuNiTsuru();
		}
		if (cardFlag[1]) {
			AndroidCard.openingMatsuNiTanzaku();
		}
		if (cardFlag[2]) {
			AndroidCard.openingUmeNiTsuru();
		}
		if (cardFlag[3]) {
			AndroidCard.openingSakuraNiManmaku();
		}
		if (cardFlag[4]) {
			AndroidCard.openingSakuraNiTsuru();
		}
		if (cardFlag[5]) {
			AndroidCard.openingBotanNiChou();
		}
		if (cardFlag[6]) {
			AndroidCard.openingBotanNiTanzaku();
		}
		if (cardFlag[7]) {
			AndroidCard.openingHagiNiInoshishi();
		}
		if (cardFlag[8]) {
			AndroidCard.openingSusukiNiTsuki();
		}
		if (cardFlag[9]) {
			AndroidCard.openingKikuNiSakaduki();
		}
		if (cardFlag[10]) {
			AndroidCard.openingKikuNiTanzaku();
		}
		if (cardFlag[11]) {
			AndroidCard.openingMomijiNiShika();
		}
		if (cardFlag[12]) {
			AndroidCard.openingMomijiNiTanzaku();
		}
		if (cardFlag[13]) {
			AndroidCard.openingYanagiNiOnonotoufuu();
		}
		if (cardFlag[14]) {
			AndroidCard.openingKiriNiHouou();
		}

	}

	/**
	 * Chooses the opponent screen for stages 0 to 24 in the same order as getEnemyCharacter, with
	 * 100 for the hidden opponent; any other stage goes to the main menu.
	 */
	public static void selectScreen(Game game) {
		switch (stage) {
		case 0:
			game.setScreen(new Rumia(game));
			break;
		case 1:
			game.setScreen(new Cirno(game));
			break;
		case 2:
			game.setScreen(new Chen(game));
			break;
		case 3:
			game.setScreen(new Udongein(game));
			break;
		case 4:
			game.setScreen(new Mystia(game));
			break;
		case 5:
			game.setScreen(new Komachi(game));
			break;
		case 6:
			game.setScreen(new Meirin(game));
			break;
		case 7:
			game.setScreen(new Patchouli(game));
			break;
		case 8:
			game.setScreen(new Medicine(game));
			break;
		case 9:
			game.setScreen(new Sakuya(game));
			break;
		case 10:
			game.setScreen(new Momiji(game));
			break;
		case 11:
			game.setScreen(new Utsuho(game));
			break;
		case 12:
			game.setScreen(new Aya(game));
			break;
		case 13:
			game.setScreen(new Ran(game));
			break;
		case 14:
			game.setScreen(new Yukari(game));
			break;
		case 15:
			game.setScreen(new Youmu(game));
			break;
		case 16:
			game.setScreen(new Yuyuko(game));
			break;

		case 17:
			game.setScreen(new Suika(game));
			break;
		case 18:
			game.setScreen(new Iku(game));
			break;
		case 19:
			game.setScreen(new Tenshi(game));
			break;
		case 20:
			game.setScreen(new Sanae(game));
			break;
		case 21:
			game.setScreen(new Reimu(game));
			break;
		case 22:
			game.setScreen(new Remilia(game));
			break;
		case 23:
			game.setScreen(new Suwako(game));
			break;
		case 24:
			game.setScreen(new Flandre(game));
			break;

		case 100:
			game.setScreen(new Koishi(game));
			break;
		default:
			game.setScreen(new MainMenuScreen(game));
			break;

		}

	}

	public static Character getOneselfCharacter() {
		// Builds the player from the selected character.
		return getOneselfCharacter(charctorNo);
	}

	public static Character getOneselfCharacter(int character) {
		// character must be MARISA or ALICE, since getCharLife indexes rank with it. Max and
		// current life are equal, so the player starts at full life, and the experience value is
		// 0.
		return new Character(getName(character), getSatusName(character),
				getSkill(character), getCharLife(character),
				getCharLife(character), getRank(character),
				getFutatsuna(character), 0, false, "", "", "");
	}

	/**
	 * Enemy life scales with the player's current rank. Some opponents add 300, and from
	 * circumference 2 onward the later opponents switch to a higher rank letter, more experience
	 * and 300 extra life. Example: player rank 3 gives 1200, so the stage 6 opponent starts at
	 * 1500.
	 */
	public static Character getEnemyCharacter(int st) {

		// name statusName skillname maxhp hp rank dual exp
		switch (st) {
		case 0:
			return new Character("ルーミア", "ルーミア", "なし",
					getCharLife(charctorNo), getCharLife(charctorNo), "F",
					"宵闇の妖怪", 30, false, "特になし", "", "");
		case 1:
			return new Character("チルノ", "チルノ", "P・フリージング",
					getCharLife(charctorNo), getCharLife(charctorNo), "E",
					"湖上の氷精", 30, false, "特定役でSPELL効果が", "増加する", "");
		case 2:
			return new Character("橙", "ちぇん", "まれにスキマ送り",
					getCharLife(charctorNo), getCharLife(charctorNo), "E",
					"凶兆の黒猫", 50, false, "まれに手札が１枚", "スキマ送りにされ", "見えなくなる");
		case 3:
			return new Character("鈴仙・優曇華院・イナバ", "うどんげ", "ILL・シーカー",
					getCharLife(charctorNo), getCharLife(charctorNo), "D",
					"狂気の月の兎", 75, false, "獲得札が見れない", "", "");

		case 4:
			return new Character("ミスティア・ローレライ", "みすちー", "なし",
					getCharLife(charctorNo), getCharLife(charctorNo), "D",
					"夜雀の怪", 75, false, "特になし", "", "");
		case 5:
			return new Character("小野塚 小町", "小野塚 小町", "不惜身命",
					getCharLife(charctorNo), getCharLife(charctorNo), "C",
					"三途の水先案内人", 100, false, "指定役で主人公の", "SPELL効果が減少する", "");
		case 6:
			return new Character("紅 美鈴", "紅 美鈴", "彩光蓮華掌",
					getCharLife(charctorNo) + 300, getCharLife(charctorNo) + 300,
					"C+", "華人小娘", 100, false, "指定役でSPELL効果が", "増加する", "");
		case 7:
			// Current life is set 200 below the maximum, so this opponent starts damaged.
			return new Character("パチュリー・ノーレッジ", "パチュリー", "賢者の石",
					getCharLife(charctorNo), getCharLife(charctorNo) - 200, "C+",
					"知識と日陰の少女", 100, false, "相手攻撃時", "自分の体力も", "回復する");
		case 8:
			return new Character("メディスン・メランコリー", "メディスン", "ポイズンブレス",
					getCharLife(charctorNo), getCharLife(charctorNo), "C",
					"小さなスイートポイズン", 100, false, "指定札を持つと", "体力が減少する", "");
		case 9:
			return new Character("十六夜 咲夜", "十六夜 咲夜", "咲夜の時間",
					getCharLife(charctorNo), getCharLife(charctorNo), "B",
					"紅魔館のメイド", 120, false, "こいこいが禁止される", "", "");
		case 10:
			return new Character("犬走　椛", "犬走　椛", "レイビーズバイト",
					getCharLife(charctorNo), getCharLife(charctorNo), "C",
					"下っ端哨戒天狗", 100, true, "HP隠し属性", "", "");
		case 11:
			return new Character("霊烏路 空", "霊烏路 空", "ギガフレア",
					getCharLife(charctorNo), getCharLife(charctorNo), "B",
					"熱かい悩む神の火", 120, false, "特定役でSPELL効果が", "増加する", "");
		case 12:
			return new Character("射命丸 文", "射命丸 文", "天狗道の開風",
					getCharLife(charctorNo) + 100, getCharLife(charctorNo) + 100,
					"B", "伝統の幻想ブン屋", 120, true, "HP隠し属性", "特定役でSPELL効果が",
					"増加する");
		case 13:
			return new Character("八雲 藍", "八雲 藍", "スキマ送り",
					getCharLife(charctorNo), getCharLife(charctorNo), "B", "すきま妖怪の式",
					120, false, "確実に手札が１枚", "スキマ送りにされ", "見えなくなる");
		case 14:
			// Below two laps this returns the first form; from the second lap on, the stronger
			// form.
			if (circumference < 2)
				return new Character("八雲 紫", "八雲 紫", "スキマ送り改",
						getCharLife(charctorNo), getCharLife(charctorNo), "A",
						"境目に潜む妖怪", 150, false, "確実に手札が２枚", "スキマ送りにされ",
						"見えなくなる");
			else
				return new Character("八雲 紫", "八雲 紫", "スキマ送り改",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "S", "幻想の境界", 250, false,
						"確実に手札が２枚", "スキマ送りにされ", "見えなくなる");

		case 15:
			return new Character("魂魄 妖夢", "魂魄 妖夢", "白楼剣",
					getCharLife(charctorNo), getCharLife(charctorNo), "B",
					"幽人の庭師", 120, false, "迷いを断切る白楼剣", "迷っていると札を",
					"切られる");
		case 16:
			if (circumference < 2)
				return new Character("西行寺 幽々子", "西行寺 幽々子", "華胥の永眠",
						getCharLife(charctorNo), getCharLife(charctorNo), "A+",
						"幽冥楼閣の亡霊少女", 150, false, "指定役を", "制限ターン以内に",
						"あがらないと突然死");
			else
				return new Character("西行寺 幽々子", "西行寺 幽々子", "華胥の永眠",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "S", "天衣無縫の亡霊", 250,
						false, "指定役を", "制限ターン以内に", "あがらないと突然死");

		case 17:
			if (circumference < 2)
				return new Character("伊吹 萃香", "伊吹 萃香", "百万鬼夜行",
						getCharLife(charctorNo), getCharLife(charctorNo), "AA",
						"小さな百鬼夜行", 180, false, "親番を", "たまにとられる", "");
			else
				return new Character("伊吹 萃香", "伊吹 萃香", "百万鬼夜行",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "S+", "疎雨の百鬼夜行", 250,
						false, "親番を", "たまにとられる", "");

		case 18:
			if (circumference < 2) {
				return new Character("永江 衣玖", "永江 衣玖", "S.N.F",
						getCharLife(charctorNo), getCharLife(charctorNo), "AA",
						"美しき緋の衣", 180, false, "親の連続あがりで", "攻撃力が増加する", "");
			} else {
				return new Character("永江 衣玖", "永江 衣玖", "S.N.F",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "S+", "美しき緋の衣", 250,
						false, "親の連続あがりで", "攻撃力が増加する", "");
			}
		case 19:
			if (circumference < 2)
				return new Character("比那名居 天子", "比那名居 天子", "全人類",
						getCharLife(charctorNo), getCharLife(charctorNo), "AA",
						"非想非非想天の娘", 180, false, "指定役でSPELL効果が", "増加する", "");
			else
				return new Character("比那名居 天子", "比那名居 天子", "全人類",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "SS", "非想非非想天の娘", 250,
						false, "指定役でSPELL効果が", "増加する", "");

		case 20:
			if (circumference < 2)
				return new Character("東風谷 早苗", "東風谷 早苗", "八坂の神風",
						getCharLife(charctorNo), getCharLife(charctorNo), "A",
						"祀られる風の人間", 150, false, "攻撃時", "おみくじを引かされる",
						"大凶から大吉まで");
			else
				return new Character("東風谷 早苗", "東風谷 早苗", "八坂の神風",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "S", "山の新人神様", 250, false,
						"攻撃時", "おみくじを引かされる", "大凶から大吉まで");
		case 21:
			if (circumference < 2)
				return new Character("博麗 霊夢", "博麗 霊夢", "夢想封印",
						getCharLife(charctorNo), getCharLife(charctorNo), "AA",
						"楽園の巫女", 180, false, "ターン終了時", "自分の体力が少し",
						"回復する");
			else
				return new Character("博麗 霊夢", "博麗 霊夢", "夢想封印",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "SS", "快晴の巫女", 250, false,
						"ターン終了時", "自分の体力が少し", "回復する");
		case 22:
			if (circumference < 2)
				return new Character("レミリア・スカーレット", "レミリア", "グングニル",
						getCharLife(charctorNo), getCharLife(charctorNo), "AAA",
						"永遠に紅い幼き月", 200, false, "手札が一枚", "最後まで選択できない",
						"");
			else
				return new Character("レミリア・スカーレット", "レミリア", "グングニル",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "SSS", "濃霧の吸血鬼", 300,
						false, "手札が一枚", "最後まで選択できない", "");
		case 23:
			if (circumference < 2)
				return new Character("洩矢 諏訪子", "洩矢 諏訪子", "ミシャグジさまの祟り",
						getCharLife(charctorNo), getCharLife(charctorNo), "AAA",
						"土着神の頂点", 200, false, "最初の一枚が見えない", "", "");
			else
				return new Character("洩矢 諏訪子", "洩矢 諏訪子", "ミシャグジさまの祟り",
						getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "SS", "土着神の頂点", 300,
						false, "最初の一枚が見えない", "", "");
		case 24:
			if (circumference < 2)
				return new Character("フランドール・スカーレット", "フランドール",
						"レーヴァテイン", getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "AAA+", "悪魔の妹", 300, false,
						"残り体力が少ない程", "攻撃力が増加する", "");
			else
				return new Character("フランドール・スカーレット", "フランドール",
						"レーヴァテイン", getCharLife(charctorNo) + 300,
						getCharLife(charctorNo) + 300, "SSS+", "悪魔の妹", 400,
						false, "残り体力が少ない程", "攻撃力が増加する", "");

			// 隠しはこっちに
		case 100:
			// The hidden opponent copies the player's rank letter and life.
			return new Character("古明地 こいし", "古明地 こいし", "なし",
					getCharLife(charctorNo), getCharLife(charctorNo),
					getRank(charctorNo), "閉じた恋の瞳", 30, false, "特になし", "", "");

		default:
			// Any other stage gets a fixed placeholder with 1000 life.
			return new Character("ERROR", "ERROR", "ERROR", 1000, 1000, "E",
					"ERROR", 0, false, "", "", "");
		}
	}


	public static Character getEnemyCharacter() {
		return getEnemyCharacter(stage);
	}

	/**
	 * Returns the full maxExp, or one tenth of it (integer division) when the player's life is
	 * zero or below 10 percent. Example: maxExp 120 with life 50 of 1000 gives a ratio of 0.05, so
	 * the reward is 12. A lifeMax of 0 or less counts as ratio 0 and earns the tenth.
	 */
	public static int getCalcExp(Character own, Character enemy) {
		if (own.life <= 0) {
			return enemy.maxExp / 10;
		} else if (((own.lifeMax <= 0) ? 0.0f : (float) own.life
				/ (float) own.lifeMax ) < 0.1) {
			return enemy.maxExp / 10;
		} else {
			return enemy.maxExp;
		}
	}

	/**
	 * Each opponent opens once the previous stage's flag is set or any lap is finished: stage 0's
	 * flag opens stage 1, and so on up to stage 23's flag opening stage 24.
	 */
	public static boolean isCirno() {

		return stageFlag[0] || circumference > 0;
	}

	public static boolean isChen() {
		return (stageFlag[1] || circumference > 0);
	}

	public static boolean isUdonge() {

		return (stageFlag[2] || circumference > 0);
	}

	public static boolean isMystia() {
		return (stageFlag[3] || circumference > 0);
	}

	public static boolean isKomachi() {

		return (stageFlag[4] || circumference > 0);
	}

	public static boolean isMeirin() {

		return (stageFlag[5] || circumference > 0);
	}

	public static boolean isPatchouli() {

		return (stageFlag[6] || circumference > 0);
	}

	public static boolean isMedicine() {
		return (stageFlag[7] || circumference > 0);

	}

	public static boolean isSakuya() {
		return (stageFlag[8] || circumference > 0);
	}

	public static boolean isMomiji() {

		return (stageFlag[9] || circumference > 0);
	}

	public static boolean isUtsuho() {

		return (stageFlag[10] || circumference > 0);
	}

	public static boolean isAya() {

		return (stageFlag[11] || circumference > 0);
	}

	public static boolean isRan() {

		return (stageFlag[12] || circumference > 0);
	}

	public static boolean isYukari() {
		return (stageFlag[13] || circumference > 0);
	}

	public static boolean isYoumu() {

		return (stageFlag[14] || circumference > 0);
	}

	public static boolean isYuyuko() {
		return (stageFlag[15] || circumference > 0);
	}

	public static boolean isSuika() {

		return (stageFlag[16] || circumference > 0);
	}

	public static boolean isIku() {

		return (stageFlag[17] || circumference > 0);
	}

	public static boolean isTenshi() {
		return (stageFlag[18] || circumference > 0);
	}

	public static boolean isSanae() {
		return (stageFlag[19] || circumference > 0);
	}

	public static boolean isReimu() {
		return (stageFlag[20] || circumference > 0);
	}

	public static boolean isRemilia() {
		return (stageFlag[21] || circumference > 0);
	}

	public static boolean isSuwako() {
		return (stageFlag[22] || circumference > 0);
	}

	public static boolean isFlandre() {
		return (stageFlag[23] || circumference > 0);
	}

	/**
	 * Opens after 10 matches in total, counted from win and lose only.
	 */
	public static boolean isArice() {
		return win + lose >= 10;
	}

	/**
	 * Labels for the values 16 to 29; any other value returns an empty string.
	 */
	public static String getItemName(int index) {
		switch (index) {
		case 16:
			return "栄養ドリンク";
		case 17:
			return "すっぽんドリンク";
		case 18:
			return "毒消し草";
		case 19:
			return "ふしぎなきのこ";
		case 20:
			return "いのちの石";
		case 21:
			return "世界樹の葉";
		case 22:
			return "守谷神社のお守り";
		case 23:
			return "えっちな本";
		case 24:
			return "すごくえっちな本";
		case 25:
			return "Mainに戻ります";
		case 26:
			return "STAGE1に戻ります";
		case 27:
			return "EXTRA　挑戦権";
		case 28:
			return "黒幕編";
		case 29:
			return "真実編";

		}
		return "";
	}

	/**
	 * Maps rank to base life: 900 at rank 0, rising by 100 to 1400 at rank 5, then by 200 to 2400
	 * at rank 10, with 2500 for ranks 11 and 12. Any other rank gives 600.
	 */
	private static int getLife(int i) {
		switch (i) {
		case 0:
			return 900;
		case 1:
			return 1000;
		case 2:
			return 1100;
		case 3:
			return 1200;
		case 4:
			return 1300;
		case 5:
			return 1400;
		case 6:
			return 1600;
		case 7:
			return 1800;
		case 8:
			return 2000;
		case 9:
			return 2200;
		case 10:
			return 2400;
		case 11:
			return 2500;
		case 12:
			return 2500;

		default:
			return 600;
		}
	}

	/**
	 * Alice titles for ranks 0 to 12, with a fallback title outside that range.
	 */
	private static String getAliceFutatsuna(int rank) {
		switch (rank) {
		case 0:
			return "ひよっこ人形遣い";
		case 1:
			return "見習い人形遣い";
		case 2:
			return "なんちゃって人形遣い";
		case 3:
			return "そこそこ人形遣い";
		case 4:
			return "いける人形遣い";
		case 5:
			return "できる人形遣い";
		case 6:
			return "ドールマスター";
		case 7:
			return "千の人形遣い";
		case 8:
			return "死の人形遣い";
		case 9:
			return "七色の人形遣い\t";
		case 10:
			return "伝説の人形遣い-";
		case 11:
			return "伝説の人形遣い";
		case 12:
			return "伝説の人形遣い+";

		default:
			return "まったん人形遣い";
		}

	}

	/**
	 * Maps rank number to letter, from F at 0 to SSS+ at 12, and G for anything else;
	 * getEnemyCharacter uses the same letters.
	 */
	private static String getCharRank(int rank) {
		switch (rank) {
		case 0:
			return "F";
		case 1:
			return "E";
		case 2:
			return "D";
		case 3:
			return "C";
		case 4:
			return "B";
		case 5:
			return "A";
		case 6:
			return "AA";
		case 7:
			return "AAA";
		case 8:
			return "AAA+";
		case 9:
			return "S";
		case 10:
			return "SS";
		case 11:
			return "SSS";
		case 12:
			return "SSS+";

		default:
			return "G";
		}

	}

	/**
	 * Marisa titles for ranks 0 to 12, with a fallback title outside that range.
	 */
	private static String getMarisaFutatsuna(int rank) {
		switch (rank) {
		case 0:
			return "ひよっこ魔法使い";
		case 1:
			return "見習い魔法使い";
		case 2:
			return "なんちゃって魔法使い";
		case 3:
			return "そこそこ魔法使い";
		case 4:
			return "いける魔法使い";
		case 5:
			return "できる魔法使い";
		case 6:
			return "普通の魔法使い";
		case 7:
			return "普通の黒魔法使い";
		case 8:
			return "奇妙な魔法使い";
		case 9:
			return "紅夢の魔法使い";
		case 10:
			return "伝説の魔法使い-";
		case 11:
			return "伝説の魔法使い";
		case 12:
			return "伝説の魔法使い+";

		default:
			return "まったん魔法使い";
		}

	}

	/**
	 * Always returns 0.
	 */
	public static int getMoney() {
		return 0;
	}

	/**
	 * This and the two lookups after it return "ERROR" for any value other than MARISA or ALICE.
	 */
	public static String getName(int i) {
		if (i != MARISA && i != ALICE) {
			return "ERROR";
		}

		if (i == MARISA) {
			return "霧雨 魔理沙";
		} else {
			return "アリス・マーガトロイド";
		}

	}

	public static String getSatusName(int i) {
		if (i != MARISA && i != ALICE) {
			return "ERROR";
		}

		if (i == MARISA) {
			return "霧雨 魔理沙";
		} else {
			return "アリス";
		}

	}

	public static String getSkill(int i) {
		if (i != MARISA && i != ALICE) {
			return "ERROR";
		}

		if (i == MARISA) {
			return "マスタースパーク";
		} else {
			return "レミングスパレード";
		}

	}

	/**
	 * Always true, so the first opponent is never locked.
	 */
	public static boolean isRumia() {
		return true;
	}


}
