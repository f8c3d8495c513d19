/*
 * Shows the reader's blog browsing history as a paged pull-to-refresh list read through DbUtils.
 * Loading is asynchronous: the fragment asks IteyeBlogHistoryListsManager for a page and gets
 * IteyeBlogHistoryListsDbEvent results on the main thread through EventBus, and the event status
 * decides whether the adapter list is replaced, appended to, or swapped for the empty view.
 * Creation registers with EventBus and makes a UI start request, whose UI_START case starts the
 * first-page query. A tap opens the detail screen; a long press opens a delete dialog whose
 * confirmation removes that article from history and reloads the first page.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.adapter.IteyeAdapter;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogHistoryDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogHistoryListsDbEvent;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeBlogHistoryListsManager;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.dialog.DeleteDialog;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BlogHistoryFragment extends BaseFragment implements MsgListView.IXListViewListener,
        AdapterView.OnItemClickListener, View.OnClickListener , AdapterView.OnItemLongClickListener,
DeleteDialog.OnCancelListener , DeleteDialog.OnDeleteListener
{

    private View mBaseView;
    private IteyeAdapter mAdapter;
    private Context mContext;
    private List<IteyeItemEntity> mDataList;
    private DbUtils db;
    /**
     * Zero-based page counter: set to 0 on create and on refresh, and incremented before each
     * load-more request.
     */
    private int pageIndex = 0;
    /** 一页的个数 */
    public static final int defaultPageSize = 15;
    private MsgListView mListView;
    private LinearLayout mListViewErrorLinearLayout;
    private ImageView mListErrorImage;
    private TextView mListErrorText;
    private DeleteDialog deleteDialog ;
    /**
     * List position of the last long-pressed row, read later by onDelete. It is static, so all
     * instances of this fragment share it.
     */
    private static int delIndex = 0 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBaseView = inflater.inflate(R.layout.fragment_iteye_history_blog_list, container, false);
        mContext = this.getActivity().getApplicationContext();
        ViewUtils.inject(this, mBaseView);
        db = DbUtils.create(mContext);
        pageIndex = 0;
        initUtils();
        initView(mBaseView);
        initListener();
        // Registration comes before the start request so this fragment is already subscribed;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        IteyeBlogHistoryListsManager.getIteyeHistoryDbUIStart();
        return mBaseView;

    }

    private void initUtils() {
        mDataList = new ArrayList<IteyeItemEntity>();
        mAdapter = new IteyeAdapter(mContext);
        mAdapter.setClickable(false);
        mAdapter.setmDataList(mDataList);
    }

    private void initView(View baseView) {
        // -- listView
        mListView = (MsgListView) baseView
                .findViewById(R.id.qq_news_list);
        mListView.setAdapter(mAdapter);
        // -- listView error
        mListViewErrorLinearLayout = (LinearLayout) baseView
                .findViewById(R.id.ll_qq_news_list_error);
        mListErrorImage = (ImageView) baseView
                .findViewById(R.id.im_qq_news_list_error_image);
        mListErrorText = (TextView) baseView
                .findViewById(R.id.tv_qq_news_list_error_text);
        // Built with the activity rather than the application context, since a dialog needs an
        // activity window.
        deleteDialog = new DeleteDialog(this.getActivity());
    }

    private void initListener() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListErrorImage.setOnClickListener(this);
        mListView.setOnItemLongClickListener(this);
        deleteDialog.setOnCancelListener(this);
        deleteDialog.setOnDeleteListener(this);
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions are treated as one ahead of adapter indices, so tapping position 1 opens
        // adapter item 0.
        IteyeItemEntity item = mAdapter.getItem(position - 1);
        if (item != null) {
            // Clears the item's html before it is serialised to JSON, so that content is not
            // carried in the Intent extras.
            item.setHtml("");
            Intent msgIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("iteye_detail_url", item.getArticleLink());
            bundle.putString("iteye_blog_entity", JsonParser.toJson(item).toString());
            bundle.putString("iteye_detail_from" , BlogType.HISTORY.getItype()+"");
            msgIntent.putExtra("bundle", bundle);
            msgIntent.setClass(MyApplication.newInstance(), IteyeDetailActivity.class);
            startActivity(msgIntent);
        }
    }
    @Override
    public void onRefresh() {
        // Re-enables pull-up loading, which a short or empty page may have turned off, and resets
        // paging so the next load-more asks for page 1.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        pageIndex = 0;
        IteyeBlogHistoryListsManager.getIteyeHistoryDbByPageFirst(db , defaultPageSize);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and never rolled back: after a refresh, two load-mores
        // ask for pages 1 and 2, even if page 1 returned nothing.
        pageIndex++;
        IteyeBlogHistoryListsManager.getIteyeHistoryDbByPage(db, defaultPageSize, pageIndex);
    }

    /**
     * EventBus calls this on the main thread for each posted RequestEvent; only history database
     * events are handled.
     */
    public void onEventMainThread(RequestEvent requestEvent) {
        if (requestEvent instanceof IteyeBlogHistoryListsDbEvent) {
            IteyeBlogHistoryListsDbEvent event = (IteyeBlogHistoryListsDbEvent) requestEvent;
            switch (event.status) {
                case UI_START:{
                    IteyeBlogHistoryListsManager.getIteyeHistoryDbByPageFirst(db , defaultPageSize);
                    break;
                }
                // Appends a further page to the rows already shown and stops both the refresh and
                // load-more indicators.
                case DB_SUCCESS: {
                    mListView.setVisibility(View.VISIBLE);
                    mListViewErrorLinearLayout.setVisibility(View.GONE);
                    mListErrorText.setVisibility(View.GONE);
                    mListErrorImage.setVisibility(View.GONE);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    List<IteyeItemEntity> list = event.mDataList;
                    if (list == null) {
                        list = new ArrayList<IteyeItemEntity>();
                    }
                    mAdapter.addMDataList(list);
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than 15 rows means nothing follows, so pull-up loading is
                    // turned off. A page of exactly 15 leaves it on, and the next pull-up may find
                    // nothing.
                    if(list.size() < defaultPageSize) {
                        mListView.setPullLoadEnable(false);
                    }
                    break;
                }
                // No rows came back, so the empty view with its hint text and image replaces the
                // list in both branches.
                case DB_NONE: {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    mListView.setPullLoadEnable(false);
                    if (mAdapter.getmDataList() != null && mAdapter.getmDataList().size() > 0) {
                        // When rows are already shown, the event's list, or an empty one if it is
                        // null, is still appended before the list is hidden.
                        List<IteyeItemEntity> list = event.mDataList;
                        if (list == null) {
                            list = new ArrayList<IteyeItemEntity>();
                        }
                        mAdapter.addMDataList(list);
                        mAdapter.notifyDataSetChanged();
                        mListView.setVisibility(View.GONE);
                        mListViewErrorLinearLayout.setVisibility(View.VISIBLE);
                        mListErrorText.setVisibility(View.VISIBLE);
                        mListErrorText.setText("没有历史浏览内容，请到博客详情页浏览...");
                        mListErrorImage.setVisibility(View.VISIBLE);
                        mListErrorImage.setImageBitmap(getBitmapFromRes(R.drawable.base_empty_view_please));
                    } else {
                        mListView.setVisibility(View.GONE);
                        mListViewErrorLinearLayout.setVisibility(View.VISIBLE);
                        mListErrorText.setVisibility(View.VISIBLE);
                        mListErrorText.setText("没有历史浏览内容，请到博客详情页浏览...");
                        mListErrorImage.setVisibility(View.VISIBLE);
                        mListErrorImage.setImageBitmap(getBitmapFromRes(R.drawable.base_empty_view_please));
                    }
                    break;
                }
                // Stops the indicators and turns off pull-up loading, but keeps the rows already
                // shown.
                case DB_NO_MORE: {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    mListView.setPullLoadEnable(false);
                    break;
                }
                // A fresh first page: the old rows are cleared and the adapter's list is replaced
                // by the event's list, so earlier pages are dropped.
                case DB_START: {
                    mListView.setVisibility(View.VISIBLE);
                    mListViewErrorLinearLayout.setVisibility(View.GONE);
                    mListErrorText.setVisibility(View.GONE);
                    mListErrorImage.setVisibility(View.GONE);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    mAdapter.clearMDataList();
                    List<IteyeItemEntity> list = event.mDataList;
                    if (list == null) {
                        list = new ArrayList<IteyeItemEntity>();
                    }
                    mAdapter.setmDataList(list);
                    mAdapter.notifyDataSetChanged();
                    if(list.size() < defaultPageSize) {
                        mListView.setPullLoadEnable(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the empty-view image retries the first page.
            case R.id.im_qq_news_list_error_image:{
                IteyeBlogHistoryListsManager.getIteyeHistoryDbByPageFirst(db , defaultPageSize);
                break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored for onDelete, which applies the same minus-one offset as onItemClick.
        delIndex = position ;
        deleteDialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void onDelete() {
        IteyeItemEntity itemEntity = mAdapter.getItem(delIndex -1);
        if(itemEntity != null) {
            IteyeBlogHistoryDBHelper.deletHistoryByArticleLink(db , itemEntity.getArticleLink());
            // The dialog is dismissed only when an item was found, and the first page is then
            // reloaded so the list shows the row removed.
            deleteDialog.dismiss();
            IteyeBlogHistoryListsManager.getIteyeHistoryDbByPageFirst(db , defaultPageSize);
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Decodes the resource at full size on each call, using the application context's resources.
     */
    public Bitmap getBitmapFromRes(int resId) {
        Resources res = mContext.getResources();
        return BitmapFactory.decodeResource(res, resId);
    }
}
