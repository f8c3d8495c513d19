/*
 * Robolectric tests of the article screen, with the test site answering through the HTTP proxy.
 * They cover loading, caching and history for an article opened from the home list, the menu's
 * share, follow and keep actions, and a missing article. Articles opened from a built intent go
 * through open, which puts the article link and the item as JSON into a bundle extra.
 */
package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.norberix.baoyou.cn.iteyeblog.activity.FragmentFactory;
import com.norberix.baoyou.cn.iteyeblog.activity.IteyeDetailActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.GridEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.StarMenuType;
import com.norberix.baoyou.cn.iteyeblog.request.db.BlogCacheDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteUserDBHelper;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTestSupport {
    private static final String ARTICLE = "http://blog.example/articles/1001.html";

    private static String content(IteyeDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_detail_content)).getText().toString();
    }

    private static IteyeDetailActivity open(IteyeItemEntity item) {
        Bundle bundle = new Bundle();
        bundle.putString("iteye_detail_url", item.getArticleLink());
        bundle.putString("iteye_blog_entity", JsonParser.toJson(item));
        Intent intent = new Intent(MyApplication.newInstance(), IteyeDetailActivity.class).putExtra("bundle", bundle);
        return launch(IteyeDetailActivity.class, intent);
    }

    @Test
    public void articleFromHomeListIsShownCachedAndRecordedInHistoryOnce() throws Exception {
        seenSlides();
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        MsgListView home = (MsgListView) main.findViewById(R.id.qq_news_list);
        idleUntil("page 1", () -> rows(home).getCount() > 0);
        // Taken before the tap; an equal count after the article loads means the detail screen
        // made no new Volley request queue, since each new queue starts four dispatcher threads.
        long threads = volleyThreads();
        tapRow(home, 0);
        IteyeDetailActivity detail = (IteyeDetailActivity) startNext(main);
        View waiting = detail.findViewById(R.id.wi_detail_waiting);
        // The waiting view shows while the request is out.
        assertEquals(View.VISIBLE, waiting.getVisibility());
        idleUntil("the article", () -> content(detail).contains("第一段内容"));
        assertEquals(threads, volleyThreads());
        assertEquals("Java 并发入门", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        // The waiting view is only expected to be gone after the main looper's clock has moved on
        // by two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, waiting.getVisibility());
        DbUtils db = DbUtils.create(detail);
        // The cache holds the whole page, including the second paragraph, keyed by the article
        // link.
        assertTrue(BlogCacheDBHelper.findOne(db, ARTICLE).getHtml().contains("第二段内容"));

        // Every request now fails, so the reopened screen can only show the article from the
        // cache.
        siteDown();
        IteyeItemEntity item = (IteyeItemEntity) rows(home).getItem(0);
        IteyeDetailActivity again = open(item);
        assertTrue(content(again).contains("第一段内容"));

        // The history page reuses the qq_news_list id, so the lookup below finds its list; the
        // article was opened twice but must be listed once.
        main.OnIteyeGridViewItemclick(new GridEntity(FragmentFactory.FRAGMENT_BLOG_HISTORY));
        shadowOf(Looper.getMainLooper()).idle();
        MsgListView history = (MsgListView) main.findViewById(R.id.qq_news_list);
        assertEquals(List.of("Java 并发入门"), titles(history));
    }

    @Test
    public void menuSharesCappedTextAndFollowsAndKeepsOnce() {
        // 30 characters, with 160 for the summary, so title plus summary (190) is longer than the
        // 145 characters kept in the share text.
        String title = "长标题".repeat(10);
        IteyeItemEntity item = new IteyeItemEntity("alice", "http://blog.example/pics/alice.png",
                "http://blog.example/users/alice", title, "摘要".repeat(80), ARTICLE, "1", "2", "3", "t");
        IteyeDetailActivity detail = open(item);
        RoboMenu menu = new RoboMenu(detail);
        assertTrue(detail.onCreateOptionsMenu(menu));
        // Three items: share, follow the author and keep the article.
        assertEquals(3, menu.size());

        assertTrue(detail.onOptionsItemSelected(menu.findItem(StarMenuType.SHARE.getItype())));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is the first 145 characters of the title followed by the summary, then a
        // space and the article link.
        assertEquals((title + item.getContent()).substring(0, 145) + " " + ARTICLE, send.getStringExtra(Intent.EXTRA_TEXT));

        // Each action is chosen twice, and each must still leave only one row.
        for (int i = 0; i < 2; i++) {
            detail.onOptionsItemSelected(menu.findItem(StarMenuType.FAVORITEUSER.getItype()));
            detail.onOptionsItemSelected(menu.findItem(StarMenuType.FAVORITEBLOG.getItype()));
        }
        DbUtils db = DbUtils.create(detail);
        List<BlogUserEntity> users = IteyeFavoriteUserDBHelper.findAllFavoriteUserByPage(db, 15, 0);
        assertEquals(1, users.size());
        assertEquals("http://blog.example/users/alice", users.get(0).getUserLink());
        assertEquals("alice", users.get(0).getUserName());
        // Kept articles are stored with the CONCERN type.
        List<IteyeItemEntity> kept = IteyeBlogDBHelper.findAllByType(db, BlogType.CONCERN.getItype());
        assertEquals(1, kept.size());
        assertEquals(ARTICLE, kept.get(0).getArticleLink());
    }

    @Test
    public void missingArticleShowsErrorAndIsNotCached() {
        // The test site has no article at this link.
        String link = "http://blog.example/articles/1009.html";
        IteyeDetailActivity detail = open(new IteyeItemEntity("bob", "", "http://blog.example/users/bob",
                "不存在", "", link, "0", "0", "0", "t"));
        View error = detail.findViewById(R.id.tv_detail_error);
        idleUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        // A failed load shows no article text and caches nothing.
        assertEquals("", content(detail));
        assertNull(BlogCacheDBHelper.findOne(DbUtils.create(detail), link));
    }
}
