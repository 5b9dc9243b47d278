/*
 * Declares an image that Graphics loads through newEmotionChip, with an extra offset, and draws
 * through drawEmotionChip or drawCenterEmotionChip; setNo and setDelta pass it an int and a float.
 */
package jp.gr.java_conf.poponta009.framework;

import android.graphics.Bitmap;

public interface EmotionChip {
	void dispose();

	EmotionChip clear(float transparency);

	EmotionChip clear(int offset, Pixmap Pixmap);

	EmotionChip resize(float scalePercentWidth, float scalePercentHeight);

	public void modifyOnePixelByIndex(int index, int oneColor, float transparency);

	void setNo(int n);

	void setDelta(float delta);
	
	Graphics.PixmapFormat getFormat();

	Bitmap getBitmap();

	int getHeight();

	int getWidth();
}
