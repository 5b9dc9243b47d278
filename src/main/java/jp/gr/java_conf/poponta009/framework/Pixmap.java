/*
 * Declares a loaded image that Graphics creates through newPixmap and draws through its Pixmap
 * calls; besides the edits it shares with CharChip, setErase takes a float array and a rectangle.
 */
package jp.gr.java_conf.poponta009.framework;

import android.graphics.Bitmap;

public interface Pixmap {
	public void dispose();
	public Pixmap clear(float transparency);
	public Pixmap clear(int offset, Pixmap newPixmap);
	public Pixmap resize(float scalePercentWidth,float scalePercentHeight);
	public void modifyOnePixelByIndex(int index, int oneColor, float transparency);
	public Graphics.PixmapFormat getFormat();
	public Bitmap getBitmap();
	public void setErase(float[] eff, int x, int y, int sizeX, int sizeY);
	public int getHeight();
	public int getWidth();
}
