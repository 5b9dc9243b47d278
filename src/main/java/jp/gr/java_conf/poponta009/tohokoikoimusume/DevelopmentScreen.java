/*
 * Debug screen that lets a tap overwrite saved game progress held in Setting and then persist it.
 * Each frame, update hands the touch list to updateMomiji, which tests every lifted touch against
 * fixed rectangles and writes Setting.stage and stageFlag, MARISA's rank, the experience of MARISA
 * and ALICE, circumference or lose, or switches to MainMenuScreen. present draws the same
 * rectangles with labels through drawMomijiUI, so hit boxes and drawn boxes share coordinates and
 * must be edited together. Setting.save runs on pause and dispose, which is where the changed
 * values are written out.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import android.graphics.Paint;

import java.util.Arrays;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Game;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Input;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Screen;

/**
 * Layout shared by input and drawing: every box is 210 wide and 35 tall, the left column at x 30
 * and the right at x 270, with row k's top at 10 + 30k, so vertically neighbouring boxes overlap
 * by 5 pixels.
 */
public class DevelopmentScreen extends Screen {
	/**
	 * Sum of the deltaTime values received by drawMomijiUI, kept apart from totalTime, which
	 * update sums.
	 */
	float startTime = 0;

	/**
	 * Sum of the deltaTime values passed to update.
	 */
	float totalTime = 0.0f;

	int cardopen = 0;

	int login = 0;

	public DevelopmentScreen(Game game) {
		super(game);
		// The typeface is set once at construction rather than on every present call.
		game.getGraphics().setTypeface("enclosure/setup/TanukiMagic.ttf");
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and the returned list is dropped; this screen reacts only to
		// touches.
		game.getInput().getKeyEvents();
		updateMomiji(touchEvents);
	}

