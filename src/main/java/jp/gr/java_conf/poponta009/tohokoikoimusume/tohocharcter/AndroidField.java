/*
 * Holds the complete state of one koi-koi round: a 48-card deck numbered 1 to 48, the field, both
 * players' hands and captured piles, and each side's recorded winning hands. Zero marks an empty
 * slot in these card arrays. The state value FF must be set before the deal methods run, because
 * it picks which half of a hand or of the field they fill. Each deal and draw goes through
 * getNextCard, which advances the shared cardIndex. Play methods move cards from hands and field
 * into the captured piles. isRole turns those piles into winning-hand slots, and the
 * getTotalDamege methods sum those slots; initial() resets everything for a new round.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.Arrays;

import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.WiningHandType.WiningHand;

/**
 * All fields are public and callers read and write them directly, so the card arrays, their index
 * counters and the winning-hand slots must be kept consistent by whoever changes them.
 */
public class AndroidField {
	// 場札の最大値
	static public final int FIELDMAX = 16;
	// 自分もしくは相手の持っている札の最大値
	static public final int HANDMAX = 8;
	// 役の最大数
	static public final int ROLEMAX = HANDMAX;
	// 一度に配る枚数
	static public final int DRAW4 = 4;
	// 親権
	public boolean oyaken = false;
	// 場の状態
	public enum FieldFormat {
		INITIAL,

		VS,
		// 先手か後手かの決定１
		DETERMINATION1,
		// 先手か後手かの決定２
		DETERMINATION2,
		// 先手か後手かの決定３
		DETERMINATION3,
		// カードシャッフル中
		SHUFFLE,
		// 親の手札配り
		PARENT_FIRST,
		// 子の手札配り
		CHILD_FIRST,
		// 場札
		FIELD_FIRST,

		// 親の手札配り
		PARENT_SECOND,
		// 子の手札配り
		CHILD_SECOND,
		// 場札
		FIELD_SECOND,

		// オープン中の場札１
		CARD_OPEN1,
		// オープン中の場札２
		CARD_OPEN2,

		// 流局時
		RYUUKYOKU,

		// 台詞
		ENEMY_WORDS,
		// 敵ターンの開始
		ENEMY_TURN,
		// 敵の手札選択
		ENEMY_SELECT,
		ENEMY_TRICK,
		ENEMY_TALONDRAW1,
		ENEMY_TALONDRAW2,
		ENEMY_TALONDRAW3,
		// 敵ターンのカットイン
		ENEMY_CUTIN,
		// 敵の役の判定
		ENEMY_JUDGMENT,
		// 相手の判定後
		ENEMY_CONTINUE,
		// エネミーが、こいこい！をする
		ENEMY_KOIKOI,
		// 敵のおみくじ
		ENEMY_OMIKUJI1,
		ENEMY_OMIKUJI2,

		// 敵の手番の終了、交代
		ENEMY_CLEARING1,
		ENEMY_CLEARING2,
		ENEMY_CLEARING3,

		// 自軍ターンの開始
		SELF_TURN,
		// 自軍の手札選択
		SELF_SELECT1,
		SELF_SELECT2,
		SELF_SELECT3,
		// 自軍のカットイン
		SELF_TRICK,
		SELF_TRICK2,
		SELF_TALONDRAW1,
		SELF_TALONDRAW2,
		SELF_TALONDRAW3,
		SELF_FIELD1,
		SELF_FIELD2,
		SELF_FIELD3,
		// 自軍の役の判定
		SELF_JUDGMENT,
		// 自軍の判定後
		SELF_CONTINUE,
		// 自軍が、こいこい！をする
		SELF_KOIKOI,

		// 自軍の手番の終了、交代
		SELF_CLEARING1,
		SELF_CLEARING2,
		SELF_CLEARING3,

		// 自軍のわがまま
		SELF_WAGAMAMA,

		// 敵に役が発生した
		ENEMY_OPEN,

		// 流局、無役のとき
		NO_ROLE,

		// 自軍の勝利時
		WIN1, WIN2,
		// 敵軍の勝利時
		LOSE1, LOSE2, LOSE3,

	}

