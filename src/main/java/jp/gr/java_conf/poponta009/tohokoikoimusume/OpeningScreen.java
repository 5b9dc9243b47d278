/*
 * Opening screen that runs an unchanged FieldScreen as a demo.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import jp.gr.java_conf.poponta009.framework.Game;

/**
 * オープニング画面(フィールド画面をデモとして表示する)
 */
public class OpeningScreen extends FieldScreen {
	public OpeningScreen(Game game) {
		super(game);
	}
}
