/*
 * Performs all of the one-time startup loading on the first update call and then hands control
 * straight to OpeningScreen. It loads cards, items, images and finally the settings, all in a
 * single frame. present and the lifecycle hooks are empty, so nothing is drawn while loading runs.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidCard;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidItem;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.CardImage;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    public void update(float deltaTime) {
    	//カードローディング
        AndroidCard.initial();
        //アイテムのローディング
        AndroidItem.initial(game);
        //画像の読み込み
        CardImage.initial(game);
        //設定データの読み込みと初期化
        Setting.load(game.getFileIO());
        // Saving straight after load writes whatever load produced back through the same FileIO
        // before any other screen runs.
        Setting.save(game.getFileIO());
        game.setScreen(new OpeningScreen(game));
    }

    public void present(float deltaTime) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }
}