	// 場の状態
	public FieldFormat FF = FieldFormat.INITIAL;

	// 使用する1月から12月までのカード数(48)
	public int[] cards = new int[AndroidCard.CARDMAX];
	// カードの現在位置
	public int cardIndex = 0;

	// 場札
	public int[] gameField = new int[FIELDMAX];

	// 敵の手札
	public int[] enemyHand = new int[HANDMAX];
	// 敵の取得データ
	public int[] acquisitionEnemy = new int[AndroidCard.CARDMAX];
	/**
	 * Rebuilt from scratch by setAcquisitionEnemy: each array holds the captured cards of one
	 * point class, packed from index 0 and followed by zeros.
	 */
	public int[] acquisitionEnemy20 = new int[AndroidCard.CARDMAX];
	public int[] acquisitionEnemy10 = new int[AndroidCard.CARDMAX];
	public int[] acquisitionEnemy5 = new int[AndroidCard.CARDMAX];
	public int[] acquisitionEnemy1 = new int[AndroidCard.CARDMAX];
	/**
	 * Card number of the captured sake-cup card, or 0 when none has been captured; recomputed by
	 * setAcquisitionEnemy.
	 */
	public int sakazukiEnemy = 0;
	// 敵の現在の数
	public int enemyIndex = 0;

	// 相手の役
	public WiningHandType[] enemyWiningHand = new WiningHandType[ROLEMAX];

	// 自軍の手札
	public int[] oneselfHand = new int[HANDMAX];
	// 自軍の取得データ
	public int[] acquisitionOneself = new int[AndroidCard.CARDMAX]; 
	/**
	 * Rebuilt by setAcquisitionOneself in the same packed form as the enemy arrays.
	 */
	public int[] acquisitionOneself20 = new int[AndroidCard.CARDMAX];
	public int[] acquisitionOneself10 = new int[AndroidCard.CARDMAX];
	public int[] acquisitionOneself5 = new int[AndroidCard.CARDMAX];
	public int[] acquisitionOneself1 = new int[AndroidCard.CARDMAX];
	/**
	 * Card number of the player's captured sake-cup card, or 0; recomputed by
	 * setAcquisitionOneself.
	 */
	public int sakazukiOneself = 0;

	// 自軍の現在の数
	public int oneselfIndex = 0;
	// 自軍の役
	public WiningHandType[] oneselfWiningHand = new WiningHandType[ROLEMAX];

	// コンストラクタ
	// 初期化
	public AndroidField() {
		// Cards start at 1 so that 0 can mean an empty slot; isPair depends on each run of four
		// consecutive numbers being one month.
		for (int i = 0; i < AndroidCard.CARDMAX; ++i) {
			cards[i] = i + 1;
		}
		// 役の初期化
		for (int i = 0; i < ROLEMAX; ++i) {
			// Every slot gets an object so that isRole and the damage totals can read winingHand
			// without null checks.
			enemyWiningHand[i] = new WiningHandType();
			oneselfWiningHand[i] = new WiningHandType();
		}
	}

	// 親権の決定
	public void setOyaken(boolean oyaken) {
		this.oyaken = oyaken;
	}

	// 残っている自軍の手札の数の取得
	public int getRemainderCard() {
		// Counts the non-zero slots of the player's hand; oneselfSelectCard zeroes played slots,
		// so with 8 dealt and 3 played this returns 5.
		int result = 0;
		for (int i = 0; i < HANDMAX; i++) {
			if (oneselfHand[i] != 0) {
				result++;
			}
		}
		return result;

	}

