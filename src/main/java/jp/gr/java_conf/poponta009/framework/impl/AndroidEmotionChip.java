/*
 * Plays a looping four-frame animation of one expression, picked by number from a sheet of equal
 * cells in which each expression takes three neighbouring columns. The clock advances only through
 * setDelta and only while the draw status is on. getBitmap reads the clock, picks the frame and
 * crops that cell, so setDelta has to be called between draws for the animation to move. setNo
 * switches the expression without resetting the clock. resize and both clear methods return a new
 * chip with its own copy and the same expression number.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import jp.gr.java_conf.poponta009.framework.EmotionChip;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;

/**
 * Each instance holds its own sheet and its own animation clock.
 */
public class AndroidEmotionChip implements EmotionChip {
	int xnum = 0;
	int ynum = 0;
	int no = 0;
	boolean active = true;
	/**
	 * Frame order within an expression's three columns, going forward and back: 0, 1, 2, 1.
	 */
	int[] walk = {0,1,2,1};
	Bitmap bitmap;
	Graphics.PixmapFormat format;
	float total = 0;
	int bitmap_width_px = 0;
    int bitmap_height_px = 0;
    boolean drawStaus = false;

	public AndroidEmotionChip(Bitmap bitmap, Graphics.PixmapFormat format,int xnum,int ynum,int no) {
		// Keeps a mutable copy of its own, so other chips and the caller's bitmap stay as they are.
		this.bitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
		this.format = format;
		// Cells are sized by integer division, so any remainder pixels at the right or bottom edge
		// are never cropped.
		bitmap_width_px = bitmap.getWidth()/xnum;
        bitmap_height_px = bitmap.getHeight()/ynum;
		this.xnum = xnum;
		this.ynum = ynum;
		total = 0;
		drawStaus = true;
		this.no=no;
	}
	
	@Override
	public AndroidEmotionChip resize(float scaleWidth,float scaleHeight)  {
		Matrix mtx = new Matrix() ;
        // リサイズ
        mtx.postScale(scaleWidth, scaleHeight) ;
        // 変換したイメージを作る
        Bitmap resize = Bitmap.createBitmap(bitmap, 0, 0, bitmap_width_px*xnum,bitmap_height_px*ynum,mtx, true) ;
        return new AndroidEmotionChip(resize,format,xnum,ynum,no);
	}
	
	@Override
	public int getWidth() {
		return bitmap_width_px;
	}

	@Override
	public int getHeight() {
		return bitmap_height_px;
	}
	@Override
	public void modifyOnePixelByIndex(int x, int y, float alpha) {
		// Coordinates outside the sheet are dropped without error; only alpha is scaled, and the
		// result is truncated toward zero.
		if(x<0 || x>=bitmap_width_px*xnum)return;
		if(y<0 || y>=bitmap_height_px*ynum)return;
		int pixel = bitmap.getPixel(x, y);
		int a = (int) (Color.alpha(pixel)*alpha);
	    int r = Color.red(pixel);
	    int g = Color.green(pixel);
	    int b = Color.blue(pixel);
	    int clr = Color.argb(a, r, g, b);
	    bitmap.setPixel(x,y,clr);
	}

	@Override
	public EmotionChip clear(float alpha) {
		// The new chip copies this sheet, so the loop fades the copy and this chip keeps its
		// alpha.
		EmotionChip newbitmap = new AndroidEmotionChip(bitmap,format,xnum,ynum,no);
		for(int x = 0; x < bitmap_width_px*xnum; x++) {
		    for(int y = 0; y < bitmap_height_px*ynum; y++) {
		    	newbitmap.modifyOnePixelByIndex(x, y, alpha);
		    }
	    }
		return newbitmap;
	}
	
	private Bitmap createTransparentBitmap(Bitmap sourceImage, Bitmap mask, int transColor) {
        if(sourceImage == null || mask == null)return null;
        int width = sourceImage.getWidth();
        int height = sourceImage.getHeight();   
        // マスク画像と入力画像の画像サイズが異なる場合は、nullを返す
        if(width != mask.getWidth() || height != mask.getHeight()) return null;
        int[] sourcePixels = new int[width * height];
        int[] maskPixels = new int[width * height];
        int[] newColors = new int[width * height];
       
        //画素配列を取得
        sourceImage.getPixels(sourcePixels, 0, width, 0, 0, width, height);
        mask.getPixels(maskPixels, 0, width, 0, 0, width, height);   
        //入力画像の画素配列の各要素ごとに、マスクの黒の場合は、入力画像の各要素を16進数の00して、透過画像の画素を決定する。
        for(int index = 0, max = newColors.length; index < max; index++) {
            // Only pixels equal to opaque black in the mask turn fully transparent; a mask of
            // another size makes the method return null.
            newColors[index] = maskPixels[index]==transColor ? 0x00 : sourcePixels[index];
        }
        return Bitmap.createBitmap(newColors, width, height, Bitmap.Config.ARGB_4444);
    }
	
	@Override
	public EmotionChip clear(int color,Pixmap pixmap) {
		Bitmap newbitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
		Canvas canvas = new Canvas(newbitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Fills every cell with one colour, so afterwards only the mask's black areas are cut out.
		canvas.drawRect(0, 0, bitmap_width_px*xnum, bitmap_height_px*ynum, paint);
		newbitmap = createTransparentBitmap(newbitmap, pixmap.getBitmap(),0xFF000000);
		return new AndroidEmotionChip(newbitmap,format,xnum,ynum,no);
	}
	
	@Override
	public Graphics.PixmapFormat getFormat() {
		return this.format;
	}

	@Override
	public void dispose() {
		bitmap.recycle();
	}
	
	@Override
	public void setDelta(float deltaTime) {
		// While drawing is off the time is dropped, so the frame freezes where it stood.
		if(drawStaus)total += deltaTime;
	}
	
	
	@Override
	public Bitmap getBitmap() {
		// Maps the fractional part of total to frames 0 to 3, so total 0.6 gives 1200/500 = 2 and
		// a column offset of walk[2] = 2.
		int frame = (int)(total*2000 % 2000/500);
		// 1つの表情は横3コマで、noから表情の列と行を求める
		int xmiddle = xnum/3;
		int x = no%xmiddle;
		// With xnum 12 there are 4 expressions per row, so no 5 gives x 1 and y 1, which is
		// columns 3 to 5 of row 1.
		int y = no/xmiddle;
		return Bitmap.createBitmap(bitmap, walk[frame]*bitmap_width_px+3*x*bitmap_width_px, y*bitmap_height_px, bitmap_width_px, bitmap_height_px);
	}
	
	public void setDrawStatus(boolean force) {
		this.drawStaus = force;
	}

	@Override
	public void setNo(int no) {
		this.no = no;
	}
}
