/*
 * Declares a pool contract for creating, storing, acquiring and clearing objects.
 */
package unnamed;

public interface ObjectPool {
    Object createObject(Class clz, int maximumSize);

    void ensureCapacity(int capacity);

    void put(Object element);

    Object acquire();

    void clear();
}
