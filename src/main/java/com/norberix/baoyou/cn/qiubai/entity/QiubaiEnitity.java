/*
 * Holds one post's fields, which are parsed from JSON and stored as a row of the xUtils "qiubai"
 * table with one column per annotated field. formate fills the fields from a JSON string and
 * returns the same object. It returns null when a required key is missing or of the wrong type.
 * Which picture fields get filled depends on format. qiubaiCategory never comes from JSON: the DB
 * helper sets it before saving, so rows can be filtered by category.
 */
package com.norberix.baoyou.cn.qiubai.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name="qiubai")
public class QiubaiEnitity implements Serializable {
    	/**
     *  id --- 糗百的ID
     *  format --- 数据的类型  图片显示时用到
     *  publishAt --- 数据发布时间
     *  userIcon --- 用户头像
     *  userName --- 用户的昵称
     *  userAge --- 用户的年龄
     *  userGender --- 用户的性别
     *  content --- 糗百的内容
     *  commentsCount --- 糗百的评论数
     *  shareCount ---- 糗百的分享数
     *  votesDown --- 糗百抵制数（踩一下什么意思）
     *  votesUp --- 糗百支持数（帮一下什么意思）
	 */
		@Id(column="id")
    	public int id;
		/**
		 * Preview picture location, filled only for video posts, and the adapter shows it on video
		 * rows.
		 */
		@Column(column = "picLoc")
		private String picLoc;
		/**
		 * Not part of the JSON; QiubaiDBHelper sets it so saved rows can be queried per category.
		 */
		@Column(column = "qiubaiCategory")
		private int qiubaiCategory;
		@Column(column = "format")
        private String format;
		/**
		 * Read from published_at as a long, and the adapter formats it with
		 * DatetimeUtil.formatYMDHMS_ms.
		 */
		@Column(column = "publishAt")
        private long publishAt;
		@Column(column = "userIcon")
        private String userIcon;
		@Column(column = "userName")
        private String userName;
		@Column(column = "userAge")
        private int userAge;
		@Column(column = "userGender")
        private String userGender;
		@Column(column = "content")
        private String content;
		@Column(column = "commentsCount")
        private int commentsCount;
		@Column(column = "shareCount")
        private int shareCount;
		@Column(column = "votesDown")
        private int votesDown;
		@Column(column = "votesUp")
        private int votesUp;
		/**
		 * Optional in the JSON, so it keeps its prior value, null on a new object, when the key is
		 * absent.
		 */
		@Column(column = "type")
        private String type;
		/**
		 * Filled for image and video posts, and image rows display this location.
		 */
		@Column(column = "highLoc")
        private String highLoc;
		@Column(column = "lowLoc")
        private String lowLoc;
		
		/**
		 * Writes into this instance and returns it. Picture fields that are not read for the
		 * current format keep whatever they held before.
		 */
		public QiubaiEnitity formate(String jsonString) {
			try{
				JSONObject jsonObject = new JSONObject(jsonString);
				this.format = jsonObject.getString("format");
				this.publishAt = jsonObject.getLong("published_at");
				// The nested user object supplies thumb, login, age and gender. If that object is
				// missing, the lookup throws and the whole parse returns null.
				this.userIcon = jsonObject.getJSONObject("user").getString("thumb");
				this.userName = jsonObject.getJSONObject("user").getString("login");
				this.userAge = jsonObject.getJSONObject("user").getInt("age");
				this.userGender = jsonObject.getJSONObject("user").getString("gender");
				this.content = jsonObject.getString("content");
				this.commentsCount = jsonObject.getInt("comments_count");
				this.shareCount = jsonObject.getInt("share_count");
				this.votesDown= jsonObject.getJSONObject("votes").getInt("down");
				this.votesUp= jsonObject.getJSONObject("votes").getInt("up");
				// type is read in its own try, so its absence does not fail the parse.
				try{
					this.type = jsonObject.getString("type");
				}catch(JSONException e){	
				}
				// For example, format "image" reads high_loc and low_loc and leaves picLoc
				// untouched, "video" also reads pic_loc, and "word" reads none of the three.
				if("image".equals(this.format)){
					this.highLoc = jsonObject.getString("high_loc");
					this.lowLoc = jsonObject.getString("low_loc");
				}else if("video".equals(this.format)){
					this.picLoc = jsonObject.getString("pic_loc");
					this.highLoc = jsonObject.getString("high_loc");
					this.lowLoc = jsonObject.getString("low_loc");
				}
				return this;
			}catch(JSONException e){
				// A missing required key or a type mismatch returns null, but fields assigned
				// before the failure stay set on this object.
				return null;
			}
		}

		/**
		 * Stays 0 on a parsed entity until xUtils binds the generated key through saveBindingId.
		 */
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getPicLoc() {
			return picLoc;
		}

		public void setPicLoc(String picLoc) {
			this.picLoc = picLoc;
		}

		public int getQiubaiCategory() {
			return qiubaiCategory;
		}

		public void setQiubaiCategory(int qiubaiCategory) {
			this.qiubaiCategory = qiubaiCategory;
		}

		public String getFormat() {
			return format;
		}

		public void setFormat(String format) {
			this.format = format;
		}

		public long getPublishAt() {
			return publishAt;
		}

		public void setPublishAt(long publishAt) {
			this.publishAt = publishAt;
		}

		public String getUserIcon() {
			return userIcon;
		}

		public void setUserIcon(String userIcon) {
			this.userIcon = userIcon;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public int getUserAge() {
			return userAge;
		}

		public void setUserAge(int userAge) {
			this.userAge = userAge;
		}

		public String getUserGender() {
			return userGender;
		}

		public void setUserGender(String userGender) {
			this.userGender = userGender;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getCommentsCount() {
			return commentsCount;
		}

		public void setCommentsCount(int commentsCount) {
			this.commentsCount = commentsCount;
		}

		public int getShareCount() {
			return shareCount;
		}

		public void setShareCount(int shareCount) {
			this.shareCount = shareCount;
		}

		public int getVotesDown() {
			return votesDown;
		}

		public void setVotesDown(int votesDown) {
			this.votesDown = votesDown;
		}

		public int getVotesUp() {
			return votesUp;
		}

		public void setVotesUp(int votesUp) {
			this.votesUp = votesUp;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getHighLoc() {
			return highLoc;
		}

		public void setHighLoc(String highLoc) {
			this.highLoc = highLoc;
		}

		public String getLowLoc() {
			return lowLoc;
		}

		public void setLowLoc(String lowLoc) {
			this.lowLoc = lowLoc;
		}

}
