/*
 * Feeds a ViewPager one full-size ImageView per drawable id in the array, stretched with FIT_XY.
 * The page view is itself the key object returned by instantiateItem, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.norberix.baoyou.cn.iteyeblog.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The first-run slides, one picture a page.
 */
public class FirstSlideAdapter extends PagerAdapter {
	private int[] mDataList;
	private View.OnClickListener mOnClickListener;

	public FirstSlideAdapter(int[] mDataList) {
		this.mDataList = mDataList;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.mOnClickListener = onClickListener;
	}

	@Override
	public int getCount() {
		return mDataList.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(mDataList[position]);
		// The listener is read as each page is built, so setOnClickListener must come before pages
		// exist; pages already made keep whatever listener was set then, possibly null.
		imageView.setOnClickListener(mOnClickListener);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
