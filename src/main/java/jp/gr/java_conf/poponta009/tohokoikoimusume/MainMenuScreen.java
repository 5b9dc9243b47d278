/*
 * Runs the title menu as a small state machine. Each frame, update() reads the pending touch
 * events and passes them to one handler for the current GameState, and present() draws the
 * matching screen, choosing English or Japanese layouts from Setting.language. Handlers and
 * drawers share the state field, the startTime and totalTime timers and two hidden tap counters,
 * so a state change made in update() decides what the next present() draws. The constructor loads
 * all pixmaps, sounds and the looping title music, and dispose() releases them. pause() and
 * dispose() also save Setting through the game's file IO.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Graphics.PixmapFormat;
import jp.gr.java_conf.poponta009.framework.Input.TouchEvent;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.Sound;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidCard;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.CardImage;

/**
 * A single Screen object hosts every sub-screen below. Moving between them only changes the state
 * field, so assets stay loaded and the title music keeps playing. Leaving through game.setScreen
 * replaces this screen entirely.
 */
public class MainMenuScreen extends Screen {
    /**
     * Each value has one update handler and one drawer, selected by the switches in update() and
     * present(). Adding a value needs a case in both switches, or that state will neither react to
     * input nor draw.
     */
    enum GameState {
        Main,
        Initialization,
        Circle,
        CardOpen,
        Settings,
        Kuromaku,
        Shinjitsu;
    }
    
    /**
     * Seconds counted within the current sub-state. updateMain adds each frame's delta while in
     * Main, and drawCircleUI adds it while in Circle. Entering Settings, Circle or
     * DevelopmentScreen resets it to 0. It serves as both the one-second tap guard on Main and the
     * caption clock of Circle.
     */
    float startTime = 0;
    /**
     * Seconds since this screen was built. update() adds to it in every state, and nothing in this
     * class resets it, so time spent in Settings also counts toward the 90-second demo limit in
     * updateMain.
     */
    float totalTime = 0;
    /**
     * Taps on the 30x30 top-right corner. It starts at 0, and the 11th tap makes it 11, which is
     * above 10, so CardOpen opens. Only the start button sets it back to 0.
     */
    int cardopen = 0;
    /**
     * Taps on the 20x20 bottom-left corner. Once it passes 10, the 11th tap and every later one
     * opens DevelopmentScreen, until the start button resets it.
     */
    int login = 0;

    GameState state = GameState.Main;

    /**
     * Sounds are looked up by index in the order the constructor adds them. Index 0 is the SE
     * preview in Settings, and index 1 plays when the game is started.
     */
    public List<Sound> soundList = new ArrayList<Sound>();
    /**
     * Holds the single looping title track. Volume, pause and resume code all address it as index
     * 0.
     */
    public List<Music> musicList = new ArrayList<Music>();
    
    /**
     * Background images. Main picks one by Setting.isArice(), while Circle and Settings pick one
     * by Setting.circumference > 0.
     */
    Pixmap marisa;
    Pixmap alice;
    /**
     * Portraits drawn anchored at the bottom right. ImageFutsuu is used for the reset prompt,
     * ImageOdoroki for the card-unlock prompt and ImageWarai for Kuromaku.
     */
    protected Pixmap ImageFutsuu;
    protected Pixmap ImageNaki;
    protected Pixmap ImageOdoroki;
    protected Pixmap ImageWarai;
    
    /**
     * Every asset is read from disk here, so building this screen is where the file loads happen.
     * The typeface is set before any drawing call uses it.
     */
    public MainMenuScreen(Game game) {
        super(game);

        Graphics g = game.getGraphics();

        g.setTypeface("enclosure/setup/TanukiMagic.ttf");

//      すべてのアセット(音 素材)をロード
        marisa = g.newPixmap("enclosure/image/marisa.png", PixmapFormat.ARGB4444);
        alice = g.newPixmap("enclosure/image/alice.png", PixmapFormat.ARGB4444);

        ImageFutsuu = g.newPixmap("enclosure/image/character/Koishi/tachie.png", PixmapFormat.ARGB4444);
        ImageOdoroki = g.newPixmap("enclosure/image/character/Koishi/ImageOdoroki.png", PixmapFormat.ARGB4444);
        ImageWarai = g.newPixmap("enclosure/image/character/Koishi/tachie2.png", PixmapFormat.ARGB4444);

        // The order of these add calls fixes the indexes that updateMain and updateSettings play,
        // so inserting a sound earlier in the list shifts them.
        soundList.add(game.getAudio().newSound("enclosure/sound/pafu.ogg"));
        soundList.add(game.getAudio().newSound("enclosure/sound/bgm_coinin_1.ogg"));
        soundList.add(game.getAudio().newSound("enclosure/sound/se_click_2.ogg"));
        soundList.add(game.getAudio().newSound("enclosure/sound/dqdelete.ogg"));
        
        musicList.add(game.getAudio().newMusic("enclosure/bgm/title.mp3"));
        // Looping and volume are set before play(), so the track starts at the saved BGM level and
        // repeats from the first frame.
        musicList.get(0).setLooping(true);
        musicList.get(0).setVolume(Setting.getVolume());
        musicList.get(0).play();
    }
 
