package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.qiubai.activity.QiubaiEliteWeekFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherPageTest extends AppTestSupport {

    private static MainActivity openOtherPage() {
        seenSlides();
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        GridView menu = (GridView) main.findViewById(R.id.gv_main_menu);
        // Position 4 is the "其它" entry. No row view is needed for the click.
        menu.performItemClick(null, 4, 4);
        // The page counts as open once its check button exists.
        idleUntil("the other page", () -> main.findViewById(R.id.btn_other_check_version) != null);
        return main;
    }

    private static TextView text(MainActivity main, int id) {
        return (TextView) main.findViewById(id);
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedWithProgress() {
        MainActivity main = openOtherPage();
        TextView version = text(main, R.id.tv_other_version);
        TextView download = text(main, R.id.tv_other_download);
        main.findViewById(R.id.btn_other_check_version).performClick();
        idleUntil("the check", () -> version.getText().toString().startsWith("发现新版本"));
        // The message joins the version name and the notes with a newline.
        assertEquals("发现新版本 4.0\n新版本: 修复若干问题", version.getText().toString());
        View downloadButton = main.findViewById(R.id.btn_other_download);
        assertEquals(View.VISIBLE, downloadButton.getVisibility());

        // Progress texts are overwritten by the final one, so every text the label takes is
        // recorded for the check below.
        List<String> shown = new ArrayList<String>();
        download.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        downloadButton.performClick();
        idleUntil("the download", () -> download.getText().toString().startsWith("已保存到"));
        // The file is saved in the app's files directory under the apkName plus ".apk".
        File apk = new File(main.getFilesDir(), "IteyeBlog.apk");
        assertEquals("已保存到 " + apk.getPath(), download.getText().toString());
        // The whole 20480-byte (20 KiB) body is written, matching the last progress text
        // 20480/20480.
        assertEquals(20480, apk.length());
        assertTrue(shown.toString(), shown.contains("正在下载 iteyeblog.apk 20480/20480"));
    }

    @Test
    public void upToDateAndFailuresAreShownAndJokeFeedReturnsHere() throws Exception {
        // Port 0 picks a free port. Every path answers with version 3.0 and code 3, with the keys
        // spelt as the app reads them.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"vesionName\":\"3.0\",\"vesionCode\":\"3\",\"apkName\":\"IteyeBlog\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Kept so requests can be sent back to the test site later.
        String sitePort = System.getProperty("http.proxyPort");
        try {
            MainActivity main = openOtherPage();
            TextView version = text(main, R.id.tv_other_version);
            View check = main.findViewById(R.id.btn_other_check_version);
            check.performClick();
            idleUntil("the newer version", () -> version.getText().toString().startsWith("发现新版本"));

            // The site goes down only after the newer version is found, so the download button
            // exists and its download fails.
            siteDown();
            main.findViewById(R.id.btn_other_download).performClick();
            TextView download = text(main, R.id.tv_other_download);
            idleUntil("the failed download", () -> download.getText().toString().equals("下载失败"));

            check.performClick();
            idleUntil("the failed check", () -> version.getText().toString().equals("检查更新失败"));

            // The next check goes to the local server, which answers 3.0.
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            check.performClick();
            idleUntil("the up-to-date answer", () -> version.getText().toString().equals("已是最新版本 3.0"));

            // Restored before opening the joke feed so the feed loads from the test site.
            System.setProperty("http.proxyPort", sitePort);
            main.findViewById(R.id.btn_other_qiubai_week).performClick();
            // Waits for both the fragment and its list. The fragment can be attached before its
            // view exists.
            idleUntil("the joke feed", () -> main.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_main_content) instanceof QiubaiEliteWeekFragment
                    && main.findViewById(R.id.qq_news_list) != null);
            main.onBackPressed();
            idleUntil("back on the other page", () -> main.findViewById(R.id.btn_other_check_version) != null);
        } finally {
            // Stops the server even when an assertion fails. 0 means no delay.
            server.stop(0);
        }
    }
}
