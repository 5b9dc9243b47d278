/*
 * Drives the AI side of a card-matching game: it picks which hand card to play, which field card
 * the next talon card should match, whether to keep playing after scoring, and which face to show.
 * Every decision reads shared state on the AndroidField given to the constructor, where the AI
 * side's hand, captures and scored hands sit under the enemy-prefixed fields and the other side's
 * under the oneself-prefixed ones. Cards are 1-based ids with 0 marking an empty slot, and a
 * card's value is read as AndroidCard.currentCard[id - 1].fuda. The public entry points select,
 * talonDraw and continueGame switch on levelType to per-level strategies, several of which
 * delegate to the same routine, while oneselfSelect applies its own rule to the other side's hand.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.Arrays;
import java.util.Random;

import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.WiningHandType.WiningHand;

public class AndroidAI {

	/**
	 * Difficulty set by the constructor; select, talonDraw and continueGame each switch on it, so
	 * a new level needs a case in all three switches, otherwise those methods return their initial
	 * value (an empty SelectField or false).
	 */
	public enum LevelType {
		VeryEasy,
		Easy,
		Normal,
		Extra,
		Hard,
		Lunatic,
		Phantasm
	}

	/**
	 * Expressions returned by the feeling methods; each of them starts from Futsuu and returns one
	 * of these values, never null.
	 */
	public enum FaceType {
		Akire,
		Futsuu,
		Ikari,
		Naki,
		Odoroki,
		Tokushu1,
		Warai
	}

	/**
	 * The only constructor overwrites this with its level argument.
	 */
	public LevelType	levelType = LevelType.Easy;
	/**
	 * Shared game state read by every decision; select also calls enemySelectCard on it with the
	 * chosen hand slot.
	 */
	AndroidField		androidField;
	/**
	 * Only its life is read, by the continue strategies, where it is compared with the points of
	 * the hands in enemyWiningHand.
	 */
	public Character	oneself;
	public Character	enemy;



	/**
	 * Stores references only; nothing on the field is read until a decision method is called.
	 */
	public AndroidAI(AndroidField afield, Character me, Character enemy, LevelType level) {
		this.androidField = afield;
		this.oneself = me;
		this.enemy = enemy;
		this.levelType = level;
	}


	//	最初の空き(0)の位置を返す。空きが無い場合は0
	private int getSize(int[] array) {
		// With {12, 31, 0, 0} the loop stops at g = 2 and returns 2, which callers use as the
		// number of cards held, since capture arrays are read as filled from the front.
		int size = 0;
		for( int g=0; g<array.length; ++g ) {
			if( array[g] == 0 ) {
				size = g;
				break;
			}
		}
		return size;
	}

	/**
	 * A fresh Random is made on each call and the three faces are equally likely; nextInt(3) only
	 * yields 0 to 2, so the initial Futsuu survives only through case 1.
	 */
	public FaceType getOpeningFeeling() {
		FaceType ret = FaceType.Futsuu;
		Random rand = new Random();
		switch(rand.nextInt(3)) { 
			case 0:	ret = FaceType.Warai;	break;
			case 1:	ret = FaceType.Futsuu;	break;
			case 2:	ret = FaceType.Tokushu1;	break;
		}

		return ret;
	}

	//	負けた時の表情選択
	public FaceType getRoleLoseFeeling() {
		// i is declared outside the loop because its final value, the number of leading non-NON
		// entries, decides the first branch below.
		int i;
		FaceType ret = FaceType.Futsuu;
		int getPoint = 0;
		boolean isGokou = false;
		boolean isSikou = false;
		boolean isAmesikou = false;
		boolean isInoshikachou = false;
		boolean isTane = false;
		boolean isAotan = false;
		boolean isTanzaku = false;
		boolean isAkatan = false;

		// Scans the other side's scored hands from the front, summing their points and flagging
		// the kinds seen; the first NON entry ends the scan, so entries after a gap are not
		// counted.
		for( i=0 ; i<AndroidField.ROLEMAX; ++i ) {
			if (androidField.oneselfWiningHand[i].winingHand != WiningHand.NON) {
				getPoint += androidField.oneselfWiningHand[i].point;

				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.GOKOU ) {
					isGokou = true;
				}
				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.SIKOU ) {
					isSikou = true;
				}
				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.AMESIKOU ) {
					isAmesikou = true;
				}
				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.INOSHIKACHOU ) {
					isInoshikachou = true;
				}

				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.AKATAN ) {
					isAkatan = true;
				}
				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.AOTAN ) {
					isAotan = true;
				}
				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.TANE ) {
					isTane = true;
				}
				if( androidField.oneselfWiningHand[i].winingHand == WiningHand.TANZAKU ) {
					isTanzaku = true;
				}


			}
			else {
				break;
			}
			if( androidField.oneselfWiningHand[i].winingHand == WiningHand.KASU ) {
			}
		}

		// Three or more scored entries, or any of the three kinds tested next, give Odoroki; the
		// paired kinds give Ikari; otherwise the point total decides. Example: one hand worth 300
		// with none of the listed kinds gives Naki, one worth 100 gives Akire.
		if (i > 2) {
			ret = FaceType.Odoroki;
		}
		else if (isGokou) {
			ret = FaceType.Odoroki;
		}
		else if (isSikou) {
			ret = FaceType.Odoroki;
		}
		else if (isAmesikou) {
			ret = FaceType.Odoroki;
		}
		else if( isInoshikachou && isTane ) {
			ret = FaceType.Ikari;
		}
		else if( isAotan && isTanzaku ) {
			ret = FaceType.Ikari;
		}
		else if( isAkatan && isTanzaku ) {
			ret = FaceType.Ikari;
		}
		else if (getPoint >= 300) {
			ret = FaceType.Naki;
		}
		else {
			ret = FaceType.Akire;
		}


		return ret;
	}

	//	勝った時の表情選択
	public FaceType getRoleWinFeeling() {
		// Same scan as getRoleLoseFeeling, but over enemyWiningHand, the AI side's scored hands.
		int i;
		FaceType ret = FaceType.Futsuu;
		int getPoint = 0;
		boolean isGokou = false;
		boolean isSikou = false;
		boolean isAmesikou = false;
		boolean isInoshikachou = false;
		boolean isTane = false;
		boolean isAotan = false;
		boolean isTanzaku = false;
		boolean isAkatan = false;

		for( i=0 ; i<AndroidField.ROLEMAX; ++i ) {
			if (androidField.enemyWiningHand[i].winingHand != WiningHand.NON) {
				getPoint += androidField.enemyWiningHand[i].point;

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.GOKOU ) {
					isGokou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SIKOU ) {
					isSikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AMESIKOU ) {
					isAmesikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.INOSHIKACHOU ) {
					isInoshikachou = true;
				}

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AKATAN ) {
					isAkatan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AOTAN ) {
					isAotan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANE ) {
					isTane = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANZAKU ) {
					isTanzaku = true;
				}


			}
			else {
				break;
			}
			if( androidField.enemyWiningHand[i].winingHand == WiningHand.KASU ) {
			}
		}

		// Every special condition and any total of 400 or more give Warai; only a smaller total
		// with none of the listed kinds, for example a single hand worth 200, leaves Futsuu.
		if (i > 2) {
			ret = FaceType.Warai;
		}
		else if (isGokou) {
			ret = FaceType.Warai;
		}
		else if (isSikou) {
			ret = FaceType.Warai;
		}
		else if (isAmesikou) {
			ret = FaceType.Warai;
		}
		else if( isInoshikachou && isTane ) {
			ret = FaceType.Warai;
		}
		else if( isAotan && isTanzaku ) {
			ret = FaceType.Warai;
		}
		else if( isAkatan && isTanzaku ) {
			ret = FaceType.Warai;
		}
		else if (getPoint >= 400) {
			ret = FaceType.Warai;
		}
		else {
			ret = FaceType.Futsuu;
		}


		return ret;
	}


	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR8() {
		// Chosen by getFieldFeeling when eight hand slots are filled.
		FaceType ret = FaceType.Futsuu;
		int getPoint = 0;
		// Sums the fuda of every card left in enemyHand; one 20, two 10s, three 5s and two 1s
		// total 57, which falls in the 40 to 59 band and gives Futsuu.
		for( int i=0 ;i<AndroidField.HANDMAX; ++i ) {
			if( androidField.enemyHand[i] != 0 ) {
				getPoint += AndroidCard.currentCard[androidField.enemyHand[i]-1].fuda;
			}
		}
		// A scored hand on the other side overrides the hand-value reading.
		if (androidField.oneselfWiningHand[0].winingHand != WiningHand.NON) {
			ret = FaceType.Odoroki;
		}
		else {
			if( getPoint >= 60 ) {
				ret = FaceType.Warai;
			}
			else if( getPoint >= 40 ) {
				ret = FaceType.Futsuu;
			}
			else if( getPoint >= 20 ) {
				ret = FaceType.Naki;
			}
			else {
				ret = FaceType.Tokushu1;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR7() {
		// A scored hand on the other side is tested before one on the AI side, and only then are
		// the counts in acquisitionEnemy20, 10, 5 and 1 checked in that order, each against its
		// own threshold.
		FaceType ret = FaceType.Futsuu;
		if (androidField.oneselfWiningHand[0].winingHand != WiningHand.NON) {
			ret = FaceType.Odoroki;
		}
		else if (androidField.enemyWiningHand[0].winingHand != WiningHand.NON) {
			ret = FaceType.Warai;
		}
		else {
			// getSize gives the number of cards held in each capture array, so a single card in
			// acquisitionEnemy20 already yields Warai while the 1 array needs three.
			if( getSize(androidField.acquisitionEnemy20) >= 1 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy10) >= 2 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy5) >= 2 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy1) >= 3 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy) >= 2 ) {
				ret = FaceType.Futsuu;
			}
			else if( getSize(androidField.acquisitionOneself) >= 4 ) {
				ret = FaceType.Ikari;
			}
			else {
				ret = FaceType.Naki;

			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR6() {
		// The acquisitionEnemy count is tested before both scored-hand checks, so six or more
		// cards give Ikari whatever has been scored; the AI side's scored hand is then checked
		// before the other side's, the reverse of getFieldFeelingR7.
		FaceType ret = FaceType.Futsuu;

		if( getSize(androidField.acquisitionEnemy) >= 6 ) {
			ret = FaceType.Ikari;
		}
		else if (androidField.enemyWiningHand[0].winingHand != WiningHand.NON) {
			ret = FaceType.Warai;
		}
		else if (androidField.oneselfWiningHand[0].winingHand != WiningHand.NON) {
			ret = FaceType.Odoroki;
		}
		else {
			// Thresholds rise as the hand shrinks: compared with getFieldFeelingR7, the 10, 5 and
			// 1 arrays need 3, 3 and 4 cards and acquisitionEnemy needs 4 for Futsuu, and there is
			// no Ikari fallback.
			if( getSize(androidField.acquisitionEnemy20) >= 1 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy10) >= 3 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy5) >= 3 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy1) >= 4 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy) >= 4 ) {
				ret = FaceType.Futsuu;
			}
			else {
				ret = FaceType.Naki;

			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR5() {
		FaceType ret = FaceType.Futsuu;

		// From five cards down the scored-hand checks read index 1, so they react only once a side
		// has a second scored entry.
		if (androidField.oneselfWiningHand[1].winingHand != WiningHand.NON) {
			ret = FaceType.Odoroki;
		}
		else if (androidField.enemyWiningHand[1].winingHand != WiningHand.NON) {
			ret = FaceType.Warai;
		}
		else {
			// Example: one card in acquisitionEnemy20, three in the 10 array, fewer than four and
			// six in the 5 and 1 arrays and five in acquisitionEnemy pass no test, so the face is
			// Ikari if acquisitionOneself holds eight or more and Naki otherwise.
			if( getSize(androidField.acquisitionEnemy20) >= 2 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy10) >= 4 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy5) >= 4 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy1) >= 6 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy) >= 6 ) {
				ret = FaceType.Futsuu;
			}
			else if( getSize(androidField.acquisitionOneself) >= 8 ) {
				ret = FaceType.Ikari;
			}
			else {
				ret = FaceType.Naki;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR4() {
		FaceType ret = FaceType.Futsuu;


		// The other side's capture count comes first: ten or more cards in acquisitionOneself give
		// Ikari before any scored hand is considered.
		if( getSize(androidField.acquisitionOneself) >= 10 ) {
			ret = FaceType.Ikari;
		}
		else if (androidField.oneselfWiningHand[1].winingHand != WiningHand.NON) {
			ret = FaceType.Odoroki;
		}
		else if (androidField.enemyWiningHand[1].winingHand != WiningHand.NON) {
			ret = FaceType.Warai;
		}
		else {
			if( getSize(androidField.acquisitionEnemy20) >= 2 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy10) >= 4 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy5) >= 4 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy1) >= 7 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy) >= 8 ) {
				ret = FaceType.Futsuu;
			}
			else {
				ret = FaceType.Naki;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR3() {
		FaceType ret = FaceType.Futsuu;

		// A second scored entry on the other side gives Tokushu1 here instead of Odoroki; the
		// count thresholds rise again to 2, 5, 5, 8, 10 and 12.
		if (androidField.oneselfWiningHand[1].winingHand != WiningHand.NON) {
			ret = FaceType.Tokushu1;
		}
		else if (androidField.enemyWiningHand[1].winingHand != WiningHand.NON) {
			ret = FaceType.Warai;
		}
		else {
			if( getSize(androidField.acquisitionEnemy20) >= 2 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy10) >= 5 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy5) >= 5 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy1) >= 8 ) {
				ret = FaceType.Warai;
			}
			else if( getSize(androidField.acquisitionEnemy) >= 10 ) {
				ret = FaceType.Futsuu;
			}
			else if( getSize(androidField.acquisitionOneself) >= 12 ) {
				ret = FaceType.Ikari;
			}
			else {
				ret = FaceType.Naki;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR2() {
		FaceType ret = FaceType.Futsuu;

		// With two cards left the damage totals decide first; the AI side's total is tested before
		// the other side's, so when both reach 400 the result is Warai.
		if( androidField.getTotalDamegeEnemy() >= 400 ) {
			ret = FaceType.Warai;
		}
		else if( androidField.getTotalDamegeOneself() >= 400 ) {
			ret = FaceType.Naki;
		}
		else {

			// Then the other side's second and third scored slots are checked before the AI side's
			// second; with none filled the face stays Futsuu.
			if (androidField.oneselfWiningHand[1].winingHand != WiningHand.NON) {
				ret = FaceType.Tokushu1;
			}
			else if (androidField.oneselfWiningHand[2].winingHand != WiningHand.NON) {
				ret = FaceType.Ikari;
			}
			else if (androidField.enemyWiningHand[1].winingHand != WiningHand.NON) {
				ret = FaceType.Warai;
			}
			else {
				ret = FaceType.Futsuu;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR1() {
		FaceType ret = FaceType.Futsuu;

		// Same decision order as getFieldFeelingR2 with the damage threshold raised to 500.
		if( androidField.getTotalDamegeEnemy() >= 500 ) {
			ret = FaceType.Warai;
		}
		else if( androidField.getTotalDamegeOneself() >= 500 ) {
			ret = FaceType.Naki;
		}
		else {

			if (androidField.oneselfWiningHand[1].winingHand != WiningHand.NON) {
				ret = FaceType.Tokushu1;
			}
			else if (androidField.oneselfWiningHand[2].winingHand != WiningHand.NON) {
				ret = FaceType.Ikari;
			}
			else if (androidField.enemyWiningHand[1].winingHand != WiningHand.NON) {
				ret = FaceType.Warai;
			}
			else {
				ret = FaceType.Futsuu;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	private FaceType getFieldFeelingR0() {
		FaceType ret = FaceType.Futsuu;

		// Same decision order as getFieldFeelingR2 with a 600 damage threshold; getFieldFeeling
		// also uses this method for any count outside 0 to 8.
		if( androidField.getTotalDamegeEnemy() >= 600 ) {
			ret = FaceType.Warai;
		}
		else if( androidField.getTotalDamegeOneself() >= 600 ) {
			ret = FaceType.Naki;
		}
		else {

			if (androidField.oneselfWiningHand[1].winingHand != WiningHand.NON) {
				ret = FaceType.Tokushu1;
			}
			else if (androidField.oneselfWiningHand[2].winingHand != WiningHand.NON) {
				ret = FaceType.Ikari;
			}
			else if (androidField.enemyWiningHand[1].winingHand != WiningHand.NON) {
				ret = FaceType.Warai;
			}
			else {
				ret = FaceType.Futsuu;
			}
		}
		return ret;

	}

	//	戦況による心情状態の選択
	public FaceType getFieldFeeling() {
		FaceType ret = FaceType.Futsuu;
		int rest = 0;
		// Counts non-empty enemyHand slots and hands off to the routine for that many cards; three
		// cards left call getFieldFeelingR3.
		for( int i=0 ;i<AndroidField.HANDMAX; ++i ) {
			if( androidField.enemyHand[i] != 0 ) {
				++rest;
			}
		}
		switch( rest ) {
			case 0:	ret = getFieldFeelingR0();	break;
			case 1:	ret = getFieldFeelingR1();	break;
			case 2:	ret = getFieldFeelingR2();	break;
			case 3:	ret = getFieldFeelingR3();	break;
			case 4:	ret = getFieldFeelingR4();	break;
			case 5:	ret = getFieldFeelingR5();	break;
			case 6:	ret = getFieldFeelingR6();	break;
			case 7:	ret = getFieldFeelingR7();	break;
			case 8:	ret = getFieldFeelingR8();	break;
			default:	ret = getFieldFeelingR0();	break;
		}
		return ret;
	}

	/**
	 * Only two strategies exist in practice: easySelect, and normalSelect, which extraSelect and
	 * phantasmSelect both delegate to; the empty SelectField is returned only if levelType matches
	 * no case.
	 */
	public SelectField select() {
		SelectField bestSelect = new SelectField();
		switch( this.levelType ) {
			case VeryEasy:
			case Easy:
				bestSelect = easySelect();
			break;
			case Normal:
				bestSelect = normalSelect();
			break;
			case Extra:
				bestSelect = extraSelect();
			break;
			case Hard:
			case Lunatic:
			case Phantasm:
				bestSelect = phantasmSelect();
			break;
		}
		return bestSelect;

	}

	//	コストの高い組み合わせを大雑把に選択。
	private SelectField easySelect() {
		// Tests every hand card against every occupied field slot and keeps the single pairing
		// with the largest combined fuda, while separately tracking the lowest-fuda hand card for
		// when nothing pairs.
		int i,g;
		// Starting at 21 lets any card with fuda 20 or less replace it, so the first such valid
		// card becomes the lowest candidate.
		int minCost = 21;
		int minCostNumber = -1;
		int totalCost = 0;
		int bestCost = 0;
		int bestNumber = -1;
		int bestField = -1;
		for( i=0; i<AndroidField.HANDMAX; ++i ) {
			//	有効な札か確認
			if( androidField.enemyHand[i] != 0 ) {
				//	最小コストの札
				if( AndroidCard.currentCard[androidField.enemyHand[i]-1].fuda < minCost ) {
					minCost = AndroidCard.currentCard[androidField.enemyHand[i]-1].fuda;
					minCostNumber = i;
				}
				//	コスト計算
				for( g=0; g<AndroidField.FIELDMAX; ++g ) {
					// Field slots holding 0 are skipped before isPair is consulted, and both cards
					// are passed as ids.
					if( (androidField.gameField[g] != 0) && AndroidField.isPair(androidField.enemyHand[i], androidField.gameField[g]) ) {
						totalCost = AndroidCard.currentCard[androidField.enemyHand[i]-1].fuda +
									AndroidCard.currentCard[androidField.gameField[g]-1].fuda;
						// Strict < keeps the first pairing on ties: a 10 in hand matching two
						// field cards worth 10 gives total 20 both times, and the lower field slot
						// is kept.
						if( bestCost < totalCost ) {
							bestCost = totalCost;
							bestNumber = i;
							bestField = g;
						}
					}
				}
			}
		}
		// bestCost stays 0 when no pairing was recorded; the lowest-fuda card is then played, and
		// bestField remains -1.
		if( bestCost == 0 ) {
			bestNumber = minCostNumber;
		}
		// enemySelectCard receives the hand slot, not the card id, and its return value becomes
		// the third SelectField argument.
		int enemyforcekoikoi = androidField. enemySelectCard(bestNumber);
		return new SelectField(bestField, bestCost, enemyforcekoikoi);
	}

	/**
	 * Per-slot record for normalSelect; total and field hold the best pairing found and stay 0 and
	 * -1 when the card pairs with nothing.
	 */
	class Cost {
		public Cost() {
			total = 0;
			point = 0;
			field = -1;
		}
		public Cost(int t, int p, int field) {
			this.total = t;
			this.point = p;
			this.field = field;
		}
		/**
		 * Largest combined fuda of this hand card and one paired field card.
		 */
		public int	total = 0;
		public int	point = 0;	//	手札の札の点数
		public int	field = -1;	//	組み合わせる場の札の位置
	}
	//	コストの高い組み合わせを条件の順に選択。
	private SelectField normalSelect() {
		// Builds a Cost for every hand slot, then tries a fixed ladder of (minimum total, maximum
		// own fuda) tiers, each scanning slots from the front and stopping at the first match.
		int i,g;
		// One Cost per slot is created up front, so empty slots still hold a record with total 0
		// and field -1.
		Cost cost[] = new Cost[AndroidField.HANDMAX];
		for( i=0; i<AndroidField.HANDMAX; ++i ) {
			cost[i] = new Cost();
		}
		for( i=0; i<AndroidField.HANDMAX; ++i ) {
			//	有効な札か確認
			if( androidField.enemyHand[i] != 0 ) {
				//	基本コスト設定
				cost[i].point = AndroidCard.currentCard[androidField.enemyHand[i]-1].fuda;
				//	場と組み合わせた時のコスト計算
				for( g=0; g<AndroidField.FIELDMAX; ++g ) {
					if( (androidField.gameField[g] != 0) && AndroidField.isPair(androidField.enemyHand[i], androidField.gameField[g]) ) {
						//	組み合わせのコスト計算
						int totalCost = AndroidCard.currentCard[androidField.enemyHand[i]-1].fuda +
									AndroidCard.currentCard[androidField.gameField[g]-1].fuda;
						// Keeps the field slot giving this card's highest total; ties keep the
						// earlier slot.
						if( cost[i].total < totalCost ) {
							cost[i].total = totalCost;
							cost[i].field = g;
						}
					}
				}
			}
		}
		//	基本的には高いコストを選択する
		int selectNumber = -1;
		// Tier order is (30,10), (30,20), (25,5), (25,20), (21,1), (21,20), (15,5), (15,10),
		// (11,1), (11,10), (6,1), (6,5), (2,1), so within a total band a cheaper own card comes
		// first. A 10 matching a field 20 (total 30) is taken in the first tier, while a 20
		// matching a 10 waits for the second.
		for( i=0; i<AndroidField.HANDMAX; ++i ) {
			//	条件のよい組み合わせを取る
			if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 30) && (cost[i].point <= 10) ) {
				selectNumber = i;
				break;
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 30) && (cost[i].point <= 20) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 25) && (cost[i].point <= 5) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 25) && (cost[i].point <= 20) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 21) && (cost[i].point <= 1) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 21) && (cost[i].point <= 20) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 15) && (cost[i].point <= 5) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 15) && (cost[i].point <= 10) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 11) && (cost[i].point <= 1) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 11) && (cost[i].point <= 10) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 6) && (cost[i].point <= 1) ) {
					selectNumber = i;
					break;
				}
			}
		}
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 6) && (cost[i].point <= 5) ) {
					selectNumber = i;
					break;
				}
			}
		}
		// Every tier needs a total of at least 2, which a card with no pairing never reaches, so
		// unpaired cards are left to the fallbacks below.
		if( selectNumber == -1 ) {
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				//	条件のよい組み合わせを取る
				if( (androidField.enemyHand[i] != 0) && (cost[i].total >= 2) && (cost[i].point <= 1) ) {
					selectNumber = i;
					break;
				}
			}
		}
		// No tier matched: the lowest-fuda card is played, the first on ties because of strict >,
		// and its Cost gives field -1 and total 0 when it pairs with nothing.
		if( selectNumber == -1 ) {
			//	点数の低いものを選択
			int tempCost = 21;
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				if( (androidField.enemyHand[i] != 0) && (tempCost > cost[i].point) ) {
					tempCost = cost[i].point;
					selectNumber = i;
				}
			}
		}
		//	無効な札の場合は先頭を選択
		if( selectNumber == -1 ) {
			// Last resort: the first non-empty slot, reached only when the lowest-fuda scan found
			// no card below 21.
			for( i=0; i<AndroidField.HANDMAX; ++i ) {
				if( androidField.enemyHand[i] != 0 ) {
					selectNumber = i;
					break;
				}
			}
		}
		// The chosen slot's Cost supplies the field slot and total, so the pairing returned is the
		// one scored above.
		int enemyforcekoikoi = androidField. enemySelectCard(selectNumber);
		return new SelectField(cost[selectNumber].field, cost[selectNumber].total, enemyforcekoikoi);
	}

	/**
	 * Delegates to normalSelect; select sends the Extra level here.
	 */
	private SelectField extraSelect() {
		return normalSelect();
	}

	/**
	 * Delegates to normalSelect; select sends Hard, Lunatic and Phantasm here.
	 */
	private SelectField phantasmSelect() {
		return normalSelect();
	}

	/*==============================================================================================================================================================================================================================================================================================================================
	 * 山札捲り
	===============================================================================================================================================================================================================================================================================================================================*/

	public SelectField talonDraw() {

		// The level grouping differs from select, but every talon strategy ends in easyTalon.
		SelectField bestSelect = new SelectField();
		switch( this.levelType ) {
			case VeryEasy:
			case Easy:

				bestSelect = easyTalon();
			break;
			case Normal:
				bestSelect = normalTalon();
			break;
			case Extra:
			case Hard:
			case Lunatic:
				bestSelect = extraTalon();
			break;
			case Phantasm:
				bestSelect = phantasmTalon();
			break;
		}
		return bestSelect;
	}

	private SelectField easyTalon() {

		// getNextCard supplies the card id to match; that id is returned as the third SelectField
		// argument, unlike select, which passes enemySelectCard's result.
		int nextSelect = androidField.getNextCard();

		int totalCost = 0;
		int bestCost = 0;
		int bestField = -1;
		for( int g=0; g<AndroidField.FIELDMAX; ++g ) {
			// Same best-pairing search as easySelect for a single card; with no match the result
			// has field -1 and cost 0.
			if( (androidField.gameField[g] != 0) && AndroidField.isPair(nextSelect, androidField.gameField[g]) ) {
				totalCost = AndroidCard.currentCard[nextSelect-1].fuda +
							AndroidCard.currentCard[androidField.gameField[g]-1].fuda;
				if( bestCost < totalCost ) {
					bestCost = totalCost;
					bestField = g;
				}
			}
		}
		return new SelectField(bestField, bestCost, nextSelect);
	}
	private SelectField normalTalon() {
		return easyTalon();
	}
	private SelectField extraTalon() {
		return easyTalon();
	}
	private SelectField phantasmTalon() {
		return easyTalon();
	}


	/*==============================================================================================================================================================================================================================================================================================================================
	 * こいこい
	===============================================================================================================================================================================================================================================================================================================================*/

	public boolean continueGame() {
		// True means keep playing after scoring and false means stop; Extra, Hard and Lunatic
		// share normalContinue, which differs from easyContinue only in its final point cap.
		boolean bestSelect = false;
		switch( this.levelType ) {
			case VeryEasy:
			case Easy:
				bestSelect = easyContinue();
				break;
			case Normal:
				bestSelect = normalContinue();
				break;
			case Extra:
			case Hard:
			case Lunatic:
				bestSelect = extraContinue();
				break;
			case Phantasm:
				bestSelect = phantasmContinue();
				break;
		}
		return bestSelect;
	}

	private boolean easyContinue() {

		// A scored hand on the other side ends the decision at once with false.
		if (androidField.oneselfWiningHand[0].winingHand != WiningHand.NON) {
			return false;
		}

		int i;
		int rest = 0;
		// rest counts the cards left in the AI side's hand; several rules below stop when it is
		// small.
		for( i=0 ;i<AndroidField.HANDMAX; ++i ) {
			if( androidField.enemyHand[i] != 0 ) {
				++rest;
			}
		}
		int getPoint = 0;
		boolean isGokou = false;
		boolean isSikou = false;
		boolean isAmesikou = false;
		boolean isSankou = false;
		boolean isInoshikachou = false;
		boolean isTane = false;
		boolean isAotan = false;
		boolean isTanzaku = false;
		boolean isAkatan = false;
		boolean isKasu = false;
		boolean isTsukimi = false;
		boolean isHanami = false;

		// Sums points and flags the kinds of the AI side's scored hands, stopping at the first NON
		// entry, so i ends as the number of leading scored entries.
		for( i=0 ; i<AndroidField.ROLEMAX; ++i ) {
			if (androidField.enemyWiningHand[i].winingHand != WiningHand.NON) {
				getPoint += androidField.enemyWiningHand[i].point;

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.GOKOU ) {
					isGokou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SIKOU ) {
					isSikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AMESIKOU ) {
					isAmesikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SANKOU ) {
					isSankou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.INOSHIKACHOU ) {
					isInoshikachou = true;
				}

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AKATAN ) {
					isAkatan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AOTAN ) {
					isAotan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANE ) {
					isTane = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANZAKU ) {
					isTanzaku = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.KASU ) {
					isKasu = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.HANAMIDEIPPAI ) {
					isHanami = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TSUKIMIDEIPPAI ) {
					isTsukimi = true;
				}

			}
			else {
				break;
			}
		}

		// Stops when oneself.life is at most the points scored, for example life 300 against 300
		// points.
		if( oneself.life <= getPoint ) {	//	終わり
			return false;
		}
		if (i > 2) {	//	終わり
			return false;
		}
		else if (isGokou) {	//	狙わない
			return false;
		}
		else if (isSikou) {	//	狙わない
			return false;
		}
		else if (isAmesikou) {
			return false;
		}
		else if ((isSankou) && (rest < 3)) {
			return false;
		}
		else if( isInoshikachou && isTane ) {
			return false;
		}
		else if( isAotan && isTanzaku ) {
			return false;
		}
		else if( isAkatan && isTanzaku ) {
			return false;
		}
		else if( isAotan && rest < 3 ) {
			return false;
		}
		else if( isAkatan && rest < 3 ) {
			return false;
		}
		else if( isTanzaku && rest < 2 ) {
			return false;
		}
		else if( isTane && rest < 2 ) {
			return false;
		}
		else if( isKasu && rest < 2 ) {
			return false;
		}
		else if ((isTsukimi) && (isHanami) && (rest < 4)) {
			return false;
		}
		else if( rest < 2 ) {		//	残りが少ない場合は終わり
			return false;
		}
		else if( isKasu && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( isTane && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( isTanzaku && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( getPoint >= 500 ) {
			return false;
		}
		else {
			return true;
		}
	}


	/**
	 * Same rule chain as easyContinue except for the final cap of 800, so totals from 500 to 799
	 * without KASU, TANE or TANZAKU still continue here.
	 */
	private boolean normalContinue() {

		if (androidField.oneselfWiningHand[0].winingHand != WiningHand.NON) {
			return false;
		}

		int i;
		int rest = 0;
		for( i=0 ;i<AndroidField.HANDMAX; ++i ) {
			if( androidField.enemyHand[i] != 0 ) {
				++rest;
			}
		}
		int getPoint = 0;
		boolean isGokou = false;
		boolean isSikou = false;
		boolean isAmesikou = false;
		boolean isSankou = false;
		boolean isInoshikachou = false;
		boolean isTane = false;
		boolean isAotan = false;
		boolean isTanzaku = false;
		boolean isAkatan = false;
		boolean isKasu = false;
		boolean isTsukimi = false;
		boolean isHanami = false;

		for( i=0 ; i<AndroidField.ROLEMAX; ++i ) {
			if (androidField.enemyWiningHand[i].winingHand != WiningHand.NON) {
				getPoint += androidField.enemyWiningHand[i].point;

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.GOKOU ) {
					isGokou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SIKOU ) {
					isSikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AMESIKOU ) {
					isAmesikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SANKOU ) {
					isSankou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.INOSHIKACHOU ) {
					isInoshikachou = true;
				}

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AKATAN ) {
					isAkatan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AOTAN ) {
					isAotan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANE ) {
					isTane = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANZAKU ) {
					isTanzaku = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.KASU ) {
					isKasu = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.HANAMIDEIPPAI ) {
					isHanami = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TSUKIMIDEIPPAI ) {
					isTsukimi = true;
				}

			}
			else {
				break;
			}
		}

		if( oneself.life <= getPoint ) {	//	終わり
			return false;
		}
		else if (i > 2) {	//	終わり
			return false;
		}
		else if (isGokou) {	//	狙わない
			return false;
		}
		else if (isSikou) {	//	狙わない
			return false;
		}
		else if (isAmesikou) {
			return false;
		}
		else if ((isSankou) && (rest < 3)) {
			return false;
		}
		else if( isInoshikachou && isTane ) {
			return false;
		}
		else if( isAotan && isTanzaku ) {
			return false;
		}
		else if( isAkatan && isTanzaku ) {
			return false;
		}
		else if( isAotan && rest < 3 ) {
			return false;
		}
		else if( isAkatan && rest < 3 ) {
			return false;
		}
		else if( isTanzaku && rest < 2 ) {
			return false;
		}
		else if( isTane && rest < 2 ) {
			return false;
		}
		else if( isKasu && rest < 2 ) {
			return false;
		}
		else if ((isTsukimi) && (isHanami) && (rest < 4)) {
			return false;
		}
		else if( rest < 2 ) {		//	残りが少ない場合は終わり
			return false;
		}
		else if( isKasu && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( isTane && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( isTanzaku && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( getPoint >= 800 ) {
			return false;
		}
		else {
			return true;
		}
	}


	private boolean extraContinue() {
		return normalContinue();
	}

	//	ファンタズムは役に近い場合のみこいこいする
	private boolean phantasmContinue() {

		// Runs the normalContinue rule chain unchanged, then replaces its unconditional true with
		// a further test.
		if (androidField.oneselfWiningHand[0].winingHand != WiningHand.NON) {
			return false;
		}

		int i;
		int rest = 0;
		for( i=0 ;i<AndroidField.HANDMAX; ++i ) {
			if( androidField.enemyHand[i] != 0 ) {
				++rest;
			}
		}
		int getPoint = 0;
		boolean isGokou = false;
		boolean isSikou = false;
		boolean isAmesikou = false;
		boolean isSankou = false;
		boolean isInoshikachou = false;
		boolean isTane = false;
		boolean isAotan = false;
		boolean isTanzaku = false;
		boolean isAkatan = false;
		boolean isKasu = false;
		boolean isTsukimi = false;
		boolean isHanami = false;

		for( i=0 ; i<AndroidField.ROLEMAX; ++i ) {
			if (androidField.enemyWiningHand[i].winingHand != WiningHand.NON) {
				getPoint += androidField.enemyWiningHand[i].point;

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.GOKOU ) {
					isGokou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SIKOU ) {
					isSikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AMESIKOU ) {
					isAmesikou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.SANKOU ) {
					isSankou = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.INOSHIKACHOU ) {
					isInoshikachou = true;
				}

				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AKATAN ) {
					isAkatan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.AOTAN ) {
					isAotan = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANE ) {
					isTane = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TANZAKU ) {
					isTanzaku = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.KASU ) {
					isKasu = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.HANAMIDEIPPAI ) {
					isHanami = true;
				}
				if( androidField.enemyWiningHand[i].winingHand == WiningHand.TSUKIMIDEIPPAI ) {
					isTsukimi = true;
				}

			}
			else {
				break;
			}
		}

		if( oneself.life <= getPoint ) {	//	終わり
			return false;
		}
		else if (i > 2) {	//	終わり
			return false;
		}
		else if (isGokou) {	//	狙わない
			return false;
		}
		else if (isSikou) {	//	狙わない
			return false;
		}
		else if (isAmesikou) {
			return false;
		}
		else if ((isSankou) && (rest < 3)) {
			return false;
		}
		else if( isInoshikachou && isTane ) {
			return false;
		}
		else if( isAotan && isTanzaku ) {
			return false;
		}
		else if( isAkatan && isTanzaku ) {
			return false;
		}
		else if( isAotan && rest < 3 ) {
			return false;
		}
		else if( isAkatan && rest < 3 ) {
			return false;
		}
		else if( isTanzaku && rest < 2 ) {
			return false;
		}
		else if( isTane && rest < 2 ) {
			return false;
		}
		else if( isKasu && rest < 2 ) {
			return false;
		}
		else if ((isTsukimi) && (isHanami) && (rest < 4)) {
			return false;
		}
		else if( rest < 2 ) {		//	残りが少ない場合は終わり
			return false;
		}
		else if( isKasu && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( isTane && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( isTanzaku && getPoint >= 400 ) {		//	400点以上なら無理
			return false;
		}
		else if( getPoint >= 800 ) {
			return false;
		}
		else {
			//	得点が高くなくてかつ役に近い場合
			boolean iskouReach = AndroidCard.iskouReach(androidField.acquisitionEnemy, androidField.enemyHand, androidField.getRemainCard());
			boolean aotanReach = AndroidCard.isAotanReach(androidField.acquisitionEnemy, androidField.enemyHand, androidField.getRemainCard());
			boolean akatanReach = AndroidCard.isAkatanReach(androidField.acquisitionEnemy, androidField.enemyHand, androidField.getRemainCard());
			boolean inoshikachouReach = AndroidCard.isInoshikachouReach(androidField.acquisitionEnemy, androidField.enemyHand, androidField.getRemainCard());
			boolean tsukimideIppaiReach = AndroidCard.isTsukimideIppaiReach(androidField.acquisitionEnemy, androidField.enemyHand, androidField.getRemainCard());
			boolean hanamideIppaiReach = AndroidCard.isHanamideIppaiReach(androidField.acquisitionEnemy, androidField.enemyHand, androidField.getRemainCard());

			// Each reach check receives the AI side's captures, its hand and the cards from
			// getRemainCard; any single true result is enough to continue, and all false stops.
			if( iskouReach ||
				aotanReach ||
				akatanReach ||
				inoshikachouReach ||
				tsukimideIppaiReach ||
				hanamideIppaiReach
			 ) {
				return true;
			}
			else {
				return false;
			}
		}
	}


	/**
	 * Chooses a slot in oneselfHand and returns the slot index rather than a SelectField; the
	 * field is only read here.
	 */
	public int oneselfSelect() {
		int i,g;
		//	ペアになる札を作成
		boolean pairCard[] = new boolean[AndroidField.HANDMAX];
		// Marks each hand slot that matches some occupied field slot, so the second loop can
		// exclude paired cards.
		Arrays.fill(pairCard, false);



		// Starting at 31 means only pairings totalling 30 or less are recorded; if every card
		// pairs and none totals 30 or less, -1 is returned.
		int minCost = 31;
		int minCostNumber = -1;
		int totalCost = 0;
		for( i=0; i<AndroidField.HANDMAX; ++i ) {
			//	有効な札か確認
			if( androidField.oneselfHand[i] != 0 ) {
				for( g=0; g<AndroidField.FIELDMAX; ++g ) {
					if( (androidField.gameField[g] != 0) && AndroidField.isPair(androidField.oneselfHand[i], androidField.gameField[g]) ) {

						pairCard[i] = true;	//	ペアとなることを確認

						//	コスト計算
						totalCost = AndroidCard.currentCard[androidField.oneselfHand[i]-1].fuda +
									AndroidCard.currentCard[androidField.gameField[g]-1].fuda;
						// Strict > keeps the first pairing of lowest total: a 1 with a 1 (total 2)
						// beats a 5 with a 10 (total 15).
						if( minCost > totalCost ) {
							minCost = totalCost;
							minCostNumber = i;
						}
					}
				}
			}

		}

		int highCost = 0;
		int highCostNumber = -1;

		// Prefers the highest-fuda card that pairs with nothing, the first on ties because of
		// strict >.
		for( i=0; i<AndroidField.HANDMAX; ++i ) {
			//	ペア以外で点数の高い札を選択
			if( !pairCard[i] && (androidField. oneselfHand[i] != 0) ) {
				if( AndroidCard.currentCard[androidField.oneselfHand[i]-1].fuda > highCost ) {
					highCostNumber = i;
					highCost = AndroidCard.currentCard[androidField.oneselfHand[i]-1].fuda;
				}
			}
		}
		//	有効な候補がある場合はそれを選択
		if( highCostNumber != -1 ) {
			// Any unpaired candidate is chosen over every pairing.
			return highCostNumber;
		}

		//	ペアのうちコストの低いものを選択
		return minCostNumber;
	}


}
