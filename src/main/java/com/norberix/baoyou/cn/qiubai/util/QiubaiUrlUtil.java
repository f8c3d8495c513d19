package com.norberix.baoyou.cn.qiubai.util;

/**
 * Addresses of the joke feed.
 */
public class QiubaiUrlUtil {
	/**
	 * One page of a feed; code is the category plus 1000, pages start at 1.
	 */
	public static String getQiubaiUrl(int code, int pageSize, int page) {
		// Example: code 1002, pageSize 30, page 1 gives ".../feed/1002/30/1.json".
		return "http://qiubai.example/feed/" + code + "/" + pageSize + "/" + page + ".json";
	}
}
