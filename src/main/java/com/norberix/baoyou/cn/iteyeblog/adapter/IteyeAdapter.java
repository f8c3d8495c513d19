/*
 * Binds blog rows to items inflated from iteye_list_item, reusing inflated rows through a
 * ViewHolder kept in the view's tag. setmDataList keeps the caller's list itself, so addMDataList
 * and clearMDataList change that same list, and callers must call notifyDataSetChanged afterwards
 * for the list to redraw. Author pictures load through ImageCacheManager with one shared default
 * bitmap, and taps on them reach the IteyeIconClickListener only while clickable is true.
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
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.listener.IteyeIconClickListener;
import com.norberix.baoyou.cn.quote.volley.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for blog rows: title, summary, author, time and counts, with the author's picture.
 */
public class IteyeAdapter extends BaseAdapter {

	private Context mContext;
	/** The author picture shown while loading or when loading fails, decoded once. */
	private Bitmap defaultIcon;
	private LayoutInflater mInflater;
	private List<IteyeItemEntity> mDataList;
	private IteyeIconClickListener iteyeIconClickListener;
	/** Whether the author's picture answers taps. */
	private boolean clickable = true;

	public IteyeAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.defaultIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.qiubai_user_default);
	}

	public List<IteyeItemEntity> getmDataList() {
		return mDataList;
	}

	public void setmDataList(List<IteyeItemEntity> mDataList) {
		this.mDataList = mDataList;
	}

	/**
	 * Appends to the current list, first making an empty one if none was set; the argument must
	 * not be null, since addAll reads it.
	 */
	public void addMDataList(List<IteyeItemEntity> mDataList) {
		if (this.mDataList == null) {
			this.mDataList = new ArrayList<IteyeItemEntity>();
		}
		this.mDataList.addAll(mDataList);
	}

	/**
	 * A list that was never set stays null, so getCount returns 0 either way.
	 */
	public void clearMDataList() {
		if (this.mDataList != null) {
			this.mDataList.clear();
		}
	}

	public void setIteyeIconClickListener(IteyeIconClickListener iteyeIconClickListener) {
		this.iteyeIconClickListener = iteyeIconClickListener;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * Null outside the list, since header and footer positions reach here too.
	 */
	@Override
	public IteyeItemEntity getItem(int position) {
		return (mDataList != null && position >= 0 && position < mDataList.size()) ? mDataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view without a ViewHolder tag is inflated afresh rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = mInflater.inflate(R.layout.iteye_list_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final IteyeItemEntity item = getItem(position);
		viewHolder.title.setText(item.getTitle());
		viewHolder.content.setText(item.getContent());
		// Fields are joined with two spaces, e.g. 12 views, 3 likes and 0 dislikes read "name
		// time  浏览 12  赞 3  踩 0".
		viewHolder.info.setText(item.getUserName() + "  " + item.getInsertTime() + "  浏览 " + item.getSeeNum()
				+ "  赞 " + item.getGoodNum() + "  踩 " + item.getBadNum());
		// The default bitmap serves both while loading and on failure; ImageCacheManager ignores a
		// late response once this recycled view is bound to another url.
		ImageCacheManager.loadImage(item.getUserPicLink(), viewHolder.icon, defaultIcon, defaultIcon);
		// Rows are recycled, so both branches must set the listener: the one made here closes over
		// this row's item, and the other clears a listener left by an earlier binding.
		if (clickable) {
			viewHolder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checked at tap time, so a listener set after the rows were bound still
					// works.
					if (iteyeIconClickListener != null) {
						iteyeIconClickListener.OnIteyeIconClick(item);
					}
				}
			});
		} else {
			viewHolder.icon.setOnClickListener(null);
			// Needed after setOnClickListener(null), because setting a listener on a view turns
			// its clickable flag on.
			viewHolder.icon.setClickable(false);
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView icon;
		public TextView title;
		public TextView content;
		public TextView info;

		public ViewHolder(View baseView) {
			icon = (ImageView) baseView.findViewById(R.id.iv_iteye_user_icon);
			title = (TextView) baseView.findViewById(R.id.tv_iteye_title);
			content = (TextView) baseView.findViewById(R.id.tv_iteye_content);
			info = (TextView) baseView.findViewById(R.id.tv_iteye_info);
		}
	}
}