    /**
     * totalTime is increased before dispatch, so updateMain's 90-second check sees the current
     * frame. Only the current state's handler receives this frame's touches, so a tap is never
     * handled by two states.
     */
    @Override
    public void update(float deltaTime) {
    	
    	totalTime += deltaTime;
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // The returned key list is not inspected, so no key has an effect on this menu.
        game.getInput().getKeyEvents();

        switch(state) {
        case Main:
            updateMain(touchEvents, deltaTime);
            break;
        case Initialization:
        	updateInitialization(touchEvents);
        	break;
        case Circle:
        	updateCircle(touchEvents);
        	break;
        case CardOpen:
        	updateCardOpen(touchEvents);
        	break;
        case Settings:
        	updateSettings(touchEvents);
            break;
        case Kuromaku:
        	updateKuromaku(touchEvents);
            break;
        case Shinjitsu:
        	updateShinjitsu(touchEvents);
            break;
        }
    }
    
    /**
     * The timeout check runs before any hit test. Every button that acts returns at once, so at
     * most one action happens per frame and the remaining events in the list are dropped. The
     * corner counter tap below 11 does not return, so checking continues, but none of the later
     * regions overlap that corner.
     */
    private void updateMain(List<TouchEvent> touchEvents, float deltaTime) {

    	// The start and music buttons act only once startTime is above 1. For example, after
    	// returning from Settings (which reset it to 0), a tap 0.6 s later is swallowed and does
    	// nothing.
    	startTime = startTime + deltaTime;
    	
    	// The method returns before reading touches, so a tap that lands in the frame that crosses
    	// 90 s is lost, and OpeningScreen replaces this screen.
    	if (totalTime > 90){	   // 90までもデモをする
    		game.setScreen(new OpeningScreen(game));
    		return;
    	}
    	
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            // Only TOUCH_UP events are handled; others are ignored in every state here.
            if(event.type == TouchEvent.TOUCH_UP) {

            	// This 40x40 region covers the "初期化"/"INIT" label drawn at (0,20). It only opens
            	// the confirmation state and erases nothing by itself.
            	if(LPointXY.inBounds(event.x, event.y, 0, 0, 40, 40)) {
					state = GameState.Initialization;
					return;
				}
            	
            	// This hidden counter only advances. After 10 taps it stays primed, and any
            	// further corner tap reopens CardOpen.
            	if(LPointXY.inBounds(event.x, event.y, 450, 0, 30, 30)) {
					cardopen++;
					if(cardopen > 10) {
						state = GameState.CardOpen;
						return;
					}
				}
            	
                // The region spans the "ゲーム開始" caption centered at x=240, y=610. Both hidden
                // counters are cleared even when the one-second guard blocks the start, and the
                // tap is consumed either way by the return.
                if(LPointXY.inBounds(event.x, event.y, 130, 570, 200, 50)) {
                	
                	login = 0;
                	cardopen = 0;

                	if(startTime > 1){
                		// Sound 1 is played at the SE level before the screen changes.
                		// Setting.getMiddleFlag() decides whether Setting.selectScreen picks the
                		// next screen or character selection opens directly.
                		soundList.get(1).play(Setting.getSEVol());
                		if(Setting.getMiddleFlag()){
                			Setting.selectScreen(game);
                		}else {
                			game.setScreen(new CharcterSelectScreen(game));
                		}
                		
                	}
                    return;
                }
                
                // How-to-play has no time guard, unlike the start and music buttons.
                if(LPointXY.inBounds(event.x, event.y, 190, 640, 90, 35)) {

                    game.setScreen(new ExplanationScreen(game));
                    return;
                }

                // startTime is reset on entering Settings. Because updateMain does not run there,
                // it is still near 0 on return, which arms the one-second guard again.
                if(LPointXY.inBounds(event.x, event.y, 130, 700, 200, 35)) {
                	startTime = 0;
                    state = GameState.Settings;
                    return;
                }
                
                if(LPointXY.inBounds(event.x, event.y, 130, 750, 200, 35)) {
                	
                	if(startTime > 1){
                		game.setScreen(new MusicScreen(game));
                	}
                    return;
                }
                
                // The tap is consumed even before the count passes 10, so this corner never
                // reaches the Circle check below.
                if(LPointXY.inBounds(event.x, event.y, 0, 780, 20, 20)) {
                	
                	login++;
                	if(login > 10){
                		startTime = 0;
                		game.setScreen(new DevelopmentScreen(game));
        				
                	}
                    return;
                }
                
                // startTime is reset so that drawCircleUI's caption windows start from zero.
                if(LPointXY.inBounds(event.x, event.y, 400, 720, 80, 80)) {
                	startTime = 0;
                	state = GameState.Circle;
                    return;
                }
            }
        }
    }
    
    /**
     * Handles the reset prompt. The "Yes" button clears card data, card images and Setting, then
     * saves. The events are not cut short after a hit, so both buttons can act within one batch of
     * events.
     */
    private void updateInitialization(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if(event.type == TouchEvent.TOUCH_UP) {

                // The 120x50 region starts at x=90, the same left edge as the "はい"/(Yes) labels
                // drawn in drawInitializationUI.
                if(LPointXY.inBounds(event.x, event.y, 90, 408, 120, 50)) {
                	AndroidCard.initial();
                	CardImage.initial(game);
                	Setting.setInitial();
                	// Setting.setInitial() may change the stored BGM level. The level is therefore
                	// re-read after the reset and applied to the already playing track, and only
                	// then is the reset state saved.
                	musicList.get(0).setVolume(Setting.getVolume());
                	Setting.save(game.getFileIO());
                    state = GameState.Main;
                }
                
                if(LPointXY.inBounds(event.x, event.y, 270, 408, 120, 50)) {
                    state = GameState.Main;
                }
            }
        }
    }
    
    /**
     * Any touch event of any type ends Circle, not just TOUCH_UP. The timer itself advances in
     * drawCircleUI, not here. Leaving by touch keeps the current startTime, while the timeout
     * resets it to 0.
     */
    private void updateCircle(List<TouchEvent> touchEvents) {
    	
    	if(touchEvents.size() > 0){
    		state = GameState.Main;
    	}
    	
    	// A limit of 15.5 s falls just after the last caption window (10.5 to 15.0) closes in
    	// drawCircleUI, so all three captions are shown before the automatic return.
    	if(startTime > 15.5) {
			state = GameState.Main;
			startTime = 0;
		}    	
    }
    
    /**
     * Writes the chosen language and levels straight into Setting's static fields. Nothing is
     * saved here, so the choices reach storage when pause() or dispose() calls Setting.save. All
     * events are processed, so when several taps arrive in one frame, the last tap in each row
     * wins.
     */
    private void updateSettings(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);

            if(event.type == TouchEvent.TOUCH_UP) {

            	// present() uses the English drawing only for ENGLISH.
            	if(LPointXY.inBounds(event.x, event.y, 56, 145, 80, 25)) {
            		Setting.language = Setting.JAPANESE;
            	}
            	if(LPointXY.inBounds(event.x, event.y, 176, 145, 80, 25)) {
            		Setting.language = Setting.ENGLISH;
            	}
            	
                // The stored levels SILENT, FOURDIVVOL, HALFVOL, FOUR3DIVVOL and FULLVOL are shown
                // as 0/25/50/75/100 in the settings drawing.
                if(LPointXY.inBounds(event.x, event.y, 140, 230, 40, 25)) {
                	Setting.volume = Setting.SILENT;
                	// The new BGM level is applied to the playing title track at once, so the
                	// change is heard without restarting it.
                	musicList.get(0).setVolume(Setting.getVolume());
                }
                if(LPointXY.inBounds(event.x, event.y, 200, 230, 40, 25)) {
                	Setting.volume = Setting.FOURDIVVOL;
                	musicList.get(0).setVolume(Setting.getVolume());
                }
                if(LPointXY.inBounds(event.x, event.y, 260, 230, 40, 25)) {
                	Setting.volume = Setting.HALFVOL;
                	musicList.get(0).setVolume(Setting.getVolume());
                }
                if(LPointXY.inBounds(event.x, event.y, 320, 230, 40, 25)) {
                	Setting.volume = Setting.FOUR3DIVVOL;
                	musicList.get(0).setVolume(Setting.getVolume());
                }
                if(LPointXY.inBounds(event.x, event.y, 380, 230, 40, 25)) {
                	Setting.volume = Setting.FULLVOL;
                	musicList.get(0).setVolume(Setting.getVolume());
                }

                // SILENT plays no preview. The other levels play sound 0 at the new volume.
                if(LPointXY.inBounds(event.x, event.y, 140, 280, 40, 25)) {
                	Setting.sevol = Setting.SILENT;
                }
                if(LPointXY.inBounds(event.x, event.y, 200, 280, 40, 25)) {
                	Setting.sevol = Setting.FOURDIVVOL;
                	soundList.get(0).play(Setting.getSEVol());
                }
                if(LPointXY.inBounds(event.x, event.y, 260, 280, 40, 25)) {
                	Setting.sevol = Setting.HALFVOL;
                	soundList.get(0).play(Setting.getSEVol());
                }
                if(LPointXY.inBounds(event.x, event.y, 320, 280, 40, 25)) {
                	Setting.sevol = Setting.FOUR3DIVVOL;
                	soundList.get(0).play(Setting.getSEVol());
                }
                if(LPointXY.inBounds(event.x, event.y, 380, 280, 40, 25)) {
                	Setting.sevol = Setting.FULLVOL;
                	soundList.get(0).play(Setting.getSEVol());
                }
                                
                // The region spans x 300 to 465, which covers both "戻る（Back）" drawn at x=300 and
                // the English "Back" drawn at x=380.
                if(LPointXY.inBounds(event.x, event.y, 300, 720, 165, 35)) {
                	state = GameState.Main;
                }
            }
        }
    }
    
    /**
     * On "Yes", the unlock is saved immediately through Setting.cardOpen() and Setting.save().
     * cardopen is not cleared, so back on Main it is still 11 or more, and one more corner tap
     * reopens this prompt until the start button resets the count.
     */
    private void updateCardOpen(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {

                if(LPointXY.inBounds(event.x, event.y, 90, 408, 120, 50)) {
                	Setting.cardOpen();
                	Setting.save(game.getFileIO());
                    state = GameState.Main;
                }
                
                if(LPointXY.inBounds(event.x, event.y, 270, 408, 120, 50)) {
                    state = GameState.Main;
                }
            }
        }
    }
    
    /**
     * Any TOUCH_UP returns to Main.
     */
    private void updateKuromaku(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {
            	
            	state = GameState.Main;
            }
        }
    }
    
    /**
     * Any TOUCH_UP returns to Main. There are no buttons in this state.
     */
    private void updateShinjitsu(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {
            	
            	state = GameState.Main;
            }
        }
    }
  
    /**
     * The language only selects between two variants for Main and Settings. Every other state uses
     * one shared drawer with built-in Japanese text and English glosses. The Circle drawer
     * advances startTime, so Circle timing depends on present() being called every frame.
     */
    @Override
    public void present(float deltaTime) {
        
    	if(Setting.language == Setting.ENGLISH){
	        switch(state) {
	        case Main:
	            drawMainUIEnglish();
	            break;
	        case Initialization:
	        	drawInitializationUI();
	            break;
	        case Circle:
	        	drawCircleUI(deltaTime);
	            break;
	        case CardOpen:
	        	draweCardOpenUI();
	            break;
	            case Settings:
	            	drawSettingsUIEnglish(deltaTime);
	            break;
	        case Kuromaku:
	        	drawKuromakuUI(deltaTime);
	            break;
	        case Shinjitsu:
	        	drawShinjitsuUI(deltaTime);
	            break;
	        }	
    	}else{
    		switch(state) {
	        case Main:
	            drawMainUI(deltaTime);
	            break;
	        case Initialization:
	        	drawInitializationUI();
	            break;
	        case Circle:
	        	drawCircleUI(deltaTime);
	            break;
	        case CardOpen:
	        	draweCardOpenUI();
	            break;
	            case Settings:
	            	drawSettingsUI(deltaTime);
	            break;
	        case Kuromaku:
	        	drawKuromakuUI(deltaTime);
	            break;
	        case Shinjitsu:
	        	drawShinjitsuUI(deltaTime);
	            break;
	        }	
    	}
    }  
            
    /**
     * The text positions line up with updateMain's hit regions. For example, "ゲーム開始" is centered
     * at x=240, inside the start region that spans x 130 to 330.
     */
    private void drawMainUI(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        
//        背景
        if(Setting.isArice()){
        	g.drawPixmap(alice, 0, 0);
        }else{
        	g.drawPixmap(marisa, 0, 0);
        }
        g.drawText("初期化", 0, 20, 20, Color.WHITE);

//        ロゴ
        g.drawText("東方", 40, 200, 100, Color.RED, true, 2, Color.WHITE);
        g.drawText("恋々少女", 100, 300, 80, Color.WHITE, true, 2, Color.RED);
        g.drawText("-TOUHOU　KOIKOI　Girls-", 180, 330, 25, Color.WHITE,true, 1, Color.RED);        

//        選択肢ゲーム開始
        g.drawCenterText("ゲーム開始", 240, 610, 40, Color.WHITE,true, 1, Color.BLACK);
//        遊び方
        g.drawCenterText("遊び方", 240, 670, 30, Color.WHITE,true, 1, Color.BLACK);
        
        g.drawCenterText("設定(Settings)", 240, 730, 30, Color.WHITE,true, 1, Color.BLACK);
//        音楽館
        g.drawCenterText("音楽館", 240, 780, 30, Color.WHITE,true, 1, Color.BLACK);
        
//        サークル名
        g.drawText("スタジオ　みかん", 400, 790, 10, Color.YELLOW,true, 1, 0x33ffffff);   
    }
    
    /**
     * Keeps the layout of drawMainUI and swaps only the captions. The logo stays in Japanese, and
     * the credit line is right-aligned to x=475 instead of starting at x=400.
     */
    private void drawMainUIEnglish() {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        
//        背景
        if(Setting.isArice()){
        	g.drawPixmap(alice, 0, 0);
        }else{
        	g.drawPixmap(marisa, 0, 0);
        }
        g.drawText("INIT", 0, 20, 20, Color.WHITE);
        
        
//        ロゴ
        g.drawText("東方", 40, 200, 100, Color.RED, true, 2, Color.WHITE);
        g.drawText("恋々少女", 100, 300, 80, Color.WHITE, true, 2, Color.RED);
        g.drawText("-TOUHOU　KOIKOI　Girls-", 180, 330, 25, Color.WHITE,true, 1, Color.RED);        
        
        
//        選択肢ゲーム開始
        g.drawCenterText("Game Start", 240, 610, 40, Color.WHITE,true, 1, Color.BLACK);
        
//        遊び方
        g.drawCenterText("How to play", 240, 670, 30, Color.WHITE,true, 1, Color.BLACK);
        
        g.drawCenterText("Settings", 240, 730, 30, Color.WHITE,true, 1, Color.BLACK);
        
//        音楽館
        g.drawCenterText("Music Gallery", 240, 780, 30, Color.WHITE,true, 1, Color.BLACK);
        
//        サークル名
        g.drawRightText("Studio　Mikan", 475, 790, 10, Color.YELLOW,true, 1, 0x33ffffff);        
    }
    
    /**
     * The "Yes" and "No" labels start at x=90 and x=270, the same left edges as the two 120x50
     * regions tested in updateInitialization.
     */
    private void drawInitializationUI() {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);    
        
