/*
 * Wraps an Android Bitmap and edits per-pixel alpha. The constructor always keeps a mutable
 * ARGB_4444 copy of the given bitmap and caches its size. resize, both clear overloads and the
 * constructor-based copies leave this instance unchanged and return a new AndroidPixmap. setErase
 * and modifyOnePixelByIndex change this bitmap in place. setErase walks a weight grid centred on a
 * point and multiplies each covered pixel's alpha, skipping pixels that fall outside the image.
 * dispose recycles the bitmap, so it must be the last call on an instance.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;

/**
 * フレームワークの Pixmap インターフェース実装クラス (アンドロイド実装)<br>
 */
public class AndroidPixmap implements Pixmap {
    /** Bitmapイメージ */
    Bitmap bitmap;
    /** ピクセルカラーフォーマット */
    Graphics.PixmapFormat format;
    /** イメージ横幅 */
    int bitmap_width_px = 0;
    /** イメージ高さ */
    int bitmap_height_px = 0;

    /**
     * コンストラクタ
     *
     * @param _bitmap アンドロイドBitmapイメージ
     * @param _format ピクセルカラーフォーマット
     */
    public AndroidPixmap(Bitmap _bitmap, Graphics.PixmapFormat _format) {
        // The copy must be mutable, or setPixel in modifyOnePixelByIndex would fail. ARGB_4444
        // keeps only 4 bits per channel, so alpha is stored in 16 coarse steps.
        this.bitmap = _bitmap.copy(Bitmap.Config.ARGB_4444, true);
        this.format = _format;
        this.bitmap_width_px = _bitmap.getWidth();
        this.bitmap_height_px = _bitmap.getHeight();
    }

