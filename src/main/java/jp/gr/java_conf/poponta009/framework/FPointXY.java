/*
 * Holds a mutable float 2D point, returned by LPointXY.BaseRotate so rotated coordinates keep
 * their fractions; Length gives the straight-line distance between two points.
 */
package jp.gr.java_conf.poponta009.framework;

/**
 * 2次元座標 (float単精度)
 */
public class FPointXY{

	/** X座標 */
	public float x;

	/** Y座標 */
	public float y;

	/**
	 * コンストラクタ
	 */
	public FPointXY(){
		this.x = 0;
		this.y = 0;
	}

	/**
	 * コンストラクタ
	 */
	public FPointXY(float x, float y){
		this.x = x;
		this.y = y;
	}

	/***
	 * 2点間の距離 (PointFをstaticに)
	 */
	public static float Length(FPointXY a, FPointXY b){
		return (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
	}
	
}
