/*
 * Maps a row of the bloguser table through xUtils annotations, keeping a user's link, name and
 * icon. The fields are private, so all access goes through the getters and setters.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 用户实体
 * 
 * 
 */
@Table(name = "bloguser")
public class BlogUserEntity {
	/**
	 * Primary key; the three-argument constructor leaves it at 0, and only setId changes it.
	 */
	@Id(column = "id")
	private int id;
	@Column(column = "userLink")
	private String userLink;
	@Column(column = "userName")
	private String userName;
	@Column(column = "userIcon")
	private String userIcon;

	public BlogUserEntity() {
		super();
	}

	/**
	 * Fills link, name and icon but not id, for a user that has no row key yet.
	 */
	public BlogUserEntity(String userLink, String userName, String userIcon) {
		super();
		this.userLink = userLink;
		this.userName = userName;
		this.userIcon = userIcon;
	}

	/**
	 * Shows id along with the other fields, so an unsaved user prints id=0.
	 */
	@Override
	public String toString() {
		return "BlogUserEntity [id=" + id + ", userLink=" + userLink
				+ ", userName=" + userName + ", userIcon=" + userIcon + "]";
	}

	public int getId() {
		return id;
	}

	public String getUserLink() {
		return userLink;
	}

	public String getUserName() {
		return userName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUserLink(String userLink) {
		this.userLink = userLink;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

}
