/*
 * Lists four blog page kinds, each with a Chinese label and an int code; USERBLOG is declared last
 * but carries code 0.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

/**
 * 博客类型 0.用户博客页; 1.首页缓存页; 2.关注页; 3.历史记录;
 * 
 * 
 */
public enum BlogType {
	CACHE("首页缓存", 1), CONCERN("关注", 2), HISTORY("历史", 3), USERBLOG("用户博客页", 0)

	;

	private String stype;
	private int itype;

	private BlogType(String stype, int itype) {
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
	 * Enum constants are shared, so these setters change the value for every user of the constant
	 * in the program.
	 */
	public void setStype(String stype) {
		this.stype = stype;
	}

	public void setItype(int itype) {
		this.itype = itype;
	}

}