	/**
	 * Only TOUCH_UP events act. Every rectangle is tested with no else between them, so one
	 * touch can change several fields.
	 */
	private void updateMomiji(List<Input.TouchEvent> touchEvents) {
		// The size is read once, and events are handled in list order, so if two taps arrive in
		// one frame the later tap's writes are the ones left.
		for (int i = 0, l = touchEvents.size(); i < l; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Down and drag events are skipped, so a press counts only when the finger lifts, and
			// the lift point decides which box is hit.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (LPointXY.inBounds(event.x, event.y, 30, 10, 210, 35)) {
					// Stage 0 leaves every flag false.
					Setting.stage = 0;
					Arrays.fill(Setting.stageFlag, false);
				}
				// This box spans y 40 to 75 and the one above spans 10 to 45; depending on how
				// inBounds treats edges, a tap in the shared band can match both, and because this
				// test runs later its stage 1 write is the one that remains.
				if (LPointXY.inBounds(event.x, event.y, 30, 40, 210, 35)) {
					Setting.stage = 1;
					Arrays.fill(Setting.stageFlag, false);
					// The loop stops at j == k, so flags 0 to k-1 become true: for stage 3 it sets
					// indices 0, 1 and 2 and breaks at 3. The bound of 32 is never reached because
					// k is at most 24, so stageFlag needs at least 24 entries.
					for (int j = 0; j < 32; j++) {
						if (j == 1) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 70, 210, 35)) {
					Setting.stage = 2;
					// Clearing before the loop matters: without it, choosing a lower stage after a
					// higher one would leave the higher stage's extra flags set.
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 2) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 100, 210, 35)) {
					Setting.stage = 3;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 3) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 130, 210, 35)) {
					Setting.stage = 4;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 4) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 160, 210, 35)) {
					Setting.stage = 5;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 5) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 190, 210, 35)) {
					Setting.stage = 6;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 6) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 220, 210, 35)) {
					Setting.stage = 7;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 7) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 250, 210, 35)) {
					Setting.stage = 8;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 8) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 280, 210, 35)) {
					Setting.stage = 9;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 9) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 310, 210, 35)) {
					Setting.stage = 10;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 10) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 340, 210, 35)) {
					Setting.stage = 11;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 11) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 370, 210, 35)) {
					Setting.stage = 12;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 12) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 400, 210, 35)) {
					Setting.stage = 13;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 13) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 430, 210, 35)) {
					Setting.stage = 14;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 14) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 460, 210, 35)) {
					Setting.stage = 15;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 15) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 490, 210, 35)) {
					Setting.stage = 16;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 16) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 520, 210, 35)) {
					Setting.stage = 17;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 17) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 550, 210, 35)) {
					Setting.stage = 18;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 18) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 580, 210, 35)) {
					Setting.stage = 19;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 19) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 610, 210, 35)) {
					Setting.stage = 20;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 20) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 640, 210, 35)) {
					Setting.stage = 21;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 21) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 670, 210, 35)) {
					Setting.stage = 22;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 22) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 700, 210, 35)) {
					Setting.stage = 23;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 23) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}
				if (LPointXY.inBounds(event.x, event.y, 30, 730, 210, 35)) {
					Setting.stage = 24;
					Arrays.fill(Setting.stageFlag, false);
					for (int j = 0; j < 32; j++) {
						if (j == 24) {
							break;
						}
						Setting.stageFlag[j] = true;
					}
				}

				// First ten rows of the right column set MARISA's rank only, from 0 in the top box
				// to 9 in the tenth.
				if (LPointXY.inBounds(event.x, event.y, 270, 10, 210, 35)) {
					Setting.rank[Setting.MARISA] = 0;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 40, 210, 35)) {
					Setting.rank[Setting.MARISA] = 1;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 70, 210, 35)) {
					Setting.rank[Setting.MARISA] = 2;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 100, 210, 35)) {
					Setting.rank[Setting.MARISA] = 3;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 130, 210, 35)) {
					Setting.rank[Setting.MARISA] = 4;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 160, 210, 35)) {
					Setting.rank[Setting.MARISA] = 5;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 190, 210, 35)) {
					Setting.rank[Setting.MARISA] = 6;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 220, 210, 35)) {
					Setting.rank[Setting.MARISA] = 7;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 250, 210, 35)) {
					Setting.rank[Setting.MARISA] = 8;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 280, 210, 35)) {
					Setting.rank[Setting.MARISA] = 9;
				}

				// Seven rows, drawn with labels from VERYEASY to PHANTASM, all run the same two
				// assignments, so any of them sets both MARISA's and ALICE's experience to 100000
				// and the label chosen changes nothing.
				if (LPointXY.inBounds(event.x, event.y, 270, 340, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 370, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 400, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 430, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 460, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 490, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 520, 210, 35)) {
					Setting.experience[Setting.MARISA] = 100000;
					Setting.experience[Setting.ALICE] = 100000;
				}

				// circumference takes 0, 1 or 2 from the boxes labelled RD0 to RD2. The RD2 box (y
				// 640 to 675) overlaps the LOSE15 box (y 670 to 705), so a tap in that band can
				// set both circumference and lose.
				if (LPointXY.inBounds(event.x, event.y, 270, 580, 210, 35)) {
					Setting.circumference = 0;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 610, 210, 35)) {
					Setting.circumference = 1;
				}
				if (LPointXY.inBounds(event.x, event.y, 270, 640, 210, 35)) {
					Setting.circumference = 2;
				}

				if (LPointXY.inBounds(event.x, event.y, 270, 670, 210, 35)) {
					Setting.lose = 15;
				}
				// The right-column row at y 700 has neither a box nor a handler, so the back box
				// sits one row lower. setScreen is called inside the loop, and the remaining
				// events in this list are still tested after it.
				if (LPointXY.inBounds(event.x, event.y, 270, 730, 210, 35)) {
					game.setScreen(new MainMenuScreen(game));
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		drawMomijiUI(deltaTime);
	}

	/**
	 * Draws every box the touch handler tests, each with a size-30 label whose baseline is 30
	 * below the box top, so text sits near the bottom of its box. Colors are ARGB ints: opaque
	 * black background, red text and a white outline.
	 */
	private void drawMomijiUI(float deltaTime) {
		startTime += deltaTime;
		Graphics graphics = game.getGraphics();

		// The boxes are stroked as outlines only, so clearing first keeps the previous frame from
		// showing through.
		graphics.clear(0xff000000);

		// Label 01 belongs to stage 0; every left-column label runs one ahead of the stage value
		// its tap writes, ending at 25 for stage 24.
		graphics.drawText("01:ルーミア", 30, 40, 30, 0xffff0000);
		graphics.drawRect(30, 10, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("02:チルノ", 30, 70, 30, 0xffff0000);
		graphics.drawRect(30, 40, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("03:橙", 30, 100, 30, 0xffff0000);
		graphics.drawRect(30, 70, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("04:うどんげ", 30, 130, 30, 0xffff0000);
		graphics.drawRect(30, 100, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("05:みすちー", 30, 160, 30, 0xffff0000);
		graphics.drawRect(30, 130, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("06:小町", 30, 190, 30, 0xffff0000);
		graphics.drawRect(30, 160, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("07:美鈴", 30, 220, 30, 0xffff0000);
		graphics.drawRect(30, 190, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("08:パチュリー", 30, 250, 30, 0xffff0000);
		graphics.drawRect(30, 220, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("09:めでぃー", 30, 280, 30, 0xffff0000);
		graphics.drawRect(30, 250, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("10:咲夜", 30, 310, 30, 0xffff0000);
		graphics.drawRect(30, 280, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("11:犬走　椛", 30, 340, 30, 0xffff0000);
		graphics.drawRect(30, 310, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("12:うつほ", 30, 370, 30, 0xffff0000);
		graphics.drawRect(30, 340, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("13:あやや", 30, 400, 30, 0xffff0000);
		graphics.drawRect(30, 370, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("14:八雲　藍", 30, 430, 30, 0xffff0000);
		graphics.drawRect(30, 400, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("15:八雲　紫", 30, 460, 30, 0xffff0000);
		graphics.drawRect(30, 430, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("16:妖夢", 30, 490, 30, 0xffff0000);
		graphics.drawRect(30, 460, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("17:幽々子", 30, 520, 30, 0xffff0000);
		graphics.drawRect(30, 490, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("18:萃香", 30, 550, 30, 0xffff0000);
		graphics.drawRect(30, 520, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("19:衣玖", 30, 580, 30, 0xffff0000);
		graphics.drawRect(30, 550, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("20:天子", 30, 610, 30, 0xffff0000);
		graphics.drawRect(30, 580, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("21:早苗", 30, 640, 30, 0xffff0000);
		graphics.drawRect(30, 610, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("22:霊夢", 30, 670, 30, 0xffff0000);
		graphics.drawRect(30, 640, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("23:レミリア", 30, 700, 30, 0xffff0000);
		graphics.drawRect(30, 670, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("24:諏訪子", 30, 730, 30, 0xffff0000);
		graphics.drawRect(30, 700, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("25:フランドール", 30, 760, 30, 0xffff0000);
		graphics.drawRect(30, 730, 210, 35, 0xffffffff, Paint.Style.STROKE);

		// Rank labels F down to S match the rank values 0 to 9 written by the same rows in
		// updateMomiji.
		graphics.drawText("F", 270, 40, 30, 0xffff0000);
		graphics.drawRect(270, 10, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("E", 270, 70, 30, 0xffff0000);
		graphics.drawRect(270, 40, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("D", 270, 100, 30, 0xffff0000);
		graphics.drawRect(270, 70, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("C", 270, 130, 30, 0xffff0000);
		graphics.drawRect(270, 100, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("B", 270, 160, 30, 0xffff0000);
		graphics.drawRect(270, 130, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("A", 270, 190, 30, 0xffff0000);
		graphics.drawRect(270, 160, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("AA", 270, 220, 30, 0xffff0000);
		graphics.drawRect(270, 190, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("AAA", 270, 250, 30, 0xffff0000);
		graphics.drawRect(270, 220, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("AAA+", 270, 280, 30, 0xffff0000);
		graphics.drawRect(270, 250, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("S", 270, 310, 30, 0xffff0000);
		graphics.drawRect(270, 280, 210, 35, 0xffffffff, Paint.Style.STROKE);

		graphics.drawText("VERYEASY", 270, 370, 30, 0xffff0000);
		graphics.drawRect(270, 340, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("EASY", 270, 400, 30, 0xffff0000);
		graphics.drawRect(270, 370, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("NORMAL", 270, 430, 30, 0xffff0000);
		graphics.drawRect(270, 400, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("EXTRA", 270, 460, 30, 0xffff0000);
		graphics.drawRect(270, 430, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("HARD", 270, 490, 30, 0xffff0000);
		graphics.drawRect(270, 460, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("LUNATIC", 270, 520, 30, 0xffff0000);
		graphics.drawRect(270, 490, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("PHANTASM", 270, 550, 30, 0xffff0000);
		graphics.drawRect(270, 520, 210, 35, 0xffffffff, Paint.Style.STROKE);

		graphics.drawText("RD0", 270, 610, 30, 0xffff0000);
		graphics.drawRect(270, 580, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("RD1", 270, 640, 30, 0xffff0000);
		graphics.drawRect(270, 610, 210, 35, 0xffffffff, Paint.Style.STROKE);
		graphics.drawText("RD2", 270, 670, 30, 0xffff0000);
		graphics.drawRect(270, 640, 210, 35, 0xffffffff, Paint.Style.STROKE);

		graphics.drawText("LOSE15", 270, 700, 30, 0xffff0000);
		graphics.drawRect(270, 670, 210, 35, 0xffffffff, Paint.Style.STROKE);
		// Back button; its box matches the test that opens MainMenuScreen.
		graphics.drawText("戻る", 270, 760, 30, 0xffff0000);
		graphics.drawRect(270, 730, 210, 35, 0xffffffff, Paint.Style.STROKE);
	}

	@Override
	public void pause() {
		// Taps only change Setting's fields in memory; this save and the one in dispose are what
		// write them through the game's FileIO.
		Setting.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Same save as in pause, so edits are written even when dispose runs without a pause
		// before it.
		Setting.save(game.getFileIO());
	}
}
