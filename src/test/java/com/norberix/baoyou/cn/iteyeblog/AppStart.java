package com.norberix.baoyou.cn.iteyeblog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would on a fresh install: `mvn -B test -Dtest=AppStart`.
 * Goes past the first-run slides, waits for the home list and prints its titles; a PNG of each
 * screen is written under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // The launcher activity is resolved from the manifest rather than named, so the test
        // follows whatever the manifest declares.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApplication.newInstance().getPackageName());
        ResolveInfo info = MyApplication.newInstance().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity first = launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);

        // On a fresh install, the first screen hands over to the slides.
        Activity slides = startNext(first);
        screenshot(slides, "1-slides");
        slides.findViewById(R.id.tv_firstslide_pass).performClick();

        final Activity main = startNext(slides);
        final MsgListView list = (MsgListView) main.findViewById(R.id.qq_news_list);
        // rows() counts only adapter items, so the header and footer do not satisfy this check.
        idleUntil("the home list", () -> rows(list).getCount() > 0);
        screenshot(main, "2-home");
        System.out.println("Home list:");
        for (String title : titles(list)) {
            System.out.println("  " + title);
        }
    }
}
