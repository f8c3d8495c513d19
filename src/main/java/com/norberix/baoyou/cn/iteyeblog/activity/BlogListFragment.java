/*
 * Shows a paged list of blog entries, first from the local cache and then from the network, and
 * opens detail or user pages on tap. onCreateView resets the paging state, reads the saved
 * category, builds the adapter and views, and registers with EventBus. It then asks
 * IteyeBlogListsManager to load the cached list and requests page `start` over HTTP when the
 * network is up. All results come back as events in onEventMainThread. A DB_SUCCESS event replaces
 * the rows, HTTP_START replaces the rows and rewrites the cache, HTTP_SUCCESS appends rows, and
 * HTTP_ERROR stops the pull indicators. Pull-to-refresh resets `start` to 1, and load-more
 * increments it before requesting.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.adapter.IteyeAdapter;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.listener.IteyeIconClickListener;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogCacheDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogListsDbEvent;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogListsStringHttpEvent;
import com.norberix.baoyou.cn.iteyeblog.request.http.IteyeHttpRequest;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeBlogListsManager;
import com.norberix.baoyou.cn.iteyeblog.util.IteyeJsoupPerformer;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.util.NetStatusUtil;
import com.norberix.baoyou.cn.quote.util.PreferenceUtil;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 博客主页列表,分页
 */
