/*
 * Binds a list of entities to list rows: getView inflates or reuses a row, fills its text fields
 * from the entity at that position, and loads the avatar through ImageCacheManager. For image and
 * video items it also loads a picture. setmDataList hands in the data list, and addMDataList and
 * clearMDataList then grow or empty that same list in place. A tap on the picture goes to the
 * QiubaiPicOnclickable given at construction.
 */
package com.norberix.baoyou.cn.qiubai.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.qiubai.listener.QiubaiPicOnclickable;
import com.norberix.baoyou.cn.quote.util.DatetimeUtil;
import com.norberix.baoyou.cn.quote.volley.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

public class QiubaiAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Stays null until setmDataList runs, and getCount and getItem treat null as an empty list.
	 */
	private List<QiubaiEnitity> mDataList;
	private QiubaiPicOnclickable qiubaiPicOnclickable;
	
	public QiubaiAdapter(Context mContext,QiubaiPicOnclickable qiubaiPicOnclickable) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.qiubaiPicOnclickable = qiubaiPicOnclickable;
	}

	public List<QiubaiEnitity> getmDataList() {
		return mDataList;
	}

	public void setmDataList(List<QiubaiEnitity> mDataList) {
		if(this.mDataList == null){
			this.mDataList = new ArrayList<QiubaiEnitity>();
		}
		// Keeps a reference to the caller's list, so the caller and the adapter share one list.
		this.mDataList = mDataList;
	}
	/**
	 * Appends in place, so setmDataList must have set a non-null list first or this throws
	 * NullPointerException.
	 */
	public void addMDataList(List<QiubaiEnitity> mDataList) {
		this.mDataList.addAll(mDataList);
	}
	/**
	 * Empties the shared list in place and has the same non-null precondition as addMDataList.
	 */
	public void clearMDataList() {
		this.mDataList.clear();
	}
	@Override
	public int getCount() {
		return (mDataList != null && mDataList.size()>0)?mDataList.size():0;
	}

	@Override
	public QiubaiEnitity getItem(int position) {
		// Returns null when the list is unset or empty; otherwise position must lie in 0 to
		// size-1.
		return  (mDataList != null && mDataList.size()>0)?mDataList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled view that carries no ViewHolder tag is handled like no view at all, and a
		// fresh row is inflated.
		if(convertView == null || convertView.getTag() == null){
			convertView = mInflater.inflate(
					R.layout.qiubai_list_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final QiubaiEnitity item = getItem(position);
		viewHolder.qiubaiUserName.setText(item.getUserName());
		viewHolder.qiubaiPublishTime.setText(DatetimeUtil.formatYMDHMS_ms(item.getPublishAt()));
		viewHolder.qiubaiContent.setText(item.getContent());
		// Appending an empty string turns the int count into its decimal text, so setText takes
		// the String overload rather than reading the number as a resource id.
		viewHolder.qiubaiVotesUp.setText(item.getVotesUp()+"");
		viewHolder.qiubaiVotesDown.setText(item.getVotesDown()+"");
		viewHolder.qiubaiComments.setText(item.getCommentsCount()+"");

		
		//单独控制图片的展示
		ImageCacheManager.loadImage("http:"+item.getUserIcon(), 
				viewHolder.qiubaiUserIcon, 
				getBitmapFromRes(R.drawable.qiubai_user_default), 
				getBitmapFromRes(R.drawable.qiubai_user_default));
		
		// Video items show their picLoc picture and image items their highLoc picture. Both join
		// "http:" to the stored location and use one default bitmap as both the placeholder and
		// the error image.
		if("video".equals(item.getFormat())){
			viewHolder.qiubaiImage.setVisibility(View.VISIBLE);
			ImageCacheManager.loadImage("http:"+item.getPicLoc(), 
					viewHolder.qiubaiImage, 
					getBitmapFromRes(R.drawable.qiubai_image_default), 
					getBitmapFromRes(R.drawable.qiubai_image_default));
			// Each bind replaces the click listener, so a tap on a recycled row reports the entity
			// bound to it last.
			viewHolder.qiubaiImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.i("baoy", "=========================="+item.toString());
					qiubaiPicOnclickable.onQiubaiClick(item);
				}
			});
		}else if("image".equals(item.getFormat())){
			viewHolder.qiubaiImage.setVisibility(View.VISIBLE);
			ImageCacheManager.loadImage("http:"+item.getHighLoc(), 
					viewHolder.qiubaiImage, 
					getBitmapFromRes(R.drawable.qiubai_image_default), 
					getBitmapFromRes(R.drawable.qiubai_image_default));
			viewHolder.qiubaiImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.i("baoy", "=========================="+item.toString());
					qiubaiPicOnclickable.onQiubaiClick(item);
				}
			});
		}else if("word".equals(item.getFormat())){
			// Text-only items hide the picture, so a row recycled from an image item does not keep
			// showing its old picture.
			viewHolder.qiubaiImage.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Decodes a new bitmap from the drawable resource on every call, and getView calls it twice
	 * for each image load.
	 */
	public Bitmap getBitmapFromRes(int id){
		Resources res = mContext.getResources();
		return BitmapFactory.decodeResource(res, id);
	}
	
	/**
	 * Holds the row's child views, found once at inflation, so rebinding a recycled row skips
	 * findViewById.
	 */
	class ViewHolder{
		public TextView qiubaiUserName;
		public ImageView qiubaiUserIcon;
		public TextView qiubaiPublishTime;
		public TextView qiubaiContent;
		public TextView qiubaiVotesUp;
		public TextView qiubaiVotesDown;
		public TextView qiubaiComments;
		public ImageView qiubaiImage;
		public ViewHolder(View baseView){
			qiubaiUserName = (TextView) baseView.findViewById(R.id.qiubai_tv_user_nickname);
			qiubaiUserIcon = (ImageView) baseView.findViewById(R.id.qiubai_iv_user_icon);
			qiubaiPublishTime = (TextView) baseView.findViewById(R.id.qiubai_tv_insertTime);
			qiubaiContent = (TextView) baseView.findViewById(R.id.qiubai_tv_content);
			qiubaiVotesUp = (TextView) baseView.findViewById(R.id.qiubai_tv_feedback_up);
			qiubaiVotesDown = (TextView) baseView.findViewById(R.id.qiubai_tv_feedback_down);
			qiubaiComments = (TextView) baseView.findViewById(R.id.qiubai_tv_comment);
			qiubaiImage = (ImageView) baseView.findViewById(R.id.iv_img_show_row_one_cols_one);
				
		}
	}
}
