/*
 * Shows one author's blog entries fetched from the site in pages, with pull-to-refresh, load-more
 * and a retry tap on the error image. Each fetch goes through IteyeHttpRequest and returns as an
 * IteyeUserBlogStringHttpEvent, whose HTML IteyeJsoupPerformer turns into entries for the adapter.
 * The page counter and the adapter rows are shared by the request methods and the event handler,
 * which replaces the rows on a start event and appends them on success.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.adapter.IteyeAdapter;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeUserBlogStringHttpEvent;
import com.norberix.baoyou.cn.iteyeblog.request.http.IteyeHttpRequest;
import com.norberix.baoyou.cn.iteyeblog.util.IteyeJsoupPerformer;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.volley.ImageCacheManager;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户博客: one author's blogs page by page.
 */
public class IteyeUserLogsActivity extends Activity implements MsgListView.IXListViewListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private static final int defaultPageSize = 15;
	private String userBlogLink;
	/**
	 * One-based page number: onCreate and onRefresh ask for page 1 and each load-more asks for the
	 * next, so two load-mores after a refresh ask for page 3.
	 */
	private int page = 1;
	private IteyeAdapter mAdapter;
	private MsgListView mListView;
	private View mListViewErrorLinearLayout;
	private View mListViewLoadingLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iteye_user_logs);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		userBlogLink = bundle.getString("iteye_user_blog_link");
		((TextView) findViewById(R.id.tv_user_name)).setText(bundle.getString("iteye_user_name"));
		Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.qiubai_user_default);
		ImageCacheManager.loadImage(bundle.getString("iteye_user_pic_link"),
				(ImageView) findViewById(R.id.iv_user_pic), defaultIcon, defaultIcon);
		mAdapter = new IteyeAdapter(this);
		mAdapter.setClickable(false);
		// The adapter starts with an empty list, so the handler can clear and append before any
		// page arrives.
		mAdapter.setmDataList(new ArrayList<IteyeItemEntity>());
		mListView = (MsgListView) findViewById(R.id.qq_news_list);
		mListView.setAdapter(mAdapter);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		mListViewErrorLinearLayout = findViewById(R.id.ll_qq_news_list_error);
		mListViewLoadingLinearLayout = findViewById(R.id.ll_qq_news_list_loading);
		// Tapping the error image retries from page 1 through onRefresh.
		findViewById(R.id.im_qq_news_list_error_image).setOnClickListener(this);
		// Registered before the first request so its answer cannot arrive unheard; onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		// The loading layout is shown only for this first request and is hidden by the first event
		// of any status.
		mListViewLoadingLinearLayout.setVisibility(View.VISIBLE);
		IteyeHttpRequest.getIteyeUserBlogsData(userBlogLink, page);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		page = 1;
		// Turned back on because a short page or an error switches it off.
		mListView.setPullLoadEnable(true);
		IteyeHttpRequest.getIteyeUserBlogsData(userBlogLink, page);
	}

	@Override
	public void onLoadMore() {
		page++;
		IteyeHttpRequest.getIteyeUserBlogsData(userBlogLink, page);
	}

	@Override
	public void onClick(View view) {
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Adapter row 0 sits behind the header at list position 1; the null check skips taps that
		// map to no entry.
		IteyeItemEntity item = mAdapter.getItem(position - 1);
		if (item != null) {
			// Blanked so the JSON carries the entry without a body; the detail page loads the body
			// by link.
			item.setHtml("");
			Intent msgIntent = new Intent(this, IteyeDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("iteye_detail_url", item.getArticleLink());
			bundle.putString("iteye_blog_entity", JsonParser.toJson(item));
			bundle.putString("iteye_detail_from", BlogType.USERBLOG.getItype() + "");
			msgIntent.putExtra("bundle", bundle);
			startActivity(msgIntent);
		}
	}

	public void onEventMainThread(RequestEvent requestEvent) {
		// Events from other screens also arrive here and are ignored.
		if (!(requestEvent instanceof IteyeUserBlogStringHttpEvent)) {
			return;
		}
		IteyeUserBlogStringHttpEvent event = (IteyeUserBlogStringHttpEvent) requestEvent;
		mListViewLoadingLinearLayout.setVisibility(View.GONE);
		mListView.stopRefresh();
		mListView.stopLoadMore();
		switch (event.status) {
			case HTTP_START:
			case HTTP_SUCCESS: {
				// Both statuses carry page HTML, which is parsed before the status decides whether
				// the old rows are dropped.
				List<IteyeItemEntity> list = IteyeJsoupPerformer.getListIteyeEntity(event.data);
				if (event.status == RequestStatus.HTTP_START) {
					// A start event clears the rows first, so a refresh shows only the new page
					// instead of adding it to the old rows.
					mAdapter.clearMDataList();
				}
				mAdapter.addMDataList(list);
				mAdapter.notifyDataSetChanged();
				mListView.setVisibility(View.VISIBLE);
				mListViewErrorLinearLayout.setVisibility(View.GONE);
				// For example, a parsed page of 15 entries keeps load-more on, while 9 entries
				// switch it off as the last page.
				if (list.size() < defaultPageSize) {
					mListView.setPullLoadEnable(false);
				}
				break;
			}
			case HTTP_ERROR:
				// After an error, load-more stays off until the next refresh; rows already shown
				// are kept, and the error layout appears only when there are none.
				mListView.setPullLoadEnable(false);
				if (mAdapter.getCount() == 0) {
					mListView.setVisibility(View.GONE);
					mListViewErrorLinearLayout.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}
	}
}
