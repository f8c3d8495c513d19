package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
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
        idleUntil("page 1", () -> rows(list).getCount() > 0);
        assertEquals(15, rows(list).getCount());
        assertEquals("Java 并发入门", titles(list).get(0));
    }
}
