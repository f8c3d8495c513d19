/*
 * Shows one article, taking its HTML from the local page cache when it is there and otherwise
 * fetching the page and extracting the body. onCreate reads the link and the serialised entry from
 * the "bundle" extra, records a history row, registers on the EventBus and asks
 * IteyeBlogCacheManager for the cached page. onEventMainThread either shows the cached HTML or, on
 * a cache miss, starts the site request and later stores what it extracted. The options menu is
 * built from StarMenuType, and its handlers write follow and favourite rows only when none exists
 * yet.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogCacheEnity;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.StarMenuType;
import com.norberix.baoyou.cn.iteyeblog.request.db.BlogCacheDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogHistoryDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteUserDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogCacheDbEvent;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogDetailStringHttpEvent;
import com.norberix.baoyou.cn.iteyeblog.request.http.IteyeHttpRequest;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeBlogCacheManager;
import com.norberix.baoyou.cn.iteyeblog.util.IteyeJsoupPerformer;
import com.norberix.baoyou.cn.iteyeblog.util.ShareUtil;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.waitingindicator.WaitingIndicator;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

/**
 * 博客详情: the article from the page cache or the site, recorded in the history; a menu to
 * share, follow the author and keep the blog.
 */
public class IteyeDetailActivity extends Activity {

	private DbUtils db;
	/**
	 * Article link from the bundle, used as the key for the history, cache and favourite lookups.
	 */
	private String url;
	/**
	 * Entry parsed from the JSON in the bundle; its type field is overwritten before each save.
	 */
	private IteyeItemEntity item;
	private TextView mContentText;
	private TextView mErrorText;
	private WaitingIndicator mWaitingIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iteye_detail);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		url = bundle.getString("iteye_detail_url");
		item = JsonParser.parseJson(bundle.getString("iteye_blog_entity"), IteyeItemEntity.class);
		db = DbUtils.create(getApplicationContext());
		((TextView) findViewById(R.id.tv_detail_title)).setText(item.getTitle());
		mContentText = (TextView) findViewById(R.id.tv_detail_content);
		mErrorText = (TextView) findViewById(R.id.tv_detail_error);
		mWaitingIndicator = (WaitingIndicator) findViewById(R.id.wi_detail_waiting);
		// 记录历史, once per link
		if (IteyeBlogHistoryDBHelper.findOneByArticleLinkType(db, url, BlogType.HISTORY.getItype()) == null) {
			item.setType(BlogType.HISTORY.getItype());
			IteyeBlogHistoryDBHelper.saveBinding(db, item);
		}
		// Registered before the cache request so that an answer posted at once is not lost;
		// onDestroy unregisters.
		EventBus.getDefault().register(this);
		IteyeBlogCacheManager.getBlogCacheDbData(db, url);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(RequestEvent requestEvent) {
		if (requestEvent instanceof IteyeBlogCacheDbEvent) {
			IteyeBlogCacheDbEvent event = (IteyeBlogCacheDbEvent) requestEvent;
			switch (event.status) {
				case DB_SUCCESS:
					// The first cached row for the link supplies the HTML.
					showContent(event.mDataList.get(0).getHtml());
					break;
				case DB_NONE:
					// The spinner runs only on this path, and any site event stops it.
					mWaitingIndicator.startAnimate();
					IteyeHttpRequest.getIteyeBlogDetailData(url);
					break;
				default:
					break;
			}
		} else if (requestEvent instanceof IteyeBlogDetailStringHttpEvent) {
			IteyeBlogDetailStringHttpEvent event = (IteyeBlogDetailStringHttpEvent) requestEvent;
			mWaitingIndicator.stopAnimate();
			switch (event.status) {
				case HTTP_SUCCESS:
					// Only fetched when the cache had no page for this link.
					String html = IteyeJsoupPerformer.getBlogContent(event.data);
					showContent(html);
					// Cached as UTF-8 under the link, so the next time this article opens it takes
					// the DB_SUCCESS path without a request.
					BlogCacheDBHelper.saveBinding(db, new BlogCacheEnity(url, "UTF-8", html));
					break;
				case HTTP_ERROR:
					// The error text stays visible until showContent hides it.
					mErrorText.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}
	}

	private void showContent(String html) {
		mErrorText.setVisibility(View.GONE);
		// Html.fromHtml renders the extracted HTML as styled text in the TextView, not as a web
		// page.
		mContentText.setText(Html.fromHtml(html));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (StarMenuType type : StarMenuType.values()) {
			// Each type's itype serves as both the item id and its order, which is how
			// onOptionsItemSelected maps a tap back to a type; stype is the title.
			menu.add(Menu.NONE, type.getItype(), type.getItype(), type.getStype());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		if (id == StarMenuType.SHARE.getItype()) {
			// The share carries the title, a text built from the title and content, and the
			// article link.
			ShareUtil.Share(this, item.getTitle(), ShareUtil.getString(item.getTitle(), item.getContent()), url, null);
		} else if (id == StarMenuType.FAVORITEUSER.getItype()) {
			// The user link is the key, so following the same author twice stores a single row;
			// the toast shows either way.
			if (IteyeFavoriteUserDBHelper.findOneByUserLink(db, item.getUserBlogLink()) == null) {
				IteyeFavoriteUserDBHelper.saveBind(db, new BlogUserEntity(item.getUserBlogLink(),
						item.getUserName(), item.getUserPicLink()));
			}
			Toast.makeText(this, "已关注 " + item.getUserName(), Toast.LENGTH_SHORT).show();
		} else if (id == StarMenuType.FAVORITEBLOG.getItype()) {
			// The lookup uses the link together with the CONCERN type, so a history row for the
			// same link does not count as kept.
			if (IteyeBlogDBHelper.findOneByArticleLinkType(db, url, BlogType.CONCERN.getItype()) == null) {
				item.setType(BlogType.CONCERN.getItype());
				IteyeBlogDBHelper.saveBinding(db, item);
			}
			Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
		} else {
			// Any other id, such as one of the platform's own items, goes to the default handling.
			return super.onOptionsItemSelected(menuItem);
		}
		return true;
	}
}
