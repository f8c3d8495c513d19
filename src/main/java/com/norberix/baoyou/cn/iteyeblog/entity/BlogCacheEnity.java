/*
 * Maps one row of the blogCache table through xUtils annotations, holding a url, a code string and
 * the page's html. A no-argument constructor is present for reflective mappers such as xUtils. The
 * other two constructors differ only in whether id is set.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * iteye缓存，全部以DOM结构缓存
 * 
 * 
 */
@Table(name = "blogCache")
public class BlogCacheEnity implements Serializable {
	/**
	 * Primary key; it stays 0 when the three-argument constructor is used.
	 */
	@Id(column = "id")
	public int id;
	@Column(column = "url")
	public String url;
	@Column(column = "code")
	public String code;
	@Column(column = "html")
	public String html;

	/**
	 * Includes the whole html, so the output can be very long.
	 */
	@Override
	public String toString() {
		return "BlogCacheEnity [id=" + id + ", url=" + url + ", code=" + code
				+ ", html=" + html + "]";
	}

	public BlogCacheEnity() {
		super();
	}

	public BlogCacheEnity(String url, String code, String html) {
		super();
		this.url = url;
		this.code = code;
		this.html = html;
	}

	/**
	 * Same as the three-argument form but also sets id, for a row whose key is already known.
	 */
	public BlogCacheEnity(int id, String url, String code, String html) {
		super();
		this.id = id;
		this.url = url;
		this.code = code;
		this.html = html;
	}

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getCode() {
		return code;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

}
