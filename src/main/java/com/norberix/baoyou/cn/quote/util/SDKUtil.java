/*
 * Wraps View, TextView and RelativeLayout calls that changed across Android versions. Each method
 * checks Build.VERSION.SDK_INT to choose the newer API, and falls back to the older call, to no
 * action, or to a default value.
 */
package com.norberix.baoyou.cn.quote.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * SDK功能适配公共类
 *
 */
public class SDKUtil {
	
	/**
	 * 背景适配
	 * @param view 控件
	 * @param d 背景Drawable对象
	 */
	@SuppressLint("NewApi")
	public static final void setBackground (View view ,Drawable d){
		// setBackground exists from API 16, and older versions use setBackgroundDrawable to get
		// the same effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){  
		      view.setBackground(d);  
		    } else {  
		      view.setBackgroundDrawable(d);  
		    }
	}
	
	@SuppressWarnings("deprecation")
	public static final void setBackgroundBitmap(View view,Bitmap bitmap){
		if (view !=null) {
			// A null view is ignored; otherwise the bitmap is wrapped in a BitmapDrawable and
			// applied through setBackground.
			setBackground(view, new BitmapDrawable(bitmap));
		}
	}
	
	/**
	 * 透明份额适配，手动添加版本判断
	 * @param view 控件
	 * @param alpha 透明值
	 */
	@SuppressLint("NewApi")
	public static final void setAlpha(View view , float alpha){
		// Below API 14 nothing happens, so the view keeps its current alpha.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)  
		      view.setAlpha(alpha);  

	}
	
	/**
	 * 获取TextView中的最大行数<br>
	 * 如果SDK版本没有此方法，取defaultNum
	 * @param tv TextView控件
	 * @param defaultNum 默认最大行数
	 */
	@SuppressLint("NewApi")
	public static final int getMaxLine(TextView tv , int defaultNum){
		int result = defaultNum ;
			try {
				// If the lookup throws NoSuchMethodException, the stack trace is printed and
				// defaultNum is returned.
				Method getMaxLines = TextView.class.getMethod("getMaxLines");
				if (getMaxLines !=null)  
					result = tv.getMaxLines();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}  

		return result ;
	}
		
	/**
	 * LayoutParams包含RelativeLayout.LayoutParams类正确移除RULE条件
	 * @param layout RelativeLayout.LayoutParams对象
	 * @param verb RULE_xxx
	 */
	@SuppressLint("NewApi")
	public static final void removeRule(RelativeLayout.LayoutParams layout ,int verb){
		// removeRule exists from API 17. On older versions addRule with anchor 0 clears the rule
		// instead; for example, ALIGN_PARENT_TOP on API 16 gets its value set to 0.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1){  
			layout.removeRule(verb);
		}else {
			layout.addRule(verb, 0);
		}
	}
}
