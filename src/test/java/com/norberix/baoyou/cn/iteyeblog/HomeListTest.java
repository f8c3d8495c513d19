package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.norberix.baoyou.cn.iteyeblog.activity.IteyeDetailActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.IteyeUserLogsActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest extends AppTestSupport {

    @Test
    public void launcherShowsPageOneOfTheSite() {
        seenSlides();
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        final MsgListView list = (MsgListView) main.findViewById(R.id.qq_news_list);
        // Waits for any rows, then checks the exact count, so a wrong count fails as a value
        // rather than a timeout.
        idleUntil("page 1", () -> rows(list).getCount() > 0);
        assertEquals(15, rows(list).getCount());
        assertEquals("Java 并发入门", titles(list).get(0));
    }

    @Test
    public void tapsOpenTheArticleAndTheAuthor() throws Exception {
        seenSlides();
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        final MsgListView list = (MsgListView) main.findViewById(R.id.qq_news_list);
        idleUntil("page 1", () -> rows(list).getCount() == 15);
        // The second row of page 1 is bob's article 1002.
        tapRow(list, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(IteyeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle extras = detail.getBundleExtra("bundle");
        assertEquals("http://blog.example/articles/1002.html", extras.getString("iteye_detail_url"));
        // Rows on the home list are opened with CACHE as their origin.
        assertEquals(String.valueOf(BlogType.CACHE.getItype()), extras.getString("iteye_detail_from"));
        // The entity travels as a JSON string and is parsed back here to compare fields.
        IteyeItemEntity sent = JsonParser.parseJson(extras.getString("iteye_blog_entity"), IteyeItemEntity.class);
        assertEquals("Maven 构建小记", sent.getTitle());
        assertEquals("bob", sent.getUserName());

        // Tapping the author picture on the third row opens that author's blog list, not the
        // article.
        rows(list).getView(2, null, list).findViewById(R.id.iv_iteye_user_icon).performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(IteyeUserLogsActivity.class.getName(), user.getComponent().getClassName());
        extras = user.getBundleExtra("bundle");
        assertEquals("http://blog.example/users/carol", extras.getString("iteye_user_blog_link"));
        assertEquals("carol", extras.getString("iteye_user_name"));
        assertEquals("http://blog.example/pics/carol.png", extras.getString("iteye_user_pic_link"));
    }
}
