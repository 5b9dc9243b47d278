/*
 * Loads every card picture, plus three extra images, into one shared static list whose positions
 * serve as fixed image indexes. There are 67 entries in all: fuda0 at 0, then the groups fuda1
 * through fuda12 in ascending order, then fuda-kaiten, select and kakutei at 64, 65 and 66.
 * initial needs a Game whose graphics can load assets, and must run before anything reads
 * cardList. Inserting, removing or reordering any line shifts the index of every later entry.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;

/**
 * カード絵データ
 *
 */
public class CardImage {
	/** カード絵リスト */
	public static List<Pixmap> cardList = new ArrayList<Pixmap>();

	/**
	 * 初期化メソッド
	 * @param game
	 */
	public static void initial(Game game){
		Graphics g = game.getGraphics();
		// Clearing first keeps a second call from appending another 67 entries and pushing every
		// image to a new index.
		cardList.clear();
		// Index 0 stands alone, ahead of the fuda1 group.
		cardList.add(g.newPixmap("enclosure/image/card/fuda0.png",Graphics.PixmapFormat.ARGB4444));
		// fuda1 takes indices 1 to 6; kasu3 sits at 2, ahead of the tanzaku images at 3 and 4, so
		// file names do not predict order.
		cardList.add(g.newPixmap("enclosure/image/card/fuda1-tsuru.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda1-kasu3.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda1-tanzaku1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda1-tanzaku2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda1-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda1-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda2 takes indices 7 to 11, one image fewer than fuda1.
		cardList.add(g.newPixmap("enclosure/image/card/fuda2-tane.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda2-tanzaku1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda2-tanzaku2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda2-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda2-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda3 takes indices 12 to 17.
		cardList.add(g.newPixmap("enclosure/image/card/fuda3-manmaku.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda3-kasu3.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda3-tanzaku1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda3-tanzaku2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda3-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda3-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda4 takes indices 18 to 21, only four images.
		cardList.add(g.newPixmap("enclosure/image/card/fuda4-tane.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda4-tanzaku.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda4-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda4-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda5 takes indices 22 to 25, also four images.
		cardList.add(g.newPixmap("enclosure/image/card/fuda5-tane.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda5-tanzaku.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda5-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda5-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda6 takes indices 26 to 31.
		cardList.add(g.newPixmap("enclosure/image/card/fuda6-tane1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda6-tane2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda6-tanzaku1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda6-tanzaku2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda6-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda6-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda7 takes indices 32 to 36.
		cardList.add(g.newPixmap("enclosure/image/card/fuda7-tane1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda7-tane2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda7-tanzaku.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda7-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda7-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda8 takes indices 37 to 41; kasu3 at 38 comes before tane at 39.
		cardList.add(g.newPixmap("enclosure/image/card/fuda8-tsuki.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda8-kasu3.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda8-tane.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda8-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda8-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda9 takes indices 42 to 47.
		cardList.add(g.newPixmap("enclosure/image/card/fuda9-tane1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda9-tane2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda9-tanzaku1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda9-tanzaku2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda9-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda9-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda10 takes indices 48 to 53.
		cardList.add(g.newPixmap("enclosure/image/card/fuda10-tane1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda10-tane2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda10-tanzaku1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda10-tanzaku2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda10-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda10-kasu2.png",Graphics.PixmapFormat.ARGB4444));

		// fuda11 takes indices 54 to 58; kasu2 at 55 comes before kasu1 at 58.
		cardList.add(g.newPixmap("enclosure/image/card/fuda11-ononotofu.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda11-kasu2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda11-tane.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda11-tanzaku.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda11-kasu1.png",Graphics.PixmapFormat.ARGB4444));

		// fuda12 takes indices 59 to 63; kasu4 is at 60 and kasu3 is last at 63.
		cardList.add(g.newPixmap("enclosure/image/card/fuda12-houou.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda12-kasu4.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda12-kasu1.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda12-kasu2.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/fuda12-kasu3.png",Graphics.PixmapFormat.ARGB4444));

		// Index 64 comes right after the twelve card groups.
		cardList.add(g.newPixmap("enclosure/image/card/fuda-kaiten.png",Graphics.PixmapFormat.ARGB4444));

		// select and kakutei are the last two entries, at 65 and 66.
		cardList.add(g.newPixmap("enclosure/image/card/select.png",Graphics.PixmapFormat.ARGB4444));
		cardList.add(g.newPixmap("enclosure/image/card/kakutei.png",Graphics.PixmapFormat.ARGB4444));
	}
}