public class BlogListFragment extends BaseFragment implements MsgListView.IXListViewListener,
        AdapterView.OnItemClickListener, IteyeIconClickListener, View.OnClickListener {
    /**
     * A parsed page with fewer items than this turns off load-more; for example, 12 items is less
     * than 15, so pulling up no longer requests another page.
     */
    private static final int defaultPageSize = 15;
    private View mBaseView;
    private MsgListView mListView;
    private IteyeAdapter mAdapter;
    private LinearLayout mListViewErrorLinearLayout;
    private LinearLayout mListViewLoadingLinearLayout;
    private ImageView mListErrorImage;
    private List<IteyeItemEntity> mDataList;
    private Context mContext;
    /**
     * Page number sent with each request, starting at 1. It is static, so one value is shared by
     * every instance and outlives a destroyed view, which is why onCreateView resets it.
     */
    private static int start = 1;
    /**
     * Static like `start`; it is reset here and then overwritten from the saved preference in
     * initUtils.
     */
    private static int category = 0;
    private ProgressBar mListLoadingProgressBar;
    /**
     * Database handle passed to the cache helper and the list manager, so cache reads and writes
     * go through one DbUtils instance.
     */
    private DbUtils db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_iteye_blog_list, container, false);
        mContext = getActivity().getApplicationContext();
        ViewUtils.inject(this, mBaseView);
        db = DbUtils.create(mContext);
        // Reset both statics before anything reads them, because a previous instance may have left
        // `start` at a later page.
        start = 1;
        category = 0;
        // Order matters: initUtils creates the adapter that initView attaches to the list, and
        // initListener uses the views that initView looks up.
        initUtils();
        initView(mBaseView);
        initListener();
        // 注册EventBus订阅者
        EventBus.getDefault().register(this);
        // 首次加载缓存,将数据加载到Adapter
        IteyeBlogListsManager.getIteyeDbByPageFirst(db);
        // 首次加载数据,判断网络环境
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            // EventBus registration comes before any request so the reply event can reach this
            // fragment. The loading panel shown next is hidden again by an HTTP_START or
            // HTTP_SUCCESS event.
            IteyeHttpRequest.getIteyeBlogListsData(category, start);
            mListViewLoadingLinearLayout.setVisibility(View.VISIBLE);
        } else {
            IteyeBlogListsManager.getIteyeByPageError();
        }
        return mBaseView;
    }

    /**
     * 初始化工具
     */
    private void initUtils() {
        // The category is stored as a string and defaults to "0"; a value that is not an integer
        // makes parseInt throw NumberFormatException.
        category = Integer.parseInt(PreferenceUtil.getPreference(mContext, "iteye_category_index",
                "0"));
        mDataList = new ArrayList<IteyeItemEntity>();
        mAdapter = new IteyeAdapter(mContext);
        mAdapter.setIteyeIconClickListener(this);
        // The adapter starts with an empty list, so the view has something to bind before any
        // event arrives.
        mAdapter.setmDataList(mDataList);
    }

    /**
     * 初始化控件
     * 
     * @param baseView
     */
    private void initView(View baseView) {
        mListView = ((MsgListView) baseView.findViewById(R.id.qq_news_list));
        mListView.setAdapter(mAdapter);
        mListViewErrorLinearLayout = (LinearLayout) baseView
                .findViewById(R.id.ll_qq_news_list_error);
        mListErrorImage = (ImageView) baseView.findViewById(R.id.im_qq_news_list_error_image);
        mListViewLoadingLinearLayout = (LinearLayout) baseView
                .findViewById(R.id.ll_qq_news_list_loading);
        mListLoadingProgressBar = (ProgressBar) baseView
                .findViewById(R.id.ll_qq_news_list_loading_progressbar);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Both pull directions are enabled at start; a short page or an error later turns off
        // load-more, and refresh or retry turns it back on.
        mListView.setPullLoadEnable(true);// 设置可加载更多和刷新
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);// 设置监听器
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListErrorImage.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // 取消注册EventBus订阅者
        EventBus.getDefault().unregister(this);
        // Unregistering here pairs with the register in onCreateView, so each created view holds
        // one EventBus registration.
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // item的position是从1开始
        IteyeItemEntity item = (IteyeItemEntity) mAdapter.getItem(position - 1);
        if (item != null) {
            // The item's html is emptied before it is serialized to JSON, so the extra carries the
            // entity without its body; this also changes the adapter's own item.
            item.setHtml("");
            Intent msgIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("iteye_detail_url", item.getArticleLink());
            bundle.putString("iteye_blog_entity", JsonParser.toJson(item).toString());
            // The detail screen is told the entry comes from the cache type, and the article link
            // is passed alongside the JSON entity.
            bundle.putString("iteye_detail_from", BlogType.CACHE.getItype() + "");
            msgIntent.putExtra("bundle", bundle);
            msgIntent.setClass(MyApplication.newInstance(), IteyeDetailActivity.class);
            startActivity(msgIntent);
        }
    }

    /**
     * 点击图片
     * 
     * @param iie
     */
    @Override
    public void OnIteyeIconClick(IteyeItemEntity iie) {
        // Opens the author's blog-list screen with the author's link, name, picture link and the
        // JSON entity; html is cleared first as in onItemClick.
        if (iie != null) {
            iie.setHtml("");
            Intent msgIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("iteye_user_blog_link", iie.getUserBlogLink());
            bundle.putString("iteye_user_name", iie.getUserName());
            bundle.putString("iteye_blog_entity", JsonParser.toJson(iie).toString());
            bundle.putString("iteye_user_pic_link", iie.getUserPicLink());
            msgIntent.putExtra("bundle", bundle);
            msgIntent.setClass(mContext, IteyeUserLogsActivity.class);
            startActivity(msgIntent);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 and re-enables load-more, which a short page or an error
        // may have disabled.
        start = 1;
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            IteyeHttpRequest.getIteyeBlogListsData(category, start);
        } else {
            IteyeBlogListsManager.getIteyeByPageError();
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request; after the first page, `start` becomes
        // 2 and page 2 is requested.
        start = start + 1;
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            IteyeHttpRequest.getIteyeBlogListsData(category, start);
        } else {
            IteyeBlogListsManager.getIteyeByPageError();
        }
    }

    /**
     * EventBus订阅
     * 
     * @param requestEvent
     */
    public void onEventMainThread(RequestEvent requestEvent) {
        // 收到DB查询事件
        if (requestEvent instanceof IteyeBlogListsDbEvent) {
            IteyeBlogListsDbEvent event = (IteyeBlogListsDbEvent) requestEvent;
            // Only DB_SUCCESS is handled; other database statuses leave the list as it is.
            switch (event.status) {
                case DB_SUCCESS:
                    mAdapter.clearMDataList();
                    // Cached rows replace whatever the adapter held, and a null list becomes an
                    // empty one, leaving the list blank.
                    List<IteyeItemEntity> list = event.mDataList == null ? new ArrayList<IteyeItemEntity>()
                            : event.mDataList;
                    mAdapter.setmDataList(list);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
        // 收到网络请求事件
        else if (requestEvent instanceof IteyeBlogListsStringHttpEvent) {
            IteyeBlogListsStringHttpEvent event = (IteyeBlogListsStringHttpEvent) requestEvent;
            switch (event.status) {
                // Replace mode: the loading and error panels are hidden, both pull indicators
                // stop, and the adapter is cleared before the HTML in event.data is parsed into
                // entries with IteyeJsoupPerformer.
                case HTTP_START:
                    mListViewLoadingLinearLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListViewErrorLinearLayout.setVisibility(View.GONE);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    String result = event.data;// 获取数据
                    mAdapter.clearMDataList();
                    mAdapter.notifyDataSetChanged();
                    List<IteyeItemEntity> list = IteyeJsoupPerformer.getListIteyeEntity(result);
                    // A null parse result becomes an empty list, so the size check below still
                    // works; the adapter stays cleared and the cache is left alone.
                    if (list == null) {
                        list = new ArrayList<IteyeItemEntity>();
                    } else if (list.size() != 0) {
                        mAdapter.setmDataList(list);
                        mAdapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            // A non-empty page replaces the whole cache: existing rows are deleted
                            // first and the new list is saved, so the cache holds only the latest
                            // page.
                            IteyeBlogCacheDBHelper.deleteAll(db);
                            IteyeBlogCacheDBHelper.saveAll(db, list);
                            IteyeBlogCacheDBHelper.findAllCache(db);
                        }
                    }
                    // For example, a page of 15 entries keeps load-more on, while 7 entries turns
                    // it off.
                    if (list.size() < defaultPageSize) {
                        mListView.setPullLoadEnable(false);
                    }
                    break;
                // Append mode: the parsed rows are added after the existing ones and the cache is
                // not touched.
                case HTTP_SUCCESS:
                    mListViewLoadingLinearLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListViewErrorLinearLayout.setVisibility(View.GONE);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    // `result` and `list` are the locals declared in the HTTP_START case; all
                    // cases of a switch share one scope, so they are reassigned here.
                    result = event.data;// 获取数据
                    list = IteyeJsoupPerformer.getListIteyeEntity(result);
                    if (list == null) {
                        list = new ArrayList<IteyeItemEntity>();
                    }
                    mAdapter.addMDataList(list);
                    mAdapter.notifyDataSetChanged();
                    if (list.size() < defaultPageSize) {
                        mListView.setPullLoadEnable(false);
                    }
                    break;
                case HTTP_ERROR:
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    // Load-more is turned off after an error; refresh or the error image turns it
                    // back on.
                    mListView.setPullLoadEnable(false);
                    // The error panel appears only when the adapter has no rows; cached or earlier
                    // pages stay on screen after a failed request.
                    if (mAdapter.getmDataList() == null || mAdapter.getmDataList().size() <= 0) {
                        // 如果是第一次加载page就显示加载失败
                        mListViewLoadingLinearLayout.setVisibility(View.GONE);
                        mListView.setVisibility(View.GONE);
                        mListViewErrorLinearLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_qq_news_list_error_image:
                // Retry from the error image re-requests the current `start` page, not page 1, and
                // turns load-more back on first.
                mListView.setPullLoadEnable(true);
                if (NetStatusUtil.isNetworkAvailable(mContext)) {
                    IteyeHttpRequest.getIteyeBlogListsData(category, start);
                } else {
                    IteyeBlogListsManager.getIteyeByPageError();
                }
                break;

        }
    }
}
