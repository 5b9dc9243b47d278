/*
 * Shows the items whose Setting.isItemCount is true and lets the player switch each one's on/off
 * flag in Setting by tapping it. The constructor sets the font, loads two char chips, two sounds
 * and one looping track, and builds itemList. itemList maps each on-screen slot to an item index.
 * updateMain turns a tap into a slot through selectItem and flips that item's flag. drawMainUI
 * lays out the same slots in two columns, with each item's name, image and count. Settings are
 * saved when leaving through the back button, on pause and on dispose.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.CharChip;
import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidItem;

public class MarisaHouseScreen extends Screen {
    enum GameState {
        Main,
    }
    
    /**
     * Seconds since the screen opened, added to in updateMain; the back button stays inactive
     * until this passes 1.
     */
    float startTime = 0;

    int selectID = 0;
    
    //購入物
    protected List<Integer> itemList = new ArrayList<Integer>();
    
    //サウンドデータの読み込み
    public List<Sound> soundList = new ArrayList<Sound>();
    //BGMデータの読み込み
    public List<Music> musicList = new ArrayList<Music>();
    
    //画像リソース
    //キャラ
    CharChip marisaChip;
    CharChip aliceChip;

    public MarisaHouseScreen(Game game) {
        super(game);


        //グラフィック情報の読み込み
        Graphics graphics = game.getGraphics();
        
		//フォント設定
		graphics.setTypeface("enclosure/setup/TanukiMagic.ttf");

		//マリサ画像を設定する(自機)
		marisaChip = graphics.newCharChip("enclosure/image/charchip/a01_marisa_01.png",Graphics.PixmapFormat.ARGB4444,3,4).resize(2f,2f);
		
		// aliceChip is drawn only when Setting.isArice() is true.
		aliceChip = graphics.newCharChip("enclosure/image/charchip/a22_alice-s_11.png",Graphics.PixmapFormat.ARGB4444,3,4).resize(2f,2f);

        //サウンドデータの読み込み
        soundList.add(game.getAudio().newSound("enclosure/sound/bgm_coinin_1.ogg"));
        soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));

        //BGMデータの読み込み
        musicList.add(game.getAudio().newMusic("enclosure/bgm/myhome.mp3"));
        // Only the track at index 0 exists; pause and resume act on that index, and it loops at
        // the stored volume.
        musicList.get(0).setLooping(true);
        musicList.get(0).setVolume(Setting.getVolume());
        musicList.get(0).play();
        
        //購入済みアイテムリストの作成
        itemList.clear();
        // Only owned items get a slot, so slots are packed: if items 0, 3 and 5 pass, slot 0 is
        // item 0, slot 1 is item 3 and slot 2 is item 5.
        for (int i = 0; i < AndroidItem.attributeItem.size(); i++) {
        	if (Setting.isItemCount(i))
        	{
        		itemList.add( i );
        	}
        }

     }

    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        
        //未使用 Androidのボタン
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        
        updateMain(touchEvents, deltaTime);
    }
    
    //取得したアイテムを選択
    public int selectItem(int x,int y){
    	int i;
    	int lineoffset = 120;
    	for (i = 0;i<10;i++){
    		if(LPointXY.inBounds(x,y, 40, lineoffset+(i*40), 200, 40))
    			return i*2;
    		if(LPointXY.inBounds(x,y, 280, lineoffset+(i*40), 200, 40))
    			return i*2+1;
    	}
    	return -1;
    }

    private void updateMain(List<Input.TouchEvent> touchEvents, float deltaTime) {
    	startTime += deltaTime;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
            	//選択アイテムの設置、解除
            	int item = selectItem(event.x,event.y);
            	// This bound check makes taps on empty slots, or taps outside the boxes (-1),
            	// change nothing.
            	if (item >= 0 && item < itemList.size()){
            		// Flips the flag of the item index held in the slot, not the slot number
            		// itself.
            		boolean flag = Setting.getItemFlag(itemList.get(item));
            		Setting.setItemFlag(itemList.get(item), !flag);
            	}

            	//戻る
                if(LPointXY.inBounds(event.x, event.y, 290, 740, 200, 35)){
                	// Within the first second the tap is ignored; the return below still stops the
                	// remaining events of this frame from being handled.
                	if (startTime > 1){
                		Setting.save(game.getFileIO());
                		game.setScreen(new CharcterSelectScreen(game));
                	}
                	return;
                }
            }
        }
    }

    
    
    public void present(float deltaTime) {
    	drawMainUI(deltaTime);
    }
    
    private void drawMainUI(float deltaTime){
        Graphics g = game.getGraphics();
        //画面のクリア
        g.clear( Color.BLACK );
        //画面中央にテキスト中央
        g.drawCenterText("霧雨魔法店", 240, 60, 45, Color.WHITE, false, 1, Color.RED);
        g.drawCenterText("改装中", 240, 90, 25, Color.WHITE, false, 1, Color.RED);
        
        // For odd i, y is stepped back and x set to 240, so each pair of items shares a row: i=0
        // and i=1 both use y=3 (text at 160) and i=2 moves to y=4.
        int x = 0;
        int y = 2;
        g.drawText("アイテム(タッチで選択・解除)", 40, 40+(y)*40,20, Color.WHITE);
        for(int i= 0; i < itemList.size();i++){
        	y++;
        	if (i%2 == 0)
        		x = 0;
        	else{
        		y--;
        		x = 240;
        	}
        	String s = AndroidItem.attributeItem.get(itemList.get(i)).itemName;
        	//ONOFF状態を表示
        	g.drawText(s, 40+x, 40+y*40,20, Color.WHITE,false,0,Color.WHITE,false,0,Color.WHITE,Setting.getItemFlag(itemList.get(i)),5, Color.RED);
        	g.drawLeftBottomPixmap(AndroidItem.attributeItem.get(itemList.get(i)).itemImage, 15+x, 40+y*40+3);
        	// The owned count is right-aligned at 225+x, the right edge of each column.
        	g.drawRightText(""+Setting.getItemCount(itemList.get(i)),225+x,40+y*40,20, Color.WHITE);
        }
        
        g.drawCenterCharChip(marisaChip,deltaTime,72,760);
        if (Setting.isArice())
        	g.drawCenterCharChip(aliceChip,deltaTime,144,760);
        //戻る
        g.drawRightText( "戻る", 450, 780,30, Color.WHITE);
    }
    
    
    /**
     * Saves before stopping the music, so a toggle made before the app is paused is written out.
     */
    public void pause() {
        Setting.save(game.getFileIO());
        if(musicList.size() > 0)
            musicList.get(0).stop();
    }

    public void resume() {
        if(musicList.size() > 0)
            musicList.get(0).play();
    }

    /**
     * Disposes every loaded sound and music and clears both lists, so the indices used by pause
     * and resume no longer hold anything.
     */
    public void dispose() {
        //全サウンドの開放
        Setting.save(game.getFileIO());
    	int i,len;
        len = soundList.size();
    	for (i=0;i<len;i++)
    		soundList.get(i).dispose();
    	soundList.clear();
    	
        len = musicList.size();
    	for (i=0;i<len;i++)
    		musicList.get(i).dispose();
    	musicList.clear();
    }
}
