package jp.gr.java_conf.poponta009.framework;

/**
 * 定義用の目印インターフェース
 */
public interface Definition {
}
