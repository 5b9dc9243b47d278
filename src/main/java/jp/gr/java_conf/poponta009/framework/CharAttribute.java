package jp.gr.java_conf.poponta009.framework;

/**
 * キャラ属性
 */
public interface CharAttribute{

	/** 上方向 */
	int UP = 3;
	/** 左方向 */
	int LEFT = 1;
	/** 右方向 */
	int RIGHT = 2;
	/** 下方向 */
	int DOWN = 0;
}