    /**
     * イメージのリサイズ
     *
     * @param scale_x X方向の拡縮比率
     * @param scale_y Y方向の拡縮比率
     * @return リサイズしたPixmapインスタンス
     */
    public Pixmap resize(float scale_x, float scale_y) {
        Matrix mx = new Matrix();
        mx.postScale(scale_x, scale_y);
        // The matrix scales the whole source, with filtering turned on. For example, a 100x50
        // image with scale_x 0.5 and scale_y 2 becomes about 50x100.
        Bitmap resized_bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap_width_px, this.bitmap_height_px, mx, true);
        return new AndroidPixmap(resized_bitmap, this.format);
    }

    /**
     * pointのbitmap配列上でのインデックスを計算
     * @param index_x Pixmap格納領域のX軸メモリインデックス
     * @param index_y Pixmap格納領域のY軸メモリインデックス
     * @return Pixmap格納領域のpointに対するインデックス <b>(範囲外の場合、-1が返る)</b>
     */
    private int point2bitmapIndex(int index_x, int index_y){
        if (index_x < 0 || index_x >= this.bitmap_width_px) {return -1;}
        if (index_y < 0 || index_y >= this.bitmap_height_px) {return -1;}
        return ( (this.bitmap_width_px * index_y) + index_x );
    }

    /**
     * 指定したピクセルのアルファ値に係数を掛ける
     *
     * @param index_x Pixmap格納領域のX軸メモリインデックス
     * @param index_y Pixmap格納領域のY軸メモリインデックス
     * @param alpha アルファ値の係数 (範囲：[0 , ... , 1])
     */
    public void modifyOnePixelByIndex(int index_x, int index_y, float alpha) {
        // Out-of-range coordinates are ignored, not rejected. This lets setErase brush over the
        // image edge.
        if (index_x < 0 || index_x >= this.bitmap_width_px) {return;}
        if (index_y < 0 || index_y >= this.bitmap_height_px) {return;}
        int color = this.bitmap.getPixel(index_x, index_y);
        // Only the alpha is scaled, and the cast truncates it. For example, alpha 255 with factor
        // 0.5 gives 127.5, which is stored as 127. RGB stays unchanged.
        color = Color.argb((int)((float)Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
        this.bitmap.setPixel(index_x, index_y, color);
    }

    /**
     * 全ピクセルのアルファ値に係数を掛けたイメージを作成
     *
     * @param alpha アルファ値の係数
     * @return 処理後のPixmapインスタンス
     */
    public Pixmap clear(float alpha) {
        // The constructor copies the bitmap, so the loop below dims only the result and leaves
        // this image unchanged.
        Pixmap result = new AndroidPixmap(this.bitmap, this.format);
        for (int i = 0; i < this.bitmap_width_px; i++) {
            for (int j = 0; j < this.bitmap_height_px; j++) {
                result.modifyOnePixelByIndex(i, j, alpha);
            }
        }
        return result;
    }

    /**
     * 指定点からの範囲に渡って重みを用いて、周囲の点を透過させる
     *
     * @param weight 重み付け配列 (メモリ配置 : 左上始まりの横方向に向かってY+1)
     * @param weight_width 重み付け配列の横幅
     * @param weight_height 重み付け配列の高さ
     * @param index_point_x アルファ加算中心点 X軸メモリインデックス
     * @param index_point_y アルファ加算中心点 Y軸メモリインデックス
     */
    public void setErase(float[] weight, int weight_width, int weight_height, int index_point_x, int index_point_y) {
        //--- 循環処理のインデックス値計算
        int weight_half_width = weight_width / 2;
        // The grid centre is weight/2 in each axis. With width 5, i runs from -2 to 2. With width
        // 4, i runs from -2 to 1, so the centre lies one cell right of the middle.
        int weight_half_height = weight_height / 2;
        //--- 処理実行
        for (int i = -weight_half_width; i < weight_width - weight_half_width; i++) {
            for (int j = -weight_half_height; j < weight_height - weight_half_height; j++) {
                // Row-major lookup. The array needs at least weight_width*weight_height entries.
                // For example, with width 5, i=-2 and j=-2 map to index 0, and i=0, j=0 maps to
                // 12.
                float alpha = weight[ ( (j + weight_half_height) * weight_width) + i + weight_half_width ];
                this.modifyOnePixelByIndex(index_point_x + i, index_point_y + j, alpha);
            }
        }
    }

    /**
     * cropmap上でcropcolorと一致する位置を透明にしたbaseのコピーを作成
     * <b>(引数がnull、またはサイズ不一致の場合、nullが返る)</b>
     */
    private Bitmap createTransparentBitmap(Bitmap base, Bitmap cropmap, int cropcolor) {
        if (base == null || cropmap == null) {return null;}
        int w = base.getWidth();
        int h = base.getHeight();
        if (w != cropmap.getWidth() || h != cropmap.getHeight()) {return null;}
        int[] buffer = new int[w * h];
        int[] bufferByCropmap = new int[w * h];
        int[] bufferNew = new int[w * h];
        base.getPixels(buffer, 0, w, 0, 0, w, h);
        cropmap.getPixels(bufferByCropmap, 0, w, 0, 0, w, h);
        for(int idx = 0; idx < bufferByCropmap.length; idx++) {
            // A pixel becomes fully transparent only when its cropmap value matches cropcolor
            // exactly, alpha included. Every other pixel keeps the base colour.
            int color = (bufferByCropmap[idx] == cropcolor) ? 0x00000000 : buffer[idx];
            bufferNew[idx] = color;
        }
        return Bitmap.createBitmap(bufferNew, w, h, Bitmap.Config.ARGB_4444);
    }

    /**
     * 指定色で塗り潰し、他Pixmapの黒色部分と一致する位置を透過したイメージを作成
     *
     * @param cropped_color 塗り潰し色（例：0xff000000）
     * @param base 他Pixmapインスタンス
     * @return 処理後のPixmapインスタンス
     */
    public Pixmap clear(int cropped_color, Pixmap base) {
        //--- 指定色で塗り潰した画像を作成
        Bitmap whiteBitmap = this.bitmap.copy(Bitmap.Config.ARGB_4444, true);
        Canvas canvas = new Canvas(whiteBitmap);
        Paint paint = new Paint();
        paint.setColor(cropped_color);
        paint.setStyle(Paint.Style.FILL);
        // The rectangle covers the full cached size, so every pixel of the copy takes
        // cropped_color. The cropmap passed below must have the same size, or
        // createTransparentBitmap returns null.
        canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);
        //--- クロップした画像を作成
        Bitmap croppedBitmap = createTransparentBitmap(whiteBitmap, base.getBitmap(), 0xff000000);
        //--- Pixmapインスタンスの作成
        return new AndroidPixmap(croppedBitmap, this.format);
    }

    /** イメージ横幅(px単位)を返す */
    public int getWidth() {
        return this.bitmap_width_px;
    }

    /** イメージ高さ(px単位)を返す */
    public int getHeight() {
        return this.bitmap_height_px;
    }

    /** Pixmapのフォーマットを返す */
    public Graphics.PixmapFormat getFormat() {
        return this.format;
    }

    /** アンドロイドBitmapイメージの解放 */
    public void dispose() {
        // After recycle, the pixel data is released, and later use of this bitmap fails.
        this.bitmap.recycle();
    }

    /** Pixmap内部のBitmapイメージを返す */
    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
