/*
 * Declares the drawing surface the framework renders through. The new* factories load a file into
 * a Pixmap, CharChip or EmotionChip in a chosen PixmapFormat, and the draw calls place those
 * images, text, rectangles, arcs and polygons at int pixel positions. Anchored variants such as
 * drawCenterPixmap or drawCenterBottomPixmap name which point of the image (x, y) marks. Text
 * comes left-, center- or right-aligned, in overloads that add border, shadow, transparency, glow,
 * blur and gradient settings. Polygons arrive as LPointXY lists, the same type LPointXY's geometry
 * helpers work on, and getColor builds one int color code from r, g, b and a.
 */
package jp.gr.java_conf.poponta009.framework;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Graphicsインターフェース
 */
public interface Graphics {

    /** 
     * 画像のフォーマット
     */
	public enum PixmapFormat {
        /**
         * Passed to newPixmap, newCharChip and newEmotionChip and reported back by each image's
         * getFormat. ARGB8888 keeps 8 bits for each of alpha, red, green and blue; ARGB4444 halves
         * that to 4 bits each, and RGB565 drops alpha to give red 5, green 6 and blue 5 bits, so
         * of the three only ARGB8888 and ARGB4444 can carry transparency.
         */
        ARGB8888, // 32bit色
	        ARGB4444, // 16bit色
	        RGB565, // 16bit色
    }

    /**
     * 画像の読み込み
     */
    public CharChip newCharChip(String fileName, PixmapFormat format, int width, int height);

    /**
     * Takes the same file, format and size arguments as newCharChip plus an int offset;
     * EmotionChip.clear and Pixmap.clear likewise pair an int offset with a Pixmap.
     */
    public EmotionChip newEmotionChip(String fileName, PixmapFormat format, int width, int height, int offset);

    /**
     * 画像の読み込み
     */
    public Pixmap newPixmap(String fileName, PixmapFormat format);

    /**
     * 画像のクリア(ARGB指定)
     */
    public void clear(int color, int alpha);

    /**
     * 画像のクリア(ARGB指定)
     */
    public void clear(int left, int top, int right, int bottom, int color, int alpha);

    /**
     * 画像のクリア(ARGB指定)
     */
    public void clearCenter(int centerX, int centerY, int left, int top, int color, int alpha);
    
    /**
     * 画像のクリア
     */
    public void clear(int color);

    /**
     * ピクセル描画 *
     */
    public void drawPixel(int x, int y, int color, int alpha);

    /**
     * 線描画
     */
    public void drawLine(int x, int y, int x2, int y2, int color);

    /**
     * 四角描画
     */
    public void drawRect(int x, int y, int width, int height, int color, Paint.Style shape);

   /**
    * 円を描画(指定色)
    */
    public void drawfillArc(int x, int y, int width, int height, int startAngle, int sweepAngle, int color, Paint.Style shape);
    
    /**
    * 四角い円の描画
    */
    public void drawRoundRect(RectF rect, int x, int y, Paint.Style shape);
    
    /**
     * 中央下の位置で画像を描画(固定指定)
     */
    public void drawCenterBottomPixmap(Pixmap pixmap, int x, int y);
    
    /**
     * 左下の位置で画像を描画(固定指定)
     */
    public void drawLeftBottomPixmap(Pixmap pixmap, int x, int y);
    
    /**
     * 右下の位置で画像を描画(固定指定)
     */
    public void drawRightBottomPixmap(Pixmap pixmap, int x, int y);
    
    /**
     * 中央の位置で画像を描画(固定指定)
     */
    public void drawCenterPixmap(Pixmap pixmap, int x, int y);
    
    /**
     * 中央の位置でボックスに収まる画像を指定位置を中心に描画(固定指定)
     */
    public void drawCenterInBoxPixmap(Pixmap pixmap, int x, int y);
    
    /**
     * 文字を描画(中央の位置で、グラデーション指定)
     */
    public void drawCenterText(String str, int x, int y, int size, int color, boolean borderFlag, int shadowPoint,
    int lightStep, boolean glowFlag, int glowColor, int glowSize, boolean blur, int blurcolor, int alphalevel);
    
    /**
     * 文字を描画(中央の位置で)
     */
    public void drawCenterText(String str, int x, int y, int size, int color, boolean borderFlag, int shadowPoint, int transparency);    
    
    /**
     * 文字を描画(中央の位置で)
     */
    public void drawCenterText(String str, int x, int y, int size, int color);
    
    /**
     * 文字を描画(左に描画)
     */
    public void drawText(String str, int x, int y, int size, int color);
    
    /**
     * 文字を描画(左に描画、Paint指定)
     */
    public void drawText(String str, int x, int y, int size, int color, Paint paint);
    
    /**
     * 文字を描画(左に描画)
     */
    public void drawText(String str, int x, int y, int size, int color, boolean borderFlag, int shadowPoint, int transparency);    
    
    /**
     * 文字を描画(左に描画、グラデーション指定)
     */
    public void drawText(String str, int x, int y, int size, int color, boolean borderFlag, int shadowPoint,
    int lightStep, boolean glowFlag, int glowColor, int glowSize, boolean blur, int blurcolor, int alphalevel);
    
    /**
     * 文字を描画(右に描画)
     */
    public void drawRightText(String str, int x, int y, int size, int color);
    
    /**
     * 文字を描画(右に描画)
     */
    public void drawRightText(String str, int x, int y, int size, int color, boolean borderFlag, int shadowPoint, int transparency);
    
    /**
     * 文字を描画(右に描画、グラデーション指定)
     */
    public void drawRightText(String str, int x, int y, int size, int color, boolean borderFlag, int shadowPoint,
    int lightStep, boolean glowFlag, int glowColor, int glowSize, boolean blur, int blurcolor, int alphalevel);
    
    /**
     * 画像を描画
     */
    public void drawPixmap(Pixmap Pixmap, int x, int y, int srcX, int srcY, int width, int height);

    /**
     * 画像を描画
     */
    public void drawPixmap(Pixmap Pixmap, int x, int y);

    /**
     * 画像を描画(中央の位置で描画)
     */
    public void drawCenterCharChip(CharChip CharChip, float transparency, int x, int y);
    
    /**
     * 画像を描画
     */
    public void drawCharChip(CharChip CharChip, float transparency, int x, int y);

    /**
     * 画像を描画(中央の位置で描画)
     */
    public void drawCenterEmotionChip(EmotionChip EmotionChip, int x, int y);
    
    /**
     * 画像を描画
     */
    public void drawEmotionChip(EmotionChip EmotionChip, int x, int y);

    /**
     * ポリゴンを描画
     */
    public void drawPolygonal(List<LPointXY> points, int SurfaceColorID);

    /**
     * ポリゴンを描画
     */
    public void drawPolygon(List<LPointXY> points, int color, Paint.Style style);

    /**
     * 画像のリサイズ
     */
    public void scale(float scaleX, float scaleY);

    /**
     * RGBAからカラーコードを取得
     */
    public int getColor(int r, int g, int b, int a);

    /**
     * カラーコードを50%透過色に変換
     */
    public int getHalfColor(int color);

    /**
     * 画像の幅を取得
     */
    public int getWidth();

    /**
     * 画像の高さを取得
     */
    public int getHeight();
    
    /**
     * Paintの設定
     */
    public void setPaint(Paint mPaint);
    
    /**
     * Bitmapのリセット
     */
    public void resetBitmap();
    
    /**
     * ビットマップの取得
     */
    public Bitmap getBitmap();
    
    /**
     * フォントの設定
     */
    public void setTypeface(String typeFaceFront);
    
}
