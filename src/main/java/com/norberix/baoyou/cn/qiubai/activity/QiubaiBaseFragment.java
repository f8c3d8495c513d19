/*
 * Drives one category's list through EventBus: onCreateView asks QiubaiBaseManager for cached rows
 * and starts the page-1 request, and onEventMainThread applies only events carrying this
 * fragment's category. DB_SUCCESS fills the list from the cache, an HTTP_START body replaces both
 * the list and the cache, an HTTP_SUCCESS body is appended, and HTTP_ERROR stops paging. The page
 * field is shared by pull-to-refresh, load-more and the error image, and all three request data by
 * page number.
 */
package com.norberix.baoyou.cn.qiubai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.qiubai.adapter.QiubaiAdapter;
import com.norberix.baoyou.cn.qiubai.constants.QiubaiConstants;
import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.qiubai.listener.QiubaiPicOnclickable;
import com.norberix.baoyou.cn.qiubai.request.db.QiubaiDBHelper;
import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.http.base.QiubaiBaseHttpRequest;
import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's joke feed: cached rows first, then page 1 from the server, more pages on demand.
 * The category (0x01 … 0x06) comes in the arguments under "qiubai_category".
 */
public class QiubaiBaseFragment extends Fragment implements MsgListView.IXListViewListener,
        QiubaiPicOnclickable, View.OnClickListener {
    public static final String CATEGORY = "qiubai_category";
    private int category;
    /**
     * Page of the latest request: refresh resets it to 1, and each load-more raises it first, so
     * two load-mores after a refresh ask for page 3.
     */
    private int page = 1;
    private DbUtils db;
    private QiubaiAdapter mAdapter;
    private MsgListView mListView;
    private LinearLayout mListViewErrorLinearLayout;
    private LinearLayout mListViewLoadingLinearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_iteye_blog_list, container, false);
        category = getArguments().getInt(CATEGORY);
        db = DbUtils.create(getActivity().getApplicationContext());
        mAdapter = new QiubaiAdapter(getActivity(), this);
        mAdapter.setmDataList(new ArrayList<QiubaiEnitity>());
        mListView = (MsgListView) baseView.findViewById(R.id.qq_news_list);
        mListView.setAdapter(mAdapter);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListViewErrorLinearLayout = (LinearLayout) baseView.findViewById(R.id.ll_qq_news_list_error);
        mListViewLoadingLinearLayout = (LinearLayout) baseView.findViewById(R.id.ll_qq_news_list_loading);
        baseView.findViewById(R.id.im_qq_news_list_error_image).setOnClickListener(this);
        // Must come before getDbData: a post from the main thread reaches onEventMainThread at
        // once, so registering later would miss the cached rows.
        EventBus.getDefault().register(this);
        new QiubaiBaseManager(category).getDbData(db);
        // Stays shown until the first HTTP event for this category arrives, whatever the cache
        // held.
        mListViewLoadingLinearLayout.setVisibility(View.VISIBLE);
        QiubaiBaseHttpRequest.getQiubaiData(category, page);
        return baseView;
    }

    @Override
    public void onDestroyView() {
        // Balances the register in onCreateView; without it, recreating the view would register
        // this fragment a second time, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Turned back on because an earlier short page or error may have switched loading more
        // off.
        mListView.setPullLoadEnable(true);
        QiubaiBaseHttpRequest.getQiubaiData(category, page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent, so the number moves on even when that request then
        // fails.
        page++;
        QiubaiBaseHttpRequest.getQiubaiData(category, page);
    }

    @Override
    public void onClick(View view) {
        onRefresh();
    }

    public void onEventMainThread(RequestEvent requestEvent) {
        // Fragments for every category share the default bus, so events for other categories are
        // skipped; DB_NONE changes nothing here.
        if (requestEvent instanceof QiubaiDbEvent && ((QiubaiDbEvent) requestEvent).category == category) {
            QiubaiDbEvent event = (QiubaiDbEvent) requestEvent;
            if (event.status == RequestStatus.DB_SUCCESS) {
                mAdapter.setmDataList(event.mDataList);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestEvent instanceof QiubaiStringHttpEvent
                && ((QiubaiStringHttpEvent) requestEvent).category == category) {
            QiubaiStringHttpEvent event = (QiubaiStringHttpEvent) requestEvent;
            // Every HTTP outcome hides the loading panel and stops both pull indicators before the
            // status is examined.
            mListViewLoadingLinearLayout.setVisibility(View.GONE);
            mListView.stopRefresh();
            mListView.stopLoadMore();
            switch (event.status) {
                // HTTP_START carries a fresh first page, so it replaces the list instead of adding
                // to it.
                case HTTP_START: {
                    List<QiubaiEnitity> list = parse(event.data);
                    showList();
                    mAdapter.setmDataList(list);
                    mAdapter.notifyDataSetChanged();
                    // Page 1 becomes this category's cache.
                    QiubaiDBHelper.deleteQiubai(db, category);
                    QiubaiDBHelper.saveAll(db, list, category);
                    // A short first page means nothing follows, e.g. if defaultPageSize is 20, a
                    // page of 12 rows turns load-more off.
                    mListView.setPullLoadEnable(list.size() >= QiubaiBaseHttpRequest.defaultPageSize);
                    break;
                }
                case HTTP_SUCCESS: {
                    List<QiubaiEnitity> list = parse(event.data);
                    showList();
                    mAdapter.addMDataList(list);
                    mAdapter.notifyDataSetChanged();
                    // Load-more stays on only while pages come back full.
                    if (list.size() < QiubaiBaseHttpRequest.defaultPageSize) {
                        mListView.setPullLoadEnable(false);
                    }
                    break;
                }
                case HTTP_ERROR: {
                    // Cached or earlier rows stay visible on failure; the error panel, whose image
                    // retries through onRefresh, appears only when the adapter has nothing to
                    // show.
                    mListView.setPullLoadEnable(false);
                    if (mAdapter.getCount() == 0) {
                        mListView.setVisibility(View.GONE);
                        mListViewErrorLinearLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void showList() {
        mListView.setVisibility(View.VISIBLE);
        mListViewErrorLinearLayout.setVisibility(View.GONE);
    }

    /**
     * The items of a feed page that QiubaiEnitity.formate accepts.
     */
    private List<QiubaiEnitity> parse(String data) {
        List<QiubaiEnitity> list = new ArrayList<QiubaiEnitity>();
        try {
            // A malformed body or one without an items array ends parsing, and rows read before
            // the failure are still returned, so the list may be empty or partial.
            JSONArray items = new JSONObject(data).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                QiubaiEnitity entity = new QiubaiEnitity().formate(items.getJSONObject(i).toString());
                if (entity != null) {
                    list.add(entity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onQiubaiClick(QiubaiEnitity qiubaiEnitity) {
        // Only a format of exactly "video" opens the media player; any other value, null included,
        // opens the picture viewer.
        Intent intent = new Intent(getActivity(), "video".equals(qiubaiEnitity.getFormat())
                ? QiubaiMediaPlayerActivity.class : QiubaiPicShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QiubaiConstants.QIUBAI_ENTITY, qiubaiEnitity);
        // The entity sits in a Bundle under the "bundle" extra, keyed QIUBAI_ENTITY, so the
        // started activity must unwrap both levels.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
