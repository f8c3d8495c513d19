/*
 * Shows one entity's picture in a zoomable view with a back button. For a video it loads the cover
 * picture, for an image the full picture, through the shared image cache with a local default
 * bitmap.
 */
package com.norberix.baoyou.cn.qiubai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.qiubai.constants.QiubaiConstants;
import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.quote.volley.ImageCacheManager;
import com.norberix.baoyou.cn.quote.zoomImage.ZoomImageView;

public class QiubaiPicShowActivity extends Activity implements View.OnClickListener{

	private QiubaiEnitity qiubaiEnitity;
	private ZoomImageView imageView;
	private Button leftbtn;
	private Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiubai_pic_show_activity);
		mContext = this;
		// initUtils must run first because initView reads the entity it loads.
		initUtils();
		initView();
		initListeners();
	}
	private void initListeners() {
		leftbtn.setOnClickListener(this);
	}
	private void initView() {
		leftbtn = (Button)findViewById(R.id.qiubai_title_btn_left);
		leftbtn.setVisibility(View.VISIBLE);
		imageView = (ZoomImageView)findViewById(R.id.qiubai_iv_pic_show_img);
		// Any format other than "video" or "image" loads nothing, leaving the view empty.
		if("video".equals(qiubaiEnitity.getFormat())){
			// The same default bitmap serves as the loading and the error image.
			ImageCacheManager.loadImage("http:"+qiubaiEnitity.getPicLoc(), imageView, getBitmapFromRes(R.drawable.qiubai_image_default), getBitmapFromRes(R.drawable.qiubai_image_default));
		}else if("image".equals(qiubaiEnitity.getFormat())){
			ImageCacheManager.loadImage("http:"+qiubaiEnitity.getHighLoc(), imageView, getBitmapFromRes(R.drawable.qiubai_image_default), getBitmapFromRes(R.drawable.qiubai_image_default));
		}
		
	}
	
	private void initUtils() {
		// The intent must carry a "bundle" extra holding the entity, or the lines below fail.
		Bundle bd = getIntent().getBundleExtra("bundle");
		qiubaiEnitity = (QiubaiEnitity)bd.getSerializable(QiubaiConstants.QIUBAI_ENTITY);
		Log.i("applog","=============================="+ qiubaiEnitity.getHighLoc());
	}

	/**
	 * Decodes the resource anew on each call, so each load decodes two bitmaps.
	 */
	public Bitmap getBitmapFromRes(int resId) {
		Resources res = mContext.getResources();
		return BitmapFactory.decodeResource(res, resId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qiubai_title_btn_left:
			finish();
			break;

		default:
			break;
		}
	}
}
