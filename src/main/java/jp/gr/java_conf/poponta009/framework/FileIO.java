package jp.gr.java_conf.poponta009.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ファイル入出力インターフェース
 */
public interface FileIO {

    /** アセットの読み込み */
    public InputStream readAsset(String fileName) throws IOException;

    /** 外部ストレージのファイル読み込み */
    public InputStream readFile(String fileName) throws IOException;

    /** 外部ストレージのファイル書き込み */
    public OutputStream writeFile(String fileName) throws IOException;

    /** 外部ストレージのファイルの存在確認 */
    public boolean existFile(String fileName);
}