	// 取得した札の集計(相手)
	public void setAcquisitionEnemy() {
		// 初期化
		Arrays.fill(acquisitionEnemy20, 0);
		Arrays.fill(acquisitionEnemy10, 0);
		Arrays.fill(acquisitionEnemy5, 0);
		Arrays.fill(acquisitionEnemy1, 0);
		sakazukiEnemy = 0;
		// Separate write positions per class keep each output array packed even when classes are
		// interleaved in the captured pile.
		int count20 = 0, count10 = 0, count5 = 0, count1 = 0;

		// Only the first enemyIndex entries are valid captured cards; the rest of the pile is
		// zero.
		for (int i = 0; i < enemyIndex; ++i) {
			AndroidCard.CardFormat p = AndroidCard.isPoint(acquisitionEnemy[i]);
			switch (p) {
			case POINT20:
				acquisitionEnemy20[count20] = acquisitionEnemy[i];
				count20++;
				break;
			// No break here: the cup card is both remembered in sakazukiEnemy and added to the
			// 10-point list by falling into the POINT10 case.
			case POINTSK:
				// 盃は10点札としても数える
				sakazukiEnemy = acquisitionEnemy[i];
			case POINT10:
				acquisitionEnemy10[count10] = acquisitionEnemy[i];
				count10++;
				break;
			case POINT05:
				acquisitionEnemy5[count5] = acquisitionEnemy[i];
				count5++;
				break;
			case POINT01:
				acquisitionEnemy1[count1] = acquisitionEnemy[i];
				count1++;
				break;
			}
		}
	}

	// 取得した札の集計(自軍)
	public void setAcquisitionOneself() {
		// 初期化
		Arrays.fill(acquisitionOneself20, 0);
		Arrays.fill(acquisitionOneself10, 0);
		Arrays.fill(acquisitionOneself5, 0);
		Arrays.fill(acquisitionOneself1, 0);
		sakazukiOneself = 0;
		int count20 = 0, count10 = 0, count5 = 0, count1 = 0;

		// Scans only the oneselfIndex valid entries of the player's captured pile.
		for (int i = 0; i < oneselfIndex; ++i) {
			AndroidCard.CardFormat p = AndroidCard.isPoint(acquisitionOneself[i]);
			switch (p) {
			case POINT20:
				acquisitionOneself20[count20] = acquisitionOneself[i];
				count20++;
				break;
			// Falls through on purpose, so the cup card ends up in sakazukiOneself and also in
			// acquisitionOneself10.
			case POINTSK:
				// 盃は10点札としても数える
				sakazukiOneself = acquisitionOneself[i];
			case POINT10:
				acquisitionOneself10[count10] = acquisitionOneself[i];
				count10++;
				break;
			case POINT05:
				acquisitionOneself5[count5] = acquisitionOneself[i];
				count5++;
				break;
			case POINT01:
				acquisitionOneself1[count1] = acquisitionOneself[i];
				count1++;
				break;
			}
		}
	}

	// 現在のカードを取得
	public int getPresentCard() {
		// Peeks without advancing; past the end it returns 0, which is never a real card, so
		// callers can detect an empty deck.
		if(cardIndex >= AndroidCard.CARDMAX) {
			// ありえないカード値を返す
			return 0;
		}
		return cards[cardIndex]; // 1～48までの int 値
	}

	// 次のカードを取得
	public int getNextCard() {
		// Post-increment returns the card at cardIndex and then moves the index, so each card is
		// handed out once until initial() resets it.
		if(cardIndex >= AndroidCard.CARDMAX) {
			// ありえないカード値を返す
			return 0;
		}
		return cards[cardIndex++]; // 1～48までの int 値
	}

	// 残っているカードのリスト取得
	public int[] getRemainCard() {
		// Copies the undealt deck from cardIndex up to index 40 (CARDMAX minus 8), leaving the
		// last 8 cards out; for example, cardIndex 24 yields 16 cards followed by 32 zeros.
		int[] result = new int[AndroidCard.CARDMAX];
		Arrays.fill(result, 0);
		int j = 0;
		for(int i = cardIndex; i < AndroidCard.CARDMAX - 8; ++i) {
			result[j] = cards[i];
			j++;
		}
		return result;
	}

	// 同一の月かのチェック
	public static boolean isPair(int pSrc, int pDst){
		// Integer division puts 1–4 in group 0, 5–8 in group 1, and so on, so isPair(5, 8) is true
		// and isPair(4, 5) is false; the callers here skip zero field slots before calling.
		return (((pSrc-1) / 4) == ((pDst-1) / 4));
	}

