/*
 * Keeps one flower-card set as shared static state and scores lists of card numbers against fixed
 * hands. initial fills attributeCard with 63 card definitions and copies 48 of them into
 * currentCard, four consecutive slots per month. Each opening method then swaps one of the 15
 * definitions initial leaves out into a fixed slot, and only these calls bring the POINT20 cards
 * and several specific variants into play. The is* methods score a single list, and the is*Reach
 * methods take three lists and report a hand that cards1 lacks but all three together would form.
 * Almost every check looks card numbers (1-based) up in currentCard, so initial must run first and
 * any opening calls before scoring.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.WiningHandType.WiningHand;

/**
 * Has no instance state; every member is static, so all callers in the process share one card set
 * and see each other's opening calls.
 */
public class AndroidCard
{
	/** The number of cards in play, four to each of the 12 months. */
	public static final int CARDMAX = 48;
	/**
	 * Pool of 63 card definitions in insertion order. initial and the opening methods fetch
	 * entries by hard-coded index, so inserting, removing or reordering an entry shifts every
	 * later index and puts the wrong card in a slot.
	 */
	public static List<AttributeCard> attributeCard = new ArrayList<AttributeCard>();
	/**
	 * Active deck indexed by card number minus one: numbers 1–4 are pine, 5–8 plum, and so on up
	 * to 45–48 for paulownia. Slots stay null until initial runs, and lookups in this class
	 * dereference them, giving a NullPointerException before then.
	 */
	public static AttributeCard[] currentCard = new AttributeCard[CARDMAX];

