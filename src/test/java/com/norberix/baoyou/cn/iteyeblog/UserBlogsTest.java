package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.activity.IteyeDetailActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.IteyeUserLogsActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteUserDBHelper;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;
import com.lidroid.xutils.DbUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserBlogsTest extends AppTestSupport {

    /**
     * Runs before each test, so every launch starts in touch mode with the slides marked as seen.
     */
    @Before
    public void touchModeAfterSlides() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        seenSlides();
    }

    @Test
    public void authorPictureOpensAuthorsBlogsPageByPage() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        final MsgListView home = (MsgListView) main.findViewById(R.id.qq_news_list);
        idleUntil("the home list", () -> rows(home).getCount() > 0);
        // Row 0 is alice's post. Her picture opens her blog page.
        rows(home).getView(0, null, home).findViewById(R.id.iv_iteye_user_icon).performClick();

        final Activity user = startNext(main);
        assertTrue(user instanceof IteyeUserLogsActivity);
        assertEquals("alice", ((TextView) user.findViewById(R.id.tv_user_name)).getText().toString());
        final ImageView pic = (ImageView) user.findViewById(R.id.iv_user_pic);
        final MsgListView list = (MsgListView) user.findViewById(R.id.qq_news_list);
        idleUntil("page 1", () -> rows(list).getCount() > 0);
        // The loaded alice.png is 24 px wide, which tells it apart from whatever the view showed
        // before.
        idleUntil("alice.png, 24 px wide", () -> ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == 24);
        assertEquals(15, rows(list).getCount());
        assertEquals("alice 笔记1", titles(list).get(0));
        // A full page of 15 keeps the footer visible.
        assertEquals(View.VISIBLE, footer(list).getVisibility());
        // Taken after page 1. Load-more and refresh must reuse the same request threads.
        long threads = volleyThreads();

        loadMore(list);
        idleUntil("page 2", () -> rows(list).getCount() > 15);
        // Page 2 adds 2 rows (15 + 2 = 17). The short page hides the footer.
        assertEquals(17, rows(list).getCount());
        assertEquals("alice 笔记17", titles(list).get(16));
        assertEquals(View.GONE, footer(list).getVisibility());

        pullDown(list);
        idleUntil("page 1 again", () -> rows(list).getCount() == 15);
        assertEquals("alice 笔记1", titles(list).get(0));
        assertEquals(threads, volleyThreads());

        // Row 1 is article 2002, opened with USERBLOG as its origin.
        tapRow(list, 1);
        Intent detail = shadowOf(user).getNextStartedActivity();
        assertEquals(IteyeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle bundle = detail.getBundleExtra("bundle");
        assertEquals("http://blog.example/articles/2002.html", bundle.getString("iteye_detail_url"));
        assertEquals(String.valueOf(BlogType.USERBLOG.getItype()), bundle.getString("iteye_detail_from"));
    }

    @Test
    public void failureShowsErrorViewOnlyWhenNothingIsShown() throws Exception {
        // A saved followed author gives the followed page a row to tap while the site is down.
        IteyeFavoriteUserDBHelper.saveBind(DbUtils.create(MyApplication.newInstance()),
                new BlogUserEntity("http://blog.example/users/alice", "alice", "http://blog.example/pics/alice.png"));
        // Kept so the site can be reached again for the retry.
        String port = System.getProperty("http.proxyPort");
        siteDown();
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        ((GridView) main.findViewById(R.id.gv_main_menu)).performItemClick(null, 2, 0);
        idleUntil("the followed authors", () -> main.findViewById(R.id.tv_favorite_user_name) != null);
        tapRow((MsgListView) main.findViewById(R.id.qq_news_list), 0);

        Activity user = startNext(main);
        final MsgListView list = (MsgListView) user.findViewById(R.id.qq_news_list);
        final View error = user.findViewById(R.id.ll_qq_news_list_error);
        // With nothing to show, the failure shows the error view and hides both the list and the
        // loading view.
        idleUntil("the error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("alice", ((TextView) user.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.ll_qq_news_list_loading).getVisibility());

        // The site is reachable again before the error image is tapped to retry.
        System.setProperty("http.proxyPort", port);
        user.findViewById(R.id.im_qq_news_list_error_image).performClick();
        idleUntil("page 1", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(15, rows(list).getCount());
        assertEquals(View.GONE, error.getVisibility());

        siteDown();
        // With rows on screen, a failed refresh keeps the 15 rows and the list, and shows no error
        // view.
        pullDown(list);
        idleUntil("the failed refresh", () -> footer(list).getVisibility() == View.GONE);
        assertEquals(15, rows(list).getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    private static View footer(MsgListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(adapter.getCount() - 1, null, list);
    }
}
