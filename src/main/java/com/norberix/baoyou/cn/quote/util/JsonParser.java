/*
 * Converts JSON text to and from Java objects with Gson. Every method catches exceptions, prints
 * the stack trace and returns null instead of throwing, so callers must check the result for null.
 */
package com.norberix.baoyou.cn.quote.util;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class JsonParser {

	// 将json转换为javabean
	public static <T> T parseDateJson(String aJson, Class<T> clazz) {
		// Uses "yyyy-MM-dd" as the date pattern for Date fields.
		return parseDateJson("yyyy-MM-dd", aJson, clazz);
	}

	// 将json转换为javabean
	public static <T> T parseDateJson(String format, String aJson, Class<T> clazz) {
		T javaBean = null;
		Gson gson = null;
		try {
			// A new Gson is built on each call, so the given date pattern applies only to this
			// parse.
			gson = new GsonBuilder().setDateFormat(format).create();
			javaBean = gson.fromJson(aJson, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return javaBean;
	}

	// 将json转换为javabean
	public static <T> T parseJson(String aJson, Class<T> clazz) {
		T javaBean = null;
		Gson gson = null;
		try {
			gson = new Gson();
			javaBean = gson.fromJson(aJson, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return javaBean;
	}

	// 将json转换为List<javabean>
	public static <T> List<T> parseListJson(String aJson, Class<T> clazz) {
		return parseListJson("yyyy-MM-dd", aJson, clazz);
	}

	// 将json转换为List<javabean>
	public static <T> List<T> parseListJson(String format, String aJson, Class<T> clazz) {
		List<T> javaBeansList = new ArrayList<T>();
		T javaBean = null;
		Gson gson = null;
		try {
			gson = new GsonBuilder().setDateFormat(format).create();
			// org.json splits the array, and each element is turned back into a string and handed
			// to Gson, so an empty array yields an empty list.
			JSONArray array = new JSONArray(aJson);
			for (int i = 0; i < array.length(); i++) {
				javaBean = gson.fromJson(array.getJSONObject(i).toString(), clazz);
				javaBeansList.add(javaBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An element that is not an object makes getJSONObject throw, and the whole result
			// becomes null rather than a partial list.
			javaBeansList = null;
		}
		return javaBeansList;
	}

	// 将parser的生成的对象转换为json
	@Nullable
	public static String toJson(Object obj) {
		String json = null;
		Gson gson = null;
		try {
			gson = new Gson();
			json = gson.toJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	 
}