//        背景
        g.drawRightBottomPixmap(ImageFutsuu, 480, 750);
        
        g.drawText("初期化しますか？", 60, 284, 40, Color.WHITE);
        g.drawText("すべてのデータが", 70, 324, 40, Color.WHITE);
        g.drawText("初期化されます", 80, 364, 40, Color.WHITE);
        
        g.drawText("(Does it initialize?)", 80, 385, 20, Color.WHITE);

        g.drawText("はい", 90, 449, 30, Color.RED);
        g.drawText("(Yes)", 90, 468, 20, Color.RED);
        
        g.drawText("いいえ", 270, 449, 50, Color.WHITE);
        g.drawText("(No)", 270, 468, 20, Color.WHITE);
    }
        
    /**
     * startTime advances here rather than in updateCircle. It shows the current frame time and the
     * accumulated time, then one caption per window: 0 to 5 s, 5.5 to 10 s and 10.5 to 15 s. The
     * comparisons are strict, so at exactly 5.0 s no caption is drawn, and the half-second gaps go
     * blank.
     */
    private void drawCircleUI(float deltaTime) {
    	
    	startTime = startTime + deltaTime;

        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        if(Setting.circumference>0){
        	g.drawPixmap(alice, 0, 0);
        }else{
        	g.drawPixmap(marisa, 0, 0);
        }
        
        g.drawText("Delta "+String.valueOf(deltaTime), 80, 80, 30, Color.WHITE);
        g.drawText("Total "+String.valueOf(startTime), 80, 120, 30, Color.WHITE);
            
        if(startTime > 0.0 && startTime < 5.0){
        	g.drawText("東方 Project", 80, 400, 30, Color.WHITE);
        	g.drawText("(TOUHOU Project)", 80, 440, 30, Color.WHITE);
        }
        if(startTime > 5.5 && startTime < 10.0){
        	g.drawText("スタジオ　みかん", 80, 400, 30, Color.WHITE);
        	g.drawText("(Studio Mikan)", 80, 440, 30, Color.WHITE);
        }
        if(startTime > 10.5 && startTime < 15.0){
        	g.drawText("このゲームは", 80, 400, 30, Color.WHITE);
        	g.drawText("東方Projectの", 100, 430, 30, Color.WHITE);
        	g.drawText("二次創作です", 120, 460, 30, Color.YELLOW);
        }
    }
    
    /**
     * The "はい" and "いいえ" labels sit over the two regions that updateCardOpen tests at x=90 and
     * x=270.
     */
    private void draweCardOpenUI() {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        
//        背景
        g.drawRightBottomPixmap(ImageOdoroki, 480, 750);
        
        g.drawText("あら", 60, 100, 40, Color.WHITE);
        g.drawText("見つけちゃったのね", 60, 140, 40, Color.WHITE);
        g.drawText("その好奇心に", 60, 180, 40, Color.WHITE);
        g.drawText("びっくりしちゃうわ", 60, 220, 40, Color.WHITE);
        
        g.drawText("全ての札を", 60, 324, 40, Color.WHITE);
        g.drawText("開放しますか？", 80, 364, 40, Color.WHITE);
        g.drawText("はい", 90, 449, 30, Color.RED);
        g.drawText("いいえ", 270, 449, 50, Color.WHITE);
    }
    
    /**
     * For each row, the current level is drawn larger at size 25 with outline styling, and the
     * other levels are drawn gray at size 20. The privilege rows unlock by threshold: with
     * circumference at 1, only the SPELL row shows its real name, and values of 2 or more reveal
     * the three rows below it as well.
     */
    private void drawSettingsUI(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        if(Setting.circumference>0){
        	g.drawPixmap(alice, 0, 0);
        }else{
        	g.drawPixmap(marisa, 0, 0);
        }
        
        g.drawText("言語（Language）", 40, 100, 30, Color.WHITE);
        // Japanese is highlighted unconditionally, because present() calls this drawer only when
        // the language is not ENGLISH. The dim 中文 label has no hit region in updateSettings.
        g.drawCenterText("日本語", 96, 150, 20, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        
        g.drawCenterText("English", 192, 150, 20, 0xff555555);
        g.drawCenterText("中文", 384, 150, 20, 0xff333333);
        
        
        
        g.drawText("音量（Volume）", 40, 200, 30, Color.WHITE);
        
        g.drawText("BGM",   40, 250, 20, Color.WHITE);
        // Each option is compared with one constant, so exactly one is highlighted per row. If the
        // field holds none of the five constants, every option in the row is drawn gray.
        if(Setting.volume == Setting.SILENT)
        	g.drawText("  0", 140, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText("  0", 140, 250, 20, 0xffaaaaaa);
        
        
        if(Setting.volume == Setting.FOURDIVVOL)
        	g.drawText(" 25", 200, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText(" 25", 200, 250, 20, 0xffaaaaaa);
        
        
        if(Setting.volume == Setting.HALFVOL)
        	g.drawText(" 50", 260, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText(" 50", 260, 250, 20, 0xffaaaaaa);
        
        
        if(Setting.volume == Setting.FOUR3DIVVOL)
        	g.drawText(" 75", 320, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText(" 75", 320, 250, 20, 0xffaaaaaa);
        
        
        if(Setting.volume == Setting.FULLVOL)
        	g.drawText("100", 380, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText("100", 380, 250, 20, 0xffaaaaaa);
    
        g.drawText("SE",   40, 300, 20, Color.WHITE);
        if(Setting.sevol == Setting.SILENT)
        	g.drawText("  0", 140, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText("  0", 140, 300, 20, 0xffaaaaaa);
        
        if(Setting.sevol == Setting.FOURDIVVOL)
        	g.drawText(" 25", 200, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText(" 25", 200, 300, 20, 0xffaaaaaa);
        
        
        if(Setting.sevol == Setting.HALFVOL)
        	g.drawText(" 50", 260, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText(" 50", 260, 300, 20, 0xffaaaaaa);
        
        
        if(Setting.sevol == Setting.FOUR3DIVVOL)
        	g.drawText(" 75", 320, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText(" 75", 320, 300, 20, 0xffaaaaaa);
        
        
        if(Setting.sevol == Setting.FULLVOL)
        	g.drawText("100", 380, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
        else
        	g.drawText("100", 380, 300, 20, 0xffaaaaaa);

        g.drawText("獲得した特権（Privilege）", 40, 350, 30, Color.WHITE);

        // Setting.isKourindou() and the circumference thresholds only change the text that is
        // shown. No row here has a hit region in updateSettings.
        if(Setting.isKourindou())
        	g.drawText("香霖堂会員権", 40, 400, 20, Color.YELLOW);
        else
        	g.drawText("香霖堂会員権（条件を満たしていません）", 40, 400, 20, Color.YELLOW);
        
        
        if(Setting.circumference > 0)
        	g.drawText("SPELL効果説明", 40, 440, 20, Color.YELLOW);
        else
        	g.drawText("SPELL効果説明（条件を満たしていません）", 40, 440, 20, Color.YELLOW);
        
        
        if(Setting.circumference > 1)
        	g.drawText("EXTRA進行", 40, 480, 20, Color.YELLOW);
        else
        	g.drawText("？？？？？？？（条件を満たしていません）", 40, 480, 20, Color.YELLOW);
        
        
        if(Setting.circumference > 1)
        	g.drawText("黒幕編", 40, 520, 20, Color.YELLOW);
        else
        	g.drawText("？？？？？？？（条件を満たしていません）", 40, 520, 20, Color.YELLOW);
        
        
        if(Setting.circumference > 1)
        	g.drawText("真実編", 40, 560, 20, Color.YELLOW);
        else
        	g.drawText("？？？？？？？（条件を満たしていません）", 40, 560, 20, Color.YELLOW);
        
        
        g.drawText("成績（Results）", 40, 620, 30, Color.WHITE);
        
        
        g.drawText("STORY MODE", 40, 670, 20, Color.YELLOW);
        g.drawText("勝", 260, 670, 20, Color.YELLOW);
        g.drawText("敗", 350, 670, 20, Color.YELLOW);
        
        // The counts are right-aligned to x=250 and x=340, so they end just before the 勝 and 敗
        // labels that start at x=260 and x=350.
        g.drawRightText(""+Setting.win, 250, 670, 20, Color.YELLOW);
        g.drawRightText(""+Setting.lose, 340, 670, 20, Color.YELLOW);
        
        // The practice record row appears only when Setting.isKoishi() is true, and the row is
        // otherwise left empty.
        if(Setting.isKoishi()){
        	g.drawText("古明地　こいし", 40, 710, 20, Color.YELLOW);
        	g.drawText("勝", 260, 710, 20, Color.YELLOW);
        	g.drawText("敗", 350, 710, 20, Color.YELLOW);
            
            g.drawRightText(""+Setting.getKoishiWin(), 250, 710, 20, Color.YELLOW);
            g.drawRightText(""+Setting.getKoishiLose(), 340, 710, 20, Color.YELLOW);
        }
        
        g.drawText("戻る（Back）", 300, 750, 30, Color.WHITE);
    }
    
    /**
     * Mirrors drawSettingsUI row for row with English text. Here English is the highlighted
     * language, and "Back" is drawn at x=380, still inside the 300 to 465 back region.
     */
    private void drawSettingsUIEnglish(float deltaTime) {
            Graphics g = game.getGraphics();
            g.clear(Color.BLACK);
            if(Setting.circumference>0){
            	g.drawPixmap(alice, 0, 0);
            }else{
            	g.drawPixmap(marisa, 0, 0);
            }
            
            g.drawText("Language", 40, 100, 30, Color.WHITE);
            g.drawCenterText("日本語", 96, 150, 20, 0xffaaaaaa);
            
            g.drawCenterText("English", 192, 150, 20, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            g.drawCenterText("中文", 384, 150, 20, 0xff333333);
            
            
            g.drawText("Volume", 40, 200, 30, Color.WHITE);
            
            g.drawText("BGM",   40, 250, 20, Color.WHITE);
            if(Setting.volume == Setting.SILENT)
            	g.drawText("  0", 140, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText("  0", 140, 250, 20, 0xffaaaaaa);
            
            
            if(Setting.volume == Setting.FOURDIVVOL)
            	g.drawText(" 25", 200, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText(" 25", 200, 250, 20, 0xffaaaaaa);
            
            
            if(Setting.volume == Setting.HALFVOL)
            	g.drawText(" 50", 260, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText(" 50", 260, 250, 20, 0xffaaaaaa);
            
            
            if(Setting.volume == Setting.FOUR3DIVVOL)
            	g.drawText(" 75", 320, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText(" 75", 320, 250, 20, 0xffaaaaaa);
            
            
            if(Setting.volume == Setting.FULLVOL)
            	g.drawText("100", 380, 250, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText("100", 380, 250, 20, 0xffaaaaaa);

            g.drawText("SE",   40, 300, 20, Color.WHITE);
            if(Setting.sevol == Setting.SILENT)
            	g.drawText("  0", 140, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText("  0", 140, 300, 20, 0xffaaaaaa);
            
            if(Setting.sevol == Setting.FOURDIVVOL)
            	g.drawText(" 25", 200, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText(" 25", 200, 300, 20, 0xffaaaaaa);
            
            
            if(Setting.sevol == Setting.HALFVOL)
            	g.drawText(" 50", 260, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText(" 50", 260, 300, 20, 0xffaaaaaa);
            
            
            if(Setting.sevol == Setting.FOUR3DIVVOL)
            	g.drawText(" 75", 320, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText(" 75", 320, 300, 20, 0xffaaaaaa);
            
            
            if(Setting.sevol == Setting.FULLVOL)
            	g.drawText("100", 380, 300, 25, Color.YELLOW, true, 1, Color.WHITE, false, 0, Color.WHITE, true, 5, Color.RED);
            else
            	g.drawText("100", 380, 300, 20, 0xffaaaaaa);

            g.drawText("Privilege", 40, 350, 30, Color.WHITE);


            if(Setting.isKourindou())
            	g.drawText("KOURINDOU Member", 40, 400, 20, Color.YELLOW);
            else
            	g.drawText("KOURINDOU Member（Insufficient)", 40, 400, 20, Color.YELLOW);
            
            
            if(Setting.circumference > 0)
            	g.drawText("SPELL Explanation", 40, 440, 20, Color.YELLOW);
            else
            	g.drawText("SPELL Explanation（Insufficient)", 40, 440, 20, Color.YELLOW);
            
            
            if(Setting.circumference > 1)
            	g.drawText("EXTRA Advance", 40, 480, 20, Color.YELLOW);
            else
            	g.drawText("??????????（Insufficient)", 40, 480, 20, Color.YELLOW);
            
            
            if(Setting.circumference > 1)
            	g.drawText("Wirepuller Story", 40, 520, 20, Color.YELLOW);
            else
            	g.drawText("??????????（Insufficient)", 40, 520, 20, Color.YELLOW);
            
            
            if(Setting.circumference > 1)
            	g.drawText("Truth Story", 40, 560, 20, Color.YELLOW);
            else
            	g.drawText("??????????（Insufficient)", 40, 560, 20, Color.YELLOW);
            
            
            g.drawText("Results", 40, 620, 30, Color.WHITE);

            g.drawText("STORY MODE", 40, 670, 20, Color.YELLOW);
            g.drawText("win", 260, 670, 20, Color.YELLOW);
            g.drawText("lose", 350, 670, 20, Color.YELLOW);

            g.drawRightText(""+Setting.win, 250, 670, 20, Color.YELLOW);
            g.drawRightText(""+Setting.lose, 340, 670, 20, Color.YELLOW);

            if(Setting.isKoishi()){
                g.drawText("Koishi(Practice)", 40, 710, 20, Color.YELLOW);
                g.drawText("win", 260, 710, 20, Color.YELLOW);
                g.drawText("lose", 350, 710, 20, Color.YELLOW);

                g.drawRightText(""+Setting.getKoishiWin(), 250, 710, 20, Color.YELLOW);
                g.drawRightText(""+Setting.getKoishiLose(), 340, 710, 20, Color.YELLOW);
            }

            g.drawText("Back", 380, 750, 30, Color.WHITE);
    }
        
    /**
     * Shows a fixed notice with the smiling portrait. updateKuromaku returns to Main on any
     * TOUCH_UP.
     */
    private void drawKuromakuUI(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        
//        背景
        g.drawRightBottomPixmap(ImageWarai, 480, 750);
        
        g.drawText("黒幕編", 60, 100, 40, Color.WHITE);
        g.drawText("実装まで", 60, 180, 30, Color.WHITE);
        g.drawText("しばらくお待ちください", 60, 220, 30, Color.WHITE);
        
    }
    
    /**
     * Shows the same notice as drawKuromakuUI without a portrait, and updateShinjitsu leaves on
     * any TOUCH_UP.
     */
    private void drawShinjitsuUI(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(Color.BLACK);
        
        g.drawText("真実編", 60, 100, 40, Color.WHITE);
        g.drawText("実装まで", 60, 180, 30, Color.WHITE);
        g.drawText("しばらくお待ちください", 60, 220, 30, Color.WHITE);
    }
  
  
    /**
     * Setting is saved first, so setting changes survive even if the process ends while paused.
     * The size check skips the music once dispose() has cleared the list.
     */
    @Override
    public void pause() {
    	
        Setting.save(game.getFileIO());
        if(musicList.size() > 0)
            musicList.get(0).stop();
    }
 
    
    /**
     * Restarts the title track that pause() stopped. The size check skips it once dispose() has
     * emptied the list.
     */
    @Override
    public void resume() {
        // アプリがバックグラウンドから復帰した場合はBGM再開
        if(musicList.size() > 0)
            musicList.get(0).play();
    }
 
    
    /**
     * Setting is saved before any asset is released. Clearing both lists afterward makes the size
     * checks in pause() and resume() skip the disposed music.
     */
    @Override
    public void dispose() {
        // 廃棄されるときにすべてのアセットも廃棄
    	
    	Setting.save(game.getFileIO());
    	
    	marisa.dispose();
    	alice.dispose();
    	ImageFutsuu.dispose();
    	ImageWarai.dispose();
    	ImageOdoroki.dispose();
        int size = soundList.size();
        for(int i = 0; i < size; i++) {
            soundList.get(i).dispose();
        }
        soundList.clear();
        size = musicList.size();
        for(int i = 0; i < size; i++) {
            musicList.get(i).dispose();
        }
        musicList.clear();
    }
}
