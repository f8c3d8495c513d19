package com.norberix.baoyou.cn.ofo;

import static org.junit.Assert.assertEquals;

import com.norberix.baoyou.cn.iteyeblog.AppTestSupport;
import com.norberix.baoyou.cn.ofo.request.event.OfoStringHttpEvent;
import com.norberix.baoyou.cn.ofo.request.http.OfoHttpRequest;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfoLookupTest extends AppTestSupport {
    private final List<OfoStringHttpEvent> events = new ArrayList<OfoStringHttpEvent>();

    public void onEvent(OfoStringHttpEvent event) {
        events.add(event);
    }

    @Test
    public void aNumberLookupDeliversTheResponseAndAFailedOneAnError() {
        EventBus.getDefault().register(this);
        OfoHttpRequest.getPwd("2046");
        idleUntil("the answer", () -> events.size() == 1);
        assertEquals(RequestStatus.HTTP_SUCCESS, events.get(0).status);
        assertEquals("{\"num\":\"2046\",\"pwd\":\"0718\"}\n", events.get(0).data);

        long threads = volleyThreads();
        OfoHttpRequest.getPwd("9999");
        idleUntil("the failure", () -> events.size() == 2);
        assertEquals(RequestStatus.HTTP_ERROR, events.get(1).status);
        assertEquals(threads, volleyThreads());
    }
}
