/*
 * Fills one shared static list with the fixed catalogue of items, each built by a single
 * AttributeItem constructor call: name, number, price and icon, then five flag/type/point triples,
 * then four explanation lines. initial needs a Game whose graphics can load the icons, and must
 * run before anything reads attributeItem. Entries are added in itemNo order, so itemNo 0 to 8
 * equals the list index.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;

/**
 * ユーザー用アイテム定数
 *
 */
public class AndroidItem {

	/** アイテムリスト */
	public static List<AttributeItem> attributeItem = new ArrayList<AttributeItem>();

	/**
	 * 初期化メソッド
	 * @param game
	 */
	public static void initial(Game game){
		Graphics g = game.getGraphics();
		// Clearing first keeps a repeated call from appending a second copy of every item, which
		// would break the match between itemNo and index.
		attributeItem.clear();
		/** SPELL補整系 */
		attributeItem.add(new AttributeItem("栄養ドリンク　　", 0,	25, g.newPixmap("enclosure/image/icon/icon030.png",Graphics.PixmapFormat.ARGB4444),
				true, 1, 10,	false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0,
				"SPELL補整が", "ほんの少し上がります", "早いターン消費で効果が", "増加します"));

		// Shares entry 0's icon; only the price and the first triple differ, type 2 and point 20
		// against 1 and 10.
		attributeItem.add(new AttributeItem("すっぽんドリンク", 1,	75, g.newPixmap("enclosure/image/icon/icon030.png",Graphics.PixmapFormat.ARGB4444),
				true, 2, 20,	false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0,
				"SPELL補整が", "少し上がります", "早いターン消費で効果が", "増加します"));

		/** 状態異常大系 */
		attributeItem.add(new AttributeItem("毒消し草　　　　", 2,	30, g.newPixmap("enclosure/image/icon/icon029.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, true, 1, 0,
				"毒のステータスを", "無効にします", "", ""));

		// Only the recovery triple is active here, while the neighbouring entries use the status
		// triple.
		attributeItem.add(new AttributeItem("ふしぎなきのこ　", 3,	30, g.newPixmap("enclosure/image/icon/icon029.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, false, 0, 0, true, 1, 20, false, 0, 0, false, 0, 0,
				"失ったHPを", "少し回復します", "最大HP以上には回復しません", "1ターン毎に消費します"));

		attributeItem.add(new AttributeItem("いのちの石　　　", 4,	800, g.newPixmap("enclosure/image/icon/icon024.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, true, 2, 0,
				"突然死のステータスを", "回避します", "発動時に消費します", ""));

		// Uses the same status type as entry 4 but with a point of 600 instead of 0.
		attributeItem.add(new AttributeItem("世界樹の葉　　　", 5,	2000, g.newPixmap("enclosure/image/icon/icon029.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, true, 2, 600,
				"OVER KILLを回避します", "HPが少し回復します", "", ""));

		/** 防御力アップ大系 */
		attributeItem.add(new AttributeItem("守矢神社のお守り", 6,	150, g.newPixmap("enclosure/image/icon/icon018.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, true, 1, 10, false, 0, 0, false, 0, 0, false, 0, 0,
				"防御力が上がります", "早いターン消費で効果が", "増加します", ""));

		/** 戦場効果アップ大系 */
		attributeItem.add(new AttributeItem("えっちな本　　　", 7,	75, g.newPixmap("enclosure/image/icon/icon009.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, false, 0, 0, false, 0, 0, true, 2, 10, false, 0, 0,
				"戦場効果が上がります", "早いターン消費で効果が", "増加します", ""));

		// Same icon as entry 7, with the field triple raised to type 3 and point 20, at double the
		// price.
		attributeItem.add(new AttributeItem("すごくえっちな本", 8,	150, g.newPixmap("enclosure/image/icon/icon009.png",Graphics.PixmapFormat.ARGB4444),
				false, 0, 0, false, 0, 0, false, 0, 0, true, 3, 20, false, 0, 0,
				"戦場効果が上がります", "早いターン消費で効果が", "増加します", ""));
	}
}
