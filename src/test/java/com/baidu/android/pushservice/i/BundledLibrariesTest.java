/*
 * Robolectric tests that drive library classes bundled with the app and check their output. They
 * cover logging under the Statistics-BaseSender tag as the network comes and goes, the Yun HTTP
 * log callback, JSON path queries and a particle's moving path.
 */
package com.baidu.android.pushservice.i;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.baidu.yun.core.callback.YunLogHttpCallBack;
import com.baidu.yun.core.event.YunHttpEvent;
import com.baidu.yun.core.json.JsonParserDomTree;
import com.baidu.yun.core.log.YunLogEvent;
import com.ralbelor.library.particletextview.MovingStrategy.CornerStrategy;
import com.ralbelor.library.particletextview.Object.Particle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BundledLibrariesTest {

    @Test
    public void statisticsSendRunsAndClearsTheFlagOnlyWhenTheNetworkIsReachable() {
        Context context = RuntimeEnvironment.getApplication();
        p owner = new p(context);
        owner.c_3 = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same active network can be put back for the second run.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        new q(owner, true).run();
        assertTrue(owner.c_3);
        assertEquals("Network is not reachable!", lastLog());

        shadowOf(cm).setActiveNetworkInfo(connected);
        new q(owner, true).run();
        assertFalse(owner.c_3);
        assertEquals("send statistics, force=true", lastLog());
    }

    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Statistics-BaseSender");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void yunLogCallbackLogsStatus200AsType2AndOthersAsType1() {
        List<YunLogEvent> logged = new ArrayList<YunLogEvent>();
        YunLogHttpCallBack callback = new YunLogHttpCallBack();
        callback.setHandler(logged::add);
        YunHttpEvent event = new YunHttpEvent();
        event.setUrl("http://push.example/send");
        event.setParams("a=1");
        event.setHttpStatusCode(200);
        event.setResponse("ok");
        callback.onHandle(event);
        // The same event is changed and sent again, so the second message still carries the first
        // URL, params and response.
        event.setHttpStatusCode(500);
        callback.onHandle(event);
        // Status 200 is logged at level 2 and status 500 at level 1.
        assertEquals(2, logged.get(0).getLevel());
        assertEquals(1, logged.get(1).getLevel());
        assertEquals("URL:[http://push.example/send]\nparams:[a=1]\nHttpStatusCode:[500]\nResponse:[ok]\n",
                logged.get(1).getMessage());
        // With no handler set the call must just return; the test fails if it throws.
        callback.setHandler(null);
        callback.onHandle(event);
    }

    @Test
    public void domTreeFollowsPathsThroughMapsAndListsAndGivesNullOtherwise() {
        JsonParserDomTree tree = new JsonParserDomTree(
                "{\"a\":{\"b\":[{\"c\":\"1\"},{\"d\":\"x\"}]},\"n\":\"v\"}");
        // In Java source this is two backslashes then n, so the empty segment is passed over and
        // the top-level key n is found.
        assertEquals("v", tree.query("\\\\n"));
        // Through a list, the key selects the element map that holds it, here {"d":"x"}, and that
        // map is returned whole.
        assertEquals("x", ((Map<?, ?>) tree.query("\\a\\b\\d")).get("d"));
        assertEquals("x", tree.query("\\a\\b\\d\\d"));
        assertNull(tree.query("\\a\\b\\e"));
        assertNull(tree.query("\\n\\m"));
        // Truncated JSON gives null from query instead of throwing.
        assertNull(new JsonParserDomTree("{\"a\":").query("\\a"));
    }

    @Test
    public void cornerPathStartsJustOutsideACornerThenGoesToTargetCentreAndTarget() {
        Particle particle = new Particle();
        // Repeated 40 times so that the start-point bounds are checked across many paths.
        for (int i = 0; i < 40; i++) {
            new CornerStrategy().setMovingPath(particle, 1081, 500, new double[] {10, 20});
            Double[][] path = particle.getPath();
            double x = path[0][0];
            double y = path[0][1];
            // The start lies outside the screen by at most a tenth of its size: x in [-108.1, 0]
            // or [1081, 1189.1] for width 1081, and y in [-50, 0] or [500, 550] for height 500.
            assertTrue("x " + x, (x >= -108.1 && x <= 0) || (x >= 1081 && x <= 1189.1));
            assertTrue("y " + y, (y >= -50 && y <= 0) || (y >= 500 && y <= 550));
            // The path then goes to the target, the screen centre and the target again; the odd
            // width shows that the centre is truncated, since 1081 / 2 gives 540 and not 540.5.
            assertArrayEquals(new Double[] {10.0, 20.0, 540.0, 250.0, 10.0, 20.0},
                    new Double[] {path[1][0], path[1][1], path[2][0], path[2][1], path[3][0], path[3][1]});
        }
    }
}
