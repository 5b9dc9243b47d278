/*
 * Plays a timed ending credit sequence. A clock in total, advanced by each update, drives lists of
 * timed elements, and each element works out its own visibility and fade from that clock. The
 * constructor picks a background by the chosen character and starts the non-looping staff-roll
 * music. It then schedules 25 character pictures five seconds apart from 0.5 s, followed by two
 * white flashes and scrolling credit lines from 124 s. Pictures, texts and flashes are updated and
 * drawn in that order, so a flash covers everything else. At 194 s control moves to the main menu,
 * and dispose releases the images and audio and saves the settings.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Music;
import jp.gr.java_conf.poponta009.framework.Pixmap;
import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.Sound;

public class EndingScreen extends Screen {
    /**
     * Seconds since the screen was created, summed from each deltaTime. Every start time given
     * below is measured against it.
     */
    float total = 0;

    public List<Sound> soundList = new ArrayList<Sound>();
    public List<Music> musicList = new ArrayList<Music>();
    public List<Text> textList = new ArrayList<Text>();
    public List<Picture> pictureList= new ArrayList<Picture>();
    public List<Flash> flashList = new ArrayList<Flash>();
    /**
     * Background shown behind the credits after 125.5 s. It is loaded once here and released in
     * dispose.
     */
    Pixmap back;

    public EndingScreen(Game game){
        super(game);

        Graphics g = game.getGraphics();
        g.setTypeface("enclosure/setup/TanukiMagic.ttf");

        // Marisa gets her own ending art, and any other character number falls back to Alice's.
        if(Setting.charctorNo == Setting.MARISA){
            back = g.newPixmap("enclosure/image/character/Marisa/ending.png", Graphics.PixmapFormat.ARGB4444);
        }else{
            back = g.newPixmap("enclosure/image/character/Alice/ending.png", Graphics.PixmapFormat.ARGB4444);
        }

        musicList.add(game.getAudio().newMusic("enclosure/bgm/staffroll.mp3"));
        // This is the only track. pause and resume reach it by index 0, so it must stay first in
        // the list.
        musicList.get(0).setLooping(false);
        musicList.get(0).setVolume(Setting.getVolume());
        musicList.get(0).play();


        //フラッシュ
        flashList.add(new Flash(124, 2.5f));
        // The first flash fades in to full white at 125 s and holds until 125.5 s, when present
        // starts drawing the background, so the change from black happens under solid white. The
        // second flash is full white from 193 s, so the switch at 194 s also happens under white.
        flashList.add(new Flash(192, 4.5f));

        //STAFF
        textList.add(new Text(125, "STAFF"));
        textList.add(new Text(128.5f, "原作　ZUN様（上海アリス幻樂団）"));
        textList.add(new Text(132, "企画　みかん（Mikan）"));
        textList.add(new Text(135.5f, "立ち絵イラスト　山田絵工房様"));
        textList.add(new Text(139, "BGM　東京アクティブNEETs様"));
        textList.add(new Text(140f, "　　『LEGEND of MARISA』"));
        textList.add(new Text(141f, "　　『LEGEND of MARISA plus』"));
        textList.add(new Text(144, "花札イラスト　さくらもち"));
        textList.add(new Text(147.5f, "プログラミング　さくらもち"));
        textList.add(new Text(151, "キャラクターチップ"));
        textList.add(new Text(152, "           佐藤はなこ様"));
        textList.add(new Text(154.5f, "演出・効果　さくらもち"));
        textList.add(new Text(158, "ゲームデザイン　さくらもち"));
        textList.add(new Text(161.5f, "デバッグ"));
        textList.add(new Text(162.5f, "           たかはし様"));
        textList.add(new Text(163.5f, "           すずき様"));
        textList.add(new Text(164.5f, "           いとう様"));
        textList.add(new Text(165.5f, "           さくらもち"));
        textList.add(new Text(169f, "製作　みかん（Mikan）"));
        textList.add(new Text(170f, "東方恋々少女製作委員会"));
        textList.add(new Text(171f, "東方恋々少女製作準備委員会"));


        //キャラクター
        pictureList.add(new Picture(0.5f, 5, 240, 400, "enclosure/image/character/Rumia/tachie.png","STAGE:1", 200, 600, "ルーミア", 185, 650));//ルーミア
        // Each picture starts 5 s after the previous one and lasts 5 s, so one fades out as the
        // next fades in. The arguments are start, duration, image centre, path, stage label with
        // its position, and name with its position.
        pictureList.add(new Picture(5.5f, 5, 240, 400, "enclosure/image/character/Cirno/tachie.png", "STAGE:2", 200, 600, "チルノ", 200, 650));//チルノ
        pictureList.add(new Picture(10.5f, 5, 240, 400, "enclosure/image/character/Chen/tachie.png", "STAGE:3", 200, 600, "橙", 200, 650));//橙
        pictureList.add(new Picture(15.5f, 5, 240, 400, "enclosure/image/character/Udongein/tachie.png","STAGE:4", 200, 600, "鈴仙・優曇華院・イナバ", 185, 650));//鈴仙
        pictureList.add(new Picture(20.5f, 5, 240, 400, "enclosure/image/character/Mystia/tachie.png", "STAGE:5", 200, 600, "ミスティア・ローレライ", 185, 650));//ミスティア
        pictureList.add(new Picture(25.5f, 5, 240, 400, "enclosure/image/character/Komachi/tachie.png", "STAGE:6", 200, 600, "小野塚 小町", 170, 650));//小町
        pictureList.add( new Picture(30.5f, 5, 240, 400, "enclosure/image/character/Meirin/tachie.png", "STAGE:7", 200, 630, "紅 美鈴", 200, 680));//美鈴
        pictureList.add(new Picture(35.5f, 5, 240, 400, "enclosure/image/character/Patchouli/tachie.png", "STAGE:8", 200, 600, "パチュリー・ノーレッジ", 160, 650));//パチュリー

        pictureList.add(new Picture(40.5f, 5, 240, 400, "enclosure/image/character/Medicine/tachie.png", "STAGE:9", 200, 600, "メディスン・メランコリー", 160, 650));//メディスン

        pictureList.add(new Picture(45.5f, 5, 240, 400, "enclosure/image/character/Sakuya/tachie.png", "STAGE:10", 195, 620, "十六夜 咲夜", 170, 670));//咲夜

        pictureList.add(new Picture(50.5f, 5, 240, 400, "enclosure/image/character/Momiji/tachie.png", "STAGE:11", 195, 600, "犬走 椛", 200, 650));//椛

        pictureList.add(new Picture(55.5f, 5, 240, 400, "enclosure/image/character/Utsuho/tachie.png", "STAGE:12", 195, 670, "霊烏路 空", 180, 720));//空

        pictureList.add(new Picture(60.5f, 5, 240, 400, "enclosure/image/character/Aya/tachie.png", "STAGE:13", 195, 600, "射命丸 文", 180, 650));//文

        pictureList.add(new Picture(65.5f, 5, 240, 400, "enclosure/image/character/Ran/tachie.png", "STAGE:14", 195, 640, "八雲 藍", 200, 690));//藍

        pictureList.add(new Picture(70.5f, 5, 240, 400, "enclosure/image/character/Yukari/tachie.png","STAGE:15", 195, 600, "八雲 紫", 200, 650));//紫

        pictureList.add(new Picture(75.5f, 5, 240, 400, "enclosure/image/character/Youmu/tachie.png","STAGE:16", 195, 640, "魂魄 妖夢", 180, 690));//妖夢

        pictureList.add(new Picture(80.5f, 5, 240, 400, "enclosure/image/character/Yuyuko/tachie.png","STAGE:17", 195, 620, "西行寺 幽々子", 165, 670));//幽々子

        pictureList.add(new Picture(85.5f, 5, 240, 400, "enclosure/image/character/Suika/tachie.png","STAGE:18", 195, 620, "伊吹 萃香", 180, 670));//萃香

        pictureList.add(new Picture(90.5f, 5, 240, 400, "enclosure/image/character/Iku/tachie.png","STAGE:19", 195, 650, "永江 衣玖", 180, 700));//衣玖

        pictureList.add(new Picture(95.5f, 5, 240, 400, "enclosure/image/character/Tenshi/tachie.png","STAGE:20", 195, 600, "比那名居 天子", 165, 650));//天子

        pictureList.add(new Picture(100.5f, 5, 240, 400, "enclosure/image/character/Sanae/tachie.png","STAGE:21", 195, 620, "東風谷 早苗", 170, 670));//早苗

        pictureList.add(new Picture(105.5f, 5, 240, 400, "enclosure/image/character/Reimu/tachie.png","STAGE:22", 195, 600, "博麗 霊夢", 180, 650));//霊夢

        pictureList.add(new Picture(110.5f, 5, 240, 400, "enclosure/image/character/Remilia/tachie.png","STAGE:S・FINAL", 160, 600, "レミリア・スカーレット", 110, 650));//レミリア

        pictureList.add(new Picture(115.5f, 5, 240, 400, "enclosure/image/character/Suwako/tachie.png","STAGE:EXTRA", 160, 600, "洩矢 諏訪子", 160, 650));//諏訪子

        // The last picture ends at 125.5 s, the same moment present switches to the background.
        pictureList.add(new Picture(120.5f, 5, 240, 400, "enclosure/image/character/Flandre/tachie.png","STAGE:FINAL", 160, 620, "フランドール・スカーレット", 70, 670));//フランドール
    }

    private void updateWorld(float currentTime, float deltaTime) {
        // Each picture loads its own pixmap here, on the first frame inside its time window.
        int len = pictureList.size();
        for (int i = 0; i < len; i++) {
            Picture photo = pictureList.get(i);
            photo.update(currentTime, deltaTime);
        }

        len = textList.size();
        for (int i = 0; i < len; i++) {
            textList.get(i).update(currentTime, deltaTime);
        }

        len = flashList.size();
        for (int i = 0; i < len; i++) {
            flashList.get(i).update(currentTime, deltaTime);
        }

    }

    @Override
    public void update(float deltaTime) {
        total += deltaTime;
        // The returned touch and key events are discarded, so input has no effect on the roll.
        game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();//キーイベント取得

        updateWorld(total, deltaTime);

        // At 194 s the roll ends: the main menu is shown, even if the second flash (192 s to
        // 196.5 s) has not finished.
        if(total >= 194){
            game.setScreen(new MainMenuScreen(game));
        }
    }

    /**
     * Drawing order matters here. Each picture's fade overlay covers what was drawn before it,
     * texts come afterwards so those overlays do not cover them, and flashes come last so they
     * cover the whole frame.
     */
    private void drawWorld(Graphics g, float deltaTime) {
        int len = pictureList.size();
        for (int i = 0; i < len; i++) {
            Picture photo = pictureList.get(i);
            photo.drawPicture(total);
        }

        len = textList.size();
        for (int i = 0; i < len; i++) {
            Text text = textList.get(i);
            // Only lines whose window has opened are drawn. Because f is never reset, a line stays
            // drawn after it passes the top of the screen.
            if (text.f) {
                g.drawText(text.str, 50, (int)text.y, 25, -1, true, 1, 0xff000000);
            }
        }

        len = flashList.size();
        for (int i = 0; i < len; i++) {
            flashList.get(i).drawFlash(total);
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(0xff000000);
        // Before 125.5 s the screen stays black behind the pictures. After that, the background is
        // drawn and then dimmed by a black overlay built with 127 in the first slot, the slot
        // where the fades pass their alpha.
        if(total > 125.5f){
            g.drawCenterPixmap(back, 240, 400);
            g.clear(g.getColor(127, 0, 0, 0));
        }
        drawWorld(g, deltaTime);
    }

    @Override
    public void pause() {
        // The size check guards against a call after dispose has cleared the list.
        if (musicList.size()>0){
            musicList.get(0).stop();
        }
    }

    @Override
    public void resume() {
        if (musicList.size()>0){
            musicList.get(0).play();
        }
    }

    @Override
    public void dispose() {
        // Pictures that never reached their start time still have a null p, which is why the loop
        // below checks it.
        back.dispose();
        for (Picture picture : pictureList) {
            if (picture.p != null) picture.p.dispose();
        }
        // Settings are saved on every dispose of this screen, before the audio is released.
        Setting.save(game.getFileIO());

        int size = soundList.size();
        for(int i = 0; i < size; i++){
            soundList.get(i).dispose();
        }
        soundList.clear();

        size = musicList.size();
        for(int i = 0; i < size; i++){
            musicList.get(i).dispose();
        }
        musicList.clear();
    }

    /**
     * A credit line that begins scrolling upward once its start time has passed.
     */
    public class Text{
        public static final float SPEED = 45;
        public float t = 0;
        /**
         * Starting height. At 45 px/s a line reaches y 0 about 830 / 45 ≈ 18.4 s after it appears.
         */
        public float y = 830;
        public String str = "";
        public boolean f = false;

        public Text(float startTime, String text){
            this.t = startTime;
            this.str = text;
            f =false;
        }

        public void update(float currentTime, float deltaTime){
            // The 20 s window only controls when f first turns on. Since f is latched, a line that
            // has started keeps scrolling after the window ends.
            if(t < currentTime && t+20 > currentTime) {
                f = true;
            }

            if (f) {
                // Example: a line started at 125 s is at about 830 − 45 × 5 = 605 at 130 s.
                y -= SPEED * deltaTime;
            }
        }
    }


    /**
     * One character card (portrait, stage label and name), shown for disp seconds from t, with a
     * one-second fade at each end.
     */
    public class Picture{
        public Pixmap p;
        public float t = 0, disp = 0;
        public int px = 0, py = 0;
        public String path = "";
        public String stage = "";
        public int sx = 0, sy = 0;
        public String name = "";
        public int nx = 0, ny = 0;
        public boolean f = false;
        /**
         * Visibility from 0 to 255. The draw darkens the screen by 255 − alpha, so 255 means the
         * card is fully shown.
         */
        public int alpha = 255;

        public Picture(float startTime, float duration, int cX, int cY, String path, String stage, int sX, int sY, String name, int nX, int nY){
            this.t = startTime;
            this.disp = duration;
            px = cX;
            py = cY;
            this.path = path;
            this.stage = stage;
            sx = sX;
            sy = sY;
            this.name = name;
            nx = nX;
            ny = nY;
            f = false;
        }

        public void update(float currentTime, float deltaTime){
            // The !f check makes the pixmap load only once, on the first frame inside the window.
            if(t < currentTime && t + disp > currentTime && !f) {
                f = true;
                p = game.getGraphics().newPixmap(path, Graphics.PixmapFormat.ARGB4444);
            }
            //最初と最後の1秒はフェード
            if(f) {
                // Example with t = 0.5 and disp = 5: at 0.75 s alpha = 0.25 × 255 = 63, so the
                // overlay darkens by 192. At 5.2 s, with 0.8 s left, alpha = 204.
                if (currentTime - t > 0 && currentTime - t < 1) {
                    alpha = (int) ((currentTime - t) / 1.0f * 255);
                } else if (t + disp - currentTime > 0 && t + disp - currentTime < 1) {
                    alpha = (int) ((t + disp - currentTime) / 1.0f * 255);
                } else {
                    alpha = 255;
                }
            }

            // Once the window has passed, f turns off so drawPicture stops drawing the card.
            if(t + disp < currentTime){
                f = false;
            }

            if(t + disp + 0.1 < currentTime){
                p.dispose();
            }
        }

        public void drawPicture(float currentTime){

            if(f) {
                Graphics g = game.getGraphics();
                g.drawCenterPixmap(p, px, py);
                // Stage and name are centred at x 240, each at its own height, sy and ny.
                g.drawCenterText(stage, 240, sy, 30, -1);
                g.drawCenterText(name, 240, ny, 30, -1);
                // The overlay spans the whole screen drawn so far, so fading a card also fades the
                // background beneath it.
                g.clear(g.getColor(255 - alpha, 0, 0, 0));
            }
        }
    }

    /**
     * A full-screen white overlay with the same one-second fade-in and fade-out as Picture.
     */
    public class Flash{
        public float t = 0, disp = 0;
        public int alpha = 255;
        public boolean f = false;

        public Flash(float startTime, float duration){
            this.t = startTime;
            this.disp = duration;
        }

        public void update(float currentTime, float deltaTime){
            // Unlike Text and Picture, f is recomputed every frame, so the flash switches off by
            // itself when its window ends.
            f = (t < currentTime && t + disp > currentTime);

            if(f) {
                if (currentTime - t > 0 && currentTime - t < 1) {
                    // Example for the flash at 124 s lasting 2.5 s: alpha is 127 at 124.5 s, 255
                    // from 125 s to 125.5 s, and 0.5 × 255 = 127 again at 126 s.
                    alpha = (int) ((currentTime - t) / 1.0f * 255);
                } else if (t + disp - currentTime > 0 && t + disp - currentTime < 1) {
                    alpha = (int) ((t + disp - currentTime) / 1.0f * 255);
                } else {
                    alpha = 255;
                }
            }
        }

        public void drawFlash(float currentTime){

            if(f) {
                Graphics g = game.getGraphics();
                g.clear(g.getColor(alpha, 255, 255, 255));
            }
        }
    }
}
