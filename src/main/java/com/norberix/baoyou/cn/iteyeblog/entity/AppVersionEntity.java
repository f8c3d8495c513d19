/*
 * Holds one app release as five strings: name, code, file name, download location and description.
 * It also has getters, setters and a bracketed toString. Its only constructor is private, so only
 * code inside this class, such as main, can build one with new; the setters can still change any
 * field afterwards.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

import java.io.Serializable;

/**
 * App版本实体
 * 
 * 
 */
public class AppVersionEntity implements Serializable {

	private String vesionName;// 版本名称
	private String vesionCode;// 版本号
	private String apkName;// app名称
	private String apkUrl;// apk路径
	private String apkDesc;// apk描述

	/**
	 * Private, so other classes cannot call new on this type; each argument is stored unchanged,
	 * nulls included.
	 */
	private AppVersionEntity(String vesionName, String vesionCode,
			String apkName, String apkUrl, String apkDesc) {
		super();
		this.vesionName = vesionName;
		this.vesionCode = vesionCode;
		this.apkName = apkName;
		this.apkUrl = apkUrl;
		this.apkDesc = apkDesc;
	}

	public String getVesionName() {
		return vesionName;
	}

	public String getVesionCode() {
		return vesionCode;
	}

	public String getApkName() {
		return apkName;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public String getApkDesc() {
		return apkDesc;
	}

	public void setVesionName(String vesionName) {
		this.vesionName = vesionName;
	}

	public void setVesionCode(String vesionCode) {
		this.vesionCode = vesionCode;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void setApkDesc(String apkDesc) {
		this.apkDesc = apkDesc;
	}

	@Override
	public String toString() {
		// Prints every field, so the URL and description appear in full.
		return "AppVersionEntity [vesionName=" + vesionName + ", vesionCode="
				+ vesionCode + ", apkName=" + apkName + ", apkUrl=" + apkUrl
				+ ", apkDesc=" + apkDesc + "]";
	}

	/**
	 * Builds one sample through the private constructor and prints it, which shows the toString
	 * format.
	 */
	public static void main(String[] args) {
		System.out
				.println(new AppVersionEntity("v 1.0", "1", "IteyeBlog",
						"http://downloads.example/iteyeblog/version.json",
						"thanks"));
	}

}
