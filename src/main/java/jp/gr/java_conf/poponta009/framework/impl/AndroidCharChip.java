/*
 * Animates one character from a sprite sheet cut into xnum by ynum equal cells, where the row is
 * the facing direction and the column is the walking pose. getBitmap advances a clock by the given
 * time, maps it to one of four frames per cycle and crops that cell. setDrawStatus pauses the
 * clock, and setRandomStatus makes the chip pick a new direction once per cycle. resize and both
 * clear methods return a new chip built from a fresh copy, while modifyOnePixelByIndex edits this
 * chip's own sheet in place.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import jp.gr.java_conf.poponta009.framework.CharChip;
import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;

public class AndroidCharChip implements CharChip {
	int xnum = 0;
	int ynum = 0;
	boolean active = true;
	int direction = 0;
	/**
	 * Column index of the pose for each frame, four per walk type; with walktype 0 to 2 and frame
	 * 0 to 3, the index walktype*4+frame stays within 0 to 11.
	 */
	int[] walk = {1,0,1,2,0,1,2,1,1,2,1,0};
	int walktype = 0;
	Bitmap bitmap;
	Graphics.PixmapFormat format;
	float total = 0;
	int bitmap_width_px = 0;
    int bitmap_height_px = 0;
    boolean drawStaus = false;
    boolean randomStatus = false;
	// ランダム移動時に1周期で1回だけ向きを変えるためのフラグ
	private boolean sStatus = true;
	

	public AndroidCharChip(Bitmap bitmap, Graphics.PixmapFormat format,int xnum,int ynum) {
		this.bitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
		this.format = format;
		// Cell size uses integer division, so a 100 px wide sheet with xnum 3 gives 33 px cells
		// and its last pixel column is never cropped.
		bitmap_width_px = bitmap.getWidth()/xnum;
        bitmap_height_px = bitmap.getHeight()/ynum;
		this.xnum = xnum;
		this.ynum = ynum;
		direction = 0;
		// Picks walk type 0, 1 or 2 at random, so chips made from the same sheet need not step in
		// time with each other.
		walktype =  (int) (3*Math.random());
		total = 0;
		drawStaus = true;
		randomStatus = false;
	}
	
	@Override
	public void setDirection(int dir) {
		// Only 1 to 3 are kept; any other value, including a negative one, falls back to row 0.
		if(0<dir && dir<=3) {
		    this.direction = dir;
		}else {
			this.direction = 0;
		}
	}
	
	@Override
	public CharChip resize(float scaleWidth,float scaleHeight)  {
		Matrix mtx = new Matrix() ;
        // リサイズ
        mtx.postScale(scaleWidth, scaleHeight) ;
        // 変換したイメージを作る
        Bitmap resize = Bitmap.createBitmap(bitmap, 0, 0, bitmap_width_px*xnum,bitmap_height_px*ynum,mtx, true) ;
        return new AndroidCharChip(resize,format,xnum,ynum);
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
		// Coordinates outside the sheet are ignored without error.
		if(x<0 || x>=bitmap_width_px*xnum)return;
		if(y<0 || y>=bitmap_height_px*ynum)return;
		int pixel = bitmap.getPixel(x, y);
		// Scales the alpha and truncates it, so alpha 255 with factor 0.5 gives 127; the colour
		// channels stay as they are.
		int a = (int) (Color.alpha(pixel)*alpha);
	    int r = Color.red(pixel);
	    int g = Color.green(pixel);
	    int b = Color.blue(pixel);
	    int clr = Color.argb(a, r, g, b);
	    bitmap.setPixel(x,y,clr);
	}

	@Override
	public CharChip clear(float alpha) {
		// Works on the copy the constructor makes, so this chip's sheet keeps its alpha.
		CharChip newbitmap = new AndroidCharChip(bitmap,format,xnum,ynum);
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
            // Pixels whose mask value is exactly opaque black become fully transparent; all others
            // keep the source colour.
            newColors[index] = maskPixels[index]==transColor ? 0x00 : sourcePixels[index];
        }
        return Bitmap.createBitmap(newColors, width, height, Bitmap.Config.ARGB_4444);
    }
	
	@Override
	public CharChip clear(int color,Pixmap pixmap) {
		Bitmap newbitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
		Canvas canvas = new Canvas(newbitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, bitmap_width_px*xnum, bitmap_height_px*ynum, paint);
		newbitmap = createTransparentBitmap(newbitmap, pixmap.getBitmap(),0xFF000000);
		return new AndroidCharChip(newbitmap,format,xnum,ynum);
	}
	
	@Override
	public Graphics.PixmapFormat getFormat() {
		return this.format;
	}

	@Override
	public void dispose() {
		this.bitmap.recycle();
	}
	
	@Override
	public Bitmap getBitmap(float deltaTime) {
		if(drawStaus)this.total += deltaTime;
		// Splits each whole unit of total into quarters, so total 1.3 gives 300/250 = frame 1.
		int frame =  (int)(this.total*1000 % 1000/250);
		// Choosing only while sStatus is set, and re-arming it at frame 1, gives one new direction
		// in 0 to 3 per cycle.
		if(randomStatus && frame==0 && sStatus) {
			sStatus = false;
			direction =  (int) (4*Math.random());
		}
		if(!sStatus && frame==1)sStatus = true;
		return Bitmap.createBitmap(bitmap, walk[frame+walktype*4] * bitmap_width_px, direction * bitmap_height_px, bitmap_width_px, bitmap_height_px);
	}
	
	@Override
	public void setDrawStatus(boolean force) {
		this.drawStaus = force;
	}
	
	@Override
	public void setRandomStatus(boolean status) {
		this.randomStatus = status;
	}
}
