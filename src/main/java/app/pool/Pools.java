package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains static factory methods for pools.
 */
public final class Pools {

    /**
     * Resetter that leaves released instances untouched.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * Factory called to create pool instances.
     */
    public interface Factory<T> {

        /**
         * Create a pool instance.
         *
         * @return a new instance of T.
         */
        T create();
    }

    /**
     * Resets an instance before it is put back into the pool.
     */
    public interface Resetter<T> {

        void reset(T t);
    }

    /**
     * Implemented by objects whose pooling state is tracked through a {@link PoolEntry}.
     */
    public interface Poolable {

        PoolEntry getPoolEntry();
    }

    /**
     * Constructs a pool with a fixed max size.
     *
     * @param maxPoolSize Max pool size
     * @param <T> The pooled type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createBoundedPool(int maxPoolSize, Factory<T> factory) {
        // Instances are never reset here; only the inPool flag of each Poolable changes.
        return createPool(new androidx.core.util.Pools.SimplePool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }

    /**
     * Constructs a pool of lists that are cleared when released.
     */
    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
        // Lists are pooled through the same bounded delegate, sized 20.
        return createPool(new androidx.core.util.Pools.SimplePool<List<T>>(20), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> list) {
                // Clearing on release means a reacquired list starts empty, so callers must drop
                // their reference once they hand it back.
                list.clear();
            }
        });
    }

    public static <T> androidx.core.util.Pools.Pool<T> createPool(androidx.core.util.Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(delegate, factory, resetter);
    }

    /**
     * Falls back to the factory when the delegate yields null, and resets instances before handing
     * them back to it.
     */
    public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {

        private static final String TAG = "FactoryPools";
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final androidx.core.util.Pools.Pool<T> source;

        public FactoryPool(androidx.core.util.Pools.Pool<T> source, Factory<T> factory, Resetter<T> resetter) {
            this.source = source;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = source.acquire();
            // A null from the delegate means nothing is pooled. The factory must then return
            // non-null, since its result goes to the caller as is.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Poolable entries must be PoolEntry.DefaultEntry, or this cast and the one on release
            // throw ClassCastException.
            if (result instanceof Poolable) {
                ((PoolEntry.DefaultEntry) ((Poolable) result).getPoolEntry()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolEntry.DefaultEntry) ((Poolable) instance).getPoolEntry()).inPool = true;
            }
            // inPool is set before resetting and stays true whatever the delegate returns.
            resetter.reset(instance);
            return source.release(instance);
        }
    }
}
