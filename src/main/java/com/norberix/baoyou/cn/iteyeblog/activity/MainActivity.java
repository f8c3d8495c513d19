/*
 * Hosts the top-level pages: a grid menu picks a page id, FragmentFactory builds the fragment, and
 * it replaces whatever sits in the content frame. On the first launch the flag is saved and the
 * slides screen is started instead, so this screen closes without setting a layout. The grid
 * adapter and the click listener both index the menu list built in onCreate by position.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.entity.GridEntity;
import com.norberix.baoyou.cn.iteyeblog.listener.OnIteyeGridViewItemclickListener;
import com.norberix.baoyou.cn.quote.util.PrefInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主页: the menu of pages above the page shown. The first run goes to the slides first.
 */
public class MainActivity extends FragmentActivity implements OnIteyeGridViewItemclickListener {

	/**
	 * Menu entries in display order; grid positions index this list directly.
	 */
	private List<GridEntity> mMenuList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (PrefInfoUtils.isFirstIn(this)) {
			// Saved before leaving, so the slides appear only once; the return skips the layout
			// because the activity is finishing.
			PrefInfoUtils.saveFirstIn(this);
			startActivity(new Intent(this, FirstSlideActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_main);
		mMenuList = new ArrayList<GridEntity>();
		mMenuList.add(new GridEntity(FragmentFactory.FRAGMENT_BLOG_LIST, "首页", android.R.drawable.ic_menu_view, 1));
		mMenuList.add(new GridEntity(FragmentFactory.FRAGMENT_BLOG_FAVORTER_BLOG, "收藏", android.R.drawable.btn_star_big_on, 2));
		mMenuList.add(new GridEntity(FragmentFactory.FRAGMENT_BLOG_FAVORTER_USER, "关注", android.R.drawable.ic_menu_myplaces, 3));
		mMenuList.add(new GridEntity(FragmentFactory.FRAGMENT_BLOG_HISTORY, "历史", android.R.drawable.ic_menu_recent_history, 4));
		mMenuList.add(new GridEntity(FragmentFactory.FRAGMENT_BLOG_OTHER, "其它", android.R.drawable.ic_menu_more, 5));
		// Sorted by GridEntity's own ordering before the adapter and the listener read it, since
		// both use the same positions.
		Collections.sort(mMenuList);
		GridView gridView = (GridView) findViewById(R.id.gv_main_menu);
		gridView.setAdapter(new MenuAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				OnIteyeGridViewItemclick(mMenuList.get(position));
			}
		});
		// Opens the blog list page at start, using an entry that carries only its id.
		OnIteyeGridViewItemclick(new GridEntity(FragmentFactory.FRAGMENT_BLOG_LIST));
	}

	/**
	 * Shows the page of the item's id; an id FragmentFactory does not know changes nothing.
	 */
	@Override
	public void OnIteyeGridViewItemclick(GridEntity gridEntity) {
		Fragment fragment = FragmentFactory.getFragmentByIndex(gridEntity.getId());
		if (fragment != null) {
			// replace takes the current page out of the frame, and this swap is not added to the
			// back stack.
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragment).commit();
		}
	}

	private class MenuAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mMenuList.size();
		}

		@Override
		public GridEntity getItem(int position) {
			return mMenuList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The page id also serves as the item id.
			return getItem(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused and only rebound, so every cell is a plain TextView.
			TextView textView = convertView == null ? new TextView(MainActivity.this) : (TextView) convertView;
			GridEntity entity = getItem(position);
			textView.setText(entity.getName());
			textView.setGravity(android.view.Gravity.CENTER);
			textView.setTextColor(0xFF0D47A1);
			// The entry's drawable is drawn above the label.
			textView.setCompoundDrawablesWithIntrinsicBounds(0, entity.getImgId(), 0, 0);
			return textView;
		}
	}
}