	// 変数の初期化(値を初期の状態に戻す)
	public  void	initial(){
		// Sorting restores the deck to 1..48 so a new round starts from a known order; shuffle has
		// to run afterwards to randomize it.
		Arrays.sort(cards);
		cardIndex = 0;
		// 場札
		Arrays.fill(gameField, 0);

		// 敵の手札
		Arrays.fill(enemyHand, 0);
		// 敵の取得データ
		Arrays.fill(acquisitionEnemy, 0);
		Arrays.fill(acquisitionEnemy20, 0);
		Arrays.fill(acquisitionEnemy10, 0);
		Arrays.fill(acquisitionEnemy5, 0);
		Arrays.fill(acquisitionEnemy1, 0);
		sakazukiEnemy = 0;
		// 敵の現在の数
		enemyIndex = 0;

		// 自軍の手札
		Arrays.fill(oneselfHand, 0);
		// 自軍の取得データ
		Arrays.fill(acquisitionOneself, 0);
		Arrays.fill(acquisitionOneself20, 0);
		Arrays.fill(acquisitionOneself10, 0);
		Arrays.fill(acquisitionOneself5, 0);
		Arrays.fill(acquisitionOneself1, 0);
		sakazukiOneself = 0;

		// 自軍の現在の数
		oneselfIndex = 0;

		// enemyWiningHand と oneselfWiningHand の初期化
		for (int i = 0; i < ROLEMAX; ++i) {
			// Unlike the constructor, this also fills every effect entry of each slot with a fresh
			// Effect, so nothing carries over from the previous round.
			enemyWiningHand[i] = new WiningHandType();
			for (int j = 0; j < WiningHandType.EFFECTMAX; ++j) {
				enemyWiningHand[i].effect[j] = new Effect();
			}
			oneselfWiningHand[i] = new WiningHandType();
			for (int j = 0; j < WiningHandType.EFFECTMAX; ++j) {
				oneselfWiningHand[i].effect[j] = new Effect();
			}
		}
	}

	// cards配列のシャッフル
	public void shuffle() {
		// Fisher–Yates shuffle over indices 47 down to 1: Math.random() is in [0, 1), so j always
		// falls in 0..i and each position is swapped with a not-yet-fixed one.
		for (int i = 47; i > 0; --i) {
			int j = (int) (Math.random() * (i + 1));
			int temp = cards[i];
			cards[i] = cards[j];
			cards[j] = temp;
		}
	}

	// 相手に4枚配る(1回目は配列0から、2回目は配列4から)
	public void enemyDeal() {
		int k = 0;
		// In the two FIRST states the four cards go to slots 0–3; in any other state they go to
		// slots 4–7, so FF must be set before each call.
		if(FF == FieldFormat.PARENT_FIRST || FF == FieldFormat.CHILD_FIRST ){
			k = 0;
		}
		else {
			k = 4;
		}
		for (int i = 0; i < 4; ++i) {
			enemyHand[i+k] = getNextCard();
		}
	}

	// 自分に4枚配る(1回目は配列0から、2回目は配列4から)
	public void oneselfDeal() {
		int k = 0;
		// Uses the same offset rule as enemyDeal: FIRST states fill slots 0–3, any other state
		// fills slots 4–7 of the eight-slot hand.
		if(FF == FieldFormat.CHILD_FIRST || FF == FieldFormat.PARENT_FIRST) {
			k = 0;
		}
		else {
			k = 4;
		}
		for (int i = 0; i < 4; ++i) {
			oneselfHand[i + k] = getNextCard();
		}
	}

	// 場に4枚配る(1回目は配列0から、2回目は配列4から)
	public void fieldDeal() {
		int k = 0;
		// Only FIELD_FIRST writes slots 0–3; every other state writes 4–7, so dealing fills at
		// most 8 of the 16 field slots.
		if(FF == FieldFormat.FIELD_FIRST) {
			k = 0;
		} else {
			k = 4;
		}
		for (int i = 0; i < 4; ++i) {
			gameField[i + k] = getNextCard();
		}
	}

