/*
 * Binds followed-author rows to a list view, drawing each name and picture and wiring each row's
 * delete button to the listener given at construction. The owning fragment swaps the whole list on
 * a reload, appends on a later page, and then calls notifyDataSetChanged.
 */
package com.norberix.baoyou.cn.iteyeblog.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.listener.OnDeleteClickListener;
import com.norberix.baoyou.cn.quote.volley.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for followed authors, each row with a delete control.
 */
public class FavoriteUserAdapter extends BaseAdapter {

	private Context mContext;
	/** The author picture shown while loading or when loading fails, decoded once. */
	private Bitmap defaultIcon;
	/**
	 * Starts empty so that getCount and addMDataList work before any list is set.
	 */
	private List<BlogUserEntity> mDataList = new ArrayList<BlogUserEntity>();
	private OnDeleteClickListener onDeleteClickListener;

	public FavoriteUserAdapter(Context mContext, OnDeleteClickListener onDeleteClickListener) {
		this.mContext = mContext;
		this.onDeleteClickListener = onDeleteClickListener;
		this.defaultIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.qiubai_user_default);
	}

	public void setmDataList(List<BlogUserEntity> mDataList) {
		// Keeps the caller's list itself, not a copy, so later appends also change that list.
		this.mDataList = mDataList;
	}

	public void addMDataList(List<BlogUserEntity> mDataList) {
		this.mDataList.addAll(mDataList);
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	/**
	 * Null outside the list, since header and footer positions reach here too.
	 */
	@Override
	public BlogUserEntity getItem(int position) {
		return (position >= 0 && position < mDataList.size()) ? mDataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when there is no view to recycle.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.favorite_user_list_item, parent, false);
		}
		// The list asks for rows only at positions inside the data, so this does not yield null.
		final BlogUserEntity item = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_favorite_user_name)).setText(item.getUserName());
		ImageCacheManager.loadImage(item.getUserIcon(),
				(ImageView) convertView.findViewById(R.id.iv_favorite_user_icon), defaultIcon, defaultIcon);
		// The listener is set again on each bind, so a recycled row deletes the author it now
		// shows and not the one it showed first.
		convertView.findViewById(R.id.btn_favorite_user_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDeleteClickListener.ondeleteFavoriteClick(item);
			}
		});
		return convertView;
	}
}
