/*
 * Lists three star-menu actions (share, follow a user, follow a blog), each with a Chinese label
 * and the codes 1 to 3.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

public enum StarMenuType {
	SHARE("分享", 1), FAVORITEUSER("关注人", 2), FAVORITEBLOG("关注博客", 3),

	;

	private String stype;
	private int itype;

	private StarMenuType(String stype, int itype) {
		this.stype = stype;
		this.itype = itype;
	}

	public String getStype() {
		return stype;
	}

	public int getItype() {
		return itype;
	}

	/**
	 * Constants are shared, so changing a label or code here affects the whole program.
	 */
	public void setStype(String stype) {
		this.stype = stype;
	}

	public void setItype(int itype) {
		this.itype = itype;
	}
}