	// 敵の手札からカードを出す
	public int enemySelectCard(int no) {
		// Returns the card and clears its hand slot, so getRemainderCard-style counts and isOyaken
		// see it as played; the index is not range-checked.
		int result = enemyHand[no];
		enemyHand[no] = 0;
		return result;
	}

	/**
	 * Capture of one matching field card: appends the played card and then the field card to the
	 * enemy pile, advancing enemyIndex by 2 and clearing the field slot.
	 */
	public void enemyTrumpCard(int enemy, int field) {
		int result = 0;
		result = gameField[field];
		gameField[field] = 0;
		acquisitionEnemy[enemyIndex] = enemy;
		enemyIndex = enemyIndex + 1;
		acquisitionEnemy[enemyIndex] = result;
		enemyIndex = enemyIndex + 1;
	}

	/**
	 * Capture of three same-month field cards at once: clears the three slots and appends four
	 * cards, advancing enemyIndex by 4.
	 */
	public void enemyTrumpCard(int enemy, int field1, int field2, int field3) {
		int result1 = 0, result2 = 0, result3 = 0;
		result1 = gameField[field1];
		gameField[field1] = 0;
		result2 = gameField[field2];
		gameField[field2] = 0;
		result3 = gameField[field3];
		gameField[field3] = 0;
		acquisitionEnemy[enemyIndex] = enemy;
		enemyIndex = enemyIndex + 1;
		acquisitionEnemy[enemyIndex] = result1;
		enemyIndex = enemyIndex + 1;
		acquisitionEnemy[enemyIndex] = result2;
		enemyIndex = enemyIndex + 1;
		acquisitionEnemy[enemyIndex] = result3;
		enemyIndex = enemyIndex + 1;
	}

	/**
	 * No-match play: the card goes into the first zero slot of the field, scanning from index 0.
	 */
	public void enemyTrumpCard(int enemy) {
		for(int i = 0; i < FIELDMAX; ++i) {
			if(gameField[i] == 0) {
				gameField[i] = enemy;
				break;
			}
		}
	}

	// 自軍の手札からカードを出す
	public int oneselfSelectCard(int no) {
		int result = oneselfHand[no];
		oneselfHand[no] = 0;
		return result;
	}

	/**
	 * Collects the field indices whose card shares card's month, with unused entries left at -1;
	 * three entries suffice because a month has four cards and this one is not on the field. For
	 * example, card 9 with 10 in slot 1 and 12 in slot 5 gives [1, 5, -1]. Card 0 gives all -1.
	 */
	public int[] TalonFieldSelectCard(int card) {
		int result[] = new int[3];
		Arrays.fill(result, -1);
		if(card == 0) {
			return result;
		}

		int index = 0;
		for(int j = 0; j <FIELDMAX; ++j) {
			if(gameField[j] != 0) {
				if(isPair(card, gameField[j])) {
					result[index] = j;
					index++;
				}
			}
		}
		return result;
	}

	/**
	 * Takes a hand slot index rather than a card value, with -1 as the no-selection sentinel, and
	 * otherwise matches like TalonFieldSelectCard.
	 */
	public int[] oneselfFieldSelectCard(int no) {
		int result[] = new int[3];
		Arrays.fill(result, -1);
		if(no == -1) {
			return result;
		}
		int card = oneselfHand[no];
		int index = 0;
		for(int j = 0; j <FIELDMAX; ++j) {
			if(gameField[j] != 0) {
				if(isPair(card, gameField[j])) {
					result[index] = j;
					index++;
				}
			}
		}
		return result;
	}

	/**
	 * Takes a card value like TalonFieldSelectCard but uses -1, not 0, as its sentinel for
	 * returning all -1.
	 */
	public int[] enemyFieldSelectCard(int card) {
		int result[] = new int[3];
		Arrays.fill(result, -1);
		if(card == -1) {
			return result;
		}
		int index = 0;
		for(int j = 0; j <FIELDMAX; ++j) {
			if(gameField[j] != 0) {
				if(isPair(card, gameField[j])) {
					result[index] = j;
					index++;
				}
			}
		}
		return result;
	}

