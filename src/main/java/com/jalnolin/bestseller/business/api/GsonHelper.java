/*
 * Two Gson shortcuts. fromJsonArray parses the text as a JSON array and converts each element to
 * cls; fromObj converts the whole text in one call. Both build a fresh Gson with default settings
 * on each call.
 */
package com.jalnolin.bestseller.business.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析相关 Api 整理
 */
public class GsonHelper {
	
	/** 解析成 list 实体类 */
	public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<>();
		JsonParser parser = new JsonParser();
		// getAsJsonArray throws if the top-level value is not an array, for example an object. An
		// empty array yields an empty list.
		JsonArray array = parser.parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			list.add(gson.fromJson(elem, cls));
		}
		return list;
	}

	public static <T> T fromObj(String s, Class<T> cls) {
		Gson gson = new Gson();
		return gson.fromJson(s, cls);
	}
}
