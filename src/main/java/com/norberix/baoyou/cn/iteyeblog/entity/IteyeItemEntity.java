/*
 * Maps one blog list entry to the iteyeblog table through xUtils annotations. Each entry holds the
 * author's name, icon and blog link, the title, summary and article link, counts for views,
 * support and objections, an insert time, an int type and html. The counts and the time are kept
 * as strings exactly as given. Every setter returns this, so values can be chained, as in new
 * IteyeItemEntity().setTitle(t).setType(1). The ten-argument constructor fills every field except
 * id, type and html.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * iteye博客实体
 * 
 * 
 */
@Table(name = "iteyeblog")
public class IteyeItemEntity implements Serializable {

	/**
	 * Primary key; it is 0 until set, because no constructor assigns it.
	 */
	@Id(column = "id")
	public int id;// 博客 序号ID
	@Column(column = "userName")
	public String userName;// 博客 用户
	@Column(column = "userPicLink")
	public String userPicLink;// 博客 用户图标
	@Column(column = "userBlogLink")
	public String userBlogLink;// 博客 用户博客链接
	@Column(column = "title")
	public String title;// 博客 标题
	@Column(column = "content")
	public String content;// 博客 内容 摘要
	@Column(column = "articleLink")
	public String articleLink;// 博客 文章链接
	/**
	 * Counts are strings, so any sorting or arithmetic on them needs parsing first, and a
	 * non-numeric value would fail there.
	 */
	@Column(column = "seeNum")
	public String seeNum;// 博客 点击数
	@Column(column = "goodNum")
	public String goodNum;// 博客 支持数
	@Column(column = "badNum")
	public String badNum;// 博客 反对数
	@Column(column = "insertTime")
	public String insertTime;// 插入时间
	/**
	 * An int code, the same type as BlogType's itype values from 0 to 3; nothing in this class
	 * limits which value is stored.
	 */
	@Column(column = "type")
	public int type;// 类型
	/**
	 * The whole page markup is stored as a column, so rows grow with the page size.
	 */
	@Column(column = "html")
	public String html;// dom对象

	/**
	 * Leaves out html, unlike every other field, which keeps log output short.
	 */
	@Override
	public String toString() {
		return "IteyeItemEntity [id=" + id + ", userName=" + userName
				+ ", userPicLink=" + userPicLink + ", userBlogLink="
				+ userBlogLink + ", title=" + title + ", content=" + content
				+ ", articleLink=" + articleLink + ", seeNum=" + seeNum
				+ ", goodNum=" + goodNum + ", badNum=" + badNum
				+ ", insertTime=" + insertTime + ", type=" + type + "]";
	}

	public IteyeItemEntity() {
		super();
	}

	/**
	 * Leaves id, type and html at their defaults of 0, 0 and null.
	 */
	public IteyeItemEntity(String userName, String userPicLink,
			String userBlogLink, String title, String content,
			String articleLink, String seeNum, String goodNum, String badNum,
			String insertTime) {
		super();
		this.userName = userName;
		this.userPicLink = userPicLink;
		this.userBlogLink = userBlogLink;
		this.title = title;
		this.content = content;
		this.articleLink = articleLink;
		this.seeNum = seeNum;
		this.goodNum = goodNum;
		this.badNum = badNum;
		this.insertTime = insertTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserBlogLink() {
		return userBlogLink;
	}

	public String getArticleLink() {
		return articleLink;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPicLink() {
		return userPicLink;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getSeeNum() {
		return seeNum;
	}

	public String getGoodNum() {
		return goodNum;
	}

	public String getBadNum() {
		return badNum;
	}

	public String getInsertTime() {
		return insertTime;
	}

	/**
	 * Returns this so that calls can be chained.
	 */
	public IteyeItemEntity setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	public IteyeItemEntity setUserPicLink(String userPicLink) {
		this.userPicLink = userPicLink;
		return this;
	}

	public IteyeItemEntity setTitle(String title) {
		this.title = title;
		return this;
	}

	public IteyeItemEntity setContent(String content) {
		this.content = content;
		return this;
	}

	public IteyeItemEntity setSeeNum(String seeNum) {
		this.seeNum = seeNum;
		return this;
	}

	public IteyeItemEntity setGoodNum(String goodNum) {
		this.goodNum = goodNum;
		return this;
	}

	public IteyeItemEntity setBadNum(String badNum) {
		this.badNum = badNum;
		return this;
	}

	public IteyeItemEntity setInsertTime(String insertTime) {
		this.insertTime = insertTime;
		return this;
	}

	public IteyeItemEntity setUserBlogLink(String userBlogLink) {
		this.userBlogLink = userBlogLink;
		return this;
	}

	public IteyeItemEntity setArticleLink(String articleLink) {
		this.articleLink = articleLink;
		return this;
	}

	public int getType() {
		return type;
	}

	public IteyeItemEntity setType(int type) {
		this.type = type;
		return this;
	}

	public String getHtml() {
		return html;
	}

	/**
	 * Returns this like the other setters; getHtml is the only way to read html back, since
	 * toString skips it.
	 */
	public IteyeItemEntity setHtml(String html) {
		this.html = html;
		return this;
	}

}
