/*
 * Hands out lazily created, shared task executors: two multi-thread pools, a two-thread pool and
 * any number of single-thread pools keyed by name. Each getter creates its pool on first call
 * under its own lock and returns the same instance afterwards; PoolExecutor in turn builds its
 * ThreadPoolExecutor on the first execute and builds a new one if the old one was shut down.
 */
package fall.out.bbb.threads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    /**
     * Upper thread bound for the two larger pools; on a 4-core device this is 4 * 3 + 2 = 14.
     */
    private static final int maxThreads = Runtime.getRuntime().availableProcessors() * 3 + 2;
    private static PoolExecutor mediumPool, serialPool, mediumPoolInstance;
    private static Object largeLock = new Object();
    private static Object serialLock = new Object();
    private static Object mediumLock = new Object();
    private static Map<String, PoolExecutor> namedPools = new HashMap<>();
    private static Object namedLock = new Object();

    public static PoolExecutor getLargePool() {
        synchronized (mediumLock) {
            if (mediumPoolInstance == null) {
                mediumPoolInstance = new PoolExecutor(3, maxThreads, 500);
            }
            return mediumPoolInstance;
        }
    }

    public static PoolExecutor getMediumPool() {
        synchronized (largeLock) {
            if (mediumPool == null) {
                mediumPool = new PoolExecutor(5, maxThreads, 500);
            }
            return mediumPool;
        }
    }

    public static PoolExecutor getSerialPool() {
        synchronized (serialLock) {
            if (serialPool == null) {
                serialPool = new PoolExecutor(2, 2, 500);
            }
            return serialPool;
        }
    }

    public static PoolExecutor getDefaultPool() {
        return getNamedPool("DEFAULT_SINGLE_POOL_NAME");
    }


    public static PoolExecutor getNamedPool(String name) {
        synchronized (namedLock) {
            PoolExecutor pe = namedPools.get(name);

            if (pe == null) {
                // One thread per name, so tasks submitted under the same name run one after
                // another in submission order; a null name is a valid HashMap key and gets its own
                // pool.
                pe = new PoolExecutor(1, 1, 500);
                namedPools.put(name, pe);
            }

            return pe;
        }

    }

    public static class PoolExecutor {

        private int coreSize, maxSize;
        private long keepAliveMillis;
        private ThreadPoolExecutor executor;

        private PoolExecutor(int coreSize, int maxSize, long keepAliveMillis) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void execute(Runnable r) {
            if (r == null) {
                return;
            }
            // Executor is created lazily and recreated after a shutdown
            if (executor == null || executor.isShutdown()) {
                // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks once
                // coreSize threads are busy rather than adding threads, and the 500 ms keep-alive
                // applies only to threads above core size.
                executor = new ThreadPoolExecutor(
                        coreSize, maxSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy()
                );
            }
            executor.execute(r);
        }

    }

}
