/*
 * Lists followed authors from the local database in pages of fifteen, opens an author's blog list
 * on tap, and removes an author through the row's delete button. onRefresh and onLoadMore ask
 * IteyeFavoriteUserListsManager for a page, and the IteyeFavoriteUserListsDbEvent answer arrives
 * through EventBus in onEventMainThread, which fills the adapter and toggles the empty-state text.
 * The adapter calls ondeleteFavoriteClick back, which deletes the row by its user link and reloads
 * from the first page.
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
import com.norberix.baoyou.cn.iteyeblog.adapter.FavoriteUserAdapter;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.listener.OnDeleteClickListener;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteUserDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeFavoriteUserListsDbEvent;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeFavoriteUserListsManager;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 关注的人: the followed authors page by page; a row opens the author's blogs.
 */
public class BlogFavoriteUserFragment extends BaseFragment implements MsgListView.IXListViewListener,
        AdapterView.OnItemClickListener, OnDeleteClickListener {

    public static final int defaultPageSize = 15;
    private FavoriteUserAdapter mAdapter;
    private DbUtils db;
    /**
     * Zero-based page counter; the first load-more after a refresh asks for page 1.
     */
    private int pageIndex = 0;
    private MsgListView mListView;
    private View mListViewErrorLinearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_iteye_history_blog_list, container, false);
        db = DbUtils.create(getActivity().getApplicationContext());
        // The fragment is passed as the OnDeleteClickListener, so every row's delete button
        // reaches ondeleteFavoriteClick.
        mAdapter = new FavoriteUserAdapter(getActivity(), this);
        mListView = (MsgListView) baseView.findViewById(R.id.qq_news_list);
        mListView.setAdapter(mAdapter);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
        mListViewErrorLinearLayout = baseView.findViewById(R.id.ll_qq_news_list_error);
        ((TextView) baseView.findViewById(R.id.tv_qq_news_list_error_text)).setText("没有关注的人，请到博客详情页关注...");
        // Registration comes before onRefresh in case the manager posts its answer at once;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        onRefresh();
        return baseView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        // A short earlier page may have turned load-more off, so each refresh turns it back on.
        mListView.setPullLoadEnable(true);
        IteyeFavoriteUserListsManager.getIteyeFavoriteUserDbByPageFirst(db, defaultPageSize);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        IteyeFavoriteUserListsManager.getIteyeFavoriteUserDbByPage(db, defaultPageSize, pageIndex);
    }

    public void onEventMainThread(RequestEvent requestEvent) {
        // The bus hands every RequestEvent to this subscriber, so only this screen's list event is
        // handled.
        if (!(requestEvent instanceof IteyeFavoriteUserListsDbEvent)) {
            return;
        }
        IteyeFavoriteUserListsDbEvent event = (IteyeFavoriteUserListsDbEvent) requestEvent;
        mListView.stopRefresh();
        mListView.stopLoadMore();
        List<BlogUserEntity> list = event.mDataList;
        switch (event.status) {
            case DB_START:
            // An empty answer replaces the rows here, so a refresh after deleting the last author
            // leaves the adapter empty and shows the hint.
            case DB_NONE:
                mAdapter.setmDataList(list);
                break;
            case DB_SUCCESS:
                mAdapter.addMDataList(list);
                break;
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
        // For example, 15 authors keep pull-to-load on, while 4 authors turn it off.
        if (list.size() < defaultPageSize) {
            mListView.setPullLoadEnable(false);
        }
        // The adapter is checked after the update, so the hint shows only when no row is left.
        boolean empty = mAdapter.getCount() == 0;
        mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mListViewErrorLinearLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ondeleteFavoriteClick(BlogUserEntity blogUserEntity) {
        // The user link is the key for the delete, and reloading from page 0 redraws the list
        // without the removed author.
        IteyeFavoriteUserDBHelper.deleteBlogUserEntity(db, blogUserEntity.getUserLink());
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list header takes position 0, so adapter row 0 is at position 1; getItem returns
        // null for header and footer positions, and the check skips those.
        BlogUserEntity user = mAdapter.getItem(position - 1);
        if (user != null) {
            Intent msgIntent = new Intent(getActivity(), IteyeUserLogsActivity.class);
            Bundle bundle = new Bundle();
            // These are the three keys that IteyeUserLogsActivity reads from the "bundle" extra.
            bundle.putString("iteye_user_blog_link", user.getUserLink());
            bundle.putString("iteye_user_name", user.getUserName());
            bundle.putString("iteye_user_pic_link", user.getUserIcon());
            msgIntent.putExtra("bundle", bundle);
            startActivity(msgIntent);
        }
    }
}
