package com.norberix.baoyou.cn.qiubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norberix.baoyou.cn.iteyeblog.AppTestSupport;
import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.activity.FragmentFactory;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.entity.GridEntity;
import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;
import com.norberix.baoyou.cn.quote.xlistview.MsgListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QiubaiFeedTest extends AppTestSupport {
    private MainActivity main;

    private MsgListView openFeed(int button) {
        seenSlides();
        main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        main.OnIteyeGridViewItemclick(new GridEntity(FragmentFactory.FRAGMENT_BLOG_OTHER));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MsgListView) main.findViewById(R.id.qq_news_list);
    }

    private MsgListView waitRows(MsgListView list, int count) {
        idleUntil(count + " rows", () -> rows(list).getCount() == count);
        return list;
    }

    private static String content(MsgListView list, int i) {
        return ((QiubaiEnitity) rows(list).getItem(i)).getContent();
    }

    private Activity tapPicture(int row) throws Exception {
        MsgListView list = waitRows(openFeed(R.id.btn_other_qiubai_week), 30);
        rows(list).getView(row, null, list).findViewById(R.id.iv_img_show_row_one_cols_one).performClick();
        return startNext(main);
    }

    private static void surface(SurfaceView view, boolean created) {
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            if (created) callback.surfaceCreated(holder); else callback.surfaceDestroyed(holder);
        }
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void weekFeedShowsPageOneLoadsPageTwoAndRefreshes() {
        MsgListView list = waitRows(openFeed(R.id.btn_other_qiubai_week), 30);
        assertEquals("笑话 1", content(list, 0));
        long threads = volleyThreads();
        loadMore(list);
        waitRows(list, 33);
        assertEquals("笑话 33 二页", content(list, 32));
        pullDown(list);
        waitRows(list, 30);
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void cacheOfEachCategoryShowsFirstAndAFailureWithNothingShowsTheErrorView() throws Exception {
        String port = System.getProperty("http.proxyPort");
        siteDown();
        MsgListView month = openFeed(R.id.btn_other_qiubai_month);
        View error = main.findViewById(R.id.ll_qq_news_list_error);
        idleUntil("error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, month.getVisibility());

        System.setProperty("http.proxyPort", port);
        waitRows(openFeed(R.id.btn_other_qiubai_week), 30);
        waitRows(openFeed(R.id.btn_other_qiubai_month), 2);

        siteDown();
        MsgListView week = waitRows(openFeed(R.id.btn_other_qiubai_week), 30);
        View loading = main.findViewById(R.id.ll_qq_news_list_loading);
        idleUntil("failed page 1", () -> loading.getVisibility() == View.GONE);
        new QiubaiBaseManager(0x06).getFirst("{\"items\":[]}");
        assertEquals(30, rows(week).getCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_qq_news_list_error).getVisibility());
    }

    @Test
    public void pictureViewerLoadsTheHighResolutionPictureOfAnImageRow() throws Exception {
        Activity viewer = tapPicture(1);
        ImageView image = (ImageView) viewer.findViewById(R.id.qiubai_iv_pic_show_img);
        idleUntil("picture", () -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 24);
        assertEquals(0xFF0096C8, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        viewer.findViewById(R.id.qiubai_title_btn_left).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void playerOfAVideoRowMovesTheSeekBarPausesAndResumesOnATapAndPlaysAgainOnANewSurface() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("http://video.qiubai.example/v/1.mp4")), new ShadowMediaPlayer.MediaInfo(10000, 100));
        Activity player = tapPicture(2);
        SurfaceView view = (SurfaceView) player.findViewById(R.id.qiubai_surfaceView);
        SeekBar seekbar = (SeekBar) player.findViewById(R.id.qiubai_sb_video_seekbar);
        surface(view, true);
        play(3);
        idleUntil("progress", () -> seekbar.getProgress() >= 20);
        tap(view);
        int paused = seekbar.getProgress();
        play(2);
        Thread.sleep(1500);
        assertEquals(paused, seekbar.getProgress());
        tap(view);
        play(2);
        idleUntil("progress after resuming", () -> seekbar.getProgress() >= paused + 10);
        int before = seekbar.getProgress();
        surface(view, false);
        surface(view, true);
        play(2);
        idleUntil("progress from the start on a new surface", () -> seekbar.getProgress() < before);
        player.findViewById(R.id.qiubai_title_btn_left).performClick();
        assertTrue(player.isFinishing());
        surface(view, false);
    }
}
