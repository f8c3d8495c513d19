/*
 * Lists saved blog entries from the local database in pages of fifteen and lets the user open or
 * delete them. A refresh or load-more call hands the DbUtils handle to
 * IteyeFavoriteBlogListsManager, whose answer arrives as an IteyeFavoriteBlogListsDbEvent on the
 * EventBus. onEventMainThread then replaces or extends the adapter rows and swaps the list for the
 * empty-state text. A long press only remembers the row and shows DeleteDialog; the row is removed
 * when the dialog calls back onDelete, which reloads from the first page.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.adapter.IteyeAdapter;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteBlogDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeFavoriteBlogListsDbEvent;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeFavoriteBlogListsManager;
import com.norberix.baoyou.cn.quote.dialog.DeleteDialog;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 收藏博客: the kept blogs page by page; long press deletes one after DeleteDialog.
 */
public class BlogFavoriteBlogFragment extends BaseFragment implements MsgListView.IXListViewListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DeleteDialog.OnDeleteListener {

    /**
     * Page size asked of the manager; a page shorter than this is taken as the last one.
     */
    public static final int defaultPageSize = 15;
    private IteyeAdapter mAdapter;
    private DbUtils db;
    /**
     * Zero-based page counter: onRefresh resets it and onLoadMore advances it before asking the
     * manager, so the first load-more after a refresh asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Raw list position of the last long-pressed row, header included, kept until DeleteDialog
     * answers.
     */
    private int delIndex = 0;
    private MsgListView mListView;
    private View mListViewErrorLinearLayout;
    private DeleteDialog deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_iteye_history_blog_list, container, false);
        db = DbUtils.create(getActivity().getApplicationContext());
        mAdapter = new IteyeAdapter(getActivity());
        mAdapter.setClickable(false);
        mListView = (MsgListView) baseView.findViewById(R.id.qq_news_list);
        mListView.setAdapter(mAdapter);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListViewErrorLinearLayout = baseView.findViewById(R.id.ll_qq_news_list_error);
        ((TextView) baseView.findViewById(R.id.tv_qq_news_list_error_text)).setText("没有收藏的博客，请到博客详情页收藏...");
        deleteDialog = new DeleteDialog(getActivity());
        deleteDialog.setOnDeleteListener(this);
        // Registered here and unregistered in onDestroyView, so events are handled only while this
        // view exists; it comes before onRefresh because, if the manager posts its answer at once,
        // a later registration would miss the first page.
        EventBus.getDefault().register(this);
        onRefresh();
        return baseView;
    }

    @Override
    public void onDestroyView() {
        // Without this, the next onCreateView would register the same subscriber twice, which
        // EventBus rejects, and events would reach views already torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        // Load-more is switched back on because a short earlier page may have turned it off.
        mListView.setPullLoadEnable(true);
        IteyeFavoriteBlogListsManager.getIteyeFavoriteBlogDbByPageFirst(db, defaultPageSize);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        IteyeFavoriteBlogListsManager.getIteyeFavoriteBlogDbByPage(db, defaultPageSize, pageIndex);
    }

    public void onEventMainThread(RequestEvent requestEvent) {
        // Every RequestEvent posted on the bus reaches this method, so events meant for other
        // screens are dropped here.
        if (!(requestEvent instanceof IteyeFavoriteBlogListsDbEvent)) {
            return;
        }
        IteyeFavoriteBlogListsDbEvent event = (IteyeFavoriteBlogListsDbEvent) requestEvent;
        // Both indicators are stopped because the event does not say whether a refresh or a
        // load-more asked for it.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        List<IteyeItemEntity> list = event.mDataList;
        switch (event.status) {
            // Replacing on DB_START and appending on DB_SUCCESS keeps the earlier pages when a
            // load-more answers.
            case DB_START:
                mAdapter.setmDataList(list);
                break;
            case DB_SUCCESS:
                mAdapter.addMDataList(list);
                break;
            case DB_NONE:
                // The manager answers DB_NONE for an empty later page too: the rows shown stay.
                if (pageIndex == 0) {
                    mAdapter.setmDataList(list);
                }
                break;
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
        // For example, a page of 15 rows keeps pull-to-load on, while 7 rows, or an empty first
        // page, turn it off until the next refresh.
        if (list.size() < defaultPageSize) {
            mListView.setPullLoadEnable(false);
        }
        // The adapter is counted after the update, so the hint text appears only when no earlier
        // rows remain.
        boolean empty = mAdapter.getCount() == 0;
        mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mListViewErrorLinearLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the list's header first, so adapter row 0 is at position 1; the null
        // check skips taps that map to no entry.
        IteyeItemEntity item = mAdapter.getItem(position - 1);
        if (item != null) {
            // The body is blanked before serialising, so the bundle carries only the entry fields;
            // the detail page loads the article by its link.
            item.setHtml("");
            Intent msgIntent = new Intent(getActivity(), IteyeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("iteye_detail_url", item.getArticleLink());
            bundle.putString("iteye_blog_entity", JsonParser.toJson(item));
            // The source type is passed as decimal text.
            bundle.putString("iteye_detail_from", BlogType.CONCERN.getItype() + "");
            msgIntent.putExtra("bundle", bundle);
            startActivity(msgIntent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept raw; onDelete applies the same header offset of one.
        delIndex = position;
        deleteDialog.show();
        // Returning true consumes the press, so no item click follows it.
        return true;
    }

    @Override
    public void onDelete() {
        IteyeItemEntity itemEntity = mAdapter.getItem(delIndex - 1);
        if (itemEntity != null) {
            // Deletes by article link and then reloads from page 0, which clears the deleted row
            // and resets paging; the dialog stays open when the stored position maps to no entry.
            IteyeFavoriteBlogDBHelper.deletConcernByArticleLink(db, itemEntity.getArticleLink());
            deleteDialog.dismiss();
            onRefresh();
        }
    }
}
