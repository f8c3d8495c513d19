/*
 * Trims share text to a length limit and opens the ShareSDK one-key share screen for a title,
 * text, optional link and optional image.
 */
package com.norberix.baoyou.cn.iteyeblog.util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.norberix.baoyou.cn.iteyeblog.R;

public class ShareUtil {

	
	/**
	 * Joins both strings and keeps at most 145 characters: 100 plus 60 characters gives 160, cut
	 * to the first 145, while 100 plus 40 is returned whole.
	 */
	public static String getString(String string,String string2){
		if((string+string2).length()>=145){
			string = string+string2;
			string = string.substring(0,145);			
		}else{			
			string = string+string2;
		}
		return string;
	}
	
	public static void Share(Context context,String Title,String content,String path,String imageUrl) {
		ShareSDK.initSDK(context);
		ShareSDK.getPlatform(context,SinaWeibo.NAME).SSOSetting(true);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权  
		oks.disableSSOWhenAuthorize();  
		// title标题
		oks.setTitle(Title);
		// text是分享文本
		oks.setText(content);

		if(imageUrl!=null){			
			oks.setImageUrl(imageUrl);
		}
		// Each link field is set only for a non-null path, so a null path shares just the text and
		// any image.
		if(path!=null){			
			oks.setTitleUrl(path);
		}
		if(path!=null){
			oks.setUrl(path);
		}
		
		// site是分享此内容的网站名称
		oks.setSite(context.getResources().getString(R.string.app_name));

		// siteUrl是分享此内容的网站地址
		if(path!=null){
			oks.setSiteUrl(path);
		}

		// 启动分享GUI  
		oks.setSilent(false);
		oks.show(context);
	}
}
