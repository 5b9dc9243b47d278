/*
 * Opens app assets by name and reads, writes or checks files under the external storage root. That
 * root is resolved once in the constructor and ends with a separator, so each fileName is appended
 * as a relative path. Callers must close the streams they get back.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.gr.java_conf.poponta009.framework.FileIO;

public class AndroidFileIO implements FileIO {
	AssetManager assets;
	String externalStoragePath;
	
	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
		this.externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(externalStoragePath + fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// FileOutputStream creates the file or truncates an existing one; a missing parent
		// directory makes it throw a FileNotFoundException.
		return new FileOutputStream(externalStoragePath + fileName);
	}
	
	@Override
	public boolean existFile(String fileName){
		File f = new File(externalStoragePath + fileName);
		if(f.exists()) {
			return true;
		}
		return false;
	}


}
