/*
 * Creates one fixed pool of three threads on first call and returns it afterwards; synchronized,
 * so concurrent first calls cannot build two pools.
 */
package com.norberix.baoyou.cn.quote.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared thread pool for background work.
 */
public class ThreadManager {
    private static ExecutorService pool;

    public static synchronized ExecutorService getPoolProxy() {
        if (pool == null) {
            pool = Executors.newFixedThreadPool(3);
        }
        return pool;
    }
}