	/**
	 * Same capture bookkeeping as enemyTrumpCard: played card first, then the field card, and
	 * oneselfIndex advances by 2.
	 */
	public void oneselfTrumpCard(int oneself, int field) {
		int result = 0;
		result = gameField[field];
		gameField[field] = 0;
		acquisitionOneself[oneselfIndex] = oneself;
		oneselfIndex = oneselfIndex + 1;
		acquisitionOneself[oneselfIndex] = result;
		oneselfIndex = oneselfIndex + 1;
	}

	/**
	 * Capture of three field cards for the player, clearing three slots and advancing oneselfIndex
	 * by 4.
	 */
	public void oneselfTrumpCard(int oneself, int field1, int field2, int field3) {
		int result1 = 0, result2 = 0, result3 = 0;
		result1 = gameField[field1];
		gameField[field1] = 0;
		result2 = gameField[field2];
		gameField[field2] = 0;
		result3 = gameField[field3];
		gameField[field3] = 0;
		acquisitionOneself[oneselfIndex] = oneself;
		oneselfIndex = oneselfIndex + 1;
		acquisitionOneself[oneselfIndex] = result1;
		oneselfIndex = oneselfIndex + 1;
		acquisitionOneself[oneselfIndex] = result2;
		oneselfIndex = oneselfIndex + 1;
		acquisitionOneself[oneselfIndex] = result3;
		oneselfIndex = oneselfIndex + 1;
	}

	/**
	 * No-match play: puts the card into the first empty field slot from index 0.
	 */
	public void oneselfTrumpCard(int oneself) {
		for(int i = 0; i < FIELDMAX; ++i) {
			if(gameField[i] == 0) {
				gameField[i] = oneself;
				break;
			}
		}
	}

	// 山札から引いたカードを場札と合わせて取得する
	public void enemyOpenSelect(int field) {
		// Draws the next deck card and captures it with the field card at field; here the field
		// card is appended first and the drawn card second, and the slot is cleared afterwards.
		int draw = getNextCard();
		int dest = gameField[field];

		acquisitionEnemy[enemyIndex] = dest;
		enemyIndex = enemyIndex + 1;

		acquisitionEnemy[enemyIndex] = draw;
		enemyIndex = enemyIndex + 1;
		gameField[field] = 0;
	}

	// 山札から引いたカードを場の空き位置に置く
	public void enemyOpenSelect() {
		// No match for the drawn card: it takes the first empty field slot.
		int draw = getNextCard();
		for(int i = 0; i < FIELDMAX; ++i) {
			if(gameField[i] == 0) {
				gameField[i] = draw;
				break;
			}
		}
	}

	// 山札から引いたカードを場札と合わせて取得する
	public void oneselfOpenSelect(int field) {
		// Player's version of the draw-and-capture: field card first, drawn card second, then the
		// field slot is cleared.
		int draw = getNextCard();
		int src = gameField[field];

		acquisitionOneself[oneselfIndex] = src;
		oneselfIndex = oneselfIndex + 1;

		acquisitionOneself[oneselfIndex] = draw;
		oneselfIndex = oneselfIndex + 1;
		gameField[field] = 0;
	}

	// 山札から引いたカードを場の空き位置に置く
	public void oneselfOpenSelect() {
		// Places the player's drawn card in the first empty field slot.
		int draw = getNextCard();
		for(int i = 0; i < FIELDMAX; ++i) {
			if(gameField[i] == 0) {
				gameField[i] = draw;
				break;
			}
		}
	}

	/**
	 * Returns false while either hand still holds a card. Once both are empty, it discards every
	 * recorded winning hand and puts into slot 0 only the result of isOYAKEN for the side holding
	 * oyaken: the player when oyaken is true, the enemy otherwise.
	 */
	public boolean isOyaken() {
		for (int i = 0; i < HANDMAX; ++i) {
			if (enemyHand[i] != 0) {
				return false;
			}
			if (oneselfHand[i] != 0) {
				return false;
			}
		}

		// 配列の初期化
		for (int i = 0; i < ROLEMAX; ++i) {
			enemyWiningHand[i] = new WiningHandType();
			oneselfWiningHand[i] = new WiningHandType();
		}

		if (oyaken) {
			// 自軍の判定(一番目だけ）
			oneselfWiningHand[0] = AndroidCard.isOYAKEN(acquisitionOneself);
		} else {
			// 相手の判定
			enemyWiningHand[0] = AndroidCard.isOYAKEN(acquisitionEnemy);
		}
		return true;
	}

