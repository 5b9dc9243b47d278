package jp.gr.java_conf.poponta009.framework.impl;

import java.util.Arrays;

/**
 * 一定の円状の範囲毎に異なるアルファ値を持つ重み付けクラス (アンドロイド実装)<br>
 */
public class AndroidWeight {
    /** Pixmap の横幅 (メモリ上) */
    int width = 0;
    /** Pixmap の高さ (メモリ上) */
    int height = 0;
    /** アルファ値（重み付け）*/
    float[] pixels;

    /**
     * コンストラクタ<br>
     * 重み付けマップ生成と初期化を同時に行う
     *
     * @param intsance_width 重み付け配列の横幅
     * @param instance_height 重み付け配列の高さ
     */
    public AndroidWeight(int intsance_width, int instance_height) {
        //--- インスタンス変数初期化
        this.width = intsance_width;
        this.height = instance_height;
        // A factor of 1.0 leaves alpha unchanged, so cells never set by setWeightSin erase
        // nothing.
        this.pixels = new float[intsance_width * instance_height];
        Arrays.fill(this.pixels, 1.0f); // 全点をalpha値1.0で初期化
    }

    /**
     * 中心から円状に三角関数を用いてアルファ値を操作する
     *
     * @param radius 処理範囲半径 (px値)
     * @param alpha_base アルファ値の基準値
     * @param alpha_scale アルファ値の変幅係数 <b>[alpha_min = alpha_base, alpha_max = alpha_base + alpha_scale]</b>
     */
    public void setWeightSin(double radius, float alpha_base, float alpha_scale) {
        //--- 循環処理のインデックス値計算
        int weight_half_width = this.width / 2;
        int weight_half_height = this.height / 2;
        //--- 処理実行
        for (int i = -weight_half_width; i < this.width - weight_half_width; i++) {
            for (int j = -weight_half_height; j < this.height - weight_half_height; j++) {
                // This is the Euclidean distance, in cells, from the centre cell.
                double distance = Math.sqrt( (double)(i * i) + (double)(j * j) );
                // Cells beyond the radius get 1.0, leaving those pixels untouched.
                if (distance > radius) {
                    this.pixels[ ( (j + weight_half_height) * this.width) + i + weight_half_width ] = 1.0f;
                    continue;
                }
                // The value rises from alpha_base at the centre to alpha_base + alpha_scale at the
                // radius. For example, with radius 4, base 0 and scale 1, distance 2 gives 1 − cos
                // 45° ≈ 0.29.
                float alpha = alpha_base + (float)(1.0 - Math.cos( Math.toRadians(90 * (distance / radius)) )) * alpha_scale;
                // The value is capped at 1.0, so the multiplier never raises a pixel's alpha.
                this.pixels[ ( (j + weight_half_height) * this.width) + i + weight_half_width ] = (alpha > 1.0f) ? 1.0f : alpha;
            }
        }
    }

    /** アルファ値配列を返す */
    public float[] getWeight() {
        return this.pixels;
    }
}
