/*
 * Stores string data as one file per id under a single cache directory in the app's files
 * directory, through a lazily built singleton. Writes go to the shared thread pool, while reads
 * and deletes run on the caller's thread, so a getData straight after save may not see the new
 * data yet.
 */
package com.norberix.baoyou.cn.iteyeblog.util;

import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.util.FileUtil;
import com.norberix.baoyou.cn.quote.util.ThreadManager;

public class FileStoreManager {
	private static FileStoreManager instance;
	static String FILE_CACHE_PATH = "filecache";
	private FileStoreManager() {
		// The static name is prefixed with the files path here, so the path is right only because
		// the constructor runs once.
		FILE_CACHE_PATH = MyApplication.newInstance().getFilesDir()
				+ "/com.norberix.baoyou.cn.iteyeblog/"+FILE_CACHE_PATH;
	}
	public static FileStoreManager getInstance() {
		if (instance == null) {
			synchronized (FileStoreManager.class) {
				if (instance == null) {
					instance = new FileStoreManager();
				}
			}
		}
		return instance;
	}

	public void save(final String id, final String data) {
		ThreadManager.getPoolProxy().execute(new Runnable() {
			public void run() {
				FileUtil.writeFile(FILE_CACHE_PATH + "/" + id, data, false);
			}
		});
	}

	public void clearAll() {
		FileUtil.deleteFileAndDir(FILE_CACHE_PATH);
	}

	public void clear(String id) {
		FileUtil.deleteFileAndDir(FILE_CACHE_PATH + "/" + id);
	}

	public String getData(String id) {
		return FileUtil.getFileContent(FILE_CACHE_PATH + "/" + id);
	}
}