	// 取得札から役を判定し、新しく成立した役があれば true を返す
	private boolean isRole(int[] acquisition, WiningHandType[] handType) {

		// 五光、四光、雨四光、三光
		boolean bGoukou = false;
		// Each hand type below is scanned from slot 0. An equal slot stops the scan, and the first
		// NON slot receives the new hand. Because writes only go to the first NON slot or to an
		// existing one, filled slots stay a prefix, which the damage totals rely on.
		WiningHandType whType = AndroidCard.iskou(acquisition);
		// A five-lights result replaces the first four-lights, rain-four-lights, three-lights or
		// empty slot found; a non-light hand in an earlier slot is skipped. For example, slots
		// [SANKOU, AKATAN] become [GOKOU, AKATAN].
		if (whType.winingHand == WiningHand.GOKOU) {
			// 最大の物を残す
			for (int i = 0; i < ROLEMAX; ++i) {
				// 五光
				if (handType[i].winingHand == WiningHand.GOKOU) {
					break;
				}
				// 四光、五光
				else if (handType[i].winingHand == WiningHand.SIKOU) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
				// 雨四光、五光
				else if(handType[i].winingHand == WiningHand.AMESIKOU ) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
				// 三光、五光
				else if(handType[i].winingHand == WiningHand.SANKOU ) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
				// 無役、五光
				else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
			}
		} else if(whType.winingHand == WiningHand.SIKOU) {
			// 最大の物を残す
			for (int i = 0; i < ROLEMAX; ++i) {
				// 四光、四光
				if(handType[i].winingHand == WiningHand.SIKOU) {
					break;
				}
				// 三光、四光
				else if(handType[i].winingHand == WiningHand.SANKOU) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
				// 無役、四光
				else if(handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
			}
		} else if (whType.winingHand == WiningHand.AMESIKOU) {
			// 最大の物を残す
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.AMESIKOU) {
					// 雨四光、雨四光
					break;
				} else if (handType[i].winingHand == WiningHand.SANKOU) {
					// 三光、雨四光
					handType[i] = whType;
					bGoukou = true;
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					// 無役、雨四光
					handType[i] = whType;
					bGoukou = true;
					break;
				}
			}
		} else if (whType.winingHand == WiningHand.SANKOU) {
			// 最大の物を残す
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.SANKOU) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bGoukou = true;
					break;
				}
			}
		}

		// 青短
		boolean bAotan = false;
		whType = AndroidCard.isAotan(acquisition);
		// The fixed-set hands from here on are recorded once each; a repeat finds its own slot and
		// leaves the flag false.
		if (whType.winingHand == WiningHand.AOTAN) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.AOTAN) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bAotan = true;
					break;
				}
			}
		}

		// 赤短
		boolean bAkatan = false;
		whType = AndroidCard.isAkatan(acquisition);
		if (whType.winingHand == WiningHand.AKATAN) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.AKATAN) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bAkatan = true;
					break;
				}
			}
		}

		// 猪鹿蝶
		boolean bInoshikachou = false;
		whType = AndroidCard.isInoshikachou(acquisition);
		if (whType.winingHand == WiningHand.INOSHIKACHOU) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.INOSHIKACHOU) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bInoshikachou = true;
					break;
				}
			}
		}

		boolean bEtane = false;
		// タネ
		whType = AndroidCard.isTane(acquisition);
		// Count-based hand: a stored TANE is replaced only by a larger count, so stored 5 and new
		// 6 replaces it and returns true, while a new count of 5 changes nothing.
		if (whType.winingHand == WiningHand.TANE) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.TANE) {
					// 枚数の多い物の方が優先
					if (handType[i].count < whType.count) {
						handType[i] = whType;
						bEtane = true;
					}
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bEtane = true;
					break;
				}
			}
		}

		boolean bEtan = false;
		// タン
		whType = AndroidCard.isTanzaku(acquisition);
		// Same count rule as TANE: only a strictly larger TANZAKU count replaces the stored one.
		if (whType.winingHand == WiningHand.TANZAKU) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.TANZAKU) {
					// 枚数の多い物の方が優先
					if (handType[i].count < whType.count) {
						handType[i] = whType;
						bEtan = true;
					}
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bEtan = true;
					break;
				}
			}
		}

		boolean bGis = false;
		// カス
		whType = AndroidCard.isKasu(acquisition);
		// Same count rule for KASU: equal or smaller counts leave the slot untouched.
		if (whType.winingHand == WiningHand.KASU) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.KASU) {
					// 枚数の多い物の方が優先
					if (handType[i].count < whType.count) {
						handType[i] = whType;
						bGis = true;
					}
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bGis = true;
					break;
				}
			}
		}

		boolean bTukimiTsuki = false;
		// 月見で一杯
		whType = AndroidCard.isTsukimideIppai(acquisition);
		if (whType.winingHand == WiningHand.TSUKIMIDEIPPAI) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.TSUKIMIDEIPPAI) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bTukimiTsuki = true;
					break;
				}
			}
		}

		boolean bHanamizaki = false;
		// 花見で一杯
		whType = AndroidCard.isHanamideIppai(acquisition);
		if (whType.winingHand == WiningHand.HANAMIDEIPPAI) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.HANAMIDEIPPAI) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bHanamizaki = true;
					break;
				}
			}
		}

		boolean bGensofubi = false;
		whType = AndroidCard.isGensofubi(acquisition);
		if (whType.winingHand == WiningHand.GENSOFUBI) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.GENSOFUBI) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bGensofubi = true;
					break;
				}
			}
		}

		boolean bPerfectFreezing = false;
		whType = AndroidCard.isPERFECTFREEZING(acquisition);
		if (whType.winingHand == WiningHand.PERFECTFREEZING) {
			for (int i = 0; i < ROLEMAX; ++i) {
				if (handType[i].winingHand == WiningHand.PERFECTFREEZING) {
					break;
				} else if (handType[i].winingHand == WiningHand.NON) {
					handType[i] = whType;
					bPerfectFreezing = true;
					break;
				}
			}
		}

		// True when any hand was newly added or upgraded in this call, which the callers can use
		// to offer a stop or koi-koi decision.
		return bGoukou || bAotan || bAkatan || bInoshikachou
				|| bEtane || bEtan || bGis || bTukimiTsuki
				|| bHanamizaki || bGensofubi || bPerfectFreezing;
	}

	public boolean isEnemyRole() {
		return isRole(acquisitionEnemy, enemyWiningHand);
	}

	public boolean isOneselfRole() {
		return isRole(acquisitionOneself, oneselfWiningHand);
	}

	// 最終的なダメージ計算
	public int getTotalDamegeEnemy() {
		// Sums point times compensation over the filled prefix of the slots, stopping at the first
		// NON; two hands of 5×2 and 3×1 give 13.
		int result = 0;

		for (int i = 0; i < ROLEMAX; ++i) {
			if (enemyWiningHand[i].winingHand != WiningHand.NON) {
				// 「点数」と「特殊効果倍数」を掛算して、相手軍の結果を決める。
				result = result
						+ (int) (enemyWiningHand[i].point * enemyWiningHand[i].compensation);
			} else {
				break;
			}
		}
		return result;
	}

	/**
	 * Player total, built the same way over oneselfWiningHand and also stopping at the first empty
	 * slot.
	 */
	public int getTotalDamegeOneself() {
		int result = 0;

		for (int i = 0; i < ROLEMAX; ++i) {
			if (oneselfWiningHand[i].winingHand != WiningHand.NON) {
				// 「点数」と「特殊効果倍数」を掛算して、自軍の結果を決める。
				result = result
						+ (int) (oneselfWiningHand[i].point * oneselfWiningHand[i].compensation);
			} else {
				break;
			}
		}
		return result;
	}
}
