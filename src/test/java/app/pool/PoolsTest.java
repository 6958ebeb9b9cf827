/*
 * These tests exercise two pools. One is a bounded pool of items whose pool entry carries an
 * inPool flag showing whether the pool holds them. The other is a pool of lists. Each test drives
 * the pool only through acquire and release and reads back identity and state.
 */
package app.pool;

import androidx.core.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {

    /**
     * Each Item owns a single DefaultEntry, so the test can read the entry's inPool flag to see
     * how the pool marked the item.
     */
    static class Item implements Pools.Poolable {
        final PoolEntry.DefaultEntry entry = new PoolEntry.DefaultEntry();

        @Override
        public PoolEntry getPoolEntry() {
            return entry;
        }
    }

    @Test
    public void boundedPoolReusesUpToItsBoundAndTracksInPool() {
        // A bound of 1 lets the pool keep one released item; when the pool is empty, acquire falls
        // back to the Item::new factory.
        Pool<Item> pool = Pools.createBoundedPool(1, Item::new);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);
        // release reports true when the pool keeps the item and sets the entry's inPool flag.
        assertTrue(pool.release(first));
        assertTrue(first.entry.inPool);
        // The pool holds one; the second is turned away but still marked.
        assertFalse(pool.release(second));
        // The pooled item comes back first and loses its inPool mark.
        assertSame(first, pool.acquire());
        assertFalse(first.entry.inPool);
        // The pool is empty again, and the rejected second item was never kept, so this acquire
        // must build a third item.
        Item fresh = pool.acquire();
        assertNotSame(first, fresh);
        assertNotSame(second, fresh);
    }

    @Test
    public void listPoolHandsBackEmptyLists() {
        Pool<List<String>> pool = Pools.createListPool();
        List<String> list = pool.acquire();
        list.add("a");
        // The list still holds "a" when released, but the next acquire must return the same list
        // with nothing in it.
        pool.release(list);
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertEquals(0, again.size());
    }
}
