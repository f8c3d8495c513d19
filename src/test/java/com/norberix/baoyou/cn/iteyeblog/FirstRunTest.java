/*
 * Robolectric tests of the first run. On a fresh install MainActivity hands off to the slide
 * screen, whose pages move an indicator and show a skip text. Leaving the slides opens the home
 * list from the test site, and a later start goes straight to the home list.
 */
package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.norberix.baoyou.cn.iteyeblog.activity.FirstSlideActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends AppTestSupport {

    @Test
    public void firstRunPagesThroughSlidesIntoHomeListAndNextStartSkipsThem() throws Exception {
        MainActivity first = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // Without the first-run flag saved, MainActivity finishes and starts the slides.
        assertTrue(first.isFinishing());
        Activity slides = startNext(first);
        assertTrue(slides instanceof FirstSlideActivity);
        // A condition that is always true just runs the main looper once so that the pager lays
        // out.
        idleUntil("the slides laid out", () -> true);

        ViewPager pager = (ViewPager) slides.findViewById(R.id.vp_firstslider);
        View skip = slides.findViewById(R.id.tv_firstslide_pass);
        View point = slides.findViewById(R.id.view_point);
        assertEquals(7, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) point.getLayoutParams();
        // The indicator moves one dot width per page: page 2 gives a left margin of twice the
        // width.
        assertEquals(2 * params.width, params.leftMargin);
        assertEquals(View.VISIBLE, skip.getVisibility());
        pager.setCurrentItem(6, false);
        // The skip text hides on the last page, index 6 of 7, and shows again on page 5.
        assertEquals(View.GONE, skip.getVisibility());
        pager.setCurrentItem(5, false);
        assertEquals(View.VISIBLE, skip.getVisibility());

        // A click on a page view closes the slides and starts the main screen.
        pager.getChildAt(0).performClick();
        assertTrue(slides.isFinishing());
        Activity main = startNext(slides);
        final MsgListView list = (MsgListView) main.findViewById(R.id.qq_news_list);
        idleUntil("the home list", () -> rows(list).getCount() > 0);
        assertEquals("Java 并发入门", titles(list).get(0));

        MainActivity again = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // Leaving the slides saved the first-run flag, so this start neither finishes nor opens
        // the slides.
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void skipTextOpensMainScreen() {
        // Launched directly, without going through MainActivity.
        Activity slides = launch(FirstSlideActivity.class, new Intent());
        slides.findViewById(R.id.tv_firstslide_pass).performClick();
        assertTrue(slides.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(slides).getNextStartedActivity().getComponent().getClassName());
    }
}
