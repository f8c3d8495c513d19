/*
 * Parses a JSON string once, at construction, into a map and answers path queries against that
 * map. query splits the path on single backslashes, skips empty segments and walks maps by key; at
 * a list it picks the first map element that contains the key. If parsing throws, the stack trace
 * is printed and map stays null, so every query returns null.
 */
package com.baidu.yun.core.json;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON DOM 树
 * 
 * 
 */
public class JsonParserDomTree {

	private String json = null;
	private JSONParser parser = null;
	private Map<String, Object> map = null;

	public JsonParserDomTree(String json) {
		this.json = json;
		this.process();
	}

	/**
	 * 将json解析到map中
	 * 
	 */
	private void process() {
		try {
			this.parser = new JSONParser();
			this.map = this.parser.parser(this.json);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 通过路由获取到json元素 \\xxx1\\xxx2\\xxx3\\xxx4 根据\\拆分
	 * 
	 * @param path
	 * @return
	 */
	public Object query(String path) {
		Map<String, Object> root = this.map;
		// The regex "\\\\" matches one backslash, so "\\a\\b" splits into "", "a" and "b", and the
		// leading empty segment is skipped below.
		String[] segs = path.split("\\\\");
		Object current = root;
		for (int i = 0; i < segs.length; i++) {

			if (current == null) {
				current = null;
				break;
			}

			if (segs[i].length() <= 0) {
				continue;
			}

			if (current instanceof Map<?, ?>) {
				Map<?, ?> curMap = (Map<?, ?>) current;
				current = curMap.get(segs[i]);
			} else if (current instanceof List<?>) {
				List<?> curList = (List<?>) current;
				current = null;
				for (Iterator<?> iterator = curList.iterator(); iterator
						.hasNext();) {
					Object next = iterator.next();
					if (next instanceof Map<?, ?>) {
						Map<?, ?> map = (Map<?, ?>) next;
						if (map.containsKey(segs[i])) {
							// The matching map itself becomes current, not the key's value, so the
							// key must be repeated: for {a:[{b:1}]}, "a\\b" returns {b:1} and
							// "a\\b\\b" returns 1.
							current = next;
							break;
						}
					}
				}

			} else {
				// A scalar reached while non-empty segments remain yields null.
				return null;
			}

		}
		return current;
	}

}
