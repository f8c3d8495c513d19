package com.norberix.baoyou.cn.iteyeblog.util;

import static com.norberix.baoyou.cn.iteyeblog.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreAndShareTest {

    @Test
    public void fileStoreSavesReadsBackAndClearsOneOrAll() {
        FileStoreManager store = FileStoreManager.getInstance();
        store.save("a", "文章 a");
        store.save("b", "文章 b");
        // Reads are polled, since saving may finish after save returns.
        idleUntil("both saved", () -> "文章 a".equals(store.getData("a")) && "文章 b".equals(store.getData("b")));
        // Clearing one key leaves the other readable.
        store.clear("a");
        assertNull(store.getData("a"));
        assertEquals("文章 b", store.getData("b"));
        store.clearAll();
        assertNull(store.getData("b"));
    }

    @Test
    public void shareTextJoinsBothPartsAndCutsTheResultTo145Characters() {
        assertEquals("title: body", ShareUtil.getString("title: ", "body"));
        // 100 + 60 = 160 characters are cut to 145, which keeps all 100 a's and the first 45 b's.
        String joined = ShareUtil.getString("a".repeat(100), "b".repeat(60));
        assertEquals("a".repeat(100) + "b".repeat(45), joined);
    }
}
