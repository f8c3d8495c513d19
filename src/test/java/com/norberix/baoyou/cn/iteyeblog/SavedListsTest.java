package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.norberix.baoyou.cn.iteyeblog.activity.FragmentFactory;
import com.norberix.baoyou.cn.iteyeblog.activity.IteyeDetailActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.IteyeUserLogsActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.GridEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogHistoryDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteUserDBHelper;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SavedListsTest extends AppTestSupport {
    private MainActivity main;

    /**
     * Blog i has title 博客i and article number 2000 + i, so a position can be checked against its
     * link.
     */
    private static IteyeItemEntity blog(int i, BlogType type) {
        return new IteyeItemEntity("u" + i, "", "http://blog.example/users/u" + i, "博客" + i, "摘要",
                "http://blog.example/articles/" + (2000 + i) + ".html", "0", "0", "0", "t").setType(type.getItype());
    }

    /**
     * Opens the page directly, runs the fragment change, then rebuilds the view, so the list must
     * be looked up after the rebuild.
     */
    private MsgListView show(int fragment) {
        seenSlides();
        main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        main.OnIteyeGridViewItemclick(new GridEntity(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        coverAndGoBack(main);
        return (MsgListView) main.findViewById(R.id.qq_news_list);
    }

    private static void longPressThenTap(MsgListView list, int i, String button) {
        // The list counts one row before the data, so data row i sits at position i + 1.
        list.getOnItemLongClickListener().onItemLongClick(list, null, i + 1, i + 1);
        ArrayList<View> found = new ArrayList<View>();
        // The dialog message may hold the same text. Only buttons are kept, and the first one is
        // clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof Button));
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pagesDeleteAndOpen(int fragment, BlogType type) {
        MsgListView list = show(fragment);
        assertEquals(15, rows(list).getCount());
        // Rows come newest first, so the last of the 30 saved is on top.
        assertEquals("博客30", titles(list).get(0));
        // Pages hold 15 rows and are read without waiting. A third load finds nothing and hides
        // the footer.
        loadMore(list);
        assertEquals(30, rows(list).getCount());
        loadMore(list);
        assertEquals(30, rows(list).getCount());
        assertEquals(View.GONE, list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).getVisibility());

        // Cancel must leave the row in place.
        longPressThenTap(list, 0, "取消");
        assertEquals(30, rows(list).getCount());
        longPressThenTap(list, 0, "删除");
        assertEquals("博客29", titles(list).get(0));
        assertFalse(titles(list).contains("博客30"));
        // 29 rows of this type remain. The one row of the other type is neither counted nor shown.
        assertEquals(29, IteyeBlogDBHelper.findAllByType(DbUtils.create(main), type.getItype()).size());

        // After 博客30 is gone, row 0 is 博客29, so row 13 is 博客16, article 2016.
        tapRow(list, 13);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IteyeDetailActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        assertEquals("http://blog.example/articles/2016.html", bundle.getString("iteye_detail_url"));
        assertEquals(type.getItype() + "", bundle.getString("iteye_detail_from"));
    }

    @Test
    public void historyPagesDeletesAndOpensRows() {
        DbUtils db = DbUtils.create(MyApplication.newInstance());
        for (int i = 1; i <= 30; i++) {
            IteyeBlogHistoryDBHelper.saveBinding(db, blog(i, BlogType.HISTORY));
        }
        // One row of the other type proves the page filters by type.
        IteyeBlogDBHelper.saveBinding(db, blog(31, BlogType.CONCERN));
        pagesDeleteAndOpen(FragmentFactory.FRAGMENT_BLOG_HISTORY, BlogType.HISTORY);
    }

    @Test
    public void favoriteBlogsPageDeletesAndOpensRows() {
        DbUtils db = DbUtils.create(MyApplication.newInstance());
        for (int i = 1; i <= 30; i++) {
            IteyeBlogDBHelper.saveBinding(db, blog(i, BlogType.CONCERN));
        }
        IteyeBlogHistoryDBHelper.saveBinding(db, blog(31, BlogType.HISTORY));
        pagesDeleteAndOpen(FragmentFactory.FRAGMENT_BLOG_FAVORTER_BLOG, BlogType.CONCERN);
    }

    @Test
    public void followedAuthorsPageUnfollowAndOpenTheirBlogs() {
        DbUtils db = DbUtils.create(MyApplication.newInstance());
        // 16 authors make one full page of 15 and a second page of 1, newest first.
        for (int i = 1; i <= 16; i++) {
            IteyeFavoriteUserDBHelper.saveBind(db, new BlogUserEntity("http://blog.example/users/u" + i, "u" + i, ""));
        }
        MsgListView list = show(FragmentFactory.FRAGMENT_BLOG_FAVORTER_USER);
        assertEquals(15, rows(list).getCount());
        loadMore(list);
        assertEquals(16, rows(list).getCount());
        assertEquals("u16", ((BlogUserEntity) rows(list).getItem(0)).getUserName());

        // The row's delete button removes the author right away, without a dialog.
        rows(list).getView(0, null, list).findViewById(R.id.btn_favorite_user_delete).performClick();
        assertEquals("u15", ((BlogUserEntity) rows(list).getItem(0)).getUserName());
        // A page of 20 from offset 0 reads every remaining author.
        assertEquals(15, IteyeFavoriteUserDBHelper.findAllFavoriteUserByPage(db, 20, 0).size());

        tapRow(list, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IteyeUserLogsActivity.class.getName(), next.getComponent().getClassName());
        // After u16 is removed, row 0 is u15.
        assertEquals("http://blog.example/users/u15", next.getBundleExtra("bundle").getString("iteye_user_blog_link"));
    }

    @Test
    public void emptyListsShowTheirEmptyView() {
        int[] fragments = {FragmentFactory.FRAGMENT_BLOG_HISTORY, FragmentFactory.FRAGMENT_BLOG_FAVORTER_BLOG,
                FragmentFactory.FRAGMENT_BLOG_FAVORTER_USER};
        String[] texts = {"没有历史浏览内容，请到博客详情页浏览...", "没有收藏的博客，请到博客详情页收藏...",
                "没有关注的人，请到博客详情页关注..."};
        // Each page shows its own empty text in the error view while its list stays hidden.
        for (int i = 0; i < 3; i++) {
            MsgListView list = show(fragments[i]);
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_qq_news_list_error).getVisibility());
            TextView text = (TextView) main.findViewById(R.id.tv_qq_news_list_error_text);
            assertEquals(View.VISIBLE, text.getVisibility());
            assertEquals(texts[i], text.getText().toString());
        }
    }
}
