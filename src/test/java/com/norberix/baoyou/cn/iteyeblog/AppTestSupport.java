package com.norberix.baoyou.cn.iteyeblog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.android.volley.NetworkDispatcher;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.util.PrefInfoUtils;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/**
 * What the tests and the start share: the stand-in site as the JVM's proxy, launching activities,
 * waiting on the main looper, and a user's gestures on a MsgListView.
 */
public abstract class AppTestSupport {
    /**
     * Static, so one server is shared by every test in this JVM.
     */
    private static SiteServer site;

    @Before
    public void startSite() throws Exception {
        if (site == null) {
            site = SiteServer.start();
        }
        // The app's plain HTTP requests go through this proxy, so hosts such as blog.example reach
        // the local site.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(site.getPort()));
        // Subscribers of an earlier test's screens must not hear this test's events.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void restoreProxy() {
        // Undoes siteDown() for the next test; the proxy host is left as it is.
        System.setProperty("http.proxyPort", String.valueOf(site.getPort()));
    }

    /** Points the app at a port where nothing answers, so every request fails. */
    public static void siteDown() throws Exception {
        // Port 0 asks the system for a free port; closing the socket at once leaves nothing
        // listening on it.
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void seenSlides() {
        PrefInfoUtils.saveFirstIn(MyApplication.newInstance());
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity from) throws Exception {
        // getNextStartedActivity() consumes the intent, so calling it again gives a later one or
        // null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        // Needs an explicit component; an intent without one makes getComponent() return null
        // here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Covers the main page with another one on the back stack and goes back, so its view is made again. */
    public static void coverAndGoBack(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.fl_main_content, new Fragment()).addToBackStack(null).commit();
        // The replace must run before popping, or there is nothing on the back stack to pop.
        manager.executePendingTransactions();
        manager.popBackStackImmediate();
    }

    /** Volley's network threads: each new request queue starts four more. */
    public static long volleyThreads() {
        // Tests compare this count before and after an action to check that no new request queue
        // was made.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    public static void idleUntil(String what, BooleanSupplier condition) {
        // 15 s of wall-clock time, since network replies arrive on real threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the main looper's pending tasks, where Volley delivers its responses.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            SystemClock.sleep(0);
            try {
                // A real sleep gives background network threads time to finish between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ListAdapter rows(MsgListView list) {
        // Assumes the list wraps its adapter, which happens because a header and footer are always
        // added.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    public static List<String> titles(MsgListView list) {
        List<String> titles = new ArrayList<String>();
        ListAdapter adapter = rows(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Assumes every item in the adapter is an IteyeItemEntity.
            titles.add(((IteyeItemEntity) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    /** Taps the load-more footer. */
    public static void loadMore(MsgListView list) {
        ListAdapter adapter = list.getAdapter();
        // This adapter includes the header and footer, so its last position is the footer, whose
        // click starts load-more.
        adapter.getView(adapter.getCount() - 1, null, list).performClick();
    }

    /** Pulls the list down from its top and lets go. */
    public static void pullDown(MsgListView list) {
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move from y 10 to 400 gives a delta of 390, so the header opens 195 px, past the 60 dp
        // threshold at any density below 3.25.
        list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** Taps row i of the adapter's items (the list's position i + 1, after the header). */
    public static void tapRow(MsgListView list, int i) {
        // The header takes position 0, so adapter item i is clicked at position i + 1.
        list.performItemClick(null, i + 1, i + 1);
    }

    /** Writes a PNG of the activity's screen under target/screens/. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 480 × 800 size keeps screenshots the same whatever the configured screen is.
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + file.getPath());
    }
}
