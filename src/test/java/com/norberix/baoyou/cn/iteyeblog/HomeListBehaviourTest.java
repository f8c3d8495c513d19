/*
 * Robolectric tests of the home list in MainActivity, run against the test site. They cover
 * paging, pull-to-refresh, the database cache of page one, an empty category, and the error view
 * with its retry image. Each test marks the slides as seen before launching. The site either
 * answers through the proxy or is made unreachable by siteDown.
 */
package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogCacheDBHelper;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeListBehaviourTest extends AppTestSupport {

    private MainActivity main;
    private MsgListView list;

    private void launchHome() {
        // A finger on the screen puts Android in touch mode, where a list keeps no selected row.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        seenSlides();
        main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        list = (MsgListView) main.findViewById(R.id.qq_news_list);
    }

    private View errorView() {
        return main.findViewById(R.id.ll_qq_news_list_error);
    }

    private View footer() {
        // The list's adapter wraps the rows with the header and footer, so its last position is
        // the footer.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a cache or history entry in which every field except the title is the same.
     */
    private static IteyeItemEntity row(String title) {
        return new IteyeItemEntity("eve", "http://blog.example/pics/eve.png", "http://blog.example/users/eve",
                title, "", "http://blog.example/articles/1.html", "1", "0", "0", "2026-11-30 08:00");
    }

    @Test
    public void loadsRefreshesAndLoadsMoreFromTheSiteOnOneQueueAlsoWhenItsViewIsMadeAgain() {
        launchHome();
        // The list's view is made again here, so the list is looked up again below.
        coverAndGoBack(main);
        list = (MsgListView) main.findViewById(R.id.qq_news_list);
        // Page one holds 15 rows.
        idleUntil("page 1", () -> rows(list).getCount() == 15);
        View row = rows(list).getView(0, null, list);
        // Taken once page one is in; an equal count at the end means refresh and load-more reused
        // one request queue even after the view was rebuilt.
        long threads = volleyThreads();
        assertEquals("Java 并发入门", text(row, R.id.tv_iteye_title));
        assertEquals("简介1。", text(row, R.id.tv_iteye_content));
        // The info line gives the author, date, views, likes and dislikes, separated by two
        // spaces.
        assertEquals("alice  2026-12-01 08:30  浏览 100  赞 1  踩 0", text(row, R.id.tv_iteye_info));

        loadMore(list);
        // Page two adds 4 rows, 15 + 4 = 19, and the footer is then hidden.
        idleUntil("page 2", () -> rows(list).getCount() == 19);
        assertEquals("代码评审心得", titles(list).get(18));
        assertEquals(View.GONE, footer().getVisibility());

        pullDown(list);
        // Refresh replaces both pages with page one and shows the footer again.
        idleUntil("page 1 again", () -> rows(list).getCount() == 15);
        assertEquals(View.VISIBLE, footer().getVisibility());
        loadMore(list);
        idleUntil("page 2 again", () -> rows(list).getCount() == 19);
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void cachedRowsShowFirstAndPageOneReplacesOnlyTheCache() throws Exception {
        DbUtils db = DbUtils.create(MyApplication.newInstance());
        IteyeBlogCacheDBHelper.saveAll(db, new ArrayList<IteyeItemEntity>(Arrays.asList(row("旧缓存一"), row("旧缓存二"))));
        // A history-type row in the same table, which replacing the cache must leave alone.
        db.saveBindingId(row("历史行").setType(BlogType.HISTORY.getItype()));
        siteDown();
        launchHome();
        // Cached rows are shown on launch, before any request returns.
        assertEquals(Arrays.asList("旧缓存一", "旧缓存二"), titles(list));
        idleUntil("the failed request", () -> footer().getVisibility() == View.GONE);
        // With cached rows on screen, a failed request hides the footer but shows no error view.
        assertEquals(View.GONE, errorView().getVisibility());

        // Puts the proxy back on the site's port after siteDown.
        restoreProxy();
        pullDown(list);
        idleUntil("page 1", () -> rows(list).getCount() == 15);
        List<IteyeItemEntity> cached = IteyeBlogCacheDBHelper.findAllCache(db);
        // Page one replaced the two cached rows: 15 rows are cached, the first being page one's
        // first title.
        assertEquals(15, cached.size());
        assertEquals("Java 并发入门", cached.get(0).getTitle());
        List<IteyeItemEntity> history = db.findAll(Selector.from(IteyeItemEntity.class)
                .where("type", "=", BlogType.HISTORY.getItype()));
        assertEquals("历史行", history.get(0).getTitle());
    }

    @Test
    public void emptyFirstPageEmptiesTheListAndKeepsTheCache() {
        DbUtils db = DbUtils.create(MyApplication.newInstance());
        IteyeBlogCacheDBHelper.saveAll(db, new ArrayList<IteyeItemEntity>(Arrays.asList(row("旧缓存一"))));
        // This category's first page comes back empty.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.newInstance()).edit()
                .putString("iteye_category_index", "1").commit();
        launchHome();
        idleUntil("the empty page", () -> footer().getVisibility() == View.GONE);
        assertEquals(0, rows(list).getCount());
        // No rows remain, and the list's own count agrees with its adapter's.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, errorView().getVisibility());
        // An empty page does not overwrite the cached rows.
        assertEquals("旧缓存一", IteyeBlogCacheDBHelper.findAllCache(db).get(0).getTitle());
    }

    @Test
    public void errorViewShowsWhenTheSiteFailsAndItsImageRetries() throws Exception {
        siteDown();
        launchHome();
        idleUntil("the error view", () -> errorView().getVisibility() == View.VISIBLE);
        // The error view takes the list's place.
        assertEquals(View.GONE, list.getVisibility());

        restoreProxy();
        // Tapping the error image requests page one again.
        main.findViewById(R.id.im_qq_news_list_error_image).performClick();
        idleUntil("page 1", () -> rows(list).getCount() == 15);
        assertEquals(View.GONE, errorView().getVisibility());
        loadMore(list);
        idleUntil("page 2", () -> rows(list).getCount() == 19);
    }

    @Test
    public void errorViewShowsWithoutNetworkAndItsImageRetries() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.newInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launchHome();
        // With no active network the error shows at once, without waiting on a request.
        assertEquals(View.VISIBLE, errorView().getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(wifi);
        main.findViewById(R.id.im_qq_news_list_error_image).performClick();
        idleUntil("page 1", () -> rows(list).getCount() == 15);
        assertEquals(View.GONE, errorView().getVisibility());
    }
}
