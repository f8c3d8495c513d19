/*
 * Describes one grid cell by id, name, image id and sort position. equals and hashCode look only
 * at id, while compareTo orders only by sort, so sorting and equality use different fields. main
 * sorts four sample cells to show the order.
 */
package com.norberix.baoyou.cn.iteyeblog.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid实体，界面
 * 
 * 
 */
public class GridEntity implements Comparable<GridEntity> {
	public int id;
	public String name;
	public int imgId;
	public int sort;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		return "GridEntity [id=" + id + ", name=" + name + ", imgId=" + imgId
				+ ", sort=" + sort + "]";
	}

	public GridEntity() {
		super();
	}

	public GridEntity(int id) {
		super();
		this.id = id;
	}

	public GridEntity(int id, String name, int imgId, int sort) {
		super();
		this.id = id;
		this.name = name;
		this.imgId = imgId;
		this.sort = sort;
	}

	@Override
	public boolean equals(Object o) {
		// Only id counts: two cells with id 3 are equal even with different names or sort values,
		// so contains or remove on a list matches by id. Non-GridEntity objects and null give
		// false.
		if (o instanceof GridEntity) {
			return ((GridEntity) o).getId() == this.id;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Returns id itself, consistent with equals.
		return id;
	}

	@Override
	public int compareTo(GridEntity o) {
		// Orders ascending by sort: a cell with sort 1 comes before one with sort 3. Comparing
		// instead of subtracting avoids int overflow on extreme values.
		if (o.getSort() > this.getSort()) {
			return -1;
		} else if (o.getSort() < this.getSort()) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Adds cells with sort 4, 3, 2, 1, then sorts them, so the printed list runs from id 1 to id
	 * 4.
	 */
	public static void main(String[] args) {
		List<GridEntity> list = new ArrayList<GridEntity>();
		for (int i = 4; i > 0; i--) {
			list.add(new GridEntity(i, i + "", i, i));
		}
		Collections.sort(list);
		System.out.println(list.toString());
	}
}
