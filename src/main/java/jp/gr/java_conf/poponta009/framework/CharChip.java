/*
 * Declares a chip image that Graphics loads through newCharChip and draws through drawCharChip or
 * drawCenterCharChip; alongside pixel, clear and resize edits it takes a direction plus draw and
 * random flags, and reports its format and size.
 */
package jp.gr.java_conf.poponta009.framework;

import android.graphics.Bitmap;

public interface CharChip {

	void dispose();

	CharChip clear(float transparency);

	CharChip clear(int offset, Pixmap newPixmap);
	
	CharChip resize(float scalePercentWidth, float scalePercentHeight);

	public void modifyOnePixelByIndex(int index, int oneColor, float transparency);

	/**
	 * 方向設定
	 * @param direction
	 */
	void setDirection(int direction);
	
	/**
	 * 動作設定
	 * @param isDraw
	 */
	void setDrawStatus(boolean isDraw);
	
	/**
	 * ランダム状態設定
	 */
	void setRandomStatus(boolean isRandom);

	Graphics.PixmapFormat getFormat();

	Bitmap getBitmap(float scalePercent);

	int getHeight();

	int getWidth();

}
