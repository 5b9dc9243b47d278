/*
 * Implements the Graphics interface by drawing into a private mutable ARGB_8888 copy of the bitmap
 * handed to the constructor, through one Canvas, and loads image assets into Pixmap, CharChip and
 * EmotionChip wrappers. Many drawing methods set color, style, text size or alignment on one
 * shared Paint and leave those settings in place, so each call sets whatever it depends on. The
 * drawn surface is exposed through getBitmap, and resetBitmap restores it from a second copy taken
 * at construction. getColor and getHalfColor pack and darken ARGB ints.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.CharChip;
import jp.gr.java_conf.poponta009.framework.EmotionChip;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.LPointXY;
import jp.gr.java_conf.poponta009.framework.Pixmap;

public class AndroidGraphics implements Graphics {
	/**
	 * Source for bitmaps and fonts; every loader and setTypeface reads through it.
	 */
	AssetManager assets;
	/**
	 * Surface that all canvas drawing lands on; getWidth and getHeight report its size.
	 */
	Bitmap frameBuffer = null;
	/**
	 * Untouched snapshot of the starting image; resetBitmap copies from it and never draws into
	 * it.
	 */
	Bitmap backUpFrameBuffer = null;
	/**
	 * Always wraps the current frameBuffer; it must be rebuilt whenever frameBuffer is replaced.
	 */
	Canvas canvas;
	/**
	 * Shared drawing state; settings made by one call persist into the next unless overwritten.
	 */
	Paint paint;
	/**
	 * Scratch rectangles reused by the cropping drawPixmap, so each call overwrites the previous
	 * values.
	 */
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	/**
	 * Scratch bounds reused by drawfillArc.
	 */
	RectF rectf = new RectF();


	/**
	 * Both buffers are mutable copies, so drawing never alters the caller's bitmap and the backup
	 * keeps the original pixels for resetBitmap.
	 */
	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer.copy(Config.ARGB_8888, true); 
		this.backUpFrameBuffer = frameBuffer.copy(Config.ARGB_8888, true);
		this.canvas = new Canvas(this.frameBuffer);
		this.paint = new Paint();
		this.paint.setAntiAlias(true);

	}

	/**
	 * Falls through to ARGB_8888 for any format other than RGB565 or ARGB4444, including null.
	 */
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		Config config = null;
		if (format == PixmapFormat.RGB565)
			config = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			config = Config.ARGB_4444;
		else
			config = Config.ARGB_8888;

		Options options = new Options();
		// This is only a preference to the decoder; the config actually produced is read back
		// below.
		options.inPreferredConfig = config;

		InputStream in = null;
		Bitmap bitmap = null;
		try {
			in = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			// A stream the decoder cannot read yields null rather than an exception, so it is
			// turned into the same RuntimeException as an I/O failure.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '"
						+ fileName + "'");
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '"
					+ fileName + "'");
		} finally {
			// The stream is closed whether decoding succeeded or threw; an error while closing is
			// ignored so it cannot hide the result.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}


		// The reported format follows the decoded bitmap, not the request, so asking for ARGB4444
		// can still return an ARGB8888 pixmap.
		if (bitmap.getConfig() == Config.RGB_565)
			format = PixmapFormat.RGB565;
		else if (bitmap.getConfig() == Config.ARGB_4444)
			format = PixmapFormat.ARGB4444;
		else
			format = PixmapFormat.ARGB8888;

		return new AndroidPixmap(bitmap, format);
	}

	/**
	 * Same load, fallback and error path as newPixmap; num and charSize are passed on unchanged.
	 */
	public CharChip newCharChip(String fileName, PixmapFormat format, int num, int charSize) {
		Config config = null;
		if (format == PixmapFormat.RGB565)
			config = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444) 
			config = Config.ARGB_4444;
		else 
			config = Config.ARGB_8888;
		Options options = new Options();
		options.inPreferredConfig = config;

		InputStream in = null;
		Bitmap bitmap = null;
		try {
			 in = assets.open(fileName);
			 bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		if (bitmap.getConfig() == Config.RGB_565)
			format = PixmapFormat.RGB565;
		else if (bitmap.getConfig() == Config.ARGB_4444)
			format = PixmapFormat.ARGB4444;
		else
			format = PixmapFormat.ARGB8888;

		return new AndroidCharChip(bitmap, format, num, charSize);
	}

	/**
	 * Same loading path as newPixmap, with num, charWidth and charHeight forwarded as given.
	 */
	public EmotionChip newEmotionChip(String fileName, PixmapFormat format, int num, int charWidth, int charHeight) {
		Config config = null;
		if (format == PixmapFormat.RGB565)
			config = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			config = Config.ARGB_4444;
		else
			config = Config.ARGB_8888;
		Options options = new Options();
		options.inPreferredConfig = config;

		InputStream in = null;
		Bitmap bitmap = null;
		try {
			 in = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		if (bitmap.getConfig() == Config.RGB_565)
			format = PixmapFormat.RGB565;
		else if (bitmap.getConfig() == Config.ARGB_4444)
			format = PixmapFormat.ARGB4444;
		else
			format = PixmapFormat.ARGB8888;

		return new AndroidEmotionChip(bitmap, format, num, charWidth, charHeight);
	}


	//背景を単色で塗りつぶす
	public void clear(int color) {
		// A local Paint is used here, so this clear leaves the shared paint's color and style
		// unchanged.
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		
		canvas.drawRect(0.0f, 0.0f, getWidth(),
				getHeight(), paint);
	}	

	//背景を角丸四角形で塗りつぶす
	public void clear(int color, int radius) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Draws through drawRoundRect, so the shared paint is left with this color and FILL style;
		// the local paint built above is not what draws.
		drawRoundRect(new RectF(0.0f, 0.0f, getWidth(), getHeight()), radius, color,
				Paint.Style.FILL);
	}

	//指定の矩形を角丸四角形で塗りつぶす
	public void clear(int color, int radius, int left, int top, int width, int height) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Width and height become right and bottom edges: left 10, width 50 gives right 60.
		drawRoundRect(new RectF(left, top, left+width, top+height),
				radius, color,
				Paint.Style.FILL);
	}
		
	//倍率指定
	public void scale(float sx, float sy){
		// Scaling accumulates on the canvas matrix and affects every later draw until resetBitmap
		// builds a new canvas.
		canvas.scale(sx, sy);
	}

	//指定の矩形を中央とする，角丸四角形で塗りつぶす
	public void clearCenter(int color, int radius, int cx, int cy, int width, int height) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);

		// Integer halving: with cx 100 and width 51, left is 75 and right is 125, a 50-wide box.
		int left = cx - width / 2;
		int top = cy - height / 2;

		drawRoundRect(new RectF(left, top, cx + width / 2, cy + height / 2),
				radius, color,
				Paint.Style.FILL);
	}

	//画素の描画
	public void drawPixel(int x, int y, int color ,int alpha) {
		paint.setColor(color);
		// setColor also sets alpha, so alpha must be applied after it to take effect.
		paint.setAlpha(alpha);
		canvas.drawPoint(x, y, paint);
	}
	
	//線の描画
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}
	
	//任意の多角形の線を引く（単にLineクラスやDrawLine関数を用いるだけでは繋ぎ目が
	//甘くなり何とかしてほしい場合，或いはわざと繋ぎ目がなくて欲しい場合）によく用いる
	public void drawPolygonal(List<LPointXY> points, int color) {
		int n = points.size();
		// Fewer than two points give no segment, so nothing is drawn.
		if(n < 2) return;

		paint.setColor(color);

		LPointXY p0 = new LPointXY(), pi = new LPointXY();

		// Draws n-1 segments between consecutive points without joining the last back to the
		// first; three points give two lines.
		for (int i=1; i<n; i++) {
			p0 = points.get(i-1);
			pi = points.get(i);
			canvas.drawLine(p0.x, p0.y, pi.x, pi.y,paint); 
		}
	}	
	
	//任意の多角形の面、お枠線を描画する
	public void drawPolygon(List<LPointXY> points, int color, Paint.Style style) {
		int n = points.size();
		// At least three points are needed for an enclosed shape.
		if(n < 3) return;

		paint.setColor(color);
		paint.setStyle(style);

		LPointXY pi;
		Path path = new Path();
		pi = points.get(0);

		// The path is not closed, so a STROKE style leaves the last-to-first edge undrawn, while
		// FILL fills the enclosed area.
		path.moveTo(pi.x, pi.y);
		for (int i=1; i<n; i++) {
			pi = points.get(i);
			path.lineTo(pi.x, pi.y);
		}
		canvas.drawPath(path,paint);
	}

	//角丸四角形の描画
	public void drawRoundRect(RectF  rect, int radius, int color,
			Style style) {
		paint.setColor(color);
		paint.setStyle(style);
		canvas.drawRoundRect(rect, radius, radius, paint);
	}

	//フォントなどの変更　例：g.setPaint(Constant.font);
	public void setPaint(Paint paint) {
		// A null argument keeps the current paint; otherwise later calls modify the caller's Paint
		// object directly.
		if(paint == null)
			return;
		this.paint = paint;
	}
	
	//ttfフォントの指定
	public void setTypeface(String uri){
		try{
			// A font that cannot be loaded is silently skipped and the paint keeps its previous
			// typeface.
			Typeface fontTypeface = Typeface.createFromAsset(assets, uri);
			paint.setTypeface(fontTypeface);		
		}catch(RuntimeException e){}
	}

	//色付き文字の描画
	public void drawText(String text, int x, int y, int paintSize,
			int color) {

		// Sizes outside 3..1000 draw nothing; only this overload, the Paint overload and the
		// shadow drawText that delegates here apply the check.
		if(paintSize < 3 || paintSize > 1000) return;

		paint.setColor(color);

		paint.setTextSize(paintSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.LEFT);

		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Draws with the given paint only; color is not used and the shared paint is not changed.
	 */
	public void drawText(String text, int x, int y, int paintSize,
			int color, Paint paint) {

		if(paintSize < 3 || paintSize > 1000) return;

		canvas.drawText(text, x, y, paint);
	}
	
	/**
	 * x is the right end of the text because of RIGHT alignment; no size range check applies.
	 */
	public void drawRightText(String text, int x, int y, int paintSize,
			int color) {

		paint.setColor(color);

		paint.setTextSize(paintSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.RIGHT);

		canvas.drawText(text, x, y, paint);
	}

	/**
	 * x is the horizontal center of the text; y stays the baseline.
	 */
	public void drawCenterText(String text, int x, int y, int paintSize,
			int color) {

		paint.setColor(color);

		paint.setTextSize(paintSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);

		canvas.drawText(text, x, y, paint);
	}

	public void drawRect(int x, int y, int width, int height, int color, Paint.Style style) {
		paint.setColor(color);
		paint.setStyle(style);
		// The far edge is x + width - 1: x 10 and width 20 give right 29.
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
	}

	//画像の描画
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		srcRect.left = srcX;
		srcRect.top = srcY;
		// With srcX 32 and srcWidth 32 the source right is 63; the destination is given the same
		// extent, so the image is drawn at its own scale.
		srcRect.right = srcX + srcWidth - 1;
		srcRect.bottom = srcY + srcHeight - 1;

		dstRect.left = x;
		dstRect.top = y;
		dstRect.right = x + srcWidth - 1;
		dstRect.bottom = y + srcHeight - 1;

		Bitmap bitmap = ((AndroidPixmap) pixmap).bitmap;
		canvas.drawBitmap(bitmap, srcRect, dstRect, null);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		Bitmap bitmap = ((AndroidPixmap) pixmap).bitmap;
		// Draws at top-left x, y with no paint, so the shared paint state has no effect on
		// bitmaps.
		canvas.drawBitmap(bitmap, x, y, null);
	}

	//与えられたx,y座標が画像の中央に来るように描画
	public void drawCenterPixmap(Pixmap pixmap, int cx, int cy) {
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		// A 64x32 image centered at (100, 100) is drawn from (68, 84).
		drawPixmap(pixmap, cx - width/2, cy - height/2);
	}

	/**
	 * 与えられたx,y座標が画像の中央に来るように描画を試みる．但し、画像が画面からはみ出すようであれば，
	 * はみ出さないように表示
	 */
	public void drawCenterInBoxPixmap(Pixmap pixmap, int cx, int cy) {
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		int left = cx - width/2;
		int top = cy - height/2;

		int right = getWidth();
		int bottom = getHeight();

		// Clamping is applied left/top first, then right/bottom, so an image wider than the screen
		// ends with a negative left of screen width minus image width.
		if(left < 0) left = 0;
		if(top < 0) top = 0;

		// Example: screen width 480, image width 100, cx 460 gives left 410; 510 exceeds 480, so
		// left becomes 380.
		if(left + width > right) left = right - width;
		if(top + height > bottom) top = bottom - height;
		drawPixmap(pixmap, left, top);
	}

	//x, yを画像の左下として，描画
	public void drawLeftBottomPixmap(Pixmap pixmap, int x, int y) {
		int height = pixmap.getHeight();
		// The image is placed above y, so its bottom row sits at y.
		drawPixmap(pixmap, x, y - height);
	}

	//x, yを画像の右下とし描画
	public void drawRightBottomPixmap(Pixmap pixmap, int x, int y) {
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		drawPixmap(pixmap, x-width, y - height);
	}

	//x, yを画像の中央下とし描画
	public void drawCenterBottomPixmap(Pixmap pixmap, int cx, int cy) {
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		drawPixmap(pixmap, cx - width/2, cy - height);
	}

	//キャラの描画
	public void drawCharChip(CharChip charChip, float animNum, int x, int y ) {
		// The chip supplies the bitmap for animNum; it is drawn at its top-left without paint.
		Bitmap bitmap = charChip.getBitmap(animNum);
		canvas.drawBitmap(bitmap ,x , y, null);
	}

	//与えられたx,y座標がキャラの中央に来るように描画
	public void drawCenterCharChip(CharChip charChip, float animNum, int cx, int cy) {
		int width = charChip.getWidth();
		int height = charChip.getHeight();

		// Centering uses the chip's own width and height, not the loaded sheet's size.
		int x = cx - width/2;
		int y = cy - height/2;

		drawCharChip(charChip, animNum, x, y);
	}

	public void drawEmotionChip(EmotionChip emotionChip, int x, int y) {
		Bitmap bitmap = emotionChip.getBitmap();
		canvas.drawBitmap(bitmap ,x , y, null);
	}

	//与えられたx,y座標が顔の中央に来るように描画
	public void drawCenterEmotionChip(EmotionChip emotionChip, int cx, int cy) {
		int width = emotionChip.getWidth();
		int height = emotionChip.getHeight();

		int x = cx - width/2;
		int y = cy - height/2;

		drawEmotionChip(emotionChip, x, y);
	}

	//楕円の描画（startAngle, sweepAngleは使われない）
	public void drawfillArc(int x, int y, int width, int height,
			int startAngle, int sweepAngle, int color, Paint.Style style) {
		paint.setColor(color);
		paint.setStyle(style);
		rectf.left = x;
		rectf.top = y;
		// The oval fills the box from x to x + width - 1, so width 40 at x 0 ends at 39.
		rectf.right = x+width-1;
		rectf.bottom = y+height-1;

		canvas.drawOval(rectf,paint);
	}
	
	//スクリーンの幅
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	//スクリーンの高さ
	public int getHeight() {
		return frameBuffer.getHeight();	
	}
	
	//bitmapを返す
	public Bitmap getBitmap(){
		return frameBuffer;
	}

	//bitmapを初めの状態に戻す
	public void resetBitmap(){
	    
		// A fresh copy keeps the backup pristine; a bitmap returned earlier by getBitmap still
		// refers to the old buffer.
		frameBuffer = backUpFrameBuffer.copy(Config.ARGB_8888, true);
		// A new canvas replaces the old one, which also drops any scale set through scale().
		this.canvas = new Canvas(frameBuffer);
	}

	//--------------------------------------------------------------

	//影付き文字描画の拡張
	public void drawText(String text,int x, int y, int paintSize,
			int textColor, boolean isShadow,
			int shadowDiff, int shadowColor) {
		// The shadow is drawn first so the main text covers it; both go through the range-checked
		// drawText.
		if(isShadow)
			drawText(text, x + shadowDiff, y + shadowDiff, paintSize, shadowColor);

		drawText(text, x, y, paintSize, textColor);
	}

	public void drawRightText(String text,int x, int y, int paintSize,
			int textColor, boolean isShadow,
			int shadowDiff, int shadowColor) {
		// No size range check here, unlike the left-aligned shadow version.
		paint.setTextSize(paintSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.RIGHT);//右揃え

		if(isShadow)
		{
			paint.setColor(shadowColor);
			canvas.drawText(text, x + shadowDiff, y + shadowDiff, paint);
		}

		paint.setColor(textColor);
		canvas.drawText(text, x, y, paint);
	}

	public void drawCenterText(String text,int x, int y, int paintSize,
			int textColor, boolean isShadow,
			int shadowDiff, int shadowColor)
	{
		paint.setTextSize(paintSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);//中央揃え

		if(isShadow)
		{
			paint.setColor(shadowColor);
			canvas.drawText(text, x + shadowDiff, y + shadowDiff, paint);
		}

		paint.setColor(textColor);
		canvas.drawText(text, x, y, paint);
	}
	
	//色を暗くする
	public int getHalfColor(int color) {
		// Arithmetic shift makes alpha negative for values of 0x80 and above; getColor masks it
		// back to eight bits.
		int a = color >> 24;
		// Red and green drop to a third and blue to a half: 0xFF9060C0 becomes alpha 0xFF, red 48,
		// green 32, blue 96.
		int r = (int) (((color >> 16) & 0xff)/3.0);
		int g = (int) (((color >> 8) & 0xff)/3.0);
		int b = (int) (((color >> 0) & 0xff)/2.0);
		return getColor(a, r, g, b);
	}


	public void drawText(String text,int x, int y, int paintSize,
			int textColor, boolean isShadow,// 影つけるかどうか
			int shadowDiff, int shadowColor,// 影のずれと影の色
			boolean isOutLine,// 枠つけるかどうか
			int diffSize, int outlineColor,// 枠の太さと色の指定） 
			boolean isBackGround,// 背景があるかどうか
			int radius, int bgColor)// 背景の角丸の値と背景の色指定
	{
		float[] widths = new float[text.length()];
		// Text size is set before measuring so the summed widths match the size that is drawn.
		paint.setTextSize(paintSize);
		int size = paint.getTextWidths(text, widths);
		float textWidth = 0; 
		for(int i=0;i<size;i++)
			textWidth += widths[i];

		// y is the baseline; with paintSize 20, x 10, y 50 and width 40 the box runs from (8, 33)
		// to (53, 55).
		if(isBackGround)
			drawRoundRect(new RectF(x-2, y - paintSize + 3, x+textWidth+ 3, y+5), radius, bgColor, Paint.Style.FILL);

		paint.setAntiAlias(true);
		paint.setTextAlign(Align.LEFT);//左揃え

		// Layers go background, outline, shadow, then text, each covering the last; the outline is
		// one copy shifted up-left by diffSize.
		if(isOutLine) {
			paint.setColor(outlineColor);
			canvas.drawText(text, x - diffSize, y - diffSize, paint);
		}
		if(isShadow) {
			paint.setColor(shadowColor);
			canvas.drawText(text, x + shadowDiff, y + shadowDiff, paint);
		}

		paint.setColor(textColor);
		canvas.drawText(text, x, y, paint);
	}

	public void drawRightText(String text,int x, int y, int paintSize,
			int textColor, boolean isShadow,// 影つけるかどうか
			int shadowDiff, int shadowColor,// 影のずれと影の色
			boolean isOutLine,// 枠つけるかどうか
			int diffSize, int outlineColor,// 枠の太さと色の指定） 
			boolean isBackGround,// 背景があるかどうか
			int radius, int bgColor)// 背景の角丸の値と背景の色指定
	{
		paint.setTextSize(paintSize);
		float[] widths = new float[text.length()];
		int size = paint.getTextWidths(text, widths);
		float textWidth = 0; 
		for(int i=0;i<size;i++)
			textWidth += widths[i];

		// With RIGHT alignment the box extends leftward from x by the measured width, plus two
		// pixels of margin, and three past x.
		if(isBackGround)
			drawRoundRect(new RectF(x-(int)textWidth-2, y - paintSize + 3, x+3, y+5), radius, bgColor, Paint.Style.FILL);

		paint.setAntiAlias(true);
		paint.setTextAlign(Align.RIGHT);//右揃え

		if(isOutLine) {
			paint.setColor(outlineColor);
			canvas.drawText(text, x - diffSize, y - diffSize, paint);
		}
		if(isShadow) {
			paint.setColor(shadowColor);
			canvas.drawText(text, x + shadowDiff, y + shadowDiff, paint);
		}

		paint.setColor(textColor);
		canvas.drawText(text, x, y, paint);
	}

	public void drawCenterText(String text,int x, int y, int paintSize,
			int textColor, boolean isShadow,// 影つけるかどうか
			int shadowDiff, int shadowColor,// 影のずれと影の色
			boolean isOutLine,// 枠つけるかどうか
			int diffSize, int outlineColor,// 枠の太さと色の指定） 
			boolean isBackGround,// 背景があるかどうか
			int radius, int bgColor)// 背景の角丸の値と背景の色指定
	{
		paint.setTextSize(paintSize);
		float[] widths = new float[text.length()];
		int size = paint.getTextWidths(text, widths);
		float textWidth = 0; 
		for(int i=0; i<size; i++)
			textWidth += widths[i];

		// The box starts half the text width left of x, minus two, and spans the full width plus
		// five.
		if(isBackGround)
			drawRoundRect(new RectF(x-(int)(textWidth / 2)-2, y - paintSize + 3, x-(int)(textWidth / 2)+textWidth+ 3, y+5), radius, bgColor, Paint.Style.FILL);

		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);//中央揃え

		if(isOutLine) {
			paint.setColor(outlineColor);
			canvas.drawText(text, x - diffSize, y - diffSize, paint);
		}
		if(isShadow) {
			paint.setColor(shadowColor);
			canvas.drawText(text, x + shadowDiff, y + shadowDiff, paint);
		}

		paint.setColor(textColor);
		canvas.drawText(text, x, y, paint);
	}
	
	//RGB情報から，色を作る．透明度は０で完全に透明，FFで不透明．
	//例：color = g.getColor(0xFF, 0xFF, 0xFF, 0xCF);
	public int getColor(int a , int r, int g ,int b) {
		int c = 0;
		// Each channel is masked to eight bits after shifting, so an argument above 255 keeps only
		// its low byte; getColor(0xFF, 0xFF, 0xFF, 0xCF) gives 0xFFFFFFCF.
		c = (a<<24)&0xFF000000;
		c = c | (r<<16)&0x00FF0000;
		c = c | (g<<8)&0x0000FF00;
		c = c | (b<<0)&0x000000FF; 
		return c;
	}
}
