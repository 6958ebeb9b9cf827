package app.pool;

/**
 * Pooling state of a {@link Pools.Poolable}.
 */
public abstract class PoolEntry {

    /**
     * Entry whose inPool flag {@link Pools.FactoryPool} sets on release and clears on acquire.
     */
    public static final class DefaultEntry extends PoolEntry {
        /**
         * Volatile so that a release on one thread is seen by an acquire on another.
         */
        public volatile boolean inPool;
    }
}
