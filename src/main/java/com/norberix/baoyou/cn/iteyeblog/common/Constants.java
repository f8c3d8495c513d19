package com.norberix.baoyou.cn.iteyeblog.common;

/**
 * Addresses of the blog site and the app's update server.
 */
public class Constants {
	public static final String APP_VERSION_URL = "http://downloads.example/iteyeblog/version.json";
	public static final String BLOG_SITE_URL = "http://blog.example";

	/**
	 * The home list of a category, pages starting at 1.
	 */
	public static String getIteyeUrl(int category, int page) {
		// Example: category 2, page 3 gives ".../blogs/category2/page3.html".
		return BLOG_SITE_URL + "/blogs/category" + category + "/page" + page + ".html";
	}

	/**
	 * One author's blog list, pages starting at 1.
	 */
	public static String getIteyeUserBlogsUrl(String userBlogLink, int page) {
		// userBlogLink needs no trailing slash: "/page2.html" is appended as is.
		return userBlogLink + "/page" + page + ".html";
	}
}
