/*
 * Holds SQL text and up to capacity bound arguments, and recycles instances through a static pool
 * keyed by capacity. obtain reuses the smallest free instance that is large enough, or else
 * creates one, and sets sql and count. The bind methods record a type code and value per 1-based
 * index, bindTo replays them onto another program, and release returns the instance to the pool
 * and trims it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import androidx.sqlite.db.SupportSQLiteProgram;
import java.util.Arrays;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Implementation of {@link BindableQuery} that stores a pool of column values to use for
 * fast acquire/release on SQL operations. These instances are sized to the
 * arity of the SQL operation.
 */
public class PooledStatementBindings implements SupportSQLiteQuery, SupportSQLiteProgram {
  private static final int POOL_LIMIT = 15;
  private static final int POOL_SIZE = 10;
  public volatile String sql;
  public final int capacity;
  /**
   * Arguments used by the current query; it can be below capacity when a larger pooled instance is
   * reused, and it bounds the loop in bindTo.
   */
  public int count;

  /**
   * Type code per index: 0 unbound, 1 null, 2 long, 3 double, 4 string, 5 blob; bindTo uses it to
   * pick the value array to read.
   */
  public final int[] types;
  public final long[] longValues;
  public final double[] doubleValues;
  public final String[] stringValues;
  public final byte[][] blobValues;

  /**
   * Free instances keyed by capacity, at most one per capacity; every access is synchronized on
   * this map.
   */
  public static final TreeMap pool = new TreeMap();

  public PooledStatementBindings(int capacity) {
    this.capacity = capacity;
    // index 0 is unused, but we add one to keep the value 1:1
    types = new int[capacity + 1];
    longValues = new long[capacity + 1];
    doubleValues = new double[capacity + 1];
    stringValues = new String[capacity + 1];
    blobValues = new byte[capacity + 1][];
  }

  public static PooledStatementBindings obtain(int capacity, String sql) {
    synchronized (pool) {
      // Takes the smallest free capacity that is at least the request: asking for 3 with 2, 5 and
      // 8 free reuses the 5 and leaves 2 and 8.
      Map.Entry ceiling = pool.ceilingEntry(capacity);
      if (ceiling != null) {
        pool.remove(ceiling.getKey());
        PooledStatementBindings pooledStatementBindings = (PooledStatementBindings) ceiling.getValue();
        pooledStatementBindings.sql = sql;
        // Earlier bindings survive reuse, so callers must bind every index from 1 to count or call
        // clearBindings first.
        pooledStatementBindings.count = capacity;
        return pooledStatementBindings;
      }
    }
    PooledStatementBindings sStatementBindings = new PooledStatementBindings(capacity);
    sStatementBindings.sql = sql;
    sStatementBindings.count = capacity;
    return sStatementBindings;
  }

  @Override public final String getSql() {
    return sql;
  }

  @Override public final void close() {
  }

  /**
   * index must lie in 1..capacity; larger values go past the end of the arrays.
   */
  @Override public final void bindNull(int index) {
    types[index] = 1;
  }

  @Override public final void bindString(int index, String value) {
    types[index] = 4;
    stringValues[index] = value;
  }

  @Override public final void bindLong(int index, long value) {
    types[index] = 2;
    longValues[index] = value;
  }

  @Override public final void bindDouble(int index, double value) {
    types[index] = 3;
    doubleValues[index] = value;
  }

  @Override public final void bindTo(SupportSQLiteProgram writer) {
    for (int i = 1; i <= count; i++) {
      // Type 0 matches no case, so unbound indexes are skipped.
      switch (types[i]) {
        case 1:
          writer.bindNull(i);
          break;
        case 2:
          writer.bindLong(i, longValues[i]);
          break;
        case 3:
          writer.bindDouble(i, doubleValues[i]);
          break;
        case 4:
          writer.bindString(i, stringValues[i]);
          break;
        case 5:
          writer.bindBlob(i, blobValues[i]);
          break;
      }
    }
  }

  @Override public final void bindBlob(int index, byte[] value) {
    types[index] = 5;
    blobValues[index] = value;
  }

  @Override public final int getArgCount() {
    return count;
  }

  /**
   * Resetting types alone makes bindTo skip every index; the long and double arrays keep old
   * numbers, but nothing reads them.
   */
  @Override public final void clearBindings() {
    Arrays.fill(types, 0);
    Arrays.fill(stringValues, null);
    Arrays.fill(blobValues, null);
  }

  /**
   * After release the instance may be handed out by another obtain, so the caller must stop using
   * it.
   */
  public final void release() {
    synchronized (pool) {
      // put replaces any instance already pooled at the same capacity, and that instance is
      // dropped.
      pool.put(capacity, this);
      // Keep a limited pool, dropping the largest entries first.
      if (pool.size() > POOL_LIMIT) {
        // Example: a put that makes 16 entries removes 6, leaving the 10 smallest capacities.
        int toRemove = pool.size() - POOL_SIZE;
        Iterator iterator = pool.descendingKeySet().iterator();
        while (toRemove-- > 0) {
          iterator.next();
          iterator.remove();
        }
      }
    }
  }
}