	/**
	 * Rebuilds both tables from scratch. The clear keeps the list at exactly 63 entries across
	 * repeated calls, and because every currentCard slot is reassigned, a second call also undoes
	 * any opening method called earlier.
	 */
	public static void initial()
	{
		attributeCard.clear();
		// The second argument counts 1 to 63 in insertion order, one more than the list index used
		// below. The fourth argument is 20, 10, 5 or 1 to match the CardFormat, with the two
		// POINTSK cards given 10.
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MATSU_TSURU,1,CardFormat.POINT20, 20, "松に鶴"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MATSU_KASU3,2,CardFormat.POINT01, 1, "松のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MATSU_TANZAKU1,3,CardFormat.POINT05, 5, "松に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MATSU_TANZAKU2,4,CardFormat.POINT05, 5, "松に短冊（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MATSU_KASU1,5,CardFormat.POINT01, 1, "松のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MATSU_KASU2,6,CardFormat.POINT01, 1, "松のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.UME_UGUISU,7,CardFormat.POINT10, 10, "梅に鶯"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.UME_TANZAKU1,8,CardFormat.POINT05, 5, "梅に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.UME_TANZAKU2,9,CardFormat.POINT05,5 , "梅に短冊（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.UME_KASU1,10,CardFormat.POINT01,1 , "梅のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.UME_KASU2,11,CardFormat.POINT01,1 , "梅のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.SAKURA_MANMAKU,12,CardFormat.POINT20,20 , "桜に満幕"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SAKURA_KASU3,13,CardFormat.POINT01, 1, "桜のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SAKURA_TANZAKU1,14,CardFormat.POINT05,5 , "桜に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SAKURA_TANZAKU2,15,CardFormat.POINT05,5 , "桜に短冊（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SAKURA_KASU1,16,CardFormat.POINT01,1 , "桜のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SAKURA_KASU2,17,CardFormat.POINT01,1 , "桜のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.FUJI_HOTOTOGISU,18,CardFormat.POINT10,10 , "藤に時鳥"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.FUJI_TANZAKU,19,CardFormat.POINT05,5 , "藤に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.FUJI_KASU1,20,CardFormat.POINT01,1 , "藤のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.FUJI_KASU2,21,CardFormat.POINT01,1 , "藤のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.AYAME_YATSUHASHI,22,CardFormat.POINT10, 10, "菖蒲に八つ橋"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.AYAME_TANZAKU,23,CardFormat.POINT05,5 , "菖蒲に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.AYAME_KASU1,24,CardFormat.POINT01,1 , "菖蒲のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.AYAME_KASU2,25,CardFormat.POINT01,1 , "菖蒲のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.BOTAN_CHOU1,26,CardFormat.POINT10,10 , "牡丹に蝶"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.BOTAN_CHOU2,27,CardFormat.POINT10,10 , "牡丹に蝶（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.BOTAN_TANZAKU1,28,CardFormat.POINT05,5 , "牡丹に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.BOTAN_TANZAKU2,29,CardFormat.POINT05,5 , "牡丹に短冊（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.BOTAN_KASU1,30,CardFormat.POINT01,1 , "牡丹のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.BOTAN_KASU2,31,CardFormat.POINT01,1 , "牡丹のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.HAGI_INOSHISHI1,32,CardFormat.POINT10,10 , "萩に猪"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.HAGI_INOSHISHI2,33,CardFormat.POINT10,10 , "萩に猪（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.HAGI_TANZAKU,34,CardFormat.POINT05,5 , "萩に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.HAGI_KASU1,35,CardFormat.POINT01,1 , "萩のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.HAGI_KASU2,36,CardFormat.POINT01,1 , "萩のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.SUSUKI_TSUKI,37,CardFormat.POINT20, 20, "薄に月"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SUSUKI_KASU3,38,CardFormat.POINT01,1 , "薄のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SUSUKI_KARI,39,CardFormat.POINT10, 10, "薄に雁"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SUSUKI_KASU1,40,CardFormat.POINT01,1 , "薄のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.SUSUKI_KASU2,41,CardFormat.POINT01,1 , "薄のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIKU_SAKAZUKI1,42,CardFormat.POINTSK, 10, "菊に杯"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIKU_SAKAZUKI2,43,CardFormat.POINTSK, 10, "菊に杯（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIKU_TANZAKU1,44,CardFormat.POINT05,5 , "菊に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIKU_TANZAKU2,45,CardFormat.POINT05,5 , "菊に短冊（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIKU_KASU1,46,CardFormat.POINT01,1 , "菊のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIKU_KASU2,47,CardFormat.POINT01,1 , "菊のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.MOMIJI_SHIKA1,48,CardFormat.POINT10,10 , "紅葉に鹿"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MOMIJI_SHIKA2,49,CardFormat.POINT10,10 , "紅葉に鹿（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MOMIJI_TANZAKU1,50,CardFormat.POINT05,5 , "紅葉に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MOMIJI_TANZAKU2,51,CardFormat.POINT05,5 , "紅葉に短冊（封）"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MOMIJI_KASU1,52,CardFormat.POINT01,1 , "紅葉のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.MOMIJI_KASU2,53,CardFormat.POINT01,1 , "紅葉のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.YANAGI_ONONOTOFU,54,CardFormat.POINT20, 20, "柳に小野道風"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.YAMAGI_KASU2,55,CardFormat.POINT01,1 , "柳のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.YANAGI_TSUBAME,56,CardFormat.POINT10,10 , "柳に燕"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.YANAGI_TANZAKU,57,CardFormat.POINT05,5 , "柳に短冊"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.YANAGI_KASU1,58,CardFormat.POINT01,1 , "柳のカス"));

		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIRI_HOUOU,59,CardFormat.POINT20, 20, "桐に鳳凰"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIRI_KASU4,60,CardFormat.POINT01,1 , "桐のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIRI_KASU1,61,CardFormat.POINT01,1 , "桐のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIRI_KASU2,62,CardFormat.POINT01,1 , "桐のカス"));
		attributeCard.add(new AttributeCard(AndroidCard.CardType.KIRI_KASU3,63,CardFormat.POINT01,1 , "桐のカス"));

		// Default lineup: four definitions per month, skipping list indices 0, 2, 7, 11, 13, 25,
		// 27, 31, 36, 41, 43, 47, 49, 53 and 58. As a result, initial alone puts no POINT20 card
		// and none of the TANZAKU1, CHOU1, INOSHISHI1, SHIKA1 or SAKAZUKI1 variants into play.
		currentCard[0] = attributeCard.get(1);
		currentCard[1] = attributeCard.get(3);
		currentCard[2] = attributeCard.get(4);
		currentCard[3] = attributeCard.get(5);

		// Plum: slot 4 already holds UME_UGUISU, one of the four cards isGensofubi counts, while
		// slot 5 starts as UME_TANZAKU2.
		currentCard[4] = attributeCard.get(6);
		currentCard[5] = attributeCard.get(8);
		currentCard[6] = attributeCard.get(9);
		currentCard[7] = attributeCard.get(10);

		// Cherry: slot 8 starts as SAKURA_KASU3, so isHanamideIppai cannot match until
		// openingSakuraNiManmaku replaces it.
		currentCard[8] = attributeCard.get(12);
		currentCard[9] = attributeCard.get(14);
		currentCard[10] = attributeCard.get(15);
		currentCard[11] = attributeCard.get(16);

		currentCard[12] = attributeCard.get(17);
		currentCard[13] = attributeCard.get(18);
		currentCard[14] = attributeCard.get(19);
		currentCard[15] = attributeCard.get(20);

		currentCard[16] = attributeCard.get(21);
		currentCard[17] = attributeCard.get(22);
		currentCard[18] = attributeCard.get(23);
		currentCard[19] = attributeCard.get(24);

		// Peony: slots 20 and 21 start as the CHOU2 and TANZAKU2 variants, which isInoshikachou
		// and isAotan do not test for.
		currentCard[20] = attributeCard.get(26);
		currentCard[21] = attributeCard.get(28);
		currentCard[22] = attributeCard.get(29);
		currentCard[23] = attributeCard.get(30);

		currentCard[24] = attributeCard.get(32);
		currentCard[25] = attributeCard.get(33);
		currentCard[26] = attributeCard.get(34);
		currentCard[27] = attributeCard.get(35);

		// Susuki: slot 28 starts as SUSUKI_KASU3 and slot 29 as SUSUKI_KARI, so isTsukimideIppai
		// cannot match until openingSusukiNiTsuki replaces slot 28.
		currentCard[28] = attributeCard.get(37);
		currentCard[29] = attributeCard.get(38);
		currentCard[30] = attributeCard.get(39);
		currentCard[31] = attributeCard.get(40);

		// Chrysanthemum: slot 32 starts as KIKU_SAKAZUKI2. It is POINTSK like KIKU_SAKAZUKI1, but
		// the two ippai checks test only for KIKU_SAKAZUKI1.
		currentCard[32] = attributeCard.get(42);
		currentCard[33] = attributeCard.get(44);
		currentCard[34] = attributeCard.get(45);
		currentCard[35] = attributeCard.get(46);

		currentCard[36] = attributeCard.get(48);
		currentCard[37] = attributeCard.get(50);
		currentCard[38] = attributeCard.get(51);
		currentCard[39] = attributeCard.get(52);

		// Willow: slot 40 starts as YAMAGI_KASU2. YANAGI_ONONOTOFU, which sets haveAme in iskou,
		// is placed only by openingYanagiNiOnonotoufuu.
		currentCard[40] = attributeCard.get(54);
		currentCard[41] = attributeCard.get(55);
		currentCard[42] = attributeCard.get(56);
		currentCard[43] = attributeCard.get(57);

		// Paulownia fills card numbers 45–48, the last four numbers that isPERFECTFREEZING
		// requires.
		currentCard[44] = attributeCard.get(59);
		currentCard[45] = attributeCard.get(60);
		currentCard[46] = attributeCard.get(61);
		currentCard[47] = attributeCard.get(62);
	}


	/**
	 * Each opening method overwrites one slot with a list entry that initial leaves out. They need
	 * initial to have filled attributeCard, since get on the empty list throws
	 * IndexOutOfBoundsException, and a later initial call reverts the slot. Here card number 1
	 * becomes MATSU_TSURU, a POINT20 card.
	 */
	public static void openingMatsuNiTsuru()
	{
		currentCard[0] = attributeCard.get(0);

	}
	/**
	 * Card number 2 changes from MATSU_TANZAKU2 to MATSU_TANZAKU1, the pine card that isAkatan
	 * tests for.
	 */
	public static void openingMatsuNiTanzaku()
	{
		currentCard[1] = attributeCard.get(2);
	}
	/**
	 * Card number 6 changes from UME_TANZAKU2 to UME_TANZAKU1, the plum card that isAkatan tests
	 * for.
	 */
	public static void openingUmeNiTsuru()
	{
		currentCard[5] = attributeCard.get(7);
	}
	/**
	 * Card number 9 becomes SAKURA_MANMAKU. It is a POINT20 card and the one isHanamideIppai
	 * needs.
	 */
	public static void openingSakuraNiManmaku()
	{
		currentCard[8] = attributeCard.get(11);
	}
	/**
	 * Card number 10 changes from SAKURA_TANZAKU2 to SAKURA_TANZAKU1, the cherry card that
	 * isAkatan tests for.
	 */
	public static void openingSakuraNiTsuru()
	{
		currentCard[9] = attributeCard.get(13);
	}
	/**
	 * Card number 21 becomes BOTAN_CHOU1 in place of BOTAN_CHOU2. Both are POINT10, so isTane
	 * counts are unchanged, but isInoshikachou can now match.
	 */
	public static void openingBotanNiChou()
	{
		currentCard[20] = attributeCard.get(25);
	}
	/**
	 * Card number 22 becomes BOTAN_TANZAKU1, one of the three cards isAotan tests for.
	 */
	public static void openingBotanNiTanzaku()
	{
		currentCard[21] = attributeCard.get(27);
	}
	/**
	 * Card number 25 becomes HAGI_INOSHISHI1, which isInoshikachou tracks in its haveKiku flag.
	 */
	public static void openingHagiNiInoshishi()
	{
		currentCard[24] = attributeCard.get(31);
	}
	/**
	 * Card number 29 becomes SUSUKI_TSUKI, a POINT20 card that isTsukimideIppai also needs.
	 */
	public static void openingSusukiNiTsuki()
	{
		currentCard[28] = attributeCard.get(36);
	}
	/**
	 * Card number 33 becomes KIKU_SAKAZUKI1. The replaced card is also POINTSK, so only the two
	 * ippai checks see a difference.
	 */
	public static void openingKikuNiSakaduki()
	{
		currentCard[32] = attributeCard.get(41);
	}
	/**
	 * Card number 34 becomes KIKU_TANZAKU1, which isAotan tracks in its haveSakura flag.
	 */
	public static void openingKikuNiTanzaku()
	{
		currentCard[33] = attributeCard.get(43);
	}
	/**
	 * Card number 37 becomes MOMIJI_SHIKA1, the card isInoshikachou tests for in place of
	 * MOMIJI_SHIKA2.
	 */
	public static void openingMomijiNiShika()
	{
		currentCard[36] = attributeCard.get(47);
	}
	/**
	 * Card number 38 becomes MOMIJI_TANZAKU1, which isAotan tracks in its haveUme flag.
	 */
	public static void openingMomijiNiTanzaku()
	{
		currentCard[37] = attributeCard.get(49);
	}
	/**
	 * Card number 41 becomes YANAGI_ONONOTOFU, the POINT20 card whose presence sets haveAme in
	 * iskou. That turns 四光 into 雨四光 and blocks 三光.
	 */
	public static void openingYanagiNiOnonotoufuu()
	{
		currentCard[40] = attributeCard.get(53);
	}
	/**
	 * Card number 45 becomes KIRI_HOUOU, a POINT20 card.
	 */
	public static void openingKiriNiHouou()
	{
		currentCard[44] = attributeCard.get(58);
	}

	/**
	 * Takes a 1-based card number, so 1 reads slot 0. Numbers outside 1–48 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static CardFormat isPoint(int cardNo)
	{
		return currentCard[cardNo - 1].point;
	}

	/**
	 * Counts the POINT20 cards in cards and notes whether YANAGI_ONONOTOFU is among them, then
	 * returns the first hand whose threshold is met, strongest first. Example: four POINT20 cards
	 * including YANAGI_ONONOTOFU give AMESIKOU, while three including it fall through every branch
	 * to the no-argument WiningHandType.
	 */
	public static WiningHandType iskou(int[] cards)
	{
		int max = 0;
		
		int haveAme = 0;
		
		for(int i = 0; i < cards.length; i++)
		{
			// A 0 entry marks the end of the hand and stops the scan, so any numbers after the
			// first 0 are ignored.
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].point == CardFormat.POINT20) {
					if (currentCard[cards[i] - 1].cardType == CardType.YANAGI_ONONOTOFU) {
						haveAme = 1;
					}
					max++;
				}
			}else{
				break;
			}
		}
		// Five or more wins regardless of haveAme, and the count passed on is the actual number
		// found.
		if(max >= 5) {
			return new WiningHandType(WiningHandType.WiningHand.GOKOU, "五光", max, WiningHandType.POINT_GOKOU , 1.00f);
		}else if((max >= 4) && (haveAme == 0)){
			return new WiningHandType(WiningHandType.WiningHand.SIKOU, "四光", max, WiningHandType.POINT_SIKOU, 1.00f);
		}else if((max >= 4) && (haveAme != 0)){
			return new WiningHandType(WiningHandType.WiningHand.AMESIKOU, "雨四光", max,WiningHandType.POINT_AMESIKOU , 1.00f);
		}else if((max >= 3) && (haveAme == 0)){
			// Three POINT20 cards score only when none of them is YANAGI_ONONOTOFU.
			return new WiningHandType(WiningHandType.WiningHand.SANKOU, "三光", max, WiningHandType.POINT_SANKOU, 1.00f);
		}else {
			return new WiningHandType();
		}
	}

	/**
	 * Returns false as soon as cards1 alone already forms any of iskou's hands. Otherwise it adds
	 * the POINT20 cards from cards2 and cards3 to the cards1 count and applies the same
	 * thresholds. Example: two POINT20 cards in cards1 plus one in cards2, none of them
	 * YANAGI_ONONOTOFU, total 3, so the result is true.
	 */
	public static boolean iskouReach(int[] cards1,int[] cards2,int[] cards3)
	{
		int max = 0;
		int haveAme = 0;
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].point == CardFormat.POINT20) {
					if (currentCard[cards1[i] - 1].cardType == CardType.YANAGI_ONONOTOFU) {
						haveAme = 1;
					}
					max++;
				}
			}else{
				break;
			}
		}
		// This cascade mirrors iskou on cards1 alone, with every branch that would award a hand
		// returning false.
		if(max >= 5) {
			return false;
		}else if((max >= 4) && (haveAme == 0)){
			return false;
		}else if((max >= 4) && (haveAme != 0)){
			return false;
		}else if((max >= 3) && (haveAme == 0)){
			return false;
		}else {
			// Unlike the other loops, this one does not stop at a 0; it skips zero entries and
			// scans all of cards2.
			for(int i = 0; i < cards2.length; i++)
			{
				if(cards2[i] != 0 && currentCard[cards2[i] - 1].point == CardFormat.POINT20)
				{
					if(currentCard[cards2[i] - 1].cardType == CardType.YANAGI_ONONOTOFU)
					{
						haveAme = 1;
					}
					max++;
				}
			}
			for(int i = 0; i < cards3.length; i++)
			{
				// cards3 is read the same way as cards1, ending at its first 0.
				if(cards3[i] != 0) {
					if (currentCard[cards3[i] - 1].point == CardFormat.POINT20) {
						if (currentCard[cards3[i] - 1].cardType == CardType.YANAGI_ONONOTOFU) {
							haveAme = 1;
						}
						max++;
					}
				}else{
					break;
				}
			}
			// haveAme keeps any value set while reading cards1, cards2 or cards3, so
			// YANAGI_ONONOTOFU in any of them blocks the three-card case.
			if(max >= 5) {
				return true;
			}else if((max >= 4) && (haveAme == 0)){
				return true;
			}else if((max >= 4) && (haveAme != 0)){
				return true;
			}else if((max >= 3) && (haveAme == 0)){
				return true;
			}else {
				return false;
			}
		}
	}

	/**
	 * Despite the flag names, haveMatsu tracks BOTAN_TANZAKU1, haveSakura tracks KIKU_TANZAKU1 and
	 * haveUme tracks MOMIJI_TANZAKU1. Only those exact variants count, so a match needs
	 * openingBotanNiTanzaku, openingKikuNiTanzaku and openingMomijiNiTanzaku to have run.
	 */
	public static WiningHandType isAotan(int[] cards)
	{
		boolean haveMatsu = false;
		boolean haveUme = false;
		boolean haveSakura = false;
		
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].cardType == CardType.BOTAN_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.KIKU_TANZAKU1) {
					haveSakura = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.MOMIJI_TANZAKU1) {
					haveUme = true;
				}
			}else{
				break;
			}
		}
		// The empty branches fall through to the no-hand result; only when all three flags are set
		// does the final else return AOTAN with a count of 3.
		if(!haveMatsu){
		}else if (!haveUme){
		}else if (!haveSakura){
		}else{
			return new WiningHandType(WiningHandType.WiningHand.AOTAN, "青タン",3, WiningHandType.POINT_AOTAN, 1f);
		}
		return new WiningHandType();

	}

	/**
	 * Returns false if cards1 alone already holds all three cards. Otherwise it returns true only
	 * when cards1, cards2 and cards3 together hold them.
	 */
	public static boolean isAotanReach(int[] cards1,int[] cards2,int[] cards3)
	{
		boolean haveMatsu = false;
		boolean haveUme = false;
		boolean haveSakura = false;
		
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].cardType == CardType.BOTAN_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.KIKU_TANZAKU1) {
					haveSakura = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.MOMIJI_TANZAKU1) {
					haveUme = true;
				}
			}else{
				break;
			}
		}
		if(!haveMatsu){
		}else if (!haveUme){
		}else if (!haveSakura){
		}else{
			return false;
		}
		// cards2 is scanned to its full length with zeros skipped, whereas cards1 and cards3 end
		// at their first 0.
		for(int i = 0; i < cards2.length; i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].cardType == CardType.BOTAN_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.KIKU_TANZAKU1) {
					haveSakura = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.MOMIJI_TANZAKU1) {
					haveUme = true;
				}
			}
		}
		for(int i = 0; i < cards3.length; i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].cardType == CardType.BOTAN_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.KIKU_TANZAKU1) {
					haveSakura = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.MOMIJI_TANZAKU1) {
					haveUme = true;
				}
			}else{
				break;
			}
		}
		if(!haveMatsu){
			return false;
		}else if (!haveUme){
			return false;
		}else if (!haveSakura){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Needs MATSU_TANZAKU1, UME_TANZAKU1 and SAKURA_TANZAKU1. initial places only the TANZAKU2
	 * variants in those months, so a match needs openingMatsuNiTanzaku, openingUmeNiTsuru and
	 * openingSakuraNiTsuru first.
	 */
	public static WiningHandType isAkatan(int[] cards)
	{
		boolean haveMatsu = false;
		boolean haveUme = false;
		boolean haveSakura = false;
		
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].cardType == CardType.MATSU_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.UME_TANZAKU1) {
					haveUme = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.SAKURA_TANZAKU1) {
					haveSakura = true;
				}
			}else{
				break;
			}
		}
		if(!haveMatsu){
		}else if (!haveUme){
		}else if (!haveSakura){
		}else{
			return new WiningHandType(WiningHandType.WiningHand.AKATAN, "赤タン",3,WiningHandType.POINT_AKATAN,1f);
		}
		return new WiningHandType();

	}

	/**
	 * Returns false if cards1 alone already has the three cards. Otherwise it reports whether the
	 * three arrays together have them, reading cards2 with zeros skipped and the others up to
	 * their first 0.
	 */
	public static boolean isAkatanReach(int[] cards1,int[] cards2,int[] cards3)
	{
		boolean haveMatsu = false;
		boolean haveUme = false;
		boolean haveSakura = false;
		
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].cardType == CardType.MATSU_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.UME_TANZAKU1) {
					haveUme = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.SAKURA_TANZAKU1) {
					haveSakura = true;
				}
			}else{
				break;
			}
		}
		if(!haveMatsu){
		}else if (!haveUme){
		}else if (!haveSakura){
		}else{
			return false;
		}
		for(int i = 0; i < cards2.length; i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].cardType == CardType.MATSU_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.UME_TANZAKU1) {
					haveUme = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.SAKURA_TANZAKU1) {
					haveSakura = true;
				}
			}
		}
		for(int i = 0; i < cards3.length; i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].cardType == CardType.MATSU_TANZAKU1) {
					haveMatsu = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.UME_TANZAKU1) {
					haveUme = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.SAKURA_TANZAKU1) {
					haveSakura = true;
				}
			}else{
				break;
			}
		}
		if(!haveMatsu){
			return false;
		}else if (!haveUme){
			return false;
		}else if (!haveSakura){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Needs BOTAN_CHOU1, HAGI_INOSHISHI1 (tracked by haveKiku) and MOMIJI_SHIKA1. The CHOU2,
	 * INOSHISHI2 and SHIKA2 cards that initial places do not count.
	 */
	public static WiningHandType isInoshikachou(int[] cards)
	{
		boolean haveBotan = false;
		boolean haveKiku = false;
		boolean haveMomiji = false;
		
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].cardType == CardType.BOTAN_CHOU1) {
					haveBotan = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.HAGI_INOSHISHI1) {
					haveKiku = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.MOMIJI_SHIKA1) {
					haveMomiji = true;
				}
			}else{
				break;
			}
		}
		if(!haveBotan){
		}else if (!haveKiku){
		}else if (!haveMomiji){
		}else{
			return new WiningHandType(WiningHandType.WiningHand.INOSHIKACHOU, "猪鹿蝶",3, WiningHandType.POINT_INOSHIKACHOU,1f);
		}
		return new WiningHandType();

	}

	/**
	 * Returns false if cards1 already holds the three cards. Otherwise it returns true when the
	 * combined arrays do.
	 */
	public static boolean isInoshikachouReach(int[] cards1,int[] cards2,int[] cards3)
	{
		boolean haveBotan = false;
		boolean haveKiku = false;
		boolean haveMomiji = false;
		
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].cardType == CardType.BOTAN_CHOU1) {
					haveBotan = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.HAGI_INOSHISHI1) {
					haveKiku = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.MOMIJI_SHIKA1) {
					haveMomiji = true;
				}
			}else{
				break;
			}
		}
		if(!haveBotan){
		}else if (!haveKiku){
		}else if (!haveMomiji){
		}else{
			return false;
		}
		for(int i = 0; i < cards2.length; i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].cardType == CardType.BOTAN_CHOU1) {
					haveBotan = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.HAGI_INOSHISHI1) {
					haveKiku = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.MOMIJI_SHIKA1) {
					haveMomiji = true;
				}
			}
		}
		for(int i = 0; i < cards3.length; i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].cardType == CardType.BOTAN_CHOU1) {
					haveBotan = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.HAGI_INOSHISHI1) {
					haveKiku = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.MOMIJI_SHIKA1) {
					haveMomiji = true;
				}
			}else{
				break;
			}
		}
		if(!haveBotan){
			return false;
		}else if (!haveKiku){
			return false;
		}else if (!haveMomiji){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Counts POINT10 and POINTSK cards; each card has one format, so it adds at most one. Five or
	 * more score, with 100 added per card beyond five: seven cards give POINT_TANE + 200.
	 */
	public static WiningHandType isTane(int[] cards)
	{
		int max = 0;
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].point == CardFormat.POINT10) {
					max++;
				}
				if(currentCard[cards[i] - 1].point == CardFormat.POINTSK)
				{
					max++;
				}
			}else{
				break;
			}
		}	
		if (max >= 5){
			return new WiningHandType(WiningHandType.WiningHand.TANE, "タネ", max,WiningHandType.POINT_TANE + (max- 5)*100,1f);
		}
		return new WiningHandType();

	}

	/**
	 * Returns false if cards1 already counts five. Otherwise it returns whether the total across
	 * all three arrays reaches five.
	 */
	public static boolean isTaneReach(int[] cards1,int[] cards2,int[] cards3)
	{
		int max = 0;
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].point == CardFormat.POINT10) {
					max++;
				}
				if(currentCard[cards1[i] - 1].point == CardFormat.POINTSK)
				{
					max++;
				}
			}else{
				break;
			}
		}	
		if (max >= 5){
			return false;
		}
		for(int i = 0; i < cards2.length; i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].point == CardFormat.POINT10) {
					max++;
				}
				if(currentCard[cards2[i] - 1].point == CardFormat.POINTSK)
				{
					max++;
				}
			}
		}	
		for(int i = 0; i < cards3.length; i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].point == CardFormat.POINT10) {
					max++;
				}
				if(currentCard[cards3[i] - 1].point == CardFormat.POINTSK)
				{
					max++;
				}
			}else{
				break;
			}
		}	
		if (max >= 5){
			return true;
		}
		return false;
	}

	/**
	 * Counts POINT05 cards, which include both TANZAKU1 and TANZAKU2 variants. Six cards give
	 * POINT_TANZAKU + 100.
	 */
	public static WiningHandType isTanzaku(int[] cards)
	{
		int max = 0;
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].point == CardFormat.POINT05) {
					max++;
				}
			}else{
				break;
			}
		}
		if (max >= 5){
			return new WiningHandType(WiningHandType.WiningHand.TANZAKU, "短冊", max,WiningHandType.POINT_TANZAKU + (max- 5)*100,1f);
		}
		return new WiningHandType();

	}

	/**
	 * Returns false if cards1 already has five POINT05 cards. Otherwise it returns whether all
	 * three arrays together reach five.
	 */
	public static boolean isTanzakuReach(int[] cards1,int[] cards2,int[] cards3)
	{
		int max = 0;
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].point == CardFormat.POINT05) {
					max++;
				}
			}else{
				break;
			}
		}
		if (max >= 5){
			return false;
		}
		for(int i = 0; i < cards2.length; i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].point == CardFormat.POINT05) {
					max++;
				}
			}
		}
		for(int i = 0; i < cards3.length; i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].point == CardFormat.POINT05) {
					max++;
				}
			}else{
				break;
			}
		}
		if (max >= 5){
			return true;
		}
		return false;
	}

	/**
	 * Counts POINT01 cards plus POINTSK, so a sake-cup card counts here as well as in isTane. Ten
	 * or more score, plus 100 per card beyond ten: nine POINT01 cards and one POINTSK card make 10
	 * and score POINT_KASU.
	 */
	public static WiningHandType isKasu(int[] cards)
	{
		int max = 0;
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].point == CardFormat.POINT01) {
					max++;
				}
				if (currentCard[cards[i] - 1].point == CardFormat.POINTSK) {
					max++;
				}
			}else{
				break;
			}
		}
		if (max >= 10){
			return new WiningHandType(WiningHandType.WiningHand.KASU, "カス", max,WiningHandType.POINT_KASU + (max- 10)*100,1f);
		}
		return new WiningHandType();

	}

	/**
	 * Returns false if cards1 already reaches ten. Otherwise it returns whether the combined count
	 * of the three arrays does.
	 */
	public static boolean isKasuReach(int[] cards1,int[] cards2,int[] cards3)
	{
		int max = 0;
		for(int i = 0; i < cards1.length; i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].point == CardFormat.POINT01) {
					max++;
				}
				if (currentCard[cards1[i] - 1].point == CardFormat.POINTSK) {
					max++;
				}
			}else{
				break;
			}
		}
		if (max >= 10){
			return false;
		}
		for(int i = 0; i < cards2.length; i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].point == CardFormat.POINT01) {
					max++;
				}
				if (currentCard[cards2[i] - 1].point == CardFormat.POINTSK) {
					max++;
				}
			}
		}
		for(int i = 0; i < cards3.length; i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].point == CardFormat.POINT01) {
					max++;
				}
				if (currentCard[cards3[i] - 1].point == CardFormat.POINTSK) {
					max++;
				}
			}else{
				break;
			}
		}
		if (max >= 10){
			return true;
		}
		return false;
	}

	/**
	 * Needs SUSUKI_TSUKI together with KIKU_SAKAZUKI1. KIKU_SAKAZUKI2, which initial places, does
	 * not count. A match returns a count of 2.
	 */
	public static WiningHandType isTsukimideIppai(int[] cards)
	{
		boolean havetsuki = false;
		boolean havekiku = false;

		for(int i = 0; i < cards.length;i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].cardType == CardType.SUSUKI_TSUKI) {
					havetsuki = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}else{
				break;
			}
		}
		if (havekiku == false) {

		}else if(havetsuki == false){

		}
		else{
			return new WiningHandType(WiningHandType.WiningHand.TSUKIMIDEIPPAI, "月見で一杯",2, WiningHandType.POINT_TSUKIMIDEIPPAI, 1f);
		}
		return new WiningHandType();
	}

	/**
	 * Ends with an explicit check of both flags instead of the empty-branch cascade, with the same
	 * effect.
	 */
	public static boolean isTsukimideIppaiReach(int[] cards1,int[] cards2,int[] cards3)
	{
		boolean havetsuki = false;
		boolean havekiku = false;

		for(int i = 0; i < cards1.length;i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].cardType == CardType.SUSUKI_TSUKI) {
					havetsuki = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}else{
				break;
			}
		}
		if (havekiku == false) {

		}else if(havetsuki == false){

		}
		else{
			return false;
		}
		for(int i = 0; i < cards2.length;i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].cardType == CardType.SUSUKI_TSUKI) {
					havetsuki = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}
		}
		for(int i = 0; i < cards3.length;i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].cardType == CardType.SUSUKI_TSUKI) {
					havetsuki = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}else{
				break;
			}
		}
		if ((havekiku == true)&&(havetsuki == true)) {
			return true;
		}
		return false;
	}

	/**
	 * Same test as isTsukimideIppai with SAKURA_MANMAKU in place of SUSUKI_TSUKI.
	 */
	public static WiningHandType isHanamideIppai(int[] cards)
	{
		boolean havehana = false;
		boolean havekiku = false;

		for(int i = 0; i < cards.length;i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].cardType == CardType.SAKURA_MANMAKU) {
					havehana = true;
				} else if (currentCard[cards[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}else{
				break;
			}
		}
		if (havekiku == false) {

		}else if(havehana == false){

		}
		else{
			return new WiningHandType(WiningHandType.WiningHand.HANAMIDEIPPAI, "花見で一杯", 2, WiningHandType.POINT_HANAMIDEIPPAI, 1f);
		}
		return new WiningHandType();
	}

	/**
	 * Returns false if cards1 already pairs SAKURA_MANMAKU with KIKU_SAKAZUKI1. Otherwise it
	 * returns whether the three arrays together do.
	 */
	public static boolean isHanamideIppaiReach(int[] cards1,int[] cards2,int[] cards3)
	{
		boolean havehana = false;
		boolean havekiku = false;

		for(int i = 0; i < cards1.length;i++)
		{
			if(cards1[i] != 0) {
				if (currentCard[cards1[i] - 1].cardType == CardType.SAKURA_MANMAKU) {
					havehana = true;
				} else if (currentCard[cards1[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}else{
				break;
			}
		}
		if (havekiku == false) {

		}else if(havehana == false){

		}
		else{
			return false;
		}
		for(int i = 0; i < cards2.length;i++)
		{
			if(cards2[i] != 0) {
				if (currentCard[cards2[i] - 1].cardType == CardType.SAKURA_MANMAKU) {
					havehana = true;
				} else if (currentCard[cards2[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}
		}
		for(int i = 0; i < cards3.length;i++)
		{
			if(cards3[i] != 0) {
				if (currentCard[cards3[i] - 1].cardType == CardType.SAKURA_MANMAKU) {
					havehana = true;
				} else if (currentCard[cards3[i] - 1].cardType == CardType.KIKU_SAKAZUKI1) {
					havekiku = true;
				}
			}else{
				break;
			}
		}
		if ((havekiku == true)&&(havehana == true)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Works from card numbers alone, not from currentCard: it marks each number present, then
	 * counts months whose four consecutive numbers are all marked. The score is POINT_TSUKIFUDA
	 * times that count, so holding numbers 1–8 gives 2 months and twice the base value.
	 */
	public static WiningHandType isTSUKIFUDA(int[] cards){
		boolean havecard[] = new boolean[CARDMAX];
		int		point = 0;
		Arrays.fill(havecard, false);
		// The loop bound is CARDMAX rather than cards.length, so cards needs at least 48 entries
		// or a 0 before its end. A number outside 1–48 throws ArrayIndexOutOfBoundsException.
		for(int i = 0; i < CARDMAX;i++)
		{
			if(cards[i] != 0)
			{
				havecard[cards[i]-1] = true;
			}else{
				break;
			}
		}
		
		// 各月の4枚がそろっている月を数える
		for(int i = 0;i < 12; i++)
		{
			// Month i occupies havecard indices 4i to 4i+3, matching the four currentCard slots
			// that initial assigns to each month.
			if(havecard[0 + i*4]){
				if(havecard[1 + i*4]){
					if(havecard[2 + i*4]){
						if(havecard[3 + i*4]){
							point++;
						}
					}
				}
			}
		}
		if (point > 0){
			return new WiningHandType(WiningHandType.WiningHand.TSUKIFUDA, "月札", point, WiningHandType.POINT_TSUKIFUDA*point, 1f);
		}else{
			return new WiningHandType();
		}
	}
	
	/**
	 * Also uses card numbers only. The hand needs every one of numbers 1–8 and 45–48, twelve
	 * cards, hence the count of 12. cards must meet the same length rule as in isTSUKIFUDA.
	 */
	public static WiningHandType isPERFECTFREEZING(int[] cards){
		boolean havecard[] = new boolean[CARDMAX];
		Arrays.fill(havecard, false);
		for(int i = 0; i < CARDMAX;i++)
		{
			if(cards[i] != 0)
			{
				havecard[cards[i]-1] = true;
			}else{
				break;
			}
		}
		
		if (havecard[0] && havecard[1] && havecard[2] && havecard[3] &&
			havecard[4] && havecard[5] && havecard[6] && havecard[7] &&
			havecard[44] && havecard[45] && havecard[46] && havecard[47]){
			return new WiningHandType(WiningHandType.WiningHand.PERFECTFREEZING, "P.FREEZING",12, WiningHandType.POINT_PERFECTFREEZING, 1f);		
		}
		else{
			return new WiningHandType();
		}
	}
	
	/**
	 * Counts UME_UGUISU, FUJI_HOTOTOGISU, SUSUKI_KARI and YANAGI_TSUBAME, all of which initial
	 * already places. Four hits return the hand with a count of 2. A card number repeated in cards
	 * is counted each time it appears.
	 */
	public static WiningHandType isGensofubi(int[] cards)
	{
		int max = 0;
		for(int i = 0; i < cards.length; i++)
		{
			if(cards[i] != 0) {
				if (currentCard[cards[i] - 1].cardType == CardType.UME_UGUISU) {
					max++;	
				}
				else if(currentCard[cards[i] - 1].cardType == CardType.FUJI_HOTOTOGISU) {
					max++;
				}
				else if(currentCard[cards[i] - 1].cardType == CardType.SUSUKI_KARI) {
					max++;
				}
				else if(currentCard[cards[i] - 1].cardType == CardType.YANAGI_TSUBAME) {
					max++;
				}			
			}else{
				break;
			}
		}
		if (max >= 4){
			return new WiningHandType(WiningHandType.WiningHand.GENSOFUBI, "幻想風靡",2, WiningHandType.POINT_GENSOFUBI, 1f);		
		}
		return new WiningHandType();
	}
	
	/**
	 * Ignores cards and always returns the OYAKEN hand with a count of 0.
	 */
	public static WiningHandType isOYAKEN(int[] cards)
	{
		return new WiningHandType(WiningHandType.WiningHand.OYAKEN, "親権",0, WiningHandType.POINT_OYAKEN, 1f);	
	}
	
	/**
	 * Delegates to isTSUKIFUDA, so the result depends only on complete months and carries the
	 * TSUKIFUDA hand.
	 */
	public static WiningHandType isRyukyoku(int[] cards)
	{	
		return isTSUKIFUDA(cards);
	}

	/**
	 * Maps an index to a WiningHand constant; any value outside 0–13 gives NON. The numbering
	 * matches getWiningHandName, so a change to one needs the same change to the other.
	 */
	public static WiningHand getWiningHand(int num)
	{
		
		switch(num)
		{
			case 0:
				return WiningHand.KASU;

			case 1:
				return WiningHand.TANZAKU;

			case 2:
				return WiningHand.TANE;

			case 3:
				return WiningHand.AKATAN;

			case 4:
				return WiningHand.AOTAN;

			case 5:
				return WiningHand.INOSHIKACHOU;

			case 6:
				return WiningHand.SANKOU;

			case 7:
				return WiningHand.AMESIKOU;

			case 8:
				return WiningHand.SIKOU;

			case 9:
				return WiningHand.GOKOU;

			case 10:
				return WiningHand.TSUKIMIDEIPPAI;

			case 11:
				return WiningHand.HANAMIDEIPPAI;

			case 12:
				return WiningHand.PERFECTFREEZING;

			case 13:
				return WiningHand.GENSOFUBI;
			default:
				break;
		}
		
		return WiningHand.NON;
	}
	
	/**
	 * カードの種類の列挙型
	 *
	 */
	public static enum CardType{
		
		/* 松のカード */
		MATSU_TSURU, 			//松に鶴
		/**
		 * Constants are listed in a different order from the definitions in initial, but the
		 * methods in this class only compare them with ==, so their order here does not affect
		 * those methods.
		 */
		MATSU_TANZAKU1,		//松に短冊１
		MATSU_TANZAKU2,		//松に短冊２
		MATSU_KASU1,			//松のカス１
		MATSU_KASU2,			//松のカス２
		MATSU_KASU3,			//松のカス３

		/* 梅のカード */
		UME_UGUISU, 			//梅に鶯
		UME_TANZAKU1,			//梅に短冊１
		UME_TANZAKU2,			//梅に短冊２
		UME_KASU1,				//梅のカス１
		UME_KASU2,				//梅のカス２
		UME_KASU3,				//梅のカス３
		
		/* 桜のカード */
		SAKURA_MANMAKU, 			//桜に幕
		SAKURA_TANZAKU1,			//桜に短冊１
		SAKURA_TANZAKU2,			//桜に短冊２
		SAKURA_KASU1,				//桜のカス１
		SAKURA_KASU2,				//桜のカス２
		SAKURA_KASU3,				//桜のカス３
		
		/* 藤のカード */
		FUJI_HOTOTOGISU, 			//藤に時鳥
		FUJI_TANZAKU,				//藤に短冊
		FUJI_KASU1,					//藤のカス１
		FUJI_KASU2,					//藤のカス２
		
		/* 菖蒲のカード */
		AYAME_YATSUHASHI, 		//菖蒲に八つ橋
		AYAME_TANZAKU,				//菖蒲に短冊
		AYAME_KASU1,				//菖蒲のカス１
		AYAME_KASU2,				//菖蒲のカス２
		
		/* 牡丹のカード */
		BOTAN_CHOU1, 				//牡丹に蝶１
		BOTAN_CHOU2, 				//牡丹に蝶２
		BOTAN_TANZAKU1,			//牡丹に短冊１
		BOTAN_TANZAKU2,			//牡丹に短冊２
		BOTAN_KASU1,				//牡丹のカス１
		BOTAN_KASU2,				//牡丹のカス２
		
		/* 萩のカード */
		HAGI_INOSHISHI1, 			//萩に猪１
		HAGI_INOSHISHI2, 			//萩に猪２
		HAGI_TANZAKU,				//萩に短冊
		HAGI_KASU1,				//萩のカス１
		HAGI_KASU2,				//萩のカス２
		
		/* ススキのカード */
		SUSUKI_TSUKI, 				//ススキに月
		SUSUKI_KARI,				//ススキに雁
		SUSUKI_KASU1,				//ススキのカス
		SUSUKI_KASU2,				//ススキのカス
		SUSUKI_KASU3,				//ススキのカス
		
		/* 菊のカード */
		KIKU_SAKAZUKI1, 			//菊に盃
		KIKU_SAKAZUKI2, 			//菊に盃２
		KIKU_TANZAKU1,				//菊に短冊
		KIKU_TANZAKU2,			//菊に短冊２
		KIKU_KASU1,				//菊のカス１
		KIKU_KASU2,				//菊のカス２
		
		/* 紅葉のカード */
		MOMIJI_SHIKA1, 			//紅葉に鹿１
		MOMIJI_SHIKA2, 			//紅葉に鹿２
		MOMIJI_TANZAKU1,			//紅葉に短冊１
		MOMIJI_TANZAKU2,			//紅葉に短冊２
		MOMIJI_KASU1,				//紅葉のカス１
		MOMIJI_KASU2,				//紅葉のカス２
		
		/* 柳のカード */
		YANAGI_ONONOTOFU, 		//柳に小野道風
		YANAGI_TSUBAME,			//柳に燕
		YANAGI_TANZAKU,			//柳に短冊
		YANAGI_KASU1,				//柳のカス
		YAMAGI_KASU2,  			//柳のカス
		
		/* 桐のカード */
		KIRI_HOUOU, 			//桐に鳳凰
		KIRI_KASU1,			//桐のカス１
		KIRI_KASU2,			//桐のカス２
		KIRI_KASU3,			//桐のカス３
		KIRI_KASU4;			//桐のカス４

		

	}
	// カテゴリ
	public static enum CardFormat{
	
		/**
		 * Formats read by the counting hands: POINT20 by iskou, POINT10 and POINTSK by isTane,
		 * POINT05 by isTanzaku, and POINT01 and POINTSK by isKasu.
		 */
		POINT20,
		POINT10,
		POINT05,
		POINT01,
		/**
		 * POINTSK is the only format counted by two hands; initial gives it to both KIKU_SAKAZUKI
		 * cards.
		 */
		POINTSK;


	}
	
	/**
	 * Takes a 1-based month from 1 to 12, and any other value returns "ERROR". Month m covers card
	 * numbers 4m−3 to 4m, so 3 covers numbers 9–12.
	 */
	public static String getTsukiName(int tuki)
	{
		switch(tuki)
		{
		case 1:
			return "１月（松）";
		case 2:
			return "２月（梅）";
		case 3:
			return "３月（桜）";
		case 4:
			return "４月（藤）";
		case 5:
			return "５月（菖蒲）";
		case 6:
			return "６月（牡丹）";
		case 7:
			return "７月（萩）";
		case 8:
			return "８月（薄）";
		case 9:
			return "９月（菊）";
		case 10:
			return "１０月（紅葉）";
		case 11:
			return "１１月（柳）";
		case 12:
			return "１２月（桐）";
		default:
			break;
		}
		return "ERROR";
	}
	
	/**
	 * Display names use the same index as getWiningHand, and values outside 0–13 return 役なし. These
	 * strings are separate from the names the is* methods pass to WiningHandType; for example,
	 * this method returns 赤短 while isAkatan passes 赤タン.
	 */
	public static String getWiningHandName(int num)
	{
		switch(num)
		{
		case 0:
			return "カス";
		case 1:
			return "短冊";
		case 2:
			return "タネ";
		case 3:
			return "赤短";
		case 4:
			return "青短";
		case 5:
			return "猪鹿蝶";
		case 6:
			return "三光";
		case 7:
			return "雨四光";
		case 8:
			return "四光";
		case 9:
			return "五光";
		case 10:
			return "月見で一杯";
		case 11:
			return "花見で一杯";
		case 12:
			return "P.FREEZING";
		case 13:
			return "幻想風靡";
		default:
			return "役なし";
		}
	}
}
