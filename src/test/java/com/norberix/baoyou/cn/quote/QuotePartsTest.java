package com.norberix.baoyou.cn.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norberix.baoyou.cn.iteyeblog.AppTestSupport;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.norberix.baoyou.cn.quote.util.PrefInfoUtils;
import com.norberix.baoyou.cn.quote.util.SDKUtil;
import com.norberix.baoyou.cn.quote.volley.DownloadRequest;
import com.norberix.baoyou.cn.quote.waitingindicator.WaitingIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotePartsTest extends AppTestSupport {

    public static class Bean {
        String name;
        Date day;
    }

    @Test
    public void jsonParserReadsBeansListsAndDatesAndGivesNullOnBadInput() {
        Bean bean = JsonParser.parseDateJson("{\"name\":\"a\",\"day\":\"2026-12-12\"}", Bean.class);
        assertEquals("a", bean.name);
        assertEquals(2026 - 1900, bean.day.getYear());
        assertNull(JsonParser.parseDateJson("{\"day\":\"12/12/2026\"}", Bean.class));
        assertEquals("b", JsonParser.parseJson(JsonParser.toJson(bean).replace("\"a\"", "\"b\""), Bean.class).name);
        assertNull(JsonParser.parseJson("{name:", Bean.class));

        List<Bean> list = JsonParser.parseListJson("[{\"name\":\"x\"},{\"name\":\"y\"}]", Bean.class);
        assertEquals("y", list.get(1).name);
        assertTrue(JsonParser.parseListJson("[]", Bean.class).isEmpty());
        assertNull(JsonParser.parseListJson("{\"name\":\"x\"}", Bean.class));
        assertNull(JsonParser.parseListJson("[{\"name\":\"x\"},3]", Bean.class));
    }

    @Test
    public void prefInfoUtilsKeepsFirstInFirstSlideAndUserInfo() {
        MyApplication app = MyApplication.newInstance();
        assertTrue(PrefInfoUtils.isFirstIn(app));
        assertFalse(PrefInfoUtils.changeFirstIn(app));
        PrefInfoUtils.saveFirstIn(app);
        assertFalse(PrefInfoUtils.isFirstIn(app));

        assertTrue(PrefInfoUtils.isFirstSlide(app));
        PrefInfoUtils.setFirstSlide(app, false);
        assertFalse(PrefInfoUtils.isFirstSlide(app));

        assertEquals("", PrefInfoUtils.getUserInfo(app));
        PrefInfoUtils.saveUserInfo(app, "{\"user\":\"alice\"}");
        assertEquals("{\"user\":\"alice\"}", PrefInfoUtils.getUserInfo(app));
    }

    @Test
    public void sdkUtilSetsBackgroundAlphaAndRulesAndReadsMaxLines() {
        TextView view = new TextView(MyApplication.newInstance());
        ColorDrawable drawable = new ColorDrawable(0xff336699);
        SDKUtil.setBackground(view, drawable);
        assertSame(drawable, view.getBackground());
        SDKUtil.setBackgroundBitmap(null, null);
        SDKUtil.setAlpha(view, 0.5f);
        assertEquals(0.5f, view.getAlpha(), 0f);
        view.setMaxLines(3);
        assertEquals(3, SDKUtil.getMaxLine(view, 7));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(10, 10);
        params.addRule(RelativeLayout.BELOW, 5);
        SDKUtil.removeRule(params, RelativeLayout.BELOW);
        assertEquals(0, params.getRules()[RelativeLayout.BELOW]);
    }

    @Test
    public void downloadRequestWritesTheBodyToTheFileAndDeliversItsPath() throws Exception {
        RequestQueue queue = Volley.newRequestQueue(MyApplication.newInstance());
        List<String> delivered = new ArrayList<String>();
        File file = new File(MyApplication.newInstance().getCacheDir(), "download.apk");
        String url = "http://downloads.example/iteyeblog/iteyeblog-4.0.apk";
        queue.add(new DownloadRequest(url, file.getPath(), delivered::add, null));
        // A file that can't be written still reports success, with "" for the path.
        queue.add(new DownloadRequest(url, file.getPath() + "/missing/x.apk", delivered::add, null));
        idleUntil("both downloads", () -> delivered.size() == 2);
        assertTrue(delivered.contains(file.getPath()));
        assertTrue(delivered.contains(""));
        assertArrayEquals(Files.readAllBytes(new File("stubs/site/downloads.example/iteyeblog/iteyeblog-4.0.apk").toPath()),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void waitingIndicatorShowsWhileAnimatingHidesASecondAfterStopAndTakesTouches() {
        WaitingIndicator indicator = new WaitingIndicator(MyApplication.newInstance(), null);
        indicator.setVisibility(View.GONE);
        indicator.startAnimate();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertTrue(indicator.isAnimating());
        assertNotNull(indicator.getBackImageView().getAnimation());

        indicator.stopAnimate();
        indicator.startAnimate();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, indicator.getVisibility());
        assertFalse(indicator.isAnimating());
        assertTrue(indicator.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }
}
