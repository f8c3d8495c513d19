package com.norberix.baoyou.cn.iteyeblog.entity;

import java.io.Serializable;

/**
 * Progress of a file download: bytes total and so far, and the file's name.
 */
public class FileChangeEnity implements Serializable {
	public long total;
	public long current;
	public String name;
	public String path;

	/**
	 * Argument order is total before current, both counted in bytes.
	 */
	public FileChangeEnity(long total, long current, String name, String path) {
		this.total = total;
		this.current = current;
		this.name = name;
		this.path = path;
	}
}
