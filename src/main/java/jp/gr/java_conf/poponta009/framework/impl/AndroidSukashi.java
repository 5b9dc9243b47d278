package jp.gr.java_conf.poponta009.framework.impl;

import jp.gr.java_conf.poponta009.framework.Graphics;
import jp.gr.java_conf.poponta009.framework.Pixmap;

/**
 * 透かしオブジェクトを構成するクラス (アンドロイド実装)<br>
 *   基底イメージとスクミズイメージとを組み合わせた描画を行う
 */
public class AndroidSukashi {
    /** 基底イメージX座標(左上) */
    public int base_x = 0;
    /** 基底イメージY座標(左上) */
    public int base_y = 0;
    /** 基底イメージ */
    public Pixmap base = null;
    /** スクミズイメージX座標(左上) */
    public int sukumizu_x = 0;
    /** スクミズイメージY座標(左上) */
    public int sukumizu_y = 0;
    /** スクミズイメージ */
    public Pixmap sukumizu = null;

    /**
     * 基底イメージとスクミズイメージの画面描画
     *
     * @param graphics アンドロイド用描画インスタンス
     * @param paint_point_x 描画位置X座標
     * @param paint_point_y 描画位置Y座標
     */
    public void drawPixmap(Graphics graphics, int paint_point_x, int paint_point_y) {
        //--- Bitmapの描画
        graphics.drawPixmap(this.base, this.base_x + paint_point_x, this.base_y + paint_point_y);
        // This is drawn after the base, so where the sukumizu has been made transparent the base
        // shows through.
        graphics.drawPixmap(this.sukumizu, this.sukumizu_x + paint_point_x, this.sukumizu_y + paint_point_y);
    }

    /**
     * @param weight 重み付けパラメータピクセル
     * @param weight_width 重み付けパラメータマップの横幅
     * @param weight_height 重み付けパラメータマップの高さ
     * @param paint_point_x X座標
     * @param paint_point_y Y座標
     */
    public void erasePoint(float[] weight, int weight_width, int weight_height, int paint_point_x, int paint_point_y) {
        //--- スクミズイメージの指定点周囲を透過
        this.sukumizu.setErase(weight, weight_width, weight_height, paint_point_x - this.sukumizu_x, paint_point_y - this.sukumizu_y);
    }

    /** リソースの解放 */
    public void dispose() {
        this.base_x = 0;
        this.base_y = 0;
        // Null images are skipped, so an object whose images were never set can still be disposed.
        if (this.base != null) {
            this.base.dispose();
        }
        this.sukumizu_x = 0;
        this.sukumizu_y = 0;
        if (this.sukumizu != null) {
            this.sukumizu.dispose();
        }
    }
}
